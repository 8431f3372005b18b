/*
 * Adds the given image file, under the key FileImage, to the RequestParams returned by the
 * superclass's buildParam. The IParamBuilder passed in is handed to the superclass.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.io.FileNotFoundException;

public class UploadImageParamDecor extends BaseParamDecor {

    public static final String KEY_FILE_IMAGE = "FileImage";
    private File file;

    public UploadImageParamDecor(File file, IParamBuilder paramBuilder) {
        super(paramBuilder);
        this.file = file;
    }


    @Override
    public RequestParams buildParam() {
        RequestParams requestParams = super.buildParam();

        // If the file cannot be found, the trace is printed and the params are returned without
        // the image entry.
        try {
            requestParams.put(KEY_FILE_IMAGE, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return requestParams;
    }
}
