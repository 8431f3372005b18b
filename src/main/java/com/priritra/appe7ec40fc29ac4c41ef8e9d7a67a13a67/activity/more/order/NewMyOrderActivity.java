/*
 * Shows the signed-in user's orders in a pull-to-refresh list, loaded page by page from the
 * server. loadorderlist asks for page mPage, and orderListHandler parses the reply with Gson, puts
 * order ids in descending numeric order and groups each order's goods by shop name into ordermap,
 * which the adapter reads row by row. Pull-down resets mPage to 1 so the next successful reply
 * replaces the list, while pull-up asks for the next page and merges it in. Unpaid rows get a
 * delete button, answered by deleteorderHandler, and a pay button that opens the payment screen
 * with a Bundle.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.order;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewMyOrder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewOrderInfo;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AppModelHttpClient;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.SimpleJsonHttpResponseHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.Sortutils;
import com.priritra.view.GoodsDetailView;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NewMyOrderActivity extends BaseContentActivity implements PullToRefreshBase.OnRefreshListener2<ListView>, AdapterView.OnItemClickListener {
    private PullToRefreshListView mListView;

    /**
     * Page number sent with each list request; it rises by one only after a reply with status 0
     * and at least one order, and pull-down sets it back to 1.
     */
    protected int mPage = 1;

    private OrderListAdapter mAdapter = new OrderListAdapter();
    /**
     * Order id to (shop name to that shop's goods); LinkedHashMap keeps insertion order, which the
     * adapter uses as row order, so each page's ids sit after earlier pages' ids, descending
     * within a page.
     */
    private Map<String, Map<String, List<NewOrderInfo>>> ordermap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewToContainer(R.layout.activity_my_order);
        registerBackButton();
        setTopBarTitle(R.string.my_order, Color.WHITE, 22);
        getAppModelTopBar().setBackgroundResource(R.drawable.top_bar_background_2);
        ordermap=new LinkedHashMap<>();
        FastDialogBuilder.showProgressDialog(this, R.string.list_refresh_pull_down_dialog);
        loadorderlist();
        mListView = (PullToRefreshListView) getExtraView().findViewById(R.id.refreshList);
        mListView.setRefreshing();
        mListView.setShowDividers(30);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which fetches the next
        // page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
    }
    /**
     * Sends the user id as a decimal string plus the current mPage; it does not change mPage
     * itself, since that is left to the reply handler.
     */
    private void loadorderlist(){
        AppModelHttpClient.getOrderListNew(""+ Globals.preferenceUtils.getAppAccount().getUser_id(),mPage,orderListHandler);
    }
    /**
     * Shared by every delete button; on status 0 it reads the "data" field as the deleted order
     * id, drops that entry from ordermap, and then requests the page currently held in mPage.
     */
    private AsyncHttpResponseHandler deleteorderHandler=new SimpleJsonHttpResponseHandler(){
        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            FastDialogBuilder.dismissProgressDialog();
            getAppModelHelper().showShortToast(R.string.request_my_order_fail);
        }

        @Override
        public void onFinish() {
            // Ends the refresh indicator started by setRefreshing or by a pull.
            mListView.onRefreshComplete();
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            FastDialogBuilder.dismissProgressDialog();
            // org.json optInt returns 0 when "status" is missing, so a reply without that field
            // counts as success here.
            int status=jsonObject.optInt("status");
            String orderid=jsonObject.optString("data");
            if(status==0){
                ordermap.remove(orderid);
                mAdapter.notifyDataSetChanged();
                loadorderlist();
                getAppModelHelper().showLongToast("删除成功");
            }else{
                getAppModelHelper().showLongToast(jsonObject.optString("message"));
            }
        }
    };

    private AsyncHttpResponseHandler orderListHandler=new SimpleJsonHttpResponseHandler(){
        @Override
        public void onFailure(Throwable throwable, String errorResponse) {
            super.onFailure(throwable, errorResponse);
            FastDialogBuilder.dismissProgressDialog();
            getAppModelHelper().showShortToast(R.string.request_my_order_fail);
        }

        @Override
        public void onFinish() {
            mListView.onRefreshComplete();
        }

        @Override
        public void onSuccess(JSONObject jsonObject) {
            FastDialogBuilder.dismissProgressDialog();
            Gson gson=new Gson();
            // Maps the whole reply onto NewMyOrder; getData is keyed by order id strings, each
            // holding that order's goods.
            NewMyOrder ordermodel=gson.fromJson(jsonObject.toString(),NewMyOrder.class);
            Map<String,List<NewOrderInfo>> data=ordermodel.getData();
            // A reply without data leaves the list, mPage and the progress state untouched and
            // shows no message.
            if(data==null){
                return;
            }
            // Keys become longs so that ids sort by number rather than as text, for example 9
            // before 10 instead of "10" before "9"; a non-numeric key makes Long.parseLong throw
            // NumberFormatException.
            Object[] orderIdKeys=data.keySet().toArray();
            long[] orderIds=new long[orderIdKeys.length];
            for(int i=0;i<orderIdKeys.length;i++){
                orderIds[i]=Long.parseLong((String)orderIdKeys[i]);
            }
            // An empty page clears the list only when it is page 1, meaning the user has no
            // orders; on later pages nothing changes and mPage stays put, so the next pull-up asks
            // for the same page again.
            if(orderIds.length==0){
                if(mPage==1){
                    ordermap.clear();
                    mAdapter.notifyDataSetChanged();
                }
                return;
            }
           long[] sortedOrderIds= Sortutils.QuickSort(orderIds);
            // walk the sorted ids from the end so the largest order id comes first
            Map<String,List<NewOrderInfo>> sortedData=new LinkedHashMap<>();
            for(int i=sortedOrderIds.length;i>0;i--){
                // The key is rebuilt from the long, so the lookup only finds the original entry
                // when the server wrote the key exactly as Long prints it, for example "42" but
                // not "042".
                String order_id=sortedOrderIds[i-1]+"";
                sortedData.put(order_id,data.get(order_id));
            }
            // The server status is checked only after parsing and sorting; a nonzero status shows
            // the server message and leaves ordermap and mPage unchanged.
            if (ordermodel.getStatus()== 0){
                // Clearing only on page 1 makes pull-down replace the list and pull-up append to
                // it.
                if(mPage==1){
                    ordermap.clear();
                }
                mPage++;
                // group the goods of each order by shop name
                for(String orderid:sortedData.keySet()){
                    // New order: goods are split into shop groups in the order each shop first
                    // appears, for example A(shop X), B(shop Y), C(shop X) gives {X:[A,C], Y:[B]}.
                    if(ordermap.get(orderid)==null){
                        Map<String, List<NewOrderInfo>> orderData=new LinkedHashMap<>();
                        List<NewOrderInfo> orderinfolist=sortedData.get(orderid);
                        for(NewOrderInfo orderinfo:orderinfolist){
                            String shopname=orderinfo.getShop_name();
                            if(orderData.get(shopname)==null){
                                List<NewOrderInfo> goodslistnew=new ArrayList<>();
                                goodslistnew.add(orderinfo);
                                orderData.put(shopname,goodslistnew);
                            }else{
                                List<NewOrderInfo> goodslistnew=orderData.get(shopname);
                                goodslistnew.add(orderinfo);
                            }
                        }
                        ordermap.put(orderid,orderData);
                    }else{
                        // An order id already in ordermap gets this page's goods added onto its
                        // existing shop groups rather than replacing them.
                        Map<String, List<NewOrderInfo>> orderData=ordermap.get(orderid);
                        List<NewOrderInfo> orderinfolist=sortedData.get(orderid);
                        for(NewOrderInfo orderinfo:orderinfolist){
                            String shopname=orderinfo.getShop_name();
                            if(orderData.get(shopname)==null){
                                List<NewOrderInfo> goodslistnew=new ArrayList<>();
                                goodslistnew.add(orderinfo);
                                orderData.put(shopname,goodslistnew);
                            }else{
                                List<NewOrderInfo> goodslistnew=orderData.get(shopname);
                                goodslistnew.add(orderinfo);
                            }
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                getAppModelHelper().showLongToast(jsonObject.optString("message"));
            }
        }
    };
    /**
     * Row taps do nothing; order actions are on the row's buttons.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        mPage=1;
        loadorderlist();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // mPage already points one past the last page that loaded, so this asks for the next one.
        loadorderlist();
    }
    /**
     * One row per entry of ordermap; rows are found by position in ordermap's key order, not
     * through getItem or getItemId.
     */
    private class OrderListAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return ordermap.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder=null;
            if(convertView==null){
                convertView = View.inflate(NewMyOrderActivity.this,R.layout.model_new_myorderlist,null);
                holder=new Holder();
                holder.tv_ordernum=(TextView) convertView.findViewById(R.id.tv_order_num);
                holder.tv_orderstatus=(TextView)convertView.findViewById(R.id.tv_order_status);
                holder.content=(GoodsDetailView) convertView.findViewById(R.id.orderlist_content);
                holder.tv_ordermoney=(TextView)convertView.findViewById(R.id.tv_order_money_pay);
                holder.bt_cancelorder=(Button) convertView.findViewById(R.id.bt_cancel_order);
                holder.bt_payorder=(Button)convertView.findViewById(R.id.bt_pay_order);
                convertView.setTag(holder);
            }else{
                holder=(Holder)convertView.getTag();
            }
            // Position n maps to the n-th key in ordermap's insertion order, which matches the
            // order the rows were added.
            String orderid=(String)ordermap.keySet().toArray()[position];
            Map<String,List<NewOrderInfo>> mapdata=ordermap.get(orderid);
            // The label stays "未知" only when the order has no shop groups; otherwise the first
            // item of the last shop group decides it, with 0 giving the paid label and any other
            // value the awaiting-payment label.
            String status="未知";
            double ordersum=0;
            for(String groupkey:mapdata.keySet()){
                List<NewOrderInfo> grouplist=mapdata.get(groupkey);
                int orderstatus=grouplist.get(0).getOrder_status();
                if (orderstatus==0){
                    status="已支付";
                }else{
                    status="等待付款";
                }
                for (NewOrderInfo orderinfo:grouplist){
                    // The total adds getGoods_priceSum over every good of every shop, for example
                    // shop sums of 12.5 and 7.5 give 20.0.
                    ordersum+=orderinfo.getGoods_priceSum();
                }
            }
            holder.tv_ordernum.setText("订单编号："+orderid);
            holder.tv_orderstatus.setText(status);
            holder.tv_ordermoney.setText("实付款：￥"+ordersum);
            holder.content.setMapData(mapdata);
            // A reference comparison works here because status can only hold one of these string
            // literals, and Java interns identical literals.
            if(status=="等待付款"){
                holder.bt_cancelorder.setVisibility(View.VISIBLE);
                holder.bt_payorder.setVisibility(View.VISIBLE);
                holder.bt_cancelorder.setText("删除订单");
                // The order id rides on the button tag, so the listener reads the id of whatever
                // order the recycled row currently shows.
                holder.bt_cancelorder.setTag(orderid);
                holder.bt_cancelorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String order_id=(String)v.getTag();
                        FastDialogBuilder.showProgressDialog(NewMyOrderActivity.this, R.string.Deleting_the_order);
                        AppModelHttpClient.deleteOrderListNew(""+ Globals.preferenceUtils.getAppAccount().getUser_id(),order_id, deleteorderHandler);

                    }
                });
                holder.bt_payorder.setText("去支付");

                // The total and order id go to NewPayOrderActivity under the keys "monerysum" and
                // "ordernum", spelled as here.
                Bundle data=new Bundle();
                data.putDouble("monerysum",ordersum);
                data.putString("ordernum",orderid);
                holder.bt_payorder.setTag(data);
                holder.bt_payorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle data=(Bundle)v.getTag();
                        ActivitySceneManager.sceneTo(getAppModelHelper(), NewPayOrderActivity.class, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT, data, false);

                    }
                });
            }else{
                // Any other status hides both buttons; the pay button is still relabelled and
                // given a delete listener, but it stays hidden.
                holder.bt_cancelorder.setVisibility(View.GONE);
                holder.bt_payorder.setVisibility(View.GONE);
                holder.bt_payorder.setText("删除订单");
                holder.bt_payorder.setTag(orderid);
                holder.bt_payorder.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String order_id=(String)v.getTag();
                        FastDialogBuilder.showProgressDialog(NewMyOrderActivity.this, R.string.Deleting_the_order);
                        AppModelHttpClient.deleteOrderListNew(""+ Globals.preferenceUtils.getAppAccount().getUser_id(),order_id, deleteorderHandler);

                    }
                });
            }
            return convertView;
        }
    }
    /**
     * Caches a row's subviews in the row's tag so that recycled rows skip the findViewById
     * lookups.
     */
    private class Holder{
        TextView tv_ordernum;
        TextView tv_orderstatus;
        GoodsDetailView content;
        TextView tv_ordermoney;
        Button bt_cancelorder;
        Button bt_payorder;
    }
}
