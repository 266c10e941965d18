package com.melvaria.history;

/**
 * These are color resource IDs for the history module. The private constructor prevents instances.
 */
public final class R$color {
    public static int selector_file_format_text = 2131100465;

    private R$color() {}
}
