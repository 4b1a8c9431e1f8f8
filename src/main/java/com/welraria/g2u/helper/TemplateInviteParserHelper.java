/*
 * Fetches an invite template page by id and turns its description into views for a host
 * implementing TemplateParserView. requestInviteTemplatePage sets the toolbar title and calls
 * parserBindTemplate. That method builds image or text content blocks, a row of up to four image
 * buttons and an optional floating button placed at a fractional Y. Clicks go through
 * JumpTypeManager. Share-type row-button redirects first fetch a share URL, which is cached in
 * mCacheShareUrl for the life of this helper.
 */
package com.welraria.g2u.helper;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatImageView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.AdType;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.StringModel;
import com.welraria.g2u.model.template.InviteTemplateButtonBean;
import com.welraria.g2u.model.template.InviteTemplateContentBean;
import com.welraria.g2u.model.template.InviteTemplateData;
import com.welraria.g2u.model.template.InviteTemplateModel;
import com.welraria.g2u.model.template.InviteTemplateWrapperData;
import com.welraria.g2u.request.TemplatePageRequest;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.span.CustomVerticalCenterSpan;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.ColorUtil;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.G;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

public class TemplateInviteParserHelper {

    private TemplateParserView mView;
    /**
     * Built in the constructor from the host's activity, so getActivity must already return a
     * usable activity when the helper is created.
     */
    private TemplatePageRequest mRequest;
    private int mInviteId;
    /**
     * Share URL from the first successful fetch. While empty, the next share tap fetches again.
     */
    private String mCacheShareUrl;

    public TemplateInviteParserHelper(TemplateParserView mView, int mInviteId) {
        this.mView = mView;
        this.mInviteId = mInviteId;
        mRequest = new TemplatePageRequest(mView.getActivity());
    }

    public void requestInviteTemplatePage() {
        mRequest.requestInviteTemplatePage(mInviteId)
                .subscribe(new G2ULoadingBarSubscriber<InviteTemplateModel>(mView.getLoadingParent()) {
                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }

                    @Override
                    public void onNextResponse(InviteTemplateModel aData) {
                        // A missing aInfo only skips the title, and a missing pInfo builds
                        // nothing, leaving the host's views as they were.
                        InviteTemplateWrapperData mData = aData.getData();
                        if (mData.getaInfo() != null) {
                            mView.bindToolbarTitle(mData.getaInfo().getTitle());
                        }
                        if (mData.getpInfo() != null) {
                            // Defaulting to an empty map lets text blocks call get without a null
                            // check; their lookups then yield empty names.
                            if (mData.getReplaceValue() == null) {
                                mData.setReplaceValue(new HashMap<String, String>());
                            }
                            parserBindTemplate(mData.getpInfo(), mData.getReplaceValue());
                        }
                    }

                });
    }

    /**
     * aReplaceMap must be non-null because text blocks call get on it. Content views keep the
     * content list's order, and blocks that produce no view are dropped. setParserContentView is
     * called even with an empty list.
     */
    public void parserBindTemplate(InviteTemplateData aData, Map<String, String> aReplaceMap) {
        List<View> mContentViewList = new ArrayList<>();
        if (aData.getContent() != null) {
            List<InviteTemplateContentBean> mContentList = aData.getContent();
            for (int i = 0; i < mContentList.size(); i++) {
                View mContentView = null;
                InviteTemplateContentBean mContent = mContentList.get(i);
                mContentView = parserContentTemplateView(mContent, aReplaceMap);
                if (mContentView != null) {
                    Redirect mRedirect = mContent.getRedirect();
                    if (mRedirect != null) {
                        // Content-block redirects go straight to JumpTypeManager without the
                        // share-URL handling that row buttons get.
                        mContentView.setOnClickListener(view ->
                                JumpTypeManager.getInstance(mView.getActivity()).goWhere(mRedirect));
                    }
                    mContentViewList.add(mContentView);
                }
            }
        }
        mView.setParserContentView(mContentViewList);
        List<InviteTemplateButtonBean> mButtonList = new ArrayList<>();
        // The fixed order puts the share button first, then button, button2 and button3. Null
        // entries are skipped, so the list holds 0 to 4 buttons.
        InviteTemplateButtonBean[] mArray = new InviteTemplateButtonBean[4];
        mArray[0] = aData.getShareButton();
        mArray[1] = aData.getButton();
        mArray[2] = aData.getButton2();
        mArray[3] = aData.getButton3();
        for (int i = 0; i < mArray.length; i++) {
            if (mArray[i] != null) mButtonList.add(mArray[i]);
        }
        // A null result means no buttons at all, and the host is then told to remove the row.
        View mButtonView = parserButtonTemplate(mButtonList);
        if (mButtonView != null) {
            mView.setParserButton(mButtonView);
        } else {
            mView.removeButton();
        }
        // An absent float button asks the host to remove it, while a present one is built and
        // handed over.
        if (aData.getFloatButton() != null) {
            InviteTemplateButtonBean mFloatButton = aData.getFloatButton();
            View mFloatButtonView = parserAbsoluteButtonTemplate(mFloatButton);
            if (mFloatButtonView != null) {
                mView.setParserFloatButton(mFloatButtonView);
            }
        } else {
            mView.removeFloatButton();
        }
    }

    private View parserContentTemplateView(InviteTemplateContentBean aData, Map<String, String> aReplaceMap) {
        View mContentView = null;
        // Type matching ignores case, and any other type yields null, so that block is skipped.
        if ("image".equalsIgnoreCase(aData.getType())) {
            mContentView = parserContentImageTemplate(aData);
        } else if ("text".equalsIgnoreCase(aData.getType())) {
            mContentView = parserContentTextTemplate(aData, aReplaceMap);
        }
        return mContentView;
    }

    private View parserContentImageTemplate(InviteTemplateContentBean aData) {
        AppCompatImageView mImageNetView = new AppCompatImageView(mView.getActivity());
        // ImageHelper sizes the view from the container width and the block's width and height.
        ImageHelper.applyAdaptiveImageViewHeight(mImageNetView, mView.getContentContainerWidth(), aData.getWidth(), aData.getHeight());
        // The image is loaded when there is a cover or a redirect; a block with neither is
        // dropped.
        if (!TextUtils.isEmpty(aData.getCover()) || aData.getRedirect() != null) {
            G.loadDear(aData.getCover(), mImageNetView);
        } else {
            return null;
        }
        return mImageNetView;
    }

    private View parserContentTextTemplate(InviteTemplateContentBean aData, Map<String, String> aReplaceMap) {
        // Blocks with empty value text produce no view.
        if (TextUtils.isEmpty(aData.getValue())) return null;
        // The container serves only as the inflation parent for layout params. The view is
        // attached later through setParserContentView.
        View mTextView = LayoutInflater.from(mView.getActivity()).inflate(
                R.layout.layout_template_invite_text, mView.getContentContainer(), false);
        ImageView mImageBackground = mTextView.findViewById(R.id.iv_invite_background);
        ImageHelper.applyAdaptiveImageViewHeight(mImageBackground, mView.getContentContainerWidth(), aData.getWidth(), aData.getHeight());
        G.loadDear(aData.getCover(), mImageBackground);
        TextView mTextBackground = mTextView.findViewById(R.id.tv_invite_text);
        //加粗
        if (BooleanUtil.valueOf(aData.getBlod()))
            mTextBackground.setTypeface(null, Typeface.BOLD);
        //设置文本对齐方式
        if ("center".equalsIgnoreCase(aData.getAlign())) {
            mTextBackground.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else if ("right".equalsIgnoreCase(aData.getAlign())) {
            mTextBackground.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_END);
        } else if ("left".equalsIgnoreCase(aData.getAlign())) {
            mTextBackground.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        } else {
            // A missing or unknown alignment falls back to center, the same as "center".
            mTextBackground.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        String mTextOrigin = aData.getValue();
        Integer mColor = ColorUtil.parseColorString(aData.getColor());
        String mReplaceName = aReplaceMap.get(aData.getReplaceKey());
        if (TextUtils.isEmpty(mReplaceName)) mReplaceName = "";
        // Every "%s" is replaced by the name looked up with replaceKey, and a missing or empty
        // name becomes "". For example, "Hi %s!" with "Ann" gives "Hi Ann!".
        String mText = mTextOrigin.replace("%s", mReplaceName);
        Spannable mOutSpannable = new SpannableStringBuilder(mText);
        // The name is styled apart only when a key and a non-empty name exist. Otherwise the whole
        // text gets one color and one size.
        if (!TextUtils.isEmpty(aData.getReplaceKey()) && !TextUtils.isEmpty(mReplaceName)) {
            Spannable mInnerSpannable = new SpannableStringBuilder(mText);
            // start comes from the template, so it marks the first "%s" only. Using "Hi %s!" and
            // "Ann", start is 3, end is 6 and the text length is 7. Without "%s", start is -1, any
            // span call throws, and the catch falls back to plain text.
            int start = mTextOrigin.indexOf("%s");
            int end = start + mReplaceName.length();
            CustomVerticalCenterSpan[] mSpans = null;
            try {
                //设置字号
                if (aData.getFontSize() != null && aData.getFontSize() > 0) {
                    // The font size is in sp and converted to pixels for the custom span. The
                    // AbsoluteSizeSpans below take sp-scaled values directly through their dip
                    // flag.
                    int mPx = DensityUtil.sp2px(mTextBackground.getContext(), aData.getFontSize());
                    // Two instances are needed because one span object holds only one range. They
                    // give the text around the name the block's pixel size and color, and are kept
                    // so the posted step can remove them.
                    mSpans = new CustomVerticalCenterSpan[2];
                    mSpans[0] = new CustomVerticalCenterSpan(mPx, mColor);
                    mSpans[1] = new CustomVerticalCenterSpan(mPx, mColor);
                    mInnerSpannable.setSpan(mSpans[0], 0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    mInnerSpannable.setSpan(mSpans[1], end, mText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                //设置名字颜色
                Integer mreplaceColor = ColorUtil.parseColorString(aData.getReplaceColor());
                if (mreplaceColor != null) mInnerSpannable.setSpan(new ForegroundColorSpan(mreplaceColor), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                //设置名字字号
                if (aData.getReplaceFontSize() != null && aData.getReplaceFontSize() > 0) {
                    // With the dip flag true, the name size is treated as density-independent
                    // pixels.
                    mInnerSpannable.setSpan(new AbsoluteSizeSpan(aData.getReplaceFontSize(), true), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            } catch (Exception e) {
                mInnerSpannable = new SpannableStringBuilder(mText);
                BuglyCompat.postCatchedExceptionPrint(e);
            }
            mTextBackground.setText(mInnerSpannable);
            final CustomVerticalCenterSpan[] finalReadySpans = mSpans;
            final Spannable finalReadySpannable = mInnerSpannable;
            // post runs after the TextView has laid out the text, so getLineCount reflects
            // wrapping. When the text wraps, the custom spans around the name are swapped for
            // plain AbsoluteSizeSpan and ForegroundColorSpan over the same two ranges, and the
            // text is set again. The start >= 0 check skips this when no "%s" was found.
            mTextBackground.post(() -> {
                //多行时重置字号
                if (mTextBackground.getLineCount() > 1 && aData.getFontSize() != null && aData.getFontSize() > 0 && start >= 0) {
                    if (finalReadySpans != null)
                        for (int i = 0; i < finalReadySpans.length; i++) {
                            finalReadySpannable.removeSpan(finalReadySpans[i]);
                        }
                    finalReadySpannable.setSpan(new AbsoluteSizeSpan(aData.getFontSize(), true),
                            0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    finalReadySpannable.setSpan(new AbsoluteSizeSpan(aData.getFontSize(), true),
                            end, mText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    if (mColor != null) {
                        finalReadySpannable.setSpan(new ForegroundColorSpan(mColor),
                                0, start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        finalReadySpannable.setSpan(new ForegroundColorSpan(mColor),
                                end, mText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    mTextBackground.setText(finalReadySpannable);
                }
            });
        } else {
            // Without a styled name, the color and size apply to the whole replaced text.
            if (mColor != null)
                mOutSpannable.setSpan(new ForegroundColorSpan(mColor), 0, mText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            if (aData.getFontSize() != null && aData.getFontSize() > 0) {
                mOutSpannable.setSpan(new AbsoluteSizeSpan(aData.getFontSize(), true), 0, mText.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            mTextBackground.setText(mOutSpannable);
        }
        return mTextView;
    }

    /**
     * Each button with a cover becomes an image view in list order, and buttons without a cover
     * are skipped. A non-empty list can therefore still return an empty row rather than null.
     * Clicks go through transformRedirectShare.
     */
    private View parserButtonTemplate(List<InviteTemplateButtonBean> dataArray) {
        if (dataArray != null && dataArray.size() > 0) {
            ViewGroup mButtonView = (ViewGroup) LayoutInflater.from(mView.getActivity()).inflate(
                    R.layout.layout_template_button, mView.getButtonContainer(), false);
            for (int i = 0; i < dataArray.size(); i++) {
                InviteTemplateButtonBean data = dataArray.get(i);
                if (!TextUtils.isEmpty(data.getCover())) {
                    ImageView mImageView = (ImageView) LayoutInflater.from(mView.getActivity()).inflate(
                            R.layout.layout_template_button_imageview, mButtonView, false);
                    Redirect mRedirect = data.getRedirect();
                    if (mRedirect != null)
                        mImageView.setOnClickListener(view -> {
                            transformRedirectShare(mRedirect);
                        });
                    G.loadDear(data.getCover(), mImageView, android.R.color.transparent);
                    mButtonView.addView(mImageView);
                }
            }
            return mButtonView;
        }
        return null;
    }

    private View parserAbsoluteButtonTemplate(InviteTemplateButtonBean aData) {
        View mButtonView = LayoutInflater.from(mView.getActivity()).inflate(
                R.layout.layout_template_invite_fixed_button, mView.getFixedButtonContainer(), false);
        ImageView mImageView = mButtonView.findViewById(R.id.iv_invite_fixed_button);
        //先设定默认的高度
        int mHeight = mImageView.getResources().getDimensionPixelSize(R.dimen.height_template_float_button);
        // The height is fixed from a dimension resource and the width follows the button's
        // width-to-height ratio. When the computed width is not positive, the inflated layout's
        // own params stay in place.
        int mWidth = ImageHelper.calculateAdaptiveImageViewWidth(mHeight, aData.getWidth(), aData.getHeight());
        //根据高度设定宽度
        if (mWidth > 0) mImageView.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, mHeight));
        G.loadDear(aData.getCover(), mImageView, android.R.color.transparent);

        View mToolbar = mView.getActivity().findViewById(R.id.main_item_toolbar);
        int mToolbarHeight = mToolbar == null ? 0 : ViewUtil.getViewHeight(mToolbar);
        // buttonY is a fraction of the screen height below the status bar and toolbar. For
        // example, a 1920 px screen with a 60 px status bar, a 140 px toolbar and buttonY 0.5
        // gives 860. When the toolbar is not found, its height counts as 0.
        int mButtonY = (int) ((mButtonView.getResources().getDisplayMetrics().heightPixels - ViewUtil.getStatusBarHeight(mButtonView.getContext()) - mToolbarHeight) * aData.getButtonY());
        mButtonView.setY(mButtonY);
        // The cast expects RelativeLayout params, whether set just above or coming from the
        // inflated layout.
        RelativeLayout.LayoutParams mLayoutParams = (RelativeLayout.LayoutParams) mImageView.getLayoutParams();
        // A missing or unknown alignment falls back to left.
        if ("right".equalsIgnoreCase(aData.getAlign())) {
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        } else if ("center".equalsIgnoreCase(aData.getAlign())) {
            mLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            mLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        }

        if (aData.getRedirect() != null)
            mImageView.setOnClickListener(view ->
                    JumpTypeManager.getInstance(mView.getActivity()).goWhere(aData.getRedirect()));

        return mButtonView;
    }

    /**
     * For the share subtype, the fetched URL is set on the result of Redirect.clone rather than on
     * aRedirect, and that copy is used for the jump. Other subtypes jump directly.
     */
    private void transformRedirectShare(Redirect aRedirect) {
        if (AdType.ShareType.typeName.equalsIgnoreCase(aRedirect.getSubtype())) {
            Action1<String> shareAction = (shareUrl) -> {
                Redirect rRedirect = Redirect.clone(aRedirect);
                rRedirect.setShare_url(shareUrl);
                JumpTypeManager.getInstance(mView.getActivity()).goWhere(rRedirect);
            };
            // The first share tap fetches the URL behind a loading dialog. An empty response shows
            // an error toast and caches nothing, so the next tap fetches again. A non-empty URL is
            // cached and reused on later taps.
            if (TextUtils.isEmpty(mCacheShareUrl)) {
                mRequest.requestInviteShareUrl(mInviteId)
                        .subscribe(new SimpleLoadingDialogSubscriber<StringModel>(mView.getActivity()) {

                            @Override
                            public CharSequence getErrorMessage() {
                                return mView.getActivity().getResources().getText(R.string.toast_share_error);
                            }

                            @Override
                            public CharSequence getLoadingMessage() {
                                return mView.getActivity().getResources().getText(R.string.loading);
                            }

                            @Override
                            public void onNextResponse(StringModel aData) {
                                if (TextUtils.isEmpty(aData.getData())) {
                                    G2UT.showToastError(mView.getActivity(), R.string.toast_share_error);
                                } else {
                                    mCacheShareUrl = aData.getData();
                                    shareAction.call(mCacheShareUrl);
                                }
                            }

                        });
            } else {
                shareAction.call(mCacheShareUrl);
            }
        } else {
            JumpTypeManager.getInstance(mView.getActivity()).goWhere(aRedirect);
        }
    }

    /**
     * Implemented by the screen hosting the template. The get...Container methods are used only as
     * inflation parents, and the set methods are what actually place views on screen.
     */
    public interface TemplateParserView {

        Activity getActivity();

        ViewGroup getLoadingParent();

        void bindToolbarTitle(CharSequence aTitle);

        int getContentContainerWidth();

        ViewGroup getContentContainer();

        void setParserContentView(List<View> aList);

        void setParserButton(View aButtonView);

        void setParserFloatButton(View aButtonView);

        ViewGroup getButtonContainer();

        ViewGroup getFixedButtonContainer();

        void removeButton();

        void removeFloatButton();

    }
}
