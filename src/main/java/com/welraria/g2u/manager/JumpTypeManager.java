/*
 * A process-wide singleton that routes navigation. goWhere hands a Redirect to a JumpTypeFactory
 * strategy. preToFaceEdit picks the card image for a chosen color and then opens face editing,
 * card options, login, the card category or the store page. Each getInstance call rebinds the held
 * context, and withInfoData stores a CardInfoTransferModel that both navigation paths pass on.
 * Callers therefore chain getInstance(...).withInfoData(...) before navigating, and the stored
 * model stays until it is replaced.
 */
package com.welraria.g2u.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.welraria.g2u.helper.WebPathHelper;
import com.welraria.g2u.model.AnniversaryDayEntry;
import com.welraria.g2u.model.CardColorBean;
import com.welraria.g2u.model.CardDataBean;
import com.welraria.g2u.model.Redirect;
import com.welraria.g2u.model.card.CardInfoTransferModel;
import com.welraria.g2u.support.jump.JumpTypeFactory;
import com.welraria.g2u.ui.activity.CardCategoryActivity;
import com.welraria.g2u.ui.activity.LoginActivity;
import com.welraria.g2u.ui.activity.StoreWebViewActivity;
import com.welraria.g2u.ui.activity.edit.FaceEditActivity;
import com.welraria.g2u.ui.home.CardOptionsActivity;
import com.welraria.g2u.utils.TextUtil;

public class JumpTypeManager {

    public static final String TAG_CARD_INFO_DATA = "TAG_CARD_INFO_DATA";

    private static JumpTypeManager mManager;

    private Context context;
    private CardInfoTransferModel cardInfoTransferModel;

    private JumpTypeManager(){}

    /**
     * Every call overwrites the shared context, so all later navigation uses the last caller's
     * context.
     */
    public static synchronized JumpTypeManager getInstance(Context context) {
        if (mManager == null) {
            synchronized (JumpTypeManager.class) {
                if (mManager == null) {
                    mManager = new JumpTypeManager();
                }
            }
        }
        mManager.context = context;
        return mManager;
    }

    public JumpTypeManager withInfoData(CardInfoTransferModel model){
        this.cardInfoTransferModel = model;
        // Returns the singleton so calls can be chained.
        return mManager;
    }


    public CardInfoTransferModel transferModel(@NonNull AnniversaryDayEntry entry){
        // Only the recipient name is copied from the entry.
        CardInfoTransferModel model = new CardInfoTransferModel();
        model.setToWhoName(entry.getName());
        return model;
    }

    public void goWhere(Redirect redirect) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Without a redirect the user is sent to the card category screen.
        if(null == redirect){
            CardCategoryActivity.toActivity(context);
            return;
        }
        JumpTypeFactory.build(redirect,cardInfoTransferModel).walk(context, redirect);
    }

    public void preToFaceEdit(CardDataBean dataBean,@NonNull String pickColorKey){
        // -1 marks a card with no product or one already purchased; any other value routes to the
        // store page.
        int productId = -1;
        if(null != dataBean.getProduct() && !dataBean.isPurchased()){
            productId = dataBean.getProduct().getId();
        }
        Bundle bundle = null;
        // No colors leads to the card category screen. One color keeps the existing cover. With
        // several colors, a valid key selects the matching color, and no key opens the options
        // screen.
        if(null == dataBean.getColors() || dataBean.getColors().isEmpty()){
            CardCategoryActivity.toActivity(getContext());
            return;
        }else if(dataBean.getColors().size() == 1){
            bundle = FaceEditActivity.getBundle(dataBean,dataBean.getCoverUrl(),cardInfoTransferModel,dataBean.getWidth(),dataBean.getHeight());
        }else{
            if(TextUtil.isValidate(pickColorKey)){
                String coverUrl = null;
                String imgUrl = null;
                for(int i=0;i<dataBean.getColors().size();i++){
                    CardColorBean colorBean = dataBean.getColors().get(i);
                    if(pickColorKey.equals(colorBean.getKey())){
                        // Full URLs are the card's domain plus the color's file and cover paths.
                        // They are written back into dataBean before the bundle is built.
                        imgUrl = dataBean.getDomain().concat(colorBean.getFile());
                        coverUrl = dataBean.getDomain().concat(colorBean.getCover());
                        dataBean.setCoverUrl(coverUrl);
                        dataBean.setFileUrl(imgUrl);
                        dataBean.setColorKey(pickColorKey);
                        bundle = FaceEditActivity.getBundle(dataBean,dataBean.getCoverUrl(),cardInfoTransferModel,dataBean.getWidth(),dataBean.getHeight());
                        break;
                    }
                }
                // A key that matches no color ends the call without any navigation.
                if(null == bundle){
                    return;
                }
            }else{
                bundle = CardOptionsActivity.getBundle(dataBean);
                CardOptionsActivity.toActivity(getContext(),bundle);
                return;
            }
        }
        checkLoginToActivity(productId,bundle);
    }

    private void checkLoginToActivity(int productId,Bundle bundle){
        // Login is checked only on the face-edit path. The login screen receives FaceEditActivity
        // and the bundle, while product cards go to the store page whether or not the user is
        // logged in.
        if(productId == -1 && !UserManager.getInstance(context).isLogin()){
            LoginActivity.toActivity(getContext(),FaceEditActivity.class,bundle);
        }else{
            if (productId == -1) {
                // The last argument tells FaceEditActivity whether the context is an Activity.
                FaceEditActivity.toActivity(getContext(), bundle, getContext() instanceof Activity);
            } else {
                StoreWebViewActivity.toActivity(getContext(), WebPathHelper.getStoreProductDetailUrl(productId));
            }
        }
    }

    private Context getContext() {
        return context;
    }

}
