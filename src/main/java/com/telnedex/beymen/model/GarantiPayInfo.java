/*
 * Payment data mapped from JSON by Gson, with @SerializedName tying each private field to a server
 * key, and read through getters. appLinks is a list of string-to-string ArrayMaps. The class has
 * no setters or constructor arguments, so the fields are filled by Gson reflection.
 * describeContents returns 0, which declares no file descriptors in the parcel.
 */
package com.telnedex.beymen.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.ArrayMap;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GarantiPayInfo implements Parcelable {

    /**
     * The JSON key is GPID, and Gson fills this field by that key rather than by the field name.
     */
    @SerializedName("GPID")
    private String garantiPayId;

    //Signature
    @SerializedName("Signature")
    private String signature;

    //MerchantId
    @SerializedName("MerchantId")
    private String merchantId;

    //TerminalId
    @SerializedName("TerminalId")
    private String terminalId;

    //GarantiPayType
    @SerializedName("GarantiPayType")
    private String garantiPayType;

    //AppLinks
    @SerializedName("AppLinks")
    private ArrayList<ArrayMap<String,String>> appLinks;

    public String getGarantiPayId() {
        return garantiPayId;
    }

    public String getSignature() {
        return signature;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getTerminalId() {
        return terminalId;
    }

    public String getGarantiPayType() {
        return garantiPayType;
    }

    public ArrayList<ArrayMap<String, String>> getAppLinks() {
        return appLinks;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
}
