package com.melvaria.history;

public final class R {
  private R() {}

  /**
   * These are color resource IDs for the history module. The private constructor prevents instances.
   */
  public static final class color {
      public static int selector_file_format_text = 2131100465;

      private color() {}
  }

  /**
   * These are drawable resource IDs for the history module. The private constructor keeps the class
   * from being instantiated.
   */
  public static final class drawable {
      public static int bg_file_format = 2131231010;
      public static int bg_file_format_active = 2131231011;
      public static int bg_file_format_price = 2131231012;
      public static int bg_file_format_price_free = 2131231013;
      public static int ic_download_white = 2131231226;
      public static int ic_share_gradient_primary = 2131231376;
      public static int selector_bg_file_format = 2131231544;
      public static int shape_file_format_mark = 2131231596;

      private drawable() {}
  }

  /**
   * These are view IDs for the history layouts. The binding classes look each one up through ViewBindings.findChildViewById,
   * and when one comes back null, the exception message reports its resource name through
   * getResourceName. The private constructor prevents instances.
   */
  public static final class id {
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

      private id() {}
  }

  /**
   * These are layout resource IDs for the history module. Each binding class inflates exactly one of
   * them.
   */
  public static final class layout {
      public static int dialog_rename = 2131558498;
      public static int fragment_exprot_file = 2131558512;
      public static int fragment_history_audio = 2131558514;
      public static int fragment_history_audio_sub = 2131558515;
      public static int item_export_file_format = 2131558546;
      public static int item_history_file = 2131558548;
      public static int view_tab_item = 2131558652;

      private layout() {}
  }

  /**
   * This holds the menu resource ID for the history module. The private constructor prevents
   * instances.
   */
  public static final class menu {
      public static int menu_history_file = 2131689472;

      private menu() {}
  }

  /**
   * These are string resource IDs for the history module. They are plain ints, so callers resolve
   * them through a Context or Resources. The private constructor prevents instances.
   */
  public static final class string {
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

      private string() {}
  }

  /**
   * This holds the style resource ID for the history module. The private constructor prevents
   * instances.
   */
  public static final class style {
      public static int HistoryFileFragmentTabTextAppearance = 2132017441;

      private style() {}
  }
}
