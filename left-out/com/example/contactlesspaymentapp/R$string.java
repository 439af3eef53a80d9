/*
 * Holds the app's string resource identifiers as int constants, one public static final field per
 * resource name. Other code passes them to Android calls such as Context.getString(int),
 * Resources.getString(int) or TextView.setText(int) to fetch the text for the current locale. The
 * class keeps no state and runs no code beyond these constant values. Each value must match the
 * identifier that the packaged resource table gives that name; otherwise a lookup throws
 * Resources.NotFoundException or quietly returns a different string. The fields are sorted by name
 * with uppercase before lowercase, and their values rise in that same order, so no two fields
 * share a value.
 */
package com.example.contactlesspaymentapp;

/**
 * Every field is a compile-time constant int, so javac copies the number itself into each class
 * that reads it. Changing a value here without recompiling those classes leaves them using the old
 * number. References still compile against the name, so renaming a field breaks callers at build
 * time, not at runtime.
 */
public final class R$string {
    /**
     * Comes first because uppercase P sorts before every lowercase letter. It also holds the
     * smallest value in the class, 2132017153. It and every later value are nonzero, which matters
     * because Android reserves 0 (Resources.ID_NULL) to mean no resource.
     */
    public static final int PayWithQrTextTitle = 2132017153;
    /**
     * This field and the twenty-six after it run from 2132017154 to 2132017180 with no gaps, each
     * one greater than the one before. That is the longest unbroken run in the class.
     */
    public static final int abc_action_bar_home_description = 2132017154;
    public static final int abc_action_bar_up_description = 2132017155;
    public static final int abc_action_menu_overflow_description = 2132017156;
    public static final int abc_action_mode_done = 2132017157;
    public static final int abc_activity_chooser_view_see_all = 2132017158;
    public static final int abc_activitychooserview_choose_application = 2132017159;
    public static final int abc_capital_off = 2132017160;
    public static final int abc_capital_on = 2132017161;
    public static final int abc_menu_alt_shortcut_label = 2132017162;
    public static final int abc_menu_ctrl_shortcut_label = 2132017163;
    public static final int abc_menu_delete_shortcut_label = 2132017164;
    public static final int abc_menu_enter_shortcut_label = 2132017165;
    public static final int abc_menu_function_shortcut_label = 2132017166;
    public static final int abc_menu_meta_shortcut_label = 2132017167;
    public static final int abc_menu_shift_shortcut_label = 2132017168;
    public static final int abc_menu_space_shortcut_label = 2132017169;
    public static final int abc_menu_sym_shortcut_label = 2132017170;
    public static final int abc_prepend_shortcut_label = 2132017171;
    public static final int abc_search_hint = 2132017172;
    public static final int abc_searchview_description_clear = 2132017173;
    public static final int abc_searchview_description_query = 2132017174;
    public static final int abc_searchview_description_search = 2132017175;
    public static final int abc_searchview_description_submit = 2132017176;
    public static final int abc_searchview_description_voice = 2132017177;
    public static final int abc_shareactionprovider_share_with = 2132017178;
    public static final int abc_shareactionprovider_share_with_application = 2132017179;
    public static final int abc_toolbar_collapse_description = 2132017180;
    /**
     * The value jumps from 2132017180 on the field above to 2132017196 here. Values are not
     * contiguous across the class, so two names next to each other do not imply values next to
     * each other.
     */
    public static final int add_new_card = 2132017196;
    public static final int alertButtonOK = 2132017254;
    public static final int alertMessageCheckConnection = 2132017255;
    public static final int alertTitleWarning = 2132017256;
    public static final int app_name = 2132017264;
    public static final int appbar_scrolling_view_behavior = 2132017265;
    public static final int are_you_sure_delete_address = 2132017271;
    public static final int bottom_sheet_behavior = 2132017315;
    public static final int cancelprocess = 2132017362;
    public static final int card_give_name = 2132017363;
    public static final int character_counter_content_description = 2132017395;
    public static final int character_counter_overflowed_content_description = 2132017396;
    public static final int character_counter_pattern = 2132017397;
    public static final int clear_text_end_icon_content_description = 2132017422;
    public static final int common_google_play_services_unknown_issue = 2132017474;
    public static final int complete_payment = 2132017487;
    public static final int core_beymen_package = 2132017514;
    public static final int core_beymenclub_package = 2132017515;
    public static final int creditcardpaymenttitle = 2132017536;
    public static final int dialogMessage = 2132017623;
    public static final int does_not_found_registered_card = 2132017640;
    public static final int edit_masterpass_card = 2132017674;
    public static final int error_icon_content_description = 2132017698;
    public static final int exposed_dropdown_menu_content_description = 2132017764;
    public static final int extra_installment_confirm = 2132017765;
    public static final int fab_transformation_scrim_behavior = 2132017766;
    public static final int fab_transformation_sheet_behavior = 2132017767;
    /**
     * These three names sort together but their values are 2132017821, 2132017824 and 2132017825,
     * so they are not a run of consecutive ids either.
     */
    public static final int garanti = 2132017821;
    public static final int garanti_extra_installment = 2132017824;
    public static final int garantipay_logo = 2132017825;
    public static final int general_error = 2132017839;
    public static final int general_payment_not_success = 2132017848;
    public static final int hello_blank_fragment = 2132017892;
    public static final int hide_bottom_view_on_scroll_behavior = 2132017893;
    public static final int icon_content_description = 2132017936;
    public static final int in_the_store_title = 2132017941;
    public static final int item_view_role_description = 2132017964;
    /**
     * These four fields hold consecutive values from 2132017965 to 2132017968. Like every other
     * field, each one is looked up on its own constant rather than by any pattern in its name.
     */
    public static final int joda_time_android_date_time = 2132017965;
    public static final int joda_time_android_preposition_for_date = 2132017966;
    public static final int joda_time_android_preposition_for_time = 2132017967;
    public static final int joda_time_android_relative_time = 2132017968;
    public static final int last_usage_date_not_correct = 2132017988;
    public static final int masterpass_add_new_card = 2132018037;
    public static final int masterpass_bank_pin_verify_desc = 2132018038;
    public static final int masterpass_confirm = 2132018042;
    public static final int masterpass_confirmation_code = 2132018043;
    /**
     * Whether the text behind this id takes format arguments is set in the resource itself, not
     * here. The call site has to pass whatever arguments that text expects, for example to
     * getString(int, Object...).
     */
    public static final int masterpass_confirmation_timer_count = 2132018044;
    public static final int masterpass_error_3d_not_supported = 2132018045;
    /**
     * The thirteen fields e000 through e012 hold consecutive values, 2132018047 up to 2132018059.
     * For example, e005 is 2132018047 + 5 = 2132018052, which matches the line. That adjacency
     * comes only from the sorted numbering. Any code that turned an error number into an id by
     * adding it to e000's value would give a wrong id as soon as another name sorted between these
     * entries.
     */
    public static final int masterpass_internal_error_e000 = 2132018047;
    public static final int masterpass_internal_error_e001 = 2132018048;
    public static final int masterpass_internal_error_e002 = 2132018049;
    public static final int masterpass_internal_error_e003 = 2132018050;
    public static final int masterpass_internal_error_e004 = 2132018051;
    public static final int masterpass_internal_error_e005 = 2132018052;
    public static final int masterpass_internal_error_e006 = 2132018053;
    public static final int masterpass_internal_error_e007 = 2132018054;
    public static final int masterpass_internal_error_e008 = 2132018055;
    public static final int masterpass_internal_error_e009 = 2132018056;
    public static final int masterpass_internal_error_e010 = 2132018057;
    public static final int masterpass_internal_error_e011 = 2132018058;
    public static final int masterpass_internal_error_e012 = 2132018059;
    public static final int masterpass_logo = 2132018060;
    public static final int masterpass_otp_bank_desc = 2132018061;
    public static final int masterpass_otp_bank_desc_link = 2132018062;
    public static final int masterpass_otp_masterpass_desc = 2132018063;
    public static final int masterpass_pin_verify_desc = 2132018064;
    public static final int masterpass_send_code_again = 2132018065;
    public static final int masterpass_verify = 2132018066;
    /**
     * The two material_slider fields are adjacent, 2132018079 and 2132018080, but the next field
     * starts at 2132018108.
     */
    public static final int material_slider_range_end = 2132018079;
    public static final int material_slider_range_start = 2132018080;
    public static final int mtrl_badge_numberless_content_description = 2132018108;
    public static final int mtrl_chip_close_icon_content_description = 2132018120;
    public static final int mtrl_exceed_max_badge_number_content_description = 2132018121;
    public static final int mtrl_exceed_max_badge_number_suffix = 2132018122;
    public static final int mtrl_picker_a11y_next_month = 2132018123;
    public static final int mtrl_picker_a11y_prev_month = 2132018124;
    /**
     * The mtrl_picker fields skip values in places, for example 2132018124 to 2132018126 and
     * 2132018133 to 2132018135. So their positions in the list can't be used to compute an id.
     */
    public static final int mtrl_picker_announce_current_selection = 2132018126;
    public static final int mtrl_picker_cancel = 2132018128;
    public static final int mtrl_picker_confirm = 2132018129;
    public static final int mtrl_picker_date_header_selected = 2132018130;
    public static final int mtrl_picker_date_header_title = 2132018131;
    public static final int mtrl_picker_date_header_unselected = 2132018132;
    public static final int mtrl_picker_day_of_week_column_header = 2132018133;
    public static final int mtrl_picker_invalid_format = 2132018135;
    public static final int mtrl_picker_invalid_format_example = 2132018136;
    public static final int mtrl_picker_invalid_format_use = 2132018137;
    public static final int mtrl_picker_invalid_range = 2132018138;
    public static final int mtrl_picker_navigate_to_year_description = 2132018140;
    public static final int mtrl_picker_out_of_range = 2132018141;
    public static final int mtrl_picker_range_header_only_end_selected = 2132018142;
    public static final int mtrl_picker_range_header_only_start_selected = 2132018143;
    public static final int mtrl_picker_range_header_selected = 2132018144;
    public static final int mtrl_picker_range_header_title = 2132018145;
    public static final int mtrl_picker_range_header_unselected = 2132018146;
    public static final int mtrl_picker_save = 2132018147;
    public static final int mtrl_picker_text_input_date_hint = 2132018149;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2132018150;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2132018151;
    public static final int mtrl_picker_text_input_day_abbr = 2132018152;
    public static final int mtrl_picker_text_input_month_abbr = 2132018153;
    public static final int mtrl_picker_text_input_year_abbr = 2132018154;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2132018156;
    public static final int mtrl_picker_toggle_to_day_selection = 2132018157;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2132018158;
    public static final int mtrl_picker_toggle_to_year_selection = 2132018159;
    public static final int must_accept_agreement = 2132018170;
    public static final int nav_app_bar_navigate_up_description = 2132018174;
    public static final int nav_app_bar_open_drawer_description = 2132018175;
    /**
     * Each id names a single string entry, so the same constant returns whichever translation fits
     * the device locale. The int never changes between languages.
     */
    public static final int order_completed_message = 2132018302;
    public static final int order_details = 2132018312;
    public static final int other_payment_title = 2132018328;
    public static final int out_the_store_title = 2132018340;
    public static final int password_toggle_content_description = 2132018347;
    public static final int path_password_eye = 2132018349;
    public static final int path_password_eye_mask_strike_through = 2132018350;
    public static final int path_password_eye_mask_visible = 2132018351;
    public static final int path_password_strike_through = 2132018352;
    public static final int pay_with_garanti = 2132018353;
    public static final int pay_with_qr = 2132018354;
    /**
     * References must use this exact spelling. A different spelling fails to compile, because the
     * field is looked up by name and not by the words of its text.
     */
    public static final int pay_witth_bkm_express = 2132018355;
    public static final int paymentfee = 2132018370;
    public static final int please_enter_installment = 2132018417;
    public static final int please_enter_last_usage_month = 2132018418;
    public static final int please_enter_last_usage_year = 2132018419;
    public static final int please_enter_valid_card_cvv = 2132018425;
    public static final int please_enter_valid_card_last_usage_date = 2132018426;
    public static final int please_enter_valid_card_name = 2132018427;
    public static final int please_enter_valid_card_number = 2132018428;
    public static final int please_select_installment = 2132018439;
    public static final int please_view_and_agree_agreement = 2132018445;
    public static final int please_wait = 2132018446;
    public static final int qr_code_information = 2132018536;
    public static final int qr_store_distance_title = 2132018537;
    /**
     * Sorts after qr_store_distance_title because underscore (0x5F) orders before lowercase
     * letters. Its value, 2132018538, is one more than that field's 2132018537.
     */
    public static final int qrcode = 2132018538;
    public static final int return_home_page = 2132018630;
    public static final int save_changes = 2132018683;
    public static final int search_menu_title = 2132018691;
    public static final int sign_in = 2132018777;
    public static final int status_bar_notification_info_overflow = 2132018804;
    public static final int summary_of_order = 2132018832;
    public static final int text_bkm_description = 2132018851;
    public static final int text_cancel = 2132018870;
    public static final int text_cancel_bkm = 2132018871;
    public static final int text_credit_card_enter_info = 2132018911;
    public static final int text_ek_taksit_info = 2132018929;
    public static final int text_extra_installment_title = 2132018943;
    public static final int text_failure_bkm = 2132018944;
    public static final int text_garanti_pay_description = 2132018952;
    /**
     * These four fields, the base name and its suffixes _1 to _3, are consecutive, 2132018966 to
     * 2132018969. The four garanti_pay fields that follow continue the run from 2132018970 to
     * 2132018973.
     */
    public static final int text_how_to_pay_with_bkm = 2132018966;
    public static final int text_how_to_pay_with_bkm_1 = 2132018967;
    public static final int text_how_to_pay_with_bkm_2 = 2132018968;
    public static final int text_how_to_pay_with_bkm_3 = 2132018969;
    public static final int text_how_to_pay_with_garanti_pay = 2132018970;
    public static final int text_how_to_pay_with_garanti_pay_1 = 2132018971;
    public static final int text_how_to_pay_with_garanti_pay_2 = 2132018972;
    public static final int text_how_to_pay_with_garanti_pay_3 = 2132018973;
    public static final int text_installment_extra_info = 2132018974;
    public static final int text_installment_selected = 2132018978;
    public static final int text_masterpass_add_card_approval = 2132018983;
    public static final int text_masterpass_add_card_title = 2132018985;
    public static final int text_pay_approval_text = 2132019010;
    /**
     * Fields in this text_pay group are spread between 2132019010 and 2132019058 with gaps, for
     * example 2132019011 to 2132019013 and 2132019042 to 2132019052. Each one has to be used
     * through its own constant.
     */
    public static final int text_pay_arrange_cards = 2132019011;
    public static final int text_pay_card_number = 2132019013;
    public static final int text_pay_choose_card = 2132019014;
    public static final int text_pay_continue = 2132019015;
    public static final int text_pay_contract_desc = 2132019017;
    public static final int text_pay_contract_distance_sale = 2132019019;
    public static final int text_pay_contract_pre_info = 2132019020;
    public static final int text_pay_contracts = 2132019021;
    public static final int text_pay_cvv = 2132019022;
    public static final int text_pay_enter_card_info = 2132019023;
    public static final int text_pay_expiration_date = 2132019024;
    public static final int text_pay_installment_choices = 2132019025;
    public static final int text_pay_installment_extra = 2132019026;
    public static final int text_pay_installment_extra_garanti_pay_defination = 2132019027;
    public static final int text_pay_name_on_card = 2132019031;
    public static final int text_pay_pay = 2132019034;
    public static final int text_pay_pre_info_desc = 2132019037;
    public static final int text_pay_privacy_notice = 2132019039;
    public static final int text_pay_privacy_notice_desc = 2132019040;
    public static final int text_pay_register_card_name = 2132019042;
    public static final int text_pay_using_masterpass = 2132019052;
    public static final int text_pay_with_credit_card = 2132019055;
    public static final int text_pay_with_masterpass = 2132019058;
    public static final int text_remaining_time = 2132019074;
    public static final int tickgreen = 2132019149;
    /**
     * Holds the largest value in the class, 2132019189. That is 2036 above the first field's
     * 2132017153, across 215 declared fields, which shows how sparse the numbering is.
     */
    public static final int turkish_liras = 2132019189;
}
