package com.melvaria.android.user;

/**
 * Every drawable ID here shares the 0x7f08 prefix and differs only in the low 16 bits. For
 * example, ic_about is 0x7f0801bb and ic_app_download_qrcode is 0x7f0801c3.
 */
public final class R$drawable {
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
    private R$drawable() {
    }
}
