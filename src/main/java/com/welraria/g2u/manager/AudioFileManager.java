/*
 * Looks up local audio tracks in the MediaStore external audio table and turns each row into an
 * AudioListEntity. Every query keeps only tracks longer than MIN_DURATION whose MIME type equals
 * one of the AUDIOTYPES values, sorted newest-added first. rxFindAudioList adds an optional
 * title-or-artist substring filter and runs the query on the IO scheduler, delivering the list on
 * the main thread. Selection strings and argument arrays are built by paired methods whose
 * placeholder order must match.
 */
package com.welraria.g2u.manager;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.welraria.g2u.model.AudioType;
import com.welraria.g2u.ui.adapter.entity.AudioListEntity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AudioFileManager {

    // 最小时长 15 s
    private static final long MIN_DURATION = 15000;

    /**
     * Each entry adds one MIME type placeholder to the selection and one matching argument, so
     * adding a type here widens both.
     */
    private static final AudioType[] AUDIOTYPES = new AudioType[]{
            AudioType.MP3,
            AudioType.MP3_EXT,
            AudioType.MP3_D
    };

    public static Observable<List<AudioListEntity>> rxFindAudioList(Context cxt, String content) {
        // Emits exactly one list, which may be empty, then completes.
        return Observable.<List<AudioListEntity>>create(s -> {
            s.onStart();
            s.onNext(findAudioListByTitle(cxt,content));
            s.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private static List<AudioListEntity> findAudioListByTitle(Context cxt, String content) {
        StringBuffer selection = new StringBuffer(getDefaultSelection());
        String[] selectionArgs = getDefaultSelectionArgs();
        // Null or empty content keeps the default query. Otherwise the same %content% pattern is
        // matched against both title and artist.
        if (!TextUtils.isEmpty(content)) {
            selection.append("and (");
            selection.append(MediaStore.Audio.Media.TITLE).append(" like ?");
            selection.append(" or ");
            selection.append(MediaStore.Audio.Media.ARTIST).append(" like ?");
            selection.append(" )");
            // 构造新 selectionArgs
            String[] newSelectionArgs = new String[selectionArgs.length + 2];
            // Arguments must line up with placeholders. With three types, the defaults are the
            // duration followed by three MIME types, so the two LIKE patterns take indexes 4 and 5
            // of the six-element array.
            for (int i = 0; i < selectionArgs.length; i++) {
                newSelectionArgs[i] = selectionArgs[i];
            }
            newSelectionArgs[newSelectionArgs.length - 1] = "%" + content + "%";
            newSelectionArgs[newSelectionArgs.length - 2] = "%" + content + "%";
            selectionArgs = newSelectionArgs;
        }
        return baseFindAudioList(cxt, selection.toString(), selectionArgs, getOrderBy());
    }

    /**
     * Runs the default query with no text filter and no paging.
     */
    private static List<AudioListEntity> findAudioList(Context cxt) {
        return baseFindAudioList(cxt, getDefaultSelection(), getDefaultSelectionArgs(), getOrderBy());
    }

    private static List<AudioListEntity> findAudioListPaging(Context cxt, int page, int count) {
        // page is 1-based and is turned into a row offset. Page 3 with count 20 gives offset 40.
        return baseFindAudioList(cxt, getDefaultSelection(), getDefaultSelectionArgs(), getPagingOrderBy(((page - 1) * count), count));
    }

    private static String getDefaultSelection() {
        // 基础查询条件
        String baseSelection = String.format("%s > ?", MediaStore.Audio.Media.DURATION);
        StringBuffer selection = new StringBuffer(baseSelection);
        // With three types this builds "duration > ? and (mime_type=? or mime_type=? or
        // mime_type=?)" using the MediaStore column names.
        if (AUDIOTYPES != null && AUDIOTYPES.length > 0) {
            selection.append(" and (");
            for (int i = 0; i < AUDIOTYPES.length; i++) {
                selection.append(MediaStore.Audio.Media.MIME_TYPE).append("=?");
                if (i != AUDIOTYPES.length - 1) {
                    selection.append(" or ");
                }
            }
            selection.append(")");
        }
        return selection.toString();
    }

    /**
     * Index 0 holds MIN_DURATION, which is compared against the MediaStore DURATION column in
     * milliseconds. Indexes 1 onward hold the MIME types, in the same order getDefaultSelection
     * writes their placeholders.
     */
    private static String[] getDefaultSelectionArgs() {
        // 默认条件参数
        String[] selectionArgs = new String[AUDIOTYPES.length + 1];
        // 设置 duration 限制
        selectionArgs[0] = String.valueOf(MIN_DURATION);
        if (AUDIOTYPES != null && AUDIOTYPES.length > 0) {
            for (int i = 0; i < AUDIOTYPES.length; i++) {
                selectionArgs[i + 1] = AUDIOTYPES[i].value();
            }
        }
        return selectionArgs;
    }

    private static String getOrderBy() {
        // 默认排序 - 导入时间 倒叙
        return String.format("%s DESC", MediaStore.Audio.Media.DATE_ADDED);
    }

    /**
     * LIMIT and OFFSET are appended to the sort order string because the query call has no
     * separate paging parameter.
     */
    private static String getPagingOrderBy(int offset, int rows) {
        // 默认排序 - 导入时间 倒叙
        return String.format("%s DESC LIMIT %d OFFSET %d", MediaStore.Audio.Media.DATE_ADDED, rows, offset);
    }

    private static List<AudioListEntity> baseFindAudioList(Context cxt, String selection, String[] selectionArgs, String subOrderBy) {
        List<AudioListEntity> list = new ArrayList<>();
        ContentResolver cr = cxt.getContentResolver();
        List<String> projection = new ArrayList<>();
        projection.add(MediaStore.Audio.Media._ID);
        projection.add(MediaStore.Audio.Media.TITLE);
        projection.add(MediaStore.Audio.Media.DATA);
        projection.add(MediaStore.Audio.Media.ARTIST);
        projection.add(MediaStore.Audio.Media.MIME_TYPE);
        projection.add(MediaStore.Audio.Media.DATE_ADDED);
        projection.add(MediaStore.Audio.Media.DATE_MODIFIED);
        projection.add(MediaStore.Audio.Media.SIZE);
        projection.add(MediaStore.Audio.Media.DURATION);
        // A null cursor or one with no rows gives an empty list. The cursor is closed after
        // reading.
        Cursor cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection.toArray(new String[projection.size()]),
                selection,
                selectionArgs,
                subOrderBy);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                AudioListEntity entity = parseAudioCursor(cursor);
                list.add(entity);
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return list;
    }

    private static AudioListEntity parseAudioCursor(Cursor cursor) {
        AudioListEntity item = new AudioListEntity();
        // Column indexes are looked up by name, so each column read here must be in the projection
        // built in baseFindAudioList. DATE_ADDED is in seconds and DURATION in milliseconds.
        item.setId(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)));
        item.setTitle(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)));
        item.setPath(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA)));
        item.setAuthor(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)));
        item.setMimeType(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.MIME_TYPE)));
        item.setDateAdded(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DATE_ADDED)));
        item.setSize(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.SIZE)));
        item.setDuration(cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)));
        return item;
    }


    public static void scanFile(Context cxt) {
    }
}
