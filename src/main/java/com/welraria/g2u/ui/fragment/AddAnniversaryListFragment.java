/*
 * Shows the user's Weibo or Renren friends so anniversaries can be added for them. initArguments
 * picks the platform. onAfterViews then either reloads the list from the app server, when Weibo
 * friends were fetched recently, or shows an auth prompt and starts platform authorization. For
 * Weibo, five comment-timeline pages fill shared sets of comment partners, and users found on both
 * sides of an exchange are uploaded to the server. Every path ends in mapFriendObservable, which
 * sorts friends by pinyin initial and binds a sticky-header list with a letter sidebar. EventBus
 * updates then mark individual rows as added.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAddAnniversaryListBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.UploadWeiboUserModel;
import com.welraria.g2u.model.WeiboCommentModel;
import com.welraria.g2u.model.enums.Gender;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.adapter.AddAnniversaryAdapter;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.widgets.dialog.ProgressDialog;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.welraria.g2u.widgets.loading.EmptyWarningLayout;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class AddAnniversaryListFragment extends DataBindingFragment<FragmentAddAnniversaryListBinding> {
    /**
     * Values passed to newFragment and read back in initArguments to choose the platform.
     */
    public static final int TYPE_WEIBO = 1;
    public static final int TYPE_RENREN = 2;

    private int mAddType;
    private AddAnniversaryAdapter mAdapter;
    private RecyclerView.ItemDecoration mDecoration;
    private EditProfileActivity.SourceType mSourceType;
    private SHARE_MEDIA mShareMedia;
    /**
     * Ids of users the current user commented on or replied to, filled while Weibo comment pages
     * arrive.
     */
    private Set<Long> mDispatchedComments = new HashSet<>();
    /**
     * Ids of users who wrote comments not authored by the current user.
     */
    private Set<Long> mReceivedComments = new HashSet<>();
    /**
     * The last UserBean seen for each comment partner id, used to build the upload list.
     */
    private Map<Long, WeiboCommentModel.UserBean> mAllCommentUsers = new HashMap<>();

    /**
     * Stores the type under "add_type" so initArguments can restore it when the fragment is
     * recreated.
     */
    public static Fragment newFragment(int type) {
        Fragment fragment = new AddAnniversaryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("add_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initArguments(Bundle args) {
        // A missing argument defaults to Weibo. A value other than the two constants leaves
        // mShareMedia and mSourceType null.
        mAddType = args.getInt("add_type", TYPE_WEIBO);
        switch (mAddType) {
            case TYPE_WEIBO:
                mShareMedia = SHARE_MEDIA.SINA;
                mSourceType = EditProfileActivity.SourceType.weibo;
                break;
            case TYPE_RENREN:
                mShareMedia = SHARE_MEDIA.RENREN;
                mSourceType = EditProfileActivity.SourceType.renren;
                break;
        }
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);

        // Only Weibo has a cached-fetch shortcut; Renren always goes through authorization.
        if (mShareMedia == SHARE_MEDIA.SINA) {
            ClientConfigManger configManger = ClientConfigManger.getInstance(getActivity());
            long currentTimestamp = System.currentTimeMillis();
            long weiboTime = configManger.getWeiboFriendTime();
            // The refresh window is converted from hours to milliseconds. For example, 24 hours
            // gives 86,400,000 ms, so a fetch made 10 hours ago reuses the server list instead of
            // asking for authorization again.
            if (currentTimestamp - weiboTime <= configManger.getWeiboRefreshHour() * 60 * 60 * 1000) {
                requestFriend();
                return;
            }
        }
        loadAuthDenied();
        startPlatformAuth();
    }

    private void loadAuthDenied() {
        // The prompt's action button restarts authorization, so the user can retry after denying
        // it.
        View loadingView = EmptyWarningLayout.createMatchMargin(getActivity(), getResources().getText(R.string.label_auth_denied), getResources().getText(R.string.label_go_auth), v -> startPlatformAuth());
        mBinding.sbAddAnniversary.setVisibility(View.GONE);
        LoadingBar.make(getContentView(), loadingView).show();
    }

    private void startPlatformAuth() {
        SharePreferenceManager preferenceManager = SharePreferenceManager.getInstance(getActivity());
        String auth = preferenceManager.getPlatformAuthInfo(mShareMedia);
        if (!TextUtils.isEmpty(auth)) {
            // Saved auth info is the JSON form of the map stored in onAuthComplete below. It is
            // reused instead of opening OAuth again.
            requestPlatformFriend(JsonParserUtil.deserializeByJson(auth, Map.class));
            return;
        }
        UmengSocialize.SimpleAuthListener authListener = new UmengSocialize.SimpleAuthListener(getActivity()) {
            @Override
            public void onAuthComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                JSONObject jsonObject = new JSONObject(data);
                // Auth data is saved before the friend request, so later visits can skip the OAuth
                // screen.
                SharePreferenceManager.getInstance(getActivity()).putPlatformAuthInfo(platform, jsonObject.toString());
                requestPlatformFriend(data);
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, int action, Throwable throwable) {
                ProgressDialog.cancel();
                // When authorization fails, the friend list already stored on the app server is
                // loaded instead.
                AddAnniversaryListFragment.this.requestFriend();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                super.onCancel(platform, action);
                if (platform == SHARE_MEDIA.RENREN) {
                    // The keyboard is hidden 200 ms after a Renren cancel, once the auth screen
                    // has gone.
                    new Handler().postDelayed(() -> InputMethodManagerUtil.hideSoftInputFromWindow(getActivity()), 200);
                }
            }
        };
        if (UmengSocialize.isSupportAuth(getActivity(), mShareMedia, authListener)) {
            if (mShareMedia == SHARE_MEDIA.RENREN) {
                // Any existing Renren grant is cleared first, so verification starts from a fresh
                // authorization.
                UMShareAPI.get(getActivity()).deleteOauth(getActivity(), SHARE_MEDIA.RENREN, null);
            }
            UmengSocialize.doOauthVerify(getActivity(), mShareMedia, authListener);
        }
    }

    private void requestPlatformFriend(Map<String, String> data) {
        if (mShareMedia == SHARE_MEDIA.SINA) {
            requestWeiboFriend(data);
        } else {
            requestRenrenFriend(data);
        }
    }

    private void requestWeiboFriend(Map<String, String> data) {
        // The three collections are filled by covertFilterModel during this run. Clearing them
        // first keeps an earlier run's partners out of the result.
        mAllCommentUsers.clear();
        mDispatchedComments.clear();
        mReceivedComments.clear();
        String accessToken = data.get("accessToken");
        // Throws if the auth data has no numeric "uid".
        long uid = Long.parseLong(data.get("uid"));
        // Page indexes 0 to 4 become Weibo pages 1 to 5 in requestWeiboCommentsObservable.
        Observable<WeiboCommentModel>[] weiboComments = new Observable[5];
        for (int i = 0; i < weiboComments.length; i++) {
            weiboComments[i] = requestWeiboCommentsObservable(accessToken, uid, i);
        }
        // zip waits for all five pages. The zipper ignores the page results and reads the shared
        // collections that the per-page map steps already filled. A failure on any page fails the
        // whole chain.
        Observable<AddAnniversaryModel> friendObservable = Observable.zip(weiboComments, objects -> {
            return zipCommentUsers();
        }).flatMap(users -> requestWeiboFriendObservable(accessToken, uid, users)).observeOn(AndroidSchedulers.mainThread()).doOnCompleted(() -> ClientConfigManger.getInstance(getActivity()).putWeiboFriendTime());
        mapFriendObservable(friendObservable);
    }

    @NonNull
    private List<UploadWeiboUserModel> zipCommentUsers() {
        // Keeps only users on both sides of an exchange. For example, dispatched {1,2,3} and
        // received {2,3,4} leaves {2,3}. This changes mDispatchedComments in place.
        mDispatchedComments.retainAll(mReceivedComments);
        List<UploadWeiboUserModel> users = new ArrayList<>();
        for (Long id : mDispatchedComments) {
            WeiboCommentModel.UserBean userBean = mAllCommentUsers.get(id);
            // An id without a stored user is skipped rather than uploaded half empty.
            if (userBean != null) {
                UploadWeiboUserModel user = new UploadWeiboUserModel();
                user.setId(userBean.getId());
                user.setNickname(userBean.getScreen_name());
                user.setSex(userBean.getGender());
                // The Weibo user id fills both the id and the friend_id fields.
                user.setFriend_id(userBean.getId());
                user.setCover(userBean.getAvatar_hd());
                users.add(user);
            }
        }
        return users;
    }

    private Observable<AddAnniversaryModel> requestWeiboFriendObservable(String accessToken, long uid, List<UploadWeiboUserModel> users) {
        UserManager userManager = UserManager.getInstance(getActivity());
        PostRequest request = OkGo.post(UrlHelper.getWeiboFriendUrl()).
                params("uid", userManager.getUid()).
                params("token", userManager.getToken()).
                params("data[access_token]", accessToken).
                params("data[uid]", uid);
        // Each user becomes a group of indexed form fields, e.g. list[0][nickname],
        // list[0][friend_id], then list[1][...], matching the list order.
        for (int i = 0; i < users.size(); i++) {
            UploadWeiboUserModel user = users.get(i);
            request.params(String.format("list[%d][nickname]", i), user.getNickname());
            request.params(String.format("list[%d][friend_id]", i), user.getFriend_id());
            request.params(String.format("list[%d][birthdate]", i), user.getBirthdate());
            request.params(String.format("list[%d][sex]", i), user.getSex());
            request.params(String.format("list[%d][cover]", i), user.getCover());
        }
        return request.getCall(GsonConvert.create(AddAnniversaryModel.class), RxAdapter.create());
    }

    private void requestRenrenFriend(Map<String, String> data) {
        UserManager userManager = UserManager.getInstance(getActivity());
        PostRequest request = OkGo.post(UrlHelper.getRenrenFriendUrl()).params("uid", userManager.getUid()).params("token", userManager.getToken());
        // Every auth key is wrapped as data[key], so the server receives the whole Renren auth
        // map.
        for (Map.Entry<String, String> entry : data.entrySet()) {
            String format = String.format("data[%s]", entry.getKey());
            request.params(format, entry.getValue());
        }
        Observable<AddAnniversaryModel> friendObservable = request.getCall(GsonConvert.create(AddAnniversaryModel.class), RxAdapter.create());
        mapFriendObservable(friendObservable);
    }

    private void mapFriendObservable(Observable<AddAnniversaryModel> observable) {
        observable.map(new Func1<AddAnniversaryModel, AnniversaryContactsEntity>() {
            @Override
            public AnniversaryContactsEntity call(AddAnniversaryModel addAnniversaryModel) {
                // A null data list is treated as empty, which makes onBindResponse show the empty
                // view.
                List<AddAnniversaryModel.AnniversaryData> dataList = addAnniversaryModel.getData() == null ? new ArrayList<>() : addAnniversaryModel.getData();
                return sortFriends(dataList);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new G2ULoadingBarSubscriber<AnniversaryContactsEntity>(getContentView()) {
            @Override
            public void onNextResponse(AnniversaryContactsEntity anniversaryContactsEntity) {
                onBindResponse(anniversaryContactsEntity);
            }
        });
    }

    private Observable<WeiboCommentModel> requestWeiboCommentsObservable(String accessToken, long uid, int page) {
        // Weibo's comment timeline, which pages through comments written by and to the authorized
        // account.
        GetRequest request = OkGo.get("https://api.weibo.com/2/comments/timeline.json").
                params("access_token", accessToken).
                params("page", page + 1);
        return request.getCall(GsonConvert.create(WeiboCommentModel.class), RxAdapter.create())
                .map(new Func1<WeiboCommentModel, WeiboCommentModel>() {
                    @Override
                    public WeiboCommentModel call(WeiboCommentModel weiboCommentModel) {
                        // Runs once per page. Its side effects on the shared collections are what
                        // the zip step later combines.
                        return covertFilterModel(uid, page, weiboCommentModel);
                    }
                });
    }

    private void requestFriend() {
        UserManager userManager = UserManager.getInstance(getActivity());
        GetRequest request = OkGo.get(UrlHelper.getFriendUrl()).params("uid", userManager.getUid()).params("token", userManager.getToken());
        request.params("type", mShareMedia == SHARE_MEDIA.RENREN ? "renren" : "weibo");
        Observable<AddAnniversaryModel> friendObservable = request.getCall(GsonConvert.create(AddAnniversaryModel.class), RxAdapter.create());
        mapFriendObservable(friendObservable);
    }

    private WeiboCommentModel covertFilterModel(long uid, int page, WeiboCommentModel model) {
        List<WeiboCommentModel.CommentsBean> comments = model.getComments();
        if (comments != null && comments.size() > 0) {
            for (WeiboCommentModel.CommentsBean comment : comments) {
                WeiboCommentModel.UserBean userBean = comment.getUser();
                // For a comment the current user wrote, the counterpart is the author of the
                // comment being replied to. If it is not a reply, the counterpart is the author of
                // the commented status. Comments by anyone else record their author as a receiver.
                if (userBean.getId() == uid) {
                    WeiboCommentModel.CommentsBean replyBean = comment.getReply_comment();
                    userBean = replyBean == null ? comment.getStatus().getUser() : replyBean.getUser();
                    mDispatchedComments.add(userBean.getId());
                } else {
                    mReceivedComments.add(userBean.getId());
                }
                // The map stores the counterpart or author, not the current user, so
                // zipCommentUsers can look partners up by id.
                mAllCommentUsers.put(userBean.getId(), userBean);
            }
        }
        return model;
    }

    private void onBindResponse(AnniversaryContactsEntity response) {
        // Null or zero-size data counts as empty. The letter sidebar is hidden in that case.
        boolean isEmpty = !(response.getData() != null && response.getData().size() > 0);
        mBinding.sbAddAnniversary.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        if (isEmpty) {
            loadFriendEmpty();
        } else {
            bindFriendRecyclerView(response);
        }
    }

    private void bindFriendRecyclerView(AnniversaryContactsEntity response) {
        List<AddAnniversaryModel.AnniversaryData> dataList = response.getData();
        mAdapter = new AddAnniversaryAdapter(dataList, false, mSourceType);
        // The sticky-header decoration is added only once, so binding again does not stack
        // decorations.
        if (mDecoration == null) {
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            mBinding.sbrvAddAnniversaryList.addItemDecoration(mDecoration);
        }

        Map<Character, Integer> letterIndex = response.getLetterIndex();

        // The sidebar turns a touched letter into its first list position through letterIndex.
        // Letters with no friends return -1.
        mBinding.sbrvAddAnniversaryList.bind(mBinding.sbAddAnniversary, letter -> {
            Integer starIndex = letterIndex.get(letter.charAt(0));
            return starIndex == null ? -1 : starIndex;
        });

        mBinding.sbrvAddAnniversaryList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.sbrvAddAnniversaryList.setAdapter(mAdapter);
    }

    /**
     * Gives each friend an index letter and pinyin, sorts the list, and records where each letter
     * starts.
     */
    private AnniversaryContactsEntity sortFriends(List<AddAnniversaryModel.AnniversaryData> dataList) {
        for (AddAnniversaryModel.AnniversaryData data : dataList) {
            // '#' remains the letter when the nickname is empty, when its pinyin starts with a
            // non-letter, or when conversion throws. A nickname whose pinyin starts with "z" files
            // under 'Z'.
            char pinLetter = '#';
            String pinyin = "";
            boolean isCn = false;
            try {
                if (!TextUtils.isEmpty(data.getNickname())) {
                    pinyin = Pinyin.toPinyin(data.getNickname(), "");
                    isCn = Pinyin.isChinese(data.getNickname().charAt(0));
                    String letter = String.valueOf(pinyin.charAt(0));
                    if (letter.matches("[a-zA-Z]")) {
                        pinLetter = letter.toUpperCase().charAt(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 转换为本地通讯录来代替这个字段
            data.setLocalAvatar(data.getCover_url());

            // These local fields are used by the sort below and by the adapter's headers.
            data.setLocalLetter(pinLetter);
            data.setPinyin(pinyin);
            data.setCN(isCn);
        }

        // The index loop below records only where a letter changes, so it relies on this sort
        // keeping equal letters together.
        Collections.sort(dataList, new G2UContactsManager.ContactComparator());

        Map<Character, Integer> indexes = new HashMap<>();
        // Starting at 0 makes the first item always start a new run. For example, letters A,A,B,#
        // give {A:0, B:2, #:3}.
        char currentChar = 0x0;
        for (int i = 0; i < dataList.size(); i++) {
            char c = dataList.get(i).getLocalLetter();
            if (c != currentChar) {
                currentChar = c;
                indexes.put(currentChar, i);
            }
        }

        AnniversaryContactsEntity contactsEntity = new AnniversaryContactsEntity();
        contactsEntity.setLetterIndex(indexes);
        contactsEntity.setData(dataList);
        return contactsEntity;
    }

    private void loadFriendEmpty() {
        // Hides the sidebar even when called directly, then shows the empty-friends message over
        // the content.
        mBinding.sbAddAnniversary.setVisibility(View.GONE);
        LoadingBar.make(getContentView(), EmptyLoadingFactory.create(R.string.label_friend_empty)).show();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_add_anniversary_list;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAnniversaryEvent event) {
        int position = event.getIndex();
        // A position of -1, or an event that arrives before any list was bound, is ignored.
        if (position == -1 || mAdapter == null) {
            return;
        }
        AnniversaryDayEntry entry = event.getModel();
        // Only events whose source type matches this fragment's platform update a row, so a
        // fragment for the other platform leaves its list alone.
        if (mSourceType.name().equalsIgnoreCase(entry.getSourceType())) {
            AddAnniversaryModel.AnniversaryData data = mAdapter.getItem(position);
            // Marks the friend as added and copies the saved name, date, cover and sex into the
            // row before redrawing it.
            data.setIs_add(1);
            data.setBirthdate_add(entry.getStartAt());
            data.setNickname(entry.getName());
            data.setLocalAvatar(entry.getCoverUrl());
            data.setSex(Gender.fromValue(entry.getSex()));
            mAdapter.notifyItemChanged(position);
        }
    }
}
