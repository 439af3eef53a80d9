package com.example.contactlesspaymentapp;

/**
 * A final holder of int constants, with no methods and no state that changes at run time. The
 * dollar sign is an ordinary identifier character in Java, so source that refers to this type must
 * spell it R$id. Each field is public static final with a literal initializer, which makes it a
 * constant variable. The Java compiler copies the number into every class that reads it, so
 * changing a value here has no effect on classes already compiled against the old number until
 * they are rebuilt.
 */
public final class R$id {
    /**
     * Through wrap_content, the numbers rise in the same order as the names sorted by character
     * code, with capitals before lowercase letters. For example, BOTTOM_END is 2131361793,
     * BOTTOM_START is 2131361794, TOP_START is 2131361898, and the first lowercase name,
     * accessibility_action_clickable_span, comes later at 2131361950.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    public static final int CLContactlessToolbarBase = 2131361806;
    /**
     * CLContactlessToolbarBase (2131361806) and this field (2131361841) are separate constants. A
     * third field, ContactlessToolbarBase, is declared further down with 2131361840 and differs
     * from this one only in the case of one letter. A wrong capital therefore still compiles and
     * quietly gives the neighbouring number.
     */
    public static final int ContactlessToolbarbase = 2131361841;
    public static final int IWOneMasterpassViewHolder = 2131361862;
    public static final int TOP_END = 2131361897;
    public static final int TOP_START = 2131361898;
    public static final int accessibility_action_clickable_span = 2131361950;
    /**
     * The numbered custom action fields sort as text, not as numbers, so _10 through _19 fall
     * between _1 and _2. _0 is 2131361951, _1 is 2131361952 and _10 is 2131361953, while _2 only
     * comes at 2131361963, eleven above _1. Adding an index to _0 does not give the field with
     * that suffix, so take each one by its name.
     */
    public static final int accessibility_custom_action_0 = 2131361951;
    public static final int accessibility_custom_action_1 = 2131361952;
    public static final int accessibility_custom_action_10 = 2131361953;
    public static final int accessibility_custom_action_11 = 2131361954;
    public static final int accessibility_custom_action_12 = 2131361955;
    public static final int accessibility_custom_action_13 = 2131361956;
    public static final int accessibility_custom_action_14 = 2131361957;
    public static final int accessibility_custom_action_15 = 2131361958;
    public static final int accessibility_custom_action_16 = 2131361959;
    public static final int accessibility_custom_action_17 = 2131361960;
    public static final int accessibility_custom_action_18 = 2131361961;
    public static final int accessibility_custom_action_19 = 2131361962;
    public static final int accessibility_custom_action_2 = 2131361963;
    public static final int accessibility_custom_action_20 = 2131361964;
    public static final int accessibility_custom_action_21 = 2131361965;
    public static final int accessibility_custom_action_22 = 2131361966;
    public static final int accessibility_custom_action_23 = 2131361967;
    public static final int accessibility_custom_action_24 = 2131361968;
    public static final int accessibility_custom_action_25 = 2131361969;
    public static final int accessibility_custom_action_26 = 2131361970;
    public static final int accessibility_custom_action_27 = 2131361971;
    public static final int accessibility_custom_action_28 = 2131361972;
    public static final int accessibility_custom_action_29 = 2131361973;
    public static final int accessibility_custom_action_3 = 2131361974;
    public static final int accessibility_custom_action_30 = 2131361975;
    public static final int accessibility_custom_action_31 = 2131361976;
    public static final int accessibility_custom_action_4 = 2131361977;
    public static final int accessibility_custom_action_5 = 2131361978;
    public static final int accessibility_custom_action_6 = 2131361979;
    public static final int accessibility_custom_action_7 = 2131361980;
    public static final int accessibility_custom_action_8 = 2131361981;
    public static final int accessibility_custom_action_9 = 2131361982;
    /**
     * action0 (2131361984) comes before all the action_ names because the digit 0 has a lower
     * character code than the underscore; action_bar follows at 2131361989.
     */
    public static final int action0 = 2131361984;
    public static final int action_bar = 2131361989;
    public static final int action_bar_activity_content = 2131361990;
    public static final int action_bar_container = 2131361991;
    public static final int action_bar_root = 2131361992;
    public static final int action_bar_spinner = 2131361993;
    public static final int action_bar_subtitle = 2131361994;
    public static final int action_bar_title = 2131361995;
    /**
     * The fields whose names join two screen names with _to_ hold plain numbers only. Nothing in
     * this class ties a value to a source or target screen, so any such link is made wherever the
     * number is read. Their values follow the same name order as the rest of this run.
     */
    public static final int action_bkmFragment_to_agreementWebViewData = 2131361996;
    public static final int action_bkmFragment_to_orderCompleted = 2131361997;
    public static final int action_container = 2131361998;
    public static final int action_context_bar = 2131361999;
    public static final int action_creditCardContactlessFragment_to_webView3DContactlessFragment = 2131362000;
    public static final int action_creditCardFragment_to_agreementWebViewData = 2131362001;
    public static final int action_creditCardFragment_to_orderCompleted = 2131362002;
    public static final int action_divider = 2131362003;
    public static final int action_garantipayFragment_to_agreementWebViewData = 2131362004;
    public static final int action_garantipayFragment_to_orderCompleted = 2131362005;
    /**
     * This field (2131362006) and storeDistanceFragment (2131363416) share part of a name but hold
     * different values, so a comparison against one never matches the other.
     */
    public static final int action_global_storeDistanceFragment = 2131362006;
    public static final int action_image = 2131362007;
    public static final int action_mainFragment_to_paymentMethodSelectionFragment = 2131362008;
    public static final int action_masterpassContactlessFragment_to_agreementWebViewData = 2131362009;
    public static final int action_masterpassContactlessFragment_to_masterpassEditCardsContactlessFragment = 2131362010;
    public static final int action_masterpassContactlessFragment_to_orderCompleted = 2131362011;
    public static final int action_masterpassEditCardsContactlessFragment_to_masterpassAddToCardsContactlessFragment = 2131362012;
    public static final int action_menu_divider = 2131362013;
    public static final int action_menu_presenter = 2131362014;
    public static final int action_mode_bar = 2131362015;
    public static final int action_mode_bar_stub = 2131362016;
    public static final int action_mode_close_button = 2131362017;
    public static final int action_paymentMethodSelectionFragment_to_bkmFragment = 2131362028;
    public static final int action_paymentMethodSelectionFragment_to_creditCardFragment = 2131362029;
    public static final int action_paymentMethodSelectionFragment_to_garantipayFragment = 2131362030;
    public static final int action_paymentMethodSelectionFragment_to_masterpassContactlessFragment = 2131362031;
    public static final int action_storeDistanceFragment_to_mainFragment = 2131362032;
    public static final int action_text = 2131362033;
    public static final int action_webView3DContactlessFragment_to_orderCompleted = 2131362034;
    public static final int actions = 2131362036;
    public static final int activity_chooser_view_content = 2131362038;
    /**
     * Short generic names such as add, auto, bottom, center, end and fill are ordinary fields like
     * the rest. Their meaning is set only where they are read, and nothing in this class groups
     * them or limits which call may receive them.
     */
    public static final int add = 2131362039;
    public static final int alertTitle = 2131362055;
    public static final int async = 2131362073;
    public static final int auto = 2131362076;
    public static final int blocking = 2131362105;
    public static final int bottom = 2131362107;
    public static final int buttonPanel = 2131362212;
    public static final int cancel_action = 2131362221;
    public static final int cancel_button = 2131362222;
    public static final int center = 2131362247;
    public static final int checkbox = 2131362258;
    public static final int checked = 2131362259;
    public static final int chronometer = 2131362260;
    public static final int clear_text = 2131362282;
    public static final int confirm_button = 2131362310;
    public static final int container = 2131362314;
    public static final int content = 2131362318;
    public static final int contentPanel = 2131362319;
    public static final int coordinator = 2131362326;
    public static final int custom = 2131362338;
    public static final int customPanel = 2131362339;
    public static final int cut = 2131362341;
    public static final int date_picker_actions = 2131362353;
    public static final int decor_content_parent = 2131362356;
    public static final int deepLink = 2131362357;
    public static final int default_activity_button = 2131362358;
    public static final int design_bottom_sheet = 2131362365;
    public static final int design_menu_item_action_area = 2131362366;
    public static final int design_menu_item_action_area_stub = 2131362367;
    public static final int design_menu_item_text = 2131362368;
    public static final int design_navigation_view = 2131362369;
    public static final int dialog_button = 2131362376;
    public static final int dropdown_menu = 2131362405;
    public static final int edit_query = 2131362415;
    public static final int end = 2131362428;
    public static final int end_padder = 2131362430;
    public static final int expand_activities_button = 2131362519;
    public static final int expanded_menu = 2131362521;
    public static final int fade = 2131362525;
    public static final int fill = 2131362529;
    public static final int filled = 2131362532;
    public static final int fixed = 2131362540;
    public static final int floating = 2131362556;
    public static final int forever = 2131362558;
    /**
     * Several names end in _tag or _view_tag, such as this one, glide_custom_view_target_tag and
     * nav_controller_view_tag. Android's View.setTag(int, Object) accepts only a key that is an
     * application resource id, so a hand-picked literal is not a drop-in replacement for one of
     * these fields as such a key.
     */
    public static final int fragment_container_view_tag = 2131362562;
    public static final int ghost_view = 2131362574;
    public static final int ghost_view_holder = 2131362575;
    public static final int glide_custom_view_target_tag = 2131362576;
    public static final int gone = 2131362577;
    public static final int group_divider = 2131362587;
    public static final int home = 2131362599;
    public static final int icon = 2131362612;
    public static final int icon_group = 2131362615;
    public static final int image = 2131362620;
    public static final int info = 2131362655;
    public static final int invisible = 2131362663;
    public static final int italic = 2131362667;
    public static final int item_touch_helper_previous_elevation = 2131362671;
    public static final int labeled = 2131362742;
    public static final int left = 2131362758;
    public static final int line1 = 2131362764;
    public static final int line3 = 2131362765;
    public static final int listMode = 2131362770;
    public static final int list_item = 2131362771;
    public static final int masked = 2131362905;
    public static final int media_actions = 2131362935;
    public static final int message = 2131362940;
    public static final int mini = 2131362944;
    public static final int month_grid = 2131362945;
    public static final int month_navigation_bar = 2131362946;
    public static final int month_navigation_fragment_toggle = 2131362947;
    public static final int month_navigation_next = 2131362948;
    public static final int month_navigation_previous = 2131362949;
    public static final int month_title = 2131362950;
    public static final int mtrl_calendar_day_selector_frame = 2131362954;
    public static final int mtrl_calendar_days_of_week = 2131362955;
    public static final int mtrl_calendar_frame = 2131362956;
    public static final int mtrl_calendar_main_pane = 2131362957;
    public static final int mtrl_calendar_months = 2131362958;
    public static final int mtrl_calendar_selection_frame = 2131362959;
    public static final int mtrl_calendar_text_input_frame = 2131362960;
    public static final int mtrl_calendar_year_selector_frame = 2131362961;
    public static final int mtrl_card_checked_layer_id = 2131362962;
    public static final int mtrl_child_content_container = 2131362963;
    public static final int mtrl_internal_children_alpha_tag = 2131362964;
    public static final int mtrl_motion_snapshot_view = 2131362965;
    public static final int mtrl_picker_fullscreen = 2131362966;
    public static final int mtrl_picker_header = 2131362967;
    public static final int mtrl_picker_header_selection_text = 2131362968;
    public static final int mtrl_picker_header_title_and_selection = 2131362969;
    public static final int mtrl_picker_header_toggle = 2131362970;
    public static final int mtrl_picker_text_input_date = 2131362971;
    public static final int mtrl_picker_text_input_range_end = 2131362972;
    public static final int mtrl_picker_text_input_range_start = 2131362973;
    public static final int mtrl_picker_title_text = 2131362974;
    public static final int multiply = 2131362976;
    public static final int nav_controller_view_tag = 2131362989;
    /**
     * nav_graph is 2131362991 and nav_host_fragment_container is 2131362995. nav_host_fragment,
     * declared in the later unsorted block, takes 2131362994 between them.
     */
    public static final int nav_graph = 2131362991;
    public static final int nav_host_fragment_container = 2131362995;
    public static final int navigation_header_container = 2131363006;
    public static final int none = 2131363024;
    public static final int normal = 2131363025;
    public static final int notification_background = 2131363027;
    public static final int notification_main_column = 2131363028;
    public static final int notification_main_column_container = 2131363029;
    public static final int off = 2131363035;
    public static final int on = 2131363042;
    public static final int outline = 2131363072;
    public static final int packed = 2131363076;
    public static final int parallax = 2131363085;
    public static final int parent = 2131363086;
    public static final int parentPanel = 2131363087;
    public static final int parent_matrix = 2131363091;
    public static final int password_toggle = 2131363097;
    public static final int percent = 2131363107;
    public static final int pin = 2131363113;
    public static final int progress_circular = 2131363141;
    public static final int progress_horizontal = 2131363142;
    public static final int radio = 2131363147;
    public static final int right = 2131363177;
    public static final int right_icon = 2131363179;
    public static final int right_side = 2131363180;
    public static final int rlToolBarBackground = 2131363226;
    public static final int rounded = 2131363232;
    public static final int row_index_key = 2131363233;
    public static final int save = 2131363286;
    public static final int save_non_transition_alpha = 2131363287;
    public static final int save_overlay_view = 2131363288;
    public static final int scale = 2131363290;
    public static final int screen = 2131363292;
    public static final int scrollIndicatorDown = 2131363294;
    public static final int scrollIndicatorUp = 2131363295;
    public static final int scrollable = 2131363301;
    public static final int search_badge = 2131363304;
    public static final int search_bar = 2131363305;
    public static final int search_button = 2131363311;
    public static final int search_close_btn = 2131363312;
    public static final int search_edit_frame = 2131363313;
    public static final int search_go_btn = 2131363314;
    public static final int search_mag_icon = 2131363316;
    public static final int search_plate = 2131363318;
    public static final int search_src_text = 2131363320;
    public static final int search_voice_btn = 2131363322;
    public static final int select_dialog_listview = 2131363332;
    public static final int selected = 2131363333;
    public static final int shortcut = 2131363353;
    public static final int slide = 2131363362;
    public static final int snackbar_action = 2131363367;
    public static final int snackbar_text = 2131363368;
    public static final int spacer = 2131363385;
    public static final int split_action_bar = 2131363392;
    public static final int spread = 2131363393;
    public static final int spread_inside = 2131363394;
    public static final int src_atop = 2131363398;
    public static final int src_in = 2131363399;
    public static final int src_over = 2131363400;
    public static final int start = 2131363402;
    public static final int status_bar_latest_event_content = 2131363408;
    public static final int storeDistanceFragment = 2131363416;
    public static final int stretch = 2131363426;
    public static final int submenuarrow = 2131363429;
    public static final int submit_area = 2131363435;
    public static final int tabMode = 2131363454;
    /**
     * The tag_accessibility_ fields have their own numbers, apart from
     * accessibility_action_clickable_span and the numbered custom actions above. The wording is
     * close, but no value is shared, so one name cannot stand in for another.
     */
    public static final int tag_accessibility_actions = 2131363461;
    public static final int tag_accessibility_clickable_spans = 2131363462;
    public static final int tag_accessibility_heading = 2131363463;
    public static final int tag_accessibility_pane_title = 2131363464;
    public static final int tag_screen_reader_focusable = 2131363468;
    public static final int tag_transition_group = 2131363470;
    public static final int tag_unhandled_key_event_manager = 2131363471;
    public static final int tag_unhandled_key_listeners = 2131363472;
    public static final int text = 2131363478;
    public static final int text2 = 2131363480;
    public static final int textSpacerNoButtons = 2131363497;
    public static final int textSpacerNoTitle = 2131363498;
    public static final int text_input_end_icon = 2131363520;
    public static final int text_input_start_icon = 2131363522;
    public static final int textinput_counter = 2131363523;
    public static final int textinput_error = 2131363524;
    public static final int textinput_helper_text = 2131363525;
    public static final int textinput_placeholder = 2131363526;
    public static final int textinput_prefix_text = 2131363527;
    public static final int textinput_suffix_text = 2131363528;
    public static final int time = 2131363536;
    public static final int title = 2131363537;
    public static final int titleDividerNoCustom = 2131363539;
    public static final int title_template = 2131363541;
    public static final int top = 2131363552;
    public static final int topPanel = 2131363553;
    public static final int touch_outside = 2131363554;
    public static final int transition_current_scene = 2131363557;
    public static final int transition_layout_save = 2131363558;
    public static final int transition_position = 2131363559;
    public static final int transition_scene_layoutid_cache = 2131363560;
    public static final int transition_transform = 2131363561;
    public static final int unchecked = 2131363945;
    public static final int uniform = 2131363946;
    public static final int unlabeled = 2131363948;
    public static final int up = 2131363949;
    public static final int view_offset_helper = 2131363979;
    public static final int visible = 2131363985;
    public static final int visible_removing_fragment_view_tag = 2131363986;
    /**
     * This field is 2131363995, one above webView3DContactlessFragment (2131363994) from the later
     * block and two above webView (2131363993). The digit 3 sorts before capital C, which places
     * the 3D name in the middle.
     */
    public static final int webViewContactlessFragment = 2131363995;
    public static final int withinBounds = 2131364019;
    public static final int wrap = 2131364023;
    /**
     * wrap_content, at 2131364024, ends the sorted run. Only wvMasterPassVerification
     * (2131364032), declared further down, is higher. Across the whole class the values lie
     * between 2131361793 and 2131364032, so each is positive and none is zero.
     */
    public static final int wrap_content = 2131364024;
    /**
     * From here on the declarations follow no sorted order, yet each value fits the same numbering
     * as the run above. This field takes 2131361840, just below ContactlessToolbarbase
     * (2131361841). Moving these lines changes nothing, because each constant carries its own
     * literal and does not depend on its position.
     */
    public static final int ContactlessToolbarBase = 2131361840;
    /**
     * creditCardCL is 2131362331, creditCardContactlessFragment 2131362332 and this field
     * 2131362333. After the shared prefix creditCardC, capital L (code 76) sorts before lowercase
     * o (111), and M sorts after C, which matches the numeric order.
     */
    public static final int creditCardMC = 2131362333;
    public static final int CLBKMInfo = 2131361804;
    public static final int IWQrCode = 2131361863;
    public static final int CLGarantiPayInstallment = 2131361809;
    public static final int TWSelectMasterpassTitle = 2131361939;
    public static final int scrollViewCC = 2131363297;
    public static final int TWSelectMasterpassNumberEdit = 2131361938;
    public static final int CWQrCode = 2131361838;
    public static final int masterpassIW = 2131362910;
    /**
     * This field, 2131361842, comes right after ContactlessToolbarbase (2131361841) because E
     * follows C. ETCvc and ETCvcAddToCard continue at 2131361843 and 2131361844.
     */
    public static final int ETCardNumber = 2131361842;
    public static final int CWGarantiPayInstallment = 2131361829;
    public static final int ETMasterPassCardName = 2131361845;
    public static final int rlInTheStore = 2131363200;
    public static final int nameOnCardETAddToCard = 2131362979;
    public static final int cvPayment = 2131362344;
    public static final int CLgarantiPayInfoDescriptionText = 2131361824;
    public static final int IWOneMasterpass = 2131361861;
    public static final int btnReturnHome = 2131362182;
    public static final int TILCvc = 2131361890;
    public static final int rvMpCards = 2131363256;
    /**
     * orderCompleted (2131363067) is separate from every action_..._to_orderCompleted field; those
     * hold values between 2131361997 and 2131362034.
     */
    public static final int orderCompleted = 2131363067;
    public static final int CLMasterpassPinTitle = 2131361818;
    public static final int CLtextInputLayoutCardNo = 2131361825;
    public static final int TILexpireDateET = 2131361894;
    public static final int otherCardTW = 2131363069;
    public static final int CWBkmDescription = 2131361827;
    public static final int TWFormattedQrCode = 2131361908;
    public static final int creditCardContactlessFragment = 2131362332;
    public static final int tvMasterpassInfoAddToCard = 2131363702;
    public static final int rlContract = 2131363188;
    public static final int CLMasterPassAddCard = 2131361812;
    public static final int RWMasterpassEditCards = 2131361877;
    public static final int TWCreditCardTitle = 2131361906;
    public static final int IWBkmLogo = 2131361855;
    public static final int contractTitle = 2131362324;
    public static final int WWFor3D = 2131361947;
    public static final int TILCvcAddToCard = 2131361891;
    public static final int TWBkmIcInfoText = 2131361904;
    public static final int SPCreditCardTaksitSpinner = 2131361883;
    public static final int CWOrderCompletedDescription = 2131361831;
    public static final int preInfo = 2131363118;
    public static final int tvTimer = 2131363864;
    public static final int tvStoreDistanceTitle = 2131363856;
    public static final int garantiPayCL = 2131362568;
    public static final int SPMasterpassCardList = 2131361885;
    public static final int btnCancel = 2131362137;
    public static final int CLMasterpassCardListInfo = 2131361814;
    public static final int MCCLMasterpassInfoAndLogo = 2131361869;
    public static final int CLMasterpassListSpinner = 2131361817;
    public static final int TWOrderCompletedTitle = 2131361921;
    public static final int CWCreditCard = 2131361828;
    public static final int rlConfirmationContainer = 2131363185;
    public static final int webView3DContactlessFragment = 2131363994;
    public static final int TWPaymentFeeCreditCard = 2131361924;
    /**
     * btnMakePayment (2131362169) and BTNMakePayment (2131361800) differ only in letter case but
     * hold different numbers. All the capitalised BTN fields sit between 2131361795 and
     * 2131361803. The lowercase btn fields start at btnAddToMasterpassAddToCard (2131362130) and
     * run up to btnSendPin (2131362190).
     */
    public static final int btnMakePayment = 2131362169;
    public static final int IWGarantiPayLogo = 2131361859;
    public static final int TWgarantiPayHowToPayText = 2131361943;
    public static final int garantipayFragment = 2131362570;
    public static final int TWMasterPassAddCardTitle = 2131361915;
    public static final int TWPaymentFeeGarantiPay = 2131361931;
    public static final int CLGarantiPayInfo = 2131361808;
    public static final int TWGarantiPayExtraInstallmentText = 2131361909;
    public static final int ivMainLogo = 2131362703;
    public static final int scrollViewMC = 2131363300;
    public static final int CLMasterpassInstallmentListSpinner = 2131361815;
    public static final int TILexpireDateETAddToCard = 2131361895;
    public static final int WWForMasterpasssContract = 2131361948;
    public static final int IWGarantiPayIcInfo = 2131361858;
    public static final int TWSelectGarantiPayTitle = 2131361937;
    public static final int BTNMakePaymentMC = 2131361801;
    /**
     * This field takes 2131362994, between nav_graph (2131362991) and nav_host_fragment_container
     * (2131362995). Because of that, the sorted first run and this later block form one sequence
     * of values.
     */
    public static final int nav_host_fragment = 2131362994;
    public static final int paymentMethodSelectionContactlessFragment = 2131363100;
    public static final int CLGarantiPayExtraInstallment = 2131361807;
    /**
     * mainFragment (2131362898) and action_storeDistanceFragment_to_mainFragment (2131362032) are
     * two constants with different values. Code that checks for one will not match the other.
     */
    public static final int mainFragment = 2131362898;
    public static final int cardViewInvoiceInfo = 2131362237;
    public static final int otherPayMethodMC = 2131363070;
    public static final int CLInstallmentSpinner = 2131361811;
    /**
     * expMonth (2131362517) sorts before expand_activities_button (2131362519) because capital M
     * comes before lowercase a. expireDateET (2131362522) and expireDateETAddToCard (2131362523)
     * follow.
     */
    public static final int expMonth = 2131362517;
    public static final int privacyNoticeInfo = 2131363125;
    public static final int privacyNoticeTitle = 2131363126;
    public static final int pbPinDialog = 2131363102;
    public static final int ETCvc = 2131361843;
    public static final int BTNRegisterMasterpass = 2131361803;
    public static final int textInputLayoutCvv = 2131363484;
    public static final int btnSendPin = 2131362190;
    public static final int garantiPayIW = 2131362569;
    public static final int tvConfirmationTitle = 2131363615;
    public static final int contentView = 2131362320;
    public static final int TWSelectCreditCardTitle = 2131361936;
    public static final int SWPaymentMethodSelection = 2131361888;
    public static final int TILnumber = 2131361896;
    public static final int CLQrCodeLayout = 2131361821;
    public static final int creditCardCL = 2131362331;
    public static final int webView = 2131363993;
    public static final int CWPaymentFee = 2131361832;
    public static final int bkmCL = 2131362099;
    public static final int IWDeleteEditMasterpass = 2131361857;
    public static final int scrollViewCCBKM = 2131363298;
    public static final int TWBkmHowToPayText2 = 2131361902;
    public static final int TWPaymentFeeBKM = 2131361923;
    public static final int ETNameOnCard = 2131361846;
    public static final int CWPaymentFeeMasterpass = 2131361836;
    public static final int wvMasterPassVerification = 2131364032;
    public static final int SPMasterpassCardInstallmentList = 2131361884;
    public static final int textInputLayoutNameOnCardAddToCard = 2131363487;
    public static final int SPAdditionalTaksitSpinner = 2131361882;
    public static final int llPinInput = 2131362837;
    public static final int MCtextInputLayoutCvv = 2131361872;
    public static final int CWGarantipayDescription = 2131361830;
    public static final int TWgarantiPayHowToPayText3 = 2131361946;
    public static final int MCCLSelectCards = 2131361870;
    public static final int CWPaymentFeeBkm = 2131361833;
    public static final int ivToolbarBack = 2131362730;
    /**
     * The names that mention a CVC or CVV hold different numbers. This field is 2131361871 and
     * MCtextInputLayoutCvv 2131361872. ETCvc is 2131361843, TILCvc 2131361890, TILCvcAddToCard
     * 2131361891 and textInputLayoutCvv 2131363484. Pick the field by its exact name, since a near
     * match compiles and gives another value.
     */
    public static final int MCETCVC = 2131361871;
    public static final int bkmFragment = 2131362100;
    public static final int tvConfirmationInfo = 2131363614;
    public static final int masterPassSmsCode = 2131362906;
    public static final int TWPaymentFee = 2131361922;
    public static final int TWTitleFragment = 2131361942;
    public static final int TWCancelAllProcess = 2131361905;
    public static final int TWQRCodeChangableTextWarning = 2131361935;
    public static final int SWMasterPassCardName = 2131361886;
    public static final int TWMasterpassCardListTitle = 2131361918;
    public static final int TWSelectMasterpassTitleEdit = 2131361940;
    public static final int TILMasterPassCardName = 2131361892;
    public static final int IWBkmIcInfo = 2131361854;
    public static final int CLOrderCompletedDescription = 2131361819;
    public static final int CLBkmDescriptionText = 2131361805;
    public static final int TWInstallmentTitle = 2131361913;
    public static final int masterpassAddToCardsContactlessFragment = 2131362907;
    public static final int BTNCloseDismiss = 2131361797;
    public static final int textInputLayoutCardNoAddToCard = 2131363483;
    public static final int CLProgressBar = 2131361820;
    public static final int TWPaymentFeeData = 2131361925;
    public static final int BTNLogIn = 2131361799;
    public static final int TWBkmHowToPayText = 2131361900;
    /**
     * progressBar (2131363139) comes before progress_circular (2131363141) and progress_horizontal
     * (2131363142) because capital B (66) sorts below the underscore (95). CLProgressBar, with its
     * capital prefix, sits far lower at 2131361820.
     */
    public static final int progressBar = 2131363139;
    public static final int btnAddToMasterpassAddToCard = 2131362130;
    public static final int BTNExtraInstallment = 2131361798;
    public static final int ETCvcAddToCard = 2131361844;
    public static final int bkmIW = 2131362101;
    public static final int TILNameOnCardET = 2131361893;
    public static final int rlPrivacyNotice = 2131363210;
    public static final int rlOutStore = 2131363208;
    public static final int masterpassContactlessFragment = 2131362908;
    public static final int TWgarantiPayHowToPayText2 = 2131361945;
    public static final int TWgarantiPayHowToPayText1 = 2131361944;
    public static final int BTNMakePayment = 2131361800;
    public static final int BTNAddCards = 2131361795;
    public static final int BTNArrangeCards = 2131361796;
    public static final int expireDateETAddToCard = 2131362523;
    public static final int tvGiftPackTitle = 2131363655;
    public static final int rlPreInfo = 2131363209;
    public static final int expireDateET = 2131362522;
    public static final int tvInTheStore = 2131363685;
    public static final int masterpassEditCardsContactlessFragment = 2131362909;
    public static final int preInfoTitle = 2131363119;
    public static final int TWExtraInstallmentDesc = 2131361907;
    public static final int TWMasterpassCardInstallmentListTitle = 2131361917;
    public static final int TWPaymentFeeDataCreditCard = 2131361927;
    public static final int TWSelectMasterpassTitleViewHolder = 2131361941;
    public static final int IWTickInGreen = 2131361865;
    public static final int TWInstallmentExtraTitle = 2131361912;
    public static final int TWMainTimer = 2131361914;
    public static final int TWMasterPassCardName = 2131361916;
    public static final int CWPaymentFeeGarantiPay = 2131361835;
    public static final int contractInfo = 2131362323;
    public static final int tvSelectBKMTitle = 2131363821;
    public static final int MasterpassDateCVVCL = 2131361874;
    public static final int TWPaymentFeeOrderCompleted = 2131361932;
    public static final int TWPaymentFeeDataGarantiPay = 2131361928;
    public static final int CLInstallmentExtraSpinner = 2131361810;
    public static final int CLMasterPassAddCardForTextEdit = 2131361813;
    public static final int CLMasterpassList = 2131361816;
    public static final int CWPaymentFeeCreditCard = 2131361834;
    public static final int CWPaymentFeeOrderCompleted = 2131361837;
    public static final int IWMasterPassLogoCardName = 2131361860;
    public static final int MasterpassDateCVVCLAddToCard = 2131361875;
    public static final int SWMasterpassEdit = 2131361887;
    public static final int TWBkmHowToPayText1 = 2131361901;
    public static final int TWBkmHowToPayText3 = 2131361903;
    public static final int TWGarantiPayExtraInstallmentTitle = 2131361910;
    public static final int TWGarantiPayIcInfoText = 2131361911;
    public static final int TWOrderCompletedMessage = 2131361920;
    public static final int TWPaymentFeeDataBKM = 2131361926;
    public static final int TWPaymentFeeDataMasterpass = 2131361929;
    public static final int TWPaymentFeeDataOrderCompleted = 2131361930;
    public static final int TWPaymentMasterpass = 2131361933;
    public static final int TWProgressBarText = 2131361934;
    /**
     * buttonResendSMS (2131362214) sits after buttonPanel (2131362212) from the sorted run, since
     * R follows P.
     */
    public static final int buttonResendSMS = 2131362214;
    public static final int cbAgreementApproval = 2131362242;
    /**
     * npMonth and npYear take 2131363030 and 2131363031. They sit just after
     * notification_main_column_container (2131363029), because o sorts before p, and before
     * numberAddToCard (2131363034).
     */
    public static final int npMonth = 2131363030;
    public static final int npYear = 2131363031;
    public static final int numberAddToCard = 2131363034;
    public static final int scrollView = 2131363296;
    /**
     * The five scrollView fields run in a row from scrollView (2131363296) through scrollViewMC
     * (2131363300). They sit between scrollIndicatorUp (2131363295) and scrollable (2131363301),
     * because the lowercase a in scrollable sorts after capital V.
     */
    public static final int scrollViewCCGarantiPay = 2131363299;
}
