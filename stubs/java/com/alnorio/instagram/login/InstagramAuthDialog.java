// Stands in for the Instagram sign-in dialog (plain sign-in stand-in, no service): shows the app's toolbar and a notice; it can only be cancelled.
package com.alnorio.instagram.login;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Map;

public class InstagramAuthDialog extends Dialog {

    public interface ToolbarFactory {
        View create(ViewGroup parent, View.OnClickListener leftListener, View.OnClickListener rightListener);
    }

    public interface InstagramRequest {
        void request(String url, Map<String, String> params);
    }

    private String clientId;
    private String redirectUri;
    private ToolbarFactory toolbarFactory;
    private Drawable progressDrawable;
    private InstagramRequest instagramRequest;

    public InstagramAuthDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public InstagramAuthDialog setup(String clientId, String clientSecret, String redirectUri) {
        this.clientId = clientId;
        this.redirectUri = redirectUri;
        return this;
    }

    public InstagramAuthDialog setupToolbar(ToolbarFactory factory) {
        toolbarFactory = factory;
        return this;
    }

    public InstagramAuthDialog setProgressDrawable(Drawable drawable) {
        progressDrawable = drawable;
        return this;
    }

    /** Would receive the token request after a sign-in; the stand-in never signs in, so it is never called. */
    public InstagramAuthDialog setInstagramRequest(InstagramRequest request) {
        instagramRequest = request;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        View.OnClickListener cancel = v -> cancel();
        if (toolbarFactory != null) root.addView(toolbarFactory.create(root, cancel, cancel));
        ProgressBar progress = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        if (progressDrawable != null) progress.setProgressDrawable(progressDrawable);
        root.addView(progress, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView notice = new TextView(getContext());
        notice.setGravity(Gravity.CENTER);
        notice.setText("Instagram sign-in is not available (" + (clientId == null ? "no client" : redirectUri) + ")");
        root.addView(notice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
