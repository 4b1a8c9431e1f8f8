/*
 * Shows a bottom dialog for choosing a card theme from a list of CardThemeEntity items. The items
 * appear either as a checkable RecyclerView list (the default) or as a WheelView picker, depending
 * on the builder's style flag. Builder.create sets the layout and a confirm button whose handler
 * cancels the dialog and then calls callback, which reports the chosen entity through the
 * inherited Callback. apply finds both views after the superclass apply and shows only one of
 * them. setShowData must supply the items before create.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.welraria.g2u.R;
import com.welraria.g2u.ui.adapter.CardThemeAdapter;
import com.welraria.g2u.ui.adapter.entity.CardThemeEntity;
import com.welraria.g2u.widgets.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CardThemeDialog extends G2UAlertDialog {

    private List<CardThemeEntity> mData;

    private CardThemeAdapter mAdapter;

    /**
     * Chooses both which view is shown and how callback reads the selection.
     */
    private boolean mIsRecyclerView;
    /**
     * Kept so that repeated calls to setRecyclerAdapter add the divider only once instead of
     * stacking dividers.
     */
    private RecyclerView.ItemDecoration mDecoration;

    //选择主题
    private RecyclerView rv_card_theme;
    private WheelView wv_card_theme;

    protected CardThemeDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
        mData = builder.data;
        mIsRecyclerView = builder.isRecyclerView;
        setGravityBottom();
    }

    @Override
    protected void apply() {
        super.apply();
        // Looked up after super.apply; both views are in the layout, and one is hidden below.
        rv_card_theme = (RecyclerView) findViewById(R.id.rv_card_theme);
        wv_card_theme = (WheelView) findViewById(R.id.wv_card_theme);

        if (mIsRecyclerView) {
            setRecyclerAdapter();
        } else {
            setWheelViewAdapter();
        }

    }

    protected void setRecyclerAdapter() {
        rv_card_theme.setVisibility(View.VISIBLE);
        wv_card_theme.setVisibility(View.GONE);

        mAdapter = new CardThemeAdapter(mData);
        // A tap only moves the checked mark; the value is read when the user confirms.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            mAdapter.setCheckedPosition(position);
        });

        if (mDecoration == null) {
            mDecoration = new DividerItemDecoration(getContext(), R.drawable.divider_color_ea);
            rv_card_theme.addItemDecoration(mDecoration);
        }

        rv_card_theme.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_card_theme.setAdapter(mAdapter);
    }

    protected void setWheelViewAdapter() {
        rv_card_theme.setVisibility(View.GONE);
        wv_card_theme.setVisibility(View.VISIBLE);

        //设置数据
        int selected = 0;
        List<String> text = new ArrayList<>();
        // The last checked entry wins, and the first entry is the default when none is checked.
        // Example: [A, B checked, C checked] gives selected = 2.
        for (int i = 0; i < mData.size(); i++) {
            CardThemeEntity cardThemeEntity = mData.get(i);

            if (cardThemeEntity.isChecked()) {
                selected = i;
            }
            text.add(cardThemeEntity.getText());
        }
        // The wheel shows only the entity texts, in the same order as mData, so a wheel index is
        // also an index into mData.
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<>(text);
        this.wv_card_theme.setAdapter(adapter);
        this.wv_card_theme.setCurrentItem(selected);
    }

    /**
     * Nothing is sent when no Callback is set or the selection index is negative.
     */
    public void callback() {

        Callback callback = getCallback();
        if (callback != null) {
            if (mIsRecyclerView) {
                int checkedPosition = mAdapter.getCheckedPosition();
                // A negative position means nothing is checked, so nothing is reported.
                if (checkedPosition >= 0) {
                    callback.onCallback(this, mAdapter.getItem(checkedPosition));
                }
            } else {
                int currentItem = this.wv_card_theme.getCurrentItem();
                if (currentItem >= 0) {
                    // Works because the wheel text list was built from mData in the same order.
                    callback.onCallback(this, mData.get(currentItem));
                }
            }
        }
    }

    public static class Builder extends G2UAlertDialog.Builder<CardThemeDialog, Builder> {

        /**
         * Defaults to the RecyclerView list unless setShowStyle(false) is called.
         */
        private boolean isRecyclerView = true;

        private List<CardThemeEntity> data;

        public Builder(Context context) {
            super(context);
        }

        @Override
        public CardThemeDialog create() {

            // Layout with positive, negative and title ids; the last id is 0.
            setView(R.layout.dialog_card_theme, R.id.tv_alert_positive, R.id.tv_alert_negative, R.id.tv_alert_title, 0);
            setPositiveButton(R.string.alert_confirm, (dialogInterface, i) -> {
                // Cancels before calling back; callback reads only the adapter or wheel state, so
                // the dialog closing first does not lose the selection.
                dialogInterface.cancel();

                if (dialogInterface instanceof CardThemeDialog) {
                    ((CardThemeDialog) dialogInterface).callback();
                }
            });
            return super.create();
        }

        @Override
        public Builder setView(View view, int... childViewIds) {
            // Overridden so that chained calls return this Builder type.
            super.setView(view, childViewIds);
            return this;
        }

        @NonNull
        @Override
        protected CardThemeDialog createDialog(Context context) {
            return new CardThemeDialog(context, this);
        }

        public Builder setShowData(List<CardThemeEntity> data) {
            this.data = data;
            return this;
        }

        public Builder setShowStyle(boolean isRecyclerView) {
            this.isRecyclerView = isRecyclerView;
            return this;
        }
    }
}
