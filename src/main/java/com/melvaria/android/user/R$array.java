package com.melvaria.android.user;

/**
 * Array resource IDs. The fields are not final, so they cannot be used as switch case labels.
 */
public final class R$array {
    public static int faq_answer = 0x7f030000;
    public static int faq_question = 0x7f030001;
    public static int recommend_mail_box = 0x7f030002;

    private R$array() {
    }
}
