/*
 * Shows an order-editing screen for the single GoodsInfo passed in the intent, lets the user
 * change the quantity, and starts order creation. The plus and minus buttons change count and
 * recompute a rounded total through updatePrice. When logged in, updateUserInfo fills the phone
 * and address from the stored account. Submitting while logged in sends a create-order request
 * whose JSON handler fills mOrder and moves to PayOrderActivity; otherwise LoginActivity opens for
 * a result, and a RESULT_LOGIN_OK return refreshes the contact fields. onCreate must read
 * mGoodsInfo before initView, because initView reads it to fill the views.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.LoginActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.GoodsInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Order;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.OrderInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.UserInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单编辑页
 */
public class OrderActivity extends BaseContentActivity {

	/**
	 * Intent extra key under which the caller supplies the Serializable GoodsInfo that onCreate
	 * reads.
	 */
	public static final String KEY_GOODS = "goods_info";
	
	private GoodsInfo mGoodsInfo;
	/**
	 * Set only by updateUserInfo while logged in; its user_id is sent with the create-order
	 * request.
	 */
	private AccountModel accountModel;

	private TextView goodsName;  //商品名
	private TextView goodsDesc;  //商品描述
	private TextView goodsPrice; //商品单价
	private TextView goodsTotalPrice; //商品总价
	private EditText goodsCount;  //商品数量
	private TextView telText;  //电话
	private TextView addrText; //地址

	private Button goodsMinus;  //减数量按钮
	private Button goodsPlus;  //加数量按钮
	private Button commitBtn;  //提交订单按钮
	
	/**
	 * Quantity submitted with the order; it starts at 1 and the minus button never takes it below
	 * 1.
	 */
	private int count = 1;  //商品数量
	
	/**
	 * Passed to the login screen; onActivityResult refreshes the contact fields only when this
	 * code comes back together with RESULT_LOGIN_OK.
	 */
	public static final int REQUEST_CODE = 1300;
	public static final int RESULT_LOGIN_OK = 1200;

	/**
	 * Created in initView; the handler fills its userInfo and orderInfo and hands it on under the
	 * "order" key, which matches PayOrderActivity.KEY_ORDER.
	 */
	private Order mOrder;
	private HttpJsonHandler mHttpJsonHandler = new HttpJsonHandler() {
		@Override
		public void onUpdateExecute(Object data) {
		}

		@Override
		public Object onSuccess(JSONObject jsonRoot) throws JSONException {
			// A status of 0 means the order was created; any other value shows the server's
			// message and stays on this screen.
			int status = jsonRoot.getInt("status");
			if (status == 0) {
				JSONObject data = jsonRoot.getJSONObject("data");
				mOrder.userInfo = ReflecterUtils.JSONReflecter.toModel(data.getJSONObject("userInfo"), UserInfo.class);
				mOrder.orderInfo = ReflecterUtils.JSONReflecter.toModel(data.getJSONObject("orderInfo"),OrderInfo.class);
				ActivitySceneManager.sceneTo(getAppModelHelper(), PayOrderActivity.class, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT, getAppModelHelper().obtainSerializableBundle("order", mOrder), false);
			} else {
				getAppModelHelper().showHandlerToast(jsonRoot.getString("message"), Toast.LENGTH_LONG);
			}
			// The progress dialog is dismissed on both branches, and onFailed dismisses it too.
			FastDialogBuilder.dismissProgressDialog();
			return mOrder;
		}

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
			FastDialogBuilder.dismissProgressDialog();
			getAppModelHelper().showHandlerToast(errorType.obtain(), Toast.LENGTH_LONG);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.model8_shop_order);
		registerBackButton();
		setTopBarTitle(R.string.commit_order, Color.WHITE, 22);
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		// Must come before initView, which reads mGoodsInfo to fill the name, description and
		// prices.
		mGoodsInfo = (GoodsInfo) getIntent().getExtras().getSerializable(KEY_GOODS);
		initView();
	}

	public void initView() {
		mOrder = new Order();
		goodsName = (TextView) getExtraView().findViewById(R.id.goodsName);
        goodsDesc = (TextView) getExtraView().findViewById(R.id.goodsDesc);
        goodsPrice = (TextView) getExtraView().findViewById(R.id.goodsPrice);
        goodsCount = (EditText) getExtraView().findViewById(R.id.goodsCount);
        goodsTotalPrice = (TextView) getExtraView().findViewById(R.id.goodsTotalPrice);
        
        telText = (TextView) getExtraView().findViewById(R.id.telText);
        addrText = (TextView) getExtraView().findViewById(R.id.addrText);
        
		goodsName.setText(mGoodsInfo.getGoods_name());
		goodsDesc.setText(mGoodsInfo.getGoods_introduction());
		goodsPrice.setText(mGoodsInfo.getGoods_offerPrice()+"元");
		// The total starts equal to the unit price because count starts at 1.
		goodsTotalPrice.setText(mGoodsInfo.getGoods_offerPrice()+"元");
		
		// Fills the contact fields only if a user is already logged in; otherwise they stay as
		// laid out.
		updateUserInfo();

        goodsMinus = (Button) getExtraView().findViewById(R.id.goodsMinus);
        goodsMinus.setOnClickListener(this);
        
        goodsPlus = (Button) getExtraView().findViewById(R.id.goodsPlus);
        goodsPlus.setOnClickListener(this);
        
        commitBtn = (Button) getExtraView().findViewById(R.id.commitBtn);
        commitBtn.setOnClickListener(this);
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_CODE && resultCode == RESULT_LOGIN_OK){
			updateUserInfo();
		}
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.goodsMinus: //-1
			// Decrements only above 1, so a press at 1 changes nothing.
			if(count > 1){
				count--;
				updatePrice();
			}
			break;
		case R.id.goodsPlus: //+1
			// count never drops below 1, so this check always passes and every press adds one.
			if(count >= 1){
				count++;
				updatePrice();
			}
			break;
		case R.id.commitBtn: //提交订单
			// Login is checked at click time. After a successful login the fields refresh, and the
			// user must press submit again to send the order.
			if(CommonUtils.isLogin()){
				AMRequester.requestCreateOrder(getApplicationContext(), mGoodsInfo.getGoods_id(), count, accountModel.user_id, mHttpJsonHandler);
			}else{
	            ActivitySceneManager.sceneToForResult(getAppModelHelper(), LoginActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, null, null, false, REQUEST_CODE);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 更新总价
	 */
	public void updatePrice() {
		// Multiplies the count by the parsed unit price and then rounds half-up to 2 places
		// through BigDecimal. For example, 3 × "0.1" gives 0.30000000000000004, which shows as
		// "0.3元"; 3 × "12.50" shows as "37.5元".
		double price = count * Double.parseDouble(mGoodsInfo.getGoods_offerPrice());
		BigDecimal b = new BigDecimal(price);
		double totalPrice = b.setScale(2,BigDecimal.ROUND_HALF_UP) .doubleValue();
		// The field mirrors count. The submitted quantity is count itself, not text typed into the
		// field.
		goodsCount.setText(count+"");
		goodsTotalPrice.setText(totalPrice+"元");
	}
	
	public void updateUserInfo(){
		// When not logged in, accountModel keeps its earlier value (null at first) and the fields
		// are left unchanged.
		if(CommonUtils.isLogin()){
			accountModel = Globals.preferenceUtils.getAppAccount();
			telText.setText(accountModel.getUser_shippingPhone());
			addrText.setText(accountModel.getUser_shippingAddress());
		}
	}
}
