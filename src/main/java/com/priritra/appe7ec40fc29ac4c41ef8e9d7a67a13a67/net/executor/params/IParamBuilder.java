/*
 * Supplies the RequestParams object for an outgoing request.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params;

import com.loopj.android.http.RequestParams;

public interface IParamBuilder {
	
	RequestParams buildParam();
}
