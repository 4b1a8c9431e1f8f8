/*
 * Serves as a base for activities. onCreate registers the activity with ActivityManager and then,
 * unless isCreate returns false, runs a fixed setup chain: push start, system bar tint, the
 * saved-state hook, content view, view binding, intent, data and view. onResume and onPause report
 * to MobclickAgent. finish plays an exit animation and unregisters the activity. The toolbar
 * helpers size header views by converting dp to pixels and multiplying by App.getBaseScale.
 */
package com.welraria.g2u.ui.base;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.T;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 类描述：BaseActivity，继承目前{@link AppCompatActivity}
 */
@Deprecated
public abstract class BaseActivity extends AppCompatActivity {

    public static final String BundleName = "BundleName";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the isCreate check, so an activity that skips setup is still
        // registered; finish is where it is removed again.
        ActivityManager.addActivity(this);

        // A subclass that returns false from isCreate gets no content view, binding or init calls.
        if (!isCreate()) return;

        PushAgent.getInstance(getActivity()).onAppStart();
        initSystemBarTint();
        onSavedInstanceState(savedInstanceState);
        // The order matters: the layout must be set before bindView, because ButterKnife.bind and
        // findViewById search the content view. initData then runs before initView.
        initContentView();
        bindView();
        initIntent();
        initData();
        initView();
    }

    /**
     * 初始化布局文件
     */
    protected abstract void initContentView();


    public boolean isCreate() {
        return true;
    }

    /**
     * 处理Bundle数据
     *
     * @param savedInstanceState Bundle数据
     */
    protected void onSavedInstanceState(@Nullable Bundle savedInstanceState) {
    }

    protected void initIntent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume and onPause report to MobclickAgent as a matched pair each time the activity is
        // shown or hidden.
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
    }

    @Override public void finish() {
        super.finish();
        // Calling this right after super.finish applies these animations to the closing
        // transition.
        overridePendingTransition(R.anim.activity_away_from_left_in, R.anim.activity_away_from_right_out);
        ActivityManager.removeActivity(this);
    }

    /**
     * 设置状态栏颜色
     *
     * @return 状态栏颜色
     */
    protected int setStatusBarColor() {
        return getResources().getColor(R.color.colorStatusBar);
    }

    /**
     * 是否透明状态栏
     *
     * @return true则不设置状态栏颜色
     */
    protected boolean translucentStatusBar() {
        return false;
    }

    /**
     * 是否透明底部导航栏
     *
     * @return true则设置底部导航栏颜色
     */
    protected boolean translucentNavigationBar() {
        return false;
    }

    protected void initSystemBarTint() {
        Window win = getWindow();
        // When translucentNavigationBar returns true, the navigation bar is painted with
        // colorNavigationBar. setNavigationBarColor exists only from API 21, hence the version
        // check.
        if (translucentNavigationBar() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorNavigationBar));
        }
        // When true, the content is laid out under a see-through status bar. Otherwise
        // StatusBarCompat paints the bar with the color from setStatusBarColor.
        if (translucentStatusBar()) {

            // API 21+ gets a fully transparent bar drawn by the window. API 19–20 falls back to
            // the translucent flag. Below 19 the status bar is left unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // After LOLLIPOP not translucent status bar
                win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Then call setStatusBarColor.
                win.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                // The window only draws a status bar color while this flag is set, so it must be
                // added before setStatusBarColor.
                win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                win.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Translucent status bar
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else {
            StatusBarCompat.setStatusBarColor(this, setStatusBarColor());
        }
    }

    public int getColorPrimary() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        // Passing true resolves references, so typedValue.data holds the final color value. If the
        // theme lacks the attribute, data stays at its initial 0.
        theme.resolveAttribute(R.attr.colorPrimary, typedValue, true);
        return typedValue.data;
    }

    public int getDarkColorPrimary() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.colorPrimaryDark, typedValue, true);
        return typedValue.data;
    }

    //设置头部标题栏
    public void setupToolbar(RelativeLayout layout, int dp, ImageView ivBg, TextView tvLeft, ImageView ivLeft, int textPading, int bg, int leftId) {
        // The height is the scaled pixel value of dp minus the status bar height. For example, if
        // dip2px returns 150, the base scale is 1.2 and the status bar is 60 px, the height is
        // (int)(180.0) − 60 = 120.
        layout.getLayoutParams().height = (int) (DensityUtil.dip2px(dp) * App.getBaseScale()) - DensityUtil.getStatusBarHeight();
        layout.setBackgroundColor(getResources().getColor(R.color.colorToolbar));
        // Each view argument is optional, and null skips its setup. The left icon becomes a square
        // 42dp scaled, with 8dp scaled padding on every side.
        if (ivLeft != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) ivLeft.getLayoutParams();
            lp.width = (int) (DensityUtil.dip2px(42.0F) * App.getBaseScale());
            lp.height = (int) (DensityUtil.dip2px(42.0F) * App.getBaseScale());
            int padding = (int) (DensityUtil.dip2px(8.0F) * App.getBaseScale());
            ivLeft.setLayoutParams(lp);
            ivLeft.setPadding(padding, padding, padding, padding);
            ivLeft.setImageResource(leftId);
        }

        if (ivBg != null) {
            ivBg.setBackgroundResource(bg);
        }

        if (tvLeft != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvLeft.getLayoutParams();
            lp.width = (int) (DensityUtil.dip2px(42.0F) * App.getBaseScale());
            lp.height = (int) (DensityUtil.dip2px(42.0F) * App.getBaseScale());
            int padding = (int) (DensityUtil.dip2px(10.0F) * App.getBaseScale());
            // Any positive left padding already on the view replaces the computed 10dp value and
            // is then applied to all four sides.
            if (tvLeft.getPaddingLeft() > 0) {
                padding = tvLeft.getPaddingLeft();
            }
            tvLeft.setLayoutParams(lp);
            tvLeft.setPadding(padding, padding, padding, padding);
            tvLeft.setOnClickListener(v -> clickLeftView());
        }
    }

    /**
     * 点击TextView返回
     */
    protected void clickLeftView() {
        // By default a left-side tap acts like the back button; subclasses override this to change
        // it.
        onBackPressed();
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar just installed by setSupportActionBar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(homeAsUpEnabled);
    }

    public void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, int res) {
        String title = getString(res);
        initToolBar(toolbar, homeAsUpEnabled, title);
    }

    public void showToast(String msg) {
        T.showToastCommon(this, msg);
    }
    //初始化控件，外部调用
    protected abstract void initView();

    //初始化数据，外部调用
    protected abstract void initData();

    protected void bindView() {
        ButterKnife.bind(this);
        // Only layouts that contain main_item_toolbar_left_iv get the back click; for other
        // layouts findViewById returns null and this is skipped.
        View topView = findViewById(R.id.main_item_toolbar_left_iv);
        if (topView != null) {
            topView.setOnClickListener(v -> clickLeftView());
        }
    }

    public Activity getActivity() {
        return this;
    }
}
