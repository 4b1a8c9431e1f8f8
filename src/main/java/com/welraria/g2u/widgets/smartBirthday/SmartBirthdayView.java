/*
 * Card view for one upcoming birthday, anniversary or activity reminder. Each constructor inflates
 * the layout into the view itself and binds its child views. initData must then be called with an
 * entry before the card is shown: it stores the entry and the click callbacks and fills in the
 * cover, name, headline, event text and button icon. The button and the remind-me-later link both
 * dismiss through the callback object, but only the button also records today's date in shared
 * preferences and follows the entry's redirect.
 */
package com.welraria.g2u.widgets.smartBirthday;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welraria.g2u.R;
import com.welraria.g2u.interfaces.IViewLifecycle;
import com.welraria.g2u.manager.JumpTypeManager;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.utils.DensityUtil;
import com.welraria.g2u.utils.EventAttrTextUtil;
import com.welraria.g2u.widgets.anniversary.AnniversaryType;
import com.welraria.g2u.widgets.dialog.G2USmartBirthdayDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SmartBirthdayView extends RelativeLayout implements IViewLifecycle {
    private static final String TAG = "SmartBirthdayView";
    /**
     * Set only by initData and null until then. It is read by initView, the getter and the button
     * click; only the button click checks it for null.
     */
    AnniversaryDayEntry mSmartBirthdayModel;
    @BindView(R.id.tip_title_tv)
    TextView tip_title_tv;
    @BindView(R.id.cover_iv)
    ImageView cover_iv;
    @BindView(R.id.smart_birthday_title_tv)
    TextView smart_birthday_title_tv;
    @BindView(R.id.smart_birthday_content_tv)
    TextView smart_birthday_content_tv;
    @BindView(R.id.remind_me_later_tv)
    TextView remind_me_later_tv;
    @BindView(R.id.smart_birthday_btn_iv)
    ImageView smart_birthday_btn_iv;
    /**
     * Holds the dismiss callback and may be null, so both click handlers check it before calling
     * onDismissClickListener.
     */
    G2USmartBirthdayDialog.SmartBirthdayClickObject mSmartBirthdayClickObject;

    public SmartBirthdayView(Context context) {
        super(context);
        setUp();
    }

    public SmartBirthdayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    public SmartBirthdayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SmartBirthdayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setUp();
    }

    /**
     * All four constructors share this setup. Inflating with this as the root attaches the
     * layout's children directly, so ButterKnife.bind must come after inflation or the annotated
     * fields stay unset. Width is fixed at 253dp, converted to pixels by DensityUtil, and height
     * wraps the content.
     */
    private void setUp(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.view_smart_birthday, this);
        ButterKnife.bind(this, contentView);
        setLayoutParams(new ViewGroup.LayoutParams(DensityUtil.dip2px(253),
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Pass a non-null entry, because initView reads it without a null check. Calling this again
     * replaces the entry and callbacks and renders the card again.
     */
    public void initData(AnniversaryDayEntry smartBirthdayModel, G2USmartBirthdayDialog.SmartBirthdayClickObject smartBirthdayClickObject){
        this.mSmartBirthdayModel = smartBirthdayModel;
        mSmartBirthdayClickObject = smartBirthdayClickObject;
        initView();
    }

    private void initView() {
        // The cover is requested at 64dp square and cached on disk in all forms. The default
        // anniversary icon shows while it loads and if it fails.
        Glide.with(getContext()).load(mSmartBirthdayModel.getCoverUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(DensityUtil.dip2px(64), DensityUtil.dip2px(64))
                .placeholder(R.drawable.icon_21_anniversary_default)
                .error(R.drawable.icon_21_anniversary_default)
                .into(cover_iv);
        smart_birthday_title_tv.setText(mSmartBirthdayModel.getName());
        // ORs in the underline flag so the paint's existing flags are kept.
        remind_me_later_tv.getPaint().setFlags(remind_me_later_tv.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // An isSelf() of 0 picks the one-bless icon; any other value picks the bless-to-self icon.
        smart_birthday_btn_iv.setImageDrawable(new BitmapDrawable(getResources(), BitmapFactory.decodeResource(getResources(), mSmartBirthdayModel.isSelf()==0?
                R.drawable.icon_one_bless:R.drawable.icon_bless_to_self)));
        try{
            // Birthdays use the private text with the fixed birth tag. The six anniversary kinds
            // share one headline and use the entry's own type name. Operation holidays use the
            // public text with only the start time. Any other type leaves both text views as they
            // were.
            switch (mSmartBirthdayModel.getType()){
                case AnniversaryType.IType.BirthType:
                    tip_title_tv.setText(getContext().getString(R.string.REMIND_BIRTH));
                    smart_birthday_content_tv.setText(EventAttrTextUtil.privateEventAttrText(EventAttrTextUtil.DialogListTextScale,true,getContext().getString(R.string.TAG_BIRTH), mSmartBirthdayModel.getStartAt()));
                    break;
                case AnniversaryType.IType.LoveType:
                case AnniversaryType.IType.MarriageType:
                case AnniversaryType.IType.SchoolType:
                case AnniversaryType.IType.GraduationType:
                case AnniversaryType.IType.WorkType:
                case AnniversaryType.IType.CustomType:
                    tip_title_tv.setText(getContext().getString(R.string.REMIND_ANNIVERSARY));
                    smart_birthday_content_tv.setText(EventAttrTextUtil.privateEventAttrText(EventAttrTextUtil.DialogListTextScale,false,mSmartBirthdayModel.getTypeName(), mSmartBirthdayModel.getStartAt()));
                    break;
                case AnniversaryType.IType.OperationHolidayType:
                    tip_title_tv.setText(getContext().getString(R.string.REMIND_ACTIVITY));
                    smart_birthday_content_tv.setText(EventAttrTextUtil.publicEventAttrText(EventAttrTextUtil.DialogListTextScale,mSmartBirthdayModel.getStartAt()));
                    break;
            }
        }catch (ParseException e){
            // A ParseException from the text helper is only logged. The headline set just before
            // the failing call stays, but the content text is not updated.
            e.printStackTrace();
        }
    }

    public AnniversaryDayEntry getSmartBirthdayModel() {
        return mSmartBirthdayModel;
    }

    /**
     * The order is dismiss first, then store today's date through putCurDaySmartBirthdayNotice
     * with false, then follow the redirect if the entry has one.
     */
    @OnClick(R.id.smart_birthday_btn_iv)
    void smart_birthday_btn_iv_click() {
        if (mSmartBirthdayClickObject != null)
            mSmartBirthdayClickObject.onDismissClickListener.onClick(0);
        String currentTime = getTodayYearMonthDay();
        SharePreferenceManager.getInstance(getContext()).putCurDaySmartBirthdayNotice(currentTime, false);
        if (mSmartBirthdayModel != null&&mSmartBirthdayModel.getRedirect()!=null)
            JumpTypeManager.getInstance(getContext()).goWhere(mSmartBirthdayModel.getRedirect());
    }

    /**
     * Only dismisses; unlike the button, it neither writes the preference nor redirects.
     */
    @OnClick(R.id.remind_me_later_tv)
    void remind_me_later_tv_click() {
        if (mSmartBirthdayClickObject != null)
            mSmartBirthdayClickObject.onDismissClickListener.onClick(0);
    }
    /**
     * Formats the current time as a four-digit year, two-digit month and two-digit day joined by
     * hyphens, in the default locale and time zone. This is the key the button click stores.
     */
    @SuppressLint("SimpleDateFormat")
    public static String getTodayYearMonthDay() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date());
    }
    //------------------------------- viewlifecycle ------------------------------

    @Override
    public void onStart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onDestroyAll() {

    }
}
