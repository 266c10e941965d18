package api

/** The same interface under the name the clone import and rating code imports. */
typealias CommonApi = com.melvaria.common.reposity.net.CommonApi
