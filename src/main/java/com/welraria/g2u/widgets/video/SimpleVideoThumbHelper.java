/*
 * Reads video metadata and extracts scaled frames for the range seek bar's thumbnails through one
 * MediaMetadataRetrieverCompat. setDataSource must run first, because the metadata and frame
 * methods read from the source it sets. It also fills in the duration from the metadata when the
 * caller passes none. getThumbBitmap scales each frame so that its shorter side fits the requested
 * box. The item size comes from the same dimension resources the thumbnail views use.
 */
package com.welraria.g2u.widgets.video;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.welraria.g2u.R;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.IOException;

public class SimpleVideoThumbHelper implements VideoRangeSeekBar.VideoThumbHelper {
    private MediaMetadataRetrieverCompat mmrc;

    public SimpleVideoThumbHelper() {
        mmrc = new MediaMetadataRetrieverCompat();
    }

    @Override
    public long setDataSource(String path, long duration) throws IOException {
        mmrc.setMediaDataSource(path);

        // A duration of zero or less counts as unknown and is replaced by the metadata value in
        // ms; if the metadata is empty, the input comes back unchanged.
        if (duration <= 0) {
            String durationTxt = mmrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            if (!TextUtils.isEmpty(durationTxt)) {
                duration = Long.parseLong(durationTxt);
            }
        }

        return duration;
    }

    @Override
    public Bitmap getThumbBitmap(long position, int width, int height) {
        String widthTxt = mmrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        String heightTxt = mmrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        String rotationStr = mmrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

        int rotation;
        int videoWidth, videoHeight;
        int dstW, dstH;

        rotation = TextUtils.isEmpty(rotationStr) ? 0 : Integer.parseInt(rotationStr);
        // If the video size is missing, the requested box size stands in for it.
        videoWidth = TextUtils.isEmpty(widthTxt) ? width : Integer.parseInt(widthTxt);
        videoHeight = TextUtils.isEmpty(heightTxt) ? height : Integer.parseInt(heightTxt);

        // Landscape keeps the requested height and widens in proportion; portrait keeps the width
        // and lengthens the height; square keeps both. For example, 1920x1080 into 100x100 gives
        // dstW = 100/1080*1920 = 177 and dstH = 100.
        dstW = videoWidth > videoHeight ? (int) ((float) height / videoHeight * videoWidth) : width;
        dstH = videoWidth < videoHeight ? (int) ((float) width / videoWidth * videoHeight) : height;

        // The position is in ms and the retriever takes microseconds, hence ×1000; a position of
        // zero or less passes -1 instead.
        return mmrc.getScaledFrameAtTime(position > 0 ? position * 1000 : -1, MediaMetadataRetriever.OPTION_CLOSEST, dstW, dstH, rotation);

    }

    public int getRotation() {
        // Parses rotation the same way getThumbBitmap does and gives 0 when the metadata has none.
        String rotationStr = mmrc.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        return TextUtils.isEmpty(rotationStr) ? 0 : Integer.parseInt(rotationStr);
    }

    @Override
    public int getItemWidth(VideoRangeSeekBar seekBar) {
        // This is the same dimension HorizontalScrollThumbView uses for each thumbnail ImageView.
        return seekBar.getResources().getDimensionPixelSize(R.dimen.thumb_item_width);
    }

    @Override
    public int getItemHeight(VideoRangeSeekBar seekBar) {
        return seekBar.getResources().getDimensionPixelSize(R.dimen.thumb_item_height);
    }
}
