/*
 * Shows the works of followed users as video cards, each with an author panel, a player sized from
 * the card width and a comment panel. A full bind sets up the whole card. A bind carrying the
 * PARTIAL_UPDATE_COMMENT payload redraws only the comment panel, so a local like is shown without
 * rebinding the player. Of the two video callbacks, the first opens the work's detail screen and
 * the second handles a like. When the user is logged in and has not yet liked the work, that
 * callback sends a like request, updates the bean at once and plays the like animation. When the
 * user is not logged in, it opens the login screen.
 */
package com.welraria.g2u.ui.adapter;

import android.app.Activity;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemAttentionUworkBinding;
import com.welraria.g2u.helper.ImageHelper;
import com.welraria.g2u.helper.SpringAnimationHelper;
import com.welraria.g2u.helper.UserWorkHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CommentBean;
import com.welraria.g2u.model.FollowerModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.social.HomeAttentionUworkBean;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.RxViewUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;

import java.util.ArrayList;
import java.util.List;

public class AttentionUserWorkAdapter
          extends DataBindingRecyclerAdapter<HomeAttentionUworkBean, ItemAttentionUworkBinding> {
  /**
   * 更新评论
   */
  public final static int PARTIAL_UPDATE_COMMENT = 1;

  private Activity mActivity;
  /**
   * Read once from DensityUtil.getMetricsWidth at construction and used as every card's width when
   * the video height is sized.
   */
  private int mItemWidth;

  private OnUworkOptionClickListener mOnOptionClickListener;

  public AttentionUserWorkAdapter(Activity activity, List<HomeAttentionUworkBean> data) {
    super(data);
    mActivity = activity;
    mItemWidth = DensityUtil.getMetricsWidth(mActivity);
  }

  @Override
  public void onBindViewHolder(DataBindingRecyclerHolder<ItemAttentionUworkBinding> holder,
                               int position, List<Object> payloads) {
    // With no payload the full bind runs. Only the first payload is read, and only the Integer
    // PARTIAL_UPDATE_COMMENT triggers any work, so any other payload leaves the row unchanged.
    if (payloads == null
              || payloads.isEmpty()) {
      onBindViewHolder(holder, position);
    } else {
      Object payload = payloads.get(0);
      if (payload instanceof Integer) {
        switch ((int) payload) {
          case PARTIAL_UPDATE_COMMENT:
            bindCommentView(
                      holder,
                      getData().get(position)
            );
            break;
          default:
            break;
        }
      }
    }
  }

  @Override
  public void onBindViewHolder(DataBindingRecyclerHolder<ItemAttentionUworkBinding> holder,
                               int position, HomeAttentionUworkBean bean) {
    FollowerModel followerModel = FollowerModel.convert(bean);
    holder.binding.uavItemInfoPanel.initUserAttention(followerModel, 0);
    holder.binding.uavItemInfoPanel.setCreateDate(bean.getCreated_time());
    // 加载信息隐藏信息面板
    holder.binding.uavItemInfoPanel.setLayoutInfoNumPanel(View.GONE);
    // 计算item的高度
    int height = ImageHelper.calculateAdaptiveImageViewHeight(mItemWidth, bean.getWidth(),
                                                              bean.getHeight());
    if (height > 0) {
      holder.binding.videoItemAttention.setContentHeight(height);
    }
    // 设置视频资源地址
    String fileUrl = bean.getFile_url();
    holder.binding.videoItemAttention.setSourceUrl(fileUrl);
    holder.binding.videoItemAttention.setPlayPosition(position);
    // Play position and tag both follow the adapter position, so position 3 gets the tag
    // home_item_3.
    holder.binding.videoItemAttention.setPlayTag(
              "home_item_" + position);
    holder.binding.videoItemAttention.setMuteToggleVisibility(View.VISIBLE);
    holder.binding.videoItemAttention.setEnableVolume(bean.isEnableVolume());
    if (bean.isPlayerSetUp()) {
      holder.binding.videoItemAttention.setUp();
      bean.setPlayerSetUp(true);
    }
    holder.binding.videoItemAttention.getCoverLayout().setVisibility(View.VISIBLE);
    holder.binding.videoItemAttention.setCoverUrl(bean.getCover_url());

    bindCommentView(holder, bean);

    /* 设置更多点击 */
    holder.binding.ivItemAttentionOption.setOnClickListener(v -> {
      if (mOnOptionClickListener != null) {
        mOnOptionClickListener.onUworkOptionClick(position, bean);
      }
    });

    RxViewUtil.setDoubleClickListener(
              holder.binding.videoItemAttention,
              v -> {
                CardVideoActivity.toActivity(v.getContext(), CardVideoActivity.getBundle(bean.getShare_id()));
              }, v -> {
                if (UserManager.getInstance(holder.itemView.getContext()).isLogin()) {
                  // Only an unliked work (is_favorite 0) sends a request and updates the bean. The
                  // animation plays on every double tap by a logged-in user, even on a work that
                  // is already liked.
                  if (bean.getIs_favorite() == 0) {
                    requestUserWorkSupport(holder, bean.getShare_id(), position);
                    // The local update does not wait for the request, and the request's response
                    // is only logged.
                    notifyFavoriteChanged(position, holder);
                  }
                  // 执行点赞动画
                  SpringAnimationHelper.loadLikeAnimation(holder.binding.layoutVideoPlay);
                } else {
                  LoginActivityV3.toActivity(holder.itemView.getContext());
                }
              }
    );
  }

  /**
   * Shared by the full bind and the partial bind. Each panel's visibility is set in both branches
   * because rows are recycled. The avatar panel shows only when the favorite user list is
   * non-empty, and the comment list and its link show only when there are comments.
   */
  protected void bindCommentView(DataBindingRecyclerHolder<ItemAttentionUworkBinding> holder,
                                 HomeAttentionUworkBean bean) {
    // 隐藏评论子评论数量面板
    holder.binding.cpvItemCommentPanel.setDataNumPanelVisible(View.GONE);
    holder.binding.cpvItemCommentPanel.setViewCommentDivider(View.GONE);
    holder.binding.cpvItemCommentPanel.setSocialData(bean);
    holder.binding.cpvItemCommentPanel.initCardOperation();
    List<UserInfoModel.UserBean> favoriteUser = bean.getFavorite_user();
    if (favoriteUser != null && !favoriteUser.isEmpty()) {
      holder.binding.cpvItemCommentPanel.setAvatarPanelVisible(View.VISIBLE);
      holder.binding.cpvItemCommentPanel.initFavoriteUserAvatars();
    } else {
      holder.binding.cpvItemCommentPanel.setAvatarPanelVisible(View.GONE);
    }
    List<CommentBean> comments = bean.getComments();
    if (comments != null && !comments.isEmpty()) {
      holder.binding.tvItemCommentAll.setVisibility(View.VISIBLE);
      holder.binding.cpvItemCommentPanel.setCommentListPanelVisible(View.VISIBLE);
      holder.binding.cpvItemCommentPanel.initCommentListPanel(UserWorkCommentAdapter.TYPE_FROM_HOME_PAGE);
      holder.binding.tvItemCommentAll.setOnClickListener(v -> {
        int shareId = bean.getShare_id();
        // Unlike a tap on the video, this passes true as the extra bundle argument.
        CardVideoActivity.toActivity(v.getContext(), CardVideoActivity.getBundle(shareId, true));
      });
    } else {
      holder.binding.tvItemCommentAll.setVisibility(View.GONE);
      holder.binding.cpvItemCommentPanel.setCommentListPanelVisible(View.GONE);
    }
  }

  private void requestUserWorkSupport(DataBindingRecyclerHolder holder, int shareId, int position) {
    UserWorkHelper.requestUserWorkLike(holder.itemView.getContext(), shareId, true,
                                       new SilentSubscriber<BaseModel>() {
                                         @Override public void onNextResponse(BaseModel baseModel) {
                                           LogUtil.d("点赞成功-------->" + baseModel);
                                         }
                                       });
  }

  /**
   * Reads the bean from the list at that position. It adds one to its favorite count, so 4 becomes
   * 5, marks it liked and appends the logged-in user to its favorite users, creating that list if
   * it is null.
   */
  private void notifyFavoriteChanged(int position,
                                     DataBindingRecyclerHolder<ItemAttentionUworkBinding> holder) {
    HomeAttentionUworkBean bean = getData().get(position);
    //手动添加点赞数量
    bean.setFavorite_num(bean.getFavorite_num() + 1);
    bean.setIs_favorite(1);
    UserInfoModel.UserBean loginInfo = UserManager.getInstance(mActivity).getLoginInfo();
    List<UserInfoModel.UserBean> favoriteUser = bean.getFavorite_user();
    if (null == favoriteUser) {
      favoriteUser = new ArrayList<>();
    }
    favoriteUser.add(loginInfo);
    bean.setFavorite_user(favoriteUser);
    // The payload sends the change back through the partial bind, so only the comment panel shows
    // the new count and avatars.
    notifyItemChanged(position, PARTIAL_UPDATE_COMMENT);
  }

  public interface OnUworkOptionClickListener {
    void onUworkOptionClick(int position, HomeAttentionUworkBean bean);
  }

  public void setOnOptionClickListener(
            OnUworkOptionClickListener onOptionClickListener) {
    mOnOptionClickListener = onOptionClickListener;
  }

  /**
   * Both bind paths fill this layout's binding.
   */
  @Override protected int getItemLayoutId() {
    return R.layout.item_attention_uwork;
  }

}
