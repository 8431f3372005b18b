/*
 * Pays for an order already created on the server, using the total and order number passed in the
 * launching Bundle. The user picks one of two radio buttons and taps pay. clickPayButton then asks
 * the server for a payment serial for the chosen type. payOrderHandler stores that serial in
 * orderInfo and starts the matching SDK flow. UnionPay results come back through onActivityResult;
 * AliPay results come back through payResultHandler. The type field carries the choice from the
 * click to the server reply.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.app.sdk.AliPay;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.PayResult;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;

public class NewPayOrderActivity extends BaseContentActivity implements android.widget.CompoundButton.OnCheckedChangeListener {
	/**
	 * Payment type codes sent to the server as strings; PAY_UF is chosen when neither radio button
	 * is checked.
	 */
	public static final int PAY_YL = 1;
	public static final int PAY_ALIPAY = 2;
	public static final int PAY_UF = 3;
	private RadioButton mZfbCheckBox, mBankCheckBox;
	private RelativeLayout uCPay, alipay;
	private TextView commitmoney;
	private String ordernum, orderInfo;
	private double moneysum;
	private int type; // 选择支付方式

	private void initView() {
		mZfbCheckBox = (RadioButton) findViewById(R.id.newzfbCheckBox);
		mBankCheckBox = (RadioButton) findViewById(R.id.newbankCheckBox);	
		commitmoney=(TextView) findViewById(R.id.new_commit_money);
		commitmoney.setText("￥"+moneysum);
		mZfbCheckBox.setOnCheckedChangeListener(this);
		mBankCheckBox.setOnCheckedChangeListener(this);
		findViewById(R.id.newpayBtn).setOnClickListener(this);
	}

	// 银联支付
	private void visitPos() {
		Log.i("GestureDetectorActivity", "tn=" + getOrderInfo());
		if (UPPayAssistEx.startPay(NewPayOrderActivity.this, null, null,
				getOrderInfo(), "00") == -1) {
			UPPayAssistEx.installUPPayPlugin(NewPayOrderActivity.this);

		}
	}

	/**
	 * Does nothing until an order number has been read in onCreate. For PAY_UF the request is
	 * still sent, but the reply handler starts no SDK flow.
	 */
	public void clickPayButton() {
		if (ordernum != null) {
			if (mZfbCheckBox.isChecked()) {
				type = PAY_ALIPAY;
			} else if (mBankCheckBox.isChecked()) {
				type = PAY_YL;
			} else {
				type = PAY_UF;
			}
			AppModelHttpClient.newPayOrder(ordernum, String.valueOf(type),
					payOrderHandler); // 提交订单请求支付
		}
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String tn) {
		orderInfo = tn;
	}

	// 银联支付结果返回
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null) {
			String str = data.getExtras().getString("pay_result");
			int resid = R.string.user_cancel_pay;
			if (str.equalsIgnoreCase("success")) {
				resid = R.string.pay_success;
			} else if (str.equalsIgnoreCase("fail")) {
				resid = R.string.pay_failed;
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(
					NewPayOrderActivity.this);
			builder.setTitle(R.string.pay_result_notice)
					.setMessage(resid)
					.setInverseBackgroundForced(true)
					.setNegativeButton(android.R.string.ok,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});
			AlertDialog dialog = builder.create();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			dialog.show();
		}
	}

	private final AsyncHttpResponseHandler payOrderHandler = new SimpleJsonHttpResponseHandler() {
		@Override
		public void onFailure(Throwable e, String error) {
			getAppModelHelper().showShortToast(R.string.request_pay_order_fail);
		}

		@Override
		public void onSuccess(JSONObject response) {
			try {
				// The status is compared as the string "0"; the returned callpay_snID must be
				// stored before visitPos or payForAlipay run, since both read it through
				// getOrderInfo.
				if (response.getString("status").equals("0")) {
					JSONObject datajo = response.getJSONObject("data");
					setOrderInfo(datajo.getString("callpay_snID"));
					System.out.println("datajo::" + datajo.get("callpay_snID"));
					Log.i("GestureDetectorActivity", "tn=" + getOrderInfo());
					switch (type) {
					case PAY_YL:
						visitPos();
						break;
					case PAY_ALIPAY:
						payForAlipay();
						break;
					}
				} else {
					getAppModelHelper().showShortToast(response.getString("message"));
				}
			} catch (Exception e) {
				// Any parse or SDK error inside the reply handling is passed to
				// sendFailureMessage.
				sendFailureMessage(e, e.toString());
			}
		}
	};

	/**
	 * Runs on the thread that created the activity and receives the AliPay result string from
	 * payForAlipay. It shows the memo if present, then a fixed toast for each of the five listed
	 * status codes; other codes show nothing more.
	 */
	private Handler payResultHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			PayResult payResult = PayResult.parseResult(msg.obj.toString());

			int resultStatus = Integer.parseInt(payResult.getResultStatus());

			String memo = payResult.getMemo();
			if (!TextUtils.isEmpty(memo)) {
				getAppModelHelper().showLongToast(memo);
			}
			switch (resultStatus) {
			case 9000:
				getAppModelHelper().showLongToast("订单支付成功");
				break;
			case 8000:
				getAppModelHelper().showLongToast("正在处理中");
				break;
			case 4000:
				getAppModelHelper().showLongToast("订单支付失败");
				break;
			case 6001:
				getAppModelHelper().showLongToast("操作已经取消");
				break;
			case 6002:
				getAppModelHelper().showLongToast("网络连接出错");
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			switch (buttonView.getId()) {
			case R.id.newzfbCheckBox:
				mBankCheckBox.setChecked(false);
				break;
			case R.id.newbankCheckBox:
				mZfbCheckBox.setChecked(false);
				break;
			}
		}
	}

	/**
	 * AliPay.pay returns its result string directly, so it runs on a new thread and the result is
	 * posted to payResultHandler for display.
	 */
	public void payForAlipay() {
		final String orderInfo = getOrderInfo();
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				AliPay alipay = new AliPay(NewPayOrderActivity.this,
						payResultHandler);
				String result = alipay.pay(orderInfo);
				Log.i("GestureDetectorActivity", "result = " + result);
				Message msg = payResultHandler.obtainMessage();
				msg.obj = result;
				System.out.println("result" + result);
				payResultHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.newpayBtn:
			clickPayButton();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.model_new_payorder);
		registerBackButton();
		setTopBarTitle(R.string.pay_order, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		
		// NewOrderActivity fills these extras under its MONERYSUM and ORDERNUM keys; initView
		// needs moneysum, so it is read first.
		Bundle extars=this.getIntent().getExtras();
		moneysum=extars.getDouble(NewOrderActivity.MONERYSUM);
		ordernum=extars.getString(NewOrderActivity.ORDERNUM);
		initView();
	}
}
