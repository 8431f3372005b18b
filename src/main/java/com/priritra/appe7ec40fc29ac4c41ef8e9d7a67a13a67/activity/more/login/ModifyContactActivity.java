/*
 * Edits the contact name: the commit button is enabled only while the field is non-empty, and the
 * length cap changes between 10 and 5 characters depending on whether the text contains Chinese.
 * On commit, check enforces a minimum length and the name is sent with the member account id. On
 * success the screen jumps to the account info activity with a left-to-right slide.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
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
import com.priritra.view.SimpleTextWatcher;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ModifyContactActivity extends BaseContentActivity implements
		View.OnClickListener {
	private EditText editText;
	private Button btn_commit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_poc);
		findViewById(R.id.btn_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.modify_contact);
		btn_commit = ((Button) findViewById(R.id.btn_right));
		btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		btn_commit.setEnabled(false);
		editText = (EditText) findViewById(R.id.editText);
		editText.setHint(R.string.register_item_label_contact_hint);

		// The watcher is attached before the prefill below, so prefilled text runs through it and
		// enables the commit button right away.
		editText.addTextChangedListener(textWatcher);
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10)});
		String data = getIntent().getStringExtra("data");
		if (data != null)
			editText.setText(data);
	}

	private void doCommit() {
		if (check()) {
			AppModelHttpClient.modifyContact(
					editText.getText().toString(),
					Globals.preferencesUtils.getMemberUserAccountId(), handler);
		}
	}

	/**
	 * Text that is non-blank and has no Chinese needs at least 4 characters, so "abc" is rejected;
	 * otherwise the trimmed text needs at least 2, so "张三" passes while "张" and an all-space entry
	 * fail.
	 */
	private boolean check() {
		String username = editText.getText().toString();
		if(!"".equals(username.trim())&&!CommonUtils.containsChinese(username)){
			if (username.length() < 4) {
				getAppModelHelper().showShortToast(
						R.string.please_input_contact_correctly);
				return false;
			}
		}else{
			if (username.trim().length() < 2) {
				getAppModelHelper().showShortToast(
						R.string.please_input_contact_correctly);
				return false;
			}
		}

		return true;
	}

	private final TextWatcher textWatcher = new SimpleTextWatcher() {

		@Override
		public void afterTextChanged(Editable s) {
			if (editText.getText().length() > 0) {
				btn_commit.setEnabled(true);
			} else {
				btn_commit.setEnabled(false);
			}
			// With Chinese present the cap drops to 5 and extra characters are cut; for example,
			// "张三李四王五" (6 characters) becomes its first 5. The delete re-enters this watcher,
			// which then finds length 5 and stops.
			if (CommonUtils.containsChinese(s.toString())) {
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
				if (s.length() > 5) {
					s.delete(5, s.length());
				}
			} else {
				// Removing every Chinese character restores the 10-character cap, but text cut to
				// 5 earlier is not restored.
				editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
			}
		}
	};
	private AsyncHttpResponseHandler handler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			getAppModelHelper().showShortToast(R.string.modify_contact_fail);
		}

		@Override
		public void onFinish() {
			super.onFinish();
		}

		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(JSONObject json) {
			super.onSuccess(json);
			getAppModelHelper().showShortToast(json.optString("message"));
			String status = json.optString("status");
			if (status.equalsIgnoreCase("0")) {
				// On success the screen jumps to the account info activity instead of finishing
				// with a result, and the overridden transition slides in from the left.
				ActivityJumper.jumpToAccountInfoActivity(ModifyContactActivity.this);
				overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
			}
		}

	};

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

}
