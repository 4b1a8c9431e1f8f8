/*
 * Static helpers for image views and image files. They scale a view's size to keep a source
 * image's aspect ratio, judge by file suffix whether a URL points to an image, rename a file to a
 * random name, and set a corner badge drawable from a CornerType.
 */
package com.welraria.g2u.helper;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.welraria.g2u.R;
import com.welraria.g2u.enums.CornerType;

import java.io.File;
import java.util.UUID;

public class ImageHelper {

    /**
     * Keeps the aspect ratio with integer division, which truncates: a new width of 300 for a 400
     * by 200 source gives 300*200/400 = 150. Returns 0 if either old side is 0 or negative.
     */
    public static int calculateAdaptiveImageViewHeight(int newWidth, int oldWidth, int oldHeight){
        if(oldHeight>0&&oldWidth>0){
            return (newWidth*oldHeight)/oldWidth;
        }
        return 0;
    }

    /**
     * Mirror of the height case: a new height of 100 for a 400 by 200 source gives 100*400/200 =
     * 200.
     */
    public static int calculateAdaptiveImageViewWidth(int newHeight, int oldWidth, int oldHeight){
        if(oldHeight>0&&oldWidth>0){
            return (newHeight*oldWidth)/oldHeight;
        }
        return 0;
    }

    /**
     * Leaves the view alone when either old side is not positive. When the scaled width truncates
     * to 0, adjustViewBounds is turned off instead of sizing the view. A view with no layout
     * params gets new ones with the scaled width and newHeight.
     */
    public static void applyAdaptiveImageViewWidth(ImageView imageView, int newHeight, int oldWidth, int oldHeight){
        if(oldWidth>0&&oldHeight>0){
            int width = calculateAdaptiveImageViewWidth(newHeight,oldWidth,oldHeight);
            if(width>0){
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if(layoutParams==null){
                    layoutParams = new ViewGroup.LayoutParams(width,newHeight);
                }else {
                    layoutParams.width = width;
                }
                imageView.setLayoutParams(layoutParams);
            }else {
                imageView.setAdjustViewBounds(false);
            }
        }
    }

    public static void applyAdaptiveImageViewHeight(ImageView imageView, int newWidth, int oldWidth, int oldHeight){
        if(oldWidth>0&&oldHeight>0){
            int height = calculateAdaptiveImageViewHeight(newWidth,oldWidth,oldHeight);
            if(height>0){
                // Only the height is set here, so an existing width stays, and a view without
                // params is given MATCH_PARENT width. FIT_XY then stretches the image to fill that
                // box.
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if(layoutParams==null){
                    layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
                }else {
                    layoutParams.height = height;
                }
                imageView.setLayoutParams(layoutParams);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }else {
                imageView.setAdjustViewBounds(false);
            }
        }
    }

    public static boolean isImage(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        // Case-sensitive suffix test with no dot required, so a URL ending in "JPG" fails and one
        // ending in "xpng" passes.
        return url.endsWith("jpg")
                ||url.endsWith("jpeg")
                ||url.endsWith("png")
                ||url.endsWith("bmp")
                ||url.endsWith("gif")
                ||url.endsWith("webp");
    }

    /**
     * Same test as isImage, but gif and webp do not count.
     */
    public static boolean isStaticImage(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }
        return url.endsWith("jpg")
                ||url.endsWith("jpeg")
                ||url.endsWith("png")
                ||url.endsWith("bmp");
    }

    /**
     * Keeps the original directory and appends a 32-character hex UUID plus newSuffix. The suffix
     * is added as given, so it must carry its own dot. Returns the new path only if the rename
     * succeeds, otherwise the original path. A path with no "/" makes substring throw.
     */
    public static String renameTo(String originalPath,String newSuffix){
        String newFilePath = originalPath.substring(0,originalPath.lastIndexOf("/"))
                .concat(File.separator)
                .concat(UUID.randomUUID().toString().replace("-",""))
                .concat(newSuffix);
        if(new File(originalPath).renameTo(new File(newFilePath))){
            originalPath = newFilePath;
        }
        return originalPath;
    }

    /**
     * Clears the image first, so a type with no case leaves the view empty, and a null cornerTag
     * throws in the switch. Each call decodes the badge bitmap anew.
     */
    public static void bindCornerTagView(@NonNull ImageView view,CornerType cornerTag){
        view.setImageDrawable(null);
        Context context = view.getContext();
        switch (cornerTag){
            case Hot:
                view.setImageDrawable(new BitmapDrawable(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_32_hot)));
                break;
            case Recommend:
                view.setImageDrawable(new BitmapDrawable(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_recommend)));
                break;
            case New:
                view.setImageDrawable(new BitmapDrawable(context.getResources(),
                        BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_32_new)));
                break;
            default:
                break;
        }
    }
}
