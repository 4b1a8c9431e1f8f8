/*
 * Fills a RecyclerView list of anniversary entries using two row kinds: entries with a positive
 * account id become swipeable user rows, and all others become ad rows. getItemViewType picks the
 * kind, and onCreateViewHolder inflates the matching layout and records each user holder.
 * onBindViewHolder stamps the position on the entry before handing it to that holder. Holders read
 * neighbouring entries from the adapter's data list, share the two date formatters and report taps
 * to one optional IAnniversaryEditorListener. A touch-down on any row, or the start of a swipe,
 * closes every recorded user row's menu through closeAllSubMenu.
 */
package com.welraria.g2u.ui.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daimajia.swipe.SwipeLayout;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.utils.EventAttrTextUtil;
import com.welraria.g2u.utils.TextUtil;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;
import com.alnorio.adapters.AbstractRecyclerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AnniversaryDayAdapter
        extends AbstractRecyclerAdapter<AnniversaryDayEntry, AbstractRecyclerAdapter.RecyclerHolder<AnniversaryDayEntry>> {

    /**
     * These are the view type codes returned by getItemViewType.
     */
    public interface AnniShowType {
        /**
         * Chosen when the entry's account id is positive.
         */
        int TYPE_USER = 0;
        /**
         * Chosen for an account id of zero or below. The timeline checks in UserViewHolder,
         * however, treat only an id of exactly zero as an ad.
         */
        int TYPE_AD = 1;
    }

    /**
     * startAt is parsed as yyyy-MM-dd, and displayFormat turns the parsed date into display text. Both
     * formatters are shared by every holder.
     */
    private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * The display pattern is read from a string resource once, when the adapter is constructed.
     */
    private SimpleDateFormat displayFormat = new SimpleDateFormat(
            ResourcesHelper.getString(R.string.date_mm_dd_cn),
            Locale.getDefault());

    /**
     * These are pixel sizes read on the first creation of each row kind. A value of 0 means not
     * yet read, hence the "<= 0" checks.
     */
    private int userImageSize = 0;
    private int adImageSize = 0;

    /**
     * This stays null until setEditorListener is called. The delete and edit clicks check it
     * before use.
     */
    private IAnniversaryEditorListener listener;
    /**
     * Each user holder created is appended here and nothing removes it, so closeAllSubMenu also
     * reaches holders that are currently recycled or off-screen.
     */
    private List<UserViewHolder> userViewHolders = new ArrayList<>();

    public void setEditorListener(@NonNull IAnniversaryEditorListener listener) {
        this.listener = listener;
    }

    /**
     * Each recorded user row's SwipeLayout is closed with animation. Rows that are already closed
     * are simply closed again.
     */
    public void closeAllSubMenu() {
        for (int i = 0; i < userViewHolders.size(); i++) {
            UserViewHolder holder = userViewHolders.get(i);
            if (holder != null) {
                holder.slAnniversary.close(true);
            }
        }
    }

    /**
     * Returns the first index whose day of month (the third dash-separated field of startAt) is at
     * least minDay. For example, with minDay 15, an entry whose startAt ends in -17 matches. The
     * scan follows list order, and it falls back to the last index, which is -1 for an empty list.
     * A startAt with fewer than three parts or a non-numeric day throws.
     */
    public int getPositionByEntry(int minDay) {
        List<AnniversaryDayEntry> array = getData();
        int lenth = array.size();
        for (int i = 0; i < lenth; i++) {
            if (Integer.valueOf(array.get(i).getStartAt().split("-")[2]) >= minDay) {
                return i;
            }
        }
        return lenth - 1;
    }


    public AnniversaryDayAdapter(List<AnniversaryDayEntry> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder<AnniversaryDayEntry> holder, int position, AnniversaryDayEntry item) {
        // The entry records the position it was last bound at, and then the holder fills its own
        // views.
        item.setPosition(position);
        holder.onBindViewHolder(position, item);
    }

    @Override
    public RecyclerHolder<AnniversaryDayEntry> onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_AD is an ad row; any other type builds a user row.
        if (viewType == AnniShowType.TYPE_AD) {
            // The dimension is resolved only on the first ad row. Later creations reuse the cached
            // value.
            if (adImageSize <= 0) {
                adImageSize = parent.getResources().getDimensionPixelSize(R.dimen.size_anniversary_day_image);
            }
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anniversary_advertise, parent, false));
        }
        if (userImageSize <= 0) {
            userImageSize = parent.getResources().getDimensionPixelSize(R.dimen.size_anniversary_day_image2);
        }

        UserViewHolder userViewHolder = new UserViewHolder(LayoutInflater.from(
                parent.getContext()).inflate(R.layout.item_anniversary_user, parent, false));
        // The holder is registered so that closeAllSubMenu can reach it. Ad holders are not
        // tracked because they have no swipe menu.
        userViewHolders.add(userViewHolder);
        return userViewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // A position outside the data list throws here. The kind is decided only by the sign of
        // the account id.
        if (getData().get(position).getAccountId() > 0) {
            return AnniShowType.TYPE_USER;
        } else {
            return AnniShowType.TYPE_AD;
        }
    }

    /**
     * A user anniversary row whose right-edge drag reveals edit and delete labels. Timeline stubs
     * above and below mark neighbouring ad rows.
     */
    public class UserViewHolder extends RecyclerHolder<AnniversaryDayEntry> {
        /**
         * The id is copied from the entry on each bind, so getId reports the last bound entry, or
         * 0 before the first bind.
         */
        private int id;
        @BindView(R.id.v_timeline)
        View v_timeline;
        @BindView(R.id.v_timeline_top)
        View v_timeline_top;
        @BindView(R.id.v_timeline_bottom)
        View v_timeline_bottom;
        @BindView(R.id.tv_anniversary_bg_edit)
        TextView tvAnniversaryBgEdit;
        @BindView(R.id.tv_anniversary_bg_delete)
        TextView tvAnniversaryBgDelete;
        @BindView(R.id.ll_anniversary_wrapper)
        LinearLayout llAnniversaryWrapper;
        @BindView(R.id.iv_anniversary_avatar)
        ImageView ivAnniversaryAvatar;
        @BindView(R.id.tv_anniversary_name)
        TextView tvAnniversaryName;
        @BindView(R.id.iv_anniversary_date)
        ImageView iv_anniversary_date;
        @BindView(R.id.tv_anniversary_date)
        TextView tvAnniversaryDate;
        @BindView(R.id.tv_anniversary_tips)
        TextView tvAnniversaryTips;
        @BindView(R.id.ll_btn_anniversary_action)
        View ll_btn_anniversary_action;
        @BindView(R.id.btn_anniversary_action)
        TextView btnAnniversaryAction;
        @BindView(R.id.sl_anniversary)
        SwipeLayout slAnniversary;

        public int getId() {
            return id;
        }

        public UserViewHolder(View view) {
            super(view);
            // This must run before any field is used, because it fills every BindView field from
            // the row.
            ButterKnife.bind(this, view);

            //当滑动调出子菜单的时候,点击其他item 需要close子菜单
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        closeAllSubMenu();
                    }
                    // Returning false leaves the touch to normal dispatch, so clicks and swipes
                    // still work.
                    return false;
                }
            });
        }

        @Override
        public void onBindViewHolder(int adapterPosition, final AnniversaryDayEntry item) {
            id = item.getId();
            //上面的是广告
            boolean showTimelineTop = adapterPosition - 1 >= 0 ?
                    getData().get(adapterPosition - 1).getAccountId() == 0 : false;
            v_timeline_top.setVisibility(showTimelineTop ? View.VISIBLE : View.INVISIBLE);

            //下面的是广告
            boolean showTimelineBottom = adapterPosition + 1 >= getItemCount() ||
                    getData().get(adapterPosition + 1).getAccountId() != 0 ? false : true;
            v_timeline_bottom.setVisibility(showTimelineBottom ? View.VISIBLE : View.INVISIBLE);

            // The default icon is shown while the cover loads and if the load fails.
            Glide.with(itemView.getContext())
                    .load(item.getCoverUrl())
                    .placeholder(R.drawable.icon_21_anniversary_default)
                    .error(R.drawable.icon_21_anniversary_default)
                    .into(ivAnniversaryAvatar);

            tvAnniversaryName.setText(item.getName());
            // The click lambdas capture the item and the position given at bind time, so they
            // report that position even if the list shifts before the click.
            tvAnniversaryBgDelete.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                listener.onDelete(item, adapterPosition);
            });
            tvAnniversaryBgEdit.setOnClickListener(v -> {
                if (listener == null) {
                    return;
                }
                listener.onEdit(item, adapterPosition);
            });

            ll_btn_anniversary_action.setOnClickListener(v -> {
                listener.onGoWhere(item, adapterPosition);
            });
            // Delete appears only when isSelf is 0. Edit is hidden for entries whose source type
            // is star.
            tvAnniversaryBgDelete.setVisibility(item.isSelf() == 0 ? View.VISIBLE : View.GONE);
            tvAnniversaryBgEdit.setVisibility(EditProfileActivity.SourceType.star.name().equals(item.getSourceType()) ? View.GONE : View.VISIBLE);

            // When isSelf is 0, a sex other than "male", null included, picks the female text and
            // "male" picks the male text. Any other isSelf picks the self text.
            btnAnniversaryAction.setText(itemView.getContext().getString(item.isSelf() == 0
                    ? !"male".equals(item.getSex()) ? R.string.MAKE_GTREETINGS_FEMALE : R.string.MAKE_GTREETINGS_MALE
                    : R.string.MAKE_GTREETINGS_SELF));

            slAnniversary.getSurfaceView().setOnClickListener(view -> {
                closeAllSubMenu();
            });

            // A touch-down closes all menus. Returning false lets the swipe proceed.
            slAnniversary.addSwipeDenier(ev -> {
                                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                                    closeAllSubMenu();
                                }
                                return false;
                            }
            );

            // If parsing fails, the date view keeps whatever text the recycled row last held.
            try {
                tvAnniversaryDate.setText(displayFormat.format(parseFormat.parse(item.getStartAt())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            String type = item.getType();

            try {
                // The birth flag is true only when type equals "birth". A null type gives false.
                tvAnniversaryTips.setText(EventAttrTextUtil.privateEventAttrText(
                        2.0f,
                        "birth".equals(type) ? true : false,
                        item.getTypeName(),
                        item.getStartAt()
                ));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A drag from the right edge pulls llAnniversaryWrapper into view.
            slAnniversary.addDrag(SwipeLayout.DragEdge.Right, llAnniversaryWrapper);
            // This listener replaces the one set on the surface just above, so a tap on the
            // surface closes only this row's menu.
            slAnniversary.getSurfaceView().setOnClickListener(v -> slAnniversary.close(true));

            // The tag icon comes from the entry's type through AnniversaryType.TagType.
            iv_anniversary_date.setImageDrawable(itemView.getContext().getResources().getDrawable(AnniversaryType.TagType.getRessouceID(type)));
        }
    }

    /**
     * A row for entries without a positive account id. It has no swipe menu, only a cover, dates,
     * tips and an action button.
     */
    public class AdViewHolder extends RecyclerHolder<AnniversaryDayEntry> {
        @BindView(R.id.iv_anniversary_avatar)
        ImageView ivAnniversaryAvatar;
        @BindView(R.id.tv_anniversary_name)
        TextView tvAnniversaryName;
        @BindView(R.id.tv_anniversary_date)
        TextView tvAnniversaryDate;
        @BindView(R.id.tv_anniversary_tips)
        TextView tvAnniversaryTips;
        @BindView(R.id.ll_btn_anniversary_action)
        View ll_btn_anniversary_action;
        @BindView(R.id.btn_anniversary_action)
        TextView btnAnniversaryAction;
        @BindView(R.id.iv_anniversary_type_icon)
        ImageView ivAnniversaryTypeIcon;

        public AdViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            //当滑动调出子菜单的时候,点击其他item 需要close子菜单
            view.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        closeAllSubMenu();
                    }
                    return false;
                }
            });
        }

        @Override
        public void onBindViewHolder(int adapterPosition, final AnniversaryDayEntry item) {
            // Any background left from an earlier bind is cleared before the icon image is set.
            ivAnniversaryTypeIcon.setBackground(null);
            Glide.with(itemView.getContext())
                    .load(item.getCoverUrl())
                    .placeholder(R.drawable.icon_21_anniversary_default)
                    .error(R.drawable.icon_21_anniversary_default)
                    .into(ivAnniversaryAvatar);

            tvAnniversaryName.setText(item.getName());

            ll_btn_anniversary_action.setOnClickListener(v -> {
                listener.onGoWhere(item, adapterPosition);
            });
            // The redirect's tag name is used when a redirect exists and TextUtil.isValidate
            // accepts the name. Otherwise the generic greetings text is used.
            btnAnniversaryAction.setText(item.getRedirect() != null && TextUtil.isValidate(item.getRedirect().getTag_name()) ?
                    item.getRedirect().getTag_name() : itemView.getContext().getString(R.string.MAKE_GTREETINGS));

            // All three updates share one try block, so a parse failure in startAt also skips the
            // icon and tips. Those views then keep the recycled row's old content.
            try {

                tvAnniversaryDate.setText(displayFormat.format(parseFormat.parse(item.getStartAt())));
                // When CalendarType.fromBackend accepts the type, the ad icon is shown. Otherwise
                // the festival icon is shown.
                ivAnniversaryTypeIcon.setImageResource(AnniversaryType.CalendarType.fromBackend(item.getType()) ?
                        R.drawable.icon_21_anniversary_ad : R.drawable.icon_21_anniversary_festival);
                tvAnniversaryTips.setText(EventAttrTextUtil.publicEventAttrText(
                        2.0f,
                        item.getStartAt()
                ));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Every callback receives the entry and the position captured when its row was bound.
     */
    public interface IAnniversaryEditorListener {
        void onDelete(AnniversaryDayEntry item, int adapterPosition);

        void onEdit(AnniversaryDayEntry item, int adapterPosition);

        /**
         * This is fired by the action button in both row kinds.
         */
        void onGoWhere(AnniversaryDayEntry item, int adapterPosition);
    }
}
