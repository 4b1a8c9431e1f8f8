package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.welraria.g2u.databinding.ActivityCountryCodeBinding;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.ui.activity.AccountBindActivity;
import com.welraria.g2u.ui.activity.CountryCodeActivity;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.PhoneBindActivity;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2 log-in, J3 linking accounts, J4 profile, J5 settings, J35 debug panel and font demos. */
public class AccountJobsTest extends AppTestBase {

    static UserInfoModel.UserBean me() {
        return SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idleBriefly();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Runs the action and waits for the message it shows. */
    static String toastAfter(Runnable action) {
        int before = ShadowToast.shownToastCount();
        action.run();
        assertTrue("a message is shown", waitFor(() -> ShadowToast.shownToastCount() > before));
        return ShadowToast.getTextOfLatestToast();
    }

    static void installApp(Activity activity, String packageName) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(app);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in through the log-in screen's WeChat entry (the sign-in stand-in makes a fresh account each time). */
    static void wechatLogin() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        installApp(login, "com.tencent.mm");
        ((RecyclerView) login.findViewById(R.id.rv_share_item)).getChildAt(2).performClick();
        assertTrue("logged in with WeChat", waitFor(() -> login.isFinishing()));
    }

    /** The signed-in user as the stand-in keeps it. */
    static JsonObject stored() throws Exception {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder().url(server.getUrl() + "/api/card/v3/user/info?token=" + user.getToken() + "&uid=" + user.getUid()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void j2PhoneLoginWithCountryPickedFromSettingsGate() {
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_bind);
        LoginActivityV3 login = (LoginActivityV3) startNext(settings);
        click(login, R.id.tv_country_code);
        CountryCodeActivity picker = (CountryCodeActivity) startNext(login);
        assertTrue(waitFor(() -> listFilled(picker.getWindow().getDecorView())));
        ActivityCountryCodeBinding binding = picker.getBinding();
        binding.textInputSearch.setText("United Kingdom");
        idleBriefly();
        RecyclerView results = findShown(binding.flListLayout.getChildAt(binding.flListLayout.getChildCount() - 1), RecyclerView.class);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).performClick();
        idleBriefly();
        assertTrue(picker.isFinishing());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());

        String phone = "7400123456";
        type(login, R.id.ed_phone_number, phone);
        click(login, R.id.tv_phone_get_code);
        assertTrue("SMS code issued for +44", waitFor(() -> server.lastSmsCode("44:" + phone) != null));
        assertFalse("get-code button waits out its countdown", login.findViewById(R.id.tv_phone_get_code).isEnabled());
        type(login, R.id.ed_phone_code, server.lastSmsCode(phone));
        click(login, R.id.tv_phone_login);
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
        assertEquals(phone, me().getPhone_number());
        assertTrue(login.isFinishing());
        assertTrue("the gated screen opens after log-in", startNext(login) instanceof AccountBindActivity);
    }

    @Test
    public void j2LoginRefusesBadNumberAndWrongCode() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        type(login, R.id.ed_phone_number, "12");
        assertEquals(login.getString(R.string.toast_input_phone), toastAfter(() -> click(login, R.id.tv_phone_get_code)));
        assertNull("no SMS for an invalid number", server.lastSmsCode("12"));
        String phone = "2025550147";
        type(login, R.id.ed_phone_number, phone);
        click(login, R.id.tv_phone_get_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        String code = server.lastSmsCode(phone);
        type(login, R.id.ed_phone_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("The code is wrong", toastAfter(() -> click(login, R.id.tv_phone_login)));
        assertFalse(UserManager.getInstance(login).isLogin());
        assertFalse(login.isFinishing());
        type(login, R.id.ed_phone_code, code);
        click(login, R.id.tv_phone_login);
        assertTrue(waitFor(() -> UserManager.getInstance(login).isLogin()));
    }

    @Test
    public void j2SocialLoginThroughSignInStandIn() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        RecyclerView platforms = login.findViewById(R.id.rv_share_item);
        assertEquals(3, platforms.getAdapter().getItemCount());
        installApp(login, "com.facebook.katana");
        platforms.getChildAt(0).performClick();
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
        assertEquals("facebook", me().getBinds().get(0).getType());
        assertTrue(me().getName().startsWith("facebook_"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void j3LinkQqAndPhoneFromSettings() throws Exception {
        wechatLogin();
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_bind);
        AccountBindActivity bind = (AccountBindActivity) startNext(settings);
        assertTrue(((CheckedTextView) bind.findViewById(R.id.cb_bind_state_wechat)).isChecked());
        CheckedTextView qq = bind.findViewById(R.id.cb_bind_state_qq);
        assertFalse(qq.isChecked());
        installApp(bind, "com.tencent.mobileqq");
        click(bind, R.id.layout_bind_qq);
        assertTrue("QQ linked", waitFor(qq::isChecked));
        assertTrue(qq.getText().toString().startsWith("qq_"));
        assertEquals(2, stored().getAsJsonArray("binds").size());

        click(bind, R.id.layout_bind_phone);
        PhoneBindActivity phoneBind = (PhoneBindActivity) startNext(bind);
        String phone = "2025550188";
        type(phoneBind, R.id.ed_phone_number, phone);
        click(phoneBind, R.id.tv_phone_get_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        type(phoneBind, R.id.ed_phone_code, server.lastSmsCode(phone));
        click(phoneBind, R.id.tv_phone_bind);
        assertTrue("phone linked", waitFor(phoneBind::isFinishing));
        assertEquals(phone, ((TextView) bind.findViewById(R.id.tv_bind_phone)).getText().toString());
        assertEquals(phone, stored().get("phone_number").getAsString());
    }

    @Test
    public void j3PhoneLinkRefusesTakenNumberAndWrongCode() throws Exception {
        String taken = "2025550166";
        login(taken);
        wechatLogin();
        PhoneBindActivity phoneBind = start(PhoneBindActivity.class, new Intent());
        View getCode = phoneBind.findViewById(R.id.tv_phone_get_code);
        View link = phoneBind.findViewById(R.id.tv_phone_bind);
        type(phoneBind, R.id.ed_phone_number, taken);
        click(phoneBind, R.id.tv_phone_get_code);
        assertTrue("code sent", waitFor(() -> !getCode.isEnabled()));
        type(phoneBind, R.id.ed_phone_code, server.lastSmsCode(taken));
        assertEquals("This phone number belongs to another account", toastAfter(link::performClick));
        assertFalse(phoneBind.isFinishing());

        String free = "2025550167";
        type(phoneBind, R.id.ed_phone_number, free);
        type(phoneBind, R.id.ed_phone_code, "1234567");
        assertEquals("The code is wrong", toastAfter(link::performClick));
        assertFalse(phoneBind.isFinishing());
        assertEquals("", stored().get("phone_number").getAsString());
    }

    @Test
    public void j4EditProfileFromSettings() throws Exception {
        login("2025550170");
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_profile);
        EditProfileActivity edit = (EditProfileActivity) startNext(settings);
        TextView name = edit.findViewById(R.id.tv_profile_edit_name);
        assertEquals("User0170", name.getText().toString());
        click(edit, R.id.tv_profile_edit_name);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.ed_update_nick)).setText("Rosa_2");
        nick.findViewById(R.id.tv_alert_positive).performClick();
        assertTrue("a free name goes into the form", waitFor(() -> name.getText().toString().equals("Rosa_2")));
        assertFalse(nick.isShowing());
        click(edit, R.id.rb_profile_sex_female);
        click(edit, R.id.tv_profile_edit_date);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, ((TextView) edit.findViewById(R.id.tv_profile_edit_date)).getText().toString());
        type(edit, R.id.tv_profile_edit_signature, "Cards for every day");
        click(edit, R.id.tv_action_save_profile);
        assertTrue("saved", waitFor(edit::isFinishing));
        JsonObject user = stored();
        assertEquals("Rosa_2", user.get("name").getAsString());
        assertEquals("female", user.get("sex").getAsString());
        assertEquals(today, user.get("birthdate").getAsString());
        assertEquals("Cards for every day", user.get("sign").getAsString());
        assertEquals("Rosa_2", me().getName());
    }

    @Test
    public void j4TakenNicknameIsRefused() throws Exception {
        login("2025550171");
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent().putExtra("isAddAnniversary", false));
        click(edit, R.id.tv_profile_edit_name);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.ed_update_nick)).setText("Amy");
        assertEquals(edit.getString(R.string.message_fail_user_already_exist), toastAfter(() -> nick.findViewById(R.id.tv_alert_positive).performClick()));
        assertTrue(nick.isShowing());
        assertEquals("User0171", ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).getText().toString());
    }
}
