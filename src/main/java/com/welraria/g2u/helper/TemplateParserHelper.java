/*
 * Turns a server-supplied page template into Android views and hands them to a host through the
 * TemplateParserView callbacks. parserBindTemplate drives the flow: it sets the toolbar title,
 * builds one view per recognized content entry, builds a tabbed pager of user-work fragments when
 * the template has tabs, then a bar of image buttons. The template domain is stored in mDomain
 * before anything is built, because every G.loadDear call below receives it. Card collection
 * toggles and button taps send OkGo POST requests whose Rx results are observed on the main
 * thread.
 */
package com.welraria.g2u.helper;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BaseModel;
import com.welraria.g2u.model.CardColorBean;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.article.PageTemplate;
import com.welraria.g2u.support.event.CollectionMessageEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.VideoPlayActivity;
import com.welraria.g2u.ui.adapter.CacheFragmentPagerAdapter;
import com.welraria.g2u.ui.adapter.navigator.LineNavigatorAdapter;
import com.welraria.g2u.ui.fragment.TemplateUserWorkFragment;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.ViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx.RxAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;

public class TemplateParserHelper {

    /**
     * Contract the host must fulfil: an activity that supplies context, resources and the support
     * fragment manager; container views used only as inflation parents; the content width used for
     * image heights; and setters that receive the finished views.
     */
    public interface TemplateParserView {

        AppCompatActivity getContext();

        void bindToolbarTitle(CharSequence title);

        int getTargetUserId();

        int getContentContainerWidth();

        ViewGroup getContentContainer();

        void setParserContentView(List<View> contentViews, boolean enableScroll);

        ViewGroup getUserWorkContainer();

        void setParserUserWorkView(View userWorks);

        ViewGroup getButtonContainer();

        void setParserButton(View button, boolean enableScroll);
    }

    private TemplateParserView mView;
    /**
     * Reassigned on every parserBindTemplate call, so views built for one template pass that
     * template's domain to G.loadDear.
     */
    private String mDomain;

    public TemplateParserHelper(TemplateParserView view) {
        mView = view;
    }

    public void parserBindTemplate(PageTemplate template) {
        // Assigned first because the content and button builders called below read mDomain.
        mDomain = template.getDomain();

        mView.bindToolbarTitle(template.getTitle());

        List<View> contentViews = new ArrayList<>();
        List<PageTemplate.ContentBean> contentList = template.getContent();
        if (contentList != null) {
            for (int i = 0; i < contentList.size(); i++) {
                PageTemplate.ContentBean content = contentList.get(i);
                View contentView = parserContentTemplateView(content);
                // Null means the type is not recognized or the entry lacks the data its builder
                // needs, so the entry is skipped and contentViews can be shorter than the content
                // list.
                if (contentView == null) {
                    continue;
                }
                // setOnClickListener replaces any listener the builder set on the root view, so a
                // redirect on a video entry takes over the tap that would otherwise open the
                // player.
                final Redirect redirect = content.getRedirect();
                if (redirect != null) {
                    contentView.setOnClickListener(v -> {
                        JumpTypeManager.getInstance(mView.getContext())
                                .goWhere(redirect);
                    });
                }
                contentViews.add(contentView);
            }
        }
        // Any non-empty tab list turns scrolling off. For example, a template with two tabs yields
        // false, and that value goes to both setParserContentView and setParserButton.
        boolean enableScroll = true;
        PageTemplate.PageTabBean pageTabBean = template.getList();
        if (pageTabBean != null && pageTabBean.getTabs() != null && pageTabBean.getTabs().size() > 0) {
            enableScroll = false;
        }
        mView.setParserContentView(contentViews, enableScroll);

        // online is true only when getOnline() returns exactly 1.
        View userWorkView = parserUserWorkTemplate(template.getId(),
                template.getActivity_id(), template.getOnline() == 1, pageTabBean);
        if (userWorkView != null) {
            mView.setParserUserWorkView(userWorkView);
        }

        List<PageTemplate.ButtonBean> buttons = new ArrayList<>();
        // Up to three fixed button slots. Null slots are dropped, and the order button, button2,
        // button3 is kept.
        PageTemplate.ButtonBean[] buttonBeans = {template.getButton(), template.getButton2()
                , template.getButton3()};
        for (int i = 0; i < buttonBeans.length; i++) {
            if (buttonBeans[i] != null) {
                buttons.add(buttonBeans[i]);
            }
        }

        // With no buttons, parserButtonTemplate returns null and setParserButton is not called.
        View buttonView = parserButtonTemplate(template.getId(), buttons);
        if (buttonView != null) {
            mView.setParserButton(buttonView, enableScroll);
        }
    }

    /**
     * Type matching ignores case, so "IMAGE" and "image" both pick the image builder; any other
     * type returns null.
     */
    private View parserContentTemplateView(PageTemplate.ContentBean contentBean) {
        View contentView = null;
        if ("image".equalsIgnoreCase(contentBean.getType())) {
            contentView = parserContentImageTemplate(contentBean);
        } else if ("text".equalsIgnoreCase(contentBean.getType())) {
            contentView = parserContentTextTemplate(contentBean);
        } else if ("video".equalsIgnoreCase(contentBean.getType())) {
            contentView = parserContentVideoTemplate(contentBean);
        } else if ("card".equalsIgnoreCase(contentBean.getType())) {
            contentView = parserContentCardTemplate(contentBean);
        } else if ("counter".equalsIgnoreCase(contentBean.getType())) {
            contentView = parserContentCounterTemplate(contentBean);
        }
        return contentView;
    }

    /**
     * Returns null when there is no cover and no redirect. With a redirect but no cover, it still
     * returns a view at the default height, so the entry stays tappable.
     */
    private View parserContentImageTemplate(PageTemplate.ContentBean contentBean) {
        AppCompatImageView imageView = new AppCompatImageView(mView.getContext());
        int contentWidth = mView.getContentContainerWidth();
        int contentHeight = ImageHelper.calculateAdaptiveImageViewHeight(contentWidth
                , contentBean.getWidth(), contentBean.getHeight());
        if (TextUtils.isEmpty(contentBean.getCover())) {
            if (contentBean.getRedirect() != null) {
                contentHeight = getDefaultImageHeight();
            } else {
                return null;
            }
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT
                , contentHeight <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : contentHeight);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        G.loadDear(mDomain, contentBean.getCover(), imageView);
        return imageView;
    }

    /**
     * Returns null for empty text. The cast below requires tv_template_text to sit inside a
     * RelativeLayout. An align value other than center, right or left leaves the layout defaults
     * in place.
     */
    private View parserContentTextTemplate(PageTemplate.ContentBean contentBean) {
        if (TextUtils.isEmpty(contentBean.getValue())) {
            return null;
        }
        View contentView = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.layout_template_text, mView.getContentContainer(), false);

        TextView textView = (TextView) contentView.findViewById(R.id.tv_template_text);
        textView.setText(contentBean.getValue());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        if ("center".equalsIgnoreCase(contentBean.getAlign())) {
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else if ("right".equalsIgnoreCase(contentBean.getAlign())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        } else if ("left".equalsIgnoreCase(contentBean.getAlign())) {
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        }

        if (contentBean.isBlod()) {
            textView.setTypeface(null, Typeface.BOLD);
        }
        if (contentBean.isUnderline()) {
            // setFlags replaces the whole paint flag set, including anti-aliasing, which is why
            // anti-aliasing is switched back on next.
            textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        }

        // Each color is parsed in its own try block. An invalid string makes Color.parseColor
        // throw, and the exception is logged, so a bad background color does not stop the text
        // color from being applied.
        try {
            if (!TextUtils.isEmpty(contentBean.getBgcolor())) {
                textView.setBackgroundColor(Color.parseColor(contentBean.getBgcolor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (!TextUtils.isEmpty(contentBean.getColor())) {
                textView.setTextColor(Color.parseColor(contentBean.getColor()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contentView;
    }

    /**
     * Returns null without a video file. Full-width videos drop horizontal padding and use the
     * whole container width. Otherwise two horizontal margins are subtracted: for example, a 1080
     * px container with a 32 px margin leaves 1016 px for the height calculation. A tap opens
     * VideoPlayActivity with the file, frame size and cover.
     */
    private View parserContentVideoTemplate(PageTemplate.ContentBean contentBean) {
        if (TextUtils.isEmpty(contentBean.getFile())) {
            return null;
        }
        View contentView = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.layout_template_video_cover, mView.getContentContainer(), false);

        ImageView coverView = (ImageView) contentView.findViewById(R.id.iv_template_video_cover);

        int containerWidth = mView.getContentContainerWidth();
        if (contentBean.isFullwidth()) {
            contentView.setPadding(0, contentView.getPaddingTop(), 0
                    , contentView.getPaddingBottom());
        } else {
            containerWidth -=
                    mView.getContext().getResources().getDimensionPixelSize(R.dimen.margin_horizontal_template_item) * 2;
        }
        int height = getSuitableImageViewHeight(containerWidth, contentBean.getWidth()
                , contentBean.getHeight());
        coverView.getLayoutParams().height = height;
        G.loadDear(mDomain, contentBean.getCover(), coverView);
        contentView.setOnClickListener(v -> {
            VideoPlayActivity.toActivity(mView.getContext()
                    , VideoPlayActivity.toBundle(contentBean.getFile(), contentBean.getWidth()
                            , contentBean.getHeight(), contentBean.getCover()));
        });
        return contentView;
    }

    /**
     * Returns null without media. The card's color key comes from the entry's color_key when that
     * is set, and from the card's own key otherwise.
     */
    private View parserContentCardTemplate(PageTemplate.ContentBean contentBean) {
        CardDataBean cardDataBean = contentBean.getMedia();
        if (cardDataBean == null) {
            return null;
        }
        View contentView = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.layout_template_card, mView.getContentContainer(), false);
        ImageView coverView = (ImageView) contentView.findViewById(R.id.iv_template_card_cover);
        int containerWidth = mView.getContentContainerWidth();
        int height = getSuitableImageViewHeight(containerWidth
                , cardDataBean.getWidth(), cardDataBean.getHeight());
        coverView.getLayoutParams().height = height;

        String colorKey;
        if (TextUtils.isEmpty(contentBean.getColor_key())) {
            colorKey = cardDataBean.getColorKey();
        } else {
            colorKey = contentBean.getColor_key();
        }
        List<CardColorBean> cardColorBeen = cardDataBean.getColors();
        // The first color whose non-empty key equals colorKey overwrites the cover stored on
        // cardDataBean. With no match, the card keeps its existing cover.
        for (CardColorBean color : cardColorBeen) {
            if (!TextUtils.isEmpty(color.getKey())) {
                if (color.getKey().equals(colorKey)) {
                    cardDataBean.setCover(color.getCover());
                    break;
                }
            }
        }

        G.loadDear(mDomain, cardDataBean.getCover(), coverView);

        CheckedTextView checkedTextView = (CheckedTextView) contentView.findViewById(R.id.tv_template_card_collection);
        checkedTextView.setTag(new Integer(cardDataBean.getId()));
        setCheckedCollection(checkedTextView, cardDataBean.getIsCollected());
        View sameView = contentView.findViewById(R.id.tv_template_card_same);
        // Requests the opposite of the current checked state. The box itself only changes after
        // the server answers successfully in requestCardCollection.
        checkedTextView.setOnClickListener(v -> {
            callCardCollection(checkedTextView, !checkedTextView.isChecked(), cardDataBean.getId());
        });
        // Passes the card and the same colorKey that chose the cover to preToFaceEdit.
        sameView.setOnClickListener(v -> {
            JumpTypeManager.getInstance(mView.getContext()).preToFaceEdit(cardDataBean, colorKey);
        });
        return contentView;
    }

    /**
     * Returns null without a template string. For example, "Joined %number% people" splits into
     * "Joined " and " people", which surround the joined count. "%number% joined" gives an empty
     * first part, so the left label keeps its layout text. A template without the placeholder
     * yields one part and leaves both labels unchanged. Any exception drops the whole view.
     */
    private View parserContentCounterTemplate(PageTemplate.ContentBean contentBean) {
        if (TextUtils.isEmpty(contentBean.getTemplate())) {
            return null;
        }
        View contentView = LayoutInflater.from(mView.getContext())
                .inflate(R.layout.layout_template_counter, mView.getContentContainer(), false);

        TextView leftView = (TextView) contentView.findViewById(R.id.tv_counter_left);
        TextView countView = (TextView) contentView.findViewById(R.id.tv_counter_value);
        TextView rightView = (TextView) contentView.findViewById(R.id.tv_counter_right);

        try {
            // keep trailing empty parts so a template ending in %number% still yields two labels
            String[] spLabels = contentBean.getTemplate().split("%number%", -1);
            countView.setText(String.valueOf(contentBean.getJoined_num()));

            if (spLabels.length >= 2) {
                if (!TextUtils.isEmpty(spLabels[0])) {
                    leftView.setText(spLabels[0]);
                }
                if (!TextUtils.isEmpty(spLabels[1])) {
                    rightView.setText(spLabels[1]);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return contentView;
    }

    /**
     * Returns null when there is no tab bean or the tab list is empty. Titles and fragments are
     * appended in the same loop, so indicator index i always maps to pager page i.
     */
    private View parserUserWorkTemplate(int templateId, int activityId, boolean online, PageTemplate.PageTabBean pageTabBean) {
        if (pageTabBean == null) {
            return null;
        }
        View userWorkView = null;
        List<PageTemplate.TabsBean> tabBeans = pageTabBean.getTabs();
        if (tabBeans != null && tabBeans.size() > 0) {
            userWorkView = LayoutInflater.from(mView.getContext())
                    .inflate(R.layout.layout_template_userwork_tab, mView.getUserWorkContainer(), false);

            MagicIndicator magicIndicator = (MagicIndicator) userWorkView.findViewById(R.id.mi_template_tab);
            ViewPager viewPager = (ViewPager) userWorkView.findViewById(R.id.vp_template_userwork_list);
            List<Fragment> fragmentList = new ArrayList<>();
            List<String> tabTitles = new ArrayList<>();

            for (int i = 0; i < tabBeans.size(); i++) {
                PageTemplate.TabsBean tab = tabBeans.get(i);
                tabTitles.add(tab.getTitle());
                // Each fragment gets the page-level tab type together with its own tab's name,
                // type and maximum count, plus the full tab bean.
                fragmentList.add(TemplateUserWorkFragment.newInstance(mView.getTargetUserId()
                        , templateId, activityId, pageTabBean.getType(), tab.getName()
                        , tab.getType(), tab.getMax_num(), online, pageTabBean));
            }

            Resources resources = mView.getContext().getResources();
            int tabPadding = resources.getDimensionPixelSize(R.dimen.padding_userwork_tab);
            int tabPaddingVertical = resources.getDimensionPixelSize(R.dimen.padding_vertical_userwork_tab);
            int tabLineHeight = resources.getDimensionPixelSize(R.dimen.tab_line_min_height);

            magicIndicator.setVisibility(View.VISIBLE);
            CommonNavigator commonNavigator = new CommonNavigator(mView.getContext());
            LineNavigatorAdapter navigatorAdapter = new LineNavigatorAdapter(tabTitles);
            navigatorAdapter.setLineHeight(tabLineHeight);
            navigatorAdapter.setTextSizePx(mView.getContext().getResources().getDimensionPixelSize(R.dimen.font_15));
            navigatorAdapter.setPadding(tabPaddingVertical, tabPadding);

            // A tap on an indicator item moves the pager. ViewPagerHelper.bind below makes the
            // indicator follow pager swipes in the other direction.
            navigatorAdapter.setOnItemClickListener((v, index) -> viewPager.setCurrentItem(index));
            commonNavigator.setAdapter(navigatorAdapter);
            magicIndicator.setNavigator(commonNavigator);

            CacheFragmentPagerAdapter pagerAdapter = new CacheFragmentPagerAdapter(mView.getContext()
                    .getSupportFragmentManager(), fragmentList, tabTitles.toArray(new String[0]));
            viewPager.setAdapter(pagerAdapter);

            // Replaces the layout id with a generated one. The pager was already looked up by its
            // layout id above, so this step must stay after findViewById.
            viewPager.setId(ViewUtil.generateViewId());
            ViewPagerHelper.bind(magicIndicator, viewPager);
        }
        return userWorkView;
    }

    /**
     * Returns null only for a null or empty list. Buttons without a cover are skipped, so the
     * returned container can be empty.
     */
    private View parserButtonTemplate(int templateId, List<PageTemplate.ButtonBean> buttonBeans) {
        if (buttonBeans != null && buttonBeans.size() > 0) {
            ViewGroup buttonContentView = (ViewGroup) LayoutInflater.from(mView.getContext())
                    .inflate(R.layout.layout_template_button, mView.getButtonContainer(), false);
            for (int i = 0; i < buttonBeans.size(); i++) {
                PageTemplate.ButtonBean buttonBean = buttonBeans.get(i);
                if (!TextUtils.isEmpty(buttonBean.getCover())) {
                    ImageView actionButton = (ImageView) LayoutInflater.from(mView.getContext())
                            .inflate(R.layout.layout_template_button_imageview, buttonContentView, false);
                    final Redirect redirect = buttonBean.getRedirect();
                    if (redirect != null) {
                        actionButton.setOnClickListener(v -> {
                            // The join request is sent without waiting for its result, and
                            // navigation follows immediately.
                            requestActivityJoin(templateId);
                            JumpTypeManager.getInstance(mView.getContext())
                                    .goWhere(redirect);
                        });
                    }
                    // A transparent color resource is passed as the fourth argument to G.loadDear.
                    G.loadDear(mDomain, buttonBean.getCover(), actionButton
                            , android.R.color.transparent);
                    buttonContentView.addView(actionButton);
                }
            }
            return buttonContentView;
        }
        return null;
    }

    /**
     * Binds templates in list order. Each call overwrites mDomain and calls the host setters
     * again, so the last template sets the final toolbar title.
     */
    @Deprecated
    private void dispatchBindTemplate(List<PageTemplate> dataList) {
        for (PageTemplate template : dataList) {
            parserBindTemplate(template);
        }
    }

    private int getDefaultImageHeight() {
        return mView.getContext().getResources().getDimensionPixelSize(R.dimen.height_template_default);
    }

    /**
     * Uses the default template height whenever ImageHelper yields zero or a negative value.
     */
    private int getSuitableImageViewHeight(int containerWidth, int frameWidth, int frameHeight) {
        int height = ImageHelper.calculateAdaptiveImageViewHeight(containerWidth
                , frameWidth, frameHeight);
        if (height <= 0) {
            return getDefaultImageHeight();
        }
        return height;
    }

    /**
     * Keeps the checked state and the label in sync; the label shows the collected text only when
     * checked.
     */
    public void setCheckedCollection(CheckedTextView collectionView, boolean checked) {
        collectionView.setChecked(checked);
        int resId = checked ? R.string.label_card_collection_has : R.string.label_card_collection;
        collectionView.setText(resId);
    }

    /**
     * When the user is not logged in, LoginActivity opens, no request is sent and the check state
     * stays as it was.
     */
    private void callCardCollection(CheckedTextView collectionView, boolean collected, int mediaId) {
        UserManager userManager = UserManager.getInstance(mView.getContext());
        if (userManager.isLogin()) {
            requestCardCollection(collectionView, collected, mediaId, userManager.getToken()
                    , userManager.getUid());
        } else {
            LoginActivity.toActivity(mView.getContext());
        }
    }

    private void requestCardCollection(CheckedTextView collectionView, boolean collected, int mediaId, String token, String uid) {
        // op is 1 to collect and 0 to remove a collection for the given media id.
        PostRequest request = OkGo.<BaseModel>post(UrlHelper.getCollectUrl())
                .params("token", token)
                .params("uid", uid)
                .params("media_id", mediaId)
                .params("op", collected ? 1 : 0);
        request.getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<BaseModel>(mView.getContext()) {
                    @Override
                    public void onNextResponse(BaseModel baseModel) {
                        EventBus.getDefault()
                                .post(new CollectionMessageEvent(collected, mediaId));
                        setCheckedCollection(collectionView, collected);
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return ResourcesHelper.getString(R.string.loading_collection);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return ResourcesHelper.getString(R.string.message_fail_collection);
                    }
                });
    }

    /**
     * Called with the template id. Ids of zero or less send nothing. SilentSubscriber receives the
     * result.
     */
    private void requestActivityJoin(int articleId) {
        if (articleId <= 0) {
            return;
        }
        UserManager userManager = UserManager.getInstance(mView.getContext());
        String token = userManager.getToken();
        String uid = userManager.getUid();
        PostRequest request = OkGo.<BaseModel>post(UrlHelper.getActivityJoinUrl())
                .params("token", token)
                .params("uid", uid)
                .params("article_id", articleId);
        request.getCall(GsonConvert.create(BaseModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber());
    }
}
