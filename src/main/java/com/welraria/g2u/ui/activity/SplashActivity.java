/*
 * Shows a splash image, themed when the current theme supplies one and a bundled default
 * otherwise, then after the splash duration opens MainActivity, any cached ad and the novice guide
 * when the stored guide version differs from the app version, and finishes. The content view is
 * added straight onto the window's decor view rather than the normal content frame. onPause
 * removes the pending launch and nulls mHandler; onResume sees the null handler and posts it again
 * with the full duration, so the wait restarts after every pause.
 */
package com.welraria.g2u.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivitySplashBinding;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.IntentManager;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.ThemeManager;
import com.welraria.g2u.model.ResourceConfigModel;
import com.welraria.g2u.model.ScreenAdModel;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.splash.SplashView;

/**
 * fileName: SplashActivity
 * <p>
 * Description: 闪屏page，主题更换时延时加载
 */
public class SplashActivity extends DataBindingActivity<ActivitySplashBinding> {

    private Handler mHandler;
    private Runnable startRunnable;

    private SplashView splashView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initIntent(Intent intent) {
        //不是任务栈根页面时直接关闭
        if (!isTaskRoot()) {
            // A splash that is not the root of its task closes at once, so launching into an
            // existing task does not replay it.
            finish();
            return;
        }
        super.initIntent(intent);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so no container layout params are applied before it is added to
        // the decor view.
        final View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        setContentView(contentView);
    }

    @Override
    public void setContentView(View contentView) {
        // The binding is made from the inflated view here because this override replaces the
        // normal content setup.
        setBinding(DataBindingUtil.bind(contentView));
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.addView(contentView);
    }

    @Override
    protected void onAfterViews() {
        mHandler = new Handler();
        startRunnable = () -> {
            // MainActivity is started first, then the ad and guide when needed, and finish() comes
            // last so the splash leaves the back stack.
            IntentUtil.startActivity(this, MainActivity.class);
            ScreenAdModel.DataBean advertModel = SharePreferenceManager.getInstance(this).getAdvertModel();
            LogUtil.d("splash==>", advertModel);
            if (advertModel != null) {
                AdvertActivity.toActivity(this, advertModel);
            }
            //加载引导页
            String guideVersion = SharePreferenceManager.getInstance(this).getGuideVersion();
            // Any stored value other than the exact current version name opens the guide.
            if (!AppInfo.getVersionName(this).equals(guideVersion)) {
                IntentManager.startActivity(this, NoviceGuideActivity.class);
            }
            finish();
        };
        ThemeManager instance = ThemeManager.getInstance();
        // All three checks must pass for the themed splash; its image path is the current theme's
        // resource directory plus the splash file name.
        if (instance.hasTheme() && instance.getThemeModel() != null && instance.getThemeModel().splash() != null) {
            String splash = instance.getThemeModel().splash();
            String splashPath = PathHelper.getAppResourcePath(ThemeManager.getInstance().getCurResourceSubDirectory()) + splash;
            ResourceConfigModel configModel = instance.getResourceConfigModel();
            splashView = new SplashView.Builder(this)
                    .bind(getBinding().contentRl)
                    .duration(configModel.getDuration())
                    .setOnClickListener(v -> {
                        // Tapping the themed splash follows the redirect from the resource config.
                        JumpTypeManager.getInstance(this).goWhere(configModel.getRedirect());
                    })
                    .load(splashPath)
                    .show();
        } else {
            // Default path: splashView stays null, so getDuration returns 0 and the launch
            // runnable runs on the next message loop pass.
            final AppCompatImageView imageView = new AppCompatImageView(this);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(R.drawable.splash);
            getBinding().contentRl.addView(imageView);
        }
        mHandler.postDelayed(startRunnable, getDuration());
        LogUtil.d("splash==>", "splash show time=" + getDuration() + "s");
    }

    public int getDuration() {
        // The result is passed to postDelayed as milliseconds.
        return splashView == null ? 0 : splashView.getSplashDuration();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (startRunnable != null) {
            // Nulling the handler marks the launch as cancelled, which onResume checks for.
            mHandler.removeCallbacks(startRunnable);
            mHandler = null;
        }
        if(splashView != null){
            splashView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While mHandler is set the earlier post is still pending, so only a resume after a pause
        // posts again.
        if(mHandler == null){
            mHandler = new Handler();
            mHandler.postDelayed(startRunnable, getDuration());

            if(splashView != null){
                splashView.onStart();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(splashView != null){
            // Lets the themed splash view clear its state when the activity is destroyed.
            splashView.clear();
        }
    }
}
