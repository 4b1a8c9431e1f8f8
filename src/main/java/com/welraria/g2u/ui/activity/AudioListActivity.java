/*
 * Lists local audio files filtered by the search field, previews a fixed-length window of the
 * chosen file, and cuts that window to an MP3. When the cut succeeds it posts the entity on the
 * EventBus and closes. The window length comes from the "cut_millis" extra read in initIntent,
 * which must run before onAfterViews builds the countdown and the adapter from it. findAudioList
 * builds a new adapter for each query, and isSearch with mPendingSearch allows one query at a time
 * plus one queued rerun. Row clicks and seek callbacks drive mAudioManager, and its countdown
 * finish replays the window while mClickStart is set.
 */
package com.welraria.g2u.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.AudioCutManager;
import com.welraria.g2u.manager.AudioFileManager;
import com.welraria.g2u.manager.G2UAudioManager;
import com.welraria.g2u.support.ffmpeg.FFmpegCommand;
import com.welraria.g2u.support.ffmpeg.RxFFmpeg;
import com.welraria.g2u.support.listener.SimpleAnimatorListener;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.adapter.AudioListAdapter;
import com.welraria.g2u.ui.adapter.entity.AudioListEntity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.dradable.RoundRectDrawable;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Serves as listener for the adapter's row and seek callbacks, the preview countdown and the
 * search field's IME actions.
 */
public class AudioListActivity extends BaseCompatActivity implements AudioListAdapter.OnAudioListAdapterListener,
        AudioListAdapter.OnItemSeekChangedListener, OnCountDownTimerListener, TextView.OnEditorActionListener {

    @BindView(R.id.rv_audio_list)
    RecyclerView rvAudioList;


    /**
     * Length in ms of both the previewed and the cut window; positive after initIntent, 10000 by
     * default.
     */
    private long mCutMillis;
    private AudioListAdapter mAdapter;
    private G2UAudioManager mAudioManager;
    /**
     * True only while a preview started from a row click is active; onFinish loops playback only
     * in that case.
     */
    private boolean mClickStart;
    /**
     * True while the search field is expanded for typing; openSearchState sets it and hideKeyboard
     * clears it.
     */
    private boolean isSearchInput;

    @BindView(R.id.layout_search_content)
    LinearLayout layoutSearchContent;
    @BindView(R.id.layout_search)
    View layoutSearch;
    @BindView(R.id.ed_search_content)
    EditText edSearchContent;

    /**
     * A null context makes this a no-op; cutMillis becomes the window length for every row.
     */
    public static void toActivity(Context context, long cutMillis) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,AudioListActivity.class);
        intent.putExtra("cut_millis", cutMillis);
        context.startActivity(intent);
    }


    @Override
    protected void initIntent(Intent intent) {
        super.initIntent(intent);
        // A missing extra and any value at or below zero both fall back to 10000 ms, so the
        // countdown and the cut always get a positive length.
        mCutMillis = intent.getLongExtra("cut_millis", 10 * 1000);
        if (mCutMillis <= 0) {
            mCutMillis = 10 * 1000;
        }
    }


    @Override
    public void bindToolbarView(View toolbar) {
        super.bindToolbarView(toolbar);
        // The toolbar takes the same color resource as the status bar.
        toolbar.setBackgroundColor(getResources().getColor(getStatusBarColor()));
        setToolbarTitle(ResourcesHelper.getString(R.string.title_local_music));
        setLeftViewStyle(null, 0);
        TextView tvRight = toolbar.findViewById(R.id.tv_toolbar_right);
        // The right view shows the cancel text, and a tap on it goes through clickRight to
        // onBackPressed.
        setRightViewStyle(ResourcesHelper.getString(R.string.alert_cancel), 0);
        // Right padding comes from a dimension and vertical padding is set to zero; left padding
        // is kept as it was.
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.toolbar_audio_padding_right);
        tvRight.setPadding(tvRight.getPaddingLeft(), 0, paddingRight, 0);
    }


    @Override
    protected void onAfterViews() {
        edSearchContent.setOnEditorActionListener(this);
        AudioFileManager.scanFile(this);
        // The countdown lasts mCutMillis and ticks every 100 ms; its end calls onFinish, which
        // restarts the preview window.
        mAudioManager = new G2UAudioManager(this, new CountDownTimerSupport(mCutMillis, 100));
        mAudioManager.setOnCountDownTimerListener(this);
        // The search box background is a rounded rectangle whose radius startSearchAnim later
        // animates down to 0.
        RoundRectDrawable background = new RoundRectDrawable();
        background.setColor(getResources().getColor(R.color.bg_audio_search));
        background.setRadius(getResources().getDimensionPixelSize(R.dimen.bg_search_radius));
        layoutSearchContent.setBackground(background);
        rvAudioList.setLayoutManager(new LinearLayoutManager(this));
        // Once the search bar is laid out, adds its height to the top padding so the first rows
        // start below the search bar.
        layoutSearch.post(() -> rvAudioList.setPadding(rvAudioList.getPaddingLeft(), rvAudioList.getPaddingTop() + layoutSearch.getHeight(),
                rvAudioList.getPaddingRight(), rvAudioList.getPaddingBottom()));
        // Any change of scroll state, including the start of a drag, hides the keyboard.
        rvAudioList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                InputMethodManagerUtil.HideKeyboard(edSearchContent);
            }
        });
        // The first query runs with whatever text the field holds at this point.
        findAudioList();
    }

    /**
     * True from the moment a query is issued until its subscriber receives either a result or an
     * error.
     */
    private boolean isSearch;
    /**
     * Set by text changes that arrive while a query runs; several such edits collapse into one
     * rerun.
     */
    private boolean mPendingSearch;

    /**
     * Clears the flag before querying, so an edit during the new query sets it again and queues
     * one more rerun.
     */
    private void runPendingSearch() {
        if (mPendingSearch) {
            mPendingSearch = false;
            findAudioList();
        }
    }

    /**
     * Each result replaces the whole adapter instead of updating it, so any state the previous
     * adapter held is dropped.
     */
    private void findAudioList() {
        isSearch = true;
        AudioFileManager.rxFindAudioList(this, edSearchContent.getText().toString())
                .subscribe(new G2ULoadingBarSubscriber<List<AudioListEntity>>(getContentView()) {
                    @Override
                    public void onNextResponse(List<AudioListEntity> response) {
                        // The flag is cleared before runPendingSearch so the rerun is not itself
                        // queued as an edit during a search.
                        isSearch = false;
                        mAdapter = new AudioListAdapter(response, mCutMillis);
                        mAdapter.setOnAudioListAdapterListener(AudioListActivity.this);
                        mAdapter.setOnItemSeekChangedListener(AudioListActivity.this);
                        rvAudioList.setAdapter(mAdapter);
                        runPendingSearch();
                    }

                    @Override
                    public void onResponseError(Throwable e) {
                        // The error path also clears the flag and runs any queued search, so a
                        // failed query does not block later typing.
                        isSearch = false;
                        super.onResponseError(e);
                        runPendingSearch();
                    }
                });
    }


    @OnTextChanged(value = R.id.ed_search_content, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onSearchTextChanged(CharSequence s, int start, int before, int count) {
        // Edits made while a query is running are searched once that query ends, so the list
        // catches up with the last typed character.
        if (isSearch) {
            mPendingSearch = true;
            return;
        }
        findAudioList();
    }

    /**
     * Tapping either the box or the field focuses the field, shows its cursor and opens the
     * keyboard.
     */
    @OnClick({R.id.layout_search_content, R.id.ed_search_content})
    public void clickSearch(View view) {
        edSearchContent.requestFocus();
        edSearchContent.setCursorVisible(true);
        InputMethodManagerUtil.ShowKeyboard(edSearchContent);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action hides the keyboard; returning false leaves the default IME
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManagerUtil.HideKeyboard(edSearchContent);
        }
        return false;
    }

    @Override
    public void clickRight(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        InputMethodManagerUtil.HideKeyboard(edSearchContent);
    }

    @Override
    public void onAddAudio(AudioListEntity audio) {
        mAudioManager.onPause();
        long start = getStartRoundMillis(audio.getStartMillis());
        String outPutFileName = String.format("cut_%s_%d.mp3", String.valueOf(System.currentTimeMillis()), start);
        final File outPath = new File(PathHelper.getExternalCachePath(), outPutFileName);
        // Any file already at that name is deleted before ffmpeg writes the output.
        if (outPath.exists()) {
            outPath.delete();
        }
        // Results are observed on the main thread because onNextResponse posts the event and calls
        // finish.
        RxFFmpeg.runAsync(FFmpegCommand.cutAudio(audio.getPath(), start, mCutMillis, outPath.getAbsolutePath()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber(this) {

                    @Override
                    public void onNextResponse(Object response) {
                        audio.setOriginalPath(audio.getPath());
                        audio.setPath(outPath.getAbsolutePath());
                        EventBus.getDefault().post(audio);
                        finish();
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return ResourcesHelper.getString(R.string.loading_cut);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return ResourcesHelper.getString(R.string.message_fail_cut);
                    }
                });
    }


    /**
     * Same flow as onAddAudio, but cuts through AudioCutManager with an end of start + mCutMillis
     * and takes the output path from the emitted string. The name joins title and start with no
     * timestamp, so the same title and start give the same name, and no existing file is deleted
     * first.
     */
    public void onAddAudioV1(final AudioListEntity audio) {
        mAudioManager.onPause();
        long start = getStartRoundMillis(audio.getStartMillis());
        String outPutFileName = "cutVideo-" + audio.getTitle() + start + ".mp3";
        final File outPath = new File(PathHelper.getExternalCachePath(), outPutFileName);
        AudioCutManager.bindAudio()
                .find(audio.getPath())
                .out(outPath.getAbsolutePath())
                .cut(start, start + mCutMillis)
                .create()
                .subscribe(new SimpleLoadingDialogSubscriber<String>(this) {
                    @Override
                    public void onNextResponse(String response) {
                        LogUtil.d("jdoe-loading-out-path", response);
                        audio.setOriginalPath(audio.getPath());
                        audio.setPath(response);
                        EventBus.getDefault().post(audio);
                        finish();
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return ResourcesHelper.getString(R.string.loading_cut);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return ResourcesHelper.getString(R.string.message_fail_cut);
                    }
                });
    }

    /**
     * Rounded start of the current preview; onFinish seeks back to it each time the countdown
     * ends.
     */
    private int mPlayStartMillis;

    @Override
    public void onInfoItemClick(View view, int position) {
        InputMethodManagerUtil.HideKeyboard(edSearchContent);
        mAdapter.setCheckedPosition(position);
        AudioListEntity item = mAdapter.getItem(position);
        if (item.isChecked()) {
            if (mAudioManager.isPlaying()) {
                mAudioManager.stop();
            }
            // The int cast keeps the start within int range, up to 2147483647 ms.
            mPlayStartMillis = (int) getStartRoundMillis(item.getStartMillis());
            mAudioManager.setDataSource(item.getPath());
            mAudioManager.seekToPlayPart(mPlayStartMillis, mCutMillis);
            mClickStart = true;
        } else {
            mAudioManager.stop();
            mClickStart = false;
        }
    }

    // Rounds to the nearest whole second
    private long getStartRoundMillis(long millis) {
        // Example: 12499 becomes 12.499f, rounds to 12 and gives 12000, while 12500 gives 13000.
        return Math.round(millis / 1000f) * 1000;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mAudioManager stays null until onAfterViews builds it, so each lifecycle callback checks
        // for it.
        if (mAudioManager != null) {
            mAudioManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAudioManager != null) {
            mAudioManager.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAudioManager != null) {
            mAudioManager.release();
        }
    }

    @Override
    public void onSeek(int index, long startMillis, long endMillis) {
        mAudioManager.onPause();
        mAdapter.getData().get(index).setStartMillis(startMillis);
        mAdapter.getData().get(index).setEndMillis(endMillis);
    }

    @Override
    public void onSeekComplete(int index, long startMillis, long endMillis) {
        // On release the preview restarts from the dragged start for mCutMillis.
        mAudioManager.seekToPlayPart((int)startMillis, mCutMillis);
    }

    @Override
    public void onFinish() {
        // Loops the window only when a row click started playback; otherwise the finished
        // countdown leaves playback paused.
        if (mClickStart) {
            mAudioManager.onPause();
            mAudioManager.seekToPlayPart(mPlayStartMillis, mCutMillis);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    /**
     * Over 500 ms with deceleration, shrinks layoutSearch padding on all sides from its current
     * top padding to 0, and the box corner radius from its top-left value to 0. When both
     * animations end, it opens the search state.
     */
    public void startSearchAnim() {
        ValueAnimator valueAnim = ValueAnimator.ofInt(layoutSearch.getPaddingTop(), 0);
        valueAnim.addUpdateListener(animation -> {
            int padding = (int) animation.getAnimatedValue();
            layoutSearch.setPadding(padding, padding, padding, padding);
        });

        RoundRectDrawable background = (RoundRectDrawable) layoutSearchContent.getBackground();
        // ObjectAnimator drives the drawable through its "radius" property, so RoundRectDrawable
        // must expose a matching setter.
        ObjectAnimator objAnim = ObjectAnimator.ofFloat(background, "radius",
                background.getTopLeftRadius(), 0);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(500);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new SimpleAnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                openSearchState();
            }
        });
        animatorSet.playTogether(valueAnim, objAnim);
        animatorSet.start();
    }

    /**
     * Widens the field to the parent width, enables and focuses it, aligns the box contents to the
     * left and opens the keyboard.
     */
    private void openSearchState() {
        isSearchInput = true;
        edSearchContent.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
        edSearchContent.setEnabled(true);
        edSearchContent.requestFocus();
        layoutSearchContent.setGravity(Gravity.LEFT);
        InputMethodManagerUtil.ShowKeyboard(edSearchContent);
    }

    /**
     * Reverses openSearchState: the field wraps its content, is disabled and centred, and the
     * keyboard is hidden.
     */
    private void hideKeyboard() {
        isSearchInput = false;
        edSearchContent.getLayoutParams().width = LinearLayout.LayoutParams.WRAP_CONTENT;
        edSearchContent.setEnabled(false);
        layoutSearchContent.setGravity(Gravity.CENTER_HORIZONTAL);
        InputMethodManagerUtil.HideKeyboard(edSearchContent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_audio_list;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorF9;
    }


}
