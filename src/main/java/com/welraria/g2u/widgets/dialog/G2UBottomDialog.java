/*
 * Shows a full-width dialog anchored to the bottom, with a title, a RecyclerView list of text
 * choices and a cancel button. The Builder collects items, optional colors, a title and a click
 * listener. Its create() skips the base create(): it forces full display width, anchors the window
 * to the bottom and calls apply(). apply() sets the dialog_bottom layout through the data binding
 * base and then binds the list. Tapping an item cancels the dialog and reports the item's position
 * to the listener.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogBottomBinding;
import com.welraria.g2u.databinding.ItemTextBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.utils.TextUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class G2UBottomDialog extends G2UDataBindingDialog<DialogBottomBinding, G2UBottomDialog> implements AbstractRecyclerAdapter.OnItemClickListener {


    /**
     * The base constructor takes the shared options; this adds the item list, title and item
     * listener.
     */
    G2UBottomDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
        mTexts = builder.mTexts;
        mTitle = builder.mTitle;
        mOnClickListener = builder.mOnClickListener;
    }

    private List<Text> mTexts;
    @NonNull
    private SpannableString mTitle;
    private DialogInterface.OnClickListener mOnClickListener;

    @Override
    protected void apply() {
        // Setting the content first creates the binding that the rest of this method reads through
        // getBinding().
        setContentView(R.layout.dialog_bottom);
        super.apply();
        // When TextUtil.isValidate rejects the list, the title, list and cancel button are left
        // unbound.
        if (!TextUtil.isValidate(mTexts)) {
            return;
        }
        getBinding().tvAlertTitle.setText(mTitle);
        Adapter adapter = new Adapter(mTexts);
        getBinding().rvChoiceList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter.setOnItemClickListener(this);
        getBinding().rvChoiceList.setAdapter(adapter);
        getBinding().tvAlertNegative.setOnClickListener(view -> cancel());
    }


    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // Cancels before calling the listener, so the listener sees an already-cancelled dialog.
        // The which argument is the zero-based item position.
        cancel();
        if (mOnClickListener != null) {
            mOnClickListener.onClick(this, position);
        }
    }

    public static class Adapter extends DataBindingRecyclerAdapter<Text, ItemTextBinding> {

        public Adapter(List<Text> list) {
            super(list);
        }


        @Override
        public void onBindViewHolder(DataBindingRecyclerHolder<ItemTextBinding> holder, int position, Text item) {
            holder.binding.tvAction.setText(item.getText());
            // A color of 0, the default, keeps the text color from item_text. Any other value goes
            // through ResourcesHelper.getColor.
            if (item.getColor() != 0) {
                holder.binding.tvAction.setTextColor(ResourcesHelper.getColor(item.getColor()));
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.item_text;
        }
    }


    public static class Text {
        private CharSequence text;
        private int color;

        public void setText(CharSequence text) {
            this.text = text;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public CharSequence getText() {
            return text;
        }

        public int getColor() {
            return color;
        }
    }

    public static class Builder extends G2UAlertDialog.Builder<G2UBottomDialog, Builder> {
        public Builder(Context context) {
            super(context);
        }

        private List<Text> mTexts;
        private SpannableString mTitle;
        private DialogInterface.OnClickListener mOnClickListener;

        /**
         * Appends to any items from earlier calls, while the listener is replaced on each call.
         */
        public Builder setTextItems(DialogInterface.OnClickListener listener, CharSequence... items) {
            if (TextUtil.isNull(mTexts)) {
                mTexts = new ArrayList<>();
            }
            for (CharSequence item : items) {
                Text text = new Text();
                text.setText(item);
                mTexts.add(text);
            }
            mOnClickListener = listener;
            return this;
        }

        /**
         * Applies colors[i] to item i, so call it after setTextItems. colors needs at least one
         * entry per item or the indexing throws; extra entries are ignored.
         */
        public Builder setTextColors(int... colors) {
            if (TextUtil.isNull(mTexts)) {
                mTexts = new ArrayList<>();
            }
            for (int i = 0; i < mTexts.size(); i++) {
                mTexts.get(i).setColor(colors[i]);
            }
            return this;
        }

        /**
         * A String argument picks this overload over the inherited CharSequence one. The text
         * therefore goes to mTitle and the list's title, not the base title view.
         */
        public Builder setTitle(@NonNull String title) {
            mTitle = new SpannableString(title);
            return this;
        }

        @Override
        public G2UBottomDialog create() {
            // DISPLAY_SIZE makes the width the full display width. A height of 0 keeps the
            // WRAP_CONTENT height from setGravityBottom. Unlike the base create(), this attaches
            // no root view, title or message from the base builder.
            override(DISPLAY_SIZE, 0);
            G2UBottomDialog dialog = new G2UBottomDialog(getContext(), this);
            dialog.setGravityBottom();
            dialog.apply();
            return dialog;
        }
    }


}
