/*
 * Shows the account's current shipping name, phone, address and post code in editable fields and
 * sends the edited values to the server. onCreate reads the AccountInfo passed under
 * KEY_ACCOUNT_INFO and fills the four fields from it. The save button sends the field text with
 * the stored member account id through AppModelHttpClient.modifyShippingInfo.
 * modifyShippingInfoHandler receives the reply: on status "0" it reports RESULT_OK and closes the
 * screen, and it toasts a message in every case.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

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

public class ModifyShippingInfoActivity extends BaseContentActivity{
	/**
	 * Callers must put a Serializable AccountInfo in the intent under this key, or the screen
	 * shows only an error toast.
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
		((TextView) findViewById(R.id.tv_title)).setText(R.string.modify_shipping_info);
		final AccountInfo accountInfo = (AccountInfo) getIntent().getSerializableExtra(KEY_ACCOUNT_INFO);
		// Returning here leaves the edit fields null and the save button without a listener, so
		// tapping save then does nothing.
		if (accountInfo == null) {
			getAppModelHelper().showShortToast(R.string.data_error);
			return ;
		}
		mNameEdit = (EditText) findViewById(R.id.nameEdit);
		mNameEdit.setText(accountInfo.getUser_shippingName());
		mMobileEdit = (EditText) findViewById(R.id.mobileEdit);
		mMobileEdit.setText(accountInfo.getUser_shippingPhone());
		mAddrEdit = (EditText) findViewById(R.id.addrEdit);
		mAddrEdit.setText(accountInfo.getUser_shippingAddress());
		mPostCodeEdit = (EditText) findViewById(R.id.postCodeEdit);
		mPostCodeEdit.setText(accountInfo.getUser_shippingCode());
		
		findViewById(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (accountInfo != null) {
					final String accountId = Globals.preferencesUtils.getMemberUserAccountId();
					// The same request also carries password fields, which are sent as empty
					// strings with this query type; only the shipping values come from the form.
					final String queryType = "2";
					final String pwd = "";
					final String newPwd = "";
					final String shippingName = mNameEdit.getText().toString();
					final String shippingPhone = mMobileEdit.getText().toString();
					final String shippingAddress = mAddrEdit.getText().toString();
					final String postCode = mPostCodeEdit.getText().toString();
					AppModelHttpClient.modifyShippingInfo(accountId, queryType, pwd, newPwd, shippingName,
							shippingPhone, shippingAddress, postCode, modifyShippingInfoHandler);
				}
			}
		});
	}
	
	private AsyncHttpResponseHandler modifyShippingInfoHandler = new SimpleJsonHttpResponseHandler() {
		@Override
		public void onFailure(Throwable error, String errorMsg) {
			getAppModelHelper().showShortToast(R.string.modify_shipping_info_fail);
		}

		@Override
		public void onSuccess(JSONObject jo) {
			super.onSuccess(jo);
			String msg = null;
			try {
				// The message is read before the status check so the server text is toasted on
				// success and on refusal alike; if either key is missing, getString throws and the
				// generic failure text is shown instead.
				msg = jo.getString("message");
				if (jo.getString("status").equals("0")) {
					// The result code is set before finish() so the launching activity receives
					// RESULT_OK.
					ModifyShippingInfoActivity.this.setResult(RESULT_OK);
					finish();
				}
			} catch (Exception e) {
				msg = getString(R.string.modify_shipping_info_fail);
			}
			getAppModelHelper().showShortToast(msg);
		}
	};
}
