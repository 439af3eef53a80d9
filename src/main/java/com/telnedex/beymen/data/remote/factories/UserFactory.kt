/*
 * Declares the Retrofit endpoints for account work: user info, password changes and their OTP
 * resend, OTP send and verify calls for new-customer, signed-in and guest-order email and phone
 * checks, and profile updates. Every method but one suspends and returns a Retrofit Response,
 * which carries non-2xx statuses as values rather than throwing, so callers check both the status
 * and the BaseResponseModel body. The send endpoints return a nullable VerificationResponseModel,
 * and the verify endpoints take the entered value either as a posted model or as an otp query
 * parameter.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.GuestUserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.GuestVerifyOtpModel
import com.telnedex.beymen.model.RegisterRequestVerificationEmail
import com.telnedex.beymen.model.RegisterRequestVerificationPhone
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpNewUserVerification
import com.telnedex.beymen.model.UpdateGenderModel
import com.telnedex.beymen.model.VerificationResponseModel
import com.telnedex.beymen.model.request.changePassword.ChangePasswordRequestModel
import com.telnedex.beymen.model.request.signedUserChangePassword.SignedUserChangePasswordRequest
import com.telnedex.beymen.model.request.updatePassword.OtpRequestModel
import com.telnedex.beymen.model.request.updatePassword.UpdatePasswordRequestModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.UserCheckCustomerVerificationResponse
import com.telnedex.beymen.model.responses.signedUserChangedPassword.SignedUserChangePasswordResponseContainer
import com.telnedex.beymen.model.responses.updatePassword.UpdatePasswordResponseModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserFactory {

    /**
     * Same GetAllUserInfo endpoint as getAllUserInfo below, exposed as a Call so non-coroutine
     * code can run it with execute() or enqueue(). A Call runs only once, so clone() it to repeat.
     */
    @GET("mbUser/GetAllUserInfo")
    fun getAllUserInfoCall(): Call<BaseResponseModel<GetAllUserInfoModel>>

    /**
     * forceChangePassword, changePassword and resendForceChangePasswordOtp all decode into
     * UpdatePasswordResponseModel, so one handler can read any of the three replies.
     */
    @POST("mbUser/forcechangepassword")
    suspend fun forceChangePassword(
        @Body request: UpdatePasswordRequestModel
    ): Response<BaseResponseModel<UpdatePasswordResponseModel>>

    @POST("mbUser/changepassword")
    suspend fun changePassword(
        @Body request: ChangePasswordRequestModel
    ): Response<BaseResponseModel<UpdatePasswordResponseModel>>

    @POST("mbUser/ChangeUserPassword")
    suspend fun changeSignedUserPassword(
        @Body request: SignedUserChangePasswordRequest?
    ): Response<BaseResponseModel<SignedUserChangePasswordResponseContainer>>

    @POST("mbUser/ResendForceChangePasswordOTP")
    suspend fun resendForceChangePasswordOtp(
        @Body request: OtpRequestModel
    ): Response<BaseResponseModel<UpdatePasswordResponseModel>>

    /**
     * Result is typed Any, so Gson yields whatever the JSON holds: a map for an object, a String,
     * or a Double for a number.
     */
    @GET("mbuser/GetDrmId")
    suspend fun getDrmId(): Response<BaseResponseModel<Any>>

    @GET("mbUser/GetAllUserInfo")
    suspend fun getAllUserInfo(): Response<BaseResponseModel<GetAllUserInfoModel>>

    @POST("mbUser/VerifyNewCustomerEmailV2")
    suspend fun verifyNewCustomerEmail(
        @Body request: RegisterRequestVerificationEmail
    ): Response<BaseResponseModel<Any>>

    /**
     * All three values go in the query string, not a body, even though the method is POST.
     * Retrofit URL-encodes them, so a space or + in a name or number arrives escaped.
     */
    @POST("mbUser/SendOtpMailForNewCustomerEmailVerification")
    suspend fun sendOtpMailForNewCustomerEmailVerification(
        @Query("CustomerName") customerName: String,
        @Query("EmailAddress") emailAddress: String,
        @Query("PhoneNumber") phoneNumber: String,
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @POST("mbUser/VerifyNewCustomerPhone")
    suspend fun verifyNewCustomerPhone(
        @Body request: RegisterRequestVerificationPhone
    ): Response<BaseResponseModel<SignUpNewUserVerification>>

    /**
     * Takes the same three query values as the email variant above and returns the same reply
     * type.
     */
    @POST("mbUser/SendOtpMessageForNewCustomerPhoneVerification")
    suspend fun sendOtpMessageForNewCustomerPhoneVerification(
        @Query("CustomerName") customerName: String,
        @Query("EmailAddress") emailAddress: String,
        @Query("PhoneNumber") phoneNumber: String,
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @GET("mbuser/CheckCustomerVerification")
    suspend fun checkCustomerVerification(
    ): Response<BaseResponseModel<UserCheckCustomerVerificationResponse>>

    /**
     * verifyPhone and verifyEmail send the entered code as ?otp= on a POST with no body, unlike
     * the new-customer and guest-order verify calls, which post a model.
     */
    @POST("mbUser/VerifyPhone")
    suspend fun verifyPhone(
        @Query("otp") otp: String,
    ): Response<BaseResponseModel<Any>>

    @POST("mbUser/VerifyEmail")
    suspend fun verifyEmail(
        @Query("otp") otp: String,
    ): Response<BaseResponseModel<Any>>

    @POST("mbUser/SendOtpMessageForPhoneVerification")
    suspend fun sendOtpMessageForPhoneVerification(
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @POST("mbUser/SendOtpMailForEmailVerification")
    suspend fun sendOtpMailForEmailVerification(
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @POST("mbUser/updateCustomerMobilephone")
    suspend fun updateCustomerMobilePhone(
        @Query("PhoneNumber") phoneNumber: String,
    ): Response<BaseResponseModel<Any>>

    /**
     * Guest-order verification lives under mbOrder rather than mbUser and posts a
     * GuestVerifyOtpModel; the mail variant below takes the same model.
     */
    @POST("mbOrder/VerifyPhoneForGuestOrder")
    suspend fun verifyPhoneForGuestOrder(
        @Body verifyModel: GuestVerifyOtpModel
    ): Response<BaseResponseModel<Any>>

    @POST("mbOrder/SendOtpPhoneVerificationForGuestOrder")
    suspend fun sendOtpPhoneVerificationForGuestOrder(
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @POST("mbOrder/SendOtpMailVerificationForGuestOrder")
    suspend fun sendOtpMailVerificationForGuestOrder(
    ): Response<BaseResponseModel<VerificationResponseModel?>>

    @POST("mbOrder/VerifyMailForGuestOrder")
    suspend fun verifyMailForGuestOrder(
        @Body verifyModel: GuestVerifyOtpModel
    ): Response<BaseResponseModel<Any>>

    @GET("mbOrder/GetGuestOrderProperties")
    suspend fun getGuestOrderProperties(
    ): Response<BaseResponseModel<GuestUserCheckCustomerVerificationResponse>>

    /**
     * Result decodes as a mutable list of SignUpErrorModel rather than a user object.
     */
    @POST("mbUser/updateuserinfo")
    suspend fun updateUserInfo(@Body updateUserModel: RequestUpdateUserModel): Response<BaseResponseModel<MutableList<SignUpErrorModel>>>

    /**
     * Saves the signed-in user's gender (the home page's gender question).
     */
    @POST("mbUser/updategender")
    suspend fun updateGender(@Body updateGenderModel: UpdateGenderModel): Response<BaseResponseModel<Any?>>
}
