/*
 * Declares the sign-in calls as suspend functions: form-encoded login and password reset, the
 * membership contract page and logout.
 */
package com.telnedex.beymen.data.remote.factories

import com.telnedex.beymen.model.MembershipConrtactModel
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.BaseResponseModel

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface LogInFactory {
    /**
     * The email and password are sent in a form-encoded body, not in the URL.
     */
    @FormUrlEncoded
    @POST("mbUser/loginv2")
    suspend fun logIn(@Field("email") email: String, @Field("password") password: String): Response<BaseResponseModel<UserModel>>

    /**
     * The field name here is a capitalized Email, unlike the lowercase email of logIn.
     */
    @FormUrlEncoded
    @POST("mbUser/forgotpassword")
    suspend fun forgotPassword(@Field("Email") email: String): Response<BaseResponseModel<Any>>

    /**
     * The contract page is chosen by a fixed friendlyURI in the path, so the call takes no
     * arguments.
     */
    @GET("mbContent/index?deviceType=N&friendlyURI=uyelik-sozlesmesi")
    suspend fun getMembershipContract(): Response<BaseResponseModel<MembershipConrtactModel>>

    /** Ends the session on the server; the caller clears the stored user afterwards. */
    @GET("mbUser/logout")
    suspend fun logout(): Response<BaseResponseModel<Any>>
}
