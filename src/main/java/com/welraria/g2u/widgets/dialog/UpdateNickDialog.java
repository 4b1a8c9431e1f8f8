/*
 * Builds a nickname-editing dialog by wrapping an inflated layout (an EditText plus an error
 * label) in a G2UAlertDialog builder. Each edit runs through onTextChanged into verification,
 * which shows or hides the error label. Confirming runs verification, then a pattern from
 * resources, before the nick reaches the caller's callback. setNickConfirmListener installs the
 * positive button and returns the builder, so call it before showing the dialog.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.utils.ArrayUtil;
import com.welraria.g2u.widgets.view.CharLengthFilter;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.regex.Pattern;

public class UpdateNickDialog implements TextWatcher {

    private TextView tv_error_msg;
    private EditText ed_update_nick;
    private G2UAlertDialog.Builder mDialogBuilder;

    /**
     * nick must be non-null, as isEmpty is called on it. The text is set before the 20-length
     * filter is added and before this listener is attached, so the length filter does not cut a
     * preset nick, verification does not check it, and no error shows when the dialog opens.
     */
    public UpdateNickDialog(Context context, String nick) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_nick, null);
        ed_update_nick = (EditText) view.findViewById(R.id.ed_update_nick);
        InputFilter[] originFilters = ed_update_nick.getFilters();
        if (!nick.isEmpty()) {
            ed_update_nick.requestFocus();
            ed_update_nick.setText(nick);
            int len = nick.length();
            if (len <= 20) {
                ed_update_nick.setSelection(len);
            }
        }
        ed_update_nick.setFilters(ArrayUtil.concat(originFilters, new InputFilter[]{new CharLengthFilter(20)}));
        tv_error_msg = (TextView) view.findViewById(R.id.tv_error_msg);
        ed_update_nick.addTextChangedListener(this);
        mDialogBuilder = new G2UAlertDialog.Builder<>(context)
                .setView(view)
                .override(0.77F, 0.0F)
                .setTitle(R.string.title_update_nick)
                .setMessage(R.string.message_update_nick);
    }

    /**
     * Unlike the other constructor, no text is preset and no CharLengthFilter is added, so only
     * verification's byte limit restricts length.
     */
    public UpdateNickDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update_nick, null);
        ed_update_nick = (EditText) view.findViewById(R.id.ed_update_nick);
        tv_error_msg = (TextView) view.findViewById(R.id.tv_error_msg);
        ed_update_nick.addTextChangedListener(this);
        mDialogBuilder = new G2UAlertDialog.Builder<>(context)
                .setView(view)
                .override(0.77F, 0.0F)
                .setTitle(R.string.title_update_nick)
                .setMessage(R.string.message_update_nick);
    }

    public G2UAlertDialog.Builder setNickConfirmListener(G2UAlertDialog.Callback<String> callback) {
        mDialogBuilder.setPositiveButton(null, (dialog, which) -> {
            String nick = VdsAgent.trackEditTextSilent(ed_update_nick).toString();
            if (verification(nick)) {
                Pattern nickPattern = Pattern.compile(mDialogBuilder.getContext().getString(R.string.regularly_nick));
                // find accepts a match anywhere in the nick, not only a full match; on failure the
                // error label shows and the callback is not called.
                if (nickPattern.matcher(nick).find()) {
                    callback.onCallback(dialog, nick);
                } else {
                    setErrorMessage(mDialogBuilder.getContext().getString(R.string.toast_nick_verify));
                }
            }
        });
        return mDialogBuilder;
    }

    public void setErrorMessage(CharSequence message) {
        // INVISIBLE rather than GONE keeps the label's space, so the layout does not shift as
        // errors come and go.
        if (TextUtils.isEmpty(message)) {
            tv_error_msg.setVisibility(View.INVISIBLE);
        } else {
            tv_error_msg.setVisibility(View.VISIBLE);
            tv_error_msg.setText(message);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The result is ignored; the call only updates the error label as the user types.
        verification(s);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Accepts a non-empty nick of at most 20 bytes in GBK, hiding the label; otherwise it shows a
     * message and returns false, using the field's hint for an empty nick. GBK counts most Chinese
     * characters as 2 bytes, so 10 of them (20 bytes) pass and 11 (22 bytes) fail, while 20 ASCII
     * letters pass. If the GBK charset is unavailable, the exception is caught and the nick is
     * rejected.
     */
    private boolean verification(CharSequence s) {
        try {
            String nick = s.toString();
            if (TextUtils.isEmpty(nick)) {
                setErrorMessage(ed_update_nick.getHint());
                return false;
            }

            if (nick.getBytes("GBK").length < 1) {
                setErrorMessage(mDialogBuilder.getContext().getString(R.string.toast_nick_min));
                return false;
            }

            if (nick.getBytes("GBK").length > 20) {
                setErrorMessage(mDialogBuilder.getContext().getString(R.string.toast_nick_max));
                return false;
            }

            setErrorMessage("");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public EditText getNickEditText() {
        return ed_update_nick;
    }
}
