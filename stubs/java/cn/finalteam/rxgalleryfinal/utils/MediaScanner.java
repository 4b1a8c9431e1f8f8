// Stands in for RxGalleryFinal's MediaScanner: adds a new file to the media store through MediaScannerConnection.
package cn.finalteam.rxgalleryfinal.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanner {

    public interface ScanCallback {
        void onScanCompleted(String[] paths);
    }

    private final MediaScannerConnection mConnection;
    private String mPath;
    private String mMimeType;
    private ScanCallback mCallback;

    public MediaScanner(Context context) {
        mConnection = new MediaScannerConnection(context.getApplicationContext(),
                new MediaScannerConnection.MediaScannerConnectionClient() {
                    @Override
                    public void onMediaScannerConnected() {
                        mConnection.scanFile(mPath, mMimeType);
                    }

                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        if (mCallback != null) {
                            mCallback.onScanCompleted(new String[]{path});
                        }
                    }
                });
    }

    public void scanFile(String filePath, String mimeType, ScanCallback callback) {
        mPath = filePath;
        mMimeType = mimeType;
        mCallback = callback;
        if (mConnection.isConnected()) {
            mConnection.scanFile(filePath, mimeType);
        } else {
            mConnection.connect();
        }
    }

    public void unScanFile() {
        if (mConnection.isConnected()) {
            mConnection.disconnect();
        }
    }
}
