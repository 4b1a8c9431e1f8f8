/*
 * Robolectric tests for the media and web flows: feedback with a picture, picking and merging
 * gallery pictures, trimming a video for a card slot, memories that are listed, played, shared and
 * deleted, web pages and images, and video playback. addMedia places media in Robolectric's
 * MediaStore. Results come back through activity results, an Rx subscriber, or a CutVideoEvent on
 * EventBus, and they are checked on screen, on the `server`, and in the written files. Several
 * tests run ffmpeg and ffprobe on the host machine, so those tools must be installed for them to
 * pass.
 */
package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.HostMapper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.ui.activity.FeedbackActivityV3;
import com.welraria.g2u.ui.activity.FullscreenPlayerActivity;
import com.welraria.g2u.ui.activity.G2UBrowserActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MemoryListActivity;
import com.welraria.g2u.ui.activity.MemoryVideoActivity;
import com.welraria.g2u.ui.activity.TemplateDynamicActivity;
import com.welraria.g2u.ui.activity.VideoPlayActivity;
import com.welraria.g2u.ui.activity.WebActivity;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;
import com.welraria.g2u.ui.adapter.MemoryCycleViewAdapter;
import com.welraria.g2u.ui.adapter.MemoryListAdapter;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.activity.category.CategoryContainerActivity;
import com.welraria.g2u.ui.activity.main.MineActivity;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.welraria.g2u.widgets.AddLimitPicView;
import com.welraria.g2u.widgets.videoview.CardVideoView;
import com.welraria.g2u.widgets.videoview.SimpleCoverVideoView;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.Test;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.BaseResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import com.welraria.g2u.support.event.CutVideoEvent;
import com.welraria.g2u.support.listener.OnCheckCardMaterialListener;
import com.welraria.g2u.ui.activity.MaterialSelectionActivity;
import com.welraria.g2u.ui.activity.MediaSelectorActivity;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.welraria.g2u.ui.activity.edit.CutVideoActivity;
import com.welraria.g2u.widgets.editcard.EditMaterialView;
import com.welraria.g2u.widgets.video.VideoRangeSeekBar;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick and prepare media, memories, web pages and images, feedback, play a video. */
public class MediaWebJobsTest extends AppTestBase {

    /**
     * One client is reused for the direct requests that call and png make to the server.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Incremented for every inserted media row and written as its DATE_MODIFIED, so later rows
     * carry larger values. It is static and is not reset between tests.
     */
    private static int mediaCount;

    /** A screenshot from the gallery and the text go to the stand-in; an empty text is refused. */
    @Test
    public void sendsFeedbackWithScreenshot() throws Exception {
        login("2015553001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SettingsActivity settings = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        tap(settings.findViewById(R.id.layout_setting_feedback));
        FeedbackActivityV3 feedback = (FeedbackActivityV3) startNext(settings);
        tap(feedback.findViewById(R.id.iv_feedback_add_pic));
        // The gallery intent that the feedback screen launched is captured so a result can be
        // delivered to it.
        Intent pick = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Uri shot = Uri.parse("content://com.android.providers.media.documents/document/image%3A7");
        // Serves the PNG bytes whenever the app opens the screenshot's documents Uri.
        shadowOf(feedback.getContentResolver()).registerInputStream(shot, new ByteArrayInputStream(png()));
        // Delivers the pick as RESULT_OK with the Uri as data, as the system picker would.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        AddLimitPicView pics = feedback.findViewById(R.id.alp_pic);
        assertTrue("screenshot added", waitFor(() -> pics.getPicSize() == 1));

        // This first submit has a picture but no text and no category, so the screen must stay
        // open.
        tap(findText(feedback.getWindow().getDecorView(), "Submit"));
        idleBriefly();
        assertFalse("empty feedback refused", feedback.isFinishing());

        // The functional-abnormality category is stored as the type "exception", which is checked
        // at the end.
        tap(feedback.findViewById(R.id.rb_functional_abnormality));
        ((TextView) feedback.findViewById(R.id.et_input_feedback)).setText("The card editor stops");
        tap(findText(feedback.getWindow().getDecorView(), "Submit"));
        assertTrue("sent", waitFor(feedback::isFinishing));
        // server.lastFeedback gives the stored request as JSON. Its content, one cover for the one
        // picture, and its type are compared.
        JsonObject stored = new JsonParser().parse(server.lastFeedback()).getAsJsonObject();
        assertEquals("The card editor stops", stored.get("content").getAsString());
        assertEquals(1, stored.getAsJsonArray("covers").size());
        assertEquals("exception", stored.get("type").getAsString());
    }

    /** A picture picked in the gallery picker comes back to the caller; two pictures are merged into a 2 s video for a card slot. */
    @Test
    public void picksPicturesAndMergesThemIntoVideo() throws Exception {
        hostEncoder();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Both pictures use the PNG from the server. Only the first one's path is kept, to compare
        // with what is picked.
        String first = addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "first.png", "image/png", png(), 0);
        addMedia(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "second.png", "image/png", png(), 0);
        SettingsActivity host = start(SettingsActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class));
        List<String> picked = new ArrayList<>();
        // Single-choice image mode without the camera tile. The subscriber records the original
        // path of the picture returned.
        MediaSelectorActivity.get(host).radio().image().hideCamera().subscribe(new RxBusResultSubscriber<BaseResultEvent>() {
            @Override
            protected void onEvent(BaseResultEvent event) {
                picked.add(((ImageRadioResultEvent) event).getResult().getOriginalPath());
            }
        }).openGallery();
        Activity gallery = startNext(host);
        RecyclerView grid = findShown(gallery.getWindow().getDecorView(), RecyclerView.class);
        // Waits for both pictures and for position 1 to have a view holder, so the tap below has a
        // view.
        assertTrue("gallery lists the pictures", waitFor(() -> grid.getAdapter().getItemCount() == 2 && grid.findViewHolderForAdapterPosition(1) != null));
        // Position 1 is expected to be first.png, the picture inserted earlier with the smaller
        // DATE_MODIFIED.
        tap(grid.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(Collections.singletonList(first), picked);
        // Picking a single picture closes the gallery.
        assertTrue(gallery.isFinishing());

        MergeReceiver receiver = new MergeReceiver();
        // Registered before the media screen opens, so the merge event cannot arrive unseen.
        EventBus.getDefault().register(receiver);
        // The asserts below tie these arguments to the result: 2000 gives the 2.0 s duration, 64
        // the width, and "slot" the tag on the event. The filter accepts any selection.
        MaterialSelectionActivity.fly(host, 2000, 64, 64, "slot", new OnCheckCardMaterialListener(host) {
            @Override
            public void onCheckedVideo(MediaBean video) {
            }
        }, medias -> true);
        MaterialSelectionActivity material = (MaterialSelectionActivity) startNext(host);
        RecyclerView pictures = findShown(material.findViewById(R.id.rv_media_list), RecyclerView.class);
        assertTrue("videos listed first", waitFor(() -> pictures.getAdapter() != null));
        // The first adapter holds the videos. "All media" swaps in a new adapter, which is how the
        // wait below knows the pictures are listed.
        RecyclerView.Adapter<?> videos = pictures.getAdapter();
        tap(findText(material.getWindow().getDecorView(), "All media"));
        assertTrue("pictures listed", waitFor(() -> pictures.getAdapter() != videos && pictures.findViewHolderForAdapterPosition(1) != null));
        // Both pictures are selected in order before Next, so the merge gets two pictures.
        tap(pictures.findViewHolderForAdapterPosition(0).itemView);
        tap(pictures.findViewHolderForAdapterPosition(1).itemView);
        tap(material.findViewById(R.id.tv_media_next));
        assertTrue("merged", waitFor(() -> receiver.event != null));
        // Unregistered once the event has arrived, so the receiver does not collect events from
        // later steps.
        EventBus.getDefault().unregister(receiver);
        MediaBean video = receiver.event.getMedia();
        assertEquals("slot", receiver.event.getTag());
        assertEquals(64, video.getWidth());
        assertTrue("video file written", new File(video.getOriginalPath()).length() > 0);
        // probe runs ffprobe on the written file. The container must hold a video stream and last
        // 2.0 s, within 0.01 s.
        assertEquals("the file is a video (ffprobe)", "video", probe(video.getOriginalPath(), "stream=codec_type"));
        assertEquals("of the slot's length", 2.0, Double.parseDouble(probe(video.getOriginalPath(), "format=duration")), 0.01);
        // The cover is a separate image file taken from the first frame.
        assertTrue("first frame kept as the cover", new File(video.getThumbnailBigPath()).length() > 0);
        assertTrue(material.isFinishing());
    }

    /** A tap on a card's photo slot in the editor opens the media screen; a 9 s video picked for the 6 s card is trimmed by ffmpeg to the chosen 6 s and comes back to the slot with its cover. */
    @Test
    @Config(shadows = HostRetriever.class)
    public void trimsPickedVideoForCardSlot() throws Exception {
        // Binds the download service the way the card-edit tests do, before the editor is opened.
        new CardEditJobsTest().bindDownloadService();
        login("2015551301");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        File made = File.createTempFile("clip", ".mp4");
        made.deleteOnExit();
        // ffmpeg draws a 9 s, 160x120, 10 fps test pattern into an MPEG-4 file. -g 1 makes every
        // frame a keyframe, so a cut can start at any frame. The exit code must be 0.
        assertEquals(0, new ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=9:size=160x120:rate=10",
                "-c:v", "mpeg4", "-g", "1", made.getPath()).inheritIO().start().waitFor());
        // The clip goes into the MediaStore as a 9000 ms video, and ShadowMediaPlayer is given the
        // same length for its path.
        String clip = addMedia(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4", "video/mp4", Files.readAllBytes(made.toPath()), 9000);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clip), new ShadowMediaPlayer.MediaInfo(9000, 0));
        FaceEditActivity editor = CardEditJobsTest.openEditor("Birthday", "Photo Wall");
        ViewGroup card = editor.findViewById(R.id.card_contain_ccv);
        EditMaterialView slot = null;
        // Takes the last EditMaterialView among the card's direct children as the slot.
        for (int i = 0; i < card.getChildCount(); i++) if (card.getChildAt(i) instanceof EditMaterialView) slot = (EditMaterialView) card.getChildAt(i);
        View photo = slot.findViewById(R.id.material_rl);
        Rect at = new Rect(0, 0, photo.getWidth(), photo.getHeight());
        // The photo's bounds are moved into the card's coordinates, so the tap below goes through
        // the card's own touch handling at the photo's centre.
        card.offsetDescendantRectToMyCoords(photo, at);
        long now = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at.exactCenterX(), at.exactCenterY(), 0));
        card.dispatchTouchEvent(MotionEvent.obtain(now, now + 80, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
        // The media screen starts only after the tap is handled, so its start is polled for.
        assertTrue("media screen opened", waitTicking(() -> shadowOf(editor).peekNextStartedActivity() != null));
        MaterialSelectionActivity material = (MaterialSelectionActivity) startNext(editor);
        assertTrue("videos listed", waitFor(() -> listFilled(material.findViewById(R.id.rv_media_list))));
        RecyclerView videos = findShown(material.findViewById(R.id.rv_media_list), RecyclerView.class);
        waitFor(() -> videos.findViewHolderForAdapterPosition(0) != null);
        // The clip is the first listed video, and picking it opens the cut screen.
        tap(videos.findViewHolderForAdapterPosition(0).itemView);
        CutVideoActivity cut = (CutVideoActivity) startNext(material);
        VideoRangeSeekBar range = cut.findViewById(R.id.video_seek_cut);
        // to a pixel's time: the strip converts pixels to milliseconds by truncation
        assertEquals("the slot's length is offered", 6000, range.getRangeMillis(), 10);
        // The user drags the thumb strip to start the part later.
        android.widget.HorizontalScrollView strip = cut.findViewById(R.id.rv_range_thumb);
        // Scrolling a quarter of the strip's content width moves the start later while keeping the
        // 6 s range. For example, an 800 px strip scrolls by 200 px.
        strip.scrollTo(strip.getChildAt(0).getWidth() / 4, 0);
        // The start is read after the scroll because the output file name ends with it, as checked
        // below.
        long start = range.getRangeStartMillis();
        assertTrue(start > 0 && Math.abs(range.getRangeMillis() - 6000) <= 10);
        MergeReceiver receiver = new MergeReceiver();
        EventBus.getDefault().register(receiver);
        tap(cut.findViewById(R.id.tv_toolbar_right));
        // The receiver is unregistered before the assertion, so a failed wait does not leave it on
        // the bus.
        boolean done = waitFor(() -> receiver.event != null);
        EventBus.getDefault().unregister(receiver);
        assertTrue("trimmed", done);
        MediaBean trimmed = receiver.event.getMedia();
        assertTrue(receiver.event.getTag().startsWith(EditMaterialView.TAG));
        assertTrue(trimmed.getOriginalPath().endsWith("_" + start + ".mp4") && new File(trimmed.getOriginalPath()).length() > 0);
        // The duration is checked to within 100 ms, one frame at the clip's 10 fps.
        assertEquals("the file's own length (ffprobe), to a frame", 6000, trimmed.getVideoDuration(), 100);
        // The width stays at the source's 160 px, so trimming does not rescale.
        assertEquals(160, trimmed.getWidth());
        assertTrue("cover", new File(trimmed.getThumbnailBigPath()).length() > 0);
        assertTrue(cut.isFinishing() && material.isFinishing());
        // slot is copied into an effectively final local so the lambda below can read it.
        EditMaterialView filled = slot;
        assertTrue("the clip is in the slot", waitFor(() -> filled.getCurMediaInfo() != null && trimmed.getOriginalPath().equals(filled.getCurMediaInfo().getMediaPath())));
    }

    /**
     * Keeps the last CutVideoEvent posted on the default EventBus while it is registered. Tests
     * read event during waitFor polls and after unregistering.
     */
    public static class MergeReceiver {
        CutVideoEvent event;

        @Subscribe
        public void onEvent(CutVideoEvent event) {
            // A later event replaces an earlier one, so only the last is kept.
            this.event = event;
        }
    }

    /**
     * Memories the app published itself (a poster picture and a video card) show in the
     * memory strip of the older "mine" screen and in its full list; the video opens and plays, the
     * picture is shared as a link (a new work from the same upload), then deleted on the stand-in
     * and from its own row of the list (the shared copy, of the same template, stays).
     */
    @Test
    @Config(shadows = HostRetriever.class)
    public void listsWatchesSharesAndDeletesMemories() throws Exception {
        new CardEditJobsTest().bindDownloadService();
        // Every media source reports a 3000 ms length, so any video the app opens can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        login("2015551401");
        // With no memories yet, the strip shows its empty view, whose button opens the categories.
        MineActivity empty = start(MineActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        // Waits for the empty view's button to exist and be shown before tapping it.
        assertTrue("empty memories view", waitFor(() -> empty.findViewById(R.id.tv_warning_click) != null && empty.findViewById(R.id.tv_warning_click).isShown()));
        tap(empty.findViewById(R.id.tv_warning_click));
        // Only the launched intent's class is checked, and the categories screen is not started.
        assertEquals(CategoryContainerActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        // The poster is exported and shared to WeChat, then the video card is exported and shared,
        // which gives two memories. The exported file is kept for a byte comparison.
        FaceEditActivity poster = CardEditJobsTest.openEditor("Graduation", "Graduation Day");
        CardEditJobsTest.exportPoster(poster);
        CardEditJobsTest.shareToWeChat(poster);
        FaceEditActivity card = CardEditJobsTest.openVideoCard();
        File exported = CardEditJobsTest.exportVideo(card);
        CardEditJobsTest.shareToWeChat(card);

        MineActivity mine = start(MineActivity.class, new Intent(RuntimeEnvironment.getApplication(), MineActivity.class));
        RecyclerView strip = mine.findViewById(R.id.rv_list);
        assertTrue("both memories in the strip", waitFor(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 2));
        List<MyMemoryModel.MemoryEntry> made = ((MemoryCycleViewAdapter) strip.getAdapter()).getData();
        // The strip lists the video first and the picture second, the reverse of the order they
        // were made in.
        assertEquals("video", made.get(0).getMedia_type());
        assertEquals("picture", made.get(1).getMedia_type());
        // The picture keeps 540x960 as its own size.
        assertEquals("the picture's own size", 540 + "x" + 960, made.get(1).getWidth() + "x" + made.get(1).getHeight());
        // Both ids are kept to check the server and the list after the delete.
        int pictureId = made.get(1).getId(), videoId = made.get(0).getId();

        MemoryVideoActivity video = openMemory(mine, strip, 0);
        CardVideoView player = video.findViewById(R.id.cvv_memory_player);
        assertTrue("video downloaded into the player", waitFor(() -> player.getVideoPath() != null && new File(player.getVideoPath()).length() > 0));
        // The downloaded file must equal the exported video byte for byte.
        assertArrayEquals("the card's exported video", Files.readAllBytes(exported.toPath()), Files.readAllBytes(new File(player.getVideoPath()).toPath()));
        tap(video.findViewById(R.id.memory_video_close_rl));
        assertTrue(video.isFinishing());

        MemoryVideoActivity picture = openMemory(mine, strip, 1);
        assertTrue("picture downloaded", waitFor(() -> ((CardVideoView) picture.findViewById(R.id.cvv_memory_player)).getVideoPath() != null));
        // Sharing from the memory screen makes a new work from the same upload, which the full
        // list shows as a third entry.
        tap(picture.findViewById(R.id.memory_video_share_rl));
        CardEditJobsTest.shareToWeChat(picture);
        // The share panel is closed before the memory screen's close button is tapped.
        closeSharePanel();
        tap(picture.findViewById(R.id.memory_video_close_rl));

        tap(mine.findViewById(R.id.tv_view_all));
        MemoryListActivity list = (MemoryListActivity) startNext(mine);
        assertTrue("memories listed", waitFor(() -> listFilled(list.getWindow().getDecorView())));
        RecyclerView grid = findShown(list.getWindow().getDecorView(), RecyclerView.class);
        MemoryListAdapter memories = (MemoryListAdapter) ((HeaderAndFooterRecyclerViewAdapter) grid.getAdapter()).getInnerAdapter();
        // Three entries: the picture, the video, and the shared copy.
        assertEquals(3, memories.getItemCount());
        int copyId = memories.getData().get(0).getId();
        // The copy comes first and carries the picture's media_id.
        assertEquals(made.get(1).getMedia_id(), memories.getData().get(0).getMedia_id());
        assertOnScreen(grid.findViewHolderForAdapterPosition(1).itemView);

        // Reopens the picture from the strip of the older screen, which still lists it at position
        // 1.
        MemoryVideoActivity again = openMemory(mine, strip, 1);
        tap(again.findViewById(R.id.memory_video_delete_rl));
        idleBriefly();
        // The delete asks for confirmation, and the positive button carries it out.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_positive));
        assertTrue("closed after delete", waitFor(again::isFinishing));
        List<Integer> rows = new ArrayList<>();
        for (MyMemoryModel.MemoryEntry entry : memories.getData()) rows.add(entry.getId());
        // The list drops only the deleted picture's row, keeping the copy first and the video
        // after it.
        assertEquals(Arrays.asList(copyId, videoId), rows);
        String left = call(UrlHelper.getMemoryListUrl(), null).getAsJsonObject("data").getAsJsonArray("list").toString();
        // The trailing comma in "\"id\":" + id + "," keeps id 12 from matching inside an entry
        // whose id is 123.
        assertFalse(left.contains("\"id\":" + pictureId + ","));
        assertTrue(left.contains("\"id\":" + copyId + ","));
    }

    /** Back closes the share panel. */
    private static void closeSharePanel() {
        // Back goes only to dialogs that are still showing and contain WeChat text. Other dialogs
        // are left alone.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && findText(d.getWindow().getDecorView(), "WeChat") != null) d.onBackPressed();
        idleBriefly();
    }

    private static MemoryVideoActivity openMemory(MineActivity mine, RecyclerView strip, int position) {
        // Waits until the strip binds a view holder at the position before tapping it.
        assertTrue(waitFor(() -> strip.findViewHolderForAdapterPosition(position) != null));
        tap(strip.findViewHolderForAdapterPosition(position).itemView);
        return (MemoryVideoActivity) startNext(mine);
    }

    /** The agreement from the log-in screen, a banner's h5 page through Sonic, the JsBridge browser and a promotional image. */
    @Test
    public void showsWebPagesAndImages() {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        tap(login.findViewById(R.id.tv_login_agreement));
        Activity agreement = startNext(login);
        assertNotNull(findText(agreement.getWindow().getDecorView(), login.getString(R.string.label_setting_agreement)));
        // The agreement screen must load the agreement URL from UrlHelper into its WebView.
        assertEquals(UrlHelper.getAgreementUrl(), shadowOf((WebView) agreement.findViewById(R.id.webview_wv)).getLastLoadedUrl());

        Redirect banner = new Redirect();
        banner.setSubtype("banner");
        banner.setUrl("http://h5.webapp.example/version/version.html");
        // goWhere picks the screen from the redirect's subtype: "banner" opens a web page with the
        // redirect's URL.
        JumpTypeManager.getInstance(login).goWhere(banner);
        Activity chrome = startNext(login);
        WebView web = findShown(chrome.getWindow().getDecorView(), WebView.class);
        assertEquals(banner.getUrl(), shadowOf(web).getLastLoadedUrl());

        // toActivity starts the browser on the given URL, and startNext takes it.
        G2UBrowserActivity.toActivity(login, "http://mall.webapp.example:3000/");
        Activity browser = startNext(login);
        assertEquals("http://mall.webapp.example:3000/", shadowOf((WebView) browser.findViewById(R.id.webview_wv)).getLastLoadedUrl());

        Redirect image = new Redirect();
        image.setSubtype("image");
        image.setTitle("Spring offer");
        image.setJumpImg(server.getUrl() + "/files/img/offer_600x400.png");
        image.setWidth(600);
        image.setHeight(400);
        // The "image" subtype opens a screen with the title and the 600x400 picture at the
        // server's URL.
        JumpTypeManager.getInstance(login).goWhere(image);
        Activity offer = startNext(login);
        assertNotNull(findText(offer.getWindow().getDecorView(), "Spring offer"));
        ImageView picture = findShown(offer.getWindow().getDecorView(), ImageView.class);
        // The picture loads after the screen opens, so its drawable is polled for.
        assertTrue("promotional image shown", waitFor(() -> picture.getDrawable() != null));
    }

    /** The campaign page's video block and a template's attached video open the player, which fetches the stand-in's clip and plays it. */
    @Test
    public void playsVideo() {
        TemplateDynamicActivity page = start(TemplateDynamicActivity.class, new Intent(RuntimeEnvironment.getApplication(), TemplateDynamicActivity.class).putExtra("article_id", 2));
        assertTrue("campaign page with its templates", waitFor(() -> listFilled(page.getWindow().getDecorView())));
        // The cover of the video block starts the player screen.
        tap(page.findViewById(R.id.iv_template_video_cover));
        VideoPlayActivity play = (VideoPlayActivity) startNext(page);
        CardVideoView player = play.findViewById(R.id.cvv_memory_player);
        assertTrue("video fetched into the player", waitFor(() -> player.getVideoPath() != null));
        // ffprobe on the host reads the downloaded file's duration as a bare number, which must be
        // 3 s within 0.2 s.
        String seconds = new String(HostRetriever.run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", player.getVideoPath())).trim();
        assertEquals("the stand-in's 3 s clip", 3, Double.parseDouble(seconds), 0.2);
        // ShadowMediaPlayer prepares only sources it has info for, so the file's Uri is registered
        // with a 3000 ms length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(play, Uri.parse(player.getVideoPath())), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The surface callback is called by hand with a 320x240 surface, after which the player is
        // expected to play.
        player.onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        assertTrue("playing", waitFor(player::isPlaying));

        RecyclerView templates = findShown(page.getWindow().getDecorView(), RecyclerView.class);
        // The first template's recommend view opens its attached video.
        tap(templates.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_recommend));
        VideoPlayActivity attached = (VideoPlayActivity) startNext(page);
        CardVideoView attachedPlayer = attached.findViewById(R.id.cvv_memory_player);
        // The attached clip must match, by file size, the one fetched for the campaign video.
        assertTrue("the template's attached clip fetched", waitFor(() -> attachedPlayer.getVideoPath() != null
                && new File(attachedPlayer.getVideoPath()).length() == new File(player.getVideoPath()).length()));

        String clipUrl = server.getUrl() + "/files/video/clip.mp4";
        // The clip URL itself is registered with the media player shadow, because the full-screen
        // player reads from the URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(clipUrl), new ShadowMediaPlayer.MediaInfo(3000, 0));
        FullscreenPlayerActivity.toActivity(play, clipUrl, server.getUrl() + "/files/img/clip_320x240.png");
        Activity full = startNext(play);
        SimpleCoverVideoView fullPlayer = full.findViewById(R.id.video_fullscreen);
        assertTrue("cover shown", waitFor(() -> fullPlayer.getCoverImageView().getDrawable() != null));
        // Playing is read as GSYVideoPlayer's CURRENT_STATE_PLAYING.
        assertTrue("playing full screen", waitFor(() -> fullPlayer.getCurrentState() == GSYVideoPlayer.CURRENT_STATE_PLAYING));
    }

    /** A call to the stand-in as the logged-in user. */
    private static JsonObject call(String url, RequestBody body) throws IOException {
        UserManager user = UserManager.getInstance(RuntimeEnvironment.getApplication());
        // The URL goes through HostMapper.map, then token and uid are appended after ? or &,
        // depending on whether a query is already there. So ".../list" becomes
        // ".../list?token=T&uid=U", and ".../list?p=1" becomes ".../list?p=1&token=T&uid=U".
        String signed = HostMapper.map(url) + (url.contains("?") ? "&" : "?") + "token=" + user.getToken() + "&uid=" + user.getUid();
        // try-with-resources closes the response once the body is parsed into a JsonObject.
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(signed).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Puts a picture or video into the device's MediaStore, as the gallery or camera would. */
    private static String addMedia(Uri collection, String name, String mime, byte[] bytes, long durationMs) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put(MediaStore.MediaColumns.SIZE, bytes.length);
        values.put(MediaStore.MediaColumns.DURATION, durationMs);
        // DATE_MODIFIED takes the next counter value, for example 1 for the first row in the JVM
        // and 2 for the next.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, ++mediaCount);
        values.put(MediaStore.MediaColumns.BUCKET_ID, "1");
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Camera");
        // The insert returns the new row's Uri, which the update and query below use.
        Uri uri = resolver.insert(collection, values);
        // The device's MediaStore types each file it keeps (Robolectric's leaves media_type empty): "All media" lists by type.
        ContentValues typed = new ContentValues();
        // Any MIME type that starts with video is typed as video, and every other, such as
        // image/png, as an image.
        typed.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mime.startsWith("video")
                ? MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO : MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        resolver.update(uri, typed, null, null);
        // The DATA column holds the file path the store assigned. The bytes are written there,
        // with parent folders created first, and that path is returned for the caller to compare
        // with what the app picks.
        try (Cursor row = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(0));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), bytes);
            return file.getPath();
        }
    }

    private static byte[] png() throws IOException {
        // Fetches a 64x64 PNG from the server, used as the bytes of every test picture. The
        // response is closed after reading.
        try (okhttp3.Response response = HTTP.newCall(new Request.Builder().url(server.getUrl() + "/files/img/shot_64x64.png").build()).execute()) {
            return response.body().bytes();
        }
    }
}
