package com.yy.weather;

/**
 * Resource ids of this package, pinned in res/values/public.xml; aapt generates no R for it.
 */
public final class R {
/**
 * Holds only int IDs of mipmap resources, which are passed to resource APIs such as
 * setImageResource or Resources.getDrawable. Each field is a compile-time constant, so javac
 * copies its value into every class that reads it. Changing a number here without rebuilding those
 * classes leaves them pointing at the old resource.
 */
public static final class mipmap {
    /**
     * Fields run in name order and their values rise in the same order, with gaps between some
     * neighbours. Every value is distinct, so an ID resolves to exactly one entry. Never derive
     * one ID from another by adding an offset.
     */
    public static final int back_cialog = 2131492866;
    public static final int beijng_vip = 2131492873;
    public static final int bg_btn = 2131492885;
    public static final int bg_btn_dialog = 2131492888;
    public static final int bg_combo_n = 2131492892;
    public static final int bg_combo_s = 2131492893;
    public static final int bg_fragment_weather = 2131492906;
    /**
     * bg_geay_agree and bg_gray_agree are separate entries with separate IDs, so a reference to
     * one never reaches the other. Use each name exactly as written.
     */
    public static final int bg_geay_agree = 2131492907;
    public static final int bg_gray_agree = 2131492908;
    public static final int bg_gray_disagree1 = 2131492909;
    public static final int bg_item = 2131492912;
    public static final int bg_jinwei_weather = 2131492914;
    public static final int bg_latitude_and_longitude = 2131492915;
    public static final int bg_login = 2131492916;
    public static final int bg_login1 = 2131492917;
    public static final int bg_ppua_top = 2131492923;
    public static final int bg_righttop_ppua = 2131492925;
    public static final int bg_shadow = 2131492928;
    public static final int bg_shadow1 = 2131492929;
    public static final int bg_shadow2 = 2131492930;
    public static final int bg_shadow3 = 2131492931;
    public static final int bg_tianqi_weather = 2131492940;
    public static final int bg_tp = 2131492941;
    public static final int bg_vip = 2131492942;
    public static final int bg_weather = 2131492943;
    public static final int cebiao_gaodu_weather = 2131492953;
    public static final int cebiao_haiba_weather = 2131492958;
    public static final int cebiao_kuaijie_vip = 2131492960;
    public static final int cebiao_weixin_vip = 2131492967;
    public static final int cebiao_weizhi_eather = 2131492968;
    public static final int cebiao_zhifubao_vip = 2131492974;
    public static final int check_box2 = 2131492977;
    public static final int check_weixuan = 2131492978;
    public static final int check_xuanzhong = 2131492979;
    public static final int dialog_vip_bg = 2131492980;
    public static final int dinggou = 2131492989;
    public static final int dinggou_dagou = 2131492990;
    public static final int dismiss_up = 2131492991;
    public static final int fengli_weather = 2131492996;
    public static final int fengxiang_weather = 2131492997;
    public static final int gpsceshuwuxianci = 2131492999;
    public static final int haibaceliangwuxianci = 2131493000;
    public static final int ic_back = 2131493008;
    public static final int ic_back_vip = 2131493010;
    public static final int ic_back_white = 2131493011;
    public static final int ic_back_white1 = 2131493012;
    public static final int ic_camera_back2 = 2131493015;
    public static final int ic_checkbox_normal = 2131493017;
    public static final int ic_checkbox_normal1 = 2131493018;
    public static final int ic_checkbox_select = 2131493019;
    public static final int ic_checkbox_select1 = 2131493020;
    public static final int ic_haiba_weather = 2131493027;
    public static final int ic_latitude_and_longitude = 2131493029;
    public static final int ic_refresh = 2131493046;
    public static final int ic_return = 2131493047;
    public static final int ic_vip = 2131493057;
    public static final int ic_weather = 2131493058;
    /**
     * The weather icons carry no numeric suffix and include lightning_storm but no dust entry. The
     * matching texts in R$string use names like weather_thunder1 and weather_dust, so an icon name
     * cannot be built from a text name.
     */
    public static final int ic_weather_clear = 2131493059;
    public static final int ic_weather_cloudy = 2131493060;
    public static final int ic_weather_lightning_storm = 2131493061;
    public static final int ic_weather_partly_cloudy = 2131493062;
    public static final int ic_weather_rain = 2131493063;
    public static final int ic_weather_smog = 2131493064;
    public static final int ic_weather_snow = 2131493065;
    public static final int ic_weather_typhoon = 2131493066;
    public static final int ic_weather_wind = 2131493067;
    public static final int icon_arrow_permission = 2131493069;
    public static final int icon_back = 2131493070;
    public static final int icon_close = 2131493071;
    public static final int icon_dlg_close = 2131493072;
    public static final int icon_pay_ali = 2131493073;
    public static final int icon_pay_wechat = 2131493074;
    public static final int icon_tip = 2131493075;
    public static final int img = 2131493080;
    public static final int loge_vip = 2131493082;
    public static final int logo = 2131493083;
    public static final int pay_next = 2131493094;
    public static final int qiyan_weather = 2131493095;
    public static final int shidu_weather = 2131493099;
    public static final int suo_huiyuan_weather = 2131493102;
    public static final int text_vip = 2131493109;
    public static final int tian_top_touming = 2131493110;
    public static final int tianqi = 2131493111;
    public static final int tianqi_top = 2131493112;
    public static final int tianqi_top2 = 2131493113;
    public static final int title_vip = 2131493114;
    public static final int title_vip1 = 2131493115;
    public static final int tuan_tubiao2_vip = 2131493116;
    public static final int tuan_zuobiao1_vip = 2131493117;
    public static final int tubiao_jingweidu = 2131493120;
    public static final int tubiao_jingweidu1 = 2131493121;
    public static final int tubiao_tianqi = 2131493122;
    public static final int weixuanzhong_vip = 2131493123;
    public static final int white_close = 2131493127;
    public static final int wuguanggao100 = 2131493128;
    public static final int xiaotubiao_jingwei = 2131493132;
    public static final int xiaotubiao_yibiaopan_tianqi = 2131493137;
    public static final int xuanzhong_vip = 2131493138;

    /**
     * The private constructor keeps the class from being instantiated, so all access goes through
     * the static fields.
     */
    private mipmap() {
    }
}

/**
 * Holds int IDs of string resources. The text is fetched at runtime through Context.getString or
 * Resources.getString. Values are compile-time constants that javac inlines wherever they are
 * read, so a class compiled against an older copy keeps its old numbers until it is rebuilt.
 */
public static final class string {
    /**
     * The abc_ entries come from AppCompat, and the mtrl_ and material_ entries further down come
     * from Material Components. They share one name space with the app's own strings. An app
     * string declared under the same name replaces the library text under the same ID instead of
     * getting a new one.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_menu_alt_shortcut_label = 2131623944;
    public static final int abc_menu_ctrl_shortcut_label = 2131623945;
    public static final int abc_menu_delete_shortcut_label = 2131623946;
    public static final int abc_menu_enter_shortcut_label = 2131623947;
    public static final int abc_menu_function_shortcut_label = 2131623948;
    public static final int abc_menu_meta_shortcut_label = 2131623949;
    public static final int abc_menu_shift_shortcut_label = 2131623950;
    public static final int abc_menu_space_shortcut_label = 2131623951;
    public static final int abc_menu_sym_shortcut_label = 2131623952;
    public static final int abc_prepend_shortcut_label = 2131623953;
    public static final int abc_search_hint = 2131623954;
    public static final int abc_searchview_description_clear = 2131623955;
    public static final int abc_searchview_description_query = 2131623956;
    public static final int abc_searchview_description_search = 2131623957;
    public static final int abc_searchview_description_submit = 2131623958;
    public static final int abc_searchview_description_voice = 2131623959;
    public static final int abc_shareactionprovider_share_with = 2131623960;
    public static final int abc_shareactionprovider_share_with_application = 2131623961;
    public static final int abc_toolbar_collapse_description = 2131623962;
    /**
     * Library and app entries are interleaved in one name order, and the values grow with that
     * order. The numbers are not contiguous, so no code may step from one ID to the next by adding
     * one.
     */
    public static final int accuracy = 2131623964;
    public static final int agree = 2131623966;
    public static final int androidx_camera_default_config_provider = 2131623967;
    public static final int app_name = 2131623968;
    public static final int appbar_scrolling_view_behavior = 2131623969;
    public static final int banner_adapter_null_error = 2131623974;
    public static final int body_temperature = 2131623976;
    public static final int bottom_sheet_behavior = 2131623977;
    public static final int bottomsheet_action_expand_halfway = 2131623978;
    public static final int brvah_load_complete = 2131623979;
    public static final int brvah_load_end = 2131623980;
    public static final int brvah_load_failed = 2131623981;
    public static final int brvah_loading = 2131623982;
    public static final int cancel = 2131623983;
    public static final int character_counter_content_description = 2131623985;
    public static final int character_counter_overflowed_content_description = 2131623986;
    public static final int character_counter_pattern = 2131623987;
    public static final int chip_text = 2131623989;
    public static final int clear_text_end_icon_content_description = 2131623990;
    public static final int click_again_to_exit_the_application = 2131623991;
    /**
     * These two entries differ only in their suffix yet have distinct IDs. Whichever one the
     * caller passes decides the text shown.
     */
    public static final int common_permission_activity_recognition_29 = 2131623993;
    public static final int common_permission_activity_recognition_30 = 2131623994;
    public static final int common_permission_alarm = 2131623995;
    public static final int common_permission_alert = 2131623996;
    public static final int common_permission_audio = 2131623997;
    public static final int common_permission_background_location_fail_hint = 2131623998;
    public static final int common_permission_background_sensors_fail_hint = 2131623999;
    public static final int common_permission_calendar = 2131624000;
    public static final int common_permission_call_log = 2131624001;
    public static final int common_permission_camera = 2131624002;
    public static final int common_permission_contacts = 2131624003;
    public static final int common_permission_denied = 2131624004;
    public static final int common_permission_description = 2131624005;
    public static final int common_permission_description_setting = 2131624006;
    public static final int common_permission_fail_assign_hint = 2131624007;
    public static final int common_permission_fail_hint = 2131624008;
    public static final int common_permission_goto_setting_page = 2131624009;
    public static final int common_permission_granted = 2131624010;
    public static final int common_permission_hint = 2131624011;
    public static final int common_permission_ignore_battery = 2131624012;
    public static final int common_permission_image_and_video = 2131624013;
    public static final int common_permission_install = 2131624014;
    public static final int common_permission_location = 2131624015;
    public static final int common_permission_location_background = 2131624016;
    public static final int common_permission_manage_storage = 2131624017;
    public static final int common_permission_manual_assign_fail_hint = 2131624018;
    public static final int common_permission_manual_fail_hint = 2131624019;
    public static final int common_permission_media_location = 2131624020;
    public static final int common_permission_media_location_hint_fail = 2131624021;
    public static final int common_permission_message = 2131624022;
    public static final int common_permission_microphone = 2131624023;
    public static final int common_permission_not_disturb = 2131624024;
    public static final int common_permission_notification = 2131624025;
    public static final int common_permission_notification_listener = 2131624026;
    public static final int common_permission_phone = 2131624027;
    public static final int common_permission_picture_in_picture = 2131624028;
    public static final int common_permission_post_notifications = 2131624029;
    public static final int common_permission_sensors = 2131624030;
    public static final int common_permission_sensors_background = 2131624031;
    public static final int common_permission_setting = 2131624032;
    public static final int common_permission_sms = 2131624033;
    public static final int common_permission_storage = 2131624034;
    public static final int common_permission_task = 2131624035;
    public static final int common_permission_vpn = 2131624036;
    public static final int common_permission_window = 2131624037;
    public static final int common_permission_wireless_devices = 2131624038;
    public static final int confirm = 2131624040;
    public static final int copy = 2131624044;
    public static final int copy_success = 2131624046;
    public static final int date_item = 2131624051;
    /**
     * The name is spelled dayandnight_temperrature. References must use that exact spelling,
     * because resource names are matched verbatim.
     */
    public static final int dayandnight_temperrature = 2131624052;
    public static final int degree = 2131624053;
    public static final int disagree = 2131624058;
    public static final int dizhi_weather = 2131624060;
    public static final int east = 2131624063;
    public static final int error_icon_content_description = 2131624066;
    public static final int exposed_dropdown_menu_content_description = 2131624068;
    public static final int fab_transformation_scrim_behavior = 2131624069;
    public static final int fab_transformation_sheet_behavior = 2131624070;
    public static final int failed_to_activate_membership = 2131624072;
    public static final int float_atmospher = 2131624077;
    public static final int haiba_weather = 2131624081;
    public static final int hide_bottom_view_on_scroll_behavior = 2131624083;
    public static final int humidity = 2131624084;
    /**
     * Each *_value entry (humidity, temperature, wind_direction) is a separate ID from the label
     * with the same stem. Passing the label where the value text is expected shows the wrong
     * string, with no error raised.
     */
    public static final int humidity_value = 2131624085;
    public static final int icon_content_description = 2131624086;
    public static final int indicator_color_error = 2131624087;
    public static final int item_view_role_description = 2131624088;
    public static final int lack_of_permissions = 2131624089;
    public static final int latitude = 2131624090;
    public static final int latitude_and_longitude = 2131624091;
    public static final int loading = 2131624093;
    public static final int loading_go_auth = 2131624094;
    public static final int loading_go_pay = 2131624095;
    public static final int location_permission_not_granted = 2131624096;
    public static final int longitude = 2131624101;
    public static final int material_clock_display_divider = 2131624103;
    public static final int material_clock_toggle_content_description = 2131624104;
    public static final int material_hour_selection = 2131624105;
    public static final int material_hour_suffix = 2131624106;
    public static final int material_minute_selection = 2131624107;
    public static final int material_minute_suffix = 2131624108;
    public static final int material_motion_easing_accelerated = 2131624109;
    public static final int material_motion_easing_decelerated = 2131624110;
    public static final int material_motion_easing_emphasized = 2131624111;
    public static final int material_motion_easing_linear = 2131624112;
    public static final int material_motion_easing_standard = 2131624113;
    public static final int material_slider_range_end = 2131624114;
    public static final int material_slider_range_start = 2131624115;
    public static final int material_timepicker_am = 2131624116;
    public static final int material_timepicker_clock_mode_description = 2131624117;
    public static final int material_timepicker_hour = 2131624118;
    public static final int material_timepicker_minute = 2131624119;
    public static final int material_timepicker_pm = 2131624120;
    public static final int material_timepicker_select_time = 2131624121;
    public static final int material_timepicker_text_input_mode_description = 2131624122;
    public static final int membership_expiration_time = 2131624125;
    public static final int minute = 2131624127;
    public static final int missing_necessary_param = 2131624128;
    public static final int monthly_amount = 2131624130;
    public static final int most_economical = 2131624131;
    public static final int mtrl_badge_numberless_content_description = 2131624132;
    public static final int mtrl_chip_close_icon_content_description = 2131624133;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131624134;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131624135;
    public static final int mtrl_picker_a11y_next_month = 2131624136;
    public static final int mtrl_picker_a11y_prev_month = 2131624137;
    public static final int mtrl_picker_announce_current_selection = 2131624138;
    public static final int mtrl_picker_cancel = 2131624139;
    public static final int mtrl_picker_confirm = 2131624140;
    public static final int mtrl_picker_date_header_selected = 2131624141;
    public static final int mtrl_picker_date_header_title = 2131624142;
    public static final int mtrl_picker_date_header_unselected = 2131624143;
    public static final int mtrl_picker_day_of_week_column_header = 2131624144;
    public static final int mtrl_picker_invalid_format = 2131624145;
    public static final int mtrl_picker_invalid_format_example = 2131624146;
    public static final int mtrl_picker_invalid_format_use = 2131624147;
    public static final int mtrl_picker_invalid_range = 2131624148;
    public static final int mtrl_picker_navigate_to_year_description = 2131624149;
    public static final int mtrl_picker_out_of_range = 2131624150;
    public static final int mtrl_picker_range_header_only_end_selected = 2131624151;
    public static final int mtrl_picker_range_header_only_start_selected = 2131624152;
    public static final int mtrl_picker_range_header_selected = 2131624153;
    public static final int mtrl_picker_range_header_title = 2131624154;
    public static final int mtrl_picker_range_header_unselected = 2131624155;
    public static final int mtrl_picker_save = 2131624156;
    public static final int mtrl_picker_text_input_date_hint = 2131624157;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131624158;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131624159;
    public static final int mtrl_picker_text_input_day_abbr = 2131624160;
    public static final int mtrl_picker_text_input_month_abbr = 2131624161;
    public static final int mtrl_picker_text_input_year_abbr = 2131624162;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131624163;
    public static final int mtrl_picker_toggle_to_day_selection = 2131624164;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131624165;
    public static final int mtrl_picker_toggle_to_year_selection = 2131624166;
    public static final int north = 2131624167;
    public static final int open_vip = 2131624169;
    public static final int password_toggle_content_description = 2131624171;
    public static final int path_password_eye = 2131624172;
    public static final int path_password_eye_mask_strike_through = 2131624173;
    public static final int path_password_eye_mask_visible = 2131624174;
    public static final int path_password_strike_through = 2131624175;
    /**
     * There are three separate outcome strings. Mapping a payment result onto one of them is left
     * to the caller, and any outcome not listed here has no text of its own.
     */
    public static final int payment_canceled = 2131624176;
    public static final int payment_failed = 2131624177;
    public static final int payment_successful = 2131624178;
    public static final int pickerview_cancel = 2131624184;
    public static final int pickerview_day = 2131624185;
    public static final int pickerview_hours = 2131624186;
    public static final int pickerview_minutes = 2131624187;
    public static final int pickerview_month = 2131624188;
    public static final int pickerview_seconds = 2131624189;
    public static final int pickerview_submit = 2131624190;
    public static final int pickerview_year = 2131624191;
    public static final int price_all = 2131624197;
    public static final int privacy_policy = 2131624198;
    public static final int protocol_tips = 2131624199;
    public static final int renew_vip = 2131624200;
    public static final int search_menu_title = 2131624204;
    public static final int second = 2131624205;
    public static final int south = 2131624211;
    public static final int status_bar_notification_info_overflow = 2131624212;
    /**
     * The general and the month variants are distinct IDs with no link between them. Choosing the
     * right one depends entirely on the calling code.
     */
    public static final int successfully_opened_membership = 2131624213;
    public static final int successfully_opened_month_membership = 2131624214;
    public static final int temperature = 2131624217;
    public static final int temperature_value = 2131624218;
    public static final int unlimited_functions = 2131624224;
    public static final int unlock_all_member_content = 2131624225;
    public static final int user_agreement = 2131624226;
    public static final int vip_centre = 2131624228;
    public static final int vip_privilege = 2131624229;
    public static final int vip_privilege_1 = 2131624230;
    public static final int vip_privilege_2 = 2131624231;
    public static final int vip_privilege_3 = 2131624232;
    public static final int weather = 2131624233;
    /**
     * Most weather condition texts end in 1 and have no unsuffixed twin in this class, while
     * weather_dust and weather_status carry no suffix. Code building a name from a condition must
     * follow these exact spellings.
     */
    public static final int weather_clear1 = 2131624235;
    public static final int weather_cloudy1 = 2131624237;
    public static final int weather_dust = 2131624238;
    public static final int weather_partly_cloudy1 = 2131624240;
    public static final int weather_rain1 = 2131624242;
    public static final int weather_smog1 = 2131624244;
    public static final int weather_snow1 = 2131624246;
    public static final int weather_status = 2131624247;

    public static final int weather_thunder1 = 2131624249;
    public static final int weather_typhoon1 = 2131624251;
    public static final int weather_wind1 = 2131624253;
    public static final int west = 2131624255;
    /**
     * windRating is the only camelCase name among snake_case neighbours. The field name follows
     * the declared resource name verbatim, so it must not be renamed on its own.
     */
    public static final int windRating = 2131624257;
    public static final int wind_angle = 2131624258;
    public static final int wind_direction = 2131624259;
    public static final int wind_direction_value = 2131624260;
    public static final int wind_velocity = 2131624261;

    /**
     * The private constructor keeps the class from being instantiated, so every read goes through
     * the static fields.
     */
    private string() {
    }
}

    public static final class layout {
        public static final int fragment_weather = 0x7f0b0110;
    }

    public static final class anim {
        public static final int anim_rotation_refresh = 0x7f020100;
    }

    public static final class id {
        public static final int titleLayout = 0x7f080110;
        public static final int longitudeUnitTv = 0x7f080111;
        public static final int longitudeTv = 0x7f080112;
        public static final int latitudeUnitTv = 0x7f080113;
        public static final int latitudeTv = 0x7f080114;
        public static final int addressTv = 0x7f080115;
        public static final int altitudeTv = 0x7f080116;
        public static final int lockIcon = 0x7f080117;
        public static final int lockText = 0x7f080118;
        public static final int accuracyTv = 0x7f080119;
        public static final int lockLocationIcon = 0x7f08011a;
        public static final int lockLocationText = 0x7f08011b;
        public static final int weatherIcon = 0x7f08011c;
        public static final int temperatureTv = 0x7f08011d;
        public static final int weatherStatusTv = 0x7f08011e;
        public static final int windDirectionTv = 0x7f08011f;
        public static final int windRatingTv = 0x7f080120;
        public static final int humidityTv = 0x7f080121;
        public static final int weedItem1 = 0x7f080122;
        public static final int dataItem1 = 0x7f080123;
        public static final int ivItem1 = 0x7f080124;
        public static final int temperatureItem1 = 0x7f080125;
        public static final int weedItem2 = 0x7f080126;
        public static final int dataItem2 = 0x7f080127;
        public static final int ivItem2 = 0x7f080128;
        public static final int temperatureItem2 = 0x7f080129;
        public static final int weedItem3 = 0x7f08012a;
        public static final int dataItem3 = 0x7f08012b;
        public static final int ivItem3 = 0x7f08012c;
        public static final int temperatureItem3 = 0x7f08012d;
        public static final int weedItem4 = 0x7f08012e;
        public static final int dataItem4 = 0x7f08012f;
        public static final int ivItem4 = 0x7f080130;
        public static final int temperatureItem4 = 0x7f080131;
    }
}
