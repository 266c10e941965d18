package com.melvaria.album;

public final class R {
  private R() {}

  /**
   * View ID constants for the album module. The fields are not final, so the values are read at run
   * time and cannot be used as switch case labels.
   */
  public static final class id {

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
      private id() {
      }
  }

  /**
   * Layout resource IDs used by the album bindings' inflate methods; they are non-final, so they
   * cannot be case labels.
   */
  public static final class layout {

      public static int activity_album = 2131558429;

      public static int item_album = 2131558535;

      private layout() {
      }
  }

  /**
   * String resource IDs; like the other holders, the fields are non-final statics and the class
   * cannot be instantiated.
   */
  public static final class string {

      public static int import_x = 2131952023;

      public static int select_num_overflow = 2131952298;

      private string() {
      }
  }
}
