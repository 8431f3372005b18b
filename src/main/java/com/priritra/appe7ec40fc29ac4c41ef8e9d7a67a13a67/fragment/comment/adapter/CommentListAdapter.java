/*
 * Fills one comment row: onLoadInflaterData makes a new CommentListHolder for the inflated view
 * and finds its widgets, then switchComment writes the account name, the formatted add time and
 * the text. A fixed placeholder label is shown when AccountID is empty.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.comment.adapter;

import android.content.Context;
import android.view.View;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.adapter.BaseViewAdapter;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.CommentListHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.Comment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;

import java.util.List;

public class CommentListAdapter<V extends Comment> extends BaseViewAdapter<List<V>, V> {
	private CommentListHolder mCommentListHolder;

	public CommentListAdapter(Context context, List<V> list, int layoutResID) {
		super(context, list, layoutResID);
	}

	@Override
	public void onLoadInflaterData(View view, V comment) {
		mCommentListHolder = new CommentListHolder();
		mCommentListHolder.findViewById(view);
		switchComment(comment);
	}

	/**
	 * Writes into whatever holder onLoadInflaterData stored last. A direct call therefore updates
	 * the most recently bound row, not the row that holds this comment.
	 */
	public void switchComment(V comment) {
		if (!CommonUtils.isEmpty(comment.AccountID))
			mCommentListHolder.accountName.setText(comment.AccountID);
		else
			mCommentListHolder.accountName.setText("游客");
		mCommentListHolder.commentDate.setText(CommonUtils.dateFormat("yyyy-MM-dd HH:mm", comment.CommentAddTime));
		mCommentListHolder.commentDes.setText(comment.CommentText);
	}
}
