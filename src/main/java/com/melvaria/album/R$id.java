package com.melvaria.album;

/**
 * View ID constants for the album module. The fields are not final, so the values are read at run
 * time and cannot be used as switch case labels.
 */
public final class R$id {

    public static int checkbox = 2131361993;

    public static int fl_confirm = 2131362125;

    public static int header_title = 2131362162;

    public static int iv = 2131362190;

    public static int iv_close = 2131362215;

    public static int rv = 2131362474;

    public static int tv_confirm = 2131362694;

    public static int tv_order = 2131362774;

    public static int tv_time = 2131362826;

    /**
     * The private constructor keeps this holder from being instantiated.
     */
    private R$id() {
    }
}
