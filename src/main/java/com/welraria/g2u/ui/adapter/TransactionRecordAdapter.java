/*
 * Binds transaction records into rows that show the remark, a signed amount and the creation date,
 * and groups the rows under sticky year headers. The sticky-header library calls getHeaderId for
 * each position. For each new id it creates a header holder with onCreateHeaderViewHolder and
 * fills it with onBindHeaderViewHolder. The id and the header text both come from the same item's
 * creation year, so records must be ordered by time for each year to form one block. The Calendar
 * and the year formatter are fields reused on every call instead of being created per row.
 */
package com.welraria.g2u.ui.adapter;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ItemTransactionRecordBinding;
import com.welraria.g2u.databinding.ItemTransactionRecordHeaderBinding;
import com.welraria.g2u.model.transaction.TransactionRecordInfo;
import com.welraria.g2u.utils.DateUtil;
import com.alnorio.adapters.databinding.DataBindingRecyclerAdapter;
import com.alnorio.adapters.databinding.holder.DataBindingRecyclerHolder;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class TransactionRecordAdapter extends DataBindingRecyclerAdapter<TransactionRecordInfo,
	ItemTransactionRecordBinding> implements
	StickyRecyclerHeadersAdapter<DataBindingRecyclerHolder<ItemTransactionRecordHeaderBinding>> {

	/**
	 * Shared by every getHeaderId call and overwritten each time, so its state only means
	 * something right after setTimeInMillis.
	 */
	private Calendar mCalendar   = Calendar.getInstance();
	private SimpleDateFormat mYearFormat = new SimpleDateFormat("yyyy");

	public TransactionRecordAdapter(List<TransactionRecordInfo> datas){
		super(datas);
	}

	@Override
	protected int getItemLayoutId(){
		return R.layout.item_transaction_record;
	}

	@Override
	public void onBindViewHolder(DataBindingRecyclerHolder<ItemTransactionRecordBinding> holder, int position, TransactionRecordInfo item){
		holder.binding.tvTransactionTitle.setText(item.getRemark());
		// Type 1 shows the plus label and type 2 the minus label. Any other type hides the symbol
		// view, so a recycled row never keeps an old sign.
		if (1 == item.getType()) {
			holder.binding.tvTransactionMoneySymbol.setVisibility(View.VISIBLE);
			holder.binding.tvTransactionMoneySymbol.setText(R.string.label_add_symbol);
		} else if (2 == item.getType()) {
			holder.binding.tvTransactionMoneySymbol.setVisibility(View.VISIBLE);
			holder.binding.tvTransactionMoneySymbol.setText(R.string.label_minus_symbol);
		} else {
			holder.binding.tvTransactionMoneySymbol.setVisibility(View.GONE);
		}
		holder.binding.tvTransactionMoney.setText(String.valueOf(item.getAmount()));

		holder.binding.tvTransactionDate.setText(
			DateUtil.formatDateGeneral(DateUtil.second2Millis(item.getCreated_time())));
	}

	@Override
	public long getHeaderId(int position) {
		TransactionRecordInfo item = getItem(position);
		mCalendar.setTimeInMillis(DateUtil.second2Millis(item.getCreated_time()));
		// The header id is the plain year number, e.g. 2021, so all records from one year share a
		// header.
		return mCalendar.get(Calendar.YEAR);
	}

	@Override
	public DataBindingRecyclerHolder<ItemTransactionRecordHeaderBinding> onCreateHeaderViewHolder(ViewGroup parent){
		ItemTransactionRecordHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_transaction_record_header, parent, false);
		return new DataBindingRecyclerHolder<>(binding);
	}

	@Override
	public void onBindHeaderViewHolder(DataBindingRecyclerHolder<ItemTransactionRecordHeaderBinding> holder, int position){
		TransactionRecordInfo item = getItem(position);
		// SimpleDateFormat.format takes a Number as epoch milliseconds, so this long prints as the
		// same four-digit year that getHeaderId returns.
		holder.binding.tvTransactionHeader.setText(mYearFormat.format((DateUtil.second2Millis(item.getCreated_time()))));
	}
}
