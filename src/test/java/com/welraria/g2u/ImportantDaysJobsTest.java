/*
 * Robolectric tests that walk the important-days screens as a user would, then check the result
 * both on screen and on the test `server`. Days are seeded with `save` and read back with `days`.
 * Both are plain OkHttp calls signed with the uid and token that `login` leaves in UserManager, so
 * every test that uses them logs in first, and the test that needs a second account logs out
 * before logging in again. Screens are reached by tapping a view and taking the launched activity
 * with `startNext`. Rows are found by their visible text through `findText` and `row`, and
 * gestures are built from raw MotionEvents.
 */
package com.welraria.g2u;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.AnniversaryListActivity;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.calendar.AddAnniversaryListActivity;
import com.welraria.g2u.ui.activity.calendar.AnniversaryManagementActivity;
import com.welraria.g2u.ui.activity.main.CalendarActivity;
import com.welraria.g2u.widgets.view.SideBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Important days listed, added from contacts, friends, celebrities or by hand, managed, and asked for. */
public class ImportantDaysJobsTest extends AppTestBase {

    /**
     * Month and day from the JVM clock, taken once when the class loads. Put after a year, it
     * makes a day whose anniversary falls today, for example "1950-" followed by today's month and
     * day.
     */
    private static final String TODAY_MD = new SimpleDateFormat("MM-dd", Locale.US).format(new Date());

    @Test
    public void upcomingListAndCalendarShowStoredDays() throws Exception {
        // Logging in comes first because save signs its request with this user's uid and token.
        login("2015551501");
        // Grandma's day is on the server before the list opens, so it must show on the first load.
        save("Grandma", "1950-" + TODAY_MD, "birth", "Birthday");
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        shows(list, "Grandma");
        print(list);
        // A day added from the list shows there without a pull, and the refresh spinner stops.
        tap(list.findViewById(R.id.tv_anniversary_add));
        // startNext returns the activity that the tap launched, here the add screen.
        Activity add = startNext(list);
        tap(add.findViewById(R.id.tv_action_type_manual));
        EditProfileActivity manual = (EditProfileActivity) startNext(add);
        ((TextView) manual.findViewById(R.id.tv_profile_edit_name)).setText("Aunt May");
        tap(manual.findViewById(R.id.rb_profile_sex_female));
        ((TextView) manual.findViewById(R.id.tv_profile_edit_anniversary)).setText(com.welraria.g2u.widgets.anniversary.AnniversaryType.TagType.birth.value);
        ((TextView) manual.findViewById(R.id.tv_profile_edit_date)).setText("1960-" + TODAY_MD);
        // The check below runs on the list instance started earlier, so the new row must arrive
        // without restarting the list or pulling it.
        tap(manual.findViewById(R.id.tv_action_save_profile));
        shows(list, "Aunt May");
        assertTrue("spinner stops", waitFor(() -> !list.getBinding().rvAnniversaryList.getRefreshLayout().isRefreshing()));
        // Counts are worked from the current year: if it is Y, Grandma (1950) shows Y − 1950, and
        // both weddings show 12.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Calendar ahead = Calendar.getInstance();
        // ahead is today moved two days on and twelve years back, so the 12th anniversary of Their
        // wedding is two days away and its tip still counts 12, not 11.
        ahead.add(Calendar.DAY_OF_MONTH, 2);
        ahead.add(Calendar.YEAR, -12);
        save("Our wedding", (year - 12) + "-" + TODAY_MD, "marriage", "Wedding");
        save("Their wedding", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ahead.getTime()), "marriage", "Wedding");
        CalendarActivity calendar = start(CalendarActivity.class, new Intent());
        shows(calendar, "Grandma");
        // Each tip enlarges and colours its count alone, wherever the wording puts it.
        countEnlarged(calendar, "Grandma", String.valueOf(year - 1950));
        // Both spans of each tip must cover exactly "12", wherever the sentence places it.
        countEnlarged(calendar, "Our wedding", "12");
        countEnlarged(calendar, "Their wedding", "12");
        print(calendar);
    }

    @Test
    public void addsDaysFromContactsFriendsCelebritiesAndByHand() {
        login("2015551601");
        // Registers the Contacts class below under the system contacts authority, so the app's
        // contact queries reach its single contact.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // The calendar's add screen lists the contacts in a list with height; a row opens the editor.
        CalendarActivity calendar = start(CalendarActivity.class, new Intent());
        tap(calendar.findViewById(R.id.menu_calendar_add));
        Activity addFromCalendar = startNext(calendar);
        tap(addFromCalendar.findViewById(R.id.tv_action_type_contacts));
        Activity contacts = startNext(addFromCalendar);
        shows(contacts, "Zoe Contact");
        // The action button on the contact's row opens the editor, not the row itself.
        tap(row(content(contacts), "Zoe Contact").findViewById(R.id.btn_anniversary_action));
        EditProfileActivity older = (EditProfileActivity) startNext(contacts);
        // The editor arrives with the contact's name already filled.
        assertEquals("Zoe Contact", ((TextView) older.findViewById(R.id.tv_profile_edit_name)).getText().toString());
        tap(older.findViewById(R.id.rb_profile_sex_female));
        ((TextView) older.findViewById(R.id.tv_profile_edit_date)).setText("1994-03-08");
        tap(older.findViewById(R.id.tv_action_save_profile));
        // Success shows as the row's button turning to Added on the contacts screen, which is
        // still alive behind the editor.
        assertTrue("older contacts row added", waitFor(() -> added(contacts, "Zoe Contact")));
        // A new account, whose contacts have no days yet, for the newer add screen.
        UserManager.getInstance(calendar).logout();
        // A fresh number gives an account with no saved days, so Zoe Contact is offered again as
        // not yet added.
        login("2015551602");
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        tap(list.findViewById(R.id.tv_anniversary_add));
        Activity add = startNext(list);
        // The add screen opened from the list shows the contacts directly, without the separate
        // contacts screen used above.
        shows(add, "Zoe Contact");
        // The contact's row opens the editor filled with its name; a sex and a date complete it.
        View row = row(content(add), "Zoe Contact");
        tap(row.findViewById(R.id.btn_anniversary_action));
        EditProfileActivity edit = (EditProfileActivity) startNext(add);
        assertEquals("Zoe Contact", ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).getText().toString());
        tap(edit.findViewById(R.id.rb_profile_sex_female));
        ((TextView) edit.findViewById(R.id.tv_profile_edit_date)).setText("1994-03-08");
        tap(edit.findViewById(R.id.tv_action_save_profile));
        assertTrue(waitFor(() -> added(add, "Zoe Contact")));
        // The saved day must also reach the server, checked in the raw JSON text.
        assertTrue(days().contains("\"name\":\"Zoe Contact\""));
        // Renren friends come through the sign-in stand-in's authorisation.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(package_(com.umeng.socialize.bean.SHARE_MEDIA.RENREN.getClientPackage()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(add.findViewById(R.id.tv_action_type_renren));
        shows(add, "Henry on Renren");
        // Weibo friends: those the signed-in account and the friend both commented to (grace_w got no answer).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(package_(com.umeng.socialize.bean.SHARE_MEDIA.SINA.getClientPackage()));
        // Weibo is reached the same way, with the Sina client package installed first.
        tap(add.findViewById(R.id.tv_action_type_weibo));
        shows(add, "chloe_on_weibo");
        com.welraria.g2u.ui.adapter.AddAnniversaryAdapter weibo = (com.welraria.g2u.ui.adapter.AddAnniversaryAdapter) findShown(content(add), RecyclerView.class).getAdapter();
        // Collects every adapter item's nickname in order and compares the list's toString. This
        // pins both membership and order: exactly chloe_on_weibo, then frank_w.
        assertEquals("[chloe_on_weibo, frank_w]", java.util.stream.IntStream.range(0, weibo.getItemCount()).mapToObj(i -> weibo.getItem(i).getNickname()).collect(java.util.stream.Collectors.toList()).toString());
        // Celebrities: the first tag's list, one added to the user's days.
        tap(add.findViewById(R.id.tv_action_type_star));
        // The celebrity button opens its own screen rather than filling the add screen.
        Activity stars = startNext(add);
        shows(stars, "Lina Bright");
        tap(row(content(stars), "Lina Bright").findViewById(R.id.btn_anniversary_action));
        // A celebrity is added in one tap, with no editor in between.
        assertTrue(waitFor(() -> added(stars, "Lina Bright")));
        assertTrue(days().contains("\"name\":\"Lina Bright\""));
        // The search hint opens the search over the list; its results come from every tag; Back closes the search first.
        tap(stars.findViewById(R.id.tv_star_search_hint));
        // Gives the search layout time to appear before its views are used.
        idleBriefly();
        View search = stars.findViewById(R.id.layout_search_content);
        TextView searchBox = stars.findViewById(R.id.ed_star_search);
        tap(searchBox);
        searchBox.setText("Nora");
        // Calls the editor action directly with IME_ACTION_SEARCH, as the keyboard's search key
        // would.
        searchBox.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertTrue("search results shown", waitFor(() -> findText(search, "Nora Vale") != null));
        // row is given the search layout, not the whole window, so the match comes from the
        // results and not from the list beneath.
        tap(row(search, "Nora Vale").findViewById(R.id.btn_anniversary_action));
        assertTrue(waitFor(() -> added(stars, "Nora Vale")));
        assertTrue(days().contains("\"name\":\"Nora Vale\""));
        // The first Back only hides the search: the activity must stay open and the hint be
        // visible again.
        stars.onBackPressed();
        assertTrue(!search.isShown() && !stars.isFinishing());
        assertOnScreen(stars.findViewById(R.id.tv_star_search_hint));
        // With no search open, the second Back finishes the screen.
        stars.onBackPressed();
        assertTrue(stars.isFinishing());
        // By hand: without a date nothing is saved.
        tap(add.findViewById(R.id.tv_action_type_manual));
        EditProfileActivity manual = (EditProfileActivity) startNext(add);
        ((TextView) manual.findViewById(R.id.tv_profile_edit_name)).setText("Wedding");
        tap(manual.findViewById(R.id.rb_profile_sex_male));
        ((TextView) manual.findViewById(R.id.tv_profile_edit_anniversary)).setText(com.welraria.g2u.widgets.anniversary.AnniversaryType.TagType.marriage.value);
        // Name, sex and type are set but no date, so the save must be refused: the editor stays
        // open and nothing named Wedding is on the server.
        tap(manual.findViewById(R.id.tv_action_save_profile));
        idleBriefly();
        assertTrue(!manual.isFinishing() && !days().contains("Wedding"));
        // A date before 1970 picked on the date wheels is stored as picked.
        tap(manual.findViewById(R.id.tv_profile_edit_date));
        idleBriefly();
        // The date wheels sit in the latest dialog. The container tagged timepicker holds them as
        // its year, month and day children, which is the order the assertion below reads.
        View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.view.ViewGroup wheels = picker.findViewWithTag("timepicker");
        turn(wheels.getChildAt(0), 1948);
        turn(wheels.getChildAt(1), 2);
        turn(wheels.getChildAt(2), 3);
        // OK confirms the choice. The field must then read yyyy-MM-dd, with month and day
        // zero-padded.
        tap(findText(picker, "OK"));
        assertEquals("1948-02-03", ((TextView) manual.findViewById(R.id.tv_profile_edit_date)).getText().toString());
        tap(manual.findViewById(R.id.tv_action_save_profile));
        // Waits for the save to land, then checks that the pre-1970 date came through unchanged.
        assertTrue(waitFor(() -> days().contains("\"type\":\"marriage\"")));
        assertTrue(days().contains("1948-02-03"));
    }

    @Test
    public void managesDays() throws Exception {
        login("2015551701");
        save("Old friend", "1980-" + TODAY_MD, "birth", "Birthday");
        // Fifteen more birthdays, whose initials run from P to Z, give the side bar letters to
        // jump to. They also give enough rows for a jump to change the first visible position.
        for (String name : "Paul Quin Rose Ruby Sam Sara Tess Troy Uma Vic Wes Will Xena Yara Zoe".split(" ")) save(name, "1990-" + TODAY_MD, "birth", "Birthday");
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        // The toolbar's right button opens the manage screen.
        tap(list.findViewById(R.id.tv_toolbar_right));
        Activity manage = startNext(list);
        shows(manage, "Old friend");
        // A row's action button opens the editor for that day.
        tap(row(content(manage), "Old friend").findViewById(R.id.btn_anniversary_action));
        EditProfileActivity edit = (EditProfileActivity) startNext(manage);
        ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).setText("Best friend");
        tap(edit.findViewById(R.id.tv_action_save_profile));
        // The rename must reach the manage screen, the list still open behind it, and the server.
        shows(manage, "Best friend");
        shows(list, "Best friend");
        assertTrue(days().contains("Best friend"));
        View swiped = row(content(manage), "Best friend");
        // Swiping left uncovers the delete button laid behind the row, and waitTicking waits until
        // it is shown.
        swipeLeft(swiped);
        waitTicking(() -> swiped.findViewById(R.id.tv_anniversary_bg_delete).isShown());
        tap(swiped.findViewById(R.id.tv_anniversary_bg_delete));
        // The delete is checked on the server first, then on the screen.
        assertTrue(waitFor(() -> !days().contains("Best friend")));
        assertTrue(waitFor(() -> findText(content(manage), "Best friend") == null));
        // After the delete, a side bar letter still leads to its first row.
        View bar = manage.findViewById(R.id.sb_anniversary);
        // Aims at the centre of Q's cell: the top padding plus the usable height times (index +
        // 0.5) over the letter count. For example, with 10 px top padding, 520 px usable height,
        // 26 letters and Q at index 16, y = 10 + 520 × 16.5 / 26 = 340.
        float y = bar.getPaddingTop() + (bar.getHeight() - bar.getPaddingTop() - bar.getPaddingBottom())
                * (java.util.Arrays.asList(SideBar.LETTERS).indexOf("Q") + 0.5f) / SideBar.LETTERS.length;
        long t = android.os.SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap on that letter.
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        bar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, bar.getWidth() / 2f, y, 0));
        idleBriefly();
        // row climbs to a direct child of the RecyclerView, so its parent is the list itself.
        View quin = row(content(manage), "Quin");
        RecyclerView rows = (RecyclerView) quin.getParent();
        // The jump is right when Quin's adapter position is the first visible one.
        assertEquals("Q leads to Quin", rows.getChildAdapterPosition(quin), ((LinearLayoutManager) rows.getLayoutManager()).findFirstVisibleItemPosition());
        // Back on the list, the deleted day is gone without a pull.
        manage.finish();
        // Finishing the manage screen returns to the list, which must drop the deleted day by
        // itself.
        assertTrue("deleted day leaves the list", waitFor(() -> findText(content(list), "Best friend") == null));
    }

    @Test
    public void asksFriendsForBirthdayWithShareLink() {
        login("2015551801");
        // The ask list in the client configuration arrives after login. The test goes on only once
        // it is non-empty.
        assertTrue(waitFor(() -> !com.welraria.g2u.manager.ClientConfigManger.getInstance(RuntimeEnvironment.getApplication()).getAskList().isEmpty()));
        AddAnniversaryListActivity add = start(AddAnniversaryListActivity.class, new Intent());
        // The WeChat source opens the ask screen.
        tap(add.findViewById(R.id.ll_action_type_wechat));
        Activity ask = startNext(add);
        assertNotNull(findText(content(ask), "Ask"));
        print(ask);
        // The ask screen's button opens a share dialog whose targets are in rv_share_item.
        tap(ask.findViewById(R.id.btn_get_enter));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView targets = dialog.findViewById(R.id.rv_share_item);
        // Lets the dialog's target list lay out, so position 3 has a view holder to tap.
        idleBriefly();
        tap(targets.findViewHolderForAdapterPosition(3).itemView);
        idleBriefly();
        String uid = UserManager.getInstance(ask).getUid();
        // The share link is checked through the ShareAction log. It must carry this user's uid as
        // from_id and have no %nickname% placeholder left.
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.contains("from_id=" + uid) && !l.msg.contains("%nickname%")));
    }

    /** Drags the row from right to left, as a finger does to uncover its delete button. */
    private static void swipeLeft(View row) {
        // Ten moves 16 ms apart carry the finger from 90% to 10% of the width, and it lifts at t +
        // 176. On a 1000 px row the moves step 80 px, from 900 down to 100.
        long t = android.os.SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f, from = row.getWidth() * 0.9f, to = row.getWidth() * 0.1f;
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, y, 0));
        }
        row.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 176, android.view.MotionEvent.ACTION_UP, to, y, 0));
    }

    /** Turns a date picker wheel to the item that shows the given number. */
    private static void turn(View wheel, int value) {
        com.bigkoo.pickerview.lib.WheelView w = (com.bigkoo.pickerview.lib.WheelView) wheel;
        // Compares the string form of each wheel item with the number's and selects the first
        // match.
        for (int i = 0; i < w.getAdapter().getItemsCount(); i++) {
            if (String.valueOf(value).equals(String.valueOf(w.getAdapter().getItem(i)))) {
                w.setCurrentItem(i);
                return;
            }
        }
        // A number missing from the wheel fails at once, instead of leaving the wheel where it
        // was.
        throw new AssertionError(value + " is not on the wheel");
    }

    /** Waits until the screen shows the text; else fails with what it shows. */
    private static void shows(Activity a, String text) {
        // The failure message names the activity and lists every text it shows, so a failure also
        // shows what came up instead.
        if (!waitFor(() -> findText(content(a), text) != null)) throw new AssertionError(text + " not in " + a.getClass().getSimpleName() + " " + texts(content(a)));
    }

    /** The row's tip draws its count, and only its count, large and in colour. */
    private static void countEnlarged(Activity a, String name, String count) {
        Spanned tip = (Spanned) ((TextView) row(content(a), name).findViewById(R.id.tv_anniversary_tips)).getText();
        CharacterStyle[] spans = tip.getSpans(0, tip.length(), CharacterStyle.class);
        // Exactly two character spans are expected on the tip, and the tip text is the failure
        // message.
        assertEquals(tip.toString(), 2, spans.length);
        // Each span must start and end exactly around the count, for example "12" in a tip about
        // twelve years.
        for (CharacterStyle span : spans)
            assertEquals(tip + ": " + span.getClass().getSimpleName(), count, tip.subSequence(tip.getSpanStart(span), tip.getSpanEnd(span)).toString());
    }

    /** The list row (a direct child of a RecyclerView) that shows the given text. */
    private static View row(View root, String text) {
        // Starts at the view showing the text and climbs parents until one sits directly in a
        // RecyclerView. If the text is not found, the assertion fails with the text as its
        // message.
        View v = findText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertNotNull(text, v);
        return v;
    }

    /** The row that shows the name reads Added on its button. */
    private static boolean added(Activity a, String name) {
        // Checks findText first, so a missing row just returns false while waitFor polls instead
        // of failing inside row. contentEquals compares against the button's CharSequence text.
        return findText(content(a), name) != null && "Added".contentEquals(((TextView) row(content(a), name).findViewById(R.id.btn_anniversary_action)).getText());
    }

    /**
     * Only packageName is set on the PackageInfo handed to installPackage.
     */
    static android.content.pm.PackageInfo package_(String name) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = name;
        return info;
    }

    /** Robolectric stand-in for the phone's contacts: one contact with a phone number and a birthday. */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection, and MatrixCursor needs each row to hold as
            // many values as there are columns. So these rows fit five-column and four-column
            // queries.
            MatrixCursor c = new MatrixCursor(projection);
            // Paths starting with /contacts get the single contact row, and any other path gets
            // one phone-data row. Both rows begin with the same value, 7.
            if (uri.getPath().startsWith("/contacts")) c.addRow(new Object[]{7L, "Zoe Contact", null, "Zoe Contact", "Z"});
            else {
                c.addRow(new Object[]{7L, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "13800000002", 2});
            }
            return c;
        }
        /**
         * Types, inserts, deletes and updates are not kept.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static View content(Activity a) {
        // The decor view covers the whole window, so text searches include the toolbar as well as
        // the content.
        return a.getWindow().getDecorView();
    }

    /** The logged-in user's days as the stand-in keeps them. */
    private static String days() {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            // Reads the calendar list with _with_friend=1, signed with uid and token in the query,
            // and returns the raw JSON body. Callers test it with contains on fragments such as
            // "\"name\":\"Zoe Contact\"".
            return new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/card/v3/calendar/list?_with_friend=1&uid="
                    + user.getUid() + "&token=" + user.getToken()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            // Rethrown as AssertionError so callers, including lambdas, need not handle
            // IOException.
            throw new AssertionError(e);
        }
    }

    /** Stores a day for the logged-in user straight in the stand-in. */
    private static void save(String name, String startAt, String type, String typeName) throws Exception {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        // Posts the form fields of the save endpoint, with sex female for every seeded day.
        Request request = new Request.Builder().url(server.getUrl() + "/api/card/v3/calendar/save")
                .post(new FormBody.Builder().add("uid", user.getUid()).add("token", user.getToken())
                        .add("name", name).add("start_at", startAt).add("sex", "female").add("type", type).add("type_name", typeName).build()).build();
        // The call counts as done only when the reply contains "succeed":true.
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"succeed\":true"));
    }
}
