/*
 * Robolectric tests of the social screens: the Following feed, another user's page, one's own page
 * background, and the message centre's unread counts. Each test logs in with its own account
 * string, drives the app by tapping real views, and then checks the outcome in two places: on
 * screen, and in the JSON text that get() fetches from the test server at server.getUrl(). Most
 * server checks poll inside waitFor, so each poll makes a fresh request. mainOnTab starts a new
 * MainActivity on every call, and badge and rowDate read values out of the view tree.
 */
package com.welraria.g2u;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.UserManager;

import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.fragment.HomeAttentionFragment;
import com.welraria.g2u.widgets.view.MainTabLayout;

import org.junit.Test;

import q.rorbin.badgeview.QBadgeView;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SocialJobsTest extends AppTestBase {

    /**
     * Starts a fresh MainActivity and taps a tab by its child index in the tab container. Tab
     * numbers from 2 up are shifted by one, so child 2 is never tapped here. For example, tab 1
     * taps child 1 and tab 3 taps child 4.
     */
    static MainActivity mainOnTab(int tab) {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MainTabLayout tabs = main.findViewById(R.id.tab_main);
        tap(tabs.getTabContainerView().getChildAt(tab < 2 ? tab : tab + 1));
        idleBriefly();
        return main;
    }

    /**
     * Searches only the fragments the support FragmentManager lists at top level, not nested child
     * fragments, and returns the first one of the given type. When none matches it fails with the
     * type in the message.
     */
    static <F extends Fragment> F fragment(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type);
    }

    /** Lets the main looper's clock run on, for delayed posts and animations. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Fetches the whole response body as UTF-8 through a plain URL stream, separate from the app's
     * own networking. An IOException becomes an AssertionError, so a failed request fails the test
     * and callers, including lambdas, need no throws clause.
     */
    static String get(String path) {
        try (java.io.InputStream in = new java.net.URL(server.getUrl() + path).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The Following tab offers recommended users; following them fills the feed with their works. */
    @Test
    public void followingFeedFollowsRecommendedUsers() {
        login("2015550119");
        MainActivity main = mainOnTab(1);
        HomeAttentionFragment feed = fragment(main, HomeAttentionFragment.class);
        View root = feed.getView();
        RecyclerView recommended = root.findViewById(R.id.rv_attention_recommend);
        assertTrue("recommended users shown", waitFor(() -> recommended.getChildCount() > 0));
        // The nickname is read from the first recommended row before following. The quotes around
        // it below make it match only a whole JSON string value, not part of a longer name.
        String name = ((TextView) recommended.getChildAt(0).findViewById(R.id.tv_attention_nickname)).getText().toString();
        // Recommended users come checked: one tap on the button follows them.
        tap(root.findViewById(R.id.tv_add_attention));
        int me = UserManager.getInstance(main).getUserId();
        // The follow reaches the server asynchronously, so the follow list of the logged-in id is
        // polled until the nickname appears.
        assertTrue("stand-in stored the follow", waitFor(() -> get("/api/card/v3/user/follow/list?user_id=" + me).contains("\"" + name + "\"")));
        ((SmartRefreshLayout) root.findViewById(R.id.layout_attention_refresh)).autoRefresh(0);
        // Advances the looper clock so the refresh's delayed posts and animation run before the
        // feed is checked.
        later(2000);
        RecyclerView works = root.findViewById(R.id.rv_attention_uwork);
        // Row 0 is the recommendation header.
        assertTrue("feed lists the followed users' works", waitFor(() -> works.getAdapter().getItemCount() > 2));
        later(100);
        // The first text in row 1, the first work after the header, is taken as its author's
        // nickname.
        String author = texts(works.getChildAt(1)).get(0);
        // This check is stricter than the one above, because it needs the name as the value of a
        // "nickname" key.
        assertTrue(author + " is followed", get("/api/card/v3/user/follow/list?user_id=" + me).contains("\"nickname\":\"" + author + "\""));
    }

    /** Another user's page shows the profile and works, not my Collection and Wallet; follow, unfollow, fans list, activities, block. */
    @Test
    public void userPageFollowsListsAndBlocks() {
        login("2015550120");
        Application app = RuntimeEnvironment.getApplication();
        HomePageActivity.toActivity(app, HomePageActivity.getBundle(100002), true);
        // Robolectric only records the intent that toActivity starts, so the test takes it from
        // the application shadow and launches it itself.
        Activity page = StartTest.startIntent(shadowOf(app).getNextStartedActivity());
        View root = page.getWindow().getDecorView();
        assertTrue("profile shown", waitFor(() -> "Ben".contentEquals(((TextView) page.findViewById(R.id.tv_name)).getText())));
        RecyclerView works = page.findViewById(R.id.rv_work_list);
        // The adapter is null until the page has loaded, so the null check keeps the count from
        // throwing while it waits.
        assertTrue("works listed", waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1));
        // Each work's picture fills its card.
        TemplateJobsTest.assertPictureFillsCard(TemplateJobsTest.onScreen(works, R.id.cv_card), R.id.cv_card, R.id.iv_image);
        int me = UserManager.getInstance(app).getUserId();
        String following = "/api/card/v3/user/follow/list?user_id=" + me;
        CheckedTextView follow = page.findViewById(R.id.ctv_attention_state);
        TextView fanNum = page.findViewById(R.id.tv_fan_num);
        // The fan count must be plain integer text; for example, 5 here must read 6 after the
        // follow.
        int fansBefore = Integer.parseInt(fanNum.getText().toString());
        tap(follow);
        // Both the server list and the button's checked state must change before the count is
        // compared.
        assertTrue("follow stored", waitFor(() -> get(following).contains("\"Ben\"") && follow.isChecked()));
        assertEquals(fansBefore + 1, Integer.parseInt(fanNum.getText().toString()));
        long tapAgain = System.currentTimeMillis() + 1100; // the button takes one tap a second
        // The result is not asserted: the call only blocks until the wall clock passes the mark.
        waitFor(() -> System.currentTimeMillis() > tapAgain);
        tap(follow);
        assertTrue("unfollow stored", waitFor(() -> !get(following).contains("\"Ben\"") && !follow.isChecked()));

        // isShown is false when the view or any of its ancestors is not visible, so either form of
        // hiding passes.
        assertTrue("Collection and Wallet are for one's own page", !page.findViewById(R.id.tv_to_collection).isShown() && !page.findViewById(R.id.tv_to_wallet).isShown());
        tap(page.findViewById(R.id.layout_fan_num));
        Activity fans = startNext(page);
        assertTrue("fans listed", waitFor(() -> findText(fans.getWindow().getDecorView(), "Amy") != null));

        tap(page.findViewById(R.id.tv_toolbar_black_list));
        // This is the most recently created dialog, which is the one the toolbar tap opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView items = findShown(dialog.getWindow().getDecorView(), RecyclerView.class);
        later(100);
        assertTrue(waitFor(() -> items.getChildCount() > 0));
        tap(items.getChildAt(0));
        // The token is appended with "&" because the profile path below already starts its query
        // with "?".
        String tk = "&token=" + UserManager.getInstance(app).getToken();
        // The block is checked on the server through the target user's profile flag, not through
        // any view.
        assertTrue("block stored", waitFor(() -> get("/api/v4/user/profile?target_user_id=100002" + tk).contains("\"is_blocked_by_user\":1")));
    }

    /** My page shows Collection and Wallet; its background from the gallery picker and crop (the host plays the system's crop screen); the activities a user joined. */
    @Test
    public void userPageBackgroundAndJoinedActivities() throws Exception {
        login("2015550220");
        Application app = RuntimeEnvironment.getApplication();
        // Without this grant the gallery cannot read the picture inserted below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        // A 76 by 40 bitmap is encoded to PNG bytes in memory, and png.size() gives the byte count
        // for the SIZE column.
        Bitmap.createBitmap(76, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "sky.png");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        values.put(MediaStore.MediaColumns.SIZE, png.size());
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, 1);
        values.put(MediaStore.MediaColumns.BUCKET_ID, "1");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File picture;
        // The DATA column gives the file path MediaStore assigned to the new row. The PNG bytes
        // are then written there so a real file backs the row.
        try (Cursor row = app.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            picture = new File(row.getString(0));
        }
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), png.toByteArray());
        MainActivity main = mainOnTab(3);
        String profile = "/api/v4/user/profile?token=" + UserManager.getInstance(app).getToken();
        assertTrue(waitFor(() -> main.findViewById(R.id.iv_personal_bg).isShown()));
        assertOnScreen(main.findViewById(R.id.tv_to_collection));
        assertOnScreen(main.findViewById(R.id.tv_to_wallet));
        tap(main.findViewById(R.id.iv_personal_bg));
        idleBriefly();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        Activity gallery = startNext(main);
        RecyclerView grid = findShown(gallery.getWindow().getDecorView(), RecyclerView.class);
        assertTrue("gallery lists the picture", waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        idleBriefly();
        // The crop is started for a result from MainActivity, so it is read from main's shadow and
        // not from the application.
        Intent crop = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Uri cropOut = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The picked picture is copied into the external cache under the last path segment of the
        // crop's output URI, so the file exists when the result arrives.
        Files.copy(picture.toPath(), new File(PathHelper.getExternalCachePath(), cropOut.getLastPathSegment()).toPath());
        // Delivers RESULT_OK for the crop intent to MainActivity's result handling.
        shadowOf(main).receiveResult(crop, Activity.RESULT_OK, new Intent());
        // The regex needs bgimage_url to hold a non-empty string that starts with http.
        assertTrue("background stored", waitFor(() -> get(profile).matches(".*\"bgimage_url\":\"http[^\"]+\".*")));

        HomePageActivity.toActivity(app, HomePageActivity.getBundle(100001), true);
        Activity amy = StartTest.startIntent(shadowOf(app).getNextStartedActivity());
        assertTrue("profile shown", waitFor(() -> "Amy".contentEquals(((TextView) amy.findViewById(R.id.tv_name)).getText())));
        tap(amy.findViewById(R.id.iv_go_activity));
        Activity joined = startNext(amy);
        // A view with iv_profile_cover exists only once a joined activity has been listed.
        assertTrue("the activity she joined listed", waitFor(() -> joined.findViewById(R.id.iv_profile_cover) != null));
    }

    /** The Find tab's message icon opens the message centre; the system list shows today's notice with its time of day. */
    @Test
    public void messageCentreListsNoticesWithTheirTime() {
        login("2015550123");
        MainActivity main = mainOnTab(0);
        tap(main.findViewById(R.id.iv_message_count));
        Activity centre = startNext(main);
        ViewPager pager = centre.findViewById(R.id.vp_message_center);
        tap(findText(centre.findViewById(R.id.mi_tab), centre.getString(R.string.label_tab_message)));
        // Tapping the Messages title must move the pager to page 2.
        assertEquals("the Messages tab turns the pager", 2, pager.getCurrentItem());
        later(100);
        View root = centre.getWindow().getDecorView();
        assertTrue("system notice listed", waitFor(() -> findText(root, "Welcome!") != null));
        TextView date = rowDate(findText(root, "Welcome!"));
        // Each of hours, minutes and seconds must be exactly two digits, so a date or a "ago" form
        // fails.
        assertTrue("sent today: shown as time of day, not " + date.getText(), date.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
    }

    /** The Find tab's message count comes from the stand-in's notes (a follow from another user); reading the follow list marks it read there and the count goes. */
    @Test
    public void messageCentreCountsUnreadAndMarksRead() {
        Application app = RuntimeEnvironment.getApplication();
        login("2015550231");
        // The first account's token is saved as a query fragment before logging in as the second
        // account. It is used to send a follow in that first account's name.
        String fan = "&token=" + UserManager.getInstance(app).getToken();
        int fanId = UserManager.getInstance(app).getUserId();
        login("2015550232"); // already logged in: login() returns before the switch is stored
        assertTrue(waitFor(() -> UserManager.getInstance(app).getUserId() != fanId));
        // This tabs URL carries the second account's token, so it lists that account's unread
        // notes.
        String tabs = "/api/card/v3/notification/tabs?token=" + UserManager.getInstance(app).getToken();
        get("/api/card/v3/user/follow?op=1&to_user_id=" + UserManager.getInstance(app).getUserId() + fan);
        // Counts occurrences of "tab" keys by splitting. For example, three occurrences give four
        // parts, and four minus one is 3.
        int unread = get(tabs).split("\"tab\"").length - 1;
        assertTrue(get(tabs).contains("\"tab\":\"follow\""));
        MainActivity main = mainOnTab(0);
        View bell = main.findViewById(R.id.iv_message_count);
        // The bell's badge must equal the number of unread notes the server reports.
        assertTrue("unread count shown", waitFor(() -> badge(bell) == unread));

        tap(bell);
        Activity centre = startNext(main);
        View tabTitles = centre.findViewById(R.id.mi_tab);
        assertEquals("notices tab counts the follow", 1, badge(findText(tabTitles, centre.getString(R.string.label_tab_notice))));
        tap(findText(centre.findViewById(R.id.tab_notice), centre.getString(R.string.message_center_notice_tab_follow)));
        assertTrue("follow listed", waitFor(() -> findText(centre.getWindow().getDecorView(), "followed you") != null));
        assertTrue("marked read in the stand-in", waitFor(() -> !get(tabs).contains("\"tab\":\"follow\"")));
        assertEquals(0, badge(findText(tabTitles, centre.getString(R.string.label_tab_notice))));
        // Reading the follow list clears exactly one unread note from the bell.
        assertEquals(unread - 1, badge(bell));
        // Counts the system notes still unread, with the same split trick as above.
        int system = get(tabs).split("\"tab\":\"system\"").length - 1;
        View messages = findText(tabTitles, centre.getString(R.string.label_tab_message));
        assertEquals("messages tab counts the system notices", system, badge(messages));
        tap(messages);
        assertTrue("system notices marked read in the stand-in", waitFor(() -> !get(tabs).contains("\"tab\":\"system\"")));
        assertEquals(0, badge(messages));
        // For example, with 3 unread at the start and 1 system note, the bell shows 3 - 1 - 1 = 1.
        assertEquals(unread - 1 - system, badge(bell));
        // A new MainActivity fetches the count again, so this checks the server's state and not a
        // badge that was only cleared in memory.
        MainActivity again = mainOnTab(0);
        assertTrue("count gone when fetched again", waitFor(() -> badge(again.findViewById(R.id.iv_message_count)) == unread - 1 - system));
    }

    /**
     * Looks for a QBadgeView among the target's siblings in its parent. A missing badge reads as
     * 0, the same as a badge showing zero.
     */
    static int badge(View target) {
        ViewGroup frame = (ViewGroup) target.getParent();
        for (int i = 0; i < frame.getChildCount(); i++)
            if (frame.getChildAt(i) instanceof QBadgeView) return ((QBadgeView) frame.getChildAt(i)).getBadgeNumber();
        return 0;
    }

    /**
     * Walks up from a view inside a message row until an ancestor, or the view itself, contains
     * the date view. The start must lie within such a row.
     */
    static TextView rowDate(View inRow) {
        View row = inRow;
        while (row.findViewById(R.id.tv_item_message_date) == null) row = (View) row.getParent();
        return row.findViewById(R.id.tv_item_message_date);
    }
}
