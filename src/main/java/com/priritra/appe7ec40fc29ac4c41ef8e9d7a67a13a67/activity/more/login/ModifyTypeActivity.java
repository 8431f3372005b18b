/*
 * Lets the signed-in member choose a company type from a list loaded from the server and submit
 * it. onCreate requests the types, and companyTypesHandler fills mCompanyTypeList and preselects
 * the first entry. The chosen type's name is kept as typeText's text and its id as typeText's tag.
 * Tapping typeText opens a list dialog that replaces both, and the commit button sends the tag id
 * with the account id. If loading fails, a retry dialog sends the same request again.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.CompanyType;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ActivityJumper;
import com.priritra.view.SimpleTextWatcher;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ModifyTypeActivity extends BaseContentActivity {
	private TextView typeText;
	private Button btn_commit;

	private List<CompanyType> mCompanyTypeList = new ArrayList<CompanyType>();

	/**
	 * Text is only ever set here together with a tag, so an enabled commit button normally means a
	 * type id is present.
	 */
	private final TextWatcher textWatcher = new SimpleTextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			int editTextAmount = typeText.getText().length();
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
		setContentView(R.layout.activity_modify_type);
		// Passing this routes clicks to onClick below, which calls the base class's onClick first
		// and then dispatches by view id.
		findViewById(R.id.btn_left).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_title)).setText(R.string.modify_type);
		btn_commit = (Button) findViewById(R.id.btn_right);
		btn_commit.setVisibility(View.VISIBLE);
		btn_commit.setOnClickListener(this);
		// Commit stays disabled until a type name appears in typeText, which first happens when
		// the type list arrives.
		btn_commit.setEnabled(false);

		typeText = (TextView) findViewById(R.id.typeText);
		typeText.addTextChangedListener(textWatcher);
		typeText.setOnClickListener(this);

		AppModelHttpClient.getCompanyTypes(companyTypesHandler);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.typeText:
			showSelectTypeDialog();
			break;
		case R.id.btn_left:
			finish();
			break;
		case R.id.btn_right:
			doCommit();
			break;
		}

	}

	private void doCommit() {
		if (checkType()) {
			// checkType has already confirmed that the tag is non-null, so toString() here sends
			// the selected type id.
			AppModelHttpClient.modifyType(this.typeText.getTag().toString(),Globals.preferencesUtils.getMemberUserAccountId(), handler);
		}
	}

	private boolean checkType() {
		// A null tag means no type was loaded or picked yet, for example when the list request
		// failed or returned no entries.
		String type = (String) typeText.getTag();
		if (type == null) {
			getAppModelHelper().showShortToast(R.string.tip_re_select_type);
			return false;
		} else {
			return true;
		}
	}

	private void showReloadDialog() {
		new AlertDialog.Builder(this)
				.setMessage(R.string.wanna_retry)
				.setPositiveButton(android.R.string.ok,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								AppModelHttpClient
										.getCompanyTypes(companyTypesHandler);
							}
						}).setNegativeButton(android.R.string.cancel, null)
				.show();
	}

	private AsyncHttpResponseHandler companyTypesHandler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			getAppModelHelper().showShortToast(
					R.string.request_company_type_fail);
			showReloadDialog();
		}

		@Override
		public void onSuccess(JSONObject response) {
			// A non-"0" status only toasts the server message and leaves the current list and
			// selection unchanged.
			if (!response.optString("status").equals("0")) {
				getAppModelHelper().showShortToast(
						response.optString("message"));
			} else {
				String jsonStr = response.optString("data");
				Gson gson = Globals.gson;
				List<CompanyType> companyTypeList = gson.fromJson(
						jsonStr, new TypeToken<List<CompanyType>>() {
						}.getType());
				// Clearing before adding keeps repeated loads from the retry dialog from
				// duplicating entries.
				mCompanyTypeList.clear();
				if (companyTypeList != null) {
					mCompanyTypeList.addAll(companyTypeList);
				}
				// With types [A, B] the text shows A's name and the tag holds A's id; an empty
				// list leaves the text empty, so commit stays disabled.
				if (!mCompanyTypeList.isEmpty()) {
					CompanyType def = mCompanyTypeList.get(0);
					typeText.setText(def.getcTypeName());
					typeText.setTag(def.getcTypeId());
				}
			}
		}
	};

	private void showSelectTypeDialog() {
		// Dialog item i is list entry i, so the `which` index in the click handler maps straight
		// to mCompanyTypeList.get(which).
		String []items=new String[mCompanyTypeList.size()];
		for(int i=0;i<mCompanyTypeList.size();i++){
			items[i]=mCompanyTypeList.get(i).getcTypeName();
		}
		new AlertDialog.Builder(this).setTitle(R.string.register_item_type_hint)
				.setItems(items
				, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						CompanyType companyType = mCompanyTypeList.get(which);
						typeText.setText(companyType.getcTypeName());
						typeText.setTag(companyType.getcTypeId());
					}
				}).show();
	}

	private AsyncHttpResponseHandler handler = new SimpleJsonHttpResponseHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			getAppModelHelper().showShortToast(R.string.modify_type_fail);
		}

		@Override
		public void onSuccess(JSONObject response) {
			super.onSuccess(response);
			// The server message is toasted whatever the status is; only status "0" navigates
			// away.
			getAppModelHelper().showShortToast(response.optString("message"));
			if (response.optString("status").equalsIgnoreCase("0")) {
				ActivityJumper
						.jumpToAccountInfoActivity(ModifyTypeActivity.this);
				// Swaps the default transition of the jump just started for a slide animation.
				overridePendingTransition(R.anim.slide_in_from_left,
						R.anim.slide_out_to_right);
			}
		}
	};
}
