/*
 * Frees the bitmap memory behind image views by recycling their BitmapDrawable or GifDrawable;
 * exceptions are logged and swallowed rather than passed to the caller.
 */
package com.welraria.g2u.helper;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.welraria.g2u.utils.LogUtil;
import com.welraria.g2u.widgets.editcard.BaseEditView;

import pl.droidsonroids.gif.GifDrawable;

public class RecyclerHelper {

    /**
     * Only bitmap and GIF drawables are handled; others are left as they are. The isRecycled
     * checks make a second call on the same view harmless. The view keeps its drawable, so it must
     * not be drawn again afterwards.
     */
    public static void recycle(@NonNull ImageView imageView) {
        try {
            Drawable drawable = imageView.getDrawable();
            if (null != drawable) {
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } else if (drawable instanceof GifDrawable) {
                    if (!((GifDrawable) drawable).isRecycled()) {
                        ((GifDrawable) drawable).recycle();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recycles only direct ImageView children; nested views are not searched.
     */
    public static void recycleEditView(@NonNull BaseEditView editView) {
        try {
            for (int i = 0; i < editView.getChildCount(); i++) {
                View child = editView.getChildAt(i);
                if (child != null && child instanceof ImageView) {
                    recycle((ImageView) child);
                    LogUtil.d("================================>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
