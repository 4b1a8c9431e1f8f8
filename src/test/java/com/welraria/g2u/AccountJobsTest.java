/*
 * Drives the app's log-in, account-link, profile, settings, debug and font demo screens end to end
 * under Robolectric by tapping real views, then checks both local state (SharePreferenceManager,
 * UserManager, the DAO session) and what the test server holds. The static helpers at the top are
 * shared by every test: click scrolls, taps and idles, toastAfter waits for a new toast, and
 * stored reads the user record back over HTTP. stored and me only return a user after a log-in, so
 * most tests start with login(phone) or wechatLogin. The debug test changes process-wide settings
 * and restores them in a finally block so later tests start from defaults.
 */
package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import com.welraria.g2u.databinding.ActivityCountryCodeBinding;
import com.welraria.g2u.databinding.DebugActivityBinding;
import com.welraria.g2u.debug.DebugActivity;
import com.welraria.g2u.debug.DebugController;
import com.welraria.g2u.db.DaoSession;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.ui.activity.AccountBindActivity;
import com.welraria.g2u.ui.activity.CountryCodeActivity;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.G2UChromeActivity;
import com.welraria.g2u.support.web.WebAppInterface;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.NoviceGuideActivity;
import com.welraria.g2u.ui.activity.PhoneBindActivity;
import com.welraria.g2u.ui.activity.WebActivity;
import com.welraria.g2u.ui.activity.demo.DemoAutoTextActivity;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.autoText.AutoTextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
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

/** Log-in, linking accounts, profile, settings, debug panel and font demos. */
public class AccountJobsTest extends AppTestBase {

    static UserInfoModel.UserBean me() {
        // Reads the user from the local preference store, not from the server;
        // clearCacheLogOutAndPages expects null here once logged out.
        return SharePreferenceManager.getInstance(RuntimeEnvironment.getApplication()).getLoginInfo();
    }

    static void click(Activity activity, int id) {
        // A missing id gives a null view, and the next line then throws a NullPointerException.
        View view = activity.findViewById(id);
        // scrolled into sight first, as a user does
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        // The idle before the tap lets the scroll settle, and the idle after lets the click's
        // posted work run, so callers can assert straight after click returns.
        idleBriefly();
        tap(view);
        idleBriefly();
    }

    /**
     * Sets the text directly, with no focus change or key events, so only listeners that watch the
     * text itself see the change.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Runs the action and waits for the message it shows. */
    static String toastAfter(Runnable action) {
        // The count is taken before the action so a toast already on record cannot satisfy the
        // wait; the text returned is the latest toast, which is the new one unless something else
        // toasts meanwhile.
        int before = ShadowToast.shownToastCount();
        action.run();
        assertTrue("a message is shown", waitFor(() -> ShadowToast.shownToastCount() > before));
        return ShadowToast.getTextOfLatestToast();
    }

    static void installApp(Activity activity, String packageName) {
        // Registers a bare PackageInfo with the shadow package manager so checks for that package
        // find it installed; every caller also gets the storage-write permission granted on the
        // application.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(app);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Logs in through the log-in screen's WeChat entry (the sign-in stand-in makes a fresh account each time). */
    static void wechatLogin() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        installApp(login, "com.tencent.mm");
        // The third entry (index 2) of the platform list is tapped after its package is
        // registered; success is judged by the log-in screen finishing, not by UserManager.
        tap(((RecyclerView) login.findViewById(R.id.rv_share_item)).getChildAt(2));
        assertTrue("logged in with WeChat", waitFor(() -> login.isFinishing()));
    }

    /** The signed-in user as the stand-in keeps it. */
    static JsonObject stored() throws Exception {
        // The query uses the token and uid UserManager currently holds, so it must run after a
        // log-in; a body that is not a JSON object makes getAsJsonObject throw, and the try block
        // closes the response either way.
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder().url(server.getUrl() + "/api/card/v3/user/info?token=" + user.getToken() + "&uid=" + user.getUid()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject().getAsJsonObject("data");
        }
    }

    @Test
    public void phoneLoginWithCountryPickedFromSettingsGate() {
        // With no user signed in, the account-link row leads to the log-in screen first; the last
        // assertion checks that the link screen follows once log-in succeeds.
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_bind);
        LoginActivityV3 login = (LoginActivityV3) startNext(settings);
        click(login, R.id.tv_country_code);
        CountryCodeActivity picker = (CountryCodeActivity) startNext(login);
        assertTrue(waitFor(() -> listFilled(picker.getWindow().getDecorView())));
        ActivityCountryCodeBinding binding = picker.getBinding();
        binding.textInputSearch.setText("United Kingdom");
        idleBriefly();
        // The search results are read from the topmost child of the list frame, and findShown then
        // looks inside it for a shown RecyclerView.
        RecyclerView results = findShown(binding.flListLayout.getChildAt(binding.flListLayout.getChildCount() - 1), RecyclerView.class);
        assertEquals(1, results.getAdapter().getItemCount());
        // Exactly one country matched the query; tapping that row closes the picker and writes the
        // dial code back to the log-in screen.
        tap(results.getChildAt(0));
        idleBriefly();
        assertTrue(picker.isFinishing());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_country_code)).getText().toString());

        String phone = "7400123456";
        type(login, R.id.ed_phone_number, phone);
        click(login, R.id.tv_phone_get_code);
        // Here the server keys the code by dial code and number, giving the key 44:7400123456.
        assertTrue("SMS code issued for +44", waitFor(() -> server.lastSmsCode("44:" + phone) != null));
        // Checked right after the request: the button stays disabled while its countdown runs.
        assertFalse("get-code button waits out its countdown", login.findViewById(R.id.tv_phone_get_code).isEnabled());
        type(login, R.id.ed_phone_code, server.lastSmsCode(phone));
        click(login, R.id.tv_phone_login);
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
        assertEquals(phone, me().getPhone_number());
        assertTrue(login.isFinishing());
        assertTrue("the gated screen opens after log-in", startNext(login) instanceof AccountBindActivity);
    }

    @Test
    public void loginRefusesBadNumberAndWrongCode() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        // Two digits fail the number check, so the toast appears and the server records no SMS
        // code for that number.
        type(login, R.id.ed_phone_number, "12");
        assertEquals(login.getString(R.string.toast_input_phone), toastAfter(() -> click(login, R.id.tv_phone_get_code)));
        assertNull("no SMS for an invalid number", server.lastSmsCode("12"));
        String phone = "2025550147";
        type(login, R.id.ed_phone_number, phone);
        click(login, R.id.tv_phone_get_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        String code = server.lastSmsCode(phone);
        // Picks a six-digit code that differs from the issued one, which is 000000 unless that was
        // issued, in which case 111111.
        type(login, R.id.ed_phone_code, code.equals("000000") ? "111111" : "000000");
        assertEquals("The code is wrong", toastAfter(() -> click(login, R.id.tv_phone_login)));
        // A wrong code must leave the user logged out and the screen open, so the right code can
        // then be entered on the same screen.
        assertFalse(UserManager.getInstance(login).isLogin());
        assertFalse(login.isFinishing());
        type(login, R.id.ed_phone_code, code);
        click(login, R.id.tv_phone_login);
        assertTrue(waitFor(() -> UserManager.getInstance(login).isLogin()));
    }

    @Test
    public void socialLoginThroughSignInStandIn() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        RecyclerView platforms = login.findViewById(R.id.rv_share_item);
        // Three platform entries are listed; index 0 is tapped after its package is installed.
        assertEquals(3, platforms.getAdapter().getItemCount());
        installApp(login, "com.facebook.katana");
        tap(platforms.getChildAt(0));
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
        // The new account's first bind carries the platform type, and its name starts with that
        // type and an underscore.
        assertEquals("facebook", me().getBinds().get(0).getType());
        assertTrue(me().getName().startsWith("facebook_"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void linkQqAndPhoneFromSettings() throws Exception {
        wechatLogin();
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_bind);
        AccountBindActivity bind = (AccountBindActivity) startNext(settings);
        // After wechatLogin the account starts with one bind, shown as checked here.
        assertTrue(((CheckedTextView) bind.findViewById(R.id.cb_bind_state_wechat)).isChecked());
        CheckedTextView qq = bind.findViewById(R.id.cb_bind_state_qq);
        assertFalse(qq.isChecked());
        installApp(bind, "com.tencent.mobileqq");
        click(bind, R.id.layout_bind_qq);
        assertTrue("QQ linked", waitFor(qq::isChecked));
        // The checked view's text becomes the linked account's name, which starts with the
        // platform type and an underscore; with the first bind, the stored binds array then holds
        // two entries.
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
        // The link screen closes on success, and the account-link screen underneath shows the
        // number without being reopened.
        assertTrue("phone linked", waitFor(phoneBind::isFinishing));
        assertEquals(phone, ((TextView) bind.findViewById(R.id.tv_bind_phone)).getText().toString());
        assertEquals(phone, stored().get("phone_number").getAsString());
    }

    @Test
    public void phoneLinkRefusesTakenNumberAndWrongCode() throws Exception {
        String taken = "2025550166";
        // login(taken) registers the number on its own account, then wechatLogin switches the
        // session to a fresh account, so the number now belongs to another account.
        login(taken);
        wechatLogin();
        PhoneBindActivity phoneBind = start(PhoneBindActivity.class, new Intent());
        View getCode = phoneBind.findViewById(R.id.tv_phone_get_code);
        View link = phoneBind.findViewById(R.id.tv_phone_bind);
        type(phoneBind, R.id.ed_phone_number, taken);
        click(phoneBind, R.id.tv_phone_get_code);
        // The get-code button turning disabled is taken as the sign that the code request went
        // out.
        assertTrue("code sent", waitFor(() -> !getCode.isEnabled()));
        type(phoneBind, R.id.ed_phone_code, server.lastSmsCode(taken));
        assertEquals("This phone number belongs to another account", toastAfter(() -> tap(link)));
        assertFalse(phoneBind.isFinishing());

        String free = "2025550167";
        type(phoneBind, R.id.ed_phone_number, free);
        // A seven-digit code for a number that was never sent a code; the server answers with the
        // wrong-code message.
        type(phoneBind, R.id.ed_phone_code, "1234567");
        assertEquals("The code is wrong", toastAfter(() -> tap(link)));
        assertFalse(phoneBind.isFinishing());
        // After both refusals the signed-in account still has an empty phone number on the server.
        assertEquals("", stored().get("phone_number").getAsString());
    }

    @Test
    public void editProfileFromSettings() throws Exception {
        login("2025550170");
        Activity settings = start(SettingsActivity.class, new Intent());
        click(settings, R.id.layout_setting_profile);
        EditProfileActivity edit = (EditProfileActivity) startNext(settings);
        TextView name = edit.findViewById(R.id.tv_profile_edit_name);
        // login gives a default name ending in the number's last four digits, so 2025550170 gives
        // User0170.
        assertEquals("User0170", name.getText().toString());
        click(edit, R.id.tv_profile_edit_name);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.ed_update_nick)).setText("Rosa_2");
        tap(nick.findViewById(R.id.tv_alert_positive));
        // The name is only written to the form here; it reaches the server when the profile is
        // saved.
        assertTrue("a free name goes into the form", waitFor(() -> name.getText().toString().equals("Rosa_2")));
        assertFalse(nick.isShowing());
        click(edit, R.id.rb_profile_sex_female);
        click(edit, R.id.tv_profile_edit_date);
        // Confirming the date picker without moving it sets today's date, formatted yyyy-MM-dd in
        // the US locale so it matches the field.
        tap(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        assertEquals(today, ((TextView) edit.findViewById(R.id.tv_profile_edit_date)).getText().toString());
        // Typing over a full signature, selected whole, makes room for the new one.
        type(edit, R.id.tv_profile_edit_signature, "Cards for every day, for every friend and for every family member");
        Editable sign = ((TextView) edit.findViewById(R.id.tv_profile_edit_signature)).getEditableText();
        // Replacing the whole editable range leaves only the short text, which is what the server
        // must end up storing.
        sign.replace(0, sign.length(), "Cards for every day");
        click(edit, R.id.tv_action_save_profile);
        // Saving closes the screen; the server record and the local copy from me are then compared
        // field by field.
        assertTrue("saved", waitFor(edit::isFinishing));
        JsonObject user = stored();
        assertEquals("Rosa_2", user.get("name").getAsString());
        assertEquals("female", user.get("sex").getAsString());
        assertEquals(today, user.get("birthdate").getAsString());
        assertEquals("Cards for every day", user.get("sign").getAsString());
        assertEquals("Rosa_2", me().getName());
    }

    @Test
    public void takenNicknameIsRefused() throws Exception {
        login("2025550171");
        EditProfileActivity edit = start(EditProfileActivity.class, new Intent().putExtra("isAddAnniversary", false));
        click(edit, R.id.tv_profile_edit_name);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.ed_update_nick)).setText("Amy");
        // The server refuses this name, so the positive button gives the already-exists toast, the
        // dialog stays open and the form keeps User0171.
        assertEquals(edit.getString(R.string.message_fail_user_already_exist), toastAfter(() -> tap(nick.findViewById(R.id.tv_alert_positive))));
        assertTrue(nick.isShowing());
        assertEquals("User0171", ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).getText().toString());
    }

    @Test
    public void settingsAvatarNicknamePushAndWatermark() throws Exception {
        login("2025550180");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        // The stored nickname and avatar show as the screen opens.
        TextView nickname = settings.findViewById(R.id.tv_setting_nickname);
        assertEquals("User0180", nickname.getText().toString());
        android.widget.ImageView avatar = settings.findViewById(R.id.iv_setting_avatar);
        assertOnScreen(avatar);
        // Glide keeps its request in the view's tag, so a Request there shows that loading the
        // stored avatar was started.
        assertTrue("stored avatar asked for", avatar.getTag() instanceof com.bumptech.glide.request.Request);
        click(settings, R.id.layout_setting_name);
        Dialog nick = ShadowDialog.getLatestDialog();
        ((TextView) nick.findViewById(R.id.ed_update_nick)).setText("Lena");
        tap(nick.findViewById(R.id.tv_alert_positive));
        assertTrue("new nickname shown", waitFor(() -> nickname.getText().toString().equals("Lena")));
        assertEquals("Lena", stored().get("name").getAsString());

        // Avatar: pick from the gallery, crop, upload.
        click(settings, R.id.layout_setting_avatar);
        // Item 1 of the source dialog leads to a picker intent, which is answered with a 40x40 PNG
        // written to the cache.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
        File picked = new File(settings.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleBriefly();
        // Choosing the picture starts a crop request carrying an output URI.
        Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropOut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Nothing runs the crop, so the test writes its result itself by copying the picked file
        // under that output name in the external cache path.
        Files.copy(picked.toPath(), new File(PathHelper.getExternalCachePath(), cropOut.getLastPathSegment()).toPath());
        // The old image value is kept so the wait can detect the upload by a change in the local
        // copy; the server copy must then match it.
        String before = stored().get("headimage").getAsString();
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent());
        assertTrue("avatar uploaded", waitFor(() -> !me().getHeadimage().equals(before)));
        assertEquals(me().getHeadimage(), stored().get("headimage").getAsString());

        click(settings, R.id.layout_setting_push);
        Activity push = startNext(settings);
        CheckedTextView comments = push.findViewById(R.id.tv_push_comment_state);
        assertTrue(comments.isChecked());
        tap(comments);
        assertTrue("switch turned off", waitFor(() -> !comments.isChecked()));
        // Only the comment switch changes: the server stores the configs as strings, "0" for the
        // switch turned off and "1" for the untouched follow switch.
        assertEquals("0", stored().getAsJsonObject("configs").get("push_comment").getAsString());
        assertEquals("1", stored().getAsJsonObject("configs").get("push_follow").getAsString());

        click(settings, R.id.layout_setting_watermark);
        Activity watermark = startNext(settings);
        RecyclerView marks = watermark.findViewById(R.id.watermark_list_rv);
        // More than one watermark must load; tapping row 1 turns watermarking on and stores that
        // entry, whose JSON holds id 1.
        assertTrue("watermarks listed", waitFor(() -> marks.getAdapter().getItemCount() > 1));
        tap(marks.getChildAt(1));
        SharePreferenceManager prefs = SharePreferenceManager.getInstance(watermark);
        assertTrue(prefs.getWatermark());
        assertTrue(prefs.getWatermarkInfo().contains("\"id\":1"));
    }

    @Test
    public void clearCacheLogOutAndPages() throws Exception {
        login("2025550181");
        DaoSession dao = ((App) RuntimeEnvironment.getApplication()).getDaoSession();
        // A draft row is saved so that log-out can be seen deleting drafts.
        DBCardEditModel draft = new DBCardEditModel();
        draft.setDate(new Date());
        dao.getDBCardEditModelDao().insert(draft);
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image_cache/old.bin");
        cached.getParentFile().mkdirs();
        // A 4096-byte file under image_cache makes the shown size read in KB; clearing must bring
        // it to 0B and delete the file.
        Files.write(cached.toPath(), new byte[4096]);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        TextView size = settings.findViewById(R.id.tv_setting_cache_size);
        assertTrue("cache size shown", waitFor(() -> size.getText().toString().contains("KB")));
        click(settings, R.id.layout_setting_clear);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        assertTrue("cache cleared", waitFor(() -> size.getText().toString().equals("0B")));
        assertFalse(cached.exists());

        click(settings, R.id.layout_setting_agreement);
        // Only the started intent is checked; the agreement screen itself is never run.
        Intent agreement = shadowOf(settings).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        click(settings, R.id.layout_setting_version);
        G2UChromeActivity browser = (G2UChromeActivity) startNext(settings);
        // The page bridge is registered under the name g2u; on the app's own page it returns user
        // info holding the token, and after navigating to another URL it returns {}.
        WebAppInterface g2u = (WebAppInterface) shadowOf(browser.getBinding().wvWeb).getJavascriptInterface("g2u");
        assertTrue("the app's own page gets the user", g2u.callNativeUserInfo().contains(UserManager.getInstance(browser).getToken()));
        browser.getBinding().etInputUrl.setText(server.getUrl() + "/h5/about");
        tap(findText(browser.getWindow().getDecorView(), "Go"));
        assertEquals(server.getUrl() + "/h5/about", shadowOf(browser.getBinding().wvWeb).getLastLoadedUrl());
        assertEquals("another page gets no user", "{}", g2u.callNativeUserInfo());
        click(settings, R.id.layout_setting_guide);
        // As with the agreement, the guide row is checked only by the class of the intent it
        // starts.
        assertEquals(NoviceGuideActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        click(settings, R.id.btn_setting_logout);
        // Confirming log-out must delete drafts, clear the login flag and the stored user, and
        // close settings.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        assertTrue("drafts deleted", waitFor(() -> dao.getDBCardEditModelDao().count() == 0));
        assertFalse(UserManager.getInstance(settings).isLogin());
        assertNull(me());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void debugPanelFromSixTapsOnSettingsTitle() {
        login("2025550190");
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        View title = settings.findViewById(R.id.tv_toolbar_title);
        // Six taps on the toolbar title open the debug screen; waitForNext takes its intent and
        // StartTest.startIntent runs it.
        for (int i = 0; i < 6; i++) tap(title);
        Intent next = waitForNext(settings);
        DebugActivity debug = (DebugActivity) StartTest.startIntent(next);
        DebugActivityBinding binding = debug.getBinding();
        assertFalse(binding.layoutDebugContent.isShown());
        binding.edDebugPassword.setText("wrong");
        click(debug, R.id.tv_debug_fly);
        idleBriefly();
        // waitFor returning false means the panel stayed hidden for the whole wait.
        assertFalse("a wrong password keeps the panel closed", waitFor(binding.layoutDebugContent::isShown));
        binding.edDebugPassword.setText("g2u-debug");
        click(debug, R.id.tv_debug_fly);
        assertTrue("panel opens", waitFor(binding.layoutDebugContent::isShown));
        assertTrue(binding.tvDebugInfo.getText().toString().contains(UserManager.getInstance(debug).getUid()));
        // The API label must show its starting text before any switch.
        assertEquals("\u6b63\u5f0f", binding.tvDebugApi.getText().toString());
        try {
            click(debug, R.id.tv_change_language);
            // Language item 2 and country item 6 are combined into the default locale, which must
            // be Korea, and the app restarts at MainActivity.
            pickItem(2);
            click(debug, R.id.tv_change_country);
            pickItem(6);
            click(debug, R.id.tv_change_language_country);
            assertEquals(Locale.KOREA, Locale.getDefault());
            assertEquals(MainActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());

            binding.cbDebugLog.setChecked(true);
            assertTrue(LogUtil.isEnabled());
            click(debug, R.id.tv_debug_api);
            assertTrue("API host switched", waitFor(() -> DebugController.getInstance().isDebugApi()));
            // The user is not logged out until one second of main-looper time has passed after the
            // API host switch.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse("logged out", UserManager.getInstance(debug).isLogin());
            assertEquals(MainActivity.class.getName(), shadowOf(debug).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // Logging, API mode and the default locale are process-wide, so they are put back even
            // when an assertion fails.
            binding.cbDebugLog.setChecked(false);
            DebugController.getInstance().setApiMode(false);
            Locale.setDefault(Locale.US);
        }
    }

    static Intent waitForNext(Activity from) {
        // A one-slot array carries the intent out of the lambda, since locals captured by a lambda
        // must be effectively final; the intent is taken off the queue by the first non-null read.
        Intent[] next = new Intent[1];
        assertTrue("a screen opens", waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null));
        return next[0];
    }

    static void pickItem(int index) {
        ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // A ListView only holds child views for visible rows, so the position is offset by the
        // first visible one; the same index is passed as both position and id.
        View item = items.getChildAt(index - items.getFirstVisiblePosition());
        assertOnScreen(item);
        items.performItemClick(item, index, index);
        idleBriefly();
    }

    @Test
    public void fontDemoScreens() {
        DemoAutoTextActivity list = start(DemoAutoTextActivity.class, new Intent());
        RecyclerView rows = list.findViewById(R.id.autotext_rv);
        // The demo list must have eleven rows.
        assertEquals(11, rows.getAdapter().getItemCount());
        type(list, R.id.word_spacing_et, "20");
        click(list, R.id.confirm_btn);
        // Confirm rewrites the spacing field as a float, so 20 comes back as 20.0.
        assertEquals("20.0", ((TextView) list.findViewById(R.id.word_spacing_et)).getText().toString());

        com.welraria.g2u.ui.activity.demo.MainActivity demo = start(com.welraria.g2u.ui.activity.demo.MainActivity.class, new Intent());
        // The third settings menu entry selects font 03, whose file name the label then shows.
        shadowOf(demo).clickMenuItem(R.id.action_settings03);
        assertEquals("03_\u5e9e\u4e2d\u534e\u7b80\u4f53 v2007.ttf", ((TextView) demo.findViewById(R.id.font_name_tv)).getText().toString());
        type(demo, R.id.input_et, "Happy birthday");
        type(demo, R.id.line_spacing_et, "30");
        click(demo, R.id.confirm_btn);
        AutoTextView text = demo.findViewById(R.id.test_autotext_atv);
        // Line spacing 30 reaches the view as a percent value of exactly 30, compared with zero
        // tolerance.
        assertEquals(30f, text.getAutoTextInfo().getLineSpacingPercent(), 0f);
    }
}
