/*
 * Gives typed access to named app settings held in SharedPreferences through the
 * PreferencesManager helpers. Each getter or setter pairs a fixed key with getObject/putObject for
 * models, getString/putString for plain text, or getBoolean/putBoolean for flags. A reader and its
 * writer must use the same key string and helper pair, for example User in setUser and getUser, or
 * favorite_actions in setFavoriteActions and getFavoriteActions. Row selections live as one
 * id-to-flag map under selectedAll, and several keys hold state for address, OTP, checkout and
 * payment flows.
 */
package com.telnedex.beymen.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.telnedex.beymen.model.AddressModel;
import com.telnedex.beymen.model.CityModel;
import com.telnedex.beymen.model.LocalFavoriteModel;
import com.telnedex.beymen.model.UserModel;
import com.telnedex.beymen.model.responses.UserPropertyResponse;
import com.telnedex.beymen.model.responses.easyreturn.CancelReasonsItem;
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel;
import com.telnedex.beymen.model.responses.settingsResponse.SettingsResponse;
import com.telnedex.beymen.model.responses.sfSettings.SfSettingsResponse;
import com.telnedex.beymen.v2.presentation.utils.FavoriteAction;

import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

public final class ClientPreferences extends PreferencesManager {
    public String getCheckOutToggleSelectModel() {
        SharedPreferences sharedPreferences = this.preferences;
        // The stored key is resolved through PreferencesManager.getKey, and the raw text is read
        // directly from preferences instead of through getObject.
        String key = PreferencesManager.getKey(sharedPreferences, "checkOutToggleSelectModel");
        String json = sharedPreferences.getString(key, null);
        // An absent value returns the four-letter text "null", not a Java null, so callers must
        // compare against that string.
        if (json == null) {
            return "null";
        }
        // Stored values are Gson-serialized, so parse the JSON string leniently
        JsonReader reader = new JsonReader(new StringReader(json));
        // Lenient mode lets gson read the value even when it is a bare unquoted token rather than
        // a strict JSON string.
        reader.setLenient(true);
        return gson.fromJson(reader, String.class);
    }

    /**
     * City and district are both stored as CityModel, under separate keys.
     */
    public CityModel getFastSelectedCity() {
        return getObject("fastSelectedCity", CityModel.class);
    }

    public Boolean getFastSelectCityOn() {
        return getBoolean("fastSelectCityOn");
    }

    public CityModel getFastSelectedDistrict() {
        return getObject("fastSelectedDistrict", CityModel.class);
    }

    public List<FavoriteAction> getFavoriteActions() {
        String prefs = getString("favorite_actions");
        // A TypeToken subclass keeps the List<FavoriteAction> element type that erasure would
        // drop, so Gson builds FavoriteAction items instead of generic maps.
        Type type = new TypeToken<List<FavoriteAction>>() {
        }.getType();
        // If getString yields null, Gson returns null here rather than an empty list.
        return new Gson().fromJson(prefs, type);
    }

    /** The cancel and return reasons that the cancel/return list keeps as JSON lists (through putString). */
    public List<CancelReasonsItem> getCancelReasonsList() {
        return new Gson().fromJson(getString("cancelReasonsList"), new TypeToken<List<CancelReasonsItem>>() {
        }.getType());
    }

    /**
     * Same format as getCancelReasonsList under its own key, and each call builds a fresh Gson.
     */
    public List<CancelReasonsItem> getReturnReasonsList() {
        return new Gson().fromJson(getString("returnReasonsList"), new TypeToken<List<CancelReasonsItem>>() {
        }.getType());
    }

    public GlobalSettingsResponseModel getGlobalSettings() {
        return getObject("globalSettings", GlobalSettingsResponseModel.class);
    }

    public LocalFavoriteModel getLocalFavoriteModel() {
        return getObject("LocalFavoriteModel", LocalFavoriteModel.class);
    }

    public AddressModel getOrderBillingAddress() {
        return getObject("orderSelectedBillingAddress", AddressModel.class);
    }

    public AddressModel getOrderShippingAddress() {
        return getObject("orderSelectedShippingAddress", AddressModel.class);
    }

    public Boolean isSelected(String productId) {
        // Loaded with the raw HashMap class. A missing map, a missing id or a null flag all read
        // as false.
        HashMap<String, Boolean> selectedHashmap = getObject("selectedAll", HashMap.class);
        if (selectedHashmap == null)
            return false;
        return selectedHashmap.get(productId) == null ? false : selectedHashmap.get(productId);
    }

    public Boolean getAndProductInfoFlag() {
        return getBoolean("and_product_info_flag");
    }

    public SettingsResponse getSettings() {
        return getObject("settings", SettingsResponse.class);
    }

    public SfSettingsResponse getSfSettingsResponse() {
        return getObject("sfSettingsResponse", SfSettingsResponse.class);
    }

    public UserModel getUser() {
        return getObject("User", UserModel.class);
    }

    public UserPropertyResponse getUserProperty() {
        return getObject("userProperty", UserPropertyResponse.class);
    }

    public void setAddressAdded(boolean value) {
        putBoolean("isAdressAdded", value);
    }

    public void setCheckOutToggleSelectModel(String checkOutToggleSelectModel) {
        // Paired with getCheckOutToggleSelectModel, which reads this key back with a lenient JSON
        // parse.
        putObject("checkOutToggleSelectModel", checkOutToggleSelectModel);
    }

    public void setFastSelectCityOn(boolean fastSelectCityOn) {
        putBoolean("fastSelectCityOn", fastSelectCityOn);
    }

    public void setFavoriteActions(List<FavoriteAction> favoriteActions) {
        // Serialized here with a new Gson and stored as plain text, which getFavoriteActions
        // parses back with the matching TypeToken.
        putString("favorite_actions", new Gson().toJson(favoriteActions));
    }

    public void setGiftNote(String giftNote) {
        putString("giftNote", giftNote);
    }

    public void setOrderBillingAddress(AddressModel orderBillingAddress) {
        putObject("orderSelectedBillingAddress", orderBillingAddress);
    }

    public void setOrderShippingAddress(AddressModel orderShippingAddress) {
        putObject("orderSelectedShippingAddress", orderShippingAddress);
    }

    public void setPreOwnedUser(UserModel preOwnedUser) {
        putObject("PreOwnedUser", preOwnedUser);
    }

    public void setSelected(String id, Boolean isChecked) {
        // Read-modify-write: the whole selectedAll map is loaded, changed for this one id and
        // written back, so every id keeps its own flag under a single key. On first use an empty
        // map is started.
        HashMap<String, Boolean> selectedHashmap = getObject("selectedAll", HashMap.class);
        if (selectedHashmap == null)
            selectedHashmap = new HashMap<>();
        selectedHashmap.put(id, isChecked);
        putObject("selectedAll", selectedHashmap);
    }

    public void setShipmentNote(String shipmentNote) {
        putString("shipmentNote", shipmentNote);
    }

    public void setSuccessMessage(String successMessage) {
        putString("successMessage", successMessage);
    }

    public void setUser(UserModel user) {
        putObject("User", user);
    }

    /** The OTP exchange an address change is waiting on; cleared before the OTP screen opens. */
    public void setPendingOtpRequest(Object request) {
        putObject("pendingOtpRequest", request);
    }

    public void setPendingOtpResponse(Object response) {
        putObject("pendingOtpResponse", response);
    }

    public void setOtpConfirmed(boolean confirmed) {
        // A plain flag kept beside the pending OTP request and response keys.
        putBoolean("otpConfirmed", confirmed);
    }

    /** Where a Compose screen was opened from; null when the fragment graph opened it. */
    public String getComposeNavigationSource() {
        return getString("composeNavigationSource");
    }

    /** Account data kept after sign-in; the account page clears them on logout. */
    public void saveLoginResponse(Object loginResponse) {
        putObject("loginResponse", loginResponse);
    }

    public void saveCustomerInfo(Object customerInfo) {
        putObject("customerInfo", customerInfo);
    }

    public void saveAddressList(List<AddressModel> addresses) {
        putObject("addressList", addresses);
    }

    public String getLoginToken() {
        // The token is plain text under loginToken, and a missing key returns whatever getString
        // gives for absence.
        return getString("loginToken");
    }

    public void setLoginToken(String loginToken) {
        putString("loginToken", loginToken);
    }

    /** The signed-in user's kept copy; the profile page writes it on update and clears it on logout. */
    public void setSavedUser(UserModel savedUser) {
        putObject("savedUser", savedUser);
    }

    public void setGuestMode(boolean guestMode) {
        // Guest mode and session activity are separate flags, and nothing in this class keeps them
        // consistent with each other.
        putBoolean("guestMode", guestMode);
    }

    public void setSessionActive(boolean sessionActive) {
        putBoolean("sessionActive", sessionActive);
    }

    /** Drops the session id that the session interceptor keeps. */
    public void clearSession() {
        putString("sessionId", null);
    }

    /** The checkout and payment kept while a payment runs; cleared once it completes. */
    public void setPendingCheckout(Object pendingCheckout) {
        putObject("pendingCheckout", pendingCheckout);
    }

    public void setPendingPayment(Object pendingPayment) {
        putObject("pendingPayment", pendingPayment);
    }

    /**
     * The preferences and gson members used above come from PreferencesManager, which receives
     * this context.
     */
    public ClientPreferences(Context context) {
        super(context);
    }
}
