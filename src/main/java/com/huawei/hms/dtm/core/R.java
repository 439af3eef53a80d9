package com.huawei.hms.dtm.core;

/**
 * The R class
 *
 */
public final class R {
    /**
     * Constructor
     */
    private R() {
        // Private constructor
    }

    /**
     * The drawable class
     *
     */
    public static final class drawable{
        public static final int hw_dtm_dialog_white_bg = 2131231171;

        /**
         * Constructor
         */
        private drawable() {
            // Private constructor
        }
    }

    /**
     * The id class
     *
     */
    public static final class id{
        public static final int dtm_onclick_timestamp_id = 2131362406;
        public static final int dtm_preview_control_button_id = 2131362407;
        public static final int dtm_visual_control_button_id = 2131362408;
        public static final int hw_dtm_dialog_cancel_tv = 2131362606;
        public static final int hw_dtm_dialog_content_tv = 2131362607;
        public static final int hw_dtm_dialog_ok_tv = 2131362608;

        /**
         * Constructor
         */
        private id() {
            // Private constructor
        }
    }

    /**
     * The layout class
     *
     */
    public static final class layout{
        public static final int hw_dtm_dialog = 2131558634;

        /**
         * Constructor
         */
        private layout() {
            // Private constructor
        }
    }

    /**
     * The mipmap class
     *
     */
    public static final class mipmap{
        public static final int dtm_preview_control_button = 2131755009;
        public static final int dtm_visual_control_button = 2131755010;

        /**
         * Constructor
         */
        private mipmap() {
            // Private constructor
        }
    }

    /**
     * The string class
     *
     */
    public static final class string{
        public static final int dtm_preview_control_button_description = 2132017647;
        public static final int dtm_preview_dialog_button_confirm = 2132017648;
        public static final int dtm_preview_float_dialog_message = 2132017649;
        public static final int dtm_preview_toast_failed = 2132017650;
        public static final int dtm_visual_control_button_description = 2132017651;
        public static final int dtm_visual_dialog_button_cancel = 2132017652;
        public static final int dtm_visual_dialog_button_confirm = 2132017653;
        public static final int dtm_visual_dialog_message = 2132017654;
        public static final int dtm_visual_toast_connect_failed = 2132017655;
        public static final int dtm_visual_toast_disconnect = 2132017656;

        /**
         * Constructor
         */
        private string() {
            // Private constructor
        }
    }
}
