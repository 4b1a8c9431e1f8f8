/*
 * Drives the app's template screens under Robolectric: each test starts an activity from an
 * intent, taps views, then checks the next intent the screen started or what a list shows once
 * loading ends, polling through the base class's waits. getNextStartedActivity removes each intent
 * from its queue, so every test reads intents in the order its taps made them. The static helpers
 * are shared. openCategory leads to a timeline, page and cards find and count its shown list, and
 * nextStarted names the next screen. onScreen, itemOf and shownCards locate cards in the older
 * lists.
 */
package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.tmall.ultraviewpager.UltraViewPager;
import com.welraria.g2u.manager.CardSearchManger;
import com.welraria.g2u.model.MarketingModel;
import com.welraria.g2u.ui.activity.AdHistoryActivity;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.CardTimelineActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.CollectedActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.MessageCenterActivity;
import com.welraria.g2u.ui.activity.ProfileActivity;
import com.welraria.g2u.ui.activity.SearchActivity;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.activity.WelfareTasksActivity;
import com.welraria.g2u.ui.activity.category.CategoryContainerActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.activity.main.InputMessageActivity;
import com.welraria.g2u.ui.activity.main.MineActivity;
import com.welraria.g2u.ui.activity.settings.FeedbackActivity;
import com.welraria.g2u.ui.adapter.BannerPagerAdapterV3;
import com.welraria.g2u.ui.adapter.HomeAdAdapter;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.ui.home.CardOptionsActivity;
import com.welraria.g2u.ui.home.HomeActivity;
import com.welraria.g2u.widgets.banner.BannerViewV3;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Template jobs: browse a category and filter it, search with hot words and kept history,
 * collect a template and pick its colour, the Find tab and the older screens.
 */
public class TemplateJobsTest extends AppTestBase {

    @Test
    public void browsesCategoryAndFiltersList() {
        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        // The bar's Search label is tapped and the intent it starts is checked only by class name,
        // so no SearchActivity is built here.
        tap(findText(categories.findViewById(R.id.sv_bar), "Search"));
        assertEquals(SearchActivity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
        CardTimelineActivity timeline = openCategory("Birthday");
        // cards counts the inner adapter's rows, so the 5 includes the ad row besides the Birthday
        // cards; it stays -1 until the page's list has its wrapping adapter.
        assertTrue("Birthday cards and the stand-in's ad listed", waitFor(() -> cards(timeline) == 5));
        // The ad is the third row (its pos), its picture filling its card; a tap follows its redirect.
        View ad = page(timeline).findViewHolderForAdapterPosition(2).itemView;
        // Position 2 must already be laid out, or findViewHolderForAdapterPosition would have
        // given null above.
        assertPictureFillsCard(ad, R.id.cv_item_timeline, R.id.iv_show_advert);
        tap(ad);
        // The ad's redirect opens a timeline for another category: the started intent's data
        // bundle names Love, not Birthday.
        assertEquals("Love", shadowOf(timeline).getNextStartedActivity().getBundleExtra("data").getString(CardTimelineActivity.CATEGORY_NAME));
        tap(findText(timeline.getWindow().getDecorView(), "Filter"));
        // The filter panel opens with an animation; settle runs looper time and draws frames so
        // the panel reaches its end before its labels are tapped.
        settle(timeline);
        View panel = timeline.findViewById(R.id.fl_filter_panel);
        tap(findText(panel, RuntimeEnvironment.getApplication().getString(R.string.label_one_media)));
        // Done is drawn over a bar that takes the tap, hence tapUnder rather than tap.
        tapUnder(findText(panel, "Done"));
        // With only the one-photo choice set, the count drops from 5 to 2: one Birthday card plus
        // the ad.
        assertTrue("the one-photo Birthday card and the ad listed", waitFor(() -> cards(timeline) == 2));
        // A filter that matches no card shows the empty view, with no ad.
        tap(findText(timeline.getWindow().getDecorView(), "Filter"));
        settle(timeline);
        // The one-photo label is tapped again to drop the earlier choice, leaving no material plus
        // the Cute tag, a mix that matches no Birthday card.
        tap(findText(panel, RuntimeEnvironment.getApplication().getString(R.string.label_one_media)));
        tap(findText(panel, RuntimeEnvironment.getApplication().getString(R.string.label_empty_media)));
        tap(findText(panel, "Cute"));
        tapUnder(findText(panel, "Done"));
        // With no card matched the ad is not listed either, so the page is checked for the empty
        // label rather than for a count.
        assertTrue("no Birthday card without material is Cute", waitFor(() -> findText(timeline.getCurrentFragment().getView(),
                RuntimeEnvironment.getApplication().getString(R.string.label_general_empty)) != null));

        tap(findText(timeline.findViewById(R.id.sv_bar), "Search"));
        assertEquals(SearchActivity.class.getName(), shadowOf(timeline).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the bar a word is drawn on: the word's frame holds the bar, then the word, which takes no taps. */
    static void tapUnder(TextView word) {
        // A hidden word fails here, before any tap is sent.
        assertOnScreen(word);
        tap(((ViewGroup) word.getParent()).getChildAt(0));
    }

    @Test
    public void searchesByHotWordAndTypedWordKeptInHistory() {
        // The same intent is used again below, so the second screen starts as the first did and
        // differs only by the history stored in between.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class);
        SearchActivity search = start(SearchActivity.class, intent);
        View hot = search.findViewById(R.id.flow_layout_recommend);
        assertTrue("hot words shown", waitFor(() -> findText(hot, "Wedding") != null));
        tap(findText(hot, "Wedding"));
        CardTimelineActivity found = (CardTimelineActivity) startNext(search);
        assertTrue("cards with the hot word", waitFor(() -> cards(found) == 1));

        ((SearchView) search.findViewById(R.id.sv_search)).setQuery("birthday", true);
        // setQuery with submit true acts as pressing search and starts a second timeline; the
        // typed word matches 4 cards.
        CardTimelineActivity typed = (CardTimelineActivity) startNext(search);
        assertTrue("cards with the typed word", waitFor(() -> cards(typed) == 4));

        SearchActivity again = start(SearchActivity.class, intent);
        View history = again.findViewById(R.id.flow_layout_history);
        assertTrue("typed word kept", findText(history, "birthday") != null && findText(history, "Wedding") == null);
        // The clear control is found by position: the second child of the frame that holds the My
        // search title.
        tap(((ViewGroup) again.findViewById(R.id.tv_my_search).getParent()).getChildAt(1));
        // Both the stored names and the shown history are checked, so a cleared store with a
        // still-shown list fails, and so does the reverse.
        assertTrue("history cleared", CardSearchManger.getInstance(again).getAllNames().isEmpty() && !history.isShown());
    }

    @Test
    public void collectsTemplatePicksColourAndSeesItCollected() {
        login("2015558801");
        CardTimelineActivity timeline = openCategory("Birthday");
        assertTrue(waitFor(() -> cards(timeline) == 5));
        // Row 0 is a Birthday card (the ad sits at position 2), so this tap opens the card's
        // options screen.
        tap(page(timeline).getChildAt(0));
        CardOptionsActivity options = (CardOptionsActivity) startNext(timeline);
        Rect card = new Rect();
        assertTrue(onScreen(options.getWindow().getDecorView(), R.id.cv_card).getGlobalVisibleRect(card));
        // Centred means the card's centre lies within 1 pixel of half the decor width; on a
        // 1080-wide window that is 539 to 541.
        assertEquals("card centred", options.getWindow().getDecorView().getWidth() / 2f, card.exactCenterX(), 1f);
        CheckedTextView collect = options.findViewById(R.id.ctv_card_collected);
        assertTrue("two colours offered", !collect.isChecked() && ((TabLayout) options.findViewById(R.id.tl_card_tag)).getTabCount() == 2);
        tap(collect);
        assertTrue("collected", waitFor(collect::isChecked));
        assertEquals(options.getString(R.string.collection_end), collect.getText().toString());

        // Tab 1 is the second colour; its custom view takes the tap that selects it.
        tap(((TabLayout) options.findViewById(R.id.tl_card_tag)).getTabAt(1).getCustomView());
        tapUnder(findText(options.getWindow().getDecorView(), options.getString(R.string.label_make_card)));
        Intent edit = shadowOf(options).getNextStartedActivity();
        assertEquals(FaceEditActivity.class.getName(), edit.getComponent().getClassName());
        // The chosen colour reaches the editor as a file path in the BundleName bundle; a path
        // naming card1-blue shows that tab 1, not tab 0, was sent.
        assertTrue("second colour to the editor", edit.getBundleExtra("BundleName").getString("ShowMediaFilePathName").contains("/card1-blue_"));

        // The collected screen is started directly with options as its context, so it reads the
        // collection state the tap above left.
        Activity collected = start(CollectedActivity.class, new Intent(options, CollectedActivity.class));
        assertTrue("collected card listed", waitFor(() -> listFilled(collected.getWindow().getDecorView())));
        RecyclerView list = findShown(collected.getWindow().getDecorView(), RecyclerView.class);
        // The inner adapter is counted so the wrapper's header and footer rows are left out,
        // leaving exactly the one collected card.
        assertEquals(1, ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
        // Tapping Collect on the listed card takes it out of the collection, and the list must
        // shrink to 0.
        tap(findText(list, "Collect"));
        assertTrue("removed from collected", waitFor(() -> ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount() == 0));
    }

    @Test
    public void findTabShowsBannersMarketingAndRecommendationsThatOpenTheirPages() {
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View find = StartTest.findFragment(main).getView();
        RecyclerView works = find.findViewById(R.id.rv_home), marketing = find.findViewById(R.id.rv_ad_recommend);
        // Both lists fill asynchronously; works needs more than one row and the marketing row
        // exactly four, so the index 3 read below exists.
        assertTrue("recommendations and marketing row", waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1
                && marketing.getAdapter().getItemCount() == 4));
        java.util.List<MarketingModel.DataBean> entries = ((HomeAdAdapter) marketing.getAdapter()).getData();
        // The first and fourth names are joined with a bar so one comparison checks both ends of
        // the row.
        assertEquals("store first, past campaigns last", "Store|Past campaigns", entries.get(0).getName() + "|" + entries.get(3).getName());
        // The list ends at the tab bar's top: the bar lies over the content's bottom and the padding keeps the list clear of it.
        android.graphics.Rect list = new android.graphics.Rect(), bar = new android.graphics.Rect();
        // The list's visible bottom must equal the tab bar's top: ending lower would run under the
        // bar, ending higher would leave a gap.
        works.getGlobalVisibleRect(list);
        main.findViewById(R.id.tab_main).getGlobalVisibleRect(bar);
        assertEquals("works list ends at the tab bar", bar.top, list.bottom);
        ViewPager banners = ((UltraViewPager) find.findViewById(R.id.vp_banner)).getViewPager();
        assertEquals(3, ((BannerPagerAdapterV3) banners.getAdapter()).getSize());

        while (shadowOf(main).getNextStartedActivity() != null) ;
        // The loop just above drains every intent the screen started while loading, so each
        // nextStarted below sees only the screen a tap opened.
        assertPictureFillsCard(works.findViewHolderForAdapterPosition(0).itemView, R.id.cv_image, R.id.iv_image);
        tap(works.getChildAt(0));
        assertEquals(CardVideoActivity.class.getName(), nextStarted(main));
        // Only pages the pager has built as children are searched; the banner named Birthday cards
        // is expected among them and its tap opens a timeline.
        for (int i = 0; i < banners.getChildCount(); i++) {
            BannerViewV3 banner = (BannerViewV3) banners.getChildAt(i);
            if ("Birthday cards".equals(banner.getBannerModel().getName())) tap(banner);
        }
        assertEquals(CardTimelineActivity.class.getName(), nextStarted(main));
        tap(marketing.getChildAt(0));
        assertEquals(StoreWebViewActivity.class.getName(), nextStarted(main));
        // a swipe along the row to the sign-in entry, then to the last one
        marketing.scrollToPosition(1);
        // idleBriefly lets the list lay out the scrolled row; findViewHolderForAdapterPosition
        // gives null for a row not laid out.
        idleBriefly();
        tap(marketing.findViewHolderForAdapterPosition(1).itemView);
        // The sign-in entry starts LoginActivityV3 carrying WelfareTasksActivity as
        // to_activity_class, which nextStarted joins with a greater-than sign.
        assertEquals(LoginActivityV3.class.getName() + ">" + WelfareTasksActivity.class.getName(), nextStarted(main));
        marketing.scrollToPosition(3);
        idleBriefly();
        tap(marketing.findViewHolderForAdapterPosition(3).itemView);
        assertEquals(AdHistoryActivity.class.getName(), nextStarted(main));
        tap(find.findViewById(R.id.iv_message_count));
        assertEquals(LoginActivityV3.class.getName() + ">" + MessageCenterActivity.class.getName(), nextStarted(main));
        // The stand-in's ad is the list's third row (its pos), its picture filling its card; a tap follows its redirect (a swipe up first).
        ((AppBarLayout) find.findViewById(R.id.layout_appbar)).setExpanded(false, false);
        // With the app bar collapsed without animation, the list can scroll its third row, the ad,
        // into view.
        works.scrollToPosition(2);
        idleBriefly();
        View ad = works.findViewHolderForAdapterPosition(2).itemView;
        assertPictureFillsCard(ad, R.id.cv_item_timeline, R.id.iv_show_advert);
        tap(ad);
        assertEquals(CardTimelineActivity.class.getName(), nextStarted(main));
    }

    /** The screen the activity opened next, waiting while a tap is told from a double tap. */
    static String nextStarted(Activity activity) {
        // A one-element array carries the intent out of the lambda, which can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        waitTicking(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            // Intents started from the application context are queued on the application's shadow,
            // not the activity's, so both queues are polled.
            if (next[0] == null) next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return next[0] != null;
        });
        // null means the wait ended with no started intent.
        if (next[0] == null) return null;
        String target = next[0].getStringExtra("to_activity_class");
        // A login intent whose to_activity_class names MessageCenterActivity gives the login class
        // name, a greater-than sign, then that name; without the extra only the class name is
        // returned.
        return next[0].getComponent().getClassName() + (target == null ? "" : ">" + target);
    }

    @Test
    public void olderScreensStartFromTheirIntentsAndShowServerData() {
        login("2015558901");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain activity is the context for the toActivity starters; each intent they start is
        // then taken from it with startNext.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CategoryContainerActivity.toActivity(host);
        Activity categories = startNext(host);
        View shelf = categories.getWindow().getDecorView();
        assertTrue("categories from /categories", waitFor(() -> findText(shelf, "Birthday") != null));
        tap(findText(shelf, "Birthday"));
        Activity timeline = startNext(categories);
        // At least four Collect labels mean at least four cards have been bound.
        assertTrue("Birthday cards from /api/media", waitTicking(() -> texts(timeline.getWindow().getDecorView()).stream().filter("Collect"::equals).count() >= 4));

        // The older screens' collection: a card collected from the list is what the Collection entry of the categories opens on.
        View star = onScreen(timeline.getWindow().getDecorView(), R.id.rb_star);
        // itemOf climbs from the star to its row, whose parent is the list holding the card.
        RecyclerView cards = (RecyclerView) itemOf(star).getParent();
        // The card id is read before the tap, from the row's adapter position in shownCards, to
        // compare with the collection later.
        int collected = shownCards(cards).get(cards.getChildAdapterPosition(itemOf(star)));
        tap(star);
        idleBriefly();
        RecyclerView grid = findShown(shelf, RecyclerView.class);
        // Scrolling to the grid's last item brings the end of the categories into view, where the
        // Collection entry is then looked for by its label.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        idleBriefly();
        tap(findText(shelf, categories.getString(R.string.label_tag_collection)));
        Activity collection = startNext(categories);
        RecyclerView list = collection.findViewById(R.id.timeline_list_rv);
        // Rows that are not cards give null and are dropped, so the list must hold exactly the one
        // collected id.
        assertTrue("collected card listed", waitTicking(() -> shownCards(list).stream().filter(Objects::nonNull).collect(Collectors.toList()).equals(Collections.singletonList(collected))));
        // The no-collection text must be absent too, so an empty view drawn beside the list fails
        // the test.
        assertTrue(findText(collection.getWindow().getDecorView(), collection.getString(R.string.text_no_collection)) == null);

        HomeActivity home = start(HomeActivity.class, new Intent(host, HomeActivity.class));
        RecyclerView works = home.findViewById(R.id.rv_home);
        assertTrue("legacy home lists recommendations", waitFor(() -> works.getAdapter() != null && works.getAdapter().getItemCount() > 1));
        assertOnScreen(works);
        tap(home.findViewById(R.id.iv_make_card));
        assertEquals(CardCategoryActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        ProfileActivity.toActivity(host);
        Activity profile = startNext(host);
        assertOnScreen(findText(profile.getWindow().getDecorView(), "User8901"));
        // No memories yet: the strip says so, and its button leads to the categories.
        assertTrue(waitFor(() -> profile.findViewById(R.id.rl_memory_container).isShown()));
        assertOnScreen(findText(profile.getWindow().getDecorView(), profile.getString(R.string.you_dont_put_in_memory)));
        tap(profile.findViewById(R.id.rv_btn));
        // nextStarted is used because the button's intent may come only after the wait that tells
        // a tap from a double tap.
        assertEquals(CardCategoryActivity.class.getName(), nextStarted(profile));
        MineActivity.toActivity(host);
        assertOnScreen(findText(startNext(host).getWindow().getDecorView(), "User8901"));
        FeedbackActivity.toActivity(host);
        Activity feedback = startNext(host);
        assertOnScreen(findText(feedback.getWindow().getDecorView(), feedback.getString(R.string.label_describe_problem)));
        InputMessageActivity.toActivity(host);
        assertOnScreen(startNext(host).findViewById(R.id.cbv_comment_box));
    }

    /** The row shows its card, and the card's picture, loaded, covers it. */
    static void assertPictureFillsCard(View row, int card, int picture) {
        Rect cardRect = new Rect(), pictureRect = new Rect();
        // getGlobalVisibleRect gives false when no part of the card is visible, so a row scrolled
        // away fails here.
        assertTrue("card on screen", row.findViewById(card).getGlobalVisibleRect(cardRect));
        ImageView image = row.findViewById(picture);
        image.getGlobalVisibleRect(pictureRect);
        // Equal visible rectangles mean the picture covers exactly the card's visible area, no
        // more and no less.
        assertEquals(cardRect, pictureRect);
        // An intrinsic width above 0 means a bitmap arrived; a colour drawable reports -1 and
        // fails this.
        assertTrue("picture loaded", waitFor(() -> image.getDrawable() != null && image.getDrawable().getIntrinsicWidth() > 0));
    }

    /** The first view with the id that shows inside the window. */
    static View onScreen(View view, int id) {
        // The view is checked before its children, depth first, so an outer match wins over a
        // nested one; hidden or clipped views are passed over, and null comes back when none
        // matches.
        if (view.getId() == id && view.isShown() && view.getGlobalVisibleRect(new Rect())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) view).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /** The ids of the cards an older list (TimelineAdapter, CollectedAndUsedAdapter) holds by position (null for other rows). */
    static List<Integer> shownCards(RecyclerView list) {
        List<Integer> ids = new ArrayList<>();
        // An empty list is returned until the adapter is set, so a wait on it keeps polling.
        if (list.getAdapter() == null) return ids;
        // The adapter must be a BaseRecyclerAdapter; rows that are not TimelineEntity keep a null
        // so indexes stay equal to adapter positions.
        for (Object e : ((BaseRecyclerAdapter<?>) list.getAdapter()).getCards())
            ids.add(e instanceof TimelineEntity ? ((TimelineEntity) e).getTimelineModel().getId() : null);
        return ids;
    }

    /**
     * Starts a fresh category screen, waits for the name to load, taps it and returns the started
     * screen, which must be a CardTimelineActivity for the cast.
     */
    static CardTimelineActivity openCategory(String name) {
        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        assertTrue("categories listed", waitFor(() -> findText(categories.getWindow().getDecorView(), name) != null));
        tap(findText(categories.getWindow().getDecorView(), name));
        return (CardTimelineActivity) startNext(categories);
    }

    static RecyclerView page(CardTimelineActivity timeline) {
        // null while the current fragment has no view yet, which cards turns into -1.
        View page = timeline.getCurrentFragment().getView();
        return page == null ? null : findShown(page, RecyclerView.class);
    }

    /** Lets a drawer slide to its end: time passes and the screen is drawn, as a device does. */
    static void settle(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's size, so the window must be laid out first; a 0 width or
        // height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // Twenty steps of 50 ms run one second of main looper time, each followed by a draw so
        // that animations advancing on draw move on.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(canvas);
        }
    }

    static int cards(CardTimelineActivity timeline) {
        RecyclerView list = page(timeline);
        // -1 while the list or its wrapping adapter is missing, so waits on a count keep polling;
        // the inner count leaves out header and footer rows.
        if (list == null || !(list.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) return -1;
        return ((HeaderAndFooterRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount();
    }

    /**
     * Climbs to the row that is a direct child of a RecyclerView; the view must be inside one.
     */
    static View itemOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
