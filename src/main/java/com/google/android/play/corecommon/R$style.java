/*
 * Exposes one static style resource ID; the private constructor stops instantiation.
 */
package com.google.android.play.corecommon;

public final class R$style {

    public static int Theme_PlayCore_Transparent = 2132017805;

    private R$style() {
    }
}
