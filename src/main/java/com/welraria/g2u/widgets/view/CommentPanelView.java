/*
 * Builds the social panel under a shared work. It holds a like button with a row of liker avatars,
 * a collect toggle, a make-or-buy card button, view and comment counts, and a paged comment list
 * with reply and delete. init, or initSocialData followed by the other init calls, has to run
 * first, since the click handlers and most queries read the SocialData in mSocialData. The panel
 * changes that object in place as likes, collects, comments and purchases succeed. Each user
 * action passes checkLogin, then a CommentPanelRequest call whose subscriber updates the views,
 * adjusts the counts and posts an EventBus event so other screens can sync.
 */
package com.welraria.g2u.widgets.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;

import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.LayoutCommentPanelBinding;
import com.welraria.g2u.enums.StatisticalType;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.StatisticalManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.CardDataModel;
import com.welraria.g2u.model.CommentBean;
import com.welraria.g2u.model.CommentListModel;
import com.welraria.g2u.model.CommentModel;
import com.welraria.g2u.model.ProductInfo;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.WorkSocialModel;
import com.welraria.g2u.request.CommentPanelRequest;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.event.CommentChangeEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.G2UFollowerListActivity;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.activity.UserWorkLikeEvent;
import com.welraria.g2u.ui.adapter.CircleImageAdapter;
import com.welraria.g2u.ui.adapter.UserWorkCommentAdapter;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.dialog.CommentBoxDialog;
import com.welraria.g2u.widgets.dialog.CommentChoiceDialog;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 用作点赞、评论区用
 */

public class CommentPanelView extends DataBindingFrameLayout<LayoutCommentPanelBinding> implements UserWorkCommentAdapter.IWorkCommentAdapterListener, AbstractRecyclerAdapter.OnItemClickListener {

    //一次显示的评论的数量
    public static final int COMMENT_ONECE_SHOW_NUM = 5;

    /**
     * Rebuilt by every setLikeAdapter call inside a posted runnable, so it stays null until the
     * first layout pass after initFavoriteUserAvatars; checkRepetition and resetUserLikesNum test
     * for that null.
     */
    private CircleImageAdapter avatarLikeAdapter;
    private UserWorkCommentAdapter userWorkCommentAdapter;
    /**
     * How many avatars fit on one row. It is computed only while still 0, from the first measured
     * layout, and then kept for later rebuilds and for the cap in addLikeAvatar.
     */
    private int avatarCount;
    /**
     * Shared state for the whole panel. The request callbacks write favorite_num, comment_num,
     * is_collected, is_purchased and card back into this same object, which is the reference
     * passed to init or setSocialData.
     */
    private WorkSocialModel.SocialData mSocialData;
    /**
     * Given a match predicate and a callback that takes an index; used to remove the avatar of a
     * user who unlikes.
     */
    private AdapterHelper<UserInfoModel.UserBean> mAdapterHelper = new AdapterHelper<>();
    /**
     * Same helper for comments, used to find and remove a deleted comment by id.
     */
    private AdapterHelper<CommentBean> mAdapterCommentHelper = new AdapterHelper<>();
    private ICommentPanelListener mPanelListener;
    private CommentBoxDialog commentBoxDialog;
    //评论框最后一次打开时回复的评论
    private CommentBean mCommentTo;
    /**
     * Only assigned in onAfterViews; every network call in this view goes through it.
     */
    private CommentPanelRequest mRequest;
    //最后一条评论id
    private int mLastId;


    public CommentPanelView(Context context) {
        super(context);
    }

    public CommentPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Shared by both adapters. The avatar adapter opens the liker's home page, and any other
     * adapter is treated as the comment adapter, whose tapped row goes through
     * checkShowCommentView.
     */
    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View itemView, int position) {
        if (adapter instanceof CircleImageAdapter) {
            //点赞列表点击事件
            UserInfoModel.UserBean data = avatarLikeAdapter.getItem(position);
            HomePageActivity.toActivity(getContext(), HomePageActivity.getBundle(data.getUserId()));
        } else {
            // The cast holds only because the comment adapter is the only other adapter given this
            // listener, in initCommentListPanel.
            List<CommentBean> list = ((UserWorkCommentAdapter) adapter).getData();
            CommentBean bean = list.get(position);
            checkShowCommentView(bean);
        }
    }

    @Override
    public void onCommentReply(CommentBean bean) {
        // A reply action from a row goes through the same own-comment check as a tap on the row.
        checkShowCommentView(bean);
    }

    @Override
    public void onCommentChoice(CommentBean bean) {
        // Opens the choice dialog directly; whether the viewer owns the work or the comment is
        // worked out inside showCommentChoiceView.
        showCommentChoiceView(bean);
    }

    @Override
    public void onClickAvatar(CommentBean bean) {
        HomePageActivity.toActivity(getContext(), HomePageActivity.getBundle(bean.getUser_id()));
    }

    @Override
    protected void onAfterViews(Context context) {
        // Must run before any click handler fires, because every request method uses mRequest
        // without a null check.
        mRequest = new CommentPanelRequest(context);
    }


    /**
     * 请求更多评论数据
     *
     * @param shardId 分享id
     */
    private void requestDataFromUrl(int shardId) {
        // Pages through comments using the id of the last loaded comment as a cursor. With an
        // empty list nothing is requested, so the first page has to come from
        // SocialData.getComments.
        List<CommentBean> commentBeen = userWorkCommentAdapter.getData();
        if (commentBeen != null && commentBeen.size() > 0) {
            CommentBean lastComment = commentBeen.get(commentBeen.size() - 1);
            this.mLastId = lastComment.getId();
            mRequest.requestWorkCommentList(mLastId, shardId, new SilentSubscriber<CommentListModel>() {

                          @Override
                          public void onNextResponse(CommentListModel commentListModel) {
                              super.onNextResponse(commentListModel);
                              // The silent subscriber shows no loading dialog; the new page is
                              // appended, and addCommentData decides whether look more stays
                              // visible.
                              addCommentData(commentListModel.getData().getList());
                          }


                      }
            );
        }

    }

    /**
     * 初始化列表
     */
    public void init(@NonNull WorkSocialModel.SocialData data, @NonNull ICommentPanelListener listener) {
        //初始化卡片数据
        initSocialData(data, listener);
        //初始化点赞用户数据
        initFavoriteUserAvatars();
        //初始化卡片相关数据
        initSocialDataPanel(data.getView_num(), data.getComment_num());
        //初始化评论列表
        initCommentListPanel();
        //设置评论分割线
        setViewCommentDivider(VISIBLE);
    }


    /**
     * 初始化操作
     */
    public void initSocialData(@NonNull WorkSocialModel.SocialData data, @NonNull ICommentPanelListener listener) {
        // Only stores the data and listener and binds the card buttons; the avatar, count and
        // comment panels still need their own init calls.
        this.mSocialData = data;
        this.mPanelListener = listener;
        initCardOperation();
    }

    public void initCardOperation() {
        // Without data nothing is set or bound, so the buttons keep no click listeners.
        if (mSocialData != null) {
            setLikeState(BooleanUtil.valueOf(mSocialData.getIsFavorite()));
            setUserBoughtState(isShouldBuy());
            // The make-card button appears only when the card is online; with no card,
            // isCardOnline is false.
            getBinding().ctvMakeCard.setVisibility(isCardOnline() ? VISIBLE : GONE);
            setCollectionState(isShowCollect());
            bindSocialDataListener();
        }
    }

    private void setUserBoughtState(boolean isBuy) {
        // Checked state and label change together: true shows the buy label, false shows the
        // same-card label.
        getBinding().ctvMakeCard.setChecked(isBuy);
        getBinding().ctvMakeCard.setText(ResourcesHelper.getString(isBuy ? R.string.label_buy_this_card : R.string.label_same_card));
    }


    public void setSocialData(WorkSocialModel.SocialData socialData) {
        this.mSocialData = socialData;
    }

    /**
     * 卡片是否上线
     */
    public boolean isCardOnline() {
        return dataNonNull() && BooleanUtil.valueOf(mSocialData.getCard().getOnline());
    }

    public boolean isShouldBuy() {
        // Buying is needed only when the card is priced in gold, is not on a limited free offer
        // and has not been bought. For example, showGold true, limitFree false and purchased false
        // give true; once purchased is set, the result is false.
        return dataNonNull() && mSocialData.getCard().isShowGold() && !mSocialData.getCard().isLimitFree() && !mSocialData.getCard().isPurchased();
    }


    //数据是否非空
    public boolean dataNonNull() {
        return mSocialData != null && mSocialData.getCard() != null;
    }


    /**
     * 是否显示收藏
     */
    public boolean isShowCollect() {
        // Collect is offered for a card not priced in gold, or for a gold card that is not limited
        // free and is already bought. A gold card on a limited free offer never shows it, so this
        // is not simply the opposite of isShouldBuy.
        return dataNonNull() &&
                (!mSocialData.getCard().isShowGold() || (!mSocialData.getCard().isLimitFree() && mSocialData.getCard().isPurchased()));
    }

    //初始化点赞用户数据
    public void initFavoriteUserAvatars() {
        // Without data the avatar row stays in its layout state and gets no click listener.
        if (this.mSocialData == null) return;
        setAvatarPanelVisible(VISIBLE);
        setCountLikes(mSocialData.getFavorite_num());
        setLikeAdapter(mSocialData.getFavorite_user());
        // The end label opens the full list of users who favorited this share id.
        getBinding().tvAvatarEnd.setOnClickListener(v -> G2UFollowerListActivity.toActivity(getContext(), G2UFollowerListActivity.getBundle(Constants.G2U_LIST_TYPE_FAVORITE, mSocialData.getShare_id())));
    }

    public void initSocialDataPanel(int viewNum, int commentNum) {
        setDataNumPanelVisible(VISIBLE);
        setSocialData(viewNum, commentNum);
    }


    /**
     * A null comment list is replaced with an empty list and stored back on mSocialData, so the
     * adapter never receives null and later adds work from the start.
     */
    public void initCommentListPanel(int layoutId) {
        if (this.mSocialData == null) return;
        setCommentListPanelVisible(VISIBLE);
        if (mSocialData.getComments() == null) {
            mSocialData.setComments(new ArrayList<>());
        }
        setCommentAdapter(layoutId, mSocialData.getComments(), this, this);
        // Each tap on look more asks for the next page after the last loaded comment.
        getBinding().tvLookMore.setOnClickListener(v -> requestDataFromUrl(mSocialData.getShare_id()));
    }


    public void initCommentListPanel() {
        // Passes layout id 0 on to UserWorkCommentAdapter.
        initCommentListPanel(0);
    }


    private void bindSocialDataListener() {
        // The like click sends the share id; resetUserLikesNum works out whether to like or unlike
        // from the button state.
        getBinding().ctvCardLike.setOnClickListener(v -> resetUserLikesNum(mSocialData.getShare_id()));
        getBinding().ctvCardCollected.setOnClickListener(v -> requestCollection());
        // The comment button and the empty text both open the box with a new empty CommentBean as
        // the target.
        getBinding().ctvCardComment.setOnClickListener(v -> showCommentBoxView(new CommentBean()));
        getBinding().tvEmpty.setOnClickListener(v -> showCommentBoxView(new CommentBean()));
        // With no card yet, the card is fetched first and requestCardData continues to
        // preToFaceEdit on success; otherwise preToFaceEdit runs at once.
        getBinding().ctvMakeCard.setOnClickListener(v -> {
            if (mSocialData.getCard() == null) {
                requestCardData(mSocialData.getMedia_id());
            } else {
                preToFaceEdit();
            }
        });
    }

    public void setLikeState(boolean like) {
        getBinding().ctvCardLike.setChecked(like);
    }

    public void setCollectionState(boolean collect) {
        CheckedTextView ctvCardCollected = getBinding().ctvCardCollected;
        if (ctvCardCollected == null) {
            return;
        }
        // The checked state comes from mSocialData.getIsCollected, not from the argument; the
        // argument only sets visibility, usually from isShowCollect.
        ctvCardCollected.setChecked(BooleanUtil.valueOf(mSocialData.getIsCollected()));
        ctvCardCollected.setVisibility(collect ? VISIBLE : GONE);
    }

    /**
     * 根据订单id是否是当前卡片调整卡片状态
     * @param productId 商品id
     */
    public void adjustCreateOrderMessage(int productId) {
        // Only an order for this card's own product counts. It marks the card purchased locally
        // and recomputes both buttons; for a gold card not on a limited free offer, the button
        // switches to the same-card label and collect appears.
        if (!dataNonNull()) return;
        ProductInfo productInfo = mSocialData.getCard().getProduct();
        if (productInfo == null) return;
        if (productId == productInfo.getId()) {
            mSocialData.getCard().setIsPurchased(1);
            setUserBoughtState(isShouldBuy());
            setCollectionState(isShowCollect());
        }
    }

    //设置点赞的数量
    public void setCountLikes(int num) {
        getBinding().tvCountLikes.setText(String.valueOf(num));
    }

    public void addOneLike() {
        addOneLike(1);
    }

    //增加num条（负数表示减少）,用作手动刷新点赞数量
    public void addOneLike(int num) {
        // Reads the count back from the label text, so it depends on the label holding a plain
        // integer as written by setCountLikes. For example, label 12 with num -1 shows 11.
        int currentLikeNum = Integer.valueOf(getBinding().tvCountLikes.getText().toString());
        setCountLikes(currentLikeNum  + num);
    }

    //查看点赞的列表
    public void setLikeAdapter(List<UserInfoModel.UserBean> list) {
        // A null list becomes a new empty list. A non-null list is trimmed in place below, so the
        // list passed in, here the favorite users of mSocialData, loses its extra entries.
        List<UserInfoModel.UserBean> userBeen = list == null ? new ArrayList<>() : list;
        // Posted so that layoutLikeInfo has been measured before its width is read.
        getBinding().layoutLikeInfo.post(() -> {
            int likeInfoWidth = ViewUtil.getViewWidth(getBinding().layoutLikeInfo);
            int paddingLeft = getResources().getDimensionPixelSize(R.dimen.padding_left_comment_panel);
            int paddingRight = getResources().getDimensionPixelSize(R.dimen.padding_right_comment_panel);
            int paddingLeftChild = getResources().getDimensionPixelSize(R.dimen.padding_left_comment_panel_child);
            int paddingEndAvatar = getResources().getDimensionPixelSize(R.dimen.offset_comment_panel);
            int paddingTotal = paddingRight + paddingLeft + paddingLeftChild + paddingEndAvatar;
            // space is the screen width left after the like-info block and the four paddings; for
            // example, a 1080 screen, 200 for the info block and 100 for the paddings leave 780.
            int space = DensityUtil.getMetricsWidth(getContext()) - likeInfoWidth - paddingTotal;
            // alone is one avatar's width plus its margin, the room each avatar takes in the row.
            int alone = getContext().getResources().getDimensionPixelSize(R.dimen.width_like_avatar)
                    + getResources().getDimensionPixelSize(R.dimen.margin_like_avatar);
            if (avatarCount == 0) {
                // For example, space 780 and alone 96 give floor(8.125) = 8 avatars; a negative
                // space is clamped to 0.
                avatarCount = Math.max(0, (int) Math.floor(space / (float) alone));
            }
            //截取数量刚好能够显示在同一行内
            if (avatarCount <= userBeen.size()) {
                // Drops entries from the end until the list is exactly avatarCount long; for
                // example, 10 likers with room for 8 lose the last two.
                while (avatarCount < userBeen.size()) {
                    int endIndex = userBeen.size() - 1;
                    if (endIndex >= 0) {
                        userBeen.remove(endIndex);
                    }
                }
            }
            // A fresh adapter is made on every call and replaces the old one in the RecyclerView.
            avatarLikeAdapter = new CircleImageAdapter(userBeen);
            avatarLikeAdapter.setOnItemClickListener(this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            getBinding().rvAvatars.setAdapter(avatarLikeAdapter);
            getBinding().rvAvatars.setLayoutManager(linearLayoutManager);
        });
    }


    public void setCommentAdapter(int layoutId, List<CommentBean> comments, UserWorkCommentAdapter.IWorkCommentAdapterListener listener, AbstractRecyclerAdapter.OnItemClickListener onItemClickListener) {
        //是否显示查看更多
        getBinding().tvLookMore.setVisibility(isShowLoadingMore(comments.size()) ? VISIBLE : GONE);

        userWorkCommentAdapter = new UserWorkCommentAdapter(layoutId, comments, listener);
        userWorkCommentAdapter.setOnItemClickListener(onItemClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = getBinding().rvComments;
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(userWorkCommentAdapter);
        // Auto-measure with nested scrolling off lets the list grow to its full height inside an
        // outer scrolling parent instead of scrolling on its own.
        recyclerView.getLayoutManager().setAutoMeasureEnabled(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Not fixed size, because rows are added and removed as comments change.
        recyclerView.setHasFixedSize(false);

        //check empty view
        checkEmptyView();
    }


    //是否显示查看更多
    public boolean isShowLoadingMore(int commentSize) {
        //评论总是大于COMMENT_ONECE_SHOW_NUM
        //且当前显示的数据也大于等于COMMENT_ONECE_SHOW_NUM
        return this.mSocialData != null && mSocialData.getComment_num() > COMMENT_ONECE_SHOW_NUM
                && commentSize >= COMMENT_ONECE_SHOW_NUM;

    }

    public void addCommentData(List<CommentBean> commentData) {
        // A page shorter than COMMENT_ONECE_SHOW_NUM is taken as the last one and hides look more;
        // for example, 3 new comments hide it and 5 keep it.
        getBinding().tvLookMore.setVisibility(commentData.size() < COMMENT_ONECE_SHOW_NUM ? GONE : VISIBLE);
        userWorkCommentAdapter.addItemAll(commentData);
    }

    public void addComment(CommentBean commentBean) {
        if (userWorkCommentAdapter != null) {
            // New comments go to the top at index 0, then the empty text is checked again.
            userWorkCommentAdapter.addItem(0, commentBean);
            userWorkCommentAdapter.notifyDataSetChanged();
            checkEmptyView();
        }
    }

    public void removeComment(CommentBean commentBean) {
        if (userWorkCommentAdapter != null) {
            // Matches by comment id; the callback removes the row it finds and checks the empty
            // text again.
            mAdapterCommentHelper.asyncUpdate(userWorkCommentAdapter, item -> commentBean.getId() == item.getId(),
                    (index) -> {
                        userWorkCommentAdapter.removeItem(index);
                        userWorkCommentAdapter.notifyDataSetChanged();
                        checkEmptyView();
                    });
        }
    }

    //检查是否显示empty view
    private void checkEmptyView() {
        // Reads userWorkCommentAdapter without a null check, so it is only reached after
        // setCommentAdapter.
        if (userWorkCommentAdapter.getItemCount() > 0) {
            getBinding().tvEmpty.setVisibility(View.GONE);
        } else {
            getBinding().tvEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 点赞
     *
     * @param shardId 分享id
     */
    public void resetUserLikesNum(int shardId) {
        // When not logged in, checkLogin has already opened the login screen and nothing is sent.
        if (checkLogin()) return;
        UserInfoModel.UserBean userBean = UserManager.getInstance(getContext()).getLoginInfo();
        if (userBean == null) {
            return;
        }
        if (mSocialData == null) return;
        // The new state is the opposite of the button's checked state; an unchecked button means a
        // like is sent.
        final boolean favorite = !getLikeState();
        mRequest.requestUserWorkLike(shardId, favorite, new SimpleLoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel data) {
                if (data.isSucceed()) {
                    // The animation plays only on a like, and only when a listener was given.
                    if (favorite && mPanelListener != null) {
                        //点亮爱心的动画显示
                        mPanelListener.showDearAnimation(shardId);
                    }
                    // addLikeAvatar updates the button, count and avatar row; the event then
                    // carries the updated favorite_num and avatar list to other screens.
                    addLikeAvatar(favorite, userBean);
                    List<UserInfoModel.UserBean> userBeen = avatarLikeAdapter == null ? new ArrayList<>() : avatarLikeAdapter.getData();
                    EventBus.getDefault().post(new UserWorkLikeEvent(shardId, favorite, mSocialData.getFavorite_num(), userBeen));

                } else {
                    // On a failed response the button goes back to its state before the tap.
                    setLikeState(!favorite);
                    G2UT.showToastError(getContext(), data.getMessage());
                }
            }

            @Override
            public CharSequence getErrorMessage() {
                return ResourcesHelper.getString(R.string.message_fail_support);
            }

            @Override
            public CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(favorite ? R.string.loading_support : R.string.loading_cancel);
            }
        });

    }

    /**
     * Liking adds one to favorite_num and puts the user first in the row, but only if they are not
     * already shown and the row has fewer than avatarCount items. Unliking subtracts one and
     * removes the avatar with a matching uid.
     */
    public void addLikeAvatar(boolean like, @NonNull UserInfoModel.UserBean userBean) {
        // The rebuild from mSocialData's favorite users runs later in the posted runnable, so the
        // adapter read below is the one that exists at this moment.
        setLikeAdapter(mSocialData.getFavorite_user());
        setLikeState(like);
        if (like) {
            mSocialData.setFavorite_num(mSocialData.getFavorite_num() + 1);
            if (!checkRepetition(userBean) && avatarLikeAdapter.getItemCount() < avatarCount) {
                avatarLikeAdapter.addItem(0, userBean);
            }
        } else {
            mSocialData.setFavorite_num(mSocialData.getFavorite_num() - 1);
            mAdapterHelper.asyncUpdate(avatarLikeAdapter, item -> Objects.equals(userBean.getUid(), item.getUid()), (index) -> avatarLikeAdapter.removeItem(index));
        }
        // The label shows the new total; for example, 7 becomes 8 after a like.
        setCountLikes(mSocialData.getFavorite_num());
    }


    //按id排序后逐项比较，只要有一项uid相同就返回true
    public boolean comparableList(List<UserInfoModel.UserBean> newData, List<UserInfoModel.UserBean> oldData) {
        // Both lists are sorted in place by id, smallest first, so callers see the new order; the
        // loop runs over the size of newData.
        Comparator<UserInfoModel.UserBean> comparatorNew = (first, second) -> first.getId() - second.getId();
        Collections.sort(newData, comparatorNew);
        Collections.sort(oldData, comparatorNew);
        final int size = newData.size();
        for (int i = 0; i < size; i++) {
            if (Objects.equals(newData.get(i).getUid(), oldData.get(i).getUid())) {
                return true;
            }
        }
        return false;
    }


    /**
     * 检查是否重复
     *
     * @param userBean 要检查的用户
     */
    public boolean checkRepetition(@NonNull UserInfoModel.UserBean userBean) {
        // A null adapter counts as no duplicate; otherwise uids are compared with
        // TextUtils.equals, which also treats two null uids as equal.
        if (avatarLikeAdapter == null) {
            return false;
        }
        for (UserInfoModel.UserBean userInfo : avatarLikeAdapter.getData()) {
            if (TextUtils.equals(userInfo.getUid(), userBean.getUid())) {
                return true;
            }
        }
        return false;
    }

    //点赞的结果
    public boolean getLikeState() {
        // A missing view reads as not liked.
        return getBinding().ctvCardLike != null && getBinding().ctvCardLike.isChecked();
    }

    //收藏的结果
    public boolean getCollectionState() {
        return getBinding().ctvCardCollected != null && getBinding().ctvCardCollected.isChecked();
    }


    //设置浏览数和评论数，-1表示不更新
    public void setSocialData(int viewNum, int commentNum) {
        // -1 is the skip marker for either count; setCommentNum uses it to leave the view count
        // unchanged. Counts are formatted by UserWorkHelper.getSupportUnitCompat before they fill
        // the string template.
        if (commentNum != -1) {
            getBinding().tvComment.setText(String.format(getContext().getString(R.string.text_s_popular_data_comment), UserWorkHelper.getSupportUnitCompat(commentNum)));
        }
        if (viewNum != -1) {
            getBinding().tvLook.setText(String.format(getContext().getString(R.string.text_s_popular_data_look), UserWorkHelper.getSupportUnitCompat(viewNum)));
        }
    }

    //设置评论数量
    public void setCommentNum(int commentNum) {
        setSocialData(-1, commentNum);
    }


    private void showCommentChoiceView(@NonNull final CommentBean commentBean) {
        // With no author on the comment or on the work, no dialog is shown.
        if (commentBean.getUser() == null
                || mSocialData == null
                || mSocialData.getUser() == null) {
            return;
        }
        final String myUid = UserManager.getInstance(getContext()).getUid();
        CommentChoiceDialog.Builder builder = new CommentChoiceDialog.Builder(getContext());
        // isSuperMan is true when the viewer owns the work, and isSelf is true when the viewer
        // wrote the comment; both are passed to the dialog builder.
        builder.isSuperMan(TextUtils.equals(myUid, mSocialData.getUser().getUid()))
                .isSelf(TextUtils.equals(myUid, commentBean.getUser().getUid()))
                .setOnItemClickListener(new CommentChoiceDialog.OnItemClickListener() {
                    @Override
                    public void onComment(Dialog dialog) {
                        dialog.dismiss();
                        // Reply from the choice dialog reuses the same comment box, aimed at this
                        // comment.
                        showCommentBoxView(commentBean);

                    }

                    @Override
                    public void onDeleteComment(Dialog dialog) {
                        dialog.dismiss();
                        requestDeleteWorkComment(commentBean);
                    }

                })
                .show();
    }


    //删除评论
    private void requestDeleteWorkComment(final CommentBean commentBean) {
        // On success the row is removed, comment_num drops by one (for example, 6 to 5) and a
        // CommentChangeEvent is posted with false; requestCommitComment posts true.
        mRequest.requestDeleteWorkComment(commentBean, new SimpleLoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel data) {
                if (data.isSucceed()) {
                    removeComment(commentBean);
                    if (mSocialData != null) {
                        mSocialData.setComment_num(mSocialData.getComment_num() - 1);
                        setCommentNum(mSocialData.getComment_num());
                    }
                    EventBus.getDefault().post(new CommentChangeEvent(false, mSocialData.getShare_id(), mSocialData.getComment_num(), commentBean));
                }
            }

            @Override
            public CharSequence getLoadingMessage() {
                return getResources().getString(R.string.loading_delete);
            }

            @Override
            public CharSequence getErrorMessage() {
                return getResources().getString(R.string.loading_delete_error);
            }
        });
    }


    /**
     * 显示评论框
     *
     * @param commentBean 回复的评论
     */
    public void showCommentBoxView(@NonNull final CommentBean commentBean) {
        // When not logged in, the login screen opens and the box stays closed.
        if (checkLogin()) return;
        // The dialog is built once and then reused. Later calls retarget the reply through
        // setCommentToWho, and the listener sends to the comment the box was last opened for.
        mCommentTo = commentBean;
        if (commentBoxDialog == null) {
            commentBoxDialog = new CommentBoxDialog.Builder(getContext())
                    .setCommentWho(commentBean.getNickname())
                    .setCommentID(commentBean.getId())
                    .setCommentBoxListener((isReplyWho, commentText) -> {
                        // Text containing the %nick_name% marker is refused, because the same
                        // marker separates the reply target's nickname from the text in the
                        // content sent.
                        if (commentText.contains("%nick_name%")) {
                            G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_fail_comment_content_error));
                            return;
                        }
                        // When isReplyWho is false the content becomes nickname, marker, then
                        // text; for example, nickname Sam and text hi give Sam%nick_name%hi.
                        // Otherwise the text is sent as typed.
                        String content = !isReplyWho ? mCommentTo.getNickname() + "%nick_name%" + commentText
                                : commentText;
                        requestCommitComment(mCommentTo, content);
                        // The box is cleared as soon as the request is sent, before any response
                        // arrives.
                        commentBoxDialog.clearComment();
                    }).create();
            // The keyboard is toggled in a post on the box view, after the dialog is shown; the
            // dismiss listener hides it again when the context is an Activity.
            commentBoxDialog.setOnShowListener(dialog -> commentBoxDialog.getBinding().cbvCommentBox.post(() -> {
                InputMethodManagerUtil.toggleSoftInput(getContext());
            }));
            commentBoxDialog.setOnDismissListener(dialog -> {
                if (getContext() instanceof Activity) {
                    InputMethodManagerUtil.hideSoftInput((Activity) getContext());
                }
            });
        } else {
            commentBoxDialog.setCommentToWho(commentBean.getId(), commentBean.getNickname());
        }
        if (!(commentBoxDialog instanceof Dialog)) {
            commentBoxDialog.show();
        } else {
            VdsAgent.showDialog(commentBoxDialog);
        }

    }


    /**
     * 请求提交评论数据
     *
     * @param commentBean 评论对象
     * @param content     评论内容
     */
    private void requestCommitComment(@NonNull final CommentBean commentBean, String content) {
        // On success the toast shows, the dialog closes, the returned comment goes to the top,
        // comment_num rises by one and a CommentChangeEvent with true is posted.
        mRequest.requestCommitComment(commentBean, mSocialData.getShare_id(), content, new SimpleLoadingDialogSubscriber<CommentModel>(getContext()) {

            @Override
            public void onNextResponse(CommentModel data) {
                if (data.isSucceed()) {
                    G2UT.showToastSuccess(getContext(), getContext().getResources().getString(R.string.text_comment_success));
                    commentBoxDialog.dismiss();
                    addComment(data.getData());
                    if (mSocialData != null) {
                        mSocialData.setComment_num(mSocialData.getComment_num() + 1);
                        setCommentNum(mSocialData.getComment_num());
                    }
                    EventBus.getDefault().post(new CommentChangeEvent(true, mSocialData.getShare_id(), mSocialData.getComment_num(), data.getData()));
                }
            }

            @Override
            public CharSequence getErrorMessage() {
                return getContext().getResources().getString(R.string.text_comment_failure);
            }


        });
    }

    private void requestCollection() {
        // The target state is the opposite of the button's checked state, worked out before the
        // login check.
        final boolean isCollect = !getCollectionState();
        if (checkLogin()) return;
        final int mediaId = mSocialData.getMedia_id();
        mRequest.requestCollection(mediaId, isCollect, new G2ULoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel data) {
                if (data.isSucceed()) {
                    // The event carries the new state, the media id and the share id, so other
                    // screens can update the same work.
                    EventBus.getDefault().post(new CollectionMessageEvent(isCollect, mediaId, mSocialData.getShare_id()));
                    setCollectState(isCollect);
                    G2UT.showToastSuccess(getContext(), ResourcesHelper.getString(isCollect ? R.string.message_success_collection : R.string.message_success_cancel));
                }
            }

            @Override
            protected boolean isLoading() {
                return false;
            }

        });
    }


    /**
     * Keeps the button and is_collected in step, so a later setCollectionState reads the new
     * value.
     */
    private void setCollectState(boolean isCollect) {
        getBinding().ctvCardCollected.setChecked(isCollect);
        mSocialData.setIs_collected(BooleanUtil.getIntValue(isCollect));
    }

    //检查显示评论的小窗口
    private void checkShowCommentView(CommentBean bean) {
        // Tapping your own comment opens the choice dialog for reply or delete. Anyone else's
        // comment opens the reply box directly, as does a comment without an author.
        if (bean.getUser() != null && TextUtils.equals(UserManager.getInstance(getContext()).getUid(), bean.getUser().getUid())) {
            showCommentChoiceView(bean);
        } else {
            showCommentBoxView(bean);
        }
    }

    //登录判断，未登录时跳转登录页
    private boolean checkLogin() {
        // Returns true when the caller must stop: the user is not logged in and the login screen
        // has already been opened.
        boolean isLogin = UserManager.getInstance(getContext()).isLogin();
        if (!isLogin) {
            LoginActivityV3.toActivity(getContext());
            return true;
        }
        return false;
    }


    //需要购买时跳转商品详情，否则跳转到换脸页面
    private void preToFaceEdit() {
        // A card that needs buying leads to its product page in the store web view; otherwise the
        // use is counted with the media id and color key, and the face edit flow opens.
        if (mSocialData == null) {
            return;
        }
        if (mSocialData.getCard() == null) {
            // Reached when no card is on the data, for example when the ctvMakeCard fetch returned
            // no card.
            G2UT.showToastError(getContext(), R.string.text_card_no_data);
        } else {
            if (isShouldBuy()) {
                ProductInfo productInfo = mSocialData.getCard().getProduct();
                if (productInfo == null) {
                    // A card that needs buying but has no product has no page to open, so only the
                    // no-data toast shows.
                    G2UT.showToastError(getContext(), R.string.text_card_no_data);
                    return;
                }
                StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getStoreProductDetailUrl(productInfo.getId()));
            } else {
                //点击统计
                StatisticalManager.getInstance(getContext()).countCard(StatisticalType.card_color_usage, "" + mSocialData.getMedia_id(), mSocialData.getColor_key());
                // Passes the card and the color key of this work, so the editor opens with the
                // same card and color.
                JumpTypeManager.getInstance(getContext()).preToFaceEdit(mSocialData.getCard(), mSocialData.getColor_key());
            }
        }
    }

    /**
     * 是否显示点赞数、评论数、观看数
     *
     * @param visibility 可见性
     */
    public void setWorkPanelVisible(int visibility) {
        // Shows or hides the whole panel layout, including the counts.
        getBinding().clLayoutPanel.setVisibility(visibility);
    }

    /**
     * 是否显示点赞用户头像
     *
     * @param visibility 可见性
     */
    public void setAvatarPanelVisible(int visibility) {
        getBinding().llAvatars.setVisibility(visibility);
    }


    /**
     * 是否显示评论分割线
     *
     * @param visibility 可见性
     */
    public void setViewCommentDivider(int visibility) {
        getBinding().viewCommentDivider.setVisibility(visibility);
    }

    /**
     * 是否显示卡片数据栏目
     *
     * @param visibility 可见性
     */
    public void setDataNumPanelVisible(int visibility) {
        getBinding().llSocialData.setVisibility(visibility);
    }


    /**
     * 是否显示评论列表
     *
     * @param visibility 可见性
     */
    public void setCommentListPanelVisible(int visibility) {
        getBinding().rlCommentPanel.setVisibility(visibility);
    }


    //请求卡片数据
    private void requestCardData(int mediaId) {
        // Only the first card of the response is used. It is stored on mSocialData, and
        // preToFaceEdit runs again, this time taking the branch with a card; an empty or failed
        // reply does nothing.
        mRequest.requestCardData(mediaId, new G2ULoadingDialogSubscriber<CardDataModel>(getContext()) {
            @Override
            public void onNextResponse(CardDataModel data) {
                if (data.isSucceed()) {
                    List<CardDataBean> card = data.getData();
                    if (card != null && !card.isEmpty()) {
                        mSocialData.setCard(card.get(0));
                        preToFaceEdit();
                    }
                }
            }

            @Override
            protected boolean isLoading() {
                return false;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_comment_panel;
    }


    /**
     * Lets the host play the heart animation after a like succeeds; it is called with the share id
     * only on a like, never on an unlike.
     */
    public interface ICommentPanelListener {

        void showDearAnimation(int shardId);
    }
}
