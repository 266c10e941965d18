package app.retrofit

import app.binding.Binder
import okhttp3.Request

/**
 * The listener [ApiClient] puts around every call adapter: each response body goes to the
 * client's scratchList listeners (where MembershipClient adds its session handler) in order.
 * (The kind-1 branch of membership.ResponseHandler, split from the session handler.)
 */
class ScratchListListener(private val client: ApiClient) : Binder {
    override fun bind(request: Request, o: Any?) {
        for (item in client.scratchList) item.bind(request, o)
    }
}
