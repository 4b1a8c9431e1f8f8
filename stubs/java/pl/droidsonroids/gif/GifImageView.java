// Stands in for android-gif-drawable's GifImageView: an ImageView that shows GIF sources (resource or file URI) as a playing GifDrawable.
package pl.droidsonroids.gif;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class GifImageView extends ImageView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Only android:src is read here; the library's GifImageView also turns a GIF given as
        // android:background into a GifDrawable.
        if (attrs != null) {
            int src = attrs.getAttributeResourceValue(ANDROID_NS, "src", 0);
            if (src != 0) {
                GifDrawable gif = fromResource(src);
                if (gif != null) {
                    super.setImageDrawable(gif);
                }
            }
        }
    }

    private GifDrawable fromResource(int resId) {
        try {
            if (!"drawable".equals(getResources().getResourceTypeName(resId))
                    && !"raw".equals(getResources().getResourceTypeName(resId))) {
                return null;
            }
            return decode(getResources().openRawResource(resId));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static GifDrawable decode(InputStream in) {
        try {
            byte[] data = GifDrawable.readAll(in);
            if (data.length < 6 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
                return null;
            }
            return new GifDrawable(data);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void setImageResource(int resId) {
        GifDrawable gif = fromResource(resId);
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageResource(resId);
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        GifDrawable gif = null;
        if (uri != null) {
            try {
                if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                    gif = decode(new java.io.FileInputStream(uri.getPath()));
                } else {
                    InputStream in = getContext().getContentResolver().openInputStream(uri);
                    gif = in == null ? null : decode(in);
                }
            } catch (IOException | RuntimeException e) {
                gif = null;
            }
        }
        if (gif != null) {
            setImageDrawable(gif);
        } else {
            super.setImageURI(uri);
        }
    }
}
