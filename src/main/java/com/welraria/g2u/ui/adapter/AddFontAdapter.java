/*
 * Shows font choices as layout_add_font_cicle rows. Each row draws a status image, taken from a
 * URL or a drawable resource and switched to its selected variant when pinned. It also shows a
 * download icon or a progress bar according to the entity's font view type. Tapping an
 * undownloaded online font marks it as downloading and starts an OkGo file download into the font
 * path. Progress narrows the bar through its right padding. Success turns the entity into a local
 * font with a loaded Typeface and refreshes FontManager, while failure returns it to undownloaded.
 * Tapping any other row that is not downloading is reported to OnAddFontItemListener.
 * setCheckedPosition moves the pinned flag between rows.
 */
package com.welraria.g2u.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.manager.FontManager;
import com.welraria.g2u.ui.adapter.entity.AddFontEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.CircleColorCoverView;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.FileCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AddFontAdapter extends BaseRecyclerAdapter<AddFontEntity> {

    /**
     * Called from a row tap only when that row is neither undownloaded nor downloading.
     */
    public interface OnAddFontItemListener {
        void onAddFontItemClick(AddFontEntity addFontEntity, int position);
    }

    /**
     * Values stored as an AddFontEntity's font view type. The bind switch acts only on these three
     * codes; any other value leaves both the download icon and the progress bar as the recycled
     * view had them.
     */
    public interface IFontItemType {
        /**
         * 本地字体
         */
        int LocalFontType = 1;
        /**
         * 在线字体未下载时
         */
        int OnlineFontNoDownloadType = 2;
        /**
         * 在线字体下载中
         */
        int OnlineFontDownloadingType = 4;
    }

    /**
     * Starts at 0 as an int field, so the first setCheckedPosition call unpins row 0. A negative
     * value marks no checked row and is skipped on the next call.
     */
    private int currentCheckedPosition;

    private OnAddFontItemListener onAddFontItemListener;

    public void setOnAddFontItemListener(OnAddFontItemListener onAddFontItemListener) {
        this.onAddFontItemListener = onAddFontItemListener;
    }

    public AddFontAdapter(Activity context, List<AddFontEntity> dlist) {
        super(context, dlist);
    }

    /**
     * Appends to the list returned by getCards, then hands that same list back to setCards.
     */
    public void setEntries(List<AddFontEntity> datas) {
        List<AddFontEntity> dlist = getCards();
        dlist.addAll(datas);
        setCards(dlist);
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_add_font_cicle, parent, false);
        return new AddFontRecyclerViewHolder2(convertView);
    }

    public class AddFontRecyclerViewHolder2 extends RecyclerViewHolder {

        @BindView(R.id.font_status_iv)
        ImageView font_status_iv;

        @BindView(R.id.font_download_iv)
        ImageView font_download_iv;

        @BindView(R.id.font_progress_iv)
        ImageView font_progress_iv;

        @BindView(R.id.cccv_cover_font)
        CircleColorCoverView cccv_cover_font;

        /**
         * Entity from the latest bind; the click handler reads its current type when tapped.
         */
        AddFontEntity addFontEntity;

        public AddFontRecyclerViewHolder2(View view) {
            super(view);
            ButterKnife.bind(AddFontRecyclerViewHolder2.this, view);
            // Row height is 50dp scaled by App.getBaseScale(). The progress bar starts at the full
            // ProgressMax width and a scaled 2dp height.
            view.getLayoutParams().height = (int) (DensityUtil.dip2px(50f) * App.getBaseScale());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) font_progress_iv.getLayoutParams();
            // ProgressMax is a static field, so it is initialised when the class loads, before any
            // holder is built, even though it is declared further down.
            layoutParams.width = ProgressMax;
            layoutParams.height = (int) (DensityUtil.dip2px(2f) * App.getBaseScale());
            font_progress_iv.setLayoutParams(layoutParams);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(int position) {
            this.addFontEntity = getCards().get(position);
            int id;
            //先设置背景
            if (addFontEntity.isBackend()) {
                String drawableUrl;
                if (addFontEntity.isPin()) {
                    drawableUrl = addFontEntity.getFontDrawableUrl_selected();
                } else {
                    drawableUrl = addFontEntity.getFontDrawableUrl();
                }
                Glide.with(getActivity()).load(drawableUrl).dontAnimate().into(font_status_iv);
            } else {
                if (addFontEntity.isPin()) {
                    id = addFontEntity.getFontDrawableID_selected();
                } else {
                    id = addFontEntity.getFontDrawableID();
                }
                Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), id);
                Drawable drawable = new BitmapDrawable(getActivity().getResources(), bitmap);
                font_status_iv.setImageDrawable(drawable);
            }

            //再设置下载状态
            switch (addFontEntity.getFontViewType()) {
                case IFontItemType.LocalFontType:
                    font_download_iv.setVisibility(View.GONE);
                    font_progress_iv.setVisibility(View.GONE);
                    break;
                case IFontItemType.OnlineFontNoDownloadType:
                    font_download_iv.setVisibility(View.VISIBLE);
                    font_progress_iv.setVisibility(View.GONE);
                    break;
                case IFontItemType.OnlineFontDownloadingType:
                    font_download_iv.setVisibility(View.GONE);
                    font_progress_iv.setVisibility(View.VISIBLE);
                    // Right padding is ProgressMax × (1 − progress). With ProgressMax 100px and
                    // progress 0.3, the padding is 70px and 30px of the bar stays visible.
                    font_progress_iv.setPadding(0, 0, (int) (ProgressMax * (1.0f - addFontEntity.getProgress())), 0);
                    break;
            }
            // The position captured here is the bind-time position, and it is later used by
            // notifyItemChanged in the download callbacks.
            itemView.setOnClickListener(v -> {
                cccv_cover_font.setVisibility(View.GONE);
                if (addFontEntity.getFontViewType() == IFontItemType.OnlineFontNoDownloadType) {
                    // The type is switched to downloading before the request starts, so further
                    // taps fall into neither branch and are ignored until the download ends.
                    addFontEntity.setFontViewType(IFontItemType.OnlineFontDownloadingType);
                    font_download_iv.setVisibility(View.GONE);
                    cccv_cover_font.setVisibility(View.VISIBLE);
                    font_progress_iv.setVisibility(View.VISIBLE);
                    font_progress_iv.setPadding(0, 0, (int) (ProgressMax * (1.0f - addFontEntity.getProgress())), 0);
                    download(position, addFontEntity, font_progress_iv, cccv_cover_font);
                } else if (addFontEntity.getFontViewType() != IFontItemType.OnlineFontDownloadingType) {
                    click(position);
                }
            });
        }

        private void click(int position) {
            if (onAddFontItemListener!=null){
                onAddFontItemListener.onAddFontItemClick(addFontEntity, position);
            }
        }
    }

    /**
     * Full width of the progress bar in pixels: 38dp scaled by App.getBaseScale(). It is computed
     * once, when the class loads.
     */
    private static int ProgressMax = (int) (DensityUtil.dip2px(38f) * App.getBaseScale());

    private void download(final int position, final AddFontEntity addFontEntity, final ImageView font_progress_iv, final CircleColorCoverView colorCoverView) {
        colorCoverView.setVisibility(View.VISIBLE);
        // The tag groups every download from this adapter under its simple class name, so OkGo can
        // cancel them together by tag.
        OkGo.<File>get(addFontEntity.getFontUrl())
                .tag(AddFontAdapter.class.getSimpleName())
                .cacheMode(CacheMode.NO_CACHE)
                .execute(new FileCallback(PathHelper.getFontPath(), addFontEntity.getFileName()) {  //文件下载时，需要指定下载的文件目录和文件名

                    @Override
                    public void onSuccess(File file, Call call, Response response) {
                        colorCoverView.setVisibility(View.GONE);
                        addFontEntity.setFontViewType(IFontItemType.LocalFontType);
                        // The Typeface is built from the downloaded file. notifyItemChanged
                        // rebinds the row, which hides both the icon and the bar for the new local
                        // type.
                        addFontEntity.setTypeface(Typeface.createFromFile(file));
                        notifyItemChanged(position);
                        FontManager.getInstance().refreshTypefaceMap();
                    }

                    @Override
                    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
                        float curProgress = progress;
                        // Unknown total size: estimate from the expected file size
                        if (totalSize < 0) {
                            curProgress = currentSize / (addFontEntity.getFileSize() * 1.0f);
                        }
                        addFontEntity.setProgress(curProgress);
                        LogUtil.d("-->origin=" + progress + ", curprogress=" + curProgress);
                        if (font_progress_iv != null) {
                            font_progress_iv.setPadding(0, 0, (int) (ProgressMax * (1.0f - curProgress)), 0);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The entity returns to the not-downloaded type here, so the rebound row
                        // shows the download icon again and accepts clicks.
                        colorCoverView.setVisibility(View.GONE);
                        addFontEntity.setFontViewType(IFontItemType.OnlineFontNoDownloadType);
                        notifyItemChanged(position);
                    }
                });
    }

    /**
     * Does nothing on a null or empty list, leaving the stored position unchanged. Otherwise it
     * unpins the old row, pins the new one and rebinds both, so their status images switch
     * variant. For example, moving from 2 to 5 rebinds rows 2 and 5. A negative argument clears
     * the selection.
     */
    public void setCheckedPosition(int checkedPosition) {
        if (getCards() == null || getCards().isEmpty())
            return;
        if (this.currentCheckedPosition >= 0) {
            getCards().get(this.currentCheckedPosition).setPin(false);
            notifyItemChanged(this.currentCheckedPosition);
        }
        if (checkedPosition >= 0) {
            getCards().get(checkedPosition).setPin(true);
            notifyItemChanged(checkedPosition);
        }
        this.currentCheckedPosition = checkedPosition;
    }

}
