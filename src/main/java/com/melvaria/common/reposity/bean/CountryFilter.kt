/*
 * Exposes a list of country strings, which FlyerPurchaseSkuBean supplies through its countries
 * property.
 */
package com.melvaria.common.reposity.bean

interface CountryFilter {
    val countries:List<String>
}
