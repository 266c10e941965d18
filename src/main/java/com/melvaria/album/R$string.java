package com.melvaria.album;

/**
 * String resource IDs; like the other holders, the fields are non-final statics and the class
 * cannot be instantiated.
 */
public final class R$string {

    public static int import_x = 2131952023;

    public static int select_num_overflow = 2131952298;

    private R$string() {
    }
}
