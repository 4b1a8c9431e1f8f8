/*
 * Robolectric tests that drive the friend-finding screen and the work (video card) screen through
 * their real views, then check each outcome both on screen and by reading the backend through
 * SocialJobsTest.get. Each test logs in by a phone number, starts an activity, taps views and
 * polls with waitFor or waitTicking until a condition holds or the assertion fails. Works are
 * found with firstWork or created with addWork, then opened with openWork. The dialog helpers
 * (send, openMore, tapItem) read ShadowDialog.getLatestDialog, so each must run right after the
 * tap that opens its dialog.
 */
package com.welraria.g2u;

import android.app.Activity;
import android.app.Application;
import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.graphics.Rect;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.HostMapper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.AddFriendListActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class declares no fields: state lives in the logged-in user and in the backend reached
 * through SocialJobsTest.get and the inherited server.
 */
public class FriendsWorksJobsTest extends AppTestBase {

    /** The friends screen lists recommended users; its search finds a user by nickname. */
    @Test
    public void findFriendsRecommendsAndSearchesByNickname() {
        login("2015550221");
        AddFriendListActivity friends = start(AddFriendListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendListActivity.class));
        View root = friends.getWindow().getDecorView();
        // The search button is tapped only after the recommended list has filled, so the friends
        // screen has finished loading first.
        assertTrue("recommended users listed", waitFor(() -> listFilled(root.findViewById(R.id.vp_friend_list))));
        tap(friends.findViewById(R.id.tv_search_card));
        // startNext takes the activity that the tap launched, so the search screen is driven as
        // its own Activity with its own decor view.
        Activity search = startNext(friends);
        View searchRoot = search.getWindow().getDecorView();
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("chlo", true);
        assertTrue("search finds the user", waitFor(() -> findText(searchRoot, "Chloe") != null));
    }

    /** The contacts tab lists the phone contact who is a user (he is followed from his row); the Weibo tab the Weibo friend who is one. */
    @Test
    public void findFriendsAmongContactsAndWeibo() {
        login("2015550226");
        // The contacts provider and permissions are set up before the activity starts, so the
        // contacts tab finds both the rows and the grant when it reads contacts.
        Robolectric.setupContentProvider(ImportantDaysJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddFriendListActivity friends = start(AddFriendListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendListActivity.class));
        TabLayout tabs = friends.findViewById(R.id.tab_friend_tag);
        // Tab 1 is the contacts list and tab 2 the Weibo list, matching the page indexes read
        // below.
        tabs.getTabAt(1).select();
        View contacts = page(friends, 1);
        assertTrue("contact who is a user listed", waitFor(() -> findText(contacts, "Ben") != null));
        // The row is tapped only after the pager has scrolled to this page.
        settle(friends);
        String following = "/api/card/v3/user/follow/list?user_id=" + UserManager.getInstance(friends).getUserId();
        // The name view sits inside its row, so the loop climbs parents until the first ancestor
        // that holds the follow button.
        View row = findText(contacts, "Ben");
        while (row.findViewById(R.id.ctv_user_attention) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.ctv_user_attention));
        // The quotes in "\"Ben\"" make the check match only a JSON string that is exactly Ben.
        assertTrue("followed", waitFor(() -> SocialJobsTest.get(following).contains("\"Ben\"")));

        // The Sina client package is installed before the Weibo tab is selected, so that tab finds
        // the client present when it opens.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ImportantDaysJobsTest.package_(SHARE_MEDIA.SINA.getClientPackage()));
        tabs.getTabAt(2).select();
        View weibo = page(friends, 2);
        assertTrue("Weibo friend who is a user listed", waitFor(() -> findText(weibo, "Chloe") != null));
    }

    /** Lets the pager's scroll to the tab's page end: it moves as frames are drawn, which the host doesn't do, so the frames' scroll steps run here. */
    private static void settle(AddFriendListActivity friends) {
        ViewPager pager = friends.findViewById(R.id.vp_friend_list);
        // Each computeScroll call advances the pager's scroller one step, as a drawn frame would;
        // idleBriefly then runs the work those steps queued.
        SocialJobsTest.later(1000);
        pager.computeScroll();
        pager.computeScroll();
        idleBriefly();
    }

    /** The view of the pager's page at the given index (the pager keeps its neighbours built). */
    private static View page(AddFriendListActivity friends, int index) {
        // The index is the same as the selected tab's, so the view returned is that tab's page.
        return ((CacheFragmentPagerAdapter) ((ViewPager) friends.findViewById(R.id.vp_friend_list)).getAdapter()).getItem(index).getView();
    }

    /** A published work opens with its latest comments, older ones through "More comments"; liking and commenting on it are stored and shown; its likers list shows the liker. */
    @Test
    public void watchWorkLikesAndComments() {
        login("2015550222");
        // User 100004's first work belongs to someone other than the logged-in user, which is why
        // the likers title must not say "your".
        int id = firstWork(100004);
        String token = "&token=" + UserManager.getInstance(RuntimeEnvironment.getApplication()).getToken();
        // Six comments are posted straight through the API, "Earlier+1" to "Earlier+6" (the +
        // decodes to a space), so the screen first shows the latest and "Earlier 1" needs More
        // comments.
        for (int n = 1; n <= 6; n++) SocialJobsTest.get("/api/card/v3/comment?source_id=" + id + "&content=Earlier+" + n + token);
        Activity work = openWork(id);
        View root = work.getWindow().getDecorView();
        assertTrue("latest comments shown", waitTicking(() -> findText(root, "Earlier 6") != null));
        assertTrue("the oldest waits for More comments", findText(root, "Earlier 1") == null);
        tap(scrollTo(work, work.findViewById(R.id.tv_look_more)));
        assertTrue("older comments shown", waitTicking(() -> findText(root, "Earlier 1") != null));
        TextView likes = work.findViewById(R.id.tv_count_likes);
        // The count is parsed before the tap so the check expects exactly one more, e.g. "3" must
        // become "4".
        int before = Integer.parseInt(likes.getText().toString());
        tap(scrollTo(work, work.findViewById(R.id.ctv_card_like)));
        assertTrue("like shown", waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1))));
        tap(work.findViewById(R.id.ctv_card_comment));
        send("Lovely card");
        // With the token, the social endpoint reports is_favorite for this user as well as the
        // stored comments.
        String social = "/api/card/v3/uwork/social?id=" + id + token;
        assertTrue("comment stored", waitFor(() -> SocialJobsTest.get(social).contains("\"content\":\"Lovely card\"")));
        assertTrue("like stored", SocialJobsTest.get(social).contains("\"is_favorite\":1"));
        tap(scrollTo(work, work.findViewById(R.id.tv_avatar_end)));
        View likers = startNext(work).getWindow().getDecorView();
        assertTrue("liker listed", waitFor(() -> findText(likers, "User0222") != null));
        assertOnScreen(findText(likers, "User0222"));
        assertTrue("another's work: the title doesn't say 'your'", findText(likers, "your") == null);
        assertTrue("comment shown", waitTicking(() -> findText(root, "Lovely card") != null));
    }

    /** Another user reports the work, comments, replies to a comment through its menu (on the same screen) and deletes his own reply. */
    @Test
    public void watchWorkReportsRepliesAndDeletesComments() {
        login("2015550223");
        // The same work as the previous test: the first user comments on it, then a second user
        // logs in and reacts.
        int id = firstWork(100004);
        Activity own = openWork(id);
        tap(scrollTo(own, own.findViewById(R.id.ctv_card_comment)));
        send("Nice one");
        login("2015550224");
        Activity work = openWork(id);
        View root = work.getWindow().getDecorView();
        Dialog share = openMore(work);
        tapItem(share, "Report");
        // String.valueOf turns a missing toast into "null", so the check stays false instead of
        // throwing.
        assertTrue("reported", waitTicking(() -> work.getString(R.string.text_report_success).equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()))));
        // server.stat counts reports under "report:<work id>:<reporter id>"; exactly one is
        // expected.
        assertEquals("report stored", 1, server.stat("report:" + id + ":" + UserManager.getInstance(work).getLoginInfo().getId()));

        assertTrue("comment shown", waitTicking(() -> findText(root, "Nice one") != null));
        tap(scrollTo(work, work.findViewById(R.id.ctv_card_comment)));
        send("Me too");
        assertTrue("own comment shown", waitTicking(() -> findText(root, "Me too") != null));
        // A comment's menu button is found in the parent of its text view.
        tap(scrollTo(work, ((View) findText(root, "Nice one").getParent()).findViewById(R.id.iv_comment_choice)));
        idleBriefly();
        Dialog choice = ShadowDialog.getLatestDialog();
        // The second user neither wrote "Nice one" nor owns the work, so its menu must hide
        // delete.
        assertTrue("only its author or the work's owner may delete it", !choice.findViewById(R.id.tv_delete).isShown());
        tap(choice.findViewById(R.id.tv_comment));
        send("Thank you");
        assertTrue("reply shown", waitTicking(() -> findText(root, "Thank you") != null));
        JsonObject first = storedComment(id, "Nice one"), reply = storedComment(id, "Thank you");
        // A reply is stored with to_comment_id set to the answered comment's id.
        assertEquals(first.get("id").getAsInt(), reply.get("to_comment_id").getAsInt());
        // Its content is the answered author's nickname, "%nick_name%", then the text; e.g.
        // nickname A gives "A%nick_name%Thank you", which is why storedComment matches by ending.
        assertEquals(first.get("nickname").getAsString() + "%nick_name%Thank you", reply.get("content").getAsString());

        tap(scrollTo(work, ((View) findText(root, "Thank you").getParent()).findViewById(R.id.iv_comment_choice)));
        idleBriefly();
        choice = ShadowDialog.getLatestDialog();
        // On the user's own reply the menu hides reply but offers delete.
        assertTrue("no reply to oneself", !choice.findViewById(R.id.tv_comment).isShown());
        tap(choice.findViewById(R.id.tv_delete));
        assertTrue("reply gone", waitTicking(() -> findText(root, "Thank you") == null && storedComment(id, "Thank you") == null));
        // Deleting the reply leaves the comment it answered in place.
        assertTrue(storedComment(id, "Nice one") != null);
    }

    /** The owner submits his work to the home page, makes it private (which withdraws it), then deletes it. */
    @Test
    public void watchOwnWorkSubmitsLocksAndDeletes() throws IOException {
        login("2015550225");
        int id = addWork();
        Activity work = openWork(id);
        Dialog share = openMore(work);
        String social = "/api/card/v3/uwork/social?id=" + id + "&token=" + UserManager.getInstance(work).getToken();
        tapItem(share, "To home page");
        // The share panel stays open, and its item relabels from "To home page" to "Withdraw" once
        // the submit is accepted.
        assertTrue("submitted", waitFor(() -> findText(share.getWindow().getDecorView(), "Withdraw") != null));
        assertTrue(SocialJobsTest.get(social).contains("\"to_index\":1"));
        tapItem(share, "Private");
        assertTrue("made private", waitFor(() -> findText(share.getWindow().getDecorView(), "Public") != null));
        assertTrue("withdrawn", findText(share.getWindow().getDecorView(), "To home page") != null);
        // The check relies on is_locked and to_index coming adjacent and in this order in the
        // JSON.
        assertTrue(SocialJobsTest.get(social).contains("\"is_locked\":1,\"to_index\":0"));
        tapItem(share, "Delete");
        assertTrue("work closed", waitFor(work::isFinishing));
        // After deletion the social endpoint answers with a not-found message instead of the work.
        assertTrue("work deleted", SocialJobsTest.get(social).contains("The work does not exist"));
    }

    /** Writes and sends a comment in the comment box just opened. */
    private static void send(String text) {
        // Lets the comment box finish showing before it is read as the latest dialog.
        idleBriefly();
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.text_input_et_comment_message)).setText(text);
        tap(box.findViewById(R.id.tv_comment_send));
        // The box closing is taken as the sign that sending succeeded.
        assertTrue("comment sent", waitFor(() -> !box.isShowing()));
    }

    /** Scrolls the work's page as a user does until the view shows, and returns it. */
    private static View scrollTo(Activity work, View view) {
        NestedScrollView page = work.findViewById(R.id.sv_content_container);
        // The rect starts in the view's own coordinates and is converted to the scroll view's,
        // then the page scrolls so the view's top sits a third of the page height down; e.g. top
        // 1500 in a 900-high page scrolls to 1200.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        page.offsetDescendantRectToMyCoords(view, rect);
        page.scrollTo(0, rect.top - page.getHeight() / 3);
        idleBriefly();
        return view;
    }

    /**
     * Reads without a token; returns the first comment whose content ends with the text, or null
     * when none does, so a reply with its nickname prefix still matches.
     */
    private static JsonObject storedComment(int id, String text) {
        for (JsonElement c : new JsonParser().parse(SocialJobsTest.get("/api/card/v3/uwork/social?id=" + id)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("comments"))
            if (c.getAsJsonObject().get("content").getAsString().endsWith(text)) return c.getAsJsonObject();
        return null;
    }

    private static Dialog openMore(Activity work) {
        // The toolbar's right button opens the share panel, returned as the latest dialog.
        tap(work.findViewById(R.id.tv_toolbar_right));
        return ShadowDialog.getLatestDialog();
    }

    /** Taps an item of the share panel by its label and confirms what it asks. */
    private static void tapItem(Dialog share, String label) {
        // Waits for the label because items can relabel after an earlier action; every item tapped
        // here is followed by a confirm dialog whose positive button is pressed.
        assertTrue(label + " offered", waitTicking(() -> findText(share.getWindow().getDecorView(), label) != null));
        tap(findText(share.getWindow().getDecorView(), label));
        idleBriefly();
        Dialog confirm = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.tv_alert_positive));
    }

    /** A video the logged-in user uploaded and published, as the stand-in stores it. */
    private static int addWork() throws IOException {
        String token = "token=" + UserManager.getInstance(RuntimeEnvironment.getApplication()).getToken();
        // An upload token is fetched first and sent as a form field, and the key names the file
        // later passed as url to the create call.
        String upload = new JsonParser().parse(SocialJobsTest.get("/api/card/v3/data?key=upload_token&" + token)).getAsJsonObject()
                .getAsJsonObject("data").get("token").getAsString();
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", upload).addFormDataPart("key", "mine.mp4")
                .addFormDataPart("file", "mine.mp4", RequestBody.create(MediaType.parse("video/mp4"), new byte[16])).build();
        // The multipart post goes to the test server's URL with the HostMapper header naming the
        // upload host; the 16 zero bytes stand as the video body, and the response is closed
        // without reading it.
        new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/").header(HostMapper.HEADER, "upload.qiniup.com").post(body).build()).execute().close();
        // The create call returns the new work's share_id, which openWork takes as the work id.
        return new JsonParser().parse(SocialJobsTest.get("/api/v4/user/work/create?url=mine.mp4&media_type=video&width=540&height=960&" + token))
                .getAsJsonObject().getAsJsonObject("data").get("share_id").getAsInt();
    }

    private static int firstWork(int user) {
        // Takes share_id of the list's first entry; an empty list makes Gson's get(0) throw.
        return new JsonParser().parse(SocialJobsTest.get("/api/card/v3/user/uwork/list?user_id=" + user)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("share_id").getAsInt();
    }

    private static Activity openWork(int id) {
        Application app = RuntimeEnvironment.getApplication();
        // toActivity only records the start on the application; the recorded intent is then
        // launched through StartTest.startIntent.
        CardVideoActivity.toActivity(app, CardVideoActivity.getBundle(id), true);
        Activity work = StartTest.startIntent(shadowOf(app).getNextStartedActivity());
        TextView likes = work.findViewById(R.id.tv_count_likes);
        // The like count gets text only once the work's data has loaded, so later taps act on a
        // filled screen.
        assertTrue("work shown", waitFor(() -> likes.getText().length() > 0));
        return work;
    }
}
