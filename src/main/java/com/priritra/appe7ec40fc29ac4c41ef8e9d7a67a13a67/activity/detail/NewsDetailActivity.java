/*
 * Shows one news article: onCreate reads the "NewsId" int extra, shows a progress dialog and
 * requests the detail, and jsonHandler parses the reply into mNewsDetailModel, hands its content
 * to a web view fragment and closes the dialog. A comment click opens CommentActivity with a
 * CommentData carrying this news id, and a share click uses the Android download URL from the
 * loaded model.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.detail;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.comment.CommentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseContentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.activity.BaseFragmentActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.interfaces.OneKeyShareCallback;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.CommentData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewsDetailModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.utils.FastDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新闻详情页面
 */
@SuppressLint("NewApi")
public class NewsDetailActivity extends BaseContentActivity {	
	/**
	 * Set in onCreate from the intent and read by onClickComment to build the CommentData.
	 */
	private int newsId;
	/**
	 * Starts as an empty model so the click handlers and onSuccess can use it before any data
	 * arrives; onSuccess replaces it once the reply is parsed.
	 */
	private NewsDetailModel mNewsDetailModel;

	@Override
	public void onClickComment(BaseFragmentActivity fragmentActivity, long actionId) {
		CommentData commentData = new CommentData();
		// The CommentData travels under the key "CommentData" in the extras that CommentActivity
		// passes on to its fragment.
		commentData.requestType = 0;
		commentData.dataId = newsId;
		ActivitySceneManager.sceneTo(getAppModelHelper(), CommentActivity.class, ActivitySceneManager.PopDirection.RIGHT_TO_LEFT, getAppModelHelper().obtainSerializableBundle("CommentData", commentData), false);
	}
	
	@Override
	public void onClickShare(BaseFragmentActivity fragmentActivity, long actionId) {
		// Until a reply with a download URL has been parsed, the model holds no URL and a share
		// click does nothing.
		if (mNewsDetailModel != null && mNewsDetailModel.getDownLoadUrlAndroid() != null) {
			CommonUtils.showOneKeyShare(this, mNewsDetailModel.getDownLoadUrlAndroid(), new OneKeyShareCallback(this));
		}
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerBackButton();
		registerShareButton();
		registerCommentButton();	
		mNewsDetailModel = new NewsDetailModel();
		// getExtras() must be non-null here; if the "NewsId" key is absent, getInt returns 0.
		newsId = getIntent().getExtras().getInt("NewsId");
		setTopBarTitle(R.string.detail_news_title, Color.BLACK, 20);
		FastDialogBuilder.showProgressDialog(this, R.string.list_refresh_pull_down_dialog);
		getAppModelTopBar().getBackButton().setBackgroundResource(R.drawable.selector_top_bar_back);
		// The progress dialog shown above stays up until onFailed or onUpdateExecute dismisses it.
		AMRequester.requestNewsDetail(this, newsId, 1, jsonHandler);
	}
	
	private HttpJsonHandler jsonHandler = new HttpJsonHandler() {
		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
			FastDialogBuilder.dismissProgressDialog();
			getAppModelHelper().showHandlerToast(R.string.list_refresh_load_data_failed, Toast.LENGTH_SHORT);
		}
		
		@Override
		public void onUpdateExecute(Object object) {
			WebData data = new WebData();
			// The content comes from mNewsDetailModel as left by onSuccess, not from the object
			// argument.
			data.data = mNewsDetailModel.getNewsContent();
			
			switchWebViewFragment(data, ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
			FastDialogBuilder.dismissProgressDialog();
		}
		
		@Override
		public Object onSuccess(JSONObject jsonObject) throws JSONException {
			// The reply is first read as a BasicsModel envelope, and only a status of 0 leads to
			// its data part being parsed as a NewsDetailModel.
			mNewsDetailModel.setBasicsModel(ReflecterUtils.JSONReflecter.toModel(jsonObject, BasicsModel.class));
			if (mNewsDetailModel.getBasicsModel().getStatus() == 0) {
				// Replacing the field drops the envelope set just above; on a non-zero status the
				// old model is kept and only the server's message is shown as a toast.
				mNewsDetailModel = ReflecterUtils.JSONReflecter.toModel(mNewsDetailModel.getBasicsModel().getData(), NewsDetailModel.class);
			} else {
				getAppModelHelper().showHandlerToast(mNewsDetailModel.getBasicsModel().getMessage(), Toast.LENGTH_SHORT);
			}
			return mNewsDetailModel;
		}
	};
}
