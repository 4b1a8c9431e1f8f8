/*
 * Offers the ways of adding an anniversary, each tap opening the screen for one source: contacts,
 * WeChat calendar, star list or manual profile entry. ButterKnife binds the @OnClick methods
 * through the generated AddAnniversaryActivity_ViewBinding, and the WeChat row is shown only when
 * the client config enables it.
 */
package com.welraria.g2u.ui.activity.calendar;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.welraria.g2u.R;
import com.welraria.g2u.helper.ResourcesHelper;
import com.welraria.g2u.manager.ClientConfigManger;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.ui.activity.EditProfileActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.base.BaseCompatActivity;
import com.welraria.g2u.utils.LogUtil;

@Deprecated
public class AddAnniversaryActivity extends BaseCompatActivity {

    /**
     * A null activity is ignored. Without a login the user is sent to LoginActivity with this
     * class as the target; otherwise this screen starts directly.
     */
    public static void toActivity(Activity activity) {
        if (activity == null)
            return;

        boolean isLogin = UserManager.getInstance(activity).isLogin();
        if (!isLogin) {
            LoginActivity.toActivity(activity, AddAnniversaryActivity.class, null);
        } else {
            Intent intent = new Intent(activity, AddAnniversaryActivity.class);
            activity.startActivity(intent);
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_anniversary;
    }

    @Override
    protected void onAfterViews() {
        setToolbarTitle(ResourcesHelper.getString(R.string.title_add_anniversary));

        //是否显示wechat添加
        boolean isWechatOpen = ClientConfigManger.getInstance(this).isWechatOpen();
        LogUtil.d("-->", "添加纪念日开关(wetchat):" + isWechatOpen);
        // GONE rather than INVISIBLE, so the hidden WeChat row takes no space in the layout.
        findViewById(R.id.ll_action_type_wechat).setVisibility(isWechatOpen ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.tv_action_type_contacts)
    public void clickContacts() {
        AddContactsActivity.toActivity(this);
    }

    @OnClick(R.id.tv_action_type_wechat)
    public void clickWechat() {
        GetCalendarActivity.toActivity(this);
    }

    @OnClick(R.id.tv_action_type_weibo)
    public void clickWeibo() {
    }

    @OnClick(R.id.tv_action_type_renren)
    public void clickRenren() {
    }

    @OnClick(R.id.tv_action_type_star)
    public void clickStar() {
        AddStarListActivity.toActivity(this);
    }

    @OnClick(R.id.tv_action_type_manual)
    public void clicManual() {
        // The manual entry opens the profile editor with a bundle tagged with the manual source
        // type name.
        EditProfileActivity.toActivity(this, EditProfileActivity.toBundleByManual(EditProfileActivity.SourceType.manual.name()));
    }
}
