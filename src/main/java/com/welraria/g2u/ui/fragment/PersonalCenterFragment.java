/*
 * Shows a user's profile page: header details, follow, fan and work counts, and a two-column paged
 * grid of that user's works. When hosted in MainActivity it shows the logged-in user, using cached
 * login data and a login overlay when logged out; elsewhere it loads the user whose id came in the
 * arguments. onAfterViews must run initPageLoading before any work-list request, because requests
 * read the page from mPagingHelper. EventBus events received while the fragment lives (login
 * change, profile edit, work delete, lock or submission change, notices, draft pointer) patch the
 * header or adapter in place. Background changes go chooser or album, then crop, then
 * onActivityResult, then upload.
 */
package com.welraria.g2u.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.App;
import com.welraria.g2u.Constants;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentPersonalCenterBinding;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.PersonalCenterHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.SpringAnimationHelper;
import com.welraria.g2u.interfaces.FragmentPageState;
import com.welraria.g2u.interfaces.ScrollTopCallback;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserGuideManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseContainerModel;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.FollowStateModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.UserProfileModel;
import com.welraria.g2u.model.UserWorkModel;
import com.welraria.g2u.model.UserWorkStateModel;
import com.welraria.g2u.model.enums.Gender;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.support.event.AutoRefreshDraftListUIMessageEvent;
import com.welraria.g2u.support.event.HomeMessageEvent;
import com.welraria.g2u.support.event.UpdateUserMessageEvent;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.event.uwork.UWorkDeleteEvent;
import com.welraria.g2u.support.event.uwork.UWorkPermissionEvent;
import com.welraria.g2u.support.event.uwork.UWorkSubmissionEvent;
import com.welraria.g2u.support.subscribe.AbstractLoadingSubscriber;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.G2ULoadingDialogSubscriber;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.BaseContainerActivity;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.CardVideoActivity;
import com.welraria.g2u.ui.activity.G2UFollowerListActivity;
import com.welraria.g2u.ui.activity.HomePageActivity;
import com.welraria.g2u.ui.activity.LoginActivityV3;
import com.welraria.g2u.ui.activity.MainActivity;
import com.welraria.g2u.ui.activity.settings.SettingsActivity;
import com.welraria.g2u.ui.adapter.SimpleUWorkAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.PhotoPicUtil;
import com.welraria.g2u.utils.RxViewUtil;
import com.welraria.g2u.utils.ViewUtil;
import com.welraria.g2u.widgets.MessageLayout;
import com.welraria.g2u.widgets.dialog.BottomChoiceBgPicDialog;
import com.welraria.g2u.widgets.dialog.G2UBottomDialog;
import com.welraria.g2u.widgets.dialog.PhotoViewDialog;
import com.welraria.g2u.widgets.imagechooser.ChosenImage;
import com.welraria.g2u.widgets.imagechooser.ChosenImages;
import com.welraria.g2u.widgets.imagechooser.ImageChooserListener;
import com.welraria.g2u.widgets.imagechooser.ImageChooserManager;
import com.welraria.g2u.widgets.loading.EmptyMemoryLayout;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.alnorio.widget.swiperefresh.listener.OnLoadMoreListener;
import com.alnorio.widget.swiperefresh.loadmore.RecyclerLoadMoreHelper;
import com.alnorio.widget.swiperefresh.paging.PagingHelper;
import com.alnorio.widget.swiperefresh.paging.PagingWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalCenterFragment extends DataBindingFragment<FragmentPersonalCenterBinding> implements OnRefreshListener, OnLoadMoreListener, ImageChooserListener, FragmentPageState, ScrollTopCallback, AbstractRecyclerAdapter.OnItemClickListener {
    /**
     * A compile-time constant, so it can serve as a switch case in onActivityResult; taking a
     * photo and handling its result share this one request code.
     */
    private final int REQUEST_CHOOSER = ImageChooserManager.REQUEST_CAPTURE_PICTURE;
    private static final String USER_ID = "user_id";

    /**
     * Holds the current page for the work list; reset before each full reload and read by every
     * work-list request.
     */
    private PagingWrapper mPagingHelper;
    /**
     * Wraps the recycler so the adapter gets a load-more footer; onLoadMore is registered on it in
     * initPageLoading.
     */
    private RecyclerLoadMoreHelper mHeaderHelper;
    /**
     * Id of the profile being shown; set from the arguments, falling back to the logged-in user,
     * and replaced on a login change event.
     */
    private int mUserId;
    private SimpleUWorkAdapter mAdapter;
    /**
     * Stays null until the first profile is bound by initUserInfo; the click listeners that read
     * it are only attached from there.
     */
    UserInfoModel.UserBean mUserInfoBean;
    /**
     * Output file of the last crop request; onActivityResult uploads it once the crop returns
     * successfully.
     */
    File outCropFile;
    /**
     * True only for the first load, so the full loading overlay appears once; refresh and
     * load-more clear it and rely on their own indicators.
     */
    private boolean mShowLoadingView;
    PersonalCenterHelper mPersonHelper;

    /**
     * Does nothing before a profile has been bound, since the nickname and id come from
     * mUserInfoBean.
     */
    public void goProfileActivity() {
        if(mUserInfoBean == null)
            return;
        BaseContainerActivity.toActivity(getActivity(), BaseContainerModel.getUserActivityModel(mUserInfoBean.getNickname(), mUserInfoBean.getId()));
    }

    /**
     * Stores the id under USER_ID; any id of 0 or less makes initArguments fall back to the
     * logged-in user.
     */
    public static PersonalCenterFragment newInstance(int user_id) {
        Bundle bundle = new Bundle();
        bundle.putInt(USER_ID, user_id);
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        // Read first so the fallback below is available; a missing argument yields 0 from getInt
        // and so also selects the logged-in user.
        int userId = UserManager.getInstance(getActivity()).getUserId();
        mUserId = bundle.getInt(USER_ID);
        if (mUserId <= 0) mUserId = userId;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * False whenever nobody is logged in, even if the ids match.
     */
    private boolean isMyself() {
        UserManager userManager = UserManager.getInstance(getActivity());
        return userManager.isLogin() && userManager.getUserId() == mUserId;
    }

    /**
     * True in MainActivity even when logged out, so the hosting screen alone decides the "own
     * page" layout there.
     */
    private boolean isMyselfOrMain() {
        return getActivity() instanceof MainActivity || isMyself();
    }

    @Override
    protected void onAfterViews() {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        mShowLoadingView = true;
        ViewUtil.setViewPaddingByStatusBar(mBinding.layoutHomeToolbar);
        mPersonHelper = new PersonalCenterHelper(getActivity());
        getBinding().layoutHomeRefresh.setOnRefreshListener(this);
        // Must come before the first requestUserWorkList below, which reads mPagingHelper.
        initPageLoading();
        mBinding.tvToolbarLeft.setOnClickListener(view -> getActivity().onBackPressed());
        mBinding.ivGoActivity.setOnClickListener(v -> goProfileActivity());
        boolean isMainActivity = (getActivity() instanceof MainActivity);
        // Main screen: a logged-out user gets only the login overlay and no requests; a logged-in
        // user gets the cached profile plus the notice and work requests.
        if (isMainActivity) {
            if (UserManager.getInstance(getActivity()).isLogin()) {
                requestAnniversaryNotice();
                requestOrBindUserProfile();
                requestUserWorkList();
            } else {
                showLoginWarningView();
            }
        } else {
            requestUserProfile();
            requestUserWorkList();
        }
        mBinding.tvToolbarLeft.setVisibility(isMainActivity ? View.GONE : View.VISIBLE);
        bindActionButton();
        // Fades the toolbar in over the first half of the app bar's scroll range. With a total
        // range of 400 px the half is 200; an offset of -100 gives alpha 127, -200 gives 255, and
        // -300 gives 382, capped to 255. The title nickname appears only once alpha reaches 200,
        // about 78 percent of that half.
        getBinding().ablLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            float totalScrollRange = appBarLayout.getTotalScrollRange() / 2f;
            ColorDrawable drawable = new ColorDrawable(getResources().getColor(R.color.colorToolbar));
            int alpha = (int) ((Math.abs(verticalOffset) / totalScrollRange) * 255);
            drawable.setAlpha(Math.min(alpha, 255));
            getBinding().layoutHomeToolbar.setBackground(drawable);
            if (alpha >= 200) {
                getBinding().tvTitleNickname.setAlpha(1f);
            } else {
                getBinding().tvTitleNickname.setAlpha(0f);
            }
        });
        // Dragging calls loadUserActivity with true and going idle calls it with false; settling
        // leaves the button as it is.
        getBinding().rvWorkList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    SpringAnimationHelper.loadUserActivity(getBinding().ivGoActivity, false);
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    SpringAnimationHelper.loadUserActivity(getBinding().ivGoActivity, true);
                }
            }
        });
    }

    private void requestAnniversaryNotice() {
        if (mBinding != null && mBinding.viewPersonAction != null) {
            mBinding.viewPersonAction.requestAnniversaryNotice();
        }
    }

    /**
     * Settings shows only in MainActivity. Follow and blacklist show only on someone else's page.
     * The action panel shows only on one's own page. The admin button shows only on someone else's
     * page and only when the current user is flagged as super.
     */
    private void bindActionButton() {
        getBinding().tvToolbarSetting.setVisibility(isMyselfOrMain() && getActivity() instanceof MainActivity ? View.VISIBLE : View.GONE);
        getBinding().ctvAttentionState.setVisibility(isMyselfOrMain() ? View.GONE : View.VISIBLE);
        getBinding().tvToolbarBlackList.setVisibility(isMyselfOrMain() ? View.GONE : View.VISIBLE);
        getBinding().layoutPersonAction.setVisibility(isMyselfOrMain() ? View.VISIBLE : View.GONE);
        getBinding().tvToolbarAdmin.setVisibility(isMyselfOrMain() || !UserManager.getInstance(getContext()).isSuperMan() ? View.GONE : View.VISIBLE);
    }

    /**
     * Called on first load, after refresh, and after a profile edit event; each call rebinds every
     * header view and re-attaches all click listeners.
     */
    private void initUserInfo(UserInfoModel.UserBean userInfo) {
        mUserInfoBean = userInfo;
        getBinding().tvTitleNickname.setText(userInfo.getNickname());
        mPersonHelper.setAttentionState(userInfo.getStatus(), getBinding().ctvAttentionState);
        // The "my works" label is also used when sex is unknown; otherwise the female label is
        // used only when the sex string equals the enum name of female, and any other value gets
        // the male label.
        if (isMyself() || mUserInfoBean.getSex() == null) {
            getBinding().tvWorkNumLabel.setText(R.string.format_my_work);
        } else {
            getBinding().tvWorkNumLabel.setText(Gender.female.name().equals(mUserInfoBean.getSex()) ? R.string.format_she_work : R.string.format_he_work);
        }
        getBinding().tvWorkNum.setText(String.valueOf(mUserInfoBean.getUwork_num()));
        G.loadDear(userInfo.getBgimage_url(), getBinding().ivPersonalBg);
        getBinding().tvName.setText(userInfo.getNickname());
        // INVISIBLE rather than GONE keeps the birthday's space in the layout, while an empty
        // signature below collapses with GONE.
        if (TextUtils.isEmpty(userInfo.getBirthdate())) {
            getBinding().tvBirthday.setVisibility(View.INVISIBLE);
        } else {
            String birthday = mPersonHelper.convertBirthday(userInfo.getBirthdate());
            getBinding().tvBirthday.setVisibility(View.VISIBLE);
            getBinding().tvBirthday.setText(birthday);
        }
        // The checked state picks the birthday styling: checked unless the sex is female.
        getBinding().tvBirthday.setChecked(!BooleanUtil.isFemale(userInfo.getSex()));
        if (TextUtils.isEmpty(userInfo.getSign())) {
            getBinding().tvPersonalSignature.setVisibility(View.GONE);
        } else {
            getBinding().tvPersonalSignature.setVisibility(View.VISIBLE);
            getBinding().tvPersonalSignature.setText(mPersonHelper.convertSign(userInfo.getSign()));
        }
        getBinding().tvFanNum.setText(String.valueOf(userInfo.getFansNum()));
        getBinding().tvAttentionNum.setText(String.valueOf(userInfo.getFollow_num()));
        G.loadDear(userInfo.getHeadimage(), getBinding().ivAvatar);
        initListener();
    }

    private void initListener() {
        // Only the own page or the main screen may change the background. The album path crops at
        // a fixed 1.9 ratio; the camera path goes through the image chooser and is cropped later
        // in onImageChosen.
        if (isMyselfOrMain()) {
            getBinding().ivPersonalBg.setOnClickListener(v ->
                    new BottomChoiceBgPicDialog.Builder(getActivity()).setChoicePicListener(new BottomChoiceBgPicDialog.IChoicePicListener() {
                        @Override
                        public void onChoiceAlbum(ImageCropBean imageCropBean) {
                            String filePath = imageCropBean.getOriginalPath();
                            File in = new File(filePath);
                            outCropFile = PhotoPicUtil.doCropAction(getFragment(), in, 1.9f);
                        }

                        @Override
                        public void onTakePhoto() {
                            chooseImage(REQUEST_CHOOSER);
                        }
                    }).show()
            );
        }
        getBinding().tvToolbarSetting.setOnClickListener((v) -> SettingsActivity.toActivity(getActivity()));
        // The viewer opens from the avatar's pivot point, so the preview grows out of the avatar.
        getBinding().ivAvatar.setOnClickListener(v -> new PhotoViewDialog.Builder(getActivity()).setPhotoViewResource(mUserInfoBean.getHeadimage()).setPoint(new Point((int) getBinding().ivAvatar.getPivotX(), (int) getBinding().ivAvatar.getPivotY())).show());
        getBinding().layoutAttentionNum.setOnClickListener(v -> {
            // Logged-out users are sent to login, which then goes on to this user's home page,
            // instead of opening the list.
            if (showLoginIn()) return;
            G2UFollowerListActivity.toActivity(getActivity(),
                    G2UFollowerListActivity.getBundle(Constants.G2U_LIST_TYPE_ATTENTION, mUserId, BooleanUtil.isFemale(mUserInfoBean.getSex())));
        });

        getBinding().layoutFanNum.setOnClickListener(v -> {
            if (showLoginIn()) return;
            G2UFollowerListActivity.toActivity(getActivity(),
                    G2UFollowerListActivity.getBundle(Constants.G2U_LIST_TYPE_FANS, mUserId, BooleanUtil.isFemale(mUserInfoBean.getSex())));
        });
        // The request asks for the opposite of the current checked state. On success the toggle
        // takes the server status, the new checked state picks the toast, an AttentionEvent goes
        // out with the target id and status, and the fan count moves by one up or down to match.
        RxViewUtil.singleClickListener(getBinding().ctvAttentionState, view -> {
            if (UserManager.getInstance(getActivity()).isLogin()) {
                mPersonHelper.requestAddAttentionState(mUserId, getAttentionOperation())
                        .subscribe(new SimpleLoadingDialogSubscriber<FollowStateModel>(getActivity()) {
                            @Override
                            public void onNextResponse(FollowStateModel model) {
                                if (model.isSucceed() && model.getData() != null) {
                                    int status = model.getData().getStatus();
                                    mPersonHelper.setAttentionState(status, mBinding.ctvAttentionState);
                                    boolean isAttention = mBinding.ctvAttentionState.isChecked();
                                    G2UT.showToastSuccess(getContext(), ResourcesHelper.getString(isAttention ? R.string.message_success_follow : R.string.message_success_cancel));
                                    EventBus.getDefault().post(new AttentionEvent(model.getData().getTo_user_id(), status));
                                    TextView tvFanNum = getBinding().tvFanNum;
                                    mUserInfoBean.setFans_num(isAttention ? mUserInfoBean.getFansNum() + 1 : mUserInfoBean.getFansNum() - 1);
                                    tvFanNum.setText(String.valueOf(mUserInfoBean.getFansNum()));
                                } else {
                                    G2UT.showToastError(getContext(), ResourcesHelper.getString(R.string.message_fail_follow));
                                }
                            }
                        });
            } else {
                LoginActivityV3.toActivity(getActivity());
            }
        });
        // The blacklist state is read at click time, so the dialog title and confirm text match
        // the state last saved by requestBlacklist.
        getBinding().tvToolbarBlackList.setOnClickListener((view) -> {
            boolean isBlackList = BooleanUtil.valueOf(mUserInfoBean.getIs_blocked_by_user());
            new G2UBottomDialog.Builder(getContext())
                    .setTitle(getResources().getString(isBlackList ? R.string.label_do_you_sure_remove_from_blacklist : R.string.label_do_you_sure_put_into_blacklist))
                    .setTextItems((dialog, which) -> {
                        requestBlacklist(isBlackList);
                    }, getResources().getString(isBlackList ? R.string.alert_confirm : R.string.label_the_mind_decied))
                    .setTextColors(R.color.colorTheme)
                    .show();
        });
        getBinding().tvToolbarAdmin.setOnClickListener(view -> {
            new G2UBottomDialog.Builder(getContext()).setTitle(getString(R.string.tips_select_a_processing_method))
                    .setTextItems((dialog, which) -> {
                        requestAdminBlockOperation(which != 1 ? 0 : 1);
                    }, getString(R.string.label_check_this_account),
                            getString(R.string.label_title_delete_all_comments))
                    .show();
        });
    }

    /**
     * Only acts in MainActivity and only once the content view exists. Logged in, it cancels any
     * overlay on the login container; logged out, it covers that container with a white warning
     * whose button opens login. It is called again on resume and on page resume, so the overlay
     * follows login changes.
     */
    public void showLoginWarningView() {
        if (getContentView() == null) return;
        if (getActivity() instanceof MainActivity) {
            if (UserManager.getInstance(getActivity()).isLogin()) {
                LoadingBar.make(mBinding.layoutGoLoginContainer).cancel();
            } else {
                View goLoginView = EmptyWarningLayout.createMatch(getActivity(), getResources().getText(R.string.label_not_login), getResources().getText(R.string.label_go_login), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LoginActivityV3.toActivity(getActivity());
                    }
                });
                goLoginView.setBackgroundColor(Color.WHITE);
                LoadingBar.make(mBinding.layoutGoLoginContainer, goLoginView).show();
            }
        }
    }

    /**
     * The own page gets a button text leading to card categories; other users get empty button
     * text with the same listener.
     */
    public View getEmptyLayoutView() {
        boolean isMyself = isMyself();
        CharSequence warnText = getResources().getText(isMyself ? R.string.you_dont_put_in_memory : R.string.he_dont_put_in_memory);
        CharSequence buttonText = isMyself ? getResources().getText(R.string.label_empty_uwork) : "";
        View view = EmptyMemoryLayout.createMatch(getActivity(),
                warnText,
                buttonText, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CardCategoryActivity.toActivity(getActivity());
                    }
                });
        view.setBackgroundColor(Color.WHITE);
        return view;
    }

    private void requestUserWorkList() {
        // Requests the page that mPagingHelper holds now. The paging subscriber is given the work
        // layout, refresh layout, paging and footer helpers, and calls onRefresh with results
        // meant to replace the list.
        mPersonHelper.requestUserWorkList(mPagingHelper.getPage(), mUserId, new G2UPagingSubscriberV2<UserWorkStateModel>(mBinding.layoutProfileUwork, mBinding.layoutHomeRefresh, mPagingHelper, mHeaderHelper) {
            @Override
            public void onRefresh(UserWorkStateModel resultSingle) {
                List list = getResponseList(resultSingle);
                bindRecyclerViewData(list);
            }

            @Override
            public List getResponseList(UserWorkStateModel resultSingle) {
                // Any failure while unwrapping, such as null data, gives an empty list instead of
                // an exception.
                try {
                    UserWorkModel userWorkModel = resultSingle.getData();
                    return userWorkModel.getList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new ArrayList<UserWorkModel.DataBean>();
            }

            @Override
            public void showEmptyDataView() {
                LoadingBar.make(mBinding.layoutProfileUwork, getEmptyLayoutView())
                        .show();
            }
        });
    }

    /**
     * On the main or own page the cached login info is fed straight into the same subscriber as a
     * successful response, with no network call; if that info is null the subscriber shows its
     * empty view.
     */
    private void requestOrBindUserProfile() {
        if (isMyselfOrMain()) {
            UserInfoModel.UserBean userInfo = UserManager.getInstance(getActivity()).getLoginInfo();
            UserProfileModel model = new UserProfileModel();
            model.setSucceed(true);
            model.setData(userInfo);
            newUserProfileSubscriber().onNextResponse(model);
        } else {
            requestUserProfile();
        }
    }

    private void requestUserProfile() {
        mPersonHelper.requestUserProfile(mUserId, newUserProfileSubscriber());
    }

    /**
     * Shared by the network path and the cached path, so both bind through initUserInfo and both
     * show the empty view when data is null.
     */
    private AbstractLoadingSubscriber<UserProfileModel> newUserProfileSubscriber() {
        return new G2ULoadingBarSubscriber<UserProfileModel>(getContentView()) {
            @Override
            public void onNextResponse(UserProfileModel userProfileModel) {
                if (userProfileModel.getData() == null) {
                    showEmptyView();
                } else {
                    initUserInfo(userProfileModel.getData());
                }
            }

            @Override
            protected boolean isLoading() {
                return mShowLoadingView;
            }
        };
    }

    /**
     * The first call builds the adapter, attaches it through the load-more helper, sets a
     * two-column vertical staggered grid, and pads the footer down by the bottom-offset dimension.
     * Later calls reuse the adapter and replace its contents in place.
     */
    public void bindRecyclerViewData(List<UserWorkModel.DataBean> dataBeanList) {
        if (mAdapter == null) {
            mAdapter = new SimpleUWorkAdapter(getContext(), dataBeanList);
            mAdapter.setOnItemClickListener(this);
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            mHeaderHelper.setAdapter(mAdapter);
            getBinding().rvWorkList.setLayoutManager(layoutManager);
            View view = mHeaderHelper.getLoadMoreFooter().getView();
            if (view != null) {
                int newOffset = view.getPaddingTop() + getResources().getDimensionPixelSize(R.dimen.home_recommend_bottom_offset);
                view.setPadding(view.getPaddingLeft(), newOffset, view.getPaddingRight(), view.getPaddingBottom());
            }
            ((SimpleItemAnimator) getBinding().rvWorkList.getItemAnimator()).setSupportsChangeAnimations(false);//去除动画效果
        } else {
            mAdapter.getData().clear();
            mAdapter.getData().addAll(dataBeanList);
            mAdapter.notifyDataSetChanged();
        }
    }

    private void initPageLoading() {
        mPagingHelper = new PagingHelper(Constants.START_PAGE, Constants.DEFAULT_PAGE_COUNT);
        // Puts the page back at the start page before the first request.
        mPagingHelper.resetPage();
        mHeaderHelper = new RecyclerLoadMoreHelper(getBinding().rvWorkList);
        mHeaderHelper.setOnLoadMoreListener(this);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Later loads skip the full loading overlay; the pull-to-refresh indicator shows progress
        // instead.
        mShowLoadingView = false;
        mPagingHelper.resetPage();
        // Always goes to the network, even on the main screen where the first load used cached
        // login info.
        requestUserProfile();
        requestUserWorkList();
        if (getActivity() instanceof MainActivity) {
            requestAnniversaryNotice();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for whatever page the paging helper holds now; the page is not reset, unlike in
        // onRefresh.
        mShowLoadingView = false;
        requestUserWorkList();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View itemView, int position) {
        SimpleUWorkAdapter workAdapter = (SimpleUWorkAdapter) adapter;
        UserWorkModel.DataBean bean = workAdapter.getItem(position);
        CardVideoActivity.toActivity(getActivity(), CardVideoActivity.getBundle(bean.getShare_id()));
    }

    private void requestBlacklist(boolean remove) {
        // Removing from the blacklist sends 0 and adding sends 1; the same code is stored locally
        // on success, so the next dialog offers the opposite action.
        int blockCode = remove ? 0 : 1;
        mPersonHelper.requestAddBlacklist(mUserInfoBean.getId(), blockCode, new G2ULoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel model) {
                mUserInfoBean.setIs_blocked_by_user(blockCode);
            }
        });
    }

    private void requestAdminBlockOperation(int type) {
        mPersonHelper.requestAdminBlockOperation(mUserInfoBean.getId(), type, new G2ULoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel model) {
                // On success the screen is left, but only while the fragment is still attached.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });
    }

    /**
     * Returns the inverse of the toggle's checked state as an int, so an unchecked toggle asks to
     * follow and a checked one asks to unfollow.
     */
    public int getAttentionOperation() {
        return BooleanUtil.getIntValue(!mBinding.ctvAttentionState.isChecked());
    }

    /**
     * Returns true after starting login when nobody is logged in, so callers can return at once.
     */
    private boolean showLoginIn() {
        if (!UserManager.getInstance(getActivity()).isLogin()) {
            LoginActivityV3.toActivity(getActivity(), HomePageActivity.class, HomePageActivity.getBundle(mUserId));
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. A finished crop uploads its file if it exists; picked or
        // captured images go to the chooser manager, whose onImageChosen starts the crop that
        // comes back here.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PhotoPicUtil.REQUEST_CROP:
                    if (outCropFile != null && outCropFile.exists()) {
                        loadUpBackground();
                    }
                    break;
                case ImageChooserManager.REQUEST_PICK_PICTURE:
                case REQUEST_CHOOSER:
                    imageChooserManager.submit(requestCode, data);
                    break;
            }
        }
    }

    private void loadUpBackground() {
        mPersonHelper.requestSetUserBackground(outCropFile, new SimpleLoadingDialogSubscriber<BaseModel>(getContext()) {
            @Override
            public void onNextResponse(BaseModel baseModel) {
                if (baseModel.isSucceed()) {
                    G2UT.showToastSuccess(getActivity(), ResourcesHelper.getString(R.string.message_success_upload));
                    if (baseModel.getData() instanceof String) {
                        String url = (String) baseModel.getData();
                        G.load(url, getBinding().ivPersonalBg);
                    }
                } else {
                    G2UT.showToastSuccess(getActivity(), ResourcesHelper.getString(R.string.message_fail_upload));
                }
            }

            public @Override
            CharSequence getLoadingMessage() {
                return ResourcesHelper.getString(R.string.toast_upload_loading);
            }
        });
    }

    private ImageChooserManager imageChooserManager;

    /**
     * Builds a new manager for each request and keeps it, because onActivityResult submits the
     * result to that same instance; a failure to launch is only printed.
     */
    final void chooseImage(int resquestCode) {
        imageChooserManager = new ImageChooserManager(getFragment(), resquestCode);
        imageChooserManager.setImageChooserListener(this);
        try {
            imageChooserManager.choose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives anonymous classes and lambdas a handle on this fragment, where "this" would mean the
     * inner object.
     */
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void onError(String s) {

    }

    @Override
    public void onImageChosen(ChosenImage chosenImage) {
        // The crop ratio is screen width over the scaled banner height. For example, a 1080 px
        // wide screen, a banner height that converts to 566 px, and a base scale of 1 give about
        // 1.91.
        float aspectRatio = DensityUtil.getMetricsWidth(getActivity()) * 1f / (DensityUtil.dip2px(188.7f) * App.getBaseScale());
        File in = new File(chosenImage.getFilePathOriginal());
        outCropFile = PhotoPicUtil.doCropAction(getFragment(), in, aspectRatio);
    }

    @Override
    public void onImagesChosen(ChosenImages chosenImage) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // On that vendor's status bar, icons go dark only when the toolbar colour counts as white.
        if (StatusBarCompat.isMeizu()) {
            StatusBarCompat.MEIZU.setStatusBarDarkIcon(getActivity(), StatusBarCompat.isWhite(getResources().getColor(R.color.colorToolbar)));
        }
        // Rebinding on every resume lets the buttons and login overlay follow a login or logout
        // that happened elsewhere.
        bindActionButton();
        showLoginWarningView();
    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onPageResume() {
        // Shows the user-center guide whenever this page becomes the visible tab, then updates the
        // login overlay.
        UserGuideManager.show(UserGuideManager.GuideType.USER_CENTER, getActivity());
        showLoginWarningView();
    }

    @Override
    public void onPageChangeError() {
        // Covers the whole root with an error message layout that has no retry action.
        LoadingBar.make(mBinding.getRoot(), MessageLayout.createErrorMatch(getActivity(), getResources().getText(R.string.message_fail_loading_error), null)).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * A login change: switch to the now-current user, restart paging, and reload profile, works
     * and notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoModel model) {
        mUserId = UserManager.getInstance(getActivity()).getUserId();
        mPagingHelper.resetPage();
        requestOrBindUserProfile();
        requestUserWorkList();
        requestAnniversaryNotice();
    }

    /**
     * Rebinds from the cached login info, so edits to one's own profile show up without a network
     * call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateUserMessageEvent event) {
        UserInfoModel.UserBean userBean = UserManager.getInstance(getActivity()).getLoginInfo();
        if (userBean != null) {
            initUserInfo(userBean);
        }
    }

    /**
     * Adds the key to the persisted list at most once, saves the list, and passes it to the action
     * panel to clear those notices.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(HomeMessageEvent event) {
        SharePreferenceManager sharePreferenceManager = SharePreferenceManager.getInstance(getActivity());
        List<String> list = sharePreferenceManager.getHomeMessage();
        if (!list.contains(event.getKey())) {
            list.add(event.getKey());
        }
        sharePreferenceManager.putHomeMessage(list);
        mBinding.viewPersonAction.setRemoveAllNotices(list);
    }

    /**
     * Finds an adapter item by a predicate and hands its position to a callback; used by the work
     * event handlers below.
     */
    private AdapterHelper<UserWorkModel.DataBean> mAdapterHelper = new AdapterHelper<>();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkDeleteEvent event) {
        if (mAdapter != null) {
            // Removes the item whose id matches the deleted work, lowers the cached work count by
            // one, and rewrites the label and count with the same rules as initUserInfo.
            mAdapterHelper.asyncUpdate(mAdapter, dataBean -> dataBean.getId() == event.getId(),
                    position -> {
                        mAdapter.getData().remove(position.intValue());
                        mAdapter.notifyDataSetChanged();
                        if (getBinding() != null) {
                            mUserInfoBean.setUwork_num(mUserInfoBean.getUwork_num() - 1);
                            if (isMyself() || mUserInfoBean.getSex() == null) {
                                getBinding().tvWorkNumLabel.setText(R.string.format_my_work);
                            } else {
                                getBinding().tvWorkNumLabel.setText(Gender.female.name().equals(mUserInfoBean.getSex()) ? R.string.format_she_work : R.string.format_he_work);
                            }
                            getBinding().tvWorkNum.setText(String.valueOf(mUserInfoBean.getUwork_num()));
                        }
                    });
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkPermissionEvent event) {
        if (mAdapter != null) {
            mAdapterHelper.asyncUpdate(mAdapter, dataBean -> dataBean.getId() == event.getId(), position -> {
                        mAdapter.getData().get(position).setIs_locked(event.getState());
                        mAdapter.notifyDataSetChanged();
                    }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UWorkSubmissionEvent event) {
        if (mAdapter != null) {
            // The index state is always copied; when it reads as false, has_index is set to that
            // same value too.
            mAdapterHelper.asyncUpdate(mAdapter, dataBean -> dataBean.getId() == event.getId(), position -> {
                        mAdapter.getData().get(position).setTo_index(event.getState());
                        if (!BooleanUtil.valueOf(event.getState())) {
                            mAdapter.getData().get(position).setHas_index(event.getState());

                        }
                        mAdapter.notifyDataSetChanged();
                    }
            );
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AutoRefreshDraftListUIMessageEvent event) {
        // A cleared draft list hides the pointer by making it transparent; otherwise it takes the
        // theme colour.
        mBinding.viewPersonAction.updatePointerView(getResources().getColor(event.isClear() ? R.color.colorTransparent : R.color.colorTheme));
    }

    @Override
    public void onScrollTop() {
        if (getBinding() != null) {
            // Scrolls by the negative of the app bar's full scroll range, moving upward by the
            // whole collapsible height.
            ViewUtil.scrollAppBarBy(getBinding().ablLayout, getBinding().rvWorkList, 0, -getBinding().ablLayout.getTotalScrollRange());
        }
    }
}
