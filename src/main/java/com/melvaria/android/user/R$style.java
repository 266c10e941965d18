package com.melvaria.android.user;

/**
 * Style IDs under the 0x7f14 prefix. The private constructor prevents outside instantiation.
 */
public final class R$style {
    public static int circleStyle = 0x7f14047a;
    public static int faqAnswerContent = 0x7f140486;
    public static int faqQuestionTitle = 0x7f140487;
    public static int primaryEditText = 0x7f140488;

    private R$style() {
    }
}
