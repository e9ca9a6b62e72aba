package com.sytetro.aquarium.fish;

public final class R {

    private R() {
    }

    public static final class xml {

        public static final int backup_rules = 2132082688;
        public static final int button_minato = 2132082689;
        public static final int data_extraction_rules = 2132082690;
        public static final int fon_minato = 2132082691;
        public static final int minato = 2132082693;
        public static final int seekbar_minato = 2132082694;
        public static final int settingsaquarium = 2132082695;
        public static final int toast_minato = 2132082696;
        public static final int widget_cource = 2132082697;

        private xml() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int activfish = 2131886108;
        public static final int all_app_title_label = 2131886109;
        public static final int app_id = 2131886111;
        public static final int app_minato_title_label = 2131886112;
        public static final int app_name = 2131886113;
        public static final int bannerAds = 2131886115;
        public static final int bcount = 2131886116;
        public static final int bspeed = 2131886123;
        public static final int choose_app = 2131886132;
        public static final int description = 2131886153;
        public static final int direction_title_label = 2131886154;
        public static final int fast = 2131886163;
        public static final int fcount = 2131886164;
        public static final int fspeed = 2131886165;
        public static final int fullAds = 2131886166;
        public static final int global = 2131886167;
        public static final int hello_world = 2131886168;
        public static final int link_recomment1 = 2131886172;
        public static final int link_recomment2 = 2131886173;
        public static final int link_recomment3 = 2131886174;
        public static final int links_my_apps = 2131886175;
        public static final int more_category_label = 2131886213;
        public static final int normal = 2131886304;
        public static final int rate_app_title_label = 2131886322;
        public static final int rays_activ_title_label = 2131886323;
        public static final int rays_quantity_title_label = 2131886324;
        public static final int rays_size_title_label = 2131886325;
        public static final int rays_title_label = 2131886326;
        public static final int recommended_title_label = 2131886327;
        public static final int recomment = 2131886328;
        public static final int set_wallpaper_title_label = 2131886340;
        public static final int setbubl = 2131886341;
        public static final int setfish = 2131886342;
        public static final int setting_title_label = 2131886343;
        public static final int share_app_title_label = 2131886344;
        public static final int sizbubles = 2131886347;
        public static final int sizfish = 2131886348;
        public static final int slide = 2131886349;
        public static final int slow = 2131886350;
        public static final int sound_title_label = 2131886351;
        public static final int speed_slide = 2131886352;
        public static final int them = 2131886354;
        public static final int title_minato = 2131886355;
        public static final int touch = 2131886356;
        public static final int typeb1 = 2131886357;
        public static final int typeb2 = 2131886358;
        public static final int typebubl = 2131886359;
        public static final int vivodbubl = 2131886360;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131951625;
        public static final int AppTheme = 2131951626;
        public static final int Theme_AquarirumLiveWallpaper2023 = 2131952168;
        public static final int Theme_IAPTheme = 2131952176;
        public static final int preferens_style = 2131952744;

        private style() {
        }
    }

    public static final class raw {

        public static final int gtm_analytics = 2131820544;
        public static final int sound = 2131820545;

        private raw() {
        }
    }

    public static final class menu {
        public static final int main = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;

        private mipmap() {
        }
    }

    public static final class layout {
        public static final int activity_live = 2131492892;

        public static final int activity_main = 2131492893;

        public static final int addbaner = 2131492894;
        public static final int imageseekpreference = 2131492914;
        public static final int listitem = 2131492915;
        public static final int seekpreference = 2131493001;
        public static final int splash = 2131493005;

        public static final int toast_layout = 2131493007;
        public static final int widget = 2131493008;

        private layout() {
        }
    }

    public static final class id {
        public static final int LinToast = 2131296261;
        public static final int action_settings = 2131296325;
        public static final int adModView = 2131296329;
        public static final int bablsped = 2131296349;
        public static final int btClick = 2131296366;
        public static final int btSetLive = 2131296367;
        public static final int bublescount = 2131296368;
        public static final int button2 = 2131296369;
        public static final int button3 = 2131296370;
        public static final int button4 = 2131296371;
        public static final int button5 = 2131296372;
        public static final int check = 2131296388;
        public static final int current_value = 2131296412;
        public static final int im_image_link = 2131296500;
        public static final int image = 2131296501;
        public static final int imageS = 2131296502;
        public static final int image_0 = 2131296503;
        public static final int image_1 = 2131296504;
        public static final int image_2 = 2131296505;
        public static final int image_3 = 2131296506;
        public static final int image_seek = 2131296507;
        public static final int linear_image_seek = 2131296527;
        public static final int max_value = 2131296556;
        public static final int min_value = 2131296561;
        public static final int progressBar1 = 2131296694;
        public static final int relativeLaayout_1 = 2131296700;
        public static final int relativeLayout_2 = 2131296701;
        public static final int relativeLayout_3 = 2131296702;
        public static final int relativeLayout_4 = 2131296703;
        public static final int relativeLayout_5 = 2131296704;
        public static final int reload = 2131296705;
        public static final int seek_bar = 2131296748;
        public static final int seek_title = 2131296749;
        public static final int seekbar_image = 2131296750;
        public static final int sizebubles = 2131296761;
        public static final int textToast = 2131296815;

        public static final int text_image_sek = 2131296817;

        private id() {
        }
    }

    public static final class drawable {
        public static final int background_2 = 2131230844;
        public static final int fish_type_1 = 2131230882;
        public static final int fish_type_2 = 2131230883;
        public static final int fish_type_3 = 2131230884;
        public static final int fish_type_4 = 2131230885;
        public static final int fish_type_5 = 2131230886;

        public static final int ic_launcher_background = 2131230930;
        public static final int ic_launcher_foreground = 2131230931;
        public static final int lan_rate = 2131231088;
        public static final int lan_settings = 2131231089;
        public static final int lan_setwallpaper = 2131231090;
        public static final int lan_share = 2131231091;
        public static final int line_top2x = 2131231092;
        public static final int list_backg_0 = 2131231093;
        public static final int list_backg_1 = 2131231094;
        public static final int list_backg_10 = 2131231095;
        public static final int list_backg_11 = 2131231096;
        public static final int list_backg_2 = 2131231097;
        public static final int list_backg_3 = 2131231098;
        public static final int list_backg_4 = 2131231099;
        public static final int list_backg_5 = 2131231100;
        public static final int list_backg_6 = 2131231101;
        public static final int list_backg_7 = 2131231102;
        public static final int list_backg_8 = 2131231103;
        public static final int list_backg_9 = 2131231104;
        public static final int main_icon = 2131231116;
        public static final int more = 2131231127;

        public static final int recommended_shape = 2131231210;
        public static final int volume = 2131231214;

        private drawable() {
        }
    }

    public static final class styleable {
        public static final int[] ImageListPreference = {2130969010};

        public static final int ImageListPreference_entryImages = 0;

        private styleable() {
        }
    }

    public static final class array {
        public static final int AngleRayArray = 2130903040;
        public static final int AngleRayValues = 2130903041;
        public static final int SlideArray = 2130903042;
        public static final int SlideValues = 2130903043;
        public static final int TypeBablArray = 2130903044;
        public static final int TypeBablValues = 2130903045;
        public static final int imageValues = 2130903046;
        public static final int listNames = 2130903047;
        public static final int listValues = 2130903048;

        private array() {
        }
    }

    public static final class color {
        public static final int black = 2131099681;

        public static final int color_background_beg = 2131099698;
        public static final int color_background_cen = 2131099699;
        public static final int color_background_end = 2131099700;
        public static final int color_buton_on = 2131099701;
        public static final int color_butonoff_beg = 2131099702;
        public static final int color_butonoff_end = 2131099703;
        public static final int color_sekbar_emptybeg = 2131099704;
        public static final int color_sekbar_emptyend = 2131099705;
        public static final int color_sekbar_fillbeg = 2131099706;
        public static final int color_sekbar_fillend = 2131099707;
        public static final int color_toast_beg = 2131099708;
        public static final int color_toast_cen = 2131099709;
        public static final int color_toast_end = 2131099710;
        public static final int color_view_preference = 2131099711;
        public static final int color_zagolov_preference = 2131099712;
        public static final int purple_200 = 2131100429;
        public static final int purple_500 = 2131100430;
        public static final int purple_700 = 2131100431;
        public static final int teal_200 = 2131100444;
        public static final int teal_700 = 2131100445;
        public static final int white = 2131100448;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165265;
        public static final int activity_vertical_margin = 2131165266;

        private dimen() {
        }
    }

    public static final class attr {
        public static final int entryImages = 2130969010;

        private attr() {
        }
    }
}
