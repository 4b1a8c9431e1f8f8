// Stands in for foretree libffmpeg's ExecuteBinaryResponseHandler (the events of one ffmpeg run).
package com.foretree.player.libffmpeg;

public abstract class ExecuteBinaryResponseHandler {
    public abstract void onStart();

    public abstract void onProgress(String message);

    public abstract void onSuccess(String message);

    public abstract void onFailure(String message);

    public abstract void onFinish();
}
