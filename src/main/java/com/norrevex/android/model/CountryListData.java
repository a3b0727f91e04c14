/*
 * Country list payload with two parts: a flat top list, and the full list split into letter-keyed
 * CountryGroup entries.
 */
package com.norrevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CountryListData implements Serializable {
    @SerializedName("top")
    public List<Country> topCountries;
    @SerializedName("list")
    public List<CountryGroup> allCountries;
}
