/*
 * Holds the share-basket screen's state as three LiveData fields, each holding a
 * StatusModel-wrapped result that this package's closure classes post after calling the
 * repository.
 */
package com.telnedex.beymen.sharebasket

import androidx.lifecycle.MutableLiveData
import com.telnedex.beymen.data.StatusModel
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketResponseModel
import com.telnedex.beymen.model.responses.shareBasket.ShareBasketSalesConsultantResponseModel
import com.telnedex.beymen.v2.data.model.response.account.GetAllUserInfoModel
import com.telnedex.beymen.viewmodel.BaseViewModel

class ShareBasketViewModel(val shareBasketRepository: ShareBasketRepository) : BaseViewModel() {
    /**
     * Written by both the Beymen and the link send paths, so it holds whichever result was posted
     * last.
     */
    val shareBasketResult= MutableLiveData<StatusModel<BaseResponseModel<ShareBasketResponseModel>>>()
    /**
     * Unlike the other two fields, this type is not wrapped in BaseResponseModel.
     */
    val salesConsultantResult= MutableLiveData<StatusModel<ShareBasketSalesConsultantResponseModel>>()
    val userInformation= MutableLiveData<StatusModel<BaseResponseModel<GetAllUserInfoModel>>>()
}
