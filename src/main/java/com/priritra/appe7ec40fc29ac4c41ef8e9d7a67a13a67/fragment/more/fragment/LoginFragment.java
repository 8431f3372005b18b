/*
 * Login screen that checks that the user name and password fields are filled in and then sends a
 * login request. On an "OK" reply it records login status 1 and the account (including the typed
 * password) in preferences and Globals, returns the user name to the caller with RESULT_LOGIN_OK,
 * and closes the activity. The view holder is created in onLoadData and bound in
 * onLoadFragmentChildren; onClick needs both steps done first because it reads mLoginViewHolder's
 * fields.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.RegisterActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.LoginViewHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginFragment extends BaseFragment<LoginViewHolder> implements View.OnClickListener {

	/**
	 * Request code for launching RegisterActivity for a result.
	 */
	public static final int REQUEST_CODE = 1100;

	private LoginViewHolder mLoginViewHolder;
	/**
	 * Kept in a field because the asynchronous onSuccess needs it to store on the account it
	 * builds from the reply.
	 */
	private String password;

	public LoginFragment() {
		super(R.layout.model8_login_layout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.loginBtn:
			// Both inputs are trimmed; the user name is checked first and an empty field only sets
			// an error and breaks, so no request is sent and only one error shows at a time.
			String userName = mLoginViewHolder.editUserName.getText().toString().trim();
			password = mLoginViewHolder.editPassword.getText().toString().trim();
			if (CommonUtils.isEmpty(userName)) {
				mLoginViewHolder.editUserName.setError(getResources().getString(R.string.username_is_null));
				break;
			}
			if (CommonUtils.isEmpty(password)) {
				mLoginViewHolder.editPassword.setError(getResources().getString(R.string.password_is_null));
				break;
			}
			// The progress dialog is dismissed in both onFailed and onSuccess of mHttpJsonHandler.
			FastDialogBuilder.showProgressDialog(getActivity(), R.string.list_refresh_pull_down_dialog);
			AMRequester.requestLogin(getActivity(), userName, password, mHttpJsonHandler);
			break;
		case R.id.registerBtn:
			ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), RegisterActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null,
					false, REQUEST_CODE);
			break;
		default:
			break;
		}
	}

	private HttpJsonHandler mHttpJsonHandler = new HttpJsonHandler() {

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType type) {
			FastDialogBuilder.dismissProgressDialog();
			getActivityContext().getAppModelHelper().showHandlerToast(type.obtain(), Toast.LENGTH_LONG);
		}

		@Override
		public void onUpdateExecute(Object data) {

		}

		@Override
		public Object onSuccess(JSONObject jsonObject) throws JSONException {
			FastDialogBuilder.dismissProgressDialog();
			// Only the exact message "OK" counts as success; any other message is just shown in
			// the toast below, which also appears after a successful login.
			if (jsonObject.getString("message").equals("OK")) {
				Globals.preferenceUtils.putLoginStatus(1);
				Globals.appAccount = ReflecterUtils.JSONReflecter.toModel(jsonObject.getJSONObject("data"), AccountModel.class);
				Globals.appAccount.setUser_password(password);
				Globals.preferenceUtils.putAppAccount(Globals.appAccount);
				Intent intent = new Intent();
				intent.putExtra("user_name", Globals.appAccount.getUser_name());
				// setResult must come before finishing so MoreListFragment.onActivityResult
				// receives RESULT_LOGIN_OK with the "user_name" extra.
				getActivityContext().setResult(MoreListFragment.RESULT_LOGIN_OK, intent);
				ActivitySceneManager.sceneToFinish(getActivityContext().getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
			}
			getActivityContext().getAppModelHelper().showHandlerToast(jsonObject.getString("message"), Toast.LENGTH_LONG);
			return null;
		}
	};

	@Override
	public LoginViewHolder onLoadData() {
		mLoginViewHolder = new LoginViewHolder();
		return mLoginViewHolder;
	}

	@Override
	public void onLoadFragmentChildren(View rootView, LayoutInflater inflater, LoginViewHolder entry) {
		// Views must be found before the listeners are attached, since loginBtn and registerBtn
		// are filled in by findViewById.
		entry.findViewById(rootView);
		entry.loginBtn.setOnClickListener(this);
		entry.registerBtn.setOnClickListener(this);
	}

}
