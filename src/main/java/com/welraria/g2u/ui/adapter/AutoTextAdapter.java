/*
 * Lists AutoTextInfo entries as rows, each showing a font name and an AutoTextView sized from its
 * info. The holder binds itself in onBindViewHolder(position), reading the entry from getCards().
 * The row's button then pushes that info and its text into the view.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.widgets.autoText.AutoTextInfo;
import com.welraria.g2u.widgets.autoText.AutoTextView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

public class AutoTextAdapter extends BaseRecyclerAdapter<AutoTextInfo> {

    public AutoTextAdapter(Activity context, List<AutoTextInfo> cardList) {
        super(context,cardList);
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflates with getActivity() from the base adapter rather than the parent's context.
        return new AutoTextViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.layout_autotext, parent, false));
    }

    class AutoTextViewHolder extends RecyclerViewHolder {
        @BindView(R.id.font_name_tv)
        TextView font_name_tv;
        @BindView(R.id.font_btn)
        Button   font_btn;
        @BindView(R.id.autotext_atv)
        AutoTextView autotext_atv;
        /**
         * Replaced on every bind. The click listener reads this field when clicked, so it always
         * acts on the most recently bound entry.
         */
        AutoTextInfo autoTextInfo;
        public AutoTextViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void onBindViewHolder(int position){
            autoTextInfo= getCards().get(position);
            // Writes size into the existing layout params on each bind, so a recycled row takes
            // the new entry's width and height.
            autotext_atv.getLayoutParams().width = autoTextInfo.getLayoutWidth();
            autotext_atv.getLayoutParams().height = autoTextInfo.getLayoutHeight();
            font_name_tv.setText(autoTextInfo.getCurFont());

            font_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    // Reports the click to the analytics agent before the row's own handling.
                    VdsAgent.onClick(this, view);
                    // Info and text are applied only when the button is pressed; binding alone
                    // leaves the view's text unchanged.
                    autotext_atv.setAutoTextInfo(autoTextInfo);
                    autotext_atv.setAutoText(autoTextInfo.getText());
                }
            });
        }
    }


}
