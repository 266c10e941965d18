/*
 * Holds one non-null oss_url string read from a response.
 */
package com.melvaria.common.reposity.net.bean

data class ExperienceCloneTTSResultResponse(val oss_url: String)
