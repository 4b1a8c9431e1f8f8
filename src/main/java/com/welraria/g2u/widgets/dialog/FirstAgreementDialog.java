/*
 * First-run agreement prompt that cannot be closed without a choice. Agreeing closes it and
 * records acceptance in client config; disagreeing, including by pressing back, finishes every
 * tracked activity and exits the process. The Builder turns each match of a resource regex in the
 * message into a link that opens the agreement page in WebActivity.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogFirstAgreementBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.ui.activity.WebActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FirstAgreementDialog extends G2UDataBindingDialog<DialogFirstAgreementBinding, FirstAgreementDialog> {

    protected FirstAgreementDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    protected void apply() {
        super.apply();

    }

    @Override
    public void onBackPressed() {
        // Back is routed to the negative button, so pressing it counts as disagreeing and exits
        // the app instead of closing the prompt unanswered.
        getNegativeButton().performClick();
    }

    public static class Builder extends G2UAlertDialog.Builder<FirstAgreementDialog, Builder> {

        public Builder(Context context) {
            super(context);

            // Not cancelable, so a default cancel cannot close it; back goes through onBackPressed
            // instead.
            setCancelable(false);

            setView(R.layout.dialog_first_agreement, null);

            override(0.8f, 0);

            setNegativeButton(R.string.dialog_button_disagree, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // Finishes the tracked activities first, then System.exit(0) ends the process,
                    // so nothing after this line runs.
                    ActivityManager.finishAll();
                    System.exit(0);
                }
            })
            .setPositiveButton(R.string.dialog_button_agree, new DialogInterface.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(DialogInterface dialog, int which) {
                    VdsAgent.onClick(this, dialog, which);
                    // The acceptance flag is written only on this path, after the dialog is
                    // cancelled; disagreeing leaves it unset.
                    dialog.cancel();

                    ClientConfigManger.getInstance(getContext()).putFirstAgreement();
                }
            });

            final String title = getContext().getResources().getString(R.string.label_setting_agreement);
            final String message = getContext().getResources().getString(R.string.message_first_agreement);
            // The pattern comes from a string resource, so it can differ per locale along with the
            // message it is matched against.
            final String regx = getContext().getResources().getString(R.string.regx_first_agreement);
            final String url = UrlHelper.getAgreementUrl();

            Pattern pattern = Pattern.compile(regx);
            Matcher matcher = pattern.matcher(message);

            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(message);
            // Every match gets its own ClickableSpan opening the same title and URL; with no match
            // the message stays plain text.
            while (matcher.find()) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(@NonNull View widget) {
                        VdsAgent.onClick(this, widget);
                        WebActivity.toActivity(getContext(), title, url);
                    }
                };

                // EXCLUSIVE_EXCLUSIVE keeps the link from growing over text inserted at its edges.
                spannableBuilder.setSpan(clickableSpan, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // Links only react to taps once LinkMovementMethod is set, which happens here only
                // if at least one match exists; it relies on setView above having supplied the
                // root view.
                TextView textView = (TextView) getRootView().findViewById(R.id.tv_alert_message);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
            }

            // Set last, so the message carries every span added in the loop.
            setMessage(spannableBuilder);
        }

        @NonNull
        @Override
        protected FirstAgreementDialog createDialog(Context context) {
            return new FirstAgreementDialog(context, this);
        }
    }
}
