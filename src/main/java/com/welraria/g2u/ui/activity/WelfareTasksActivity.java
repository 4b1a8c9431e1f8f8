/*
 * Shows the list of welfare tasks and lets the user act on the ones not yet done. onAfterViews
 * creates the WelfareTasksRequest and loads task status. The response map of task key to status
 * code is merged into the shared WelfareActivityModel.ACTIVITY_ARRAY and handed to a new
 * WelfareActivityAdapter, with this activity as click listener. Tapping a task whose status is
 * none opens account binding for weibo or weixin, or the QR code dialog for weixin_offical. An
 * AccountBindEvent arriving over the event bus, registered in onStart, reloads the statuses and
 * may show a bonus dialog.
 */
package com.welraria.g2u.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welraria.g2u.App;
import com.welraria.g2u.R;
import com.welraria.g2u.databinding.ActivityWelfareBinding;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.WelfareActivityModel;
import com.welraria.g2u.model.WelfareTaskModel;
import com.welraria.g2u.request.BaseRequest;
import com.welraria.g2u.support.event.AccountBindEvent;
import com.welraria.g2u.support.okgo.RxCacheCallback3;
import com.welraria.g2u.support.subscribe.G2ULoadingBarSubscriber;
import com.welraria.g2u.ui.adapter.WelfareActivityAdapter;
import com.welraria.g2u.ui.base.DataBindingActivity;
import com.welraria.g2u.widgets.dialog.DearQRCodeDialog;
import com.welraria.g2u.widgets.dialog.G2UAlertDialog;
import com.alnorio.adapters.AbstractRecyclerAdapter;
import com.growingio.android.sdk.agent.VdsAgent;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class WelfareTasksActivity extends DataBindingActivity<ActivityWelfareBinding> implements AbstractRecyclerAdapter.OnItemClickListener {

    /**
     * Built on first use by showQrCodeDialog and reused afterwards, so repeated taps show the same
     * dialog instance.
     */
    private DearQRCodeDialog mQrCodeDialog;
    private WelfareTasksRequest mRequest;

    /**
     * 显示微信公众号二维码
     */
    public void showQrCodeDialog() {
        if (mQrCodeDialog == null) {
            mQrCodeDialog = new DearQRCodeDialog.Builder(this).create();
        }
        DearQRCodeDialog qrCodeDialog = mQrCodeDialog;
        // When the dialog is a Dialog subclass, display goes through VdsAgent.showDialog instead
        // of a direct show(); showToast uses the same branch.
        if (!(qrCodeDialog instanceof Dialog)) {
            qrCodeDialog.show();
        } else {
            VdsAgent.showDialog(qrCodeDialog);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        App.RegisterEventBus(this);
    }

    @Override
    protected void onDestroy() {
        App.UnregisterEventBus(this);
        super.onDestroy();

    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_welfare;
    }

    @Override
    protected void onAfterViews() {
        // Created before the first load, since initLoadWelfareActivity and every later refresh go
        // through mRequest.
        mRequest = new WelfareTasksRequest(this);

        setToolbarTitle(getString(R.string.label_welfare_activity));

        initLoadWelfareActivity();
    }

    private void initLoadWelfareActivity() {
        // Runs on first show and again after each AccountBindEvent; each successful response
        // rebuilds the list through bindWelfareTasks, and the binding's loading view is passed to
        // the subscriber.
        mRequest.requestTaskStatus(new G2ULoadingBarSubscriber<WelfareTaskModel>(getBinding().rlLoadingView) {
            @Override
            public void onNextResponse(WelfareTaskModel welfareTaskModel) {
                // The data must map a task key to an integer status code, or reading the values
                // fails later.
                bindWelfareTasks(welfareTaskModel.getData());
            }
        });
    }

    @Override
    public void onItemClick(AbstractRecyclerAdapter adapter, View view, int position) {
        if (adapter instanceof WelfareActivityAdapter) {
            try {
                WelfareActivityAdapter welfareAdapter = (WelfareActivityAdapter) adapter;
                // Only tasks still in status none react, and for them the model key must name an
                // EType constant. A key with no matching constant makes valueOf throw; that, like
                // a stale position, is caught below and only logged, so the tap does nothing.
                WelfareActivityModel activityModel = welfareAdapter.getData().get(position);
                if (activityModel.getStatus() == WelfareActivityModel.EStatus.none) {
                    WelfareActivityModel.EType type = WelfareActivityModel.EType.valueOf(activityModel.getKey());
                    switch (type) {
                        case weibo:
                        case weixin:
                            AccountBindActivity.toActivity(getActivity());
                            break;
                        case weixin_offical:
                            showQrCodeDialog();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Delivered on the main thread, so it can start the reload and open a dialog directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AccountBindEvent event) {

        // 成功领取，刷新任务状态
        initLoadWelfareActivity();
        // A bonus of zero or less refreshes the list without showing the dialog.
        if (event.getBonus() > 0) {
            showToast(event.getBonus());
        }
    }

    private void showToast(int bonus) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_toast_welfare_receive, null);

        // The colour and 1.5x size spans cover the first sBonus.length() characters of the
        // formatted message; for a bonus of 20, sBonus is "+20" and the first three characters are
        // styled.
        String sBonus = "+" + bonus;
        String bonusNumMsg = String.format(ResourcesHelper.getString(R.string.label_s_bonus_num), sBonus);
        SpannableString spannableString = new SpannableString(bonusNumMsg);
        ForegroundColorSpan foregroundSpan = new ForegroundColorSpan(ResourcesHelper.getColor(R.color.colorBalance));
        spannableString.setSpan(foregroundSpan, 0, sBonus.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5f);
        spannableString.setSpan(sizeSpan, 0, sBonus.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        ((TextView) view.findViewById(R.id.tv_bonus_num)).setText(spannableString);

        // The dialog wraps the inflated toast layout, labels its negative button with the
        // receive-success text and gives it no listener, and it also closes when touched outside.
        G2UAlertDialog dialog = new G2UAlertDialog.Builder<>(this)
                .setView(view, 0, R.id.tv_alert_negative, 0, 0)
                .setNegativeButton(R.string.label_receive_success, null)
                .override(G2UAlertDialog.DISPLAY_SIZE, G2UAlertDialog.DISPLAY_SIZE)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }

    private void bindWelfareTasks(Map<String, Integer> tasks) {
        // A new adapter and layout manager are set on every load, so each refresh replaces the
        // previous list and its click listener.
        WelfareActivityAdapter mAdapter = new WelfareActivityAdapter(getWelfareList(tasks));
        mAdapter.setOnItemClickListener(this);
        getBinding().rvWelfareList.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvWelfareList.setAdapter(mAdapter);
    }

    private List<WelfareActivityModel> getWelfareList(Map<String, Integer> tasks) {
        // Statuses are written onto the model objects of the static ACTIVITY_ARRAY itself, so the
        // returned list holds every predefined task in array order. Map keys with no matching
        // model are ignored, and a model whose key is missing from the map keeps the status set on
        // it earlier. Each entry is compared against every model, so a key matching two models
        // updates both.
        WelfareActivityModel[] activityArray = WelfareActivityModel.ACTIVITY_ARRAY;
        for (Map.Entry<String, Integer> entry :
                tasks.entrySet()) {
            for (WelfareActivityModel activityModel :
                    activityArray) {
                if (activityModel.getKey().equals(entry.getKey())) {
                    activityModel.setStatus(WelfareActivityModel.EStatus.from(entry.getValue()));
                }
            }
        }
        return Arrays.asList(activityArray);
    }

    public static class WelfareTasksRequest extends BaseRequest {
        public WelfareTasksRequest(Context context) {
            super(context);
        }

        /**
         * Issues a GET to the welfare task status endpoint; RxCacheCallback3 turns the response
         * into a WelfareTaskModel and delivers it to the subscriber.
         */
        public void requestTaskStatus(Subscriber<WelfareTaskModel> subscriber) {
            get(UrlHelper.API_V4_WELFARE_TASK_STATUS)
                    .execute(RxCacheCallback3.create(WelfareTaskModel.class, subscriber));
        }

    }

}
