package com.welraria.g2u;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonParser;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.AddFriendListActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FriendsWorksJobsTest extends AppTestBase {

    /** J21: the friends screen lists recommended users; its search finds a user by nickname. */
    @Test
    public void findFriendsRecommendsAndSearchesByNickname() {
        login("2015550221");
        AddFriendListActivity friends = start(AddFriendListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddFriendListActivity.class));
        View root = friends.getWindow().getDecorView();
        assertTrue("recommended users listed", waitFor(() -> listFilled(root.findViewById(R.id.vp_friend_list))));
        friends.findViewById(R.id.tv_search_card).performClick();
        Activity search = startNext(friends);
        View searchRoot = search.getWindow().getDecorView();
        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("chlo", true);
        assertTrue("search finds the user", waitFor(() -> findText(searchRoot, "Chloe") != null));
    }

    /** J22: a published work opens; liking and commenting on it are stored. */
    @Test
    public void watchWorkLikesAndComments() {
        login("2015550222");
        Application app = RuntimeEnvironment.getApplication();
        String token = "&token=" + UserManager.getInstance(app).getToken();
        int id = new JsonParser().parse(SocialJobsTest.get("/api/card/v3/user/uwork/list?user_id=100004" + token)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject().get("share_id").getAsInt();
        CardVideoActivity.toActivity(app, CardVideoActivity.getBundle(id), true);
        Activity work = StartTest.startIntent(shadowOf(app).getNextStartedActivity());
        TextView likes = work.findViewById(R.id.tv_count_likes);
        assertTrue("work shown", waitFor(() -> likes.getText().length() > 0));
        int before = Integer.parseInt(likes.getText().toString());
        work.findViewById(R.id.ctv_card_like).performClick();
        assertTrue("like shown", waitFor(() -> likes.getText().toString().equals(String.valueOf(before + 1))));
        work.findViewById(R.id.ctv_card_comment).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        ((TextView) box.findViewById(R.id.text_input_et_comment_message)).setText("Lovely card");
        box.findViewById(R.id.tv_comment_send).performClick();
        String social = "/api/card/v3/uwork/social?id=" + id + token;
        assertTrue("comment stored", waitFor(() -> SocialJobsTest.get(social).contains("\"content\":\"Lovely card\"")));
        assertTrue("like stored", SocialJobsTest.get(social).contains("\"is_favorite\":1"));
    }
}
