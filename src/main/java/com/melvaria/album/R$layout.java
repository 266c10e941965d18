package com.melvaria.album;

/**
 * Layout resource IDs used by the album bindings' inflate methods; they are non-final, so they
 * cannot be case labels.
 */
public final class R$layout {

    public static int activity_album = 2131558429;

    public static int item_album = 2131558535;

    private R$layout() {
    }
}
