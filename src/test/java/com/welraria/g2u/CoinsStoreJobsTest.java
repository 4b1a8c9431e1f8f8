package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welraria.g2u.ui.activity.MyCouponActivity;
import com.welraria.g2u.ui.activity.RechargeActivity;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.activity.TransactionRecordActivity;
import com.welraria.g2u.ui.activity.WalletActivity;

import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.support.web.WebAppInterface;
import com.welraria.g2u.ui.activity.CreateOrderActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.UseCouponActivity;
import com.welraria.g2u.ui.fragment.StoreFragment;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.Manifest;
import android.content.pm.PackageInfo;
import com.welraria.g2u.ui.activity.AccountBindActivity;
import com.welraria.g2u.ui.activity.SignPageActivity;
import com.welraria.g2u.ui.activity.WelfareTasksActivity;
import android.app.Dialog;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.KeyEvent;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.ui.activity.SplashActivity;
import com.welraria.g2u.widgets.dialog.BottomNavigationDialog;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowApplication;
import java.util.List;
import com.welraria.g2u.ui.activity.AdHistoryActivity;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import com.welraria.g2u.ui.activity.TemplateDynamicActivity;
import com.welraria.g2u.manager.UserManager;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24-J28, J32, J33: coins, store, welfare, campaign pages, push messages and the app menu. */
public class CoinsStoreJobsTest extends AppTestBase {

    static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static Activity click(Activity screen, String label) {
        findText(screen.getWindow().getDecorView(), label).performClick();
        return startNext(screen);
    }

    static boolean shows(Activity screen, String text) {
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /** Scrolls the shown list row by row until the text shows. */
    static boolean listShows(Activity screen, String text) {
        RecyclerView list = findShown(screen.getWindow().getDecorView(), RecyclerView.class);
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            idleBriefly();
            if (shows(screen, text)) return true;
        }
        return false;
    }

    /** A web page of the stand-in, fetched as the web view would. */
    static String fetch(String url) throws Exception {
        Uri uri = Uri.parse(url);
        Request request = new Request.Builder().url(server.getUrl() + uri.getEncodedPath() + "?" + uri.getEncodedQuery())
                .header("X-Original-Host", uri.getAuthority()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The campaign article as the stand-in now tells it to the page's user. */
    static String fetchArticle(Activity page) {
        try {
            UserManager user = UserManager.getInstance(page);
            return new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/card/v3/article/list?id=1&uid="
                    + user.getUid() + "&token=" + user.getToken()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** What the store page's Buy button of a product hands to g2u.buy. */
    static String buyJson(String page, String product) {
        for (String part : page.split("<div class='product'>")) {
            if (part.contains("<b>" + product + "</b>")) return part.replaceAll("(?s).*JSON.stringify\\((.*)\\)\\)'>.*", "$1").replace("&#39;", "'");
        }
        throw new AssertionError(product + " not in the store");
    }

    @Test
    public void j24_walletShowsBalanceTransactionsAndCoupons() {
        login("2015550124");
        WalletActivity wallet = start(WalletActivity.class, intent(WalletActivity.class));
        assertTrue("balance from the stand-in", waitFor(() -> shows(wallet, "50")));
        assertEquals("50", wallet.getBinding().tvWalletBalance.getText().toString());

        Activity records = click(wallet, "Transactions");
        assertTrue(records instanceof TransactionRecordActivity);
        assertTrue("the welcome gift is listed", waitFor(() -> shows(records, "Welcome gift")));

        Activity coupons = click(wallet, "My coupons");
        assertTrue(coupons instanceof MyCouponActivity);
        assertTrue("coupons listed", waitFor(() -> shows(coupons, "10 off 30")));
        assertTrue(shows(coupons, "Available coupons (2)"));
        assertTrue(listShows(coupons, "One free item"));
        tap(findText(coupons.getWindow().getDecorView(), "One free item"));
        StoreWebViewActivity shop = (StoreWebViewActivity) startNext(coupons);
        String url = shadowOf(findShown(shop.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        assertTrue("the store opens for the coupon", url.contains("tabIndex=0") && WebPathHelper.isFromStore(url));
        assertTrue(shop.findViewById(R.id.tv_toolbar_right_view).isShown());

        Activity expired = click(coupons, "Expired coupons");
        assertTrue("no expired coupons", waitFor(() -> shows(expired, "Nothing here yet")));
        assertEquals("Expired coupons", expired.getTitle().toString());
    }

    @Test
    public void j25_rechargeMakesAnUnpaidOrderAndAddsNoCoins() {
        login("2015550125");
        RechargeActivity recharge = start(RechargeActivity.class, intent(RechargeActivity.class));
        assertTrue("price tiers listed", waitFor(() -> listFilled(recharge.getWindow().getDecorView())));
        assertTrue("first top-up bonus shown", shows(recharge, "+10 bonus coins"));
        assertEquals("second tier chosen", "30.00", recharge.getBinding().tvRechargeAmount.getText().toString());
        recharge.getBinding().rbPaymentAlipay.performClick();
        recharge.getBinding().tvRechargeNow.performClick();
        assertTrue("billing answers unpaid", waitFor(() -> "Recharge failed".equals(ShadowToast.getTextOfLatestToast())));
        String wallet = server.wallet("2015550125");
        assertTrue(wallet, wallet.contains("\"face_amount\":300") && wallet.contains("\"status\":0"));
        assertTrue(wallet, wallet.startsWith("{\"coins\":50,"));
        assertFalse(recharge.isFinishing());

        RechargeActivity again = start(RechargeActivity.class, intent(RechargeActivity.class));
        waitFor(() -> listFilled(again.getWindow().getDecorView()));
        again.getBinding().tvRechargeNow.performClick();
        assertEquals("WeChat is not on the device", "The app is not installed", ShadowToast.getTextOfLatestToast());
        again.getBinding().tvRechargeDesc.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    @Test
    public void j26_storeSellsForCoinsWithACoupon() throws Exception {
        login("2015550126");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        tap(findText(main.getWindow().getDecorView(), "Store"));
        StoreFragment store = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof StoreFragment) store = (StoreFragment) f;
        WebView web = store.getBinding().wvStoreWeb;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, WebPathHelper.isFromStore(url));
        String page = fetch(url);
        assertTrue(page, page.contains("balance 50 coins"));
        WebAppInterface g2u = (WebAppInterface) shadowOf(web).getJavascriptInterface("g2u");

        g2u.buy(buyJson(page, "Love You template"));
        CreateOrderActivity order = (CreateOrderActivity) startNext(main);
        assertTrue("the free-item coupon is picked", waitFor(() -> "0".equals(order.getBinding().tvPaymentAmount.getText().toString())));
        order.getBinding().layoutUseCouponInfo.performClick();
        UseCouponActivity coupons = (UseCouponActivity) startNext(order);
        assertTrue(waitFor(() -> listFilled(coupons.getWindow().getDecorView())));
        tap(findText(coupons.getWindow().getDecorView(), "10 off 30"));
        assertTrue(coupons.isFinishing());
        assertEquals("30 less 10", "20", order.getBinding().tvPaymentAmount.getText().toString());
        order.getBinding().tvConfirmOrder.performClick();
        assertTrue("bought", waitFor(order::isFinishing));
        assertEquals("Bought", ShadowToast.getTextOfLatestToast());
        assertTrue(server.wallet("2015550126").startsWith("{\"coins\":30,"));

        store.getBinding().tvToolbarRight.performClick();
        Activity bought = startNext(main);
        assertTrue("purchased list", waitFor(() -> shows(bought, "Love You template")));

        g2u.buy(buyJson(fetch(url), "Our Wedding template"));
        CreateOrderActivity dear = (CreateOrderActivity) startNext(main);
        assertTrue(waitFor(() -> "30".equals(dear.getBinding().tvOrderBalance.getText().toString())
                && "0".equals(dear.getBinding().tvPaymentAmount.getText().toString())));
        dear.getBinding().layoutUseCouponInfo.performClick();
        UseCouponActivity none = (UseCouponActivity) startNext(dear);
        findText(none.getWindow().getDecorView(), "Don't use").performClick();
        assertEquals("50", dear.getBinding().tvPaymentAmount.getText().toString());
        assertFalse("50 coins are more than the balance", dear.getBinding().tvConfirmOrder.isShown());
        dear.getBinding().tvGoRecharge.performClick();
        assertTrue(startNext(dear) instanceof RechargeActivity);
    }
    @Test
    public void j27_signInOncePerDayAndClaimATask() {
        login("2015550127");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.findViewById(R.id.iv_message_sign).performClick();
        SignPageActivity sign = (SignPageActivity) startNext(main);
        sign.getBinding().ctvSignIn.performClick();
        assertTrue("signed in", waitFor(() -> sign.getBinding().ctvSignIn.isChecked()));
        assertEquals("+5 coins", sign.getBinding().tvSignMoneyNum.getText().toString());
        assertFalse(sign.getBinding().ctvSignIn.isEnabled());
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":55,"));

        // Another device, where this phone has not signed in today: the stand-in answers 11001.
        sign.getSharedPreferences("sign_in_data", 0).edit().clear().commit();
        SignPageActivity again = start(SignPageActivity.class, intent(SignPageActivity.class));
        assertTrue(again.getBinding().ctvSignIn.isEnabled());
        again.getBinding().ctvSignIn.performClick();
        assertTrue("already signed in", waitFor(() -> again.getBinding().ctvSignIn.isChecked()));
        assertEquals("Signed in today", again.getBinding().ctvSignIn.getText().toString());
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":55,"));

        assertTrue("welfare list", waitFor(() -> listFilled(again.getWindow().getDecorView())) && listShows(again, "Earn coins with tasks"));
        tap(findText(again.getWindow().getDecorView(), "Earn coins with tasks"));
        WelfareTasksActivity tasks = (WelfareTasksActivity) startNext(again);
        assertTrue(waitFor(() -> shows(tasks, "Link Weibo")));
        assertFalse("nothing to claim yet", shows(tasks, "Claim"));
        tap(findText(tasks.getWindow().getDecorView(), "Link Weibo"));
        AccountBindActivity bind = (AccountBindActivity) startNext(tasks);
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(bind.getPackageManager()).installPackage(weibo);
        shadowOf(bind.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bind.findViewById(R.id.layout_bind_weibo).performClick();
        assertTrue("Weibo linked: the task can be claimed", waitFor(() -> shows(tasks, "Claim")));
        findText(tasks.getWindow().getDecorView(), "Claim").performClick();
        assertTrue("reward shown", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+10 coins") != null));
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":65,"));
    }
    @Test
    public void j32_pushMessagesToastAndOpenTheirTarget() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        PushAgent push = PushAgent.getInstance(main);
        push.onMessage(new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("custom", "{\"type\":\"alert\",\"title\":\"New cards are in\"}"))));
        assertTrue("custom message shown", waitFor(() -> "New cards are in".equals(ShadowToast.getTextOfLatestToast())));

        String store = "http://mall.webapp.example:3000/?tabIndex=2";
        push.onNotificationClick(new UMessage(new JSONObject().put("msg_id", "m2").put("extra", new JSONObject().put("from", "push"))
                .put("body", new JSONObject().put("title", "Sale").put("after_open", "go_custom")
                        .put("custom", new JSONObject().put("subtype", "mall").put("json", store).toString()))));
        idleBriefly();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent target = null, launch = null;
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.equals(StoreWebViewActivity.class.getName())) target = next;
            if (name.equals(SplashActivity.class.getName())) launch = next;
        }
        assertTrue("the app and the message's page open", launch != null && target != null);
        assertEquals("push", launch.getStringExtra("from"));
        assertTrue(target.getStringExtra("url").startsWith(store + "&"));
        StoreWebViewActivity page = start(StoreWebViewActivity.class, target);
        assertEquals(target.getStringExtra("url"), shadowOf(findShown(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void j33_menuKeyOpensTheAppMenu() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu instanceof BottomNavigationDialog && menu.isShowing());
        menu.findViewById(R.id.tv_short_cut).performClick();
        idleBriefly();
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("Make a card", pinned.get(0).getShortLabel().toString());
        assertFalse(menu.isShowing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.tv_feedback).performClick();
        assertTrue(startNext(main) instanceof FeedbackActivityV3);
        assertFalse(again.isShowing());
    }
    @Test
    public void j28_campaignPagesCollectJoinVoteShareAndInvite() {
        login("2015550128");
        AdHistoryActivity history = start(AdHistoryActivity.class, intent(AdHistoryActivity.class));
        assertTrue("expired topics listed", waitFor(() -> shows(history, "320 joined")));
        assertTrue("expired activities listed", shows(history, "1200 joined"));
        tap(findText(history.getWindow().getDecorView(), "320 joined"));
        TemplateDynamicActivity page = (TemplateDynamicActivity) startNext(history);
        assertTrue("article shown", waitFor(() -> shows(page, "join the contest")));
        assertEquals("Birthday card contest", page.getTitle().toString());

        CheckedTextView collect = (CheckedTextView) findText(page.getWindow().getDecorView(), "Collect");
        collect.performClick();
        assertTrue("card collected", waitFor(collect::isChecked));

        assertTrue("the works that joined are listed", waitFor(() -> listFilled(page.getWindow().getDecorView())));
        findShown(page.getWindow().getDecorView(), RecyclerView.class).findViewById(R.id.layout_vote_button_left).performClick();
        assertTrue("voted", waitFor(() -> "Voted".equals(ShadowToast.getTextOfLatestToast())));
        findShown(page.getWindow().getDecorView(), RecyclerView.class).findViewById(R.id.layout_vote_button_left).performClick();
        assertTrue("one vote a day", waitFor(() -> "You have already voted today".equals(ShadowToast.getTextOfLatestToast())));

        ViewGroup buttons = page.getBinding().layoutCoverContainer;
        findShown(buttons, ImageView.class).performClick();
        assertTrue("joined", waitFor(() -> fetchArticle(page).contains("\"is_joined\":1")));
        assertTrue(startNext(page) != null);

        page.clickRight(page.getRightView());
        assertTrue("share offered", ShadowDialog.getLatestDialog().isShowing());

        SignPageActivity sign = start(SignPageActivity.class, intent(SignPageActivity.class));
        assertTrue(waitFor(() -> shows(sign, "Invite friends")));
        tap(findText(sign.getWindow().getDecorView(), "Invite friends"));
        Activity invite = startNext(sign);
        assertTrue("invite page", waitFor(() -> shows(invite, "Hi User0128, invite your friends")));
        assertTrue(shows(invite, "Friends invited so far: 0"));
    }
}
