/*
 * Shows the device contacts as an alphabetically indexed list and reports the contact the user
 * taps. Once the views are ready it asks for the contacts permission. When the permission is
 * granted it loads the contacts, turns each one into an anniversary entry, merges and sorts them,
 * and binds the result to a recycler with sticky headers and a side letter bar. When it is denied
 * it shows a panel with a button that opens the app settings, and an empty result shows an
 * empty-state bar. Tapping an item posts a contact event carrying the nickname and friend id, then
 * closes the screen.
 */
package com.welraria.g2u.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityContactsSelectorBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.model.AddAnniversaryModel.AnniversaryData;
import com.welraria.g2u.model.UploadContact;
import com.welraria.g2u.support.event.ContactEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.ContactsSelectorAdapter;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class ContactsSelectorActivity extends DataBindingActivity<ActivityContactsSelectorBinding>
        implements AbstractRecyclerAdapter.OnItemClickListener {
    /**
     * Created anew on each bind. onItemClick reads items from this field, so it has to be the same
     * adapter that is set on the recycler.
     */
    private ContactsSelectorAdapter mAdapter;
    /**
     * Built once. The null check in bindContactsRecyclerView keeps a second decoration from being
     * stacked on the same recycler.
     */
    private StickyRecyclerHeadersDecoration mDecoration;

    public static void toActivity(Context context) {
        // A null context starts nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, ContactsSelectorActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contacts_selector;
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(ResourcesHelper.getString(R.string.title_contact));
        loadContactsByPermission();
    }

    private void loadContactsByPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The request callback receives whether the permission was granted and chooses between
        // loading the contacts and showing the denied panel.
        rxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(grant -> {
                    if (grant) {
                        loadContacts();
                    } else {
                        loadContactsPermissionDenied();
                    }
                });
    }

    private void loadContacts() {
        G2UContactsManager.getAllContactsObservable(this)
                .map(contactsMap -> {
                    Set<Map.Entry<String, UploadContact>> allContacts = contactsMap.entrySet();
                    List<AnniversaryData> localContacts = new ArrayList<>();
                    for (Map.Entry<String, UploadContact> contactEntry : allContacts) {
                        AnniversaryData anniversaryData = new AnniversaryData();

                        UploadContact contact = contactEntry.getValue();
                        anniversaryData.setLocalAvatar(contact.getAvatar());
                        anniversaryData.setFriend_id(contact.getFriend_id());
                        anniversaryData.setNickname(contact.getNickname());

                        localContacts.add(anniversaryData);
                    }
                    return G2UContactsManager.mergeSortContacts(contactsMap, localContacts, true);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<AnniversaryContactsEntity>(
                        getBinding().layoutContainerLoading) {
                    @Override
                    public void onNextResponse(AnniversaryContactsEntity contactsEntity) {
                        List<AnniversaryData> datas = contactsEntity.getData();
                        // A null or empty list shows the empty state, and the recycler is not
                        // bound.
                        if (datas == null || datas.size() <= 0) {
                            loadContactsEmpty();
                        } else {
                            bindContactsRecyclerView(contactsEntity);
                        }
                    }
                });
    }

    private void loadContactsPermissionDenied() {
        // The view is inflated without being attached, so that LoadingBar places it inside the
        // content layout itself.
        View loadingView = LayoutInflater.from(this).inflate(R.layout.layout_empty_contacts,
                getBinding().layouContactsContent, false);
        loadingView.findViewById(R.id.tv_go_permissions).setOnClickListener(v -> {
            AppInfo.startAppSetting(this, getPackageName());
        });

        LoadingBar.make(getBinding().layouContactsContent, parent -> {
            return loadingView;
        }).show();
    }

    private void loadContactsEmpty() {
        // Hides the letter side bar because there is nothing to index.
        getBinding().sbContacts.setVisibility(View.GONE);

        LoadingBar.make(getBinding().layoutContainerLoading,
                EmptyLoadingFactory.create(R.string.label_contacts_empty)).show();
    }

    private void bindContactsRecyclerView(AnniversaryContactsEntity sortContactsList) {
        List<AnniversaryData> datas = sortContactsList.getData();
        mAdapter = new ContactsSelectorAdapter(datas);
        mAdapter.setOnItemClickListener(this);
        if (mDecoration == null) {
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            getBinding().sbrvContacts.addItemDecoration(mDecoration);
        }

        Map<Character, Integer> letterIndex = sortContactsList.getLetterIndex();

        // The side bar turns a touched letter into a list position using its first character. A
        // letter that is absent from the index returns -1; for example, touching "Q" when no
        // contact starts with Q gives -1.
        getBinding().sbrvContacts.bind(getBinding().sbContacts, letter -> {
            Integer index = letterIndex.get(letter.charAt(0));
            if (index == null)
                return -1;
            else return index;
        });

        getBinding().sbrvContacts.setLayoutManager(new LinearLayoutManager(this));
        getBinding().sbrvContacts.setAdapter(mAdapter);
        getBinding().sbContacts.setVisibility(View.VISIBLE);
    }

    @Override
    public void doubleClickTitle(View view) {
        // A double click on the toolbar title scrolls the list back to the top.
        getBinding().sbrvContacts.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        // Reads the item from mAdapter rather than from the adapter argument.
        AnniversaryData anniversaryData = mAdapter.getItem(position);
        EventBus.getDefault().post(new ContactEvent(
                anniversaryData.getNickname(), anniversaryData.getFriend_id()));
        // Closes as soon as the event is posted, so the receiver gets the contact through the
        // event bus rather than through an activity result.
        finish();
    }
}
