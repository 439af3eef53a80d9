/*
 * Declares the suspend account endpoints: address listing, saving and deletion, location lookups,
 * sending and checking one-time codes for phone, email and account deletion, and order address
 * changes for members and guests. Every call returns BaseResponseModelV2, with Any, String or
 * ResponseBody where no typed payload is declared. Paths are relative and sent with their exact
 * mixed casing, such as mbUser and mbuser, so edits must keep the spelling.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.ChangeAddressGuestModel
import com.telnedex.beymen.model.ChangeAddressModel
import com.telnedex.beymen.model.CityModel
import com.telnedex.beymen.model.UpdateOrderAddressForGuestResponse
import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.request.CommunicationPreferencesRequestModel
import com.telnedex.beymen.v2.data.model.request.VerifyNewPhoneNumber
import com.telnedex.beymen.v2.data.model.response.account.CheckCustomerVerificationResponseModel
import com.telnedex.beymen.v2.data.model.response.deleteaccount.DeleteAccountShowOtpResponseModel
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserService {
    @GET("mbUser/getaddresslistv2")
    suspend fun getAddressList(): BaseResponseModelV2<List<AddressModel>>

    /**
     * The code travels as a query parameter of a POST, so it appears in the URL and no body is
     * sent.
     */
    @POST("mbUser/VerifyEmail")
    suspend fun verifyEmail(
        @Query("otp") otp: String
    ): BaseResponseModelV2<Any>

    @POST("mbUser/SendOtpMessageForPhoneVerification")
    suspend fun sendPhoneVerificationOtp(): BaseResponseModelV2<Any>

    @POST("mbUser/VerifyPhone")
    suspend fun verifyPhone(
        @Query("otp") otp: String
    ): BaseResponseModelV2<Any>

    @POST("mbUser/SendOtpMailForEmailVerification")
    suspend fun sendEmailVerificationOtp(): BaseResponseModelV2<Any>

    /**
     * One endpoint serves both inserting and updating; the whole AddressModel is serialized as the
     * body.
     */
    @POST("mbUser/addressinsertupdate")
    suspend fun insertUpdateAddress(
        @Body address: AddressModel
    ): BaseResponseModelV2<Any>

    /**
     * Shares the ChangeAddressModel body with the guest variant below; only the path differs.
     */
    @POST("mbOrder/VerifyAddressModification")
    suspend fun verifyAddressModification(
        @Body changeAddressModel: ChangeAddressModel
    ): BaseResponseModelV2<ResponseBody>

    /**
     * Fetched with GET, while sending the delete-account code uses POST with a phone number.
     */
    @GET("mbuser/ShowOtpToDeleteAccount")
    suspend fun showOtpToDeleteAccount(): BaseResponseModelV2<DeleteAccountShowOtpResponseModel>

    @POST("mbUser/SendOtpMessageForNewCustomerPhoneVerification")
    suspend fun sendNewCustomerPhoneOtp(
        @Query("PhoneNumber") phoneNumber: String
    ): BaseResponseModelV2<VerificationResponseModel>

    @POST("mbuser/updateusercommunicationpreference")
    suspend fun updateCommunicationPreferences(
        @Body communicationPreferences: CommunicationPreferencesRequestModel
    ): BaseResponseModelV2<Any>

    /**
     * District, city and neighborhood lookups all return List<CityModel> and take their parent id
     * as a String.
     */
    @GET("mbUser/getdistrictlist")
    suspend fun getDistrictList(
        @Query("cityId") cityId: String
    ): BaseResponseModelV2<List<CityModel>>

    @POST("mbuser/SendOtpToDeleteAccount")
    suspend fun sendDeleteAccountOtp(
        @Query("PhoneNumber") phoneNumber: String
    ): BaseResponseModelV2<String>

    @POST("mbUser/SendOtpMessageForEmailChangeVerification")
    suspend fun sendEmailChangeOtp(
        @Query("EmailAddress") mailAddress: String
    ): BaseResponseModelV2<VerificationResponseModel>

    /**
     * Retrofit omits a null query value, so passing null for either address id leaves that
     * parameter out of the URL; OrderId is always sent.
     */
    @POST("mbOrder/UpdateOrderAddress")
    suspend fun updateOrderAddress(
        @Query("OrderId") orderID: Int,
        @Query("BillingAddressId") billingAddressId: Int?,
        @Query("ShippingAddressId") shippingAddressId: Int?
    ): BaseResponseModelV2<ResponseBody>

    /**
     * Both the phone number and the code go in the query string of this POST.
     */
    @POST("mbuser/DeleteCustomer")
    suspend fun deleteCustomer(
        @Query("phoneNumber") phoneNumber: String,
        @Query("otp") otp: String
    ): BaseResponseModelV2<String>

    /**
     * Deletion runs over GET with the id as the addressID query; the key's casing must be kept.
     */
    @GET("mbUser/addressdelete")
    suspend fun deleteAddress(
        @Query("addressID") addressId: String
    ): BaseResponseModelV2<Any>

    /**
     * Uses the same VerifyNewPhoneNumber body type as verifyNewPhoneNumber, so changes to that
     * class affect both calls.
     */
    @POST("mbUser/VerifyNewEmailAddress")
    suspend fun verifyNewEmailAddress(
        @Body verifyNewMail: VerifyNewPhoneNumber
    ): BaseResponseModelV2<Any>

    @POST("mbOrder/UpdateOrderAddressForGuest")
    suspend fun updateOrderAddressForGuest(
        @Body changeAddressGuestModel: ChangeAddressGuestModel
    ): BaseResponseModelV2<UpdateOrderAddressForGuestResponse>

    @GET("mbuser/CheckCustomerVerification")
    suspend fun checkCustomerVerification(): BaseResponseModelV2<CheckCustomerVerificationResponseModel>

    @POST("mbUser/VerifyNewPhoneNumber")
    suspend fun verifyNewPhoneNumber(
        @Body verifyNewPhoneNumber: VerifyNewPhoneNumber
    ): BaseResponseModelV2<Any>

    @POST("mbOrder/VerifyAddressModificationForGuest")
    suspend fun verifyAddressModificationForGuest(
        @Body changeAddressModel: ChangeAddressModel
    ): BaseResponseModelV2<ResponseBody>

    @GET("mbUser/getcitylist")
    suspend fun getCityList(
        @Query("countryId") countryId: String
    ): BaseResponseModelV2<List<CityModel>>

    /**
     * The query key is the lowercase districtid, unlike cityId and countryId elsewhere.
     */
    @GET("mbUser/getneighborhoodlist")
    suspend fun getNeighborhoodList(
        @Query("districtid") districtId: String
    ): BaseResponseModelV2<List<CityModel>>
}
