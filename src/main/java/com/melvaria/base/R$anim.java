package com.melvaria.base;

/**
 * Animation resource IDs. The fields are not final, so they are not compile-time constants and
 * cannot be used as switch case labels.
 */
public final class R$anim {
  public static int bottom_in = 2130771980;

  public static int bottom_out = 2130771981;

  public static int center_in = 2130771994;

  public static int center_out = 2130771995;

  public static int idle = 2130772007;

  public static int left_in = 2130772008;

  public static int left_out = 2130772009;

  public static int right_in = 2130772023;

  public static int right_out = 2130772024;

  public static int top_in = 2130772025;

  public static int top_out = 2130772026;

  private R$anim() {}
}
