/*
 * Base of the parameter decorators. It wraps another IParamBuilder and, unless a subclass adds to
 * it, returns that builder's RequestParams unchanged. Subclasses call super.buildParam() and then
 * add their own keys, so stacked decorators build innermost first.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class BaseParamDecor implements IParamBuilder {

    private IParamBuilder originParamBuilder;

    public BaseParamDecor(IParamBuilder originParamBuilder) {
        this.originParamBuilder = originParamBuilder;
    }

    @Override
    public RequestParams buildParam() {
        return originParamBuilder.buildParam();
    }
}
