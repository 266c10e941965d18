package com.melvaria.history;

/**
 * These are layout resource IDs for the history module. Each binding class inflates exactly one of
 * them.
 */
public final class R$layout {
    public static int dialog_rename = 2131558498;
    public static int fragment_exprot_file = 2131558512;
    public static int fragment_history_audio = 2131558514;
    public static int fragment_history_audio_sub = 2131558515;
    public static int item_export_file_format = 2131558546;
    public static int item_history_file = 2131558548;
    public static int view_tab_item = 2131558652;

    private R$layout() {}
}
