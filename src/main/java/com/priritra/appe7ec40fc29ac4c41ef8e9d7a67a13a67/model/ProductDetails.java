/*
 * Holds one product listing together with its owner's account and contact details: status, ids,
 * price, add time, description, name, five image slots, type names and a comment count. Every
 * field except the comment count is a String, so prices, times and ids arrive as text and are
 * stored without parsing or checks. The fields are public and also reached through accessors. The
 * full constructor sets all twenty fields at once, and the empty one leaves the strings null and
 * the count 0.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class ProductDetails extends AbModel {
	/**
	 * This serialization constant is public, while the sibling models keep theirs private.
	 */
	public static final long serialVersionUID = 1L;
	public String ProductStatus;// 产品状态
	public String AccountID;// 帐户ID
	public String ProductID;// 产品ID
	public String ProductMdTypeName;// 模块名字
	public String AccountUserName;// 帐户用户名
	public String ProductPrice;// 产品价格
	public String AccountUserLinkMobileNum;// 帐户用户联系手机号码
	public String ProductAddTime;// 产品增加时间
	public String ProductDesc;// 产品描述
	/**
	 * This field has no description. Like the others it is stored as text, and it is passed tenth
	 * to the full constructor.
	 */
	public String ProductDisTop;
	public String AccountUserLinkName;// 帐户名字
	public String ProductName;// 产品名字
	/**
	 * The five images are separate slots rather than a list, so code that walks them must name
	 * each one and skip any that are still null.
	 */
	public String ProductImage_1;// 产品图片
	public String ProductImage_2;// 产品图片
	public String ProductImage_3;// 产品图片
	public String ProductImage_4;// 产品图片
	public String ProductImage_5;// 产品图片
	/**
	 * AccountUser is separate from AccountUserName and AccountUserLinkName. The constructor takes
	 * it eighteenth, just before the company type name.
	 */
	public String AccountUser;
	public String CompanyTypeName;// 公司产品类型名字
	/**
	 * commentCount is the only primitive field and stays 0 when the empty constructor is used.
	 */
	public int commentCount;// 评论数

	public ProductDetails() {

	}

	/**
	 * The arguments follow the field declaration order one for one, so adding or reordering a
	 * field means changing both this list and every caller. Because almost all parameters are
	 * Strings, swapping two of them still compiles, for example passing the price where the add
	 * time belongs.
	 */
	public ProductDetails(String productStatus, String accountID,
			String productID, String productMdTypeName,
			String accountUserName, String productPrice,
			String accountUserLinkMobileNum, String productAddTime,
			String productDesc, String productDisTop,
			String accountUserLinkName, String productName,
			String productImage_1, String productImage_2, String productImage_3,
			String productImage_4, String productImage_5, String accountUser,
			String companyTypeName, int commentCount) {
		// Runs the AbModel no-argument constructor before any field here is assigned.
		super();
		ProductStatus = productStatus;
		AccountID = accountID;
		ProductID = productID;
		ProductMdTypeName = productMdTypeName;
		AccountUserName = accountUserName;
		ProductPrice = productPrice;
		AccountUserLinkMobileNum = accountUserLinkMobileNum;
		ProductAddTime = productAddTime;
		ProductDesc = productDesc;
		ProductDisTop = productDisTop;
		AccountUserLinkName = accountUserLinkName;
		ProductName = productName;
		ProductImage_1 = productImage_1;
		ProductImage_2 = productImage_2;
		ProductImage_3 = productImage_3;
		ProductImage_4 = productImage_4;
		ProductImage_5 = productImage_5;
		AccountUser = accountUser;
		CompanyTypeName = companyTypeName;
		this.commentCount = commentCount;
	}

	public String getAccountID() {
		return AccountID;
	}

	public String getAccountUser() {
		return AccountUser;
	}

	public String getAccountUserLinkMobileNum() {
		return AccountUserLinkMobileNum;
	}

	public String getAccountUserLinkName() {
		return AccountUserLinkName;
	}

	public String getAccountUserName() {
		return AccountUserName;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getCompanyTypeName() {
		return CompanyTypeName;
	}

	public String getProductAddTime() {
		return ProductAddTime;
	}

	public String getProductDesc() {
		return ProductDesc;
	}

	public String getProductDisTop() {
		return ProductDisTop;
	}

	public String getProductID() {
		return ProductID;
	}

	public String getProductImage_1() {
		return ProductImage_1;
	}

	public String getProductImage_2() {
		return ProductImage_2;
	}

	public String getProductImage_3() {
		return ProductImage_3;
	}

	public String getProductImage_4() {
		return ProductImage_4;
	}

	public String getProductImage_5() {
		return ProductImage_5;
	}

	public String getProductMdTypeName() {
		return ProductMdTypeName;
	}

	public String getProductName() {
		return ProductName;
	}

	public String getProductPrice() {
		return ProductPrice;
	}

	public String getProductStatus() {
		return ProductStatus;
	}

	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	public void setAccountUser(String accountUser) {
		AccountUser = accountUser;
	}

	public void setAccountUserLinkMobileNum(String accountUserLinkMobileNum) {
		AccountUserLinkMobileNum = accountUserLinkMobileNum;
	}

	public void setAccountUserLinkName(String accountUserLinkName) {
		AccountUserLinkName = accountUserLinkName;
	}

	public void setAccountUserName(String accountUserName) {
		AccountUserName = accountUserName;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setCompanyTypeName(String companyTypeName) {
		CompanyTypeName = companyTypeName;
	}

	public void setProductAddTime(String productAddTime) {
		ProductAddTime = productAddTime;
	}

	public void setProductDesc(String productDesc) {
		ProductDesc = productDesc;
	}

	public void setProductDisTop(String productDisTop) {
		ProductDisTop = productDisTop;
	}

	public void setProductID(String productID) {
		ProductID = productID;
	}

	public void setProductImage_1(String productImage_1) {
		ProductImage_1 = productImage_1;
	}

	public void setProductImage_2(String productImage_2) {
		ProductImage_2 = productImage_2;
	}

	public void setProductImage_3(String productImage_3) {
		ProductImage_3 = productImage_3;
	}

	public void setProductImage_4(String productImage_4) {
		ProductImage_4 = productImage_4;
	}

	public void setProductImage_5(String productImage_5) {
		ProductImage_5 = productImage_5;
	}

	public void setProductMdTypeName(String productMdTypeName) {
		ProductMdTypeName = productMdTypeName;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public void setProductPrice(String productPrice) {
		ProductPrice = productPrice;
	}

	public void setProductStatus(String productStatus) {
		ProductStatus = productStatus;
	}

}
