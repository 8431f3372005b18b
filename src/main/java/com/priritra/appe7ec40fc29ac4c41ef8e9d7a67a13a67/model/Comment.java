/*
 * A single comment record: the author's account, the app id, the comment text and id, its time,
 * and a read flag, each with a plain accessor.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class Comment extends AbModel {

	private static final long serialVersionUID = 1L;

	public String AccountID; // 评论者账号ID
	public String AppUserID; // 关联APP编号
	public long CommentAddTime; // 评论回复时间
	public int CommentID;// 评论ID
	public String CommentText; // 评论内容
	public int isCheck; // 0未读，1-已读

	public String getAccountID() {
		return AccountID;
	}

	public String getAppUserID() {
		return AppUserID;
	}

	public long getCommentAddTime() {
		return CommentAddTime;
	}

	public int getCommentID() {
		return CommentID;
	}

	public String getCommentText() {
		return CommentText;
	}

	/**
	 * Named isCheck yet returns the int rather than a boolean, so callers compare it with 0 or 1
	 * as the field comment lists.
	 */
	public int isCheck() {
		return isCheck;
	}

	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	public void setAppUserID(String appUserID) {
		AppUserID = appUserID;
	}

	/**
	 * Pairs with isCheck() to form the accessors for the isCheck field; there is no getIsCheck or
	 * setIsCheck.
	 */
	public void setCheck(int isCheck) {
		this.isCheck = isCheck;
	}

	public void setCommentAddTime(long commentAddTime) {
		CommentAddTime = commentAddTime;
	}

	public void setCommentID(int commentID) {
		CommentID = commentID;
	}

	public void setCommentText(String commentText) {
		CommentText = commentText;
	}
}
