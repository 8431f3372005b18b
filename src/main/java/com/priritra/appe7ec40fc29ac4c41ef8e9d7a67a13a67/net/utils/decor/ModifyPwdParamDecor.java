/*
 * Builds the parameters for a password change. The base class supplies its set, and buildParam
 * adds the old password under OldPwd and the new one under NewPwd.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.decor;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.executor.params.IParamBuilder;
import com.loopj.android.http.RequestParams;

public class ModifyPwdParamDecor extends BaseParamDecor {
    public static final String KEY_NEWD_PWD = "NewPwd";
    public static final String KEY_OLD_PWD = "OldPwd";
    private String oldPwd;
    private String newPwd;
    public ModifyPwdParamDecor(String oldPwd, String newPwd, IParamBuilder builder) {
        super(builder);
        this.oldPwd = oldPwd;
        this.newPwd = newPwd;
    }

    /**
     * Both passwords go in as plain strings exactly as given. The two keys differ, so putting the
     * old one first does not affect the result.
     */
    @Override
    public RequestParams buildParam() {
        RequestParams params = super.buildParam();
        params.put(KEY_OLD_PWD,oldPwd);
        params.put(KEY_NEWD_PWD,newPwd);
        return params;
    }
}
