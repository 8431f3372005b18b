/*
 * Holds the login screen's two text fields and two buttons, looked up by id in an inflated layout.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.holder.BaseViewHolder;

public class LoginViewHolder extends BaseViewHolder {
    public EditText editUserName;
    public EditText editPassword;
    public Button loginBtn;
    public Button registerBtn;

    /**
     * Must run before any field is used, since all four start as null. A view without one of the
     * ids leaves that field null, and a view of another type fails the cast.
     */
    @Override
    public void findViewById(View view) {
        editUserName = (EditText) view.findViewById(R.id.accountEdit);
        editPassword = (EditText) view.findViewById(R.id.passwordEdit);
        loginBtn = (Button) view.findViewById(R.id.loginBtn);
        registerBtn = (Button) view.findViewById(R.id.registerBtn);
    }
}
