package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAddFriendListBinding;
import com.welraria.g2u.helper.AdapterHelper;
import com.welraria.g2u.helper.PlatformPageHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.interfaces.FragmentPageState;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.social.FriendSourceModel;
import com.welraria.g2u.model.social.FriendUserRecommendData;
import com.welraria.g2u.request.FriendRequest;
import com.welraria.g2u.support.event.uwork.AttentionEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.UserAttentionStickyAdapter;
import com.welraria.g2u.ui.adapter.entity.FollowerUserEntity;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.github.promeg.pinyinhelper.Pinyin;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Description:我要加好友页面封装里的每个Fragment
 * {@link #TYPE_PHONE}通讯录好友
 * {@link #TYPE_WEIBO}微博好友
 */
public class AddFriendListFragment extends DataBindingFragment<FragmentAddFriendListBinding>
        implements PlatformPageHelper.OnRequestCustomCallback, FragmentPageState {

    public static final int TYPE_PHONE = 0;
    public static final int TYPE_WEIBO = 1;

    public static Fragment newFragment(int type) {
        Fragment instance = new AddFriendListFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("add_type", type);
        instance.setArguments(arguments);
        return instance;
    }

    private int mAddType; //在哪个type查看好友

    private PlatformPageHelper mPlatformPageHelper;//当Fragment展现的时候要处理逻辑
    private FriendRequest mRequest; //请求实例

    private StickyRecyclerHeadersDecoration mDecoration;
    private UserAttentionStickyAdapter mAdapter;
    private AdapterHelper<FriendUserRecommendData> mAdapterHelper = new AdapterHelper<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_add_friend_list;
    }

    @Override
    protected void initArguments(Bundle arguments) {
        mAddType = arguments.getInt("add_type", TYPE_PHONE);
    }

    @Override
    protected void onAfterViews() {
        EventBus.getDefault().register(this);
        mRequest = new FriendRequest(getActivity());
    }

    //通过type去获取不同的数据
    private void requestAddFriendListByType() {
        String url = mAddType == TYPE_WEIBO
                ? UrlHelper.getRecommendWeiboUserUrl()
                : UrlHelper.getRecommendPhoneUserUrl();

        mRequest.requestFriendListByType(url)
                .map(new Func1<FriendSourceModel, FollowerUserEntity>() {
                    @Override
                    public FollowerUserEntity call(FriendSourceModel response) {
                        return sortFriends(response.getData().getList());
                    }
                })
                .subscribe(new G2ULoadingBarSubscriber<FollowerUserEntity>(getContentView()) {
                    @Override
                    public void onNextResponse(FollowerUserEntity response) {
                        List<FriendUserRecommendData> list = response.getData();
                        boolean isEmpty = list == null || list.size() <= 0;
                        mBinding.sbAddFriend.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        if (isEmpty) {
                            showEmptyView();
                        } else {
                            bindFriendRecyclerView(response);
                        }
                    }
                });
    }

    //按拼音排序，并记录每个首字母第一次出现的位置
    private FollowerUserEntity sortFriends(List<FriendUserRecommendData> datas) {
        for (FriendUserRecommendData data : datas) {
            char pinyinLetter = '#';
            String sortString = "";
            boolean isCN = false;
            try {
                if (TextUtils.isEmpty(data.getNickname())) {
                    pinyinLetter = '#';
                    sortString = "";
                } else {
                    sortString = Pinyin.toPinyin(data.getNickname(), "");
                    isCN = Pinyin.isChinese(data.getNickname().charAt(0));
                    String firstPinyinLetter = String.valueOf(sortString.charAt(0));
                    if (firstPinyinLetter.matches("[a-zA-Z]")) {
                        pinyinLetter = firstPinyinLetter.toUpperCase().charAt(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            data.setLocalLetter(pinyinLetter);
            data.setPinyin(sortString);
            data.setCN(isCN);
        }

        Collections.sort(datas, new G2UContactsManager.PinYinComparator<FriendUserRecommendData>(
                FriendUserRecommendData::getLocalLetter,
                FriendUserRecommendData::isCN,
                FriendUserRecommendData::getPinyin
        ));
        Map<Character, Integer> letterIndex = new HashMap<>();
        char tempChar = '\u0000';
        for (int i = 0; i < datas.size(); i++) {
            char firstChar = datas.get(i).getLocalLetter();
            if (firstChar != tempChar) {
                letterIndex.put(firstChar, i);
                tempChar = firstChar;
            }
        }

        FollowerUserEntity entity = new FollowerUserEntity();
        entity.setLetterIndex(letterIndex);
        entity.setData(datas);
        return entity;
    }

    @SuppressWarnings("all")
    private void bindFriendRecyclerView(FollowerUserEntity response) {
        mAdapter = new UserAttentionStickyAdapter(response.getData());
        if (mDecoration != null) {
            mBinding.sbrvAddFriendList.removeItemDecoration(mDecoration);
        }
        mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
        mBinding.sbrvAddFriendList.addItemDecoration(mDecoration);

        Map<Character, Integer> letterIndex = response.getLetterIndex();
        mBinding.sbrvAddFriendList.bind(mBinding.sbAddFriend, letter -> {
            Integer index = letterIndex.get(letter.charAt(0));
            return index == null ? -1 : index;
        });

        mBinding.sbrvAddFriendList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mBinding.sbrvAddFriendList.setAdapter(mAdapter);
    }

    @Override
    public void onPageResume() {
        if (mPlatformPageHelper == null && getContentView() != null) {
            mPlatformPageHelper = new PlatformPageHelper(mAddType, (ViewGroup) getContentView(), AddFriendListFragment.this);
            mPlatformPageHelper.setContactsMessageResId(R.string.label_friend_contacts_permission_denied);
            mPlatformPageHelper.setup();
        }
    }

    @Override
    public void onPagePause() {

    }

    @Override
    public void onPageChangeError() {

    }

    @Override
    public void requestRenrenFriend(Map<String, String> params) {
        //空实现
    }

    @Override
    public void requestFriend() {
        requestAddFriendListByType();
    }

    @Override
    public void mapFriendObservable(Observable observable) {
        //可以确定确实有加好友动作后刷新一遍数据
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<BaseModel>(getContentView()) {
                    @Override
                    public void onNextResponse(BaseModel response) {
                        requestAddFriendListByType();
                    }
                });
    }

    @Override
    public void requestUploadContacts(Observable<AddAnniversaryModel> observable) {

        observable
                .subscribe(new G2ULoadingBarSubscriber<AddAnniversaryModel>(getContentView()) {
                    @Override
                    public void onNextResponse(AddAnniversaryModel response) {
                        requestAddFriendListByType();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AttentionEvent event) {
        if (mAdapter != null) {
            mAdapterHelper.asyncUpdate(mAdapter, data -> String.valueOf(data.getId()).equals(event.getId()),
                    index -> {
                        FriendUserRecommendData item = mAdapter.getData().get(index);
                        item.setStatus(event.getState());
                        mAdapter.notifyItemChanged(index);
                    });
        }
    }
}
