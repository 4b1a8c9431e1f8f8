/*
 * Holds the state of one card-editing session in a lazily created singleton: the card's server
 * data, the recipient transfer model, the draft id, the displayed media path, the music and
 * recording paths and the audio type. A session starts with initData for a new card or
 * initDraftData for a saved draft, and initDbHelper must run before saveDraftBox can persist
 * anything. The working CardInfoModel is stored by setCardInfoFromJson, addWaterMark or
 * initDraftData, and the usage statistics, the anniversary post and the final music path read it,
 * so it must be set before they run. Audio mixing and video thumbnails run on the RxJava io
 * scheduler and report on the main thread, and clearData resets the session.
 */
package com.welraria.g2u.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FaceEditHelper;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardAnniversaryPostModel;
import com.welraria.g2u.model.card.CardFontModel;
import com.welraria.g2u.model.card.CardFrameModel;
import com.welraria.g2u.model.card.CardInfoModel;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.model.card.CardObjectModel;
import com.welraria.g2u.model.card.CardUsageModel;
import com.welraria.g2u.model.card.SaveCurEditInfoObject;
import com.welraria.g2u.model.db.DBCardEditModel;
import com.welraria.g2u.model.watermark.WatermarkModel;
import com.welraria.g2u.support.media.AudioDecoder;
import com.welraria.g2u.support.media.AudioEncoder;
import com.welraria.g2u.support.media.MD5Util;
import com.welraria.g2u.support.media.MultiAudioMixer;
import com.welraria.g2u.ui.adapter.entity.AddMusicEntity;
import com.welraria.g2u.ui.adapter.entity.EditorAudioEntity;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;
import com.welraria.g2u.widgets.editcard.EditMaterialView;
import com.alnorio.compat.mmrc.MediaMetadataRetrieverCompat;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaceEditManager {

    private final static String TAG = "FaceEditManager";

    /**
     * True only after initDraftData; clearData sets it back to false.
     */
    private boolean isDraftFrom = false;

    /**
     * Working card layout, replaced by initDraftData, setCardInfoFromJson and addWaterMark.
     * statisticsCardUsage, getCardAnniversaryPostModel and getFinalMusicAudioFilePath read it
     * without a null check.
     */
    private CardInfoModel mCardInfoModel;

    /**
     * Draft record loaded by initDraftData; its paths and audio type are copied into the fields
     * below at that moment, so later setter calls change only those fields.
     */
    private DBCardEditModel dbCardEditModel;

    /**
     * Server data for the card being edited; saveDraftBox and getCardMaterialNum return early
     * without it, while getCardAnniversaryPostModel reads it unchecked.
     */
    private CardDataBean mCardDataBean;

    /**
     * Draft id; a negative value means no existing draft and reaches the helper as null. It is 0
     * before any call, and clearData sets it to -1.
     */
    private long mDraftID;

    /**
     * Music title saved into the draft; setMusicAudioFilePath replaces it only when it gets a
     * non-null path.
     */
    private String mMusicName;

    /**
     * Draft persistence helper, created once by initDbHelper and rebound to the current activity
     * on later calls; clearData does not reset it.
     */
    private FaceEditHelper mDbHelper;

    /**
     * Audio type stored with the draft; it is 0 at first and again after clearData.
     */
    private int mAudioType = 0;

    private String mShowMediaFilePath;

    private String mMusicAudioFilePath;

    private String mRecordAudioFilePath;

    /**
     * Recipient details; the to-who name fills recipient text objects and, when present, turns off
     * the anniversary post.
     */
    private CardInfoTransferModel mCardInfoTransferModel;

    /**
     * Created lazily by getInstance and kept for the life of the process; the init methods write
     * through this reference.
     */
    private static FaceEditManager mInstance = null;

    public static FaceEditManager getInstance() {
        // Double-checked creation: once the instance exists, the outer test skips the lock. The
        // inner test stops two threads that both saw null from each creating an instance.
        if (mInstance == null) {
            synchronized (FaceEditManager.class) {
                if (mInstance == null) {
                    mInstance = new FaceEditManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Starts a new editing session. It leaves isDraftFrom, the audio paths and the audio type as
     * they were, so values from an earlier session stay unless clearData ran first.
     */
    public void initData(CardDataBean dataBean, String showMediaFilePath, CardInfoTransferModel infoTransferModel, long draftId) {
        mInstance.mCardDataBean = dataBean;
        mInstance.mShowMediaFilePath = showMediaFilePath;
        mInstance.mCardInfoTransferModel = infoTransferModel;
        mInstance.mDraftID = draftId;
    }

    /**
     * Loads a saved draft: marks the session as draft-based and copies the music name, media path,
     * both audio paths and the audio type from the stored models. It does not set mCardDataBean or
     * mDraftID, which initData sets.
     */
    public void initDraftData(CardInfoModel cardInfoModel, DBCardEditModel dbCardEditModel) {
        mInstance.isDraftFrom = true;
        mInstance.mCardInfoModel = cardInfoModel;
        mInstance.mMusicName = cardInfoModel.getMusicName();
        mInstance.dbCardEditModel = dbCardEditModel;
        mInstance.mShowMediaFilePath = dbCardEditModel.getShowMediaFilePath();
        mInstance.mMusicAudioFilePath = dbCardEditModel.getMusicAudioFilePath();
        mInstance.mRecordAudioFilePath = dbCardEditModel.getRecordAudioFilePath();
        mInstance.mAudioType = dbCardEditModel.getAudioType();
    }

    public void initDbHelper(Activity activity) {
        // A negative draft id becomes null, so the helper sees no existing draft; for example -1
        // after clearData gives null, while 0 is passed through unchanged.
        Long draftID = null;
        if (mDraftID >= 0) {
            draftID = mDraftID;
        }
        // The draft box limit comes from client configuration and is handed to the helper on every
        // call.
        int maxDraftNum = ClientConfigManger.getInstance(activity).getDraftBoxNum();
        // Reuses one helper across sessions, updating its activity, draft id and limit rather than
        // building a new one.
        if (mDbHelper == null) {
            mDbHelper = new FaceEditHelper(activity, draftID, maxDraftNum);
        } else {
            mDbHelper.setHelper(activity, draftID, maxDraftNum);
        }
    }

    public void saveDraftBox(CardInfoModel cardInfoModel, List<EditorAudioEntity> audioListArray) {
        // Does nothing, without any report, unless initDbHelper has run and both the model and the
        // card data exist.
        if (mDbHelper == null || cardInfoModel == null) return;
        if (mCardDataBean == null) return;
        // A null or empty audio list keeps whatever list the model already holds.
        if (TextUtil.isValidate(audioListArray)) {
            cardInfoModel.setAudioListArray(audioListArray);
        }
        // The session's music name always overwrites the model's, even when it is null.
        cardInfoModel.setMusicName(mMusicName);
        // Saves with the session's current audio paths and type, the signed-in user's id, and the
        // card's limit-free flag and end time.
        mDbHelper.saveDraftBox(mCardDataBean.getId(), mMusicAudioFilePath, mAudioType, mRecordAudioFilePath,
                mShowMediaFilePath, cardInfoModel, mCardDataBean, UserManager.getInstance(App.getContext()).getUid(),
                mCardDataBean.isLimitFree(), mCardDataBean.getEndTime());
    }

    /**
     * Decodes each given source to an mp3 in the export folder and mixes them when both decoded.
     * It then encodes the result to AAC and emits that file's path. The work runs on the io
     * scheduler, the subscriber is called on the main thread, and any exception reaches onError.
     */
    public void mixAudio(final String curMusicPath, final String recordAudioFilePath, Subscriber<String> subscriber) {
        Observable.<String>create(emitter -> {
            emitter.onStart();
            FileOutputStream fosRawMixAudio;
            // outMusicMp3Path ends up holding the single decoded track or the mixed file; it stays
            // null when nothing was decoded.
            String outMusicMp3Path = null, recordMp3Path = null, musicMp3Path = null;
            // Only successful decodes are counted, so a source whose decode throws is left out of
            // the mix.
            int audioTrackNum = 0;
            boolean isDecodeMusicAudioSucceed = false, isDecodeRecordAudioSucceed = false;
            try {
                if (TextUtil.isValidate(curMusicPath)) {
                    AudioDecoder audioDecoder = AudioDecoder.createDefualtDecoder(curMusicPath);
                    try {
                        // The path is assigned before decoding, so after a failed decode it is
                        // non-null even though no track was counted.
                        musicMp3Path = PathHelper.getAppExportPath() + "music" + FileUtil.getCurrentDateName() + ".mp3";
                        audioDecoder.decodeToFile(musicMp3Path);
                        audioTrackNum++;
                        isDecodeMusicAudioSucceed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (TextUtil.isValidate(recordAudioFilePath)) {
                    AudioDecoder audioDecoder = AudioDecoder.createDefualtDecoder(recordAudioFilePath);
                    try {
                        recordMp3Path = PathHelper.getAppExportPath() + "record" + FileUtil.getCurrentDateName() + ".mp3";
                        audioDecoder.decodeToFile(recordMp3Path);
                        audioTrackNum++;
                        isDecodeRecordAudioSucceed = true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // With exactly one decoded track, that file is used as it is and no mixing
                // happens; if both sources are given but one fails, the one that decoded is chosen
                // here.
                boolean hasOnlyOneTrack = false;
                if (audioTrackNum == 1) {
                    hasOnlyOneTrack = true; //只要一个音轨
                    if (isDecodeMusicAudioSucceed) {
                        outMusicMp3Path = musicMp3Path;
                    }
                    if (isDecodeRecordAudioSucceed) {
                        outMusicMp3Path = recordMp3Path;
                    }
                }
                // With both sources decoded, slot 0 holds the music file and slot 1 the recording.
                if (!hasOnlyOneTrack && musicMp3Path != null && recordMp3Path != null) {
                    File[] rawAudios = new File[audioTrackNum];
                    rawAudios[0] = new File(musicMp3Path);
                    rawAudios[1] = new File(recordMp3Path);
                    // The mix output is named by the MD5 of the two decoded paths joined together,
                    // so the name changes whenever either path changes.
                    String outMixFilePath = PathHelper.getAppExportPath() + MD5Util.getMD5Str(musicMp3Path + recordMp3Path);
                    try {
                        MultiAudioMixer audioMixer = MultiAudioMixer.createAudioMixer();
                        fosRawMixAudio = new FileOutputStream(outMixFilePath);
                        // The mixer pushes mixed bytes through onMixing, which appends them to the
                        // output stream; both completion and error close that stream.
                        audioMixer.setOnAudioMixListener(new MultiAudioMixer.OnAudioMixListener() {

                            @Override
                            public void onMixing(byte[] data) throws IOException {
                                fosRawMixAudio.write(data);
                            }

                            @Override
                            public void onMixError(int errorCode) {
                                try {
                                    if (fosRawMixAudio != null) {
                                        fosRawMixAudio.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onMixComplete() {
                                try {
                                    if (fosRawMixAudio != null) {
                                        fosRawMixAudio.close();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        // outMusicMp3Path switches to the mix only after mixAudios returns. If the
                        // output file cannot be opened, the FileNotFoundException is logged and
                        // outMusicMp3Path stays null.
                        audioMixer.mixAudios(rawAudios);
                        outMusicMp3Path = outMixFilePath;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                // The chosen track is re-encoded to AAC under a fixed name in the export folder,
                // so each call overwrites the previous result.
                AudioEncoder audioEncoder = AudioEncoder.createAacEncoder(outMusicMp3Path);
                String recordAacPath = PathHelper.getAppExportPath() + "/MixAudio.aac";
                audioEncoder.encodeToFile(recordAacPath);
                emitter.onNext(recordAacPath);
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 卡片是否有改变
     */
    public boolean hasChange(String newRFilePath, SaveCurEditInfoObject mSaveCurEditInfoObject, List<CardObjectModel> modelList) {
        // With no saved snapshot, the card counts as changed. Otherwise the saved music path is
        // compared with the session's current one, and the saved recording path with newRFilePath;
        // a null saved path is never compared.
        if (mSaveCurEditInfoObject == null) return true;
        boolean hasChange = false;
        if ((mSaveCurEditInfoObject.getMusicAudioFilePath() != null) && !Objects.equals(mSaveCurEditInfoObject.getMusicAudioFilePath(), mMusicAudioFilePath)) {
            hasChange = true;
        }
        if (mSaveCurEditInfoObject.getRecordAudioFilePath() != null && !Objects.equals(mSaveCurEditInfoObject.getRecordAudioFilePath(), newRFilePath)) {
            hasChange = true;
        }
        //1、判断页面上面对象的数目是否发生了变化
        if (!hasChange && modelList.size() != mSaveCurEditInfoObject.getCardInfoModel().getListArray().size()) {
            hasChange = true;
        }
        //2、判断页面上面对象的内容是否发生了变化
        if (!hasChange) {
            // The sizes are equal here, so index i is valid in both lists; the scan ends at the
            // first object whose hasContentChange returns true.
            for (int i = 0, size = modelList.size(); i < size; i++) {
                CardObjectModel oldObject = mSaveCurEditInfoObject.getCardInfoModel().getListArray().get(i);
                CardObjectModel newObject = modelList.get(i);
                hasChange = oldObject.hasContentChange(newObject);
                if (hasChange) {
                    break;
                }
            }
        }
        return hasChange;
    }

    /**
     * Returns the first checked entry in list order, or null when none is checked; the list itself
     * must not be null.
     */
    public EditorAudioEntity getCheckedEntity(@NonNull List<EditorAudioEntity> audioListArray) {
        for (EditorAudioEntity audioEntity : audioListArray) {
            if (audioEntity.isChecked()) {
                return audioEntity;
            }
        }
        return null;
    }

    public String getCheckedVideoOriginalAudioFilePath(@NonNull List<EditorAudioEntity> audioListArray) {
        EditorAudioEntity checkedAudioEntity = getCheckedEntity(audioListArray);
        if (checkedAudioEntity == null) {
            // An empty string, not null, means that no entry is checked.
            return "";
        }
        return checkedAudioEntity.getFilePath();
    }

    /**
     * Makes sure the card's video object has a thumbnail image beside it, then emits the same
     * model. It runs on the io scheduler with results on the main thread, and failures go to
     * onError.
     */
    public void createThumbnailAndMediaInfo(final CardInfoModel cardInfoModel, Subscriber<CardInfoModel> subscriber) {
        Observable.<CardInfoModel>create(emitter -> {
            emitter.onStart();
            CardObjectModel cardVideoObjectModel = null;
            try {
                for (CardObjectModel cardObjectModel : cardInfoModel.getListArray()) {
                    // Type 7 marks a video. The loop does not stop at a match, so when there are
                    // several videos the last one is used.
                    if (cardObjectModel.getObjectType() == 7) {//视频对象
                        cardVideoObjectModel = cardObjectModel;
                    }
                }
                if (cardVideoObjectModel != null) {
                    String fileName = cardVideoObjectModel.getImageName();
                    String directoryPath = cardVideoObjectModel.getDirectoryPath();
                    // The thumbnail sits in the video's directory under a name derived by
                    // EditMaterialView.getImageName. Its path is set on the model whether or not
                    // the file exists yet.
                    File thumbnailFile = new File(directoryPath, EditMaterialView.getImageName(fileName));
                    String tempThumbnailPath = thumbnailFile.getAbsolutePath();
                    cardVideoObjectModel.setThumbnailPath(tempThumbnailPath);
                    // An existing thumbnail is reused without opening the video.
                    if (thumbnailFile.exists()) {
                        emitter.onNext(cardInfoModel);
                    } else {
                        String videoPath = cardVideoObjectModel.getDirectoryPath() + "/" + cardVideoObjectModel.getImageName();
                        MediaMetadataRetrieverCompat mediaMetadataRetriever = new MediaMetadataRetrieverCompat();
                        try {
                            mediaMetadataRetriever.setDataSource(videoPath);
                            // Rotation metadata is read as a string. Missing or empty metadata
                            // counts as 0 degrees, and a non-numeric value throws and reaches
                            // onError.
                            String rotationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                            float slope = TextUtils.isEmpty(rotationStr) ? 0 : Integer.parseInt(rotationStr);
                            boolean isRotate = BitmapUtil.isRotate(slope);
                            //获取默认时间位置图片
                            Bitmap defaultBitmap = mediaMetadataRetriever.getFrameAtTime();
                            // The frame is rotated by the angle only when BitmapUtil.isRotate
                            // accepts it.
                            if (isRotate) {
                                defaultBitmap = BitmapUtil.rotate(defaultBitmap, slope);
                            }
                            // Written to the thumbnail path already stored on the model, with
                            // quality argument 100.
                            BitmapUtil.saveBitmap(defaultBitmap, tempThumbnailPath, 100);
                        } finally {
                            // The retriever is released even when reading or saving throws.
                            mediaMetadataRetriever.release();
                        }
                        emitter.onNext(cardInfoModel);
                    }
                } else {
                    // A card without a video object is emitted unchanged.
                    emitter.onNext(cardInfoModel);
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onCompleted();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 卡片配图;对子对象添加层级Id
     */
    public void addCardLayerID(CardInfoModel cardInfoModel) {
        // Nothing to do for a null model or for a null or empty object list.
        if (cardInfoModel == null || TextUtil.isNull(cardInfoModel.getListArray())) {
            return;
        }
        for (int i = 0, size = cardInfoModel.getListArray().size(); i < size; i++) {
            CardObjectModel cardObjectModel = cardInfoModel.getListArray().get(i);
            // Ids follow list order starting at 1, so three objects get 1, 2 and 3; calling again
            // after reordering renumbers them.
            cardObjectModel.setID(i + 1);
        }
    }

    /**
     * 贺卡配图示例;将卡片配图示例的每一个子对象都转为真实的路径
     */
    public List<CardObjectModel> setCardInfoFromJson(Context context, CardInfoModel cardInfoModel, String directoryPath) {
        // Prepares a template card in place and returns the objects whose fonts must still be
        // fetched, with each font file name at most once. The prepared model is also stored as the
        // session's card.
        LogUtil.d(TAG, "handlerCardZipFile ==>> cardInfoModel != null");
        List<CardObjectModel> styleListArray = cardInfoModel.getListArray();
        List<CardObjectModel> cardFontList = new ArrayList<>();
        Map<String, String> cardFontMap = new HashMap<>();
        //对动画 角度取反
        for (CardObjectModel styleObjectModel : styleListArray) {
            // Every nonzero frame angle is negated, so 30 becomes -30; running this twice on one
            // model restores the original angles.
            if (TextUtil.isValidate(styleObjectModel.getModelArray())) {
                for (CardFrameModel cardFrameModel : styleObjectModel.getModelArray()) {
                    if (cardFrameModel.getAngle() != 0) {
                        cardFrameModel.setAngle(-cardFrameModel.getAngle());
                    }
                }
            }
        }
        for (CardObjectModel styleObjectModel : styleListArray) {
            // Every object gets the extraction directory, not only text objects.
            styleObjectModel.setDirectoryPath(directoryPath);
            CardFontModel styleObjectFont = styleObjectModel.getFont();
            // Type 2 objects are text. Only fonts that have both a file name and a URL are
            // considered.
            if (styleObjectModel.getObjectType() == 2) {
                if (styleObjectFont != null) {
                    if (styleObjectFont.getFileName() != null && styleObjectFont.getFontURL() != null) {
                        // SwitchFontManager may swap the font before the checks, so the file name
                        // tested below belongs to the replacement.
                        styleObjectFont = SwitchFontManager.getInstance().getSwitchFontModel(context).replaceFont(styleObjectFont);
                        styleObjectModel.setFont(styleObjectFont);
                        String fileName = styleObjectFont.getFileName();
                        // A font is queued only when FontManager has no typeface under that file
                        // name and the name is not queued yet; cardFontMap serves as the set of
                        // queued names.
                        if (!FontManager.getInstance().containsTypeface(fileName) &&
                                !cardFontMap.containsKey(fileName)) {
                            String url = styleObjectFont.getFontURL();
                            try {
                                // Building a URL only checks the string; a malformed URL is logged
                                // and its font is not queued.
                                new URL(url);
                                cardFontMap.put(fileName, fileName);
                                cardFontList.add(styleObjectModel);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        // The card's added-text font goes through the same replacement and queueing. Because it
        // has no object of its own, it is wrapped in a new CardObjectModel that holds only that
        // font.
        CardFontModel cardFont = cardInfoModel.getAddText() != null ? cardInfoModel.getAddText().getAddTexFont() : null;
        if (cardInfoModel.getAddText() != null && cardFont != null) {
            cardFont = SwitchFontManager.getInstance().getSwitchFontModel(context).replaceFont(cardFont);
            cardInfoModel.getAddText().setAddTexFont(cardFont);
            String fileName = cardFont.getFileName();
            if (!FontManager.getInstance().containsTypeface(fileName) && !cardFontMap.containsKey(fileName)) {
                String url = cardFont.getFontURL();
                try {
                    new URL(url);
                    cardFontMap.put(fileName, fileName);
                    CardObjectModel cardObjectModel = new CardObjectModel();
                    cardObjectModel.setFont(cardFont);
                    cardFontList.add(cardObjectModel);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }
        //贺卡配图示例：对子对象添加层级Id
        this.addCardLayerID(cardInfoModel);
        for (CardObjectModel styleObjectModel : styleListArray) {
            if (styleObjectModel.getObjectType() == 2) {
                // textExtend picks the text to fill in; values other than 1, 2 and 4 to 8 leave
                // the template text unchanged.
                int autoFillExtendType = styleObjectModel.getTextExtend();
                switch (autoFillExtendType) {
                    case 1:
                        // 1: the recipient name, only when a transfer model with a non-empty name
                        // exists.
                        if (mCardInfoTransferModel != null && TextUtil.isValidate(mCardInfoTransferModel.getToWhoName())) {
                            styleObjectModel.setString(mCardInfoTransferModel.getToWhoName());
                        }
                        break;
                    case 2://自动获取
                        // 2: the signed-in user's name.
                        styleObjectModel.setString(UserManager.getInstance(context).getName());
                        break;
                    case 4: {
                        // 4: today's date in yyyy.MM.dd form, using the default locale and time
                        // zone.
                        Date date = new Date();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
                        String dateString = format.format(date);
                        styleObjectModel.setString(dateString);
                        break;
                    }
                    case 5: {
                        Date currentDate = new Date();
                        // 5: the current date and time, using a pattern read from a string
                        // resource, so the output follows the app's localized format.
                        SimpleDateFormat dateFormat = new SimpleDateFormat(ResourcesHelper.getString(R.string.date_yyyy_mm_dd_hh_mm_cn));
                        String currentTimeString = dateFormat.format(currentDate);
                        styleObjectModel.setString(currentTimeString);
                        break;
                    }
                    case 6: {
                        // 6: province and city from the last location, each with its final
                        // character dropped and joined with a comma and space. A four-character
                        // province keeps three, and Math.max keeps an empty name empty. Without a
                        // location the text is left as it is.
                        AMapLocation aMapLocation = LocationManager.getInstance(context).getAMapLocation();
                        if (aMapLocation != null) {
                            String province = aMapLocation.getProvince();
                            String provinceString = province.substring(0, Math.max(0, province.length() - 1));
                            String city = aMapLocation.getCity();
                            String cityString = city.substring(0, Math.max(0, city.length() - 1));
                            String locationString = provinceString + ", " + cityString;
                            styleObjectModel.setString(locationString);
                        }
                        break;
                    }
                    case 7: {
                        // 7: the point-of-interest name on the first line, then city, district,
                        // street and street number run together without separators.
                        AMapLocation aMapLocation = LocationManager.getInstance(context).getAMapLocation();
                        if (aMapLocation != null) {
                            StringBuilder result = new StringBuilder();
                            result.append(aMapLocation.getCity());
                            result.append(aMapLocation.getDistrict());
                            result.append(aMapLocation.getStreet());
                            result.append(aMapLocation.getStreetNum());
                            String detailsString = result.toString();
                            String poiName = aMapLocation.getPoiName();
                            styleObjectModel.setString(poiName + "\n" + detailsString);
                        }
                        break;
                    }
                    case 8: {
                        // 8: the cached temperature with a degree Celsius sign appended, skipped
                        // when the temperature is empty.
                        String temperature = LocationManager.getInstance(context).getTemperature();
                        if (TextUtil.isValidate(temperature)) {
                            String tempValue = temperature + "℃";
                            styleObjectModel.setString(tempValue);
                        }
                        break;
                    }
                }
            }
        }
        // The prepared model becomes the session card that the statistics and duration code later
        // read.
        this.mCardInfoModel = cardInfoModel;
        return cardFontList;
    }

    /**
     * 卡片使用情况数据统计
     */
    public CardUsageModel statisticsCardUsage() {
        // -1 means the card data or its music is missing. 0 means music exists but its id is not
        // positive or equals Integer.MAX_VALUE. Otherwise the real id is reported.
        int musicID = -1;
        if (mCardDataBean != null && mCardDataBean.getMusic() != null) {
            AddMusicEntity addMusicEntity = mCardDataBean.getMusic();
            if (addMusicEntity != null && addMusicEntity.getId() > 0 &&
                    addMusicEntity.getId() != Integer.MAX_VALUE) {
                musicID = addMusicEntity.getId();
            } else {
                musicID = 0;
            }
        }
        List<Integer> paster = new ArrayList<>();
        List<String> fontsName = new ArrayList<>();
        // Reads the session card without a null check, so setCardInfoFromJson, addWaterMark or
        // initDraftData must have stored one.
        for (CardObjectModel cardObjectModel : mCardInfoModel.getListArray()) {
            switch (cardObjectModel.getObjectType()) {
                // Types 2 and 8 report one font name each: the current font, or the default font
                // when the current name is empty. Objects without auto-text info add nothing.
                case 2:
                case 8: {
                    if (cardObjectModel.getAutoTextInfo() != null) {
                        String fontName = cardObjectModel.getAutoTextInfo().getCurFontName();
                        if (TextUtils.isEmpty(fontName)) {
                            fontName = cardObjectModel.getAutoTextInfo().getDefaultFontName();
                        }
                        fontsName.add(fontName);
                        LogUtil.d("xiaoluo_share", "font name => " + fontName);
                    } else {
                        LogUtil.d("xiaoluo_share", "cardObjectModel.getAutoTextInfo() == null");
                    }
                    break;
                }
                // Type 6 reports its sticker id. Ids are not deduplicated, so two copies of one
                // sticker add it twice; all other types are ignored.
                case 6: {
                    int id = cardObjectModel.getStickerID();
                    paster.add(id);
                    LogUtil.d("xiaoluo_share", "sticker id => " + id);
                    break;
                }
            }
        }
        return new CardUsageModel(musicID, paster, fontsName);
    }

    /**
     * The post is enabled only when the card carries one of six anniversary tags, no recipient
     * name was given, and a recipient text object holds a phone number; otherwise setPost(false)
     * stays.
     */
    public CardAnniversaryPostModel getCardAnniversaryPostModel() {
        CardAnniversaryPostModel postModel = new CardAnniversaryPostModel();
        postModel.setPost(false);
        String tagType = "";
        // Reads the card data without a null check, so initData must have set it.
        List<String> tags = mCardDataBean.getTags();
        if (tags != null) {
            // Tags are compared with localized resource strings. The first tag that matches any of
            // them decides the type, named through AnniversaryType.TagType.getType.
            for (String tag : tags) {
                if (ResourcesHelper.getString(R.string.label_tag_birthday).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                } else if (ResourcesHelper.getString(R.string.label_tag_love).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                } else if (ResourcesHelper.getString(R.string.label_tag_marry).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                } else if (ResourcesHelper.getString(R.string.label_tag_school_opens).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                } else if (ResourcesHelper.getString(R.string.label_tag_graduation).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                } else if (ResourcesHelper.getString(R.string.label_tag_jobs).equals(tag)) {
                    tagType = AnniversaryType.TagType.getType(tag).name();
                    break;
                }
            }
        }
        // getInstance returns this same singleton, so this is the session's own transfer model.
        CardInfoTransferModel cardInfoTransferModel = FaceEditManager.getInstance().getCardInfoTransferModel();
        // A recipient name in the transfer model turns the post off.
        if (cardInfoTransferModel == null || TextUtil.isNull(cardInfoTransferModel.getToWhoName())) {
            if (TextUtil.isValidate(tagType)) {
                for (CardObjectModel cardObjectModel : mCardInfoModel.getListArray()) {
                    // The first text object with textExtend 1 and a phone number supplies the name
                    // and the phone; later matches are ignored.
                    if (cardObjectModel.getObjectType() == 2 && cardObjectModel.getTextExtend() == 1
                            && TextUtil.isValidate(cardObjectModel.getPhoneNumber())) {
                        postModel.setPost(true);
                        postModel.setType(tagType);
                        postModel.setMediaID(mCardDataBean.getId());
                        postModel.setName(cardObjectModel.getString());
                        postModel.setSourceType("phone");
                        postModel.setSourceId(cardObjectModel.getPhoneNumber());
                        // The start date is today in yyyy-MM-dd form, using the default locale and
                        // time zone.
                        String currentDateString = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                        postModel.setStartAt(currentDateString);
                        postModel.setCreatedBy("card");
                        break;
                    }
                }
            }
        }
        return postModel;
    }

    // 1: 左上角;2:右上角 3:右下角 4:左下角;
    public CardInfoModel addWaterMark(Context context, CardInfoModel cardInfo) {
        // Appends a type 9 watermark object when the watermark preference is on and the stored
        // watermark JSON parses into a valid model. Otherwise the card is left as it is. Either
        // way the card becomes the session model and is returned.
        List<CardObjectModel> listArray = cardInfo.getListArray();
        //水印------------
        boolean isOpenWatermark = SharePreferenceManager.getInstance(context).getWatermark();
        if (isOpenWatermark) {//有水印--------------
            String watermark = SharePreferenceManager.getInstance(App.getContext()).getWatermarkInfo();
            if (TextUtil.isValidate(watermark)) {
                WatermarkModel watermarkModel = JsonParserUtil.parse(watermark, WatermarkModel.class, null);
                if (TextUtil.isValidate(watermarkModel)) {
                    int stickX, stickY;
                    //左上角; 右上角 ; 右下角;左下角;
                    int position = watermarkModel.getPosition();
                    int deviceMaxWidth = cardInfo.getWidth();
                    int deviceMaxHeight = cardInfo.getHeight();
                    CardObjectModel cardObjectModel = new CardObjectModel();
                    cardObjectModel.setObjectType(9);
                    // Only the last segment of the cover path becomes the image name, so
                    // a/b/mark.png gives mark.png.
                    String[] split = watermarkModel.getCover().split("/");
                    cardObjectModel.setImageName(split[split.length - 1]);
                    //宽高
                    int width = watermarkModel.getWidth();
                    int height = watermarkModel.getHeight();
                    //坐标点;
                    stickX = Integer.valueOf(watermarkModel.getMarginX());
                    stickY = deviceMaxHeight - height - Integer.valueOf(watermarkModel.getMarginY());

                    switch (position) {
                        case 1: {
                            //左上角
                            stickX = Integer.valueOf(watermarkModel.getMarginX());
                            stickY = Integer.valueOf(watermarkModel.getMarginY());
                            break;
                        }
                        case 2: {
                            //右上角
                            stickX = deviceMaxWidth - width - Integer.valueOf(watermarkModel.getMarginX());
                            stickY = Integer.valueOf(watermarkModel.getMarginY());
                            break;
                        }
                        case 3: {
                            //右下角
                            stickX = deviceMaxWidth - width - Integer.valueOf(watermarkModel.getMarginX());
                            // Bottom Y works the same way: a 1280-high card, a 40-high mark and
                            // margin 30 give y = 1280 - 40 - 30 = 1210.
                            stickY = deviceMaxHeight - height - Integer.valueOf(watermarkModel.getMarginY());
                            break;
                        }
                        case 4: {
                            //左下角;
                            stickX = Integer.valueOf(watermarkModel.getMarginX());
                            stickY = deviceMaxHeight - height - Integer.valueOf(watermarkModel.getMarginY());
                            break;
                        }
                    }
                    List<CardFrameModel> modelArray = new ArrayList<>();
                    // A single frame at full opacity covering the computed box; the object's
                    // material duration is set to 0 below.
                    CardFrameModel cardFrameModel = new CardFrameModel();
                    cardFrameModel.setAlpha(1);
                    cardFrameModel.setWidth(width);
                    cardFrameModel.setHeight(height);
                    cardFrameModel.setX(stickX);
                    cardFrameModel.setY(stickY);
                    modelArray.add(cardFrameModel);
                    cardObjectModel.setModelArray(modelArray);
                    cardObjectModel.setMetarialDuration(0);
                    // Added at the end of the list, after every existing object.
                    listArray.add(cardObjectModel);
                }
            }
        }
        cardInfo.setListArray(listArray);
        this.mCardInfoModel = cardInfo;
        return this.mCardInfoModel;
    }

    /**
     * Returns the music track to use for export, looped to cover the card's duration, or the mute
     * audio file when there is neither music nor a recording. For static cards it first recomputes
     * and stores the card duration.
     */
    public String getFinalMusicAudioFilePath(String finalAudioFilePath) {
        String curMusicPath = getInstance().getMusicAudioFilePath();
        float duration, durationTemp;
        // Both durations are measured before any check, even when a path is empty.
        float curMusicDuration = EditorMediaManager.getInstance().getDuration(curMusicPath);
        float recordDuration = EditorMediaManager.getInstance().getDuration(finalAudioFilePath);
        //视频最短时间 10s
        if (mCardInfoModel.getIsStatic() == 1) {
            duration = 0;
            for (CardObjectModel cardObjectModel : mCardInfoModel.getListArray()) {
                // A type 1 object with a positive duration raises the running value to at least 10 s
                // before its own duration is compared.
                if (cardObjectModel.getObjectType() == 1 && cardObjectModel.getMetarialDuration() > 0) {
                    duration = Math.max(duration, 10);
                }
                // Any object's material duration can raise the running maximum, whatever its type.
                durationTemp = cardObjectModel.getMetarialDuration();
                if (duration < durationTemp) {
                    duration = durationTemp;
                }
            }
            boolean hasAudio = false;
            // The music and the recording can each lengthen the card to their own duration.
            if (TextUtil.isValidate(curMusicPath)) {
                durationTemp = curMusicDuration;
                if (duration < durationTemp) {
                    duration = durationTemp;
                }
                LogUtil.d("duration", "mMusicAudioFilePath => " + duration);
                hasAudio = true;
            }
            if (TextUtil.isValidate(finalAudioFilePath)) {
                durationTemp = recordDuration;
                if (duration < durationTemp) {
                    duration = durationTemp;
                }
                LogUtil.d("duration", "mFinalAudioFilePath => " + duration);
                hasAudio = true;
            }
            // With any audio, the card lasts at least 10 s; for example, objects of 4 and 6 s with
            // 7.5 s of music give 7.5, which is raised to 10.
            if (hasAudio && duration < 10.0f) {
                duration = 10.0f;
            }
            LogUtil.d("duration", "duration => " + duration);
            // The float is truncated to whole seconds, so 12.9 becomes 12.
            mCardInfoModel.setDuration((int) duration);
        }

        if (TextUtil.isValidate(curMusicPath)) {
            int cardDuration = mCardInfoModel.getDuration();
            // The loop count rounds up so the music covers the card: a 10 s card over 7.5 s of
            // music gives 1.33, so 2. A count of 1 keeps the original file.
            int repeatCount = (int) Math.ceil(cardDuration * 1.0f / curMusicDuration);
            LogUtil.d("share", "duration:" + cardDuration + ", curMusicDuration:" + curMusicDuration + ", loopNum:" + repeatCount);
            if (repeatCount > 1) {//repeat music audio
                String loopAudioFilePath = EditorMediaManager.getInstance().audioLoop(curMusicPath, repeatCount, "music");
                // When audioLoop returns null, the unlooped path is kept.
                if (loopAudioFilePath != null) {
                    curMusicPath = loopAudioFilePath;
                }
            }
        }
        LogUtil.d("share", "musicAudioFilePath => " + curMusicPath);
        // The mute file is returned only when both paths are empty; with a recording but no music,
        // the music path is returned as it is.
        return (TextUtil.isNull(curMusicPath) && TextUtil.isNull(finalAudioFilePath) ? PathHelper.getMuteAudioFilePath() : curMusicPath);
    }


    public boolean isDraftFrom() {
        return isDraftFrom;
    }

    public CardInfoModel getCardInfoModel() {
        return mCardInfoModel;
    }

    public DBCardEditModel getDbCardEditModel() {
        return dbCardEditModel;
    }

    public void setAudioType(int type) {
        mAudioType = type;
    }

    public long getDraftID() {
        return mDraftID;
    }

    public CardDataBean getCardDataBean() {
        return mCardDataBean;
    }

    /**
     * Returns 0 when there is no card data.
     */
    public int getCardMaterialNum() {
        if (mCardDataBean == null) return 0;
        return mCardDataBean.getSNum();
    }

    public int getAudioType() {
        return mAudioType;
    }

    /**
     * The three path getters return an empty string in place of null.
     */
    public String getRecordAudioFilePath() {
        return mRecordAudioFilePath == null ? "" : mRecordAudioFilePath;
    }

    public String getMusicAudioFilePath() {
        return mMusicAudioFilePath == null ? "" : mMusicAudioFilePath;
    }

    public String getShowMediaFilePath() {
        return mShowMediaFilePath == null ? "" : mShowMediaFilePath;
    }

    public CardInfoTransferModel getCardInfoTransferModel() {
        return mCardInfoTransferModel;
    }

    public void setRecordAudioFilePath(String recordAudioFilePath) {
        mRecordAudioFilePath = recordAudioFilePath;
    }

    /**
     * A null path leaves both the name and the path unchanged; a non-null path replaces both, even
     * when the name is null.
     */
    public void setMusicAudioFilePath(String musicName, String musicAudioFilePath) {
        if (musicAudioFilePath != null) {
            mMusicName = musicName;
        }
        if (musicAudioFilePath != null) {
            mMusicAudioFilePath = musicAudioFilePath;
        }
    }

    public void setShowMediaFilePath(String showMediaFilePath) {
        mShowMediaFilePath = showMediaFilePath;
    }

    /**
     * The audio type is always set. The music path is set only when non-null, which also clears
     * the music name because null is passed. The recording path is set only when non-null.
     */
    public void setAudioPathModel(int type, String recordAudioFilePath, String MusicAudioFilePath) {
        setAudioType(type);
        setMusicAudioFilePath(null, MusicAudioFilePath);
        if (recordAudioFilePath != null) {
            setRecordAudioFilePath(recordAudioFilePath);
        }
    }

    /**
     * Resets every session field except the helper to its initial value. The draft id becomes -1,
     * so the next initDbHelper passes no draft. The System.gc call only requests a collection.
     */
    public void clearData() {
        if (mInstance != null) {
            mInstance.mCardInfoModel = null;
            mInstance.mCardDataBean = null;
            mInstance.mCardInfoTransferModel = null;
            mInstance.dbCardEditModel = null;
            mInstance.mMusicName = null;
            mInstance.mDraftID = -1;
            mInstance.isDraftFrom = false;
            mInstance.mAudioType = 0;
            mInstance.mRecordAudioFilePath = null;
            mInstance.mMusicAudioFilePath = null;
            mInstance.mShowMediaFilePath = null;
            System.gc();
        }
    }
}
