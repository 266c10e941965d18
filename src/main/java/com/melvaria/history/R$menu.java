package com.melvaria.history;

/**
 * This holds the menu resource ID for the history module. The private constructor prevents
 * instances.
 */
public final class R$menu {
    public static int menu_history_file = 2131689472;

    private R$menu() {}
}
