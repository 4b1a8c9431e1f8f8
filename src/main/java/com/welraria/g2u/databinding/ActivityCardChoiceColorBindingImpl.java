/*
 * Connects a card data bean and a presenter to the card colour screen. The collected checkbox
 * shows cardData.isCollected, and clicks on that checkbox and on the make-card image go to the
 * presenter. Setters and field-change callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes a snapshot of the bits and updates only the views whose
 * inputs changed. The bean is registered in observed slot 0, so its property changes come back
 * through onFieldChange.
 */
package com.welraria.g2u.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.ui.home.CardOptionsActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

public class ActivityCardChoiceColorBindingImpl extends ActivityCardChoiceColorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_main_content, 3);
        sViewsWithIds.put(R.id.vp_card_cover, 4);
        sViewsWithIds.put(R.id.tv_card_title, 5);
        sViewsWithIds.put(R.id.tl_card_tag, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mPresenterOnCheckedChangedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterOnClickMarkAndroidViewViewOnClickListener;

    public ActivityCardChoiceColorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the image, the checkbox and the four views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCardChoiceColorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setCardData fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (CheckedTextView) bindings[2]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TabLayout) bindings[6]
            , (TextView) bindings[5]
            , (ViewPager) bindings[4]
            );
        this.ctvCardCollected.setTag(null);
        this.ivMakeCard.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit and belongs to both masks in executeBindings (0xa and
                // 0xd), so a full invalidate rebinds the listeners and the checked state.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 5 = presenter, 1 = cardData
        if (5 == variableId) {
            setPresenter((CardOptionsActivity.Presenter) variable);
        }
        else if (1 == variableId) {
            setCardData((CardDataBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable CardOptionsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Only bit 0x2 is set, since the presenter feeds only the click listeners; it is not
            // registered for change events.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setCardData(@Nullable CardDataBean CardData) {
        // Replaces any earlier registration in slot 0, so property changes on the new bean reach
        // onFieldChange and the old bean's no longer do.
        updateRegistration(0, CardData);
        this.mCardData = CardData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered; any other id falls through to false and causes
                // no rebind.
                return onChangeCardData((CardDataBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCardData(CardDataBean CardData, int fieldId) {
        // Returning true makes the base class request a rebind; an unknown field id returns false
        // and changes nothing.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // isCollected changed
            case 22: {
                synchronized(this) {
                    // Sets only 0x4, which matches 0xd but not 0xa, so the next pass updates the
                    // checkbox state and leaves the listeners as they are.
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Take a snapshot and clear under the lock. A setter or field change that runs during
            // the pass sets new bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean propPresenterIsCollected = false;
        CardOptionsActivity.Presenter presenter = mPresenter;
        CardDataBean cardData = mCardData;
        OnClickListenerImpl presenterOnCheckedChangedListener = null;
        OnClickListenerImpl1 presenterOnClickMarkListener = null;

        // 0xa is presenter (0x2) plus the full-invalidate bit (0x8). Example: after only
        // setPresenter, dirtyFlags is 0x2; 0x2 & 0xa is non-zero, so the listeners are rebuilt,
        // while 0x2 & 0xd is zero, so the checkbox is not reset.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null presenter both listeners stay null, and the setOnClickListener calls
                // below then remove the click handlers.
                if (presenter != null) {
                    // read presenter::onCheckedChanged
                    presenterOnCheckedChangedListener = (((mPresenterOnCheckedChangedAndroidViewViewOnClickListener == null) ? (mPresenterOnCheckedChangedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnCheckedChangedAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::onClickMark
                    presenterOnClickMarkListener = (((mPresenterOnClickMarkAndroidViewViewOnClickListener == null) ? (mPresenterOnClickMarkAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterOnClickMarkAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // 0xd covers cardData (0x1), cardData.isCollected (0x4) and the full-invalidate bit (0x8).
        if ((dirtyFlags & 0xdL) != 0) {

                // A null bean leaves the value false, so the checkbox shows as unchecked.
                if (cardData != null) {
                    // read cardData.isCollected
                    propPresenterIsCollected = cardData.getIsCollected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            this.ctvCardCollected.setChecked(propPresenterIsCollected);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.ctvCardCollected.setOnClickListener(presenterOnCheckedChangedListener);
            this.ivMakeCard.setOnClickListener(presenterOnClickMarkListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private CardOptionsActivity.Presenter value;
        public OnClickListenerImpl setValue(CardOptionsActivity.Presenter value) {
            this.value = value;
            // Returns null for a null presenter so that no listener wraps a missing target;
            // executeBindings only calls it with a non-null presenter.
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            // VdsAgent.onClick receives the click first; the presenter's handler runs after it.
            VdsAgent.onClick(this, arg0);
            this.value.onCheckedChanged(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private CardOptionsActivity.Presenter value;
        public OnClickListenerImpl1 setValue(CardOptionsActivity.Presenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        @Instrumented
        public void onClick(View arg0) {
            VdsAgent.onClick(this, arg0);
            // Goes to the presenter captured by the latest setValue, so a swapped presenter takes
            // effect after the next rebind.
            this.value.onClickMark(arg0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardData
        flag 1 (0x2L): presenter
        flag 2 (0x4L): cardData.isCollected
        flag 3 (0x8L): null
    flag mapping end*/
}
