package com.welraria.rxgalleryfinal;

/**
 * An activity that hosts the media picker through a MediaActivityDelegate.
 */
public interface IMediaActivityDelegate {

    MediaActivityDelegate getMediaActivityDelegate();
}
