package com.melvaria.history;

/**
 * These are view IDs for the history layouts. The binding classes look each one up through e_2.j,
 * and when one comes back null, the exception message reports its resource name through
 * getResourceName. The private constructor prevents instances.
 */
public final class R$id {
    public static int appbar = 2131361883;
    public static int btn_delete = 2131361938;
    public static int btn_rename = 2131361951;
    public static int btn_save = 2131361954;
    public static int btn_share = 2131361956;
    public static int cl_rating = 2131362001;
    public static int cl_rating_complete = 2131362002;
    public static int container = 2131362025;
    public static int cv = 2131362041;
    public static int et_name = 2131362102;
    public static int et_search = 2131362107;
    public static int indicator = 2131362183;
    public static int iv_back = 2131362202;
    public static int iv_close = 2131362215;
    public static int iv_delete = 2131362219;
    public static int iv_download = 2131362222;
    public static int iv_edit = 2131362224;
    public static int iv_empty = 2131362225;
    public static int iv_play = 2131362245;
    public static int iv_rating_complete = 2131362252;
    public static int layout_empty = 2131362280;
    public static int ll_select = 2131362317;
    public static int menu_delete = 2131362359;
    public static int menu_rename = 2131362360;
    public static int menu_share = 2131362361;
    public static int rating = 2131362454;
    public static int rating_hint = 2131362455;
    public static int rb = 2131362457;
    public static int rb_select = 2131362458;
    public static int rv_format = 2131362482;
    public static int rv_list = 2131362485;
    public static int tl_class = 2131362637;
    public static int tv_empty = 2131362732;
    public static int tv_error = 2131362733;
    public static int tv_file_name = 2131362741;
    public static int tv_file_time = 2131362742;
    public static int tv_format_name = 2131362747;
    public static int tv_rating = 2131362798;
    public static int tv_rating_complete = 2131362799;
    public static int tv_select = 2131362806;
    public static int tv_title = 2131362830;
    public static int viewpager = 2131362871;

    private R$id() {}
}
