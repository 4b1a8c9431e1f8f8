/*
 * Shows one type of the user's coupons in a pull-to-refresh list and loads pages through
 * CouponRequest, passing the list widget's current page. A paging subscriber checks each response
 * and hands its list to bindRecyclerResponse. On the first response that method builds the adapter
 * and header, and on later responses it swaps the adapter's data in place. Only the available type
 * gets a header showing the coupon total and an item click that opens a store page.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.FragmentCouponListBinding;
import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.model.coupon.CouponListData;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.welraria.g2u.model.coupon.CouponListModel;
import com.welraria.g2u.request.CouponRequest;
import com.welraria.g2u.support.subscribe.G2UPagingSubscriberV2;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.adapter.CouponAdapter;
import com.welraria.g2u.ui.base.DataBindingFragment;
import com.alnorio.widget.swiperefresh.listener.OnRefreshListener2;

import java.util.List;

public class CouponListFragment extends DataBindingFragment<FragmentCouponListBinding>
    implements OnRefreshListener2 {

  private CouponRequest     mRequest;
  private CouponAdapter     mAdapter;
  /**
   * Coupon type read from the "coupon_type" argument. It selects the request filter and the
   * adapter mode, and decides whether the header and item clicks exist.
   */
  private String            mCouponType;
  private TextView          mHeaderTextView;

  public static CouponListFragment newInstance(String couponType) {
    Bundle args = new Bundle();
    args.putString("coupon_type", couponType);
    CouponListFragment fragment = new CouponListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void initArguments(Bundle arguments) {
    mCouponType = arguments.getString("coupon_type");
  }

  @Override protected int getContentViewId() {
    return R.layout.fragment_coupon_list;
  }

  @Override protected void onAfterViews() {
    mRequest = new CouponRequest(getActivity());
    mBinding.rvCoupon.setOnRefreshListener(this);
    requestUserCoupon();
  }

  private void requestUserCoupon() {
    // Requests the page the list widget currently holds, so onRefresh must reset that page before
    // a reload to start over.
    mRequest.requestUserCoupon(mCouponType, getBinding().rvCoupon.getPage())
        .subscribe(new G2UPagingSubscriberV2<CouponListModel>
            (getContentView(), getBinding().rvCoupon) {
          @Override public void onRefresh(CouponListModel data) {
            CouponListData couponListData = data.getData();
            bindRecyclerResponse(couponListData.getList());
            // The header view exists only for the available type, so other types skip this block.
            // With no stat the plain label is shown; otherwise the format string is filled with
            // the stat's total.
            if (mHeaderTextView != null) {
              if (couponListData.getStat() == null) {
                mHeaderTextView.setText(R.string.label_coupon_available);
              } else {
                mHeaderTextView.setText(
                    String.format(getResources().getString(R.string.format_coupon_available),
                        couponListData.getStat().getTotal()));
              }
            }
          }

          @Override public List getResponseList(CouponListModel response) {
            return response.getData().getList();
          }

          // Accepts a response only when both its data and its list are non-null.
          @Override protected boolean verifyData(CouponListModel data) {
            return data.getData() != null && data.getData().getList() != null;
          }

          @Override protected boolean isVerifyData() {
            return true;
          }
        });
  }

  private void bindRecyclerResponse(List<CouponListInfo> couponListInfo) {
    // The first response builds the adapter, the click handling, the layout manager and the header
    // or padding. Later responses take the else branch and reuse all of these.
    if (mAdapter == null) {
      mAdapter = new CouponAdapter(getActivity(), couponListInfo, mCouponType);
      if (CouponRequest.TYPE_AVAILABLE.equals(mCouponType)) {
        mAdapter.setOnItemClickListener((holder, view, position) -> {
          CouponListInfo item = mAdapter.getItem(position);
          // A missing item or coupon falls back to condition 0 when building the store page URL.
          int condition = item != null && item.getCoupon() != null ? item.getCoupon().getCondition() : 0;
          StoreWebViewActivity.toActivity(getActivity(),
              WebPathHelper.getShorePageUrl(condition));
        });
      }
      mBinding.rvCoupon.getView().setAdapter(mAdapter);
      mBinding.rvCoupon.getView()
          .setLayoutManager(new LinearLayoutManager(getActivity()));
      // Available coupons get a header that is inflated once with the list's RecyclerView as
      // parent but not attached to it. Other types get extra top padding instead.
      if (mHeaderTextView == null && CouponRequest.TYPE_AVAILABLE.equals(mCouponType)) {
        View headerView = LayoutInflater.from(getActivity())
            .inflate(R.layout.layout_coupon_header, (mBinding.rvCoupon.getRecyclerView()), false);
        mHeaderTextView = (TextView) headerView.findViewById(R.id.tv_coupon_header);
        mBinding.rvCoupon.getView().addHeaderView(headerView);
      } else {
        mBinding.rvCoupon
            .setRecyclerPaddingTop(
                getResources().getDimensionPixelSize(R.dimen.padding_top_coupon_first));
      }
    } else {
      // Later pages replace the contents of the adapter's existing list rather than the list
      // object, then redraw everything.
      mAdapter.getData().clear();
      mAdapter.getData().addAll(couponListInfo);
      mAdapter.notifyDataSetChanged();
    }
  }

  /**
   * When reload is true the widget's page counter is reset before requesting. When it is false the
   * request uses whatever page the widget holds.
   */
  @Override public void onRefresh(boolean reload) {
    if (reload) {
      getBinding().rvCoupon.resetPage();
    }
    requestUserCoupon();
  }
}
