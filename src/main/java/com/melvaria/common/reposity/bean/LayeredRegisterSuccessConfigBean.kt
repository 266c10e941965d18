/*
 * Holds a coin amount and SKU id, limited to a country list through CountryFilter.
 */
package com.melvaria.common.reposity.bean

data class LayeredRegisterSuccessConfigBean(

    override val countries: List<String>,

    val givenCoins: Long,

    val skuId: String,

     ) : CountryFilter
