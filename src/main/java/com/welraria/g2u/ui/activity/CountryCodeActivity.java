/*
 * Lets the user pick a country calling code from a full list, with a search box that lays a
 * filtered list over it. The full-list fragment is first looked up by its tag and is added to the
 * shared container only if it is missing. Each text change filters that fragment's data and shows
 * the matches in a search fragment placed in the same container. The screen registers on the event
 * bus once its views are ready and unregisters in onDestroy. When a back event carries data, it
 * goes back and hides the keyboard.
 */
package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCountryCodeBinding;
import com.welraria.g2u.model.CountryCodeModel;
import com.welraria.g2u.support.event.CountryCodeBackEvent;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.ui.fragment.CountryCodeFragment;
import com.welraria.g2u.ui.fragment.CountryCodeSearchFragment;
import com.welraria.g2u.utils.InputMethodManagerUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CountryCodeActivity extends DataBindingActivity<ActivityCountryCodeBinding>
        implements TextWatcher {
    private static final String TAG = "CountryCodeActivity";

    /**
     * Holds the complete list that the search filters. It is looked up by tag first, so an
     * instance restored by the fragment manager is reused instead of duplicated.
     */
    private CountryCodeFragment mCountryCodeFragment;
    /**
     * Created on the first text change and kept afterward. It is added again whenever it is not
     * currently attached.
     */
    private CountryCodeSearchFragment mSearchFragment;

    public static void toActivity(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CountryCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_country_code;
    }

    @Override
    public int getStatusBarColor() {
        return R.color.colorDivider;
    }

    @Override
    public void bindToolbarView(View view) {
        super.bindToolbarView(view);
        // Gives the toolbar the same divider colour that getStatusBarColor returns.
        view.setBackgroundColor(getResources().getColor(R.color.colorDivider));
    }

    @Override
    public void clickLeft(View view) {
        super.clickLeft(view);
        // Closes the keyboard together with the default left-button action.
        InputMethodManagerUtil.HideKeyboard(getBinding().textInputSearch);
    }

    @Override
    protected boolean isTouchHideSoftInput() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the base teardown, matching the registration in onAfterViews.
        App.UnregisterEventBus(this);
        super.onDestroy();
    }

    @Override
    public boolean isShouldHideInput(View v, MotionEvent event) {
        // Acts only when the base class decides that this touch should hide the input.
        boolean isShouldHideInput = super.isShouldHideInput(v, event);
        if (isShouldHideInput) {
            if (mSearchFragment == null || !mSearchFragment.isAdded()) {
                // Makes the field unfocusable so it stops taking focus. showInputMethod has to
                // restore focusability before the next tap can bring the keyboard back.
                getBinding().textInputSearch.setFocusable(false);
                InputMethodManagerUtil.HideKeyboard(getBinding().textInputSearch);
                if (mSearchFragment != null) {
                    getSupportFragmentManager().beginTransaction()
                            .remove(mSearchFragment)
                            .commit();
                }
            }
        }
        return isShouldHideInput;
    }

    @Override
    protected void onAfterViews() {
        App.RegisterEventBus(this);
        setToolbarTitle(getResources().getString(R.string.label_location));
        // The list fragment is set up before the listeners, so mCountryCodeFragment exists by the
        // time a text change calls getSearchList.
        initFragment();
        initListener();
    }

    private void initFragment() {
        if (mCountryCodeFragment == null) {
            mCountryCodeFragment = (CountryCodeFragment) getSupportFragmentManager()
                    .findFragmentByTag(CountryCodeFragment.class.getName());
        }
        if (mCountryCodeFragment == null) {
            mCountryCodeFragment = CountryCodeFragment.newInstance();
            // Commits even after state has been saved. The list fragment is added only when
            // no restored instance exists.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_list_layout, mCountryCodeFragment, CountryCodeFragment.class.getName())
                    .commitAllowingStateLoss();
        }
    }

    private void initListener() {
        // Only logs focus changes.
        getBinding().textInputSearch.setOnFocusChangeListener((v, hasFocus) -> {
            LogUtil.d(TAG, "hasFocus=" + hasFocus);
        });
        getBinding().textInputSearch.addTextChangedListener(this);
        // Both the surrounding layout and the field itself open the keyboard.
        getBinding().textInputSearchLayout.setOnClickListener(v -> {
            showInputMethod();
        });
        getBinding().textInputSearch.setOnClickListener(v -> {
            showInputMethod();
        });
    }

    private void showInputMethod() {
        // Restores focusability first, because isShouldHideInput turns it off and a focus request
        // on an unfocusable view does nothing.
        getBinding().textInputSearch.setFocusableInTouchMode(true);
        getBinding().textInputSearch.requestFocusFromTouch();
        getBinding().textInputSearch.requestFocus();
        InputMethodManagerUtil.ShowKeyboard(getBinding().textInputSearch);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The first change creates the search fragment with the filtered list. Later changes
        // re-add the fragment if it is detached and push a freshly filtered list into it.
        if (mSearchFragment == null) {
            mSearchFragment = CountryCodeSearchFragment.newInstance(getSearchList(String.valueOf(s)));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_list_layout, mSearchFragment)
                    .commit();
        } else {
            if (!mSearchFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.fl_list_layout, mSearchFragment)
                        .commit();
            }
            mSearchFragment.setAdapter(getSearchList(String.valueOf(s)));
        }
    }

    @NonNull
    private List<CountryCodeModel.DataBean> getSearchList(String text) {
        // Filters the data held by the full-list fragment, so its contents decide what any search
        // can find.
        List<CountryCodeModel.DataBean> dataList = mCountryCodeFragment.getDataList();
        List<CountryCodeModel.DataBean> searchList = new ArrayList<>();
        for (CountryCodeModel.DataBean item : dataList) {
            // An item matches when any of its three names contains the text, ignoring case, or
            // when its code contains the text. For example, typing "86" matches codes 86 and 886.
            if (StringUtils.containsIgnoreCase(item.getArea_name(), text)
                    || StringUtils.containsIgnoreCase(item.getArea_name_zh(), text)
                    || StringUtils.containsIgnoreCase(item.getArea_name_en(), text)
                    || String.valueOf(item.getArea_code()).contains(text)) {
                searchList.add(item);
            } else {
                // Items that fail the substring test get a second check through
                // StringUtils.containsFirstChar on the same four fields. Results keep the source
                // order, and each item is added at most once.
                if (StringUtils.containsFirstChar(item.getArea_name(), text)
                        || StringUtils.containsFirstChar(item.getArea_name_zh(), text)
                        || StringUtils.containsFirstChar(item.getArea_name_en(), text)
                        || StringUtils.containsFirstChar(String.valueOf(item.getArea_code()), text)) {
                    searchList.add(item);
                }
            }
        }
        return searchList;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCodeBackEvent event) {
        // Events without data are ignored.
        if (event.getData() != null) {
            onBackPressed();
            InputMethodManagerUtil.HideKeyboard(getBinding().textInputSearch);
        }
    }

}
