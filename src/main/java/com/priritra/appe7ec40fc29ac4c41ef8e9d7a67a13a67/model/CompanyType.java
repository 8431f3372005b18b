/*
 * An id and name pair for a company category, built either empty, leaving both fields null, or
 * with both values at once.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

/**
 * 适用于找公司列表分组
 */
public class CompanyType extends AbModel {

	public static final long serialVersionUID = 1L;

	// 公司类型标识符
	public String cTypeId;
	// 公司类型名称
	public String cTypeName;

	public CompanyType() {
	}

	public CompanyType(String cTypeId, String cTypeName) {
		this.cTypeId = cTypeId;
		this.cTypeName = cTypeName;
	}

	/**
	 * The accessor names keep the lower-case c of the field names, as in getcTypeId.
	 */
	public String getcTypeId() {
		return cTypeId;
	}

	public String getcTypeName() {
		return cTypeName;
	}

	public void setcTypeId(String cTypeId) {
		this.cTypeId = cTypeId;
	}

	public void setcTypeName(String cTypeName) {
		this.cTypeName = cTypeName;
	}

}
