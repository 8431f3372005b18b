/*
 * Describes one company: account identifiers, its name and type name, a logo, a description, a
 * contact person, an email, mobile and fixed-line numbers, an address and a rating number. All
 * fields are public, and each getter and setter reads or assigns its field directly, so the rating
 * is never range-checked and null strings pass through unchanged.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class CompanyDetails extends AbModel {

	/**
	 * Declared public here, unlike most models in this package, so other code can read it;
	 * serialization uses it the same way either way.
	 */
	public static final long serialVersionUID = 1L;

	// 账户ID
	public String AccountID;
	// 用户标识
	public String AccountUser;
	// 公司简介
	public String AccountUserDesc;
	// 公司邮箱
	public String AccountUserLinkEmail;
	// 联系人
	public String AccountUserLinkName;
	// 公司名称
	public String AccountUserName;
	// 公司分类名字
	public String CompanyTypeName;
	// 公司logo
	public String UserCompanyLogo;
	// 公司地址
	public String UserLinkAddress;
	// 手机号码
	public String UserLinkMoblieNum;
	// 固定电话
	public String UserLinkTelNum;
	// 公司等级
	public int UserRateNum;

	public String getAccountID() {
		return AccountID;
	}

	public String getAccountUser() {
		return AccountUser;
	}

	public String getAccountUserDesc() {
		return AccountUserDesc;
	}

	public String getAccountUserLinkEmail() {
		return AccountUserLinkEmail;
	}

	public String getAccountUserLinkName() {
		return AccountUserLinkName;
	}

	public String getAccountUserName() {
		return AccountUserName;
	}

	public String getCompanyTypeName() {
		return CompanyTypeName;
	}

	public String getUserCompanyLogo() {
		return UserCompanyLogo;
	}

	public String getUserLinkAddress() {
		return UserLinkAddress;
	}

	public String getUserLinkMoblieNum() {
		return UserLinkMoblieNum;
	}

	public String getUserLinkTelNum() {
		return UserLinkTelNum;
	}

	public int getUserRateNum() {
		return UserRateNum;
	}

	public void setAccountID(String accountID) {
		AccountID = accountID;
	}

	public void setAccountUser(String accountUser) {
		AccountUser = accountUser;
	}

	public void setAccountUserDesc(String accountUserDesc) {
		AccountUserDesc = accountUserDesc;
	}

	public void setAccountUserLinkEmail(String accountUserLinkEmail) {
		AccountUserLinkEmail = accountUserLinkEmail;
	}

	public void setAccountUserLinkName(String accountUserLinkName) {
		AccountUserLinkName = accountUserLinkName;
	}

	public void setAccountUserName(String accountUserName) {
		AccountUserName = accountUserName;
	}

	public void setCompanyTypeName(String companyTypeName) {
		CompanyTypeName = companyTypeName;
	}

	public void setUserCompanyLogo(String userCompanyLogo) {
		UserCompanyLogo = userCompanyLogo;
	}

	public void setUserLinkAddress(String userLinkAddress) {
		UserLinkAddress = userLinkAddress;
	}

	public void setUserLinkMoblieNum(String userLinkMoblieNum) {
		UserLinkMoblieNum = userLinkMoblieNum;
	}

	public void setUserLinkTelNum(String userLinkTelNum) {
		UserLinkTelNum = userLinkTelNum;
	}

	public void setUserRateNum(int userRateNum) {
		UserRateNum = userRateNum;
	}

}
