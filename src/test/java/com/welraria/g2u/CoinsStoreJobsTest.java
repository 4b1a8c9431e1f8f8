/*
 * Robolectric tests that drive the app's wallet, recharge, store, sign-in and task screens, push
 * notifications, menu key and campaign pages against the test HTTP server held by AppTestBase. The
 * helpers at the top build intents, tap a labelled view and follow the activity it starts, scan
 * lists, drag the screen, and read pages or JSON straight from the server with OkHttp. Together
 * they let a test check both what a screen shows and the server-side state, such as a user's
 * wallet string. Each test that changes coins first logs in with its own number, so the coin
 * totals it asserts start from the same 50 and do not mix with other tests.
 */
package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.welraria.g2u.ui.activity.CardTimelineActivity;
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
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.SplashActivity;
import com.welraria.g2u.widgets.dialog.BottomNavigationDialog;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowApplication;
import java.util.List;
import com.welraria.g2u.ui.activity.AdHistoryActivity;
import android.view.ViewGroup;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;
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

/** Coins, store, welfare, campaign pages, push messages and the app menu. */
public class CoinsStoreJobsTest extends AppTestBase {

    static Intent intent(Class<? extends Activity> type) {
        // The explicit intent is built on the Robolectric application context, so any screen can
        // be started without a calling activity.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static Activity click(Activity screen, String label) {
        // The label is looked up in the whole decor tree, so it must pick out the intended view,
        // and the tap must start an activity for startNext to return one.
        tap(findText(screen.getWindow().getDecorView(), label));
        return startNext(screen);
    }

    static boolean shows(Activity screen, String text) {
        // Passes as soon as findText matches any view in the tree; position on screen is not
        // checked here, onScreen does that.
        return findText(screen.getWindow().getDecorView(), text) != null;
    }

    /** Scrolls the shown list row by row until the text shows. */
    static boolean listShows(Activity screen, String text) {
        // A RecyclerView holds views only for rows near its viewport, so a row far down is absent
        // from the tree until scrolled to. Each position is scrolled to in turn and the layout is
        // idled before searching. With five items, positions 0 to 4 are tried and the first match
        // returns true; false means no row ever showed the text.
        RecyclerView list = findShown(screen.getWindow().getDecorView(), RecyclerView.class);
        for (int n = 0; n < list.getAdapter().getItemCount(); n++) {
            list.scrollToPosition(n);
            idleBriefly();
            if (shows(screen, text)) return true;
        }
        return false;
    }

    static boolean onScreen(View view) {
        Rect shown = new Rect();
        // isShown requires the view and its ancestors to be visible, getGlobalVisibleRect is false
        // when the view is clipped out entirely, and the empty check rejects a zero-size
        // remainder.
        return view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty();
    }

    /** Drags a finger up the lower part of the screen by dy pixels, slowly enough not to fling. */
    static void dragUp(Activity screen, int dy) {
        View root = screen.getWindow().getDecorView();
        // Starting at the horizontal centre and 80% of the height leaves room to move upward
        // within the window.
        float x = root.getWidth() / 2f, y = root.getHeight() * 0.8f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each a tenth of dy further up; with dy 200 the finger rises 20
        // px per step and reaches y - 200 after 200 ms.
        for (int n = 1; n <= 10; n++) root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * n, MotionEvent.ACTION_MOVE, x, y - dy * n / 10f, 0));
        // Holding at the end point until 500 ms makes the recent velocity near zero, so the lift
        // does not start a fling and the content moves only by dy.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 520, MotionEvent.ACTION_UP, x, y - dy, 0));
        // Lets the scroll and any layout it causes settle before the caller checks what is on
        // screen.
        idleBriefly();
    }

    /** A web page of the stand-in, fetched as the web view would. */
    static String fetch(String url) throws Exception {
        Uri uri = Uri.parse(url);
        // Keeps the web view's path and query but sends the request to the test server, passing
        // the page's host in a header. For example, a URL with authority mall.webapp.example:3000,
        // path "/" and query tabIndex=2 becomes the server URL plus "/?tabIndex=2" with that
        // authority as X-Original-Host.
        Request request = new Request.Builder().url(server.getUrl() + uri.getEncodedPath() + "?" + uri.getEncodedQuery())
                .header("X-Original-Host", uri.getAuthority()).build();
        // try-with-resources closes the response after its body is read as a string.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** The campaign article as the stand-in now tells it to the page's user. */
    static String fetchArticle(Activity page) {
        try {
            // The uid and token come from the page's logged-in UserManager, so the server answers
            // for that user, including whether they have joined.
            UserManager user = UserManager.getInstance(page);
            return new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/card/v3/article/list?id=1&uid="
                    + user.getUid() + "&token=" + user.getToken()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // Wrapping the IOException keeps the method free of checked exceptions, so it can be
            // called inside a waitFor condition.
            throw new AssertionError(e);
        }
    }

    /** What the store page's Buy button of a product hands to g2u.buy. */
    static String buyJson(String page, String product) {
        // Splitting on the product div gives one part per product block after the first. The part
        // whose bold name matches is cut down to what sits inside JSON.stringify( before the last
        // "))'>"; (?s) lets the match cross line breaks, and &#39; is turned back into the single
        // quotes the attribute encoded.
        for (String part : page.split("<div class='product'>")) {
            if (part.contains("<b>" + product + "</b>")) return part.replaceAll("(?s).*JSON.stringify\\((.*)\\)\\)'>.*", "$1").replace("&#39;", "'");
        }
        // A product name missing from the page fails the test at once instead of returning an
        // empty order.
        throw new AssertionError(product + " not in the store");
    }

    @Test
    public void walletShowsBalanceTransactionsAndCoupons() {
        login("2015550124");
        WalletActivity wallet = start(WalletActivity.class, intent(WalletActivity.class));
        // The balance arrives from the server after start, so the check waits instead of reading
        // the view at once.
        assertTrue("balance from the stand-in", waitFor(() -> shows(wallet, "50")));
        assertEquals("50", wallet.getBinding().tvWalletBalance.getText().toString());

        Activity records = click(wallet, "Transactions");
        assertTrue(records instanceof TransactionRecordActivity);
        assertTrue("the welcome gift is listed", waitFor(() -> shows(records, "Welcome gift")));

        Activity coupons = click(wallet, "My coupons");
        assertTrue(coupons instanceof MyCouponActivity);
        assertTrue("coupons listed", waitFor(() -> shows(coupons, "10 off 30")));
        assertTrue(shows(coupons, "Available coupons (2)"));
        // The free-item coupon may sit below the rows laid out first, so the list is scrolled
        // until it appears.
        assertTrue(listShows(coupons, "One free item"));
        tap(findText(coupons.getWindow().getDecorView(), "One free item"));
        StoreWebViewActivity shop = (StoreWebViewActivity) startNext(coupons);
        String url = shadowOf(findShown(shop.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl();
        // Tapping a coupon must open the store web page on its first tab, and that page shows a
        // toolbar button on the right.
        assertTrue("the store opens for the coupon", url.contains("tabIndex=0") && WebPathHelper.isFromStore(url));
        assertTrue(shop.findViewById(R.id.tv_toolbar_right_view).isShown());

        Activity expired = click(coupons, "Expired coupons");
        // The expired list is empty for this user, so the screen shows its empty-state text and
        // takes the tapped label as its title.
        assertTrue("no expired coupons", waitFor(() -> shows(expired, "Nothing here yet")));
        assertEquals("Expired coupons", expired.getTitle().toString());
    }

    @Test
    public void rechargeMakesAnUnpaidOrderAndAddsNoCoins() {
        login("2015550125");
        RechargeActivity recharge = start(RechargeActivity.class, intent(RechargeActivity.class));
        // The tiers come from the server, so the test waits until the list has rows before reading
        // the preselected amount.
        assertTrue("price tiers listed", waitFor(() -> listFilled(recharge.getWindow().getDecorView())));
        assertTrue("first top-up bonus shown", shows(recharge, "+10 bonus coins"));
        assertEquals("second tier chosen", "30.00", recharge.getBinding().tvRechargeAmount.getText().toString());
        tap(recharge.getBinding().rbPaymentAlipay);
        tap(recharge.getBinding().tvRechargeNow);
        // With the Alipay option chosen the server's billing reports unpaid, which the screen
        // shows as a failure toast.
        assertTrue("billing answers unpaid", waitFor(() -> "Recharge failed".equals(ShadowToast.getTextOfLatestToast())));
        String wallet = server.wallet("2015550125");
        // The server keeps the order as unpaid (status 0), and the coin total still starts at 50,
        // so no coins were added.
        assertTrue(wallet, wallet.contains("\"face_amount\":300") && wallet.contains("\"status\":0"));
        assertTrue(wallet, wallet.startsWith("{\"coins\":50,"));
        assertFalse(recharge.isFinishing());

        RechargeActivity again = start(RechargeActivity.class, intent(RechargeActivity.class));
        waitFor(() -> listFilled(again.getWindow().getDecorView()));
        // Without choosing a payment option this time, the tap reports that the payment app is
        // missing.
        tap(again.getBinding().tvRechargeNow);
        assertEquals("WeChat is not on the device", "The app is not installed", ShadowToast.getTextOfLatestToast());
        tap(again.getBinding().tvRechargeDesc);
        // The description link opens a dialog on the recharge screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
    @Test
    public void storeSellsForCoinsWithACoupon() throws Exception {
        login("2015550126");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        tap(findText(main.getWindow().getDecorView(), "Store"));
        StoreFragment store = null;
        // The store tab is a fragment of MainActivity, found by type among its fragments after the
        // tab is tapped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof StoreFragment) store = (StoreFragment) f;
        WebView web = store.getBinding().wvStoreWeb;
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, WebPathHelper.isFromStore(url));
        // The page the web view loaded is read straight from the server to see its text and the
        // Buy buttons' data.
        String page = fetch(url);
        assertTrue(page, page.contains("balance 50 coins"));
        // Calling the interface registered as "g2u" does what the page's script does when Buy is
        // tapped.
        WebAppInterface g2u = (WebAppInterface) shadowOf(web).getJavascriptInterface("g2u");

        g2u.buy(buyJson(page, "Love You template"));
        CreateOrderActivity order = (CreateOrderActivity) startNext(main);
        // The order screen picks the free-item coupon by itself, so the amount to pay starts at 0.
        assertTrue("the free-item coupon is picked", waitFor(() -> "0".equals(order.getBinding().tvPaymentAmount.getText().toString())));
        tap(order.getBinding().layoutUseCouponInfo);
        UseCouponActivity coupons = (UseCouponActivity) startNext(order);
        assertTrue(waitFor(() -> listFilled(coupons.getWindow().getDecorView())));
        tap(findText(coupons.getWindow().getDecorView(), "10 off 30"));
        // Choosing a coupon closes the picker and sends the choice back, so the price of 30 less
        // 10 gives 20.
        assertTrue(coupons.isFinishing());
        assertEquals("30 less 10", "20", order.getBinding().tvPaymentAmount.getText().toString());
        tap(order.getBinding().tvConfirmOrder);
        assertTrue("bought", waitFor(order::isFinishing));
        assertEquals("Bought", ShadowToast.getTextOfLatestToast());
        // 20 coins are paid from 50, so the server's total becomes 30.
        assertTrue(server.wallet("2015550126").startsWith("{\"coins\":30,"));

        tap(store.getBinding().tvToolbarRight);
        Activity bought = startNext(main);
        assertTrue("purchased list", waitFor(() -> shows(bought, "Love You template")));

        // The store page is fetched again, since its data may have changed after the first
        // purchase.
        g2u.buy(buyJson(fetch(url), "Our Wedding template"));
        CreateOrderActivity dear = (CreateOrderActivity) startNext(main);
        // The balance now shows 30 while the auto-picked coupon still brings the price to 0.
        assertTrue(waitFor(() -> "30".equals(dear.getBinding().tvOrderBalance.getText().toString())
                && "0".equals(dear.getBinding().tvPaymentAmount.getText().toString())));
        tap(dear.getBinding().layoutUseCouponInfo);
        UseCouponActivity none = (UseCouponActivity) startNext(dear);
        tap(findText(none.getWindow().getDecorView(), "Don't use"));
        idleBriefly();
        // Without a coupon the full 50 is due, more than the 30 held, so confirm is hidden and the
        // recharge link takes its place.
        assertEquals("50", dear.getBinding().tvPaymentAmount.getText().toString());
        assertFalse("50 coins are more than the balance", dear.getBinding().tvConfirmOrder.isShown());
        tap(dear.getBinding().tvGoRecharge);
        assertTrue(startNext(dear) instanceof RechargeActivity);
    }
    @Test
    public void signInOncePerDayAndClaimATask() {
        login("2015550127");
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        tap(main.findViewById(R.id.iv_message_sign));
        SignPageActivity sign = (SignPageActivity) startNext(main);
        // A first sign-in of the day adds 5 coins, turning 50 into 55, and locks the button.
        tap(sign.getBinding().ctvSignIn);
        assertTrue("signed in", waitFor(() -> sign.getBinding().ctvSignIn.isChecked()));
        assertEquals("+5 coins", sign.getBinding().tvSignMoneyNum.getText().toString());
        assertFalse(sign.getBinding().ctvSignIn.isEnabled());
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":55,"));

        // Another device, where this phone has not signed in today: the stand-in answers 11001.
        sign.getSharedPreferences("sign_in_data", 0).edit().clear().commit();
        SignPageActivity again = start(SignPageActivity.class, intent(SignPageActivity.class));
        assertTrue(again.getBinding().ctvSignIn.isEnabled());
        tap(again.getBinding().ctvSignIn);
        assertTrue("already signed in", waitFor(() -> again.getBinding().ctvSignIn.isChecked()));
        assertEquals("Signed in today", again.getBinding().ctvSignIn.getText().toString());
        // The refused sign-in leaves the total at 55.
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":55,"));

        assertTrue("welfare list", waitFor(() -> listFilled(again.getWindow().getDecorView())) && listShows(again, "Earn coins with tasks"));
        tap(findText(again.getWindow().getDecorView(), "Earn coins with tasks"));
        WelfareTasksActivity tasks = (WelfareTasksActivity) startNext(again);
        assertTrue(waitFor(() -> shows(tasks, "Link Weibo")));
        // No task is finished yet, so no Claim button is shown before linking the account.
        assertFalse("nothing to claim yet", shows(tasks, "Claim"));
        tap(findText(tasks.getWindow().getDecorView(), "Link Weibo"));
        AccountBindActivity bind = (AccountBindActivity) startNext(tasks);
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // The package named for the service and the storage permission are set up before tapping
        // the link row on the bind screen.
        shadowOf(bind.getPackageManager()).installPackage(weibo);
        shadowOf(bind.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(bind.findViewById(R.id.layout_bind_weibo));
        assertTrue("Weibo linked: the task can be claimed", waitFor(() -> shows(tasks, "Claim")));
        tap(findText(tasks.getWindow().getDecorView(), "Claim"));
        assertTrue("reward shown", waitFor(() -> ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "+10 coins") != null));
        // Claiming the task adds 10 coins, so 55 becomes 65.
        assertTrue(server.wallet("2015550127").startsWith("{\"coins\":65,"));

        assertTrue(listShows(again, "Visit the store"));
        tap(findText(again.getWindow().getDecorView(), "Visit the store"));
        StoreWebViewActivity store = (StoreWebViewActivity) startNext(again);
        // The welfare entry opens the store screen on the address WebPathHelper gives for the
        // store.
        assertEquals("the store's own address", WebPathHelper.getStoreUrl(), shadowOf(findShown(store.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());
    }
    @Test
    public void pushMessagesToastAndOpenTheirTarget() throws Exception {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        PushAgent push = PushAgent.getInstance(main);
        // A message with the custom display type carries its own JSON in body.custom, and its
        // title is shown as a toast.
        push.onMessage(new UMessage(new JSONObject().put("msg_id", "m1").put("display_type", "custom")
                .put("body", new JSONObject().put("custom", "{\"type\":\"alert\",\"title\":\"New cards are in\"}"))));
        assertTrue("custom message shown", waitFor(() -> "New cards are in".equals(ShadowToast.getTextOfLatestToast())));

        String store = "http://mall.webapp.example:3000/?tabIndex=2";
        Intent target = tapPush(push, new JSONObject().put("subtype", "mall").put("json", store), StoreWebViewActivity.class);
        // The app opens the given store address with more query parameters appended after an "&".
        assertTrue(target.getStringExtra("url").startsWith(store + "&"));
        StoreWebViewActivity page = start(StoreWebViewActivity.class, target);
        assertEquals(target.getStringExtra("url"), shadowOf(findShown(page.getWindow().getDecorView(), WebView.class)).getLastLoadedUrl());

        // A tag redirect opens the card timeline for that tag, which loads its cards from the
        // server.
        Intent tag = tapPush(push, new JSONObject().put("subtype", "tag").put("tag_name", "Birthday").put("tag_type", "card"), CardTimelineActivity.class);
        CardTimelineActivity birthday = start(CardTimelineActivity.class, tag);
        assertTrue("the tag's cards listed", waitFor(() -> listFilled(birthday.getWindow().getDecorView())));
        assertTrue(shows(birthday, "Birthday"));

        // logged out, the feedback push opens the log-in gate first
        Intent gate = tapPush(push, new JSONObject().put("subtype", "feedback"), LoginActivityV3.class);
        // The gate screen is told which screen to open once the user has logged in.
        assertEquals(FeedbackActivityV3.class.getName(), gate.getStringExtra("to_activity_class"));
    }

    /** Taps a push notification that opens the given redirect: the app's launch screen and the target screen are started; answers the target's intent. */
    static Intent tapPush(PushAgent push, JSONObject redirect, Class<? extends Activity> screen) throws Exception {
        // The redirect JSON goes in body.custom with after_open set to go_custom, and extra.from
        // marks the tap as coming from a push.
        push.onNotificationClick(new UMessage(new JSONObject().put("msg_id", "m2").put("extra", new JSONObject().put("from", "push"))
                .put("body", new JSONObject().put("title", "Sale").put("after_open", "go_custom").put("custom", redirect.toString()))));
        idleBriefly();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent target = null, launch = null;
        // Every started intent is drained from the shadow queue, so later calls see only their
        // own; for a repeated class the last one is kept.
        for (Intent next; (next = app.getNextStartedActivity()) != null; ) {
            // An intent with no component gets an empty name, so it matches neither screen.
            String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
            if (name.equals(screen.getName())) target = next;
            if (name.equals(SplashActivity.class.getName())) launch = next;
        }
        assertTrue("the app and the message's page open", launch != null && target != null);
        // The launch screen must carry the extra that marks the push as its source.
        assertEquals("push", launch.getStringExtra("from"));
        return target;
    }

    @Test
    public void menuKeyOpensTheAppMenu() {
        MainActivity main = start(MainActivity.class, intent(MainActivity.class));
        // A menu key press on the main screen opens the bottom menu dialog.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // The dialog is taken before idling, as the one the key press just created.
        Dialog menu = ShadowDialog.getLatestDialog();
        idleBriefly();
        assertTrue(menu instanceof BottomNavigationDialog && menu.isShowing());
        // A device grants this normal permission at install.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("com.android.launcher.permission.INSTALL_SHORTCUT");
        tap(menu.findViewById(R.id.tv_short_cut));
        idleBriefly();
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        // Exactly one pinned shortcut is expected, with the app's card-making label, and the menu
        // closes after the tap.
        assertEquals(1, pinned.size());
        assertEquals("Make a card", pinned.get(0).getShortLabel().toString());
        assertFalse(menu.isShowing());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // A second key press creates a new dialog, so it is read again instead of reusing the
        // closed one.
        Dialog again = ShadowDialog.getLatestDialog();
        idleBriefly();
        tap(again.findViewById(R.id.tv_feedback));
        assertTrue(startNext(main) instanceof FeedbackActivityV3);
        assertFalse(again.isShowing());
    }
    @Test
    public void campaignPagesCollectJoinVoteShareAndInvite() {
        login("2015550128");
        AdHistoryActivity history = start(AdHistoryActivity.class, intent(AdHistoryActivity.class));
        // Both expired topics and activities load into the history list; their join counts are
        // used as labels to find and tap them.
        assertTrue("expired topics listed", waitFor(() -> shows(history, "320 joined")));
        assertTrue("expired activities listed", shows(history, "1200 joined"));
        tap(findText(history.getWindow().getDecorView(), "320 joined"));
        TemplateDynamicActivity page = (TemplateDynamicActivity) startNext(history);
        assertTrue("article shown", waitFor(() -> shows(page, "join the contest")));
        assertEquals("Birthday card contest", page.getTitle().toString());

        CheckedTextView collect = (CheckedTextView) findText(page.getWindow().getDecorView(), "Collect");
        // Dragging stops after at most ten tries, each 200 px up, so a button that never shows
        // cannot loop forever.
        for (int n = 0; n < 10 && !onScreen(collect); n++) dragUp(page, 200);
        tap(collect);
        assertTrue("card collected", waitFor(collect::isChecked));

        assertTrue("the works that joined are listed", waitFor(() -> listFilled(page.getWindow().getDecorView())));
        View vote = findShown(page.getWindow().getDecorView(), RecyclerView.class).findViewById(R.id.layout_vote_button_left);
        // The vote button belongs to the first bound row of the works list and may need up to
        // twenty drags of 300 px to come into view.
        for (int n = 0; n < 20 && !onScreen(vote); n++) dragUp(page, 300);
        tap(vote);
        assertTrue("voted", waitFor(() -> "Voted".equals(ShadowToast.getTextOfLatestToast())));
        tap(vote);
        // A second vote on the same day is refused with a toast.
        assertTrue("one vote a day", waitFor(() -> "You have already voted today".equals(ShadowToast.getTextOfLatestToast())));
        tap(findText(page.getWindow().getDecorView(), "Most votes"));
        View hot = null;
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            if (f.getArguments() != null && "hot".equals(f.getArguments().getString("tab_name"))) hot = f.getView();
        RecyclerView ranked = findShown(hot, RecyclerView.class);
        // Legacy graphics draws no frames, so the pager's slide is stepped here as each frame's draw would.
        ViewPager pager = findShown(page.getWindow().getDecorView(), ViewPager.class);
        // Each check steps the pager's slide once, then looks for a shown row whose count reads 1,
        // the single vote just cast.
        assertTrue("the vote counted on the Most votes tab", waitTicking(() -> {
            pager.computeScroll();
            for (int n = 0; n < ranked.getChildCount(); n++) {
                TextView count = ranked.getChildAt(n).findViewById(R.id.tv_vote_number);
                if (count != null && "1".equals(count.getText().toString()) && onScreen(count)) return true;
            }
            return false;
        }));

        ViewGroup buttons = page.getBinding().layoutCoverContainer;
        tap(findShown(buttons, ImageView.class));
        // Joining is confirmed from the server's article data for this user rather than from the
        // screen.
        assertTrue("joined", waitFor(() -> fetchArticle(page).contains("\"is_joined\":1")));
        // Joining also opens another screen.
        assertTrue(startNext(page) != null);

        tap(page.getRightView());
        // The toolbar's right view offers sharing in a dialog.
        assertTrue("share offered", ShadowDialog.getLatestDialog().isShowing());

        SignPageActivity sign = start(SignPageActivity.class, intent(SignPageActivity.class));
        assertTrue(waitFor(() -> shows(sign, "Invite friends")));
        tap(findText(sign.getWindow().getDecorView(), "Invite friends"));
        Activity invite = startNext(sign);
        // The invite page greets the logged-in user by name and shows no friends invited yet.
        assertTrue("invite page", waitFor(() -> shows(invite, "Hi User0128, invite your friends")));
        assertTrue(shows(invite, "Friends invited so far: 0"));
    }
}
