/*
 * Shows exactly one of six background layers, chosen either by a custom/non-custom flag or by an
 * anniversary type string. The constructors inflate the layout, bind the six child views and
 * collect them into an array. Both setAnniversaryType overloads pass their chosen layer to
 * setVisibleView, which shows that layer and hides every other one. Type strings are matched
 * without regard to case, and any string that matches no constant falls back to the public layer,
 * including null.
 */
package com.welraria.g2u.widgets.anniversary;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welraria.g2u.R;

public class AnniversaryBackgroundView extends FrameLayout {

    @BindView(R.id.bg_anniversary_public)
    View bgAnniversaryPublic;
    @BindView(R.id.bg_anniversary_work)
    View bgAnniversaryWork;
    @BindView(R.id.bg_anniversary_entrance)
    View bgAnniversaryEntrance;
    @BindView(R.id.bg_anniversary_love)
    View bgAnniversaryLove;
    @BindView(R.id.bg_anniversary_birthday)
    View bgAnniversaryBirthday;
    @BindView(R.id.bg_anniversary_custom)
    View bgAnniversaryCustom;

    /**
     * Holds the six layers in one fixed order so setVisibleView can switch them together; it is
     * only filled in initView, after binding.
     */
    private View[] bgViews;

    public AnniversaryBackgroundView(@NonNull Context context) {
        this(context, null);
    }

    public AnniversaryBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnniversaryBackgroundView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation has to come before bind, because binding looks the ids up among the inflated
        // children; the array is built after bind so it holds the found views and not nulls.
        View.inflate(getContext(), R.layout.layout_anniversary_background, this);
        ButterKnife.bind(this);

        bgViews = new View[]{bgAnniversaryPublic, bgAnniversaryWork, bgAnniversaryEntrance,
                bgAnniversaryLove, bgAnniversaryBirthday, bgAnniversaryCustom};
    }

    /**
     * True selects the custom layer and false the public layer; no other layer is reachable
     * through this overload.
     */
    public void setAnniversaryType(boolean isCustom) {
        if (isCustom) {
            setVisibleView(bgAnniversaryCustom);
        } else {
            setVisibleView(bgAnniversaryPublic);
        }
    }

    /**
     * Two type pairs share a layer: love and marriage both show the love layer, and school and
     * graduation both show the entrance layer.
     */
    public void setAnniversaryType(String type) {
        if (AnniversaryType.IType.BirthType.equalsIgnoreCase(type)) {
            setVisibleView(bgAnniversaryBirthday);
        } else if (AnniversaryType.IType.LoveType.equalsIgnoreCase(type) || AnniversaryType.IType.MarriageType.equalsIgnoreCase(type)) {
            setVisibleView(bgAnniversaryLove);
        } else if (AnniversaryType.IType.WorkType.equalsIgnoreCase(type)) {
            setVisibleView(bgAnniversaryWork);
        } else if (AnniversaryType.IType.SchoolType.equalsIgnoreCase(type) || AnniversaryType.IType.GraduationType.equalsIgnoreCase(type)) {
            setVisibleView(bgAnniversaryEntrance);
        } else if (AnniversaryType.IType.CustomType.equalsIgnoreCase(type)) {
            setVisibleView(bgAnniversaryCustom);
        } else {
            setVisibleView(bgAnniversaryPublic);
        }
    }

    /**
     * The check is by identity, so passing null or a view that is not one of the six hides all six
     * layers.
     */
    public void setVisibleView(View visibleView) {
        for (View view : bgViews) {
            view.setVisibility(view == visibleView ? View.VISIBLE : View.GONE);
        }
    }
}
