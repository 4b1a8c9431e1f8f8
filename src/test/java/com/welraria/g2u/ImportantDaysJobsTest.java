package com.welraria.g2u;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.AnniversaryListActivity;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.calendar.AddAnniversaryListActivity;
import com.welraria.g2u.ui.activity.calendar.AnniversaryManagementActivity;
import com.welraria.g2u.ui.activity.main.CalendarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J15-J18: important days listed, added from contacts, friends, celebrities or by hand, managed, and asked for. */
public class ImportantDaysJobsTest extends AppTestBase {

    private static final String TODAY_MD = new SimpleDateFormat("MM-dd", Locale.US).format(new Date());

    @Test
    public void upcomingListAndCalendarShowStoredDays() throws Exception {
        login("2015551501");
        save("Grandma", "1950-" + TODAY_MD);
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        shows(list, "Grandma");
        print(list);
        CalendarActivity calendar = start(CalendarActivity.class, new Intent());
        shows(calendar, "Grandma");
        print(calendar);
    }

    @Test
    public void addsDaysFromContactsFriendsCelebritiesAndByHand() {
        login("2015551601");
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        list.findViewById(R.id.tv_anniversary_add).performClick();
        Activity add = startNext(list);
        shows(add, "Zoe Contact");
        // The contact's row opens the editor filled with its name; a sex and a date complete it.
        View row = row(content(add), "Zoe Contact");
        row.findViewById(R.id.btn_anniversary_action).performClick();
        EditProfileActivity edit = (EditProfileActivity) startNext(add);
        assertEquals("Zoe Contact", ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).getText().toString());
        ((android.widget.RadioGroup) edit.findViewById(R.id.rg_profile_sex)).check(R.id.rb_profile_sex_female);
        ((TextView) edit.findViewById(R.id.tv_profile_edit_date)).setText("1994-03-08");
        edit.findViewById(R.id.tv_action_save_profile).performClick();
        assertTrue(waitFor(() -> "Added".contentEquals(((TextView) row(content(add), "Zoe Contact").findViewById(R.id.btn_anniversary_action)).getText())));
        assertTrue(days().contains("\"name\":\"Zoe Contact\""));
        // Renren friends come through the sign-in stand-in's authorisation.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(package_(com.umeng.socialize.bean.SHARE_MEDIA.RENREN.getClientPackage()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        add.findViewById(R.id.tv_action_type_renren).performClick();
        shows(add, "Henry on Renren");
        // Weibo friends: those the signed-in account and the friend both commented to (grace_w got no answer).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(package_(com.umeng.socialize.bean.SHARE_MEDIA.SINA.getClientPackage()));
        add.findViewById(R.id.tv_action_type_weibo).performClick();
        shows(add, "chloe_on_weibo");
        com.welraria.g2u.ui.adapter.AddAnniversaryAdapter weibo = (com.welraria.g2u.ui.adapter.AddAnniversaryAdapter) findShown(content(add), RecyclerView.class).getAdapter();
        assertEquals("[chloe_on_weibo, frank_w]", java.util.stream.IntStream.range(0, weibo.getItemCount()).mapToObj(i -> weibo.getItem(i).getNickname()).collect(java.util.stream.Collectors.toList()).toString());
        // Celebrities: the first tag's list, one added to the user's days.
        add.findViewById(R.id.tv_action_type_star).performClick();
        Activity stars = startNext(add);
        shows(stars, "Lina Bright");
        row(content(stars), "Lina Bright").findViewById(R.id.btn_anniversary_action).performClick();
        assertTrue(waitFor(() -> days().contains("\"name\":\"Lina Bright\"")));
        // By hand: without a date nothing is saved.
        add.findViewById(R.id.tv_action_type_manual).performClick();
        EditProfileActivity manual = (EditProfileActivity) startNext(add);
        ((TextView) manual.findViewById(R.id.tv_profile_edit_name)).setText("Wedding");
        ((android.widget.RadioGroup) manual.findViewById(R.id.rg_profile_sex)).check(R.id.rb_profile_sex_male);
        ((TextView) manual.findViewById(R.id.tv_profile_edit_anniversary)).setText(com.welraria.g2u.widgets.anniversary.AnniversaryType.TagType.marriage.value);
        manual.findViewById(R.id.tv_action_save_profile).performClick();
        idleBriefly();
        assertTrue(!manual.isFinishing() && !days().contains("Wedding"));
        ((TextView) manual.findViewById(R.id.tv_profile_edit_date)).setText("2015-09-12");
        manual.findViewById(R.id.tv_action_save_profile).performClick();
        assertTrue(waitFor(() -> days().contains("\"type\":\"marriage\"")));
    }

    @Test
    public void managesDays() throws Exception {
        login("2015551701");
        save("Old friend", "1980-05-05");
        AnniversaryListActivity list = start(AnniversaryListActivity.class, new Intent());
        list.clickRight(null);
        Activity manage = startNext(list);
        shows(manage, "Old friend");
        row(content(manage), "Old friend").findViewById(R.id.btn_anniversary_action).performClick();
        EditProfileActivity edit = (EditProfileActivity) startNext(manage);
        ((TextView) edit.findViewById(R.id.tv_profile_edit_name)).setText("Best friend");
        edit.findViewById(R.id.tv_action_save_profile).performClick();
        shows(manage, "Best friend");
        assertTrue(days().contains("Best friend"));
        row(content(manage), "Best friend").findViewById(R.id.tv_anniversary_bg_delete).performClick();
        assertTrue(waitFor(() -> !days().contains("Best friend")));
        assertTrue(waitFor(() -> findText(content(manage), "Best friend") == null));
    }

    @Test
    public void asksFriendsForBirthdayWithShareLink() {
        login("2015551801");
        assertTrue(waitFor(() -> !com.welraria.g2u.manager.ClientConfigManger.getNewInstance(RuntimeEnvironment.getApplication()).getAskList().isEmpty()));
        AddAnniversaryListActivity add = start(AddAnniversaryListActivity.class, new Intent());
        add.findViewById(R.id.ll_action_type_wechat).performClick();
        Activity ask = startNext(add);
        assertNotNull(findText(content(ask), "Ask"));
        print(ask);
        ask.findViewById(R.id.btn_get_enter).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        RecyclerView targets = dialog.findViewById(R.id.rv_share_item);
        targets.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST));
        targets.layout(0, 0, 1080, targets.getMeasuredHeight());
        targets.findViewHolderForAdapterPosition(3).itemView.performClick();
        idleBriefly();
        String uid = UserManager.getInstance(ask).getUid();
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("ShareAction").stream().anyMatch(l -> l.msg.contains("from_id=" + uid) && !l.msg.contains("%nickname%")));
    }

    /** Waits until the screen shows the text; else fails with what it shows. */
    private static void shows(Activity a, String text) {
        if (!waitFor(() -> findText(content(a), text) != null)) throw new AssertionError(text + " not in " + a.getClass().getSimpleName() + " " + texts(content(a)));
    }

    /** The list row (a direct child of a RecyclerView) that shows the given text. */
    private static View row(View root, String text) {
        View v = findText(root, text);
        while (v != null && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        assertNotNull(text, v);
        return v;
    }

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
            MatrixCursor c = new MatrixCursor(projection);
            if (uri.getPath().startsWith("/contacts")) c.addRow(new Object[]{7L, "Zoe Contact", null, "Zoe Contact", "Z"});
            else {
                c.addRow(new Object[]{7L, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "13800000002", 2});
            }
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private static View content(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The logged-in user's days as the stand-in keeps them. */
    private static String days() {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        try {
            return new OkHttpClient().newCall(new Request.Builder().url(server.getUrl() + "/api/card/v3/calendar/list?_with_friend=1&uid="
                    + user.getUid() + "&token=" + user.getToken()).build()).execute().body().string();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Stores a day for the logged-in user straight in the stand-in. */
    private static void save(String name, String startAt) throws Exception {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        Request request = new Request.Builder().url(server.getUrl() + "/api/card/v3/calendar/save")
                .post(new FormBody.Builder().add("uid", user.getUid()).add("token", user.getToken())
                        .add("name", name).add("start_at", startAt).add("sex", "female").add("type", "birth").add("type_name", "Birthday").build()).build();
        assertTrue(new OkHttpClient().newCall(request).execute().body().string().contains("\"succeed\":true"));
    }
}
