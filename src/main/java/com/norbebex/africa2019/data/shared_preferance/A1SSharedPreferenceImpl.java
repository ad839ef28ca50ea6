/*
 * Keeps the signed-in user's profile and a few UI flags in an injected SharedPreferences, with one
 * key per field. getUser rebuilds a User by calling each getter, and setUser writes each field
 * back through the matching setter. Country and industry are split into id and name keys and come
 * back only when an id is stored. Every write ends in apply(), which updates the in-memory values
 * at once and saves to disk in the background.
 */
package com.norbebex.africa2019.data.shared_preferance;

import android.content.SharedPreferences;

import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.User;

import javax.inject.Inject;

public class A1SSharedPreferenceImpl implements A1SSharedPreference {

    /**
     * These strings are the stored key names; changing one makes values already saved under the
     * old key unreachable.
     */
    private final String USER_ID_KEY = "userId";
    private final String USER_LANG_KEY = "lang";
    private final String COMPLETED_PROFILE = "completedProfile";
    private final String USER_TYPE = "userType";
    private final String ALLOW_NOTIFICATIONS = "allowNotifications";
    private final String USER_IMAGE = "userImage";
    private final String USER_NAME = "getUserName";
    private final String USER_EMAIL = "userEmail";
    private final String USER_COUNTRY_ID = "userCountryId";
    private final String USER_COUNTRY_NAME = "userCountryName";
    private final String USER_INDUSTRY_NAME = "userIndustryName";
    private final String USER_INDUSTRY_ID = "userIndustryId";
    private final String USER_AUTH = "userAuth";
    private final String USER_SHOULD_RESET_PASSWORD = "should reset";
    private final String SHOW_SHOW_CASE = "showCase";
    private final String SHOW_FEEDBACK_KEY = "showFeedBack";

    private SharedPreferences sharedPreferences;

    @Inject
    public A1SSharedPreferenceImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Assembles a new User from the current stored values on each call. The type is stored as a
     * name, turned back into a UserTypes and then into a string for the User.
     */
    @Override
    public User getUser() {
        User user = new User();
        user.setAllowNotifi(isAllowingNotifications());
        user.setCountry(getUserCountry());
        user.setEmail(getUserEmail());
        user.setId(getUserId());
        user.setImage(getUserImage());
        user.setInterest(getIndustry());
        user.setLang(getLang());
        user.setName(getUserName());
        user.setProfileCompleted(isCompletedProfile());
        user.setType(getUserType().toString());
        user.setAuth(getUserAuth());
        user.setShouldResetPassword(getShouldReset());

        return user;
    }

    /**
     * Country and industry are skipped when null, so their earlier values stay. Passing null to
     * putString removes that key, so a null string field such as email reads back as the getter's
     * default.
     */
    @Override
    public void setUser(User user) {
        saveUserId(user.getId());
        saveLang(user.getLang());
        saveUserEmail(user.getEmail());
        setAllowNotifications(user.getAllowNotifi());
        setCompletedProfile(user.isProfileCompleted());
        setIndustry(user.getInterest());
        setUserCountry(user.getCountry());
        setUserImage(user.getImage());
        setUserName(user.getName());
        setUserType(user.getType());
        setUserAuth(user.getAuth());
        setShouldReset(user.getShouldResetPassword());
    }

    @Override
    public void saveUserId(String id) {
        // Each setter opens its own editor, so setUser produces a dozen separate apply() calls
        // rather than one atomic write.
        sharedPreferences.edit().putString(USER_ID_KEY, id).apply();
    }

    @Override
    public String getUserId() {
        return sharedPreferences.getString(USER_ID_KEY, null);
    }

    @Override
    public void saveLang(String lang) {
        sharedPreferences.edit().putString(USER_LANG_KEY, lang).apply();
    }

    @Override
    public String getLang() {
        // Falls back to the interface constant sEN when no language has been saved, for example
        // after clear().
        return sharedPreferences.getString(USER_LANG_KEY, sEN);
    }

    @Override
    public boolean isCompletedProfile() {
        return sharedPreferences.getBoolean(COMPLETED_PROFILE, false);
    }

    @Override
    public void setCompletedProfile(boolean isCompletedProfile) {
        sharedPreferences.edit().putBoolean(COMPLETED_PROFILE, isCompletedProfile).apply();
    }

    @Override
    public String getUserImage() {
        return sharedPreferences.getString(USER_IMAGE, null);
    }

    @Override
    public void setUserImage(String imageUrl) {
        sharedPreferences.edit().putString(USER_IMAGE, imageUrl).apply();
    }

    @Override
    public User.UserTypes getUserType() {
        // When nothing is stored, null is handed to UserTypes.getUserType, and that method decides
        // the result.
        String userType = sharedPreferences.getString(USER_TYPE, null);
        return User.UserTypes.getUserType(userType);
    }

    @Override
    public void setUserType(User.UserTypes type) {
        sharedPreferences.edit().putString(USER_TYPE, type.getName()).apply();
    }

    @Override
    public void setAllowNotifications(boolean allow) {
        sharedPreferences.edit().putBoolean(ALLOW_NOTIFICATIONS, allow).apply();

    }

    @Override
    public boolean isAllowingNotifications() {
        // Notifications read as off until a value is saved.
        return sharedPreferences.getBoolean(ALLOW_NOTIFICATIONS, false);
    }

    @Override
    public void saveUserEmail(String email) {
        sharedPreferences.edit().putString(USER_EMAIL, email).apply();
    }

    @Override
    public String getUserEmail() {
        return sharedPreferences.getString(USER_EMAIL, null);
    }

    @Override
    public Country getUserCountry() {
        Country country = new Country();
        String id = sharedPreferences.getString(USER_COUNTRY_ID, null);
        // Returns null when no country id is stored, even if a name is; a stored id with no name
        // gives a Country whose name is null.
        if (id == null) return null;
        String name = sharedPreferences.getString(USER_COUNTRY_NAME, null);

        country.setId(id);
        country.setName(name);

        return country;
    }

    @Override
    public void setUserCountry(Country country) {
        if (country == null) {
            return;
        }

        // Id and name go through one editor, so both keys are applied together.
        sharedPreferences.edit()
                .putString(USER_COUNTRY_ID, country.getId())
                .putString(USER_COUNTRY_NAME, country.getName())
                .apply();
    }

    @Override
    public String getUserName() {
        return sharedPreferences.getString(USER_NAME, null);
    }

    @Override
    public void setUserName(String name) {
        sharedPreferences.edit().putString(USER_NAME, name).apply();
    }

    @Override
    public Industry getIndustry() {
        String id = sharedPreferences.getString(USER_INDUSTRY_ID, null);
        // Same rule as country: no stored id means no Industry, and the title may be null.
        if (id == null) return null;

        String name = sharedPreferences.getString(USER_INDUSTRY_NAME, null);

        Industry industry = new Industry();
        industry.setId(id);
        industry.setTitle(name);

        return industry;
    }

    @Override
    public void setIndustry(Industry industry) {
        if (industry == null) {
            return;
        }

        sharedPreferences.edit()
                .putString(USER_INDUSTRY_ID, industry.getId())
                .putString(USER_INDUSTRY_NAME, industry.getTitle())
                .apply();
    }

    @Override
    public void setUserAuth(String auth) {
        sharedPreferences.edit().putString(USER_AUTH, auth).apply();
    }

    @Override
    public String getUserAuth() {
        return sharedPreferences.getString(USER_AUTH, null);
    }

    @Override
    public void setShouldReset(String value) {
        sharedPreferences.edit().putString(USER_SHOULD_RESET_PASSWORD, value).apply();
    }

    @Override
    public String getShouldReset() {
        return sharedPreferences.getString(USER_SHOULD_RESET_PASSWORD, null);
    }

    @Override
    public void setShouldShowShowCaseTimeRange(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_SHOW_CASE, show).apply();
    }

    @Override
    public boolean shouldShowShowCaseTimeRange() {
        // Defaults to true, so the showcase counts as due until something stores false.
        return sharedPreferences.getBoolean(SHOW_SHOW_CASE, true);
    }

    @Override
    public void showFeedbackView(boolean show) {
        sharedPreferences.edit().putBoolean(SHOW_FEEDBACK_KEY, show).apply();
    }

    @Override
    public boolean isShownFeedbakView() {
        // Defaults to false; after removeShowFeedbackview this reads false again.
        return  sharedPreferences.getBoolean(SHOW_FEEDBACK_KEY, false);
    }

    @Override
    public void removeShowFeedbackview() {
        sharedPreferences.edit().remove(SHOW_FEEDBACK_KEY).apply();
    }

    @Override
    public void clear() {
        // Removes every key in this file, so language returns to en, the showcase flag to true and
        // the other flags to false.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * The constant names match the sAR and sEN strings of the interface.
     */
    public enum LangugeType {
        ar, en
    }
}
