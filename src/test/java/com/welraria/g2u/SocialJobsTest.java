package com.welraria.g2u;

import android.content.Intent;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.g2u.manager.UserManager;

import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.fragment.HomeAttentionFragment;
import com.welraria.g2u.widgets.view.MainTabLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialJobsTest extends AppTestBase {

    static MainActivity mainOnTab(int tab) {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainTabLayout tabs = main.findViewById(R.id.tab_main);
        tabs.getTabContainerView().getChildAt(tab < 2 ? tab : tab + 1).performClick();
        idleBriefly();
        return main;
    }

    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** Lets the main looper's clock run on, for delayed posts and animations. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String get(String path) {
        try (java.io.InputStream in = new java.net.URL(server.getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** J19: the Following tab offers recommended users; following them fills the feed with their works. */
    @Test
    public void followingFeedFollowsRecommendedUsers() {
        login("2015550119");
        MainActivity main = mainOnTab(1);
        HomeAttentionFragment feed = fragment(main, HomeAttentionFragment.class);
        View root = feed.getView();
        RecyclerView recommended = root.findViewById(R.id.rv_attention_recommend);
        assertTrue("recommended users shown", waitFor(() -> recommended.getChildCount() > 0));
        String name = ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_attention_nickname)).getText().toString();
        // Recommended users come checked: one tap on the button follows them.
        root.findViewById(R.id.tv_add_attention).performClick();
        int me = UserManager.getInstance(main).getUserId();
        assertTrue("stand-in stored the follow", waitFor(() -> get("/api/card/v3/user/follow/list?user_id=" + me).contains("\"" + name + "\"")));
        ((SmartRefreshLayout) root.findViewById(R.id.layout_attention_refresh)).autoRefresh(0);
        later(2000);
        RecyclerView works = root.findViewById(R.id.rv_attention_uwork);
        // Row 0 is the recommendation header.
        assertTrue("feed lists the followed users' works", waitFor(() -> works.getAdapter().getItemCount() > 2));
        later(100);
        String author = texts(works.getChildAt(1)).get(0);
        assertTrue(author + " is followed", get("/api/card/v3/user/follow/list?user_id=" + me).contains("\"nickname\":\"" + author + "\""));
    }

    /** J20: another user's page shows the profile and works; follow, unfollow, fans list, activities, block. */
    @Test
    public void userPageFollowsListsAndBlocks() {
        login("2015550120");
        Application app = RuntimeEnvironment.getApplication();
        HomePageActivity.toActivity(app, HomePageActivity.getBundle(100002), true);
        Activity page = StartTest.startIntent(shadowOf(app).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        assertTrue("profile shown", waitFor(() -> "Ben".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText())));
        RecyclerView works = page.findViewById(R.id.rv_work_list);
        assertTrue("works listed", waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1));
        int me = UserManager.getInstance(app).getUserId();
        String following = "/api/card/v3/user/follow/list?user_id=" + me;
        CheckedTextView follow = page.findViewById(R.id.ctv_attention_state);
        TextView fanNum = page.findViewById(R.id.tv_fan_num);
        int fansBefore = Integer.parseInt(fanNum.getText().toString());
        follow.performClick();
        assertTrue("follow stored", waitFor(() -> get(following).contains("\"Ben\"") && follow.isChecked()));
        assertEquals(fansBefore + 1, Integer.parseInt(fanNum.getText().toString()));
        long tapAgain = System.currentTimeMillis() + 1100; // the button takes one tap a second
        waitFor(() -> System.currentTimeMillis() > tapAgain);
        follow.performClick();
        assertTrue("unfollow stored", waitFor(() -> !get(following).contains("\"Ben\"") && !follow.isChecked()));

        page.findViewById(R.id.layout_fan_num).performClick();
        Activity fans = startNext(page);
        assertTrue("fans listed", waitFor(() -> findText(fans.getWindow().getDecorView(), "Amy") != null));

        page.findViewById(R.id.tv_toolbar_black_list).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = findShown(dialog.getWindow().getDecorView(), RecyclerView.class);
        later(100);
        assertTrue(waitFor(() -> items.getChildCount() > 0));
        items.getChildAt(0).performClick();
        String tk = "&token=" + UserManager.getInstance(app).getToken();
        assertTrue("block stored", waitFor(() -> get("/api/v4/user/profile?target_user_id=100002" + tk).contains("\"is_blocked_by_user\":1")));
    }

    /** J23: the Find tab's message icon opens the message centre; the system list shows today's notice with its time of day. */
    @Test
    public void messageCentreListsNoticesWithTheirTime() {
        login("2015550123");
        MainActivity main = mainOnTab(0);
        main.findViewById(R.id.iv_message_count).performClick();
        Activity centre = startNext(main);
        ViewPager pager = centre.findViewById(R.id.vp_message_center);
        pager.setCurrentItem(2);
        later(100);
        View root = centre.getWindow().getDecorView();
        assertTrue("system notice listed", waitFor(() -> findText(root, "Welcome!") != null));
        TextView date = rowDate(findText(root, "Welcome!"));
        assertTrue("sent today: shown as time of day, not " + date.getText(), date.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    static TextView rowDate(View inRow) {
        View row = inRow;
        while (row.findViewById(R.id.tv_item_message_date) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_item_message_date);
    }
}
