/*
 * Process-wide wrapper over one private preferences file, with typed get and put helpers and named
 * flags for vibration, notification and low-battery state. init(Context) must run before any
 * getter or setter, since prefs is null until then. Every write goes through commit(Editor), which
 * picks apply() or commit() by API level.
 */
package org.garvivo.android.pesolwpdancefree;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Build;

/**
 * 設定情報を簡便に扱うためのヘルパー（シングルトン）<br>
 *
 */
@SuppressLint({ "CommitPrefEdits", "NewApi" })
public class PrefsHelper {


    private static String prefsName = "PREF_GARVIVO";
    // Created when the class loads; getInstance only returns it.
    private static PrefsHelper instance = new PrefsHelper();
    private static boolean useApply;

    static {
        // Editor.apply() first appears in API 9; older versions fall back to the blocking
        // commit().
        if (Build.VERSION.SDK_INT >= 9) {
            useApply = true;
        } else {
            useApply = false;
        }
    }

    private SharedPreferences prefs;

    protected PrefsHelper() {

    }

    public static synchronized PrefsHelper getInstance() {
        return instance;
    }

    private void commit(Editor editor) {
        if(useApply) {
            // apply() updates memory at once and writes to disk later; commit() writes before
            // returning.
            editor.apply();
        }else {
            editor.commit();
        }
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
    }

    public void setVibration(boolean val) {
        putBoolean("pref_key_vibration", val);
    }

    public boolean getBoolean(String key, boolean defVal) {
        return prefs.getBoolean(key, defVal);
    }

    public void putInt(String key, int val) {
        Editor editor = prefs.edit();
        editor.putInt(key, val);
        commit(editor);
    }

    public void putLong(String key, long val) {
        Editor editor = prefs.edit();
        editor.putLong(key, val);
        commit(editor);
    }

    public void putBoolean(String key, boolean val) {
        Editor editor = prefs.edit();
        editor.putBoolean(key, val);
        commit(editor);
    }

    public void setNotification(boolean val) {
        putBoolean("pref_key_notification", val);
    }

    public boolean isVibration() {
        // Default false: vibration is off until it is set.
        return getBoolean("pref_key_vibration", false);
    }

    public void setLowBatteryNotified(boolean val) {
        putBoolean("is_low_battery_notified", val);
    }

    public boolean isNotification() {
        // Default true: notifications are on until they are turned off.
        return getBoolean("pref_key_notification", true);
    }

    public boolean isLowBatteryNotified() {
        // Default false, so on a fresh install the first low reading posts the notification.
        return getBoolean("is_low_battery_notified", false);
    }
}
