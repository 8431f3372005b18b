/*
 * Shows a paged, pull-to-refresh comment list for a news item or a weibo post, and posts new
 * comments. The constructor takes requestType and dataId from a CommentData stored in
 * Globals.fragmentBundle under the class name, and these pick the AMRequester calls. For loading,
 * requestCommentList sends page requests to mBaseJsonHandler, and onRequestSuccess parses the
 * "data" array and refreshes the count header. For posting, doSend hands the trimmed text through
 * commentHandler to requestSend. Its reply reaches commentJsonHandler, which reloads page 1 when
 * the post succeeds. onLoadRefreshListFragment must build both header views before doSend or
 * updateCommentCount touch them.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.comment.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.AppModelHelper;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.app.Globals;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseRefreshListFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.comment.adapter.CommentListAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.BasicsModel;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Comment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.CommentData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.NewsComment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WeiBoComment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.ReflecterUtils;
import com.priritra.view.LimitedEditText;
import com.priritra.view.SimpleTextWatcher;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
@SuppressWarnings("unchecked")
public class CommentFragment<V extends Comment> extends BaseRefreshListFragment<V> {
	public static final int COMMENT_NEWS = 0;
	public static final int COMMENT_WEIBO = 1;
	/**
	 * Message.what value that doSend sets and commentHandler checks; it plays no part in the
	 * requestType switches.
	 */
	public static final int SEND = 1200;
	
	private TextView commentCount;
	private LimitedEditText commentEditText;

	private CommentListAdapter<V> mCommentListAdapter;
	/**
	 * -1 matches neither COMMENT_NEWS nor COMMENT_WEIBO, so every switch on it does nothing until
	 * the constructor copies the real type in.
	 */
	private int requestType=-1;
	private int dataId;
	/**
	 * Reassigned in onRequestSuccess, so after a load its size is the size of the last parsed page
	 * only, not of everything shown.
	 */
	private List<V> commentTypeData = new ArrayList<V>(0);

	private Handler commentHandler = new Handler() {
		public void handleMessage(Message msg) {
			// msg.obj holds the trimmed comment from doSend, and an empty string is passed for
			// userEmailOrPhone.
			if (msg.what == SEND) {
				requestSend(getActivity(), requestType,dataId, msg.obj.toString(), "", mBaseJsonHandler);
			}
		}
	};

	// 发送
	private HttpJsonHandler commentJsonHandler = new HttpJsonHandler() {
		@Override
		public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
			getActivityContext().getAppModelHelper().showShortToast(errorType.obtain());
		}

		@Override
		public Object onSuccess(JSONObject json) throws JSONException {
			return ReflecterUtils.JSONReflecter.toModel(json, BasicsModel.class);
		}

		@Override
		public void onUpdateExecute(Object data) {
			BasicsModel basicsModel = (BasicsModel) data;
			// Status 0 takes the success path: the paging resets and page 1 is requested again so
			// the new comment shows, then the input is cleared. Any other status shows the server
			// message instead. The keyboard is hidden in both cases.
			if (basicsModel.getStatus() == 0) {
				notifyResetPage();
				requestCommentList(dataId, 1);
				commentEditText.setText("");
			} else {
				getActivityContext().getAppModelHelper().showShortToast(basicsModel.getMessage());
			}
			CommonUtils.hideSoftKeyboard(getActivity(), commentEditText);
		}
	};

	/**
	 * Instance field initializers run before the constructor body, so this is already set when the
	 * constructor reads it; the bundle must hold a CommentData under this class name.
	 */
	private CommentData mCommentData = (CommentData) Globals.fragmentBundle.obtain(getClass().getName()).getSerializable("CommentData");

	public CommentFragment() {
		requestType = mCommentData.requestType;
		dataId = mCommentData.dataId;
	}

	// 发送评论
	private void requestSend(Activity activity, int type,int id ,String comment, String userEmailOrPhone, HttpJsonHandler jsonHandler) {
		// A type other than the two constants sends no request at all.
		switch (type) {
		case COMMENT_NEWS:
			AMRequester.requestNewsComm(activity, id, comment,userEmailOrPhone, commentJsonHandler);
			break;
		case COMMENT_WEIBO:
			AMRequester.requestWeiboComm(activity, id, comment,userEmailOrPhone, commentJsonHandler);
			break;
		}
	}

	@Override
	public ListAdapter createAdapter() {
		mCommentListAdapter = new CommentListAdapter<V>(getActivity(), commentTypeData, R.layout.model8_comment_item);
		return mCommentListAdapter;
	}
	
	public void doSend(AppModelHelper appModelHelper){
		// Whitespace-only text trims to an empty string and gets the toast instead of a send.
		if ("".equals(commentEditText.getText().trim()))
			appModelHelper.showShortToast(R.string.please_input_comment_correctly);
		else {
			Message message = commentHandler.obtainMessage();
			message.what = SEND;
			message.obj = commentEditText.getText().trim();
			commentHandler.sendMessage(message);
		}
	}

	public void initCommentCountView() {
		View view = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_comment_count_layout, getPullToRefreshListView().getRefreshableView(), false);
		commentCount = (TextView) view.findViewById(R.id.commentCount);
		updateCommentCount(commentTypeData.size());
		getPullToRefreshListView().getRefreshableView().addHeaderView(view, null, false);
	}

	// 初始化listview headerView
	public void initCommentEditView() {
		View view = getActivityContext().getAppModelHelper().inflateView(R.layout.model8_comment_edit_layout, getPullToRefreshListView().getRefreshableView(), false);
		commentEditText = (LimitedEditText) view.findViewById(R.id.commentEdit);
		commentEditText.setTextChangedListener(new SimpleTextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {
				// Any character, even a space, enables the top bar button; doSend repeats the
				// check on the trimmed text.
				if (s.length() > 0) {
					getActivityContext().getAppModelTopBar().getCommentButton().setEnabled(true);
				} else {
					getActivityContext().getAppModelTopBar().getCommentButton().setEnabled(false);
				}
			}
		});
		getPullToRefreshListView().getRefreshableView().addHeaderView(view, null, false);
	}

	public void onLoadRefreshListFragment(View view, PullToRefreshListView pullToRefreshListView, V data) {
		// BOTH enables pull-down, which reloads page 1, and pull-up, which asks for the next page.
		pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		requestCommentList(dataId, 1);
		// The edit header is added before the count header, so the input sits above the count in
		// the list.
		initCommentEditView();
		initCommentCountView();
	}

	public void onPullDownRefresh(int page) {
		requestCommentList(dataId, 1);
	}

	public void onPullUpToRefresh(int page) {
		requestCommentList(dataId, page);
	}

	public Object onRequestSuccess(JSONObject json) throws JSONException {
		switch (requestType) {
		case COMMENT_NEWS:
			commentTypeData = (List<V>)ReflecterUtils.JSONReflecter.toModel(json.getJSONArray("data"), NewsComment.class);
			break;
		case COMMENT_WEIBO:
			commentTypeData = (List<V>)ReflecterUtils.JSONReflecter.toModel(json.getJSONArray("data"), WeiBoComment.class);
			break;
		}
		// 第2页起加上已显示的条数
		updateCommentCount((getCurrentPage() > 1 ? mCommentListAdapter.getCount() : 0) + commentTypeData.size());
		return commentTypeData;
	}

	// 评论列表
	public void requestCommentList(int dataid, int page) {
		switch (requestType) {
		case COMMENT_NEWS:
			AMRequester.requestNewsCommentList(getActivity(), dataid, page, mBaseJsonHandler);
			break;
		case COMMENT_WEIBO:
			AMRequester.requestWeiboCommentList(getActivity(), dataid, page, mBaseJsonHandler);
			break;
		default:
			break;
		}
	}

	public void updateCommentCount(final int count) {
		// Posting to the main handler makes the text change on the UI thread whichever thread
		// calls this; commentCount must be set by initCommentCountView before the runnable runs.
		getActivityContext().getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				// Appends the count in full-width parentheses after the label text, for example
				// "（35）".
				commentCount.setText(getResources().getString(R.string.comment_count_text) + "（"+count+"）");
			}
		});
		
	}
}
