package com.melvaria.base;

/**
 * View ID resources. Only rect and underline are declared here.
 */
public final class R$id {
  public static int rect = 2131362459;

  public static int underline = 2131362853;

  private R$id() {}
}
