/*
 * Binds each candidate's name, avatar, date and add button, and gives the sticky-header decoration
 * each item's local letter as its header id and text. A tap on a row not yet added goes either to
 * the listener, in star mode, or into a bundle built from the row that opens EditProfileActivity.
 * Star mode and the source type are fixed at construction.
 */
package com.welraria.g2u.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.welraria.g2u.R;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;

import java.util.List;

/**
 * People whose important day can be added (phone contacts, friends of a platform, celebrities),
 * grouped under sticky letter headers. A row's button adds the person: a celebrity through the
 * listener, anyone else by opening the anniversary editor filled with the row's data.
 */
public class AddAnniversaryAdapter extends AbstractRecyclerAdapter<AddAnniversaryModel.AnniversaryData, AddAnniversaryAdapter.Holder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Called only in star mode, and only for taps on rows not yet added. The listener does the add
     * itself.
     */
    public interface OnAnniversaryActionListener {
        void onClickAddStar(View v, int position);
    }

    /**
     * When true, taps go to the listener and the editor is never opened.
     */
    private final boolean mStar;
    /**
     * Passed to the editor by name. A null value passes a null source.
     */
    private final EditProfileActivity.SourceType mSourceType;
    private OnAnniversaryActionListener mOnAnniversaryActionListener;

    /**
     * Phone contacts.
     */
    public AddAnniversaryAdapter(List<AddAnniversaryModel.AnniversaryData> data) {
        this(data, false, EditProfileActivity.SourceType.phone);
    }

    public AddAnniversaryAdapter(List<AddAnniversaryModel.AnniversaryData> data, boolean star,
                                 EditProfileActivity.SourceType sourceType) {
        super(data);
        mStar = star;
        mSourceType = sourceType;
    }

    public void setOnAnniversaryActionListener(OnAnniversaryActionListener listener) {
        mOnAnniversaryActionListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_anniversary, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position, AddAnniversaryModel.AnniversaryData item) {
        holder.tvAnniversaryName.setText(item.getNickname());
        // A local avatar wins over the cover url. With neither one, the default icon is set
        // directly and no load starts.
        String avatar = !TextUtils.isEmpty(item.getLocalAvatar()) ? item.getLocalAvatar() : item.getCover_url();
        if (TextUtils.isEmpty(avatar)) {
            holder.ivAnniversaryAvatar.setImageResource(R.drawable.icon_21_anniversary_default);
        } else {
            G.loadDear(avatar, holder.ivAnniversaryAvatar, R.drawable.icon_21_anniversary_default);
        }
        // Only an is_add of 1 counts as added. Any other value shows the add label and leaves the
        // button unchecked.
        boolean added = item.getIs_add() == 1;
        String date = getDate(item, added);
        holder.tvAnniversaryDate.setVisibility(TextUtils.isEmpty(date) ? View.GONE : View.VISIBLE);
        holder.tvAnniversaryDate.setText(date);

        holder.btnAnniversaryAction.setChecked(added);
        holder.btnAnniversaryAction.setText(added ? R.string.label_anniversary_added : R.string.label_anniversary_add);
        // is_add is read again at tap time, so a row marked added after binding also ignores taps.
        // The position used is the one from this bind.
        holder.btnAnniversaryAction.setOnClickListener(v -> {
            if (item.getIs_add() == 1) {
                return;
            }
            if (mStar) {
                if (mOnAnniversaryActionListener != null) {
                    mOnAnniversaryActionListener.onClickAddStar(v, position);
                }
            } else {
                openEditor(v, position, item);
            }
        });
    }

    /**
     * The bound date of an added person; otherwise the known birthday or the recommended one.
     */
    private static String getDate(AddAnniversaryModel.AnniversaryData item, boolean added) {
        // The order of preference is the added date (only when added), then birthdate, then
        // birthdate_recommend. Only the text before the first space is kept, so "d t" gives "d".
        // If every source is empty the result is null, and the date view is hidden.
        String date = added ? item.getBirthdate_add() : null;
        if (TextUtils.isEmpty(date)) {
            date = item.getBirthdate();
        }
        if (TextUtils.isEmpty(date)) {
            date = item.getBirthdate_recommend();
        }
        return TextUtils.isEmpty(date) ? null : date.split(" ")[0];
    }

    /**
     * The editor answers with an UpdateAnniversaryEvent carrying this position.
     */
    private void openEditor(View v, int position, AddAnniversaryModel.AnniversaryData item) {
        // Passing added=false seeds the editor with the birthday or the recommended date, never
        // the added date. If parsing throws IllegalArgumentException, the error is logged and the
        // editor opens with a null date.
        Long date = null;
        String text = getDate(item, false);
        if (text != null) {
            try {
                date = DateUtil.parseDateGeneral(text);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // The model's sex is looked up in the editor's SexType through fromValue by constant name.
        // A null sex stays null.
        EditProfileActivity.SexType sex = item.getSex() == null ? null
                : EditProfileActivity.SexType.fromValue(item.getSex().name());
        // The avatar follows the same local-first rule as the row, and the anniversary type is
        // always BirthType.
        EditProfileActivity.toActivity(v.getContext(), EditProfileActivity.toBundle(position, null,
                item.getFriend_id(), mSourceType == null ? null : mSourceType.name(),
                !TextUtils.isEmpty(item.getLocalAvatar()) ? item.getLocalAvatar() : item.getCover_url(),
                item.getNickname(), sex, AnniversaryType.IType.BirthType, null, date));
    }

    @Override
    public long getHeaderId(int position) {
        // The value of the item's local letter is the header id. A header is drawn where the id
        // differs from the previous row's, so rows with the same letter must be next to each other
        // to share one header.
        return getItem(position).getLocalLetter();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View header = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_letter_header, parent, false);
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract. The header
        // keeps no state of its own.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // If the header layout has no tv_letter_header, the header is left blank and nothing
        // fails.
        TextView letter = holder.itemView.findViewById(R.id.tv_letter_header);
        if (letter != null) {
            letter.setText(String.valueOf(getItem(position).getLocalLetter()));
        }
    }

    /**
     * The fields are not private, so the generated binding class can assign them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_anniversary_avatar) ImageView ivAnniversaryAvatar;
        @BindView(R.id.tv_anniversary_name) TextView tvAnniversaryName;
        @BindView(R.id.tv_anniversary_date) TextView tvAnniversaryDate;
        @BindView(R.id.btn_anniversary_action) CheckedTextView btnAnniversaryAction;

        public Holder(View itemView) {
            super(itemView);
            // Fills the four @BindView fields before the adapter first binds this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
