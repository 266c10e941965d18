package com.melvaria.base;

/**
 * Drawable resource IDs. ic_loading is the only entry in this class.
 */
public final class R$drawable {
  public static int ic_loading = 2131231282;

  private R$drawable() {}
}
