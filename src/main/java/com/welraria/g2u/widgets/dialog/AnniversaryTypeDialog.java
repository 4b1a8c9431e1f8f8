/*
 * Shows a dialog where the user either picks one of six preset anniversary types from a list or
 * types a custom label of limited length. apply inflates the layout through data binding, wires
 * the views in onAfterViews, and then lets the superclass finish. A list tap, the keyboard's
 * "next" action and a dismissal without a tap all go through callback, which hands the label to
 * the inherited Callback, stores it in preText and cancels the dialog. itemClick and preText are
 * shared by the dismiss and show listeners to decide whether typed text is reported and whether
 * the field is cleared.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogAnniversaryTypeBinding;
import com.welraria.g2u.ui.adapter.AnniversaryTypeAdapter;
import com.welraria.g2u.utils.ArrayUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;
import com.welraria.g2u.widgets.view.CharLengthFilter;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Arrays;

public class AnniversaryTypeDialog extends G2UAlertDialog implements AbstractRecyclerAdapter.OnItemClickListener {

    private DialogAnniversaryTypeBinding mBinding;

    /**
     * Set by a list tap so that the dismissal caused by cancel() does not also report the typed
     * text; the dismiss listener resets it every time.
     */
    private boolean itemClick;

    /**
     * Last label delivered through callback; once it is set, a dismissal without a tap no longer
     * reports the typed text.
     */
    private String preText;

    /**
     * The same six strings fill the list and are matched against preText when the dialog is shown.
     */
    private final String[] TYPES = AnniversaryType.TagType.covert(
            AnniversaryType.TagType.birth,
            AnniversaryType.TagType.love,
            AnniversaryType.TagType.marriage,
            AnniversaryType.TagType.school,
            AnniversaryType.TagType.graduation,
            AnniversaryType.TagType.work
    );

    /**
     * Limit handed to CharLengthFilter for the custom label field.
     */
    private final int maxByteLength = 10;

    protected AnniversaryTypeDialog(@NonNull Context context, G2UAlertDialog.Builder builder) {
        super(context, builder);
    }

    @Override
    protected void apply() {

        // Inflated with no parent and not attached, so the root is set as the content view
        // explicitly on the next line.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.dialog_anniversary_type, null, false);
        setContentView(mBinding.getRoot());
        // Views and listeners are wired before the superclass apply runs.
        onAfterViews();
        super.apply();
    }

    protected void onAfterViews() {

        // Concatenating keeps the filters the EditText already has; calling setFilters with only
        // the new filter would replace them.
        InputFilter[] filters = ArrayUtil.concat(mBinding.edAnniversaryTypeLabel.getFilters(), new InputFilter[]{
                new CharLengthFilter(maxByteLength)
        });
        mBinding.edAnniversaryTypeLabel.setFilters(filters);

        setEditorActionAnniversaryType();


        mBinding.rvAnniversaryType.setLayoutManager(new LinearLayoutManager(getContext()));

        AnniversaryTypeAdapter adapter = new AnniversaryTypeAdapter(Arrays.asList(TYPES));
        adapter.setOnItemClickListener(this);
        mBinding.rvAnniversaryType.setAdapter(adapter);

        setOnDismissListener(dialog -> {
            //未点击列表项且之前未选择过类型时,以输入框文字回调
            if (!itemClick && TextUtil.isNull(preText)) {
                callback(VdsAgent.trackEditTextSilent(mBinding.edAnniversaryTypeLabel).toString());
            }
            itemClick = false;
        });
        //显示时判断类型
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {

                // If the last delivered label was one of the presets, the field is cleared so a
                // preset is not shown as custom text; a custom label stays in the field.
                if (TextUtil.isNull(preText)) return;

                for (String type : TYPES) {
                    if (type.equals(preText)) {
                        mBinding.edAnniversaryTypeLabel.setText("");
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View v, int position) {
        itemClick = true;
        // The item is one of the TYPES strings, because the adapter was built from that array.
        callback((String) adapter.getItem(position));
    }

    /**
     * preText is updated and the dialog closed only when a Callback is registered; without one,
     * the dialog stays open.
     */
    private void callback(String label) {

        Callback callback = getCallback();
        if (callback != null) {
            callback.onCallback(this, label);
            preText = label;
            cancel();
        }
    }

    private void setEditorActionAnniversaryType() {

        mBinding.edAnniversaryTypeLabel.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the "next" action delivers the text; returning false leaves the default
                // handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    String text = VdsAgent.trackEditTextSilent(mBinding.edAnniversaryTypeLabel).toString();
                    callback(text);
                }
                return false;
            }
        });
    }

    public static class Builder extends G2UAlertDialog.Builder<AnniversaryTypeDialog, AnniversaryTypeDialog.Builder> {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public AnniversaryTypeDialog create() {
            override(0.82f, 0);
            // The dialog is built directly, and apply() runs once before it is returned, so its
            // views and listeners exist when the caller gets it.
            AnniversaryTypeDialog dialog = new AnniversaryTypeDialog(getContext(), this);
            dialog.apply();
            return dialog;
        }
    }
}
