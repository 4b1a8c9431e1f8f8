package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.stub.server.Server;
import com.welraria.g2u.ui.activity.LoginActivityV3;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (one per test run, the app pointed at it through
 * g2u.server), running the main looper while answers arrive, starting screens, reading and tapping
 * what they show, and logging in through the app's own log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("g2u.server", server.getUrl());
            server.qiniuSettings().forEach(System::setProperty);
        }
    }

    /** FileProvider keeps its roots in a static cache, which would point at an earlier test's application. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Runs the main looper until the condition holds (or 15 s pass), letting network answers arrive. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** waitFor, with the main looper's clock moving on, so delayed posts (download callbacks, timers) run too. */
    protected static boolean waitTicking(BooleanSupplier condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static void idle() {
        waitFor(() -> false);
    }

    protected static void idleBriefly() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleBriefly();
        return controller.get();
    }

    /** Starts the activity the given one started last, as the system would. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("an activity was started", next != null);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** The first shown view whose text contains the given text. */
    protected static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static <V extends View> V findShown(View view, Class<V> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findShown(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view shows inside its window with a non-zero size. */
    protected static void assertOnScreen(View view) {
        Rect shown = new Rect();
        assertTrue("on screen: " + view, view != null && view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
    }

    /**
     * Taps the view as a user does: it must show inside its window with a non-zero size; the tap
     * reaches the view, or the nearest parent that takes taps.
     */
    protected static void tap(View view) {
        assertOnScreen(view);
        View target = view;
        while (!target.isClickable() && !target.hasOnClickListeners()) {
            assertTrue("takes taps: " + view, target.getParent() instanceof View);
            target = (View) target.getParent();
        }
        target.performClick();
    }

    protected static boolean listFilled(View root) {
        RecyclerView list = findShown(root, RecyclerView.class);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Logs in with a phone number and the SMS code the stand-in issued, through LoginActivityV3. */
    protected static void login(String phone) {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        ((TextView) login.findViewById(R.id.ed_phone_number)).setText(phone);
        String before = server.lastSmsCode(phone);
        tap(login.findViewById(R.id.tv_phone_get_code));
        // a code issued now (a new String, even where its digits repeat an earlier one)
        assertTrue("SMS code issued", waitFor(() -> server.lastSmsCode(phone) != null && server.lastSmsCode(phone) != before));
        ((TextView) login.findViewById(R.id.ed_phone_code)).setText(server.lastSmsCode(phone));
        tap(login.findViewById(R.id.tv_phone_login));
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
    }
}
