/*
 * Loads the signed-in user's membership profile once, when the view model is created, and turns it
 * into both a screen state flow and a set of Compose form fields. Each successful result from the
 * repository's user-info flow is merged into the user stored in client preferences. That stored
 * user is then read back to feed Dornetra, two analytics calls, uiState and finally the form
 * fields, so on success the form shows the stored copy rather than the raw response. Loading and
 * error results only touch isLoading and errorMessage. The update closure in this package reads
 * these form fields and writes mutableUiState directly.
 */
package com.telnedex.beymen.v2.presentation.accountpage.screens

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.UserInfoModel
import com.telnedex.beymen.utils.ClientPreferences
import com.telnedex.beymen.v2.data.repository.MembershipInformationRepository
import com.telnedex.beymen.v2.data.repository.MembershipInformationRepositoryImpl
import com.telnedex.beymen.v2.data.util.network.NetworkResult
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256
import com.dornetra.segmentifyandroidsdk.DornetraManager
import com.dornetra.segmentifyandroidsdk.model.UserModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds the editable membership form as Compose state and mirrors each loaded profile into client
 * preferences, Dornetra and analytics.
 */
class MembershipInformationViewModel @Inject constructor(
    repositoryImpl: MembershipInformationRepositoryImpl,
    val clientPreferences: ClientPreferences
) : ViewModel() {
    /**
     * Exposed under the implementation type; the update closure calls updateUserInfo on it.
     */
    val repository: MembershipInformationRepositoryImpl = repositoryImpl

    /**
     * Writable backing flow that both the init collector and the update closure change through
     * update { copy(...) }, so each change keeps the other fields as they were.
     */
    val mutableUiState = MutableStateFlow(MembershipInfoUiState())
    val uiState = mutableUiState.asStateFlow()
    /**
     * Form fields start empty and are filled only after a successful profile load; until then the
     * UI edits blank values.
     */
    val firstName = mutableStateOf("")
    val lastName = mutableStateOf("")
    val gender = mutableStateOf<Gender?>(null)
    val birthday = mutableStateOf("")
    /**
     * cellPhone and email are delegated properties, so code reads them as plain Strings;
     * getCellPhone and getEmail return these same values.
     */
    var cellPhone by mutableStateOf("")
    var email by mutableStateOf("")
    val identityNumber = mutableStateOf("")

    val isFormSubmitted = mutableStateOf(false)
    val isCellPhoneChanged = mutableStateOf(false)

    /**
     * updateCellPhone sets both this flag and isCellPhoneChanged to true, while
     * markCellPhoneEdited sets only this one.
     */
    val isCellPhoneEdited = mutableStateOf(false)

    /**
     * A null value means the field has no error; a non-null string is the message for that field.
     */
    val firstNameError = mutableStateOf<String?>(null)
    val lastNameError = mutableStateOf<String?>(null)
    val genderError = mutableStateOf<String?>(null)
    val birthdayError = mutableStateOf<String?>(null)
    val identityNumberError = mutableStateOf<String?>(null)

    /**
     * Recomputed whenever any of the five error states changes; true if at least one holds a
     * message, e.g. only birthdayError set still gives true.
     */
    val isValidationError = derivedStateOf {
        firstNameError.value != null ||
                lastNameError.value != null ||
                genderError.value != null ||
                birthdayError.value != null ||
                identityNumberError.value != null
    }

    init {
        // Runs for the view model's lifetime and is cancelled together with viewModelScope when
        // the view model is cleared.
        viewModelScope.launch {
            // collectLatest cancels the block still handling an earlier result when a new one
            // arrives, so a slow success handler can be cut short by the next emission.
            repository.userInfoService().collectLatest {
                when (it) {
                    is NetworkResult.OnError -> {
                        // Errors keep the last userInfo and userModelData, so a failed reload
                        // leaves earlier data on screen.
                        mutableUiState.update { uiState ->
                            uiState.copy(
                                isLoading = false,
                                errorMessage = it.message
                            )
                        }
                    }

                    is NetworkResult.OnLoading -> {
                        mutableUiState.update { uiState -> uiState.copy(isLoading = true) }
                    }

                    is NetworkResult.OnSuccess -> {
                        // userInfo is replaced even when the response carries none, which resets
                        // it to null.
                        mutableUiState.update { uiState ->
                            uiState.copy(
                                isLoading = false,
                                errorMessage = null,
                                userInfo = it.data?.userInfo
                            )
                        }
                        // Without a main profile, a success only updates uiState; preferences,
                        // tracking and form fields stay as they were.
                        val userModel: UserInfoModel? = it.data?.userInfo?.main
                        userModel?.let {

                            val currentClientPreferencesUserModel =
                                clientPreferences.getUser()

                            // Inside this lambda userModel is the stored preferences user and it
                            // is the server profile; missing server values become empty strings,
                            // except birthday, which gets a fixed placeholder text that formatDate
                            // later turns into an empty form value.
                            currentClientPreferencesUserModel.let { userModel ->
                                userModel.ID = it.ID?.toString() ?: ""
                                userModel.firstName = it.firstName ?: ""
                                userModel.lastName = it.lastName ?: ""
                                userModel.genderID = it.genderID?.toString() ?: ""
                                userModel.birthday = it.birthday ?: "Doğum tarihi seçin"
                                // Spaces are removed and any remaining whitespace at the ends is
                                // trimmed, e.g. "555 123 45 67" becomes "5551234567".
                                userModel.cellPhone =it.cellPhone?.replace(" ", "")?.trim() ?: ""
                                userModel.cellPhoneIv = it.cellPhoneIv
                                userModel.email = it.email ?: ""
                                userModel.identityNumber = it.identityNumber ?: ""
                                userModel.isIdentityNumberValid = it.isIdentityNumberValid
                                // The merged user is saved first and then read back for the
                                // pre-owned copy, the Dornetra update and the analytics calls, so
                                // all of them see the merged values.
                                clientPreferences.setUser(currentClientPreferencesUserModel)
                                clientPreferences.setPreOwnedUser(clientPreferences.getUser())

                                val updatedUser = clientPreferences.getUser()
                                val userEmail = updatedUser.email

                                val userUpdateModel = UserModel().apply {
                                    setUsername(userEmail)
                                    // Dornetra receives the raw email as the username and its
                                    // SHA-256 hash as the email field.
                                    email = hashWithSHA256(userEmail)
                                }

                                DornetraManager.sendUserUpdate(userUpdateModel)
                                // The page view takes the user and user property from the
                                // application's own preferences instance rather than the injected
                                // one; both reads happen after setUser above.
                                BeymenApplication.analytics.sendPageViewEvent(
                                    FireBasePageViewModel(
                                        "/customer/info", BeymenApplication.getClientPreferences()
                                            .getUser(), BeymenApplication.getClientPreferences()
                                            .getUserProperty(), null, null, null, null,
                                        null,
                                        BeymenApplication.pageViewSource
                                    )
                                )
                                BeymenApplication.analytics.sendUserProperties(
                                    "/customer/info",
                                    updatedUser,
                                    clientPreferences.getUserProperty()
                                )

                                // userModelData gets a fresh read of the stored user, and the form
                                // fields below are filled from this copy rather than from the
                                // server object.
                                mutableUiState.update { uiState ->
                                    uiState.copy(
                                        userModelData = clientPreferences.getUser()
                                    )
                                }

                                val user = uiState.value.userModelData

                                if (user != null) {
                                    firstName.value = user.firstName ?: ""
                                    lastName.value = user.lastName ?: ""
                                    // genderID is a string here, the server value after toString,
                                    // compared with each Gender's gender value; any other value
                                    // leaves no gender selected.
                                    gender.value =
                                        when (user.genderID) {
                                            Gender.MALE.gender -> Gender.MALE
                                            Gender.FEMALE.gender -> Gender.FEMALE
                                            else -> null
                                        }
                                    // Converts the stored yyyy-MM-dd birthday to the form's
                                    // ddMMyyyy.
                                    birthday.value = formatDate(user.birthday ?: "")
                                    cellPhone = user.getCellPhones() ?: ""
                                    email = user.email ?: ""
                                    identityNumber.value = user.identityNumber ?: ""

                                }
                            }

                        }


                    }
                }
            }


        }
    }

    /** The server's birthday (yyyy-MM-dd, a time part ignored) in the form's ddMMyyyy; any other text gives "". */
    private fun formatDate(date: String): String {
        // Example: "1990-05-17T00:00:00" keeps "1990-05-17", splits into 1990, 05, 17 and returns
        // "17051990"; the birthday placeholder set above has no dashes, splits into one part and
        // returns "".
        val parts = date.take(10).split("-")
        return if (parts.size == 3) parts[2] + parts[1] + parts[0] else ""
    }

    // Same value as the email property; its own JVM name keeps it apart from the property's getter.
    @JvmName("readEmail")
    fun getEmail(): String {
        return email
    }

    @JvmName("readCellPhone")
    fun getCellPhone(): String {
        return cellPhone
    }


    /**
     * Called on its own, it marks the phone as edited without setting isCellPhoneChanged.
     */
    fun markCellPhoneEdited() {
        isCellPhoneEdited.value = true
    }

    /**
     * Each call sets both flags to true, even when input equals the current number.
     */
    fun updateCellPhone(input: String) {
        cellPhone = input
        isCellPhoneChanged.value = true
        markCellPhoneEdited()
    }
}
