/*
 * Follow toggle button whose checked state shows whether the current user follows mToUserId. A
 * click first checks login and sends non-logged-in users to the login screen. Otherwise it sends
 * an attention request whose operation is derived from the current checked state. On a successful
 * response, setFollowState applies the status returned by the server, then a toast is shown and an
 * AttentionEvent is posted on the default EventBus. setToUserId must be called before the first
 * click, or the request targets id 0.
 */
package com.welraria.g2u.widgets.dear;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.AttentionState;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.FollowStateModel;
import com.welraria.g2u.request.UserAttentionRequest;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.G2UT;

import org.greenrobot.eventbus.EventBus;

/**
 * 关注按钮。
 */

public class FollowButton extends AppCompatCheckedTextView
{
    private UserAttentionRequest mRequest;
    private int mToUserId;
    private int mState;

    public FollowButton(Context context)
    {
        this(context, null);
    }

    public FollowButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Applies all styling in code, so the text colour, size, padding and background given here
     * override values passed through attrs, except the fbIcon drawable.
     */
    public FollowButton(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);

        Resources res = getResources();
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.FollowButton);
        Drawable icon = t.getDrawable(R.styleable.FollowButton_fbIcon);
        if (icon == null)
        {
            // A missing fbIcon attribute falls back to the default follow selector drawable.
            icon = res.getDrawable(R.drawable.selector_icon_follow_button);
        }
        if (icon != null)
        {
            // setCompoundDrawables uses the drawable's bounds as given, so without bounds set to
            // the intrinsic size the icon would not show.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            setCompoundDrawables(icon, null, null, null);
        }
        setBackgroundResource(R.drawable.selector_border_follow_button);
        setTextColor(res.getColor(R.color.colorAssistBlack));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimensionPixelSize(R.dimen.font_11_5));
        setGravity(Gravity.CENTER);
        setMinWidth(res.getDimensionPixelSize(R.dimen.width_min_follow_button));
        int paddingHor = res.getDimensionPixelSize(R.dimen.padding_horizontal_follow_button);
        int paddingVer = res.getDimensionPixelSize(R.dimen.padding_vertical_follow_button);
        setPadding(paddingHor, paddingVer, paddingHor, paddingVer);
        setCompoundDrawablePadding(res.getDimensionPixelSize(R.dimen.padding_drawable_follow_button));
        // Recycled only after every attribute has been read, because the array is invalid after
        // recycle.
        t.recycle();

        mRequest = new UserAttentionRequest(context);
        setOnClickListener(v -> {
            // The login check runs on every click rather than once at construction, so logging in
            // later takes effect without recreating the button.
            if (UserManager.getInstance(getContext()).isLogin())
            {
                requestFollow();
            }
            else
            {
                LoginActivityV3.toActivity(getContext());
            }
        });
    }

    public void setToUserId(int toUserId)
    {
        this.mToUserId = toUserId;
    }

    private void requestFollow()
    {
        // The operation is read from isChecked() when the request is sent; the checked state
        // itself changes only when the response arrives.
        mRequest.requestAddAttentionState(mToUserId, getAttentionOperation()).subscribe(new SimpleLoadingDialogSubscriber<FollowStateModel>(getContext())
        {
            @Override
            public void onNextResponse(FollowStateModel model)
            {
                // Both a success flag and non-null data are required; anything else shows the
                // generic failure toast, and the button state is left unchanged.
                if (model.isSucceed() && model.getData() != null)
                {
                    int state = model.getData().getStatus();
                    setFollowState(state);
                    // isChecked() is read after setFollowState, so the toast reflects the new
                    // state: now checked gives the follow message, otherwise the cancel message.
                    G2UT.showToastSuccess(getContext(), ResourcesHelper.getString(isChecked() ? R.string.message_success_follow : R.string.message_success_cancel));
                    // The event carries the user id echoed by the server rather than mToUserId, so
                    // other screens are told which user actually changed.
                    EventBus.getDefault().post(new AttentionEvent(model.getData().getTo_user_id(), state));
                }
                else
                {
                    G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_fail_follow));
                }
            }

            @Override
            public CharSequence getErrorMessage()
            {
                return ResourcesHelper.getString(R.string.message_fail_follow);
            }

            @Override
            public CharSequence getLoadingMessage()
            {
                return ResourcesHelper.getString(R.string.loading_follow);
            }
        });
    }

    public int getAttentionOperation()
    {
        // The requested operation is always the opposite of the current checked state: an
        // unchecked button asks to follow, and a checked one asks to cancel.
        return BooleanUtil.getIntValue(!isChecked());
    }

    /**
     * Mutual following sets both checked and selected, plain following sets checked only, and any
     * other status value, including unknown ones, resets to the unfollowed look.
     */
    public void setFollowState(int state)
    {
        this.mState = state;
        if (state == AttentionState.MutualConcerned.state)
        {
            setChecked(true);
            setSelected(true);
            setText(R.string.label_following_each);
        }
        else if (state == AttentionState.Concerned.state)
        {
            setChecked(true);
            setSelected(false);
            setText(R.string.label_following);
        }
        else
        {
            setChecked(false);
            setSelected(false);
            setText(R.string.label_follow_button);
        }
    }
}
