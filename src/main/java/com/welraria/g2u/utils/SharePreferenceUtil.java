/*
 * Wraps one SharedPreferences file. Reads go straight to it, while writes collect on one Editor
 * created at the first write and are committed by save(). Objects are stored with Java
 * serialization, encoded as Base64 strings. Plain put calls need a later save(), while putObject,
 * remove and clear save themselves, which also commits any puts still pending on the same editor.
 */
package com.welraria.g2u.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.umeng.socialize.net.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SharePreferenceUtil {
    private SharedPreferences prefs;
    /**
     * Created lazily and kept, so edits from several put calls are applied together and the editor
     * is reused after each save.
     */
    private SharedPreferences.Editor editor;

    private SharePreferenceUtil(Context context, String prefsName) {
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper per call, so pending edits are not shared between two wrappers of the
     * same file.
     */
    public static SharePreferenceUtil getPrefs(Context context, String prefsName) {
        return new SharePreferenceUtil(context, prefsName);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return prefs.getFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns null when the key is absent or empty, and also when decoding or deserialization
     * fails; the stored class must be loadable at read time.
     */
    public Object getObject(String key) {
        try {
            String hexBytes = prefs.getString(key, "");
            if (TextUtils.isEmpty(hexBytes)) {
                return null;
            }
            byte[] bytes = Base64.decodeBase64(hexBytes);
            ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
            ObjectInputStream ois = new ObjectInputStream(bais);
            return ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns this for chaining, and nothing is stored until save, e.g. getPrefs(ctx,
     * name).putInt("a", 1).putString("b", "x").save().
     */
    public SharePreferenceUtil putBoolean(String key, boolean value) {
        ensureEditorAvailability();
        editor.putBoolean(key, value);
        return this;
    }

    public SharePreferenceUtil putFloat(String key, float value) {
        ensureEditorAvailability();
        editor.putFloat(key, value);
        return this;
    }

    public SharePreferenceUtil putInt(String key, int value) {
        ensureEditorAvailability();
        editor.putInt(key, value);
        return this;
    }

    public SharePreferenceUtil putLong(String key, long value) {
        ensureEditorAvailability();
        editor.putLong(key, value);
        return this;
    }

    public SharePreferenceUtil putString(String key, String value) {
        ensureEditorAvailability();
        editor.putString(key, value);
        return this;
    }

    /**
     * value must be Serializable; otherwise writeObject throws NotSerializableException, which is
     * caught, and this call saves nothing.
     */
    public SharePreferenceUtil putObject(String key, Object value) {
        ensureEditorAvailability();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            String hexBytes = Base64.encodeBase64String(baos.toByteArray());
            editor.putString(key, hexBytes);
            save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * apply updates memory at once and writes to disk in the background; with no prior write there
     * is no editor and nothing happens.
     */
    public void save() {
        if (editor != null) {
            editor.apply();
        }
    }

    private void ensureEditorAvailability() {
        if (editor == null) {
            editor = prefs.edit();
        }
    }

    public void remove(String key) {
        ensureEditorAvailability();
        editor.remove(key);
        save();
    }

    /**
     * Android runs an editor's clear before its puts when applying, so puts pending on this editor
     * survive the clear.
     */
    public void clear() {
        ensureEditorAvailability();
        editor.clear();
        save();
    }

}
