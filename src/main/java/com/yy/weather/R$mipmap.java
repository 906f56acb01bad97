package com.yy.weather;

/**
 * Holds only int IDs of mipmap resources, which are passed to resource APIs such as
 * setImageResource or Resources.getDrawable. Each field is a compile-time constant, so javac
 * copies its value into every class that reads it. Changing a number here without rebuilding those
 * classes leaves them pointing at the old resource.
 */
public final class R$mipmap {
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
    private R$mipmap() {
    }
}
