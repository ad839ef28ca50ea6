/*
 * Holds the search filters and paging for an investors request, with Gson field names for the JSON
 * body, and can move between Android components as a Parcelable. Three public constructors cover
 * an empty body, a language plus user id, and a language plus keyword, filter lists and page. A
 * copy rebuilt through CREATOR has only the base part and user id, with the keyword and lists null
 * and the page 0.
 */
package com.norbebex.africa2019.data.investor.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.norbebex.africa2019.data.network.base.BaseRequestBody;

import java.util.ArrayList;

public class InvestorsRequestBody extends BaseRequestBody implements Parcelable {
    @SerializedName("searchValue")
    private String keyword;

    /**
     * Country and type ids are strings while industry ids are integers, which fixes the JSON
     * element types sent under these names.
     */
    @SerializedName("countryId")
    private ArrayList<String> countriesIdsList;
    @SerializedName("type")
    private ArrayList<String> typesList;
    @SerializedName("industryId")
    private ArrayList<Integer> industriesList;

    @SerializedName("pageId")
    private int pageNum;
    @SerializedName("user_id")
    private String userId;

    /**
     * Reads in the same order writeToParcel writes, base part first and then userId; changing one
     * side alone shifts every later read.
     */
    private InvestorsRequestBody(Parcel in) {
        super(in);
        userId = in.readString();
    }

    public InvestorsRequestBody() {
    }

    public InvestorsRequestBody(String lang, String userId) {
        super(lang);
        this.userId = userId;
    }

    /**
     * Leaves userId null until setUserId is called.
     */
    public InvestorsRequestBody(String lang,
                                String keyword,
                                ArrayList<String> countriesList,
                                ArrayList<String> typesList,
                                ArrayList<Integer> industriesList,
                                int pageNum) {
        super(lang);
        this.keyword = keyword;
        this.countriesIdsList = countriesList;
        this.typesList = typesList;
        this.industriesList = industriesList;
        this.pageNum = pageNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public ArrayList<String> getCountriesIdsList() {
        return countriesIdsList;
    }

    public void setCountriesIdsList(ArrayList<String> countriesIdsList) {
        this.countriesIdsList = countriesIdsList;
    }

    public ArrayList<String> getTypesList() {
        return typesList;
    }

    public void setTypesList(ArrayList<String> typesList) {
        this.typesList = typesList;
    }

    public ArrayList<Integer> getIndustriesList() {
        return industriesList;
    }

    public void setIndustriesList(ArrayList<Integer> industriesList) {
        this.industriesList = industriesList;
    }

    /**
     * Boxes the int field, so it never returns null; a body built without a page gives 0.
     */
    public Integer getPageNum() {
        return pageNum;
    }

    /**
     * Unboxes on assignment, so passing null throws NullPointerException.
     */
    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base part and userId go into the parcel. The keyword, filter lists and page
        // number are not carried across.
        super.writeToParcel(dest, flags);
        dest.writeString(userId);
    }

    /**
     * Android calls this to rebuild the body from a parcel through the private constructor and to
     * allocate typed arrays.
     */
    public static final Creator<InvestorsRequestBody> CREATOR = new Creator<InvestorsRequestBody>() {
        @Override
        public InvestorsRequestBody createFromParcel(Parcel in) {
            return new InvestorsRequestBody(in);
        }

        @Override
        public InvestorsRequestBody[] newArray(int size) {
            return new InvestorsRequestBody[size];
        }
    };
}
