/*
 * Lets the user edit the account's shipping code value and send it with
 * AMRequester.requestPayUserUpdateShippingCode, using the stored user id and password. The screen
 * reuses the single-field layout, takes its initial text from the "data" extra, and limits input
 * to 60 characters. On a "0" status the handler writes the value into the stored account and
 * closes with RESULT_OK.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;

import org.json.JSONObject;

public class ModifyPostCodeActivity extends BaseContentActivity implements View.OnClickListener {

    private Button btn_commit;
    private EditText editText;

    private AccountModel accountModel;
    private String shippingCode;

    /**
     * The handler uses accountModel and shippingCode as set by doCommit. Only status "0" updates
     * and saves the account and pops the screen; any other status just shows the server message.
     */
    private HttpJsonHandler handler = new HttpJsonHandler() {
        @Override
        public void onUpdateExecute(Object result) {

        }

        @Override
        public Object onSuccess(JSONObject json) {
            getAppModelHelper().showHandlerToast(json.optString("message"), Toast.LENGTH_LONG);
            if (json.optString("status").equalsIgnoreCase("0")) {
                setResult(Activity.RESULT_OK);
                accountModel.setUser_shippingCode(shippingCode);
                Globals.preferenceUtils.putAppAccount(accountModel);
                ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
            }
            return null;
        }

        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
            getAppModelHelper().showHandlerToast(R.string.modify_postcode_fail, Toast.LENGTH_LONG);
        }

    };

    /**
     * No validation runs and no watcher controls the button, so any text is sent, including an
     * empty string.
     */
    private void doCommit() {
        accountModel = Globals.preferenceUtils.getAppAccount();
        // The raw field text is sent and saved as is, with no trimming.
        shippingCode = editText.getText().toString();
        AMRequester.requestPayUserUpdateShippingCode(getAppModel(),
                String.valueOf(accountModel.getUser_id()), accountModel.getUser_password(),
                shippingCode, handler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_left:
                finish();
                break;
            case R.id.btn_right:
                doCommit();
                break;
        }
    }
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_modify_poc);

		findViewById(R.id.btn_left).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.modify_addr);
        btn_commit = (Button) findViewById(R.id.btn_right);
        btn_commit.setVisibility(View.VISIBLE);
		// The button is never disabled here, so it can be tapped as soon as the screen opens.
		btn_commit.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.editText);
		editText.setHint(R.string.register_item_label_addr_hint);
		// The filter is set before the prefill, so an incoming "data" value longer than 60
		// characters is cut as well.
		editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(60)});
		String postCode = getIntent().getStringExtra("data");
		if(postCode != null)
			editText.setText(postCode);


	}
	

}
