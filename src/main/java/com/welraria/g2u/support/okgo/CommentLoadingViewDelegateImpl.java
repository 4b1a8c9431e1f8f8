package com.welraria.g2u.support.okgo;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.widgets.loading.G2ULoadingErrorFactory;
import com.alnorio.widget.loading.bar.LoadingBar;

/**
 * Loading-view delegate for comment lists whose empty state is the inflated item_comment_empty
 * layout, which calls the given click listener when tapped. Its error view ignores taps. Showing
 * and cancelling the loading state are inherited unchanged.
 */
public class CommentLoadingViewDelegateImpl extends LoadingViewDelegateImpl {

    private View.OnClickListener onClickListener;

    public CommentLoadingViewDelegateImpl(View parent,View.OnClickListener onClickListener) {
        super(parent);
        this.onClickListener = onClickListener;
    }

    @Override
    public void showError(CharSequence error, Throwable e) {
        // Taps on the error view run an empty listener, so nothing is retried from here.
        LoadingBar.make(mParent, G2ULoadingErrorFactory.create(error))
                .setOnClickListener(v -> {}).show();
    }

    @Override
    public void showEmptyDataView(CharSequence message) {
        LoadingBar.make(mParent, getEmptyView(message))
                .setOnClickListener(onClickListener)
                .show();
    }

    @Override
    public View getEmptyView(CharSequence message) {
        View emptyView = LayoutInflater.from(mParent.getContext()).inflate(R.layout.item_comment_empty, null, false);
        TextView textView = emptyView.findViewById(R.id.tv_message);
        // A null or empty message keeps the layout's own text.
        if (message != null && message.length() > 0) {
            textView.setText(message);
        }
        return emptyView;
    }

}
