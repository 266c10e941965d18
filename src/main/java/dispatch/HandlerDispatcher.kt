package dispatch

import android.os.Handler

/**
 * A dispatcher that posts its blocks to a Handler; DispatchLambda kind 24 removes a posted block
 * from it when the waiting job completes.
 */
interface HandlerDispatcher {
    val handler: Handler
}
