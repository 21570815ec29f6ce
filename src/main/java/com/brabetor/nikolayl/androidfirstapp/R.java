package com.brabetor.nikolayl.androidfirstapp;

public final class R {
    private R() {}

    public static final class anim {
        public static int animation_appear_from_half = 2130771980;
        public static int animation_continuous_rotaion = 2130771981;
        public static int animation_disappear = 2130771982;
        public static int animation_fade_in_fast = 2130771983;
        public static int animation_fade_out_fast = 2130771984;
        public static int animation_menu_appear = 2130771985;
        public static int animation_menu_disappear = 2130771986;
        public static int animation_progress_logo = 2130771987;
        public static int animation_tap = 2130771988;
        public static int slide_in_bottom = 2130772021;
        public static int slide_out_bottom = 2130772022;

        private anim() {}
    }

    public static final class attr {
        public static int hintText = 2130903611;

        private attr() {}
    }

    public static final class color {
        public static int activeColor = 2131034139;
        public static int activeColorHighlighted = 2131034140;
        public static int blackTransparent = 2131034147;
        public static int colorAccent = 2131034166;
        public static int colorPrimary = 2131034167;
        public static int colorPrimaryDark = 2131034168;
        public static int euroColor = 2131034241;
        public static int inactiveColor = 2131034246;
        public static int logoBack = 2131034247;
        public static int navigation_color = 2131034872;
        public static int totalBlack = 2131034898;
        public static int whiteColor = 2131034899;

        private color() {}
    }

    public static final class dimen {
        public static int button_radius = 2131099732;
        public static int seed_size = 2131100454;

        private dimen() {}
    }

    public static final class drawable {
        public static int app_icon = 2131165303;
        public static int arrow_down = 2131165304;
        public static int arrow_right = 2131165305;
        public static int bottom_back = 2131165308;
        public static int calendar = 2131165317;
        public static int companies = 2131165360;
        public static int download = 2131165366;
        public static int euro_background = 2131165367;
        public static int flag_of_europe = 2131165368;
        public static int location = 2131165389;
        public static int lock = 2131165390;
        public static int mcalogo = 2131165413;
        public static int mcalogo_bw = 2131165414;
        public static int next = 2131165462;
        public static int phone = 2131165476;
        public static int previous = 2131165477;
        public static int prostirbanner = 2131165478;
        public static int rounded_conference = 2131165479;
        public static int rounded_conference_highlighted = 2131165480;
        public static int rounded_edittext = 2131165481;
        public static int rounded_filter = 2131165482;
        public static int rounded_search = 2131165483;
        public static int rounded_selection_spinner = 2131165484;
        public static int rounded_spinner = 2131165485;
        public static int rounded_white_full = 2131165486;
        public static int search = 2131165487;
        public static int seed = 2131165488;
        public static int share_icon = 2131165489;

        private drawable() {}
    }

    public static final class id {
        public static int additional_signin = 2131230792;
        public static int address = 2131230793;
        public static int address_title = 2131230794;
        public static int apply_filter = 2131230806;
        public static int apply_filter_text = 2131230807;
        public static int back_button = 2131230816;
        public static int background = 2131230817;
        public static int banner = 2131230818;
        public static int bottomNavigationView = 2131230826;
        public static int buttonTitle = 2131230839;
        public static int button_calendar = 2131230840;
        public static int button_continue = 2131230841;
        public static int button_decline = 2131230842;
        public static int button_map = 2131230843;
        public static int button_next = 2131230844;
        public static int button_no_purchase = 2131230845;
        public static int button_no_subscription = 2131230846;
        public static int button_phone = 2131230847;
        public static int button_previous = 2131230848;
        public static int button_purchase = 2131230849;
        public static int button_register = 2131230850;
        public static int button_registration_free = 2131230851;
        public static int button_send_code = 2131230852;
        public static int button_share = 2131230853;
        public static int button_sign_in = 2131230854;
        public static int button_sign_in_login = 2131230855;
        public static int button_subscribe = 2131230856;
        public static int button_switch_to_registration = 2131230857;
        public static int buttonsContainer = 2131230858;
        public static int buttonsSpecialContainer = 2131230859;
        public static int calendar = 2131230861;
        public static int city_days = 2131230878;
        public static int clear_filter = 2131230879;
        public static int clear_filter_text = 2131230880;
        public static int close = 2131230885;
        public static int code_form = 2131230887;
        public static int conference_topic = 2131230900;
        public static int conference_type = 2131230901;
        public static int container = 2131230905;
        public static int countries = 2131230913;
        public static int countries_title = 2131230914;
        public static int date = 2131230922;
        public static int date_container = 2131230923;
        public static int date_day = 2131230924;
        public static int date_day_txt = 2131230925;
        public static int date_month = 2131230926;
        public static int dialog_main_layout = 2131230940;
        public static int download_button = 2131230949;
        public static int download_container = 2131230950;
        public static int download_image = 2131230951;
        public static int editCode = 2131230966;
        public static int editPhone = 2131230967;
        public static int editPhoneLogin = 2131230968;
        public static int euro_image = 2131230978;
        public static int filter_back_dispose_tap = 2131230988;
        public static int filter_city = 2131230989;
        public static int filter_city_container = 2131230990;
        public static int filter_container = 2131230991;
        public static int filter_medical_type = 2131230992;
        public static int filter_medical_type_container = 2131230993;
        public static int filter_registry = 2131230994;
        public static int filter_registry_container = 2131230995;
        public static int filter_type = 2131230996;
        public static int filter_type_container = 2131230997;
        public static int header = 2131231019;
        public static int info_download = 2131231038;
        public static int info_text = 2131231039;
        public static int info_text11 = 2131231040;
        public static int info_text2 = 2131231041;
        public static int info_text3 = 2131231042;
        public static int info_text4 = 2131231043;
        public static int info_text5 = 2131231044;
        public static int info_text6 = 2131231045;
        public static int info_text7 = 2131231046;
        public static int info_text8 = 2131231047;
        public static int info_text9 = 2131231048;
        public static int language_ru = 2131231057;
        public static int language_uk = 2131231058;
        public static int last_data_update = 2131231060;
        public static int link1 = 2131231069;
        public static int link2 = 2131231070;
        public static int listItems = 2131231071;
        public static int location_city = 2131231074;
        public static int lock = 2131231075;
        public static int login_form = 2131231076;
        public static int main_container = 2131231078;
        public static int main_layout = 2131231079;
        public static int map_icon = 2131231080;
        public static int message = 2131231107;
        public static int message_container = 2131231108;
        public static int navigation_conferences = 2131231149;
        public static int navigation_help = 2131231151;
        public static int navigation_protocols = 2131231152;
        public static int no_current_subscription = 2131231159;
        public static int organization_title = 2131231187;
        public static int organization_value = 2131231188;
        public static int personalData = 2131231204;
        public static int phone_container = 2131231205;
        public static int phone_icon = 2131231206;
        public static int phone_number = 2131231207;
        public static int phone_title = 2131231208;
        public static int plus_ = 2131231210;
        public static int plus__ = 2131231211;
        public static int privacy_policy = 2131231215;
        public static int progress_indicator_popup = 2131231219;
        public static int progress_layout = 2131231220;
        public static int progress_logo = 2131231221;
        public static int protocol_areas = 2131231222;
        public static int protocol_city_date = 2131231223;
        public static int protocol_header1 = 2131231224;
        public static int protocol_header2 = 2131231225;
        public static int protocol_number = 2131231226;
        public static int protocol_number_two = 2131231227;
        public static int protocol_title = 2131231228;
        public static int rate = 2131231230;
        public static int rate_title = 2131231231;
        public static int recycler_view = 2131231234;
        public static int register = 2131231235;
        public static int registration_complete = 2131231236;
        public static int registration_form = 2131231237;
        public static int restore_subscriptions = 2131231239;
        public static int scroll_view = 2131231256;
        public static int search = 2131231258;
        public static int search_cancel = 2131231262;
        public static int search_container = 2131231264;
        public static int search_edit = 2131231265;
        public static int share = 2131231275;
        public static int spinner_city = 2131231295;
        public static int spinner_specialty = 2131231296;
        public static int splashTitle = 2131231297;
        public static int subscribe = 2131231319;
        public static int subscriptionInfo = 2131231320;
        public static int terms = 2131231336;
        public static int title = 2131231355;
        public static int toolbar = 2131231359;
        public static int toolbar_title = 2131231360;
        public static int top_container = 2131231363;
        public static int users_number = 2131231379;
        public static int users_number_title = 2131231380;
        public static int webView = 2131231390;
        public static int webview = 2131231391;
        public static int year_title = 2131231402;

        private id() {}
    }

    public static final class layout {
        public static int activity_main = 2131427356;
        public static int activity_splash = 2131427357;
        public static int app_bar = 2131427358;
        public static int app_bar_help = 2131427359;
        public static int app_bar_title_back = 2131427360;
        public static int custom_progress_layout = 2131427369;
        public static int dialog_message_button = 2131427385;
        public static int dialog_message_title_with_buttons = 2131427386;
        public static int dialog_searchable_list = 2131427387;
        public static int fragment_conference_detail = 2131427388;
        public static int fragment_conferences = 2131427389;
        public static int fragment_help = 2131427390;
        public static int fragment_protocol_block = 2131427391;
        public static int fragment_protocol_detail = 2131427392;
        public static int fragment_protocols = 2131427393;
        public static int fragment_purchase = 2131427394;
        public static int fragment_registration = 2131427395;
        public static int fregment_protocol_blocddk = 2131427396;
        public static int item_conference = 2131427399;
        public static int item_popup_string = 2131427400;
        public static int item_protocol = 2131427401;
        public static int item_purchase = 2131427402;

        private layout() {}
    }

    public static final class menu {
        public static int tabbar_menu = 2131558400;

        private menu() {}
    }

    public static final class string {
        public static int about_us_text = 2131755035;
        public static int address = 2131755036;
        public static int all_cities = 2131755037;
        public static int all_conferences = 2131755038;
        public static int all_medical_types = 2131755039;
        public static int all_registry = 2131755040;
        public static int alreadyRegistered = 2131755041;
        public static int app_name = 2131755043;
        public static int calendarPermissionError = 2131755051;
        public static int cancel = 2131755059;
        public static int cannotCompleteThePurchase = 2131755060;
        public static int cannotLoginUser = 2131755061;
        public static int cannotRegisterUser = 2131755062;
        public static int cannotRestoreThePurchases = 2131755063;
        public static int cannotVerifyCode = 2131755064;
        public static int chooseSubscription = 2131755068;
        public static int clear = 2131755069;
        public static int close = 2131755071;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755072;
        public static int conferenceDetailTitle = 2131755114;
        public static int conferences = 2131755115;
        public static int confirmationMessage = 2131755116;
        public static int continueWwithoutSubsription = 2131755117;
        public static int continue_ = 2131755118;
        public static int count_rate = 2131755120;
        public static int countries = 2131755121;
        public static int day = 2131755122;
        public static int days = 2131755123;
        public static int days2 = 2131755124;
        public static int decline = 2131755125;
        public static int default_web_client_id = 2131755126;
        public static int download = 2131755127;
        public static int enterLocation = 2131755128;
        public static int enterMedicalSpecialty = 2131755129;
        public static int enterPhoneNumber = 2131755130;
        public static int enterPhoneNumberYouUsedForRegistration = 2131755131;
        public static int enterVerificationCode = 2131755132;
        public static int enterVerificationCodeFromSMS = 2131755133;
        public static int error = 2131755134;
        public static int errorLoadingProtocol = 2131755135;
        public static int eventAdded = 2131755138;
        public static int facebook_app_id = 2131755142;
        public static int fb_login_protocol_scheme = 2131755146;
        public static int fb_provider_id = 2131755147;
        public static int firebase_database_url = 2131755149;
        public static int gcm_defaultSenderId = 2131755150;
        public static int google_api_key = 2131755151;
        public static int google_app_id = 2131755152;
        public static int google_crash_reporting_api_key = 2131755153;
        public static int google_storage_bucket = 2131755154;
        public static int help = 2131755155;
        public static int helpText = 2131755156;
        public static int information = 2131755159;
        public static int lastDataUpdate = 2131755161;
        public static int link_privacy = 2131755162;
        public static int link_terms = 2131755163;
        public static int locationOfYourProfessionalActivity = 2131755164;
        public static int medicalSpecialty = 2131755203;
        public static int need_connection = 2131755267;
        public static int noSubscription = 2131755268;
        public static int noSubscriptionTapToSubscribe = 2131755269;
        public static int notRegistered = 2131755270;
        public static int oneMonthSubscription = 2131755271;
        public static int oneWeekSubscription = 2131755272;
        public static int oneYearSubscription = 2131755273;
        public static int organization = 2131755274;
        public static int phoneNumber = 2131755280;
        public static int privacyPolicy = 2131755281;
        public static int project_id = 2131755282;
        public static int protocolInfo = 2131755283;
        public static int protocol_header1 = 2131755284;
        public static int protocol_header2 = 2131755285;
        public static int protocols = 2131755286;
        public static int protocolsAccess = 2131755287;
        public static int protocolsAccessTrialAvailable = 2131755288;
        public static int purchaseCompleted = 2131755289;
        public static int register = 2131755290;
        public static int registerFree = 2131755291;
        public static int registrationComplete = 2131755292;
        public static int registry = 2131755293;
        public static int restorePurchases = 2131755294;
        public static int retry = 2131755295;
        public static int search = 2131755296;
        public static int seminar = 2131755301;
        public static int share = 2131755302;
        public static int share_with_facebook = 2131755303;
        public static int show = 2131755304;
        public static int signIn = 2131755307;
        public static int sixMonthsSubscription = 2131755308;
        public static int subscribe = 2131755310;
        public static int subscription = 2131755311;
        public static int subscriptionInformation = 2131755312;
        public static int subscriptionIntro = 2131755313;
        public static int subscriptionStatus = 2131755314;
        public static int termsAndConditions = 2131755315;
        public static int thankYouForRegistering = 2131755316;
        public static int thankYouForRegisteringProtocol = 2131755317;
        public static int title = 2131755318;
        public static int useDownloadButton = 2131755319;
        public static int userConsent = 2131755320;
        public static int usersCount = 2131755321;
        public static int validSubscription = 2131755322;
        public static int verificationCode = 2131755323;
        public static int verify = 2131755324;
        public static int verifyPhoneNumber = 2131755325;

        private string() {}
    }

    public static final class style {
        public static int AppTheme = 2131820555;
        public static int SwitchCompatTheme = 2131820962;
        public static int Theme_AppCompat_Light_NoActionBar_FullScreen = 2131821109;
        public static int rowStyle = 2131821689;

        private style() {}
    }

    public static final class styleable {
        public static int[] SearchableSpinner = { 2130903611 };
        public static int SearchableSpinner_hintText = 0;

        private styleable() {}
    }

    public static final class xml {
        public static int provider_paths = 2131951617;

        private xml() {}
    }
}
