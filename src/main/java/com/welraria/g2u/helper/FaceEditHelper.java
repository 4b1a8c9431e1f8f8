/*
 * Stores card-editing drafts as DBCardEditModel rows through the application's greenDAO session.
 * It offers synchronous helpers and RxJava wrappers that query on the io scheduler and deliver
 * results on the Android main thread. Every method first checks the session, which is null when
 * the helper is built from a non-Activity context, and then does nothing or returns null, 0 or
 * false. saveDraftBox serialises the editor state and inserts or replaces the row keyed by mId. It
 * keeps the written key in mId so later saves overwrite the same draft, and trims the oldest draft
 * of the current country once the count passes maxDraftNum.
 */
package com.welraria.g2u.helper;

import android.app.Activity;
import android.content.Context;

import com.welraria.g2u.App;
import com.welraria.g2u.db.DBCardEditModelDao;
import com.welraria.g2u.db.DaoSession;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.model.db.TransCardDataModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.support.event.AutoRefreshDraftListUIMessageEvent;
import com.welraria.g2u.support.event.AutoSaveDraftMessageEvent;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceEditHelper {

    public static final String TAG = "FaceEditHelper";

    /**
     * Shared by all instances: reset to 0 by the three-argument constructor and setHelper, raised
     * by autoSaveDraft, and read only for its log line.
     */
    private static int autoSaveCount = 0;

    /**
     * mId    Id 存储数据库用
     * maxDraftNum 最大草稿数目
     * mIsCache    是否需要使用缓存
     */
    private Long mId;
    /**
     * Stays 0 unless it is set by the three-argument constructor or setHelper; at 0, any stored
     * draft of the current country makes the count exceed it.
     */
    private long maxDraftNum;
    private boolean mIsCache;
    /**
     * Shared greenDAO session; every query goes through its DBCardEditModelDao.
     */
    private DaoSession mDaoSession;

    public FaceEditHelper(Activity activity) {
        this.mDaoSession = ((App) activity.getApplication()).getDaoSession();
    }

    public FaceEditHelper(Context context) {
        // Only an Activity can reach the App instance here; any other Context leaves the session
        // null, so every method of this helper returns early.
        this.mDaoSession = context instanceof Activity ? ((App) ((Activity) context).getApplication()).getDaoSession() : null;
    }

    @Deprecated
    public FaceEditHelper(Activity activity, Long id) {
        this.mId = id;
        this.mDaoSession = ((App) activity.getApplication()).getDaoSession();
    }

    /**
     * Unlike the deprecated two-argument form, this also sets the draft limit used by saveDraftBox
     * and restarts the shared auto-save counter.
     */
    public FaceEditHelper(Activity activity, Long id, long maxDraftNum) {
        this.mId = id;
        this.maxDraftNum = maxDraftNum;
        this.mDaoSession = ((App) activity.getApplication()).getDaoSession();
        autoSaveCount = 0;
    }

    /**
     * Re-targets an existing helper exactly as the three-argument constructor does, so one
     * instance can be reused for another draft.
     */
    public void setHelper(Activity activity, Long id, long maxDraftNum) {
        this.mId = id;
        this.maxDraftNum = maxDraftNum;
        this.mDaoSession = ((App) activity.getApplication()).getDaoSession();
        autoSaveCount = 0;
    }

    /**
     * Gates rxQueryById and rxQueryByCardId: while this is false those two never subscribe, so
     * their subscribers get no callback.
     */
    public void setIsCache(boolean cache) {
        mIsCache = cache;
    }

    public boolean isCache() {
        return mIsCache;
    }

    /**
     * Blocking count on the calling thread; true when at least one draft of any region or user has
     * this cardId.
     */
    public boolean exists(int cardId) {
        return mDaoSession != null &&
                mDaoSession.getDBCardEditModelDao().queryBuilder().where(DBCardEditModelDao.Properties.CardId.eq(cardId)).count() > 0;
    }

    /**
     * The write runs on the io scheduler and the saved entity is only logged on the main thread;
     * nothing reports completion back to the caller.
     */
    public void rxInsertOrReplace(DBCardEditModel dbCardEditModel) {
        if (mDaoSession == null) return;
        mDaoSession.getDBCardEditModelDao().rx().insertOrReplace(dbCardEditModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> LogUtil.d(TAG, saved));
    }

    /**
     * A plain insert, unlike rxInsertOrReplace: a model whose key already exists is not
     * overwritten, and the result is only logged.
     */
    public void rxInsert(DBCardEditModel dbCardEditModel) {
        if (mDaoSession == null) return;
        mDaoSession.getDBCardEditModelDao().rx().insert(dbCardEditModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(saved -> LogUtil.d(TAG, saved));
    }

    private Observable<DBCardEditModel> insertOrReplaceObserver(DBCardEditModel dbCardEditModel) {
        if (mDaoSession == null) return null;
        return mDaoSession.getDBCardEditModelDao().rx().insertOrReplace(dbCardEditModel)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Synchronous write that returns the row key. It returns null when there is no session and 0L
     * when greenDAO throws, which saveDraftBox treats as a failed write.
     */
    private Long insertOrReplace(DBCardEditModel dbCardEditModel) {
        try {
            if (mDaoSession == null) return null;
            return mDaoSession.getDBCardEditModelDao().insertOrReplace(dbCardEditModel);
        } catch (Exception e) {
            BuglyCompat.d("FaceEditHelper", "数据库异常---->" + e);
            BuglyCompat.postCatchedExceptionPrint(e);
        }
        return 0L;
    }

    /**
     * 通过ids删除数据库中数据
     */
    public void rxDeleteById(Subscriber<Void> subscriber, Long... ids) {
        if (mDaoSession == null) return;
        // All keys are deleted in one transaction and the subscriber gets the result on the main
        // thread, but it is never called when the session is missing.
        mDaoSession.getDBCardEditModelDao().rx().deleteByKeyInTx(ids).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 删除所有数据
     */
    public void rxDeleteAll(Subscriber<Void> subscriber) {
        if (mDaoSession == null) return;
        mDaoSession.getDBCardEditModelDao().rx().deleteAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public static void rxDeleteAll(Activity activity) {
        DaoSession mDaoSession = ((App) activity.getApplication()).getDaoSession();
        if (mDaoSession == null) return;
        // Clears every draft of every region and user, then posts
        // AutoRefreshDraftListUIMessageEvent(true) on the main thread so listeners can reload the
        // draft list.
        mDaoSession.getDBCardEditModelDao().rx().deleteAll().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(aVoid ->
                EventBus.getDefault().post(new AutoRefreshDraftListUIMessageEvent(true)));
    }

    /**
     * 删除最古老的草稿
     */
    public DBCardEditModel deleteOldOne() {
        if (mDaoSession == null) return null;
        // Picks the one draft of the current locale country with the earliest Date and deletes it
        // synchronously; the removed row is returned so callers can log its cardId.
        DBCardEditModel model = mDaoSession.getDBCardEditModelDao().queryBuilder()
                .where(DBCardEditModelDao.Properties.Region.eq(LocaleCompat.getCompatLocaleData().getCountry()))
                .orderAsc(DBCardEditModelDao.Properties.Date).limit(1).unique();
        mDaoSession.delete(model);
        return model;
    }

    /**
     * 删除最古老的草稿  多个
     */
    public void deleteOldMany(int count) {
        if (mDaoSession == null) return;
        // Takes the oldest rows first by Date across all regions, up to count of them, and removes
        // them in one transaction; a count larger than the table deletes every row.
        List<DBCardEditModel> list = mDaoSession.getDBCardEditModelDao().queryBuilder()
                .orderAsc(DBCardEditModelDao.Properties.Date).limit(count).list();
        mDaoSession.getDBCardEditModelDao().deleteInTx(list);
    }

    /**
     * 通过Id更新数据库中的数据
     */
    @SuppressWarnings("unchecked")
    public void updateById(Subscriber<Object[]> subscriber, DBCardEditModel... dbCardEditModels) {
        if (mDaoSession == null) return;
        // Updates the given rows by their keys in one transaction.
        mDaoSession.getDBCardEditModelDao().rx().updateInTx(dbCardEditModels).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void rxQueryById(Long id, Subscriber<DBCardEditModel> subscriber) {
        // Returns without ever calling the subscriber when caching is off.
        if (mDaoSession == null || !mIsCache) return;
        mDaoSession.getDBCardEditModelDao().queryBuilder()
                .where(DBCardEditModelDao.Properties.Id.eq(id)).rx().unique()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void rxQueryByCardId(int cardId, Subscriber<List<DBCardEditModel>> subscriber) {
        if (mDaoSession == null || !mIsCache) return;
        // Newest draft first, so the subscriber's first element is the latest save for this card.
        mDaoSession.getDBCardEditModelDao().queryBuilder().where(DBCardEditModelDao.Properties.CardId.eq(cardId))
                .orderDesc(DBCardEditModelDao.Properties.Date).rx().list().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void rxQueryAll(int page, Subscriber<List<DBCardEditModel>> subscriber) {
        if (mDaoSession == null) return;
        DBCardEditModelDao dao = mDaoSession.getDBCardEditModelDao();
        // Reads one page of 20 drafts for the current country and the logged-in uid, newest first.
        // The page number is 1-based, so page 1 reads offset 0 and page 3 reads rows 40 to 59.
        dao.queryBuilder().where(DBCardEditModelDao.Properties.Region.eq(LocaleCompat.getCompatLocaleData().getCountry()))
                .where(DBCardEditModelDao.Properties.Uid.eq(UserManager.getInstance(App.getContext()).getUid()))
                .limit(20).offset((page - 1) * 20).orderDesc(DBCardEditModelDao.Properties.Date).rx().list()
                .map(dbCardEditModels -> {
                    List<DBCardEditModel> result = new ArrayList<>();
                    for (DBCardEditModel model : dbCardEditModels) {
                        if (model.isLimitUse()) {
                            long timeInMillis = model.getLimitDeadlineTime();
                            // A limited-use draft whose deadline, in milliseconds, is already
                            // before the current time is deleted by key while the page is mapped
                            // on the io thread.
                            if (timeInMillis < Calendar.getInstance().getTimeInMillis()) {
                                dao.deleteByKey(model.getId());
                            }
                        }
                        result.add(model);
                    }
                    return result;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public long queryCount() {
        try {
            if (mDaoSession == null) return 0;
            // Counts only drafts whose region equals the current locale country, for every uid;
            // the draft limit is measured against this number.
            return mDaoSession.getDBCardEditModelDao().queryBuilder()
                    .where(DBCardEditModelDao.Properties.Region.eq(LocaleCompat.getCompatLocaleData().getCountry())).count();
        } catch (Exception e) {
            // Any database error is reported and the count falls back to 0, so the limit check in
            // saveDraftBox then deletes nothing.
            BuglyCompat.d("App", "数据库异常---->" + e);
            BuglyCompat.postCatchedExceptionPrint(e);
        }
        return 0;
    }

    public void rxQueryAll(Subscriber<List<DBCardEditModel>> subscriber) {
        if (mDaoSession == null) return;
        // Unfiltered: returns every draft of every region and user, with no ordering applied.
        mDaoSession.getDBCardEditModelDao().queryBuilder().rx().list()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    /**
     * 是否大于最大值 大于就删除最古老的那个
     */
    public Observable<?> rxDeleteOutMaxDraft() {
        // Cold observable, so nothing is counted or deleted until it is subscribed, and it runs on
        // whichever thread subscribes. For example, with maxDraftNum 10 and 11 drafts, the oldest
        // one is deleted and emitted.
        return Observable.create(subscriber -> {
            subscriber.onStart();
            try {
                if (queryCount() > maxDraftNum) {
                    subscriber.onNext(deleteOldOne());
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
            subscriber.onCompleted();
        });
    }

    public void saveDraftBox(Long id, int cardId, final String musicAudioFilePath, final int audioType,
                             final String recordAudioFilePath, String showMediaFilePath, CardInfoModel cardInfoModel,
                             CardDataBean cardDataBean, String uid, boolean isLimitUse, long limitSeconds) {

        LogUtil.d(TAG, "insert start --------------->id=" + id + "----------------->cardId=" + cardId);
        // The start time is taken before scheduling, so the success log shows the total time
        // including the hop to the io thread.
        final long start = System.currentTimeMillis();

        Observable.<DBCardEditModel>create(subscriber -> {

            subscriber.onStart();

            try {
                // The card layout is serialised without honouring Expose annotations, while the
                // data bean is first mapped to TransCardDataModel and then serialised normally.
                String cardInfoJson = JsonParserUtil.serializeToJsonWithoutExposeAnnotation(cardInfoModel);
                BuglyCompat.d(TAG, "saveDraftBox---->" + cardInfoJson);

                String dateDataJson = JsonParserUtil.serializeToJson(TransCardDataModel.transformModel(cardDataBean));
                DBCardEditModel dbCardEditModel = new DBCardEditModel();

                // Setting the key makes insertOrReplace overwrite that draft; leaving it null lets
                // the database assign a new key.
                if (id != null) {
                    dbCardEditModel.setId(id);
                }

                dbCardEditModel.setCardId(cardId);
                dbCardEditModel.setDate(new Date());
                dbCardEditModel.setJson(cardInfoJson);
                dbCardEditModel.setDataJson(dateDataJson);
                dbCardEditModel.setMusicAudioFilePath(musicAudioFilePath);
                dbCardEditModel.setRecordAudioFilePath(recordAudioFilePath);
                dbCardEditModel.setShowMediaFilePath(showMediaFilePath);
                dbCardEditModel.setAudioType(audioType);
                String country = LocaleCompat.getCompatLocaleData().getCountry();
                // Region is stored as an empty string instead of null, so the region filters in
                // the queries always compare against a value.
                dbCardEditModel.setRegion(country == null ? "" : country);
                dbCardEditModel.setUid(uid);
                dbCardEditModel.setLimitUse(isLimitUse);
                // The deadline is stored in milliseconds, the unit that rxQueryAll compares
                // against the current time.
                dbCardEditModel.setLimitDeadlineTime(DateUtil.second2Millis(limitSeconds));

                Long insertedId = insertOrReplace(dbCardEditModel);
                // 0L marks a caught database error; a null result from a missing session does not
                // throw here.
                if (insertedId != null && insertedId == 0L) {
                    throw new IllegalStateException("draft was not written");
                }
                // Keeping the key makes the next call through the short overload replace this row
                // instead of adding another.
                mId = insertedId;

                // Only a new draft can push the count over the limit, since replacing a row leaves
                // the count unchanged. For example, with maxDraftNum 20 and a 21st draft just
                // inserted, the oldest draft of the current country is removed.
                if (id == null && queryCount() > maxDraftNum) {
                    int mCardId = deleteOldOne().getCardId();
                    BuglyCompat.d(TAG, "-------删除的是cardId=" + mCardId);
                }

                subscriber.onNext(dbCardEditModel);
                subscriber.onCompleted();

            } catch (Exception e) {
                // Failures are reported and passed to onError, so the success log below is
                // skipped.
                BuglyCompat.postCatchedExceptionPrint(e);
                subscriber.onError(e);
            }

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SilentSubscriber<DBCardEditModel>() {
            @Override
            public void onNextResponse(DBCardEditModel dbCardEditModel) {
                BuglyCompat.d(TAG, "----------保存草稿成功----------->用时==>" + (System.currentTimeMillis() - start));
            }
        });
    }

    public void saveDraftBox(int cardId, String musicAudioFilePath, int audioType, String recordAudioFilePath,
                             String showMediaFilePath, CardInfoModel cardInfoModel, CardDataBean cardDataBean,
                             String uid, boolean isLimitUse, long limitSeconds) {
        // Uses the stored mId: the first save inserts and records the key, and later saves
        // overwrite that same draft until clearId or setId changes it.
        saveDraftBox(mId, cardId, musicAudioFilePath, audioType, recordAudioFilePath,
                showMediaFilePath, cardInfoModel, cardDataBean, uid, isLimitUse, limitSeconds);
    }

    /**
     * After this, the next short saveDraftBox call creates a new draft.
     */
    public void clearId() {
        if (mId != null) {
            mId = null;
        }
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        this.mId = id;
    }

    /**
     * 描述：保存草稿
     */
    public static void autoSaveDraft() {
        // Only counts, logs and posts AutoSaveDraftMessageEvent on the default EventBus; no draft
        // is written in this method.
        autoSaveCount++;
        LogUtil.d(TAG, "autoSaveDraft=====>" + autoSaveCount + " 次!!!");
        EventBus.getDefault().post(new AutoSaveDraftMessageEvent());
    }
}
