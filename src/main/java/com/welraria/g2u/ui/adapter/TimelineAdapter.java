/*
 * Feeds a timeline list that mixes a banner header, two-column video cards and a loading row,
 * reading the row type from each BaseEntity. Header and loading rows reuse one BannerViewPager and
 * one LoadingView kept in fields, either passed in through the setters or created on first need.
 * Video cards are sized from the screen width in the constructor, get a badge chosen by position
 * and a cover loaded by Glide. A signed-in user can collect or uncollect a video through the star
 * CheckBox. A star tap while signed out opens the login screen and remembers the position in
 * saveCheckPostion, so the star gets checked on a later bind after login.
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
import android.widget.CompoundButton;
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
import com.welraria.g2u.support.okgo.AbstractLoadingCallback;
import com.welraria.g2u.support.okgo.LoadingDelegate;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.adapter.entity.TimelineEntity;
import com.welraria.g2u.ui.adapter.holder.RecyclerViewHolder;
import com.welraria.g2u.ui.base.BaseEntity;
import com.welraria.g2u.ui.base.BaseRecyclerAdapter;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.banner.BannerViewPager;
import com.welraria.g2u.widgets.loading.LoadingView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class TimelineAdapter extends BaseRecyclerAdapter<BaseEntity> {


    private LayoutInflater inflater;

    private BannerViewPager bannerViewPager;

    private LoadingView loadingView;

    private boolean isStop;

    /**
     * Gap between and around cards: 16 dp scaled by App.getBaseScale().
     */
    private int padding;

    /**
     * Card image size: two cards share the width left after three gaps, and the height keeps a
     * 9:16 portrait ratio.
     */
    private int itemViewWidth;
    private int itemViewHeight;

    private Bitmap mAvatarBitmap; //avatar大图
    private Bitmap mDefaultAvatarBitmap; //默认avatar


    /**
     * Values returned by BaseEntity.getViewType(); onCreateHolder treats any value other than the
     * video or loading type as the banner header.
     */
    public interface IViewType {
        int TIMELINE_HEADER_TYPE = 1;
        int TIMELINE_VIDEO_TYPE = 3;
        int LOADING_TYPE = 4;
    }

    private interface IGIFCornerType {
        int LIMITED_TYPE = 0;
        int NEW_TYPE = 1;
        int COMMEND_TYPE = 2;
        int HOT_TYPE = 5;
    }

    private interface ICardCornerType {
        int LIMITED_TYPE = 1;
        int HOT_TYPE = 3;
        int NEW_TYPE = 5;
        int COMMEND_TYPE = 7;
    }

    public TimelineAdapter(Activity activity, List<BaseEntity> datas) {
        super(activity, datas);
        inflater = LayoutInflater.from(activity);

        // For example, a 1080 px screen with a padding of 48 px gives a width of (1080 - 144) / 2
        // = 468 and a height of 468 * 16 / 9 = 832 in integer math.
        int maxScreenWidth = DensityUtil.getMetricsWidth(getActivity());
        padding = (int) (DensityUtil.dip2px(16) * App.getBaseScale());
        itemViewWidth = (maxScreenWidth - padding * 3) / 2;
        itemViewHeight = (itemViewWidth * 16) / 9;
    }


    public void setStop(boolean stop) {
        isStop = stop;
    }

    public void setBannerViewPager(BannerViewPager bannerViewPager) {
        this.bannerViewPager = bannerViewPager;
    }

    public void setLoadingView(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    public Bitmap getAvatarBitmap() {
        return mAvatarBitmap;
    }

    public void setAvatarBitmap(Bitmap avatarBitmap) {
        mAvatarBitmap = avatarBitmap;
    }

    public Bitmap getDefaultAvatarBitmap() {
        return mDefaultAvatarBitmap;
    }

    public void setDefaultAvatarBitmap(Bitmap defaultAvatarBitmap) {
        mDefaultAvatarBitmap = defaultAvatarBitmap;
    }

    @Override
    public int getItemViewType(int position) {
        return getCards().get(position).getViewType();
    }

    @Override
    public RecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {

        // Loading and header rows each wrap a single shared view created lazily, while only video
        // rows inflate a new layout per holder.
        if (viewType == IViewType.TIMELINE_VIDEO_TYPE) {
            View view = inflater.inflate(R.layout.layout_timeline_video, parent, false);
            return new TimelineVideoViewHolder(view);
        } else if (viewType == IViewType.LOADING_TYPE) {
            if (loadingView == null)
                loadingView = new LoadingView(getActivity());
            return new LoadingViewHolder(loadingView);
        } else {
            if (bannerViewPager == null) {
                bannerViewPager = new BannerViewPager(getActivity());
            }
            return new TimelineHeaderViewHolder(bannerViewPager);
        }
    }

    @Override
    public void onBindItemView(RecyclerViewHolder holder, int position) {
        super.onBindItemView(holder, position);
    }

    //动态视频类型ViewHolder
    public class TimelineVideoViewHolder extends RecyclerViewHolder {

        @BindView(R.id.video_cover_iv)
        ImageView video_cover_iv;
        @BindView(R.id.corner_iv)
        ImageView corner_iv;
        @BindView(R.id.rb_star)
        CheckBox cb_star;


        TimelineVideoViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Card width is one and a half gaps plus the image width; with the numbers above, 48 *
            // 3 / 2 + 468 = 540, exactly half of a 1080 px screen.
            view.getLayoutParams().width = padding * 3 / 2 + itemViewWidth;
            view.getLayoutParams().height = padding + itemViewHeight;
        }

        @Override
        public void onBindViewHolder(final int position) {
            final TimelineEntity entity = (TimelineEntity) getCards().get(position);
            final TimelineModel timelineModel = entity.getTimelineModel();

            // Even positions form the left column, with the full gap on the outer left and half a
            // gap between cards; odd positions mirror that. The top padding is a separate 17 dp
            // scaled value.
            int column = position % 2;
            if (column == 0) {
                itemView.setPadding(padding, (int) (DensityUtil.dip2px(17) * App.getBaseScale()), padding / 2, 0);
            } else if (column == 1) {
                itemView.setPadding(padding / 2, (int) (DensityUtil.dip2px(17) * App.getBaseScale()), padding, 0);
            }

            //设置角标
            if (position <= 1) {
                // The badge depends on position: 0-1 limited, 2-3 hot, 4-5 new, 6-7 recommend, and
                // none after that; each bind decodes the badge bitmap again from resources.
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_limited)));
            } else if (position <= 3) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_32_hot)));
            } else if (position <= 5) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_32_new)));
            } else if (position <= 7) {
                corner_iv.setImageDrawable(new BitmapDrawable(getActivity().getResources(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.icon_recommend)));
            } else {
                corner_iv.setImageDrawable(null);
            }

            // The cover path from the model is appended to the base URL from App.getQiNiuURL().
            String coverUrl = App.getQiNiuURL() + timelineModel.getCover();
            Glide.with(getActivity()).load(coverUrl).placeholder(R.color.colorF7).diskCacheStrategy(DiskCacheStrategy.ALL).into(video_cover_iv);

            // the listener of a recycled view must not react to restoring the state
            cb_star.setOnCheckedChangeListener(null);
            // The checked state comes from the model's is_collected flag, where 1 means checked.
            cb_star.setChecked(timelineModel.getIs_collected() == 1);

            itemView.setOnClickListener(v -> {
                if (getOnItemClickListener() != null) {
                    getOnItemClickListener().onItemClick(v, entity, position);
                }
            });

            cb_star.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                @Instrumented
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                    UserManager userManager = UserManager.getInstance(getActivity());
                    if (userManager.isLogin()) {

                        // op is 1 to collect and 0 to uncollect, following the new checked state;
                        // the response is only logged.
                        PostRequest request = OkGo.post(UrlHelper.getUserCollectUrl())
                                .params("token", userManager.getToken())
                                .params("uid", userManager.getUid())
                                .params("media_id", timelineModel.getId())
                                .params("op", isChecked ? 1 : 0);

                        request.execute(new AbstractLoadingCallback<UserCollectModel>() {
                            @Override
                            protected LoadingDelegate createDelegate() {
                                return null;
                            }

                            @Override
                            public void onResponse(UserCollectModel model, Call call, Response response) {
                                LogUtil.d("xieyang--->", model.toString());
                            }
                        });

                    } else {
                        // When signed out, undo the check, remember this position in the static
                        // saveCheckPostion, and open the login screen.
                        buttonView.setChecked(false);
                        saveCheckPostion = position;
                        LoginActivity.toActivity(getActivity());
                    }
                }
            });
            // This runs after the listener is attached, so checking the box here fires the
            // listener and sends the collect request with op 1 now that the user is logged in. The
            // position is then reset to -1 so this happens once.
            if (saveCheckPostion == position && UserManager.getInstance(getActivity()).isLogin()) {
                cb_star.setChecked(true);
                saveCheckPostion = -1;
            }
        }

        /**
         * Releases the cover bitmap if it is still live and clears Glide's request for the view
         * before the holder is reused.
         */
        @Override
        public void recycle() {
            super.recycle();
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


    //广告栏ViewHolder
    public class TimelineHeaderViewHolder extends RecyclerViewHolder {

        TimelineHeaderViewHolder(View view) {
            super(view);
        }

        @Override
        public void onBindViewHolder(int position) {
            // Binding the header starts the banner's auto scroll, and recycle tears it down with
            // onDestroyAll.
            if (bannerViewPager != null) {
                bannerViewPager.startAutoScroll();
            }
        }

        @Override
        public void recycle() {
            super.recycle();
            if (bannerViewPager != null) {
                bannerViewPager.onDestroyAll();
            }
        }
    }

    //加载更多额ViewHolder
    public class LoadingViewHolder extends RecyclerViewHolder {

        LoadingViewHolder(View view) {
            super(view);
        }

        /**
         * The loading row has nothing to bind; the shared LoadingView is shown as it is.
         */
        @Override
        public void onBindViewHolder(int position) {
        }

    }

    /**
     * Being static, the pending position is shared by every TimelineAdapter instance and outlives
     * any single adapter; -1 means nothing is pending.
     */
    private static int saveCheckPostion = -1;

}
