/*
 * Inflates a text-entry bar with a mode toggle, an input field, a clear icon and a confirm button,
 * then sizes them in density pixels multiplied by the app's base scale. Every text change shows or
 * hides the clear icon and posts an UpdateMediaTextMessageEvent on the default EventBus. Tapping
 * the toggle flips mKeyboardStatus and calls the listener's showKeyboard or hideKeyboard, and
 * confirm calls editTextConfirm. Each constructor runs setUp, so the ButterKnife-bound fields are
 * usable once construction ends.
 */
package com.welraria.g2u.widgets.editors;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.support.event.UpdateMediaTextMessageEvent;
import com.welraria.g2u.utils.DensityUtil;
import com.growingio.android.sdk.agent.VdsAgent;

import org.greenrobot.eventbus.EventBus;

public class EditTextContainerView extends RelativeLayout {

    @BindView(R.id.switch_keyboard_style_layout)
    RelativeLayout switch_keyboard_style_layout;
    @BindView(R.id.switch_keyboard_style_iv)
    ImageView switch_keyboard_style_iv;

    @BindView(R.id.text_input_rl)
    RelativeLayout text_input_rl;
    @BindView(R.id.text_input_et)
    EditText text_input_et;
    @BindView(R.id.clear_text_iv)
    ImageView clear_text_iv;
    @BindView(R.id.confirm_rl)
    RelativeLayout confirm_rl;
    @BindView(R.id.iv_confirm_ok)
    ImageView iv_confirm_ok;

    /**
     * Starts at 0, which is neither status, so the first toggle tap takes the show branch.
     */
    private int mKeyboardStatus;

    private onEditTextListener onEditTextListener;

    public void setOnEditTextListener(EditTextContainerView.onEditTextListener onEditTextListener) {
        this.onEditTextListener = onEditTextListener;
    }

    public EditTextContainerView(Context context) {
        super(context);
        setUp();
    }

    public EditTextContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public EditTextContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditTextContainerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    protected void setUp() {
        // The layout is inflated into this view before binding, because binding looks the ids up
        // inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.container_edittext, this);
        ButterKnife.bind(this, this);
        setClickable(true);
        // Each size is dip2px scaled by App.getBaseScale() and then truncated to whole pixels.
        int ROUND_ICON_SIZE = (int) (DensityUtil.dip2px(42) * App.getBaseScale());
        int ICON_PADDING_PHONE_SIZE = (int) (DensityUtil.dip2px(10) * App.getBaseScale());
        int ICON_PADDING_LOGO_SIZE = (int) (DensityUtil.dip2px(13) * App.getBaseScale());
        int ICON_PADDING_PHONE_SIZE_PAD = (int) (DensityUtil.dip2px(16) * App.getBaseScale());
        int edit_text_input_container_padding = (int) (DensityUtil.dip2px(7) * App.getBaseScale());
        int edit_text_close_icon_size = (int) (DensityUtil.dip2px(18) * App.getBaseScale());
        int edit_text_close_icon_padding = (int) (DensityUtil.dip2px(4) * App.getBaseScale());
        int confirm_ok_iv_width = (int) (DensityUtil.dip2px(22) * App.getBaseScale());
        int confirm_ok_iv_height = (int) (DensityUtil.dip2px(15.7f) * App.getBaseScale());

        switch_keyboard_style_layout.getLayoutParams().width = ROUND_ICON_SIZE;
        switch_keyboard_style_layout.getLayoutParams().height = ROUND_ICON_SIZE;
        switch_keyboard_style_layout.setPadding(ICON_PADDING_PHONE_SIZE, ICON_PADDING_PHONE_SIZE, ICON_PADDING_PHONE_SIZE, ICON_PADDING_PHONE_SIZE);

        iv_confirm_ok.getLayoutParams().width = confirm_ok_iv_width;
        iv_confirm_ok.getLayoutParams().height = confirm_ok_iv_height;

        confirm_rl.getLayoutParams().width = ROUND_ICON_SIZE;
        confirm_rl.getLayoutParams().height = ROUND_ICON_SIZE;
        confirm_rl.setPadding(ICON_PADDING_LOGO_SIZE, ICON_PADDING_PHONE_SIZE_PAD, ICON_PADDING_LOGO_SIZE,
                ICON_PADDING_PHONE_SIZE);

        // Sets top and bottom margins and sets the params back so the new margins take effect in
        // layout.
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) text_input_rl.getLayoutParams();
        layoutParams.setMargins(0, edit_text_input_container_padding, 0, edit_text_input_container_padding);
        text_input_rl.setLayoutParams(layoutParams);

        clear_text_iv.getLayoutParams().width = edit_text_close_icon_size;
        clear_text_iv.getLayoutParams().height = edit_text_close_icon_size;
        clear_text_iv.setPadding(edit_text_close_icon_padding, edit_text_close_icon_padding, edit_text_close_icon_padding, edit_text_close_icon_padding);

        text_input_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                clear_text_iv.setVisibility(s.toString().length() == 0 ? GONE : VISIBLE);
                // Posts on every change, including text put in by setEditText and by clearing,
                // with the flags false and true.
                EventBus.getDefault().post(new UpdateMediaTextMessageEvent(s.toString(), false, true));
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    public void init() {

    }

    public void onDestroyView() {

    }

    /**
     * 显示键盘状态
     */
    public void showKeyboardStatus() {
        // Records the shown state and swaps the toggle's icon. switch_keyboard_style_layout_click
        // reads this state on the next tap.
        mKeyboardStatus = IKeyboardStatus.ShowStatus;
        switch_keyboard_style_iv.setImageResource(R.drawable.icon_21_edit_moreedit);
    }

    /**
     * 隐藏键盘状态
     */
    public void hideKeyboardStatus() {
        mKeyboardStatus = IKeyboardStatus.HideStatus;
        switch_keyboard_style_iv.setImageResource(R.drawable.icon_21_edit_keyboard);
    }

    /**
     * Gives the field focus and places the cursor after the last character.
     */
    public void showKeyboardInputMethod() {
        text_input_et.requestFocus();
        text_input_et.setFocusableInTouchMode(true);
        text_input_et.setFocusable(true);
        text_input_et.setCursorVisible(true);
        text_input_et.setSelection(text_input_et.length());
    }

    public void hideKeyboardInputMethod() {

    }

    /**
     * Flips between the two states. Each branch updates the icon first, then the input, then tells
     * the listener.
     */
    @OnClick(R.id.switch_keyboard_style_layout)
    void switch_keyboard_style_layout_click() {
        if (mKeyboardStatus == IKeyboardStatus.ShowStatus) {
            hideKeyboardStatus();
            hideKeyboardInputMethod();
            if (onEditTextListener != null) {
                onEditTextListener.hideKeyboard();
            }
        } else {
            showKeyboardStatus();
            showKeyboardInputMethod();
            if (onEditTextListener != null) {
                onEditTextListener.showKeyboard();
            }
        }
    }

    @OnClick(R.id.confirm_rl)
    void confirm_rl_click() {
        if (onEditTextListener != null) {
            onEditTextListener.editTextConfirm();
        }
    }

    @OnClick(R.id.clear_text_iv)
    void clear_text_iv_click() {
        // Clears the field through the VdsAgent wrapper. An emptied field makes the watcher hide
        // this icon.
        VdsAgent.trackEditTextSilent(text_input_et).clear();
    }

    /**
     * Replacing the text runs the watcher, so this also posts an update event. The cursor is moved
     * to the end.
     */
    public void setEditText(String input) {
        text_input_et.setText(input);
        text_input_et.setCursorVisible(true);
        text_input_et.setSelection(text_input_et.length());
    }

    public interface onEditTextListener {
        /**
         * 显示键盘
         */
        void showKeyboard();

        /**
         * 隐藏键盘
         */
        void hideKeyboard();

        /**
         * 编辑文字完成
         */
        void editTextConfirm();
    }

    /**
     * Values stored in mKeyboardStatus.
     */
    public interface IKeyboardStatus {
        int ShowStatus = 1;
        int HideStatus = 2;
    }
}
