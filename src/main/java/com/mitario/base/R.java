package com.mitario.base;

/**
 * Resource ids of this package, pinned in res/values/public.xml; aapt generates no R for it.
 */
public final class R {
/**
 * Resource IDs for drawables, one constant per drawable name. Each field is a compile-time
 * constant, so javac copies its value into every class that reads it. Changing a value here
 * without recompiling those classes leaves them holding the old ID.
 */
public static final class drawable {
    /**
     * Android resource IDs split into package byte, type byte and 16-bit entry index. For example,
     * 0x7f070006 is package 0x7f, type 0x07, entry 0x0006. Every field in this class shares the
     * 0x7f07 prefix, so only the low 16 bits differ between drawables.
     */
    public final static int abc_ab_share_pack_mtrl_alpha = 0x7f070006;

    public final static int abc_action_bar_item_background_material = 0x7f070007;

    public final static int abc_btn_borderless_material = 0x7f070008;

    public final static int abc_btn_check_material = 0x7f070009;

    public final static int abc_btn_check_material_anim = 0x7f07000a;

    public final static int abc_btn_check_to_on_mtrl_000 = 0x7f07000b;

    public final static int abc_btn_check_to_on_mtrl_015 = 0x7f07000c;

    public final static int abc_btn_colored_material = 0x7f07000d;

    public final static int abc_btn_default_mtrl_shape = 0x7f07000e;

    public final static int abc_btn_radio_material = 0x7f07000f;

    public final static int abc_btn_radio_material_anim = 0x7f070010;

    public final static int abc_btn_radio_to_on_mtrl_000 = 0x7f070011;

    public final static int abc_btn_radio_to_on_mtrl_015 = 0x7f070012;

    public final static int abc_btn_switch_to_on_mtrl_00001 = 0x7f070013;

    public final static int abc_btn_switch_to_on_mtrl_00012 = 0x7f070014;

    public final static int abc_cab_background_internal_bg = 0x7f070015;

    public final static int abc_cab_background_top_material = 0x7f070016;

    public final static int abc_cab_background_top_mtrl_alpha = 0x7f070017;

    public final static int abc_control_background_material = 0x7f070018;

    public final static int abc_dialog_material_background = 0x7f070019;

    public final static int abc_edit_text_material = 0x7f07001a;

    public final static int abc_ic_ab_back_material = 0x7f07001b;

    public final static int abc_ic_arrow_drop_right_black_24dp = 0x7f07001c;

    public final static int abc_ic_clear_material = 0x7f07001d;

    public final static int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001e;

    public final static int abc_ic_go_search_api_material = 0x7f07001f;

    public final static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070020;

    public final static int abc_ic_menu_cut_mtrl_alpha = 0x7f070021;

    public final static int abc_ic_menu_overflow_material = 0x7f070022;

    public final static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070023;

    public final static int abc_ic_menu_selectall_mtrl_alpha = 0x7f070024;

    public final static int abc_ic_menu_share_mtrl_alpha = 0x7f070025;

    public final static int abc_ic_search_api_material = 0x7f070026;

    public final static int abc_ic_voice_search_api_material = 0x7f070027;

    public final static int abc_item_background_holo_dark = 0x7f070028;

    public final static int abc_item_background_holo_light = 0x7f070029;

    public final static int abc_list_divider_material = 0x7f07002a;

    public final static int abc_list_divider_mtrl_alpha = 0x7f07002b;

    public final static int abc_list_focused_holo = 0x7f07002c;

    public final static int abc_list_longpressed_holo = 0x7f07002d;

    public final static int abc_list_pressed_holo_dark = 0x7f07002e;

    public final static int abc_list_pressed_holo_light = 0x7f07002f;

    public final static int abc_list_selector_background_transition_holo_dark = 0x7f070030;

    public final static int abc_list_selector_background_transition_holo_light = 0x7f070031;

    public final static int abc_list_selector_disabled_holo_dark = 0x7f070032;

    public final static int abc_list_selector_disabled_holo_light = 0x7f070033;

    public final static int abc_list_selector_holo_dark = 0x7f070034;

    public final static int abc_list_selector_holo_light = 0x7f070035;

    public final static int abc_menu_hardkey_panel_mtrl_mult = 0x7f070036;

    public final static int abc_popup_background_mtrl_mult = 0x7f070037;

    public final static int abc_ratingbar_indicator_material = 0x7f070038;

    public final static int abc_ratingbar_material = 0x7f070039;

    public final static int abc_ratingbar_small_material = 0x7f07003a;

    public final static int abc_scrubber_control_off_mtrl_alpha = 0x7f07003b;

    public final static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f07003c;

    public final static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003d;

    public final static int abc_scrubber_primary_mtrl_alpha = 0x7f07003e;

    public final static int abc_scrubber_track_mtrl_alpha = 0x7f07003f;

    public final static int abc_seekbar_thumb_material = 0x7f070040;

    public final static int abc_seekbar_tick_mark_material = 0x7f070041;

    public final static int abc_seekbar_track_material = 0x7f070042;

    public final static int abc_spinner_mtrl_am_alpha = 0x7f070043;

    public final static int abc_spinner_textfield_background_material = 0x7f070044;

    public final static int abc_star_black_48dp = 0x7f070045;

    public final static int abc_star_half_black_48dp = 0x7f070046;

    public final static int abc_switch_thumb_material = 0x7f070047;

    public final static int abc_switch_track_mtrl_alpha = 0x7f070048;

    public final static int abc_tab_indicator_material = 0x7f070049;

    public final static int abc_tab_indicator_mtrl_alpha = 0x7f07004a;

    public final static int abc_text_cursor_material = 0x7f07004b;

    public final static int abc_text_select_handle_left_mtrl = 0x7f07004c;

    public final static int abc_text_select_handle_middle_mtrl = 0x7f07004d;

    public final static int abc_text_select_handle_right_mtrl = 0x7f07004e;

    public final static int abc_textfield_activated_mtrl_alpha = 0x7f07004f;

    public final static int abc_textfield_default_mtrl_alpha = 0x7f070050;

    public final static int abc_textfield_search_activated_mtrl_alpha = 0x7f070051;

    public final static int abc_textfield_search_default_mtrl_alpha = 0x7f070052;

    public final static int abc_textfield_search_material = 0x7f070053;

    public final static int abc_vector_test = 0x7f070054;

    /**
     * Entries are not contiguous: 0x7f070054 is followed by 0x7f070058. Code must never derive one
     * drawable's ID by adding an offset to a neighbour's; always reference the named field.
     */
    public final static int avd_hide_password = 0x7f070058;

    public final static int avd_show_password = 0x7f070059;

    public final static int bg_base_dialog_shape = 0x7f07005d;

    public final static int bg_freeze = 0x7f070062;

    public final static int bg_gray_20 = 0x7f070063;

    public final static int bg_gray_agree = 0x7f070064;

    public final static int bg_gray_bottom_20 = 0x7f070065;

    public final static int bg_gray_disagree = 0x7f070066;

    public final static int bg_permission_dlg = 0x7f07006f;

    public final static int bg_send = 0x7f070070;

    public final static int bg_toast = 0x7f070073;

    public final static int bg_white_5 = 0x7f070076;

    public final static int bg_white_corner10 = 0x7f070078;

    public final static int brvah_sample_footer_loading = 0x7f07007c;

    public final static int brvah_sample_footer_loading_progress = 0x7f07007d;

    public final static int btn_checkbox_checked_mtrl = 0x7f07007e;

    public final static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f07007f;

    public final static int btn_checkbox_unchecked_mtrl = 0x7f070080;

    public final static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070081;

    public final static int btn_radio_off_mtrl = 0x7f070082;

    public final static int btn_radio_off_to_on_mtrl_animation = 0x7f070083;

    public final static int btn_radio_on_mtrl = 0x7f070084;

    public final static int btn_radio_on_to_off_mtrl_animation = 0x7f070085;

    public final static int design_fab_background = 0x7f070087;

    public final static int design_ic_visibility = 0x7f070088;

    public final static int design_ic_visibility_off = 0x7f070089;

    public final static int design_password_eye = 0x7f07008a;

    public final static int design_snackbar_background = 0x7f07008b;

    public final static int ic_clock_black_24dp = 0x7f070092;

    public final static int ic_keyboard_black_24dp = 0x7f070093;

    public final static int ic_mtrl_checked_circle = 0x7f070094;

    public final static int ic_mtrl_chip_checked_black = 0x7f070095;

    public final static int ic_mtrl_chip_checked_circle = 0x7f070096;

    public final static int ic_mtrl_chip_close_circle = 0x7f070097;

    public final static int login_bg_btn = 0x7f070098;

    public final static int material_cursor_drawable = 0x7f070099;

    public final static int material_ic_calendar_black_24dp = 0x7f07009a;

    public final static int material_ic_clear_black_24dp = 0x7f07009b;

    public final static int material_ic_edit_black_24dp = 0x7f07009c;

    public final static int material_ic_keyboard_arrow_left_black_24dp = 0x7f07009d;

    public final static int material_ic_keyboard_arrow_next_black_24dp = 0x7f07009e;

    public final static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f07009f;

    public final static int material_ic_keyboard_arrow_right_black_24dp = 0x7f0700a0;

    public final static int material_ic_menu_arrow_down_black_24dp = 0x7f0700a1;

    public final static int material_ic_menu_arrow_up_black_24dp = 0x7f0700a2;

    public final static int mtrl_dialog_background = 0x7f0700a3;

    public final static int mtrl_dropdown_arrow = 0x7f0700a4;

    public final static int mtrl_ic_arrow_drop_down = 0x7f0700a5;

    public final static int mtrl_ic_arrow_drop_up = 0x7f0700a6;

    public final static int mtrl_ic_cancel = 0x7f0700a7;

    public final static int mtrl_ic_error = 0x7f0700a8;

    public final static int mtrl_navigation_bar_item_background = 0x7f0700a9;

    public final static int mtrl_popupmenu_background = 0x7f0700aa;

    public final static int mtrl_popupmenu_background_dark = 0x7f0700ab;

    public final static int mtrl_tabs_default_indicator = 0x7f0700ac;

    public final static int navigation_empty_icon = 0x7f0700b1;

    public final static int notification_action_background = 0x7f0700b2;

    public final static int notification_bg = 0x7f0700b3;

    public final static int notification_bg_low = 0x7f0700b4;

    public final static int notification_bg_low_normal = 0x7f0700b5;

    public final static int notification_bg_low_pressed = 0x7f0700b6;

    public final static int notification_bg_normal = 0x7f0700b7;

    public final static int notification_bg_normal_pressed = 0x7f0700b8;

    public final static int notification_icon_background = 0x7f0700b9;

    public final static int notification_template_icon_bg = 0x7f0700ba;

    public final static int notification_template_icon_low_bg = 0x7f0700bb;

    public final static int notification_tile_bg = 0x7f0700bc;

    public final static int notify_panel_notification_icon_bg = 0x7f0700bd;

    public final static int round_white_bg = 0x7f0700bf;

    public final static int selector_pickerview_btn = 0x7f0700c0;

    public final static int shape_white_15 = 0x7f0700cb;

    public final static int sl_check = 0x7f0700d0;

    public final static int tab_yibiaopan = 0x7f0700d9;

    public final static int test_custom_background = 0x7f0700da;

    public final static int tooltip_frame_dark = 0x7f0700db;

    public final static int tooltip_frame_light = 0x7f0700dc;

    public final static int utils_toast_bg = 0x7f0700e0;

    /**
     * Private constructor and final class keep this a holder of static constants that is never
     * instantiated or subclassed.
     */
    private drawable() {
    }
}

    public static final class layout {
        public static final int dialog_ppua = 0x7f0b0100;
    }

    public static final class id {
        public static final int confirmTv = 0x7f080100;
        public static final int contentTv = 0x7f080101;
        public static final int dismissTv = 0x7f080102;
        public static final int mProTv = 0x7f080103;
        public static final int tv_title = 0x7f080104;
    }

    public static final class color {
        public static final int appColor = 0x7f050100;
        public static final int protocolColor = 0x7f050101;
    }

    public static final class style {
        public static final int ActionSheetDialogStyle = 0x7f0f0100;
    }
}
