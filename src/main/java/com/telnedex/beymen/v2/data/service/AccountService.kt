/*
 * Declares the Retrofit endpoints for the account's addresses, card details, profile, seller
 * invoice info, profile update and logout. Retrofit generates the implementation, and each suspend
 * call makes one HTTP request and returns its payload inside BaseResponseModelV2. The paths are
 * relative, so they resolve against the base URL of the Retrofit instance that creates this
 * interface.
 */
package com.telnedex.beymen.v2.data.service

import com.telnedex.beymen.model.AddressModel
import com.telnedex.beymen.model.RequestUpdateUserModel
import com.telnedex.beymen.model.SignUpErrorModel
import com.telnedex.beymen.model.responses.OneCardDetailsResponse
import com.telnedex.beymen.model.responses.easyreturn.SellerInvoiceInfoResponse
import com.telnedex.beymen.v2.data.model.base.BaseResponseModelV2
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccountService {

    @GET("mbUser/getaddresslistv2")
    suspend fun getAddressList(): BaseResponseModelV2<List<AddressModel>>


    @GET("mbOneCard/GetOneCardDetails")
    suspend fun getOneCardDetails(): BaseResponseModelV2<OneCardDetailsResponse>

    @GET("mbUser/GetAllUserInfo")
    suspend fun getAllUserInfo(): BaseResponseModelV2<GetAllUserInfoModel>

    /**
     * A null addressId drops that query parameter from the request.
     */
    @Headers("Content-Type: application/json")
    @PUT("mbuser/SetFavoriteAddress")
    suspend fun setFavoriteAddress(
        @Query("addressId") addressId: String?,
        @Query("isFavorite") isFavorite: Boolean
    ): BaseResponseModelV2<List<AddressModel>>

    @GET("mbOrder/GetGuestAddress")
    suspend fun getGuestAddress(): BaseResponseModelV2<AddressModel>

    /**
     * A null sellerCode is left out of the query string in the same way as addressId above.
     */
    @GET("mbOrder/GetSellerInvoiceInfoDetails")
    suspend fun getSellerInvoiceInfoDetails(
        @Query("sellerCode") sellerCode: String?
    ): BaseResponseModelV2<SellerInvoiceInfoResponse>

    @POST("mbUser/updateuserinfo")
    suspend fun updateUserInfo(@Body updateUserModel: RequestUpdateUserModel):BaseResponseModelV2<List<SignUpErrorModel>>

    @GET("mbUser/logout")
    suspend fun logout(): BaseResponseModelV2<Any>
}
