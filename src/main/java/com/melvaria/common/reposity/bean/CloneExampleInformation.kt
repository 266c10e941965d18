/*
 * Pairs an original and an AI-generated audio and image sample with the languages offered.
 */
package com.melvaria.common.reposity.bean

data class CloneExampleInformation(
    val playUrlOrigin: String,// 原音频地址
    val playUrlAI: String,// ai音频地址
    val imageUrlOrigin: String,// 原图片
    val imageUrlAI: String,// ai图片地址
    val language: List<LanguageOption> // 支持的语言
)
