/*
 * Holds a user's company profile (name, logo, description, contact person, mobile, phone, email,
 * address and website) together with a status code and a user type code. Every field is public,
 * and each getter and setter reads or assigns it directly with no checks, so null strings and any
 * int values are kept as given.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public class AppUserInfo extends AbModel {

	private static final long serialVersionUID = 1L;
	/**
	 * The name UserComnpanyMobile is spelled the same way in the field, the getter and the setter,
	 * so a rename has to change all three and every caller together.
	 */
	public String UserComnpanyMobile;
	public String UserCompanyAddress;
	public String UserCompanyDesc;
	public String UserCompanyEmail;
	public String UserCompanyLinkName;
	public String UserCompanyLogo;
	public String UserCompanyName;
	public String UserCompanyTel;
	public String UserCompanyWebSite;
	/**
	 * Both codes are 0 on a new object; for UserStatus that is the first listed state, while for
	 * UserType 0 is neither of the listed values 1 and 2.
	 */
	public int UserStatus; // 用户状态 0 普通用户 1企业认证 2企业认证通过
	public int UserType; // 用户类型 1普通用户 2企业用户

	public String getUserComnpanyMobile() {
		return UserComnpanyMobile;
	}

	public String getUserCompanyAddress() {
		return UserCompanyAddress;
	}

	public String getUserCompanyDesc() {
		return UserCompanyDesc;
	}

	public String getUserCompanyEmail() {
		return UserCompanyEmail;
	}

	public String getUserCompanyLinkName() {
		return UserCompanyLinkName;
	}

	public String getUserCompanyLogo() {
		return UserCompanyLogo;
	}

	public String getUserCompanyName() {
		return UserCompanyName;
	}

	public String getUserCompanyTel() {
		return UserCompanyTel;
	}

	public String getUserCompanyWebSite() {
		return UserCompanyWebSite;
	}

	public int getUserStatus() {
		return UserStatus;
	}

	public int getUserType() {
		return UserType;
	}

	public void setUserComnpanyMobile(String userComnpanyMobile) {
		UserComnpanyMobile = userComnpanyMobile;
	}

	public void setUserCompanyAddress(String userCompanyAddress) {
		UserCompanyAddress = userCompanyAddress;
	}

	public void setUserCompanyDesc(String userCompanyDesc) {
		UserCompanyDesc = userCompanyDesc;
	}

	public void setUserCompanyEmail(String userCompanyEmail) {
		UserCompanyEmail = userCompanyEmail;
	}

	public void setUserCompanyLinkName(String userCompanyLinkName) {
		UserCompanyLinkName = userCompanyLinkName;
	}

	public void setUserCompanyLogo(String userCompanyLogo) {
		UserCompanyLogo = userCompanyLogo;
	}

	public void setUserCompanyName(String userCompanyName) {
		UserCompanyName = userCompanyName;
	}

	public void setUserCompanyTel(String userCompanyTel) {
		UserCompanyTel = userCompanyTel;
	}

	public void setUserCompanyWebSite(String userCompanyWebSite) {
		UserCompanyWebSite = userCompanyWebSite;
	}

	/**
	 * Stores any int without checking it against the listed status codes.
	 */
	public void setUserStatus(int userStatus) {
		UserStatus = userStatus;
	}

	/**
	 * Likewise accepts values outside the listed types 1 and 2.
	 */
	public void setUserType(int userType) {
		UserType = userType;
	}

}
