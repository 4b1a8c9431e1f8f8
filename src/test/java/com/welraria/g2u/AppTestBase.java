package com.welraria.g2u;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.stub.server.Server;
import com.welraria.g2u.ui.activity.LoginActivityV3;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the job tests share: the backend stand-in (one per test run, the app pointed at it through
 * g2u.server), running the main looper while answers arrive, starting screens, reading and tapping
 * what they show, and logging in through the app's own log-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static Server server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = Server.start(0);
            System.setProperty("g2u.server", server.getUrl());
            server.qiniuSettings().forEach(System::setProperty);
        }
    }

    /** FileProvider keeps its roots in a static cache, which would point at an earlier test's application. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * ButterKnife ignores taps until the looper runs after a tap (a static switch): a test that
     * failed right after a tap left it off for the next test's new looper.
     */
    @Before
    public void enableButterKnifeTaps() throws Exception {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * FileDownloader's message station hands on no download's news while its own message to the
     * looper is pending: a test that ended with one pending (the looper starts each test empty) left
     * every later download silent.
     */
    @Before
    public void freeDownloadMessages() throws Exception {
        Object station = com.liulishuo.filedownloader.FileDownloadMessageStation.getImpl();
        for (String queue : new String[]{"disposingList", "waitingQueue"}) {
            Field field = station.getClass().getDeclaredField(queue);
            field.setAccessible(true);
            ((java.util.Collection<?>) field.get(station)).clear();
        }
    }

    /**
     * The app's event bus is static: an earlier test's screens stay subscribed and would answer
     * this test's events (an old editor saving its draft on this editor's auto-save).
     */
    @After
    public void unsubscribeScreens() throws Exception {
        Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
        subscribers.setAccessible(true);
        for (Object subscriber : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    /** Runs the main looper until the condition holds (or 15 s pass), letting network answers arrive. */
    protected static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** waitFor, with the main looper's clock moving on, so delayed posts (download callbacks, timers) run too. */
    protected static boolean waitTicking(BooleanSupplier condition) {
        return waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return condition.getAsBoolean();
        });
    }

    protected static void idle() {
        waitFor(() -> false);
    }

    protected static void idleBriefly() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idleBriefly();
        return controller.get();
    }

    /** Starts the activity the given one started last, as the system would. */
    protected static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue("an activity was started", next != null);
        try {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            return start(type, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName() + " " + texts(activity.getWindow().getDecorView()));
    }

    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /** The first shown view whose text contains the given text. */
    protected static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static <V extends View> V findShown(View view, Class<V> type) {
        if (!view.isShown()) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = findShown(group.getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The view shows inside its window with a non-zero size. */
    protected static void assertOnScreen(View view) {
        Rect shown = new Rect();
        assertTrue("on screen: " + view, view != null && view.isShown() && view.getGlobalVisibleRect(shown) && !shown.isEmpty());
    }

    /**
     * Taps the view as a user does: it must show inside its window with a non-zero size; the tap
     * reaches the view, or the nearest parent that takes taps.
     */
    protected static void tap(View view) {
        assertOnScreen(view);
        View target = view;
        while (!target.isClickable() && !target.hasOnClickListeners()) {
            assertTrue("takes taps: " + view, target.getParent() instanceof View);
            target = (View) target.getParent();
        }
        target.performClick();
    }

    protected static boolean listFilled(View root) {
        RecyclerView list = findShown(root, RecyclerView.class);
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Logs in with a phone number and the SMS code the stand-in issued, through LoginActivityV3. */
    protected static void login(String phone) {
        LoginActivityV3 login = start(LoginActivityV3.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivityV3.class));
        ((TextView) login.findViewById(R.id.ed_phone_number)).setText(phone);
        String before = server.lastSmsCode(phone);
        tap(login.findViewById(R.id.tv_phone_get_code));
        // a code issued now (a new String, even where its digits repeat an earlier one)
        assertTrue("SMS code issued", waitFor(() -> server.lastSmsCode(phone) != null && server.lastSmsCode(phone) != before));
        ((TextView) login.findViewById(R.id.ed_phone_code)).setText(server.lastSmsCode(phone));
        tap(login.findViewById(R.id.tv_phone_login));
        assertTrue("logged in", waitFor(() -> UserManager.getInstance(login).isLogin()));
    }

    /** The host's MediaMetadataRetriever reads no media; this one asks Debian's ffprobe and ffmpeg. */
    @Implements(android.media.MediaMetadataRetriever.class)
    public static class HostRetriever extends ShadowMediaMetadataRetriever {
        private String path;

        @Implementation
        protected void setDataSource(String path) {
            this.path = path;
        }

        @Implementation
        protected String extractMetadata(int key) {
            String entry = key == android.media.MediaMetadataRetriever.METADATA_KEY_DURATION ? "format=duration"
                    : key == android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "stream=width"
                    : key == android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "stream=height" : null;
            if (entry == null) return null;
            String value = new String(run("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entry, "-of", "csv=p=0", path)).trim();
            return value.isEmpty() ? null : entry.startsWith("format") ? String.valueOf(Math.round(Double.parseDouble(value) * 1000)) : value;
        }

        @Implementation
        protected android.graphics.Bitmap getFrameAtTime(long timeUs, int option) {
            byte[] png = run("ffmpeg", "-v", "error", "-ss", String.valueOf(Math.max(0, timeUs) / 1e6), "-i", path, "-frames:v", "1", "-f", "image2pipe", "-vcodec", "png", "-");
            return android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length);
        }

        @Implementation
        protected android.graphics.Bitmap getFrameAtTime() {
            return getFrameAtTime(-1, 0);
        }

        static byte[] run(String... command) {
            try {
                Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
                byte[] out = com.google.common.io.ByteStreams.toByteArray(p.getInputStream());
                p.waitFor();
                return out;
            } catch (IOException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What ffprobe reads of the file, one value a line: e.g. probe(path, "stream=codec_type") is "video\naudio". */
    protected static String probe(String path, String entries) {
        return new String(HostRetriever.run("ffprobe", "-v", "error", "-show_entries", entries, "-of", "csv=p=0", path)).trim();
    }

    /**
     * The host's MediaCodec, in every test (robolectric.properties): the device's waits for a buffer in
     * native code, which a thread's interrupt doesn't cut short, while Robolectric's answers an
     * interrupted thread "try again later" at once, for ever. When an export's audio failed, Rx
     * interrupted its video render, which then looped for good, logging each turn into Robolectric's
     * log (kept in memory) until the heap was full. This one waits as the device's does.
     */
    @Implements(MediaCodec.class)
    public static class HostCodec extends ShadowMediaCodec {
        @Implementation
        protected int native_dequeueInputBuffer(long timeoutUs) {
            return uninterrupted(() -> super.native_dequeueInputBuffer(timeoutUs));
        }

        @Implementation
        protected int native_dequeueOutputBuffer(MediaCodec.BufferInfo info, long timeoutUs) {
            return uninterrupted(() -> super.native_dequeueOutputBuffer(info, timeoutUs));
        }

        private static int uninterrupted(IntSupplier dequeue) {
            boolean interrupted = Thread.interrupted();
            try {
                return dequeue.getAsInt();
            } finally {
                if (interrupted) Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Gives the host the device's H.264 encoder (it has none): Robolectric's codec list names it, and
     * its codec writes each frame it is fed (YUV 4:2:0 semi-planar) as one JPEG picture behind an IVF
     * header with the frame size, rate and count. Robolectric's MediaMuxer writes the samples as they
     * come, so the app's video file is an MJPEG video of the card's length that Debian's ffmpeg reads.
     */
    protected static void hostEncoder() {
        String name = "host.encoder.avc";
        MediaCodecInfo.CodecCapabilities avc = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080)).setIsEncoder(true)
                .setColorFormats(new int[]{MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar}).build();
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName(name).setIsEncoder(true).setCapabilities(avc).build());
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sAllCodecInfos", null);
        ReflectionHelpers.setStaticField(MediaCodecList.class, "sRegularCodecInfos", null);
        int frameBytes = 1920 * 1080 * 3 / 2;
        ShadowMediaCodec.addEncoder(name, new ShadowMediaCodec.CodecConfig(frameBytes, frameBytes, new HostEncoder()));
    }

    private static class HostEncoder implements ShadowMediaCodec.CodecConfig.Codec {
        private int width, height, rate, frames, written;

        @Override
        public void onConfigured(MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {
            width = format.getInteger(MediaFormat.KEY_WIDTH);
            height = format.getInteger(MediaFormat.KEY_HEIGHT);
            rate = format.getInteger(MediaFormat.KEY_FRAME_RATE);
            frames = (int) (format.getNumber(MediaFormat.KEY_DURATION, 0).longValue() * rate / 1000000);
            written = 0;
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            if (!in.hasRemaining()) return; // end of stream
            byte[] yuv = new byte[width * height * 3 / 2];
            in.get(yuv, 0, Math.min(in.remaining(), yuv.length));
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    int at = width * height + (y / 2) * width + (x / 2) * 2;
                    float l = 1.164f * ((yuv[y * width + x] & 0xff) - 16), u = (yuv[at] & 0xff) - 128, v = (yuv[at + 1] & 0xff) - 128;
                    pixels[y * width + x] = rgb(l + 1.596f * v) << 16 | rgb(l - 0.813f * v - 0.391f * u) << 8 | rgb(l + 2.018f * u);
                }
            }
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            picture.setRGB(0, 0, width, height, pixels, 0, width);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, "jpg", jpeg);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            if (written == 0) {
                out.put("DKIF".getBytes()).putShort((short) 0).putShort((short) 32).put("MJPG".getBytes())
                        .putShort((short) width).putShort((short) height).putInt(rate).putInt(1).putInt(frames).putInt(0);
            }
            out.putInt(jpeg.size()).putLong(written++).put(jpeg.toByteArray());
        }

        private static int rgb(float value) {
            return Math.max(0, Math.min(255, Math.round(value)));
        }
    }

    /**
     * Gives the host the device's audio codecs for the given files (it has none): a file the host's
     * MediaExtractor knows no track of gets one, its 16-bit PCM as Debian's ffmpeg decodes it (audio/raw
     * at the file's rate and channels), which Robolectric's pass-through decoder hands on as it is; the
     * AAC encoder is HostAacEncoder.
     */
    protected static void hostAudio(String... files) throws IOException {
        for (String file : files) {
            MediaExtractor known = new MediaExtractor();
            known.setDataSource(file);
            int tracks = known.getTrackCount();
            known.release();
            if (tracks > 0) continue;
            String[] rateAndChannels = new String(HostRetriever.run("ffprobe", "-v", "error", "-select_streams", "a:0",
                    "-show_entries", "stream=sample_rate,channels", "-of", "csv=p=0", file)).trim().split(",");
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file), MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW,
                            Integer.parseInt(rateAndChannels[0]), Integer.parseInt(rateAndChannels[1])),
                    HostRetriever.run("ffmpeg", "-v", "error", "-i", file, "-f", "s16le", "-"));
        }
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(4096, 8192, new HostAacEncoder()));
    }

    /**
     * The device's AAC encoder, for 16-bit stereo PCM: one Debian ffmpeg per encode takes each input of
     * 1024 samples (the last padded with silence) and encodes the stream as AAC-LC; each output is one
     * raw AAC frame (the app writes its ADTS header). ffmpeg gives frame k once input k+1 is in, so the
     * first output is empty and the end of stream gives the last input's frame (its padding frame is left out).
     */
    private static class HostAacEncoder implements ShadowMediaCodec.CodecConfig.Codec {
        private Process ffmpeg;
        private DataInputStream frames;
        private int inputs;

        @Override
        public void onConfigured(MediaFormat format, android.view.Surface surface, android.media.MediaCrypto crypto, int flags) {
            if (ffmpeg != null) ffmpeg.destroy();
            try {
                ffmpeg = new ProcessBuilder("ffmpeg", "-nostdin", "-v", "error", "-probesize", "32", "-analyzeduration", "0",
                        "-f", "s16le", "-ar", String.valueOf(format.getInteger(MediaFormat.KEY_SAMPLE_RATE)), "-ac", "2", "-i", "-",
                        "-c:a", "aac", "-b:a", String.valueOf(format.getInteger(MediaFormat.KEY_BIT_RATE)), "-flush_packets", "1", "-f", "adts", "-")
                        .redirectError(ProcessBuilder.Redirect.INHERIT).start();
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            frames = new DataInputStream(ffmpeg.getInputStream());
            inputs = 0;
        }

        @Override
        public void process(ByteBuffer in, ByteBuffer out) {
            try {
                boolean end = !in.hasRemaining();
                if (end) {
                    ffmpeg.getOutputStream().close();
                } else {
                    byte[] pcm = new byte[4096];
                    in.get(pcm, 0, Math.min(in.remaining(), pcm.length));
                    ffmpeg.getOutputStream().write(pcm);
                    ffmpeg.getOutputStream().flush();
                }
                if (inputs++ > 0) {
                    byte[] header = new byte[7];
                    frames.readFully(header);
                    byte[] frame = new byte[((header[3] & 3) << 11 | (header[4] & 0xff) << 3 | (header[5] & 0xff) >> 5) - header.length];
                    frames.readFully(frame);
                    out.put(frame);
                }
                if (end) {
                    com.google.common.io.ByteStreams.exhaust(frames);
                    ffmpeg.waitFor();
                }
            } catch (IOException | InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
