/*
 * Lists the sign-in providers, each with its lowercase string value.
 */
package com.melvaria.common.reposity.net.bean

enum class AuthProvider(val value: String) {
    Google("google"), Facebook("facebook")
}
