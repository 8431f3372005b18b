/*
 * Lets the user edit a phone number and submit it for the current member account. onCreate fills
 * the field from the "data" intent extra. The text watcher enables the commit button only while
 * the field has text. Clicking commit runs check and then sends the request. The response handler
 * shows the server's message and opens the account info screen only when the status is "0".
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import com.priritra.view.SimpleTextWatcher;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ModifyTelActivity extends BaseContentActivity implements
		View.OnClickListener {

	private EditText editText;
	private Button btn_commit;

	/**
	 * The watcher is added before the prefill in onCreate, so setText also fires it and a
	 * prefilled number enables commit at once.
	 */
	private final TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			int editTextAmount = editText.getText().length();
			if (editTextAmount > 0) {
				btn_commit.setEnabled(true);
			} else {
				btn_commit.setEnabled(false);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_poc);
		findViewById(R.id.btn_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.modify_tel);
		btn_commit = (Button) findViewById(R.id.btn_right);
		btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		// Commit starts disabled until the watcher sees at least one character.
		btn_commit.setEnabled(false);
		editText = (EditText) findViewById(R.id.editText);
		editText.setInputType(InputType.TYPE_CLASS_PHONE);
		editText.setHint(R.string.register_item_label_tel_hint);
		editText.addTextChangedListener(textWatcher);
		// The field is capped at 22 characters, and check requires at least 8, so only lengths 8
		// to 22 are submitted.
		editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(22) });
		Intent intent = getIntent();
		String teltext = intent.getStringExtra("data");
		if (teltext != null) {
			editText.setText(teltext);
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

	private void doCommit() {
		// Nothing is sent when check fails; the toast shown there is the only feedback.
		if (check()) {
			AppModelHttpClient.modifyTel(editText.getText().toString(),
					Globals.preferencesUtils.getMemberUserAccountId(), handler);
		}
	}

	private boolean check() {
		String tel = editText.getText().toString();
		// Blank or whitespace-only input is rejected by the trim test. Length is counted on the
		// untrimmed text, so "1234567" (7 characters) fails but "1234 567" (8 characters) passes.
		if ("".equals(tel.trim()) || tel.length() < 8) {
			getAppModelHelper().showShortToast(
					R.string.please_input_tel_correctly);
			return false;
		} else {
			return true;
		}
	}

	private AsyncHttpResponseHandler handler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			getAppModelHelper().showShortToast(R.string.modify_tel_fail);
		}

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			getAppModelHelper().showShortToast(response.optString("message"));
			// Any status other than "0", compared ignoring case, keeps the user on this screen
			// with only the toast shown.
			if (response.optString("status").equalsIgnoreCase("0")) {
				ActivityJumper.jumpToAccountInfoActivity(ModifyTelActivity.this);
				overridePendingTransition(R.anim.slide_in_from_left,
						R.anim.slide_out_to_right);
			}
		}
	};
}
