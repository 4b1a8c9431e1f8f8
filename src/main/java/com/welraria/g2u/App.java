/*
 * Sets up process-wide services when the application starts. Hotfix support is installed in
 * attachBaseContext, which runs before onCreate. Push registration and GrowingIO run in every
 * process that creates this application; the rest of the setup (logging, analytics, networking,
 * loading UI, database, web engine) runs only when shouldInit finds the current process is the one
 * named after the package. The application context is kept in a static field for getContext and
 * getBaseScale, and the greenDAO session is stored for getDaoSession, staying null if opening the
 * database fails or outside the main process.
 */
package com.welraria.g2u;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.multidex.MultiDexApplication;
import android.view.WindowManager;

import butterknife.ButterKnife;

import cn.dreamtobe.filedownloader.OkHttp3Connection;

import com.welraria.g2u.db.DBCardEditModelDao;
import com.welraria.g2u.db.DaoMaster;
import com.welraria.g2u.db.DaoSession;
import com.welraria.g2u.debug.DebugController;
import com.welraria.g2u.helper.DBUpdateHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.CacheManager;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.compat.ChannelCompat;
import com.welraria.g2u.support.okgo.BuglyLoggingInterceptor;
import com.welraria.g2u.support.okgo.G2UUserInterceptor;
import com.welraria.g2u.support.push.G2UMessageHandler;
import com.welraria.g2u.support.push.G2UNotificationClickHandler;
import com.welraria.g2u.support.push.PushManager;
import com.welraria.g2u.support.web.G2URuntimeImpl;
import com.welraria.g2u.ui.base.AppBindingComponent;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.AppUpdate;
import com.welraria.g2u.utils.AssetsUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.loading.G2ULoadingFactory;
import com.welraria.g2u.widgets.refresh.G2URefreshHeader;
import com.alnorio.widget.loading.LoadingConfig;
import com.alnorio.widget.loading.factory.MaterialDialogFactory;
import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.liulishuo.filedownloader.FileDownloader;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheEntity;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tencent.bugly.beta.Beta;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tendcloud.appcpa.TalkingDataAppCpa;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.database.Database;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class App extends MultiDexApplication {

    /**
     * Holds the application context, not an Activity, so keeping it statically does not retain a
     * screen; it is null until onCreate assigns it.
     */
    @SuppressLint("StaticFieldLeak")
    private  static Context sApplicationContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup so that helpers calling App.getContext during
        // initialisation get a non-null context.
        sApplicationContext = getApplicationContext();
        DebugController.autoApplyDebugModeByCatch();
        // Called before the process check, so push handling is set up in every process of the app,
        // not only the main one.
        initPush();
        // Every call inside this block runs only in the main process, so secondary processes skip
        // the network, database and analytics setup.
        if (shouldInit()) {
            LogUtil.init(false);
            ButterKnife.setDebug(false);
            initUmeng();
            initTalkingDataAppCpa();
            BuglyCompat.init(this);
            initOkGo();
            initApp();
            initLoading();
            DataBindingUtil.setDefaultComponent(new AppBindingComponent());
            initDatabase();
            initSonic();
            LogUtil.d("app", "app......");
        }
        // Outside the main-process guard, so GrowingIO is started in every process.
        initGrowingIO();
    }

    private void initSonic() {
        // Creates the Sonic engine only if no instance exists yet, so a second pass through this
        // method does not build another engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new G2URuntimeImpl(this), new SonicConfig.Builder().build());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which Android calls before onCreate, so the Tinker patch
        // loading is in place before any initialisation code runs.
        Beta.installTinker();
    }

    private void initGrowingIO() {
        GrowingIO.startWithConfiguration(this, new Configuration()
                .useID()
                .trackAllFragments()
                .setChannel(ChannelCompat.getChannel(this))
                .setDebugMode(false));
    }

    /**
     * Any exception while opening or migrating is logged to Bugly and swallowed, so startup
     * continues and mDaoSession may stay null.
     */
    private void initDatabase() {
        try {
            DBUpdateHelper helper = new DBUpdateHelper(this, "stat.db");
            Database db = helper.getWritableDb();
            mDaoSession = new DaoMaster(db).newSession();

            // Runs only after the session exists; it reads and writes through mDaoSession.
            updateDraftRegionVersion1();
        } catch (Exception e) {
            BuglyCompat.d("App", "" + e);
            BuglyCompat.postCatchedExceptionPrint(e);
        }
    }

    /**
     * Backfills draft rows whose Region column is null with an empty string, so later readers get
     * a non-null region. It returns early when there is no session or TextUtil.isNull reports the
     * query result; the batch update runs in one transaction on the io scheduler, and onCreate
     * does not wait for it to finish.
     */
    private void updateDraftRegionVersion1(){
        if (mDaoSession == null) {
            return;
        }

        List<DBCardEditModel> list = mDaoSession.getDBCardEditModelDao()
                .queryBuilder()
                .where(DBCardEditModelDao.Properties.Region.isNull())
                .list();
        if(TextUtil.isNull(list)){
            return;
        }
        for (DBCardEditModel model:list) {
            //为空设置为空字符串
            model.setRegion("");
        }

        mDaoSession.getDBCardEditModelDao().rx()
                .updateInTx(list)
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Set only by initDatabase in the main process; getDaoSession returns null until then or if
     * opening failed.
     */
    private DaoSession mDaoSession;

    private void initTalkingDataAppCpa() {
        // Verbose logging is turned off before init so the SDK does not log during its own
        // startup; the channel comes from the Umeng analytics config rather than ChannelCompat.
        TalkingDataAppCpa.setVerboseLogDisable();
        TalkingDataAppCpa.init(this, "", AnalyticsConfig.getChannel(getContext()));
    }

    /**
     * Cache clearing, activation counting, client config and auto-login are started on the calling
     * thread. The asset copy, font preload and update step are wrapped in an Observable subscribed
     * on the io scheduler to keep disk work off the main thread.
     */
    private void initApp() {
        CacheManager.clearShareCacheAsync(this);
        StatisticalManager.getInstance(this).countAppActivate();
        ClientConfigManger.init(this);
        UserManager.getInstance(this).requestAutoLogin();
        Observable.create(subscriber -> {
            AssetsUtil.copyAssetsPath("Dear", PathHelper.getAppRootPath() + "Dear/");
            FontManager.getInstance();
            if (AppUpdate.isUpdate(this)) {
                AppUpdate.MusicJsonUpdate(this);
                // Stored after MusicJsonUpdate, so if that call throws, the version code is not
                // saved and isUpdate should report true again on the next launch.
                AppUpdate.updateVersionCode(this);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
        // FileDownloader is given an OkHttp3-based connection creator instead of its default
        // connection.
        FileDownloader.setupOnApplicationOnCreate(this)
                .connectionCreator(new OkHttp3Connection.Creator());
    }

    /**
     * Registers app-wide UI factories: the loading view and dialog used by the loading widget, and
     * the header every SmartRefreshLayout gets when none is set.
     */
    private void initLoading() {
        LoadingConfig.setFactory(G2ULoadingFactory.create(), new MaterialDialogFactory() {
            @Override
            public ProgressDialog onCreateDialog(Context context) {
                ProgressDialog progressDialog = super.onCreateDialog(context);
                // Clears the dim flag so the screen behind the progress dialog stays at full
                // brightness.
                progressDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                return progressDialog;
            }
        });
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                G2URefreshHeader header = G2URefreshHeader.create(context, "");
                header.setGravity(14);
                return header;
            }
        });
    }

    /**
     * Returns true only when an entry has both this process's pid and a process name equal to the
     * package name; returns false when no entry matches.
     */
    private boolean shouldInit() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app key and push secret are read from manifest meta-data, and the channel comes from
     * ChannelCompat with the extra flag set to true.
     */
    private void initUmeng() {
        //提交错误信息将由Bugly提供
        MobclickAgent.setCatchUncaughtExceptions(false);
        String channel = ChannelCompat.getChannel(this, true);
        String appKey = AppInfo.getMetaDataValue(this, "UMENG_APPKEY");
        String msgSecret = AppInfo.getMetaDataValue(this, "UMENG_MESSAGE_SECRET");
        UMConfigure.setLogEnabled(false);
        UMConfigure.init(this, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, msgSecret);
        UMShareAPI.get(this);
        PlatformConfig.setWeixin("", "");
        PlatformConfig.setSinaWeibo(
                "",
                "",
                "https://sns.whalecloud.com/sina2/callback");
        PlatformConfig.setQQZone("", "");
        Config.DEBUG = false;
    }

    /**
     * If any global setting throws, the stack trace is printed and the remaining settings in the
     * chain are skipped. The user interceptor is added before the Bugly logging interceptor.
     */
    private void initOkGo() {
        OkGo.init(this);
        try {
            OkGo.getInstance().setConnectTimeout(OkGo.DEFAULT_MILLISECONDS)   //全局的连接超时时间
                    .setReadTimeOut(OkGo.DEFAULT_MILLISECONDS)      //全局的读取超时时间
                    .setWriteTimeOut(OkGo.DEFAULT_MILLISECONDS)     //全局的写入超时时间
                    .setCacheMode(CacheMode.DEFAULT)    //全局统一缓存模式，默认不使用缓存
                    .setCacheTime(CacheEntity.CACHE_NEVER_EXPIRE)   //全局统一缓存时间，默认永不过期
                    .setRetryCount(3)               //全局统一超时重连次数，默认为三次
                    .setCookieStore(new MemoryCookieStore())    //cookie使用内存缓存（app退出后，cookie消失）
                    .addInterceptor(new G2UUserInterceptor(this))
                    .addInterceptor(new BuglyLoggingInterceptor());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A notification click first launches the app and then goes to the target in the message; the
     * register callback only logs the device token or the failure code.
     */
    private void initPush() {
        PushManager.getInstance(this)
                .debugMode(false)
                .dealMessage(new G2UMessageHandler())
                .dealAction(new G2UNotificationClickHandler() {
                    @Override
                    public void dealWithAction(Context context, UMessage message) {
                        PushManager.getInstance(context).launchApp(context, message);
                        PushManager.getInstance(context).gotoWhere(context, message);
                    }
                })
                .register(new IUmengRegisterCallback() {
                    @Override
                    public void onSuccess(String deviceToken) {
                        LogUtil.i(Constants.PushTag, "push device token: " + deviceToken);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LogUtil.i(Constants.PushTag, "push register failed: " + code + " " + message);
                    }
                });
    }

    /**
     * Screen width in dp divided by 360. Example: 1080 px width at density 3.0 gives 1080 / (360 ×
     * 3.0) = 1.0; 1440 px at density 3.5 gives 1440 / 1260 ≈ 1.14.
     */
    public static float getBaseScale() {
        return getContext().getResources().getDisplayMetrics().widthPixels
                / (360f * getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Checks isRegistered first because EventBus throws when the same subscriber is registered
     * twice, so repeated calls are harmless.
     */
    public static void RegisterEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    /**
     * Unregisters only a registered subscriber, so calling this for an object that was never
     * registered does nothing.
     */
    public static void UnregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /**
     * Starts from the constant in Constants and can be replaced at runtime through setQiNiuURL;
     * the change lives only in memory and is lost when the process restarts.
     */
    private static String QiNiuURL = Constants.QiNiuURL;

    public static String getQiNiuURL() {
        return QiNiuURL;
    }

    public static void setQiNiuURL(String qiNiuURL) {
        QiNiuURL = qiNiuURL;
    }

    public static Context getContext() {
        return sApplicationContext;
    }

    /**
     * Returns null outside the main process or when initDatabase failed, so callers have to handle
     * a missing session.
     */
    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
