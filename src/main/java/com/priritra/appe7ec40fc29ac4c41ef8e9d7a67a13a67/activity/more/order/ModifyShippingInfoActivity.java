/*
 * Lets the user edit the shipping name, phone, address and postcode from an AccountInfo passed in
 * the launching Intent, then sends them to the server. onCreate fills the four edit fields from
 * that extra and wires the save button. A save click posts the current field text with the member
 * account id through AppModelHttpClient.modifyShippingInfo, and modifyShippingInfoHandler handles
 * the reply. A status of "0" returns RESULT_OK and closes the screen, and a toast is shown in
 * every outcome.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old.AccountInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;

import org.json.JSONObject;

public class ModifyShippingInfoActivity extends BaseContentActivity {

	/**
	 * Extra key under which callers must put a Serializable AccountInfo.
	 */
	public static final String KEY_ACCOUNT_INFO = "accountInfo";

	private EditText mNameEdit;
	private EditText mMobileEdit;
	private EditText mAddrEdit;
	private EditText mPostCodeEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_ship_info);
		findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		((TextView) findViewById(R.id.tv_title))
				.setText(R.string.modify_shipping_info);

		final AccountInfo accountInfo = (AccountInfo) getIntent()
				.getSerializableExtra(KEY_ACCOUNT_INFO);
		// When the extra is missing, only a toast appears: the edit fields stay null and save is
		// never wired, so the screen stays open with nothing to submit.
		if (accountInfo == null) {
			// 数据传输错误
			getAppModelHelper().showShortToast(R.string.data_error);
		} else {
			mNameEdit = (EditText) findViewById(R.id.nameEdit);
			mNameEdit.setText(accountInfo.getUser_shippingName());
			mMobileEdit = (EditText) findViewById(R.id.mobileEdit);
			mMobileEdit.setText(accountInfo.getUser_shippingPhone());
			mAddrEdit = (EditText) findViewById(R.id.addrEdit);
			mAddrEdit.setText(accountInfo.getUser_shippingAddress());
			mPostCodeEdit = (EditText) findViewById(R.id.postCodeEdit);
			mPostCodeEdit.setText(accountInfo.getUser_shippingCode());

			findViewById(R.id.saveBtn).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							if (accountInfo != null) {
								// Field text is read at click time, so the user's edits are what
								// get sent.
								AppModelHttpClient.modifyShippingInfo(Globals.preferencesUtils.getMemberUserAccountId(),
										"2", "",
										"",
										mNameEdit.getText().toString(),
										mMobileEdit.getText().toString(),
										mAddrEdit.getText().toString(),
										mPostCodeEdit.getText().toString(),
										modifyShippingInfoHandler
										);
							}
						}
					});
		}
	}
	/**
	 * Created with the activity instance, so it exists before any save click can use it.
	 */
	private AsyncHttpResponseHandler modifyShippingInfoHandler = new SimpleJsonHttpResponseHandler() {

		public void onStart() {
		};

		public void onFinish() {
		};

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);

			String message = "";
			try {
				// The message is read before the status check, so the server's own text is shown
				// on success as well as on rejection; a missing key throws and switches to the
				// generic failure text.
				message = response.getString("message");
				if (response.getString("status").equals("0")) {
					setResult(Activity.RESULT_OK);
					finish();
				}
			} catch (Exception e) {
				message = getString(R.string.modify_shipping_info_fail);
			}
			getAppModelHelper().showShortToast(message);
		}

		@Override
		public void onFailure(Throwable t, String content) {
			// Transport or HTTP errors leave the activity open so the user can retry.
			getAppModelHelper().showShortToast(R.string.modify_shipping_info_fail);
		}
	};
}
