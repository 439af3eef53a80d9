/*
 * Shows the outcome of an easy-return request and lets the user attach an invoice. It asks the
 * view model for the returnable items of the order named in the navigation arguments, and LiveData
 * observers react to each reply: they update the flow state fields, toggle layouts and render
 * promotion items. Separate builders append item groups and a payment summary to the screen. The
 * attachment comes from a bottom sheet that offers camera, gallery or PDF. onActivityResult stores
 * the pick in uri and selectedBitmap, then swaps contentLayout for successLayout.
 */
package com.telnedex.beymen.ui.returnable

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.telnedex.beymen.BeymenApplication
import com.telnedex.beymen.R
import com.telnedex.beymen.activity.HomeActivity
import com.telnedex.beymen.base.BaseFragment
import com.telnedex.beymen.data.OnLoading
import com.telnedex.beymen.data.OnSuccess
import com.telnedex.beymen.model.responses.BaseResponseModel
import com.telnedex.beymen.model.responses.easyreturn.CancelReturnItem
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItemsResponse
import com.telnedex.beymen.databinding.FragmentReturnableSuccessBinding
import com.telnedex.beymen.model.UriType
import com.telnedex.beymen.model.responses.easyreturn.CancellableOrderItem
import com.telnedex.beymen.model.responses.easyreturn.OrderPaymetInfoResponse
import com.telnedex.beymen.model.responses.globalSettings.GlobalSettingsResponseModel
import com.telnedex.beymen.ui.cancellable.adapter.CancellableAdapter
import com.telnedex.beymen.ui.cancellable.adapter.PaymentInfoAdapter
import com.telnedex.beymen.ui.orderDetail.adapter.OrderPromotionAdapter
import com.telnedex.beymen.utils.StringUtils
import com.telnedex.beymen.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReturnableSuccessFragment : BaseFragment<FragmentReturnableSuccessBinding>(R.layout.fragment_returnable_success) {
    val viewModel: ReturnableSuccessViewModel by viewModel()
    val navArgs by navArgs<ReturnableSuccessFragmentArgs>()
    private var settingsModel: GlobalSettingsResponseModel? = null
    /**
     * Set to true once the PDF option is tapped; nothing in this class sets it back to false.
     */
    private var isPdfMode = false
    /**
     * Receives the picked content URI and its PDF flag in onActivityResult, so initFragment must
     * have created it first.
     */
    lateinit var uri: UriType
    /**
     * Holds the decoded gallery image or camera thumbnail; PDF picks leave it unchanged, and the
     * remove button sets it to null.
     */
    var selectedBitmap: Bitmap? = null
    /**
     * True only when the order-items reply is an OnSuccess and isEnterpriseOrder already holds
     * true; it picks the group title and decides whether the invoice layouts show.
     */
    private var showProducts = false
    /**
     * Becomes true when the view model sends successEvent, and false again when the invoice is
     * removed.
     */
    private var hasSelectedFile = false
    
    /**
     * The picker sheet built in initFragment; onActivityResult cancels it, so results must not
     * arrive before initFragment has run.
     */
    private lateinit var dialog: BottomSheetDialog
    private var pendingFileName: String? = null
    // Flow state the observer closures set and read: the cancelled/alternative-delivery/enterprise
    // flags, and the easy-return conditions and alternative delivery guide links of the response.
    var isCancelled = false
    var isAlternativeDelivery = false
    var isEnterpriseOrder = false
    var easyReturnConditionsUrl = ""
    var alternativeDeliveryUrl = ""
    
    /**
     * Android 13 (API 33) and later use the scoped image permission; older versions fall back to
     * external storage read access.
     */
    private val mediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        android.Manifest.permission.READ_MEDIA_IMAGES
    } else {
        android.Manifest.permission.READ_EXTERNAL_STORAGE
    }

    /**
     * Result launchers are fields because they must be registered before the fragment is created.
     * Here a grant opens the gallery with request code 1000, while a denial silently does nothing.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startActivityForResult(
                Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                1000
            )
        }
    }

    /**
     * After a granted storage permission, opens the PDF chooser with request code 12, the same
     * code the direct PDF path uses.
     */
    private val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"), 12)
        }
    }

    /**
     * Keeps its previous value whenever a reply carries no information content, so it starts out
     * empty.
     */
    private var infoText = ""

    /**
     * Wires the screen once: it loads global settings, starts the items request, builds the picker
     * sheet and registers every observer before the final layout check.
     */
    override fun initFragment() {
        settingsModel = BeymenApplication.getClientPreferences().getGlobalSettings()
        uri = UriType(null)

        (requireActivity() as HomeActivity).mainLogo.visibility = View.GONE
        // The request result arrives through cancellableOrderItems, which several observers below
        // consume.
        viewModel.getReturnableOrderItems(navArgs.orderId, navArgs.sellerCode)

        binding.toolbarBinding.ivToolbarBack.visibility = View.VISIBLE
        binding.toolbarBinding.textTitleActivity.text = getString(R.string.easy_return_list_title) + " " + getString(R.string.returnable)
        binding.toolbarBinding.textTitleActivity.visibility = View.VISIBLE


        binding.viewModel = viewModel

        // This local variable shadows the field until the assignment further down; the click
        // lambdas capture the local, which is the same object.
        val dialog = BottomSheetDialog(requireActivity())
        dialog.setContentView(R.layout.picture_bottom_sheet_layout)
        val tvTakePhoto = dialog.findViewById<AppCompatTextView>(R.id.tvTakePhoto)
        val tvGallery = dialog.findViewById<AppCompatTextView>(R.id.tvGallery)
        val tvCancel = dialog.findViewById<AppCompatTextView>(R.id.tvCancel)
        val tvPdf = dialog.findViewById<AppCompatTextView>(R.id.tvPdf)
        val separatorGallery = dialog.findViewById<View>(R.id.seperatorGallery)

        // The shared sheet layout is reused here, so the PDF option and its separator are forced
        // visible.
        tvPdf?.isVisible = true
        separatorGallery?.isVisible = true

        tvTakePhoto?.setOnClickListener {
            startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 1)
            dialog.dismiss()
        }
        tvGallery?.setOnClickListener {
            // The gallery opens directly when permission is already held; otherwise
            // mediaPermissionLauncher asks first. Either way the sheet closes at once.
            val hasMediaPermission = ContextCompat.checkSelfPermission(
                requireContext(),
                mediaPermission
            ) == PackageManager.PERMISSION_GRANTED

            if (hasMediaPermission) {
                startActivityForResult(
                    Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    1000
                )
            } else {
                mediaPermissionLauncher.launch(mediaPermission)
            }

            dialog.dismiss()
        }
        tvPdf?.setOnClickListener {
            // This flag is set before any permission check, so it stays true even if the user then
            // denies access.
            isPdfMode = true
            val pdfIntent = Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf")
            // From Android 10 (API 29) the PDF chooser opens without a check; older versions first
            // need READ_EXTERNAL_STORAGE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                startActivityForResult(pdfIntent, 12)
            } else {
                val hasStoragePermission = ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED

                if (hasStoragePermission) {
                    startActivityForResult(pdfIntent, 12)
                } else {
                    storagePermissionLauncher.launch(android.Manifest.permission.READ_EXTERNAL_STORAGE)
                }
            }
            dialog.dismiss()
        }
        tvCancel?.setOnClickListener { dialog.dismiss() }

        // From here the field exists, so the upload and file-name clicks and onActivityResult can
        // reach the sheet.
        this.dialog = dialog

        binding.btnUploadInvoice.setOnClickListener { this.dialog.show() }
        // Removing the invoice only clears the in-memory pick and restores the upload layout; uri
        // keeps its last value.
        binding.btnRemoveInvoice.setOnClickListener {
            selectedBitmap = null
            hasSelectedFile = false
            binding.successLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
        }
        binding.cargoNameView.setOnClickListener { this.dialog.show() }
        // Completing only sets loadingEvent; the loadingEvent observer registered below carries
        // the request onward.
        binding.btnComplete.setOnClickListener { viewModel.loadingEvent.setValue(true) }

        // Falls back to 10 when the settings carry no per-photo size limit
        binding.tvInvoiceUploadInfo.text = context?.resources?.getString(
            R.string.invoice_to_upload_info_text,
            settingsModel?.photoUploadSizePerPhoto?.toString() ?: "10"
        )

        // Completing is blocked while the return request is loading.
        viewModel.returnOrderItems.observe(viewLifecycleOwner) { state ->
            binding.btnComplete.isEnabled = state !is OnLoading
        }
        // LiveData notifies these cancellableOrderItems observers in the order they were added, so
        // this closure runs before the showProducts, infoText and promotion observers.
        viewModel.cancellableOrderItems.observe(viewLifecycleOwner) { items ->
            ReturnableSuccessFragmentInitializeObserversClosure(this)(items)
        }
        viewModel.orderPaymentInfo.observe(viewLifecycleOwner) { response ->
            ReturnableSuccessFragmentInitializeObserversClosure2(this)(response)
        }
        // Any dismiss event leaves the screen by popping the back stack.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), errorMessageLazy.value, Toast.LENGTH_SHORT).show()
        }
        // A success event marks the file as sent, whatever the event payload is.
        viewModel.successEvent.observe(viewLifecycleOwner) {
            hasSelectedFile = true
        }
        // This only ever reveals the invoice layouts. When showProducts turns false, nothing here
        // hides them again.
        viewModel.cancellableOrderItems.observe(viewLifecycleOwner) { show ->
            showProducts = show is OnSuccess<*> && isEnterpriseOrder
            if (showProducts) {
                binding.invoiceLayout.visibility = View.VISIBLE
                binding.invoiceInfoLayout.visibility = View.VISIBLE
                binding.returnInfoLayout.visibility = View.GONE
            }
        }
        // The cast is unchecked. A non-success state, or a reply without guide content, leaves
        // infoText as it was.
        viewModel.cancellableOrderItems.observe(viewLifecycleOwner) { text ->
            infoText = ((text as? OnSuccess<*>)?.data as BaseResponseModel<CancellableOrderItemsResponse>?)?.result?.EasyReturnGuideUrls?.easyReturnInformationContent ?: infoText
        }
        // Promotions are appended only for a successful reply that has a PromotionItems list; each
        // such emission adds another block.
        viewModel.cancellableOrderItems.observe(viewLifecycleOwner) { items ->
            ((items as? OnSuccess<*>)?.data as BaseResponseModel<CancellableOrderItemsResponse>?)?.result?.PromotionItems?.let { createPromotionsOrderItems(it) }
        }

        // The submission, deeplink and submit-trigger observers.
        viewModel.returnOrderItems.observe(viewLifecycleOwner, ReturnableSuccessFragmentSamAndroidxLifecycleObserverClosure0(ReturnableSuccessFragmentInitializeObserversClosure3(this) as (Any?) -> Unit))
        // Deeplink and loadingEvent handling sit in the closures passed here; loadingEvent is what
        // the complete button sets.
        viewModel.deeplink.observe(viewLifecycleOwner, ReturnableSuccessFragmentSamAndroidxLifecycleObserverClosure0(ReturnableSuccessFragmentInitializeObserversClosure9(this) as (Any?) -> Unit))
        viewModel.loadingEvent.observe(viewLifecycleOwner, ReturnableSuccessFragmentInitializeObserversClosure6(this))
        binding.toolbarBinding.ivToolbarBack.setOnClickListener { findNavController().popBackStack() }
        // This runs before any reply arrives, with showProducts as it stands at that moment. If
        // showProducts is still false, the invoice layouts are hidden, and the
        // cancellableOrderItems observer can reveal them later.
        if (!showProducts) {
            binding.invoiceLayout.visibility = View.GONE
            binding.invoiceInfoLayout.visibility = View.GONE
        } else {
            binding.returnInfoLayout.visibility = View.GONE
        }
    }

    /** Makes the items chosen on the list screen the view model's selection for the request. */
    fun showSelectedItems(items: ArrayList<CancelReturnItem>) {
        viewModel.selectedCancelReturnItems = items
    }

    /**
     * Each call inflates a new group and appends it to llOrderItemsContainer; groups added earlier
     * stay in place.
     */
    fun createGroupOrderItems(items: ArrayList<CancellableOrderItem>) {
        val groupItemView = LayoutInflater.from(requireContext()).inflate(
            R.layout.group_item_order_detail_container_2,
            binding.llOrderItemsContainer,
            false
        )

        val orderStatusImage = groupItemView.findViewById<AppCompatImageView>(R.id.ivIcon)
        val orderStatusTitle = groupItemView.findViewById<AppCompatTextView>(R.id.tvOrderStatusTitle)
        val rvOrderProducts = groupItemView.findViewById<RecyclerView>(R.id.rvOrderProducts)
        // The title follows showProducts as it stands at call time; if showProducts changes later,
        // a group built earlier keeps its old title.
        orderStatusTitle.text = getString(
            if (!showProducts) R.string.returnable_success_title
            else R.string.returnable_success_products
        )

        orderStatusImage.visibility = View.GONE

        // The adapter receives showProducts as its last argument, alongside fixed false and null
        // options.
        val adapter = CancellableAdapter(requireActivity(), items, ReturnableSuccessFragmentCreateGroupOrderItemsAdapterClosure(), false, null, false, showProducts)
        rvOrderProducts.adapter = adapter
        rvOrderProducts.layoutManager = LinearLayoutManager(requireContext())


        // The group is appended without clearing, so repeated calls stack groups one after
        // another.
        binding.llOrderItemsContainer.addView(
            groupItemView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Builds the payment summary from the reply and appends it to middleLayout; each call adds
     * another summary block.
     */
    @SuppressLint("SetTextI18n")
    fun createPaymentItems(response: OrderPaymetInfoResponse) {
        val paymentItemView = LayoutInflater.from(requireContext()).inflate(
            R.layout.group_item_order_payment_container,
            binding.middleLayout,
            false
        )

        val tvTotalCouponDiscount = paymentItemView.findViewById<AppCompatTextView>(R.id.tvTotalCouponDiscount)
        val tvTotalReturnAmount = paymentItemView.findViewById<AppCompatTextView>(R.id.tvTotalReturnAmount)
        val tvTotalReturnAmountInfo = paymentItemView.findViewById<AppCompatTextView>(R.id.tvTotalReturnAmountInfo)
        val rvPaymentList = paymentItemView.findViewById<RecyclerView>(R.id.rvPaymentList)
        val tvTitle = paymentItemView.findViewById<AppCompatTextView>(R.id.tvTitle)
        val llCouponDiscount = paymentItemView.findViewById<LinearLayout>(R.id.llCouponDiscount)

        tvTitle.text = getString(R.string.easy_return_total)
        // A server-supplied refund message takes priority over the locally built sentence.
        if (response.linkRefundAmountMessage != null) {
            // Message lines are joined as HTML paragraphs
            var message = ""
            // The break pair goes only between lines, so ["A", "B"] becomes "A<br><br>B", and a
            // single line gets no breaks.
            var index = 0
            for (line in response.linkRefundAmountMessage!!) {
                if (index > 0) {
                    message += "<br><br>"
                }
                index++
                message += line
            }
            tvTotalReturnAmountInfo.text = StringUtils.fromHtml(message)
        } else {
            // The builder starts empty, so start is 0 and the bold span covers exactly the
            // formatted price.
            val builder = SpannableStringBuilder()
            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = builder.length
            builder.append(Utils.formatPrice(response.totalReturnAmount))
            // SPAN_INCLUSIVE_EXCLUSIVE keeps text appended after the price out of the bold style.
            builder.setSpan(boldSpan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The sentence is the bold total, a space, the returnable label, fixed text and the
            // notes string.
            tvTotalReturnAmountInfo.text = builder.append(" ").append(getString(R.string.returnable))
                .append(" tutar\u0131, iade talebiniz onayland\u0131ktan sonra ")
                .append(getString(R.string.easy_return_easy_return_total_notes))
        }

        // Only a positive discount shows the row, with a leading minus; otherwise the row keeps
        // the visibility set in its layout.
        if (response.totalCouponDiscount > 0.0) {
            llCouponDiscount.visibility = View.VISIBLE
            tvTotalCouponDiscount.text = "-" + Utils.formatPrice(response.totalCouponDiscount)
        }

        // An exact 0.0 total hides the amount, but INVISIBLE keeps its space in the layout.
        if (response.totalReturnAmount == 0.0) {
            tvTotalReturnAmount.visibility = View.INVISIBLE
        } else {
            tvTotalReturnAmount.visibility = View.VISIBLE
            tvTotalReturnAmount.text = Utils.formatPrice(response.totalReturnAmount)
        }

        // A null paymentDetails list leaves the recycler without an adapter, so it shows nothing.
        rvPaymentList.adapter = response.paymentDetails?.let { paymentDetails ->
            PaymentInfoAdapter(requireActivity(), paymentDetails, true)
        }
        rvPaymentList.layoutManager = LinearLayoutManager(requireContext())

        binding.middleLayout.addView(
            paymentItemView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    /**
     * Appends one promotions block per call to llOrderItemsContainer, below any groups already
     * there.
     */
    fun createPromotionsOrderItems(promotionProductsOrderItems: List<CancellableOrderItem>) {
        val promotionItemView = LayoutInflater.from(requireContext()).inflate(
            R.layout.group_item_promotions_cancellable_container,
            binding.llOrderItemsContainer,
            false
        )

        val rvPromotionProducts = promotionItemView.findViewById<RecyclerView>(R.id.rvPromotionProducts)
        // The MutableList cast changes only the static type; the adapter gets the same list
        // object.
        rvPromotionProducts.adapter = OrderPromotionAdapter(
            requireActivity(),
            promotionProductsOrderItems as MutableList<CancellableOrderItem>,
            BeymenApplication.promoMessagesStore,
            ReturnableSuccessFragmentCreatePromotionsOrderItemsAdapterClosure1x1()
        )
        rvPromotionProducts.layoutManager = LinearLayoutManager(requireContext())

        binding.llOrderItemsContainer.addView(
            promotionItemView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
    }

    // Request codes: 1000 gallery image, 1 camera thumbnail, 12 PDF document
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Each branch needs RESULT_OK, so a cancelled picker changes nothing.
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 1000) {
            // The !! throws when a gallery result comes back without data.
            uri.uri = data?.data!!
            uri.isPdf = false

            binding.successLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.cargoNameView.text = "Shop-Fatura.jpg"
            binding.cargoNameView.paintFlags = binding.cargoNameView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.addressView.visibility = View.GONE
            // The bitmap is decoded on the calling thread straight from the picked URI.
            selectedBitmap = MediaStore.Images.Media.getBitmap(requireActivity().contentResolver, uri.uri)
            // The sheet was already dismissed when its option was tapped, so this cancel normally
            // finds nothing open.
            dialog.cancel()

        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // A camera capture without an output URI returns only a thumbnail under the "data"
            // extra. This branch does not update uri.uri.
            selectedBitmap = data?.extras?.get("data") as Bitmap
            uri.isPdf = false
            binding.successLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.cargoNameView.text = "Shop-Fatura.jpg"
            binding.cargoNameView.paintFlags = binding.cargoNameView.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.addressView.visibility = View.GONE
            dialog.cancel()
        } else if (requestCode == 12 && resultCode == Activity.RESULT_OK) {
            // Both the URI and the PDF flag are set even when the name lookup below shows nothing.
            uri.uri = data?.data!!
            uri.isPdf = true

            var cursor: Cursor? = null
            try {
                // Only content URIs are queried. For any other scheme, the layouts stay as they
                // were.
                if (uri.uri.toString().startsWith("content://")) {
                    
                    cursor = context?.applicationContext?.contentResolver
                        ?.query(uri.uri!!, null, null, null, null)
                    
                    // On an empty cursor or a null query, the screen stays on the upload layout.
                    if (cursor != null && cursor.moveToFirst()) {
                        val sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE)
                        cursor.moveToFirst()
                        val size = cursor.getLong(sizeIndex)
                        val fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        
                        binding.successLayout.visibility = View.VISIBLE
                        binding.contentLayout.visibility = View.GONE
                        binding.cargoNameView.text = fileName
                        // OpenableColumns.SIZE is in bytes, so dividing by 1024f gives kilobytes;
                        // for example 204800 bytes shows as 200.0.
                        binding.addressView.text = getString(R.string.corporate_invoice_size_text, size / 1024f)
                    }
                }
            } finally {
                // The finally block closes the cursor even when reading a column throws.
                cursor?.close()
            }
            
            // This cancel is reached for content and non-content PDF URIs alike.
            dialog.cancel()
        }
    }
}
