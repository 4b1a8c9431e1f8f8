package com.welraria.g2u;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.ui.activity.AdvertActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.SplashActivity;
import com.welraria.g2u.ui.fragment.HomeFindFragment;
import com.welraria.g2u.widgets.dialog.G2UAdvertisementDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app starts from its launcher activity, with the backend stand-in running, and reaches
 * MainActivity, whose Find tab shows what the stand-in sent. The start command runs this test and
 * shows the screens it prints.
 */
public class StartTest extends AppTestBase {

    @Test
    public void startsFromLauncherToMainWithFindTabFromServer() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = start(SplashActivity.class, intent);
        print(splash);
        List<Activity> screens = new ArrayList<>();
        MainActivity main = null;
        // The splash starts MainActivity, then the launch ad and the intro pages when they apply.
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("== (intent) " + next);
                continue;
            }
            Activity screen = startIntent(next);
            print(screen);
            screens.add(screen);
            if (screen instanceof MainActivity) main = (MainActivity) screen;
        }
        assertTrue("MainActivity reached", main != null);
        MainActivity mainActivity = main;
        assertTrue("Find tab lists what the stand-in sent", waitFor(() -> listFilled(findFragment(mainActivity).getView())));
        assertTrue(findFragment(mainActivity).isVisible());
        assertOnScreen(main.findViewById(R.id.tab_main));
        assertOnScreen(findFragment(mainActivity).getView().findViewById(R.id.rv_home));
        print(main);
        // The pop-up ad the main screen fetched closes by its close button.
        assertTrue("pop-up ad shown", waitTicking(() -> ShadowDialog.getLatestDialog() instanceof G2UAdvertisementDialog && ShadowDialog.getLatestDialog().isShowing()));
        Dialog popup = ShadowDialog.getLatestDialog();
        tap(popup.findViewById(R.id.close_btn_iv));
        assertFalse(popup.isShowing());

        // The launch ad the main screen fetched shows on the next start, and Skip closes it.
        assertTrue("launch ad kept", waitTicking(() -> SharePreferenceManager.getInstance(mainActivity).getAdvertModel() != null));
        Activity again = start(SplashActivity.class, intent);
        List<Intent> started = new ArrayList<>();
        assertTrue("launch ad started", waitTicking(() -> {
            for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) started.add(i);
            return started.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(AdvertActivity.class.getName()));
        }));
        Activity ad = null;
        for (Intent i : started) if (i.getComponent().getClassName().equals(AdvertActivity.class.getName())) ad = startIntent(i);
        print(ad);
        tap(findText(ad.getWindow().getDecorView(), "Skip"));
        assertTrue(ad.isFinishing());
    }

    static HomeFindFragment findFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFindFragment) return (HomeFindFragment) f;
        throw new AssertionError("no Find tab");
    }

    static Activity startIntent(Intent next) {
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
