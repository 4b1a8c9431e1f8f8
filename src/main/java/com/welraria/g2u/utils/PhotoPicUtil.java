/*
 * Launches the crop action on a FileProvider uri of the input picture and asks for the result to
 * be written to a new JPEG in the external cache. Both doCropAction overloads build that file and
 * the intent, then start it for result with REQUEST_CROP. They return the output file at once,
 * before any cropping happens, so the caller keeps it and reads it when the result arrives.
 */
package com.welraria.g2u.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.welraria.g2u.helper.PathHelper;

import java.io.File;

/**
 * Opens the system crop screen for a picture. The result arrives as request code 778, and the
 * cropped picture is written to the returned file.
 */
public class PhotoPicUtil {

    public static final int REQUEST_CROP = 778;

    public static File doCropAction(Activity activity, File in, boolean square) {
        File out = newCropFile();
        // A square crop maps to ratio 1, which gives aspectX 100 against aspectY 100; false leaves
        // the crop free.
        Intent intent = cropIntent(activity, in, out, square ? 1f : 0f);
        activity.startActivityForResult(intent, REQUEST_CROP);
        return out;
    }

    /**
     * aspectRatio is width over height, e.g. 1.9f; 0 leaves the crop free.
     */
    public static File doCropAction(Fragment fragment, File in, float aspectRatio) {
        File out = newCropFile();
        Intent intent = cropIntent(fragment.getContext(), in, out, aspectRatio);
        fragment.startActivityForResult(intent, REQUEST_CROP);
        return out;
    }

    private static File newCropFile() {
        // Names are unique only per millisecond, so two calls in the same millisecond get the same
        // file.
        return new File(PathHelper.getExternalCachePath(), "crop_" + System.currentTimeMillis() + ".jpg");
    }

    private static Intent cropIntent(Context context, File in, File out, float aspectRatio) {
        // The authority must match a FileProvider declared in the manifest, and both files must
        // lie under its configured paths, or getUriForFile throws IllegalArgumentException.
        String authority = context.getPackageName() + ".fileprovider";
        Uri inUri = FileProvider.getUriForFile(context, authority, in);
        Uri outUri = FileProvider.getUriForFile(context, authority, out);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(inUri, "image/*");
        intent.putExtra("crop", "true");
        if (aspectRatio > 0) {
            // The ratio becomes whole numbers out of 100, e.g. 1.9f gives aspectX 190 against
            // aspectY 100.
            intent.putExtra("aspectX", Math.round(aspectRatio * 100));
            intent.putExtra("aspectY", 100);
        }
        intent.putExtra("scale", true);
        // No bitmap comes back in the result; the crop app writes to outUri, which the grant flags
        // let it open for reading and writing.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outUri);
        intent.putExtra("outputFormat", "JPEG");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
