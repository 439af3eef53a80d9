/*
 * Runs the sign-up screen: it fills the form from intent extras, builds the consent texts with
 * tappable agreement links, and checks input with Saripaar before sending a register request
 * through SignUpViewModel. On a valid submit the phone length is checked, then the request goes
 * out directly when campaign consent is ticked, or a consent sheet is shown first. Results come
 * back through LiveData observers registered in onCreate or through onActivityResult, and both
 * lead to onSignUpSucceeded. That method reports the registration and opens the success screen.
 * setupActivity must run before any submit, because the validated views and the validator are
 * assigned there.
 */
package com.telnedex.beymen.activity

import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat

import butterknife.BindView
import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.UIHelper.InputValidationAction
import com.telnedex.beymen.UIHelper.InputValidationListener
import com.telnedex.beymen.deeplink.DeepLinkManager
import com.telnedex.beymen.deeplink.UniversalDeepLinkTypes
import com.telnedex.beymen.model.FireBasePageViewModel
import com.telnedex.beymen.model.RegisterRequestMain
import com.telnedex.beymen.model.RequestRegisterUserModel
import com.telnedex.beymen.v2.analytics.AdjustManagerV2
import com.telnedex.beymen.v2.data.model.response.AgreementTypes
import com.telnedex.beymen.v2.presentation.utils.bottomsheet.ComposableDialogManager
import com.telnedex.beymen.v2.presentation.utils.hashWithSHA256
import com.telnedex.beymen.viewmodel.SignUpViewModel
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator
import com.mobsandgeeks.saripaar.annotation.Checked
import com.mobsandgeeks.saripaar.annotation.Email
import com.mobsandgeeks.saripaar.annotation.NotEmpty
import com.dornetra.segmentifyandroidsdk.DornetraManager

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import org.koin.java.KoinJavaComponent

class SignUpActivity : BaseActivity() {
    /**
     * INITIAL_STATE is the base index for the three result observers in onCreate: 0 for the
     * register result, 1 for the guest last order and 2 for agreements.
     */
    companion object {
        const val INITIAL_STATE = 0
    }

    @JvmField
    val registerRequest = RegisterRequestMain()
    /**
     * A single instance is reused for every submit, so each call to submitSignUp overwrites all
     * its fields. onSignUpSucceeded later reads email, name, phone, gender and birthday back from
     * it.
     */
    private val requestUserModel = RequestRegisterUserModel()
    val signUpViewModel by KoinJavaComponent.inject<SignUpViewModel>(SignUpViewModel::class.java)
    /**
     * The entered* fields first hold the prefilled values read in setupActivity. submitSignUp then
     * overwrites them with what the fields contain at submit time.
     */
    var enteredName = ""
    var enteredSurname = ""
    var enteredEmail = ""
    var enteredPassword = ""
    var enteredPhone = ""
    /**
     * cellPhone is sent in place of the typed phone only when isPrefilled is true. Nothing in this
     * class assigns it.
     */
    @JvmField
    var cellPhone = ""
    /**
     * isPrefilled becomes true only when setupActivity finds a "name" extra.
     */
    var isPrefilled = false

    @BindView(R.id.tvAydinlatmaMetni)
    lateinit var tvAydinlatmaMetni: TextView

    @BindView(R.id.tvCampaignCommunication)
    lateinit var tvCampaign: TextView

    @BindView(R.id.cbCampaignCommunication)
    lateinit var cbCampaign: CheckBox

    @BindView(R.id.phoneRegisterLayout)
    lateinit var phoneRegisterLayout: TextInputLayout

    @BindView(R.id.membershipContract)
    lateinit var membershipContract: TextView

    @BindView(R.id.registeredAccountWarningLayout)
    lateinit var registeredAccountWarningLayout: LinearLayoutCompat

    @BindView(R.id.registeredLoginBtn)
    lateinit var registeredLoginBtn: AppCompatButton

    @BindView(R.id.birthdayRegister)
    lateinit var birthdayRegister: EditText

    /**
     * The Saripaar-annotated inputs are not bound by ButterKnife. setupActivity assigns them with
     * findViewById, and that must happen before validate() runs.
     */
    @NotEmpty(messageResId = R.string.requiredName)
    lateinit private var nameInput: EditText

    @NotEmpty(messageResId = R.string.requiredSurname)
    lateinit private var surnameInput: EditText

    @Email(messageResId = R.string.invalidEmail)
    lateinit var emailInput: EditText

    @NotEmpty(messageResId = R.string.requiredPassword)
    lateinit private var passwordInput: EditText

    @NotEmpty(messageResId = R.string.requiredPhone)
    lateinit var phoneInput: EditText

    private var genderGroup: RadioGroup? = null

    @Checked(messageResId = R.string.requiredTerms)
    lateinit private var confirmCheck: CheckBox

    private var birthdayPicker: DatePickerDialog? = null
    var dateFormat: SimpleDateFormat? = null
    private var validator: Validator? = null


    /**
     * Saripaar calls this listener after validator.validate(), which runs when the submit button
     * is tapped.
     */
    private val validationListener = object : InputValidationListener() {
        override fun onValidationSucceeded() {
            // The phone must have exactly 10 characters once spaces are removed. For example, "532
            // 123 45 67" becomes "5321234567" and passes, while "532 123 45" does not.
            if (phoneInput.text.toString().replace(" ", "").trim().length == 10) {
                if (cbCampaign.isChecked) {
                    submitSignUp(cbCampaign.isChecked)
                } else {
                    // When campaign consent is not ticked, a consent sheet is shown instead of
                    // submitting. It receives a PhoneCheckCallback and two SignUpActionCallback
                    // instances built with 0 and 1.
                    ComposableDialogManager.showKVKKApprovalProcessSheet(
                        this@SignUpActivity,
                        PhoneCheckCallback(
                            this@SignUpActivity
                        ), SignUpActionCallback(
                            this@SignUpActivity,
                            0
                        ), SignUpActionCallback(
                            this@SignUpActivity, 1
                        )
                    )
                }
            } else {
                showToast(getString(R.string.please_check_phone_number))
            }
        }

        override fun onValidationFailed(errors: List<ValidationError>) {
            super.onValidationFailed(errors)

            for (error in errors) {
                val view = error.view
                val message = error.getCollatedErrorMessage(this@SignUpActivity)
                // The toast appears only when the single failing rule is on a CheckBox, which here
                // is the @Checked terms box. If several errors occur, this loop shows nothing.
                if (errors.size == 1 && view is CheckBox) {
                    showToast(message)
                }
            }
        }
    }

    /**
     * Builds the register request from the current field values and hands it to the view model.
     * The outcome arrives later through the registerResult observer. showLoading is called first.
     */
    fun submitSignUp(campaignConsentGiven: Boolean?) {
        showLoading()
        enteredEmail = emailInput.text.toString().trim()
        enteredPassword = passwordInput.text.toString().trim()
        enteredName = nameInput.text.toString()
        enteredSurname = surnameInput.text.toString()
        enteredPhone = phoneInput.text.toString().replace(" ", "").trim()

        // genderGroup!! throws if setupActivity has not assigned the group. When no button is
        // checked, the id is View.NO_ID, findViewById returns null, and gender stays null.
        val selectedID = genderGroup!!.checkedRadioButtonId
        val selectedRadio: RadioButton? = findViewById<View>(selectedID) as RadioButton?
        var gender: String? = null

        if (selectedRadio != null) {
            // Gender is chosen by comparing the button's label with string resources. The male
            // label maps to "1", the female label maps to "3", and any other label leaves gender
            // null.
            if (selectedRadio.text == getString(R.string.male))
                gender = "1"
            else if (selectedRadio.text == getString(R.string.female))
                gender = "3"
        }

        // The field still shows the placeholder "Tarih Seçiniz" until a date is picked. In that
        // case the birthday is sent as null.
        var birthday: String? =
            if (birthdayRegister.text.toString() == "Tarih Seçiniz")
                null
            else
                birthdayRegister.text.toString()

        requestUserModel.firstName = enteredName
        requestUserModel.lastName = enteredSurname
        requestUserModel.email = enteredEmail
        requestUserModel.password = enteredPassword
        if (isPrefilled) {
            requestUserModel.cellPhone = cellPhone
        } else
            requestUserModel.cellPhone = enteredPhone
        requestUserModel.genderID = gender
        requestUserModel.birthday = birthday
        requestUserModel.receiveCampaignMessages = campaignConsentGiven

        // This value is always sent as null from this screen.
        requestUserModel.receiveAymarkaCampaignMessages = null
        registerRequest.main = requestUserModel
        signUpViewModel.registerUser(registerRequest)
    }


    fun onSignUpSucceeded() {

        // The birthday is parsed in the field's "dd.MM.yyyy" and sent on as "dd/MM/yyyy"; a value in
        // another pattern makes parse throw.
        DornetraManager.sendUserRegister(
            requestUserModel.email,
            requestUserModel.firstName + requestUserModel.lastName,
            hashWithSHA256(requestUserModel.email),
            requestUserModel.cellPhone,
            requestUserModel.genderID,
            "",
            if (requestUserModel.birthday != null) SimpleDateFormat("dd/MM/yyyy").format(
                SimpleDateFormat("dd.MM.yyyy").parse(
                    requestUserModel.birthday!!
                )
            ) else null
        )

        // When BeymenApplication.languageCode is non-empty, its value replaces enteredEmail. It is
        // then cleared, so it is used only for a single success.
        enteredEmail =
            if (BeymenApplication.languageCode != "") BeymenApplication.languageCode else enteredEmail
        BeymenApplication.languageCode = ""
        BeymenApplication.clientPreferences.putBoolean("shouldLoadBanners", true)
        AdjustManagerV2.addGlobalUserParameters(
            enteredEmail, enteredPhone,
            if (BeymenApplication.clientPreferences.getUser() != null) BeymenApplication.clientPreferences.getUser()?.ID else null
        )
        // Capitalize the first letter of name and surname for the welcome screen
        val nameFirstChar = enteredName.getOrElse(0) { ' ' }
        // nameFirstChar is only used when the name is not empty.
        val capitalizedName = if (enteredName.length > 0) enteredName.replaceFirst(
            nameFirstChar,
            nameFirstChar.toString().uppercase(Locale.getDefault())[0]
        ) else enteredName
        // Same as the name: the first character is only used when the surname is not empty.
        val surnameFirstChar = enteredSurname.getOrElse(0) { ' ' }
        val capitalizedSurname = if (enteredSurname.length > 0) enteredSurname.replaceFirst(
            surnameFirstChar,
            surnameFirstChar.toString().uppercase(Locale.getDefault())[0]
        ) else enteredSurname
        val name = "$capitalizedName $capitalizedSurname"
        BeymenApplication.analytics.sendPageViewEvent(
            FireBasePageViewModel(
                "/signup",
                BeymenApplication.clientPreferences.getUser(),
                BeymenApplication.clientPreferences.getUserProperty(),
                "", "", "", "", "",
                BeymenApplication.pageViewSource
            )
        )
        val email = enteredEmail
        val pass = enteredPassword
        // The success screen receives the capitalized full name, the email and the password as
        // extras "name", "mail" and "pass".
        val intent = Intent(this, SignUpSuccessfullActivity::class.java)
        intent.putExtra("name", name)
        intent.putExtra("mail", email)
        intent.putExtra("pass", pass)
        NavigationHelper.startActivityWithAnimation(this, intent)
    }

    /**
     * Both ids are bound here, but only the submit button has a branch. A tap on iconBack does
     * nothing in this method.
     */
    @OnClick(R.id.submitUserRegister, R.id.iconBack)
    fun buttonClickListener(view: View) {
        when (view.id) {

            R.id.submitUserRegister -> {
                confirmCheck.invalidate()
                // validator!! requires setupActivity to have created the validator. The result
                // arrives through validationListener.
                validator!!.validate()
            }
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_sign_up
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request 31 leads to success only with RESULT_OK.
            31 -> if (resultCode == RESULT_OK) {
                onSignUpSucceeded()
            }

            // Request 32 uses custom result codes. 311 is treated as success and 331 opens the
            // home screen with a cleared task. Any other code is ignored.
            32 -> {
                if (resultCode == 311) {
                    onSignUpSucceeded()
                } else if (resultCode == 331) {
                    NavigationHelper.openHomeClearTask(this@SignUpActivity)
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // All three LiveData streams share SignUpResultObserver. The second argument tells it
        // which stream is reporting.
        signUpViewModel.registerResult.observe(this, SignUpResultObserver(this, INITIAL_STATE))
        signUpViewModel.guestLastOrder.observe(
            this,
            SignUpResultObserver(this, INITIAL_STATE + 1)
        )
        signUpViewModel.agreements.observe(
            this,
            SignUpResultObserver(this, INITIAL_STATE + 2)
        )

        // The guest's last order is loaded only for a prefilled sign-up, which means a "name"
        // extra was read.
        if (isPrefilled) {
            signUpViewModel.loadGuestLastOrderInfo()
        }

        backIcon.visibility = View.VISIBLE
        backIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View) {
                onBackPressed()

            }
        })

    }

    override fun setupActivity(savedInstanceState: Bundle?) {
        showChatIcon()
        // A "name" extra is what marks the screen as prefilled. The surname, mail and phone extras
        // only fill their own fields.
        if (intent.getStringExtra("name") != null) {
            enteredName = intent.getStringExtra("name")!!
            isPrefilled = true
        }
        if (intent.getStringExtra("surname") != null) {
            enteredSurname = intent.getStringExtra("surname")!!
        }
        if (intent.getStringExtra("mail") != null) {
            enteredEmail = intent.getStringExtra("mail")!!
        }
        if (intent.getStringExtra("phone") != null) {
            enteredPhone = intent.getStringExtra("phone")!!
        }

        emailInput = findViewById(R.id.emailRegister)
        nameInput = findViewById(R.id.nameRegister)
        surnameInput = findViewById(R.id.surnameRegister)
        passwordInput = findViewById(R.id.passwordRegister)
        phoneInput = findViewById(R.id.phoneRegister)
        genderGroup = findViewById(R.id.genderRegister)
        confirmCheck = findViewById(R.id.confirmCheck)

        // TYPE_NULL keeps the keyboard from opening on the birthday field, so the date can only be
        // set through the picker opened by its click listener.
        birthdayRegister.setInputType(InputType.TYPE_NULL)
        birthdayRegister.requestFocus()

        if (!enteredName.isEmpty()) {
            nameInput.setText(enteredName)
        }

        if (!enteredSurname.isEmpty()) {
            surnameInput.setText(enteredSurname)
        }

        // A prefilled email or phone is disabled, so the user cannot change it.
        if (!enteredEmail.isEmpty()) {
            emailInput.setText(enteredEmail)
            emailInput.isEnabled = false
            emailInput.isClickable = false
        }

        if (!enteredPhone.isEmpty()) {
            phoneRegisterLayout.hint = getString(R.string.phone_number_title)
            phoneInput.setText(enteredPhone)
            phoneInput.isEnabled = false
            phoneInput.isClickable = false
        }

        val membershipContractClickableSpan =
            SpannableStringBuilder("Üyelik Sözleşmesini")

        // Each clickable span starts at the current length minus the length of the phrase just
        // appended, so it covers exactly that phrase. "Üyelik Sözleşmesini" is 19 characters, the
        // explicit consent phrase is 56 and "Sadakat Programı Sözleşmesini" is 29. If a phrase
        // changes, its offset must change with it.
        membershipContractClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    // Each agreement link asks the view model to load that agreement type, and the
                    // agreements observer handles the result.
                    signUpViewModel.loadAgreementsByType(AgreementTypes.MEMBERSHIP_AGREEMENT.type)
                }
            },
            membershipContractClickableSpan.length - 19,
            membershipContractClickableSpan.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        membershipContractClickableSpan.append(
            ", "
        )


        membershipContractClickableSpan.append(
            "Kişiselleştirilmiş Pazarlamaya İlişkin Açık Rıza Metnini"
        )
        membershipContractClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    signUpViewModel.loadAgreementsByType(AgreementTypes.EXPLICIT_CONSENT_AGREEMENT.type)
                }
            },
            membershipContractClickableSpan.length - 56,
            membershipContractClickableSpan.length,
            0
        )
        membershipContractClickableSpan.append(
            ", "
        )
        membershipContractClickableSpan.append(
            "Sadakat Programı Sözleşmesini"
        )

        membershipContractClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    signUpViewModel.loadAgreementsByType(AgreementTypes.LOYALTY_AGREEMENT.type)
                }
            },
            membershipContractClickableSpan.length - 29,
            membershipContractClickableSpan.length,
            0
        )

        membershipContractClickableSpan.append(
            " okudum, onaylıyorum."
        )

        // The black color span is set last over the whole text, so it covers every appended part.
        membershipContractClickableSpan.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            membershipContractClickableSpan.length,
            0
        )
        // LinkMovementMethod must be set, or the ClickableSpans will not respond to taps.
        membershipContract.movementMethod = LinkMovementMethod.getInstance()
        membershipContract.setText(membershipContractClickableSpan, TextView.BufferType.SPANNABLE)

        val kvkkConsentClickableSpan =
            SpannableStringBuilder("Nordvale'in kampanyalarından haberdar olmak istiyorum. Nordvale Mağazacılık Ltd. Şti.'ne tarafıma ticari elektronik ileti göndermesine ")

        kvkkConsentClickableSpan.append(
            "burada"
        )
        // "burada" has 6 characters, so only that word is clickable.
        kvkkConsentClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    signUpViewModel.loadAgreementsByType(AgreementTypes.COMMERCIAL_ELECTRONIC_COMMUNICATION_CONSENT.type)
                }
            },
            kvkkConsentClickableSpan.length - 6,
            kvkkConsentClickableSpan.length,
            0
        )
        kvkkConsentClickableSpan.append(
            " da belirtilen izni veriyorum."
        )

        kvkkConsentClickableSpan.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0,
            kvkkConsentClickableSpan.length,
            0
        )
        tvCampaign.movementMethod = LinkMovementMethod.getInstance()
        tvCampaign.setText(kvkkConsentClickableSpan, TextView.BufferType.SPANNABLE)


        val aydinlatmaClickableSpan =
            SpannableStringBuilder("Lütfen üye olmadan önce ")

        aydinlatmaClickableSpan.append(
            "Aydınlatma Metnini"
        )
        // "Aydınlatma Metnini" is 18 characters long.
        aydinlatmaClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    signUpViewModel.loadAgreementsByType(AgreementTypes.PRIVACY_NOTICE.type)
                }
            },
            aydinlatmaClickableSpan.length - 18,
            aydinlatmaClickableSpan.length,
            0
        )
        aydinlatmaClickableSpan.append(
            " okuyunuz. Aydınlatma metnine her zaman anasayfadaki "
        )
        aydinlatmaClickableSpan.append(
            "\"Kişisel Verilerinizin Korunmasına İlişkin Aydınlatma Metni\""
        )

        // The offset 60 is the length of the quoted phrase, including both quote marks, so the
        // link covers the phrase and its quotes.
        aydinlatmaClickableSpan.setSpan(
            object : ClickableSpan() {
                override fun onClick(p0: View) {
                    val uri =
                        Uri.parse("https://www.nordvale.example/aydinlatma-metni-modal-c-1820")
                    UniversalDeepLinkTypes.WebView("", false)
                        .let { DeepLinkManager.openDeepLink(uri, this@SignUpActivity, it, false, false) }
                }

            },
            aydinlatmaClickableSpan.length - 60,
            aydinlatmaClickableSpan.length,
            0
        )
        aydinlatmaClickableSpan.append(
            " ibaresine tıklayarak da ulaşabilirsiniz."
        )
        aydinlatmaClickableSpan.setSpan(
            ForegroundColorSpan(Color.BLACK), 0, aydinlatmaClickableSpan.length,
            0
        )
        tvAydinlatmaMetni.movementMethod = LinkMovementMethod.getInstance()
        tvAydinlatmaMetni.setText(aydinlatmaClickableSpan, TextView.BufferType.SPANNABLE)

        // Name and surname share the same filter array instance.
        val nameFilters = arrayOf<InputFilter>(SignUpActivityClosure6())
        nameInput.filters = nameFilters
        surnameInput.filters = nameFilters

        // The formatter inserts spacing as the user types. The length check on submit removes the
        // spaces again.
        phoneInput.addTextChangedListener(PhoneNumberFormattingTextWatcher("TR"))
        // Drop a leading zero and only accept numbers starting with 5
        phoneInput.addTextChangedListener(object : TextWatcher {
            // When the text starts with 0, that digit is stripped by calling setText, which runs
            // the watchers again. Any text that does not start with 5 is cleared and the
            // placeholder hint is restored. For example, pasting "05321234567" leaves
            // "5321234567".
            override fun afterTextChanged(s: Editable) {
                if (s.toString().startsWith("0")) {
                    phoneInput.setText(s.toString().substring(1))
                }
                if (!s.toString().startsWith("5")) {
                    s.clear()
                    phoneInput.hint = "(5__)___ __ __"
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        // The placeholder shows in the field only while it is unfocused. While it has focus, the
        // label moves to the layout hint and the keyboard is requested.
        phoneInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                phoneInput.hint = ""
                phoneRegisterLayout.hint = getString(R.string.phone_number_title)
                (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(
                    phoneInput,
                    InputMethodManager.SHOW_IMPLICIT
                )
            } else {
                phoneInput.hint = "(5__)___ __ __"
                phoneRegisterLayout.hint = ""

            }
        }

        // dateFormat uses the same "dd.MM.yyyy" pattern that onSignUpSucceeded parses.
        dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        birthdayRegister.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // birthdayPicker!! relies on the picker having been created further down in this
                // method, which happens before any click can arrive.
                birthdayPicker!!.show()
            }
        })

        val newCalendar = Calendar.getInstance()
        // The picker opens on today's date.
        birthdayPicker = DatePickerDialog(
            this,
            SignUpActivityClosure5(this),
            newCalendar.get(Calendar.YEAR),
            newCalendar.get(Calendar.MONTH),
            newCalendar.get(Calendar.DAY_OF_MONTH)
        )

        // The validator scans this activity's annotated fields, so they must be assigned before
        // validate() is called.
        validator = Validator(this)
        validator!!.setValidationListener(validationListener)
        validator!!.setViewValidatedAction(InputValidationAction())

        val activity = this
        // Toggle password visibility when the trailing eye icon is tapped
        passwordInput.setOnTouchListener(object : View.OnTouchListener {

            override fun onTouch(v: View, event: MotionEvent): Boolean {
                // Index 2 of compoundDrawables is the right-hand drawable, in the order left, top,
                // right, bottom.
                val DRAWABLE_RIGHT = 2
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Compares the tap's x within the view with its width minus the icon width,
                    // so only taps on the trailing icon toggle.
                    if (event.x >= (passwordInput.width - passwordInput.compoundDrawables[DRAWABLE_RIGHT].bounds.width())) {
                        passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                        // The type is compared against the bare visible-password variation because
                        // that is exactly the value the else branch sets. Setting inputType
                        // changes the typeface, so the font is applied again afterwards.
                        if (passwordInput.inputType == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                            passwordInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                            passwordInput.typeface =
                                ResourcesCompat.getFont(
                                    activity,
                                    R.font.ttnorms_normal
                                )

                            passwordInput.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.no_eye,
                                0
                            )
                            // The cursor is moved back to the end after the input type changes.
                            passwordInput.setSelection(passwordInput.text.length)
                        } else {
                            passwordInput.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            passwordInput.typeface =
                                ResourcesCompat.getFont(
                                    activity,
                                    R.font.ttnorms_normal
                                )
                            passwordInput.setCompoundDrawablesWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.eye,
                                0
                            )
                        }
                        // Returning true consumes the tap on the icon. Any other touch returns
                        // false and falls through to normal handling.
                        return true
                    }
                }
                return false
            }
        })
        titleText.setText(R.string.signUpTitle)
        titleText.visibility = View.VISIBLE
    }

}
