package com.melvaria.common.reposity.bean

/**
 * 消耗类型
 * @property [Ordinary] 普通型
 * @property [Paid] 付费型
 */
enum class CoinConsumeType{
    /**
     * Ordinary and Paid are the only two coin consumption types.
     */
    Ordinary,
    Paid
}
