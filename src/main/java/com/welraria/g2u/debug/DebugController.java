/*
 * Switches the app between two API base URLs and persists the choice. setApiMode assigns
 * UrlHelper.Server, then by reflection rewrites every static String field of UrlHelper that starts
 * with the old base. It does the same for WebPathHelper after changeWebUrl, and stores debug_api
 * in the debug_setting prefs. At startup autoApplyDebugModeByCatch restores the stored mode, and
 * isDebugApi derives the current mode from Server alone.
 */
package com.welraria.g2u.debug;

import android.text.TextUtils;

import com.welraria.g2u.App;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.utils.SharePreferenceUtil;

import java.lang.reflect.Field;

public class DebugController {
    /**
     * Lazily created and stateless; all switchable state lives in the helper classes' static
     * fields and in the prefs file.
     */
    private static DebugController mInstance;

    private DebugController() {
    }

    public static DebugController getInstance() {
        synchronized (DebugController.class) {
            if (mInstance == null) {
                mInstance = new DebugController();
            }
        }
        return mInstance;
    }

    //返回true表示切换成功，只是表明UrlHelper内的值更改为成功，false表示切换失败了，可能是反射报错了,未切换成功
    public boolean toggleApiMode() {
        // Flips whichever mode isDebugApi reports, so the result depends on the live Server value,
        // not on the stored preference.
        return setApiMode(!isDebugApi());
    }

    public boolean setApiMode(boolean debug) {
        try {
            // The old base is captured before overwriting so reflexReplaceValue can find the
            // fields that were built from it.
            String oldUrl = UrlHelper.Server;
            //切换API
            UrlHelper.Server = debug ? "https://staging.api.example" : "https://api.example";
            //反射修改所有值
            reflexReplaceValue(UrlHelper.class, oldUrl, UrlHelper.Server);
            //同样的处理web
            oldUrl = WebPathHelper.SERVER;
            WebPathHelper.changeWebUrl(debug);
            reflexReplaceValue(WebPathHelper.class, oldUrl, WebPathHelper.SERVER);
            //保存状态
            getPrefs().putString("debug_api", String.valueOf(debug)).save();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * For each declared field holding a String that starts with oldUrl, it replaces the base and
     * writes the field back with a null target, so fields are read and written as statics.
     * Example: with oldUrl A and newUrl B, a field holding A/user/info becomes B/user/info, while
     * other fields stay untouched.
     */
    public void reflexReplaceValue(Class clazz, String oldUrl, String newUrl) throws IllegalAccessException {
        final Field[] fields = clazz.getDeclaredFields();
        Object value;
        for (Field item : fields) {
            item.setAccessible(true);
            value = item.get(item.getName());
            if (value instanceof String) {
                String oldValue = (String) value;
                if (oldValue.startsWith(oldUrl)) {
                    String newValue = oldValue.replace(oldUrl, newUrl);
                    item.set(null, newValue);
                }
            }
        }
    }

    public boolean isDebugApi() {
        return UrlHelper.Server.equals("https://staging.api.example");
    }


    //下面为自动切换的方法
    public static void autoApplyDebugModeByCatch() {
        try {
            DebugController.getInstance().autoApplyDebugMode();
        } catch (Exception e) {
            BuglyCompat.postCatchedExceptionPrint(new BuglyCompat.DebugException("API环境切换失败", e));
        }
    }

    /**
     * Returns without change when nothing is stored, when the value is neither true nor false, or
     * when it already matches the live mode. For example, a stored "true" while Server holds the
     * release base leads to setApiMode(true).
     */
    private void autoApplyDebugMode() {
        String apiMode = getPrefs().getString("debug_api", null);
        if (TextUtils.isEmpty(apiMode)) return;
        if (!apiMode.equalsIgnoreCase("true") &&
                !apiMode.equalsIgnoreCase("false")) return;
        if (isDebugApi() == Boolean.parseBoolean(apiMode)) return;
        final String TAG = "DebugController";
        BuglyCompat.d(TAG, "Debug------------->进行API环境切换------->" + apiMode);
        if (!setApiMode(Boolean.parseBoolean(apiMode))) {
            throw new IllegalStateException("API环境切换失败");
        }
    }

    private SharePreferenceUtil getPrefs() {
        return SharePreferenceUtil.getPrefs(App.getContext(), "debug_setting");
    }

}
