/*
 * Shows the message center list and picks one row layout for the whole adapter from the message
 * type given at construction: "system" uses the notification row and any other type uses the
 * message row. Both row holders hand the shared parts (title, date, content and avatar) to a
 * GeneralViewHolder built over their own views, then set up their type-specific extras. Before
 * each bind the adapter stamps the item with its own type, which the shared holder reads to choose
 * the title template. Rows whose position is below the unread count given at construction are
 * drawn as checked.
 */
package com.welraria.g2u.ui.adapter;

import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemMessageListBinding;
import com.welraria.g2u.databinding.ItemNotificationListBinding;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.enums.AttentionState;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.message.MessageItemModel;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.StringUtils;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.util.List;

public class MessageCenterAdapter extends AbstractRecyclerAdapter<MessageItemModel, AbstractRecyclerAdapter.RecyclerHolder> {

    private String mMessageType;
    /**
     * Number of unread messages at the top of the list, so positions 0 up to this count minus one
     * are marked unread; zero marks none.
     */
    private int mUnreadNumber;

    public MessageCenterAdapter(List<MessageItemModel> dataList, String type, int unreadNumber) {
        super(dataList);
        mMessageType = type;
        mUnreadNumber = unreadNumber;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The type is fixed per adapter, so viewType is ignored and every row gets the same
        // layout.
        if ("system".equals(mMessageType)) {
            ItemNotificationListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_notification_list, parent, false);
            return new NotificationViewHolder(binding, mUnreadNumber);
        } else {
            ItemMessageListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message_list, parent, false);
            return new MessageViewHolder(binding, mUnreadNumber);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, int position, MessageItemModel messageItemModel) {
        // Writes the adapter's type into the model itself, because GeneralViewHolder and
        // MessageViewHolder both branch on getItemType rather than on the adapter's field.
        messageItemModel.setItemType(mMessageType);
        holder.onBindViewHolder(position, messageItemModel);
    }

    /**
     * Row for non-system messages: the shared fields plus either a work cover thumbnail or, for
     * "follow" items, a follow button aimed at the sender.
     */
    public static class MessageViewHolder extends RecyclerHolder<MessageItemModel> {
        int imageSize;
        ItemMessageListBinding binding;
        GeneralViewHolder general;

        public MessageViewHolder(ItemMessageListBinding binding, int unreadNumber) {
            super(binding.getRoot());
            this.binding = binding;
            this.general = new GeneralViewHolder(
                    this.binding.getRoot(),
                    this.binding.tvItemMessageTitle,
                    this.binding.tvItemMessageDate,
                    this.binding.tvItemMessageContent,
                    binding.ivItemMessageAvatar, unreadNumber);
            imageSize = itemView.getResources().getDimensionPixelSize(R.dimen.size_message_center_image);
        }

        @Override
        public void onBindViewHolder(int position, MessageItemModel messageItemModel) {
            general.onBindViewHolder(position, messageItemModel);
            // With no work attached, an empty URL is passed to loadDear.
            String coverUrl = messageItemModel.getUwork() == null ? "" : messageItemModel.getUwork().getCoverUrl();
            G.loadDear(coverUrl, binding.ivItemMessageImage, imageSize, imageSize);

            // Each branch sets visibility and right padding explicitly, because a recycled holder
            // keeps whatever the previous bind left. Follow rows hide the thumbnail with INVISIBLE
            // and reserve right padding for the follow button. Other rows show the thumbnail and
            // reset the right padding to zero.
            if ("follow".equals(messageItemModel.getItemType())) {
                binding.layoutItemContentImage.setVisibility(View.INVISIBLE);
                int paddingSize = itemView.getResources().getDimensionPixelSize(R.dimen.padding_right_message_item);
                binding.layoutMessageItem.setPadding(
                        binding.layoutMessageItem.getPaddingLeft(),
                        binding.layoutMessageItem.getPaddingTop(),
                        paddingSize,
                        binding.layoutMessageItem.getPaddingBottom());

                binding.ctvMessageFollowAtcion.setVisibility(View.VISIBLE);
                binding.ctvMessageFollowAtcion.setToUserId(messageItemModel.getUser_id());
                // With no user attached, the follow button gets NotConcern.
                int status = messageItemModel.getUser() == null ? AttentionState.NotConcern.state : messageItemModel.getUser().getStatus();
                binding.ctvMessageFollowAtcion.setFollowState(status);
            } else {
                binding.layoutItemContentImage.setVisibility(View.VISIBLE);
                binding.ctvMessageFollowAtcion.setVisibility(View.GONE);
                binding.layoutMessageItem.setPadding(
                        binding.layoutMessageItem.getPaddingLeft(),
                        binding.layoutMessageItem.getPaddingTop(),
                        0,
                        binding.layoutMessageItem.getPaddingBottom());
            }
        }
    }

    /**
     * Row for system notifications. Its ivItemMessageImage serves as the avatar slot for the
     * shared holder, and the item's redirect decides what extra content appears.
     */
    public static class NotificationViewHolder extends RecyclerHolder<MessageItemModel> {
        int imageSize;
        ItemNotificationListBinding binding;
        GeneralViewHolder general;

        public NotificationViewHolder(ItemNotificationListBinding binding, int unreadNumber) {
            super(binding.getRoot());
            this.binding = binding;
            general = new GeneralViewHolder(
                    binding.getRoot(),
                    this.binding.tvItemMessageTitle,
                    this.binding.tvItemMessageDate,
                    this.binding.tvItemMessageContent,
                    binding.ivItemMessageImage, unreadNumber);

            imageSize = itemView.getResources().getDimensionPixelSize(R.dimen.size_message_center_image);
        }

        @Override
        public void onBindViewHolder(int position, MessageItemModel messageItemModel) {
            general.onBindViewHolder(position, messageItemModel);
            Redirect redirect = messageItemModel.getRedirect();
            // There are three cases. With no redirect or a NoAction subtype, both extras are
            // hidden. A redirect carrying a work shows that work's cover thumbnail. Any other
            // redirect shows the detail label instead.
            if (redirect == null || AdType.NoAction.typeName.equalsIgnoreCase(redirect.getSubtype())) {
                binding.layoutItemUworkImage.setVisibility(View.GONE);
                binding.tvItemMessageDetail.setVisibility(View.GONE);
            } else if (redirect.getUwork() != null) {
                binding.layoutItemUworkImage.setVisibility(View.VISIBLE);
                binding.tvItemMessageDetail.setVisibility(View.GONE);
                String cover_url = redirect.getUwork().getCover_url();
                G.loadDear(cover_url, binding.ivItemUworkImage, imageSize, imageSize);
            } else {
                binding.layoutItemUworkImage.setVisibility(View.GONE);
                binding.tvItemMessageDetail.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Never created by the adapter as a row of its own. It wraps views that belong to a
     * MessageViewHolder or NotificationViewHolder and fills the parts both layouts share.
     */
    public static class GeneralViewHolder extends RecyclerHolder<MessageItemModel> {
        int imageSize;
        int unreadNumber;
        CheckedTextView titleView;
        TextView dateView;
        CheckedTextView contentTextView;
        ImageView ivItemMessageAvatar;

        public GeneralViewHolder(View view,
                                 CheckedTextView titleView,
                                 TextView dateView,
                                 CheckedTextView contentTextView,
                                 ImageView ivItemMessageAvatar, int unreadNumber) {
            super(view);
            this.titleView = titleView;
            this.dateView = dateView;
            this.contentTextView = contentTextView;
            this.ivItemMessageAvatar = ivItemMessageAvatar;
            this.unreadNumber = unreadNumber;
            imageSize = view.getResources().getDimensionPixelSize(R.dimen.size_message_center_image);
        }

        @Override
        public void onBindViewHolder(int position, MessageItemModel messageItemModel) {
            UserInfoModel.UserBean user = messageItemModel.getUser();
            // The name comes from getPriorityNotEmptyString over the message's own nickname and
            // then the attached user's nickname, with "" passed when no user is attached. The
            // avatar URL further down is chosen the same way.
            String nickname = StringUtils.getPriorityNotEmptyString(
                    messageItemModel.getNickname(),
                    user == null ? "" : user.getNickname());
            String title = nickname;
            // The favorite, comment and follow types wrap the name in a format string, and
            // comments use the reply label when to_comment_id is positive. Any other type shows
            // the bare name.
            if ("favorite".equals(messageItemModel.getItemType())) {
                title = String.format(itemView.getResources().getString(R.string.label_message_support), title);
            } else if ("comment".equals(messageItemModel.getItemType())) {
                int label = messageItemModel.getTo_comment_id() > 0 ? R.string.label_message_reply : R.string.label_message_comment;
                title = String.format(itemView.getResources().getString(label), title);
            } else if ("follow".equals(messageItemModel.getItemType())) {
                title = String.format(itemView.getResources().getString(R.string.label_message_follow), title);
            }
            // An empty title is hidden with INVISIBLE, so its space stays reserved and the date
            // keeps its place.
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.INVISIBLE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }

            long createTime = messageItemModel.getCreated_time();
            // A non-positive time blanks the date. A time from today shows as HH_MM_SS, and any
            // other day as YYYY_MM_DD.
            if (createTime > 0) {
                String format = DateUtil.isToday(createTime) ? DateUtil.HH_MM_SS : DateUtil.YYYY_MM_DD;
                String date = DateUtil.format(format, createTime);
                dateView.setText(date);
            } else {
                dateView.setText("");
            }

            String content = messageItemModel.getContent();
            if (TextUtils.isEmpty(content)) {
                contentTextView.setVisibility(View.GONE);
            } else {
                contentTextView.setVisibility(View.VISIBLE);
                // Content is split on the %nick_name% marker. "%nick_name% liked your work" splits
                // into "" and " liked your work", so " liked your work" is shown. Text without the
                // marker is shown whole, and any text after a second marker is dropped.
                String[] strs = content.split("%nick_name%");
                content = strs.length >= 2 ? strs[1] : content;
                contentTextView.setText(content);
            }
            // A count of 3 marks positions 0, 1 and 2 as checked, that is, unread.
            titleView.setChecked(unreadNumber > position);
            contentTextView.setChecked(unreadNumber > position);

            String url = StringUtils.getPriorityNotEmptyString(
                    messageItemModel.getHeadimage(),
                    user == null ? "" : user.getHeadimage());
            G.loadDear(url, ivItemMessageAvatar, imageSize, imageSize);
        }
    }
}
