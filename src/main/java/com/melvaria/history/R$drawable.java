package com.melvaria.history;

/**
 * These are drawable resource IDs for the history module. The private constructor keeps the class
 * from being instantiated.
 */
public final class R$drawable {
    public static int bg_file_format = 2131231010;
    public static int bg_file_format_active = 2131231011;
    public static int bg_file_format_price = 2131231012;
    public static int bg_file_format_price_free = 2131231013;
    public static int ic_download_white = 2131231226;
    public static int ic_share_gradient_primary = 2131231376;
    public static int selector_bg_file_format = 2131231544;
    public static int shape_file_format_mark = 2131231596;

    private R$drawable() {}
}
