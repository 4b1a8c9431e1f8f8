/*
 * Adapter for a two-column grid of video cards followed by a loading row. The constructor derives
 * one card size from the screen width, and each entity's view type selects either a video holder
 * or a loading holder. Binding a video card sets column padding by position parity, a corner badge
 * by position range, the cover image through Glide and the star checkbox state. Unchecking the
 * star posts an uncollect request. When the response arrives, the entity is removed from the list
 * and an ActionCollectEvent is posted.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.TimelineModel;
import com.welraria.g2u.model.UserCollectModel;
import com.welraria.g2u.support.event.uwork.ActionCollectEvent;
import com.welraria.g2u.support.okgo.AbstractLoadingCallback;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.loading.LoadingView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CollectedAndUsedAdapter extends BaseRecyclerAdapter<BaseEntity> {

    private Bitmap mAvatarBitmap;//头像
    private Bitmap mDefaultAvatarBitmap;//默认头像

    private LayoutInflater inflater;
    private int padding;
    private LoadingView loadingView;

    private int itemViewWidth;
    private int itemViewHeight;

    public CollectedAndUsedAdapter(Activity context, List<BaseEntity> cards) {
        super(context, cards);
        this.inflater = LayoutInflater.from(context);
        int width = DensityUtil.getMetricsWidth(getActivity());
        // Base spacing is 16dp, scaled by the app-wide factor. It is used as the outer margin and,
        // halved on each side, as the gap between columns.
        padding = (int) (DensityUtil.dip2px(16) * App.getBaseScale());
        // Three paddings are subtracted: left edge, middle gap and right edge. For example, width
        // 1080 and padding 48 give (1080 - 144) / 2 = 468. The height is then 468 * 16 / 9 = 832,
        // with multiplication done first so integer division loses less.
        itemViewWidth = (width - padding * 3) / 2;
        // 16:9 portrait card
        itemViewHeight = itemViewWidth * 16 / 9;
    }

    private boolean isStop;

    public void setStop(boolean stop) {
        isStop = stop;
    }

    /**
     * Lets the caller supply the footer view. If none is set, one is created on first need in
     * onCreateHolder.
     */
    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public Bitmap getAvatarBitmap() {
        return mAvatarBitmap;
    }

    public void setAvatarBitmap(Bitmap mAvatarBitmap) {
        this.mAvatarBitmap = mAvatarBitmap;
    }

    public Bitmap getDefaultAvatarBitmap() {
        return mDefaultAvatarBitmap;
    }

    public void setDefaultAvatarBitmap(Bitmap mDefaultAvatarBitmap) {
        this.mDefaultAvatarBitmap = mDefaultAvatarBitmap;
    }

    @Override
    public int getItemViewType(int position) {
        return getCards().get(position).getViewType();
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Any view type other than TIMELINE_VIDEO_TYPE gets a loading holder.
        if (viewType == IViewType.TIMELINE_VIDEO_TYPE) {
            return new TimelineVideoViewHolder(inflater.inflate(R.layout.layout_timeline_video, parent, false));
        } else {
            // A single LoadingView instance is kept in the field and handed to every loading
            // holder created afterwards.
            if (loadingView == null) {
                loadingView = new LoadingView(getActivity());
            }
            return new LoadingViewHolder(loadingView);
        }
    }

    @Override
    public void onBindItemView(RecyclerViewHolder holder, int position) {
        super.onBindItemView(holder, position);
    }

    /**
     * Each constant is the upper position bound of the range in its comment. onBindViewHolder
     * compares against the literals 1, 3, 5 and 7 with the same meaning.
     */
    private interface ICardCornerType {

        /**
         * 限定卡组 0 ~ 1
         */
        int LIMITED_TYPE = 1;

        /**
         * 人气卡组 2~3
         */
        int HOT_TYPE = 3;

        /**
         * 新卡卡组 4~5
         */
        int NEW_TYPE = 5;

        /**
         * 推荐卡组 6~7
         */
        int COMMEND_TYPE = 7;

    }

    public interface IViewType {

        /**
         * 视频卡片
         */
        int TIMELINE_VIDEO_TYPE = 3;
    }

    /**
     * Has nothing to bind. The row only shows the loading view it wraps.
     */
    public class LoadingViewHolder extends RecyclerViewHolder {

        LoadingViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onBindViewHolder(int position) {
        }
    }

    public class TimelineVideoViewHolder extends RecyclerViewHolder {

        @BindView(R.id.video_cover_iv)
        ImageView video_cover_iv;
        @BindView(R.id.corner_iv)
        ImageView corner_iv;
        @BindView(R.id.rb_star)
        CheckBox cb_star;//取消收藏

        /**
         * Reassigned on every bind. The item click listener reads this field, so it reports the
         * entity most recently bound to this holder.
         */
        TimelineEntity mTimelineEntity;

        TimelineVideoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The extra width equals the horizontal padding set in onBindViewHolder for either
            // column (padding + padding / 2). This keeps the visible card at itemViewWidth wide.
            itemView.getLayoutParams().width = itemViewWidth + padding * 3 / 2;
            itemView.getLayoutParams().height = itemViewHeight + padding;
        }

        @Override
        public void onBindViewHolder(final int position) {
            // Assumes every entity whose view type is TIMELINE_VIDEO_TYPE is a TimelineEntity.
            mTimelineEntity = (TimelineEntity) getCards().get(position);
            final TimelineModel timelineModel = mTimelineEntity.getTimelineModel();
            // A final copy for the network callback. The removal then looks up the entity bound
            // when the star was toggled, even if the holder has since been rebound.
            final TimelineEntity entity = mTimelineEntity;

            //设置padding
            switch (position % 2) {
                // Even positions form the left column: full padding on the outer left, half on the
                // inner right. Position 4, for example, lands here.
                case 0://第一列
                    itemView.setPadding(padding, (int) (DensityUtil.dip2px(17) * App.getBaseScale()), padding / 2, 0);
                    break;
                case 1://第二列
                    itemView.setPadding(padding / 2, (int) (DensityUtil.dip2px(17) * App.getBaseScale()), padding, 0);
                    break;
            }

            // Badge by position: 0–1 limited, 2–3 hot, 4–5 new, 6–7 recommended, and 8 onward
            // none. Every bind decodes the chosen resource into a new bitmap.
            if (position <= 1) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_limited)));
            } else if (position <= 3) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_32_hot)));
            } else if (position <= 5) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_32_new)));
            } else if (position <= 7) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_recommend)));
            } else {
                // Cleared explicitly so a recycled holder does not keep the badge from an earlier
                // position.
                corner_iv.setImageDrawable(null);
            }

            // The cover field is appended to the base URL from App, so it is treated as a relative
            // path.
            String uri = App.getQiNiuURL() + timelineModel.getCover();
            Glide.with(getActivity()).load(uri).placeholder(R.color.colorF7).diskCacheStrategy(DiskCacheStrategy.ALL).into(video_cover_iv);
            // The listener is removed before setChecked. Otherwise restoring the state of a
            // recycled holder would fire the previous item's listener and could send a request.
            cb_star.setOnCheckedChangeListener(null);
            // An is_collected value of 1 means collected and shows the star checked. Any other
            // value shows it unchecked.
            cb_star.setChecked(timelineModel.getIs_collected() == 1);

            itemView.setOnClickListener(view -> {
                if (getOnItemClickListener() != null) {
                    // Passes the position captured at bind time, which can differ from the current
                    // adapter position after removals.
                    getOnItemClickListener().onItemClick(view, mTimelineEntity, position);
                }
            });

            cb_star.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Only unchecking sends a request; checking again does nothing. Because of this
                // branch, op is always sent as 0.
                if (!isChecked) {
                    UserManager manager = UserManager.getInstance(getActivity());
                    PostRequest postRequest = OkGo.post(UrlHelper.getUserCollectUrl())
                            .params("token", manager.getToken())
                            .params("uid", manager.getUid())
                            .params("media_id", timelineModel.getId())
                            .params("op", isChecked ? 1 : 0);
                    postRequest.execute(new AbstractLoadingCallback<UserCollectModel>() {
                        @Override
                        public void onResponse(UserCollectModel data, Call call, Response response) {
                            LogUtil.d("alexlee--->", data.toString());
                            // The entity's current index is looked up instead of using the bound
                            // position, because earlier removals shift positions. A result of -1
                            // means it is already gone, so nothing is removed.
                            int index = getCards().indexOf(entity);
                            if (index >= 0) {
                                needNotifyDataSetChanged(index);
                            }
                        }

                        @Override
                        protected LoadingDelegate createDelegate() {
                            return null;
                        }
                    });
                }
            });
        }

        /**
         * Announces the removal at the given index, drops the entity from the card list and hands
         * the list back to the base adapter. The event flag is true when exactly one entry
         * remains.
         */
        final void needNotifyDataSetChanged(int position) {
            notifyItemRemoved(position);
            List<BaseEntity> list = getCards();
            list.remove(position);
            setCards(list);
            EventBus.getDefault().post(new ActionCollectEvent(list.size() == 1));
        }

        @Override
        public void recycle() {
            super.recycle();
            // Only a bitmap-backed drawable that is not already recycled is recycled here.
            // Glide.clear then cancels any pending load into the view.
            if (video_cover_iv != null) {
                Drawable drawable = video_cover_iv.getDrawable();
                if (drawable != null && drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                Glide.clear(video_cover_iv);
            }
        }
    }
}
