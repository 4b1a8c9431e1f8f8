/*
 * Loads country calling codes from the bundled country_code.json asset on an IO thread and shows
 * them in a sticky-header list bound to a letter side bar. The parsed data is a list of
 * single-letter groups; for non-Chinese locales it is first regrouped by the first letter of the
 * English name. The groups are flattened into one row list plus a map from each letter to its
 * first row, which the side bar uses to jump. Tapping a row posts a CountryCodeBackEvent on the
 * default EventBus, and getDataList exposes the rows shown, empty until loading finishes.
 */
package com.welraria.g2u.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentCountryCodeBinding;
import com.welraria.g2u.manager.G2UContactsManager;
import com.welraria.g2u.model.CountryCodeModel;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.support.event.CountryCodeBackEvent;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.CountryCodeAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.FileUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.google.gson.reflect.TypeToken;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CountryCodeFragment extends DataBindingFragment<FragmentCountryCodeBinding> implements AbstractRecyclerAdapter.OnItemClickListener {
    private static final String TAG = "CountryCodeFragment";
    /**
     * Added only once, so repeated binds do not stack header decorations; it stays built on the
     * first adapter.
     */
    private RecyclerView.ItemDecoration mItemDecoration;
    private CountryCodeAdapter mAdapter;

    public static CountryCodeFragment newInstance() {
        return new CountryCodeFragment();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_country_code;
    }

    @Override
    protected void onAfterViews() {
        loadJsonFile();
    }

    private void loadJsonFile(){
        Observable.create((Subscriber<? super List<Map<String, List<CountryCodeModel.DataBean>>>> subscriber) -> {
                subscriber.onStart();
                try {
                    final Type type   = new TypeToken<List<Map<String, List<CountryCodeModel.DataBean>>>>() {}.getType();
                    final String json = FileUtil.readAssetFile("country_code.json");
                    List<Map<String, List<CountryCodeModel.DataBean>>> jsonModelList = JsonParserUtil.deserializeByJson(json, type);
                    // Chinese locales keep the grouping from the file, all others are regrouped by
                    // English name.
                    if (LocaleCompat.isChinese()) {
                        subscriber.onNext(jsonModelList);
                    } else{
                        subscriber.onNext(mapEnglishCountryCodeModel(jsonModelList));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // A read or parse failure is logged and passed to the subscriber's onError.
                    subscriber.onError(e);
                }
                subscriber.onCompleted();
            }).flatMap(list ->{
                CountryCodeModel model = new CountryCodeModel();
                List<CountryCodeModel.DataBean> data = new ArrayList<>();
                Map<Character, Integer> letterIndexMap = new HashMap<>();
                for (Map<String, List<CountryCodeModel.DataBean>> stringListMap: list) {
                    for (Map.Entry<String, List<CountryCodeModel.DataBean>> entry: stringListMap.entrySet()) {
                        letterIndexMap.put(entry.getKey().charAt(0), data.size());
                        List<CountryCodeModel.DataBean> dataBeans = entry.getValue();
                        for (CountryCodeModel.DataBean dataBean: dataBeans) {
                            dataBean.setLocalLetter(entry.getKey().charAt(0));
                            dataBean.setArea_name_zh(dataBean.getArea_name_zh().replace(" ", ""));
                            data.add(dataBean);
                        }
                    }
                }
                model.setDataBeans(data);
                model.setLetterMap(letterIndexMap);
                return Observable.just(model);
            }).subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new G2ULoadingBarSubscriber<CountryCodeModel>(getContentView()) {
                @Override
                public void onNextResponse(CountryCodeModel countryCodeModel) {
                    CountryCodeFragment.this.bindRecyclerView(countryCodeModel);
                }
            });
    }

    /**
     * Merges all groups, sorts the rows with the English name's first character and full name,
     * then regroups by that first character; the LinkedHashMap keeps the sorted order of the
     * groups.
     */
    private List<Map<String, List<CountryCodeModel.DataBean>>> mapEnglishCountryCodeModel(List<Map<String, List<CountryCodeModel.DataBean>>> jsonModelList) {
        List<CountryCodeModel.DataBean> countryCodeModels = new ArrayList<>();
            //统一到一个list
        for (Map<String, List<CountryCodeModel.DataBean>> stringListMap : jsonModelList) {
            for (Map.Entry<String, List<CountryCodeModel.DataBean>> entry : stringListMap.entrySet()) {
                countryCodeModels.addAll(entry.getValue());
            }
        }
        //按英文名排序
        G2UContactsManager.PinYinComparator<CountryCodeModel.DataBean> pinYinComparator = new G2UContactsManager.PinYinComparator<CountryCodeModel.DataBean>(model -> {
            return model.getArea_name_en().charAt(0);
        }, model -> {
            return false;
        }, model -> {
            return model.getArea_name_en();
        });
        Collections.sort(countryCodeModels, pinYinComparator);
        Map<String, List<CountryCodeModel.DataBean>> maps = new LinkedHashMap<>();
            //按英文名首字母分组
        for (int i = 0; i< countryCodeModels.size(); i++) {
            CountryCodeModel.DataBean dataBean = countryCodeModels.get(i);
            // The row's letter is replaced by the English initial so headers match the new
            // grouping.
            dataBean.setLocalLetter(dataBean.getArea_name_en().charAt(0));
            String key = String.valueOf(dataBean.getLocalLetter());
            List<CountryCodeModel.DataBean> letterGroup = maps.get(key);
                //该首字母尚无分组时新建
            if (letterGroup == null) {
                letterGroup = new ArrayList<>();
                maps.put(key, letterGroup);
            }
            letterGroup.add(dataBean);
        }
            //根据分好的数据对list进行重新填充
        List<Map<String, List<CountryCodeModel.DataBean>>> modelList = new ArrayList<>();
        for (Map.Entry<String, List<CountryCodeModel.DataBean>> entry: maps.entrySet()) {
            // Each group is wrapped in its own one-entry map so the result has the same shape as
            // the parsed file.
            Map<String, List<CountryCodeModel.DataBean>> map = new HashMap<>();
            map.put(entry.getKey(), entry.getValue());
            modelList.add(map);
        }
        return modelList;
    }

    private void bindRecyclerView(final CountryCodeModel countryCodeModel) {
        List<CountryCodeModel.DataBean> data = countryCodeModel.getDataBeans();
        // The letter side bar is hidden when there are no rows.
        boolean hasData = data != null && data.size() > 0;
        getBinding().sbCountryCode.setVisibility(hasData ? View.VISIBLE : View.GONE);

        mAdapter = new CountryCodeAdapter(data);
        mAdapter.setOnItemClickListener(this);

        if (mItemDecoration == null) {
            mItemDecoration = new StickyRecyclerHeadersDecoration(mAdapter);
            mBinding.sbrvCountryCode.addItemDecoration(mItemDecoration);
        }

        final Map<Character, Integer> letterIndexMap = countryCodeModel.getLetterMap();
        //绑定字母索引
        mBinding.sbrvCountryCode.bind(mBinding.sbCountryCode, letter -> {
            // Letters with no group return -1.
            Integer index = letterIndexMap.get(letter.charAt(0));
            return index == null ? -1 : index;
        });
        mBinding.sbrvCountryCode.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.sbrvCountryCode.setAdapter(mAdapter);
    }

    public List<CountryCodeModel.DataBean> getDataList() {
        // Before the asset has loaded there is no adapter, so callers get an empty list instead of
        // null.
        if (mAdapter == null) {
            return new ArrayList<>();
        }
        return mAdapter.getData();
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        if (adapter instanceof CountryCodeAdapter) {
            CountryCodeModel.DataBean dataBean =  ((CountryCodeAdapter)adapter).getItem(position);
            EventBus.getDefault().post(new CountryCodeBackEvent(dataBean));
        }
    }
}
