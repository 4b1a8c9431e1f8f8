package com.welraria.g2u.ui.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.welraria.g2u.R;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.ui.base.delegate.ISystemBarDelegate;
import com.welraria.g2u.ui.base.delegate.IToolbarDelegate;
import com.welraria.g2u.ui.base.delegate.IToolbarEventDelegate;
import com.welraria.g2u.ui.base.delegate.impl.ToolbarDelegateImpl;

import butterknife.ButterKnife;

/**
 * Screen base: puts the toolbar from getToolbarView above the layout named by getContentViewId,
 * binds ButterKnife views, hands the intent to initIntent and then calls onAfterViews.
 */
public abstract class BaseCompatActivity extends AppCompatActivity
        implements IToolbarDelegate, IToolbarEventDelegate, ISystemBarDelegate {

    private IToolbarDelegate mToolbarDelegate;
    private View mContentView;
    private View mToolbarView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.addActivity(this);
        PushAgent.getInstance(this).onAppStart();
        mToolbarDelegate = newToolbarDelegate();
        bindSystemBar();
        setContentView(getContentViewId());
        if (isButterBind()) {
            ButterKnife.bind(this);
        }
        initViews();
        initIntent(getIntent());
        if (isFinishing()) {
            return;
        }
        onAfterViews();
    }

    @LayoutRes
    protected abstract int getContentViewId();

    protected abstract void onAfterViews();

    protected void initIntent(Intent intent) {
    }

    protected void initViews() {
    }

    protected boolean isButterBind() {
        return true;
    }

    protected boolean isTouchHideSoftInput() {
        return false;
    }

    @NonNull
    protected IToolbarDelegate newToolbarDelegate() {
        return new ToolbarDelegateImpl(this);
    }

    public IToolbarDelegate getToolbarDelegate() {
        return mToolbarDelegate;
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null, false));
    }

    /**
     * Stacks the toolbar (when getToolbarView gives one) over a frame that holds the content.
     */
    @Override
    public void setContentView(View view) {
        mContentView = view;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        View toolbar = getToolbarView(root);
        if (toolbar != null) {
            mToolbarView = toolbar;
            root.addView(toolbar);
            bindToolbarView(toolbar);
        }
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.layout_base_content_container);
        container.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
    }

    public View getContentView() {
        return mContentView;
    }

    public View getToolbarView() {
        return mToolbarView;
    }

    public Context getContext() {
        return this;
    }

    public android.app.Activity getActivity() {
        return this;
    }

    // ---- toolbar ----

    @Override
    public View getToolbarView(ViewGroup parent) {
        return mToolbarDelegate.getToolbarView(parent);
    }

    @Override
    public void bindToolbarView(View view) {
        bindLeftView(view);
        bindTitleView(view);
        bindRightView(view);
    }

    @Override
    public void bindLeftView(View view) {
        mToolbarDelegate.bindLeftView(view);
    }

    @Override
    public void bindTitleView(View view) {
        mToolbarDelegate.bindTitleView(view);
        mToolbarDelegate.setToolbarTitle(getTitle());
    }

    @Override
    public void bindRightView(View view) {
        mToolbarDelegate.bindRightView(view);
    }

    @Override
    public void setLeftViewStyle(CharSequence text, int resId) {
        mToolbarDelegate.setLeftViewStyle(text, resId);
    }

    @Override
    public void setToolbarTitle(CharSequence title) {
        // Kept as the activity's title too, which onPostCreate hands to onTitleChanged again.
        setTitle(title);
    }

    @Override
    public void setTitleBackground(int resId) {
        mToolbarDelegate.setTitleBackground(resId);
    }

    @Override
    public void setRightViewStyle(CharSequence text, int resId) {
        mToolbarDelegate.setRightViewStyle(text, resId);
    }

    @Override
    public View getLeftView() {
        return mToolbarDelegate.getLeftView();
    }

    @Override
    public View getRightView() {
        return mToolbarDelegate.getRightView();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarDelegate != null) {
            mToolbarDelegate.setToolbarTitle(title);
        }
    }

    @Override
    public void clickLeft(View view) {
        onBackPressed();
    }

    @Override
    public void clickTitle(View view) {
    }

    @Override
    public void doubleClickTitle(View view) {
    }

    @Override
    public void clickRight(View view) {
    }

    // ---- system bars ----

    @Override
    public void bindSystemBar() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(getStatusBarColor()));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(getNavigationBarColor()));
        }
    }

    /**
     * Asks for the overflow menu key on devices without a hardware menu key.
     */
    @Override
    public void showNavigationBarMenu() {
        try {
            int flag = WindowManager.LayoutParams.class.getField("FLAG_NEEDS_MENU_KEY").getInt(null);
            getWindow().addFlags(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorStatusBar;
    }

    @Override
    public int getNavigationBarColor() {
        return R.color.colorNavigationBar;
    }

    /** The colour resource the theme gives colorPrimary, in the form getStatusBarColor returns. */
    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.resourceId;
    }

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    // ---- life cycle ----

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.removeActivity(this);
    }

    /**
     * With isTouchHideSoftInput, a touch outside the focused text field closes the keyboard.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isTouchHideSoftInput() && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (isShouldHideInput(focus, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                }
                focus.clearFocus();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True when v is a text field and the touch lies outside it.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        return !rect.contains((int) event.getRawX(), (int) event.getRawY());
    }
}
