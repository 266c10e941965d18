package api

/** The same interface under the name the TTS and clone code imports. */
typealias TMApi = com.melvaria.common.reposity.net.TMApi
