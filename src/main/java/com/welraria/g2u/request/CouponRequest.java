/*
 * Loads the user's coupons and works out which ones apply to a product. Paged lists for the coupon
 * screens come from requestUserCoupon. For checkout, requestUseCoupon fetches every coupon in one
 * call and groupAvailableCoupon splits it into usable and unusable lists. The two
 * requestUseCoupon-based methods then either mark the chosen coupon or pick the best one. Each
 * grouping step sits inside a map placed before observeOn, so only finished models are handed to
 * the main thread.
 */
package com.welraria.g2u.request;

import android.content.Context;

import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.coupon.CouponAllModel;
import com.welraria.g2u.model.coupon.CouponGroupModel;
import com.welraria.g2u.model.coupon.CouponInfo;
import com.welraria.g2u.model.coupon.CouponListInfo;
import com.welraria.g2u.model.coupon.CouponListModel;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class CouponRequest extends BaseRequest {
    /**
     * Values sent as the type query parameter; TYPE_ALL_AVAILABLE is the one the grouping path
     * uses.
     */
    public static String TYPE_ALL_AVAILABLE = "all_available";
    public static String TYPE_AVAILABLE = "available";
    public static String TYPE_EXPIRE = "expire";

    public CouponRequest(Context context) {
        super(context);
    }

    /**
     * 获取用户优惠券列表
     */
    public Observable<CouponListModel> requestUserCoupon(String type, int page) {
        // Pages of 20 coupons, filtered on the server by the given type string.
        GetRequest request = get(UrlHelper.getUserCouponUrl(), page, 20)
                .params("type", type);
        return request.getCall(GsonConvert.create(CouponListModel.class), RxAdapter.<CouponListModel>create())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户优惠券列表，按是否可用分组
     */
    public Observable<CouponGroupModel> requestUseCoupon(final int productType, final int productPrice) {
        GetRequest request = get(UrlHelper.getUserCouponUrl());
        // No page arguments are passed here, so the grouping below works on a single response and
        // not a page of it.
        request.params("type", TYPE_ALL_AVAILABLE);
        return request.getCall(GsonConvert.create(CouponAllModel.class), RxAdapter.<CouponAllModel>create())
                .map(new Func1<CouponAllModel, CouponGroupModel>() {
                    @Override
                    public CouponGroupModel call(CouponAllModel couponAllModel) {
                        return groupAvailableCoupon(couponAllModel, productType, productPrice);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sorts the response list in place, then sorts each coupon into available or unavailable and
     * records the result with setUnavailable. Merge lists the available coupons first and the
     * unavailable ones after, each group still ordered by end time.
     */
    protected CouponGroupModel groupAvailableCoupon(CouponAllModel allModel, int productType, int productPrice) {
        List<CouponListInfo> list = allModel.getData();
        //首先按到期日期排序，不能使用时也是按到期时间排序
        Collections.sort(list, (left, right) -> {
            boolean leftNull = left == null || left.getCoupon() == null;
            boolean rightNull = right == null || right.getCoupon() == null;
            if (leftNull || rightNull) return leftNull == rightNull ? 0 : (leftNull ? -1 : 1);
            int leftTime = left.getCoupon().getEnd_time();
            int rightTime = right.getCoupon().getEnd_time();
            if (leftTime == rightTime) return 0;
            return leftTime > rightTime ? 1 : -1;
        });
        List<CouponListInfo> availableList = new ArrayList<>();
        List<CouponListInfo> unavailableList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CouponListInfo listInfo = list.get(i);
            // Entries without a coupon are dropped here, so they appear in none of the three
            // result lists.
            if (listInfo == null || listInfo.getCoupon() == null) {
                continue;
            }
            CouponInfo couponInfo = listInfo.getCoupon();
            // A fixed-amount coupon (rule_type 1) is usable for any product and price.
            if (1 == couponInfo.getRule_type()) {//固定面额
                listInfo.setUnavailable(false);
                availableList.add(listInfo);
            } else if (couponInfo.getRule_type() == 0 && couponInfo.getRule() != null) {
                //满减券可用条件:满足金额条件，满足产品类型条件（全部优惠券则不需判断产品类型）
                if ((couponInfo.getCondition() == 0 || couponInfo.getCondition() == productType)
                        && productPrice >= couponInfo.getRule().getRequire_amount()) {
                    listInfo.setUnavailable(false);
                    availableList.add(listInfo);
                } else {
                    listInfo.setUnavailable(true);
                    unavailableList.add(listInfo);
                }
            } else {
                listInfo.setUnavailable(true);
                unavailableList.add(listInfo);
            }
        }

        CouponGroupModel model = new CouponGroupModel();
        List<CouponListInfo> mergeList = new ArrayList<>();
        mergeList.addAll(availableList);
        mergeList.addAll(unavailableList);
        model.setMerge(mergeList);
        model.setAvailable(availableList);
        model.setUnavailable(unavailableList);
        return model;
    }

    /**
     * 获取用户优惠券列表，按是否可用分组,并标记当前选中的
     */
    public Observable<CouponGroupModel> requestUseCoupon(final int productType, final int productPrice, final int couponId) {
        return requestUseCoupon(productType, productPrice)
                .map(new Func1<CouponGroupModel, CouponGroupModel>() {
                    @Override
                    public CouponGroupModel call(CouponGroupModel couponGroupModel) {
                        return filterCheckedCouponById(couponGroupModel, couponId);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the position of the entry whose list id equals couponId in the merge list. If
     * couponId is positive but nothing matches, setCheckedIndex is not called at all. A couponId
     * of 0 or less clears the selection to -1.
     */
    protected CouponGroupModel filterCheckedCouponById(CouponGroupModel couponGroupModel, int couponId) {
        List<CouponListInfo> list = couponGroupModel.getMerge();
        if (couponId > 0) {
            for (int i = 0; i < list.size(); i++) {
                CouponListInfo info = list.get(i);
                if (info.getId() == couponId) {
                    couponGroupModel.setCheckedIndex(i);
                    break;
                }
            }
        } else {
            couponGroupModel.setCheckedIndex(-1);
        }
        return couponGroupModel;
    }

    /**
     * 获取最合适的优惠券
     */
    public Observable<CouponListInfo> requestMostSuitableCoupon(final int productType, final int productPrice) {
        return requestUseCoupon(productType, productPrice)
                .map(new Func1<CouponGroupModel, CouponListInfo>() {
                    @Override
                    public CouponListInfo call(CouponGroupModel couponGroupModel) {
                        return filterMostSuitableCoupon(couponGroupModel);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Picks from the available list only. The first fixed-amount coupon wins; because the list is
     * sorted, that is the one expiring soonest. With no fixed coupon, the full-reduction coupon
     * with the largest face_amount is chosen. Example: [full 10, full 20, full 20] picks the first
     * 20, because the strict > keeps the earlier one on a tie. A face_amount of 0 or less is never
     * chosen. If nothing qualifies, the result is null.
     */
    protected CouponListInfo filterMostSuitableCoupon(CouponGroupModel couponGroupModel) {
        List<CouponListInfo> list = couponGroupModel.getAvailable();
        int fixedIndex = -1;
        int listIndex = -1;
        int listMax = 0;
        for (int i = 0; i < list.size(); i++) {
            CouponListInfo info = list.get(i);
            CouponInfo couponInfo = info.getCoupon();
            if (1 == couponInfo.getRule_type()) {//固定面额，取排序中出现的第一条
                if (fixedIndex == -1) {
                    fixedIndex = i;
                }
            } else if (couponInfo.getRule_type() == 0) {//满减，取同类型里面最大面额的那条，如果每条的面额都一样，则排序靠前的优先（到期日期比较近的）
                if (couponInfo.getFace_amount() > listMax) {
                    listIndex = i;
                    listMax = couponInfo.getFace_amount();
                }
            }
        }

        // 固定面额优先，其次满减
        CouponListInfo selected = null;
        if (fixedIndex != -1) {
            selected = list.get(fixedIndex);
        }
        if (selected == null && listIndex != -1) {
            selected = list.get(listIndex);
        }
        return selected;
    }
}
