/*
 * Builds a registration form whose submit button checks the input and sends a register request,
 * and whose agreement checkbox carries a tappable link to a protocol page. onLoadData creates the
 * view holder, and onLoadFragmentChildren binds its views and wires the button and the link.
 * onClick and onActivityResult both read that holder, so they depend on onLoadData having run
 * first. A server reply goes to mHttpJsonHandler. That handler always shows the server's message,
 * but it leaves the screen only when the status is "0". Returning from the protocol page with the
 * OK result ticks the agreement checkbox.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.more.fragment;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.R;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.activity.more.login.ProtocolActivity;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.base.fragment.BaseFragment;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.fragment.holder.RegisterViewHolder;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.manager.ActivitySceneManager;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.model.WebData;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.base.HttpExecutor;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.interfaces.HttpJsonHandler;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.net.utils.AMRequester;
import com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils.CommonUtils;
import com.priritra.view.utils.FastDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFragment extends BaseFragment<RegisterViewHolder>
        implements View.OnClickListener {

    /**
     * The protocol link passes this code to sceneToForResult, and onActivityResult checks for it.
     * The box is ticked only when this code arrives together with RESULT_PROTOCOL_OK.
     */
    public static final int REQUEST_REGISTER_CODE = 1400;

    /**
     * Set in onLoadData. It stays null until then, so onClick and onActivityResult would fail if
     * they ran earlier.
     */
    private RegisterViewHolder mRegisterViewHolder;

    /**
     * Receives the outcome of the requestRegister call made in onClick.
     */
    private HttpJsonHandler mHttpJsonHandler = new HttpJsonHandler() {

        @Override
        public void onFailed(HttpExecutor.OnNetworkReadListener.NetworkErrorType errorType) {
            // Closes any progress dialog before reporting, so the error toast is not left under a
            // spinner.
            FastDialogBuilder.dismissProgressDialog();
            // errorType.obtain() supplies the text of the long toast.
            getActivityContext().getAppModelHelper().showHandlerToast(errorType.obtain(), Toast.LENGTH_LONG);
        }

        @Override
        public Object onSuccess(JSONObject jsonObject) throws JSONException {
            FastDialogBuilder.dismissProgressDialog();
            // Read before the status check, so the server's text is shown whether registration
            // succeeded or not. If "message" is missing, getString throws JSONException before
            // anything is shown.
            String message = jsonObject.getString("message");
            // optString gives "" when "status" is absent, so a reply without a status counts as a
            // failure. For example, a status of "0" finishes the screen, while "1" only shows the
            // toast.
            if (jsonObject.optString("status").equalsIgnoreCase("0")) {
                // Closes the registration screen with a left-to-right transition. The toast below
                // still runs afterwards.
                ActivitySceneManager.sceneToFinish(getActivityContext().getAppModelHelper(),
                        ActivitySceneManager.PopDirection.LEFT_TO_RIGHT);
            }
            getActivityContext().getAppModelHelper().showHandlerToast(message, Toast.LENGTH_LONG);
            return null;
        }

        @Override
        public void onUpdateExecute(Object o) {

        }
    };

    public RegisterFragment() {
        super(R.layout.model8_register_layout);
    }


    /**
     * @Description:检测密码是否一致
     */
    public boolean checkPasswordComfirm(String editPwd, String confirmPwd) {
        // An exact, case-sensitive match. onClick passes trimmed text, so "abc " and "abc" count
        // as equal there.
        return editPwd.equals(confirmPwd);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_REGISTER_CODE && resultCode == ProtocolActivity.RESULT_PROTOCOL_OK) {
            mRegisterViewHolder.read_check.setChecked(true);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the commit button is handled here. Any other view id falls through with no action.
        switch (view.getId()) {
            case R.id.commitBtn:

                // All fields are trimmed. Name, mobile, address and postcode are never validated
                // and may be sent empty.
                boolean read_status = mRegisterViewHolder.read_check.isChecked();
                String username = mRegisterViewHolder.accountEdit.getText().toString().trim();
                String password = mRegisterViewHolder.passwordEdit.getText().toString().trim();
                String confirm_password = mRegisterViewHolder.confirmPwdEdit.getText().toString().trim();
                String name = mRegisterViewHolder.nameEdit.getText().toString().trim();
                String mobile = mRegisterViewHolder.mobileEdit.getText().toString().trim();
                String address = mRegisterViewHolder.addrEdit.getText().toString().trim();
                String postcode = mRegisterViewHolder.postCodeEdit.getText().toString().trim();

                // The checks run in a fixed order: username, password, confirmation, match, then
                // agreement. The first one that fails shows its toast, and break ends the switch,
                // so the user sees only one message per tap.
                if (CommonUtils.isEmpty(username)) {
                    getActivityContext().getAppModelHelper().showShortToast(getResources().getString(R.string.username_is_null));
                    break;
                }

                if (CommonUtils.isEmpty(password)) {
                    getActivityContext().getAppModelHelper().showShortToast(getResources().getString(R.string.password_is_null));
                    break;
                }

                if (CommonUtils.isEmpty(confirm_password)) {
                    getActivityContext().getAppModelHelper().showShortToast(getResources().getString(R.string.comfirm_is_null));
                    break;
                }

                // Runs only after both password fields are known to be non-empty.
                if (!checkPasswordComfirm(password, confirm_password)) {
                    getActivityContext().getAppModelHelper()
                            .showShortToast(R.string.please_input_confirm_new_pwd_correctly);
                    break;
                }

                // The agreement is checked last, so missing fields are reported before an unticked
                // box.
                if (!read_status) {
                    getActivityContext().getAppModelHelper().showShortToast(R.string.please_readed_protocol);
                    break;
                }

                // Reached only when every check above has passed. The reply arrives in
                // mHttpJsonHandler.
                AMRequester.requestRegister(getActivity(), username, password, name, mobile, postcode, address,
                        mHttpJsonHandler);

                break;
        }
    }

    @Override
    public RegisterViewHolder onLoadData() {
        // Kept in the field so that the click and result callbacks can reach the same views.
        mRegisterViewHolder = new RegisterViewHolder();
        return mRegisterViewHolder;
    }

    @Override
    public void onLoadFragmentChildren(View contentView, LayoutInflater inflater, RegisterViewHolder modelHolder) {

        // Must come first, because every holder field used below is filled by this call.
        modelHolder.findViewById(contentView);

        modelHolder.accountEdit.clearFocus();

        modelHolder.commitBtn.setOnClickListener(this);

        // The plain label is set first, and the clickable protocol text is appended after it.
        modelHolder.read_check.setText("已经阅读协议");

        SpannableString protocol_spannable = new SpannableString("《用户服务协议》");
        // The span covers the whole link text, so a tap anywhere on it opens the protocol page.
        protocol_spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebData webData = new WebData();
                webData.title = getResources().getString(R.string.protocol_title);
                webData.data = getResources().getString(R.string.protocol_url);

                // Passes a WebData under "web_data" with REQUEST_REGISTER_CODE, which lets
                // onActivityResult recognise the return.
                ActivitySceneManager.sceneToForResult(getActivityContext().getAppModelHelper(), ProtocolActivity.class,
                        ActivitySceneManager.PopDirection.RIGHT_TO_LEFT,
                        null,
                        getActivityContext().getAppModelHelper().obtainSerializableBundle("web_data", webData)
                        , false, REQUEST_REGISTER_CODE);
            }
        }, 0, "《用户服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        modelHolder.read_check.append(protocol_spannable);
        // Without a LinkMovementMethod, the ClickableSpan would not receive taps on the checkbox
        // text.
        modelHolder.read_check.setMovementMethod(LinkMovementMethod.getInstance());


    }
}
