/*
 * Shows a card's color variants as a swipeable image pager with a matching strip of icon tabs,
 * lets the user mark the card as a favorite, and passes the chosen color key on to the face-edit
 * flow. Callers build the extras with getBundle and start the screen with toActivity. onAfterViews
 * unpacks that bundle, stores the card in the binding and calls onShow to build the pager and
 * tabs. The card held in the binding is the shared state that the presenter and the favorite
 * request both read. Selecting a tab scales its icon up with a bounce, and unselecting scales it
 * back down.
 */
package com.welraria.g2u.ui.home;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityCardChoiceColorBinding;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardColorBean;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.okgo.GsonCallback;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.adapter.ImagePagerAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.DensityUtil;
import com.lzy.okgo.OkGo;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CardOptionsActivity extends DataBindingActivity<ActivityCardChoiceColorBinding>
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    /**
     * Optional data from the previous page, stored unchanged and forwarded to JumpTypeManager in
     * onClickMark; it is null whenever the one-argument getBundle was used.
     */
    private CardInfoTransferModel cardInfoTransferModel;

    public static void toActivity(Context context, Bundle bundle) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CardOptionsActivity.class);
        // A context that is not an Activity has no task to start into, so the new task flag is
        // added before startActivity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The key "BundleName" must match the one read in onAfterViews.
        intent.putExtra("BundleName", bundle);
        context.startActivity(intent);
    }

    public static Bundle getBundle(CardDataBean dataBean) {
        return getBundle(dataBean, null);
    }

    /**
     * @param cardInfoData 上一页传过来的数据
     */
    public static Bundle getBundle(CardDataBean dataBean, CardInfoTransferModel cardInfoData) {
        // The keys "data" and "TAG_CARD_INFO_DATA" must match the ones read back in onAfterViews.
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putParcelable("TAG_CARD_INFO_DATA", cardInfoData);
        return bundle;
    }

    /**
     * 是否收藏
     */
    private void requestCollection(final boolean isChecked, UserManager user) {
        CardDataBean cardData = getBinding().getCardData();
        if (cardData == null) {
            return;
        }
        final int id = cardData.getId();

        // op carries the requested new state: 1 adds the favorite and 0 removes it. isChecked is
        // already the negation of the current state, computed in onCheckedChanged.
        OkGo.post(UrlHelper.getCollectUrl())
                .params("token", user.getToken())
                .params("uid", user.getUid())
                .params("media_id", id)
                .params("op", isChecked ? 1 : 0)
                .execute(new GsonCallback<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel res, Call call, Response response) {
                        // The view only changes after the server reports success, so on an error
                        // the checkbox keeps its old state. The posted event carries the new state
                        // and media id to any other screens that subscribe.
                        if (res.isSucceed()) {
                            EventBus.getDefault().post(new CollectionMessageEvent(isChecked, id));
                            checkCollection(isChecked);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Label and checked state are set together so the text always matches the box.
     */
    private void checkCollection(boolean isChecked) {
        getBinding().ctvCardCollected.setText(getResources()
                .getString(isChecked ? R.string.collection_end : R.string.collection));
        getBinding().ctvCardCollected.setChecked(isChecked);
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(getString(R.string.text_choice_color));
        getBinding().setPresenter(new Presenter());

        // Without a bundle the screen keeps only its title and presenter, and no pager or tabs are
        // built.
        Bundle bundle = getIntent().getBundleExtra("BundleName");
        if (bundle == null) {
            return;
        }
        cardInfoTransferModel = bundle.getParcelable("TAG_CARD_INFO_DATA");
        Serializable serializable = bundle.getSerializable("data");
        // The instanceof test also rejects a missing value, so onShow only ever runs with real
        // card data.
        if (serializable instanceof CardDataBean) {
            getBinding().setCardData((CardDataBean) serializable);
            onShow(getBinding().getCardData());
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_card_choice_color;
    }

    public class Presenter {
        public void onClickMark(View v) {
            CardDataBean cardData = getBinding().getCardData();
            if (cardData == null) {
                return;
            }
            // onShow builds one tab per color in list order, so the selected tab position is also
            // the index into getColors.
            int selectedTab = getBinding().tlCardTag.getSelectedTabPosition();
            CardColorBean colorBean = cardData.getColors().get(selectedTab);
            JumpTypeManager.getInstance(getActivity())
                    .withInfoData(cardInfoTransferModel)
                    .preToFaceEdit(cardData, colorBean.getKey());
        }

        public void onCheckedChanged(View v) {
            // The desired state is the opposite of the current one. The box itself is not toggled
            // here and only changes through checkCollection after a successful request.
            boolean isChecked = !getBinding().ctvCardCollected.isChecked();
            UserManager user = UserManager.getInstance(CardOptionsActivity.this);
            if (user.isLogin()) {
                requestCollection(isChecked, user);
            } else {
                LoginActivity.toActivity(CardOptionsActivity.this);
            }
        }
    }

    /**
     * The three page callbacks do nothing, and the tab callbacks below do the visual work.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The selected tab grows to 1.2 times its size, and onTabUnselected returns it to 1.0.
        startAnimation(tab.getCustomView(), 1.2f);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        startAnimation(tab.getCustomView(), 1.0f);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * 执行动画
     */
    public void startAnimation(View view, float scale) {
        // Each animation starts from the view's current scale, so an interrupted bounce carries on
        // from where it stopped. For example, a tab caught at 1.1 animates from 1.1 to 1.0.
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("ScaleX", view.getScaleX(), scale);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("ScaleY", view.getScaleY(), scale);
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.start();
    }

    public void onShow(CardDataBean cardDataBean) {
        // With no colors nothing is set up, and that includes the favorite state.
        if (cardDataBean == null || cardDataBean.getColors().isEmpty()) {
            return;
        }
        checkCollection(cardDataBean.getIsCollected());
        List<CardColorBean> images = cardDataBean.getColors();
        ViewPager vpCardCover = getBinding().vpCardCover;

        int backdropWidth = cardDataBean.getWidth();
        int backdropHeight = cardDataBean.getHeight();
        String domain = cardDataBean.getDomain();
        vpCardCover.setAdapter(new ImagePagerAdapter(domain, backdropWidth, backdropHeight, images));
        int count = images.size();
        // The offscreen limit equals the page count, so every page stays alive. With 4 colors the
        // limit is 4.
        vpCardCover.setOffscreenPageLimit(count);

        TabLayout tlCardTag = getBinding().tlCardTag;
        float tabTagSize = DensityUtil.dip2px(27f) * App.getBaseScale();
        float realSize = DensityUtil.dip2px(22.5f) * App.getBaseScale();
        //tabTagSize和realSize必须同时乘以App.getBaseScale()
        int diff = (int) (tabTagSize - realSize);
        // This creates one tab per adapter page, so it must run before the getTabAt loop.
        tlCardTag.setupWithViewPager(vpCardCover);
        for (int i = 0; i < count; i++) {
            CardColorBean bean = images.get(i);
            TabLayout.Tab tab = tlCardTag.getTabAt(i);
            ImageView tabTag = new ImageView(this);
            tabTag.setLayoutParams(new ViewGroup.LayoutParams((int) tabTagSize, (int) tabTagSize));
            tabTag.setAdjustViewBounds(true);
            tabTag.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(domain + bean.getIcon())
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(tabTag);
            // The page flagged "1" becomes the current item. If several are flagged the last one
            // wins, and if none are flagged the pager stays on page 0.
            if ("1".equals(bean.getIs_primary())) {
                vpCardCover.setCurrentItem(i);
            }
            if (tab != null) {
                tab.setCustomView(tabTag);
                tab.getCustomView().setPadding(diff, diff, diff, diff);
            }
        }
        // Selecting the page during setup does not reach this activity's tab listener, which is
        // only added afterwards. That is why the starting tab is enlarged by hand here.
        TabLayout.Tab tab = tlCardTag.getTabAt(vpCardCover.getCurrentItem());
        if (tab != null) {
            startAnimation(tab.getCustomView(), 1.2f);
        }
        tlCardTag.addOnTabSelectedListener(this);
        vpCardCover.addOnPageChangeListener(this);
    }
}
