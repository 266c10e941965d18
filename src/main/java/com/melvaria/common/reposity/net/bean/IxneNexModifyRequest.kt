/*
 * Wraps a list of IxneNexModifyBean entries under one data property.
 */
package com.melvaria.common.reposity.net.bean

data class IxneNexModifyRequest(val data: List<IxneNexModifyBean>)
