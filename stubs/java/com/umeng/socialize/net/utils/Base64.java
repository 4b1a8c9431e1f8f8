// Stands in for Umeng share's Base64 helper.
package com.umeng.socialize.net.utils;

public class Base64 {
    public static byte[] decodeBase64(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }

    public static String encodeBase64String(byte[] bytes) {
        return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
    }
}
