/*
 * Carries a user's profile as mapped from JSON by Gson and passes it between Android components as
 * a Parcelable. The Parcel constructor and writeToParcel share one fixed field order: the country
 * is flattened to plain strings and the booleans are stored as bytes. The raw type string is kept
 * as received and becomes a UserTypes constant only when getType is called, through the nested
 * enum's lookup.
 */
package com.norbebex.africa2019.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class User implements Parcelable {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("email")
    private String email;
    @SerializedName("image")
    private String image;
    @SerializedName("lang")
    private String lang;
    @SerializedName("user_auth")
    private String auth;
    /**
     * Stored as the raw string and converted on each getType call, so a value the enum does not
     * know survives a round trip through JSON or Parcel.
     */
    @SerializedName("type")
    private String type;
    @SerializedName("country")
    private Country country;
    @SerializedName("interest")
    private Industry interest;
    @SerializedName("profileCompleted")
    private boolean profileCompleted;
    @SerializedName("allow_notifi")
    private boolean allowNotifi;
    @SerializedName("shouldResetPassword")
    private String shouldResetPassword;

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Lets a user be built in code and filled in through the setters.
     */
    public User() {
    }

    protected User(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        image = in.readString();
        lang = in.readString();
        auth = in.readString();
        type = in.readString();
        // A null id string means no country was written, so name and image are not read; otherwise
        // all three strings follow in the order id, name, image.
        String countryId = in.readString();
        if (countryId != null) {
            // The Country is rebuilt from those three strings only, so any other state it might
            // hold is not carried across the Parcel.
            country = new Country();
            country.setId(countryId);
            country.setName(in.readString());
            country.setImage(in.readString());
        }
        // Industry reads itself through its own Parcelable creator, which is why its class loader
        // is passed.
        interest = in.readParcelable(Industry.class.getClassLoader());
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel stores.
        profileCompleted = in.readByte() != 0;
        allowNotifi = in.readByte() != 0;
        shouldResetPassword = in.readString();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAuth() {
        return auth;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    /**
     * A null or unrecognised stored string gives null here, so callers must handle a missing type.
     */
    public UserTypes getType() {
        return UserTypes.getUserType(type);
    }

    public void setType(String type) {
        this.type = type;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public Industry getInterest() {
        return interest;
    }

    public void setInterest(Industry interest) {
        this.interest = interest;
    }

    public boolean isProfileCompleted() {
        return profileCompleted;
    }

    public void setProfileCompleted(boolean profileCompleted) {
        this.profileCompleted = profileCompleted;
    }

    public boolean getAllowNotifi() {
        return allowNotifi;
    }

    public void setAllowNotifi(boolean allowNotifi) {
        this.allowNotifi = allowNotifi;
    }

    public String getShouldResetPassword() {
        return shouldResetPassword;
    }

    public void setShouldResetPassword(String shouldResetPassword) {
        this.shouldResetPassword = shouldResetPassword;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(image);
        dest.writeString(lang);
        dest.writeString(auth);
        dest.writeString(type);
        // One null string stands for no country; the reading constructor checks for it before
        // reading any further country strings.
        if (country == null) {
            dest.writeString(null);
        } else {
            dest.writeString(country.getId());
            dest.writeString(country.getName());
            dest.writeString(country.getImage());
        }
        // The same flags are passed on, so Industry writes itself in the same parcelling context.
        dest.writeParcelable(interest, flags);
        dest.writeByte((byte) (profileCompleted ? 1 : 0));
        dest.writeByte((byte) (allowNotifi ? 1 : 0));
        dest.writeString(shouldResetPassword);
    }

    /**
     * getUserType accepts either the constant's name or its display name; anything else gives
     * null.
     */
    public enum UserTypes {
        Startup("Startup"),
        Participant("Participant"),
        Investor("Investor"),
        Speaker("Speaker"),
        Government("Government"),
        International("International Organization"),
        Embassy("Embassy"),
        IPA("Investment Promotion Agency"),
        Banks("Banks"),
        Service("Service Provider"),
        Chambers("Chambers of Commerce"),
        Media("Media"),
        Startup_owner("Startup Owner");

        /**
         * Display text, separate from the built-in name(): for IPA, name() gives "IPA" while this
         * field holds "Investment Promotion Agency".
         */
        private final String name;

        UserTypes(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Scans the constants in declaration order and returns the first whose identifier or
         * display text equals the input exactly, case included. For example, "Startup Owner" and
         * "Startup_owner" both give Startup_owner, while "startup owner" gives null.
         */
        public static UserTypes getUserType(String type) {
            if (type == null) return null;
            for (UserTypes userType : values()) {
                if (userType.name().equals(type) || userType.name.equals(type))
                    return userType;
            }
            return null;
        }
    }
}
