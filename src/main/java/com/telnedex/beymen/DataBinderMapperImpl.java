/*
 * Maps Android layout resource ids to data binding objects for the data binding runtime. A static
 * SparseIntArray turns each known R.layout id into a dense local number from 1 to 85.
 * getDataBinder looks that number up and checks the root view's tag against the single tag each
 * layout accepts. It then either lets the binding class build itself from the root, or collects
 * the tagged and id-bearing views through ViewDataBinding's mapBindings and passes them in.
 * Unknown layouts yield null or 0, so the runtime can try the dependency returned by
 * collectDependencies. getLayoutId goes the other way, from a root tag string back to a resource
 * id, using reflection.
 */
package com.telnedex.beymen;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telnedex.beymen.databinding.ActivityCampaignsBindingImpl;
import com.telnedex.beymen.databinding.ActivityDeliveryRefundBindingImpl;
import com.telnedex.beymen.databinding.ActivityFilter2BindingImpl;
import com.telnedex.beymen.databinding.FragmentOrderlistBindingImpl;
import com.telnedex.beymen.databinding.FragmentUserAccountUpdateBindingImpl;
import com.telnedex.beymen.databinding.FragmentProfileBindingImpl;
import com.telnedex.beymen.databinding.FragmentGuestProfileBindingImpl;
import com.telnedex.beymen.databinding.FragmentCustomerInformationPreOwnedBindingImpl;
import com.telnedex.beymen.databinding.FragmentProductInformationPreOwnedBindingImpl;
import com.telnedex.beymen.databinding.FragmentConfirmationPreOwnedBindingImpl;
import com.telnedex.beymen.databinding.FragmentOrderDetailBindingImpl;
import com.telnedex.beymen.databinding.FragmentReturnableSuccessBindingImpl;
import com.telnedex.beymen.databinding.FragmentCancellableSuccessBindingImpl;
import com.telnedex.beymen.databinding.FragmentCancellableListBindingImpl;
import com.telnedex.beymen.databinding.FragmentReturnableCargoBindingImpl;
import com.telnedex.beymen.databinding.ActivityCartHistoryBindingImpl;
import com.telnedex.beymen.databinding.ActivityEasyReturnImageBindingImpl;
import com.telnedex.beymen.databinding.ActivitySellerInvoiceInfoDetailsBindingImpl;
import com.telnedex.beymen.databinding.FragmentAddAddressBindingImpl;
import com.telnedex.beymen.databinding.FragmentAddressSheetBindingImpl;
import com.telnedex.beymen.databinding.FragmentCartBindingImpl;
import com.telnedex.beymen.databinding.ItemProductListBigBindingImpl;
import com.telnedex.beymen.databinding.ItemProductListBindingImpl;
import com.telnedex.beymen.databinding.ItemQuickFiltersBindingImpl;
import com.telnedex.beymen.databinding.ActivityInstallmentOptionBindingImpl;
import com.telnedex.beymen.databinding.ActivityInvoiceImageBindingImpl;
import com.telnedex.beymen.databinding.ActivityNewOneCardBindingImpl;
import com.telnedex.beymen.databinding.ActivityOneCardInfoBindingImpl;
import com.telnedex.beymen.databinding.ActivityOneCardNewBindingImpl;
import com.telnedex.beymen.databinding.ActivityPdfViewerBindingImpl;
import com.telnedex.beymen.databinding.ActivityProductDetailBindingImpl;
import com.telnedex.beymen.databinding.ActivityProductPropertiesBindingImpl;
import com.telnedex.beymen.databinding.ActivitySignedUserChangePasswordBindingImpl;
import com.telnedex.beymen.databinding.ActivitySortBindingImpl;
import com.telnedex.beymen.databinding.ActivitySplashBindingImpl;
import com.telnedex.beymen.databinding.ActivityStyleNoteBindingImpl;
import com.telnedex.beymen.databinding.ActivityUserVerifyBindingImpl;
import com.telnedex.beymen.databinding.BottomSheetCartSummaryBindingImpl;
import com.telnedex.beymen.databinding.CartIconItemCountBinding;
import com.telnedex.beymen.databinding.ClearFilterDialogBindingImpl;
import com.telnedex.beymen.databinding.CustomerValidateFragmentBindingImpl;
import com.telnedex.beymen.databinding.DialogSellerDetailInfoBindingImpl;
import com.telnedex.beymen.databinding.DialogSellerDetailInfoItemBindingImpl;
import com.telnedex.beymen.databinding.FragmentCategoryBindingImpl;
import com.telnedex.beymen.databinding.FragmentClearFilterBindingImpl;
import com.telnedex.beymen.databinding.FragmentFilterBindingImpl;
import com.telnedex.beymen.databinding.FragmentFilterEditBindingImpl;
import com.telnedex.beymen.databinding.FragmentHome2BindingImpl;
import com.telnedex.beymen.databinding.FragmentInstagramPostBindingImpl;
import com.telnedex.beymen.databinding.FragmentOneCardNewBindingImpl;
import com.telnedex.beymen.databinding.FragmentOrderDetailChangeAddressOtpBindingImpl;
import com.telnedex.beymen.databinding.FragmentProductListBindingImpl;
import com.telnedex.beymen.databinding.FragmentQuickSearchCustomPageBindingImpl;
import com.telnedex.beymen.databinding.FragmentQuickSearchPageBindingImpl;
import com.telnedex.beymen.databinding.FragmentSearch2BindingImpl;
import com.telnedex.beymen.databinding.FragmentSelectSizeBindingImpl;
import com.telnedex.beymen.databinding.FragmentSocialMediaPostListBindingImpl;
import com.telnedex.beymen.databinding.FragmentSortBindingImpl;
import com.telnedex.beymen.databinding.FragmentWhatIsOrderNoBindingImpl;
import com.telnedex.beymen.databinding.ItemInstallmentContainerBindingImpl;
import com.telnedex.beymen.databinding.ItemInstallmentDetailBindingImpl;
import com.telnedex.beymen.databinding.ItemOneCardPointSaveBindingImpl;
import com.telnedex.beymen.databinding.ItemProductListBigV2BindingImpl;
import com.telnedex.beymen.databinding.ItemProductListChanelFooterBindingImpl;
import com.telnedex.beymen.databinding.ItemProductListV2BindingImpl;
import com.telnedex.beymen.databinding.ItemQuickFiltersNewBindingImpl;
import com.telnedex.beymen.databinding.ItemSearchMenuCategory2BindingImpl;
import com.telnedex.beymen.databinding.ItemSellerContentBindingImpl;
import com.telnedex.beymen.databinding.ItemSellerContentInfoBindingImpl;
import com.telnedex.beymen.databinding.ItemSocialMediaProductBindingImpl;
import com.telnedex.beymen.databinding.ItemSubcategoryV2BindingImpl;
import com.telnedex.beymen.databinding.ItemTypeImageBindingImpl;
import com.telnedex.beymen.databinding.ItemTypeSliderBindingImpl;
import com.telnedex.beymen.databinding.ItemVariantSelectionBindingImpl;
import com.telnedex.beymen.databinding.LayoutBasketHopiPassiveBindingImpl;
import com.telnedex.beymen.databinding.OneCardAccountBindingImpl;
import com.telnedex.beymen.databinding.OrderTrackingFragmentBindingImpl;
import com.telnedex.beymen.databinding.OrderTrackingOtpFragmentBindingImpl;
import com.telnedex.beymen.databinding.ProfileUserInfoBindingImpl;
import com.telnedex.beymen.databinding.DornetraWidgetBindingImpl;
import com.telnedex.beymen.databinding.StoreAddressAddLayoutBindingImpl;
import com.telnedex.beymen.databinding.ToolBarBinding;
import com.telnedex.beymen.databinding.ToolBarDatabindingBindingImpl;
import com.telnedex.beymen.databinding.UserCheckCustomerVerificationBinding;
import com.telnedex.beymen.databinding.UserVerificationDialogBindingImpl;
import com.telnedex.beymen.databinding.UserVerificationFragmentBindingImpl;
import com.telnedex.beymen.databinding.VerificationOtpFragmentBindingImpl;
import com.telnedex.beymen.databinding.VerificationPhoneFragmentBindingImpl;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Has no instance fields. All shared state is the static lookup table, filled once when the class
 * is initialised, so every instance answers the same way. Each public method returns either a
 * binding or id, or a neutral value (null or 0) for layouts outside the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids run densely from 1 to 85 with no gaps and no repeats. Zero is left unused because
     * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above
     * 0 as a layout it does not handle. A constant set to 0 would make its layout unreachable.
     * Each value also picks the outer switch group through (id - 1) / 50.
     */
    private static final int LAYOUT_ACTIVITYCAMPAIGNS = 1;

    private static final int LAYOUT_ACTIVITYDELIVERYREFUND = 2;

    private static final int LAYOUT_ACTIVITYFILTER2 = 3;

    private static final int LAYOUT_ACTIVITYINSTALLMENTOPTION = 4;

    private static final int LAYOUT_ACTIVITYINVOICEIMAGE = 5;

    private static final int LAYOUT_ACTIVITYNEWONECARD = 6;

    private static final int LAYOUT_ACTIVITYONECARDINFO = 7;

    private static final int LAYOUT_ACTIVITYONECARDNEW = 8;

    private static final int LAYOUT_ACTIVITYPDFVIEWER = 9;

    private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 10;

    private static final int LAYOUT_ACTIVITYPRODUCTPROPERTIES = 11;

    private static final int LAYOUT_ACTIVITYSIGNEDUSERCHANGEPASSWORD = 12;

    private static final int LAYOUT_ACTIVITYSORT = 13;

    private static final int LAYOUT_ACTIVITYSPLASH = 14;

    private static final int LAYOUT_ACTIVITYSTYLENOTE = 15;

    private static final int LAYOUT_ACTIVITYUSERVERIFY = 16;

    /**
     * Value 17 sends this layout to group 0, since (17 - 1) / 50 = 0. Its case builds the binding
     * from mapped views rather than a plain constructor call.
     */
    private static final int LAYOUT_BOTTOMSHEETCARTSUMMARY = 17;

    private static final int LAYOUT_CLEARFILTERDIALOG = 18;

    private static final int LAYOUT_CUSTOMERVALIDATEFRAGMENT = 19;

    private static final int LAYOUT_DIALOGSELLERDETAILINFO = 20;

    private static final int LAYOUT_DIALOGSELLERDETAILINFOITEM = 21;

    private static final int LAYOUT_FRAGMENTCATEGORY = 22;

    private static final int LAYOUT_FRAGMENTCLEARFILTER = 23;

    private static final int LAYOUT_FRAGMENTFILTER = 24;

    private static final int LAYOUT_FRAGMENTFILTEREDIT = 25;

    private static final int LAYOUT_FRAGMENTHOME2 = 26;

    private static final int LAYOUT_FRAGMENTINSTAGRAMPOST = 27;

    private static final int LAYOUT_FRAGMENTONECARDNEW = 28;

    private static final int LAYOUT_FRAGMENTORDERDETAILCHANGEADDRESSOTP = 29;

    private static final int LAYOUT_FRAGMENTPRODUCTLIST = 30;

    private static final int LAYOUT_FRAGMENTQUICKSEARCHCUSTOMPAGE = 31;

    private static final int LAYOUT_FRAGMENTQUICKSEARCHPAGE = 32;

    private static final int LAYOUT_FRAGMENTSEARCH2 = 33;

    private static final int LAYOUT_FRAGMENTSELECTSIZE = 34;

    private static final int LAYOUT_FRAGMENTSOCIALMEDIAPOSTLIST = 35;

    private static final int LAYOUT_FRAGMENTSORT = 36;

    private static final int LAYOUT_FRAGMENTWHATISORDERNO = 37;

    /**
     * Ids 38 to 50 are the item layouts of group 0. Several of them are built field by field in
     * getDataBinder instead of by a single constructor call.
     */
    private static final int LAYOUT_ITEMINSTALLMENTCONTAINER = 38;

    private static final int LAYOUT_ITEMINSTALLMENTDETAIL = 39;

    private static final int LAYOUT_ITEMONECARDPOINTSAVE = 40;

    private static final int LAYOUT_ITEMPRODUCTLISTBIGV2 = 41;

    private static final int LAYOUT_ITEMPRODUCTLISTCHANELFOOTER = 42;

    private static final int LAYOUT_ITEMPRODUCTLISTV2 = 43;

    private static final int LAYOUT_ITEMQUICKFILTERSNEW = 44;

    private static final int LAYOUT_ITEMSEARCHMENUCATEGORY2 = 45;

    private static final int LAYOUT_ITEMSELLERCONTENT = 46;

    private static final int LAYOUT_ITEMSELLERCONTENTINFO = 47;

    private static final int LAYOUT_ITEMSOCIALMEDIAPRODUCT = 48;

    private static final int LAYOUT_ITEMSUBCATEGORYV2 = 49;

    /**
     * The last id of group 0: (50 - 1) / 50 = 0. Moving any constant across the 50/51 boundary
     * means moving its case into the other group's inner switch as well; otherwise the lookup
     * reaches that group's break and returns null.
     */
    private static final int LAYOUT_ITEMTYPEIMAGE = 50;

    /**
     * The first id of group 1: (51 - 1) / 50 = 1. Group 1 covers 51 to 100, so ids up to 100 fit
     * before the outer switch would need another case; an id of 101 gives 100 / 50 = 2, which has
     * no case.
     */
    private static final int LAYOUT_ITEMTYPESLIDER = 51;

    private static final int LAYOUT_ITEMVARIANTSELECTION = 52;

    private static final int LAYOUT_LAYOUTBASKETHOPIPASSIVE = 53;

    private static final int LAYOUT_ONECARDACCOUNT = 54;

    private static final int LAYOUT_ORDERTRACKINGFRAGMENT = 55;

    private static final int LAYOUT_ORDERTRACKINGOTPFRAGMENT = 56;

    private static final int LAYOUT_PROFILEUSERINFO = 57;

    /**
     * The local id for R.layout.dornetra_widget. Its case in getDataBinder checks the tag
     * layout/dornetra_widget_0, so search by that layout name or by the value 58 when tracing it.
     */
    private static final int LAYOUT_SEGMENTIFYWIDGET = 58;

    private static final int LAYOUT_STOREADDRESSADDLAYOUT = 59;

    private static final int LAYOUT_TOOLBARDATABINDING = 60;

    private static final int LAYOUT_USERVERIFICATIONDIALOG = 61;

    private static final int LAYOUT_USERVERIFICATIONFRAGMENT = 62;

    private static final int LAYOUT_VERIFICATIONOTPFRAGMENT = 63;

    private static final int LAYOUT_VERIFICATIONPHONEFRAGMENT = 64;

    /**
     * Ids 65 to 85 continue the same dense sequence. All of them fall in group 1, where their
     * cases follow the one for LAYOUT_VERIFICATIONPHONEFRAGMENT.
     */
    private static final int LAYOUT_FRAGMENTORDERLIST = 65;

    private static final int LAYOUT_FRAGMENTUSERACCOUNTUPDATE = 66;

    private static final int LAYOUT_FRAGMENTPROFILE = 67;

    private static final int LAYOUT_FRAGMENTGUESTPROFILE = 68;

    private static final int LAYOUT_FRAGMENTCUSTOMERINFORMATIONPREOWNED = 69;

    private static final int LAYOUT_FRAGMENTPRODUCTINFORMATIONPREOWNED = 70;

    private static final int LAYOUT_FRAGMENTCONFIRMATIONPREOWNED = 71;

    private static final int LAYOUT_FRAGMENTORDERDETAIL = 72;

    private static final int LAYOUT_FRAGMENTRETURNABLESUCCESS = 73;

    private static final int LAYOUT_FRAGMENTCANCELLABLESUCCESS = 74;

    private static final int LAYOUT_FRAGMENTCANCELLABLELIST = 75;

    private static final int LAYOUT_FRAGMENTRETURNABLECARGO = 76;

    private static final int LAYOUT_ACTIVITYCARTHISTORY = 77;

    private static final int LAYOUT_ACTIVITYEASYRETURNIMAGE = 78;

    private static final int LAYOUT_ACTIVITYSELLERINVOICEINFODETAILS = 79;

    private static final int LAYOUT_FRAGMENTADDADDRESS = 80;

    private static final int LAYOUT_FRAGMENTADDRESSSHEET = 81;

    private static final int LAYOUT_FRAGMENTCART = 82;

    private static final int LAYOUT_ITEMPRODUCTLISTBIG = 83;

    private static final int LAYOUT_ITEMPRODUCTLIST = 84;

    /**
     * The highest local id, which stays inside group 1: (85 - 1) / 50 = 1.
     */
    private static final int LAYOUT_ITEMQUICKFILTERS = 85;

    /**
     * The initial capacity matches the 85 entries put below. The array still grows if more are
     * added.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

    static {
        // Keys are resource ids from R.layout; values are the local constants. SparseIntArray
        // keeps its keys sorted and finds them by binary search, so the order of these puts does
        // not affect lookups, and putting a key twice would keep only the last value. The block
        // runs once at class initialisation, before any method can read the table.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_campaigns, LAYOUT_ACTIVITYCAMPAIGNS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_delivery_refund, LAYOUT_ACTIVITYDELIVERYREFUND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_filter2, LAYOUT_ACTIVITYFILTER2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_installment_option, LAYOUT_ACTIVITYINSTALLMENTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_invoice_image, LAYOUT_ACTIVITYINVOICEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_new_one_card, LAYOUT_ACTIVITYNEWONECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_one_card_info, LAYOUT_ACTIVITYONECARDINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_one_card_new, LAYOUT_ACTIVITYONECARDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_pdf_viewer, LAYOUT_ACTIVITYPDFVIEWER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_product_properties, LAYOUT_ACTIVITYPRODUCTPROPERTIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_signed_user_change_password, LAYOUT_ACTIVITYSIGNEDUSERCHANGEPASSWORD);
        // activity_sort (13) and fragment_sort (36) are separate resources with separate local ids
        // and separate accepted tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_sort, LAYOUT_ACTIVITYSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_style_note, LAYOUT_ACTIVITYSTYLENOTE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_user_verify, LAYOUT_ACTIVITYUSERVERIFY);
        // The cart summary sheet gets id 17. Its case in getDataBinder maps three views and fills
        // in the binding's state directly.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.bottom_sheet_cart_summary, LAYOUT_BOTTOMSHEETCARTSUMMARY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.clear_filter_dialog, LAYOUT_CLEARFILTERDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.customer_validate_fragment, LAYOUT_CUSTOMERVALIDATEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.dialog_seller_detail_info, LAYOUT_DIALOGSELLERDETAILINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.dialog_seller_detail_info_item, LAYOUT_DIALOGSELLERDETAILINFOITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_clear_filter, LAYOUT_FRAGMENTCLEARFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_filter_edit, LAYOUT_FRAGMENTFILTEREDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_home2, LAYOUT_FRAGMENTHOME2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_instagram_post, LAYOUT_FRAGMENTINSTAGRAMPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_one_card_new, LAYOUT_FRAGMENTONECARDNEW);
        // Layout names here are exactly the R.layout field names, and getLayoutId relies on that
        // when it turns a tag back into an id.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_order_detail_change_address_otp, LAYOUT_FRAGMENTORDERDETAILCHANGEADDRESSOTP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_quick_search_custom_page, LAYOUT_FRAGMENTQUICKSEARCHCUSTOMPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_quick_search_page, LAYOUT_FRAGMENTQUICKSEARCHPAGE);
        // fragment_search2 has no underscore before its 2. The last underscore in its tag is
        // therefore the one before the trailing 0, which getLayoutId cuts at to recover the name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_search2, LAYOUT_FRAGMENTSEARCH2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_select_size, LAYOUT_FRAGMENTSELECTSIZE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_social_media_post_list, LAYOUT_FRAGMENTSOCIALMEDIAPOSTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_what_is_order_no, LAYOUT_FRAGMENTWHATISORDERNO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_installment_container, LAYOUT_ITEMINSTALLMENTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_installment_detail, LAYOUT_ITEMINSTALLMENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_one_card_point_save, LAYOUT_ITEMONECARDPOINTSAVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_product_list_big_v2, LAYOUT_ITEMPRODUCTLISTBIGV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_product_list_chanel_footer, LAYOUT_ITEMPRODUCTLISTCHANELFOOTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_product_list_v2, LAYOUT_ITEMPRODUCTLISTV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_quick_filters_new, LAYOUT_ITEMQUICKFILTERSNEW);
        // This layout name itself ends in _2. getLayoutId still cuts at the last underscore, the
        // one before the trailing 0, so it recovers item_search_menu_category_2 intact.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_search_menu_category_2, LAYOUT_ITEMSEARCHMENUCATEGORY2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_seller_content, LAYOUT_ITEMSELLERCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_seller_content_info, LAYOUT_ITEMSELLERCONTENTINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_social_media_product, LAYOUT_ITEMSOCIALMEDIAPRODUCT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_subcategory_v2, LAYOUT_ITEMSUBCATEGORYV2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_type_image, LAYOUT_ITEMTYPEIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_type_slider, LAYOUT_ITEMTYPESLIDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_variant_selection, LAYOUT_ITEMVARIANTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.layout_basket_hopi_passive, LAYOUT_LAYOUTBASKETHOPIPASSIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.one_card_account, LAYOUT_ONECARDACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.order_tracking_fragment, LAYOUT_ORDERTRACKINGFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.order_tracking_otp_fragment, LAYOUT_ORDERTRACKINGOTPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.profile_user_info, LAYOUT_PROFILEUSERINFO);
        // Pairs dornetra_widget with LAYOUT_SEGMENTIFYWIDGET (58), which puts it in group 1: (58 -
        // 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.dornetra_widget, LAYOUT_SEGMENTIFYWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.store_address_add_layout, LAYOUT_STOREADDRESSADDLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.tool_bar_databinding, LAYOUT_TOOLBARDATABINDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.user_verification_dialog, LAYOUT_USERVERIFICATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.user_verification_fragment, LAYOUT_USERVERIFICATIONFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.verification_otp_fragment, LAYOUT_VERIFICATIONOTPFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.verification_phone_fragment, LAYOUT_VERIFICATIONPHONEFRAGMENT);
        // fragment_orderlist gets 65, the first of the ids that follow 64. It lands in group 1
        // because placement follows the number, not the name.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_orderlist, LAYOUT_FRAGMENTORDERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_user_account_update, LAYOUT_FRAGMENTUSERACCOUNTUPDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_guest_profile, LAYOUT_FRAGMENTGUESTPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_customer_information_pre_owned, LAYOUT_FRAGMENTCUSTOMERINFORMATIONPREOWNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_product_information_pre_owned, LAYOUT_FRAGMENTPRODUCTINFORMATIONPREOWNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_confirmation_pre_owned, LAYOUT_FRAGMENTCONFIRMATIONPREOWNED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_returnable_success, LAYOUT_FRAGMENTRETURNABLESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_cancellable_success, LAYOUT_FRAGMENTCANCELLABLESUCCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_cancellable_list, LAYOUT_FRAGMENTCANCELLABLELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_returnable_cargo, LAYOUT_FRAGMENTRETURNABLECARGO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_cart_history, LAYOUT_ACTIVITYCARTHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_easy_return_image, LAYOUT_ACTIVITYEASYRETURNIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.activity_seller_invoice_info_details, LAYOUT_ACTIVITYSELLERINVOICEINFODETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_add_address, LAYOUT_FRAGMENTADDADDRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_address_sheet, LAYOUT_FRAGMENTADDRESSSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_product_list_big, LAYOUT_ITEMPRODUCTLISTBIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_product_list, LAYOUT_ITEMPRODUCTLIST);
        // Last of the 85 puts. A layout left out of this block is never bound by this mapper: its
        // lookup returns 0, and getDataBinder returns null before any tag check.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnedex.beymen.R.layout.item_quick_filters, LAYOUT_ITEMQUICKFILTERS);
    }

    /**
     * Resolves the binding for a layout with a single root. It translates the resource id to a
     * local id, requires a tag on the root, picks the group of 50, and in the matching case
     * compares the tag with the one accepted value. A match returns a new binding; a mismatch
     * throws IllegalArgumentException naming the layout and the received tag. An unknown layout
     * returns null without touching the view.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.fragment_cart gives 82 and R.layout.activity_splash gives 14. Any
        // resource id not put in the static block gives 0.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Only known layouts read the tag, so a view from an unknown layout may be untagged
        // without error.
        if(localizedLayoutId > 0) {
            // The tag is read once here, before any branch clears it with setTag(null), so each
            // case compares against the value the inflated root carried.
            final Object tag = view.getTag();
            if(tag == null) {
                // A missing tag on a known layout is its own failure. It is reported as a
                // RuntimeException, separate from the IllegalArgumentException thrown for a tag
                // that is present but does not match.
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50
            switch((localizedLayoutId-1)/50) {
                // Worked numbers: local id 17 gives (17 - 1) / 50 = 0 and lands here; 64 gives 63
                // / 50 = 1. Integer division drops the remainder, so 1 through 50 all give 0.
                case 0:
                    // Every constant from 1 to 50 has a case in this switch, and each case either
                    // returns or throws. Control therefore leaves through one of them for any id
                    // the table can produce in this group.
                    switch(localizedLayoutId) {
                        case  LAYOUT_ACTIVITYCAMPAIGNS: {
                            // Each case accepts exactly one tag: "layout/", the layout name, and a
                            // _0 suffix. String.equals against a non-String tag returns false and
                            // leads to the throw below.
                            if ("layout/activity_campaigns_0".equals(tag)) {
                                // When a layout is handled by a plain constructor call, the root
                                // view is handed over whole. Any lookup of child views happens
                                // inside the binding class.
                                return new ActivityCampaignsBindingImpl(component, view);
                            }
                            // The message includes the received tag, so the value that failed the
                            // comparison shows up in the exception text.
                            throw new IllegalArgumentException("The tag for activity_campaigns is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYDELIVERYREFUND: {
                            if ("layout/activity_delivery_refund_0".equals(tag)) {
                                return new ActivityDeliveryRefundBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_delivery_refund is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYFILTER2: {
                            if ("layout/activity_filter2_0".equals(tag)) {
                                return new ActivityFilter2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_filter2 is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYINSTALLMENTOPTION: {
                            if ("layout/activity_installment_option_0".equals(tag)) {
                                return new ActivityInstallmentOptionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_installment_option is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYINVOICEIMAGE: {
                            if ("layout/activity_invoice_image_0".equals(tag)) {
                                return new ActivityInvoiceImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_invoice_image is invalid. Received: " + tag);
                        }
                        // activity_new_one_card and activity_one_card_new (next case) hold the
                        // same words in a different order. Each accepts only its own full tag
                        // string.
                        case  LAYOUT_ACTIVITYNEWONECARD: {
                            if ("layout/activity_new_one_card_0".equals(tag)) {
                                return new ActivityNewOneCardBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_new_one_card is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYONECARDINFO: {
                            if ("layout/activity_one_card_info_0".equals(tag)) {
                                return new ActivityOneCardInfoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_one_card_info is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYONECARDNEW: {
                            if ("layout/activity_one_card_new_0".equals(tag)) {
                                return new ActivityOneCardNewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_one_card_new is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYPDFVIEWER: {
                            if ("layout/activity_pdf_viewer_0".equals(tag)) {
                                return new ActivityPdfViewerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
                            if ("layout/activity_product_detail_0".equals(tag)) {
                                return new ActivityProductDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYPRODUCTPROPERTIES: {
                            if ("layout/activity_product_properties_0".equals(tag)) {
                                return new ActivityProductPropertiesBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_product_properties is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSIGNEDUSERCHANGEPASSWORD: {
                            if ("layout/activity_signed_user_change_password_0".equals(tag)) {
                                return new ActivitySignedUserChangePasswordBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_signed_user_change_password is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSORT: {
                            if ("layout/activity_sort_0".equals(tag)) {
                                return new ActivitySortBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_sort is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSPLASH: {
                            if ("layout/activity_splash_0".equals(tag)) {
                                return new ActivitySplashBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSTYLENOTE: {
                            if ("layout/activity_style_note_0".equals(tag)) {
                                return new ActivityStyleNoteBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_style_note is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYUSERVERIFY: {
                            if ("layout/activity_user_verify_0".equals(tag)) {
                                return new ActivityUserVerifyBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_user_verify is invalid. Received: " + tag);
                        }
                        // Local id 17. This layout's binding is assembled here from the mapped
                        // views instead of through a constructor that takes only the root.
                        case  LAYOUT_BOTTOMSHEETCARTSUMMARY: {
                            if ("layout/bottom_sheet_cart_summary_0".equals(tag)) {
                                Object viewsWithIds = BottomSheetCartSummaryBindingImpl.sViewsWithIds;
                                // mapBindings walks the root's tree once and fills a 3-slot array.
                                // The root, tagged layout/bottom_sheet_cart_summary_0, goes to
                                // slot 0 from the number after its last underscore. Views tagged
                                // binding_N go to slot N, and views whose ids are in sViewsWithIds
                                // go to the slot that map gives. The count must exceed the highest
                                // slot read below (here 2), or the reads would go out of range.
                                Object[] bindings = Bindings.map(component, view, 3, null, BottomSheetCartSummaryBindingImpl.sViewsWithIds);
                                // Slot 0 is the root itself, cast to the root element type. A
                                // different root type in the layout file would make this cast
                                // throw ClassCastException.
                                ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
                                RecyclerView recyclerView2 = (RecyclerView) bindings[2];
                                TextView textView1 = (TextView) bindings[1];
                                // Only the root view is passed to this constructor, alongside the
                                // component and the root reference.
                                BottomSheetCartSummaryBindingImpl impl = new BottomSheetCartSummaryBindingImpl(component, view, rootLayout);
                                // -1L has all 64 bits set, so every flag in the binding's flag
                                // word is set at this point.
                                impl.mDirtyFlags = -1L;
                                // Clears the plain tag the switch just matched, so the root no
                                // longer carries its layout/..._0 marker. The binding is stored
                                // under a separate key on the next line, so this does not undo
                                // that.
                                rootLayout.setTag(null);
                                // R.id.dataBinding is the key the data binding library reads when
                                // it looks up the binding attached to a view. This links the root
                                // back to the binding just built.
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                // By the ViewDataBinding contract, invalidateAll marks all binding
                                // expressions dirty and requests a rebind, so the views are
                                // refreshed from the current variables on the next pass.
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_cart_summary is invalid. Received: " + tag);
                        }
                        case  LAYOUT_CLEARFILTERDIALOG: {
                            if ("layout/clear_filter_dialog_0".equals(tag)) {
                                return new ClearFilterDialogBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for clear_filter_dialog is invalid. Received: " + tag);
                        }
                        case  LAYOUT_CUSTOMERVALIDATEFRAGMENT: {
                            if ("layout/customer_validate_fragment_0".equals(tag)) {
                                return new CustomerValidateFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for customer_validate_fragment is invalid. Received: " + tag);
                        }
                        case  LAYOUT_DIALOGSELLERDETAILINFO: {
                            if ("layout/dialog_seller_detail_info_0".equals(tag)) {
                                return new DialogSellerDetailInfoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_seller_detail_info is invalid. Received: " + tag);
                        }
                        // This tag starts with the previous case's layout name and adds _item.
                        // equals needs the whole string, so neither case accepts the other's tag.
                        case  LAYOUT_DIALOGSELLERDETAILINFOITEM: {
                            if ("layout/dialog_seller_detail_info_item_0".equals(tag)) {
                                return new DialogSellerDetailInfoItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_seller_detail_info_item is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCATEGORY: {
                            if ("layout/fragment_category_0".equals(tag)) {
                                return new FragmentCategoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCLEARFILTER: {
                            if ("layout/fragment_clear_filter_0".equals(tag)) {
                                return new FragmentClearFilterBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_clear_filter is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTFILTER: {
                            if ("layout/fragment_filter_0".equals(tag)) {
                                return new FragmentFilterBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTFILTEREDIT: {
                            if ("layout/fragment_filter_edit_0".equals(tag)) {
                                return new FragmentFilterEditBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_filter_edit is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTHOME2: {
                            if ("layout/fragment_home2_0".equals(tag)) {
                                return new FragmentHome2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home2 is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTINSTAGRAMPOST: {
                            if ("layout/fragment_instagram_post_0".equals(tag)) {
                                return new FragmentInstagramPostBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_instagram_post is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTONECARDNEW: {
                            if ("layout/fragment_one_card_new_0".equals(tag)) {
                                return new FragmentOneCardNewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_one_card_new is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTORDERDETAILCHANGEADDRESSOTP: {
                            if ("layout/fragment_order_detail_change_address_otp_0".equals(tag)) {
                                return new FragmentOrderDetailChangeAddressOtpBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_order_detail_change_address_otp is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTPRODUCTLIST: {
                            if ("layout/fragment_product_list_0".equals(tag)) {
                                return new FragmentProductListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTQUICKSEARCHCUSTOMPAGE: {
                            if ("layout/fragment_quick_search_custom_page_0".equals(tag)) {
                                return new FragmentQuickSearchCustomPageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quick_search_custom_page is invalid. Received: " + tag);
                        }
                        // quick_search_page and quick_search_custom_page differ only by the word
                        // custom. The exact comparison keeps each tag to its own case.
                        case  LAYOUT_FRAGMENTQUICKSEARCHPAGE: {
                            if ("layout/fragment_quick_search_page_0".equals(tag)) {
                                return new FragmentQuickSearchPageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_quick_search_page is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSEARCH2: {
                            if ("layout/fragment_search2_0".equals(tag)) {
                                return new FragmentSearch2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_search2 is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSELECTSIZE: {
                            if ("layout/fragment_select_size_0".equals(tag)) {
                                return new FragmentSelectSizeBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_select_size is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTSOCIALMEDIAPOSTLIST: {
                            if ("layout/fragment_social_media_post_list_0".equals(tag)) {
                                return new FragmentSocialMediaPostListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_social_media_post_list is invalid. Received: " + tag);
                        }
                        // fragment_sort is local id 36, distinct from activity_sort at 13. Each
                        // builds a different binding class.
                        case  LAYOUT_FRAGMENTSORT: {
                            if ("layout/fragment_sort_0".equals(tag)) {
                                return new FragmentSortBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTWHATISORDERNO: {
                            if ("layout/fragment_what_is_order_no_0".equals(tag)) {
                                return new FragmentWhatIsOrderNoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_what_is_order_no is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMINSTALLMENTCONTAINER: {
                            if ("layout/item_installment_container_0".equals(tag)) {
                                return new ItemInstallmentContainerBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_installment_container is invalid. Received: " + tag);
                        }
                        // Local id 39. The binding is assembled here from three mapped text views.
                        case  LAYOUT_ITEMINSTALLMENTDETAIL: {
                            if ("layout/item_installment_detail_0".equals(tag)) {
                                Object viewsWithIds = ItemInstallmentDetailBindingImpl.sViewsWithIds;
                                // Four slots, 0 to 3, with the root in slot 0.
                                Object[] bindings = Bindings.map(component, view, 4, null, ItemInstallmentDetailBindingImpl.sViewsWithIds);
                                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                                AppCompatTextView textView3 = (AppCompatTextView) bindings[3];
                                AppCompatTextView textView2 = (AppCompatTextView) bindings[2];
                                // The text views go in as slots 1, 3, 2 in that order. All three
                                // share one type, so the compiler cannot catch a swapped pair;
                                // keep this order in step with the constructor's parameters.
                                ItemInstallmentDetailBindingImpl impl = new ItemInstallmentDetailBindingImpl(component, view,
                                        textView1, textView3, textView2);
                                // This binding class names its flag field dirtyFlags rather than
                                // mDirtyFlags. The value is the same all-ones -1L.
                                impl.dirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_installment_detail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMONECARDPOINTSAVE: {
                            if ("layout/item_one_card_point_save_0".equals(tag)) {
                                return new ItemOneCardPointSaveBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_one_card_point_save is invalid. Received: " + tag);
                        }
                        // Local id 41, a product card whose binding takes a long list of mapped
                        // views.
                        case  LAYOUT_ITEMPRODUCTLISTBIGV2: {
                            if ("layout/item_product_list_big_v2_0".equals(tag)) {
                                Object viewsWithIds = ItemProductListBigV2BindingImpl.sViewsWithIds;
                                // Twenty-six slots, 0 to 25. The highest read, slot 25, is exactly
                                // the last index the array length allows.
                                Object[] bindings = Bindings.map(component, view, 26, null, ItemProductListBigV2BindingImpl.sViewsWithIds);
                                // The card root is slot 0 and is the first view argument to the
                                // constructor below; slot 2 holds the ViewPager2 passed last.
                                CardView rootLayout = (CardView) bindings[0];
                                DotsIndicator dotsIndicator3 = (DotsIndicator) bindings[3];
                                ImageView imageView25 = (ImageView) bindings[25];
                                AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
                                LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                                LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                                LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                                LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                                LinearLayout linearLayout12 = (LinearLayout) bindings[12];
                                LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                                TextView textView10 = (TextView) bindings[10];
                                TextView textView13 = (TextView) bindings[13];
                                TextView textView9 = (TextView) bindings[9];
                                LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                                ImageView imageView6 = (ImageView) bindings[6];
                                TextView textView24 = (TextView) bindings[24];
                                TextView textView8 = (TextView) bindings[8];
                                TextView textView14 = (TextView) bindings[14];
                                TextView textView15 = (TextView) bindings[15];
                                TextView textView18 = (TextView) bindings[18];
                                TextView textView17 = (TextView) bindings[17];
                                TextView textView21 = (TextView) bindings[21];
                                TextView textView22 = (TextView) bindings[22];
                                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                                ViewPager2 viewPager = (ViewPager2) bindings[2];
                                // Many arguments share a type (TextView, LinearLayout), so a
                                // transposed pair still compiles. Check each against the
                                // constructor's parameter list when editing.
                                ItemProductListBigV2BindingImpl impl = new ItemProductListBigV2BindingImpl(component, view,
                                        rootLayout, dotsIndicator3, imageView25, imageView7, linearLayout23, linearLayout16,
                                        linearLayout19, linearLayout1, textView10, textView13, textView9, linearLayout20,
                                        imageView6, textView24, textView8, textView14, textView15, textView18, textView17,
                                        textView21, textView22, textView5, textView4, viewPager);
                                // The finishing steps match the cart summary sheet case: flags
                                // set, plain tag cleared, binding attached under the library key,
                                // full invalidate.
                                impl.mDirtyFlags = -1L;
                                rootLayout.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_product_list_big_v2 is invalid. Received: " + tag);
                        }
                        // Local id 42. The simplest assembled case, with the root as the only
                        // mapped view.
                        case  LAYOUT_ITEMPRODUCTLISTCHANELFOOTER: {
                            if ("layout/item_product_list_chanel_footer_0".equals(tag)) {
                                // No id map is passed and only one slot is asked for, so
                                // mapBindings fills slot 0 with the root. [0] is read straight off
                                // the returned array and cast to LinearLayout.
                                LinearLayout rootLayout = (LinearLayout) Bindings.map(component, view, 1, null, null)[0];
                                ItemProductListChanelFooterBindingImpl impl = new ItemProductListChanelFooterBindingImpl(component,
                                        view, rootLayout);
                                impl.mDirtyFlags = -1L;
                                rootLayout.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_product_list_chanel_footer is invalid. Received: " + tag);
                        }
                        // Local id 43. The slots are cast to the same types as in the big v2 card
                        // case, from the root in slot 0 to the ViewPager2 in slot 2.
                        case  LAYOUT_ITEMPRODUCTLISTV2: {
                            if ("layout/item_product_list_v2_0".equals(tag)) {
                                Object viewsWithIds = ItemProductListV2BindingImpl.sViewsWithIds;
                                // Same count of 26 as the big v2 card, so slot 25 is again the
                                // highest valid index.
                                Object[] bindings = Bindings.map(component, view, 26, null, ItemProductListV2BindingImpl.sViewsWithIds);
                                CardView rootLayout = (CardView) bindings[0];
                                DotsIndicator dotsIndicator3 = (DotsIndicator) bindings[3];
                                ImageView imageView25 = (ImageView) bindings[25];
                                AppCompatImageView imageView7 = (AppCompatImageView) bindings[7];
                                LinearLayout linearLayout23 = (LinearLayout) bindings[23];
                                LinearLayout linearLayout11 = (LinearLayout) bindings[11];
                                LinearLayout linearLayout16 = (LinearLayout) bindings[16];
                                LinearLayout linearLayout19 = (LinearLayout) bindings[19];
                                LinearLayout linearLayout12 = (LinearLayout) bindings[12];
                                LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                                TextView textView10 = (TextView) bindings[10];
                                TextView textView13 = (TextView) bindings[13];
                                TextView textView9 = (TextView) bindings[9];
                                LinearLayout linearLayout20 = (LinearLayout) bindings[20];
                                ImageView imageView6 = (ImageView) bindings[6];
                                TextView textView24 = (TextView) bindings[24];
                                TextView textView8 = (TextView) bindings[8];
                                TextView textView14 = (TextView) bindings[14];
                                TextView textView15 = (TextView) bindings[15];
                                TextView textView17 = (TextView) bindings[17];
                                TextView textView18 = (TextView) bindings[18];
                                TextView textView21 = (TextView) bindings[21];
                                TextView textView22 = (TextView) bindings[22];
                                AppCompatTextView textView5 = (AppCompatTextView) bindings[5];
                                AppCompatTextView textView4 = (AppCompatTextView) bindings[4];
                                ViewPager2 viewPager = (ViewPager2) bindings[2];
                                // The argument list is long and repeats types. Compare it with
                                // this class's constructor, not with the big v2 case, when
                                // changing either one.
                                ItemProductListV2BindingImpl impl = new ItemProductListV2BindingImpl(component, view,
                                        rootLayout, dotsIndicator3, imageView25, imageView7, linearLayout23, linearLayout16,
                                        linearLayout19, linearLayout1, textView10, textView13, textView9, linearLayout20,
                                        imageView6, textView24, textView8, textView14, textView15, textView17, textView18,
                                        textView21, textView22, textView5, textView4, viewPager);
                                impl.mDirtyFlags = -1L;
                                rootLayout.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_product_list_v2 is invalid. Received: " + tag);
                        }
                        // item_quick_filters_new is local id 44 in group 0, while
                        // item_quick_filters is 85 in group 1. The tags differ by the _new part,
                        // and each case matches only its own.
                        case  LAYOUT_ITEMQUICKFILTERSNEW: {
                            if ("layout/item_quick_filters_new_0".equals(tag)) {
                                return new ItemQuickFiltersNewBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_quick_filters_new is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMSEARCHMENUCATEGORY2: {
                            if ("layout/item_search_menu_category_2_0".equals(tag)) {
                                return new ItemSearchMenuCategory2BindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_search_menu_category_2 is invalid. Received: " + tag);
                        }
                        // Local id 46. The binding receives a text view and a WebView from the
                        // mapped slots.
                        case  LAYOUT_ITEMSELLERCONTENT: {
                            if ("layout/item_seller_content_0".equals(tag)) {
                                Object viewsWithIds = ItemSellerContentBindingImpl.sViewsWithIds;
                                // Five slots, 0 to 4. The TextView from slot 1 and the WebView
                                // from slot 4 are the view arguments to the constructor.
                                Object[] bindings = Bindings.map(component, view, 5, null, ItemSellerContentBindingImpl.sViewsWithIds);
                                RelativeLayout relativeLayout2 = (RelativeLayout) bindings[2];
                                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                                View view3 = (View) bindings[3];
                                WebView webView4 = (WebView) bindings[4];
                                ItemSellerContentBindingImpl impl = new ItemSellerContentBindingImpl(component, view, textView1,
                                        webView4);
                                impl.mDirtyFlags = -1L;
                                ((RelativeLayout) bindings[0]).setTag(null);
                                // The TextView in slot 1 has its plain tag cleared as well as the
                                // root.
                                textView1.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_seller_content is invalid. Received: " + tag);
                        }
                        // Local id 47. The binding gets an image view and a text view from slots 2
                        // and 1.
                        case  LAYOUT_ITEMSELLERCONTENTINFO: {
                            if ("layout/item_seller_content_info_0".equals(tag)) {
                                Object viewsWithIds = ItemSellerContentInfoBindingImpl.sViewsWithIds;
                                Object[] bindings = Bindings.map(component, view, 3, null, ItemSellerContentInfoBindingImpl.sViewsWithIds);
                                ImageView imageView2 = (ImageView) bindings[2];
                                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                                ItemSellerContentInfoBindingImpl impl = new ItemSellerContentInfoBindingImpl(component, view,
                                        imageView2, textView1);
                                impl.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                // tvContentInfo is read back from the binding, so this clears the
                                // tag of whichever view the constructor stored in that field.
                                impl.tvContentInfo.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_seller_content_info is invalid. Received: " + tag);
                        }
                        // Local id 48. The mapped slots are cast to their view types, but the
                        // constructor below takes only a leading 0, the component and the root.
                        case  LAYOUT_ITEMSOCIALMEDIAPRODUCT: {
                            if ("layout/item_social_media_product_0".equals(tag)) {
                                Object viewsWithIds = ItemSocialMediaProductBindingImpl.sViewsWithIds;
                                Object[] bindings = Bindings.map(component, view, 5, null, ItemSocialMediaProductBindingImpl.sViewsWithIds);
                                Button button4 = (Button) bindings[4];
                                ImageView imageView1 = (ImageView) bindings[1];
                                TextView textView3 = (TextView) bindings[3];
                                TextView textView2 = (TextView) bindings[2];
                                ItemSocialMediaProductBindingImpl impl = new ItemSocialMediaProductBindingImpl(0, component, view);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_social_media_product is invalid. Received: " + tag);
                        }
                        // Local id 49. A plain View from slot 2 and a TextView from slot 1 go to
                        // the constructor in that order.
                        case  LAYOUT_ITEMSUBCATEGORYV2: {
                            if ("layout/item_subcategory_v2_0".equals(tag)) {
                                Object viewsWithIds = ItemSubcategoryV2BindingImpl.sViewsWithIds;
                                Object[] bindings = Bindings.map(component, view, 3, null, ItemSubcategoryV2BindingImpl.sViewsWithIds);
                                View view2 = (View) bindings[2];
                                TextView textView1 = (TextView) bindings[1];
                                ItemSubcategoryV2BindingImpl impl = new ItemSubcategoryV2BindingImpl(component, view, view2,
                                        textView1);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_subcategory_v2 is invalid. Received: " + tag);
                        }
                        // Local id 50, the last case of group 0. Two slots, with the root in 0 and
                        // an image view in 1.
                        case  LAYOUT_ITEMTYPEIMAGE: {
                            if ("layout/item_type_image_0".equals(tag)) {
                                Object viewsWithIds = ItemTypeImageBindingImpl.sViewsWithIds;
                                Object[] bindings = Bindings.map(component, view, 2, null, ItemTypeImageBindingImpl.sViewsWithIds);
                                AppCompatImageView imageView1 = (AppCompatImageView) bindings[1];
                                ItemTypeImageBindingImpl impl = new ItemTypeImageBindingImpl(0, component, view);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_type_image is invalid. Received: " + tag);
                        }
                    }
                    // With the current constants every id in 1 to 50 has a case here that returns
                    // or throws. This break is reached only if an id in that range is put in the
                    // table without a matching case, and it then leads to the final null.
                    break;
                case 1:
                    switch(localizedLayoutId) {
                        // First case of group 1: LAYOUT_ITEMTYPESLIDER is 51, and (51 - 1) / 50 =
                        // 1.
                        case  LAYOUT_ITEMTYPESLIDER: {
                            if ("layout/item_type_slider_0".equals(tag)) {
                                Object viewsWithIds = ItemTypeSliderBindingImpl.sViewsWithIds;
                                // Four slots, 0 to 3, holding the root, a LinearLayout, the
                                // ViewPager2 and the dots indicator.
                                Object[] bindings = Bindings.map(component, view, 4, null, ItemTypeSliderBindingImpl.sViewsWithIds);
                                DotsIndicator dotsIndicator3 = (DotsIndicator) bindings[3];
                                LinearLayout linearLayout1 = (LinearLayout) bindings[1];
                                ViewPager2 viewPager = (ViewPager2) bindings[2];
                                ItemTypeSliderBindingImpl impl = new ItemTypeSliderBindingImpl(0, component, view);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_type_slider is invalid. Received: " + tag);
                        }
                        // Local id 52. The root from slot 0 is passed into the constructor
                        // together with the image view from slot 1.
                        case  LAYOUT_ITEMVARIANTSELECTION: {
                            if ("layout/item_variant_selection_0".equals(tag)) {
                                Object viewsWithIds = ItemVariantSelectionBindingImpl.sViewsWithIds;
                                Object[] bindings = Bindings.map(component, view, 2, null, ItemVariantSelectionBindingImpl.sViewsWithIds);
                                ShapeableImageView imageView1 = (ShapeableImageView) bindings[1];
                                RelativeLayout rootLayout = (RelativeLayout) bindings[0];
                                ItemVariantSelectionBindingImpl impl = new ItemVariantSelectionBindingImpl(component, view,
                                        imageView1, rootLayout);
                                impl.mDirtyFlags = -1L;
                                // Clears the tag on the view the binding exposes as rootLayout,
                                // reached through the binding rather than through the local
                                // variable.
                                impl.rootLayout.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for item_variant_selection is invalid. Received: " + tag);
                        }
                        case  LAYOUT_LAYOUTBASKETHOPIPASSIVE: {
                            if ("layout/layout_basket_hopi_passive_0".equals(tag)) {
                                return new LayoutBasketHopiPassiveBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_basket_hopi_passive is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ONECARDACCOUNT: {
                            if ("layout/one_card_account_0".equals(tag)) {
                                return new OneCardAccountBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for one_card_account is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ORDERTRACKINGFRAGMENT: {
                            if ("layout/order_tracking_fragment_0".equals(tag)) {
                                return new OrderTrackingFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_tracking_fragment is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ORDERTRACKINGOTPFRAGMENT: {
                            if ("layout/order_tracking_otp_fragment_0".equals(tag)) {
                                return new OrderTrackingOtpFragmentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for order_tracking_otp_fragment is invalid. Received: " + tag);
                        }
                        // Local id 57. Its two text views are mapped and passed to the
                        // constructor.
                        case  LAYOUT_PROFILEUSERINFO: {
                            if ("layout/profile_user_info_0".equals(tag)) {
                                // No id map is given here, so only tagged views fill the three
                                // slots. A view marked only by an id would leave its slot null.
                                Object[] bindings = Bindings.map(component, view, 3, null, null);
                                TextView textView2 = (TextView) bindings[2];
                                TextView textView1 = (TextView) bindings[1];
                                ProfileUserInfoBindingImpl impl = new ProfileUserInfoBindingImpl(component, view, textView2,
                                        textView1);
                                impl.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                // Both text views have their plain tags cleared along with the
                                // root.
                                textView2.setTag(null);
                                textView1.setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for profile_user_info is invalid. Received: " + tag);
                        }
                        // Local id 58, matched against the dornetra_widget tag. The binding takes
                        // two plain views, a RecyclerView and a text view.
                        case  LAYOUT_SEGMENTIFYWIDGET: {
                            if ("layout/dornetra_widget_0".equals(tag)) {
                                Object viewsWithIds = DornetraWidgetBindingImpl.viewIndexMap;
                                // This binding class keeps its id-to-slot map in viewIndexMap
                                // rather than sViewsWithIds. mapBindings only needs a
                                // SparseIntArray, whatever the field is called.
                                Object[] bindings = Bindings.map(component, view, 5, null, DornetraWidgetBindingImpl.viewIndexMap);
                                View view3 = (View) bindings[3];
                                View view2 = (View) bindings[2];
                                RecyclerView recyclerView4 = (RecyclerView) bindings[4];
                                AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                                DornetraWidgetBindingImpl impl = new DornetraWidgetBindingImpl(component, view, view3,
                                        view2, recyclerView4, textView1);
                                impl.dirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for dornetra_widget is invalid. Received: " + tag);
                        }
                        // Local id 59, a form layout mapped into 25 slots.
                        case  LAYOUT_STOREADDRESSADDLAYOUT: {
                            if ("layout/store_address_add_layout_0".equals(tag)) {
                                Object viewsWithIds = StoreAddressAddLayoutBindingImpl.viewIndexMap;
                                // Twenty-five slots, 0 to 24, for text inputs, their layouts,
                                // buttons and radio controls. Slot 24 is the highest read.
                                Object[] bindings = Bindings.map(component, view, 25, null, StoreAddressAddLayoutBindingImpl.viewIndexMap);
                                TextInputEditText editText15 = (TextInputEditText) bindings[15];
                                TextInputEditText editText8 = (TextInputEditText) bindings[8];
                                Button button10 = (Button) bindings[10];
                                Button button11 = (Button) bindings[11];
                                TextInputEditText editText4 = (TextInputEditText) bindings[4];
                                ImageView imageView9 = (ImageView) bindings[9];
                                TextInputEditText editText2 = (TextInputEditText) bindings[2];
                                Button button13 = (Button) bindings[13];
                                TextInputEditText editText6 = (TextInputEditText) bindings[6];
                                RadioButton radioButton18 = (RadioButton) bindings[18];
                                RadioButton radioButton17 = (RadioButton) bindings[17];
                                TextInputEditText editText24 = (TextInputEditText) bindings[24];
                                TextInputEditText editText22 = (TextInputEditText) bindings[22];
                                TextInputEditText editText20 = (TextInputEditText) bindings[20];
                                TextInputLayout inputLayout7 = (TextInputLayout) bindings[7];
                                TextInputLayout inputLayout3 = (TextInputLayout) bindings[3];
                                TextInputLayout inputLayout23 = (TextInputLayout) bindings[23];
                                TextInputLayout inputLayout1 = (TextInputLayout) bindings[1];
                                TextInputLayout inputLayout5 = (TextInputLayout) bindings[5];
                                TextInputLayout inputLayout19 = (TextInputLayout) bindings[19];
                                TextInputLayout inputLayout21 = (TextInputLayout) bindings[21];
                                TextInputLayout inputLayout14 = (TextInputLayout) bindings[14];
                                TextView textView12 = (TextView) bindings[12];
                                RadioGroup radioGroup16 = (RadioGroup) bindings[16];
                                // The constructor receives a leading 0, the component and the
                                // root. The assembly then continues with the shared finishing
                                // steps.
                                StoreAddressAddLayoutBindingImpl impl = new StoreAddressAddLayoutBindingImpl(0, component, view);
                                impl.dirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for store_address_add_layout is invalid. Received: " + tag);
                        }
                        case  LAYOUT_TOOLBARDATABINDING: {
                            if ("layout/tool_bar_databinding_0".equals(tag)) {
                                return new ToolBarDatabindingBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for tool_bar_databinding is invalid. Received: " + tag);
                        }
                        // Local id 61. The layout contains an included sub-layout whose root sits
                        // in slot 1.
                        case  LAYOUT_USERVERIFICATIONDIALOG: {
                            if ("layout/user_verification_dialog_0".equals(tag)) {
                                Object viewsWithIds = UserVerificationDialogBindingImpl.sViewsWithIds;
                                // Slot 1 holds the included verification layout's root view.
                                // Because includes is null, mapBindings leaves included layouts as
                                // plain views, so this case binds the include through its own
                                // static bind.
                                Object[] bindings = Bindings.map(component, view, 4, null, UserVerificationDialogBindingImpl.sViewsWithIds);
                                Object verificationView = bindings[1];
                                // The slot stays null when that view is absent from the inflated
                                // tree. The include is bound only when present, which avoids
                                // passing null to bind.
                                if (verificationView != null) {
                                    UserCheckCustomerVerificationBinding.bind((View) verificationView);
                                }
                                TextView textView2 = (TextView) bindings[2];
                                View view3 = (View) bindings[3];
                                UserVerificationDialogBindingImpl impl = new UserVerificationDialogBindingImpl(0, component, view);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for user_verification_dialog is invalid. Received: " + tag);
                        }
                        // Local id 62. The included toolbar is bound the same way as the include
                        // in the verification dialog case.
                        case  LAYOUT_USERVERIFICATIONFRAGMENT: {
                            if ("layout/user_verification_fragment_0".equals(tag)) {
                                Object viewsWithIds = UserVerificationFragmentBindingImpl.sViewsWithIds;
                                // Two slots: the root in 0 and the included toolbar's root in 1.
                                Object[] bindings = Bindings.map(component, view, 2, null, UserVerificationFragmentBindingImpl.sViewsWithIds);
                                Object toolbarView = bindings[1];
                                if (toolbarView != null) {
                                    ToolBarBinding.bind((View) toolbarView);
                                }
                                UserVerificationFragmentBindingImpl impl = new UserVerificationFragmentBindingImpl(0, component, view);
                                impl.mDirtyFlags = -1L;
                                ((ConstraintLayout) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for user_verification_fragment is invalid. Received: " + tag);
                        }
                        // Local id 63, the largest form in group 1 after the address form.
                        case  LAYOUT_VERIFICATIONOTPFRAGMENT: {
                            if ("layout/verification_otp_fragment_0".equals(tag)) {
                                Object viewsWithIds = VerificationOtpFragmentBindingImpl.sViewsWithIds;
                                // Twenty-four slots, 0 to 23. The included toolbar sits in slot 1
                                // and is bound before the constructor call, because the
                                // constructor takes the resulting ToolBarBinding.
                                Object[] bindings = Bindings.map(component, view, 24, null, VerificationOtpFragmentBindingImpl.sViewsWithIds);
                                AppCompatButton button23 = (AppCompatButton) bindings[23];
                                AppCompatButton button20 = (AppCompatButton) bindings[20];
                                CheckBox checkBox18 = (CheckBox) bindings[18];
                                TextInputEditText editText17 = (TextInputEditText) bindings[17];
                                LinearLayout linearLayout10 = (LinearLayout) bindings[10];
                                LinearLayoutCompat layoutCompat2 = (LinearLayoutCompat) bindings[2];
                                LinearLayoutCompat layoutCompat6 = (LinearLayoutCompat) bindings[6];
                                LinearLayoutCompat layoutCompat3 = (LinearLayoutCompat) bindings[3];
                                TextInputLayout inputLayout16 = (TextInputLayout) bindings[16];
                                Object toolbarView = bindings[1];
                                // When slot 1 is empty the binding gets null instead of a
                                // ToolBarBinding, so the constructor receives null for that
                                // argument.
                                ToolBarBinding toolBarBinding = toolbarView != null ? ToolBarBinding.bind((View) toolbarView) : null;
                                TextView textView19 = (TextView) bindings[19];
                                TextView textView13 = (TextView) bindings[13];
                                TextView textView15 = (TextView) bindings[15];
                                TextView textView14 = (TextView) bindings[14];
                                TextView textView12 = (TextView) bindings[12];
                                TextView textView11 = (TextView) bindings[11];
                                TextView textView21 = (TextView) bindings[21];
                                TextView textView5 = (TextView) bindings[5];
                                TextView textView8 = (TextView) bindings[8];
                                TextView textView7 = (TextView) bindings[7];
                                TextView textView4 = (TextView) bindings[4];
                                TextView textView22 = (TextView) bindings[22];
                                View view9 = (View) bindings[9];
                                // Arguments follow the constructor's order, not the slot order.
                                // The buttons from slots 23 and 20 come first, and the toolbar
                                // binding sits between the input layout from slot 16 and the text
                                // views.
                                VerificationOtpFragmentBindingImpl impl = new VerificationOtpFragmentBindingImpl(component,
                                        view, button23, button20, checkBox18, editText17, linearLayout10, layoutCompat2,
                                        layoutCompat6, layoutCompat3, inputLayout16, toolBarBinding, textView13, textView15,
                                        textView14, textView21, textView7, textView4, textView22);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayoutCompat) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for verification_otp_fragment is invalid. Received: " + tag);
                        }
                        case  LAYOUT_VERIFICATIONPHONEFRAGMENT: {
                            if ("layout/verification_phone_fragment_0".equals(tag)) {
                                Object viewsWithIds = VerificationPhoneFragmentBindingImpl.sViewsWithIds;
                                // Six slots, 0 to 5, with the toolbar include again in slot 1.
                                Object[] bindings = Bindings.map(component, view, 6, null, VerificationPhoneFragmentBindingImpl.sViewsWithIds);
                                AppCompatButton button5 = (AppCompatButton) bindings[5];
                                AppCompatEditText editText4 = (AppCompatEditText) bindings[4];
                                Object toolbarView = bindings[1];
                                ToolBarBinding toolBarBinding = toolbarView != null ? ToolBarBinding.bind((View) toolbarView) : null;
                                TextView textView3 = (TextView) bindings[3];
                                TextView textView2 = (TextView) bindings[2];
                                // After the component and root come the button from slot 5, the
                                // edit text from slot 4, and the toolbar binding, which may be
                                // null.
                                VerificationPhoneFragmentBindingImpl impl = new VerificationPhoneFragmentBindingImpl(component,
                                        view, button5, editText4, toolBarBinding);
                                impl.mDirtyFlags = -1L;
                                ((LinearLayoutCompat) bindings[0]).setTag(null);
                                view.setTag(androidx.databinding.library.R.id.dataBinding, impl);
                                impl.invalidateAll();
                                return impl;
                            }
                            throw new IllegalArgumentException("The tag for verification_phone_fragment is invalid. Received: " + tag);
                        }
                        // LAYOUT_FRAGMENTORDERLIST is 65, so (65 - 1) / 50 = 1 places this case in
                        // group 1 whatever its name.
                        case  LAYOUT_FRAGMENTORDERLIST: {
                            if ("layout/fragment_orderlist_0".equals(tag)) {
                                return new FragmentOrderlistBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_orderlist is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTUSERACCOUNTUPDATE: {
                            if ("layout/fragment_user_account_update_0".equals(tag)) {
                                return new FragmentUserAccountUpdateBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_user_account_update is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTPROFILE: {
                            if ("layout/fragment_profile_0".equals(tag)) {
                                return new FragmentProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTGUESTPROFILE: {
                            if ("layout/fragment_guest_profile_0".equals(tag)) {
                                return new FragmentGuestProfileBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_guest_profile is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCUSTOMERINFORMATIONPREOWNED: {
                            if ("layout/fragment_customer_information_pre_owned_0".equals(tag)) {
                                return new FragmentCustomerInformationPreOwnedBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_customer_information_pre_owned is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTPRODUCTINFORMATIONPREOWNED: {
                            if ("layout/fragment_product_information_pre_owned_0".equals(tag)) {
                                return new FragmentProductInformationPreOwnedBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_product_information_pre_owned is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCONFIRMATIONPREOWNED: {
                            if ("layout/fragment_confirmation_pre_owned_0".equals(tag)) {
                                return new FragmentConfirmationPreOwnedBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_confirmation_pre_owned is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTORDERDETAIL: {
                            if ("layout/fragment_order_detail_0".equals(tag)) {
                                return new FragmentOrderDetailBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTRETURNABLESUCCESS: {
                            if ("layout/fragment_returnable_success_0".equals(tag)) {
                                return new FragmentReturnableSuccessBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_returnable_success is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCANCELLABLESUCCESS: {
                            if ("layout/fragment_cancellable_success_0".equals(tag)) {
                                return new FragmentCancellableSuccessBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cancellable_success is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCANCELLABLELIST: {
                            if ("layout/fragment_cancellable_list_0".equals(tag)) {
                                return new FragmentCancellableListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cancellable_list is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTRETURNABLECARGO: {
                            if ("layout/fragment_returnable_cargo_0".equals(tag)) {
                                return new FragmentReturnableCargoBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_returnable_cargo is invalid. Received: " + tag);
                        }
                        // activity_cart_history is 77 and is handled in group 1 like the other ids
                        // from 65 on.
                        case  LAYOUT_ACTIVITYCARTHISTORY: {
                            if ("layout/activity_cart_history_0".equals(tag)) {
                                return new ActivityCartHistoryBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_cart_history is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYEASYRETURNIMAGE: {
                            if ("layout/activity_easy_return_image_0".equals(tag)) {
                                return new ActivityEasyReturnImageBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_easy_return_image is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ACTIVITYSELLERINVOICEINFODETAILS: {
                            if ("layout/activity_seller_invoice_info_details_0".equals(tag)) {
                                return new ActivitySellerInvoiceInfoDetailsBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_seller_invoice_info_details is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTADDADDRESS: {
                            if ("layout/fragment_add_address_0".equals(tag)) {
                                return new FragmentAddAddressBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_add_address is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTADDRESSSHEET: {
                            if ("layout/fragment_address_sheet_0".equals(tag)) {
                                return new FragmentAddressSheetBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_address_sheet is invalid. Received: " + tag);
                        }
                        case  LAYOUT_FRAGMENTCART: {
                            if ("layout/fragment_cart_0".equals(tag)) {
                                return new FragmentCartBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
                        }
                        // item_product_list_big (83) and item_product_list (84) share a prefix
                        // with their v2 variants in group 0. Only the exact tag string decides
                        // which case accepts a root.
                        case  LAYOUT_ITEMPRODUCTLISTBIG: {
                            if ("layout/item_product_list_big_0".equals(tag)) {
                                return new ItemProductListBigBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_list_big is invalid. Received: " + tag);
                        }
                        case  LAYOUT_ITEMPRODUCTLIST: {
                            if ("layout/item_product_list_0".equals(tag)) {
                                return new ItemProductListBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_product_list is invalid. Received: " + tag);
                        }
                        // Local id 85, the highest in the table, and the last case of group 1.
                        case  LAYOUT_ITEMQUICKFILTERS: {
                            if ("layout/item_quick_filters_0".equals(tag)) {
                                return new ItemQuickFiltersBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for item_quick_filters is invalid. Received: " + tag);
                        }
                    }
                    // As in group 0, every id from 51 to 85 has a case here. The break is reached
                    // only for an id in 51 to 100 that is in the table without a case.
                    break;
            }
        }
        // Reached when the layout id is not in the table (localizedLayoutId is 0) or when a
        // group's inner switch has no case for the id. The null tells the caller this mapper has
        // no binding for the layout.
        return null;
    }

    /**
     * Variant for layouts with several roots. For every input it returns null. An empty array
     * returns at once, a known layout whose first root has no tag throws RuntimeException, and all
     * other paths fall through to null.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Keeps views[0] below from an out-of-range read. A null array would instead throw
        // NullPointerException here.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first root's tag is read; the other roots in the array are not examined.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * The layout id for a root tag such as "layout/activity_splash_0", or 0 when the tag names no
     * layout of this mapper.
     */
    @Override
    public int getLayoutId(String tag) {
        // "layout/" is seven characters, so a name would start at index 7. A tag with no
        // underscore gives -1, and one like layout/_0 gives 7, which would leave an empty name;
        // both return 0 before substring could throw or look up an empty field name. Tags such as
        // binding_3 on inner views fail the prefix test.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') <= 7) {
            return 0;
        }
        try {
            // Worked example: for layout/activity_splash_0 the last underscore is at index 22, so
            // substring(7, 22) is activity_splash. getField finds the public static field
            // R.layout.activity_splash, and getInt(null) reads it without an instance. A tag
            // missing its numeric suffix loses its last word instead: layout/fragment_cart becomes
            // fragment.
            int layoutId = com.telnedex.beymen.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // An R.layout field can exist without being in the table. Any id not put in the static
            // block returns 0 here, even though the reflection succeeded.
            return INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException (no R.layout field of that name) and IllegalAccessException are
            // both ReflectiveOperationException. Either one becomes 0 instead of escaping to the
            // caller.
            return 0;
        }
    }

    /**
     * The tree holds no table of the bound variables' names, so no id has a name here.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Lists the other mappers to consult. The data binding runtime combines them with this one, so
     * layouts known only to the library's own mapper still resolve when this mapper returns null.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The capacity of 1 matches the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // A new mapper instance and a new list are made on each call, so each caller gets its own
        // list.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Reaches ViewDataBinding's protected mapBindings for the layouts whose bindings are built
     * here view by view.
     */
    private abstract static class Bindings extends ViewDataBinding {
        /**
         * Never runs. The class is abstract and private, so nothing outside this file can subclass
         * it, and nothing here does. The call exists only because Java requires every constructor
         * to invoke one on ViewDataBinding.
         */
        private Bindings() {
            super(null, null, 0);
        }

        /**
         * mapBindings is a protected static method of ViewDataBinding, so only code inside a
         * subclass can call it. This wrapper forwards every argument unchanged and returns the
         * filled array, whose length is numBindings; slots with no matching view stay null.
         */
        static Object[] map(DataBindingComponent component, View view, int numBindings,
                ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
            return mapBindings(component, view, numBindings, includes, viewsWithIds);
        }
    }
}
