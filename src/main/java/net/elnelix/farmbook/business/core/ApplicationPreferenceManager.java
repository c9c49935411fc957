/*
 * Reads and writes a few app settings in one private SharedPreferences file: a first-run flag, two
 * screen-display flags, the push id, the phone number and the language. Each setter opens a fresh
 * editor and applies one key; each getter reads straight from the file with a fixed default.
 */
package net.elnelix.farmbook.business.core;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationPreferenceManager {
    // Shared Preferences
    private SharedPreferences _pref;

    // Editor for Shared preferences
    private SharedPreferences.Editor _editor;

    //Shared Preferance name
    private static final String PREF_NAME = "phyto_pref";

    // All Shared Preferences keys Declare
    private static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    private static final String PUSH_ID = "push_id";
    private static final String PHONE = "phone";
    private static final String LANGUAGE = "language";
    private static final String SHOW_PHONE_SCREEN = "showPhoneScreen" ;
    private static final String SHOW_LANGUAGE_SCREEN = "showLanguageScreen" ;

    private ApplicationPreferenceManager(Context context) {
        this._pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

    }

    public static ApplicationPreferenceManager getInstance(Context context) {
        // Builds a new object on every call instead of caching one; all copies read and write the
        // same file, so no value is lost between them.
        return new ApplicationPreferenceManager(context);
    }

    public boolean isFirstRun() {
        // The flags default to true, so a fresh install reports a first run and shows both screens
        // until a setter stores false.
        return _pref.getBoolean(IS_FIRST_TIME_LAUNCH, true);
    }

    public void setFirstRun(boolean isFirstTime) {
        _editor = _pref.edit();
        _editor.putBoolean(IS_FIRST_TIME_LAUNCH, isFirstTime);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // getter called right after already sees the new value.
        _editor.apply();
    }

    public boolean showPhoneScreen() {
        return _pref.getBoolean(SHOW_PHONE_SCREEN, true);
    }

    public void showAgainPhoneScreen(boolean isShow) {
        _editor = _pref.edit();
        _editor.putBoolean(SHOW_PHONE_SCREEN, isShow);
        _editor.apply();
    }

    public boolean showLanguageScreen() {
        return _pref.getBoolean(SHOW_LANGUAGE_SCREEN, true);
    }

    public void showAgainLanguageScreen(boolean isShow) {
        _editor = _pref.edit();
        _editor.putBoolean(SHOW_LANGUAGE_SCREEN, isShow);
        _editor.apply();
    }

    public void savePushID(String pushID) {
        _editor = _pref.edit();
        _editor.putString(PUSH_ID, pushID);
        _editor.apply();
    }

    public String getPushID() {
        // An absent string reads as empty, never null, so callers test for emptiness to tell
        // whether a value was saved.
        return _pref.getString(PUSH_ID, "");
    }

    public void savePhone(String phone) {
        _editor = _pref.edit();
        _editor.putString(PHONE, phone);
        _editor.apply();
    }

    public String getPhone() {
        return _pref.getString(PHONE, "");
    }

    public void saveLanguage(String language) {
        _editor = _pref.edit();
        _editor.putString(LANGUAGE, language);
        _editor.apply();
    }

    public String getLanguage() {
        return _pref.getString(LANGUAGE, "");
    }
}
