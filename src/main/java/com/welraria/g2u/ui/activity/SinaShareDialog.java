/*
 * Full-screen dialog where the user edits a post's text, sees the attached image and sends both to
 * the Sina Weibo upload endpoint. Callers configure it through chained setters after construction,
 * since those setters write into views bound in the constructor. Send copies the edited text,
 * disables the button and posts text, image and access token as one request tagged with the class
 * name, and back press cancels that tag. The UMShareListener hears start, result, error or cancel,
 * and show and dismiss each post a SinaShareDialogEvent carrying the current showing state.
 */
package com.welraria.g2u.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.welraria.g2u.R;
import com.welraria.g2u.support.compat.StatusBarCompat;
import com.welraria.g2u.support.event.SinaShareDialogEvent;
import com.welraria.g2u.utils.LogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class SinaShareDialog extends Dialog {

    @BindView(R.id.tv_share_sina_name)
    TextView tvShareSinaName;
    @BindView(R.id.tv_share_sina_send)
    TextView tvShareSinaSend;
    @BindView(R.id.ed_share_sina_text)
    EditText edShareSinaText;
    @BindView(R.id.iv_share_sina_image)
    ImageView ivShareSinaImage;
    @BindView(R.id.tv_share_sina_tag)
    TextView tvShareSinaTag;

    private String mText;
    private File mPic;
    private String mAccessToken;
    private UMShareListener mListener;

    public SinaShareDialog(@NonNull Context context) {
        super(context, R.style.AppTheme_NoActionBar);
        StatusBarCompat.setStatusBarColor(getWindow(), Color.WHITE);
        setContentView(R.layout.dialog_sina_share);
        // Binding must follow setContentView, as it looks up the views by id in the layout just
        // set.
        ButterKnife.bind(this);
    }

    public SinaShareDialog withText(String text) {
        mText = text;
        // mText is updated even when the text is empty; only the editor is left unchanged then.
        if (!TextUtils.isEmpty(mText)) {
            edShareSinaText.setText(mText);
        }
        return this;
    }

    public SinaShareDialog withImage(File imageFile) {
        mPic = imageFile;
        // The tag shows when "gif" appears anywhere in the path, not only as the extension.
        // imageFile must be non-null.
        tvShareSinaTag.setVisibility(mPic.getAbsolutePath().lastIndexOf("gif") != -1 ? View.VISIBLE : View.GONE);
        // asBitmap decodes a still bitmap, so an animated file shows a single frame; the loading
        // colour serves as both placeholder and error image.
        Glide.with(getContext())
                .load(mPic)
                .asBitmap()
                .placeholder(R.color.colorLoading)
                .error(R.color.colorLoading)
                .into(ivShareSinaImage);
        return this;
    }

    public SinaShareDialog setAccessToken(String accessToken) {
        mAccessToken = accessToken;
        return this;
    }

    public SinaShareDialog setNickname(String name) {
        if (TextUtils.isEmpty(name)) {
            tvShareSinaName.setVisibility(View.GONE);
        } else {
            tvShareSinaName.setVisibility(View.VISIBLE);
            tvShareSinaName.setText(name);
        }
        return this;
    }

    public SinaShareDialog setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public void show() {
        // Places the cursor after any prefilled text before the dialog appears.
        edShareSinaText.setSelection(edShareSinaText.getText().length());
        super.show();
        // Posted after super.show(), so the event carries the showing state at that point.
        EventBus.getDefault().post(new SinaShareDialogEvent(isShowing()));
    }

    @OnClick(R.id.tv_share_sina_send)
    public void clickSend(View v) {
        // The request reads mText, not the editor, so the edited text is copied in first. The send
        // button stays disabled until the upload succeeds, fails or the dialog is backed out of,
        // which blocks a second upload meanwhile.
        withText(edShareSinaText.getText().toString());
        tvShareSinaSend.setEnabled(false);
        requestUploadWeibo();
    }

    @OnClick(R.id.main_item_toolbar_left_iv)
    public void clickBack(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Uses the same tag as the upload request, so an upload in flight is cancelled, and its
        // callbacks then return early on the cancelled call.
        OkGo.getInstance().cancelTag(getClass().getSimpleName());
        tvShareSinaSend.setEnabled(true);
        if (mListener != null) {
            mListener.onCancel(SHARE_MEDIA.SINA);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // After super.dismiss() isShowing() is false, so the event tells listeners the dialog is
        // gone.
        EventBus.getDefault().post(new SinaShareDialogEvent(isShowing()));
    }

    private void requestUploadWeibo(){
        // The file param makes this a multipart upload, and the tag lets onBackPressed cancel it
        // by class name.
        OkGo.post("https://upload.api.weibo.com/2/statuses/upload.json")
                .params("access_token", mAccessToken)
                .params("status", mText)
                .params("pic", mPic)
                .headers("intercept", "false")
                .tag(getClass().getSimpleName())
                .execute(new StringCallback(){
                    @Override
                    public void onBefore(BaseRequest request) {
                        if(mListener != null){
                            mListener.onStart(SHARE_MEDIA.SINA);
                        }
                    }

                    @Override
                    public void onSuccess(String result, Call call, Response response) {
                        // Any non-error reply counts as success and the body is only logged;
                        // cancel() closes the dialog, which also runs dismiss and posts the hidden
                        // event.
                        if (call != null && call.isCanceled()) return;
                        tvShareSinaSend.setEnabled(true);
                        LogUtil.d("-------->" + result);
                        cancel();
                        if(mListener != null){
                            mListener.onResult(SHARE_MEDIA.SINA);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A cancelled call was already reported as a cancel in onBackPressed, so
                        // it is not reported again as an error.
                        if (call != null && call.isCanceled()) return;
                        tvShareSinaSend.setEnabled(true);
                        if(mListener != null){
                            mListener.onError(SHARE_MEDIA.SINA,e);
                        }
                        e.printStackTrace();
                    }
                });
    }
}
