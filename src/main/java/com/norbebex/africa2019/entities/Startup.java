/*
 * Startup profile that Room stores in a table keyed by id, Gson fills from JSON, and Android
 * passes in a Parcel. Room keeps its single Industry through IndustryTypeConverter, and the Parcel
 * nests it with writeParcelable and readParcelable. Equality and hashing use only id, as
 * StartupComparator.areSame does when matching list items. rate and favourite stay raw strings.
 */
package com.norbebex.africa2019.entities;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.db.type_converters.IndustryTypeConverter;

import java.util.Objects;

@Entity
public class Startup implements Parcelable {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;
    /**
     * StartupComparator orders startups by this name with String.compareTo, which is
     * case-sensitive. For example, "Zeta" sorts before "alpha".
     */
    @SerializedName("name")
    private String name;
    @SerializedName("cover")
    private String cover;
    @SerializedName("image")
    private String image;
    @SerializedName("email")
    private String email;
    @SerializedName("bio")
    private String bio;
    @SerializedName("countryId")
    private String countryId;
    @SerializedName("rate")
    private String rate;
    @SerializedName("favourite")
    private String favourite;
    /**
     * The converter lets Room keep the nested Industry object in this table.
     */
    @TypeConverters(IndustryTypeConverter.class)
    @SerializedName("industry")
    private Industry industry;
    @SerializedName("facebook")
    private String facebook;
    @SerializedName("twitter")
    private String twitter;
    @SerializedName("website")
    private String website;
    @SerializedName("company")
    private String company;

    public static final Creator<Startup> CREATOR = new Creator<Startup>() {
        @Override
        public Startup createFromParcel(Parcel in) {
            return new Startup(in);
        }

        @Override
        public Startup[] newArray(int size) {
            return new Startup[size];
        }
    };

    /**
     * No-argument constructor, used by Room and by code that builds the object through setters.
     */
    public Startup() {
    }

    /**
     * Reads the fourteen fields in writeToParcel's order. A field added on one side must be added
     * at the same position on the other, or every later field is read wrong.
     */
    protected Startup(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readString();
        image = in.readString();
        email = in.readString();
        bio = in.readString();
        countryId = in.readString();
        rate = in.readString();
        favourite = in.readString();
        // Industry's class loader lets the nested Parcelable be found. A null industry written by
        // writeParcelable comes back as null.
        industry = in.readParcelable(Industry.class.getClassLoader());
        facebook = in.readString();
        twitter = in.readString();
        website = in.readString();
        company = in.readString();
    }

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBio() {
        return bio;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public Industry getIndustry() {
        return industry;
    }

    public void setIndustry(Industry industry) {
        this.industry = industry;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Two startups with the same id are equal even when other fields differ. This matches
     * StartupComparator.areSame, so a refreshed startup is seen as the same item.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Startup)) return false;
        Startup startup = (Startup) o;
        return Objects.equals(id, startup.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(cover);
        dest.writeString(image);
        dest.writeString(email);
        dest.writeString(bio);
        dest.writeString(countryId);
        dest.writeString(rate);
        dest.writeString(favourite);
        // The write flags are passed on to the nested Industry. This call's position must match
        // readParcelable in the Parcel constructor.
        dest.writeParcelable(industry, flags);
        dest.writeString(facebook);
        dest.writeString(twitter);
        dest.writeString(website);
        dest.writeString(company);
    }
}
