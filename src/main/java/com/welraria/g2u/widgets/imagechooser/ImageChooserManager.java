/*
 * Starts either a gallery pick or a camera capture for one image, then turns the answer into a
 * file path for the listener. The constructor fixes a type that also serves as the request code.
 * The same manager must handle both steps: choose() creates mCaptureFile for a capture, and
 * submit() reads it back. The host forwards its activity result to submit(), which ignores other
 * codes, copies a picked image or checks the captured one, and then calls onImageChosen with an
 * absolute path or onError with the exception's message.
 */
package com.welraria.g2u.widgets.imagechooser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.welraria.g2u.helper.PathHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the gallery (request 291) or the camera (request 294) for one image. The host hands the
 * result to submit, which copies the image into the app's folder and tells the listener its path.
 */
public class ImageChooserManager {

    /**
     * These values double as the type passed to the constructors; any other type makes choose()
     * throw.
     */
    public static final int REQUEST_PICK_PICTURE = 291;
    public static final int REQUEST_CAPTURE_PICTURE = 294;

    /**
     * One of mActivity and mFragment is null, depending on the constructor; with a fragment, the
     * fragment starts the picker, so the result is delivered to the fragment.
     */
    private final Activity mActivity;
    private final Fragment mFragment;
    private final int mType;
    private ImageChooserListener mListener;
    /**
     * Set only by choose() for captures; a different manager instance has it null, and submit then
     * reports "no picture was taken".
     */
    private File mCaptureFile;

    public ImageChooserManager(Activity activity, int type) {
        mActivity = activity;
        mFragment = null;
        mType = type;
    }

    public ImageChooserManager(Fragment fragment, int type) {
        mActivity = null;
        mFragment = fragment;
        mType = type;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        mListener = listener;
    }

    private Context getContext() {
        // In the fragment case this is the fragment's activity, which is null while the fragment
        // is detached.
        return mActivity != null ? mActivity : mFragment.getActivity();
    }

    /**
     * Starts the picker for the type given at construction; its answer arrives under that request
     * code.
     */
    public void choose() {
        Context context = getContext();
        Intent intent;
        if (mType == REQUEST_CAPTURE_PICTURE) {
            // The name is IMG_ followed by the current time in milliseconds and .jpg.
            mCaptureFile = new File(PathHelper.getCameraPath(), "IMG_" + System.currentTimeMillis() + ".jpg");
            // The authority is the package name plus .fileprovider; it must match a provider
            // declared for this app, or getUriForFile throws.
            Uri output = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", mCaptureFile);
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            // The grants let the camera app write the picture into the URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else if (mType == REQUEST_PICK_PICTURE) {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
            }
        } else {
            throw new IllegalArgumentException("unknown chooser type " + mType);
        }
        if (mFragment != null) {
            mFragment.startActivityForResult(intent, mType);
        } else {
            mActivity.startActivityForResult(intent, mType);
        }
    }

    /**
     * Takes the picker's answer for this manager's request code.
     */
    public void submit(int requestCode, Intent data) {
        // Results for other request codes return silently, so a host can pass every result here.
        if (requestCode != mType) {
            return;
        }
        try {
            File out;
            if (mType == REQUEST_CAPTURE_PICTURE) {
                out = takeCapture(data);
            } else {
                // A null intent or URI, as with a cancelled pick, becomes an error instead of
                // being ignored.
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IOException("no image was picked");
                }
                out = copy(uri);
            }
            if (mListener != null) {
                mListener.onImageChosen(new ChosenImage(out.getAbsolutePath()));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            if (mListener != null) {
                mListener.onError(e.getMessage());
            }
        }
    }

    /**
     * The camera wrote into the file it was given; one that only answers a thumbnail has it saved
     * there.
     */
    private File takeCapture(Intent data) throws IOException {
        if (mCaptureFile == null) {
            throw new IOException("no picture was taken");
        }
        // length() is 0 for both an empty and a missing file, so either case falls through to the
        // thumbnail.
        if (mCaptureFile.length() > 0) {
            return mCaptureFile;
        }
        // A camera that ignores EXTRA_OUTPUT may return a small Bitmap under "data"; it is written
        // as JPEG at quality 90 into the same file.
        Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (!(thumb instanceof Bitmap)) {
            throw new IOException("the camera wrote no picture");
        }
        try (OutputStream os = new FileOutputStream(mCaptureFile)) {
            ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        return mCaptureFile;
    }

    private File copy(Uri uri) throws IOException {
        Context context = getContext();
        // The extension comes from the content type, so image/png gives png; when none is found,
        // jpg is used.
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File out = new File(PathHelper.getExternalCachePath(),
                "IMG_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (is == null) {
                throw new IOException("cannot read " + uri);
            }
            // Copies in 8 KB chunks until read returns -1.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = is.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        }
        // An empty copy is deleted and reported, so this path never hands the listener a
        // zero-length file.
        if (out.length() == 0) {
            out.delete();
            throw new IOException("empty image " + uri);
        }
        return out;
    }
}
