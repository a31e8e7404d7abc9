/*
 * Keeps the signed-in session in one SharedPreferences file: the auth token, playback and profile
 * choices, and cached home and profile data, with objects stored as Gson JSON strings. Every write
 * goes through a fresh Editor and apply(), so the in-memory value changes at once and the disk
 * write happens later. Keys such as appLanguage share their names with ShortsTvAppPreferences but
 * live in a different file, so the two classes hold separate values.
 */
package com.sylalio.shortstv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylalio.shortstv.pojo.BasicPojo;
import com.sylalio.shortstv.pojo.ProfileModule.Age;
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.AssociatedUser;
import com.sylalio.shortstv.pojo.registerationModule.LoginSuccessFile.LoginSuccessPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in session's store. Every instance reads and writes the same file, and sign-out wipes it with
 * {@code getEditor().clear().commit()}. Written in Java so that callers can use both property and getX()/setX() forms.
 */
public class ShortsTvPreferences {
    /**
     * One Gson serves all instances, and a Gson instance can be shared across threads.
     */
    private static final Gson GSON = new Gson();
    private final SharedPreferences preferences;

    public ShortsTvPreferences(Context context) {
        preferences = context.getSharedPreferences("ShortsTvPreferences", Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new Editor, and changes made on it take effect only when that editor is
     * applied or committed.
     */
    public SharedPreferences.Editor getEditor() { return preferences.edit(); }

    /**
     * This is null until a token is stored, and null again after deleteAuthorizationToken or a
     * sign-out wipe.
     */
    @Nullable public String getAuthorizationToken() { return preferences.getString(PreferencesKeys.AUTHORIZATION_HEADER, null); }
    public void setAuthorizationToken(@Nullable String token) { putString(PreferencesKeys.AUTHORIZATION_HEADER, token); }
    public void deleteAuthorizationToken() { getEditor().remove(PreferencesKeys.AUTHORIZATION_HEADER).apply(); }

    @Nullable public String getAppLanguage() { return preferences.getString("appLanguage", "en"); }
    public void setAppLanguage(@Nullable String language) { putString("appLanguage", language); }

    @Nullable public String getSubtitleLanguage() { return preferences.getString("subtitleLanguage", "en"); }
    public void setSubtitleLanguage(@Nullable String language) { putString("subtitleLanguage", language); }

    public Boolean getSubTitleStatus() { return preferences.getBoolean("subTitleStatus", false); }
    public void setSubTitleStatus(Boolean status) { getEditor().putBoolean("subTitleStatus", status).apply(); }

    public Boolean getAutoplay() { return preferences.getBoolean("autoplay", false); }
    public void setAutoplay(Boolean autoplay) { getEditor().putBoolean("autoplay", autoplay).apply(); }

    public String getCountryLogged() { return preferences.getString("countryLogged", "0"); }
    public void setCountryLogged(String country) { putString("countryLogged", country); }

    @Nullable public String getLoginType() { return preferences.getString("loginType", null); }
    public void setLoginType(@Nullable String type) { putString("loginType", type); }

    public boolean getIsHomeFirst() { return preferences.getBoolean("isHomeFirst", false); }
    public void setIsHomeFirst(boolean homeFirst) { getEditor().putBoolean("isHomeFirst", homeFirst).apply(); }

    /**
     * The JSON is parsed anew on each call, so every caller gets a fresh object rather than a
     * shared one.
     */
    @Nullable public BasicPojo getHomeData() { return fromJson("homeData", BasicPojo.class); }
    public void setHomeData(@Nullable BasicPojo data) { putJson("homeData", data); }

    @Nullable public BasicPojo getHomeVideoData() { return fromJson("homeVideoData", BasicPojo.class); }
    public void setHomeVideoData(@Nullable BasicPojo data) { putJson("homeVideoData", data); }

    @Nullable public String getHomeHeaderList() { return preferences.getString("homeHeaderList", null); }
    public void setHomeHeaderList(@Nullable String json) { putString("homeHeaderList", json); }

    /** The signed-in user's profile as JSON (a LoginSuccessPojo). */
    @Nullable public String getUserProfileData() { return preferences.getString("userProfileData", null); }
    /**
     * The profile is stored as JSON, so getUserProfileData hands back that text and callers parse
     * it themselves.
     */
    public void setUserProfileData(@Nullable LoginSuccessPojo profile) { putJson("userProfileData", profile); }

    public List<AssociatedUser> getAssociatedProfileData() {
        // A missing key reads as "[]", which gives an empty list.
        List<AssociatedUser> users = GSON.fromJson(preferences.getString("associatedProfileData", "[]"),
                new TypeToken<List<AssociatedUser>>() {}.getType());
        // Gson can yield null, for example for empty text, so this fallback keeps the result
        // non-null.
        return users != null ? users : new ArrayList<>();
    }
    /**
     * Passing null stores null, which SharedPreferences treats as removing the key, so the getter
     * then returns an empty list.
     */
    public void setAssociatedProfileData(@Nullable List<AssociatedUser> users) { putJson("associatedProfileData", users); }

    /** The age range picked for a profile, as JSON (an Age). */
    @Nullable public String getSelectedUserRange() { return preferences.getString("selectedUserRange", null); }
    /**
     * Like the profile, the Age is stored as JSON, and getSelectedUserRange returns that text for
     * callers to parse.
     */
    public void setSelectedUserRange(@Nullable Age age) { putJson("selectedUserRange", age); }

    /**
     * This is 0 while no status has been stored.
     */
    public int getUserParentalControl() { return preferences.getInt("userParentalControl", 0); }
    public void setUserParentalControl(int status) { getEditor().putInt("userParentalControl", status).apply(); }

    public void setDirectTvData(@Nullable String json) { putString("directTvData", json); }
    public void setDirectTvAuthorizationToken(@Nullable String token) { putString("directTvAuthorizationToken", token); }

    /**
     * A null value removes the key, as SharedPreferences.Editor.putString does with null.
     */
    private void putString(String key, @Nullable String value) { getEditor().putString(key, value).apply(); }

    private void putJson(String key, @Nullable Object value) { putString(key, value == null ? null : GSON.toJson(value)); }

    /**
     * Returns null when the key is absent; otherwise it parses the stored JSON into the given
     * type.
     */
    @Nullable private <T> T fromJson(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        return json == null ? null : GSON.fromJson(json, type);
    }
}
