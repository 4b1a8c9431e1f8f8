/*
 * Lists the user's and friends' anniversaries alphabetically under sticky letter headers, with a
 * side letter bar, and lets each row be edited or deleted. onAfterViews registers on EventBus and
 * starts the request. The calendar response is turned into a map keyed by entry id, then into
 * sorted rows grouped by first pinyin letter with a letter-to-first-position index, then bound on
 * the main thread or replaced by an empty page. The adapter and letter index are shared state: an
 * UpdateAnniversaryEvent rewrites one row in place, and a successful delete removes a row and
 * shifts the index so the side bar still jumps to the right positions.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityAnniversaryManagementBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.calendar.CalendarNoticeModel;
import com.welraria.g2u.model.enums.Gender;
import com.welraria.g2u.support.event.UpdateAddUserMessageEvent;
import com.welraria.g2u.support.event.UpdateAnniversaryEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.adapter.AnniversaryManagementAdapter;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.S;
import com.welraria.g2u.widgets.anniversary.AnniversaryDayView;
import com.welraria.g2u.widgets.loading.EmptyLoadingFactory;
import com.alnorio.widget.loading.bar.LoadingBar;
import com.github.promeg.pinyinhelper.Pinyin;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * 日历管理
 */

public class AnniversaryManagementActivity extends DataBindingActivity<ActivityAnniversaryManagementBinding>
        implements AnniversaryManagementAdapter.OnAnniversaryActionListener {


    /**
     * Added to the list only on the first bind; later binds reuse it instead of stacking another
     * header decoration.
     */
    private RecyclerView.ItemDecoration mDecoration;
    private AnniversaryManagementAdapter mAdapter;
    /**
     * Same map object the side-bar lambda reads, so the delete handler's in-place edits also
     * change where the bar scrolls.
     */
    private Map<Character, Integer> mLetterIndex;


    public static void toActivity(Context context) {
        context.startActivity(new Intent(context, AnniversaryManagementActivity.class));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_anniversary_management;
    }

    @Override
    protected void onAfterViews() {
        // Registration is what lets onMessageEvent receive UpdateAnniversaryEvent posts.
        EventBus.getDefault().register(this);
        setToolbarTitle(ResourcesHelper.getString(R.string.title_friend_anniversary));
        requestAnniversary();
    }


    private void requestAnniversary() {
        // Sends uid and token as query params together with _with_friend set to 1; nothing is sent
        // until mapFriendObservable subscribes.
        UserManager mManager = UserManager.getInstance(this);
        Observable<CalendarNoticeModel> observable =
                OkGo.get(UrlHelper.getApi_calendar_day())
                        .params("uid", mManager.getUid())
                        .params("token", mManager.getToken())
                        .params("_with_friend", "1")
                        .getCall(GsonConvert.create(CalendarNoticeModel.class), RxAdapter.<CalendarNoticeModel>create());

        Observable<Map<String, AnniversaryDayEntry>> mapObservable = observable.map(new Func1<CalendarNoticeModel, Map<String, AnniversaryDayEntry>>() {
            @Override
            public Map<String, AnniversaryDayEntry> call(CalendarNoticeModel model) {
                // Entries are keyed by their id as a string, so a duplicate id keeps only the last
                // entry. A null model or null data gives an empty map, which ends on the empty
                // page.
                Map<String, AnniversaryDayEntry> mapping = new HashMap<>();
                if (model != null && model.getData() != null && model.getData() != null) {
                    List<AnniversaryDayEntry> entries = model.getData();
                    for (AnniversaryDayEntry el : entries) {
                        mapping.put(String.valueOf(el.getId()), el);
                    }
                }
                return mapping;
            }
        });
        mapFriendObservable(mapObservable);
    }


    private void bindFriendRecyclerView(AnniversaryContactsEntity entity) {
        // A new adapter is built on every bind from both the id map and the sorted rows.
        mAdapter = new AnniversaryManagementAdapter(entity.getMapping(), entity.getData());
        mAdapter.setOnAnniversaryActionListener(this);
        if (mDecoration == null) {
            mDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            getBinding().sbrvAnniversaryList.addItemDecoration(mDecoration);
        }
        final Map<Character, Integer> letterIndex = entity.getLetterIndex();
        mLetterIndex = letterIndex;
        getBinding().sbrvAnniversaryList.bind(getBinding().sbAnniversary,
                (letter) -> {
                    // Returns the position of the first row under the touched letter, or -1 when
                    // no row starts with it, for example Q when no name begins with Q.
                    Integer result = letterIndex.get(letter.charAt(0));
                    return result == null ? -1 : result;
                });
        getBinding().sbrvAnniversaryList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().sbrvAnniversaryList.setAdapter(mAdapter);


    }

    private void mapFriendObservable(Observable friendsObservable) {
        // The sort runs before observeOn, so it runs on the thread the response arrives on. Only
        // binding moves to the main thread. The raw value is cast back to the id-keyed map.
        friendsObservable.map(
                new Func1() {
                    @Override
                    public AnniversaryContactsEntity call(Object value) {
                        Map<String, AnniversaryDayEntry> contacts = (Map<String, AnniversaryDayEntry>) value;
                        return sortFriends(contacts);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new G2ULoadingBarSubscriber<AnniversaryContactsEntity>(getContentView()) {
                    @Override
                    public void onNextResponse(AnniversaryContactsEntity result) {
                        onBindResponse(result);
                    }
                });
    }

    private void onBindResponse(AnniversaryContactsEntity result) {
        // Null or zero-size data counts as empty. The side bar is hidden and the empty page is
        // shown instead of the list.
        boolean empty = true;
        List<AddAnniversaryModel.AnniversaryData> results = result.getData();
        if (results != null && results.size() > 0) {
            empty = false;
        }

        getBinding().sbAnniversary.setVisibility(empty ? View.GONE : View.VISIBLE);

        if (empty) {
            loadEmpty();
        } else {
            bindFriendRecyclerView(result);
        }
    }

    /**
     * 排序好友并按首字母分组
     */
    private AnniversaryContactsEntity sortFriends(Map<String, AnniversaryDayEntry> contacts) {
        // Each entry becomes a row with the default section '#'. A non-empty nickname is turned
        // into pinyin with no separator, and its first character, if it is an ASCII letter, is
        // uppercased as the section. So "bob" goes under B, a name starting with a Chinese
        // character goes under that character's pinyin initial, and "123" stays under '#'. Any
        // exception leaves the defaults reached so far.
        List<AddAnniversaryModel.AnniversaryData> results = new ArrayList<>();
        for (Map.Entry<String, AnniversaryDayEntry> entry : contacts.entrySet()) {
            AnniversaryDayEntry el = entry.getValue();
            AddAnniversaryModel.AnniversaryData data = covertAnniversaryModel(null, el);
            char letter = '#';
            boolean isChinese = false;
            String localName = "";
            try {
                if (TextUtils.isEmpty(data.getNickname())) {
                    localName = "";
                } else {
                    localName = Pinyin.toPinyin(data.getNickname(), "");
                    isChinese = Pinyin.isChinese(data.getNickname().charAt(0));
                    String firstTag = String.valueOf(localName.charAt(0));
                    if (firstTag.matches("[a-zA-Z]"))
                        letter = firstTag.toUpperCase().charAt(0);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }


            data.setLocalLetter(letter);
            data.setPinyin(localName);
            data.setCN(isChinese);
            results.add(data);
        }

        // The index loop below records only where the letter changes, so it relies on this
        // comparator keeping equal letters together.
        Collections.sort(results, new G2UContactsManager.ContactComparator());

        // Starting at 0 makes the first row always open a section. Letters B, B, Z, # give {B:0,
        // Z:2, #:3}.
        char header = 0;
        Map<Character, Integer> letterIndex = new HashMap<>();
        for (int i = 0; i < results.size(); i++) {
            char letter = results.get(i).getLocalLetter();
            if (letter != header) {
                letterIndex.put(letter, i);
                header = letter;

            }
        }


        AnniversaryContactsEntity contactsEntity = new AnniversaryContactsEntity();
        contactsEntity.setLetterIndex(letterIndex);
        contactsEntity.setData(results);
        // The id-keyed map goes to the adapter alongside the sorted rows.
        contactsEntity.setMapping(contacts);
        return contactsEntity;


    }


    /**
     * 空页面
     */
    private void loadEmpty() {
        getBinding().sbAnniversary.setVisibility(View.GONE);
        // Shows an empty-state bar over the content view with the general empty label.
        LoadingBar loadingBar = LoadingBar.make(getContentView(), EmptyLoadingFactory.create(R.string.label_general_empty));
        if (!((Object) loadingBar instanceof Dialog)) {
            loadingBar.show();
        } else {
            VdsAgent.showDialog((Dialog) (Object) loadingBar);
        }
    }


    /**
     * 更新列表缓存
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateAnniversaryEvent model) {
        // An index of -1 means no list row. The row object is overwritten in place with the fields
        // covertAnniversaryModel sets. Its letter and pinyin keep their old values, so it stays at
        // the same position and section.
        int index = model.getIndex();
        if (index != -1 && mAdapter != null) {
            AnniversaryDayEntry entry = model.getModel();
            AddAnniversaryModel.AnniversaryData el = mAdapter.getItem(index);
            covertAnniversaryModel(el, entry);
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onClickAnniversaryEdit(AnniversaryDayEntry entry, int position) {
        // An entry with isSelf 1 opens the user's own profile. Otherwise the source type and the
        // start date, parsed as yyyy-MM-dd into millis, go into the edit bundle. If parsing fails,
        // birthday stays 0.
        if (entry.isSelf() == 1) {
            EditProfileActivity.toActivity(this);
        } else {
            //编辑
            String uid = null;
            long birthday = 0;
            try {
                uid = entry.getSourceType();
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                birthday = format.parse(entry.getStartAt()).getTime();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The bundle carries the AnniversaryDayView tag, the row position and the entry's id,
            // cover, name, sex and type.
            EditProfileActivity.toActivity(
                    this,
                    EditProfileActivity.toBundle(AnniversaryDayView.class.getSimpleName(),
                            position,
                            String.valueOf(entry.getId()),
                            null, uid,
                            entry.getCoverUrl(),
                            entry.getName(),
                            EditProfileActivity.SexType.fromValue(entry.getSex()),
                            entry.getType(), entry.getTypeName(),
                            birthday));
        }


    }


    @Override
    public void onClickAnniversaryDelete(AnniversaryDayEntry entry, int position) {
        UserManager mManager = UserManager.getInstance(this);
        // Sends token, uid and the entry id. The list is changed only after a successful response,
        // inside the subscriber.
        PostRequest post = OkGo.post(UrlHelper.getApiDeleteAnniversaryUrl())
                .params("token", mManager.getToken())
                .params("uid", mManager.getUid())
                .params("id", entry.getId());
        Observable<BaseModel> observable = post.getCall(GsonConvert.create(BaseModel.class), RxAdapter.<BaseModel>create());
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<BaseModel>(this) {
                    @Override
                    public void onNextResponse(BaseModel result) {
                        //删除
                        RecyclerView.ViewHolder holder = getBinding().sbrvAnniversaryList.getRecyclerView()
                                .findViewHolderForAdapterPosition(position);
                        // The letter is read before removal because the row at this position is
                        // gone afterwards.
                        char removed = mAdapter.getItem(position).getLocalLetter();
                        mAdapter.removeItem(holder, position);
                        // Every section that started after the removed row moves up by one.
                        for (Map.Entry<Character, Integer> e : mLetterIndex.entrySet()) {
                            if (e.getValue() > position) e.setValue(e.getValue() - 1);
                        }
                        // The section is dropped only if the removed row was its first row and the
                        // row now at that position has another letter or does not exist. From
                        // {B:0, Z:2, #:3}, deleting row 2 shifts # to 2; Z still maps to 2 but row
                        // 2 is now '#', so Z is removed.
                        if (Integer.valueOf(position).equals(mLetterIndex.get(removed))
                                && (position >= mAdapter.getItemCount() || mAdapter.getItem(position).getLocalLetter() != removed)) {
                            mLetterIndex.remove(removed);
                        }
                        S.showSnackbarCommon(AnniversaryManagementActivity.this.getContentView(), R.string.loading_delete_success);
                        //通知创建
                        EventBus.getDefault().post(new UpdateAddUserMessageEvent());
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        // Text shown in the loading dialog while the delete runs.
                        return getResources().getText(R.string.loading_delete);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        // Text shown if the delete request fails.
                        return getResources().getText(R.string.loading_delete_error);
                    }
                });

    }


    private static AddAnniversaryModel.AnniversaryData covertAnniversaryModel(AddAnniversaryModel.AnniversaryData el, AnniversaryDayEntry entry) {
        // With null a new row is made; otherwise the given row is overwritten in place. The start
        // date fills both birthdate fields, and the id is stored as a string.
        if (el == null) {
            el = new AddAnniversaryModel.AnniversaryData();
        }

        el.setFriend_id(String.valueOf(entry.getId()));
        el.setSex(Gender.fromValue(entry.getSex()));
        el.setBirthdate(entry.getStartAt());
        el.setBirthdate_add(entry.getStartAt());
        el.setLocalAvatar(entry.getCoverUrl());
        el.setNickname(entry.getName());
        return el;
    }
}
