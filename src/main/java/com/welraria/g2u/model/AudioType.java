/*
 * Lists audio formats, each tied to a MIME type string returned by value(). valuesString converts
 * an array of constants into their MIME strings.
 */
package com.welraria.g2u.model;

public enum AudioType {
    /**
     * .mid .midi
     */
    MID("audio/mid"),
    /**
     * Shares the same MIME string as MID, so value() alone cannot tell these two constants apart.
     */
    RMI("audio/mid"),

    /**
     * .mp3
     */
    MP3("audio/mpeg"),


    MP3_EXT("audio/ext-mpeg"),
    MP3_D("audio/mp3d"),

    M4A("audio/mp4"),

    MP4A("audio/mp4a"),
    M4A_LATM("audio/mp4a-latm"),
    /**
     * .m3u
     */
    M3U("audio/x-mpegurl"),

    /**
     * .wav
     */
    WAV_X("audio/x-wav"),


    WAV("audio/wav"),

    /**
     * .ape
     */
    APE("audio/x-ape"),

    /**
     * .flac
     */
    FLAC("audio/flac"),

    OGG("audio/ogg"),

    /**
     * .aac
     */
    AAC("audio/aac"),
    AAC_ADTS("audio/aac-adts"),

    /**
     * .amr
     */
    AMR("audio/amr");

    private final String value;

    AudioType(String value) {
        this.value = value;
    }


    public String value() {
        return value;
    }


    /**
     * Builds an array the same length and order as the input, one MIME string per constant; an
     * empty array gives an empty array, and duplicates like MID and RMI give repeated strings.
     */
    public static String[] valuesString(AudioType[] audioType) {
        String[] stringType = new String[audioType.length];
        for (int i = 0; i < stringType.length; i++) {
            stringType[i] = audioType[i].value;
        }
        return stringType;
    }
}
