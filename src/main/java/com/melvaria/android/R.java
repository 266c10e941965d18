package com.melvaria.android;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int dialog_in_bottom = 2130772002;

    public static int dialog_out_bottom = 2130772004;
  }

  public static final class attr {
    private attr() {}

    public static int background = 2130968646;

    public static int backgroundColor = 2130968647;

    public static int customTrackColor1 = 2130968959;

    public static int customTrackColor2 = 2130968960;

    public static int customTrackColor3 = 2130968961;

    public static int customTrackRanges = 2130968962;

    public static int editAreaPaddingBottom = 2130969013;

    public static int editAreaPaddingHorizontal = 2130969014;

    public static int editAreaPaddingTop = 2130969015;

    public static int editToolsPaddingBottom = 2130969019;

    public static int editToolsPaddingEnd = 2130969020;

    public static int editToolsPaddingStart = 2130969021;

    public static int elevation = 2130969022;

    public static int itemMaxLines = 2130969203;

    public static int maxCharSize = 2130969420;

    public static int radius = 2130969568;

    public static int textChangeInterval = 2130969842;

    public static int textColor = 2130969843;

    public static int textSize = 2130969861;
  }

  public static final class color {
    private color() {}

    public static int selector_add_line = 2131100462;

    public static int selector_seekbar_tick = 2131100466;

    public static int selector_text_share = 2131100469;

    public static int selector_voice_class = 2131100473;

    public static int selector_voice_language = 2131100474;

    public static int selector_voice_setting_tab_text = 2131100475;
  }

  public static final class drawable {
    private drawable() {}

    public static int bg_clone_subscribe_top = 2131231001;

    public static int bg_clone_subscription_item = 2131231002;

    public static int bg_clone_subscription_top = 2131231003;

    public static int bg_congratulations_top = 2131231004;

    public static int bg_primary_notification = 2131231040;

    public static int bg_splash = 2131231063;

    public static int bg_subscribe_12_disable = 2131231079;

    public static int bg_subscribe_12_pressed = 2131231080;

    public static int bg_tab = 2131231081;

    public static int bg_voice_language = 2131231087;

    public static int bg_voice_setting_emotion = 2131231088;

    public static int bg_voice_setting_tab = 2131231089;

    public static int bg_voice_setting_tab_selected = 2131231090;

    public static int ic_arrow_right = 2131231178;

    public static int ic_class_hot = 2131231201;

    public static int ic_clone_subscription_plan_selected_label = 2131231207;

    public static int ic_close = 2131231209;

    public static int ic_delete_active = 2131231218;

    public static int ic_delete_inactive = 2131231219;

    public static int ic_export_gradient_primary = 2131231246;

    public static int ic_export_gray = 2131231247;

    public static int ic_favorite = 2131231249;

    public static int ic_favorite_checked = 2131231250;

    public static int ic_filter = 2131231252;

    public static int ic_filter_active = 2131231253;

    public static int ic_generating_tips = 2131231255;

    public static int ic_guide_line_down2up = 2131231259;

    public static int ic_import_file_local = 2131231264;

    public static int ic_import_file_local_disable = 2131231265;

    public static int ic_import_file_url = 2131231266;

    public static int ic_import_file_url_disable = 2131231267;

    public static int ic_multi_voice_checked = 2131231322;

    public static int ic_multi_voice_unchecked = 2131231323;

    public static int ic_mute = 2131231325;

    public static int ic_pause = 2131231331;

    public static int ic_pause_white = 2131231337;

    public static int ic_phone_sharing = 2131231339;

    public static int ic_play = 2131231340;

    public static int ic_play_white = 2131231346;

    public static int ic_save = 2131231369;

    public static int ic_save_disable = 2131231370;

    public static int ic_setting = 2131231374;

    public static int ic_settings_desc = 2131231375;

    public static int ic_sharing = 2131231377;

    public static int ic_sharing_de = 2131231378;

    public static int ic_sharing_es = 2131231379;

    public static int ic_sharing_fr = 2131231380;

    public static int ic_sharing_in = 2131231381;

    public static int ic_sharing_ja = 2131231382;

    public static int ic_sharing_ko = 2131231383;

    public static int ic_sharing_pt = 2131231384;

    public static int ic_sharing_zh = 2131231385;

    public static int ic_tab_clone = 2131231399;

    public static int ic_tab_clone_checked = 2131231400;

    public static int ic_tab_mine = 2131231403;

    public static int ic_tab_mine_checked = 2131231404;

    public static int ic_tab_voiceover = 2131231405;

    public static int ic_tab_voiceover_checked = 2131231406;

    public static int ic_voice_advance = 2131231415;

    public static int icon_clone_example_01_origin = 2131231438;

    public static int img_congratulations = 2131231442;

    public static int img_splash_bg = 2131231449;

    public static int img_splash_icon = 2131231450;

    public static int img_splash_main = 2131231451;

    public static int progress_custom_seek_bar = 2131231535;

    public static int selector_arrow_rotation = 2131231539;

    public static int selector_bg_clone_confirm = 2131231542;

    public static int selector_bg_item_bgm = 2131231550;

    public static int selector_bg_primary_5 = 2131231552;

    public static int selector_delete_icon = 2131231568;

    public static int selector_delete_icon_text = 2131231569;

    public static int selector_ic_filter = 2131231571;

    public static int selector_ic_import_file_local = 2131231572;

    public static int selector_ic_import_file_url = 2131231573;

    public static int selector_ic_tab_clone = 2131231576;

    public static int selector_ic_tab_mine = 2131231577;

    public static int selector_ic_tab_voiceover = 2131231578;

    public static int selector_language_item = 2131231579;

    public static int selector_save_enable = 2131231586;

    public static int selector_tab_multi_voice = 2131231593;

    public static int selector_text_primary = 2131231594;

    public static int shape_round10_white_stroke_blue = 2131231599;

    public static int shape_round10_withe_stroke_eaeaea = 2131231600;

    public static int shape_round4_blue_light_bg = 2131231603;

    public static int thumb_custom_seek_bar = 2131231611;

    public static int umeng_push_notification_default_large_icon = 2131231618;

    public static int umeng_push_notification_default_small_icon = 2131231619;
  }

  public static final class id {
    private id() {}

    public static int advanced_title = 2131361871;

    public static int ai_area = 2131361872;

    public static int bg = 2131361904;

    public static int border_hint = 2131361906;

    public static int btn = 2131361920;

    public static int btn_add_line = 2131361921;

    public static int btn_bottom = 2131361924;

    public static int btn_buy_now = 2131361926;

    public static int btn_cancel = 2131361927;

    public static int btn_clone = 2131361929;

    public static int btn_confirm = 2131361930;

    public static int btn_continue = 2131361931;

    public static int btn_convert = 2131361932;

    public static int btn_create = 2131361935;

    public static int btn_default = 2131361937;

    public static int btn_go = 2131361941;

    public static int btn_next = 2131361946;

    public static int btn_ok = 2131361947;

    public static int btn_play = 2131361948;

    public static int btn_positive = 2131361949;

    public static int btn_record_audio = 2131361950;

    public static int btn_rerecord = 2131361952;

    public static int btn_reupload = 2131361953;

    public static int btn_search = 2131361955;

    public static int btn_start_clone = 2131361957;

    public static int btn_submit = 2131361959;

    public static int btn_success = 2131361960;

    public static int btn_tts_play = 2131361961;

    public static int btn_tts_save = 2131361962;

    public static int btn_upload_audio = 2131361963;

    public static int btn_use = 2131361964;

    public static int bubble_tip = 2131361966;

    public static int bullets_0 = 2131361967;

    public static int bullets_1 = 2131361968;

    public static int bullets_2 = 2131361969;

    public static int card_play_area = 2131361978;

    public static int card_voice = 2131361979;

    public static int cb_remind = 2131361983;

    public static int center_line = 2131361988;

    public static int cl = 2131361997;

    public static int cl_bgm = 2131361998;

    public static int cl_content = 2131361999;

    public static int cl_hint = 2131362000;

    public static int container = 2131362025;

    public static int content = 2131362026;

    public static int cover_switch_dnoise = 2131362033;

    public static int crcv_play_area = 2131362035;

    public static int cv_bg = 2131362042;

    public static int cv_import_local = 2131362043;

    public static int cv_import_url = 2131362044;

    public static int edit_box = 2131362082;

    public static int edt_content = 2131362086;

    public static int edt_email = 2131362087;

    public static int edt_input = 2131362088;

    public static int edt_name = 2131362089;

    public static int et = 2131362099;

    public static int et_search = 2131362107;

    public static int et_text = 2131362108;

    public static int et_tts = 2131362109;

    public static int fl_list = 2131362126;

    public static int fl_top = 2131362127;

    public static int general_title = 2131362136;

    public static int group_advanced_settings = 2131362143;

    public static int group_clone = 2131362144;

    public static int group_clone_failed = 2131362145;

    public static int group_feedback = 2131362147;

    public static int group_hint = 2131362148;

    public static int group_progress = 2131362149;

    public static int group_record = 2131362150;

    public static int group_redo_hint = 2131362151;

    public static int group_save = 2131362152;

    public static int group_success = 2131362155;

    public static int group_tts = 2131362156;

    public static int guide_60 = 2131362160;

    public static int header_title = 2131362162;

    public static int ic_close = 2131362168;

    public static int include_empty = 2131362179;

    public static int include_head = 2131362180;

    public static int indicator = 2131362183;

    public static int iv = 2131362190;

    public static int iv_0_0 = 2131362191;

    public static int iv_0_1 = 2131362192;

    public static int iv_0_2 = 2131362193;

    public static int iv_add = 2131362195;

    public static int iv_advance = 2131362196;

    public static int iv_ai_pause = 2131362197;

    public static int iv_ai_play = 2131362198;

    public static int iv_ai_profile = 2131362199;

    public static int iv_arrow = 2131362200;

    public static int iv_back = 2131362202;

    public static int iv_bg = 2131362209;

    public static int iv_bottom_icon = 2131362211;

    public static int iv_clear = 2131362213;

    public static int iv_clone_avatar = 2131362214;

    public static int iv_close = 2131362215;

    public static int iv_coin = 2131362216;

    public static int iv_content = 2131362217;

    public static int iv_delete = 2131362219;

    public static int iv_drag_icon = 2131362223;

    public static int iv_edit = 2131362224;

    public static int iv_expansion = 2131362226;

    public static int iv_export = 2131362227;

    public static int iv_feedback_success = 2131362229;

    public static int iv_files = 2131362230;

    public static int iv_filter = 2131362231;

    public static int iv_flag = 2131362232;

    public static int iv_gold_coin = 2131362233;

    public static int iv_guideline = 2131362235;

    public static int iv_icon = 2131362236;

    public static int iv_import = 2131362878;

    public static int iv_label = 2131362237;

    public static int iv_language_flag = 2131362238;

    public static int iv_original_pause = 2131362242;

    public static int iv_original_play = 2131362243;

    public static int iv_original_profile = 2131362244;

    public static int iv_play = 2131362245;

    public static int iv_play_icon = 2131362246;

    public static int iv_prices_bg = 2131362247;

    public static int iv_progress = 2131362248;

    public static int iv_record = 2131362879;

    public static int iv_record_btn_bg = 2131362253;

    public static int iv_rerecord = 2131362880;

    public static int iv_reset = 2131362254;

    public static int iv_save = 2131362255;

    public static int iv_search = 2131362256;

    public static int iv_setting = 2131362257;

    public static int iv_star = 2131362259;

    public static int iv_success = 2131362260;

    public static int iv_top = 2131362261;

    public static int iv_top_2 = 2131362262;

    public static int iv_top_left = 2131362263;

    public static int iv_tts_save = 2131362264;

    public static int iv_upload_btn_bg = 2131362265;

    public static int iv_vip = 2131362267;

    public static int iv_voice = 2131362268;

    public static int iv_voice_arrow = 2131362269;

    public static int iv_voice_icon = 2131362270;

    public static int iv_voice_settings = 2131362271;

    public static int iv_voice_vip = 2131362272;

    public static int language_select_container = 2131362276;

    public static int language_select_row = 2131362277;

    public static int line_0 = 2131362287;

    public static int line_1 = 2131362288;

    public static int line_2 = 2131362289;

    public static int line_divide = 2131362290;

    public static int ll_bgm_volume = 2131362295;

    public static int ll_class2 = 2131362300;

    public static int ll_container = 2131362302;

    public static int ll_dnoise = 2131362304;

    public static int ll_exaggeration = 2131362306;

    public static int ll_next = 2131362310;

    public static int ll_pitch = 2131362312;

    public static int ll_price = 2131362313;

    public static int ll_price_unit = 2131362314;

    public static int ll_redo = 2131362315;

    public static int ll_save = 2131362316;

    public static int ll_setting = 2131362318;

    public static int ll_similarity = 2131362320;

    public static int ll_speed = 2131362322;

    public static int ll_stability = 2131362324;

    public static int ll_v1 = 2131362326;

    public static int ll_v2 = 2131362327;

    public static int ll_voice_volume = 2131362329;

    public static int lottie_view = 2131362331;

    public static int motion_title = 2131362374;

    public static int no_data = 2131362412;

    public static int normal = 2131362414;

    public static int original_area = 2131362425;

    public static int pb_synthesizing = 2131362440;

    public static int play_progress_bar = 2131362445;

    public static int progress_bar = 2131362449;

    public static int refresh_header = 2131362462;

    public static int rv = 2131362474;

    public static int rv_class = 2131362476;

    public static int rv_class1 = 2131362477;

    public static int rv_class2 = 2131362478;

    public static int rv_clone_example = 2131362479;

    public static int rv_clone_plan = 2131362480;

    public static int rv_group_items = 2131362483;

    public static int rv_language_list = 2131362484;

    public static int rv_list = 2131362485;

    public static int rv_search = 2131362487;

    public static int rv_tab = 2131362489;

    public static int rv_third_classes = 2131362490;

    public static int sc_record_area = 2131362494;

    public static int search = 2131362503;

    public static int seek_bar_audio = 2131362528;

    public static int slider_bgm_volume = 2131362544;

    public static int slider_exaggeration = 2131362545;

    public static int slider_pitch = 2131362546;

    public static int slider_similarity = 2131362547;

    public static int slider_speed = 2131362548;

    public static int slider_stability = 2131362549;

    public static int slider_voice_volume = 2131362550;

    public static int smart_refresh = 2131362552;

    public static int space_border = 2131362561;

    public static int split_line = 2131362568;

    public static int srl = 2131362576;

    public static int switch_dnoise = 2131362598;

    public static int switch_noise_reduction = 2131362599;

    public static int tab_top = 2131362602;

    public static int title = 2131362634;

    public static int transition_load_data = 2131362649;

    public static int transition_search = 2131362652;

    public static int tv = 2131362655;

    public static int tv_0_0 = 2131362656;

    public static int tv_0_1 = 2131362657;

    public static int tv_0_2 = 2131362658;

    public static int tv_add = 2131362659;

    public static int tv_add_line = 2131362660;

    public static int tv_ai_name = 2131362662;

    public static int tv_all_over_again = 2131362663;

    public static int tv_audio_duration = 2131362665;

    public static int tv_audio_progress = 2131362666;

    public static int tv_bgm_volume = 2131362674;

    public static int tv_bottom_tip = 2131362676;

    public static int tv_btn = 2131362677;

    public static int tv_cancel = 2131362682;

    public static int tv_characters = 2131362684;

    public static int tv_clone = 2131362687;

    public static int tv_clone_desc = 2131362688;

    public static int tv_clone_name = 2131362689;

    public static int tv_coin_number = 2131362693;

    public static int tv_consume_coin = 2131362697;

    public static int tv_content = 2131362698;

    public static int tv_content0 = 2131362699;

    public static int tv_content1 = 2131362700;

    public static int tv_content2 = 2131362701;

    public static int tv_content3 = 2131362702;

    public static int tv_content_1 = 2131362703;

    public static int tv_content_2 = 2131362704;

    public static int tv_content_tag = 2131362706;

    public static int tv_cost = 2131362708;

    public static int tv_desc = 2131362711;

    public static int tv_description = 2131362722;

    public static int tv_done = 2131362726;

    public static int tv_duration = 2131362727;

    public static int tv_email_tag = 2131362730;

    public static int tv_email_tip = 2131362731;

    public static int tv_empty = 2131362732;

    public static int tv_error = 2131362733;

    public static int tv_exaggeration = 2131362737;

    public static int tv_exaggeration_tips = 2131362738;

    public static int tv_fail_tip = 2131362739;

    public static int tv_feedback_success = 2131362740;

    public static int tv_filter_language = 2131362743;

    public static int tv_group_title = 2131362749;

    public static int tv_guide = 2131362750;

    public static int tv_guide_desc = 2131362881;

    public static int tv_hint = 2131362751;

    public static int tv_import_local = 2131362753;

    public static int tv_import_url = 2131362754;

    public static int tv_language = 2131362757;

    public static int tv_language_name = 2131362758;

    public static int tv_local_files = 2131362761;

    public static int tv_model1_title = 2131362762;

    public static int tv_model2_desc = 2131362763;

    public static int tv_model2_title = 2131362764;

    public static int tv_more = 2131362767;

    public static int tv_more_voice = 2131362768;

    public static int tv_name = 2131362771;

    public static int tv_next = 2131362773;

    public static int tv_origin_price = 2131362775;

    public static int tv_original_name = 2131362776;

    public static int tv_other_app = 2131362778;

    public static int tv_percent = 2131362780;

    public static int tv_percent_symbol = 2131362781;

    public static int tv_photo_album = 2131362782;

    public static int tv_pitch = 2131362783;

    public static int tv_play = 2131362784;

    public static int tv_positive = 2131362787;

    public static int tv_price = 2131362788;

    public static int tv_price_unit = 2131362790;

    public static int tv_privacy = 2131362791;

    public static int tv_progress = 2131362792;

    public static int tv_real_price = 2131362800;

    public static int tv_record = 2131362801;

    public static int tv_record_time = 2131362802;

    public static int tv_redo_hint1 = 2131362803;

    public static int tv_redo_hint2 = 2131362804;

    public static int tv_save = 2131362805;

    public static int tv_selected_label = 2131362807;

    public static int tv_setting = 2131362809;

    public static int tv_similarity = 2131362810;

    public static int tv_speech_text = 2131362811;

    public static int tv_speed = 2131362812;

    public static int tv_split = 2131362813;

    public static int tv_stability = 2131362815;

    public static int tv_stability_tips = 2131362816;

    public static int tv_sub_name = 2131362817;

    public static int tv_sub_title_0 = 2131362819;

    public static int tv_sub_title_1 = 2131362820;

    public static int tv_sub_title_2 = 2131362821;

    public static int tv_sub_title_3 = 2131362822;

    public static int tv_success = 2131362823;

    public static int tv_time = 2131362826;

    public static int tv_tip_0 = 2131362827;

    public static int tv_tip_1 = 2131362828;

    public static int tv_tip_2 = 2131362829;

    public static int tv_title = 2131362830;

    public static int tv_title_1 = 2131362831;

    public static int tv_title_2 = 2131362832;

    public static int tv_tittle = 2131362834;

    public static int tv_top_tip = 2131362837;

    public static int tv_tts_error = 2131362838;

    public static int tv_tts_save = 2131362839;

    public static int tv_v1_tips = 2131362843;

    public static int tv_voice = 2131362846;

    public static int tv_voice_language = 2131362847;

    public static int tv_voice_name = 2131362848;

    public static int tv_voice_volume = 2131362849;

    public static int tv_word_count = 2131362851;

    public static int v_voice_click_area = 2131362859;

    public static int view_disable_bgm_volume = 2131362862;

    public static int view_separator = 2131362865;

    public static int viewpager = 2131362871;

    public static int voice_settings_desc_area = 2131362874;

    public static int vp_pages = 2131362876;
  }

  public static final class layout {
    private layout() {}

    public static int popup_noice_reduction_tip = 2131558666;

    public static int activity_add_clone_voice = 2131558428;

    public static int activity_choose_language = 2131558431;

    public static int activity_clone_file = 2131558659;

    public static int activity_clone_guide = 2131558432;

    public static int activity_experience_clone = 2131558433;

    public static int activity_feedback = 2131558434;

    public static int activity_file_clone = 2131558435;

    public static int activity_import_file_guide = 2131558436;

    public static int activity_main = 2131558438;

    public static int activity_splash = 2131558441;

    public static int activity_upload_clone_voice = 2131558442;

    public static int activity_voice_cloning = 2131558444;

    public static int bubble_tips = 2131558449;

    public static int bubble_tips_up = 2131558450;

    public static int dialog_clone_name_confirm = 2131558474;

    public static int dialog_clone_select = 2131558475;

    public static int dialog_clone_tips = 2131558476;

    public static int dialog_coin_cost = 2131558477;

    public static int dialog_congratulations = 2131558481;

    public static int dialog_fragment_extract_audio = 2131558484;

    public static int dialog_fragment_import_file = 2131558486;

    public static int dialog_fragment_popular_voice = 2131558487;

    public static int dialog_fragment_second_class = 2131558490;

    public static int dialog_fragment_voice_setting = 2131558491;

    public static int dialog_generating_tts = 2131558493;

    public static int dialog_purchase_activity = 2131558497;

    public static int dialog_select_clone_language = 2131558499;

    public static int dialog_select_clone_subscription_plan = 2131558500;

    public static int dialog_select_emotion = 2131558660;

    public static int dialog_support_languages = 2131558501;

    public static int dialog_voice_setting = 2131558503;

    public static int fragment_class_tab_list = 2131558505;

    public static int fragment_clone_example = 2131558506;

    public static int fragment_clone_voice = 2131558507;

    public static int fragment_main = 2131558517;

    public static int fragment_multi_voice = 2131558519;

    public static int fragment_my_voice = 2131558520;

    public static int fragment_select_bgm = 2131558524;

    public static int fragment_select_voice = 2131558525;

    public static int fragment_select_voice_second = 2131558526;

    public static int fragment_synthesizing = 2131558527;

    public static int fragment_voice_cloning = 2131558661;

    public static int fragment_voice_setting_bgm = 2131558529;

    public static int fragment_voice_setting_emotion = 2131558530;

    public static int fragment_voice_setting_parameter = 2131558531;

    public static int fragment_voice_text_edit = 2131558532;

    public static int fragment_voiceover = 2131558533;

    public static int item_bgm = 2131558536;

    public static int item_bgm_class_tab = 2131558537;

    public static int item_class_tab = 2131558662;

    public static int item_clone_example = 2131558538;

    public static int item_clone_file = 2131558539;

    public static int item_clone_file_error = 2131558540;

    public static int item_clone_record_voice = 2131558663;

    public static int item_clone_subscription = 2131558541;

    public static int item_experience_clone = 2131558545;

    public static int item_language_option = 2131558549;

    public static int item_main_config = 2131558664;

    public static int item_multi_voice = 2131558551;

    public static int item_my_voice = 2131558552;

    public static int item_popular_voice = 2131558553;

    public static int item_search_language = 2131558558;

    public static int item_select_emotion = 2131558559;

    public static int item_third_class_group = 2131558561;

    public static int item_voice_first_class = 2131558563;

    public static int item_voice_list = 2131558564;

    public static int item_voice_second_class = 2131558665;

    public static int item_voice_second_class1 = 2131558565;

    public static int item_voice_second_class3 = 2131558566;

    public static int item_voice_setting_tab = 2131558567;

    public static int layout_convert_success_guide = 2131558568;

    public static int layout_language_popup_menu = 2131558570;

    public static int layout_language_selector = 2131558571;

    public static int view_edit_box = 2131558651;
  }

  public static final class menu {
    private menu() {}

    public static int menu_test = 2131689473;
  }

  public static final class string {
    private string() {}

    public static int cv_file_title = 2131952448;
    public static int benefit_desc_3 = 2131952480;

    public static int add_my_voice = 2131951644;

    public static int advanced_settings = 2131951645;

    public static int btn_change_speaker = 2131951672;

    public static int btn_continue = 2131951673;

    public static int btn_convert_success_guide_positive = 2131951674;

    public static int btn_dont_prompt = 2131951675;

    public static int cancel_bgm = 2131951678;

    public static int clear = 2131951686;

    public static int clear_content_confirm = 2131951687;

    public static int clone_import_hint = 2131951690;

    public static int clone_subscription_expire_time_desc = 2131951691;

    public static int clone_subscription_unlock_title = 2131951692;

    public static int config_bgm = 2131951750;

    public static int config_bgm_volume = 2131951751;

    public static int config_emotions = 2131951774;

    public static int config_exaggeration = 2131951775;

    public static int config_general_settings = 2131951776;

    public static int config_parameter = 2131951777;

    public static int config_pitch = 2131951778;

    public static int config_saving = 2131951779;

    public static int config_settings = 2131951780;

    public static int config_similarity = 2131951781;

    public static int config_speed = 2131951782;

    public static int config_stability = 2131951783;

    public static int config_voice = 2131951784;

    public static int config_voice_volume = 2131951785;

    public static int confirm = 2131951786;

    public static int content_0_clone_guide = 2131951790;

    public static int content_1_clone_guide = 2131951791;

    public static int content_2_clone_guide = 2131951792;

    public static int content_3_clone_guide = 2131951793;

    public static int content_all_over_again_dialog = 2131951794;

    public static int content_clone_record_retention_dialog = 2131951795;

    public static int content_clone_record_voice_1 = 2131951796;

    public static int content_clone_record_voice_2 = 2131951797;

    public static int content_clone_record_voice_3 = 2131951798;

    public static int content_clone_tip1 = 2131951799;

    public static int content_clone_tip2 = 2131951800;

    public static int content_clone_tip_0 = 2131951801;

    public static int content_congratulations = 2131951803;

    public static int content_convert_success_guide = 2131951804;

    public static int content_invite_firend_success = 2131951806;

    public static int content_microphone_request_dialog = 2131951807;

    public static int content_re_login = 2131951811;

    public static int content_voice_over_top = 2131951812;

    public static int continue_clone_title = 2131951813;

    public static int continue_recording = 2131951814;

    public static int convert_btn = 2131951815;

    public static int convert_btn_re = 2131951816;

    public static int cost_coin = 2131951822;

    public static int cost_coin_remove_noise = 2131951827;

    public static int create_clone_voice_btn = 2131951834;

    public static int default_web_client_id = 2131951838;

    public static int desc_11labs_language_list = 2131951844;

    public static int desc_clone_11labs = 2131951850;

    public static int desc_clone_guide = 2131951851;

    public static int desc_clone_play_ht = 2131951852;

    public static int desc_record_audio = 2131951854;

    public static int desc_upload_file = 2131951855;

    public static int description_clone_tips = 2131951857;

    public static int dialog_fragment_second_class_title = 2131951862;

    public static int discard_draft = 2131951866;

    public static int don_t_remind_me_again = 2131951867;

    public static int empty_voice = 2131951879;

    public static int error_clone_failed = 2131951882;

    public static int error_clone_import_file_overflow = 2131951883;

    public static int error_download_reduce_noise_failed = 2131951887;

    public static int error_file_format = 2131951888;

    public static int error_file_import_x = 2131951889;

    public static int error_reduce_noise = 2131951898;

    public static int error_synthesize_fail_banned_word = 2131951899;

    public static int error_synthesize_fail_frequently = 2131951900;

    public static int error_synthesize_fail_other = 2131951902;

    public static int error_synthesize_fail_paid_coin = 2131951903;

    public static int error_synthesize_fail_rate_limit = 2131951904;

    public static int error_synthesize_fail_words = 2131951905;

    public static int error_synthesize_multi_fail_paid_coin = 2131951906;

    public static int experience_clone_voice_default_content = 2131951913;

    public static int experience_clone_voice_desc_11labs = 2131951914;

    public static int experience_clone_voice_desc_minimax = 2131951915;

    public static int experience_clone_voice_desc_playht = 2131951916;

    public static int experience_clone_voice_error_1 = 2131951917;

    public static int experience_clone_voice_error_2 = 2131951918;

    public static int experience_clone_voice_error_3 = 2131951919;

    public static int experience_clone_voice_error_4 = 2131951920;

    public static int experience_clone_voice_error_5 = 2131951921;

    public static int experience_clone_voice_error_6 = 2131951922;

    public static int experience_clone_voice_name_x = 2131951923;

    public static int experience_clone_voice_progress = 2131951924;

    public static int experience_clone_voice_save_success = 2131951925;

    public static int experience_clone_voice_warn_playht_language = 2131951926;

    public static int experience_clone_voice_warn_preview_time = 2131951927;

    public static int file_clone_import_file_local = 2131951950;

    public static int file_clone_import_file_url = 2131951951;

    public static int file_clone_import_file_url_dialog_title = 2131951952;

    public static int file_clone_import_file_url_failed = 2131951953;

    public static int file_clone_import_file_url_hint = 2131951954;

    public static int file_clone_import_file_url_input_hint = 2131951955;

    public static int file_clone_import_file_url_processing = 2131951956;

    public static int file_clone_import_file_url_save_album = 2131951957;

    public static int file_clone_import_file_url_save_album_failed = 2131951958;

    public static int file_clone_import_file_url_saving = 2131951959;

    public static int file_clone_import_file_url_success = 2131951960;

    public static int file_clone_import_file_url_use_now = 2131951961;

    public static int filter = 2131951963;

    public static int gcm_defaultSenderId = 2131951976;

    public static int general_settings = 2131951977;

    public static int generating = 2131951978;

    public static int get_audio = 2131951980;

    public static int go_to_voiceover = 2131951983;

    public static int google_api_key = 2131951984;

    public static int google_app_id = 2131951985;

    public static int google_crash_reporting_api_key = 2131951988;

    public static int google_storage_bucket = 2131951989;

    public static int hint_audio_dnoise = 2131952002;

    public static int hint_clone_voice_empty = 2131952003;

    public static int hint_convert_loading = 2131952004;

    public static int hint_enter_invite_code = 2131952008;

    public static int hint_error = 2131952009;

    public static int hint_feedback_content = 2131952010;

    public static int hint_feedback_success = 2131952011;

    public static int hint_invalid_email = 2131952012;

    public static int hint_my_voice_empty = 2131952013;

    public static int hint_record_clone_redo_1 = 2131952015;

    public static int hint_record_clone_redo_2 = 2131952016;

    public static int hint_upload_failed = 2131952018;

    public static int hint_upload_success = 2131952019;

    public static int input_empty = 2131952025;

    public static int invite_more = 2131952027;

    public static int key_age = 2131952029;

    public static int key_feature_tag = 2131952030;

    public static int key_gender = 2131952031;

    public static int key_label = 2131952032;

    public static int key_speaker_style = 2131952033;

    public static int language_selection = 2131952034;

    public static int link_desc_clone_11labs = 2131952037;

    public static int link_try_now = 2131952038;

    public static int local_files = 2131952039;

    public static int mine_no_login = 2131952094;

    public static int mine_no_login_p1 = 2131952095;

    public static int mine_no_login_p2 = 2131952096;

    public static int more_popular_voice = 2131952101;

    public static int more_voice = 2131952102;

    public static int msg_synthesize_banned_speech = 2131952103;

    public static int msg_synthesize_frequently = 2131952104;

    public static int multi_input_empty = 2131952167;

    public static int my_voice = 2131952170;

    public static int no_bgm = 2131952178;

    public static int no_prompt = 2131952179;

    public static int permission_denied = 2131952194;

    public static int photo_album = 2131952195;

    public static int play = 2131952196;

    public static int popular_voice_title = 2131952199;

    public static int preview = 2131952205;

    public static int project_id = 2131952212;

    public static int re_do = 2131952268;

    public static int record_audio = 2131952270;

    public static int record_voice = 2131952271;

    public static int remove_noise = 2131952273;

    public static int remove_noise_for_free = 2131952274;

    public static int reupload = 2131952277;

    public static int rv_pull_last_page = 2131952279;

    public static int rv_pull_next_page = 2131952280;

    public static int save_and_leave = 2131952282;

    public static int second_class_un_categorized = 2131952290;

    public static int select_voice_empty_search = 2131952299;

    public static int select_voice_empty_search_span = 2131952300;

    public static int start_cloning = 2131952333;

    public static int stern_statement = 2131952335;

    public static int stop = 2131952336;

    public static int sub_title_0_clone_guide = 2131952337;

    public static int supported_languages_11labs = 2131952343;

    public static int supported_languages_dialog_title = 2131952344;

    public static int supported_languages_minimax = 2131952345;

    public static int text_add_a_line = 2131952347;

    public static int text_default = 2131952351;

    public static int tip_audio_clone_top = 2131952355;

    public static int tip_clone_file_invalid = 2131952356;

    public static int tip_clone_file_lack = 2131952357;

    public static int tip_clone_file_too_large = 2131952358;

    public static int tip_quit_app = 2131952366;

    public static int tip_record_clone_top = 2131952367;

    public static int title_clone = 2131952375;

    public static int title_clone_11labs = 2131952376;

    public static int title_clone_play_ht = 2131952378;

    public static int title_congratulations = 2131952382;

    public static int title_dialog_emotion = 2131952384;

    public static int title_enter_invite_code = 2131952387;

    public static int title_main = 2131952390;

    public static int title_mine = 2131952391;

    public static int title_multivoice = 2131952392;

    public static int title_re_login = 2131952395;

    public static int title_save_changes = 2131952397;

    public static int title_select_bgm = 2131952398;

    public static int title_select_language = 2131952399;

    public static int title_select_model = 2131952400;

    public static int title_splash = 2131952401;

    public static int title_unlock_voice_clone_dialog = 2131952402;

    public static int title_voice_preview_dialog = 2131952403;

    public static int title_voiceover = 2131952404;

    public static int toast_parameter_not_support_emotion = 2131952410;

    public static int toast_parameter_not_support_param = 2131952411;

    public static int toast_parameter_not_support_speed = 2131952412;

    public static int toast_synthesize_success = 2131952413;

    public static int try_multiple_generate_content = 2131952416;

    public static int try_multiple_generate_title = 2131952417;

    public static int unstable = 2131952419;

    public static int upload_file = 2131952423;

    public static int upload_via_other_app = 2131952424;

    public static int use = 2131952425;

    public static int voice_clone = 2131952432;

    public static int voice_settings_desc = 2131952438;

    public static int warn_tts_language_detect = 2131952439;

    public static int warn_tts_language_detect_xxx = 2131952440;
  }

  public static final class style {
    private style() {}

    public static int DialogBottomAnimation = 2132018313;

    public static int BottomDialogStyle = 2132017435;

    public static int MainTabTextAppearance = 2132017442;

    public static int SelectVoiceFirstClassTextAppearance = 2132017513;

    public static int Theme_MelvaRia_Splash = 2132017809;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] CustomTrackColorSlider = { 2130968959, 2130968960, 2130968961, 2130968962 };

    public static int CustomTrackColorSlider_customTrackColor1 = 0;

    public static int CustomTrackColorSlider_customTrackColor2 = 1;

    public static int CustomTrackColorSlider_customTrackColor3 = 2;

    public static int CustomTrackColorSlider_customTrackRanges = 3;

    public static int[] EditBox = { 2130968646, 2130968647, 2130969013, 2130969014, 2130969015, 2130969019,
        2130969020, 2130969021, 2130969022, 2130969420, 2130969568, 2130969842, 2130969843, 2130969861 };

    public static int EditBox_background = 0;

    public static int EditBox_backgroundColor = 1;

    public static int EditBox_editAreaPaddingBottom = 2;

    public static int EditBox_editAreaPaddingHorizontal = 3;

    public static int EditBox_editAreaPaddingTop = 4;

    public static int EditBox_editToolsPaddingBottom = 5;

    public static int EditBox_editToolsPaddingEnd = 6;

    public static int EditBox_editToolsPaddingStart = 7;

    public static int EditBox_elevation = 8;

    public static int EditBox_maxCharSize = 9;

    public static int EditBox_radius = 10;

    public static int EditBox_textChangeInterval = 11;

    public static int EditBox_textColor = 12;

    public static int EditBox_textSize = 13;

    public static int[] RecyclerView = { 16842948, 16842987, 16842993, 2130969078, 2130969079, 2130969080,
        2130969081, 2130969082, 2130969203, 2130969238, 2130969583, 2130969646, 2130969719 };

    public static int RecyclerView_android_clipToPadding = 1;

    public static int RecyclerView_android_descendantFocusability = 2;

    public static int RecyclerView_android_orientation = 0;

    public static int RecyclerView_fastScrollEnabled = 3;

    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;

    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;

    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;

    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;

    public static int RecyclerView_itemMaxLines = 8;

    public static int RecyclerView_layoutManager = 9;

    public static int RecyclerView_reverseLayout = 10;

    public static int RecyclerView_spanCount = 11;

    public static int RecyclerView_stackFromEnd = 12;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148226;

    public static int data_extraction_rules = 2132148228;

    public static int fragment_select_voice_scene = 2132148229;

    public static int network_security_config = 2132148230;
  }
}
