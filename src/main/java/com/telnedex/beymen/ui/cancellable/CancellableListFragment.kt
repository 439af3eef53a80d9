/*
 * Shows the items of one order that can be cancelled or returned, lets the user attach photos to a
 * row from the camera or the gallery, and then moves to the next step. initFragment resets the
 * selection state shared through BeymenApplication and the view model, sets up the toolbar, and
 * registers observers on the view model's live data. It then builds the photo bottom sheet and
 * asks for either the reasons list or the order items. A listener callback sets selectedPosition
 * before it shows the sheet, and photo results come back through onActivityResult with request
 * code 1000 for the gallery and 1 for the camera. navigateToNextScreen publishes the view model's
 * selection and picks the destination from isCancellable.
 */
package com.telnedex.beymen.ui.cancellable

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.databinding.FragmentCancellableListBinding
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import org.koin.androidx.viewmodel.ext.android.viewModel

class CancellableListFragment :
    BaseFragment<FragmentCancellableListBinding>(R.layout.fragment_cancellable_list) {

    /**
     * Injected through Koin. Its cancelReturnItems list is the selection that navigateToNextScreen
     * publishes for the next screen.
     */
    val viewModel: CancellableListViewModel by viewModel()

    /**
     * Supplies orderId, sellerCode, sellerName and isCancellable from the navigation graph.
     */
    val navArgs: CancellableListFragmentArgs by navArgs()
    /**
     * Must be assigned before any photo result or listener callback reaches it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapterOrderItems: CancellableAdapter
    /**
     * Copied from navArgs in initFragment. It picks the title, whether the third area shows, which
     * reasons are loaded and which screen comes next.
     */
    var isCancellable = true
    /**
     * Row index that the next photo result is added to. Every listener callback sets it before the
     * photo sheet is shown.
     */
    var selectedPosition = 0
    /**
     * Built in initFragment. onActivityResult cancels it after each OK photo result, including
     * when the limit is reached.
     */
    lateinit var dialog: BottomSheetDialog
    private val photoPathList = ArrayList<String>()
    private val photoUrlList = ArrayList<Uri>()
    /**
     * Temp-file paths of each row's photos, newest first, handed to updateCancelItems. A row must
     * already have a list here or the checkNotNull calls throw IllegalStateException.
     */
    val photoPathAttachments: HashMap<Int, MutableList<String>> = HashMap()
    /**
     * Bitmaps kept in the same order as photoPathAttachments, so index i in both lists is the same
     * photo. Photo removal by index depends on this.
     */
    val photoBitmapMap: HashMap<Int, MutableList<Bitmap>> = HashMap()

    // The order items of the last cancellable-items response (the cargo observer builds the
    // adapter from them) and its promotion items (handed to the view model).
    var pendingPhotoPaths: ArrayList<CancellableOrderItem> = ArrayList()
    var pendingPhotoUris: ArrayList<CancellableOrderItem> = ArrayList()
    private var pendingValue: String? = null
    var pendingFlag = false
    /**
     * Hidden before navigating. It may be null, so access is null-safe.
     */
    var loadingLayout: LinearLayout? = null
    var isReturnable: Boolean = false
    // Easy-return conditions link of the loaded order items, opened through the deep link lookup.
    var easyReturnConditionsContentUrl = ""

    /**
     * Registered as a property initializer because registerForActivityResult must run before the
     * fragment starts. On a grant it opens the picker with code 1000, which matches the gallery
     * branch in onActivityResult.
     */
    private val galleryPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->

            if (isGranted) startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                1000
            )
        }
    /**
     * On a grant it starts image capture with code 1, which matches the camera branch in
     * onActivityResult.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
        }

    /**
     * READ_MEDIA_IMAGES on Android 13 (API 33) and later, READ_EXTERNAL_STORAGE before that.
     */
    private val storagePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * The cancellation flow goes to the success screen with orderId and sellerCode. The return
     * flow goes to the return-type screen, which also gets sellerName and isReturnable.
     */
    fun navigateToNextScreen() {
        loadingLayout?.visibility = View.GONE
        BeymenApplication.selectedCancelReturnItems = viewModel.cancelReturnItems
        val action = if (isCancellable) {
            CancellableListFragmentDirections.actionCancellableListFragmentToCancellableSuccessFragment(
                navArgs.orderId,
                navArgs.sellerCode
            )
        } else {
            CancellableListFragmentDirections.actionCancellableListFragmentToReturnableTypeFragment(
                navArgs.orderId,
                navArgs.sellerCode, navArgs.sellerName, isReturnable
            )
        }
        navControllerLazy.value.navigate(action)
    }

    /**
     * Cancelled results are ignored. The gallery branch decodes the full image from the picked
     * content URI, while the camera branch takes the thumbnail bitmap from the "data" extra. Both
     * add the photo only while the row holds fewer than the limit. For example, with a limit of 5
     * a row holding 4 photos grows to 5, and a row holding 5 triggers the limit warning instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode != Activity.RESULT_CANCELED) {
            if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
                // Throws IllegalStateException if the picker returned OK without a data URI.
                val selectedImageUri: Uri = checkNotNull(data?.data)
                val bitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, selectedImageUri)
                // Read from the global settings, falling back to 5 when the setting is null.
                val maxPhotoUploadLimit =
                    BeymenApplication.getClientPreferences().getGlobalSettings().photoUploadMaxCount ?: 5
                // Inside these lets, it is photoBitmapMap and attachmentsMap is
                // photoPathAttachments.
                photoBitmapMap.let {
                    photoPathAttachments.let {attachmentsMap->
                        if (checkNotNull(attachmentsMap[selectedPosition]).size < maxPhotoUploadLimit) {
                        // Inserting at index 0 keeps the newest photo first, and the path list
                        // gets the same index below, so the two lists stay parallel.
                        checkNotNull(it[selectedPosition]).add(0, bitmap)
                        // fails early when the fragment is no longer attached
                        requireContext()
                        checkNotNull(attachmentsMap[selectedPosition]).add(0, checkNotNull(saveBitmapToTempUri(bitmap).path))
                        if(attachmentsMap[selectedPosition]!!.isNotEmpty())
                        // The adapter gets the whole bitmap map together with the row to redraw.
                        adapterOrderItems.updateItemImages(it, selectedPosition)
                        }
                        else {
                            // Sets the warning flag on the adapter and redraws only the affected
                            // row.
                            adapterOrderItems.showPhotoLimitWarning = true
                            adapterOrderItems.notifyItemChanged(selectedPosition)
                        }
                    }
                }
                dialog.cancel()
            } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                // Without EXTRA_OUTPUT the camera returns only a small thumbnail under "data". The
                // non-null cast throws if that extra is missing.
                val photo = data?.extras?.get("data") as Bitmap
                photoBitmapMap.let {
                    photoPathAttachments.let {pathAttachmentsMap->

                        if (checkNotNull(pathAttachmentsMap[selectedPosition]).size < BeymenApplication.getClientPreferences().getGlobalSettings().photoUploadMaxCount ?: 5) {
                        // The same limit as the gallery branch applies. The elvis operator binds
                        // tighter than <, so the comparison is against the limit or 5.
                        checkNotNull(it[selectedPosition]).add(0, photo)
                            // fails early when the fragment is no longer attached
                            requireContext()
                            checkNotNull(pathAttachmentsMap[selectedPosition]).add(
                                0,
                                checkNotNull(saveBitmapToTempUri(photo).path)
                            )
                            if(pathAttachmentsMap[selectedPosition]!!.isNotEmpty())
                        adapterOrderItems.updateItemImages(it, selectedPosition)
                        }
                        else {
                            adapterOrderItems.showPhotoLimitWarning = true
                            adapterOrderItems.notifyItemChanged(selectedPosition)
                        }
                    }
                }
                dialog.cancel()

            }
        }
    }


    /**
     * Clears the app-wide item notes before the base teardown, so the next opening of this list
     * starts without notes.
     */
    override fun onDestroy() {
        BeymenApplication.orderItemNotes.clear()
        super.onDestroy()

    }

    override fun initFragment() {
        // Throws ClassCastException if the fragment is hosted by any activity other than
        // HomeActivity.
        val home = (requireActivity() as HomeActivity).mainLogo
        home?.visibility = View.GONE

        // Clears the shared selection and promo state, both on the application and on the view
        // model, before any observer fires.
        BeymenApplication.selectedCancelReturnItems = ArrayList()
        BeymenApplication.promoMessagesStore = HashMap()
        isCancellable = navArgs.isCancellable

        viewModel.cancelReturnItems = ArrayList()
        viewModel.promoMessages = HashMap()
        BeymenApplication.promoMessagesStore = HashMap()
        // Posts "0" because the list was just emptied. LiveData keeps the latest value, so the
        // observer registered below still receives it.
        viewModel.returnCountEvent.postValue(viewModel.cancelReturnItems.size.toString())
        binding.toolbar.ivToolbarBack.visibility = View.VISIBLE

            // The list title is followed by either the cancellable or the returnable label.
            binding.toolbar.textTitleActivity.text =
            "${getString(R.string.easy_return_list_title)} ${getString(if (isCancellable) R.string.cancellable else R.string.returnable)}"
        binding.toolbar.textTitleActivity.visibility = View.VISIBLE
        // The third area is shown only for returns. Assigning paintFlags replaces any existing
        // flags with underline only.
        if(isCancellable) binding.thirdArea.visibility = View.GONE
        else {
        binding.thirdArea.visibility = View.VISIBLE

        binding.tvSecond.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
        // Exposes the view model to the layout's data-binding expressions.
        binding.setViewModel(viewModel)

        // All observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // and each wraps a handler built with this fragment.
        viewModel.cancellableOrderItemsLiveData.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure(this))
        )

        viewModel.cancelReasonsLiveData.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure2(this))
        )

        viewModel.returnCountEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure3(this))
        )

        viewModel.orderItemsEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure4(this))
        )

        viewModel.errorEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure5(this))
        )

        viewModel.successEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure6(this))
        )

        viewModel.messageEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure7(this))
        )

        viewModel.loadingEvent.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure8(this))
        )

        viewModel.deepLinkLiveData.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure9(this))
        )

        viewModel.cargoCompaniesLiveData.observe(
            viewLifecycleOwner,
            CancellableListFragmentSamAndroidxLifecycleObserverClosure0(CancellableListFragmentInitializeObserversClosure10(this))
        )

        binding.toolbar.ivToolbarBack.setOnClickListener {
            navControllerLazy.value.popBackStack()
        }


        // Each option checks its permission first. When it is granted, the intent starts right
        // away with the same request code as the launcher; otherwise the launcher asks for it. The
        // calls use ?. so a missing view is simply skipped.
        dialog = BottomSheetDialog(requireActivity()).apply {
            setContentView(R.layout.picture_bottom_sheet_layout)
            findViewById<AppCompatTextView>(R.id.tvTakePhoto)?.setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            findViewById<AppCompatTextView>(R.id.tvGallery)?.setOnClickListener {
                if (ContextCompat.checkSelfPermission(
                        requireContext(), storagePermission
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startActivityForResult(
                        Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                        1000
                    )
                } else {
                    galleryPermissionLauncher.launch(storagePermission)
                }
            }
            findViewById<AppCompatTextView>(R.id.tvCancel)?.setOnClickListener {
                // Inside apply, cancel() refers to the bottom sheet itself.
                cancel()
            }
        }
        // selectedPosition still holds its initial 0 here, so only the first row gets an empty
        // path list.
        photoPathAttachments[selectedPosition] = ArrayList()
        viewModel.tmpClientPreferences = clientPreferencesLazy.value
        viewModel.isCancellation = isCancellable
        // Reasons are fetched first when the loaded flag for the current mode is false or a cached
        // reasons list is empty. Otherwise the order items are fetched directly.
        if ((isCancellable && (!BeymenApplication.isCancelReasonsLoaded || clientPreferencesLazy.value.getCancelReasonsList()?.size == 0)) ||
            (!isCancellable && !BeymenApplication.isReturnReasonsLoaded) || clientPreferencesLazy.value.getReturnReasonsList()?.size == 0
        ) {
            viewModel.getCancelReturnReasonsList()
        } else {
            viewModel.getCancellableOrderItems(navArgs.orderId, navArgs.sellerCode)
        }
    }

    companion object {
        fun saveBitmapToTempUri(bitmap: Bitmap): Uri {

            val file = File.createTempFile("temprentpk", ".jpg")
            val bytes = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
            // The whole encoded image is held in memory before it is written out.
            val bitmapData = bytes.toByteArray()

            val fos = FileOutputStream(file)
            fos.write(bitmapData)
            fos.flush()
            fos.close()

            return Uri.fromFile(file)
        }
    }
}
