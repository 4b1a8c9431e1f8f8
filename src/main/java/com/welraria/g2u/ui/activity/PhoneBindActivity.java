package com.welraria.g2u.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityPhoneBindBinding;
import com.welraria.g2u.helper.FromValidateHelper;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.BooleanModel;
import com.welraria.g2u.model.CountryCodeModel;
import com.welraria.g2u.model.VerificationCodeModel;
import com.welraria.g2u.support.event.CountryCodeBackEvent;
import com.welraria.g2u.support.event.PhoneBindEvent;
import com.welraria.g2u.support.okgo.GsonConvert;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.G2UT;
import com.alnorio.support.countdowntimer.CountDownTimerSupport;
import com.alnorio.support.countdowntimer.OnCountDownTimerListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lzy.okgo.OkGo;
import com.lzy.okrx.RxAdapter;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 绑定手机 - 获取验证码 - 国家码
 */

public class PhoneBindActivity extends DataBindingActivity<ActivityPhoneBindBinding> implements OnCountDownTimerListener {

    private FromValidateHelper mValidateHelper;
    private CountDownTimerSupport mTimer;

    private VerificationCodeModel mCodeModel;

    private CountryCodeModel.DataBean mCheckedCountry;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, PhoneBindActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_phone_bind;
    }

    @Override
    protected void onAfterViews() {
        App.RegisterEventBus(this);

        setToolbarTitle(ResourcesHelper.getString(R.string.title_phone_bind));

        mValidateHelper = new FromValidateHelper(this);
        mTimer = new CountDownTimerSupport(60000L, 1000L);
        mTimer.setOnCountDownTimerListener(this);
        initCountryCode();
    }

    @Override
    protected void onDestroy() {
        App.UnregisterEventBus(this);
        mTimer.reset();
        super.onDestroy();
    }

    private void initCountryCode() {
        mCheckedCountry = CountryCodeModel.getDefaultCountryCode();
        getBinding().tvCountryCode.setText(String.format(Locale.getDefault(), "+%d", mCheckedCountry.getArea_code()));
        getBinding().tvCountryCode.setOnClickListener(view -> CountryCodeActivity.toActivity(getActivity()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CountryCodeBackEvent event) {
        if (event.getData() != null) {
            mCheckedCountry = event.getData();
            getBinding().tvCountryCode.setText(String.format(Locale.getDefault(), "+%d", event.getData().getArea_code()));
        }
    }

    public void clickBindPhone(View view) {
        String mobile = VdsAgent.trackEditTextSilent(getBinding().edPhoneNumber).toString();
        String code = VdsAgent.trackEditTextSilent(getBinding().edPhoneCode).toString();
        if (mValidateHelper.validatePhone(mobile, getCheckedLocale()) && mValidateHelper.validateCode(code)) {
            requestBindPhone(mobile, code);
        }
    }

    public void clickSendCode(View view) {
        String mobile = VdsAgent.trackEditTextSilent(getBinding().edPhoneNumber).toString();
        if (mValidateHelper.validatePhone(mobile, getCheckedLocale())) {
            requestSendCode(mobile);
        }
    }

    private void requestBindPhone(String mobile, String code) {
        int nationCode = mCheckedCountry == null ? 0 : mCheckedCountry.getArea_code();
        UserManager manager = UserManager.getInstance(this);

        OkGo.post(UrlHelper.getBindPhoneUrl())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("phone_number", mobile)
                .params("code", code)
                .params("nation_code", nationCode)
                .getCall(GsonConvert.create(BooleanModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<BooleanModel>(this) {
                    @Override
                    public void onNextResponse(BooleanModel response) {
                        if (response.getData() != null && response.getData()) {
                            //绑定成功
                            EventBus.getDefault().post(new PhoneBindEvent(mobile));
                            G2UT.showToastSuccess(PhoneBindActivity.this, ResourcesHelper.getString(R.string.message_success_bind));
                            PhoneBindActivity.this.finish();
                        } else {
                            //绑定失败
                            G2UT.showToastError(PhoneBindActivity.this, getErrorMessage());
                        }
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return ResourcesHelper.getString(R.string.loading_bind);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return ResourcesHelper.getString(R.string.message_fail_bind);
                    }
                });
    }

    private void requestSendCode(String mobile) {
        int nationCode = mCheckedCountry == null ? 0 : mCheckedCountry.getArea_code();

        UserManager manager = UserManager.getInstance(this);

        OkGo.post(UrlHelper.getBindPhoneSmsUrl())
                .params("token", manager.getToken())
                .params("uid", manager.getUid())
                .params("phone_number", mobile)
                .params("nation_code", nationCode)
                .getCall(GsonConvert.create(VerificationCodeModel.class), RxAdapter.create())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleLoadingDialogSubscriber<VerificationCodeModel>(this) {
                    @Override
                    public void onNextResponse(VerificationCodeModel response) {
                        mCodeModel = response;
                        G2UT.showToastSuccess(PhoneBindActivity.this, ResourcesHelper.getString(R.string.message_success_send));
                        mTimer.start();
                    }

                    @Override
                    public CharSequence getLoadingMessage() {
                        return ResourcesHelper.getString(R.string.loading_send);
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return ResourcesHelper.getString(R.string.message_fail_send);
                    }
                });
    }

    @Override
    public void onTick(long millisUntilFinished) {
        getBinding().tvPhoneGetCode.setEnabled(false);
        getBinding().tvPhoneGetCode.setText(String.format(getResources().getString(R.string.label_verification_code_timer), millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mTimer.reset();
        getBinding().tvPhoneGetCode.setEnabled(true);
        getBinding().tvPhoneGetCode.setText(R.string.label_verification_code_reset);
    }

    /**
     * 获取当前选中国家码对应的locale
     *
     * @return locale
     */
    protected Locale getCheckedLocale() {
        Locale locale = Locale.getDefault();
        if (mCheckedCountry != null) {
            return new Locale(locale.getLanguage(), mCheckedCountry.getArea_name_code());
        }
        return locale;
    }

}
