/*
 * Builds the slot's view from a layout and decides in initModelView what it shows: the saved
 * MediaInfo when its file still exists, otherwise the template's video or picture from the card
 * directory. Gallery choices and cut-screen answers go through setImageViewPhoto and
 * setVideoViewVideo, which store the MediaInfo on the model, update the views and save a draft.
 * For playback, prepare and frameAtIndex lay the slot out per key frame, seekToDraw paints it onto
 * a given canvas, and play, pause and stop drive the video view only while it is visible. The
 * EventBus registration follows window attachment.
 */
package com.welraria.g2u.widgets.editcard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.gson.annotations.Expose;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.support.event.CutVideoEvent;
import com.welraria.g2u.support.listener.OnCheckCardMaterialListener;
import com.welraria.g2u.ui.activity.MaterialSelectionActivity;
import com.welraria.g2u.ui.activity.edit.CutVideoActivity;
import com.welraria.g2u.ui.adapter.entity.MediaEntity;
import com.welraria.g2u.widgets.videoview.CardVideoView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.Serializable;

import butterknife.BindView;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

/**
 * A card's photo/video slot. The template's own picture or clip shows until the user puts in
 * theirs: tapping the slot opens the gallery; a photo shows at once, a video goes through the cut
 * screen first (its answer comes back as a CutVideoEvent with this slot's tag). The chosen media
 * is kept on the card model as its MediaInfo.
 */
public class EditMaterialView extends BaseEditView {

    public static final String TAG = "EditMaterialView";

    /** MediaInfo media types. */
    public static final int MEDIA_TYPE_PHOTO = 1;
    public static final int MEDIA_TYPE_VIDEO = 2;

    @BindView(R.id.material_rl)
    RelativeLayout material_rl;
    @BindView(R.id.video_cvv)
    CardVideoView video_cvv;
    @BindView(R.id.white_back_view)
    View white_back_view;
    @BindView(R.id.photo_iv)
    ImageView photo_iv;
    @BindView(R.id.add_material_iv)
    ImageView add_material_iv;
    @BindView(R.id.change_material_iv)
    ImageView change_material_iv;

    /**
     * The identity hash makes the tag differ between slots, so a CutVideoEvent meant for another
     * slot is ignored in onCutVideoEvent.
     */
    private final String mRequestTag = TAG + "@" + Integer.toHexString(System.identityHashCode(this));

    public EditMaterialView(Context context) {
        super(context);
    }

    public EditMaterialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditMaterialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EditMaterialView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Name of the picture kept beside a video file: the file's name with ".jpg" for its extension.
     */
    public static String getImageName(String fileName) {
        if (fileName == null) return null;
        // "clip.mp4" gives "clip.jpg" and "a.b.mp4" gives "a.b.jpg"; a name with no dot, or only a
        // leading one, keeps the whole name, so ".mp4" gives ".mp4.jpg".
        int dot = fileName.lastIndexOf('.');
        return (dot > 0 ? fileName.substring(0, dot) : fileName) + ".jpg";
    }

    @Override
    public int getLayoutID() {
        return R.layout.card_component_material;
    }

    @Override
    public void initModelView() {
        CardObjectModel model = getCardObjectModel();
        if (model == null) return;
        // An edit type of 1 switches editing on; any other value turns it off.
        setEditType(model.getIsEditType() == 1);
        MediaInfo info = model.getCurMediaInfo();
        // Saved media is used only while its file exists on disk; otherwise the template is shown.
        if (info != null && info.getMediaPath() != null && new File(info.getMediaPath()).exists()) {
            if (info.getMediaType() == MEDIA_TYPE_VIDEO) {
                showVideo(info, null);
            } else {
                showPhoto(info, null);
            }
            // Returning here leaves the add button as it was.
            return;
        }
        String path = model.getDirectoryPath() + "/" + model.getImageName();
        File file = new File(path);
        // A template video's cover is the picture named by getImageName next to it in the same
        // directory.
        if (model.getObjectType() == ICardObjectType.VideoType && file.exists()) {
            MediaInfo template = new MediaInfo(MEDIA_TYPE_VIDEO, path, new File(model.getDirectoryPath(),
                    getImageName(model.getImageName())).getAbsolutePath(), 0, 0, 0);
            showVideo(template, null);
        } else if (model.getImageName() != null && file.isFile()) {
            // The template picture is decoded at full size, unlike the sampled decode used for the
            // user's media.
            photo_iv.setImageBitmap(BitmapFactory.decodeFile(path));
            // Storing it means getCurMediaInfo reports the template photo as the slot's media.
            keepMediaInfo(new MediaInfo(MEDIA_TYPE_PHOTO, path, null, 0, 0, 0));
            photo_iv.setVisibility(VISIBLE);
        }
        // The add button shows only for MetarialType objects outside preview.
        add_material_iv.setVisibility(model.getObjectType() == ICardObjectType.MetarialType && !isPreview() ? VISIBLE : GONE);
    }

    private void showPhoto(MediaInfo info, Drawable drawable) {
        // The video is stopped before being hidden so it cannot keep playing under the photo.
        video_cvv.onStop();
        video_cvv.setVisibility(GONE);
        Drawable image = drawable;
        if (image == null) {
            Bitmap bitmap = decodeSampled(info.getMediaPath());
            // A failed decode leaves the image view empty.
            image = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        }
        photo_iv.setImageDrawable(image);
        // The stored orientation is applied as a view rotation rather than by rotating the bitmap.
        photo_iv.setRotation(info.getRotation());
        photo_iv.setVisibility(VISIBLE);
        add_material_iv.setVisibility(GONE);
    }

    private void showVideo(MediaInfo info, Drawable cover) {
        Drawable image = cover;
        // Without a drawable or an existing cover file, the image view is cleared.
        if (image == null && info.getCoverPath() != null && new File(info.getCoverPath()).exists()) {
            Bitmap bitmap = decodeSampled(info.getCoverPath());
            image = bitmap == null ? null : new BitmapDrawable(getResources(), bitmap);
        }
        photo_iv.setImageDrawable(image);
        // Rotation is reset so a previous photo's rotation does not carry over to the cover.
        photo_iv.setRotation(0);
        photo_iv.setVisibility(VISIBLE);
        video_cvv.setVisibility(VISIBLE);
        video_cvv.setVideoPath(info.getMediaPath());
        add_material_iv.setVisibility(GONE);
    }

    /**
     * Decodes a picture no larger than about twice the card's width.
     */
    private Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass only reads the picture's size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Twice the parent width, or 2048 while that width is unknown.
        int target = Math.max(1, getParentViewWidth() > 0 ? getParentViewWidth() * 2 : 2048);
        int sample = 1;
        // The sample size doubles while the halved width still reaches the target: a 4000px photo
        // with a 720px parent (target 1440) gets sample 2, decoding 2000px wide.
        while (options.outWidth / (sample * 2) >= target) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    private void keepMediaInfo(MediaInfo info) {
        CardObjectModel model = getCardObjectModel();
        if (model != null) {
            // Without a model the choice is shown but not stored.
            model.setMediaInfo(info);
        }
    }

    /**
     * Puts a photo in the slot; rotation is the photo's orientation in degrees.
     */
    @Override
    public void setImageViewPhoto(String path, Drawable thumbDrawable, int rotation) {
        // A photo keeps no cover path and no size.
        MediaInfo info = new MediaInfo(MEDIA_TYPE_PHOTO, path, null, rotation, 0, 0);
        keepMediaInfo(info);
        showPhoto(info, thumbDrawable);
        // The draft is saved after each change of media.
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void setImageViewPhoto(String path, int rotation) {
        setImageViewPhoto(path, null, rotation);
    }

    /**
     * Puts a video in the slot, with its size, cover picture and rotation.
     */
    @Override
    public void setVideoViewVideo(String path, int videoWidth, int videoHeight, String coverPath, Drawable coverDrawable,
                                  int rotation) {
        MediaInfo info = new MediaInfo(MEDIA_TYPE_VIDEO, path, coverPath, rotation, videoWidth, videoHeight);
        keepMediaInfo(info);
        showVideo(info, coverDrawable);
        // The video view is prepared after the path is set by showVideo.
        video_cvv.onPrepare();
        FaceEditHelper.autoSaveDraft();
    }

    @Override
    public void setVideoViewVideo(String path, int videoWidth, int videoHeight, String coverPath, int rotation) {
        setVideoViewVideo(path, videoWidth, videoHeight, coverPath, null, rotation);
    }

    @Override
    public MediaInfo getCurMediaInfo() {
        CardObjectModel model = getCardObjectModel();
        return model != null ? model.getCurMediaInfo() : null;
    }

    @Override
    public Drawable getPhotoDrawable() {
        return photo_iv.getDrawable();
    }

    @Override
    public void cleanView() {
        video_cvv.onStop();
        video_cvv.setVisibility(GONE);
        photo_iv.setImageDrawable(null);
        // Clearing also removes the media from the model.
        keepMediaInfo(null);
    }

    public boolean isShowAddMaterialImageView() {
        return add_material_iv.getVisibility() == VISIBLE;
    }

    public void hideAddMaterialImageView() {
        add_material_iv.setVisibility(GONE);
    }

    @Override
    public void toggleAddMaterialImageView() {
        add_material_iv.setVisibility(isShowAddMaterialImageView() ? GONE : VISIBLE);
    }

    @Override
    public void selected() {
        super.selected();
        // The change button appears only when the slot already holds media and is not in preview.
        if (!isPreview() && getCurMediaInfo() != null) {
            change_material_iv.setVisibility(VISIBLE);
        }
    }

    @Override
    public void unSelected() {
        super.unSelected();
        change_material_iv.setVisibility(GONE);
    }

    /**
     * A tap on the slot opens the gallery to choose what goes in it.
     */
    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (isPreview()) return false;
        chooseMaterial();
        return true;
    }

    private void chooseMaterial() {
        Context context = getContext();
        // At least 1 so the selection and cut screens never get a zero size.
        int width = Math.max(1, getParentViewWidth());
        int height = Math.max(1, getParentViewHeight());
        MaterialSelectionActivity.fly(context, getDurationMS(), width, height, mRequestTag,
                new OnCheckCardMaterialListener(context) {
                    @Override
                    public void onCheckedVideo(MediaBean mediaBean) {
                        // The cut screen needs an Activity; from any other context a chosen video
                        // does nothing.
                        if (context instanceof Activity) {
                            CutVideoActivity.toActivity((Activity) context, mediaBean.getOriginalPath(),
                                    mediaBean.getVideoDuration(), getDurationMS(), width, height, mRequestTag);
                        }
                    }
                },
                medias -> {
                    // Exactly one item is accepted as a photo; otherwise false is returned.
                    if (medias == null || medias.size() != 1) {
                        return false;
                    }
                    MediaEntity entity = medias.get(0);
                    MediaBean bean = entity.getMedia();
                    setImageViewPhoto(bean.getOriginalPath(), null, bean.getOrientation());
                    return true;
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCutVideoEvent(CutVideoEvent event) {
        // Events without media or carrying another slot's tag are ignored.
        if (event == null || !mRequestTag.equals(event.getTag()) || event.getMedia() == null) {
            return;
        }
        MediaBean bean = event.getMedia();
        setVideoViewVideo(bean.getOriginalPath(), bean.getWidth(), bean.getHeight(), bean.getThumbnailBigPath(),
                null, bean.getOrientation());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus rejects a second registration of the same subscriber, and the view may be
        // attached more than once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void seekToView(int timeMS, int curFrameIndex, int timestampIndex) {
        // A seek just lays the slot out at the frame and key-frame indexes given.
        frameAtIndex(curFrameIndex, timestampIndex);
    }

    /**
     * Lays the slot out at the key frame's place and size, eased toward the next key frame.
     */
    @Override
    protected void frameAtIndex(int currentFrameIndex, int timestampIndex) {
        CardObjectModel model = getCardObjectModel();
        if (model == null || model.getModelArray() == null || model.getModelArray().isEmpty()) return;
        int size = model.getModelArray().size();
        // The current key frame wraps around the list while the next one is clamped to the last,
        // so the last key frame eases toward itself.
        CardFrameModel cur = model.getModelArray().get(timestampIndex % size);
        CardFrameModel next = model.getModelArray().get(Math.min(timestampIndex + 1, size - 1));
        // Each key frame spans five frames, so f goes 0, 0.2 .. 0.8; frame 7 gives 0.4.
        float f = (currentFrameIndex % 5) / 5.0f;
        float scale = getMetarialScale();
        // Key-frame widths 100 and 200 with f 0.4 and scale 1.5 give ceil(140 * 1.5) = 210.
        int width = (int) Math.ceil((cur.getWidth() + (next.getWidth() - cur.getWidth()) * f) * scale);
        int height = (int) Math.ceil((cur.getHeight() + (next.getHeight() - cur.getHeight()) * f) * scale);
        int x = (int) Math.ceil((cur.getX() + (next.getX() - cur.getX()) * f) * scale);
        int y = (int) Math.ceil((cur.getY() + (next.getY() - cur.getY()) * f) * scale);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) material_rl.getLayoutParams();
        lp.width = width;
        lp.height = height;
        // Right and bottom margins fill the rest of the parent so the box keeps exactly this size
        // at x, y.
        lp.setMargins(x, y, getParentViewWidth() - width - x, getParentViewHeight() - height - y);
        material_rl.setLayoutParams(lp);
        material_rl.setAlpha(cur.getAlpha() + (next.getAlpha() - cur.getAlpha()) * f);
        material_rl.setRotation(cur.getAngle() + (next.getAngle() - cur.getAngle()) * f);
    }

    @Override
    public void seekToDraw(int timeMS, Canvas canvas) {
        canvas.save();
        // Moves to the slot's laid-out position before drawing it; save and restore keep the
        // translation from affecting later drawing on the canvas.
        canvas.translate(material_rl.getLeft(), material_rl.getTop());
        material_rl.draw(canvas);
        canvas.restore();
    }

    @Override
    public void prepare() {
        // Preparing lays the slot out at the first key frame.
        frameAtIndex(0, 0);
        // A visible video view means the slot holds a video.
        if (video_cvv.getVisibility() == VISIBLE) {
            video_cvv.onPrepare();
        }
    }

    @Override
    public void play() {
        if (video_cvv.getVisibility() == VISIBLE) {
            video_cvv.onStart();
        }
    }

    @Override
    public void pause() {
        if (video_cvv.getVisibility() == VISIBLE) {
            video_cvv.onPause();
        }
    }

    @Override
    public void stop() {
        video_cvv.onStop();
    }

    @Override
    public boolean isDone() {
        // Always reports the slot ready.
        return true;
    }

    @Override
    public void onResume() {
        play();
    }

    @Override
    public void onPause() {
        pause();
    }

    @Override
    public void onDestroy() {
        video_cvv.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The user's media in a slot: type (1 photo, 2 video), file, cover picture, rotation in
     * degrees and, for a video, its size.
     */
    public static class MediaInfo implements Serializable {
        private static final long serialVersionUID = 1L;

        @Expose
        private int mediaType;
        @Expose
        private String mediaPath;
        @Expose
        private String coverPath;
        @Expose
        private int rotation;
        @Expose
        private int videoWidth;
        @Expose
        private int videoHeight;

        public MediaInfo(int mediaType, String mediaPath, String coverPath, int rotation, int videoWidth, int videoHeight) {
            this.mediaType = mediaType;
            this.mediaPath = mediaPath;
            this.coverPath = coverPath;
            this.rotation = rotation;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
        }

        public int getMediaType() {
            return mediaType;
        }

        public String getMediaPath() {
            return mediaPath;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public int getRotation() {
            return rotation;
        }

        public int getVideoWidth() {
            return videoWidth;
        }

        public int getVideoHeight() {
            return videoHeight;
        }
    }
}
