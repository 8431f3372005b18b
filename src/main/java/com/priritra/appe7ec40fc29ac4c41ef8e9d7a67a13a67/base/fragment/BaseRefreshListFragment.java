/*
 * Shows a pull-to-refresh list with paging. onLoadFragmentChildren wires the list, takes the
 * adapter from createAdapter (which must be a BaseViewAdapter because it is cast) and then calls
 * the subclass hook. A pull down resets page to 1 and a pull up increments it, each before calling
 * the subclass's fetch hook. The subclass sends its requests with mBaseJsonHandler, which parses
 * results via onRequestSuccess and hands updates to onUpdate, which passes the current page to the
 * adapter. A failure or a null result moves page back by one. An optional ad header comes from
 * initAdPager and is stopped and released in onDestroyView.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.DeviceDimensManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Ad;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.AdNavigationView;
import com.priritra.view.utils.FastDialogBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRefreshListFragment<T> extends BaseFragment<T> implements PullToRefreshBase.OnRefreshListener2<ListView>,AdapterView.OnItemClickListener{
    public static final String TAG = "BaseRefreshListFragment";
    private PullToRefreshListView mPullToRefreshListView;
    private BaseViewAdapter<List<T>, T> mBaseListAdapter;
    /**
     * Counting starts at 1, and the pull handlers, mBaseJsonHandler and onUpdate all share this
     * counter. It is advanced before a request and lowered again if that request yields nothing.
     */
    private int page = 1;
    private boolean isRefreshSuccess = false;
    private AdNavigationView adNavigationView;
    /**
     * 返回一个ListAdapter
     */
    public abstract ListAdapter createAdapter();


    public int getCurrentPage() {
        return page;
    }

    public PullToRefreshListView getPullToRefreshListView() {
        return mPullToRefreshListView;
    }

    public BaseRefreshListFragment() {
        super(R.layout.model8_pull_to_refresh_listview);
    }

    public void initAdPager(List<Ad> listAd) {
        // This uses mPullToRefreshListView, so it must be called after onLoadFragmentChildren has
        // set it. Nothing is added when CommonUtils.isEmpty reports the list as empty.
        if(!CommonUtils.isEmpty(listAd)){
            View view = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_ad_navigation_layout, mPullToRefreshListView.getRefreshableView(), false);
            adNavigationView = (AdNavigationView) view.findViewById(R.id.adNavigation);
            // Adds a bottom padding of 5 units, converted to pixels for the device, between the ad
            // header and the first row.
            adNavigationView.setPaddingRelative(0, 0, 0, (int) DeviceDimensManager.newInstance(getActivity()).toPixel(5.0F));
            adNavigationView.addAds(listAd);
            adNavigationView.startAutoSlide();

            mPullToRefreshListView.getRefreshableView().addHeaderView(adNavigationView);
        }
    }

    public void notifyResetPage() {
        this.page = 1;
    }

    public void notifyPlusPage(){
        page++;
    }

    @Override
    public void onDestroyView() {
        // Sliding is stopped and the ad views are released before super.onDestroyView. The field
        // is then cleared so a recreated view starts with no header reference.
        if (null != adNavigationView) {
            adNavigationView.stopSlide();
            adNavigationView.releaseViews();
            adNavigationView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public T onLoadData() {
        return null;
    }

    @Override
    public void onLoadFragmentChildren(View view, LayoutInflater inflater, T data) {
        mPullToRefreshListView = (PullToRefreshListView)view.findViewById(R.id.refreshList);
        mPullToRefreshListView.setOnRefreshListener(this);
        mPullToRefreshListView.setOnItemClickListener(this);
        mPullToRefreshListView.getRefreshableView().setHeaderDividersEnabled(false);
        // An unchecked cast: any adapter that is not a BaseViewAdapter throws ClassCastException
        // here.
        mBaseListAdapter = (BaseViewAdapter<List<T>, T>) createAdapter();
        mPullToRefreshListView.setAdapter(mBaseListAdapter);

        // The subclass hook runs once the list, listeners and adapter are ready, so it can start
        // the first load or call initAdPager.
        onLoadRefreshListFragment(view,mPullToRefreshListView,data);
    }

    public abstract void onLoadRefreshListFragment(View view,PullToRefreshListView mPullToRefreshListView,T data);


    public abstract void onPullDownRefresh(int currentPage);

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // After two pull-ups page is 3. A pull down sets it to 1, so the adapter replaces all
        // rows.
        notifyResetPage();
        onPullDownRefresh(getCurrentPage());
    }

    public abstract void onPullUpToRefresh(int currentpage);

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The page moves from 1 to 2 before the request, so its result is appended.
        notifyPlusPage();
        onPullUpToRefresh(getCurrentPage());
    }
    protected HttpJsonHandler mBaseJsonHandler = new HttpJsonHandler() {
        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType networkErrorType) {
            // When there is no activity everything is skipped, including stopping the refresh
            // indicator and rolling back the page.
            if(!CommonUtils.isEmpty(getActivityContext())){
                getActivityContext().getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Runs through the activity's main handler rather than directly.
                        mPullToRefreshListView.onRefreshComplete();
                    }
                });
                //这一页没取到, 下次上拉仍取这一页
                if(page>1){
                    // A failed request for page 3 leaves page at 2. Page 1 is never lowered.
                    page--;
                }
                FastDialogBuilder.dismissProgressDialog();
                getActivityContext().getAppModelHelper().showHandlerToast(R.string.list_refresh_load_data_failed, Toast.LENGTH_SHORT);
            }


        }

        @Override
        public Object onSuccess(JSONObject jsonObject) throws JSONException {
            FastDialogBuilder.dismissProgressDialog();
            return onRequestSuccess(jsonObject);
        }

        @Override
        public void onUpdateExecute(Object data) {
            // A non-List object throws ClassCastException at this cast. Null reaches the adapter
            // and counts as no data.
            onUpdate((List<T>) data);
        }
    };

    public abstract Object onRequestSuccess(JSONObject jsonObject) throws JSONException;

    protected void onUpdate(List<T> data) {
        if(mBaseListAdapter!=null){
            // refreshData returns false only for a null list. An empty later page therefore counts
            // as success, with no rollback and no toast.
            isRefreshSuccess = mBaseListAdapter.refreshData(getCurrentPage(),data);
            if(!isRefreshSuccess){
                //这一页没有数据, 下次上拉仍取这一页
                if(page>1){
                    page--;
                }
                getActivityContext().getAppModelHelper().showShortToast(R.string.list_refresh_load_data_not_more);
            }
        }
        // The refresh indicator is stopped even when there is no adapter or no data.
        mPullToRefreshListView.onRefreshComplete();

    }

    /**
     * Sets page directly, so the next pull-up requests this value plus one.
     */
    public void setCurrentPage(int page) {
        this.page = page;
    }

    public void setPullToRefreshListView(PullToRefreshListView mPullToRefreshListView) {
        // Only the reference is replaced. The new list gets no listeners or adapter from this
        // call.
        this.mPullToRefreshListView = mPullToRefreshListView;
    }
}
