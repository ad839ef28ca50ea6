/*
 * Contract for the user preference store: getter and setter pairs for profile fields and UI flags,
 * plus whole-user load and save and a full clear. The two language codes are interface constants,
 * so they are implicitly public static final and visible to the implementation without a prefix.
 */
package com.norbebex.africa2019.data.shared_preferance.contract;

import com.norbebex.africa2019.entities.Country;
import com.norbebex.africa2019.entities.Industry;
import com.norbebex.africa2019.entities.User;

public interface A1SSharedPreference {

    /**
     * Language codes; the implementation returns sEN when no language has been saved.
     */
    String sAR = "ar";
    String sEN = "en";

    void saveUserId(String id);

    String getUserId();

    void saveLang(String lang);

    String getLang();

    /**
     * getUser and setUser read or write every individual field below in one call.
     */
    User getUser();

    void setUser(User user);

    boolean isCompletedProfile();

    void setCompletedProfile(boolean isCompletedProfile);

    String getUserImage();

    void setUserImage(String imageUrl);

    User.UserTypes getUserType();

    void setUserType(User.UserTypes type);

    void setAllowNotifications(boolean allow);

    boolean isAllowingNotifications();

    void saveUserEmail(String email);

    String getUserEmail();

    Country getUserCountry();

    void setUserCountry(Country country);

    String getUserName();

    void setUserName(String name);

    Industry getIndustry();

    void setIndustry(Industry industry);

    void setUserAuth(String authUrl);

    String getUserAuth();

    void setShouldReset(String value);

    String getShouldReset();

    void setShouldShowShowCaseTimeRange(boolean show);

    boolean shouldShowShowCaseTimeRange();

    void showFeedbackView(boolean show);

    boolean isShownFeedbakView();

    /**
     * Deletes the feedback key instead of storing false; with the shown implementation both read
     * back as false.
     */
    void removeShowFeedbackview();

    /**
     * Wipes all stored preferences, flags included.
     */
    void clear();
}
