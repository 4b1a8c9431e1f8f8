package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.welraria.g2u.ui.activity.MyCouponActivity;
import com.welraria.g2u.ui.activity.RechargeActivity;
import com.welraria.g2u.ui.activity.TransactionRecordActivity;
import com.welraria.g2u.ui.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
}
