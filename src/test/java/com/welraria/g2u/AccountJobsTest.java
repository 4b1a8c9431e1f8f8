package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welraria.g2u.databinding.ActivityCountryCodeBinding;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.ui.activity.AccountBindActivity;
import com.welraria.g2u.ui.activity.CountryCodeActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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
        click(login, R.id.tv_phone_get_code);
        idle();
        assertNull("no SMS for an invalid number", server.lastSmsCode("12"));
        String phone = "2025550147";
        type(login, R.id.ed_phone_number, phone);
        click(login, R.id.tv_phone_get_code);
        assertTrue(waitFor(() -> server.lastSmsCode(phone) != null));
        String code = server.lastSmsCode(phone);
        type(login, R.id.ed_phone_code, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_phone_login);
        idle();
        assertFalse("a wrong code is refused", UserManager.getInstance(login).isLogin());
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
        // A device with the Facebook app installed and storage permission granted.
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(login.getPackageManager()).installPackage(facebook);
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        platforms.getChildAt(0).performClick();
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
        assertEquals("facebook", me().getBinds().get(0).getType());
        assertTrue(me().getName().startsWith("facebook_"));
        assertTrue(login.isFinishing());
    }
}
