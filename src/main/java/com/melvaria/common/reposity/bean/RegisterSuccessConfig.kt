/*
 * Wraps a list of LayeredRegisterSuccessConfigBean entries in a single immutable value.
 */
package com.melvaria.common.reposity.bean

data class RegisterSuccessConfig(
    val list: List<LayeredRegisterSuccessConfigBean>,
)
