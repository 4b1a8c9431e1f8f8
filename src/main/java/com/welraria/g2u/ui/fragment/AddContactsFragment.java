/*
 * Shows the phone contacts as an alphabetically indexed list. Once the views are ready it
 * registers on the event bus and asks for READ_CONTACTS. When that is granted, the contacts map
 * from G2UContactsManager is kept in mLocalContacts and posted to the contacts-import URL as
 * indexed form fields. The server reply is then merged with that same map and bound to a
 * sticky-header RecyclerView driven by a side letter bar. A denied permission or an empty result
 * shows a placeholder instead, and UpdateAnniversaryEvent patches one row in place.
 */
package com.welraria.g2u.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentAddContactsBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.UploadContact;
import com.welraria.g2u.model.enums.Gender;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.adapter.AddAnniversaryAdapter;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Description:通讯录
 */
public class AddContactsFragment extends DataBindingFragment<FragmentAddContactsBinding> {

    private StickyRecyclerHeadersDecoration mDecoration;
    private AddAnniversaryAdapter mAdapter;

    /**
     * Set in loadContacts and read again by the merge step of requestUploadContacts, so it must
     * hold the current contacts before the upload reply arrives.
     */
    private Map<String, UploadContact> mLocalContacts;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_add_contacts;
    }

    @Override
    protected void onAfterViews() {
        // Paired with the unregister in onDestroy; onMessageEvent only receives events between the
        // two.
        EventBus.getDefault().register(this);
        loadUploadContacts();
    }

    @SuppressWarnings("all")
    public void loadUploadContacts() {
        // RxPermissions emits true or false; true leads to the load-and-upload chain, false to the
        // settings placeholder.
        new RxPermissions(getActivity())
                .request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        loadContacts();
                    } else {
                        loadContactsPermissionDenied();
                    }
                });
    }

    private void loadContacts() {
        G2UContactsManager.getHasPhoneNumberContactsObservable(getActivity())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<Map<String, UploadContact>>(getContentView()) {
                    @Override
                    public void onNextResponse(Map<String, UploadContact> response) {
                        mLocalContacts = response;
                        // A null or empty map skips the network call entirely and goes straight to
                        // the empty view.
                        if (response != null && response.size() > 0) {
                            // Copying the values into a list gives every contact a fixed position
                            // i, which becomes its key prefix in the form fields below.
                            requestUploadContacts(new ArrayList(response.values()));
                        } else {
                            loadContactsEmpty();
                        }
                    }
                });
    }

    //上传通讯录
    private void requestUploadContacts(List<UploadContact> list) {
        UserManager userManager = UserManager.getInstance(getActivity());
        String url = UrlHelper.getContactsImportUrl();
        PostRequest postRequest = OkGo.post(url)
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("type", "phone");

        // For the second contact, i = 1 gives keys "list[1][nickname]" and "list[1][friend_id]".
        // Birthdate is added only when it is non-empty, and sex only when it is non-null (sent as
        // the enum constant name), so those keys are absent for contacts without them.
        for (int i = 0; i < list.size(); i++) {
            UploadContact contact = list.get(i);
            postRequest.params(String.format("list[%d][nickname]", i),
                    contact.getNickname());
            postRequest.params(String.format("list[%d][friend_id]", i),
                    contact.getFriend_id());
            if (!TextUtils.isEmpty(contact.getBirthdate())) {
                postRequest.params(String.format("list[%d][birthdate]", i),
                        contact.getBirthdate());
            }
            if (contact.getSex() != null) {
                postRequest.params(String.format("list[%d][sex]", i),
                        contact.getSex().name());
            }
        }

        // The reply is parsed by Gson into AddAnniversaryModel; the raw PostRequest type is why
        // the lambda casts it back. Only the subscriber, not the merge in map, is moved to the
        // main thread by the observeOn after it.
        postRequest.getCall(GsonConvert.create(AddAnniversaryModel.class), RxAdapter.create())
                .map(response -> G2UContactsManager.mergeSortContacts(mLocalContacts, ((AddAnniversaryModel) response).getData(), true))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<AnniversaryContactsEntity>(getContentView()) {
                    @Override
                    public void onNextResponse(AnniversaryContactsEntity response) {
                        List<AddAnniversaryModel.AnniversaryData> datas = response.getData();
                        // The letter bar is hidden whenever the merged list is null or has zero
                        // entries, and shown otherwise.
                        boolean isEmpty = datas == null || datas.size() <= 0;

                        mBinding.sbContacts.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        if (isEmpty) {
                            loadContactsEmpty();
                        } else {
                            bindContactsRecyclerView(response);
                        }
                    }
                });
    }

    //未授权
    @SuppressWarnings("all")
    private void loadContactsPermissionDenied() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_contacts, mBinding.layouContactsContent, false);
        // The button opens this app's system settings page, where the contacts permission can be
        // granted.
        view.findViewById(R.id.tv_go_permissions).setOnClickListener(v -> AppInfo.startAppSetting(getContext(), getContext().getPackageName()));
        // The bar is attached to layouContactsContent, and its factory returns the view already
        // inflated above.
        LoadingBar loadingBar = LoadingBar.make(mBinding.layouContactsContent, parent -> view);
        //GrowingIO 统计对话框的展示
        if (!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        } else {
            // Reached only when the LoadingBar instance is also a Dialog; casting through Object
            // lets the instanceof check and the cast compile.
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    //空视图
    @SuppressWarnings("all")
    private void loadContactsEmpty() {
        // Hidden here as well because the path from loadContacts reaches this method without
        // passing the visibility line in requestUploadContacts.
        mBinding.sbContacts.setVisibility(View.GONE);
        // Unlike the permission placeholder, this one is attached to the whole content view.
        LoadingBar loadingBar = LoadingBar.make(getContentView(),
                EmptyLoadingFactory.create(R.string.label_contacts_empty));
        //GrowingIO 统计对话框的展示
        if (!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }

    //展示数据
    private void bindContactsRecyclerView(AnniversaryContactsEntity response) {
        List<AddAnniversaryModel.AnniversaryData> data = response.getData();
        mAdapter = new AddAnniversaryAdapter(data);
        // The decoration is built from the first adapter and added only once; later binds replace
        // the adapter but reuse this decoration.
        if (mDecoration == null) {
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            mBinding.sbrvContacts.addItemDecoration(mDecoration);
        }

        Map<Character, Integer> letterIndex = response.getLetterIndex();

        // The letter bar maps a tapped letter to a list position: if 'B' first appears at position
        // 4, the callback returns 4, and a letter with no entries returns -1.
        mBinding.sbrvContacts.bind(mBinding.sbContacts, letter -> {
            Integer index = letterIndex.get(letter.charAt(0));
            return index == null ? -1 : index;
        });

        mBinding.sbrvContacts.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.sbrvContacts.setAdapter(mAdapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAnniversaryEvent event) {
        // The index is an adapter position; -1 or a list that was never bound means there is no
        // row to patch.
        int index = event.getIndex();
        if (index == -1 || mAdapter == null) {
            return;
        }

        AnniversaryDayEntry model = event.getModel();
        // Only events whose source type equals the phone source type, ignoring case, are applied;
        // all others leave the list unchanged.
        if (EditProfileActivity.SourceType.phone.name().equalsIgnoreCase(model.getSourceType())) {
            AddAnniversaryModel.AnniversaryData anniversaryData = mAdapter.getItem(index);
            // Marks the row as added and copies date, name, cover and sex from the event;
            // notifyItemChanged then redraws just that row.
            anniversaryData.setIs_add(1);
            anniversaryData.setBirthdate_add(model.getStartAt());
            anniversaryData.setNickname(model.getName());
            anniversaryData.setLocalAvatar(model.getCoverUrl());
            anniversaryData.setSex(Gender.fromValue(model.getSex()));
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
