/*
 * Shows the logged-in account's name and shipping details, each row opening an editor screen for
 * result, and offers a logout button. Every value is read from the account stored in preferences,
 * so an editor that saves the account and returns RESULT_OK makes the next setAccountInfo call
 * show the new value. Logout replaces the stored account with an empty one, sets the login status
 * to 0 and returns BACK_LOGIN_RESULT to the caller.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;

@SuppressLint("InflateParams")
public class AccountInfoActivity extends BaseContentActivity {
	private Button offLineBtn;
	private TextView accountNT;
	private TextView nameNT;
	private TextView phoneNT;
	private TextView addrsNT;
	private TextView zipcodeNT;

	//修改各项activity 请求码
	public static final int REQUEST_CODE_PW =10041;
	public static final int REQUEST_CODE_POC =10042;
	public static final int REQUEST_CODE_MOBLIE =10043;
	public static final int REQUEST_CODE_ADDREES =10044;
	public static final int REQUEST_CODE_ZIPCODE =10045;
	public static final int BACK_LOGIN_RESULT = 1600;
	
	
	/**
	 * Reads a fresh copy from preferences on each call, so it only reflects what the editors have
	 * already written back.
	 */
	public void setAccountInfo() {
		AccountModel account = Globals.preferenceUtils.getAppAccount();
		accountNT.setText(account.getUser_name());
		nameNT.setText(account.getUser_shippingName());
		phoneNT.setText(account.getUser_shippingPhone());
		addrsNT.setText(account.getUser_shippingAddress());
		zipcodeNT.setText(account.getUser_shippingCode());
	}
	
	@Override
	public void onClick(View v) {
		// Calling super first keeps whatever click handling the base activity does, such as the
		// back button, before the row ids are matched.
		super.onClick(v);
		switch (v.getId()) {
		case R.id.passwordLayout:
			ActivitySceneManager.sceneToForResult(getAppModelHelper(), ModifyPasswordActivity.class, 
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false,REQUEST_CODE_PW);
			break;
		case R.id.nameLayout:
			ActivitySceneManager.sceneToForResult(getAppModelHelper(), ModifyPOCActivity.class, 
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false,REQUEST_CODE_POC);
			break;
		case R.id.phoneLayout:
			ActivitySceneManager.sceneToForResult(getAppModelHelper(), ModifyMobileActivity.class, 
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false,REQUEST_CODE_MOBLIE);
			break;
		case R.id.addrsLayout:
			ActivitySceneManager.sceneToForResult(getAppModelHelper(), ModifyAddrActivity.class, 
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false,REQUEST_CODE_ADDREES);
			break;
		case R.id.zipcodeLayout:
			ActivitySceneManager.sceneToForResult(getAppModelHelper(), ModifyPostCodeActivity.class, 
					ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false,REQUEST_CODE_ZIPCODE);
			break;
		}
	}
	
	/**
	 * The text views must be looked up before setAccountInfo runs, because it writes to all five
	 * of them.
	 */
	public void initSimple() {
		accountNT = (TextView) this.findViewById(R.id.accountNT);
		nameNT = (TextView) this.findViewById(R.id.nameNT);
		phoneNT = (TextView) this.findViewById(R.id.phoneNT);
		addrsNT = (TextView) this.findViewById(R.id.addrsNT);
		zipcodeNT = (TextView) this.findViewById(R.id.zipcodeNT);
		
		findViewById(R.id.passwordLayout).setOnClickListener(this);
		findViewById(R.id.nameLayout).setOnClickListener(this);
		findViewById(R.id.phoneLayout).setOnClickListener(this);
		findViewById(R.id.addrsLayout).setOnClickListener(this);
		findViewById(R.id.zipcodeLayout).setOnClickListener(this);
		setAccountInfo();
		
		offLineBtn = (Button) this.findViewById(R.id.offlineBtn);
		offLineBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {	
				// The result code is set before finishing so that the caller receives
				// BACK_LOGIN_RESULT instead of the default cancelled result.
				setResult(BACK_LOGIN_RESULT);
				Globals.preferenceUtils.putAppAccount(new AccountModel());
				Globals.preferenceUtils.putLoginStatus(0);
				ActivitySceneManager.sceneToFinish(getAppModelHelper(), ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
			}
		});
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled editor or a back press leaves the screen unchanged; only RESULT_OK triggers
		// a reload from preferences.
		if(resultCode == RESULT_OK){
			setAccountInfo();
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.activity_about_us);
		this.registerBackButton();
		this.setTopBarTitle(R.string.account_info, Color.WHITE, 22);
		this.getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		initSimple();
	}
}
