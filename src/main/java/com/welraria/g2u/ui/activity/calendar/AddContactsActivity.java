/*
 * Asks for contacts permission, reads the device contacts that have phone numbers, posts them to
 * the contacts-import endpoint, merges the server reply with the local contacts and shows the
 * merged list with sticky headers and a letter sidebar. Control runs from onAfterViews through
 * loadUploadContacts, loadContacts and requestUploadContacts to bindContactsRecyclerView. A denied
 * permission or an empty result at either stage shows a placeholder instead. mLocalContacts
 * carries the local map from the read step to the merge step. The activity registers on EventBus
 * in onAfterViews and unregisters in onDestroy, and an UpdateAnniversaryEvent refreshes a single
 * row in between.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAddContactsBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AddAnniversaryModel.AnniversaryData;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.UploadContact;
import com.welraria.g2u.model.enums.Gender;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.AddAnniversaryAdapter;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.alnorio.widget.loading.bar.LoadingBar;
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
import rx.functions.Func1;

@Deprecated
public class AddContactsActivity extends DataBindingActivity<ActivityAddContactsBinding> {

    /**
     * Replaced by a new adapter on every bind and null until the first successful load, which
     * onMessageEvent checks before touching rows.
     */
    private AddAnniversaryAdapter mAdapter;

    /**
     * Created only on the first bind so the RecyclerView never carries more than one header
     * decoration.
     */
    private StickyRecyclerHeadersDecoration mDecoration;

    /**
     * Set in loadContacts before the upload and read again inside the map step, so both stages see
     * the same map; it may hold null when nothing was read.
     */
    private Map<String, UploadContact> mLocalContacts;

    public static void toActivity(Context context) {
        // A null context is ignored rather than failing.
        if (context == null) return;
        context.startActivity(new Intent(context, AddContactsActivity.class));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_contacts;
    }

    @Override
    protected void onAfterViews() {
        // Paired with the unregister in onDestroy; without it, onMessageEvent would never receive
        // events.
        EventBus.getDefault().register(this);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_add_contact));
        loadUploadContacts();
    }

    public void loadUploadContacts() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        loadContacts();
                    } else {
                        loadContactsPermissionDenied();
                    }
                });
    }

    private void loadContacts() {
        // Results are moved to the main thread because onNextResponse touches views; the
        // subscriber drives the loading bar in layoutContainerLoading.
        G2UContactsManager.getHasPhoneNumberContactsObservable(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<Map<String, UploadContact>>(getBinding().layoutContainerLoading) {
                    @Override
                    public void onNextResponse(Map<String, UploadContact> contactMap) {
                        // Stored before the empty check, so the merge step and any later read use
                        // exactly this map.
                        mLocalContacts = contactMap;
                        // With a null or empty map, no upload request is sent and the empty
                        // placeholder is shown.
                        if (contactMap == null || contactMap.size() <= 0) {
                            loadContactsEmpty();
                            return;
                        }
                        List<UploadContact> contacts = new ArrayList<>(contactMap.values());
                        requestUploadContacts(contacts);
                    }
                });
    }


    private void requestUploadContacts(List<UploadContact> contacts) {
        UserManager userManager = UserManager.getInstance(this);
        // Sends uid, token and type=phone as form params, followed by one indexed group per
        // contact.
        PostRequest request = OkGo.post(UrlHelper.getContactsImportUrl())
                .params("uid", userManager.getUid())
                .params("token", userManager.getToken())
                .params("type", "phone");

        for (int i = 0; i < contacts.size(); i++) {
            UploadContact contact = contacts.get(i);
            // Keys carry the list position: two contacts give list[0][nickname],
            // list[0][friend_id], list[1][nickname], list[1][friend_id].
            request.params(String.format("list[%d][nickname]", i), contact.getNickname());
            request.params(String.format("list[%d][friend_id]", i), contact.getFriend_id());
            // Birthdate is sent only when non-empty and sex only when non-null, as the enum name.
            if (!TextUtils.isEmpty(contact.getBirthdate())) {
                request.params(String.format("list[%d][birthdate]", i), contact.getBirthdate());
            }
            if (contact.getSex() != null) {
                request.params(String.format("list[%d][sex]", i), contact.getSex().name());
            }
        }
        // The reply is parsed with Gson into AddAnniversaryModel; the merge in map runs before
        // observeOn switches to the main thread.
        request.getCall(GsonConvert.<AddAnniversaryModel>create(AddAnniversaryModel.class), RxAdapter.<AddAnniversaryModel>create())
                .map(new Func1<AddAnniversaryModel, AnniversaryContactsEntity>() {
                    @Override
                    public AnniversaryContactsEntity call(AddAnniversaryModel addAnniversaryModel) {
                        return G2UContactsManager.mergeSortContacts(mLocalContacts, addAnniversaryModel.getData(), true);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<AnniversaryContactsEntity>(getBinding().layoutContainerLoading) {
                    @Override
                    public void onNextResponse(final AnniversaryContactsEntity entity) {
                        List<AnniversaryData> contacts = entity.getData();
                        // A null or empty merged list hides the letter sidebar and shows the empty
                        // placeholder instead of the list.
                        boolean isEmpty = contacts == null || contacts.size() <= 0;
                        getBinding().sbContacts.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                        if (isEmpty) {
                            loadContactsEmpty();
                            return;
                        }
                        bindContactsRecyclerView(entity);
                    }
                });
    }


    private void loadContactsPermissionDenied() {
        // Inflated with attachToRoot false because LoadingBar places the view itself through the
        // factory lambda; its button opens this app's system settings page.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_contacts, getBinding().layouContactsContent, false);
        view.findViewById(R.id.tv_go_permissions).setOnClickListener(v -> {
            AppInfo.startAppSetting(AddContactsActivity.this, getPackageName());
        });
        LoadingBar.make(getBinding().layouContactsContent, parent -> view).show();
    }

    private void loadContactsEmpty() {
        // The sidebar is hidden here too, since this is also reached from loadContacts before the
        // list is ever shown.
        getBinding().sbContacts.setVisibility(View.GONE);
        LoadingBar.make(getBinding().layoutContainerLoading, EmptyLoadingFactory.create(R.string.label_contacts_empty)).show();
    }

    private void bindContactsRecyclerView(AnniversaryContactsEntity entity) {
        final List<AnniversaryData> data = entity.getData();
        mAdapter = new AddAnniversaryAdapter(data);
        if (mDecoration == null) {
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            getBinding().sbrvContacts.addItemDecoration(mDecoration);
        }
        // Maps each first letter to an adapter position; the sidebar callback returns -1 for a
        // letter with no entry, for example a tapped B when no name starts with B.
        final Map<Character, Integer> letterIndex = entity.getLetterIndex();
        getBinding().sbrvContacts.bind(getBinding().sbContacts, letter -> {
            Integer index = letterIndex.get(letter.charAt(0));
            if (index == null) return -1;
            return index;
        });
        getBinding().sbrvContacts.setLayoutManager(new LinearLayoutManager(this));
        getBinding().sbrvContacts.setAdapter(mAdapter);
    }


    @OnClick(R.id.layout_manual_add)
    public void clickManualAdd(View view) {
    }

    @Override
    public void doubleClickTitle(View title) {
        // The layout manager is null until the list is bound, so a title double tap before that
        // does nothing.
        if (getBinding().sbrvContacts.getLayoutManager() != null) {
            getBinding().sbrvContacts.getLayoutManager().scrollToPosition(0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAnniversaryEvent event) {
        // -1 means no row. The index picks the adapter row whose contact was saved.
        int index = event.getIndex();
        if (index != -1 && mAdapter != null) {
            // Runs on the main thread; the row is marked added, filled from the saved anniversary
            // and redrawn alone through notifyItemChanged.
            AnniversaryData item = mAdapter.getItem(index);
            AnniversaryDayEntry contact = event.getModel();
            item.setIs_add(1);
            item.setBirthdate_add(contact.getStartAt());
            item.setNickname(contact.getName());
            item.setLocalAvatar(contact.getCoverUrl());
            item.setSex(Gender.fromValue(contact.getSex()));
            mAdapter.notifyItemChanged(index);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that has been destroyed.
        EventBus.getDefault().unregister(this);
    }
}
