package com.melvaria.android.user;

public final class R {
  private R() {}

  /**
   * Array resource IDs. The fields are not final, so they cannot be used as switch case labels.
   */
  public static final class array {
      public static int faq_answer = 0x7f030000;
      public static int faq_question = 0x7f030001;
      public static int recommend_mail_box = 0x7f030002;

      private array() {
      }
  }

  /**
   * Holds a single color ID. It is read at runtime because the field is not final.
   */
  public static final class color {
      public static int mine_buy = 0x7f0602cc;

      private color() {
      }
  }

  /**
   * Every drawable ID here shares the 0x7f08 prefix and differs only in the low 16 bits. For
   * example, ic_about is 0x7f0801bb and ic_app_download_qrcode is 0x7f0801c3.
   */
  public static final class drawable {
      public static int bg_edit_text = 0x7f080121;
      public static int bg_mine_buy = 0x7f080136;
      public static int bg_mine_data = 0x7f080137;
      public static int bg_popup_list = 0x7f08013a;
      public static int bg_scale_login_card = 0x7f080151;
      public static int bg_selector_edt_login = 0x7f080152;
      public static int ic_about = 0x7f0801bb;
      public static int ic_app_download_qrcode = 0x7f0801c3;
      public static int ic_bind_account_facebook = 0x7f0801d9;
      public static int ic_bind_account_google = 0x7f0801da;
      public static int ic_brand_banner = 0x7f0801dc;
      public static int ic_computer = 0x7f0801f1;
      public static int ic_discord = 0x7f0801f5;
      public static int ic_facebook_login = 0x7f080210;
      public static int ic_google_login = 0x7f08021a;
      public static int ic_history_file_fade = 0x7f08021e;
      public static int ic_link = 0x7f080230;
      /**
       * The hide and show icons are separate resources with their own IDs, so swapping a toggle's
       * state means swapping the ID.
       */
      public static int ic_login_pwd_hide = 0x7f080240;
      public static int ic_login_pwd_show = 0x7f080241;
      public static int ic_magic_mic = 0x7f080246;
      public static int ic_mine_check_in = 0x7f08024b;
      public static int ic_mine_cost_remind = 0x7f08024c;
      public static int ic_mine_enter_code = 0x7f08024d;
      public static int ic_mine_faq = 0x7f08024e;
      public static int ic_mine_pc = 0x7f08024f;
      public static int ic_mine_share = 0x7f080250;
      public static int ic_qrcode = 0x7f080273;
      public static int ic_question = 0x7f080275;
      public static int ic_question_coin = 0x7f080276;
      public static int ic_split_line = 0x7f08029e;
      /**
       * The _2 variant has its own ID (0x7f0802a6 against 0x7f0802a5), so it is a distinct resource
       * rather than the same one.
       */
      public static int ic_successful_cancellation = 0x7f0802a5;
      public static int ic_successful_cancellation_2 = 0x7f0802a6;
      public static int ic_user_avater_default = 0x7f0802b3;
      public static int ic_melvaria = 0x7f0802c6;
      public static int ic_melvaria_logo_stereoscopic = 0x7f0802c7;
      public static int ic_welcome = 0x7f0802c9;
      public static int selector_ic_question = 0x7f080356;

      /**
       * The private constructor keeps this holder of IDs from being instantiated outside the class.
       */
      private drawable() {
      }
  }

  /**
   * View IDs all share the 0x7f0a prefix. The fields are public static but not final, so they are
   * not compile-time constants. A switch over view IDs cannot use them as case labels and has to use
   * if/else instead. The numbers can move whenever resources are added or removed, so code should
   * refer to a field and never copy its literal value.
   */
  public static final class id {
      public static int answer = 0x7f0a0058;
      public static int area_melvaria = 0x7f0a005d;
      public static int barrier = 0x7f0a0066;
      public static int barrier_account_bottom = 0x7f0a0069;
      public static int barrier_bottom = 0x7f0a006a;
      public static int barrier_btn_top = 0x7f0a006b;
      public static int bg = 0x7f0a0070;
      public static int boundary_left = 0x7f0a0078;
      public static int boundary_right = 0x7f0a0079;
      public static int btn = 0x7f0a0080;
      public static int btn_agree = 0x7f0a0082;
      public static int btn_bind = 0x7f0a0083;
      public static int btn_cancel = 0x7f0a0087;
      public static int btn_change_email = 0x7f0a0088;
      public static int btn_copy = 0x7f0a008d;
      public static int btn_copy_link = 0x7f0a008e;
      public static int btn_create_account = 0x7f0a0090;
      public static int btn_delete_account = 0x7f0a0093;
      public static int btn_exit = 0x7f0a0094;
      public static int btn_login = 0x7f0a0096;
      public static int btn_logout = 0x7f0a0097;
      public static int btn_ok = 0x7f0a009b;
      public static int btn_submit = 0x7f0a00a7;
      public static int btn_visitor = 0x7f0a00ad;
      public static int card_coin = 0x7f0a00b8;
      public static int card_history = 0x7f0a00b9;
      public static int cb_policy_tip = 0x7f0a00bd;
      public static int cb_remember_pwd = 0x7f0a00be;
      public static int container = 0x7f0a00e9;
      public static int content = 0x7f0a00ea;
      /**
       * edt_pwd (0x7f0a012a) and et_pwd (0x7f0a0139) are different IDs. findViewById with the one a
       * layout does not declare returns null, so each lookup must use the prefix its own layout
       * uses.
       */
      public static int edt_account = 0x7f0a0124;
      public static int edt_confirm_pwd = 0x7f0a0125;
      public static int edt_email = 0x7f0a0127;
      public static int edt_pwd = 0x7f0a012a;
      public static int edt_verify_code = 0x7f0a012b;
      public static int et = 0x7f0a0133;
      public static int et_confirm_pwd = 0x7f0a0134;
      public static int et_email = 0x7f0a0135;
      public static int et_name = 0x7f0a0136;
      public static int et_new_pwd = 0x7f0a0137;
      public static int et_old_pwd = 0x7f0a0138;
      public static int et_pwd = 0x7f0a0139;
      public static int et_pwd_confirm = 0x7f0a013a;
      public static int et_verify_code = 0x7f0a013e;
      public static int group_sign_in = 0x7f0a0169;
      public static int group_sign_up = 0x7f0a016a;
      public static int guidance_desc = 0x7f0a016f;
      /**
       * This view ID has the same name as R$drawable.ic_computer but a different value (0x7f0a0179
       * against 0x7f0801f1). Passing one where the other belongs still compiles, because both are
       * plain ints, and fails only at runtime.
       */
      public static int ic_computer = 0x7f0a0179;
      public static int icon_melvaria = 0x7f0a017d;
      public static int include_head = 0x7f0a0184;
      public static int iv_about = 0x7f0a0192;
      public static int iv_avatar = 0x7f0a0199;
      public static int iv_back = 0x7f0a019a;
      public static int iv_bg = 0x7f0a01a1;
      public static int iv_close = 0x7f0a01a7;
      public static int iv_decoration = 0x7f0a01aa;
      public static int iv_facebook_auth = 0x7f0a01b4;
      public static int iv_google_auth = 0x7f0a01ba;
      public static int iv_link = 0x7f0a01bf;
      public static int iv_logo = 0x7f0a01c0;
      public static int iv_provider_icon = 0x7f0a01c9;
      public static int iv_qrcode = 0x7f0a01ca;
      public static int iv_question = 0x7f0a01cb;
      public static int iv_user_avatar = 0x7f0a01da;
      public static int ll_about = 0x7f0a01f6;
      public static int ll_change_pwd = 0x7f0a01f9;
      public static int ll_characters = 0x7f0a01fa;
      public static int ll_check_in = 0x7f0a01fb;
      public static int ll_clone = 0x7f0a01fd;
      public static int ll_discord = 0x7f0a01ff;
      public static int ll_email = 0x7f0a0201;
      public static int ll_faq = 0x7f0a0203;
      public static int ll_feedback = 0x7f0a0204;
      public static int ll_info = 0x7f0a0205;
      public static int ll_pc_version = 0x7f0a0207;
      public static int ll_split_auth = 0x7f0a0213;
      public static int ll_update = 0x7f0a0215;
      public static int ll_verification_code = 0x7f0a0218;
      public static int ml = 0x7f0a023e;
      public static int permissions_view_separator = 0x7f0a028b;
      public static int question = 0x7f0a0294;
      public static int recyclerView = 0x7f0a029d;
      public static int rv_forecast = 0x7f0a02b1;
      public static int scrollView = 0x7f0a02c4;
      /**
       * sign_in and sign_up also exist as string IDs with other values (0x7f1302b8 and 0x7f1302b9).
       * Import the intended R class, or the lookup targets the wrong resource type.
       */
      public static int sign_in = 0x7f0a02ea;
      public static int sign_up = 0x7f0a02eb;
      public static int split_line = 0x7f0a0308;
      public static int state = 0x7f0a031d;
      public static int tl_confirm_email = 0x7f0a034e;
      public static int touch_tv_mono_file = 0x7f0a0353;
      public static int touch_tv_multi_file = 0x7f0a0354;
      public static int tv_agree = 0x7f0a0365;
      public static int tv_back_to_login = 0x7f0a036b;
      public static int tv_buy = 0x7f0a0376;
      public static int tv_buy_now = 0x7f0a0378;
      public static int tv_cancel = 0x7f0a037a;
      public static int tv_characters = 0x7f0a037c;
      public static int tv_characters_unit = 0x7f0a037d;
      public static int tv_check_in_coin = 0x7f0a037e;
      public static int tv_clone = 0x7f0a037f;
      public static int tv_clone_unit = 0x7f0a0382;
      public static int tv_code = 0x7f0a0383;
      public static int tv_confirm_email = 0x7f0a0387;
      public static int tv_confirm_pwd_tip = 0x7f0a0388;
      public static int tv_content_1 = 0x7f0a038f;
      public static int tv_content_2 = 0x7f0a0390;
      public static int tv_content_3 = 0x7f0a0391;
      public static int tv_copyright = 0x7f0a0393;
      public static int tv_desc = 0x7f0a0397;
      public static int tv_desc_bind_account = 0x7f0a039d;
      public static int tv_discord_coin = 0x7f0a03a3;
      public static int tv_email = 0x7f0a03a8;
      public static int tv_email_error_hint = 0x7f0a03a9;
      public static int tv_email_tip = 0x7f0a03ab;
      public static int tv_error = 0x7f0a03ad;
      public static int tv_error_confirm_pwd = 0x7f0a03ae;
      public static int tv_error_new_pwd = 0x7f0a03af;
      public static int tv_error_old_pwd = 0x7f0a03b0;
      public static int tv_fixed_account = 0x7f0a03b8;
      public static int tv_fixed_account_head = 0x7f0a03b9;
      public static int tv_forgot_pwd = 0x7f0a03ba;
      public static int tv_get_verify_code = 0x7f0a03bc;
      public static int tv_history = 0x7f0a03c0;
      public static int tv_link = 0x7f0a03c7;
      public static int tv_link_go_login = 0x7f0a03c8;
      public static int tv_mono_file = 0x7f0a03cd;
      public static int tv_mono_file_num = 0x7f0a03ce;
      public static int tv_multi_file = 0x7f0a03d1;
      public static int tv_multi_file_num = 0x7f0a03d2;
      public static int tv_name = 0x7f0a03d3;
      public static int tv_name_tip = 0x7f0a03d4;
      public static int tv_page_name = 0x7f0a03db;
      public static int tv_policy_tip = 0x7f0a03e2;
      public static int tv_privacy = 0x7f0a03e7;
      public static int tv_pwd_confirm_tip = 0x7f0a03ea;
      public static int tv_pwd_error_hint = 0x7f0a03eb;
      public static int tv_pwd_tip = 0x7f0a03ec;
      public static int tv_qrcode = 0x7f0a03ed;
      public static int tv_send_verification_code = 0x7f0a03f8;
      public static int tv_split_auth = 0x7f0a03fe;
      public static int tv_successful_cancellation = 0x7f0a0408;
      public static int tv_title = 0x7f0a040e;
      public static int tv_to_sign_in = 0x7f0a0413;
      public static int tv_to_sign_up = 0x7f0a0414;
      public static int tv_update = 0x7f0a0419;
      public static int tv_userName = 0x7f0a041a;
      public static int tv_verify_code_tip = 0x7f0a041c;
      public static int tv_version = 0x7f0a041d;
      public static int tv_welcome = 0x7f0a0422;
      public static int view_banner = 0x7f0a042d;
      public static int view_empty = 0x7f0a042f;
      public static int view_separator = 0x7f0a0431;
      public static int melvaria_pc = 0x7f0a043b;

      /**
       * The private constructor stops instantiation from outside, because the class only carries
       * IDs.
       */
      private id() {
      }
  }

  /**
   * Layout IDs share the 0x7f0d prefix. Because the fields are not final, callers read the current
   * value at runtime instead of baking a constant into their own code.
   */
  public static final class layout {
      public static int activity_bind_account = 0x7f0d001e;
      public static int activity_login = 0x7f0d0025;
      public static int activity_reset_password = 0x7f0d0028;
      public static int activity_user_info = 0x7f0d002b;
      public static int dialog_agree_privacy = 0x7f0d0048;
      public static int dialog_forgot_pwd = 0x7f0d0052;
      public static int dialog_fragment_change_pwd = 0x7f0d0053;
      public static int dialog_fragment_privacy = 0x7f0d0058;
      public static int dialog_fragment_welcome = 0x7f0d005c;
      public static int fragment_about = 0x7f0d0068;
      public static int fragment_delete_account = 0x7f0d006e;
      public static int fragment_delete_account_success = 0x7f0d006f;
      public static int fragment_faq = 0x7f0d0071;
      public static int fragment_invite_friend = 0x7f0d0074;
      public static int fragment_mine = 0x7f0d0076;
      public static int fragment_pc_version = 0x7f0d0079;
      public static int fragment_user_info = 0x7f0d0080;
      public static int item_faq = 0x7f0d0093;
      public static int item_mail_box_name = 0x7f0d0096;

      private layout() {
      }
  }

  /**
   * String IDs, all under the 0x7f13 prefix. Each field names a resource, not its text, and
   * getString resolves the text for the active locale at runtime. Passing one of these ints where a
   * CharSequence is expected will not give the text.
   */
  public static final class string {
      public static int agree = 0x7f13001e;
      public static int agree_privacy_button = 0x7f13001f;
      public static int agree_privacy_title = 0x7f130020;
      public static int already_check_in = 0x7f130022;
      public static int back_login = 0x7f130028;
      public static int change_pwd_duplicate = 0x7f13003f;
      public static int change_pwd_incorrect = 0x7f130040;
      public static int change_pwd_success = 0x7f130041;
      public static int characters = 0x7f130045;
      public static int confirm = 0x7f1300aa;
      public static int confirm_new_password = 0x7f1300ab;
      public static int confirm_password = 0x7f1300ac;
      public static int content_confirm_delete_account = 0x7f1300ba;
      public static int copy = 0x7f1300c9;
      public static int copy_link = 0x7f1300ca;
      public static int copy_link_content = 0x7f1300cb;
      public static int copyright = 0x7f1300cd;
      public static int cost_remind = 0x7f1300d5;
      public static int cost_remind_close = 0x7f1300d6;
      public static int cost_remind_desc = 0x7f1300d7;
      public static int cost_remind_open = 0x7f1300d8;
      public static int create_account = 0x7f1300d9;
      public static int delete_account_1 = 0x7f1300df;
      public static int delete_account_2 = 0x7f1300e0;
      public static int delete_account_3 = 0x7f1300e1;
      public static int delete_account_fail = 0x7f1300e2;
      public static int delete_account_success = 0x7f1300e3;
      public static int desc_bind_account_email_binded = 0x7f1300e5;
      public static int desc_bind_account_email_registered = 0x7f1300e6;
      public static int desc_bind_account_ensure_pwd = 0x7f1300e7;
      public static int desc_bind_account_enter_email = 0x7f1300e8;
      public static int desc_bind_account_set_pwd = 0x7f1300e9;
      public static int description = 0x7f1300f0;
      public static int email = 0x7f1300ff;
      public static int enter_name = 0x7f130108;
      public static int error_invalid_code = 0x7f130113;
      /**
       * Each Facebook setting has a production ID and a separate _test ID, for example 0x7f13013c
       * against 0x7f13013d. The caller chooses which ID to read, and nothing here ties the pair
       * together.
       */
      public static int facebook_app_id = 0x7f13013c;
      public static int facebook_app_id_test = 0x7f13013d;
      public static int facebook_client_token = 0x7f13013e;
      public static int facebook_client_token_test = 0x7f13013f;
      /**
       * The FAQ questions and answers run from 1 to 4 as individual strings, next to the
       * faq_question and faq_answer arrays in R$array. Adding a fifth entry means adding new fields,
       * not extending a range.
       */
      public static int faq_answer_1 = 0x7f130141;
      public static int faq_answer_2 = 0x7f130142;
      public static int faq_answer_3 = 0x7f130143;
      public static int faq_answer_4 = 0x7f130144;
      public static int faq_exit = 0x7f130145;
      public static int faq_question_1 = 0x7f130146;
      public static int faq_question_2 = 0x7f130147;
      public static int faq_question_3 = 0x7f130148;
      public static int faq_question_4 = 0x7f130149;
      /**
       * The login protocol scheme follows the same split into production and _test entries as the
       * app ID and client token above.
       */
      public static int fb_login_protocol_scheme = 0x7f13014a;
      public static int fb_login_protocol_scheme_test = 0x7f13014b;
      public static int forget_password = 0x7f13015e;
      public static int forget_password_dialog_content = 0x7f13015f;
      public static int forget_password_dialog_title = 0x7f130160;
      public static int forget_pwd_account_invalid = 0x7f130161;
      public static int forget_pwd_success = 0x7f130162;
      public static int get_verify_code = 0x7f13016d;
      /**
       * The Android and web Google sign-in IDs are two distinct strings. Both are ints here, so
       * mixing them up compiles and shows up only at runtime.
       */
      public static int google_auth_android_id = 0x7f130172;
      public static int google_auth_web_id = 0x7f130173;
      public static int hint_delete_account_error_for_subscription = 0x7f130186;
      public static int hint_verification_code = 0x7f130194;
      public static int invite_friend_reward_desc = 0x7f13019a;
      public static int logout = 0x7f1301a9;
      public static int logout_dialog = 0x7f1301aa;
      public static int mine_about = 0x7f1301d5;
      public static int mine_banner = 0x7f1301d6;
      public static int mine_buy = 0x7f1301d7;
      public static int mine_check_in = 0x7f1301d8;
      public static int mine_discord = 0x7f1301d9;
      public static int mine_enter_code = 0x7f1301da;
      public static int mine_faq = 0x7f1301db;
      public static int mine_invite = 0x7f1301dc;
      public static int mine_magic_mic = 0x7f1301dd;
      public static int mine_pc_version = 0x7f1301e1;
      public static int mine_share = 0x7f1301e2;
      public static int my_invitation_code = 0x7f130229;
      public static int negative_confirm_delete_account = 0x7f13022d;
      public static int new_password = 0x7f13022f;
      public static int newcomer_benefits_toast = 0x7f130230;
      public static int or = 0x7f130235;
      public static int original_password = 0x7f130236;
      public static int password = 0x7f130237;
      public static int pc_app_name = 0x7f13023e;
      public static int pc_download_link = 0x7f13023f;
      public static int pc_version_copy_link = 0x7f130240;
      public static int pc_version_download_guide = 0x7f130241;
      public static int policy_tou = 0x7f130246;
      public static int positive_confirm_delete_account = 0x7f130248;
      public static int pp_desc_hint1 = 0x7f130249;
      public static int pp_desc_hint2 = 0x7f13024a;
      public static int pp_dialog_desc = 0x7f13024b;
      public static int pp_dialog_title = 0x7f13024c;
      public static int remember_password = 0x7f130290;
      public static int reset_password = 0x7f130293;
      public static int save_qrcode = 0x7f13029b;
      public static int send_verification_code_success = 0x7f1302ad;
      public static int sign_in = 0x7f1302b8;
      public static int sign_up = 0x7f1302b9;
      public static int sign_up_tip = 0x7f1302ba;
      public static int submit = 0x7f1302d2;
      public static int subtitle_reset_pwd = 0x7f1302d4;
      public static int successful_cancellation = 0x7f1302d5;
      public static int successful_cancellation_desc = 0x7f1302d6;
      public static int text_bind_account = 0x7f1302dc;
      public static int text_bind_another_account = 0x7f1302dd;
      public static int text_create_and_bind_account = 0x7f1302de;
      public static int tip_email_forgot = 0x7f1302eb;
      public static int tip_pwd_error_on_login = 0x7f1302ed;
      public static int tip_send_verification_code_success = 0x7f1302f0;
      public static int tip_verify_code_incorrect = 0x7f1302f1;
      public static int title_account = 0x7f1302f3;
      public static int title_avatar = 0x7f1302f4;
      public static int title_bind_account = 0x7f1302f5;
      public static int title_change_password = 0x7f1302f6;
      public static int title_confirm_delete_account = 0x7f1302fc;
      public static int title_confirm_email = 0x7f1302fd;
      public static int title_delete_account = 0x7f1302ff;
      public static int title_dialog_save_pwd = 0x7f130301;
      public static int title_name = 0x7f130309;
      public static int to_sign_in = 0x7f130316;
      public static int toast_already_participated_invite = 0x7f130317;
      public static int toast_invalid_invite_code = 0x7f130318;
      public static int toast_not_achieve_invite = 0x7f130319;
      public static int update = 0x7f130324;
      public static int version_v = 0x7f13032c;
      public static int welcome = 0x7f13033a;
      public static int welcome_create_account = 0x7f13033b;
      public static int welcome_dialog = 0x7f13033c;
      public static int welcome_visitor = 0x7f13033d;

      /**
       * The private constructor keeps the class from being instantiated from outside.
       */
      private string() {
      }
  }

  /**
   * Style IDs under the 0x7f14 prefix. The private constructor prevents outside instantiation.
   */
  public static final class style {
      public static int circleStyle = 0x7f14047a;
      public static int faqAnswerContent = 0x7f140486;
      public static int faqQuestionTitle = 0x7f140487;
      public static int primaryEditText = 0x7f140488;

      private style() {
      }
  }

  /**
   * This is the only XML resource ID, and it is distinct from layout activity_login (0x7f0d0025).
   */
  public static final class xml {
      public static int activity_login_scene = 0x7f160000;

      private xml() {
      }
  }
}
