/*
 * Request payload for setting or clearing a favourite. Gson sends user_id, favourite_user_id and
 * favourite, plus whatever BaseRequestBody adds. The class also implements Parcelable, so
 * writeToParcel and the Parcel constructor must move the three fields in the same order. The
 * repository fills the body through the no-argument constructor and the setters.
 */
package com.norbebex.africa2019.data.add_to_wish_list.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

public class AddToWishListRequestBody extends BaseRequestBody implements Parcelable
{

    @SerializedName("user_id")
    @Expose
    private String userId;
    /**
     * Id of the user being marked or unmarked, not the user sending the request.
     */
    @SerializedName("favourite_user_id")
    @Expose
    private String favouriteUserId;
    /**
     * Holds "1" to add a favourite or "0" to remove one, as the repository sets it.
     */
    @SerializedName("favourite")
    @Expose
    private String favourite;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFavouriteUserId() {
        return favouriteUserId;
    }

    public void setFavouriteUserId(String favouriteUserId) {
        this.favouriteUserId = favouriteUserId;
    }

    public String getFavourite() {
        return favourite;
    }

    public void setFavourite(String favourite) {
        this.favourite = favourite;
    }

    /**
     * Reads values in the same order writeToParcel writes them; reordering either side would swap
     * the fields.
     */
    protected AddToWishListRequestBody(Parcel in) {
        this.userId = ((String) in.readValue((String.class.getClassLoader())));
        this.favouriteUserId = ((String) in.readValue((String.class.getClassLoader())));
        this.favourite = ((String) in.readValue((String.class.getClassLoader())));
    }

    public AddToWishListRequestBody() {
    }

    /**
     * Only these three fields are written, so anything kept in BaseRequestBody does not go through
     * the parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userId);
        dest.writeValue(favouriteUserId);
        dest.writeValue(favourite);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AddToWishListRequestBody> CREATOR = new Creator<AddToWishListRequestBody>() {


        @Override
        public AddToWishListRequestBody createFromParcel(Parcel source) {
            return new AddToWishListRequestBody(source);
        }

        @Override
        public AddToWishListRequestBody[] newArray(int size) {
            return new AddToWishListRequestBody[size];
        }


    };

}
