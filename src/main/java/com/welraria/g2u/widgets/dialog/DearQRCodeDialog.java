/*
 * Dialog showing a QR code whose save control writes the bundled icon_ewm drawable as a PNG into
 * the DCIM folder, then shows the saved path, asks for a media scan and closes. Layout and width
 * come from its Builder through the shared G2UDataBindingDialog base.
 */
package com.welraria.g2u.widgets.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.support.annotation.NonNull;
import android.view.View;

import com.welraria.g2u.R;
import com.welraria.g2u.databinding.DialogDearQrcodeBinding;
import com.welraria.g2u.helper.PathHelper;
import com.welraria.g2u.support.subscribe.SilentSubscriber;
import com.welraria.g2u.utils.BitmapUtil;
import com.welraria.g2u.utils.T;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

public class DearQRCodeDialog extends G2UDataBindingDialog<DialogDearQrcodeBinding, DearQRCodeDialog> {

    protected DearQRCodeDialog(@NonNull Context context, Builder builder) {
        super(context, builder);
    }

    @Override
    protected void apply() {
        super.apply();

        findViewById(R.id.tv_qrcode_save).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);

                String external = PathHelper.getDCIMPath();

                // Plain concatenation, so getDCIMPath() must end with a separator; every save
                // targets the same file name.
                final String fileName = external + "dear_qrcode.png";

                // The saved image is decoded from the bundled drawable, not captured from what the
                // dialog currently displays.
                Bitmap bitmap = BitmapFactory.decodeResource(v.getResources(), R.drawable.icon_ewm);

                // Saved asynchronously at quality 100; only success is handled here, through
                // onNextResponse.
                BitmapUtil.saveBitmapAsync(bitmap, fileName, 100).subscribe(new SilentSubscriber<File>() {
                    @Override
                    public void onNextResponse(File file) {
                        // Runs with the saved file: the toast shows its absolute path, the media
                        // scanner is told about that same path so other apps can find it, and only
                        // then is the dialog cancelled.
                        T.showToastCommon(getContext(), getContext().getResources().getString(R.string.text_save_success) + " " + file.getAbsolutePath());

                        // 扫描刷新文件
                        MediaScannerConnection.scanFile(getContext(), new String[]{file.getAbsolutePath()}, null, null);

                        DearQRCodeDialog.this.cancel();
                    }
                });
            }
        });
    }

    public static class Builder extends G2UAlertDialog.Builder<DearQRCodeDialog, Builder> {

        public Builder(Context context) {
            super(context);

            setView(R.layout.dialog_dear_qrcode, null);

            override(0.67f, 0);
        }

        @NonNull
        @Override
        protected DearQRCodeDialog createDialog(Context context) {
            // Called by the base builder to create the concrete dialog, which receives this
            // builder's settings.
            return new DearQRCodeDialog(context, this);
        }

    }
}
