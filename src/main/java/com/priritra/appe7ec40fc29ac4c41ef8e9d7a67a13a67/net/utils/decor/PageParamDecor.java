/*
 * Adds a page number under Page. Unlike most decorators here, it takes the builder first and an
 * int page.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class PageParamDecor extends  BaseParamDecor{
    public static final String KEY_PAGE = "Page";

    private int page;
    public PageParamDecor(IParamBuilder builder,int page) {
        super(builder);
        this.page = page;
    }

    /**
     * Concatenation turns the int into decimal text, so 3 becomes "3". There is no range check, so
     * -1 would go out as "-1".
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_PAGE,page+"");
        return params;
    }
}
