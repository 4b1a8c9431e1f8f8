package com.welraria.g2u;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import com.google.common.io.ByteStreams;
import com.google.gson.JsonParser;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welraria.g2u.model.card.CardFrameModel;
import com.google.common.collect.ImmutableMap;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.cundong.recyclerview.HeaderAndFooterRecyclerViewAdapter;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.FaceEditManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.widgets.editcard.EditStickerView;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.DraftBoxActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit a card from a template, keep it as a draft, export and share it. Native graphics
 * (one mode for the class: the app's native library loads in one sandbox only), so exported
 * pictures are drawn.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditJobsTest extends AppTestBase {

    private static android.os.IBinder downloadService;

    /**
     * The host runs no services: FileDownloader's download service is created here and handed to its binding.
     * FileDownloader's client and message flow are singletons that outlive a test, so the service they joined
     * in the class's first test serves the later ones too (a second service would take the messages).
     */
    @Before
    public void bindDownloadService() {
        Application app = RuntimeEnvironment.getApplication();
        if (downloadService == null) {
            downloadService = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get().onBind(new Intent());
        }
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, FileDownloadService.SeparateProcessService.class), downloadService);
    }

    /** Taps a card in a category's template list; the list hands it to JumpTypeManager.preToFaceEdit. */
    static FaceEditActivity openEditor(String category, String title) {
        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        View root = categories.getWindow().getDecorView();
        assertTrue(waitFor(() -> listFilled(root)));
        RecyclerView grid = findShown(root, RecyclerView.class);
        for (int i = 0; (findText(root, category) == null || !findText(root, category).getGlobalVisibleRect(new Rect())) && i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            idleBriefly();
        }
        tap(findText(root, category));
        Activity timeline = startNext(categories);
        assertTrue("cards listed", waitFor(() -> listFilled(timeline.getWindow().getDecorView())));
        RecyclerView list = findShown(timeline.getWindow().getDecorView(), RecyclerView.class);
        HeaderAndFooterRecyclerViewAdapter wrapper = (HeaderAndFooterRecyclerViewAdapter) list.getAdapter();
        AbstractRecyclerAdapter<?, ?> adapter = (AbstractRecyclerAdapter<?, ?>) wrapper.getInnerAdapter();
        int at = 0;
        while (!title.equals(((CardDataBean) adapter.getItem(at)).getTitle())) at++;
        list.scrollToPosition(at + wrapper.getHeaderViewsCount());
        idleBriefly();
        tap(list.findViewHolderForAdapterPosition(at + wrapper.getHeaderViewsCount()).itemView);
        return loaded((FaceEditActivity) startNext(timeline));
    }

    static FaceEditActivity loaded(FaceEditActivity editor) {
        View loading = editor.findViewById(R.id.metarial_state_rl);
        assertTrue("template loaded", waitTicking(() -> loading.getVisibility() == View.GONE && editor.getCardInfo() != null));
        return editor;
    }

    static List<String> texts(CardInfoModel card) {
        List<String> out = new ArrayList<>();
        for (CardObjectModel layer : card.getListArray()) if (layer.getString() != null) out.add(layer.getString());
        return out;
    }

    @Test
    public void editsCardFromTemplate() {
        login("2015551001");
        FaceEditActivity editor = openEditor("Festivals", "Moon Festival");
        print(editor);
        List<String> texts = texts(editor.getCardInfo());
        assertTrue("template text from info.json: " + texts, texts.contains("Moon Festival"));
        assertTrue("fortune text from the stand-in: " + texts, texts.contains("The moon is full and so is your heart.")
                || texts.contains("Reunion and joy are close at hand."));

        Rect card = new Rect();
        assertTrue(editor.findViewById(R.id.card_contain_ccv).getGlobalVisibleRect(card));
        assertEquals("card centred", editor.getWindow().getDecorView().getWidth() / 2f, card.exactCenterX(), 1f);
        assertWhole(editor.findViewById(R.id.tv_preview_btn));
        assertFalse("no old nav row", editor.findViewById(R.id.nav_container_ncv).isShown());
    }

    /** The label shows whole: its text fits inside its padding. */
    static void assertWhole(TextView label) {
        assertOnScreen(label);
        assertTrue("whole label: " + label.getText(), label.getLayout().getHeight() <= label.getHeight() - label.getTotalPaddingTop() - label.getTotalPaddingBottom());
    }

    /** Taps an editor tab, which nothing of the editor covers. */
    static void tapTab(FaceEditActivity editor, int position) {
        tapUncovered(editor, ((TabLayout) editor.findViewById(R.id.tl_nav_bar)).getTabAt(position).getCustomView());
    }

    /** Taps a view of the editor that no later part of the editor covers. */
    static void tapUncovered(FaceEditActivity editor, View view) {
        ViewGroup root = editor.findViewById(R.id.root_rl);
        View holder = view;
        while (holder.getParent() != root) holder = (View) holder.getParent();
        Rect at = new Rect(), over = new Rect();
        view.getGlobalVisibleRect(at);
        for (int i = root.indexOfChild(holder) + 1; i < root.getChildCount(); i++) {
            View above = root.getChildAt(i);
            assertFalse(view + " covered by " + above, above.isShown() && above.getGlobalVisibleRect(over) && Rect.intersects(at, over));
        }
        tap(view);
    }

    @Test
    public void savesReopensAndDeletesDraft() {
        login("2015551101");
        FaceEditActivity editor = openEditor("Birthday", "Birthday Cake");
        assertWhole(editor.findViewById(R.id.tv_draft_box_btn));
        tap(editor.findViewById(R.id.tv_draft_box_btn));
        FaceEditHelper drafts = new FaceEditHelper(editor);
        assertTrue("draft stored", waitTicking(() -> drafts.queryCount() > 0));

        Activity categories = start(CardCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), CardCategoryActivity.class));
        tap(categories.findViewById(R.id.iv_icon_draft_box));
        DraftBoxActivity box = (DraftBoxActivity) startNext(categories);
        assertTrue("draft listed", waitTicking(() -> listFilled(box.getWindow().getDecorView())));
        print(box);
        assertFalse("no delete bar before Manage", box.findViewById(R.id.tv_action_delete).isShown());
        RecyclerView list = findShown(box.getWindow().getDecorView(), RecyclerView.class);
        TemplateJobsTest.assertPictureFillsCard(list.findViewHolderForAdapterPosition(0).itemView, R.id.cv_card, R.id.iv_image);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        FaceEditActivity reopened = loaded((FaceEditActivity) startNext(box));
        CardInfoModel card = reopened.getCardInfo();
        assertEquals(texts(editor.getCardInfo()), texts(card));
        for (CardObjectModel layer : card.getListArray()) assertFalse("keyframes kept", layer.getModelArray().isEmpty());

        tap(box.findViewById(R.id.tv_toolbar_manager));
        assertTrue("manage bar laid out", waitTicking(() -> box.findViewById(R.id.tv_toolbar_select_all).getWidth() > 0));
        tap(box.findViewById(R.id.tv_toolbar_select_all));
        tap(box.findViewById(R.id.tv_action_delete));
        assertTrue("draft deleted", waitTicking(() -> drafts.queryCount() == 0));
        assertWhole(box.findViewById(R.id.tv_toolbar_left));
        tap(box.findViewById(R.id.tv_toolbar_left));
        assertTrue("draft box closed", box.isFinishing());
    }

    /**
     * The text tools of a card: typed text (InputWordActivity), a phone contact as the addressee
     * (ContactsSelectorActivity), a place from the fix and from the place search (SearchLocationActivity,
     * AMap stand-in).
     */
    @Test
    public void editsTextContactAndPlace() {
        System.setProperty("g2u.location", "31.23,121.47,Shanghai,Shanghai,Huangpu,Nanjing Road,100,People Square");
        Robolectric.setupContentProvider(ImportantDaysJobsTest.Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        login("2015551301");
        FaceEditActivity editor = openEditor("Thanks", "Thank You");
        View panel = editor.findViewById(R.id.add_text_atcv);

        tapRow(editor.findViewById(R.id.nav_sub_text_nstcv), "To");
        tap(panel.findViewById(R.id.label_tv));
        Activity input = opened(editor);
        ((TextView) input.findViewById(R.id.text_input_et)).setText("Dear Grandma");
        tap(input.findViewById(R.id.done_tv));
        assertTrue("typed text on the card", waitFor(() -> texts(editor.getCardInfo()).contains("Dear Grandma")));

        tap(panel.findViewById(R.id.button_ll));
        Activity contacts = startNext(editor);
        assertTrue("contacts listed " + texts(contacts.getWindow().getDecorView()), waitFor(() -> findText(contacts.getWindow().getDecorView(), "Zoe Contact") != null));
        tapRow(contacts.getWindow().getDecorView(), "Zoe Contact");
        assertTrue("contact's name on the card", waitFor(() -> texts(editor.getCardInfo()).contains("Zoe Contact")));

        tapRow(editor.findViewById(R.id.nav_sub_text_nstcv), "Place");
        tap(panel.findViewById(R.id.address_location_iv));
        assertTrue("the fix's place on the card " + texts(editor.getCardInfo()),
                waitFor(() -> texts(editor.getCardInfo()).contains("People Square\nShanghaiHuangpuNanjing Road100")));
        tap(panel.findViewById(R.id.clear_address_location_iv));
        assertTrue("address cleared", waitFor(() -> texts(editor.getCardInfo()).contains("People Square\n")));
        tap(panel.findViewById(R.id.button_ll));
        Activity places = startNext(editor);
        assertTrue("nearby place listed", waitFor(() -> findText(places.getWindow().getDecorView(), "People Square") != null));
        tapRow(places.getWindow().getDecorView(), "People Square");
        assertTrue("searched place on the card", waitFor(() -> texts(editor.getCardInfo()).contains("People Square\nShanghaiHuangpuNanjing Road100")));
    }

    /**
     * Sticker, music and voice (on a phone-sized screen: the sticker sheet needs the height): a sticker
     * picked is added to the card; a song of the stand-in's list, once downloaded, becomes the card's music (the
     * host's player is given its length), then a local song cut to the card's length; a recording (the host's microphone gives silence) becomes the card's voice.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void addsStickerMusicAndVoice() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        login("2015551401");
        FaceEditActivity editor = openEditor("Thanks", "Thank You");
        tapTab(editor, 1);
        View stickers = editor.findViewById(R.id.nav_sub_sticker_nsscv);
        assertTrue("sticker tags", waitFor(() -> findText(stickers, "Hearts") != null));
        tapRow(stickers, "Hearts");
        View sheet = editor.findViewById(R.id.container_placeholder);
        assertTrue("stickers of the tag", waitFor(() -> findText(sheet, "Red hearts") != null));
        tapUncovered(editor, sheet.findViewById(R.id.tv_alert_negative));
        assertTrue("sheet closed", findText(sheet, "Red hearts") == null);
        tapRow(stickers, "Hearts");
        assertTrue("stickers of the tag", waitFor(() -> findText(sheet, "Red hearts") != null));
        RecyclerView grid = sheet.findViewById(R.id.rv_sticker_list);
        assertTrue("sticker grid", waitTicking(() -> grid.findViewHolderForAdapterPosition(0) != null));
        tap(grid.findViewHolderForAdapterPosition(0).itemView);
        assertTrue("sticker added", waitTicking(() -> editor.getCardInfo().getListArray().stream().anyMatch(l -> l.getObjectType() == 6)));
        // The corner handle, dragged straight out from the sticker's centre, enlarges it without turning it.
        EditStickerView sticker = findShown(editor.findViewById(R.id.card_contain_ccv), EditStickerView.class);
        View gestures = editor.findViewById(R.id.card_gesture_cgv), frame = gestures.findViewById(R.id.gesture_tip_rl);
        assertTrue("handle shown", waitTicking(() -> frame.isShown() && frame.getWidth() > 0));
        int[] origin = new int[2];
        gestures.getLocationOnScreen(origin);
        float centreX = origin[0] + frame.getLeft() + frame.getWidth() / 2f, centreY = origin[1] + frame.getTop() + frame.getHeight() / 2f;
        float angle = sticker.getRotate(), scale = sticker.getScale();
        View handle = gestures.findViewById(R.id.sticker_rotate_iv);
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, centreX + 40, centreY - 30, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, centreX + 60, centreY - 45, 0));
        assertEquals("not turned", angle, sticker.getRotate(), 0.5f);
        assertTrue("enlarged", sticker.getScale() > scale);

        View songs = tapSong(editor);
        AbstractRecyclerAdapter<AddMusicEntity, ?> list = (AbstractRecyclerAdapter<AddMusicEntity, ?>) ((RecyclerView) songs.findViewById(R.id.rv_child_music)).getAdapter();
        assertTrue("song downloaded", waitTicking(() -> list.getItem(0).getMusicViewType() == 4));
        tapRow(songs, "Birthday Tune");
        assertEquals("Birthday Tune", FaceEditManager.getInstance().getCardDataBean().getMusic().getTitle());
        assertTrue("the song's file is the card's music", new File(FaceEditManager.getInstance().getMusicAudioFilePath()).length() > 0);

        // A local song (MediaStore) cut to the card's 6 s by the host's ffmpeg becomes the music.
        Songs.song = new File(RuntimeEnvironment.getApplication().getCacheDir(), "song.mp3");
        assertEquals(0, new ProcessBuilder("ffmpeg", "-nostdin", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=duration=20", Songs.song.getPath()).start().waitFor());
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        tap(songs.findViewById(R.id.tv_edit_toolbar_left));
        assertTrue("songs slid away", waitTicking(() -> !songs.isShown()));
        tapRow(editor.findViewById(R.id.nav_sub_music_nsmcv), AddMusicEntity.newLocalGroupMusic().getName());
        RecyclerView local = songs.findViewById(R.id.rv_child_music);
        assertTrue("add local song", waitTicking(() -> list.getItemCount() == 1 && list.getItem(0).getMusicViewType() == 6
                && local.findViewHolderForAdapterPosition(0) != null && local.findViewHolderForAdapterPosition(0).itemView.isShown()));
        tap(local.findViewHolderForAdapterPosition(0).itemView);
        // The cut window reads its times alike in a zone half an hour off UTC.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Activity picker = startNext(editor);
        assertTrue("local songs listed", waitFor(() -> listFilled(picker.getWindow().getDecorView())));
        RecyclerView localSongs = findShown(picker.getWindow().getDecorView(), RecyclerView.class);
        tap(localSongs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout_audio_info));
        assertTrue("song picked for cutting", waitFor(() -> localSongs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_audio).isShown()));
        View cut = localSongs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("00:00", ((TextView) cut.findViewById(R.id.tv_audio_cut_start)).getText().toString());
        assertEquals("00:06", ((TextView) cut.findViewById(R.id.tv_audio_cut_end)).getText().toString());
        TimeZone.setDefault(zone);
        tap(localSongs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_add_audio));
        assertTrue("cut song is the card's music", waitFor(() -> FaceEditManager.getInstance().getMusicAudioFilePath().matches(".*cut_.*\\.mp3")
                && new File(FaceEditManager.getInstance().getMusicAudioFilePath()).length() > 0));
        // Closed, the song picker gives the audio focus back.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(picker);
        assertNotNull(shadowOf(picker.getSystemService(AudioManager.class)).getLastAbandonedAudioFocusListener());

        recordVoice(editor);
        String voice = FaceEditManager.getInstance().getRecordAudioFilePath();
        assertTrue("recording kept as the card's voice: " + voice, waitFor(() -> new File(voice).length() > 44));
        assertFalse(editor.findViewById(R.id.voice_status_container_rl).isShown());
    }

    /** On the music tab, taps the Happy tag's Birthday Tune; answers the songs panel. */
    static View tapSong(FaceEditActivity editor) {
        tapTab(editor, 2);
        View groups = editor.findViewById(R.id.nav_sub_music_nsmcv);
        assertTrue("music tags", waitFor(() -> findText(groups, "Happy") != null));
        tapRow(groups, "Happy");
        View songs = editor.findViewById(R.id.music_child_panel);
        assertTrue("songs of the tag", waitFor(() -> findText(songs, "Birthday Tune") != null));
        tapRow(songs, "Birthday Tune");
        return songs;
    }

    /** Records a voice on the voice tab until its time shows a second, then stops. */
    static void recordVoice(FaceEditActivity editor) {
        tapTab(editor, 3);
        View record = editor.findViewById(R.id.voice_btn_iv);
        assertTrue("voice panel shown", waitTicking(() -> record.isShown() && record.getWidth() > 0));
        tap(record);
        assertTrue("recording", waitFor(() -> editor.findViewById(R.id.voice_status_container_rl).isShown()));
        TextView seconds = editor.findViewById(R.id.voice_show_time_tv);
        assertTrue("recording time " + seconds.getText(), waitTicking(() -> seconds.getText().toString().matches(".*[1-9].*")));
        tap(record);
    }

    /** The device's songs (MediaStore audio): one mp3. */
    public static class Songs extends ContentProvider {
        static File song;
        @Override public boolean onCreate() { return true; }
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < row.length; i++) {
                row[i] = ImmutableMap.<String, Object>of(MediaStore.Audio.Media.TITLE, "Local Song", MediaStore.Audio.Media.DATA, song.getPath(),
                        MediaStore.Audio.Media.MIME_TYPE, "audio/mpeg", MediaStore.Audio.Media.DURATION, 20000, MediaStore.Audio.Media.SIZE, song.length())
                        .getOrDefault(projection[i], 1);
            }
            c.addRow(row);
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Clicks the row (a direct child of a list) that shows the text. */
    static void tapRow(View root, String text) {
        View v = findText(root, text);
        assertTrue(text + " shown in " + texts(root), v != null);
        while (!(v.getParent() instanceof RecyclerView || v.getParent() instanceof android.widget.AbsListView)) v = (View) v.getParent();
        assertOnScreen(v);
        if (v.getParent() instanceof android.widget.AbsListView) {
            android.widget.AbsListView list = (android.widget.AbsListView) v.getParent();
            list.performItemClick(v, list.getPositionForView(v), 0);
        } else tap(v);
        idleBriefly();
    }

    /** The activity a delayed start (the editor waits 100 ms for its blur) opened. */
    static Activity opened(Activity from) {
        assertTrue("screen opened", waitTicking(() -> shadowOf(from).peekNextStartedActivity() != null));
        return startNext(from);
    }

    /**
     * A template of duration 0 is a static poster: the export draws its background and texts into a
     * picture, kept in the album. WeChat gets a link to the work made from the uploaded picture,
     * Facebook the picture itself.
     */
    @Test
    public void exportsPosterAsPicture() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        login("2015551202");
        FaceEditActivity editor = openEditor("Graduation", "Graduation Day");
        assertEquals(0, editor.getCardInfo().getDuration());
        File exported = exportPoster(editor);
        Bitmap picture = BitmapFactory.decodeFile(exported.getPath());
        assertEquals(540, picture.getWidth());
        assertEquals(960, picture.getHeight());
        assertCardDrawn(picture, editor.getCardInfo());

        // WeChat gets a link: the picture is uploaded (the stand-in answers Qiniu through its tunnel), the work made from it.
        String link = shareToWeChat(editor);
        String work = new String(ByteStreams.toByteArray(new URL(server.getUrl() + "/api/card/v3/data?key=share_uwork&" + link.replaceFirst(".*[?&](share_id=\\d+).*", "$1")).openStream()), StandardCharsets.UTF_8);
        String fileUrl = new JsonParser().parse(work).getAsJsonObject().getAsJsonObject("data").get("file_url").getAsString();
        assertArrayEquals("uploaded picture", Files.readAllBytes(exported.toPath()), ByteStreams.toByteArray(new URL(fileUrl).openStream()));

        // Facebook gets the exported picture itself, handed to its app through the file provider.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(ImportantDaysJobsTest.package_("com.facebook.katana"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && findText(d.getWindow().getDecorView(), "Facebook") != null) panel = d;
        tap(TemplateJobsTest.itemOf(findText(panel.getWindow().getDecorView(), "Facebook")));
        Intent chooser = shadowOf(app).getNextStartedActivity();
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) chooser = shadowOf(app).getNextStartedActivity();
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), chooser != null);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", send.getPackage());
        assertEquals("image/*", send.getType());
        assertEquals("com.welraria.g2u.fileprovider", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("the share's progress closes once handed over", waitTicking(() -> !progress.isShowing()));
    }

    /**
     * A video card with music: the Birthday Cake template (6 s) brings its song, and the share panel
     * (with its targets) exports the card, merged by ffmpeg with the song, into the album with its cover;
     * the video's frames show the card.
     */
    @Test
    @Config(shadows = HostRetriever.class)
    public void exportsVideoCardWithMusic() {
        login("2015551203");
        FaceEditActivity editor = openVideoCard();
        String video = exportVideo(editor).getPath();
        assertEquals("the album's video has the card's frames and its music", "video\naudio", probe(video, "stream=codec_type"));
        assertEquals("of the card's length", 6.0, Double.parseDouble(probe(video, "format=duration")), 0.1);
        assertTrue("its cover beside it", new File(video.replace(".mp4", ".jpg")).length() > 0);
        MediaMetadataRetriever frames = new MediaMetadataRetriever();
        frames.setDataSource(video);
        assertCardDrawn(frames.getFrameAtTime(3000000, MediaMetadataRetriever.OPTION_CLOSEST), editor.getCardInfo());
    }

    /**
     * A voice recorded, then a song picked: the export mixes both (the host stands in for the device's audio
     * codecs) and the editor says the video was saved to the album, where it has the card's frames and their
     * mix, of the card's length.
     */
    @Test
    @Config(shadows = HostRetriever.class)
    public void exportWithVoiceAndSongEnds() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        login("2015551204");
        FaceEditActivity editor = openVideoCard();
        recordVoice(editor);
        View songs = tapSong(editor);
        assertTrue("song and voice", waitTicking(() -> !FaceEditManager.getInstance().getMusicAudioFilePath().isEmpty() && new File(FaceEditManager.getInstance().getRecordAudioFilePath()).length() > 0));
        tap(songs.findViewById(R.id.tv_edit_toolbar_left));
        assertTrue("songs slid away", waitTicking(() -> !songs.isShown()));
        hostAudio(FaceEditManager.getInstance().getMusicAudioFilePath(), FaceEditManager.getInstance().getRecordAudioFilePath());

        String video = exportVideo(editor).getPath();
        View progress = editor.findViewById(R.id.layout_card_progress);
        assertFalse("no progress left over the editor", progress != null && progress.isShown());
        assertEquals("the album's video has the card's frames and their sound", "video\naudio", probe(video, "stream=codec_type"));
        assertEquals("the sound of the card's length", 6.0, Double.parseDouble(probe(video, "stream=duration").split("\n")[1]), 0.1);
    }

    /** Opens the Birthday Cake video card (6 s) of a fresh editing state, once its template's song is the card's music. */
    static FaceEditActivity openVideoCard() {
        hostEncoder();
        // Editors of earlier tests were never left, which clears the editing state (their recording would join this card's music).
        FaceEditManager.getInstance().clearData();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        FaceEditActivity editor = openEditor("Birthday", "Birthday Cake");
        assertTrue("the template's song is the card's music", waitTicking(() -> new File(FaceEditManager.getInstance().getMusicAudioFilePath()).length() > 0));
        return editor;
    }

    /** Taps the share button, which opens the share panel with its targets; once the export is saved, returns the album's video. */
    static File exportVideo(FaceEditActivity editor) {
        tap(editor.findViewById(R.id.share_btn_iv));
        awaitSaved(editor);
        assertTrue("share panel with targets", waitTicking(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && findText(d.getWindow().getDecorView(), "WeChat") != null) return true;
            return false;
        }));
        File album = new File(PathHelper.getCameraPath());
        assertTrue("saved to the album", saved(album) != null);
        return saved(album);
    }

    /** Waits as the user does: the export's overlay says the card is saved, then goes. Call it right after the share tap. */
    static void awaitSaved(Activity editor) {
        String[] said = {null};
        ((ViewGroup) editor.getWindow().getDecorView()).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
                View message = child.findViewById(R.id.layout_card_message);
                if (message != null && message.getVisibility() == View.VISIBLE) said[0] = ((TextView) message.findViewById(R.id.tv_card_message)).getText().toString();
            }
        });
        // the export outlasts one wait on the host
        for (int i = 0; i < 3 && said[0] == null; i++) waitTicking(() -> said[0] != null);
        assertTrue("saved, and the overlay gone: " + said[0] + ", " + ShadowToast.getTextOfLatestToast(), said[0] != null && said[0].contains("saved to the album"));
    }

    /** The album's video, once its cover (written after the video is copied) is beside it. */
    static File saved(File album) {
        File[] videos = album.listFiles((dir, name) -> name.endsWith(".mp4"));
        return videos != null && videos.length == 1 && new File(videos[0].getPath().replace(".mp4", ".jpg")).length() > 0 ? videos[0] : null;
    }

    /** The card's background and each of its texts show in the picture. */
    static void assertCardDrawn(Bitmap picture, CardInfoModel card) {
        CardObjectModel background = card.getListArray().get(0);
        int colour = BitmapFactory.decodeFile(background.getDirectoryPath() + "/" + background.getImageName()).getPixel(0, 0);
        assertEquals("background drawn", 0, pixels(picture, 0, 300, 540, 340, c -> !close(c, colour)));
        for (CardObjectModel layer : card.getListArray()) {
            if (layer.getString() == null || layer.getString().isEmpty()) continue;
            CardFrameModel at = layer.getModelArray().get(0);
            assertTrue("text drawn: " + layer.getString(), pixels(picture, at.getX(), at.getY(), at.getX() + at.getWidth(), at.getY() + at.getHeight(), c -> close(c, Color.WHITE)) > 100);
        }
    }

    /** Taps the share button and waits for the exported picture in the album. */
    static File exportPoster(FaceEditActivity editor) {
        tap(editor.findViewById(R.id.share_btn_iv));
        // A picture renders at once: the host runs the whole export before the editor handles its
        // first progress, so no overlay shows (a share target tapped too early says so).
        File album = new File(PathHelper.getCameraPath());
        assertTrue("picture saved to the album", waitTicking(() -> {
            File[] saved = album.listFiles((dir, name) -> name.endsWith(".jpg"));
            return saved != null && saved.length == 1 && saved[0].length() > 0;
        }));
        return album.listFiles()[0];
    }

    /** Taps WeChat in the editor's share panel; returns the link the share stand-in got. */
    static String shareToWeChat(Activity editor) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(ImportantDaysJobsTest.package_(SHARE_MEDIA.WEIXIN.getClientPackage()));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog panel = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && findText(d.getWindow().getDecorView(), "WeChat") != null) panel = d;
        int before = ShadowLog.getLogsForTag("ShareAction").size();
        View weChat = TemplateJobsTest.itemOf(findText(panel.getWindow().getDecorView(), "WeChat"));
        tap(weChat);
        // a tap before the card is finished is answered so; the user waits and taps again
        String notYet = editor.getString(R.string.toast_card_no_completed);
        for (int i = 0; i < 20 && notYet.equals(String.valueOf(ShadowToast.getTextOfLatestToast())); i++) {
            ShadowToast.reset();
            idleBriefly();
            tap(weChat);
        }
        assertTrue(ShadowToast.getTextOfLatestToast(), waitTicking(() -> ShadowLog.getLogsForTag("ShareAction").size() > before));
        String shared = ShadowLog.getLogsForTag("ShareAction").get(before).msg;
        assertTrue(shared, shared.startsWith("share to WEIXIN") && shared.contains("share_id="));
        return shared;
    }

    /** How many pixels in the box match. */
    static int pixels(Bitmap picture, float left, float top, float right, float bottom, java.util.function.IntPredicate match) {
        int n = 0;
        for (int y = (int) top; y < bottom; y++) for (int x = (int) left; x < right; x++) if (match.test(picture.getPixel(x, y))) n++;
        return n;
    }

    static boolean close(int a, int b) {
        return Math.abs(Color.red(a) - Color.red(b)) < 24 && Math.abs(Color.green(a) - Color.green(b)) < 24 && Math.abs(Color.blue(a) - Color.blue(b)) < 24;
    }
}
