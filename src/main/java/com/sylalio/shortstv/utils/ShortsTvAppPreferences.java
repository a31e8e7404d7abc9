package com.sylalio.shortstv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sylalio.shortstv.pojo.registerationModule.SelectOperatorData;

/**
 * App-wide settings that outlive a sign-out (language, last e-mail, TV operator, API environment). Every instance
 * reads and writes the same file. Written in Java so that callers can use both property and getX()/setX() forms.
 */
public class ShortsTvAppPreferences {
    private final SharedPreferences preferences;

    public ShortsTvAppPreferences(Context context) {
        preferences = context.getSharedPreferences("ShortsTvAppPreferences", Context.MODE_PRIVATE);
    }

    @Nullable public String getAppLanguage() { return preferences.getString("appLanguage", "en"); }
    public void setAppLanguage(@Nullable String language) { putString("appLanguage", language); }

    @Nullable public String getSubtitleLanguage() { return preferences.getString("subtitleLanguage", "en"); }
    public void setSubtitleLanguage(@Nullable String language) { putString("subtitleLanguage", language); }

    @Nullable public String getLoginType() { return preferences.getString("loginType", "ShortsTV"); }
    public void setLoginType(@Nullable String type) { putString("loginType", type); }

    @Nullable public String getInputEmail() { return preferences.getString(PreferencesKeys.USER_EMAIL, null); }
    public void setInputEmail(@Nullable String email) { putString(PreferencesKeys.USER_EMAIL, email); }

    public boolean getFirstLogin() { return preferences.getBoolean("firstLogin", false); }
    public void setFirstLogin(boolean firstLogin) { preferences.edit().putBoolean("firstLogin", firstLogin).apply(); }

    /** The API environment picked in the hidden dialog on the login title; null until one is picked. */
    @Nullable public String getBaseUrl() { return preferences.getString("baseUrl", null); }
    public void setBaseUrl(@Nullable String url) { putString("baseUrl", url); }

    /** -1 while no operator is picked. */
    public Integer getSelectedOperatorPosition() { return preferences.getInt("selectedOperatorPosition", -1); }
    public void setSelectedOperatorPosition(Integer position) { preferences.edit().putInt("selectedOperatorPosition", position).apply(); }

    @Nullable public SelectOperatorData getSelectedOperatorData() {
        String json = preferences.getString("selectedOperator", null);
        return json == null ? null : new Gson().fromJson(json, SelectOperatorData.class);
    }
    public void setSelectedOperator(@Nullable SelectOperatorData operator) {
        putString("selectedOperator", operator == null ? null : new Gson().toJson(operator));
    }

    private void putString(String key, @Nullable String value) { preferences.edit().putString(key, value).apply(); }
}
