/*
 * Adds four supply message values to the base class's parameters: a type under SMessageType, a
 * title under SMessageTitle, content under SMessageContent and an image path under SMessageImage.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class PublishSupplyParamDecor extends BaseParamDecor {
    public static final String KEY_ID = "SMessageType";
    public static final String KEY_NAME = "SMessageTitle";
    public static final String KEY_CONTENT = "SMessageContent";
    public static final String KEY_IMAGE_PATH= "SMessageImage";

    /**
     * The field names do not match the keys: id is sent as SMessageType and name as SMessageTitle.
     */
    private String id;
    private String name;
    private String content;
    private String imagePath;

    public PublishSupplyParamDecor(String id, String name, String content, String imagePath, IParamBuilder builder) {
        super(builder);
        this.id = id;
        this.name = name;
        this.content = content;
        this.imagePath = imagePath;
    }

    /**
     * The image path is put as a plain string value rather than as a file, so the text the caller
     * passes is what gets sent.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_ID,id);
        params.put(KEY_NAME,name);
        params.put(KEY_CONTENT,content);
        params.put(KEY_IMAGE_PATH,imagePath);
        return params;
    }
}
