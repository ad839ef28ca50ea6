/*
 * Investor profile that Room stores in a table keyed by id, Gson fills from JSON, and Android
 * passes in a Parcel. The interests are a List of Industry: Room stores it through
 * IndustryTypeConverter, and a Parcel writes it with writeList and reads it back into a fresh
 * ArrayList. Equality and hashing use only id. favourite and type stay raw strings, and
 * totalNumberPage is the only primitive field.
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

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@Entity
public class Investor implements Parcelable {

    @PrimaryKey
    @NonNull
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    @SerializedName("email")
    private String email;
    @SerializedName("bio")
    private String bio;
    @SerializedName("countryId")
    private String countryId;
    /**
     * Room cannot store a list column as it is, so this converter stands between the List and the
     * table.
     */
    @TypeConverters(IndustryTypeConverter.class)
    @SerializedName("interestList")
    private List<Industry> interestList;
    @SerializedName("favourite")
    private String favourite;
    @SerializedName("company")
    private String company;
    @SerializedName("type")
    private String type;
    /**
     * As an int it defaults to 0 when the JSON lacks it or when the object comes from the
     * no-argument constructor.
     */
    @SerializedName("totalNumberPage")
    private int totalNumberPage;

    public static final Creator<Investor> CREATOR = new Creator<Investor>() {
        @Override
        public Investor createFromParcel(Parcel in) {
            return new Investor(in);
        }

        @Override
        public Investor[] newArray(int size) {
            return new Investor[size];
        }
    };

    /**
     * No-argument constructor, used by Room and by code that fills the object through setters.
     */
    public Investor() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: ten strings with the interest
     * list after countryId, then the int last.
     */
    protected Investor(Parcel in) {
        id = in.readString();
        name = in.readString();
        title = in.readString();
        image = in.readString();
        email = in.readString();
        bio = in.readString();
        countryId = in.readString();
        // readList fills a list it is given, so a new ArrayList is made first. Industry's class
        // loader lets each entry be rebuilt as an Industry.
        interestList = new ArrayList<>();
        in.readList(interestList, Industry.class.getClassLoader());
        favourite = in.readString();
        company = in.readString();
        type = in.readString();
        totalNumberPage = in.readInt();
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    /**
     * Returns the stored list, not a copy, so edits made by callers change this investor.
     */
    public List<Industry> getInterestList() {
        return interestList;
    }

    public void setInterestList(List<Industry> interestList) {
        this.interestList = interestList;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getTotalNumberPage() {
        return totalNumberPage;
    }

    public void setTotalNumberPage(int totalNumberPage) {
        this.totalNumberPage = totalNumberPage;
    }

    /**
     * Only id is compared. An investor re-read with updated fields still equals the older copy, so
     * collections treat the two as the same entry.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Investor)) return false;
        Investor investor = (Investor) o;
        return Objects.equals(id, investor.id);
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
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(email);
        dest.writeString(bio);
        dest.writeString(countryId);
        // The list sits between countryId and favourite in the stream. Moving it here means moving
        // the matching readList in the Parcel constructor too.
        dest.writeList(interestList);
        dest.writeString(favourite);
        dest.writeString(company);
        dest.writeString(type);
        // The int goes last, matching readInt as the final read in the Parcel constructor.
        dest.writeInt(totalNumberPage);
    }
}
