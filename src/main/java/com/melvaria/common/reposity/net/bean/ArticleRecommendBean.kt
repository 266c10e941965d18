/*
 * Recommended article text with its type and an optional list of voices.
 */
package com.melvaria.common.reposity.net.bean

data class ArticleRecommendBean(val stype: String,
                                val content: String,
                                val voices: MutableList<String>?
)
