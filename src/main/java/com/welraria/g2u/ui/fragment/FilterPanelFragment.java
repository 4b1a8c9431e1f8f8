/*
 * A filter panel that keeps one FilterModel per tag string and binds the active model to a sort
 * radio group, a list of quantity checkboxes and a grid of style checkboxes. setFilterModel
 * switches to a tag's saved model, or a fresh one, and rebuilds both checkbox adapters on it.
 * Checkbox clicks write the adapter's list back into the bound model, and saveFilterModel stores
 * that model under the current tag. onAfterViews must run before either method, since both use
 * mBinding. The Presenter handles the layout's reset, close and complete buttons and reports to an
 * IPanelListener.
 */
package com.welraria.g2u.ui.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentFilterPanelBinding;
import com.welraria.g2u.enums.FilterNumType;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.model.CheckTagModel;
import com.welraria.g2u.model.ClientConfigModel;
import com.welraria.g2u.model.FilterModel;
import com.welraria.g2u.support.decoration.VerticalSpacingItemDecoration;
import com.welraria.g2u.ui.adapter.CheckBoxAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FilterPanelFragment extends DataBindingFragment<FragmentFilterPanelBinding> {

  /**
   * Saved models by tag. An entry appears only when saveFilterModel runs, so getFilterModel
   * returns null for a tag that was shown but never saved.
   */
  private Map<String, FilterModel> filterModels = new HashMap<>();
  private String mCurrentTag;

  private CheckBoxAdapter numAdapter, styleAdapter;

  private IPanelListener panelListener;

  public static FilterPanelFragment getInstance() {
    return new FilterPanelFragment();
  }

  public void setCurrentTag(String tag) {
    mCurrentTag = tag;
  }

  public void setFilterModel(@NonNull String key) {
    mCurrentTag = key;
    FilterModel filerModel;
    // A fresh model for an unseen key is only bound to the layout; it is not put into filterModels
    // until saveFilterModel runs.
    if (filterModels.get(key) == null) {
      filerModel = new FilterModel();
    } else {
      filerModel = filterModels.get(key);
    }
    filerModel.setTag(key);
    mBinding.setModel(filerModel);
    bindSortingPanel();//sort panel
    bindNumPanel();//num panel
    bindStylePanel();//style panel
  }

  public FilterModel getFilterModel() {
    return filterModels.get(mCurrentTag);
  }

  public void saveFilterModel() {
    if (mCurrentTag == null) {
      return;
    }
    // Stores the model currently bound to the layout, which holds the checkbox lists written back
    // by the click listeners.
    filterModels.put(mCurrentTag, mBinding.getModel());
    FilterModel model = filterModels.get(mCurrentTag);
    LogUtil.d("xy===>" + model.getIs_hot() + ",isnew=" + model.getIs_new());
  }

  public FilterPanelFragment setPanelListener(@NonNull IPanelListener panelListener) {
    this.panelListener = panelListener;
    return this;
  }

  @Override protected void onAfterViews() {
    mBinding.setPresenter(new Presenter());
    mBinding.setModel(new FilterModel());

    bindLayoutManager();

    bindSortingPanel();//sort panel

    bindNumPanel();//num panel

    bindStylePanel();//style panel
  }

  /**
   * 排序panel
   */
  private void bindSortingPanel() {
    mBinding.rgSorting.setOnCheckedChangeListener((radioGroup, i) -> {
    });
  }

  private void bindLayoutManager() {
    //数量CheckBox布局

    mBinding.rvNum.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,
        false));
    // Both lists get vertical spacing of 10dp converted by DensityUtil.dip2px, multiplied by
    // App.getBaseScale() and truncated to int.
    mBinding.rvNum.addItemDecoration(new VerticalSpacingItemDecoration(
        (int) (DensityUtil.dip2px(10) * App.getBaseScale()) ));
    //风格CheckBox布局
    mBinding.rvStyle.setLayoutManager(new GridLayoutManager(getContext(), 3));
    mBinding.rvStyle.addItemDecoration(new VerticalSpacingItemDecoration(
        (int) (DensityUtil.dip2px(10) * App.getBaseScale())));
  }

  /**
   * 数量选择
   */
  private void bindNumPanel() {

    FilterModel model = mBinding.getModel();
    // When the model has no quantity list (null), builds one unchecked tag per FilterNumType
    // value. A saved model keeps its own list, so its checks carry over when switching back to its
    // tag.
    if (model.getNums() == null || model.getNums().size() < 0) {
      FilterNumType[] numType = FilterNumType.values();
      List<CheckTagModel> tagModels = new ArrayList<>(numType.length);
      for (FilterNumType n : numType) {
        tagModels.add(new CheckTagModel(false, n.name, ""));
      }
      mBinding.getModel().setNums(tagModels);
    }

    // A new adapter is created on every call, wrapping the model's own list.
    numAdapter = new CheckBoxAdapter(model.getNums());

    numAdapter.setOnItemClickListener((adapter, view, position) -> {
      CheckTagModel item = (CheckTagModel) adapter.getData().get(position);
      // Writes the adapter's whole list back to the model, so the bound model holds the checked
      // state after each click.
      mBinding.getModel().setNums(adapter.getData());
      LogUtil.d("num==>xy==>" + item.getTagName() + ",check==>" + item.getChecked());
    });

    mBinding.rvNum.setAdapter(numAdapter);
  }

  /**
   * 风格选择
   */
  private void bindStylePanel() {

    FilterModel model = mBinding.getModel();

    if (model.getStyles() == null || model.getStyles().size() < 0) {
      List<CheckTagModel> tagModels = new ArrayList<>();
      // Style options come from the card style list in the client config, built from each style's
      // name and priority.
      List<ClientConfigModel.CardStyle> styleList =
          ClientConfigManger.getInstance(getContext()).getCardStyleList();
      for (ClientConfigModel.CardStyle s : styleList) {
        tagModels.add(new CheckTagModel(false, s.getName(), s.getPriority()));
      }
      model.setStyles(tagModels);
    }

    styleAdapter = new CheckBoxAdapter(model.getStyles());

    styleAdapter.setOnItemClickListener((adapter, view, position) -> {
      CheckTagModel item = (CheckTagModel) adapter.getData().get(position);
      mBinding.getModel().setStyles(adapter.getData());
      LogUtil.d("style==>xy==>" + item.getTagName() + ",check==>" + item.getChecked());
    });
    mBinding.rvStyle.setAdapter(styleAdapter);
  }

  @Override protected int getContentViewId() {
    return R.layout.fragment_filter_panel;
  }

  public class Presenter {

    /**
     * Clears the sort selection and the checks of each adapter that exists. It does not call
     * saveFilterModel.
     */
    public void clickDefault(View view) {
      mBinding.rgSorting.clearCheck();
      if (styleAdapter != null) {
        styleAdapter.clearCheck();
      }
      if (numAdapter != null) {
        numAdapter.clearCheck();
      }
    }

    public void clickClose(View view) {
      if (panelListener != null) {
        panelListener.clickClose();
      }
    }

    /**
     * Saves first, so a listener that calls getFilterModel inside clickComplete sees the current
     * selections.
     */
    public void clickComplete(View view) {
      saveFilterModel();
      if (panelListener != null) {
        panelListener.clickComplete("xxx");
      }
    }
  }

  public interface IPanelListener {
    void clickClose();

    void clickComplete(String data);
  }
}
