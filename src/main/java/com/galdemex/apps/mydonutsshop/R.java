package com.galdemex.apps.mydonutsshop;

public final class R {
    public static final class xml {
        public static final int gdt_file_path = 2131296256;
    }

    public static final class style {
        public static final int FullscreenTheme = 2131230720;
        public static final int upsdkDlDialog = 2131230721;
    }

    public static final class string {
        public static final int app_name = 2131165184;
        public static final int game_option = 2131165185;
        public static final int hms_abort = 2131165186;
        public static final int hms_abort_message = 2131165187;
        public static final int hms_bindfaildlg_message = 2131165188;
        public static final int hms_bindfaildlg_title = 2131165189;
        public static final int hms_cancel = 2131165190;
        public static final int hms_check_failure = 2131165191;
        public static final int hms_check_no_update = 2131165192;
        public static final int hms_checking = 2131165193;
        public static final int hms_confirm = 2131165194;
        public static final int hms_download_failure = 2131165195;
        public static final int hms_download_no_space = 2131165196;
        public static final int hms_download_retry = 2131165197;
        public static final int hms_downloading = 2131165198;
        public static final int hms_downloading_loading = 2131165199;
        public static final int hms_downloading_new = 2131165200;
        public static final int hms_gamebox_name = 2131165201;
        public static final int hms_install = 2131165202;
        public static final int hms_install_message = 2131165203;
        public static final int hms_retry = 2131165204;
        public static final int hms_update = 2131165205;
        public static final int hms_update_message = 2131165206;
        public static final int hms_update_message_new = 2131165207;
        public static final int hms_update_title = 2131165208;
        public static final int title_activity_splash = 2131165209;
        public static final int upsdk_app_dl_installing = 2131165210;
        public static final int upsdk_app_download_info_new = 2131165211;
        public static final int upsdk_app_size = 2131165212;
        public static final int upsdk_app_version = 2131165213;
        public static final int upsdk_cancel = 2131165214;
        public static final int upsdk_checking_update_prompt = 2131165215;
        public static final int upsdk_choice_update = 2131165216;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131165217;
        public static final int upsdk_detail = 2131165218;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131165219;
        public static final int upsdk_install = 2131165220;
        public static final int upsdk_no_available_network_prompt_toast = 2131165221;
        public static final int upsdk_ota_app_name = 2131165222;
        public static final int upsdk_ota_cancel = 2131165223;
        public static final int upsdk_ota_force_cancel_new = 2131165224;
        public static final int upsdk_ota_notify_updatebtn = 2131165225;
        public static final int upsdk_ota_title = 2131165226;
        public static final int upsdk_storage_utils = 2131165227;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131165228;
        public static final int upsdk_third_app_dl_install_failed = 2131165229;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131165230;
        public static final int upsdk_update_check_no_new_version = 2131165231;
        public static final int upsdk_updating = 2131165232;
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131099648;
        public static final int ic_launcher_foreground = 2131099649;
        public static final int ic_launcher_round = 2131099650;
        public static final int splash_img = 2131099651;
    }

    public static final class layout {
        public static final int activity_main = 2131034112;
        public static final int activity_splash = 2131034113;
        public static final int hms_download_progress = 2131034114;
        public static final int loading_view = 2131034115;
        public static final int papo_web = 2131034116;
        public static final int upsdk_app_dl_progress_dialog = 2131034117;
        public static final int upsdk_ota_update_view = 2131034118;
    }

    public static final class id {
        public static final int action = 2130968576;
        public static final int allsize_textview = 2130968577;
        public static final int appsize_textview = 2130968578;
        public static final int bar = 2130968579;
        public static final int cancel_bg = 2130968580;
        public static final int cancel_imageview = 2130968581;
        public static final int content_layout = 2130968582;
        public static final int content_textview = 2130968583;
        public static final int divider = 2130968584;
        public static final int download_info_progress = 2130968585;
        public static final int hms_message_text = 2130968586;
        public static final int hms_progress_bar = 2130968587;
        public static final int hms_progress_text = 2130968588;
        public static final int name_layout = 2130968589;
        public static final int name_textview = 2130968590;
        public static final int pb = 2130968591;
        public static final int progressBar = 2130968592;
        public static final int scroll_layout = 2130968593;
        public static final int size_layout = 2130968594;
        public static final int splash_container = 2130968595;
        public static final int third_app_dl_progress_text = 2130968596;
        public static final int third_app_dl_progressbar = 2130968597;
        public static final int third_app_warn_text = 2130968598;
        public static final int version_layout = 2130968599;
        public static final int version_textview = 2130968600;
        public static final int webView = 2130968601;
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2130903040;
        public static final int splash_img = 2130903041;
        public static final int splash_layer_list = 2130903042;
        public static final int upsdk_btn_emphasis_normal_layer = 2130903043;
        public static final int upsdk_cancel_bg = 2130903044;
        public static final int upsdk_cancel_normal = 2130903045;
        public static final int upsdk_cancel_pressed_bg = 2130903046;
        public static final int upsdk_third_download_bg = 2130903047;
        public static final int upsdk_update_all_button = 2130903048;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2130837504;
        public static final int activity_vertical_margin = 2130837505;
        public static final int emui_master_body_2 = 2130837506;
        public static final int emui_master_subtitle = 2130837507;
        public static final int margin_l = 2130837508;
        public static final int margin_m = 2130837509;
        public static final int margin_xs = 2130837510;
    }

    public static final class color {
        public static final int colorAccent = 2130771968;
        public static final int colorPrimary = 2130771969;
        public static final int colorPrimaryDark = 2130771970;
        public static final int emui_color_gray_1 = 2130771971;
        public static final int emui_color_gray_10 = 2130771972;
        public static final int emui_color_gray_7 = 2130771973;
        public static final int gray = 2130771974;
        public static final int upsdk_blue_text_007dff = 2130771975;
        public static final int upsdk_category_button_select_pressed = 2130771976;
        public static final int upsdk_white = 2130771977;
    }
}
