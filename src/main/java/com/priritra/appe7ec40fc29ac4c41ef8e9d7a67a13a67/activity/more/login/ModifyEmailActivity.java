/*
 * Lets the user edit an email address in a single text field and send it with
 * AppModelHttpClient.modifyEmail, along with the member account id kept in preferences. onCreate
 * fills the field from the "data" intent extra. The right title-bar button runs doCommit, and the
 * shared handler turns the server reply into a toast. A "0" status jumps to the account info
 * screen with a slide animation; any other status only shows the message.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ModifyEmailActivity extends BaseContentActivity implements View.OnClickListener {

    private Button btn_commit;
    private EditText editText;

    /**
     * One handler serves every submission. It always shows the server's "message" text, and only a
     * "status" equal to "0" (compared ignoring case) moves on to the account info screen.
     */
    private AsyncHttpResponseHandler handler = new SimpleJsonHttpResponseHandler() {

        public void onSuccess(JSONObject response) {
            super.onSuccess(response);
            getAppModelHelper().showShortToast(response.optString("message"));
            if (response.optString("status").equalsIgnoreCase("0")) {
                ActivityJumper.jumpToAccountInfoActivity(ModifyEmailActivity.this);
                // This runs right after the jump so that this screen's transition uses the given
                // slide animations instead of the default ones.
                ModifyEmailActivity.this.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            }
        };

        @Override
        public void onFailure(Throwable throwable, String s) {
            super.onFailure(throwable, s);
        	// A failed request shows a fixed failure string, not any text from the response.
        	getAppModelHelper().showShortToast(R.string.modify_email_fail);
        }

    };

    private void doCommit() {
        String email = editText.getText().toString().trim();
        // Only non-empty text that fails CommonUtils.checkMail stops the request. An empty or
        // all-space field trims to "" and is sent as is, so "   " submits an empty email.
        if (!"".equals(email) && !CommonUtils.checkMail(email)) {
            getAppModelHelper().showShortToast(R.string.please_input_email_correctly);
        } else {
            AppModelHttpClient.modifyEmail(email,
                    Globals.preferencesUtils.getMemberUserAccountId(), handler);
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
		((TextView)findViewById(R.id.tv_title)).setText(R.string.modify_email);
        btn_commit = (Button) findViewById(R.id.btn_right);
        btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);

        editText = (EditText) findViewById(R.id.editText);
		// This combines the text class with the email variation so the keyboard offers
		// email-friendly keys.
		editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
		editText.setHint(R.string.register_item_label_email_hint);
		
		// The caller passes the current address under "data"; without it the field stays empty and
		// only the hint shows.
		String emailStr = getIntent().getStringExtra("data");
		if(emailStr != null) 
			editText.setText(emailStr);
		
	}
}
