package com.melvaria.android.user;

/**
 * String IDs, all under the 0x7f13 prefix. Each field names a resource, not its text, and
 * getString resolves the text for the active locale at runtime. Passing one of these ints where a
 * CharSequence is expected will not give the text.
 */
public final class R$string {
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
    private R$string() {
    }
}
