package com.melvaria.android.user;

/**
 * View IDs all share the 0x7f0a prefix. The fields are public static but not final, so they are
 * not compile-time constants. A switch over view IDs cannot use them as case labels and has to use
 * if/else instead. The numbers can move whenever resources are added or removed, so code should
 * refer to a field and never copy its literal value.
 */
public final class R$id {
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
    private R$id() {
    }
}
