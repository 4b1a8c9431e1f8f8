/*
 * A sticker picker panel that shows sticker groups in a horizontal strip and the chosen group's
 * stickers in a four-column grid below. setViewData builds the group list and reselects the group
 * last clicked for that category key. setCheckedPosition then fills the title, description, pay
 * button and tooltip, and rebuilds the sticker grid. Tapping a free sticker downloads its file and
 * posts an AddStickerMessageEvent. Long-press style previews come through the
 * OnMovePreviewListener callbacks. The owner should call onDestroy to pause the current download
 * and recycle the blurred background bitmap.
 */
package com.welraria.g2u.widgets.editors;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.PopupWindow;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutStickerListBinding;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.jni.BitmapBlur;
import com.welraria.g2u.manager.ResourcesManager;
import com.welraria.g2u.model.StickerGroupModel;
import com.welraria.g2u.model.StickerGroupModel.StickerListModel;
import com.welraria.g2u.model.StickerGroupModel.StickerModel;
import com.welraria.g2u.request.DownloadRequest;
import com.welraria.g2u.support.decoration.VerticalSpacingItemDecoration;
import com.welraria.g2u.support.event.AddStickerMessageEvent;
import com.welraria.g2u.support.subscribe.DearProgressDialogSubscribe;
import com.welraria.g2u.ui.adapter.StickerGroupAdapter;
import com.welraria.g2u.ui.adapter.StickerListAdapter2;
import com.welraria.g2u.utils.DrawableUtils;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.popup.StickerPreviewPopupWindow;
import com.welraria.g2u.widgets.view.DataBindingRelativeLayout;
import com.alnorio.helper.itemtouch.simple.OnMovePreviewListener;
import com.alnorio.helper.itemtouch.simple.SimpleMovePreviewListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.liulishuo.filedownloader.BaseDownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StickerListContainerView extends DataBindingRelativeLayout<LayoutStickerListBinding> implements OnMovePreviewListener {

    /**
     * Told about each tapped sticker, whether it is paid or free, and before any download
     * finishes.
     */
    public interface OnStickerCheckedListener {
        void onStickerChecked(StickerGroupModel.StickerModel stickerModel);
    }

    /**
     * Created once and kept so that rebuilding the grid on each group change does not stack
     * another spacing decoration onto the RecyclerView.
     */
    private RecyclerView.ItemDecoration mDecoration;
    //默认显示的索引
    private SparseArray<Integer> mCheckedPosition = new SparseArray<>();
    /**
     * Replaced on every setViewData call; setCheckedPosition reads it, so setViewData must run
     * first.
     */
    private StickerGroupAdapter mGroupAdapter;
    /**
     * Replaced on every group change; onPreview reads its items, so previews only work once a
     * group has been shown.
     */
    private StickerListAdapter2 mAdapter;
    private StickerPreviewPopupWindow mPreviewPopupWindow;
    /**
     * Holds only the most recently started download, so cancelling the dialog or calling onDestroy
     * pauses that one task.
     */
    BaseDownloadTask mDownloadTask;
    private OnStickerCheckedListener mOnStickerCheckedListener;

    public StickerListContainerView(Context context) {
        super(context);
    }

    public StickerListContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerListContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sticker_list;
    }

    @Override
    protected void onAfterViews(Context context) {
        // The popup is built here, before the touch listener that calls onPreview and
        // onCancelPreview is attached.
        mPreviewPopupWindow = new StickerPreviewPopupWindow(context);
        mBinding.rvStickerList.addOnItemTouchListener(new SimpleMovePreviewListener(mBinding.rvStickerList, this));
    }

    /**
     * When networking is false the market icon is hidden, though setSaleWay still sets its image.
     */
    public void setViewData(boolean networking, int categoryKey, String title, List<StickerListModel> list){
        mBinding.ivEditMenuMarket.setVisibility(networking ? VISIBLE : GONE);
        mBinding.tvAlertCategory.setText(title);

        mGroupAdapter = new StickerGroupAdapter(list);
        // Saves the clicked index under categoryKey so that a later setViewData with the same key
        // reopens that group.
        mGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            setCheckedPosition(position);
            //默认显示上次点击的索引
            mCheckedPosition.put(categoryKey, position);
        });

        mBinding.rvStickerCateList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mBinding.rvStickerCateList.setAdapter(mGroupAdapter);
        ((SimpleItemAnimator)mBinding.rvStickerCateList.getItemAnimator()).setSupportsChangeAnimations(false);

        // A category never clicked before falls back to index 0. For example, after group 2 was
        // clicked under key 3, a later call with key 3 reselects 2.
        Integer selection = mCheckedPosition.get(categoryKey);
        if (selection == null) {
            selection = 0;
        }
        setCheckedPosition(selection);

    }


    /**
     * Out-of-range positions, such as 0 on an empty list or a saved index past a shorter new list,
     * get an empty placeholder group. Its sale_way of 1 hides the pay button and shows an empty
     * grid.
     */
    public void setCheckedPosition(int position){

        StickerListModel stickerGroupModel;
        if (position >= 0 && position < mGroupAdapter.getData().size()) {
            mGroupAdapter.setCheckedPosition(position);
            stickerGroupModel = mGroupAdapter.getItem(position);
        }else{
            stickerGroupModel = new StickerGroupModel.StickerListModel();
            stickerGroupModel.setName("");
            stickerGroupModel.setDesc("");
            stickerGroupModel.setSale_way(1);
            stickerGroupModel.setStickers(new ArrayList<>());
        }

        setSaleWay(stickerGroupModel.getSale_way(), stickerGroupModel.getPrice(), stickerGroupModel.getTooltip());
        mBinding.tvAlertTitle.setText(stickerGroupModel.getName());
        mBinding.tvAlertMessage.setText(stickerGroupModel.getDesc());

        setStickerListViewData(stickerGroupModel.getSale_way(), stickerGroupModel.getStickers());
    }

    private void setStickerListViewData(final int saleWay, List<StickerModel> stickerList) {

        // saleWay is captured by the click lambda, so every sticker in this grid follows its
        // group's paid or free rule.
        mAdapter = new StickerListAdapter2(stickerList, saleWay);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StickerModel stickerModel = mAdapter.getItem(position);
            // Paid stickers (0) only show the upgrade toast and start no download; the checked
            // listener below is still notified.
            if(saleWay == 0){
                //vip
                G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_upgrade));
            }else{
                String fileUrl = DomainHelper.parse(stickerModel.getFile());
                File downloadFile = ResourcesManager.getStickerFile(fileUrl);

                // The target path comes from ResourcesManager for the parsed URL, and the same
                // path is sent with the event once onNextResponse delivers the file.
                mDownloadTask = DownloadRequest.create(fileUrl, downloadFile.getAbsolutePath(),
                        new DearProgressDialogSubscribe<File>(getContext()){

                    @Override
                    public void onNextResponse(File file) {
                        EventBus.getDefault().post(new AddStickerMessageEvent(stickerModel, downloadFile.getAbsolutePath()));
                    }

                    @Override
                    public CharSequence getProgressMessage() {
                        return StickerListContainerView.this.getResources().getText(R.string.text_sticker_downloading);
                    }

                    @Override
                    public void onProgressCancelable(DialogInterface dialog) {
                        // Cancelling the progress dialog pauses the task held in the field, which
                        // is the one just created here.
                        mDownloadTask.pause();
                    }
                });

                mDownloadTask.start();
            }
            if (mOnStickerCheckedListener != null) {
                mOnStickerCheckedListener.onStickerChecked(stickerModel);
            }
        });

        if (mDecoration == null) {
            mDecoration = new VerticalSpacingItemDecoration(getContext().getResources().getDimensionPixelSize(R.dimen.margin_sticker_vertical));
            mBinding.rvStickerList.addItemDecoration(mDecoration);
        }
        // A fresh adapter and layout manager are set on each group change; only the decoration is
        // reused.
        mBinding.rvStickerList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mBinding.rvStickerList.setAdapter(mAdapter);
    }

    private void setSaleWay(int saleWay, String price, String tooltips){

        //LICENSE_PAID = 0;LICENSE_FREE = 1;
        mBinding.ivEditMenuMarket.setImageDrawable(DrawableUtils.getGifDrawableFromRes(getResources(), R.drawable.edit_menu_market));

        // Paid groups get a visible pay button that only shows the upgrade toast. Free groups hide
        // it and clear its listener, so a listener from an earlier paid group does not linger.
        if (saleWay == 0) {
            mBinding.tvAlertPositive.setVisibility(VISIBLE);
            mBinding.tvAlertPositive.setText(R.string.label_sticker_pay);
            mBinding.tvAlertPositive.setOnClickListener(view -> {
                G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_upgrade));
            });
        } else {
            mBinding.tvAlertPositive.setVisibility(GONE);
            mBinding.tvAlertPositive.setOnClickListener(null);
        }

        // The tooltip text, not the price, is what appears in the price label, and only when
        // TextUtil.isValidate accepts it.
        if (TextUtil.isValidate(tooltips)) {
            mBinding.tvStickerPrice.setVisibility(VISIBLE);
            mBinding.tvStickerPrice.setText(tooltips);
        } else {
            mBinding.tvStickerPrice.setVisibility(GONE);
        }
    }

    public void setRecyclerViewPaddingBottom(int bottom){
        mBinding.rvStickerList.setPadding(
                mBinding.rvStickerList.getPaddingLeft(),
                mBinding.rvStickerList.getPaddingTop(),
                mBinding.rvStickerList.getPaddingRight(),
                bottom);
    }

    public void setOnClickCancelListener(View.OnClickListener listener){
        mBinding.tvAlertNegative.setOnClickListener(listener);
    }

    public void setOnClickMallListener(View.OnClickListener listener){
        mBinding.ivEditMenuMarket.setOnClickListener(listener);
    }

    /**
     * A null bitmap leaves the current background unchanged. The blur runs on an io thread, and
     * the drawable is set on the main thread.
     */
    public void setBlurBackground(Bitmap bitmap){
        if(TextUtil.isNull(bitmap)){
            return;
        }

        final int scaledRadius = getContext().getResources().getDimensionPixelSize(R.dimen.bg_sticker_blur);

        Observable.create(subscriber -> {
            // The return value is not used; the bitmap object passed in here is the one displayed
            // afterwards.
            BitmapBlur.blurBitmap(bitmap, scaledRadius);
            subscriber.onNext(bitmap);
        }).subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(o -> mBinding.ivStickerBlur.setImageDrawable(new BitmapDrawable(getResources(), bitmap)))
        .subscribe();

    }

    /**
     * The blurred bitmap comes from the caller of setBlurBackground and is recycled here, so the
     * caller must not draw it after this call.
     */
    public void onDestroy(){
        if(mDownloadTask != null){
            mDownloadTask.pause();
        }

        Drawable drawable = mBinding.ivStickerBlur.getDrawable();
        if(drawable != null && drawable instanceof BitmapDrawable){
            Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
            if(bitmap != null && !bitmap.isRecycled()){
                bitmap.recycle();
            }
            // Clearing the drawable keeps the ImageView from drawing the bitmap after it has been
            // recycled.
            mBinding.ivStickerBlur.setImageDrawable(null);
        }
    }

    public void setOnStickerCheckedListener(OnStickerCheckedListener listener) {
        this.mOnStickerCheckedListener = listener;
    }

    @Override
    public void onPreview(View view, int itemPosition) {

        // Dismisses any popup still open, so moving to another item re-anchors the single popup
        // there.
        if(mPreviewPopupWindow.isShowing()){
            mPreviewPopupWindow.dismiss();
        }

        StickerModel stickerModel = mAdapter.getItem(itemPosition);
        mPreviewPopupWindow.setFileUrl(DomainHelper.parse(stickerModel.getFile()));

        // Centers the popup over the item. With a popup 300 wide and an item 100 wide, xoff is
        // 100, and shifting left by 100 lines up both centers.
        int xoff = (mPreviewPopupWindow.getWidth() - ViewUtil.getViewWidth(view)) / 2;
        // showAsDropDown anchors below the item, so moving up by item height plus popup height
        // puts the popup just above it. With 80 and 200, yoff is 280.
        int yoff = ViewUtil.getViewHeight(view) + mPreviewPopupWindow.getHeight();
        // popup windows are shown through the analytics agent
        if (!(mPreviewPopupWindow instanceof PopupWindow)) {
            mPreviewPopupWindow.showAsDropDown(view, -xoff, -yoff);
        } else {
            VdsAgent.showAsDropDown(mPreviewPopupWindow, view, -xoff, -yoff);
        }
    }

    @Override
    public void onCancelPreview() {
        // Called when the preview gesture ends, so the popup shows only while the touch lasts.
        mPreviewPopupWindow.dismiss();
    }
}
