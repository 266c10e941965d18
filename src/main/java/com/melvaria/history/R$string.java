package com.melvaria.history;

/**
 * These are string resource IDs for the history module. They are plain ints, so callers resolve
 * them through a Context or Resources. The private constructor prevents instances.
 */
public final class R$string {
    public static int create_now = 2131951835;
    public static int download_failed = 2131951868;
    public static int download_failed_permission = 2131951869;
    public static int download_success = 2131951870;
    public static int empty_history_file = 2131951878;
    public static int error_name_empty = 2131951893;
    public static int error_name_illegal = 2131951894;
    public static int error_name_oversize = 2131951895;
    public static int error_synthesize_fail_other = 2131951902;
    public static int file_already_deleted = 2131951949;
    public static int format_mp3 = 2131951971;
    public static int format_mp4 = 2131951972;
    public static int format_srt = 2131951973;
    public static int format_title = 2131951974;
    public static int format_wav = 2131951975;
    public static int hint_delete = 2131952005;
    public static int hint_rename = 2131952017;
    public static int menu_delete = 2131952081;
    public static int menu_rename = 2131952082;
    public static int menu_share = 2131952083;
    public static int monovoice = 2131952099;
    public static int multivoice = 2131952168;
    public static int name_title = 2131952172;
    public static int not_support_format = 2131952180;
    public static int price_format = 2131952206;
    public static int price_free = 2131952207;
    public static int save = 2131952281;
    public static int select = 2131952296;
    public static int select_all = 2131952297;
    public static int share = 2131952303;
    public static int transform_failed = 2131952414;
    public static int voice_rating_complete_hint = 2131952436;
    public static int voice_rating_hint = 2131952437;

    private R$string() {}
}
