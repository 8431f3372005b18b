/*
 * Empty Serializable root that every other model class here extends.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model;

import java.io.Serializable;

/**
 * 基类
 *
 */
public class AbModel implements Serializable {
	/**
	 * Fixed at 1 so saved forms of these objects keep matching when the class changes.
	 */
	private static final long serialVersionUID = 1L;

}
