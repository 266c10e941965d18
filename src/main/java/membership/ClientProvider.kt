/*
 * One callable whose kind picks the value: 0 gives the remote API service, created once and kept
 * in the client's service map; 1 gives the stored token, loaded by blocking; any other kind gives
 * the base URL as an HttpUrl.
 */
package membership

import api.MembershipRemoteDataSource
import kotlinx.coroutines.runBlocking
import app.billing.TokenLoadAction
import kotlin.coroutines.EmptyCoroutineContext
import okhttp3.HttpUrl.Companion.toHttpUrl

class ClientProvider(val client: MembershipClient, val kind: Int) : () -> Any {
  override fun invoke(): Any =
      when (kind) {
        0 -> {
          val api = MembershipRemoteDataSource::class.java
          val httpClient = client.httpClient
          val serviceMethodCache = httpClient.services
          if (!serviceMethodCache.containsKey(api)) {
            serviceMethodCache[api] = httpClient.retrofit.create(api) as Any
          }
          serviceMethodCache[api] as MembershipRemoteDataSource
        }
        // runBlocking holds the calling thread until the token load returns.
        1 -> runBlocking(EmptyCoroutineContext, TokenLoadAction(client.localDataSource)) as String
        else -> client.baseUrl.toHttpUrl()
      }
}
