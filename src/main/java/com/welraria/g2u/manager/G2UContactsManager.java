/*
 * Reads device contacts through the tamir7 Contacts library and turns each one into an
 * UploadContact keyed by a chosen phone number. The plain methods run the query directly, and the
 * Observable wrappers run them on the io scheduler. mergeSortContacts joins that map with
 * AnniversaryData items. It fills in each item's index letter, pinyin, Chinese flag and avatar,
 * sorts the items with ContactComparator, and records where each letter group starts.
 * PinYinComparator applies the same order to any type through three accessor functions.
 */
package com.welraria.g2u.manager;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.welraria.g2u.model.AddAnniversaryModel;
import com.welraria.g2u.model.UploadContact;
import com.welraria.g2u.ui.adapter.entity.AnniversaryContactsEntity;
import com.welraria.g2u.utils.DateUtil;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.tamir7.contacts.Contact;
import com.github.tamir7.contacts.ContactTransformer;
import com.github.tamir7.contacts.Contacts;
import com.github.tamir7.contacts.Event;
import com.github.tamir7.contacts.PhoneNumber;
import com.github.tamir7.contacts.Query;

import java.text.Collator;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 联系人管理类
 *
 */
public class G2UContactsManager {

    /**
     * Runs getHasPhoneNumberContacts on the io scheduler when subscribed and emits one map. The
     * returned Observable is raw, unlike getAllContactsObservable.
     */
    public static Observable getHasPhoneNumberContactsObservable(Context context){
        Observable.OnSubscribe<Map<String, UploadContact>> onSubscribe = subscriber -> {
            subscriber.onStart();
            try {
                subscriber.onNext(getHasPhoneNumberContacts(context));
            }catch (Exception e){
                subscriber.onError(e);
                e.printStackTrace();
            }
            subscriber.onCompleted();
        };
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same as above for every contact. Here onCompleted is sent only after a successful emission.
     */
    public static Observable<Map<String, UploadContact>> getAllContactsObservable(Context context){
        Observable.OnSubscribe<Map<String, UploadContact>> onSubscribe = subscriber -> {
            subscriber.onStart();
            try {
                subscriber.onNext(getAllContacts(context));
                subscriber.onCompleted();
            }catch (Exception e){
                subscriber.onError(e);
                e.printStackTrace();
            }
        };
        return Observable.create(onSubscribe)
                .subscribeOn(Schedulers.io());
    }

    public static Map<String, UploadContact> getHasPhoneNumberContacts(Context context) {
        Map<String, UploadContact> contacts = new HashMap<>();
        // The query is limited to contacts with a phone number. Its sort order is lost once
        // results go into the HashMap.
        List<Contact> contactList = getQuery(context)
                .include(includeBasicField())
                .hasPhoneNumber()
                .sortOrder(Contact.Field.SortKey, Query.SortOrderType.ASC)
                .find();
        UploadContactTransform transform = new UploadContactTransform();
        for (Contact contact : contactList) {
            UploadContact model = transform.transform(contact);
            // Keyed by the chosen phone number, so a later contact with the same number overwrites
            // an earlier one.
            contacts.put(model.getFriend_id(),model);
        }
        return contacts;
    }

    public static Map<String, UploadContact> getAllContacts(Context context) {
        Map<String, UploadContact> contacts = new HashMap<>();
        List<Contact> contactList = getQuery(context)
                .include(includeBasicField())
                .sortOrder(Contact.Field.SortKey, Query.SortOrderType.ASC)
                .find();
        UploadContactTransform transform = new UploadContactTransform();
        for (Contact contact : contactList) {
            UploadContact model = transform.transform(contact);
            contacts.put(model.getFriend_id(),model);
        }
        return contacts;
    }

    /**
     * 联系人字段
     *
     * @return 联系人字段数组
     */
    @NonNull
    private static Contact.Field[] includeBasicField() {
        // Only these fields are loaded. They cover everything UploadContactTransform reads:
        // display name, numbers, birthday event and photo URI.
        return new Contact.Field[]{
                Contact.Field.ContactId,
                Contact.Field.DisplayName,
                Contact.Field.PhoneNumber,
                Contact.Field.PhoneType,
                Contact.Field.EventStartDate,
                Contact.Field.EventType,
                Contact.Field.PhotoUri,
                Contact.Field.PhoneBookLabel,
                Contact.Field.SortKey,
        };
    }

    /**
     * 按首字母、是否中文、拼音排序联系人数据
     */
    public static class ContactComparator implements Comparator<AddAnniversaryModel.AnniversaryData> {

        /**
         * Collation uses the default locale and only breaks ties between items with the same
         * letter and the same Chinese flag.
         */
        Collator collator = Collator.getInstance();

        @Override
        public int compare(AddAnniversaryModel.AnniversaryData lhs, AddAnniversaryModel.AnniversaryData rhs) {
            // Items with '#' sort after all lettered items, and different letters sort by
            // character code. Within one letter, non-Chinese names come before Chinese ones, then
            // pinyin is collated. For example, two 'Z' items where lhs has isCN false and rhs has
            // isCN true give -1.
            char lhsValue = lhs.getLocalLetter();
            char rhsValue = rhs.getLocalLetter();
            if (lhsValue != '#' && rhsValue == '#') {
                return -1;
            } else if (lhsValue == '#' && rhsValue != '#') {
                return 1;
            } else if (lhsValue == rhsValue) {
                if (!lhs.isCN() && rhs.isCN()) {
                    return -1;
                } else if (lhs.isCN() && !rhs.isCN()) {
                    return 1;
                } else {
                    return collator.getCollationKey(lhs.getPinyin()).compareTo(collator.getCollationKey(rhs.getPinyin()));
                }
            }
            // Only reached when both letters differ and neither is '#', so 'A' against 'C' gives
            // -1.
            return (lhsValue < rhsValue) ? -1 : 1;
        }
    }

    /**
     * 里面带了func1用来扩展
     */
    public  static class PinYinComparator<T> implements Comparator<T> {

        Collator collator = Collator.getInstance();

        /**
         * Accessors for the letter, the Chinese flag and the pinyin, so any element type can be
         * ordered like AnniversaryData.
         */
        private Func1<T, Character> getLocalLetter;
        private Func1<T, Boolean> isCN;
        private Func1<T, String> getPinyin;

        public PinYinComparator(Func1<T, Character> getLocalLetter, Func1<T, Boolean> isCN, Func1<T, String> getPinyin) {
            this.getLocalLetter = getLocalLetter;
            this.isCN = isCN;
            this.getPinyin = getPinyin;
        }

        @Override
        public int compare(T lhs, T rhs) {
            // The Character result is unboxed to char, so getLocalLetter must not return null.
            char lhsValue = getLocalLetter.call(lhs);
            char rhsValue = getLocalLetter.call(rhs);
            if (lhsValue != '#' && rhsValue == '#') {
                return -1;
            } else if (lhsValue == '#' && rhsValue != '#') {
                return 1;
            } else if (lhsValue == rhsValue) {
                if (!isCN.call(lhs) && isCN.call(rhs)) {
                    return -1;
                } else if (isCN.call(lhs) && !isCN.call(rhs)) {
                    return 1;
                } else {
                    return collator.getCollationKey(getPinyin.call(lhs)).compareTo(collator.getCollationKey(getPinyin.call(rhs)));
                }
            }
            return (lhsValue < rhsValue) ? -1 : 1;
        }
    }


    @NonNull
    public static AnniversaryContactsEntity mergeSortContacts(Map<String, UploadContact> map, List<AddAnniversaryModel.AnniversaryData> data,boolean addRandomAvatar) {
        Random random = new Random();
        for (AddAnniversaryModel.AnniversaryData contact : data) {
            //拼音
            String pinyin = "";
            // These defaults remain when the nickname is null or empty or the conversion throws. A
            // pinyin string starting with a digit also keeps '#', because it fails the letter
            // test.
            char ch = '#';
            boolean isCN = false;
            try {
                // Pinyin is assigned first, so it is kept even if the first-character checks below
                // throw.
                pinyin = Pinyin.toPinyin(contact.getNickname(), "");
                isCN = Pinyin.isChinese(contact.getNickname().charAt(0));
                String upcaseLetter = String.valueOf(pinyin.charAt(0));
                if (upcaseLetter.matches("[a-zA-Z]")) {
                    // Upper-casing puts 'a' and 'A' names into one letter group.
                    ch = upcaseLetter.toUpperCase().charAt(0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            contact.setLocalLetter(ch);
            contact.setPinyin(pinyin);
            contact.setCN(isCN);
            UploadContact uploadContact = map.get(contact.getFriend_id());
            if (uploadContact != null) {
                //头像
                String avatar = uploadContact.getAvatar();
                if(addRandomAvatar){
                    // nextInt(40)+1 picks an asset from 1 to 40. It is used only when the
                    // contact's own avatar is empty.
                    String randomAvatar = String.format("file:///android_asset/random-avatar/random-avatar-%d.png",random.nextInt(40)+1);
                    if(TextUtils.isEmpty(avatar)){
                        avatar = randomAvatar;
                    }
                }
                contact.setLocalAvatar(avatar);
            }
        }

        //排序
        Collections.sort(data, new ContactComparator());

        //获取字母对应的数据位置
        Map<Character, Integer> letterIndex = new HashMap<>();
        // Starting from 0 ensures the first item is recorded, since letters are 'A'-'Z' or '#'.
        // After sorting each group is contiguous, so letters A, A, B, # give {A:0, B:2, #:3}.
        char beforeChar = 0;
        for (int i = 0; i < data.size(); i++) {
            char curChar = data.get(i).getLocalLetter();
            if (curChar != beforeChar) {
                letterIndex.put(curChar, i);
                beforeChar = curChar;
            }
        }

        AnniversaryContactsEntity contactsEntity = new AnniversaryContactsEntity();
        contactsEntity.setLetterIndex(letterIndex);
        contactsEntity.setData(data);

        return contactsEntity;
    }

    private static Query<Contact> getQuery(Context context) {
        // Initialization is repeated before every query, so each public reader can be called
        // first.
        Contacts.initialize(context);
        return Contacts.getQuery();
    }


    /**
     * Turns one Contact into an UploadContact with name, one phone number as friend id, a
     * normalized birthday and the photo URI.
     */
    public static class UploadContactTransform implements ContactTransformer<UploadContact> {

        /**
         * Quoted 'T' and 'Z' are literals, so the timestamp is read in the default time zone.
         */
        private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        @Override
        public UploadContact transform(Contact contact) {
            //只取一个手机号码
            UploadContact model = new UploadContact();
            model.setNickname(contact.getDisplayName());

            List<PhoneNumber> numbers = contact.getPhoneNumbers();
            if (numbers != null && numbers.size() > 0) {
                //默认拿第一个
                String num = numbers.get(0).getNumber();
                for (PhoneNumber number : numbers) {
                    String temp = number.getNumber();
                    if (!TextUtils.isEmpty(temp)) {
                        //去除特殊字符
                        temp = temp.replaceAll("[\\s+-.,();*#]", "");
                        //如果是手机号码
                        if (temp.startsWith("1") && temp.length() == 11) {
                            num = temp;
                            break;
                        }

                    }
                }
                //手机号码
                model.setFriend_id(num);
            }

            Event birthday = contact.getBirthday();
            if (birthday != null) {
                //日期
                String startDate = null;
                try {
                    // A text date such as "1990-05-01" makes parseLong throw
                    // NumberFormatException, so the text is kept as it is.
                    long dateValue = Long.parseLong(birthday.getStartDate());
                    startDate = DateUtil.formatDateGeneral(dateValue);
                } catch (NumberFormatException e) {
                    //文本时间
                    startDate = birthday.getStartDate();
                } catch (Exception e) {
                    startDate = birthday.getStartDate();
                    e.printStackTrace();
                }

                // A date that is neither valid general format nor parseable by the ISO pattern is
                // dropped, and no birthdate is set.
                if (DateUtil.isValidGeneralDate(startDate)) {
                    model.setBirthdate(startDate);
                } else {
                    try {
                        Date date = format.parse(startDate);
                        startDate = DateUtil.formatDateGeneral(date.getTime());
                        model.setBirthdate(startDate);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Empty photo URIs can later be swapped for a random asset by mergeSortContacts.
            model.setAvatar(contact.getPhotoUri());

            return model;
        }
    }
}
