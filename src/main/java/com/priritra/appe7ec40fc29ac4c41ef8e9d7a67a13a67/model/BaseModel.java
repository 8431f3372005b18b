/*
 * Abstract base that gives screen models a shared basicsModel reference, which stays null until
 * setBasicsModel is called.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

public abstract class BaseModel extends AbModel {

	private static final long serialVersionUID = 1L;

	/**
	 * 基础数据
	 */
	public BasicsModel basicsModel;

	public BasicsModel getBasicsModel() {
		return basicsModel;
	}

	public void setBasicsModel(BasicsModel basicsModel) {
		this.basicsModel = basicsModel;
	}

}
