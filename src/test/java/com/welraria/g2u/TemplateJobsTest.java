package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.CardTimelineActivity;
import com.welraria.g2u.ui.activity.SearchActivity;
import com.welraria.g2u.manager.CardSearchManger;

import org.junit.Test;

import java.time.Duration;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TemplateJobsTest extends AppTestBase {

    @Test
    public void browsesCategoryAndFiltersList() {
        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        assertTrue("categories listed", waitFor(() -> findText(categories.getWindow().getDecorView(), "Birthday") != null));
        itemOf(findText(categories.getWindow().getDecorView(), "Birthday")).performClick();
        CardTimelineActivity timeline = (CardTimelineActivity) startNext(categories);
        waitFor(() -> cards(timeline) == 4);
        assertEquals(4, cards(timeline));
        print(timeline);
        findText(timeline.getWindow().getDecorView(), "Filter").performClick();
        settle(timeline);
        View panel = timeline.findViewById(R.id.fl_filter_panel);
        findText(panel, RuntimeEnvironment.getApplication().getString(R.string.label_one_media)).performClick();
        ViewGroup root = (ViewGroup) timeline.findViewById(R.id.rv_num).getParent();
        root.getChildAt(root.getChildCount() - 1).performClick();
        assertTrue("one-photo Birthday cards listed", waitFor(() -> cards(timeline) == 1));
        print(timeline);
    }

    @Test
    public void searchesByHotWordAndTypedWordKeptInHistory() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = start(SearchActivity.class, intent);
        View hot = search.findViewById(R.id.flow_layout_recommend);
        assertTrue("hot words shown", waitFor(() -> findText(hot, "Wedding") != null));
        findText(hot, "Wedding").performClick();
        CardTimelineActivity found = (CardTimelineActivity) startNext(search);
        assertTrue("cards with the hot word", waitFor(() -> cards(found) == 1));

        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("birthday", true);
        CardTimelineActivity typed = (CardTimelineActivity) startNext(search);
        assertTrue("cards with the typed word", waitFor(() -> cards(typed) == 4));
        print(typed);

        SearchActivity again = start(SearchActivity.class, intent);
        View history = again.findViewById(R.id.flow_layout_history);
        assertTrue("typed word kept", findText(history, "birthday") != null && findText(history, "Wedding") == null);
        ((ViewGroup) again.findViewById(R.id.tv_my_search).getParent()).getChildAt(1).performClick();
        assertTrue("history cleared", CardSearchManger.getInstance(again).getAllNames().isEmpty() && !history.isShown());
    }

    /** Lets a drawer slide to its end: time passes and the screen is drawn, as a device does. */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    static int cards(CardTimelineActivity timeline) {
        View page = timeline.getCurrentFragment().getView();
        RecyclerView list = page == null ? null : findShown(page, RecyclerView.class);
        if (list == null || !(list.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) return -1;
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
