/*
 * Lists anniversary entries in a vertical RecyclerView, together with an empty-state container and
 * add buttons whose clicks go to a listener. mAllDataSet keeps every entry passed to setDataSet.
 * mDataSet is the list the adapter renders, and setDataFromDay refills it with a filtered
 * selection before calling movePosition to scroll. Deleting an entry sends a POST request, and
 * only on a successful reply is the entry removed from both lists and an event posted on EventBus.
 * The constructors run setUp. onDestoryView nulls mDataSet and unbinds the views, so it must be
 * the last call made on the view.
 */
package com.welraria.g2u.widgets.anniversary;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.okgo.SimpleLoadingDialogCallback;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.adapter.AnniversaryDayAdapter;
import com.welraria.g2u.utils.LogUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

@Deprecated
public class AnniversaryDayView extends RelativeLayout implements AbstractRecyclerAdapter.OnItemClickListener, AnniversaryDayAdapter.IAnniversaryEditorListener {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_add_anniversary)
    TextView tvAddAnniversary;
    @BindView(R.id.tv_add_anniversary_title)
    TextView tv_add_anniversary_title;
    @BindView(R.id.tv_text_no_anniversary)
    TextView tvTextNoAnniversary;
    @BindView(R.id.fab_action_anniversary_data)
    ImageView fabActionAnniversaryData;
    private Unbinder bind;
    @BindView(R.id.rl_container_anniversary_no_data_)
    RelativeLayout rlContainerAnniversaryNoData;
    /**
     * mDataSet is what the adapter shows; mAllDataSet is the unfiltered copy that setDataFromDay
     * filters from and isDataSetEmpty checks.
     */
    private List<AnniversaryDayEntry> mDataSet, mAllDataSet;
    private LinearLayoutManager mLinearLayoutManager;
    private AnniversaryDayAdapter mAdapter;
    /**
     * Reference "today" for setDataFromDay: it is created on the first call and never refreshed,
     * so later calls still compare against that first moment.
     */
    private Calendar calendar;

    /**
     * move and nIndex carry a pending scroll: movePosition sets them when the target lies below
     * the visible rows, and the scroll listener consumes them.
     */
    private boolean move = false;
    private int nIndex = 0;
    private AnniversaryDayViewListener mListener;
    /**
     * Remembered so showEmpty does not make the add button visible again after it was hidden.
     */
    private boolean isHideAddButton;


    /**
     * Each button calls a different listener method; when no listener is set the click does
     * nothing.
     */
    @OnClick({R.id.tv_add_anniversary, R.id.fab_action_anniversary_data})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_add_anniversary:
                if (mListener == null) return;
                mListener.addAnniversaryDay();
                break;
            case R.id.fab_action_anniversary_data:
                if (mListener == null) return;
                mListener.addAnniversaryDayNoData();
                break;
        }
    }

    public void hideAddButton(boolean isHideAddButton) {
        // Once the views are unbound this returns early, so the flag is not stored either.
        if (tvAddAnniversary == null) return;
        this.isHideAddButton = isHideAddButton;
        tvAddAnniversary.setVisibility(isHideAddButton ? GONE : VISIBLE);
    }

    //纪念日去哪页
    @Override
    public void onGoWhere(AnniversaryDayEntry itemData, int position) {
        // Open submenus are closed before navigating so no row stays swiped open.
        mAdapter.closeAllSubMenu();
        if (itemData != null) {
            JumpTypeManager.getInstance(getContext()).goWhere(itemData.getRedirect());
        }
    }

    //纪念日删除
    @Override
    public void onDelete(AnniversaryDayEntry itemData, int position) {
        // Only the id and position are captured here; the row is removed later, and only if the
        // server reports success.
        mAdapter.closeAllSubMenu();
        requestApiDeleteAnniversary(itemData.getId(), position);
    }

    //纪念日编辑
    @Override
    public void onEdit(AnniversaryDayEntry itemData, int position) {
        mAdapter.closeAllSubMenu();
        // The user's own entry (isSelf 1) opens the profile editor without a bundle; any other
        // entry opens it with the entry's fields.
        if (itemData.isSelf() == 1) {
            EditProfileActivity.toActivity((Activity) getContext());
        } else {
            String sourceType = null;
            long starTime = 0;
            // If reading the source type or parsing startAt as yyyy-MM-dd throws, the finally
            // block still opens the editor, with sourceType null or starTime 0 as far as the try
            // got.
            try {
                sourceType = itemData.getSourceType();
                LogUtil.d("xy--->", "source_type=" + sourceType);
                starTime = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(itemData.getStartAt()).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The bundle is tagged with this class's simple name and carries the list position
                // and the id as a string.
                EditProfileActivity.toActivity(getContext(), EditProfileActivity.toBundle(AnniversaryDayView.class.getSimpleName(), position, String.valueOf(itemData.getId()), null, sourceType, itemData.getCoverUrl(), itemData.getName(), EditProfileActivity.SexType.fromValue(itemData.getSex()), itemData.getType(), itemData.getTypeName(), starTime));
            }
        }
    }

    public void closeAllSubMenu() {
        if (mAdapter == null) return;
        mAdapter.closeAllSubMenu();
    }

    /**
     * Tapping a row only closes open submenus.
     */
    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        mAdapter.closeAllSubMenu();
    }

    public interface AnniversaryDayViewListener {
        void addAnniversaryDay();

        void addAnniversaryDayNoData();
    }

    public void setListener(AnniversaryDayViewListener listener) {
        mListener = listener;
    }

    public AnniversaryDayView(Context context) {
        this(context, null);
    }

    public AnniversaryDayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnniversaryDayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AnniversaryDayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * Order matters: inflate, bind, then configure rvList, which is only non-null after binding.
     */
    private void setUp() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_anniversary_list, this);
        bind = ButterKnife.bind(this, this);

        // LayoutManager
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        }
        ((SimpleItemAnimator) rvList.getItemAnimator()).setSupportsChangeAnimations(false);
        // With change animations off, items changed by notifyDataSetChanged are not cross-faded.
        rvList.setLayoutManager(mLinearLayoutManager);
        // 数据
        if (mDataSet == null) {
            mDataSet = new ArrayList<>();
            mAllDataSet = new ArrayList<>();
        }
        initAdapter();
        // Auto-measure plus disabled nested scrolling let the list size itself to its content
        // inside a scrolling parent.
        rvList.getLayoutManager().setAutoMeasureEnabled(true);
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(false);
        rvList.setAdapter(mAdapter);
        // Finishes a movePosition that could not reach its target in one step. Example: nIndex 12
        // with first visible 9 gives child 3; if its top is 240, scrollBy(0, 240) brings item 12
        // to the top.
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (move) {
                    move = false;
                    int n = nIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
                    // The target row may not be attached yet, so the child index is range-checked
                    // before use.
                    if (0 <= n && n < recyclerView.getChildCount()) {
                        int top = recyclerView.getChildAt(n).getTop();
                        recyclerView.scrollBy(0, top);
                    }
                }
            }
        });
    }

    /**
     * Each call builds a new adapter over the same mDataSet list, with this view as both the
     * editor and the item-click listener.
     */
    private void initAdapter() {
        mAdapter = new AnniversaryDayAdapter(mDataSet);
        mAdapter.setEditorListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    /**
     * Both lists receive the same entries; null or an empty list clears both. The adapter is
     * rebuilt and reattached rather than notified.
     */
    public void setDataSet(List<AnniversaryDayEntry> dataSet) {
        if (dataSet != null && dataSet.size() > 0) {
            mDataSet.clear();
            mAllDataSet.clear();
            mDataSet.addAll(dataSet);
            mAllDataSet.addAll(dataSet);
        } else {
            mDataSet.clear();
            mAllDataSet.clear();
        }
        initAdapter();
        rvList.setAdapter(mAdapter);
        showEmpty();
    }

    /**
     * Checks the full list, so a setDataFromDay filter that leaves nothing visible does not make
     * this true.
     */
    public boolean isDataSetEmpty() {
        return mAllDataSet == null || mAllDataSet.size() == 0;
    }

    //设置增加纪念日日期，添加到指定位置
    public void setDataFromDay(Calendar calendar) {
        // Compares the picked date with this.calendar by year, then month, then day. A picked date
        // before today keeps entries whose day of month is at least the picked day and scrolls to
        // the top. A later year or month shows everything and scrolls to the adapter's position
        // for the picked day. The same month on or after today keeps entries from today's day
        // onward.
        if (calendar == null) return;
        if (this.calendar == null) {
            this.calendar = Calendar.getInstance();
        }
        mDataSet.clear();
        //从calendar中取出日
        int pickedMonth = calendar.get(Calendar.MONTH);
        int pickedDay = calendar.get(Calendar.DAY_OF_MONTH);
        int pickedYear = calendar.get(Calendar.YEAR);
        //获取系统日
        int todayDay = this.calendar.get(Calendar.DAY_OF_MONTH);
        int todayMonth = this.calendar.get(Calendar.MONTH);
        int todayYear = this.calendar.get(Calendar.YEAR);

        // 首先对年进行比较，小于则加在头部/大于则加在底部，等于继续比较
        //同时，对月进行比较，小于则加在头部/大于则加在底部，等于继续比较
        //同时，对日进行比较，小于则加在头部/大于则加在底部，等于则加到当天位置
        if (pickedYear < todayYear) {
            // Example: today is the 10th and the 5th of the same month is picked; the 410 branch
            // keeps entries with day ≥ 5 and scrolls to 0.
            for (AnniversaryDayEntry itemData : mAllDataSet) {
                // The day is the third dash-separated part of startAt; fewer than three parts
                // throws ArrayIndexOutOfBoundsException and a non-numeric part throws
                // NumberFormatException.
                String[] dateParts = itemData.getStartAt().split("-");
                int day = Integer.valueOf(dateParts[2]);
                if (day >= pickedDay) {
                    mDataSet.add(itemData);
                }
            }
            mAdapter.notifyDataSetChanged();
            movePosition(0);
        } else if (pickedYear > todayYear) {
            mDataSet.addAll(mAllDataSet);
            mAdapter.notifyDataSetChanged();
            // A position of -1 from the adapter skips the scroll.
            int position = mAdapter.getPositionByEntry(pickedDay);
            if (position != -1) movePosition(position);
        } else if (pickedMonth < todayMonth) {
            for (AnniversaryDayEntry itemData : mAllDataSet) {
                String[] dateParts = itemData.getStartAt().split("-");
                int day = Integer.valueOf(dateParts[2]);
                if (day >= pickedDay) {
                    mDataSet.add(itemData);
                }
            }
            mAdapter.notifyDataSetChanged();
            movePosition(0);
        } else if (pickedMonth > todayMonth) {
            mDataSet.addAll(mAllDataSet);
            mAdapter.notifyDataSetChanged();
            int position = mAdapter.getPositionByEntry(pickedDay);
            if (position != -1) movePosition(position);
        } else if (pickedMonth == todayMonth) {
            if (pickedDay < todayDay) {
                for (AnniversaryDayEntry itemData : mAllDataSet) {
                    String[] dateParts = itemData.getStartAt().split("-");
                    int day = Integer.valueOf(dateParts[2]);
                    if (day >= pickedDay) {
                        mDataSet.add(itemData);
                    }
                }
                mAdapter.notifyDataSetChanged();
                movePosition(0);
            } else {
                // Example: today the 10th, picked the 15th: entries with day ≥ 10 are kept, then
                // the list scrolls to the position for 15.
                for (AnniversaryDayEntry itemData : mAllDataSet) {
                    String[] dateParts = itemData.getStartAt().split("-");
                    int day = Integer.valueOf(dateParts[2]);
                    if (day >= todayDay) {
                        mDataSet.add(itemData);
                    }
                }
                mAdapter.notifyDataSetChanged();
                int position = mAdapter.getPositionByEntry(pickedDay);
                if (position != -1) movePosition(position);
            }
        }
        // The empty state is refreshed from the filtered list, not from mAllDataSet.
        showEmpty();

    }

    /**
     * p at or above the first visible row: scrollToPosition puts it at the top. p inside the
     * visible rows: scrollBy that child's top. p below the visible rows: scrollToPosition only
     * brings it to the bottom, so move lets the scroll listener finish the job. Example: first 3,
     * last 8, p 5 uses child 2.
     */
    public void movePosition(int p) {
        LogUtil.d("xiaoluo", "p => " + p);
        nIndex = p;
        // A running fling is stopped so it cannot override the jump.
        rvList.stopScroll();
        LinearLayoutManager manager = (LinearLayoutManager) rvList.getLayoutManager();
        int firstPos = manager.findFirstVisibleItemPosition();
        int lastPos = manager.findLastVisibleItemPosition();
        if (p <= firstPos) {
            rvList.scrollToPosition(p);
        } else if (p <= lastPos) {
            int top = rvList.getChildAt(p - firstPos).getTop();
            rvList.scrollBy(0, top);
        } else {
            rvList.scrollToPosition(p);
            // finish scrolling to the item once it has been laid out
            move = true;
        }
    }

    //删除纪念日网络
    private void requestApiDeleteAnniversary(int id, final int position) {
        // The request is tagged with this class's simple name. A reply that is not isSucceed
        // leaves both lists untouched.
        final UserManager userManager = UserManager.getInstance(getContext());
        PostRequest request = OkGo.post(UrlHelper.getApiDeleteAnniversaryUrl())
                .params("token", userManager.getToken())
                .params("uid", userManager.getUid())
                .params("id", id).tag(AnniversaryDayView.class.getSimpleName());
        request.execute(new SimpleLoadingDialogCallback<BaseModel>(getContext()) {
            @Override
            public void onResponse(BaseModel baseModel, Call call, Response response) {
                if (baseModel.isSucceed()) {
                    deleteSuccess(position);
                    EventBus.getDefault().post(new UpdateAddUserMessageEvent());
                }
            }
        });
    }

    /**
     * Removes by entry from both mAllDataSet and mDataSet.
     */
    private void deleteSuccess(int position) {
        // List.remove(Object) drops only the first equal entry from each list.
        mAllDataSet.remove(mAdapter.getItem(position));
        mDataSet.remove(mAdapter.getItem(position));
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @Description 控制布局的显示
     */
    public void showEmpty() {
        // The empty container shows only when mDataSet is null or empty; the add text is the
        // inverse unless hideAddButton hid it.
        boolean showEmptyView = (mDataSet == null || mDataSet.size() == 0);
        findViewById(R.id.rl_container_anniversary_no_data_).setVisibility(showEmptyView ? VISIBLE : GONE);
        if (isHideAddButton) return;
        findViewById(R.id.tv_add_anniversary).setVisibility(showEmptyView ? GONE : VISIBLE);
    }

    /**
     * mAllDataSet is kept; after this, mDataSet is null and the bound view fields are cleared.
     */
    public void onDestoryView() {
        mDataSet.clear();
        mDataSet = null;
        bind.unbind();
    }
}
