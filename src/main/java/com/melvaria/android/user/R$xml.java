package com.melvaria.android.user;

/**
 * This is the only XML resource ID, and it is distinct from layout activity_login (0x7f0d0025).
 */
public final class R$xml {
    public static int activity_login_scene = 0x7f160000;

    private R$xml() {
    }
}
