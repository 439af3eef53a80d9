/*
 * Holds the state of a multi-step resale application form. Customer details, product details and
 * the confirm screen each sit in their own MutableStateFlow, which the UI sees only as a read-only
 * flow. At construction the customer state is filled from client preferences and the stored user:
 * email and phone are masked for display, and their unmasked values are kept for validation and
 * sending. The repository loaders collect their flows into closure objects that are given this
 * view model. Before submit, validateInputs writes per-field errors; submit then builds a
 * RebornClientModel from both state snapshots and launches the send on Dispatchers.Default.
 */
package com.telnedex.beymen.v2.presentation.reborn

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.model.UserModel
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.utils.MaskManager
import com.telnedex.beymen.v2.data.model.response.reborn.RebornClientModel
import com.telnedex.beymen.v2.data.model.response.reborn.ResellUser
import com.telnedex.beymen.v2.data.repository.RebornRepository
import com.telnedex.beymen.v2.data.repository.RebornRepositoryImpl
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract
import com.telnedex.beymen.v2.presentation.reborn.rebornCustomerInformation.RebornCustomerInformationContract.ValidationError
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.DiscountApprovalStatus
import com.telnedex.beymen.v2.presentation.reborn.rebornProductInformation.RebornProductInformationContract
import com.telnedex.beymen.v2.presentation.reborn.rebornconfirm.RebornConfirmContract
import com.telnedex.beymen.v2.presentation.utils.isValidTcKimlikNo
import com.telnedex.beymen.v2.presentation.utils.maskEmail
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt builds this view model with the concrete repository and the client preferences that supply
 * settings and the stored user.
 */
@HiltViewModel
class RebornApplicationFormViewModel @Inject constructor(
    repository: RebornRepositoryImpl,
    private val clientPreferences: ClientPreferences

) : ViewModel() {

    /**
     * Stored as the interface type, while the constructor takes the implementation; internal
     * rather than private, so it is visible across the module.
     */
    internal val repository: RebornRepository = repository

    /**
     * Starts at INIT_STEP (0). The mutable flow is public, so any holder of the view model can
     * change the step; stepFlow gives a read-only view of the same value.
     */
    val step = MutableStateFlow(INIT_STEP)
    val stepFlow = step.asStateFlow()

    internal val _customerInfoState =
        MutableStateFlow(RebornCustomerInformationContract.UiState())
    /**
     * The onStart closure runs each time the shared upstream collection starts.
     * WhileSubscribed(2000) keeps that collection alive for two seconds after the last subscriber
     * leaves, so a quick resubscribe does not run it again. The initial value is the state as it
     * was when this property was built.
     */
    val customerInfo = _customerInfoState
        .onStart(RebornApplicationFormViewModelCustomerInfoStateClosure(this))
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(2000),
            _customerInfoState.value
        )


    internal val productInfoState = MutableStateFlow(RebornProductInformationContract.UiState())
    val productInfo = productInfoState.asStateFlow()

    internal val _confirmState = MutableStateFlow(RebornConfirmContract.UiState())
    val confirm = _confirmState.asStateFlow()

    /**
     * The identity-number load is launched first, and the remaining steps fill the customer state
     * from settings and the stored user. Each step replaces only its own fields.
     */
    init {
        getIdentityNumber()
        val resellSettings = clientPreferences.globalSettings?.resellSettings
        val informationText = resellSettings?.personalInformationText
        informationText?.let {
            _customerInfoState.setState {
                copy(
                    personalInformationText = informationText
                )
            }
        }
        val resellAddressText = clientPreferences.globalSettings?.resellSettings?.resellAddressText
        resellAddressText?.let {
            _customerInfoState.setState {
                copy(
                    resellAddressText = resellAddressText
                )
            }
        }
        // The user is read under USER_KEY. First and last names go through the setters, which also
        // clear any name errors.
        val getUserInfo = clientPreferences.getObject(USER_KEY, UserModel::class.java)
        getUserInfo.firstName?.let {
            setFirstName(it)
        }
        getUserInfo.lastName?.let {
            setLastName(it)
        }
        // The trimmed address is kept in originalEmail; the email field holds the masked form that
        // is shown on screen.
        getUserInfo.email?.let {
            _customerInfoState.setState {
                copy(
                    email = it.trim().maskEmail(),
                    originalEmail = it.trim()
                )
            }
        }
        // The display value is masked with the arguments 0 and 5, and the raw number is kept in
        // originalPhoneNumber.
        getUserInfo.cellPhone?.let {
            _customerInfoState.setState {
                copy(
                    phoneNumber = MaskManager.maskCharacters(0, 5,it),
                    originalPhoneNumber = it
                )
            }
        }
        viewModelScope.launch(block = RebornApplicationFormViewModelGetAgreementStringClosure(this))
    }

    fun getGlobalSettings() {
        viewModelScope.launch {
            repository.getGlobalSettings().collectLatest(
                RebornApplicationFormViewModelGetGlobalSettingsClosure1x1(this@RebornApplicationFormViewModel)
            )
        }
    }

    fun setFirstName(value: String){
        _customerInfoState.setState {
            copy(name = value, errorName = null)
        }
    }
    fun setLastName(value: String){
        _customerInfoState.setState {
            copy(surName = value, errorSurName = null)
        }
    }

    /**
     * Every check runs without stopping at the first failure, so all bad fields get their error
     * together; the result is false if any check fails. This method only sets errors, and the
     * field setters clear them again.
     */
    fun validateInputs(): Boolean {
        var isValid = true

        with(_customerInfoState) {
            if (value.name.isEmpty()) {
                setState {
                    copy(errorName = ValidationError.InvalidName.message)
                }
                isValid = false
            }
            if (value.surName.isEmpty()) {
                setState {
                    copy(errorSurName = ValidationError.InvalidSurname.message)
                }
                isValid = false
            }

            val emailToValidate = value.originalEmail ?: value.email
            if (!Regex("[\\w-.]+@([\\w-]+\\.)+[\\w-]{2,4}").matches(emailToValidate)) {
                setState {
                    copy(errorEmail = ValidationError.InvalidMailAddress.message)
                }
                isValid = false
            }

            val phoneToValidate = value.originalPhoneNumber ?: value.phoneNumber
            // The length test alone also covers the empty case: "5321234567" (10 characters)
            // passes, and "532123456" (9 characters) fails.
            if (phoneToValidate.isEmpty() || phoneToValidate.length < 10) {
                setState {
                    copy(errorPhoneNumber = ValidationError.InvalidPhoneNumber.message)
                }
                isValid = false
            }

            // A blank number gets the empty-number error, and the format check runs only when some
            // text is present, so each field ends up with just one of the two messages.
            if (value.citizenNumber.isBlank()) {
                setState {
                    copy(
                        errorCitizenNumber = ValidationError.EmptyCitizenNumber.message
                    )
                }
                isValid = false
            } else if (!value.citizenNumber.isValidTcKimlikNo()) {
                setState {
                    copy(
                        errorCitizenNumber = ValidationError.InvalidCitizenNumber.message
                    )
                }
                isValid = false
            }
        }

        return isValid
    }

    /**
     * collectLatest cancels the closure still working on an earlier value when a newer one
     * arrives.
     */
    fun getIdentityNumber() {
        viewModelScope.launch {
            repository.userInfoService().collectLatest(
                RebornApplicationFormViewModelGetIdentityNumberClosure1x1(this@RebornApplicationFormViewModel)
            )
        }
    }

    fun getResellAttributes() {
        viewModelScope.launch {
            repository.getResellAttributes().collectLatest(
                RebornApplicationFormViewModelGetResellAttributesClosure1x1(this@RebornApplicationFormViewModel)
            )
        }
    }

    /**
     * The chosen category option id is passed to the repository, and its results are handled by a
     * separate closure.
     */
    fun getResellAttributesWithCategory(categoryOptionId: Int) {
        viewModelScope.launch {
            repository.getResellAttributesWithCategory(categoryOptionId).collectLatest(
                RebornApplicationFormViewModelGetResellAttributesWithCategoryClosure1x1(
                    this@RebornApplicationFormViewModel
                )
            )
        }
    }

    /**
     * Choosing a status clears any error that was shown for it.
     */
    fun setDiscountApprovalStatus(value: DiscountApprovalStatus) {
        productInfoState.setState {
            copy(discountApprovalStatus = value, errorDiscountApprovalStatus = null)
        }
    }

    /**
     * The attribute map is copied, never changed in place. The option for the same attribute
     * replaces the earlier one, and a null option is stored as such. For example, values {3: A}
     * with (3, B) becomes {3: B}, and errorValues [3, 5] becomes [5]. A null errorValues stays
     * null.
     */
    fun selectAttributeOption(
        attributeId: Int,
        option: AttributeOption?
    ) {
        productInfoState.setState {
            copy(
                values = (values ?: emptyMap()).toMutableMap().apply {
                    put(attributeId, option)
                }.toMap(),
                errorValues = errorValues?.filter { it != attributeId }
            )
        }
    }

    fun submit(
        resellSettings: ResellSettings,
        files: List<File>,
        isAgreementChecked: Boolean,
    ) {
        // Both states are read once, so the request uses one consistent snapshot even if the user
        // edits the form during the send.
        val customerInfoUi = _customerInfoState.value
        val productInfoUi = productInfoState.value

        // Without the agreement nothing is built or sent; only the confirm screen's error message
        // is set, and any earlier state is left as it was.
        if (!isAgreementChecked) {
            _confirmState.update {
                it.copy(
                    errorMessage = "Zorunlu alanları kontrol edin."
                )
            }
            return
        }

        // A category without attributes, or no category at all, gives an empty list. Null map
        // entries left behind by selectAttributeOption are dropped from the selected options.
        val categoryAttributes = productInfoUi.resellCategory?.attributes.orEmpty()
        val selectedOptions = productInfoUi.values?.values?.filterNotNull().orEmpty()
        // The item condition is the first selected option whose display code or label code is
        // "condition", case-insensitively; with none, the condition is sent as an empty string.
        val selectedOption: AttributeOption? = selectedOptions.find {
            it.displayCode.equals("condition", ignoreCase = true) ||
                    it.labelCode?.equals("condition", ignoreCase = true) == true
        }

        // The form has one invoice-or-order number field; it is sent as the invoice number.
        val client = RebornClientModel(
            user = ResellUser(
                ID = clientPreferences.getUser()?.ID.orEmpty(),
                firstName = customerInfoUi.name,
                lastName = customerInfoUi.surName,
                email = customerInfoUi.originalEmail ?: customerInfoUi.email,
                resellIdentifierNo = customerInfoUi.citizenNumber,
                resellPhone = customerInfoUi.originalPhoneNumber ?: customerInfoUi.phoneNumber
            ),
            attributeList = categoryAttributes,
            attributeOptions = selectedOptions,
            productUsageNote = productInfoUi.productNotes.takeIf { it.isNotBlank() },
            invoiceNo = productInfoUi.invoiceOrOrderNumber.takeIf { it.isNotBlank() },
            orderNo = null,
            imageList = productInfoUi.photoList.toMutableList(),
            bitmapList = ArrayList<Bitmap>(),
            price = productInfoUi.sellingPrice,
            paymentMethod = productInfoUi.paymentOption?.paymentType.orEmpty(),
            paymentName = productInfoUi.paymentOption?.displayName.orEmpty(),
            ibanNumber = ("TR" + productInfoUi.ibanNumber),
            recipientName = productInfoUi.nameSurname,
            addressID = customerInfoUi.selectedAddress?.ID.orEmpty(),
            ratio = productInfoUi.paymentOption?.ratio.orEmpty(),
            paymentTypeCode = productInfoUi.paymentOption?.paymentType.orEmpty(),
            productCondition = selectedOption?.displayName.orEmpty(),
            productHeight = productInfoUi.productHeight,
            productWidth = productInfoUi.productWidth,
            checkBox = isAgreementChecked.toString(),
            selectedCategory = productInfoUi.selectedCategory?.displayCode.orEmpty(),
            resellCategoryAttributeList = ArrayList(categoryAttributes),
            selectedCategoryDescription = productInfoUi.resellCategory?.description.orEmpty()
        )

        // Maps the three-way choice to a nullable flag: APPROVE gives true, DISAPPROVE gives
        // false, and no choice gives null.
        val discountApproval = when (productInfoUi.discountApprovalStatus) {
            null -> null
            DiscountApprovalStatus.APPROVE -> true
            DiscountApprovalStatus.DISAPPROVE -> false
        }

        // The request runs on Dispatchers.Default with the client model, settings, files, product
        // snapshot and approval flag that were fixed above.
        viewModelScope.launch(
            Dispatchers.Default,
            block = RebornApplicationFormViewModelSubmitFromStateClosure2(
                this,
                client,
                resellSettings,
                files,
                productInfoUi,
                discountApproval
            )
        )
    }

    /**
     * USER_KEY is the preferences key of the stored user, and INIT_STEP is the first form step.
     */
    companion object {
        private const val INIT_STEP = 0
        private const val USER_KEY = "PreOwnedUser"
    }
}

/** Replaces the state with the one the reducer builds from it. */
private inline fun <T> MutableStateFlow<T>.setState(reducer: T.() -> T) = update { it.reducer() }
