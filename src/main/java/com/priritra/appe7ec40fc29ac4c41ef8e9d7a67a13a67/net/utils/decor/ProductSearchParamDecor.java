/*
 * Adds a search keyword under keyword to the base class's parameters; the field is declared after
 * the methods.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ProductSearchParamDecor extends BaseParamDecor {
    public static final String KEY_KEY_WORD = "keyword";

    public ProductSearchParamDecor(String keyWord, IParamBuilder builder) {
        super(builder);
        this.keyWord = keyWord;
    }

    /**
     * The keyword is passed through untouched, so any trimming or empty check belongs to the
     * caller.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_KEY_WORD,keyWord);
        return params;
    }

    private String keyWord;
}
