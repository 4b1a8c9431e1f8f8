/*
 * Shows one share entry from the client config, passed in as a serializable argument, with its
 * cover, button text and remark. The enter button opens a share dialog. Picking a platform builds
 * a title with the user's nickname and a URL carrying the user id as from_id, then shares through
 * UmengSocialize. The change link asks an optional IChangePageListener to move to the next page.
 */
package com.welraria.g2u.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.helper.UrlHelper;
import com.welraria.g2u.manager.SharePreferenceManager;
import com.welraria.g2u.manager.UserManager;
import com.welraria.g2u.model.ClientConfigModel;
import com.welraria.g2u.model.UserInfoModel;
import com.welraria.g2u.presenter.UmengSocialize;
import com.welraria.g2u.support.share.SimpleShareListener;
import com.welraria.g2u.ui.base.BaseCompatFragment;
import com.welraria.g2u.utils.G2UT;
import com.welraria.g2u.utils.UrlUtil;
import com.welraria.g2u.widgets.dialog.ShareDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.Map;

public class GetShareFragment extends BaseCompatFragment {

  @BindView(R.id.iv_get_icon) ImageView ivGetIcon;
  @BindView(R.id.btn_get_enter) TextView btnGetEnter;
  @BindView(R.id.tv_get_bottom_text) TextView tvGetBottomText;

  /**
   * Share entry read from the "data" argument in onAfterViews. Both the dialog handler and
   * getShareUrl depend on it being set.
   */
  private ClientConfigModel.AskListBean mData;

  public interface IChangePageListener {
    void nextPage();
  }

  private IChangePageListener listener;
  public void initListener(IChangePageListener l) {
    listener = l;
  }

  @Override protected int getContentViewId() {
    return R.layout.layout_share_get_info;
  }

  @OnClick({ R.id.btn_get_enter, R.id.tv_get_change })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_get_enter:
        new ShareDialog.Builder(getActivity())
            .setOnItemClickListener((dialog, info, position) -> {
              dialog.cancel();
              // Any failure while building the share, such as a missing login record or a null
              // share field, ends in the catch and shows an error toast.
              try {
                UserInfoModel.UserBean userBean =
                    SharePreferenceManager.getInstance(getActivity()).getLoginInfo();
                String title = mData.getShare_title();
                // Replaces the %nickname% placeholder in the title with the logged-in user's name.
                title = title.replace("%nickname%", userBean.getName());
                String message = mData.getShare_message();
                String url = mData.getShare_url();

                url = getShareUrl(url);
                UMImage icon = new UMImage(getActivity(), mData.getShare_icon());
                SimpleShareListener shareListener = new SimpleShareListener(getActivity());
                // Sina Weibo gets a single text of title, message and URL joined without
                // separators, plus the cover image. Every other platform gets a link share with
                // title, message, URL and the share icon.
                if (info.getShareMedia() == SHARE_MEDIA.SINA) {
                  String text = String.format("%s%s%s", title, message, url);
                  UMImage image = new UMImage(getActivity(), mData.getCover_url());
                  UmengSocialize.shareImage(getActivity(), SHARE_MEDIA.SINA, text, image,
                      shareListener);
                } else {
                  UmengSocialize.shareUrl(getActivity(), info.getShareMedia(), title,
                      message, url, icon, shareListener);
                }
              } catch (Exception e) {
                G2UT.showToastError(getActivity(), R.string.toast_share_data_error);
                e.printStackTrace();
              }
            })
            .setBackgroundDimEnabled(false).show();
        break;
      case R.id.tv_get_change:
        if (listener != null) {
          listener.nextPage();
        }
        break;
    }
  }

  /**
   * Tags the share link with the current user's uid as from_id so the link carries the sharer's
   * id.
   */
  private String getShareUrl(String url) {
    Map<String, String> params = new HashMap<>();
    params.put("from_id", UserManager.getInstance(getActivity()).getUid());
    if (UrlUtil.isUrl(url)) {
      // An absolute URL that already contains from_id anywhere, even as a substring, is returned
      // unchanged.
      if (url.contains("from_id")) {//url中已经包含key
        return url;
      }
      return UrlUtil.appendParams(url, params);
    } else {
      // A relative path is joined directly after the server address, so "share/a" becomes the
      // server base followed by "share/a", and from_id is then appended.
      url = UrlHelper.getServer().concat(url);
      return UrlUtil.appendParams(url, params);
    }
  }


  public static GetShareFragment newInstance(ClientConfigModel.AskListBean bean) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", bean);
    GetShareFragment fragment = new GetShareFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override protected void onAfterViews() {
    mData = (ClientConfigModel.AskListBean) getArguments().getSerializable("data");

    Glide.with(this).load(mData.getCover_url()).into(ivGetIcon);
    btnGetEnter.setText(mData.getBtn_text());
    try {
      // Turns literal backslash-n sequences in the remark into line breaks. A null remark throws,
      // and the text is left unset.
      String remark = mData.getRemark().replace("\\n", "\r\n");
      tvGetBottomText.setText(remark);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
