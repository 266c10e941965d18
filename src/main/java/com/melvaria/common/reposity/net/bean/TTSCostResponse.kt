/*
 * Holds a single estimated cost as a Long rather than an Int.
 */
package com.melvaria.common.reposity.net.bean

data class TTSCostResponse(val estimated_cost: Long)
