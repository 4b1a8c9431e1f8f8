/*
 * Lets the user pick a recharge amount and a payment method, then pays through the SmartPay
 * library. onAfterViews creates the two request objects, loads the amount options into a
 * three-column grid, and checks the WECHAT radio button, which sets mPayType through
 * onCheckedChanged. Choosing an amount stores it in mLastRechargeInfo and shows its price. The
 * recharge button validates the selection, asks the server for an order string and passes that
 * string to SmartPay; a success result shows a toast and closes the screen. The balance text is
 * filled from UserManager at start and refreshed from the server on each resume.
 */
package com.welraria.g2u.ui.activity;

import android.app.Dialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityRechargeBinding;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.transaction.PaymentInfo;
import com.welraria.g2u.model.transaction.PaymentModel;
import com.welraria.g2u.model.transaction.RechargeInfo;
import com.welraria.g2u.model.transaction.RechargeInfoData;
import com.welraria.g2u.model.transaction.RechargeInfoModel;
import com.welraria.g2u.request.TransactionRequest;
import com.welraria.g2u.request.UserRequest;
import com.welraria.g2u.support.compat.BuglyCompat;
import com.welraria.g2u.support.compat.LocaleCompat;
import com.welraria.g2u.support.event.UserBalanceEvent;
import com.welraria.g2u.support.exception.RechargeFailureException;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.support.subscribe.SimpleLoadingDialogSubscriber;
import com.welraria.g2u.ui.adapter.RechargeAmountAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.utils.AppInfo;
import com.welraria.g2u.utils.BooleanUtil;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.RMBUtil;
import com.welraria.g2u.utils.RxViewUtil;
import com.welraria.g2u.widgets.dialog.DearQRCodeDialog;
import com.alnorio.smartpay.PayType;
import com.alnorio.smartpay.SmartPay;
import com.alnorio.smartpay.SmartPayResult;
import com.alnorio.smartpay.adapter.rxjava.RxJavaCallAdapter;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class RechargeActivity extends DataBindingActivity<ActivityRechargeBinding>
        implements RadioGroup.OnCheckedChangeListener {

    /**
     * This index is preselected once the amount list loads, and only when there are at least two
     * items, so index 1 always exists.
     */
    private final int DEFAULT_CHECKED_POSITION = 1;
    private TransactionRequest mRequest;
    private UserRequest mUserRequest;
    private RechargeAmountAdapter mAmountAdapter;
    /**
     * The amount the user last picked. It stays null until setCheckedPosition runs, and the
     * recharge button refuses to proceed while it is null.
     */
    private RechargeInfo mLastRechargeInfo;
    /**
     * Set only by onCheckedChanged; null means no payment method has been chosen.
     */
    private PayType mPayType;
    /**
     * Created on first use and reused by later showQrCodeDialog calls.
     */
    private DearQRCodeDialog mQrCodeDialog;

    @Override
    protected void onAfterViews() {
        mUserRequest = new UserRequest(this);
        mRequest = new TransactionRequest(this);
        setToolbarTitle(getString(R.string.title_recharge));
        bindRechargeDesc();
        ((SimpleItemAnimator)getBinding().rvRecharge.getItemAnimator()).setSupportsChangeAnimations(false);
        requestRechargeInfoList();
        // The listener is set before the button is checked, so the checked change reaches
        // onCheckedChanged and mPayType becomes WECHAT. In the reverse order, mPayType would stay
        // null until the user tapped a method.
        getBinding().rgPaymentMethod.setOnCheckedChangeListener(this);
        getBinding().rbPaymentWechat.setChecked(true);
        bindRechargeClickHandler();
        // Shows the locally cached balance at once; onResume replaces it with the server value.
        getBinding().tvRechargeBalance.setText(String.valueOf(UserManager.getInstance(this).getUserBalance()));
    }

    private void refreshPaymentTheWay() {
        boolean isChineseMainland = LocaleCompat.isChina();
        getBinding().rbPaymentWechat.setVisibility(isChineseMainland? View.VISIBLE : View.GONE);
        if (mPayType == null) {
            boolean isWechatChecked = isChineseMainland;
            if (isWechatChecked) {
                getBinding().rbPaymentWechat.setChecked(true);
            } else {
                getBinding().rbPaymentAlipay.setChecked(true);
            }
        }
    }

    private void bindRechargeDesc() {
        String mPName = getResources().getString(R.string.format_value_mp_name);
        String rechargeDesc = String.format(
                getResources().getString(R.string.format_recharge_desc), mPName);
        Spannable spannable = new SpannableStringBuilder(rechargeDesc);
        try {
            // Finds where the name landed in the formatted text and colours only that span. If the
            // name is absent, indexOf gives -1 and setSpan throws; the catch then leaves the text
            // uncoloured but still shown.
            int nameStart = rechargeDesc.indexOf(mPName);
            int nameEnd = nameStart + mPName.length();
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(
                    R.color.colorRechargeAmount)), nameStart, nameEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().tvRechargeDesc.setText(spannable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // mRequest is assigned only in onAfterViews, so this skips the balance request until the
        // screen has been set up.
        if (getBinding() == null || mRequest == null) {
            return;
        }
        requestBalance(false);
    }

    private void requestBalance(boolean isNeedRefreshWallet) {
        Action1<Integer> action = null;
        // When the flag is set, a UserBalanceEvent is posted once the balance arrives. With false,
        // the request only updates the balance text.
        if (isNeedRefreshWallet) {
            action = integer -> EventBus.getDefault().post(new UserBalanceEvent());
        }
        mUserRequest.requestBalance(getBinding().tvRechargeBalance, action);
    }

    private void bindRechargeClickHandler() {
        // Checks run in order: an amount must be picked, then a payment method, and the WECHAT
        // type also needs its app package installed. Each failure shows its own error toast, and
        // only a full pass requests payment info.
        RxViewUtil.antiShakeClick(getBinding().tvRechargeNow, v -> {
            if (mLastRechargeInfo == null) {
                G2UT.showToastError(this, R.string.message_recharge_amount);
            } else if (mPayType == null) {
                G2UT.showToastError(this, R.string.message_payment_method);
            } else if (PayType.WECHAT == mPayType
                    && !AppInfo.isInstall(this, "com.tencent.mm")) {
                G2UT.showToastError(this, R.string.label_not_install);
            } else {
                requestPaymentInfo();
            }
        });
    }

    private void requestRechargeInfoList() {
        // Errors show in the loading bar over the container, and tapping the error retries the
        // same request.
        mRequest.requestRechargeInfoList()
                .subscribe(new G2ULoadingBarSubscriber<RechargeInfoModel>(getBinding().layoutRechargeContainer) {
                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }

                    @Override
                    protected boolean verifyData(RechargeInfoModel data) {
                        // A response counts as valid only when both the data and its list are
                        // present; onNextResponse reads both without further checks.
                        return data.getData() != null && data.getData().getList() != null;
                    }

                    @Override
                    public void onClickError() {
                        requestRechargeInfoList();
                    }

                    @Override
                    public void onNextResponse(RechargeInfoModel response) {
                        RechargeInfoData infoData = response.getData();
                        List<RechargeInfo> rechargeInfoList = response.getData().getList();
                        getBinding().rvRecharge.setLayoutManager(new GridLayoutManager(RechargeActivity.this, 3));
                        // The second argument is true when getRecharged reports that the account
                        // has not recharged before.
                        mAmountAdapter = new RechargeAmountAdapter(rechargeInfoList,
                                !BooleanUtil.valueOf(infoData.getRecharged()));
                        mAmountAdapter.setOnItemClickListener((adapter, view, position) -> setCheckedPosition(position));
                        getBinding().rvRecharge.setAdapter(mAmountAdapter);
                        // With three options, the second one (index 1) is preselected. With one or
                        // none, nothing is selected and the user must tap an amount.
                        if (mAmountAdapter.getItemCount() > 1) {
                            setCheckedPosition(DEFAULT_CHECKED_POSITION);
                        }
                    }
                });
    }

    private void setCheckedPosition(int position) {
        // position must be a valid adapter index. The adapter moves its check mark, and the label
        // shows the RMB amount formatted by RMBUtil.formatYuan.
        mLastRechargeInfo = mAmountAdapter.getItem(position);
        mAmountAdapter.setCheckedPosition(position);
        getBinding().tvRechargeAmount.setText(RMBUtil.formatYuan(mLastRechargeInfo.getRmb_amount()));
    }

    private void requestPaymentInfo() {
        // Sends the pay type plus the chosen option's id, face amount and RMB amount; the response
        // carries the order string that SmartPay needs.
        mRequest.requestPaymentInfo(mPayType, mLastRechargeInfo.getId(),
                mLastRechargeInfo.getFace_amount(), mLastRechargeInfo.getRmb_amount())
                .subscribe(new SimpleLoadingDialogSubscriber<PaymentModel>(this) {
                    @Override
                    protected boolean isVerifyData() {
                        return true;
                    }

                    @Override
                    public CharSequence getErrorMessage() {
                        return getResources().getText(R.string.message_fail_recharge);
                    }

                    @Override
                    public void onNextResponse(PaymentModel data) {
                        PaymentInfo paymentInfo = data.getData();
                        // An empty order string counts as a failure. The user sees the failure
                        // message, and a RechargeFailureException carrying "payType=orderString"
                        // is reported through BuglyCompat instead of starting payment.
                        if (TextUtils.isEmpty(paymentInfo.getOrder_string())) {
                            G2UT.showToastError(RechargeActivity.this, getErrorMessage());
                            BuglyCompat.postCatchedExceptionPrint(new RechargeFailureException(
                                    String.format("%s=%s", mPayType,
                                            paymentInfo.getOrder_string())));
                        } else {
                            startCallPaymentPlatform(paymentInfo.getOrder_string());
                        }
                    }
                });
    }

    private void startCallPaymentPlatform(String orderString) {
        // Results are observed on the main thread because the handler shows toasts and may finish
        // the activity.
        SmartPay.with(this)
                .payType(mPayType)
                .params(orderString)
                .callAdapter(RxJavaCallAdapter.create(this))
                .as(Observable.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SilentSubscriber<SmartPayResult>() {
                    @Override
                    public void onNextResponse(SmartPayResult response) {
                        BuglyCompat.d("支付结果",
                                Thread.currentThread().getName() + "-->" + response.getResult());
                        // Status 1 shows success and closes the screen, and status 3 shows
                        // nothing. Any other status shows the failure toast and leaves the screen
                        // open.
                        if (response.getStatus() == 1) {
                            G2UT.showToastSuccess(getActivity(), R.string.message_success_recharge);
                            RechargeActivity.this.finish();
                        } else if (response.getStatus() != 3) {
                            G2UT.showToastError(getActivity(), R.string.message_fail_recharge);
                        }
                    }
                });
    }

    @Override
    @Instrumented
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reports the change to the analytics agent first. Ids other than the two payment buttons
        // leave mPayType unchanged.
        VdsAgent.onCheckedChanged(this, group, checkedId);
        if (checkedId == R.id.rb_payment_wechat) {
            mPayType = PayType.WECHAT;
        } else if (checkedId == R.id.rb_payment_alipay) {
            mPayType = PayType.ALIPAY;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_recharge;
    }

    public void clickRechargeDesc(View v) {
        showQrCodeDialog();
    }

    public void showQrCodeDialog() {
        // The dialog is built once and kept in mQrCodeDialog, so repeated taps show the same
        // instance.
        if (mQrCodeDialog == null) {
            mQrCodeDialog = new DearQRCodeDialog.Builder(this).create();
        }
        DearQRCodeDialog dialog = mQrCodeDialog;
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }
}
