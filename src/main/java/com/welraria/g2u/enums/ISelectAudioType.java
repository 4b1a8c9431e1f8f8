/*
 * Int codes for the audio source: none, the video's sound, or a recording.
 */
package com.welraria.g2u.enums;

public interface ISelectAudioType {
    int NoAudioType = 0;
    int VideoOriginalVoiceAudioType = 1;
    int RecordingVoiceAudioType = 2;
}
