/*
 * Shows the locally stored shopping cart grouped by store, with a check box per store and per
 * item, quantity editors and a bottom bar holding select-all, the selected total and one commit
 * button. onCreateView reads the cart from ShoppingCartDao into mp, builds the bottom bar, then
 * builds the list. The holder lists mirror the widgets so the listeners can recompute check states
 * and totals. The top-bar button toggles editing; in that mode the commit button deletes checked
 * goods after confirmation, otherwise it sends them to the order screen or to login.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.shoppingcart;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.LoginActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order.NewOrderActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.db.dao.ShoppingCartDao;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ViewAdapterManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.ShoppingCartModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.SerailizableMap;
import com.priritra.view.utils.FastDialogBuilder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment implements OnClickListener {

	/**
	 * Empty-cart view, used as the whole content when the cart starts empty, or swapped into
	 * rootView once a deletion empties it.
	 */
	private View nullitem;
	private LinearLayout ll_shopcart;
	private CheckBox cb_seletall;
	private ShoppingCartDao dao;
	private TextView commitmoney;
	private TextView freight;
	private Button commit;
	/**
	 * One Holder per store block, in mp's key order; cleared and refilled by each initView call.
	 */
	private List<Holder> holderlist = new ArrayList<Holder>();
	/**
	 * Store name to that store's item holders; it has the same keys as mp, which the listeners
	 * rely on when they look up mpholder by a key taken from mp or from the dao.
	 */
	private Map<String, List<ItemHolder>> mpholder = new HashMap<String, List<ItemHolder>>();
	private RelativeLayout rootView;
	/**
	 * When false (checkout mode) every box starts checked; when true (delete mode) every box
	 * starts unchecked.
	 */
	private boolean editing = false; // 是否是删除期
	/**
	 * Cart rows grouped by store name, read from dao in onCreateView and read again after a
	 * deletion.
	 */
	private Map<String, List<ShoppingCartModel>> mp;

	// 初始化
	private void initView(LinearLayout ll_shopcart) {

		// Clearing the views and both holder collections first lets initView rebuild after a
		// deletion without leaving stale rows behind.
		ll_shopcart.removeAllViews();
		holderlist.clear();
		mpholder.clear();

		int index = 0;
		for (final String storename : mp.keySet()) {

			final View storeitem = View.inflate(getActivity(),
					R.layout.shoppingcart_listivew_item, null);

			final Holder holder = new Holder();

			holder.cb_selet = (CheckBox) storeitem
					.findViewById(R.id.cb_shops_shoppingcart_model8);
			holder.tv_storename = (TextView) storeitem
					.findViewById(R.id.tv_shop_name_shoppingcart);
			holder.ln_item = (LinearLayout) storeitem
					.findViewById(R.id.ln_item_shopcart);
			holder.tv_count = (TextView) storeitem
					.findViewById(R.id.tv_count_shoppingcart_item);
			holder.tv_money = (TextView) storeitem
					.findViewById(R.id.tv_money_shoppingcart_item);

			// Final copy so the item check listeners below can update this store's box.
			final CheckBox cb_stor = holder.cb_selet;

			holder.cb_selet.setChecked(!editing);

			// A click listener, not a check listener, so programmatic setChecked calls on the
			// store box do not cascade; each item box it sets fires its own listener, which
			// recomputes the store, select-all and total states.
			holder.cb_selet.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					boolean isChecked_stor = ((CheckBox) v).isChecked();

					for (ItemHolder itemHolder : mpholder.get(storename)) {

						itemHolder.cb_item.setChecked(isChecked_stor);

					}

				}
			});
			holder.tv_storename.setText(storename);

			// Store header totals count all items whether checked or not, e.g. 2 at 12.5 and 1 at
			// 3 give count 3 and money 28.0.
			int count = 0;
			double money = 0;
			for (ShoppingCartModel itemModel : mp.get(storename)) {
				count = count + itemModel.getNumber();
				money = money + itemModel.getPrice() * itemModel.getNumber();

			}
			holder.tv_count.setText(count + "");

			// Rounds half-up to two places, then back to double, so 28.00 prints as "￥28.0".
			BigDecimal bigDecimal = new BigDecimal(money);
			double setScale = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
					.doubleValue();

			holder.tv_money.setText("￥" + setScale);

			// Added before its items are built, so the item listeners' loop over holderlist
			// already includes this store.
			holderlist.add(holder);

			List<ShoppingCartModel> mplist = mp.get(storename);

			holder.ln_item.removeAllViews();

			List<ItemHolder> itemholdelist = new ArrayList<ShoppingCartFragment.ItemHolder>();

			mpholder.put(storename, itemholdelist);

			int index_item = 0;
			for (ShoppingCartModel cartmodel : mplist) {

				final View itemView = View.inflate(getActivity(),
						R.layout.shoppingcart_model_item, null);

				final ItemHolder itemHolder = new ItemHolder();

				itemholdelist.add(itemHolder);

				itemHolder.cb_item = (CheckBox) itemView
						.findViewById(R.id.cb_shoppingcart_model8);
				itemHolder.iv_item = (ImageView) itemView
						.findViewById(R.id.iv_icon_shoppingcart_model8);
				itemHolder.tv_goodsname = (TextView) itemView
						.findViewById(R.id.tv_title_shoppingcart_model8);
				itemHolder.tv_offerPrice = (TextView) itemView
						.findViewById(R.id.tv_price_shoppingcart_model8);
				itemHolder.tv_pirce = (TextView) itemView
						.findViewById(R.id.tv_oldprice_shoppingcart_model8);
				itemHolder.tv_pirce.getPaint().setFlags(
						itemHolder.tv_pirce.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				itemHolder.number = (EditText) itemView
						.findViewById(R.id.tv_counter_shoppingcart_model8);

				itemHolder.addnum = (Button) itemView
						.findViewById(R.id.bt_addnum_shoppingcart_model8);
				itemHolder.lessennum = (Button) itemView
						.findViewById(R.id.bt_lessonnum_shoppingcart_model8);
				itemHolder.goodsid = cartmodel.getGoodsid();

				final int goodsid = cartmodel.getGoodsid();

				// Each quantity button carries its own EditText as its tag, and the listener reads
				// the field through that tag.
				itemHolder.addnum.setTag(itemHolder.number);
				itemHolder.addnum.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						EditText text = (EditText) v.getTag();
						String number = text.getText().toString();
						// An empty or non-numeric field counts as 0, so pressing plus turns it
						// into 1.
						int parseInt = numberOf(number);
						parseInt++;
						text.setText(parseInt + "");
					}
				});

				itemHolder.lessennum.setTag(itemHolder.number);
				itemHolder.lessennum.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						EditText text = (EditText) v.getTag();
						String number = text.getText().toString();

						// The minus button never goes below 1: "5" becomes "4", and "1" or an
						// empty field (0 minus 1 is -1) becomes "1".
						int parseInt = numberOf(number);

						parseInt--;

						if (parseInt < 1) {
							text.setText("1");
						} else {
							text.setText(parseInt + "");
						}

					}
				});
				Globals.imageLoader.build(getActivity()).setUseCache(true)
						.setLoadImageUrl(cartmodel.getGoodslogo())
						.setDefaultDrawable(R.drawable.default_list_item_image)
						.setEmptySetDrawable(R.drawable.default_list_item_image)
						.displayImage(itemHolder.iv_item);
				itemHolder.tv_goodsname.setText(cartmodel.getGoodsname());
				itemHolder.tv_offerPrice.setText("￥" + cartmodel.getPrice());
				itemHolder.tv_pirce.setText("￥" + cartmodel.getOldprice());
				// Set before the watcher is attached, so filling in the starting quantity does not
				// write back to the dao.
				itemHolder.number.setText(cartmodel.getNumber() + "");

				itemHolder.number.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					// Every text change, typed or set by the plus and minus buttons, is written to
					// the dao at once and the totals are recomputed.
					@Override
					public void afterTextChanged(Editable number) {
						int parseInt;
						try {
							parseInt = Integer.parseInt(number.toString());
						} catch (NumberFormatException e) {
							// Text that does not parse, e.g. a field the user has just cleared, is
							// neither saved nor totalled until it does.
							return; // 数量还没填好
						}
						dao.updataNumber(goodsid, parseInt);

						// Rereads the whole cart so the grand total uses the stored quantities; a
						// row counts only when an item holder under the same store has its goodsid
						// and is checked.
						Map<String, List<ShoppingCartModel>> findAll = dao
								.findAll();

						double money = 0;
						for (String key : findAll.keySet()) {

							for (ShoppingCartModel model : findAll.get(key)) {
								// 只算勾选的商品
								for (ItemHolder item : mpholder.get(key)) {
									if (item.goodsid == model.getGoodsid()
											&& item.cb_item.isChecked()) {
										money = money + model.getNumber()
												* model.getPrice();
									}
								}
							}

						}
						BigDecimal bigDecimal2 = new BigDecimal(money);
						double setScale = bigDecimal2.setScale(2,
								BigDecimal.ROUND_HALF_UP).doubleValue();
						commitmoney.setText("合计:￥" + setScale);
						//刷新价格
						for (Holder holder2 : holderlist) {

							// The store block is found by its displayed name; its count and price
							// are recomputed from every stored item of that store, checked or not.
							if (holder2.tv_storename.getText().toString().equals(storename)) {
								int totalcount = 0;
								double totalprice = 0;
								for (ShoppingCartModel cartModel : findAll
										.get(storename)) {
									totalcount += cartModel.getNumber();
									totalprice += cartModel.getPrice()
											* cartModel.getNumber();
								}
								
								BigDecimal bigDecimal3 = new BigDecimal(totalprice);
								double setScale2 = bigDecimal3.setScale(2,
										BigDecimal.ROUND_HALF_UP).doubleValue();

								holder2.tv_count.setText(totalcount + "");
								holder2.tv_money.setText("￥" + setScale2);

							}

						}

					}

				});

				// 绑定条目check事件
				itemHolder.cb_item
						.setOnCheckedChangeListener(new OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(CompoundButton buttonView,
									boolean isChecked) {

								// On check, the store box is set, then cleared again if any item
								// in the store is still unchecked; select-all ends checked only if
								// every store box is checked.
								if (isChecked) {
									cb_stor.setChecked(isChecked);

									for (ItemHolder holderss : mpholder
											.get(storename)) {

										if (!holderss.cb_item.isChecked()) {
											cb_stor.setChecked(false);
											break;
										}
										cb_stor.setClickable(isChecked);

									}
									for (Holder holder : holderlist) {
										if (holder.cb_selet.isChecked()) {
											cb_seletall.setChecked(isChecked);
										} else {
											cb_seletall.setChecked(false);
											System.out.println("continue");
											break;
										}
									}
								} else {

									// Unchecking any item always clears both its store box and
									// select-all.
									cb_seletall.setChecked(isChecked);
									cb_stor.setChecked(isChecked);

								}
								// Unlike the text watcher, this total is read from the widgets
								// themselves: the price text minus its leading "￥" times the
								// quantity field, so "￥12.5" with "3" adds 37.5 and a blank
								// quantity adds 0.
								double totalMoney = 0;
								for (String key : mpholder.keySet()) {

									List<ItemHolder> list = mpholder.get(key);
									for (ItemHolder itemHolder : list) {

										if (itemHolder.cb_item.isChecked()) {

											String priceString = itemHolder.tv_offerPrice
													.getText().toString();

											priceString = priceString
													.substring(1);
											String numString = itemHolder.number
													.getText().toString();
											int numint = numberOf(numString);
											double price = Double
													.parseDouble(priceString);
											totalMoney = totalMoney + price
													* numint;

										}

									}

								}
								BigDecimal bigDecimal4 = new BigDecimal(totalMoney);
										
								double setScale3 = bigDecimal4.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
								commitmoney.setText("合计:￥" + setScale3);
							}
						});
				// Set after the listener is attached so the change fires it; that listener uses
				// cb_seletall and commitmoney, which initButtom has to set up first.
				itemHolder.cb_item.setChecked(!editing);
				
				// Every item except the store's last one is followed by a small divider.
				if (index_item == mp.get(storename).size() - 1) {
					RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					param.topMargin = 2;
					holder.ln_item.addView(itemView, param);
				} else {

					RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT);
					params.topMargin = 2;
					holder.ln_item.addView(itemView, params);
					View divieding_line = View.inflate(getActivityContext(),
							R.layout.divider_item_small, null);
					holder.ln_item.addView(divieding_line);

				}

				index_item++;
			}
			// Likewise, every store block except the last is followed by a full divider.
			if (index == mp.size() - 1) {
				ll_shopcart.addView(storeitem);
			} else {

				View dividing_line = View.inflate(getActivityContext(),
						R.layout.divider_item, null);
				ll_shopcart.addView(storeitem);
				ll_shopcart.addView(dividing_line);
			}

			index++;
		}
		int valuecount = 0;
		for (String key : mp.keySet()) {
			valuecount = valuecount + mp.get(key).size();
		}
		// When more than two goods are listed, another copy of the bottom-bar layout is appended
		// to the end of the list; none of its widgets are looked up or wired.
		if (valuecount > 2) {
			View buttom = View.inflate(getActivityContext(),
					R.layout.shopping_cart_buttom2, null);
			ll_shopcart.addView(buttom);
		}

	}

	// 底部初始化
	private View initButtom(View contentView) {
		// The starting total covers every item, matching select-all, which starts checked below.
		double totalmoney = 0;
		for (String key : mp.keySet()) {
			for (ShoppingCartModel cartModel : mp.get(key)) {
				totalmoney = totalmoney
						+ (cartModel.getNumber() * cartModel.getPrice());
			}
		}

		View buttom = View.inflate(getActivityContext(),
				R.layout.shopping_cart_buttom2, null);
		cb_seletall = (CheckBox) buttom
				.findViewById(R.id.cb_allselect_shopcart);
		commitmoney = (TextView) buttom.findViewById(R.id.tv_commit_money);
		freight = (TextView) buttom.findViewById(R.id.tv_freightdesc);
		commit = (Button) buttom.findViewById(R.id.bt_commit_shopcart);
		commit.setText("结算");

		BigDecimal bigDecimal = new BigDecimal(totalmoney);
		double newnumber = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)
				.doubleValue();

		commitmoney.setText("合计:￥" + newnumber);
		freight.setText("不含运费");
		// Both the select-all box and the commit button are handled by this fragment's onClick,
		// switched on view id.
		cb_seletall.setOnClickListener(this);
		cb_seletall.setChecked(true);
		commit.setOnClickListener(this);

		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Pins the bar to the bottom of the RelativeLayout root passed in as contentView.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		((RelativeLayout) contentView).addView(buttom, params);
		return buttom;
	}

	// 数量框里的数, 空或不是数时为0
	private static int numberOf(String number) {
		try {
			return Integer.parseInt(number);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// 店铺条目的控件
	private class Holder {
		public CheckBox cb_selet;
		public TextView tv_storename;
		public LinearLayout ln_item;
		public TextView tv_count;
		public TextView tv_money;

	}

	/**
	 * Widgets of one goods row, plus the goodsid used to match dao rows and to collect the
	 * selection.
	 */
	private class ItemHolder {
		public int goodsid;
		public Button lessennum;
		public Button addnum;
		public CheckBox cb_item;
		public ImageView iv_item;
		public TextView tv_goodsname;
		public TextView tv_offerPrice;
		public TextView tv_pirce;
		public EditText number;

	}

	// 按钮状态转换
	private void updateButtons() {
		// Editing hides the total and freight note and relabels commit as delete; otherwise commit
		// reads as checkout.
		if (!editing) {
			commitmoney.setVisibility(View.VISIBLE);
			freight.setVisibility(View.VISIBLE);
			commit.setText("结算");

		} else {
			commitmoney.setVisibility(View.INVISIBLE);
			freight.setVisibility(View.INVISIBLE);
			commit.setText("删除商品");

		}

	}

	// 通过checck选择要删除的goodsID
	private void seletGoodsID(List<String> list) {

		// Appends, as strings, the goodsid of every checked item in all stores to the caller's
		// list without clearing it first; the order follows HashMap iteration.
		for (String key : mpholder.keySet()) {
			for (ItemHolder holderitem : mpholder.get(key)) {
				if (holderitem.cb_item.isChecked()) {
					list.add(holderitem.goodsid + "");
				}

			}

		}

	}

	// 初始化编辑按钮
	public void initBuyButton() {
		// Reuses the top bar's buy button as the edit toggle; its clicks arrive in onClick under
		// R.id.buyButton.
		Button buyButton = getActivityContext().getAppModelTopBar()
				.getBuyButton();
		buyButton.setVisibility(View.VISIBLE);
		buyButton.setBackgroundResource(R.drawable.compile);
		buyButton.setText("编辑");

		getActivityContext().registerBuyButton();
		getActivityContext().unregisterSearchButton();
		getActivityContext().unregisterNearbyButton();

		LinearLayout.LayoutParams getParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// The 12 and 5 margins are converted through DeviceDimensManager.toPixel before use.
		getParams.topMargin = (int) (DeviceDimensManager
				.newInstance(getActivity()).toPixel(12));
		getParams.rightMargin = (int) (DeviceDimensManager
				.newInstance(getActivity()).toPixel(5));
		getActivityContext().getAppModelTopBar().getBuyButton()
				.setLayoutParams(getParams);
		ViewAdapterManager
				.newInstance(getActivityContext())
				.adapteToDensityDpi(
						getActivityContext().getAppModelTopBar().getBuyButton(),
						R.dimen.model8_goods_buy_width,
						R.dimen.model8_goods_buy_height);
		buyButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buyButton:
			// Toggling only works on a non-empty cart; with an empty cart onCreateView never sets
			// cb_seletall or the holders. Entering editing unchecks every box so nothing is marked
			// for deletion by default, and leaving it checks them all again.
			if (mp.size() != 0) {
				editing = !editing;
				cb_seletall.setChecked(!editing);
				for (Holder holder : holderlist) {
					holder.cb_selet.setChecked(!editing);
				}
				for (String key : mpholder.keySet()) {
					for (ItemHolder itemholder : mpholder.get(key)) {
						itemholder.cb_item.setChecked(!editing);
					}
				}
				updateButtons();
			}
			break;
		case R.id.cb_allselect_shopcart:
			// The click has already flipped select-all; that new state is pushed to every store
			// box and item box, whose item listeners then update the total.
			boolean isCheked = cb_seletall.isChecked();

			for (Holder holder : holderlist) {
				holder.cb_selet.setChecked(isCheked);
			}
			for (String key : mpholder.keySet()) {
				for (ItemHolder itemholder : mpholder.get(key)) {
					itemholder.cb_item.setChecked(isCheked);
				}
			}
			break;
		case R.id.bt_commit_shopcart:
			if (editing) {

				// Deletion runs only after the user confirms; cancelling just closes the dialog.
				FastDialogBuilder
						.showPromptDialog(getActivityContext(),
								R.string.check_sure_delete_shop,
								R.string.dialog_sure, R.string.dialog_cancle,
								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										ArrayList<String> list = new ArrayList<String>();
										seletGoodsID(list);
										// Only when the dao reports success is the cart reloaded
										// and the list rebuilt; if nothing remains, the root's
										// children, the bottom bar included, are replaced by the
										// centred empty view.
										if (dao.deleteGoods(list)) {
											mp = dao.findAll();
											initView(ll_shopcart);
											if (mp.size() == 0) {
												LayoutParams params = new LayoutParams(
														LayoutParams.WRAP_CONTENT,
														LayoutParams.WRAP_CONTENT);
												rootView.removeAllViews();
												params.addRule(
														RelativeLayout.CENTER_IN_PARENT,
														RelativeLayout.TRUE);
												rootView.addView(nullitem,
														params);
											}
										}
										dialog.dismiss();
									}
								},

								new android.content.DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}

								});
			} else {
				// 判断是否登录
				if (CommonUtils.isLogin()) {

					ArrayList<String> goodsid = new ArrayList<String>();

					seletGoodsID(goodsid);

					// The checked goods are fetched again from the dao, grouped, and passed to the
					// order screen under the "goods_info" key.
					SerailizableMap<String, List<ShoppingCartModel>> map = dao
							.findForGoodsID(goodsid);

					ActivitySceneManager.sceneTo(getActivityContext()
							.getAppModelHelper(), NewOrderActivity.class,
							ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
							getActivityContext().getAppModelHelper()
									.obtainSerializableBundle("goods_info", map),
							false);
				} else {

					ActivitySceneManager.sceneTo(
							getActivityContext().getAppModelHelper(),
							LoginActivity.class,
							ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
							null, null, false);
				}
			}
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivityContext().setTopBarTitle("购物车",Color.WHITE,20);
		nullitem = View.inflate(getActivityContext(), R.layout.shopcart_null,
				null);
		initBuyButton();
		// The dao must exist before findAll; an empty cart returns nullitem directly and leaves
		// rootView, ll_shopcart and the bottom-bar fields unset.
		dao = new ShoppingCartDao(getActivity());
		mp = dao.findAll();
		View contentView;
		if (mp.size() == 0) {

			contentView = nullitem;

		} else {
			contentView = View.inflate(getActivity(),
					R.layout.shoppingcart_model8, null);

			rootView = (RelativeLayout) contentView;

			ll_shopcart = (LinearLayout) contentView
					.findViewById(R.id.ll_shopcart_model8);
			// The bottom bar must be built before initView, whose setChecked calls fire item
			// listeners that write to cb_seletall and commitmoney.
			initButtom(contentView);

			initView(ll_shopcart);

		}

		return contentView;
	}

	@Override
	public void onLoadFragmentChildren(View contentView, LayoutInflater inflater,
			Object data) {

	}

	@Override
	public Object onLoadData() {
		// No data is supplied here; the cart is read synchronously from the dao in onCreateView.
		return null;
	}

}
