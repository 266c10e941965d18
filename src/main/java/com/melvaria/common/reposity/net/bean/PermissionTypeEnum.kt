/*
 * Maps each permission type to its wire string; values mix spaced words and snake_case, so match
 * value exactly.
 */
package com.melvaria.common.reposity.net.bean

enum class PermissionTypeEnum(val value: String) {
    VIDEO_MAKER("Video Maker"),
    VOICE_CLONE("Voice Clone"),
    ALL_COINS("all_coins"),
    ALL_TEXT_TO_SPEECH("all_text_to_speech"),
    COINS("coins"),
    SPEECH_TO_TEXT("speech_to_text"),
    TEXT_TO_SPEECH("text_to_speech"),
    FREE_CHARACTERS("free_characters");
}
