/*
 * Shows an order already created on the previous screen, lets the user pick one of three payment
 * methods, and asks the server to prepare the payment. clickPayButton maps the checked radio
 * button to type and calls payOrder. payOrderHandler stores the returned callpay_snID in orderInfo
 * and, depending on type, starts the UnionPay plugin or Alipay on a background thread. Alipay
 * results come back as messages to payResultHandler, which runs on the main thread and shows
 * toasts. Results delivered to onActivityResult carry a "pay_result" extra and are shown in a
 * dialog. type and orderInfo are shared: the handler acts on the type set by the most recent
 * click.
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
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Order;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.PayResult;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.unionpay.UPPayAssistEx;

import org.json.JSONObject;

/**
 * 订单支付页
 */
public class PayOrderActivity extends BaseContentActivity implements CompoundButton.OnCheckedChangeListener {

    // 银联支付标识
    public static final int PAY_YL = 1;
    // 支付宝支付标识
    public static final int PAY_ALIPAY = 2;
    //优付标识
    public static final int PAY_UF = 3;

    /**
     * Of these keys, initView reads only KEY_ORDER, which matches the "order" key that
     * OrderActivity uses in its bundle.
     */
    public static final String KEY_ACCOUNT = "account";
    public static final String KEY_GOODS = "goods";
    public static final String KEY_NUM = "num";
    public static final String KEY_ORDER = "order";
    
    /**
     * onCheckedChanged keeps these three buttons mutually exclusive.
     */
    private RadioButton mZfbCheckBox;
    private RadioButton mUfuCheckBox;
    private RadioButton mBankCheckBox;
    
    private Order mOrder;
    private TextView userNameAndTel;  //客户名字和电话
    private TextView addrCodeText;    //地址和邮编
    private TextView ordeDescription;
    private TextView goodsIntroduction;
    private TextView singlePrice;
    private TextView goodsNum;
    private TextView postPrice;
    private TextView totalPrice;
    
    private RelativeLayout alipay;
    private RelativeLayout uCPay;
    private RelativeLayout uPay;

    /**
     * Holds the server's callpay_snID after a successful payOrder call. It is passed as the
     * UnionPay transaction number or as the Alipay order string.
     */
    private String orderInfo;
    /**
     * Set by clickPayButton before the request and read in payOrderHandler.onSuccess. PAY_UF
     * matches no case there, so it launches no payment.
     */
    private int type;

    private final AsyncHttpResponseHandler payOrderHandler = new SimpleJsonHttpResponseHandler() {

        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            getAppModelHelper().showShortToast(R.string.request_pay_order_fail);
        }

        @Override
        public void onSuccess(JSONObject object) {
        	try {
				// The status is compared as the string "0", so a numeric 0 in the JSON also
				// matches through getString.
				if (TextUtils.equals(object.getString("status"), "0")){
					JSONObject data = object.getJSONObject("data");
					setOrderInfo(data.getString("callpay_snID"));
					Log.i("GestureDetectorActivity", "tn=" + getOrderInfo());
	                 
					switch (type) {
	                    case PAY_YL:
	                        // 银联
	                        visitPos();
	                        break;
	                    case PAY_ALIPAY:
	                        // 支付宝
	                        payForAlipay();
	                        break;
	                    default:
	                        break;
	                }
				}else{
					getAppModelHelper().showShortToast(object.getString("message"));
				}
			} catch (Exception e) {
				// Any exception, such as a missing data or callpay_snID key, is routed to the
				// handler's failure path instead of being thrown.
				sendFailureMessage(e, e.toString());
			}
            
        }
    };
    
    
    private void visitPos() {
        Log.i("GestureDetectorActivity", "tn=" + getOrderInfo());
        String evn = "00";
        // Uses the tn stored by payOrderHandler. The plugin's outcome comes back later through
        // onActivityResult.
        int ret = UPPayAssistEx.startPay(this, null, null, getOrderInfo(),
                evn);
        // 未安装银联支付插件时进行安装
        if (ret == -1) {
            UPPayAssistEx.installUPPayPlugin(this);
        }
    }
    
    public void initView() {
    	//拿到在上个页面生成好的订单数据
    	mOrder = (Order) getIntent().getSerializableExtra(KEY_ORDER);
    	// With no order, only the error toast appears: no views are filled and the pay button gets
    	// no listener, so nothing can be paid.
    	if(mOrder == null){
    		getAppModelHelper().showShortToast(R.string.param_error);
    	}else {
    		String shippingName = mOrder.userInfo.getUser_shippingName();
    		String shippingPhone = mOrder.userInfo.getUser_shippingPhone();
    		String shippingAddress = mOrder.userInfo.getUser_shippingAddress();
    		String shippingCode = mOrder.userInfo.getUser_shippingCode();
    		
    		alipay = (RelativeLayout) findViewById(R.id.alipayLayout);
            uCPay = (RelativeLayout) findViewById(R.id.uCPayLayout);
            uPay = (RelativeLayout) findViewById(R.id.uPayLayout);
            ordeDescription = (TextView) getExtraView().findViewById(R.id.goodNameText);
            ordeDescription.setText(mOrder.orderInfo.getOrder_description());
            goodsIntroduction = (TextView) getExtraView().findViewById(R.id.descText);
            goodsIntroduction.setText(mOrder.orderInfo.getGoods_introduction());
            singlePrice = (TextView) getExtraView().findViewById(R.id.priceText);
            String priceStr = mOrder.orderInfo.getOrder_price();
            // Strips thousands separators before parsing. For example, "1,234.50" with goods_num 3
            // becomes 1234.5 / 3 ≈ 411.5. This is float division, so a goods_num of 0 yields
            // Infinity rather than an exception.
            priceStr = priceStr.replace(",", "");
    		singlePrice.setText(getString(R.string.format_price_text3,Float.valueOf(priceStr)/mOrder.orderInfo.getGoods_num()));
    		goodsNum = (TextView) getExtraView().findViewById(R.id.numText);
    		goodsNum.setText(String.valueOf(mOrder.orderInfo.getGoods_num()) + "个");
    		
    		postPrice = (TextView) getExtraView().findViewById(R.id.postPriceText);
    		// Shipping is always shown as 0.
    		postPrice.setText(getString(R.string.format_price_text3, 0));
    		
    		totalPrice = (TextView) getExtraView().findViewById(R.id.totalPriceText);
    		// The total uses the raw server string, commas included.
    		totalPrice.setText(mOrder.orderInfo.getOrder_price() + "元");
    		
    		userNameAndTel = (TextView) getExtraView().findViewById(R.id.nameTelText);
    		userNameAndTel.setText(getString(R.string.format_name_tel_text, shippingName,shippingPhone));
    		
    		addrCodeText = (TextView) getExtraView().findViewById(R.id.addrCodeText);
    		addrCodeText.setText(getString(R.string.format_addr_code_text, shippingAddress,shippingCode));
            
	        mZfbCheckBox = (RadioButton) getExtraView().findViewById(R.id.zfbCheckBox);
	        mBankCheckBox = (RadioButton) getExtraView().findViewById(R.id.bankCheckBox);
	        mUfuCheckBox = (RadioButton) getExtraView().findViewById(R.id.ufuCheckBox);
	        
	        mZfbCheckBox.setOnCheckedChangeListener(this);
	        mBankCheckBox.setOnCheckedChangeListener(this);
	        mUfuCheckBox.setOnCheckedChangeListener(this);
	        
	        getExtraView().findViewById(R.id.payBtn).setOnClickListener(this);
    	}
    }
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A result without data, such as after pressing back, shows nothing. requestCode is not
		// checked, so any result that carries data is treated as a payment result.
		if (data == null) {
			return;
		}
		String str = data.getExtras().getString("pay_result");
		int resultTips;
		// Any value other than "success" or "fail", compared case-insensitively, is reported as a
		// user cancel.
		if (str.equalsIgnoreCase("success")) {
			resultTips = R.string.pay_success;
		} else if (str.equalsIgnoreCase("fail")) {
			resultTips = R.string.pay_failed;
		} else {
			resultTips = R.string.user_cancel_pay;
		}
		
		AlertDialog dialog = new AlertDialog.Builder(this)
		        .setTitle(R.string.pay_result_notice)
		        .setMessage(resultTips)
		        .setInverseBackgroundForced(true)
		        .setNegativeButton(android.R.string.ok, new DialogInterface.OnClickListener() {
		            
		            @Override
		            public void onClick(DialogInterface dialog, int which) {
		                dialog.dismiss();
		            }
		        }).create();
		// The dialog can only be closed with its OK button.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Events for unchecking are ignored. The setChecked(false) calls below re-enter this
		// method with isChecked false, so they cause no loop.
		if (isChecked)
        {
            switch (buttonView.getId()) {
                case R.id.zfbCheckBox:
                    mBankCheckBox.setChecked(false);
                    mUfuCheckBox.setChecked(false);
                    break;
                case R.id.bankCheckBox:
                	mZfbCheckBox.setChecked(false);
                    mUfuCheckBox.setChecked(false);
                    break;
                case R.id.ufuCheckBox:
                	mBankCheckBox.setChecked(false);
                    mZfbCheckBox.setChecked(false);
                    break;
            }
        }
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.payBtn: //付款
            clickPayButton();
			break;
		default:
			break;
		}
	}
	
    /**
     * When neither Alipay nor bank is checked, including when nothing is checked, the choice falls
     * to PAY_UF.
     */
    public void clickPayButton() {
        if (mOrder != null) {
            if (mZfbCheckBox.isChecked()) {
                type = PAY_ALIPAY;
            }else if (mBankCheckBox.isChecked()) {
                type = PAY_YL;
            }else {
            	type = PAY_UF;
            }
            AppModelHttpClient.payOrder(String.valueOf(mOrder.getOrderInfo().getOrder_id()), String.valueOf(type), payOrderHandler);
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.activity_pay_order);
		registerBackButton();
		setTopBarTitle(R.string.pay_order, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
	    // initView runs after the layout is set, so its findViewById lookups can succeed.
	    initView();
	}

    /**
     * 用支付宝支付
     */
    public void payForAlipay() {
    	// Copied into a final local so the thread uses the value present when payment started.
    	final String orderInfo = getOrderInfo(); 
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造AliPay对象
                AliPay aliPay = new AliPay(PayOrderActivity.this,
                        payResultHandler);
                // 调用支付接口
                String result = aliPay.pay(orderInfo);
                // aliPay.pay blocks until the payment ends, which is why it runs on payThread.
                Log.i("GestureDetectorActivity", "result = " + result);
                // Posts the raw result string to payResultHandler, which was created on the main
                // thread, so UI work happens there.
                Message msg = payResultHandler.obtainMessage();
                msg.obj = result;
                payResultHandler.sendMessage(msg);
            }

        };

        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付结果处理
     */
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The status is parsed as an integer. Codes not in the switch show only the memo
            // toast, if there is one.
            PayResult payResult = PayResult.parseResult(msg.obj.toString());
            int resultStatus = Integer.valueOf(payResult.getResultStatus());
            String resultMessage = payResult.getMemo();
            if (!TextUtils.isEmpty(resultMessage)) {
                getAppModelHelper().showLongToast(resultMessage);
            }
            switch (resultStatus) {
                case 9000:
                    // 支付成功
                    getAppModelHelper().showLongToast("订单支付成功");
                    break;
                case 6001:
                    // 用户中途取消
                    getAppModelHelper().showLongToast("操作已经取消");
                    break;
                case 4000:
                    // 支付失败
                    getAppModelHelper().showLongToast("订单支付失败");
                    break;
                case 6002:
                    // 网络连接出错
                    getAppModelHelper().showLongToast("网络连接出错");
                    break;
                case 8000:
                    // 正在处理中
                    getAppModelHelper().showLongToast("正在处理中");
                    break;
            }
        }
    };

    /**
     * Read by payOrderHandler's log, visitPos and payForAlipay after setOrderInfo has stored the
     * server value.
     */
    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
