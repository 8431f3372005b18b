/*
 * Lets the user change the account password: old, new and confirm fields go through
 * AMRequester.requestPayUserUpdatePassword with the stored user id. One text watcher shared by all
 * three fields enables commit only when none of them is empty. checkPassword then checks lengths
 * and that the two new entries match. On a "0" status the new password is written into the stored
 * account, so that later requests that read getUser_password use it.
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
import com.priritra.view.SimpleTextWatcher;

import org.json.JSONObject;

public class ModifyPasswordActivity extends BaseContentActivity implements View.OnClickListener {

    private EditText oldPwdEdit;
    private EditText newPwdEdit;
    private EditText confirmNewPwdEdit;

    private Button btn_commit;
    private AccountModel accountModel;
    private String newPwd;

    /**
     * Every field uses this same instance, so any edit rechecks all three fields, not just the one
     * that changed.
     */
    private final TextWatcher textWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            if (oldPwdEdit.getText().length() > 0 && newPwdEdit.getText().length() > 0 && confirmNewPwdEdit.getText().length() > 0) {
                btn_commit.setEnabled(true);
            } else {
                btn_commit.setEnabled(false);
            }
        }
    };

    private HttpJsonHandler handler = new HttpJsonHandler() {
        @Override
        public void onUpdateExecute(Object result) {

        }

        // newPwd and accountModel are set in doCommit before the request is sent. On status "0"
        // the saved password is replaced by the new one and the screen closes with RESULT_OK.
        @Override
        public Object onSuccess(JSONObject json) {
            getAppModelHelper().showHandlerToast(json.optString("message"), Toast.LENGTH_LONG);
            if (json.optString("status").equalsIgnoreCase("0")) {
                setResult(Activity.RESULT_OK);
                accountModel.setUser_password(newPwd);
                Globals.preferenceUtils.putAppAccount(accountModel);
                ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
            }
            return null;
        }

        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
            getAppModelHelper().showHandlerToast(R.string.modify_password_fail, Toast.LENGTH_LONG);
        }

    };

    /**
     * The checks run in a fixed order (old, new, confirm), and each failure shows its own toast
     * and stops at the first problem. The old and new passwords must each be at least 6 characters
     * and not all spaces: "12345" fails, while "     a" passes because it trims to "a". The
     * confirm text must equal the new password exactly, with spaces and case counting.
     */
    private boolean checkPassword() {
        String oldPwd = oldPwdEdit.getText().toString();
        if ("".equals(oldPwd.trim()) || oldPwd.length() < 6) {
            getAppModelHelper().showShortToast(R.string.please_input_old_pwd_correctly);
            return false;
        }
        String newPwd = newPwdEdit.getText().toString();
        if ("".equals(newPwd.trim()) || newPwd.length() < 6) {
            getAppModelHelper().showShortToast(R.string.please_input_new_pwd_correctly);
            return false;
        }
        String confirmNewPwd = confirmNewPwdEdit.getText().toString();
        if (!newPwdEdit.getText().toString().equals(confirmNewPwd)) {
            getAppModelHelper().showShortToast(R.string.please_input_confirm_new_pwd_correctly);
            return false;
        }
        return true;
    }

    private void doCommit() {
        if (checkPassword()) {
            // The old password comes from the field, not from the stored account, so the server
            // checks what the user typed.
            String oldPwd = oldPwdEdit.getText().toString();
            newPwd = newPwdEdit.getText().toString();
            accountModel = Globals.preferenceUtils.getAppAccount();
            AMRequester.requestPayUserUpdatePassword(getAppModel(),
                    String.valueOf(accountModel.getUser_id()), oldPwd, newPwd, handler);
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
		setContentView(R.layout.activity_modify_password);
		findViewById(R.id.btn_left).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_title)).setText(R.string.modify_password);
        btn_commit = (Button) findViewById(R.id.btn_right);
        btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		btn_commit.setEnabled(false);
		
		oldPwdEdit = (EditText) findViewById(R.id.oldPwdEdit);
		newPwdEdit = (EditText) findViewById(R.id.newPwdEdit);
		confirmNewPwdEdit = (EditText) findViewById(R.id.confirmNewPwdEdit);

        // A single filter array is shared by all three fields, which caps each field at 24
        // characters.
        InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(24)};
        oldPwdEdit.setFilters(filters);
        newPwdEdit.setFilters(filters);
        confirmNewPwdEdit.setFilters(filters);
        // Commit starts disabled, and these listeners are its only way to become enabled.
        oldPwdEdit.addTextChangedListener(textWatcher);
        newPwdEdit.addTextChangedListener(textWatcher);
        confirmNewPwdEdit.addTextChangedListener(textWatcher);
	}
	
}
