package api

/** The membership SDK's remote source, as MembershipClient creates it: the account/order interface. */
typealias MembershipRemoteDataSource = network.AccountApi
