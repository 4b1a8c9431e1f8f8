// Stands in for RxGalleryFinal's MediaUtils: pages of images and videos, and their folders, read from MediaStore.
package cn.finalteam.rxgalleryfinal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.finalteam.rxgalleryfinal.Configuration;
import cn.finalteam.rxgalleryfinal.bean.BucketBean;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;

public class MediaUtils {

    /** The bucket id that stands for every folder. */
    public static final String ALL_BUCKET_ID = String.valueOf(Integer.MIN_VALUE);

    private static final String[] COLUMNS = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.BUCKET_ID,
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.ORIENTATION,
            MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION,
    };

    private static final String MEDIA_TYPE_IMAGE_OR_VIDEO = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";

    private static boolean isAll(String bucketId) {
        return bucketId == null || ALL_BUCKET_ID.equals(bucketId) || String.valueOf(Integer.MAX_VALUE).equals(bucketId);
    }

    /** Images of a folder (or of all folders), newest first; page counts from 1. */
    public static List<MediaBean> getMediaWithImageList(Context context, String bucketId, int page, int limit) {
        return query(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, bucketId, page, limit);
    }

    public static List<MediaBean> getMediaWithVideoList(Context context, String bucketId, int page, int limit) {
        return query(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, bucketId, page, limit);
    }

    /** Images and videos together. */
    public static List<MediaBean> getMediaAllList(Context context, String bucketId, int page, int limit) {
        return query(context, MediaStore.Files.getContentUri("external"), MEDIA_TYPE_IMAGE_OR_VIDEO, bucketId, page, limit);
    }

    private static List<MediaBean> query(Context context, Uri uri, String typeSelection, String bucketId, int page, int limit) {
        List<MediaBean> list = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.SIZE + ">0");
        List<String> args = new ArrayList<>();
        if (typeSelection != null) {
            selection.append(" AND ").append(typeSelection);
        }
        if (!isAll(bucketId)) {
            selection.append(" AND ").append(MediaStore.MediaColumns.BUCKET_ID).append("=?");
            args.add(bucketId);
        }
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, COLUMNS, selection.toString(), args.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            int offset = Math.max(0, page - 1) * limit;
            if (!cursor.moveToPosition(offset)) {
                return list;
            }
            do {
                list.add(toBean(cursor));
            } while (list.size() < limit && cursor.moveToNext());
        }
        return list;
    }

    private static MediaBean toBean(Cursor c) {
        MediaBean bean = new MediaBean();
        bean.setId(getLong(c, MediaStore.MediaColumns._ID));
        bean.setTitle(getString(c, MediaStore.MediaColumns.TITLE));
        String path = getString(c, MediaStore.MediaColumns.DATA);
        bean.setOriginalPath(path);
        // Both thumbnail paths are set to the original file. The public MediaUtils writes separate
        // big and small thumbnail files for each image and points these paths at them.
        bean.setThumbnailBigPath(path);
        bean.setThumbnailSmallPath(path);
        bean.setMimeType(getString(c, MediaStore.MediaColumns.MIME_TYPE));
        bean.setBucketId(getString(c, MediaStore.MediaColumns.BUCKET_ID));
        bean.setBucketDisplayName(getString(c, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
        bean.setWidth((int) getLong(c, MediaStore.MediaColumns.WIDTH));
        bean.setHeight((int) getLong(c, MediaStore.MediaColumns.HEIGHT));
        bean.setOrientation((int) getLong(c, MediaStore.MediaColumns.ORIENTATION));
        bean.setLength(getLong(c, MediaStore.MediaColumns.SIZE));
        bean.setVideoDuration(getLong(c, MediaStore.MediaColumns.DURATION));
        return bean;
    }

    private static String getString(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? null : c.getString(index);
    }

    private static long getLong(Cursor c, String column) {
        int index = c.getColumnIndex(column);
        return index < 0 || c.isNull(index) ? 0 : c.getLong(index);
    }

    /** The folders holding media of the given type; the first entry stands for all of them. */
    public static List<BucketBean> getAllBucket(Context context, Configuration.MediaType mediaType) {
        Uri uri;
        String selection = MediaStore.MediaColumns.SIZE + ">0";
        if (mediaType == Configuration.MediaType.IMAGE) {
            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else if (mediaType == Configuration.MediaType.VIDEO) {
            uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            uri = MediaStore.Files.getContentUri("external");
            selection += " AND " + MEDIA_TYPE_IMAGE_OR_VIDEO;
        }
        BucketBean all = new BucketBean();
        all.setBucketId(ALL_BUCKET_ID);
        all.setBucketName("All");
        Map<String, BucketBean> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.MediaColumns.BUCKET_ID, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME,
                MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, selection, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                String id = getString(cursor, MediaStore.MediaColumns.BUCKET_ID);
                String path = getString(cursor, MediaStore.MediaColumns.DATA);
                if (id == null) {
                    continue;
                }
                BucketBean bucket = buckets.get(id);
                if (bucket == null) {
                    bucket = new BucketBean();
                    bucket.setBucketId(id);
                    bucket.setBucketName(getString(cursor, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME));
                    bucket.setCover(path);
                    buckets.put(id, bucket);
                }
                bucket.setImageCount(bucket.getImageCount() + 1);
                if (all.getCover() == null) {
                    all.setCover(path);
                }
                all.setImageCount(all.getImageCount() + 1);
            }
        }
        List<BucketBean> list = new ArrayList<>();
        list.add(all);
        list.addAll(buckets.values());
        return list;
    }
}
