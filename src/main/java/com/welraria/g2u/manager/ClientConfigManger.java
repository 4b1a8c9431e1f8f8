/*
 * Fetches the client configuration from the server, caches the raw JSON and selected fields in the
 * "client_config" preferences, and answers typed queries from that cache. init creates the shared
 * instance if needed and starts the request; getInstance only returns the instance. On a
 * successful, non-empty response the JSON is stored first and then read back to apply the domain
 * and font-chain batch, so readers keep seeing the last saved values when a request fails. Config
 * getters re-parse the stored JSON on each call rather than holding a parsed copy.
 */
package com.welraria.g2u.manager;

import android.content.Context;

import com.welraria.g2u.helper.DomainHelper;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.model.ClientConfigModel;
import com.welraria.g2u.utils.DateUtil;
import com.welraria.g2u.utils.JsonParserUtil;
import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.utils.SharePreferenceUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ClientConfigManger {
    private final String NAME_CONFIG = "client_config";
    private Context mContext;

    private ClientConfigManger(Context mContext) { this.mContext = mContext; }

    private static ClientConfigManger mManger;

    /**
     * Unlike getInstance, each call sends a fresh config request, so calling it twice issues two
     * requests; a context is kept only if none was stored yet.
     */
    public static void init(Context context) {
        if (null == mManger) { mManger = new ClientConfigManger(context); }
        if (null == mManger.mContext) { mManger.mContext = context; }
        mManger.requestConfig();
    }

    /**
     * Returns the shared instance without touching the network; the first context passed in is the
     * one kept, and later ones are used only if the stored one is null.
     */
    public static synchronized ClientConfigManger getInstance(Context context) {
        if (null == mManger) {
            synchronized (ClientConfigManger.class) { if (null == mManger) { mManger = new ClientConfigManger(context); } }
        }
        if (null == mManger.mContext) { mManger.mContext = context; }
        return mManger;
    }

    /**
     * 请求客户端配置信息，成功后保存配置并刷新域名
     */
    private void requestConfig() {
        UserManager userManager = UserManager.getInstance(mContext);
        GetRequest getRequest =
                OkGo.get(UrlHelper.getApiClientConfigUrl()).tag(getClass().getSimpleName());
        // The request carries the current user's token and uid as query parameters, read from
        // UserManager at call time.
        getRequest.params("token", userManager.getToken());
        getRequest.params("uid", userManager.getUid());
        getRequest.execute(new StringCallback() {

            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtil.d("配置信息：" + s);
                // A null or empty body leaves the previously cached config and domain untouched.
                if (null == s || s.isEmpty()) {
                    return;
                }
                // Order matters: putDomain reads the JSON back from preferences, so it must run
                // after putConfig has saved it.
                putConfig(s);
                putDomain(s);
            }
        });
    }

    private void putDomain(String s) {
        String json =
                SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).getString("client_config_json", "");
        ClientConfigModel model = JsonParserUtil.parse(json, ClientConfigModel.class, null);
        // Nothing is applied unless the parsed config has a non-empty domain; in that case the
        // font-chain batch is pushed to SwitchFontManager and saved, and the domain is applied
        // through DomainHelper and saved for getDomain.
        if (null != model && null != model.getDomain() && !model.getDomain().isEmpty()) {
            String domain = model.getDomain();
            SwitchFontManager.getInstance().init(model.getFontChainBatch());
            SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG)
                    .putInt("font_chain_batch", model.getFontChainBatch()).save();
            DomainHelper.setDomain(domain); // 刷新地址
            SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).putString("domain_url", domain).save();
        }
    }

    /**
     * Returns the last domain saved by putDomain, or a built-in default before any config has
     * carried one.
     */
    public String getDomain() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).getString("domain_url", "http://image.cdn.example/");
    }

    private void putConfig(String config) {
        SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).putString("client_config_json", config)
                .save();
    }

    /**
     * @return 获取所有的配置信息
     */
    public ClientConfigModel getClientConfig() {
        String json =
                SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).getString("client_config_json", "");
        ClientConfigModel model = JsonParserUtil.parse(json, ClientConfigModel.class, null);
        // Never returns null: missing or unparsable JSON yields an empty model, so callers can
        // dereference the result directly.
        return model == null ? new ClientConfigModel() : model;
    }

    /**
     * Falls back to 20 only if reading the config throws; a config without the field returns
     * whatever the model holds for it.
     */
    public int getDraftBoxNum() {
        try {
            ClientConfigModel clientConfigModel = getClientConfig();
            return clientConfigModel.getDraftMaxNum();
        } catch (Exception e) {
            e.printStackTrace();
            return 20;
        }
    }

    /**
     * Rewrites the stored JSON with the ask list nulled, so getAskList then returns an empty list,
     * and removes the Weibo friend timestamp so getWeiboFriendTime returns 0.
     */
    public void clearLoginConfig() {
        ClientConfigModel clientConfigModel = getClientConfig();
        clientConfigModel.setAsk_list(null);
        String content = JsonParserUtil.serializeToJson(clientConfigModel);
        putConfig(content);
        SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).remove("weibo_friend_time");
    }

    /**
     * 是否开启微信登录
     */
    public boolean isWechatOpen() {
        try {
            ClientConfigModel configModel = getClientConfig();

            // Only the value 1 counts as open; any other number, or an exception while reading,
            // gives false.
            return null != configModel && configModel.getIs_wechat_open() == 1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取微博好友间隔时间
     */
    public int getWeiboRefreshHour() {
        try {
            ClientConfigModel configModel = getClientConfig();
            return configModel.getWb_fresh_time();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 3 is the fallback only when reading the config throws.
        return 3;
    }

    /**
     * 获取登录询问需要列表
     */
    public List<ClientConfigModel.AskListBean> getAskList() {
        ClientConfigModel model = getClientConfig();
        // Returns a new empty list when the config has no ask list, otherwise the model's own
        // list.
        if (null == model.getAsk_list()) {
            return new ArrayList<>();
        } else { return model.getAsk_list(); }
    }

    /**
     * 生成卡片时配置信息
     */
    public List<ClientConfigModel.CardStyle> getCardStyleList() {
        ClientConfigModel model = getClientConfig();
        if (null == model) {
            return new ArrayList<>();
        }
        if (null == model.getCardStyleList()) {
            return new ArrayList<>();
        } else { return model.getCardStyleList(); }
    }

    /**
     * 生成卡片时配置信息
     */
    public List<ClientConfigModel.CardTopic> getCardTopicList() {
        ClientConfigModel model = getClientConfig();
        if (null == model.getCardTopicList()) {
            return new ArrayList<>();
        } else { return model.getCardTopicList(); }
    }

    /**
     * 记录微博获取好友的时间
     */
    public void putWeiboFriendTime() {
        long time = System.currentTimeMillis();
        LogUtil.d("微博好友获取完成----------->" + time + "---->" + DateUtil.formatTimeGeneral(time));
        // Stores the current time in epoch milliseconds; getWeiboFriendTime returns 0 until this
        // has been called, and again after clearLoginConfig.
        SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).putLong("weibo_friend_time", time).save();
    }

    public long getWeiboFriendTime() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG).getLong("weibo_friend_time", 0L);
    }

    /**
     * 首次显示用户协议
     */
    public void putFirstAgreement() {
        // Once this stores false, isFirstAgreement reports false; before it, the missing key
        // defaults to true.
        SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG)
                .putBoolean("is_first_agreement", false).save();
    }

    public boolean isFirstAgreement() {
        return SharePreferenceUtil.getPrefs(mContext, NAME_CONFIG)
                .getBoolean("is_first_agreement", true);
    }

    /**
     * 获取搜索热词
     */
    public String getSearchHotWord() {
        try {
            ClientConfigModel configModel = getClientConfig();
            return configModel.getCard_hot_word();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
