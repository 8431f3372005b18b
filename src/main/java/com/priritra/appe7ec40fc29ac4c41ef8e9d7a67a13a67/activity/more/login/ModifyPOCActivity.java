/*
 * Lets the user edit a contact name, which is stored as the account's shipping name, and send it
 * with AMRequester.requestPayUserUpdateShippingName. A text watcher enables the commit button for
 * non-empty input and switches the maximum length between 20 and 40 depending on whether the text
 * contains Chinese. check enforces a minimum length on the same Chinese/non-Chinese split. On a
 * "0" status the handler saves the new name into the stored account and closes with RESULT_OK.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.SimpleTextWatcher;

import org.json.JSONObject;

public class ModifyPOCActivity extends BaseContentActivity implements View.OnClickListener {

    private Button btn_commit;


    private EditText editText;

    /**
     * The watcher reruns on every edit, so the limit follows the current content. Adding one
     * Chinese character to text that is already long can shrink the text at once.
     */
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (editText.getText().length() > 0) {
                btn_commit.setEnabled(true);
            } else {
                btn_commit.setEnabled(false);
            }

            // Names containing Chinese are limited to 20 characters, others to 40
            if (CommonUtils.containsChinese(s.toString())) {
                // A new LengthFilter only limits later input and does not cut text already in the
                // field, so the explicit delete below is needed.
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                if (s.length() > 20) {
                    // Deleting changes the Editable and calls this watcher again. That nested pass
                    // sees at most 20 characters and stops. Example: 30 Latin letters followed by
                    // one Chinese character is cut to its first 20 letters. That removes the
                    // Chinese character, so the nested pass sets the limit back to 40.
                    s.delete(20, s.length());
                }
            } else {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
            }
        }
    };
    private AccountModel accountModel;
    private String shippingName;

    /**
     * On status "0" this updates the account copy and name that doCommit stored before the
     * request, saves the account, and pops the screen. Failures show a fixed toast.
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
                accountModel.setUser_shippingName(shippingName);
                Globals.preferenceUtils.putAppAccount(accountModel);
                ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
            }
            return null;
        }

        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
            getAppModelHelper().showHandlerToast(R.string.modify_poc_fail, Toast.LENGTH_LONG);
        }

    };

    /**
     * Blank input is refused. Otherwise text containing Chinese needs at least 2 characters and
     * other text at least 4: "王" fails and "王五" passes, while "Tom" fails and "Anna" passes.
     */
    private boolean check() {
        String input = editText.getText().toString();
        if ("".equals(input.trim())
                || (CommonUtils.containsChinese(input) ? input.length() < 2 : input.length() < 4)) {
            getAppModelHelper().showShortToast(R.string.please_input_poc_correctly);
            return false;
        }
        return true;
    }

    private void doCommit() {
        if (check()) {
            // The account is fetched at submit time; its user id and stored password go with the
            // request, and the handler saves this same object.
            accountModel = Globals.preferenceUtils.getAppAccount();
            shippingName = editText.getText().toString();
            AMRequester.requestPayUserUpdateShippingName(getAppModel(),
                    String.valueOf(accountModel.getUser_id()), accountModel.getUser_password(),
                    shippingName, handler);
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
		((TextView)findViewById(R.id.tv_title)).setText(R.string.modify_poc);
        btn_commit = (Button) findViewById(R.id.btn_right);
        btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		btn_commit.setEnabled(false);
        editText = (EditText) findViewById(R.id.editText);
        // The watcher is registered before the prefill so that an incoming "data" value enables
        // the button and gets its length limit applied.
        editText.addTextChangedListener(textWatcher);
        // This is the initial limit for non-Chinese text; the watcher replaces it after each edit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
		String pocString = getIntent().getStringExtra("data");
		if(pocString != null) 
			editText.setText(pocString);
		
	}

}
