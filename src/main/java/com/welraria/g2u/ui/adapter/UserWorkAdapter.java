/*
 * Binds a list of vote items either as full-width linear rows or as fixed-width staggered-grid
 * cards, with optional voting controls driven by a page-tab template. Every bind goes through one
 * of two view holders that share the ViewHolderSupport interface, so the vote, share, "same" and
 * ranking helpers work on either layout. A left slot holds the vote button and a right slot holds
 * either the share/canvass button or the "same" button, and a container is shown only when at
 * least one slot is filled. Tapping vote posts a request for the item at that position and
 * broadcasts the new count through EventBus instead of changing the list here.
 */
package com.welraria.g2u.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemUserworkLinearBinding;
import com.welraria.g2u.databinding.ItemUserworkVoteBinding;
import com.welraria.g2u.databinding.LayoutVoteButtonStyleBinding;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.SpannableHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserWorkVoteResultModel;
import com.welraria.g2u.model.article.CardVoteBean;
import com.welraria.g2u.model.article.PageTemplate;
import com.welraria.g2u.model.article.VoteItemBean;
import com.welraria.g2u.support.event.UpdateVoteResultEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.VideoPlayActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.alnorio.support.glide.GlidePlus;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The layout style is fixed for the adapter's lifetime, and whether vote views exist is decided
 * when each holder is created, from the same mIsVote value passed to every holder.
 */
public class UserWorkAdapter extends DataBindingRecyclerAdapter<VoteItemBean, ItemUserworkVoteBinding> {
    /**
     * View type used for every item when the linear style is chosen; any other type falls through
     * to the grid holder.
     */
    public static final int ITEM_TYPE_LINEAR = 1;

    private final boolean mIsLinearStyle;
    /**
     * True only when a template tab is given, its vote mode is "canvass" or "default"
     * (case-insensitive), and isLimitVote is set; every vote-specific bind path is gated on it.
     */
    private boolean mIsVote;

    /**
     * Supplies the button images and the canvass redirect; the vote and "same" helpers read it
     * without a null check.
     */
    private PageTemplate.PageTabBean mUserworkBean;

    private int mArticleId;
    private int mActivityId;

    /**
     * Kept from the constructor but not read anywhere in this class.
     */
    private int mMaxRanking;

    /**
     * Ranking badges and vote counts are shown only when this equals "top", ignoring case.
     */
    private String mTabType;

    /**
     * userworkBean is null here, so mIsVote is always false for adapters built this way.
     */
    public UserWorkAdapter(Context context, List<VoteItemBean> datas, boolean linearStyle) {
        this(context, datas, linearStyle, 0, 0, null, null, 0, false);
    }

    /**
     * articleId is only appended to share URLs, while activityId is sent with each vote request.
     */
    public UserWorkAdapter(
            Context context,
            List<VoteItemBean> datas,
            boolean linearStyle,
            int articleId,
            int activityId,
            PageTemplate.PageTabBean userworkBean,
            String tabType,
            int maxRanking,
            boolean isLimitVote) {
        super(datas);
        mIsLinearStyle = linearStyle;
        mUserworkBean = userworkBean;
        mArticleId = articleId;
        mActivityId = activityId;
        mMaxRanking = maxRanking;
        mTabType = tabType;

        // For example, a tab whose vote is "Canvass" with isLimitVote true enables voting, but the
        // same tab with isLimitVote false does not.
        mIsVote = mUserworkBean != null &&
                ("canvass".equalsIgnoreCase(mUserworkBean.getVote()) || "default".equalsIgnoreCase(mUserworkBean.getVote())) &&
                isLimitVote;
    }

    /**
     * In linear mode every position reports ITEM_TYPE_LINEAR, so onCreateViewHolder always builds
     * a LinearViewHolder; otherwise the base adapter's type is used and the grid holder is built.
     */
    @Override
    public int getItemViewType(int position) {
        return mIsLinearStyle ? ITEM_TYPE_LINEAR : super.getItemViewType(position);
    }

    /**
     * Both holders receive mIsVote so they can create or look up the ranking and vote-count views
     * once, up front.
     */
    @Override
    public DataBindingRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LINEAR) {
            return new LinearViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_userwork_linear, parent, false),
                    mIsVote);
        } else {
            return new StaggeredGridViewHolder(
                    DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getItemLayoutId(), parent, false),
                    mIsVote);
        }
    }

    /**
     * The layout-specific bind runs first, then the click listener is attached to the holder's
     * click target: the cover image for linear rows, the whole recommend card for the grid.
     */
    @Override
    public void onBindViewHolder(DataBindingRecyclerHolder holder, int position, VoteItemBean data) {
        if (holder instanceof LinearViewHolder) {
            onBindLinearViewHolder((LinearViewHolder) holder, position, data);
        } else if (holder instanceof StaggeredGridViewHolder) {
            onBindStaggeredGridViewHolder((StaggeredGridViewHolder) holder, position, data);
        }
        if (holder instanceof ViewHolderSupport) {
            ((ViewHolderSupport) holder).getItemClickView().setOnClickListener(v -> {
                // User works open the card video screen by source id; cards open the plain video
                // player with the attachment's URL, size and cover, and a card without an
                // attachment does nothing on tap.
                if (data.isUserWork()) {
                    int id = data.getSourceId();
                    CardVideoActivity.toActivity(v.getContext(), CardVideoActivity.getBundle(id));
                } else if (data.isCard()) {
                    CardVoteBean.AttachBean attach = data.getCard().getAttach();
                    if (attach != null) {
                        String url = attach.getFile_url();
                        VideoPlayActivity.toActivity(v.getContext(), VideoPlayActivity.toBundle(
                                url, attach.getWidth(), attach.getHeight(), data.getCoverUrl()));
                    }
                }
            });
        }
    }

    /**
     * Sizes and loads the card image, hides the name when there is no creator, then fills the
     * button slots; when voting is off, the placeholder is shown first and
     * bindActionButtonContainer may hide it again.
     */
    private void onBindStaggeredGridViewHolder(StaggeredGridViewHolder holder, int position, VoteItemBean data) {
        holder.onBindViewHolder(data.getWidth(), data.getHeight(), data.getCreatedBy(), data.getCoverUrl(), data.getAccountId(), holder.binding.itemRecommend.cvImage, holder.binding.itemRecommend.ivImage, holder.binding.itemRecommend.tvName);
        if (TextUtils.isEmpty(data.getCreatedBy())) {
            holder.binding.itemRecommend.tvName.setVisibility(View.GONE);
        } else {
            holder.binding.itemRecommend.tvName.setVisibility(View.VISIBLE);
            holder.binding.itemRecommend.tvName.setText(SpannableHelper.getUserWorkSpanName(data.getCreatedBy()));
        }

        // Index 0 records whether the left vote button was bound and index 1 whether the right
        // slot was; both start false when voting is off.
        boolean[] bound = new boolean[2];
        if (mIsVote) {
            bound = bindVoteActionButton(position, data, holder);
            bindRankingVote(position, data.getVoteNum(), holder);
        } else {
            holder.setItemUserworkPlaceholderVisibility(View.VISIBLE);
        }
        // The "same" button only claims the right slot if the vote binder left it empty, so a
        // canvass button is never replaced.
        bound[1] = bindSameActionButton(bound[1], data, holder) || bound[1];
        bindActionButtonContainer(bound[0], bound[1], holder);
    }

    /**
     * Linear rows have a second button row for user works; it holds the "same" button there, and
     * for other items the "same" button goes into the right vote slot instead.
     */
    private void onBindLinearViewHolder(LinearViewHolder holder, int position, VoteItemBean data) {
        holder.onBindViewHolder(position, data);
        boolean[] bound = new boolean[2];
        if (mIsVote) {
            bound = bindVoteActionButton(position, data, holder);
            bindRankingVote(position, data.getVoteNum(), holder);
        }
        // For user works the "same" action is wired to the card row, so bindSameActionButton is
        // skipped and the right vote slot can stay empty.
        if (data.isUserWork()) {
            holder.binding.layoutCardButtonContainer.setVisibility(View.VISIBLE);
            holder.tvCardSameButton.setOnClickListener(getSameClickListener(data));
        } else {
            holder.binding.layoutCardButtonContainer.setVisibility(View.GONE);
            bound[1] = bindSameActionButton(bound[1], data, holder) || bound[1];
        }
        bindActionButtonContainer(bound[0], bound[1], holder);

        // When the vote button row ends up visible it takes priority, so the card button row is
        // hidden to avoid showing both rows.
        if (holder.getLayoutVoteButtonBinding().layoutVoteButton.getVisibility() == View.VISIBLE) {
            holder.binding.layoutCardButtonContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Returns {left bound, right bound}. The left slot shows the template's vote image; the right
     * slot shows a canvass image only when the redirect is a share subtype with a share URL and an
     * image fits the item.
     */
    private boolean[] bindVoteActionButton(int position, VoteItemBean data, ViewHolderSupport holder) {
        boolean[] bound = new boolean[2];
        View leftVoteButton = holder.getLayoutVoteButtonBinding().layoutVoteButtonLeft;
        View rightVoteButton = holder.getLayoutVoteButtonBinding().layoutVoteButtonRight;

        ImageView leftVoteButtonImage = holder.getLayoutVoteButtonBinding().ivVoteButtonLeft;
        ImageView rightVoteButtonImage = holder.getLayoutVoteButtonBinding().ivVoteButtonRight;

        Context context = holder.getItemView().getContext();
        boolean isUserWork = data.isUserWork();
        final UserManager user = UserManager.getInstance(context);
        // Login is checked at tap time rather than bind time, so a user who logs in later can vote
        // without a rebind; logged-out taps open the login screen.
        View.OnClickListener voteListener = v -> {
            if (user.isLogin()) {
                requestSourceVote(context, user.getToken(), user.getUid(), mActivityId, position);
            } else {
                LoginActivity.toActivity(context);
            }
        };
        // With no vote image configured the left slot is hidden and reported unbound.
        if (!TextUtils.isEmpty(mUserworkBean.getBtn_vote())) {//bind vote按钮
            leftVoteButton.setVisibility(View.VISIBLE);
            G.loadDear(mUserworkBean.getBtn_vote(), leftVoteButtonImage);
            leftVoteButton.setOnClickListener(voteListener);
            bound[0] = true;
        } else {
            leftVoteButton.setVisibility(View.GONE);
            bound[0] = false;
        }

        PageTemplate.CanvassBean btnCanvass = mUserworkBean.getBtn_canvass();
        // A canvass entry without a redirect counts as absent, since both the share action and the
        // subtype check need it.
        boolean isBtnCanvassEmpty = (btnCanvass == null || btnCanvass.getRedirect() == null);
        if (!isBtnCanvassEmpty) {
            // Works on the Redirect.clone result and appends article_id and item_id to its share
            // URL; if appending throws, the trace is printed and the jump still goes ahead with
            // the clone's unmodified URL.
            View.OnClickListener shareListener = v -> {
                Redirect share = Redirect.clone(btnCanvass.getRedirect());
                try {
                    Map<String, String> param = new LinkedHashMap<>();
                    param.put("article_id", String.valueOf(mArticleId));
                    param.put("item_id", String.valueOf(data.getSourceId()));
                    String url = UrlUtil.appendParams(share.getShareUrl(), param);
                    share.setShare_url(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                JumpTypeManager.getInstance(v.getContext()).goWhere(share);
            };
            // Both conditions must hold: for example, a share-subtype redirect with an empty share
            // URL leaves the right slot hidden.
            boolean isShareSubType = AdType.ShareType.typeName.equalsIgnoreCase(btnCanvass.getRedirect().getSubtype());
            boolean hasShareUrl = !TextUtils.isEmpty(btnCanvass.getRedirect().getShareUrl());
            boolean hasShareButton = isShareSubType && hasShareUrl;

            // A user work needs both images, because which one is shown depends on who is viewing;
            // other items need only the vote_other image.
            boolean hasVoteMeButton = isUserWork && !TextUtils.isEmpty(btnCanvass.getVote_me()) && !TextUtils.isEmpty(btnCanvass.getVote_other());
            boolean hasVoteOtherButton = !isUserWork && !TextUtils.isEmpty(btnCanvass.getVote_other());

            if (hasShareButton && (hasVoteMeButton || hasVoteOtherButton)) {
                rightVoteButton.setVisibility(View.VISIBLE);
                // Picks vote_me only when the logged-in user's id equals the item's account id, so
                // the author sees a different image from everyone else.
                boolean isVoteMe = isUserWork && user.getUserId() == data.getAccountId();
                G.loadDear(isVoteMe ? btnCanvass.getVote_me() : btnCanvass.getVote_other(), rightVoteButtonImage);
                rightVoteButton.setOnClickListener(shareListener);
                bound[1] = true;
            } else {
                rightVoteButton.setVisibility(View.GONE);
                bound[1] = false;
            }
        } else {
            rightVoteButton.setVisibility(View.GONE);
            bound[1] = false;
        }
        return bound;
    }

    /**
     * Binds the template's "same" image into the right slot and returns true, or returns false
     * without touching the slot if it is already bound, no image is configured, or the item is a
     * sticker.
     */
    private boolean bindSameActionButton(boolean bound, VoteItemBean data, ViewHolderSupport holder) {
        View rightVoteButton = holder.getLayoutVoteButtonBinding().layoutVoteButtonRight;
        ImageView rightVoteButtonImage = holder.getLayoutVoteButtonBinding().ivVoteButtonRight;
        boolean isSticker = data.isSticker();
        //已经bind上了就不在bind了
        if (bound || TextUtils.isEmpty(mUserworkBean.getBtn_same()) || isSticker) {
            return false;
        }
        rightVoteButton.setVisibility(View.VISIBLE);
        G.loadDear(mUserworkBean.getBtn_same(), rightVoteButtonImage);
        rightVoteButton.setOnClickListener(getSameClickListener(data));
        return true;
    }

    /**
     * Shows the button row and hides the placeholder when either slot is bound, and does the
     * reverse when neither is, so exactly one of the two is visible.
     */
    private boolean bindActionButtonContainer(boolean left, boolean right, ViewHolderSupport holder) {
        View container = holder.getLayoutVoteButtonBinding().layoutVoteButton;
        if (left || right) {
            container.setVisibility(View.VISIBLE);
            holder.setItemUserworkPlaceholderVisibility(View.GONE);
            return true;
        } else {
            container.setVisibility(View.GONE);
            holder.setItemUserworkPlaceholderVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Expects the ranking and vote-count views to exist, which holds because it is only called
     * when mIsVote is true, the same flag that made the holders create them.
     */
    private void bindRankingVote(int position, int voteNum, ViewHolderSupport holder) {
        if ("top".equalsIgnoreCase(mTabType)) {

            holder.getRankingView().setVisibility(View.VISIBLE);
            int[] singleRankPadding = holder.getRankingPaddingSingle();
            int[] doubleRankPadding = holder.getRankingPaddingDouble();
            // Positions 0 to 8 show ranks 1 to 9 with single-digit padding; position 9 shows "10"
            // and switches to double-digit padding while keeping the existing right and bottom
            // padding.
            boolean single = position < 9;
            holder.getRankingView().setPadding(
                    single ? singleRankPadding[0] : doubleRankPadding[0],
                    single ? singleRankPadding[1] : doubleRankPadding[1],
                    holder.getRankingView().getPaddingRight(),
                    holder.getRankingView().getPaddingBottom());

            holder.getRankingView().setText(String.valueOf(position + 1));
            // Only the first ten ranks are checked: position 9 ("10") is checked, while position
            // 10 ("11") is not.
            holder.getRankingView().setChecked(position < 10);

            holder.getLayoutVoteNumber().setVisibility(View.VISIBLE);
            holder.getTvVoteNumber().setText(String.valueOf(voteNum));
        } else {
            holder.getLayoutVoteNumber().setVisibility(View.GONE);
            holder.getRankingView().setVisibility(View.GONE);
        }
    }

    /**
     * Flags are read once at bind time; user works edit their work's media and cards edit the card
     * itself, both with the item's color key, while any other kind of item makes the click do
     * nothing.
     */
    private View.OnClickListener getSameClickListener(VoteItemBean data) {
        boolean isUserwork = data.isUserWork();
        boolean isCard = data.isCard();
        return v -> {
            if (isUserwork || isCard) {
                CardDataBean card = isUserwork ? data.getUwork().getMedia() : data.getCard();
                String colorKey = data.getColorKey();
                JumpTypeManager.getInstance(v.getContext()).preToFaceEdit(card, colorKey);
            }
        };
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_userwork_vote;
    }

    /**
     * Re-reads the item by position when the tap happens. Token, uid, activity and item id are
     * posted, and the response is handled on the main thread behind a loading dialog with
     * vote-specific loading and failure texts.
     */
    private void requestSourceVote(Context context, String token, String uid, int activityId, int position) {
        final VoteItemBean data = getItem(position);

        PostRequest request = OkGo.post(UrlHelper.getActivityVoteUrl())
                .params("token", token)
                .params("uid", uid)
                .params("activity_id", activityId)
                .params("item_id", data.getSourceId());
        request.getCall(GsonConvert.create(UserWorkVoteResultModel.class), RxAdapter.<UserWorkVoteResultModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<UserWorkVoteResultModel>(context) {

            @Override
            public void onNextResponse(UserWorkVoteResultModel model) {
                G2UT.showToastSuccess(context, ResourcesHelper.getString(R.string.message_success_vote));
                // Uses the server's count when present; otherwise it adds one to the local count,
                // so an item at 41 votes is reported as 42.
                int voteNumber = model.getData() != null ? model.getData() : data.getVoteNum() + 1;
                EventBus.getDefault().post(new UpdateVoteResultEvent(data.getSourceId(), voteNumber));
            }

            @Override
            public CharSequence getErrorMessage() {
                return ResourcesHelper.getString(R.string.message_fail_vote);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(R.string.loading_vote);
            }
        });
    }

    /**
     * Full-width row holder; its ranking and vote-count fields stay null unless it is built with
     * isVote true.
     */
    public static class LinearViewHolder extends DataBindingRecyclerHolder<ItemUserworkLinearBinding> implements ViewHolderSupport {
        int itemWidth;

        TextView tvUserworkCreateby;
        TextView tvVoteNumber;
        CheckedTextView tvVoteRanking;
        CheckedTextView tvCardCollection;
        View tvCardSameButton;
        View layoutCardLeft;
        View layoutVoteNumber;

        public LinearViewHolder(ItemUserworkLinearBinding binding, boolean isVote) {
            super(binding);
            // Starts from the display width, with onBindViewHolder falling back to the measured
            // view width if this is not positive.
            itemWidth = binding.getRoot().getResources().getDisplayMetrics().widthPixels;
            layoutCardLeft = binding.layoutCardButtonContainer.findViewById(R.id.layout_userwork_left);
            tvUserworkCreateby = (TextView) binding.layoutCardButtonContainer.findViewById(R.id.tv_userwork_createby);
            tvCardSameButton = binding.layoutCardButtonContainer.findViewById(R.id.tv_template_card_same);
            tvCardCollection = (CheckedTextView) binding.layoutCardButtonContainer.findViewById(R.id.tv_template_card_collection);

            // The vote-number and ranking views already exist in the linear layout and are only
            // looked up here, unlike the grid holder, which inflates them.
            if (isVote) {
                layoutVoteNumber = binding.linearVoteNumber.layoutVoteNumber;
                tvVoteNumber = binding.linearVoteNumber.tvVoteNumber;
                tvVoteRanking = (CheckedTextView) binding.linearRankingNumber;
            }
            tvCardCollection.setVisibility(View.GONE);
        }

        /**
         * Sets the cover height from the item's aspect ratio at the row width, falling back to the
         * default template height when the helper returns zero or less, and binds the creator link
         * to the author's home page.
         */
        public void onBindViewHolder(int position, VoteItemBean data) {
            if (itemWidth <= 0) {
                itemWidth = ViewUtil.getViewWidth(itemView);
            }
            int coverHeight = ImageHelper.calculateAdaptiveImageViewHeight(itemWidth, data.getWidth(), data.getHeight());
            coverHeight = coverHeight <= 0 ? itemView.getResources().getDimensionPixelSize(R.dimen.height_template_default) : coverHeight;

            binding.ivTemplateCardCover.getLayoutParams().height = coverHeight;

            G.loadDear(data.getCoverUrl(), binding.ivTemplateCardCover);

            if (TextUtils.isEmpty(data.getCreatedBy())) {
                layoutCardLeft.setVisibility(View.GONE);
            } else {
                layoutCardLeft.setVisibility(View.VISIBLE);
                tvUserworkCreateby.setVisibility(View.VISIBLE);
                tvUserworkCreateby.setText(SpannableHelper.getUserWorkSpanName(data.getCreatedBy()));
                tvUserworkCreateby.setOnClickListener(v -> HomePageActivity.toActivity(v.getContext(), HomePageActivity.getBundle(data.getAccountId())));
            }
        }

        /**
         * The "big" ranking paddings used for linear rows; the grid holder returns the smaller
         * set.
         */
        @Override
        public int[] getRankingPaddingSingle() {
            int[] padding = new int[2];
            padding[0] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_left_ranking_single_big);
            padding[1] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_top_ranking_single_big);
            return padding;
        }

        @Override
        public int[] getRankingPaddingDouble() {
            int[] padding = new int[2];
            padding[0] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_left_ranking_double_big);
            padding[1] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_top_ranking_double_big);
            return padding;
        }

        @Override
        public CheckedTextView getRankingView() {
            return tvVoteRanking;
        }

        @Override
        public View getLayoutVoteNumber() {
            return layoutVoteNumber;
        }

        @Override
        public TextView getTvVoteNumber() {
            return tvVoteNumber;
        }

        @Override
        public View getItemClickView() {
            return binding.ivTemplateCardCover;
        }

        @Override
        public void setItemUserworkPlaceholderVisibility(int visibility) {

        }

        @Override
        public LayoutVoteButtonStyleBinding getLayoutVoteButtonBinding() {
            return binding.layoutVoteButton;
        }

        @Override
        public View getItemView() {
            return itemView;
        }

    }

    /**
     * Grid card holder whose card width is computed once from the screen width and margin
     * resources.
     */
    public static class StaggeredGridViewHolder extends DataBindingRecyclerHolder<ItemUserworkVoteBinding> implements ViewHolderSupport {
        TextView tvVoteNumber;
        CheckedTextView tvVoteRanking;
        View layoutVoteNumber;
        private int mItemWidth;

        public StaggeredGridViewHolder(ItemUserworkVoteBinding binding, boolean isVote) {
            super(binding);
            int screenWidth = DensityUtil.getMetricsWidth(itemView.getContext());
            Resources resources = itemView.getContext().getResources();
            int itemGap = resources.getDimensionPixelSize(R.dimen.home_recommend_margin);
            int cardMargin = resources.getDimensionPixelSize(R.dimen.home_recommend_card_margin);

            // Two columns share the screen minus three gaps and four card margins: for example,
            // 1080 px with a 10 px gap and a 4 px margin gives (1080 - 30 - 16) / 2 = 517 px.
            mItemWidth = (screenWidth - (itemGap * 3) - cardMargin * 4) / 2;
            // Vote-count and ranking views are inflated into the card image container only for
            // vote adapters, so the getters return null otherwise.
            if (isVote) {
                layoutVoteNumber = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.layout_userwork_vote_number_grid, binding.itemRecommend.cvImage, false);
                tvVoteNumber = (TextView) layoutVoteNumber.findViewById(R.id.tv_vote_number);
                binding.itemRecommend.cvImage.addView(layoutVoteNumber);

                View tvVoteRankingView = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.layout_vote_ranking_number, binding.itemRecommend.cvImage, false);
                tvVoteRanking = (CheckedTextView) tvVoteRankingView.findViewById(R.id.tv_vote_ranking);
                binding.itemRecommend.cvImage.addView(tvVoteRankingView);
            }
        }

        /**
         * Sizes the card to the grid width, sets the scale type, wires the creator name to the
         * author's home page, and loads the image with a loading-color placeholder at the card's
         * exact size.
         */
        public void onBindViewHolder(int width, int height, String createName, String url, int userid, CardView cardView, ImageView imageView, TextView tvName) {
            Context context = cardView.getContext();
            int cardHeight;
            // Keeps the source aspect ratio with integer division: 517 px wide for a 600 x 900
            // item gives 517 * 900 / 600 = 775 px; a missing size gives a square card.
            if (width > 0 && height > 0) {
                cardHeight = mItemWidth * height / width;
            } else {
                cardHeight = mItemWidth;
            }
            cardView.getLayoutParams().width = mItemWidth;
            cardView.getLayoutParams().height = cardHeight;
            // A positive height crops to fill the fixed card; otherwise the image is stretched and
            // allowed to adjust the view bounds.
            if (cardHeight > 0) {
                //centerCrop
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setAdjustViewBounds(false);
            } else {
                //fit_xy + adjust
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
            }

            tvName.setText(SpannableHelper.getUserWorkSpanName(createName));
            tvName.setOnClickListener(v -> HomePageActivity.toActivity(v.getContext(), HomePageActivity.getBundle(userid)));

            // The same color drawable serves as both placeholder and error image, and the URL is
            // passed through DomainHelper before loading.
            ColorDrawable holderDrawable = new ColorDrawable(imageView.getResources().getColor(R.color.colorLoading));
            url = DomainHelper.parse(url);
            GlidePlus.with(context)
                    .gifPlus()
                    .glide()
                    .load(url)
                    .placeholder(holderDrawable)
                    .error(holderDrawable)
                    .override(mItemWidth, cardHeight)
                    .into(imageView);
        }

        /**
         * Smaller ranking paddings for grid cards, chosen by bindRankingVote for single- or
         * double-digit ranks.
         */
        @Override
        public int[] getRankingPaddingSingle() {
            int[] padding = new int[2];
            padding[0] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_left_ranking_single);
            padding[1] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_top_ranking_single);
            return padding;
        }

        @Override
        public int[] getRankingPaddingDouble() {
            int[] padding = new int[2];
            padding[0] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_left_ranking_double);
            padding[1] = itemView.getResources().getDimensionPixelSize(R.dimen.padding_top_ranking_double);
            return padding;
        }

        @Override
        public CheckedTextView getRankingView() {
            return tvVoteRanking;
        }

        @Override
        public View getLayoutVoteNumber() {
            return layoutVoteNumber;
        }

        @Override
        public TextView getTvVoteNumber() {
            return tvVoteNumber;
        }

        @Override
        public View getItemClickView() {
            return binding.itemRecommend.getRoot();
        }

        @Override
        public void setItemUserworkPlaceholderVisibility(int visibility) {
            binding.itemUserworkPlaceholder.setVisibility(visibility);
        }

        @Override
        public LayoutVoteButtonStyleBinding getLayoutVoteButtonBinding() {
            return binding.layoutVoteButton;
        }

        @Override
        public View getItemView() {
            return itemView;
        }

    }

    /**
     * Common view access for both holders so the adapter's bind helpers need no layout-specific
     * casts; the ranking and vote-number getters may return null when the holder was built without
     * vote views.
     */
    public interface ViewHolderSupport {
        int[] getRankingPaddingSingle();

        int[] getRankingPaddingDouble();

        CheckedTextView getRankingView();

        View getLayoutVoteNumber();

        TextView getTvVoteNumber();

        View getItemClickView();

        void setItemUserworkPlaceholderVisibility(int visibility);

        LayoutVoteButtonStyleBinding getLayoutVoteButtonBinding();

        View getItemView();
    }
}
