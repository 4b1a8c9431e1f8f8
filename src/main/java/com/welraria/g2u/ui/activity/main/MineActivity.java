/*
 * Shows the signed-in user's profile screen, with name, avatar, birth date, sex icon and today's
 * day and month taken from stored login info. A memory strip and an anniversary list fill the
 * lower part, and a header image fades in as the page scrolls. Anniversary data comes from a
 * CalendarPresenter, which calls back onShow or onError. Event-bus messages refresh the profile,
 * the memory strip or the anniversary list. The activity registers on the bus when its content
 * view is set and unregisters in onDestroy, and it routes clicks from the header, memory strip and
 * anniversary list to other screens.
 */
package com.welraria.g2u.ui.activity.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.ILoadingView;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.SystemBarTintManager;
import com.welraria.g2u.model.MyMemoryModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.calendar.CalendarNoticeModel;
import com.welraria.g2u.presenter.CalendarPresenter;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateMemoryListEvent;
import com.welraria.g2u.support.event.UpdateUserMessageEvent;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.MemoryListActivity;
import com.welraria.g2u.ui.activity.MemoryVideoActivity;
import com.welraria.g2u.ui.activity.calendar.AddAnniversaryActivity;
import com.welraria.g2u.ui.activity.category.CategoryContainerActivity;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.Month;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;
import com.welraria.g2u.widgets.anniversary.MemoryHorizontalView;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Calendar;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class MineActivity extends BaseCompatActivity implements AnniversaryDayView.AnniversaryDayViewListener,
        MemoryHorizontalView.IMemoryHorizontalViewListener, ILoadingView<CalendarNoticeModel> {

    /**
     * Created once in onAfterViews and used again by the add-user event handler to reload the
     * anniversary list.
     */
    private CalendarPresenter mPresenter;
    @BindView(R.id.nav_bg_iv)
    ImageView nav_bg_iv;
    @BindView(R.id.iv_mine_icon)
    ImageView ivMineIcon;
    @BindView(R.id.tv_mine_edit)
    TextView tvMineEdit;
    @BindView(R.id.tv_mine_name)
    TextView tvMineName;
    @BindView(R.id.tv_mine_birth)
    TextView tvMineBirth;
    @BindView(R.id.iv_mine_sex)
    ImageView ivMineSex;
    @BindView(R.id.tv_calendar_day)
    TextView tvCalendarDay;
    @BindView(R.id.tv_calendar_mon)
    TextView tvCalendarMon;
    @BindView(R.id.mhv_memory_list)
    MemoryHorizontalView mhvMemoryList;
    @BindView(R.id.adv_list)
    AnniversaryDayView advList;
    @BindView(R.id.nsv_list)
    NestedScrollView nsvList;

    /**
     * Shared click handler for three views, dispatched by view id: the edit label opens profile
     * editing and the calendar row opens the calendar screen.
     */
    @OnClick({R.id.iv_mine_icon, R.id.tv_mine_edit, R.id.rl_go_calendar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_icon:
                break;
            case R.id.tv_mine_edit:
                EditProfileActivity.toActivity(this);
                break;
            case R.id.rl_go_calendar:
                CalendarActivity.toActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * A null context returns without starting anything; otherwise this screen is started through
     * VdsAgent and a right-in, left-out slide is applied, which must follow the start call to
     * affect this transition.
     */
    public static void toActivity(Activity context) {
        if (context == null) return;
        Intent intent = new Intent(context, MineActivity.class);
        VdsAgent.startActivity(context, intent);
        context.overridePendingTransition(R.anim.activity_away_from_right_in, R.anim.activity_away_from_left_out);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mine;
    }

    @Override
    public View getToolbarView(ViewGroup root) {
        // Returning null adds no toolbar; the layout supplies its own close and settings buttons.
        return null;
    }

    @Override
    public int getStatusBarColor() {
        // Transparent so the header image shows behind the status bar; bindSystemBar reads this
        // value.
        return android.R.color.transparent;
    }

    @Override
    public void bindSystemBar() {
        // Lollipop and later color the status bar through the window, KitKat lacks
        // setStatusBarColor and uses a tint manager, and older versions are left unchanged.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(getStatusBarColor()));
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(getResources().getColor(getStatusBarColor()));
        }
    }

    /**
     * Attaches the content straight to the decor view instead of calling the default
     * setContentView, then registers on the event bus, so bus events reach this activity only
     * after its views are attached.
     */
    @Override
    public void setContentView(View contentView) {
        ((ViewGroup) getWindow().getDecorView()).addView(contentView);
        App.RegisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in setContentView so no further events reach this destroyed
        // activity.
        App.UnregisterEventBus(this);
        if(advList!=null){
            advList.onDestoryView();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserMessageEvent event) {
        bindUserData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateMemoryListEvent event) {
        // A media id of -2 asks for a fresh list through requestMemoryList(1); any other id
        // updates only that entry in the strip.
        if (event.getMediaId() == -2) {
            mhvMemoryList.requestMemoryList(1);
        } else {
            if (mhvMemoryList != null) {
                mhvMemoryList.UpdateMemoryList(event.getMediaId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAddUserMessageEvent event) {
        // Uses the same tag as the first request, so the result again arrives in onShow and
        // replaces the anniversary list.
        mPresenter.requestCalendar(MineActivity.class.getSimpleName());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        super.initViews();
        // Posted so the reset runs after the first layout pass, leaving the page scrolled to the
        // top.
        nsvList.post(() -> {
            nsvList.scrollTo(0, 0);
        });
        nsvList.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int curScrollDy = 0;
            // The header collapses over the difference of these heights, 129 dp converted to
            // pixels.
            int NavMinHeight = DensityUtil.dip2px(67);
            int NavMaxHeight = DensityUtil.dip2px(196);
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                curScrollDy += scrollY - oldScrollY;
                // Within the collapse range, alpha and bottom padding follow scrollY: with a 258
                // px range, scrollY 129 gives alpha 0.5 and padding 129. Past the range, both are
                // clamped to fully opaque and the full range as padding.
                if(scrollY<NavMaxHeight-NavMinHeight){
                    nav_bg_iv.setAlpha(1f*scrollY/(NavMaxHeight-NavMinHeight));
                    nav_bg_iv.setPadding(0,0,0,scrollY);
                }else{
                    nav_bg_iv.setAlpha(1f);
                    nav_bg_iv.setPadding(0,0,0,NavMaxHeight-NavMinHeight);
                }
            }
        });
    }

    @OnClick(R.id.close_btn_iv)
    void close_btn_iv_click(){
        onBackPressed();
    }

    @OnClick(R.id.settings_btn_iv)
    void settings_btn_iv_click(){
        SettingsActivity.toActivity(this);
    }

    @Override
    protected void onAfterViews() {
        // Guarded so the presenter and the first anniversary request are made only once, even if
        // this method runs again.
        if (mPresenter == null) {
            mPresenter = new CalendarPresenter(this, this);
            mPresenter.requestCalendar(MineActivity.class.getSimpleName());
        }
        bindUserData();
        // A positive navigation bar height becomes a bottom margin on the anniversary list so its
        // last rows sit above the bar.
        int hMargin = getNavigationBarHeight(this);
        if (hMargin > 0) {
            ((LinearLayout.LayoutParams) advList.getLayoutParams()).setMargins(0, 0, 0, hMargin);
        }
        advList.setListener(this);
        mhvMemoryList.setListener(this);
        // Touching the memory strip closes any open sub-menus in the anniversary list; returning
        // false leaves the touch to the strip's own handling.
        mhvMemoryList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_DOWN) {
                    advList.closeAllSubMenu();
                }
                return false;
            }
        });
    }

    @Override
    public void addAnniversaryDay() {
        AddAnniversaryActivity.toActivity(this);
    }

    @Override
    public void addAnniversaryDayNoData() {
        AddAnniversaryActivity.toActivity(this);
    }

    private void bindUserData() {
        // Without stored login info, the profile fields keep whatever they showed before.
        UserInfoModel.UserBean userInfo = SharePreferenceManager.getInstance(this).getLoginInfo();
        if (userInfo == null) return;
        String userName = userInfo.getName();
        tvMineName.setText(userName);
        String headimage = userInfo.getHeadimage();
        int headWH = (int) getResources().getDimension(R.dimen.user_image_dimen);
        Glide.with(this)
                .load(headimage)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(headWH, headWH)
                .dontAnimate()
                .placeholder(R.drawable.icon_21_anniversary_default)
                .error(R.drawable.icon_21_anniversary_default)
                .into(ivMineIcon);
        String birth = userInfo.getBirthdate();
        // Keeps only the text before the first space, so a value with a time part after a space
        // shows just its date part; a null birth date shows as empty.
        birth = birth == null ? "" : birth.split(" ")[0];
        tvMineBirth.setText(birth);
        // Cleared first so an empty sex leaves no icon from an earlier binding; any value other
        // than "male" gets the nv icon.
        ivMineSex.setBackground(null);
        if (!userInfo.getSex().isEmpty()) {
            boolean isNotMale = !"male".equals(userInfo.getSex());
            ivMineSex.setBackgroundResource(isNotMale ? R.drawable.icon21_mine_nv : R.drawable.icon21_mine_nv_man);
        }
        Calendar calendar = Calendar.getInstance();
        tvCalendarDay.setText(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        // Calendar months count from 0, so adding 1 passes 1 for January up to 12 for December to
        // Month.getMonthName.
        tvCalendarMon.setText(Month.getMonthName(calendar.get(Calendar.MONTH) + 1));
    }

    @Override
    public void onActionViewAll() {
        MemoryListActivity.toActivity(this);
    }

    @Override
    public void onActionNoMemory() {
        CategoryContainerActivity.toActivity(this, false);
    }

    @Override
    public void onChoice(MyMemoryModel.MemoryEntry memoryEntry) {
        MemoryVideoActivity.toActivity(this, memoryEntry);
    }

    @Override
    public void onShow(String tag, CalendarNoticeModel data) {
        // The presenter's success callback passes the returned list to the anniversary view as its
        // new data.
        advList.setDataSet(data.getData());
    }

    @Override
    public void onError() {
        // On a failed request, the anniversary view shows its empty state.
        advList.showEmpty();
    }
}
