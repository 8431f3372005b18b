/*
 * Builds the order-confirmation screen from a map of store name to cart items passed in the
 * launching Intent, then submits the order. onCreate reads the map and calls initView. initView
 * stacks the views in order: a shipping header, one block per store listing its items, and a
 * bottom bar with the grand total and the confirm button. Editing an item quantity updates the
 * shared ShoppingCartModel, then recomputes both the grand total and that store's block.
 * Confirming posts every item to the server. On success, the bought goods are removed from the
 * local cart and the total and first order number are handed to NewPayOrderActivity.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.dao.ShoppingCartDao;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AccountModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.JSONdetails;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewOrder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewOrderInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShoppingCartModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.utils.FastDialogBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NewOrderActivity extends BaseContentActivity {
	private LinearLayout listview;
	/**
	 * Store name to that store's cart items, read from the KEY_GOODS Intent extra; every total and
	 * the submitted item list are computed from it, so quantity edits must be written back into
	 * these models.
	 */
	private Map<String,List<ShoppingCartModel>> goodsmp;
	/**
	 * Assigned only inside updateUserInfo when the user is logged in; its user_id is sent with the
	 * order.
	 */
	private AccountModel accountModel;
	private Button commit;
	private TextView ordermoney,username,userphone,useraddress;
	/**
	 * Bundle keys shared with NewPayOrderActivity, which reads the total and order number back
	 * under these names.
	 */
	public static final String MONERYSUM = "monerysum";
	public static final String ORDERNUM = "ordernum";
	/**
	 * One Holder per store block, filled in initView; the quantity watchers search it to refresh
	 * the matching store's count and money.
	 */
	private List<Holder> holderlist=new ArrayList<Holder>();
	
	/**
	 * Handles the confirm button: flattens every store's items into one JSONdetails entry each,
	 * with goods id, quantity and shop id, and sends them in a single create-order request
	 * answered by mHttpJsonHandler.
	 */
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.bt_order_commit:
		{
			List<JSONdetails> list = new ArrayList<JSONdetails>();
			for (String s : goodsmp.keySet()) {
				List<ShoppingCartModel> shopGoods = goodsmp.get(s);
				Iterator<ShoppingCartModel> iterator = shopGoods.iterator();
				while (iterator.hasNext()) {
					ShoppingCartModel shoppingcartmodel = iterator
							.next();
					JSONdetails details = new JSONdetails();
					details.setGoodsID(shoppingcartmodel.getGoodsid());
					details.setGoodsNum(shoppingcartmodel.getNumber());
					details.setShopID(shoppingcartmodel.getShopid());
					list.add(details);
				}
			}
			
			// 提交订单并下单
			AMRequester.requestCreateOrder(this, accountModel.user_id, list, mHttpJsonHandler);
		}
			break;
		default:
			break;
		}
	}
	/**
	 * Inflates the bottom bar and shows the starting grand total, the sum over all items of price
	 * times quantity plus that item's postage, rounded half-up to two decimals. Example: 12.5 x 2
	 * + 5 postage and 3.333 x 1 give 33.333, shown as 合计￥33.33. It must run before any item
	 * quantity is set, because the watchers write to ordermoney.
	 */
	private View initButtom() {
		View view = View.inflate(this, R.layout.model8_order_buttom, null);
		ordermoney = (TextView) view.findViewById(R.id.tv_order_money);
		double money = 0;
		for (String s : goodsmp.keySet()) {
			List<ShoppingCartModel> shopGoods = goodsmp.get(s);
			Iterator<ShoppingCartModel> iterator = shopGoods.iterator();
			while (iterator.hasNext()) {
				ShoppingCartModel shoppingcartmodel = iterator
						.next();
				money+=shoppingcartmodel.getPrice()*shoppingcartmodel.getNumber()+
						shoppingcartmodel.getGoodspostage();
			}
		}
		BigDecimal b=new BigDecimal(money);  
		double moneysum=b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue(); 
		ordermoney.setText("合计￥"+moneysum);	
		commit = (Button) view.findViewById(R.id.bt_order_commit);
		commit.setText("确定");
		commit.setOnClickListener(this);
		return view;
	}
	/**
	 * Inflates the shipping header, fills it from the account, and adds it plus a divider as the
	 * first rows of listview.
	 */
	private void initHeadView() {
		View view = View.inflate(this, R.layout.model8_order_head, null);
		username = (TextView) view.findViewById(R.id.tv_order_username);
		userphone=(TextView) view.findViewById(R.id.tv_order_userphone);
		useraddress=(TextView) view.findViewById(R.id.tv_order_address);
		updateUserInfo();
		listview.addView(view);
		// 添加占位符
		View divider = View.inflate(this, R.layout.divider_item, null);
		listview.addView(divider);
	}
	/**
	 * The bottom bar is built before the store loop but added last, so it appears at the bottom
	 * while ordermoney already exists when the item setText calls fire their watchers.
	 */
	private void initView() {
		initHeadView();
		View buttomview=initButtom();
		Iterator<String> itr=goodsmp.keySet().iterator();
		int index = 0;
		while (itr.hasNext()) {
			final String storename = itr.next();
			View view = View.inflate(getApplicationContext(),
					R.layout.order_listview, null);
			Holder holder = new Holder();
			holder.storename = (TextView) view
					.findViewById(R.id.tv_order_storename);
			holder.lv_item = (LinearLayout) view
					.findViewById(R.id.ln_order_shopcart);
			holder.count=(TextView) view
					.findViewById(R.id.tv_order_count);
			holder.money=(TextView) view
					.findViewById(R.id.tv_money_order_item);
			holder.posttag=(TextView) view.findViewById(R.id.tv_order_posttage);
			// This exact label text is later matched in the watcher to find this store's Holder,
			// so both places must use the same prefix.
			holder.storename.setText("店铺：" + storename);
			List<ShoppingCartModel> list = goodsmp.get(storename);
			int gcount = 0;
			double money=0;
			double postage=0;
			// Store count is the sum of quantities; postage is summed separately so it can decide
			// the free-shipping label, then added to the money.
			for (ShoppingCartModel m : list) {
				gcount+= m.getNumber();
				money+=m.getPrice()*m.getNumber();
				postage+=m.getGoodspostage();
			}
			money+=postage;
			BigDecimal b = new BigDecimal(money);
			double moneysum = b.setScale(2, BigDecimal.ROUND_HALF_UP)
					.doubleValue();
			holder.count.setText(gcount+"");
			holder.money.setText("￥"+moneysum);
			// Postage is shown unrounded here, while the store total is rounded to two decimals.
			if(postage==0){
				holder.posttag.setText("快递  免邮");
			}else{
				holder.posttag.setText("快递  ￥"+postage);
			}
			// Added before the item loop because setting each item's quantity below triggers the
			// watcher, which looks up this Holder.
			holderlist.add(holder);

			Iterator<ShoppingCartModel> it = list.iterator();
			int idx = 0;
			while (it.hasNext()) {
				final ShoppingCartModel model = it.next();
				View item = View.inflate(getApplicationContext(),
						R.layout.order_item, null);
				ItemHolder itemHolder = new ItemHolder();
				itemHolder.logo = (ImageView) item
						.findViewById(R.id.iv_icon_order_model8);
				itemHolder.goodsname = (TextView) item
						.findViewById(R.id.tv_title_order_model8);
				itemHolder.price = (TextView) item
						.findViewById(R.id.tv_price_order_model8);
				itemHolder.number = (EditText) item
						.findViewById(R.id.et_number_order_model8);
				itemHolder.addbt=(Button) item.findViewById(R.id.bt_addnum_order_model8);
				itemHolder.lessenbt=(Button) item.findViewById(R.id.bt_lessonnum_order_model8);
				
				itemHolder.number.setVisibility(View.VISIBLE);
				itemHolder.addbt.setVisibility(View.VISIBLE);
				itemHolder.lessenbt.setVisibility(View.VISIBLE);
				
				// The quantity field is carried in the button tag, so the listener edits the field
				// and the field's watcher updates the model.
				itemHolder.addbt.setTag(itemHolder.number);
				itemHolder.addbt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						EditText et=(EditText) v.getTag();
						int number=model.getNumber();
						number+=1;
						et.setText(number+"");
					}
				});
				itemHolder.lessenbt.setTag(itemHolder.number);
				// Decrement is based on the model's current quantity and never goes below 1; at
				// quantity 1 the field is rewritten as "1".
				itemHolder.lessenbt.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						EditText et=(EditText) v.getTag();
						int number=model.getNumber();
						number-=1;
						if(number<1){
							et.setText("1");
						}else{
							et.setText(number+"");
						}
					}
				});
				
				itemHolder.number.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}

					@Override
					public void afterTextChanged(Editable s) {
						 if (s.length() == 0) {
							 return;
						 }
						 model.setNumber(Integer.parseInt(s.toString()));
						 double money=0;
						 for (String ss : goodsmp.keySet()) {
								List<ShoppingCartModel> shopGoods = goodsmp.get(ss);
								Iterator<ShoppingCartModel> iterator = shopGoods.iterator();
								while (iterator.hasNext()) {
									ShoppingCartModel shoppingcartmodel = iterator
											.next();
									money+=shoppingcartmodel.getPrice()*shoppingcartmodel.getNumber()+
											shoppingcartmodel.getGoodspostage();
								}
							}
						 BigDecimal b=new BigDecimal(money);  
						 double moneysum=b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue(); 
						 ordermoney.setText("合计￥"+moneysum);
						 for(Holder h:holderlist){
							if(h.storename.getText().toString().equals("店铺：" + storename)){
								 List<ShoppingCartModel> slist = goodsmp.get(storename);
								 int gcount = 0;
								 double gmoney=0;
									for (ShoppingCartModel m : slist) {
										gcount+= m.getNumber();
										double price=m.getPrice();
										// Unlike initView, this store total adds postage per item
										// inside the loop; the sum is the same. The postage label
										// is not refreshed here.
										gmoney+=price*m.getNumber()+m.getGoodspostage();
									}
									
								 BigDecimal bd=new BigDecimal(gmoney);  
								 double gms=bd.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue(); 
								 h.count.setText(gcount+"");
								 h.money.setText("￥"+gms);
							} 
						 }
					}
				});
				
				Globals.imageLoader.build(getApplicationContext())
						.setUseCache(true).setLoadImageUrl(model.getGoodslogo())
						.setDefaultDrawable(R.drawable.default_list_item_image)
						.setEmptySetDrawable(R.drawable.default_list_item_image)
						.displayImage(itemHolder.logo);
				itemHolder.goodsname.setText(model.getGoodsname());
				itemHolder.price.setText("￥"+model.getPrice());
				// Runs after the watcher is attached, so it fires afterTextChanged once per item
				// during setup with the unchanged quantity.
				itemHolder.number.setText(model.getNumber() + "");
				// 添加内容
				if (idx == goodsmp.get(storename).size() - 1) {
					holder.lv_item.addView(item);
				} else {
					View itemline = View.inflate(getApplicationContext(),
							R.layout.divider_item_small, null);
					holder.lv_item.addView(item);
					holder.lv_item.addView(itemline);
				}
				idx++;
			}
			// 添加占位符
			if (index == goodsmp.size() - 1) {
				listview.addView(view);
			} else {
				View divider = View.inflate(getApplicationContext(),
						R.layout.divider_item, null);
				listview.addView(view);
				listview.addView(divider);
			}
			index++;
		}
		listview.addView(buttomview);
	}
	
	private class Holder {
		TextView storename;
		LinearLayout lv_item;
		TextView count,money,posttag;
	}

	private class ItemHolder {
		ImageView logo;
		TextView goodsname, price;
		EditText number;
		Button addbt,lessenbt;
	}


	/**
	 * Handles the create-order reply. Status 0 deletes the ordered goods from the local cart by
	 * goods id, recomputes the unrounded grand total, and opens NewPayOrderActivity with that
	 * total and the first returned order number. Any other status shows the server message. The
	 * progress dialog is dismissed on both outcomes and on network failure.
	 */
	private HttpJsonHandler mHttpJsonHandler=new HttpJsonHandler() {

		@SuppressWarnings("unchecked")
		@Override
		public Object onSuccess(JSONObject response) throws JSONException {
			Gson gson=new Gson();
			NewOrder neworders=gson.fromJson(response.toString(), NewOrder.class);
			if (neworders.getStatus()==0) {
				List<NewOrderInfo> orderlist=neworders.getData();
				ShoppingCartDao dao=new ShoppingCartDao(NewOrderActivity.this);
				List<String> glist = new ArrayList<String>();
				double moneysum=0;
				for (String s : goodsmp.keySet()) {
					List<ShoppingCartModel> shopGoods = goodsmp.get(s);
					Iterator<ShoppingCartModel> iterator = shopGoods.iterator();
					while (iterator.hasNext()) {
						ShoppingCartModel shoppingcartmodel = iterator
								.next();
						glist.add(shoppingcartmodel.getGoodsid() + "");
						moneysum+=shoppingcartmodel.getPrice()*shoppingcartmodel.getNumber()+
								shoppingcartmodel.getGoodspostage();
					}
				}
					dao.deleteGoods(glist);
					Bundle bundle=new Bundle();
				    bundle.putDouble(MONERYSUM, moneysum);
				    bundle.putString(ORDERNUM, orderlist.get(0).getOrder_num());				  
					ActivitySceneManager.sceneTo(getAppModelHelper(), NewPayOrderActivity.class,
							ActivitySceneManager.PopDirection.LEFT_TO_RIGHT,bundle,false);	
			} else {
				getAppModelHelper().showHandlerToast(
						response.getString("message"), Toast.LENGTH_LONG);
			}
			FastDialogBuilder.dismissProgressDialog();

			return null;
		}

		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType networkErrorType) {
			FastDialogBuilder.dismissProgressDialog();
			getAppModelHelper().showHandlerToast(networkErrorType.obtain(),
					Toast.LENGTH_LONG);
		}

		@Override
		public void onUpdateExecute(Object dbOrJson) {
		}
	};

	public static final String KEY_GOODS="goods_info";
	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewToContainer(R.layout.shoppingcart_model8);
		registerBackButton();
		getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
		setTopBarTitle(R.string.commit_order, Color.WHITE, 22);
		getAppModelTopBar().getBackButton().setBackgroundResource(
				R.drawable.selector_top_bar_back2);
		
		// Must be set before initView, which reads it; listview must also be found first because
		// initHeadView adds to it.
		goodsmp=(HashMap<String, List<ShoppingCartModel>>) this.getIntent().getSerializableExtra(KEY_GOODS);
		listview=(LinearLayout) findViewById(R.id.ll_shopcart_model8);
		initView();
	}
	/**
	 * Also fills accountModel, which the confirm button needs for user_id; when not logged in the
	 * header fields keep their layout defaults.
	 */
	public void updateUserInfo(){
		if(CommonUtils.isLogin()){
			accountModel=Globals.preferenceUtils.getAppAccount();
			username.setText("收货人："+accountModel.getUser_shippingName());
			userphone.setText(accountModel.getUser_shippingPhone());
			useraddress.setText("收货地址："+accountModel.getUser_shippingAddress());
		}
	}
}
