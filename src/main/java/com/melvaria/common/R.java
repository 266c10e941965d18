package com.melvaria.common;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static int dialog_center_in = 2130772000;
        public static int dialog_center_out = 2130772001;
        public static int dialog_in_bottom = 2130772002;
        public static int dialog_in_top = 2130772003;
        public static int dialog_out_bottom = 2130772004;
        public static int dialog_out_top = 2130772005;
    }

    public static final class attr {
        private attr() {}

        public static int clearIconShowNoFocus = 2130968796;
        public static int maxCharCount = 2130969419;
        public static int maxHeight = 2130969422;
        public static int endColor = 2130969028;
        public static int startColor = 2130969724;
    }

    public static final class color {
        private color() {}

        public static int background = 2131099677;
        public static int black = 2131099682;
        public static int black20 = 2131099683;
        public static int black25 = 2131099684;
        public static int black3 = 2131099685;
        public static int black60 = 2131099686;
        public static int black70 = 2131099687;
        public static int black85 = 2131099688;
        public static int coin_log_add = 2131099705;
        public static int coin_log_reduce = 2131099706;
        public static int divide_line = 2131099780;
        public static int error = 2131099781;
        public static int light_bg = 2131099793;
        public static int primary = 2131100423;
        public static int fourthly = 2131099787;
        public static int gradient_end = 2131099788;
        public static int gradient_start = 2131099789;
        public static int ic_launcher_background = 2131099792;
        public static int light_gray = 2131099794;
        public static int light_red = 2131099795;
        public static int primary_20 = 2131100424;
        public static int primary_bg = 2131100425;
        public static int primary_dark_gray = 2131100426;
        public static int primary_disable = 2131100429;
        public static int primary_gradient_end = 2131100430;
        public static int primary_gradient_end_30 = 2131100431;
        public static int primary_gradient_end_60 = 2131100432;
        public static int primary_gradient_pressed_end = 2131100433;
        public static int primary_gradient_pressed_start = 2131100434;
        public static int primary_gradient_start = 2131100435;
        public static int primary_gradient_start_30 = 2131100436;
        public static int primary_gradient_start_60 = 2131100437;
        public static int primary_gray = 2131100438;
        public static int primary_pressed = 2131100441;
        public static int primarya05 = 2131100446;
        public static int primarya10 = 2131100447;
        public static int purchase = 2131100448;
        public static int purchase_light = 2131100449;
        public static int purchase_pressed = 2131100450;
        public static int purchase_primary = 2131100451;
        public static int purchase_secondary = 2131100452;
        public static int red = 2131100453;
        public static int secondary = 2131100456;
        public static int secondary_pressed = 2131100457;
        public static int selector_bg_list = 2131100463;
        public static int selector_empty_text = 2131100464;
        public static int selector_slid_active = 2131100467;
        public static int selector_text_primary_btn = 2131100468;
        public static int selector_text_tab = 2131100470;
        public static int selector_text_tab2 = 2131100471;
        public static int selector_text_white_btn = 2131100472;
        public static int success = 2131100482;
        public static int text_dark = 2131100489;
        public static int text_fourthly = 2131100490;
        public static int text_hint = 2131100491;
        public static int text_primary = 2131100492;
        public static int text_secondary = 2131100493;
        public static int text_thirdly = 2131100494;
        public static int view_background = 2131100497;
        public static int warn = 2131100498;
        public static int white = 2131100499;
        public static int white10 = 2131100500;
        public static int white25 = 2131100501;
        public static int white30 = 2131100502;
        public static int white40 = 2131100503;
        public static int white50 = 2131100504;
        public static int white60 = 2131100505;
        public static int white70 = 2131100506;
        public static int white80 = 2131100507;
        public static int white90 = 2131100508;
        public static int white_disable = 2131100509;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_12_disable = 2131230985;
        public static int bg_16_activated = 2131230986;
        public static int bg_5_disable = 2131230987;
        public static int bg_5_primary = 2131230988;
        public static int bg_8_disable = 2131230989;
        public static int bg_activity_background = 2131230990;
        public static int bg_btn_style_secondry = 2131230992;
        public static int bg_bubble_common = 2131230993;
        public static int bg_bubble_primary_light = 2131230994;
        public static int bg_buy_banner = 2131230997;
        public static int bg_checkbox_uncheck = 2131230998;
        public static int bg_clear = 2131230999;
        public static int bg_clear_disable = 2131231000;
        public static int bg_dailog_gradient = 2131231005;
        public static int bg_dialog_purchase = 2131231007;
        public static int bg_dialog_style1 = 2131231008;
        public static int bg_gradient_primary = 2131231015;
        public static int bg_gradient_primary_28 = 2131231016;
        public static int bg_gradient_primary_28_disable = 2131231017;
        public static int bg_gradient_primary_28_pressed = 2131231018;
        public static int bg_gradient_primary_8 = 2131231019;
        public static int bg_gradient_primary_8_disable = 2131231020;
        public static int bg_gradient_primary_8_pressed = 2131231021;
        public static int bg_gradient_primary_vertical_8 = 2131231022;
        public static int bg_gradient_purchase = 2131231023;
        public static int bg_gray_2 = 2131231024;
        public static int bg_guide_btn = 2131231025;
        public static int bg_guide_btn2 = 2131231026;
        public static int bg_header = 2131231027;
        public static int bg_header_2 = 2131231028;
        public static int bg_light_bg_8 = 2131231029;
        public static int bg_play_btn_normal = 2131231032;
        public static int bg_play_btn_pressed = 2131231033;
        public static int bg_primary_12 = 2131231035;
        public static int bg_primary_12_pressed = 2131231036;
        public static int bg_primary_8 = 2131231037;
        public static int bg_primary_bg_12 = 2131231038;
        public static int bg_primary_bg_6 = 2131231039;
        public static int bg_progressbar = 2131231046;
        public static int bg_purchase_12 = 2131231047;
        public static int bg_purchase_12_pressed = 2131231048;
        public static int bg_purchase_activity_btn = 2131231049;
        public static int bg_purchase_activity_prices = 2131231050;
        public static int bg_record_btn_normal = 2131231054;
        public static int bg_record_btn_pressed = 2131231055;
        public static int bg_rerecord = 2131231056;
        public static int bg_stroke8_gradient_primary = 2131231064;
        public static int bg_stroke_2f82ff_radius_8 = 2131231065;
        public static int bg_stroke_b1b1b1_radius_8 = 2131231066;
        public static int bg_stroke_gradient_primary_8 = 2131231067;
        public static int bg_stroke_gradient_primary_8_disable = 2131231068;
        public static int bg_stroke_gradient_primary_8_pressed = 2131231069;
        public static int bg_stroke_gray_12 = 2131231070;
        public static int bg_stroke_gray_5 = 2131231071;
        public static int bg_stroke_light_gray_8 = 2131231072;
        public static int bg_stroke_light_gray_light_bg_8 = 2131231073;
        public static int bg_stroke_long_btn = 2131231074;
        public static int bg_stroke_long_btn_unchecked = 2131231075;
        public static int bg_stroke_primary_12 = 2131231076;
        public static int bg_stroke_primary_12_pressed = 2131231077;
        public static int bg_stroke_primary_8 = 2131231078;
        public static int bg_voice_cloning_btn = 2131231083;
        public static int bg_voice_cloning_btn2 = 2131231084;
        public static int bg_voice_cloning_guide = 2131231085;
        public static int bg_voice_cloning_top = 2131231086;
        public static int bg_white_12bottom = 2131231091;
        public static int bg_white_12top = 2131231092;
        public static int bg_white_16 = 2131231093;
        public static int bg_white_5 = 2131231094;
        public static int bg_white_disable_5 = 2131231095;
        public static int bg_white_stroke_gray_8 = 2131231096;
        public static int border_model_select = 2131231097;
        public static int border_model_unselect = 2131231098;
        public static int checkbox_circle_primary = 2131231107;
        public static int checkbox_circle_primary_checked = 2131231108;
        public static int checkbox_square_primary = 2131231109;
        public static int checkbox_square_primary_checked = 2131231110;
        public static int drawable_cursor = 2131231158;
        public static int fg_play_voice = 2131231159;
        public static int fg_stop_play_audio = 2131231160;

        public static int ic_add = 2131231164;
        public static int ic_add_line = 2131231165;
        public static int ic_add_line_unchecked = 2131231166;
        public static int ic_addison_rae = 2131231167;
        public static int ic_andrew_tate = 2131231168;
        public static int ic_anim_loading = 2131231169;
        public static int ic_animated_loading = 2131231170;
        public static int ic_ariana_grande_exclusive = 2131231172;
        public static int ic_arrow = 2131231173;
        public static int ic_arrow_down_big_primary = 2131231175;
        public static int ic_arrow_down_black = 2131231176;
        public static int ic_arrow_primary_right = 2131231177;
        public static int ic_arthur_morgan = 2131231179;
        public static int ic_audio_delete = 2131231180;
        public static int ic_audio_edit = 2131231181;
        public static int ic_audio_share = 2131231182;
        public static int ic_avatar_default = 2131231183;
        public static int ic_back = 2131231184;
        public static int ic_barack_obama_exclusive = 2131231185;
        public static int ic_bgm = 2131231191;
        public static int ic_bgm_disabled = 2131231192;
        public static int ic_blod_right_arrow = 2131231195;
        public static int ic_breaking_bad = 2131231197;
        public static int ic_bubble_tips_corner = 2131231198;
        public static int ic_character = 2131231199;
        public static int ic_characters_small = 2131231200;
        public static int ic_clone_guide_0_0 = 2131231204;
        public static int ic_clone_guide_0_1 = 2131231205;
        public static int ic_clone_guide_0_2 = 2131231206;
        public static int ic_clone_tips = 2131231208;
        public static int ic_close_black_circle = 2131231210;
        public static int ic_close_common = 2131231211;
        public static int ic_close_gray = 2131231212;
        public static int ic_close_primary = 2131231213;
        public static int ic_close_white_round = 2131231214;
        public static int ic_coin_cost_bg = 2131231215;
        public static int ic_coin_rich = 2131231216;
        public static int ic_dialog_purchase = 2131231220;
        public static int ic_donald_trump_official = 2131231222;
        public static int ic_dot_light_primary = 2131231223;
        public static int ic_dot_primary = 2131231224;
        public static int ic_download_primary = 2131231225;
        public static int ic_drag = 2131231227;
        public static int ic_drake = 2131231228;
        public static int ic_dwayne_johnson = 2131231229;
        public static int ic_elon_musk_exclusive = 2131231230;
        public static int ic_eminem = 2131231231;
        public static int ic_emotion = 2131231232;
        public static int ic_emotion_angry = 2131231233;
        public static int ic_emotion_cheerful = 2131231234;
        public static int ic_emotion_disabled = 2131231235;
        public static int ic_emotion_disgust = 2131231236;
        public static int ic_emotion_dull = 2131231237;
        public static int ic_emotion_excited = 2131231238;
        public static int ic_emotion_fearful = 2131231239;
        public static int ic_emotion_happy = 2131231240;
        public static int ic_emotion_normal = 2131231241;
        public static int ic_emotion_relaxed = 2131231242;
        public static int ic_emotion_sad = 2131231243;
        public static int ic_emotion_surprise = 2131231244;
        public static int ic_empty = 2131231245;
        public static int ic_feedback = 2131231251;
        public static int ic_folder = 2131231254;
        public static int ic_goku_exclusive = 2131231256;
        public static int ic_gold_coin = 2131231257;
        public static int ic_harry_styles = 2131231260;
        public static int ic_help = 2131231261;
        public static int ic_ice_spice = 2131231263;
        public static int ic_info_purchase = 2131231269;
        public static int ic_input_expansion = 2131231270;
        public static int ic_joe_biden_exclusive = 2131231271;
        public static int ic_joe_rogan = 2131231272;
        public static int ic_kazuha = 2131231273;
        public static int ic_kim_kardashian = 2131231275;
        public static int ic_label_failed_voice = 2131231276;
        public static int ic_label_incomplete_voice = 2131231277;
        public static int ic_launcher_foreground = 2131231278;
        public static int ic_left_double_arrow = 2131231279;
        public static int ic_load_failed = 2131231281;
        public static int ic_loading = 2131231282;
        public static int ic_loading2 = 2131231283;
        public static int ic_loading3 = 2131231284;
        public static int ic_loading_primary = 2131231285;
        public static int ic_loading_with_background = 2131231286;
        public static int ic_logo = 2131231298;
        public static int ic_mario = 2131231303;
        public static int ic_michael_jackson_exclusive = 2131231304;
        public static int ic_mickey_mouse = 2131231305;
        public static int ic_mine = 2131231306;
        public static int ic_model_select = 2131231313;
        public static int ic_model_unselect = 2131231314;
        public static int ic_more = 2131231315;
        public static int ic_morgan_freeman = 2131231316;
        public static int ic_mr_krabs = 2131231317;
        public static int ic_multivoice_export = 2131231324;
        public static int ic_optimus_prime = 2131231326;
        public static int ic_patrick_star = 2131231330;
        public static int ic_pause = 2131231331;
        public static int ic_pause_fg = 2131231332;
        public static int ic_pause_normal = 2131231333;
        public static int ic_pause_pressed = 2131231334;
        public static int ic_pause_record = 2131231335;
        public static int ic_pause_small = 2131231336;
        public static int ic_peter_griffin = 2131231338;
        public static int ic_play = 2131231340;
        public static int ic_play2 = 2131231341;
        public static int ic_play_fg = 2131231342;
        public static int ic_play_gradient = 2131231343;
        public static int ic_play_small = 2131231344;
        public static int ic_play_voice = 2131231345;
        public static int ic_quandale_dingle = 2131231348;
        public static int ic_radio_selected_primary = 2131231351;
        public static int ic_radio_unselected_primary = 2131231352;
        public static int ic_rating_complete = 2131231353;
        public static int ic_rating_star = 2131231354;
        public static int ic_rating_start_gray = 2131231357;
        public static int ic_record = 2131231358;
        public static int ic_record_audio = 2131231359;
        public static int ic_record_bottom_clone = 2131231360;
        public static int ic_record_bottom_redo = 2131231361;
        public static int ic_record_fg = 2131231362;
        public static int ic_recycle = 2131231363;
        public static int ic_rerecord = 2131231364;
        public static int ic_rick_sanchez = 2131231365;
        public static int ic_right_double_arrows = 2131231366;
        public static int ic_search = 2131231371;
        public static int ic_selena_gomez = 2131231373;
        public static int ic_sir_david_attenborough = 2131231386;
        public static int ic_snoop_dogg = 2131231387;
        public static int ic_speed = 2131231388;
        public static int ic_speed_disabled = 2131231389;
        public static int ic_spongebob_squarepants = 2131231391;
        public static int ic_squidward_tentacles = 2131231392;
        public static int ic_stop_play2 = 2131231393;
        public static int ic_stop_record = 2131231394;
        public static int ic_stop_voice = 2131231395;
        public static int ic_succes = 2131231396;
        public static int ic_taylor_swift_exclusive = 2131231407;
        public static int ic_thumbs_up = 2131231408;
        public static int ic_upgrade = 2131231409;
        public static int ic_upload_clone = 2131231410;
        public static int ic_vegeta = 2131231412;
        public static int ic_voic_biden = 2131231413;
        public static int ic_voice_actors = 2131231414;
        public static int ic_voice_breaking_bad = 2131231416;
        public static int ic_voice_clone = 2131231417;
        public static int ic_voice_family_guy = 2131231418;
        public static int ic_voice_female = 2131231419;
        public static int ic_voice_male = 2131231420;
        public static int ic_voice_memes = 2131231421;
        public static int ic_voice_politician = 2131231422;
        public static int ic_voice_rapper = 2131231423;
        public static int ic_voice_setting = 2131231424;
        public static int ic_voice_setting2 = 2131231425;
        public static int ic_voice_super_mario = 2131231426;
        public static int ic_voice_universal = 2131231427;
        public static int ic_voice_vip = 2131231428;
        public static int ic_voice_youtubers = 2131231429;
        public static int ic_walter_white = 2131231432;
        public static int ic_write_hover = 2131231435;
        public static int ic_wrong_gray = 2131231436;
        public static int ic_zhongli_exclusive = 2131231437;
        public static int img_bgm_light = 2131231439;
        public static int img_bgm_rhythm = 2131231440;
        public static int img_clone_guide_1 = 2131231441;
        public static int img_next = 2131231443;
        public static int img_play_btn = 2131231444;
        public static int img_purcahse_activity_off = 2131231445;
        public static int img_record_btn = 2131231446;
        public static int img_record_stop_btn = 2131231447;
        public static int img_rerecord = 2131231448;
        public static int img_upload_clone = 2131231452;
        public static int img_upload_clone_failed = 2131231453;

        public static int progress_background = 2131231534;
        public static int progress_progress = 2131231536;
        public static int progress_synthesizing = 2131231537;
        public static int selector_add_line = 2131231538;
        public static int selector_bg_clear = 2131231541;
        public static int selector_bg_empty_text = 2131231543;
        public static int selector_bg_fourthly_16 = 2131231546;
        public static int selector_bg_fourthly_5 = 2131231547;
        public static int selector_bg_gradient_primary_28 = 2131231548;
        public static int selector_bg_gradient_primary_8 = 2131231549;
        public static int selector_bg_primary_12 = 2131231551;
        public static int selector_bg_primary_8 = 2131231553;
        public static int selector_bg_purchase_12 = 2131231556;
        public static int selector_bg_stroke_gradient_primary_8 = 2131231559;
        public static int selector_bg_stroke_primary_12 = 2131231560;
        public static int selector_bg_stroke_primary_gray_8 = 2131231561;
        public static int selector_bg_stroke_style2 = 2131231562;
        public static int selector_bgm = 2131231563;
        public static int selector_border_model_select = 2131231564;
        public static int selector_button_checkbox = 2131231565;
        public static int selector_checkbox_circle_primary = 2131231566;
        public static int selector_checkbox_square_primary = 2131231567;
        public static int selector_emotion = 2131231570;
        public static int selector_ic_right_wrong_activated = 2131231575;
        public static int selector_model_top_right = 2131231580;
        public static int selector_pause = 2131231581;
        public static int selector_play_btn = 2131231582;
        public static int selector_primary_bg_12_press = 2131231583;
        public static int selector_radio_primary = 2131231584;
        public static int selector_record_btn_bg = 2131231585;
        public static int selector_speed = 2131231587;
        public static int selector_submit_select = 2131231588;
        public static int selector_switch_thumb_2 = 2131231589;
        public static int selector_switch_thumb_primary = 2131231590;
        public static int selector_switch_track_2 = 2131231591;
        public static int selector_switch_track_primary = 2131231592;
        public static int shadow_btn_style_1 = 2131231595;
        public static int shape_round10_c6dcff = 2131231597;
        public static int shape_round10_primary = 2131231598;
        public static int shape_round12_white = 2131231601;
        public static int shape_round16_white = 2131231602;
        public static int shape_round4_gradient_primary = 2131231604;
        public static int shape_round8_gradient = 2131231605;
        public static int shape_round8_primary = 2131231606;
        public static int shape_round8_primary_a14 = 2131231607;
        public static int shape_round9_eff3ff = 2131231608;
        public static int thumb_track_h25_off = 2131231612;
        public static int thumb_track_h25_on = 2131231613;
        public static int track_switch_file_clone_off = 2131231616;
        public static int track_switch_file_clone_on = 2131231617;
    }

    public static final class id {
        private id() {}

        public static int background = 2131361893;
        public static int btn = 2131361920;
        public static int btn_negative = 2131361944;
        public static int btn_neutral = 2131361945;
        public static int btn_positive = 2131361949;

        public static int btn_sub_negative = 2131361958;
        public static int container = 2131362025;
        public static int content = 2131362026;
        public static int cv = 2131362041;
        public static int et = 2131362099;
        public static int iv = 2131362190;
        public static int iv_arrow = 2131362200;
        public static int iv_back = 2131362202;
        public static int iv_big = 2131362210;
        public static int iv_char = 2131362212;
        public static int iv_close = 2131362215;
        public static int iv_coin = 2131362216;
        public static int iv_desc_1 = 2131362220;
        public static int iv_desc_2 = 2131362221;
        public static int iv_logo = 2131362240;
        public static int iv_small = 2131362258;
        public static int ll_container = 2131362302;
        public static int lottie_view = 2131362331;
        public static int pb_progress = 2131362439;
        public static int space_top = 2131362563;
        public static int tv = 2131362655;
        public static int tv_char = 2131362683;
        public static int tv_coin = 2131362692;
        public static int tv_content = 2131362698;
        public static int tv_desc_1 = 2131362712;
        public static int tv_desc_2 = 2131362713;
        public static int tv_error = 2131362733;
        public static int tv_title = 2131362830;
        public static int custom_toolbar = 2131362039;
        public static int web_View = 2131362877;
    }

    public static final class layout {
        private layout() {}

        public static int activity_web = 2131558445;
        public static int dialog_benefit_update = 2131558473;
        public static int dialog_common = 2131558478;
        public static int dialog_common2 = 2131558479;
        public static int dialog_common_edit = 2131558480;
        public static int dialog_fragment_guide_rating = 2131558485;
        public static int dialog_loading = 2131558494;
        public static int dialog_lottie = 2131558495;
        public static int dialog_notification_banner = 2131558496;
        public static int include_title_bar = 2131558534;
        public static int layout_empty = 2131558569;
        public static int layout_load_failed = 2131558572;
    }

    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_round = 2131755009;
    }

    public static final class string {
        private string() {}

        public static int access_file_failed = 2131951643;
        public static int all_over_again = 2131951649;
        public static int app_name = 2131951654;
        public static int benefit_update_desc_1 = 2131951663;
        public static int benefit_update_desc_2 = 2131951664;
        public static int cancel = 2131951677;
        public static int clone = 2131951689;
        public static int coin_expired_time_lifetime = 2131951693;
        public static int coin_expired_time_until = 2131951694;
        public static int config_emotion_type_cheerful = 2131951752;
        public static int config_emotion_type_coqui_angry = 2131951753;
        public static int config_emotion_type_coqui_dull = 2131951754;
        public static int config_emotion_type_coqui_happy = 2131951755;
        public static int config_emotion_type_coqui_normal = 2131951756;
        public static int config_emotion_type_coqui_sad = 2131951757;
        public static int config_emotion_type_coqui_surprise = 2131951758;
        public static int config_emotion_type_excited = 2131951759;
        public static int config_emotion_type_normal = 2131951760;
        public static int config_emotion_type_playht_female_angry = 2131951761;
        public static int config_emotion_type_playht_female_disgust = 2131951762;
        public static int config_emotion_type_playht_female_fearful = 2131951763;
        public static int config_emotion_type_playht_female_happy = 2131951764;
        public static int config_emotion_type_playht_female_sad = 2131951765;
        public static int config_emotion_type_playht_female_surprised = 2131951766;
        public static int config_emotion_type_playht_male_angry = 2131951767;
        public static int config_emotion_type_playht_male_disgust = 2131951768;
        public static int config_emotion_type_playht_male_fearful = 2131951769;
        public static int config_emotion_type_playht_male_happy = 2131951770;
        public static int config_emotion_type_playht_male_sad = 2131951771;
        public static int config_emotion_type_playht_male_surprised = 2131951772;
        public static int config_emotion_type_relaxed = 2131951773;
        public static int content = 2131951789;
        public static int content_hint = 2131951805;
        public static int content_offline_notification = 2131951808;
        public static int content_pwd_changed_by_other = 2131951810;
        public static int copy_success = 2131951820;
        public static int cost_coin_bgm = 2131951823;
        public static int cost_coin_length_rate = 2131951824;
        public static int cost_coin_length_rate_advance = 2131951825;
        public static int cost_coin_length_rate_coqui = 2131951826;
        public static int cost_coin_speed = 2131951828;
        public static int day = 2131951836;
        public static int decline = 2131951837;
        public static int dialog_cancel = 2131951860;
        public static int dialog_done = 2131951861;
        public static int dialog_ok = 2131951863;
        public static int dialog_update_notification_title = 2131951865;
        public static int email_empty = 2131951872;
        public static int email_exists = 2131951873;
        public static int email_incorrect = 2131951874;
        public static int email_invalid = 2131951875;
        public static int email_not_exists = 2131951876;
        public static int error_coin_not_enough_xx = 2131951884;
        public static int error_convert = 2131951885;
        public static int error_disk_space = 2131951886;
        public static int error_language_not_support = 2131951892;
        public static int error_network = 2131951896;
        public static int error_paid_coin_not_enough_xx = 2131951897;
        public static int error_synthesize_fail_insufficient = 2131951901;
        public static int error_task_in_progress = 2131951907;
        public static int error_text_too_long = 2131951908;
        public static int error_text_violation = 2131951909;
        public static int error_un_know = 2131951910;
        public static int error_voice_violation = 2131951911;
        public static int exit = 2131951912;
        public static int export = 2131951928;
        public static int failed = 2131951936;
        public static int feedback = 2131951948;
        public static int file_corrupted = 2131951962;
        public static int get = 2131951979;
        public static int go_to_settings = 2131951982;
        public static int guide = 2131951990;
        public static int guide_rating_btn_negative = 2131951991;
        public static int guide_rating_btn_neutral = 2131951992;
        public static int guide_rating_btn_positive = 2131951993;
        public static int guide_rating_title = 2131951994;
        public static int header_key_app_version = 2131951995;
        public static int header_key_guest_token = 2131951996;
        public static int header_key_platform = 2131951997;
        public static int header_key_tm_product_id = 2131951998;
        public static int header_key_tm_token = 2131951999;
        public static int header_key_token = 2131952000;
        public static int hint_enter_email = 2131952007;
        public static int hint_offline_notification = 2131952014;
        public static int import_n = 2131952022;
        public static int incomplete = 2131952024;
        public static int leave_without_saving = 2131952035;
        public static int lifetime = 2131952036;
        public static int login_expired = 2131952040;
        public static int month = 2131952100;
        public static int n_coins = 2131952171;
        public static int new_comer_welcome_content = 2131952174;
        public static int next = 2131952177;
        public static int policy = 2131952197;
        public static int purchase_dialog_title = 2131952253;
        public static int pwd_confirm_valid = 2131952263;
        public static int pwd_empty = 2131952264;
        public static int pwd_reset_success = 2131952265;
        public static int pwd_valid = 2131952266;
        public static int quarter = 2131952267;
        public static int record = 2131952269;
        public static int retry = 2131952276;
        public static int save_success = 2131952284;
        public static int search_hint = 2131952285;
        public static int send_verify_code_success = 2131952302;
        public static int share_app_desc = 2131952304;
        public static int share_app_title = 2131952305;
        public static int submit = 2131952338;
        public static int subscription = 2131952339;
        public static int terms_of_use = 2131952346;
        public static int text_save = 2131952352;
        public static int text_welfare_bottom = 2131952354;
        public static int tip_clone_name_confirm = 2131952359;
        public static int tip_email_empty = 2131952361;
        public static int tip_email_exists = 2131952362;
        public static int tip_first_name_empty = 2131952364;
        public static int tips = 2131952370;
        public static int title_clone_guide = 2131952377;
        public static int title_dialog_try_again = 2131952386;
        public static int title_history_files = 2131952389;
        public static int title_new = 2131952394;
        public static int title_require_permission = 2131952396;
        public static int try_again = 2131952415;
        public static int unkown_error = 2131952418;
        public static int upload = 2131952421;
        public static int upload_duplicated_files_tips = 2131952422;
        public static int use = 2131952425;
        public static int voice_class_value_all = 2131952429;
        public static int voice_class_value_hot = 2131952430;
        public static int voice_class_value_my = 2131952431;
        public static int voice_content_empty = 2131952435;
        public static int week = 2131952441;
        public static int xx_voice_clone = 2131952446;
        public static int year = 2131952447;
    }

    public static final class style {
        private style() {}

        public static int Animation_Bottom_Rising = 2132017157;
        public static int Animation_Center_Lucency = 2132017158;

        public static int CustomSeekBar = 2132017439;
        public static int CustomSlider = 2132017440;
        public static int ModalBottomSheetDialog = 2132017477;

        public static int PrimaryButton = 2132017492;
        public static int PrimaryButtonStroke = 2132017493;
        public static int PrimaryCheckBox = 2132017494;

        public static int PrimaryTabLayoutText = 2132017495;
        public static int ShapeAppearance_App_LargeComponent = 2132017514;
        public static int Theme_Light_NoTitle_Dialog = 2132017729;

        public static int Theme_MelvaRia = 2132017808;
        public static int ThemeOverlay_App_BottomSheetDialog = 2132017810;
        public static int corner16TopStyle = 2132018307;
        public static int dialog_anim_bottom = 2132018308;
        public static int dialog_anim_top = 2132018309;
    }

    public static final class styleable {
        private styleable() {}


        public static int[] ClearTextEditText = {2130968796, 2130969419};

        public static int ClearTextEditText_clearIconShowNoFocus = 0;
        public static int ClearTextEditText_maxCharCount = 1;


        public static int[] GradientTextView = {2130969028, 2130969724};


        public static int GradientTextView_endColor = 0;
        public static int GradientTextView_startColor = 1;


        public static int[] MaxHeightRecyclerView = {2130969422};


        public static int MaxHeightRecyclerView_maxHeight = 0;
    }

    public static final class font {
        private font() {}

        public static int barlow_medium = 2131296256;
        public static int barlow_semibold = 2131296257;
        public static int font_poppins_style = 2131296258;
        public static int font_pure_digital_style = 2131296259;
        public static int font_style = 2131296260;
        public static int opensans_bold = 2131296261;
        public static int opensans_regular = 2131296262;
        public static int opensans_semibold = 2131296263;
        public static int poppins_regular = 2131296264;
        public static int poppins_semibold = 2131296265;
    }

    public static final class xml {
        private xml() {}
        public static int provider_paths = 2132148231;
    }
}
