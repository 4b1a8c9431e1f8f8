/*
 * A debug screen that stays locked behind a password until the server approves it. Once unlocked,
 * it shows channel, device and login details, toggles logging, switches the API environment, and
 * sets the app locale. onAfterViews reports the visit to Bugly, attaches listeners, then fills the
 * labels. clickFly leads to requestVerify, whose server answer decides in setDebugEnabled which of
 * the two layouts is shown. The language and country pickers store codes in two fields that
 * clickChangeLanguageCountry reads. The API switch and the locale change both finish by rebuilding
 * MainActivity through softRebootApp.
 */
package com.welraria.g2u.debug;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DebugActivityBinding;
import com.welraria.g2u.databinding.DebugItemButtonBinding;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.ActivityManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.compat.ChannelCompat;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.IntentUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DebugActivity extends DataBindingActivity<DebugActivityBinding> implements View.OnLongClickListener {

    /**
     * Language code picked in the language dialog; it stays null until a pick is made, and
     * clickChangeLanguageCountry refuses to act while it is empty.
     */
    private String mCheckedLanguage;
    /**
     * Country code picked in the country dialog, set independently of the language, so any picked
     * language can be paired with any picked country.
     */
    private String mCheckedCountry;

    @Override
    protected void onAfterViews() {
        onDebugEvent("进入Debug");
        // Listeners are attached before updateDebugView, so setting the checkbox from the stored
        // flag can fire the checked-change listener, which re-applies that same value to LogUtil
        // and BuglyCompat.DEBUG.
        handlerViewEvent();
        updateDebugView();
    }

    private void updateDebugView() {
        updateDebugLogcat();
        updateDebugApiLabel();
        updateDebugInfo();
    }

    /**
     * Builds a JSON snapshot of the device and the logged-in user and writes it to the Bugly log
     * with msg as the tag. It then posts a DebugException so the event also appears as a
     * caught-exception report. putOpt skips null values, so absent ids leave their keys out.
     */
    private void onDebugEvent(String msg) {
        try {
            final UserManager userManager = UserManager.getInstance(this);
            final UserInfoModel.UserBean userBean = userManager.getLoginInfo();
            JSONObject jsonObject = new JSONObject();
            jsonObject.putOpt("build_type", "release");
            jsonObject.putOpt("device_model", String.format("%s %s", Build.BRAND, Build.MODEL));
            jsonObject.putOpt("device_id", AppInfo.getDeviceId(this));
            jsonObject.putOpt("user_uid", userManager.getUid());
            jsonObject.putOpt("user_id", userManager.getUserId());
            jsonObject.putOpt("user_nickname", userBean.getNickname());
            BuglyLog.d(msg, jsonObject.toString());
            BuglyCompat.postCatchedException(new BuglyCompat.DebugException(msg));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads LogUtil's static IS_SHOW_LOG through reflection; setAccessible lifts Java access
     * checks, and because the field is static the object passed to getBoolean is ignored. If the
     * field is missing or unreadable, the checkbox keeps its layout default.
     */
    private void updateDebugLogcat() {
        try {
            final Field field = LogUtil.class.getDeclaredField("IS_SHOW_LOG");
            field.setAccessible(true);
            final boolean isDebugLogcat = field.getBoolean(field);
            getBinding().cbDebugLog.setChecked(isDebugLogcat);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.debug_activity;
    }

    private void handlerViewEvent() {
        // Only the info text is wired for long press; onLongClick handles it by its id.
        getBinding().tvDebugInfo.setOnLongClickListener(this);
        // One checkbox drives both the LogUtil output and BuglyCompat.DEBUG, so the two always
        // change together from this screen.
        getBinding().cbDebugLog.setOnCheckedChangeListener((buttonView, isChecked) -> {
            LogUtil.init(isChecked);
            BuglyCompat.DEBUG = isChecked;
        });
    }

    /**
     * Clears cached data on an io thread before switching. It deletes the Dear directory under the
     * app root and clears the advert and account prefs. The result is delivered on the main thread
     * to a loading-dialog subscriber that shows getLoadingMessage while working and
     * getErrorMessage on failure.
     */
    public void clickChangeApi(View v) {
        Observable.<Boolean>create(subscriber -> {
            try {
                FileUtil.deleteDirectory(new File(PathHelper.getAppRootPath(), "Dear").getAbsolutePath());
                SharePreferenceManager manager = SharePreferenceManager.getInstance(this);
                manager.clearAdvertData();
                manager.clearAccountInfo();
                subscriber.onNext(true);
            } catch (Exception e) {
                subscriber.onError(e);
            }
            subscriber.onCompleted();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<Boolean>(this) {

                    @Override
                    public void onNextResponse(Boolean aBoolean) {
                        // toggleApiMode returns false only when setApiMode caught an exception;
                        // the delayed logout and restart below are scheduled either way.
                        if (DebugController.getInstance().toggleApiMode()) {
                            G2UT.showToastSuccess(DebugActivity.this, "切换成功，1秒后重新启动");
                        } else {
                            G2UT.showToastSuccess(DebugActivity.this, "切换失败了");
                        }
                        // Runs on the view's handler 500 ms later, after the toast has been
                        // posted, and then logs out and rebuilds the activity stack.
                        v.postDelayed(() -> {
                            //清除账号登陆信息
                            UserManager.getInstance(v.getContext()).logout();
                            softRebootApp();
                        }, 500);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return "切换失败";
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return "正在切换";
                    }
                });
    }

    private void updateDebugApiLabel() {
        // isDebugApi compares the current base server URL, so this label reflects UrlHelper's live
        // value rather than a stored setting.
        getBinding().tvDebugApi.setText(DebugController.getInstance().isDebugApi() ? "测试" : "正式");
    }

    /**
     * Assembles a multi-line text block: channel, a literal build type, brand and model, and
     * device id. Next comes a JSON object with uid, token and userId, where null values are
     * dropped by putOpt, and last a literal database version. If JSON building throws, only the
     * login header line is kept for that part.
     */
    private void updateDebugInfo() {
        StringBuffer debugInfo = new StringBuffer();
        String channel = ChannelCompat.getChannel(this);
        debugInfo.append("渠道：").append(channel);
        debugInfo.append("\n编译类型：").append("release");
        debugInfo.append("\n型号：").append(Build.BRAND).append(" ").append(Build.MODEL);
        debugInfo.append("\nIMEI：").append(AppInfo.getDeviceId(this));
        try {
            debugInfo.append("\n当前登录：\n");
            JSONObject jsonObject = new JSONObject();
            UserManager manager = UserManager.getInstance(this);
            jsonObject.putOpt("uid", manager.getUid());
            jsonObject.putOpt("token", manager.getToken());
            jsonObject.putOpt("userId", manager.getUserId());
            jsonObject.putOpt("uid", manager.getUid());
            debugInfo.append(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        debugInfo.append("\n数据库版本: ").append(3);
        getBinding().tvDebugInfo.setText(debugInfo.toString());
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.tv_debug_info:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                UserInfoModel.UserBean userBean = UserManager.getInstance(this).getLoginInfo();
                // The clipboard receives the shown text plus the whole login bean serialized to
                // JSON, so it holds more than the screen shows.
                clipboardManager.setText(getBinding().tvDebugInfo.getText().toString() + "\n" + JsonParserUtil.serializeToJson(userBean));
                G2UT.showToastSuccess(this, "复制成功");
                // Returning true consumes the long press; long presses on any other view return
                // false.
                return true;
        }
        return false;
    }

    public void clickFly(View view) {
        String password = getBinding().edDebugPassword.getText().toString();
        // An empty password field is ignored without feedback; anything else goes to the server
        // check.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        requestVerify(password);
    }

    /**
     * Offers one entry per distinct language name, shown in Simplified Chinese, and keeps the
     * first LocaleData for each name. localeDatas stays index-aligned with items, so which maps
     * straight back. For example, two entries zh-CN and zh-TW both display the same language name,
     * so only zh-CN is listed.
     */
    public void clickChangeLanguage(View view) {
        final List<LocaleCompat.LocaleData> localeDatas = new ArrayList<>();
        final LocaleCompat.LocaleData[] datas = LocaleCompat.getLocalArray();
        final List<String> items = new ArrayList<>();
        for (int i = 0; i < datas.length; i++) {
            String label = new java.util.Locale(datas[i].getLanguage(), datas[i].getCountry()).getDisplayLanguage(java.util.Locale.SIMPLIFIED_CHINESE);
            if (!items.contains(label)) {
                items.add(label);
                localeDatas.add(datas[i]);
            }
        }
        String[] itemArray = items.toArray(new String[0]);
        new AlertDialog.Builder(this)
                .setItems(itemArray, (dialog, which) -> {
                    mCheckedLanguage = localeDatas.get(which).getLanguage();
                    getBinding().tvChangeLanguage.setText(itemArray[which]);
                })
                .show();
    }

    /**
     * Unlike the language list, nothing is deduplicated here, so the dialog index matches datas
     * directly; only the country code of the picked entry is stored.
     */
    public void clickChangeCountry(View view) {
        final LocaleCompat.LocaleData[] datas = LocaleCompat.getLocalArray();
        final String[] countrys = new String[datas.length];
        for (int i = 0; i < countrys.length; i++) {
            countrys[i] = new java.util.Locale(datas[i].getLanguage(), datas[i].getCountry()).getDisplayCountry(java.util.Locale.SIMPLIFIED_CHINESE);
        }
        new AlertDialog.Builder(this)
                .setItems(countrys, (dialog, which) -> {
                    mCheckedCountry = datas[which].getCountry();
                    getBinding().tvChangeCountry.setText(countrys[which]);
                })
                .show();
    }

    public void clickChangeLanguageCountry(View view) {
        if (TextUtils.isEmpty(mCheckedLanguage) || TextUtils.isEmpty(mCheckedCountry)) {
            G2UT.showToastError(this, "请选择语言/国家");
            return;
        }
        // The language and country may come from different entries, for example the language of
        // one and the country of another, producing a combination that is not in LocaleCompat's
        // array.
        Locale locale = new java.util.Locale(mCheckedLanguage, mCheckedCountry);
        changeAppLocale(locale);
        // The restart is needed because changeAppLocale only updates Resources; views already
        // built keep their old text.
        softRebootApp();
    }

    /**
     * Sends a GET to the server's card data path with key=auth and the typed password, then maps
     * the raw string into a BaseModel. If parsing throws, the model is returned without data, so
     * onNextResponse does nothing and the password form stays visible.
     */
    private void requestVerify(final String password) {
        String url = String.format("%s/api/card/v3/data", UrlHelper.Server);
        GetRequest request = OkGo.get(url).params("key", "auth").params("password", password);
        request.getCall(StringConvert.create(), RxAdapter.create())
                .map(s -> {
                    BaseModel<JSONObject> model = new BaseModel<JSONObject>();
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        model.parserBase(jsonObject);
                        model.setData(jsonObject.optJSONObject(BaseModel.FIELD_NAME_DATA));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return model;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<BaseModel<JSONObject>>(this) {

                    @Override
                    public void onNextResponse(BaseModel<JSONObject> model) {
                        if (model.getData() != null) {
                            boolean isSuccess = model.getData().optBoolean("result");
                            // A false or missing result flag still calls setDebugEnabled(false),
                            // which re-shows the password layout and hides the keyboard.
                            setDebugEnabled(isSuccess);
                        }
                    }
                });
    }

    /**
     * Shows exactly one of the content and password layouts, never both; only a successful check
     * reports the event to Bugly.
     */
    protected void setDebugEnabled(boolean isSuccess) {
        InputMethodManagerUtil.hideSoftInput(DebugActivity.this);
        getBinding().layoutDebugContent.setVisibility(isSuccess ? View.VISIBLE : View.GONE);
        getBinding().layoutDebugPassword.setVisibility(isSuccess ? View.GONE : View.VISIBLE);
        if (isSuccess) {
            onDebugEvent("Debug验证通过");
        }
    }

    /**
     * The old MainActivity is finished before a new one is started, so it is rebuilt under the
     * current locale and API settings; the last call then closes the other pages, as its comment
     * says.
     */
    public void softRebootApp() {
        ActivityManager.finishActivity(MainActivity.class);
        IntentUtil.startActivity(this, MainActivity.class);
        //退出所有页面
        ActivityManager.finishAllByOutside(MainActivity.class);
    }

    public void changeAppLocale(Locale locale) {
        // Changes both the JVM default locale and this Resources configuration in place, so later
        // lookups and Locale.getDefault callers see the new locale.
        Locale.setDefault(locale);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    /**
     * Label plus an optional payload for one debug button; the one-argument constructor leaves
     * data null.
     */
    public static class ButtonModel {
        private String buttonText;
        private Object data;

        public ButtonModel(String buttonText) {
            this.buttonText = buttonText;
        }

        public ButtonModel(String buttonText, Object data) {
            this.buttonText = buttonText;
            this.data = data;
        }

        public Object getData() {
            return data;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }
    }

    /**
     * Binds each ButtonModel's label into the debug_item_button layout; the data payload is not
     * used when binding.
     */
    public static class ButtonAdapter extends DataBindingRecyclerAdapter<ButtonModel, DebugItemButtonBinding> {

        public ButtonAdapter(List<ButtonModel> data) {
            super(data);
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.debug_item_button;
        }

        @Override
        public void onBindViewHolder(DataBindingRecyclerHolder<DebugItemButtonBinding> holder, int position, ButtonModel item) {
            holder.binding.tvItemDebug.setText(item.getButtonText());
        }
    }

}
