package com.melvaria.android.user;

/**
 * Holds a single color ID. It is read at runtime because the field is not final.
 */
public final class R$color {
    public static int mine_buy = 0x7f0602cc;

    private R$color() {
    }
}
