package com.melvaria.android.user;

/**
 * Layout IDs share the 0x7f0d prefix. Because the fields are not final, callers read the current
 * value at runtime instead of baking a constant into their own code.
 */
public final class R$layout {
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

    private R$layout() {
    }
}
