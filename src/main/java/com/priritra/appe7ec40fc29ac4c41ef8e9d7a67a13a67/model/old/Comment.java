/*
 * Carries one comment as shown to a reader: the author's name and image, the text, an id and an
 * add time. The accessors appear before the remaining field declarations, but each one simply
 * reads or writes its matching private field.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.old;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.AbModel;

public class Comment extends AbModel { 

	private static final long serialVersionUID = 1L;

	private String accountUserName;// 账户名字
	public String getAccountUserName() {
		return accountUserName;
	}

	public void setAccountUserName(String accountUserName) {
		this.accountUserName = accountUserName;
	}

	public String getAccountUserImage() {
		return accountUserImage;
	}

	public void setAccountUserImage(String accountUserImage) {
		this.accountUserImage = accountUserImage;
	}

	public String getCommentText() {
		return commentText;
	}

	public void setCommentText(String commentText) {
		this.commentText = commentText;
	}

	public String getCommentID() {
		return commentID;
	}

	public void setCommentID(String commentID) {
		this.commentID = commentID;
	}

	public long getCommentAddTime() {
		return commentAddTime;
	}

	public void setCommentAddTime(long commentAddTime) {
		this.commentAddTime = commentAddTime;
	}

	private String accountUserImage;// 账户图片
	private String commentText;// 文本内容
	private String commentID;// 评论ID
	private long commentAddTime;// 添加时间
	
	public Comment() {
		super();
	}

	/**
	 * The parameter order differs from the field order: name, image, add time, id, then text. The
	 * id and the text are both strings, so passing them in field order compiles but swaps them.
	 */
	public Comment(String accountUserName, String accountUserImage,
			long commentAddTime, String commentID, String commentText) {
		super();
		this.accountUserName = accountUserName;
		this.accountUserImage = accountUserImage;
		this.commentText = commentText;
		this.commentID = commentID;
		this.commentAddTime = commentAddTime;
	}
   
}
