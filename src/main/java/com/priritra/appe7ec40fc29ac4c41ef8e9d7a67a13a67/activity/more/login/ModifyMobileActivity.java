/*
 * Lets the user edit a shipping phone number and send it with
 * AMRequester.requestPayUserUpdateShippingPhone, using the stored account's user id and password.
 * The commit button stays disabled while the field is empty and is re-enabled by a text watcher.
 * doCommit validates the input, then stores the account and the number in fields. The response
 * handler needs those fields to write the new number back into preferences before closing with
 * RESULT_OK.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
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
import com.priritra.view.SimpleTextWatcher;

import org.json.JSONObject;

public class ModifyMobileActivity extends BaseContentActivity implements View.OnClickListener {

    private Button btn_commit;
    private EditText editText;
    private AccountModel accountModel;
    private String shippingPhone;

    /**
     * Enables the commit button only while the field has at least one character, checking the
     * field itself instead of the Editable it is given.
     */
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (editText.getText().length() > 0) {
                btn_commit.setEnabled(true);
            } else {
                btn_commit.setEnabled(false);
            }
        }
    };

    /**
     * The handler needs doCommit to have set accountModel and shippingPhone first. On status "0"
     * it updates that in-memory copy, saves it back through Globals.preferenceUtils, and finishes
     * with a left-to-right pop. Other statuses only show the server message.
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
                accountModel.setUser_shippingPhone(shippingPhone);
                Globals.preferenceUtils.putAppAccount(accountModel);
                ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
            }
            return null;
        }

        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
            getAppModelHelper().showHandlerToast(R.string.modify_mobile_fail, Toast.LENGTH_LONG);
        }

    };

    /**
     * This rejects blank input and anything shorter than 11 characters. Since the field also has
     * an 11-character length filter, only exactly 11 characters pass: "1380013800" (10 characters)
     * is refused. Eleven spaces are also refused, because they trim to "".
     */
    private boolean check() {
        String mobile = editText.getText().toString();
        if ("".equals(mobile.trim()) || mobile.length() < 11) {
            getAppModelHelper().showShortToast(R.string.please_input_mobile_correctly);
            return false;
        }
        return true;
    }

    private void doCommit() {
        if (check()) {
            // The account is read again at submit time, so the handler updates and saves the
            // latest stored copy, and its saved password is sent to identify the user.
            accountModel = Globals.preferenceUtils.getAppAccount();
            // The untrimmed field text is what gets sent and later saved into the account.
            shippingPhone = editText.getText().toString();
            AMRequester.requestPayUserUpdateShippingPhone(getAppModel(),
                    String.valueOf(accountModel.getUser_id()), accountModel.getUser_password(),
                    shippingPhone, handler);
        }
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
		((TextView)findViewById(R.id.tv_title)).setText(R.string.modify_mobile);
        btn_commit = (Button) findViewById(R.id.btn_right);
        btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		// The button starts disabled; the watcher added below turns it on once text appears.
		btn_commit.setEnabled(false);

        editText = (EditText) findViewById(R.id.editText);
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.setHint(R.string.register_item_label_mobile_hint);
        // The watcher is added before the prefill, so setting the "data" extra runs
        // afterTextChanged and enables the button for a non-empty number.
        editText.addTextChangedListener(textWatcher);
        // The filter is set before setText, so the filter also applies to the prefilled value and
        // cuts it to 11 characters.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		String phoneNum = getIntent().getStringExtra("data");
		if(phoneNum != null) {
			editText.setText(phoneNum);
		}
	}
}
