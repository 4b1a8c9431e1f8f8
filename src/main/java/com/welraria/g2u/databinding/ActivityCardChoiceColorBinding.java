/*
 * Exposes the card colour screen's views and two bindable values, a CardDataBean and a
 * CardOptionsActivity.Presenter, which the layout's expressions read. The getters return the
 * stored fields directly. The setters are abstract so the concrete subclass can mark its dirty
 * flags and schedule a rebind when either value changes. The static inflate and bind overloads
 * load or wrap R.layout.activity_card_choice_color and cast the result to this type, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.welraria.g2u.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.ui.home.CardOptionsActivity;

public abstract class ActivityCardChoiceColorBinding extends ViewDataBinding {
    @NonNull
    public final CheckedTextView ctvCardCollected;
    @NonNull
    public final ImageView ivMakeCard;
    @NonNull
    public final LinearLayout layoutMainContent;
    // Bindable Fields
    @Bindable
    protected CardDataBean mCardData;
    @Bindable
    protected CardOptionsActivity.Presenter mPresenter;
    // getters and setters

    @Nullable
    public CardOptionsActivity.Presenter getPresenter() {
        return mPresenter;
    }

    /**
     * The implementation stores the presenter, flags the click listeners for rebinding and
     * notifies observers of this binding with property id 5.
     */
    public abstract void setPresenter(@Nullable CardOptionsActivity.Presenter presenter);

    @Nullable
    public CardDataBean getCardData() {
        return mCardData;
    }

    /**
     * A null bean is accepted; the checkbox's checked state then binds as false.
     */
    public abstract void setCardData(@Nullable CardDataBean cardData);
    @NonNull
    public final TabLayout tlCardTag;
    @NonNull
    public final TextView tvCardTitle;
    @NonNull
    public final ViewPager vpCardCover;

    /**
     * The subclass passes 1 for _localFieldCount, reserving the single slot that the card data
     * uses for change tracking.
     */
    protected ActivityCardChoiceColorBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckedTextView ctvCardCollected
        , ImageView ivMakeCard
        , LinearLayout layoutMainContent
        , TabLayout tlCardTag
        , TextView tvCardTitle
        , ViewPager vpCardCover
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ctvCardCollected = ctvCardCollected;
        this.ivMakeCard = ivMakeCard;
        this.layoutMainContent = layoutMainContent;
        this.tlCardTag = tlCardTag;
        this.tvCardTitle = tvCardTitle;
        this.vpCardCover = vpCardCover;
    }

    @NonNull
    public static ActivityCardChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityCardChoiceColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_choice_color, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityCardChoiceColorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityCardChoiceColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent. Presenter and card data stay null until the caller sets them,
        // so the first pass attaches no click listeners.
        return (ActivityCardChoiceColorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_card_choice_color, null, false, component);
    }
    public static ActivityCardChoiceColorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityCardChoiceColorBinding bind(@NonNull View view, @Nullable Object component) {
        // Use on a view already inflated from this layout; the returned binding still needs
        // setPresenter and setCardData.
        return (ActivityCardChoiceColorBinding)bind(component, view, R.layout.activity_card_choice_color);
    }

}
