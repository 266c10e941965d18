package com.melvaria.history;

/**
 * This holds the style resource ID for the history module. The private constructor prevents
 * instances.
 */
public final class R$style {
    public static int HistoryFileFragmentTabTextAppearance = 2132017441;

    private R$style() {}
}
