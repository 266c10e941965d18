package com.melvaria.base;

/**
 * Style resource IDs. They are non-final, so they cannot be used as switch case labels.
 */
public final class R$style {
  public static int Theme_NoTitle_Dialog = 2132017804;

  public static int Theme_TransparentStatus = 2132017806;

  public static int Theme_TransparentStatus_NoActionBar = 2132017807;

  public static int anim_bottom_in_out = 2132018296;

  public static int anim_center_in_out = 2132018297;

  private R$style() {}
}
