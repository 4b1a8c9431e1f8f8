/*
 * Phone-number login screen layered on LoginActivity: it adds an SMS verification-code flow and a
 * country picker next to a grid of third-party login platforms. initContentView sets the layout,
 * registers the activity through App.RegisterEventBus for its @Subscribe handler, and creates a
 * 60-second countdown that this class listens to; initView then fills the platform grid and shows
 * the default country's dial code. The get-code click validates the number against a locale built
 * from the chosen country and posts an SMS request; only a successful reply starts the countdown,
 * which keeps the button disabled. The login click validates number and code and posts both.
 * mCheckedCountry is shared by validation and both requests, and a CountryCodeBackEvent replaces
 * it.
 */
package com.welraria.g2u.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.FromValidateHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.CountryCodeModel;
import com.welraria.g2u.model.ShareMediaInfo;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.model.VerificationCodeModel;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.event.CountryCodeBackEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.share.ShareConstants;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.adapter.ThirdMediaAdapter;
import com.welraria.g2u.utils.G2UT;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class LoginActivityV3 extends LoginActivity implements OnCountDownTimerListener {
    /**
     * Column count of the platform grid, read through getLoginItemCount when initView builds the
     * GridLayoutManager.
     */
    private final int LOGIN_ITEM_COUNT = 3;

    @BindView(R.id.layout_content_container)
    View                      layout_content_container;
    @BindView(R.id.ed_phone_number)
    EditText                  ed_phone_number;
    @BindView(R.id.ed_phone_code)
    EditText                  ed_phone_code;
    @BindView(R.id.tv_phone_get_code)
    TextView                  tv_phone_get_code;
    @BindView(R.id.tv_country_code)
    TextView                  tv_country_code;

    private FromValidateHelper     mValidateHelper;
    private CountDownTimerSupport  mTimer;
    /**
     * Currently chosen country. Set in initCountryCode and replaced by onMessageEvent. It supplies
     * nation_code for both requests and the region of getCheckedLocale, and each reader handles
     * null with its own fallback.
     */
    private CountryCodeModel.DataBean mCheckedCountry;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login_v3);

        App.RegisterEventBus(getActivity());

        mValidateHelper = new FromValidateHelper(this);
        // 60000 ms in total with 1000 ms ticks, so onTick runs about once a second until onFinish.
        mTimer = new CountDownTimerSupport(60000L, 1000L);
        mTimer.setOnCountDownTimerListener(this);

    }

    @Override
    protected void initView() {
        ThirdMediaAdapter adapter = new ThirdMediaAdapter(this, getLoginPlatformArray());
        adapter.setItemImageSize(getResources().getDimensionPixelSize(R.dimen.size_login_item_image));
        adapter.setOnItemClickListener(this);
        // The span count equals LOGIN_ITEM_COUNT, so with 3 the platform icons are laid out three
        // per row.
        rv_share_item.setLayoutManager(new GridLayoutManager(this, getLoginItemCount()));
        rv_share_item.setAdapter(adapter);

        initCountryCode();
    }


    private void initCountryCode(){
        mCheckedCountry = CountryCodeModel.getDefaultCountryCode();

        // Formats the dial code with a leading plus, e.g. area code 86 is shown as "+86".
        tv_country_code.setText(String.format(Locale.getDefault(),"+%d",mCheckedCountry.getArea_code()));
    }

    @OnClick(R.id.tv_phone_login)
    public void clickPhoneLogin(View view) {
        String phoneNumber = VdsAgent.trackEditTextSilent(ed_phone_number).toString();
        String code = VdsAgent.trackEditTextSilent(ed_phone_code).toString();

        // && short-circuits, so the code is checked only after the phone number passes, and the
        // request is sent only when both pass.
        if(mValidateHelper.validatePhone(phoneNumber,getCheckedLocale())
                && mValidateHelper.validateCode(code)){
            requestPhoneLogin(phoneNumber,code);
        }

    }

    @OnClick(R.id.tv_phone_get_code)
    public void clickSendCode(View view) {
        String phoneNumber = VdsAgent.trackEditTextSilent(ed_phone_number).toString();

        // The countdown is not started here but in the SMS request's success callback, so a
        // rejected number or a failed send leaves the button usable.
        if(mValidateHelper.validatePhone(phoneNumber,getCheckedLocale())){
            requestLoginSendCode(phoneNumber);
        }
    }

    @OnClick(R.id.tv_login_agreement)
    public void clickLoginAgreement(View view){
        WebActivity.toActivity(this,getString(R.string.label_setting_agreement),UrlHelper.getAgreementUrl());
    }


    @OnClick(R.id.tv_country_code)
    public void clickCountryCode(View view){
        CountryCodeActivity.toActivity(this);
    }


    private void requestPhoneLogin(String phoneNumber,String code){
        // Falls back to nation_code 0 when no country is chosen.
        int nationCode = mCheckedCountry == null ? 0:mCheckedCountry.getArea_code();
        UserManager.SimpleLoginSubscriber subscriber = newSimpleLoginSubscriber();

        // Posts the login form. GsonConvert parses the reply into UserInfoModel, which is
        // delivered on the main thread to the subscriber from newSimpleLoginSubscriber.
        OkGo.post(UrlHelper.getUserLoginUrl())
                .params("type","phone")
                .params("phone_number",phoneNumber)
                .params("code",code)
                .params("nation_code",nationCode)
                .getCall(GsonConvert.create(UserInfoModel.class), RxAdapter.<UserInfoModel>create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void requestLoginSendCode(String phoneNumber){
        int nationCode = mCheckedCountry == null ? 0:mCheckedCountry.getArea_code();

       OkGo.post(UrlHelper.getUserLoginSmsUrl())
               .params("phone_number",phoneNumber)
               .params("nation_code",nationCode)
               .getCall(GsonConvert.create(VerificationCodeModel.class),RxAdapter.<VerificationCodeModel>create())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new SimpleLoadingDialogSubscriber<VerificationCodeModel>(this){
                   @Override
                   public void onNextResponse(VerificationCodeModel model) {
                       // On success the user is told the code was sent, and the countdown starts,
                       // disabling the get-code button through onTick.
                       G2UT.showToastSuccess(LoginActivityV3.this,ResourcesHelper.getString(R.string.message_success_send));
                       mTimer.start();
                   }

                   @Override
                   public CharSequence getErrorMessage() {
                       return ResourcesHelper.getString(R.string.message_fail_send);
                   }

                   @Override
                   public CharSequence getLoadingMessage() {
                       return ResourcesHelper.getString(R.string.loading_send);
                   }
               });
    }




    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling on every tick keeps the button unclickable for the whole countdown.
        tv_phone_get_code.setEnabled(false);
        // Integer division truncates the remaining time, e.g. 59400 ms is shown as 59 seconds.
        tv_phone_get_code.setText(String.format(
                getResources().getString(R.string.label_verification_code_timer),
                millisUntilFinished / 1000L));

    }

    @Override
    public void onFinish() {
        // The timer is reset before the button is re-enabled, so the next successful send calls
        // start on a reset timer.
        mTimer.reset();
        tv_phone_get_code.setEnabled(true);
        tv_phone_get_code.setText(R.string.label_verification_code_reset);
    }

    @Override
    protected void onDestroy() {
        // Guarded because mTimer is only assigned in initContentView. The reset here mirrors
        // onFinish.
        if (mTimer != null) {
            mTimer.reset();
        }
        super.onDestroy();
    }



    private ShareMediaInfo[] getLoginPlatformArray(){
        // Only the country part of the default locale is compared, so zh_CN and en_CN both get the
        // domestic list and any other region gets the foreign list.
        if(Locale.getDefault().getCountry().equals(Locale.CHINA.getCountry())){
            return ShareConstants.MEDIA_LOGIN_V3;
        }else{
            return ShareConstants.MEDIA_LOGIN_V3_FOREIGN;
        }
    }


    /**
     * Combines the device language with the chosen country's area_name_code, e.g. language "en"
     * and code "US" give en_US. Returns Locale.CHINA when no country is chosen or the construction
     * throws, and in the latter case the exception is reported through BuglyCompat.
     */
    protected Locale getCheckedLocale(){
        try{
            Locale locale = Locale.getDefault();
            if(mCheckedCountry != null){
                return new Locale(locale.getLanguage(),mCheckedCountry.getArea_name_code());
            }
        }catch (Exception e){
            BuglyCompat.postCatchedExceptionPrint(e);
        }
        return Locale.CHINA;
    }

    /**
     * Runs on the main thread. Events whose data is null are ignored, so the previous choice and
     * its label stay in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCodeBackEvent event){
        CountryCodeModel.DataBean data = event.getData();
        if(data != null){
            mCheckedCountry = data;
            tv_country_code.setText(String.format(Locale.getDefault(),"+%d",data.getArea_code()));
        }
    }




    private int getLoginItemCount() {
        return LOGIN_ITEM_COUNT;
    }
}
