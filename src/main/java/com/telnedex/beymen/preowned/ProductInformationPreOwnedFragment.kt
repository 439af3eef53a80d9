/*
 * Collects a pre-owned item listing: photos from the camera or gallery, a category and its
 * attributes, a usage note, an invoice or order number, the dimensions, an asking price, an IBAN
 * and the recipient's name. On submit it validates these fields and navigates to the sales-method
 * screen with them. initFragment wires everything in order: it restores earlier answers from the
 * application's stored pre-owned customer model, builds two bottom sheets and the attribute
 * adapters, then reuses stored category attributes or asks the view model to load them. Photos
 * arrive through onActivityResult and are prepended to imageBitmaps and imagePaths, which must
 * stay index-aligned. Choosing a category option sets selectedCategory, and typing a price
 * re-evaluates that category's payment offers.
 */
package com.telnedex.beymen.preowned

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.InputFilter
import android.text.InputType
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.adapter.EasyReturnImagesAdapter
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentProductInformationPreOwnedBinding
import com.telnedex.beymen.model.responses.preowned.AttributeOption
import com.telnedex.beymen.model.responses.preowned.DefaultImageModel
import com.telnedex.beymen.model.responses.preowned.PaymentSettings
import com.telnedex.beymen.model.responses.preowned.PreOwnedClientModel
import com.telnedex.beymen.model.responses.preowned.ResellAtributesResponse
import com.telnedex.beymen.model.responses.preowned.ResellCategory
import com.telnedex.beymen.model.responses.preowned.ResellSettings
import com.telnedex.beymen.model.responses.preowned.VoiceOptionsModel
import com.telnedex.beymen.utils.AppDialogUtils
import com.telnedex.beymen.utils.KotlinUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.TreeMap

/**
 * State is kept in public mutable fields, and the closure objects created in initFragment are
 * handed this fragment, so those objects have access to the same fields.
 */
class ProductInformationPreOwnedFragment :
    BaseFragment<FragmentProductInformationPreOwnedBinding>(R.layout.fragment_product_information_pre_owned) {

    /**
     * Percentages taken off the asking price. computeDiscountedPrice assigns them from
     * paymentSettings, and 0 means no ratio has been found yet. The price listener shows the card
     * and transfer layouts only when both are non-zero.
     */
    var moneyTransferRatio: Int = 0
    var giftCardRatio: Int = 0
    /**
     * initFragment assigns these from resellSettings, falling back to 1 and 8. maxImageCount gates
     * both the camera button and each photo result. Until initFragment runs, both are 0, so any
     * photo result would only show the warning.
     */
    var minImageCount: Int = 0
    var maxImageCount: Int = 0
    /**
     * Displays imageBitmaps. It is created in initFragment with a delete callback that receives
     * the position of the removed photo.
     */
    lateinit var imagesAdapter: EasyReturnImagesAdapter
    lateinit var defaultImagesAdapter: DefaultImagesAdapter
    lateinit var productAttributesAdapter: PreOwnedProductAttributesAdapter
    lateinit var productCategoryAttributesAdapter: ResellProductCategoryAttributesAdapter
    lateinit var productCategoryAdditionalAttributesAdapter: ResellProductCategoryAdditionaAttributesAdapter
    var voiceOptionsAdapter: PreOwnedVoiceOptionsAdapter? = null
    /**
     * Earlier answers taken from the application's stored pre-owned customer info. When this is
     * non-null, initFragment refills the form from it and does not request the attribute list from
     * the view model.
     */
    var clientModel: PreOwnedClientModel? = null
    var voiceOptionsMap: TreeMap<String, VoiceOptionsModel>? = null
    // The payment option last checked in the voice options list
    var selectedPaymentDisplayName: String = ""
    var selectedPaymentType: String = ""
    var selectedPaymentRatio: String = ""
    // The accessory box chosen in the category's additional attributes
    var selectedCategoryCheckbox: String = ""
    // The price typed for the "no" and the "yes" answer; the other one is cleared
    var noPrice: String? = null
    var yesPrice: String? = null
    /**
     * Bottom sheet that offers the camera or the gallery. Both photo branches of onActivityResult
     * cancel it, whether or not the photo was added.
     */
    lateinit var dialog: BottomSheetDialog
    lateinit var invoiceDialog: BottomSheetDialog
    /**
     * Set to true when the Remote Config list of mandatory fields names the height or the width.
     * Submit then rejects an empty value or one starting with "0".
     */
    private var productHeightRequired: Boolean = false
    private var productWidthRequired: Boolean = false
    /**
     * Path of the temporary file that openCamera hands to the camera app, which request code 1
     * decodes later. Reading this lateinit field before openCamera has assigned it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentPhotoPath: String
    private var defaultPhotoUrl: String? = null

    /**
     * Read at the start of initFragment. The listeners and computeDiscountedPrice depend on it
     * being set.
     */
    lateinit var resellSettings: ResellSettings
    /**
     * Taken first from clientModel. The "addressId" argument then replaces it, with clientModel's
     * address used as the fallback value.
     */
    var addressId: String = ""
    /**
     * At most one of these two is kept non-empty: the input field's text listener clears the other
     * one. Submit requires at least one of them.
     */
    var invoiceNumber: String = ""
    var orderNumber: String = ""
    /**
     * Submit accepts this note only when its length is between 20 and 100 characters, both bounds
     * included. It is passed on as the usage note.
     */
    var productUsageNote: String = ""
    var ibanNumber: String = ""
    /**
     * displayCode of the chosen category option. An empty value means nothing is chosen, which
     * blocks submit and stops the price preview.
     */
    var selectedCategory: String = ""
    var selectedCategoryDescription: String = ""
    /**
     * Submit adds an empty entry here each time it runs while categoryAttributeList is empty.
     */
    val pendingAttributes = ArrayList<String>()
    /**
     * attributeOptionList and attributeList are handed to productAttributesAdapter. The option
     * callback edits the entries of attributeList in place.
     */
    val attributeOptionList = ArrayList<AttributeOption>()
    val attributeList = ArrayList<ResellAtributesResponse>()
    /**
     * Attributes of the selected category. The list is cleared when a different category is picked
     * and replaced by clientModel's list when the form is restored.
     */
    var categoryAttributeList: ArrayList<ResellAtributesResponse> = ArrayList()

    private val viewModel: ProductInformationPreOwnedViewModel by viewModel()
    /**
     * imageBitmaps and imagePaths are parallel lists with the newest photo at index 0. The delete
     * callback removes the same index from both, so every add and remove must touch both lists.
     */
    val imageBitmaps = ArrayList<Bitmap>()
    val imagePaths = ArrayList<String>()

    /**
     * Registered while the fragment is being constructed, as AndroidX requires for activity-result
     * launchers. A denied request does nothing.
     */
    private val cameraPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                openCamera()
            }
        }
    /**
     * After permission is granted, opens the system image picker with request code 1000, which
     * onActivityResult handles.
     */
    private val storagePermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                val intent =
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 1000)
            }
        }

    /**
     * From API 33, reading images needs READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
     */
    private val readImagesPermission: String =
        if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * Handles request code 1000 (gallery) and request code 1 (camera). Each accepted photo is
     * saved as a temporary JPEG and inserted at the front of both photo lists.
     */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_CANCELED) return

        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // A successful pick that returns no URI throws here.
            val selectedImageUri: Uri = data?.data!!
            val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)

            // The limit is checked against imagePaths. With maxImageCount 8 and eight photos
            // already held, a ninth pick shows the warning layout and is discarded.
            if (imagePaths.size < maxImageCount) {
                requireContext()
                val imageBitmap: Bitmap = bitmap!!
                // The saved file's path is what submit passes on to the next screen. The bitmap
                // itself is only used for display.
                val imagePath = writeBitmapToTempFile(imageBitmap)
                // Inserting at index 0 in both lists keeps the bitmap and its path at the same
                // position.
                imagePaths.add(0, imagePath)
                imageBitmaps.add(0, imageBitmap)
                binding.warningLayout.root.visibility = GONE

                if (imageBitmaps.isNotEmpty()) {
                    imagesAdapter.setItemList(imageBitmaps)
                    binding.recyclerView5.visibility = VISIBLE
                }
            } else {
                binding.warningLayout.root.visibility = VISIBLE
            }

            // The sheet closes whether the photo was added or rejected.
            dialog.cancel()
            return
        }

        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Decodes the file that the camera app wrote to currentPhotoPath.
            var bitmap = BitmapFactory.decodeFile(currentPhotoPath)

            val matrix = Matrix()
            // Landscape and square images are turned by 90 degrees and portrait ones are left as
            // they are. For example, a 4000×3000 capture becomes 3000×4000.
            if (bitmap.width >= bitmap.height) {
                matrix.setRotate(90F)
            } else {
                matrix.setRotate(0F)
            }

            // The true argument turns on bilinear filtering for the transformed copy.
            bitmap = Bitmap.createBitmap(
                bitmap, 0, 0, bitmap.width, bitmap.height,
                matrix, true
            )

            if (imagePaths.size < maxImageCount) {
                requireContext()
                val imagePath = writeBitmapToTempFile(bitmap)
                imagePaths.add(0, imagePath)
                imageBitmaps.add(0, bitmap)
                binding.warningLayout.root.visibility = GONE

                if (imageBitmaps.isNotEmpty()) {
                    imagesAdapter.setItemList(imageBitmaps)
                    binding.recyclerView5.visibility = VISIBLE
                }
            } else {
                binding.warningLayout.root.visibility = VISIBLE
            }

            dialog.cancel()
        }
    }

    /**
     * Order matters here: resellSettings must be read first, imagesAdapter must exist before the
     * restore calls setItemList, and attributeList must be filled before productAttributesAdapter
     * is built and updated.
     */
    override fun initFragment() {
        clientModel = BeymenApplication.preOwnedCustomerInfo
        resellSettings = BeymenApplication.getClientPreferences().globalSettings.resellSettings

        // Removes the same index from both parallel lists. The warning is hidden because a slot
        // has just been freed.
        imagesAdapter =
            EasyReturnImagesAdapter {
                imageBitmaps.removeAt(it)
                imagePaths.removeAt(it)
                binding.warningLayout.root.visibility = GONE
                imagesAdapter.setItemList(imageBitmaps)
            }

        binding.toolBar.apply {
            ivToolbarBack.apply {
                setOnClickListener {
                    activity?.onBackPressed()
                }
                visibility = VISIBLE
            }
            textTitleActivity.text = getString(R.string.pre_owned_title)
            textTitleActivity.visibility = VISIBLE
        }

        binding.llActions.setOnClickListener {
            navControllerLazy.value.navigate(ProductInformationPreOwnedFragmentDirections.actionProductInformationPreOwnedFragmentToSelectSalesPreOwnedMethodFragment())
        }

        binding.appTextView3.setOnClickListener {
            invoiceDialog.show()
        }

        // These fallbacks only affect the helper texts. The limits that are enforced come from
        // minImageCount and maxImageCount.
        val maxSize: Int = resellSettings.photoUploadSizePerPhoto ?: 10
        val maxCount: Int = resellSettings.preOwnedPhotoUploadMaxCount ?: 8
        val minCount: Int = resellSettings.preOwnedPhotoUploadMinCount ?: 1
        // Joins the allowed extensions with ", " and strips any bracket characters. When the
        // setting is null, a fixed Turkish phrase is shown instead.
        val extensions: String = resellSettings.photoUploadAllowedExtensions?.joinToString(", ")?.replace("[", "")?.replace("]", "") ?: "jpeg ya da png"

        binding.tvProductImagesCountText.text = requireContext().resources.getString(R.string.resell_image_count_text, maxSize.toString(), minCount.toString(), maxCount.toString())
        binding.tvProductImagesFormatText.text = requireContext().resources.getString(R.string.resell_image_format_text, extensions)

        binding.inputField3.hint = "Fatura numarasını giriniz."

        // Switching the answer swaps the prompt between invoice and order number and empties the
        // field. Because the field is read after it is cleared, both numbers are empty after a
        // switch, and the text listener fills the right one as the user types.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, buttonId ->
            when(buttonId) {
                binding.radioButtonYes.id -> {
                    binding.inputField3.hint = "Fatura numarasını giriniz."
                    binding.inputField3.setText("")
                    binding.inputField3.inputType = InputType.TYPE_CLASS_NUMBER
                    invoiceNumber = ""
                    orderNumber = binding.inputField3.text.toString()

                }
                binding.radioButtonNo.id -> {
                    binding.inputField3.hint = "Sipariş numarasını giriniz."
                    binding.inputField3.setText("")
                    binding.inputField3.inputType = InputType.TYPE_CLASS_NUMBER
                    orderNumber = ""
                    invoiceNumber = binding.inputField3.text.toString()
                }
            }
        }

        // "Yes" stores the text as the invoice number and "no" stores it as the order number.
        // While neither is checked, nothing is stored.
        binding.inputField3.addTextChangedListener {
            if (binding.radioButtonYes.isChecked) {
                orderNumber = ""
                invoiceNumber = binding.inputField3.text.toString()
            } else if (binding.radioButtonNo.isChecked) {
                invoiceNumber = ""
                orderNumber = binding.inputField3.text.toString()
            }
        }

        // Recomputes the price preview on every edit. An empty field or a lone "." hides the
        // preview.
        binding.inputField4.addTextChangedListener {
            if (it.toString().isEmpty() || it.toString() == ".") {
                binding.relativeLayout.visibility = GONE

            } else {
                // Without a category or its attributes, the preview keeps whatever state it had.
                if (selectedCategory == "" || categoryAttributeList.isEmpty()) return@addTextChangedListener

                binding.relativeLayout.visibility = VISIBLE
                binding.messageTextView.visibility = GONE
                binding.valuePriceTextView.visibility = GONE
                binding.moneyCardLayout.visibility = GONE
                binding.moneyTransferLayout.visibility = GONE

                // Checks whether the selected category has its own payment settings.
                var isInCategorySelectionList = false
                for (category in  BeymenApplication.getClientPreferences().globalSettings.resellSettings.paymentSettingsWithCategory) {
                    if (category.categoryCode == selectedCategory) {
                        isInCategorySelectionList = true
                        break
                    }
                }

                // Categories with their own settings and a price of at most 400 show the card
                // value computed from giftCardRatio. For example, with a ratio of 20, 300 gives
                // "240.0 TL", and exactly 400 takes the formatted branch and gives "320.00 TL".
                if (isInCategorySelectionList  && it.toString().toDouble() <= 400) {
                    binding.messageTextView.visibility = VISIBLE
                    binding.valuePriceTextView.visibility = VISIBLE

                     for (category in  BeymenApplication.getClientPreferences().globalSettings.resellSettings.paymentSettingsWithCategory!!) {
                        if (selectedCategory == category.categoryCode) {
                            val offers = category.paymentSettings
                            if (offers.isNotEmpty()) {
                                for (offer in offers) {
                                    if (offer.paymentType == "card") {
                                        if (it.toString().toDouble() >= 400) {
                                            binding.valuePriceTextView.text = "%.2f".format(((100 - giftCardRatio).toDouble() / 100.toDouble() * it.toString().toFloat())) + " TL"
                                        } else {
                                            binding.valuePriceTextView.text = ((100 - giftCardRatio) * it.toString().toFloat()/ 100).toString() + " TL"
                                        }
                                    }
                                    if (moneyTransferRatio != 0 && giftCardRatio != 0 && it.toString().toInt() > 400) {
                                        binding.moneyCardLayout.visibility = VISIBLE
                                    }
                                    if (moneyTransferRatio != 0 && giftCardRatio != 0 && it.toString().toInt() > 1000) {
                                        binding.moneyTransferLayout.visibility = VISIBLE
                                    }
                                }
                            }
                        }
                     }

                    // This pass stops at the first category with a matching code.
                    for (category in  BeymenApplication.getClientPreferences().globalSettings.resellSettings.paymentSettingsWithCategory) {
                        if (selectedCategory == category.categoryCode) {
                            val offers = category.paymentSettings
                            if (offers.isNotEmpty()) {
                                for (offer in offers) {
                                    if (offer.paymentType == "card") {
                                        if (it.toString().toDouble() >= 400) {
                                            binding.valuePriceTextView.text = "%.2f".format(((100 - giftCardRatio).toDouble() / 100.toDouble() * it.toString().toFloat())) + " TL"
                                        } else {
                                            binding.valuePriceTextView.text = ((100 - giftCardRatio) * it.toString().toFloat()/ 100).toString() + " TL"
                                        }
                                    }

                                    if (moneyTransferRatio != 0 && giftCardRatio != 0 && it.toString().toInt() > 400) {
                                        binding.moneyCardLayout.visibility = VISIBLE
                                    }

                                    if (moneyTransferRatio != 0 && giftCardRatio != 0 && it.toString().toInt() > 1000) {
                                        binding.moneyTransferLayout.visibility = VISIBLE
                                    }
                                }
                            }
                            break
                        }
                    }
                } else {
                    binding.relativeLayout.visibility = VISIBLE
                    binding.messageTextView.visibility = GONE
                    binding.valuePriceTextView.visibility = GONE
                    binding.valuePriceTextView.text = computeDiscountedPrice(this, it.toString(), true) + " TL"
                }
            }
        }

        // Shows the error while the text is shorter than 24 characters and clears it from 24
        // characters on.
        binding.inputField1.addTextChangedListener {
            ibanNumber = it.toString()
            binding.inputLayout1.isErrorEnabled = it.toString().length < 24
            binding.inputLayout1.error = if (it.toString().length < 24) "IBAN numarası 24 karakter olmalıdır." else ""
        }

        binding.imageView.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // Refills the form from the stored answers. Setting text here also fires the listeners
        // registered above.
        clientModel?.let {
            addressId = it.addressID
            it.attributeOptions?.let { attributeOptions ->
                attributeOptionList.clear()
                attributeOptionList.addAll(attributeOptions)
            }

            it.attributeList.let { atts ->
                attributeList.clear()
                attributeList.addAll(atts)
            }

            it.productUsageNote?.let {
                binding.editTextField.setText(it)
            }

            it.productHeight?.let {
                binding.inputField5.setText(it)
            }

            it.productWidth?.let {
                binding.inputField6.setText(it)
            }

            // performClick must come before setText because the radio listener empties the field.
            // The text listener then stores the number in the matching field. If both numbers are
            // present, the order number is applied last and wins.
            it.invoiceNo?.let {
                binding.radioButtonYes.performClick()
                binding.inputField3.setText(it)
            }

            it.orderNo?.let {
                binding.radioButtonNo.performClick()
                binding.inputField3.setText(it)
            }

            // Bitmaps and paths are restored separately, so the two lists stay aligned only if the
            // stored lists match each other.
            it.bitmapList?.let {
                it.forEach { bitmap ->
                    imageBitmaps.add(bitmap)
                }

                imagesAdapter.setItemList(it)
                binding.recyclerView5.visibility = VISIBLE
            }

            it.imageList?.let {
                it.forEach { path ->
                    imagePaths.add(path)
                }
            }

            // Fires the price listener. selectedCategory is still empty at this point, so the
            // preview stops early.
            it.price?.let {
                binding.inputField4.setText(it)
            }

            binding.inputField1.setText(it.ibanNumber)
            binding.inputField2.setText(it.recipientName)
        }

        // Checks run in this order: photos, category, attributes, note presence, note length,
        // invoice or order number, height, width, IBAN and name. The first failure shows its
        // message and stops the submit.
        binding.submitButton.setOnClickListener {
            if (imagePaths.isEmpty()) {
                AppDialogUtils.createErrorDialog(requireContext(), null, getString(R.string.resell_alert_photo_text))
                    .show()
                return@setOnClickListener
            }

            if (selectedCategory == "") {
                AppDialogUtils.createErrorDialog(requireContext(), null, getString(R.string.resell_alert_category_text))
                    .show()
                return@setOnClickListener
            }

            // This check applies only when the category has no attributes of its own. A missing
            // selection only shows a toast, while missing sort choices also stop the submit.
            if (categoryAttributeList.isEmpty()) {
                pendingAttributes.add("")
                if (productAttributesAdapter.selectedIndexList.isEmpty()) {
                    Toast.makeText(requireContext(), "Kategori seçimi tamamlanmadan tamamlayamazsınız.", Toast.LENGTH_LONG).show()
                }

                if (productAttributesAdapter.sort2List.isEmpty() || productAttributesAdapter.sort1List.isEmpty()) {
                    Toast.makeText(requireContext(), "İlk 2 seçenek sıralaması tamamlanmadan tamamlayamazsınız.", Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }
            }

            if (binding.editTextField.text.isNullOrEmpty()) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Lütfen ürün kullanım bilgilerini giriniz.")
                    .show()
                return@setOnClickListener
            }

            if (productUsageNote.length < 20 || productUsageNote.length > 100) {
                AppDialogUtils.createErrorDialog(requireContext(), null, getString(R.string.product_usage_note_error_text))
                    .show()
                return@setOnClickListener
            }

            if (invoiceNumber.isEmpty() && orderNumber.isEmpty()) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Fatura numarası veya sipariş numarasını giriniz.")
                    .show()
                return@setOnClickListener
            }

            // A value starting with "0", such as "05", counts as missing.
            if (productHeightRequired && (binding.inputField5.text.isNullOrEmpty() || binding.inputField5.text.toString().startsWith("0"))) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Lütfen ürün yüksekliği bilgisi giriniz.")
                    .show()
                return@setOnClickListener
            }

            if (productWidthRequired && (binding.inputField6.text.isNullOrEmpty() || binding.inputField6.text.toString().startsWith("0"))) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Lütfen ürün genişlik bilgisi giriniz.")
                    .show()
                return@setOnClickListener
            }

            if (binding.inputField1.text.isNullOrEmpty() || binding.inputField1.text.toString().length < 24) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Lütfen geçerli bir IBAN numarası giriniz.")
                    .show()
                return@setOnClickListener
            }

            // The name needs at least two words. For example, "A" splits to ("A", "") and fails,
            // while "A B C" splits to ("A B", "C") and passes.
            if (binding.inputField2.text.isNullOrEmpty() || getFullName(
                    binding.inputField2.text.toString()
                ) == null
                || getFullName(binding.inputField2.text.toString()).first.isEmpty()
                || getFullName(binding.inputField2.text.toString()).second.isEmpty()
            ) {
                AppDialogUtils.createErrorDialog(requireContext(), null, "Lütfen isim ve soyisim giriniz.")
                    .show()
                return@setOnClickListener
            }

            if (selectedCategory.isNotEmpty()) {

                val offers = BeymenApplication.getClientPreferences().globalSettings.resellSettings.paymentSettingsWithCategory
                // Sorting descending by the payment type string puts null types last. For example,
                // "card" and "money_transfer" yield "money_transfer". When there is no match, a
                // toast is shown and TypeA is used, but navigation still goes ahead.
                val selectedProductType = offers
                    .find { it.categoryCode == selectedCategory }  // Find the selected category
                    ?.paymentSettings  // Get the payment settings
                    ?.sortedByDescending { it.paymentType }  // Sort by paymentType
                    ?.firstNotNullOfOrNull { it.paymentType }  // Get the first non-null payment type
                    ?: run {
                        // Handle the case where no matching type or settings are found
                        Toast.makeText(requireContext(), "Kategori seçimi tamamlanmadan tamamlayamazsınız.", Toast.LENGTH_LONG).show()
                        PreOwnedProductType.TypeA  // Default value
                    }

                // Paths are joined with commas, newest first.
                val imagePathsText = imagePaths.joinToString(",")

                // The arguments are positional: the surname (the second part of getFullName) is
                // passed before the given names.
                navControllerLazy.value.navigate(
                    ProductInformationPreOwnedFragmentDirections.actionProductInformationPreOwnedFragmentToSelectSalesPreOwnedMethodFragment(
                        addressId,
                        invoiceNumber,
                        productUsageNote,
                        imagePathsText,
                        attributeOptionList.toTypedArray(),
                        attributeList.toTypedArray(),
                        selectedProductType.toString(),
                        binding.inputField4.text.toString(),
                        productAttributesAdapter.sort1List[0].toString(),
                        productAttributesAdapter.sort2List[0].toString(),
                        ibanNumber,
                        getFullName(binding.inputField2.text.toString()).second,
                        getFullName(binding.inputField2.text.toString()).first,
                        selectedCategory,
                        orderNumber,
                        selectedCategoryDescription
                    )
                )

            } else {
                AppDialogUtils.createErrorDialog(requireContext(), null, getString(R.string.resell_category_selection_error))
                    .show()
                return@setOnClickListener
            }
        }

        binding.textView6.text = resellSettings.productUsageNoteTitle ?: getString(R.string.product_usage_note_text)
        binding.editTextField.hint = resellSettings.productUsageNotePlaceholder ?: getString(R.string.product_usage_note_text)
        // The maximum length, 100 by default, is also shown in the counter text below.
        binding.editTextField.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(resellSettings.productUsageNoteMaxCharacterCount ?: 100))
        binding.textView7.text = getString(
            R.string.product_usage_remaining_chars,
            (resellSettings.productUsageNoteMaxCharacterCount ?: 100).toString()
        )
        // Bundle.getString returns clientModel's address when the argument is absent.
        arguments?.let {
            addressId = it.getString("addressId", clientModel?.addressID)
        }

        // Bottom sheet for choosing between camera and gallery
        dialog = BottomSheetDialog(requireActivity()).apply {
            setContentView(R.layout.picture_bottom_sheet_layout)

            val tvTakePhoto: AppCompatTextView? = findViewById(R.id.tvTakePhoto)
            val tvGallery: AppCompatTextView? = findViewById(R.id.tvGallery)
            val tvCancel: AppCompatTextView? = findViewById( R.id.tvCancel )

            tvTakePhoto?.setOnClickListener {
                binding.warningLayout.root.visibility = GONE
                // The camera is offered only below the limit. The gallery option below always
                // requests permission and relies on onActivityResult to enforce the limit.
                if (imagePaths.size < maxImageCount) {
                    // Check if we already have camera permission to use the camera
                    val status = ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    )

                    // If do not have permission to use the camera
                    if (status == PackageManager.PERMISSION_DENIED) {
                        // Open dialog requesting permission
                        cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    } else {
                        // Camera permissions granted,
                        openCamera()
                    }
                } else {
                    binding.warningLayout.root.visibility = VISIBLE
                }
            }

            tvGallery?.setOnClickListener {
                binding.warningLayout.root.visibility = GONE
                storagePermissionLauncher.launch(readImagesPermission)
            }

            tvCancel?.setOnClickListener {
                dismiss()
            }
        }


        // Information sheet for the invoice and order number. The layout's own text is replaced
        // only by a non-empty setting.
        invoiceDialog = BottomSheetDialog(requireActivity()).apply {
            setContentView(R.layout.preowned_invoice_dialog)

            val closeButton: AppCompatImageView? = findViewById(R.id.ivClose)
            val infoText: TextView? = findViewById(R.id.tvInfoInvoice)

            resellSettings.invoiceAndOrderNumberText?.let {
                if (it.isNotEmpty()) infoText?.text = it
            }

            closeButton?.setOnClickListener { dismiss() }
        }

        binding.recyclerView5.recycledViewPool.clear()
        // Shows the uploaded photos in three columns.
        binding.recyclerView5.layoutManager = GridLayoutManager(context, 3)

        binding.recyclerView5.adapter = imagesAdapter

        // This second gallery entry is visible only while the option with displayCode "canta" is
        // chosen.
        binding.textView4.setOnClickListener {
            storagePermissionLauncher.launch(readImagesPermission)
        }

        binding.textView8.setOnClickListener {
            navControllerLazy.value.navigate(ProductInformationPreOwnedFragmentDirections.actionProductInformationPreOwnedFragmentToVideosFragment())
        }

        if (!resellSettings.categorySelectionText.isNullOrBlank()) {
            binding.textView3.text = resellSettings.categorySelectionText
            binding.textView3.visibility = VISIBLE
        } else {
            binding.textView3.visibility = GONE
        }

        if (!resellSettings.paymentInformation.isNullOrBlank()) {
            binding.textView5.text = resellSettings.paymentInformation
            binding.textView5.visibility = VISIBLE
        } else {
            binding.textView5.visibility = GONE
        }

        binding.textView3.text = resellSettings.categorySelectionText

        // A comma-separated list from Remote Config. An empty value splits into one empty entry,
        // which marks no field as mandatory.
        val resellMandatoryFields = FirebaseRemoteConfig.getInstance().getString("resell_mandatory_fields")

        val mandatoryFields = resellMandatoryFields.split(",").toMutableList()
        val mandatoryFieldsList: kotlin.collections.MutableList<String?> = ArrayList(mandatoryFields)

        binding.recyclerView4.recycledViewPool.clear()
        binding.recyclerView4.layoutManager = LinearLayoutManager(context)

        // Built after the restore so that it receives the filled attribute lists.
        productAttributesAdapter = PreOwnedProductAttributesAdapter().apply {
            context = requireContext()
            selectedOptions = attributeOptionList
            attributeList = this@ProductInformationPreOwnedFragment.attributeList
        }
        // Runs when a top-level attribute option is tapped. It toggles the extra inputs, edits the
        // option labels, loads sample images and may fetch the category's attributes.
        productAttributesAdapter.onOptionSelected = { sectionIndex, itemIndex, otherBrandText, otherBrandAttributeIndex ->
            if (attributeList[sectionIndex].attributeOptions[itemIndex].displayCode == "canta") {
                binding.inputLayout4.visibility = VISIBLE
                binding.textView4.visibility = VISIBLE
                binding.inputLayout5.visibility = VISIBLE
                binding.textView8.visibility = VISIBLE
            } else {
                binding.inputLayout4.visibility = GONE
                binding.textView4.visibility = GONE
                binding.inputLayout5.visibility = GONE
                binding.textView8.visibility = GONE
            }

            // Typed brand text only renames the "other" options of the given attribute, and
            // cleared text changes no choice. A tapped option makes the section single-select.
            // Every option is cleared and relabelled with the section's name and code. "other"
            // options get back the name "Diğer", and then only the tapped option is marked.
            if (!otherBrandText.isNullOrEmpty() && otherBrandAttributeIndex != null) {
                attributeList[otherBrandAttributeIndex].attributeOptions.forEach {
                    if (it.displayCode.contains("other", ignoreCase = true)) {
                        it.displayName = otherBrandText
                        it.otherBrandText = otherBrandText
                    }
                }
            } else if (otherBrandAttributeIndex == null) {
                attributeList[sectionIndex].attributeOptions.forEach {
                    it.isSelected = false
                    it.label = attributeList[sectionIndex].displayName
                    it.labelCode = attributeList[sectionIndex].displayCode
                    if (it.displayCode.contains("other", ignoreCase = true)) {
                        it.displayName = "Diğer"
                    }
                }

                attributeList[sectionIndex].attributeOptions[itemIndex].isSelected = true
            }

            val optionCode = attributeList[sectionIndex].attributeOptions[itemIndex].displayCode

            binding.recyclerView2.visibility = VISIBLE
            binding.tvSampleImageInfo.visibility = VISIBLE
            binding.llTop.visibility = VISIBLE

            val defaultImageList = ArrayList<DefaultImageModel>()
            defaultImageList.addAll(resellSettings.defaultImageUrls)

            resellSettings.defaultImageUrlsWithCategory.forEach { defaultImageWithCategoryModel ->
                if (defaultImageWithCategoryModel.categoryCode == optionCode) {
                    // A category-specific image list replaces the default one. If several entries
                    // match, the last one wins.
                    defaultImageList.clear()
                    defaultImageList.addAll(defaultImageWithCategoryModel.defaultImageUrls)
                }
            }

            binding.recyclerView2.layoutManager = GridLayoutManager(context, 4)
            defaultImagesAdapter = DefaultImagesAdapter(defaultImageList, requireContext())
            binding.recyclerView2.adapter = defaultImagesAdapter

            if (!resellSettings.sampleImageText.isNullOrEmpty()) {
                binding.tvSampleImageInfo.text = resellSettings.sampleImageText
            }

            val paymentSettingsList = ArrayList<PaymentSettings>()

            resellSettings.paymentSettingsWithCategory.forEach { paymentWithCategoryModel ->
                if (paymentWithCategoryModel.categoryCode == optionCode) {
                    // Every entry with a matching code contributes its payment settings.
                    paymentSettingsList.addAll(paymentWithCategoryModel.paymentSettings)
                }
            }

            binding.relativeLayout.visibility = GONE

            // The category is tracked by displayCode. Picking a different one clears the loaded
            // attributes and fetches new ones, which only happens when the option has an id.
            // Picking the same one again redraws the cached list.
            if (selectedCategory != attributeList[sectionIndex].attributeOptions[itemIndex].displayCode) {
                categoryAttributeList.clear()
                selectedCategory = attributeList[sectionIndex].attributeOptions[itemIndex].displayCode
                attributeList[sectionIndex].attributeOptions[itemIndex].id?.let {
                    viewModel.getResellAttributesWithCategory(
                        it.toInt()
                    )
                }
            } else {
                // The same category tapped again redraws the attributes already loaded.
                showCategoryAttributes(categoryAttributeList)
            }
        }

        binding.recyclerView4.adapter = productAttributesAdapter

        with(BeymenApplication.getInstance()) {
            // The same fallbacks as the helper text: a minimum of 1 and a maximum of 8 photos.
            minImageCount = BeymenApplication.getClientPreferences().getGlobalSettings()?.resellSettings?.preOwnedPhotoUploadMinCount ?: 1
            maxImageCount = BeymenApplication.getClientPreferences().getGlobalSettings()?.resellSettings?.preOwnedPhotoUploadMaxCount ?: 8
        }

        // Global settings are requested every time the form is set up.
        viewModel.getMbGlobalSettings()

        // A restored form reuses the stored category, description and attribute lists and does not
        // request attributes from the view model.
        if (clientModel != null) {
            selectedCategory = clientModel!!.selectedCategory
            selectedCategoryDescription = clientModel!!.selectedCategoryDescription

            categoryAttributeList = clientModel!!.resellCategoryAttributeList

            if (clientModel?.attributeList != null) {
                val clientModelAttList = clientModel?.attributeList?.toMutableList()
                val clientModelOptionsList = clientModel?.attributeOptions?.let { ArrayList(it) }

                productAttributesAdapter.updateAttributes(clientModelOptionsList, clientModelAttList!!)
            }
        } else {
            viewModel.getResellAttributes()
        }

        // The note's text listener receives the same maximum length, 100 by default, along with
        // this fragment.
        binding.editTextField.addTextChangedListener(ProductInformationPreOwnedFragmentOnViewCreationCompletedClosure9(resellSettings.productUsageNoteMaxCharacterCount ?: 100, this))

        // The observers are tied to the view lifecycle, so LiveData removes them when the view is
        // destroyed.
        viewModel.resellAttributesLiveData.observe(viewLifecycleOwner, ProductInformationPreOwnedFragmentInitObserversClosure(this))
        viewModel.resellCategoryLiveData.observe(viewLifecycleOwner, ProductInformationPreOwnedFragmentInitObserversClosure2(this))
        viewModel.globalSettingsLiveData.observe(viewLifecycleOwner, ProductInformationPreOwnedFragmentInitObserversClosure3(this))

        // Height and width accept only the input that the digit filter allows, up to 10
        // characters.
        val inputFilter = KotlinUtils.digitInputFilter()
        val lengthFilter = InputFilter.LengthFilter(10)

        binding.inputField5.filters = arrayOf(inputFilter, lengthFilter)
        binding.inputField6.filters = arrayOf(inputFilter, lengthFilter)

        // Height is matched by substring and the other fields by exact equality. For example,
        // "productHeightCm" marks height as mandatory, but " productWidth" with a leading space
        // matches nothing.
        mandatoryFieldsList.forEach {
            if (it!!.contains("productHeight")) {
                productHeightRequired = true
                val hint = "${binding.inputField5.hint} *"
                binding.inputField5.hint = null
                binding.inputField5.hint = hint
            }

            if (it == "productWidth") {
                productWidthRequired = true
                val hint = "${binding.inputField6.hint} *"
                binding.inputField6.hint = hint
            }

            if (it == "productUsageNote") {
                val hint = "${binding.editTextField.hint} *"
                // Marking the note mandatory clears the field unless a note was restored from clientModel.
                if (clientModel?.productUsageNote == null) binding.editTextField.setText("")
                binding.editTextField.hint = hint
            }
        }
    }

    /**
     * Creates an empty JPEG in the app's external pictures directory and passes a FileProvider URI
     * for it to the camera app as EXTRA_OUTPUT. The authority must match a provider declared as
     * packageName plus ".fileprovider".
     */
    fun openCamera() {
        val storageDir: File? = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)


        try {
            val imageFile: File = File.createTempFile("image_beymen", ".jpg", storageDir)

            // Stored before the camera starts so that request code 1 can decode the file.
            currentPhotoPath = imageFile.absolutePath

            val imageUri = FileProvider.getUriForFile(
                requireContext(),
                "${requireContext().packageName}.fileprovider",
                imageFile
            )

            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, 1)
        } catch (e: Exception) {
            // The camera is not opened when the photo file cannot be created
        }
    }

    /** Writes the bitmap into a new temporary JPEG file and returns that file's path. */
    private fun writeBitmapToTempFile(bitmap: Bitmap): String {
        // createTempImageUri returns a new empty file. The JPEG written at quality 100 replaces
        // that content, and use closes the stream even if compress throws.
        val imagePath = createTempImageUri().path!!
        FileOutputStream(imagePath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        return imagePath
    }

    companion object {

        /**
         * Iterates all settings of the requested type. Each one whose minPrice the price reaches
         * overwrites the stored ratio, so the last qualifying entry in list order wins. For
         * example, gift_card settings (min 0, ratio 10) and (min 1000, ratio 20) with price 1500
         * give 20 and "1200.00". Below every minimum, the previous ratio is kept.
         */
        fun computeDiscountedPrice(
            fragment: ProductInformationPreOwnedFragment,
            priceStr: String,
            isGiftCard: Boolean
        ): String {
            // Non-numeric text throws NumberFormatException.
            val price = priceStr.toDouble()
            val ratio = if (isGiftCard) {
                for (settings in fragment.resellSettings.paymentSettings) {
                    if (settings.paymentType?.contains("gift_card") == true) {
                        if (price >= settings.minPrice?.toInt()!!) {
                            fragment.giftCardRatio = settings.ratio?.toInt() ?: 0
                        }
                    }
                }
                fragment.giftCardRatio
            } else {
                for (settings in fragment.resellSettings.paymentSettings) {
                    if (settings.paymentType?.contains("money_transfer") == true) {
                        if (price >= settings.minPrice?.toInt()!!) {
                            fragment.moneyTransferRatio = settings.ratio?.toInt() ?: 0
                        }
                    }
                }
                fragment.moneyTransferRatio
            }

            // A ratio of 15 gives (100 - 15) / 100f = 0.85.
            val discountMultiplier = (100 - ratio) / 100f
            val discountedPrice = price * discountMultiplier

            // String.format uses the default locale, so the decimal separator may be a comma.
            return "%.2f".format(discountedPrice)
        }

        fun createTempImageUri(): Uri {
            // Create a temporary file
            val tempFile = File.createTempFile("temprentpk", ".jpg")

            val byteArray = ByteArrayOutputStream().toByteArray()

            // Write the data to the file
            val fileOutputStream = FileOutputStream(tempFile)
            fileOutputStream.write(byteArray)
            fileOutputStream.flush()
            fileOutputStream.close()

            // Create a Uri from the temporary file
            return Uri.fromFile(tempFile)
        }

    }

    /**
     * Shows the category's attribute list under its description. The callback edits
     * categoryAttributeList in place, following the same rules as the top-level option callback.
     */
    fun showCategoryAttributes(attributes: List<ResellAtributesResponse>) {

        binding.constraintLayout.visibility = VISIBLE
        binding.textView2.text = selectedCategoryDescription
        binding.recyclerView3.recycledViewPool.clear()
        binding.recyclerView3.layoutManager = LinearLayoutManager(context)

        productCategoryAttributesAdapter = ResellProductCategoryAttributesAdapter(
            requireContext(),
            attributes as MutableList<ResellAtributesResponse>
        ) { sectionIndex, itemIndex, otherBrandText, otherBrandAttributeIndex ->

            if (otherBrandText.isNotEmpty() && otherBrandAttributeIndex != null) {
                // Typed brand text renames only the options of the given attribute whose code
                // contains "other".
                categoryAttributeList[otherBrandAttributeIndex].attributeOptions.forEach {
                    if (it.displayCode.contains("other", ignoreCase = true)) {
                        it.displayName = otherBrandText
                        it.otherBrandText = otherBrandText
                    }
                }
            } else if (otherBrandAttributeIndex == null) {
                // A tapped option clears the whole section, relabels it with the section's name
                // and code, resets "other" options to "Diğer", and then marks only the tapped
                // option.
                categoryAttributeList[sectionIndex].attributeOptions.forEach {
                    it.isSelected = false
                    it.label = categoryAttributeList[sectionIndex].displayName
                    it.labelCode = categoryAttributeList[sectionIndex].displayCode
                    if (it.displayCode.contains("other", ignoreCase = true)) {
                        it.displayName = "Diğer"
                    }
                }

                categoryAttributeList[sectionIndex].attributeOptions[itemIndex].isSelected = true
            }

        }

        binding.recyclerView3.adapter = productCategoryAttributesAdapter
    }

    /** Splits a full name into the given names and the surname, which is the last word. */
    fun getFullName(fullName: String): Pair<String, String> {
        // Trimming first makes "  A B  C " split at the last space into ("A B", "C"). A single
        // word gives (word, ""), and empty text gives ("", "").
        val name = fullName.trim()
        val lastSpace = name.lastIndexOf(' ')
        return if (lastSpace < 0) Pair(name, "") else Pair(name.substring(0, lastSpace).trim(), name.substring(lastSpace + 1))
    }

    /** Lists the category's extra accessories as single-choice boxes; the first one starts chosen. */
    fun setCategoryAdditionalAttributesAdapter(resellCategory: ResellCategory, context: Context) {
        // When the category has no checkboxes, an empty string stands for no accessory chosen.
        selectedCategoryCheckbox = resellCategory.checkboxes.firstOrNull() ?: ""
        productCategoryAdditionalAttributesAdapter = ResellProductCategoryAdditionaAttributesAdapter().apply {
            items = resellCategory.checkboxes
            // The selection callback is given this fragment and the category.
            onAttributeSelected = ProductInformationPreOwnedFragmentSetCategoryAdditionalAttributesAdapterClosure(this@ProductInformationPreOwnedFragment, resellCategory)
        }
        binding.recyclerView1.layoutManager = LinearLayoutManager(context)
        binding.recyclerView1.adapter = productCategoryAdditionalAttributesAdapter
    }
}
