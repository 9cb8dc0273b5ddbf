package com.google.android.gms.vision;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int ambientEnabled = 2130968617;
        public static final int buttonSize = 2130968663;
        public static final int cameraBearing = 2130968668;
        public static final int cameraTargetLat = 2130968669;
        public static final int cameraTargetLng = 2130968670;
        public static final int cameraTilt = 2130968671;
        public static final int cameraZoom = 2130968672;
        public static final int circleCrop = 2130968705;
        public static final int colorScheme = 2130968728;
        public static final int imageAspectRatio = 2130968837;
        public static final int imageAspectRatioAdjust = 2130968838;
        public static final int liteMode = 2130968935;
        public static final int mapType = 2130968938;
        public static final int scopeUris = 2130969000;
        public static final int uiCompass = 2130969149;
        public static final int uiMapToolbar = 2130969150;
        public static final int uiRotateGestures = 2130969151;
        public static final int uiScrollGestures = 2130969152;
        public static final int uiTiltGestures = 2130969153;
        public static final int uiZoomControls = 2130969154;
        public static final int uiZoomGestures = 2130969155;
        public static final int useViewLifecycle = 2130969157;
        public static final int zOrderOnTop = 2130969170;

        private attr() {
        }
    }

    public static final class id {
        public static final int adjust_height = 2131361820;
        public static final int adjust_width = 2131361821;
        public static final int auto = 2131361826;
        public static final int dark = 2131361872;
        public static final int hybrid = 2131361914;
        public static final int icon_only = 2131361917;
        public static final int light = 2131361938;
        public static final int none = 2131361989;
        public static final int normal = 2131361990;
        public static final int satellite = 2131362019;
        public static final int slide = 2131362049;
        public static final int standard = 2131362062;
        public static final int terrain = 2131362073;
        public static final int wide = 2131362118;
        public static final int wrap_content = 2131362122;

        private id() {
        }
    }

    public static final class string {
        public static final int auth_google_play_services_client_facebook_display_name = 2131820585;
        public static final int auth_google_play_services_client_google_display_name = 2131820586;
        public static final int common_google_play_services_api_unavailable_text = 2131820590;
        public static final int common_google_play_services_enable_button = 2131820591;
        public static final int common_google_play_services_enable_text = 2131820592;
        public static final int common_google_play_services_enable_title = 2131820593;
        public static final int common_google_play_services_install_button = 2131820594;
        public static final int common_google_play_services_install_text_phone = 2131820595;
        public static final int common_google_play_services_install_text_tablet = 2131820596;
        public static final int common_google_play_services_install_title = 2131820597;
        public static final int common_google_play_services_invalid_account_text = 2131820598;
        public static final int common_google_play_services_invalid_account_title = 2131820599;
        public static final int common_google_play_services_network_error_text = 2131820600;
        public static final int common_google_play_services_network_error_title = 2131820601;
        public static final int common_google_play_services_notification_ticker = 2131820602;
        public static final int common_google_play_services_restricted_profile_text = 2131820603;
        public static final int common_google_play_services_restricted_profile_title = 2131820604;
        public static final int common_google_play_services_sign_in_failed_text = 2131820605;
        public static final int common_google_play_services_sign_in_failed_title = 2131820606;
        public static final int common_google_play_services_unknown_issue = 2131820607;
        public static final int common_google_play_services_unsupported_text = 2131820608;
        public static final int common_google_play_services_unsupported_title = 2131820609;
        public static final int common_google_play_services_update_button = 2131820610;
        public static final int common_google_play_services_update_text = 2131820611;
        public static final int common_google_play_services_update_title = 2131820612;
        public static final int common_google_play_services_updating_text = 2131820613;
        public static final int common_google_play_services_updating_title = 2131820614;
        public static final int common_google_play_services_wear_update_text = 2131820615;
        public static final int common_open_on_phone = 2131820616;
        public static final int common_signin_button_text = 2131820617;
        public static final int common_signin_button_text_long = 2131820618;

        private string() {
        }
    }

    public static final class integer {
        public static final int google_play_services_version = 2131427336;

        private integer() {
        }
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2131230822;
        public static final int common_google_signin_btn_icon_dark = 2131230823;
        public static final int common_google_signin_btn_icon_dark_disabled = 2131230824;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230825;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230826;
        public static final int common_google_signin_btn_icon_dark_pressed = 2131230827;
        public static final int common_google_signin_btn_icon_light = 2131230828;
        public static final int common_google_signin_btn_icon_light_disabled = 2131230829;
        public static final int common_google_signin_btn_icon_light_focused = 2131230830;
        public static final int common_google_signin_btn_icon_light_normal = 2131230831;
        public static final int common_google_signin_btn_icon_light_pressed = 2131230832;
        public static final int common_google_signin_btn_text_dark = 2131230833;
        public static final int common_google_signin_btn_text_dark_disabled = 2131230834;
        public static final int common_google_signin_btn_text_dark_focused = 2131230835;
        public static final int common_google_signin_btn_text_dark_normal = 2131230836;
        public static final int common_google_signin_btn_text_dark_pressed = 2131230837;
        public static final int common_google_signin_btn_text_light = 2131230838;
        public static final int common_google_signin_btn_text_light_disabled = 2131230839;
        public static final int common_google_signin_btn_text_light_focused = 2131230840;
        public static final int common_google_signin_btn_text_light_normal = 2131230841;
        public static final int common_google_signin_btn_text_light_pressed = 2131230842;
        public static final int common_ic_googleplayservices = 2131230843;
        public static final int common_plus_signin_btn_icon_dark = 2131230844;
        public static final int common_plus_signin_btn_icon_dark_disabled = 2131230845;
        public static final int common_plus_signin_btn_icon_dark_focused = 2131230846;
        public static final int common_plus_signin_btn_icon_dark_normal = 2131230847;
        public static final int common_plus_signin_btn_icon_dark_pressed = 2131230848;
        public static final int common_plus_signin_btn_icon_light = 2131230849;
        public static final int common_plus_signin_btn_icon_light_disabled = 2131230850;
        public static final int common_plus_signin_btn_icon_light_focused = 2131230851;
        public static final int common_plus_signin_btn_icon_light_normal = 2131230852;
        public static final int common_plus_signin_btn_icon_light_pressed = 2131230853;
        public static final int common_plus_signin_btn_text_dark = 2131230854;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131230855;
        public static final int common_plus_signin_btn_text_dark_focused = 2131230856;
        public static final int common_plus_signin_btn_text_dark_normal = 2131230857;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131230858;
        public static final int common_plus_signin_btn_text_light = 2131230859;
        public static final int common_plus_signin_btn_text_light_disabled = 2131230860;
        public static final int common_plus_signin_btn_text_light_focused = 2131230861;
        public static final int common_plus_signin_btn_text_light_normal = 2131230862;
        public static final int common_plus_signin_btn_text_light_pressed = 2131230863;

        private drawable() {
        }
    }

    public static final class styleable {
        public static final int[] LoadingImageView = {R.attr.circleCrop, R.attr.imageAspectRatio, R.attr.imageAspectRatioAdjust};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] MapAttrs = {R.attr.ambientEnabled, R.attr.cameraBearing, R.attr.cameraTargetLat, R.attr.cameraTargetLng, R.attr.cameraTilt, R.attr.cameraZoom, R.attr.liteMode, R.attr.mapType, R.attr.uiCompass, R.attr.uiMapToolbar, R.attr.uiRotateGestures, R.attr.uiScrollGestures, R.attr.uiTiltGestures, R.attr.uiZoomControls, R.attr.uiZoomGestures, R.attr.useViewLifecycle, R.attr.zOrderOnTop};
        public static final int MapAttrs_ambientEnabled = 0;
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_liteMode = 6;
        public static final int MapAttrs_mapType = 7;
        public static final int MapAttrs_uiCompass = 8;
        public static final int MapAttrs_uiMapToolbar = 9;
        public static final int MapAttrs_uiRotateGestures = 10;
        public static final int MapAttrs_uiScrollGestures = 11;
        public static final int MapAttrs_uiTiltGestures = 12;
        public static final int MapAttrs_uiZoomControls = 13;
        public static final int MapAttrs_uiZoomGestures = 14;
        public static final int MapAttrs_useViewLifecycle = 15;
        public static final int MapAttrs_zOrderOnTop = 16;
        public static final int[] SignInButton = {R.attr.buttonSize, R.attr.colorScheme, R.attr.scopeUris};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;

        private styleable() {
        }
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2131099705;
        public static final int common_google_signin_btn_text_dark = 2131099706;
        public static final int common_google_signin_btn_text_dark_default = 2131099707;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099708;
        public static final int common_google_signin_btn_text_dark_focused = 2131099709;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099710;
        public static final int common_google_signin_btn_text_light = 2131099711;
        public static final int common_google_signin_btn_text_light_default = 2131099712;
        public static final int common_google_signin_btn_text_light_disabled = 2131099713;
        public static final int common_google_signin_btn_text_light_focused = 2131099714;
        public static final int common_google_signin_btn_text_light_pressed = 2131099715;
        public static final int common_plus_signin_btn_text_dark = 2131099716;
        public static final int common_plus_signin_btn_text_dark_default = 2131099717;
        public static final int common_plus_signin_btn_text_dark_disabled = 2131099718;
        public static final int common_plus_signin_btn_text_dark_focused = 2131099719;
        public static final int common_plus_signin_btn_text_dark_pressed = 2131099720;
        public static final int common_plus_signin_btn_text_light = 2131099721;
        public static final int common_plus_signin_btn_text_light_default = 2131099722;
        public static final int common_plus_signin_btn_text_light_disabled = 2131099723;
        public static final int common_plus_signin_btn_text_light_focused = 2131099724;
        public static final int common_plus_signin_btn_text_light_pressed = 2131099725;

        private color() {
        }
    }
}
