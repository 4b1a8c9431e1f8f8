/*
 * Tests that the app starts from its launcher splash into MainActivity, shows the pop-up and
 * launch ads, and still starts when a theme's splash video cannot be read. Robolectric only
 * records started intents, so each test pulls them from activity shadows and launches them through
 * startIntent, which SocialJobsTest also uses. findFragment locates the Find tab's fragment.
 */
package com.welraria.g2u;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.ThemeManager;
import com.welraria.g2u.model.ResourceConfigModel;
import com.welraria.g2u.ui.activity.AdvertActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.SplashActivity;
import com.welraria.g2u.ui.fragment.HomeFindFragment;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.widgets.dialog.G2UAdvertisementDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
        // getNextStartedActivity removes each intent it returns, so the loop drains the queue and
        // stops at null.
        while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
            // An intent without a component names no class to launch, so it is only printed.
            if (next.getComponent() == null) {
                System.out.println("== (intent) " + next);
                continue;
            }
            Activity screen = startIntent(next);
            print(screen);
            screens.add(screen);
            // If MainActivity starts more than once, the last instance is kept.
            if (screen instanceof MainActivity) main = (MainActivity) screen;
        }
        assertTrue("MainActivity reached", main != null);
        // The lambdas below need an effectively final variable, and main is reassigned in the
        // loop.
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
            // Intents are collected across polls, because each one is consumed when it is read.
            for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) started.add(i);
            return started.stream().anyMatch(i -> i.getComponent() != null && i.getComponent().getClassName().equals(AdvertActivity.class.getName()));
        }));
        Activity ad = null;
        // If AdvertActivity was started more than once, the last intent launched is the one
        // checked.
        for (Intent i : started) if (i.getComponent().getClassName().equals(AdvertActivity.class.getName())) ad = startIntent(i);
        print(ad);
        tap(findText(ad.getWindow().getDecorView(), "Skip"));
        // Skip must finish the ad screen.
        assertTrue(ad.isFinishing());
    }

    /** A theme's splash video that can't be read (a device's retriever refuses a missing file) lasts no time, and the app starts. */
    @Test
    public void themeSplashVideoThatCantBeReadStillStarts() throws Exception {
        ResourceConfigModel config = JsonParserUtil.parse("{\"curReleaseTime\":\"2020-01-01\"}", ResourceConfigModel.class, null);
        File resource = new File(PathHelper.getAppResourceJsonPath(config.getSubDirName()));
        resource.getParentFile().mkdirs();
        // Writes the theme resource JSON that maps the splash key to a file name, in the directory
        // derived from the parsed config.
        Files.write(resource.toPath(), "{\"splash_2_0\":\"splash.mp4\"}".getBytes(StandardCharsets.UTF_8));
        ThemeManager.getInstance().parse(config);
        Uri video = Uri.fromFile(new File(ThemeManager.getResource("splash.mp4")));
        // Makes Robolectric's metadata retriever throw IllegalArgumentException for this video's
        // data source, the way a device refuses an unreadable file.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(RuntimeEnvironment.getApplication(), video), new IllegalArgumentException());
        Activity splash = start(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        ThemeManager.getInstance().parse(null);
        List<String> started = new ArrayList<>();
        // Drains every started intent into a list of class names, so the failure message shows
        // what did start.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(i.getComponent().getClassName());
        assertTrue(started.toString(), started.contains(MainActivity.class.getName()));
    }

    static HomeFindFragment findFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof HomeFindFragment) return (HomeFindFragment) f;
        throw new AssertionError("no Find tab");
    }

    /**
     * Turns the component's class name into an Activity class and starts it with the same intent.
     * asSubclass throws if the class is not an Activity, and a missing class fails the test.
     */
    static Activity startIntent(Intent next) {
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
