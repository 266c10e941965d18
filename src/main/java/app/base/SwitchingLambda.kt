/*
 * Runs one of several small factories picked by switchValue. Each branch casts receiver to the
 * type it needs, so a wrong pairing fails with ClassCastException.
 */
package app.base

import android.os.Looper
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import app.download.DownloadViewModel
import app.history.ui.HistoryAudioSubFragment
import app.ui.helpers.ProgressHandler
import app.voice2.ViewModelProviderHelper
import com.melvaria.common.ui.view.SmoothProgressBar
import connection.RealConnection
import java.lang.reflect.ParameterizedType
import java.security.cert.X509Certificate

// Several lambda bodies share this class; switchValue selects the one to run
class SwitchingLambda(
    val receiver: kotlin.Any?,
    val switchValue: Int
) : Function0<kotlin.Any> {

    override operator fun invoke(): kotlin.Any = when (switchValue) {
        0 -> {
            // Same reflective inflation as BaseSheetFragment's binding: the first type argument of
            // the direct superclass, called through its static inflate.
            val target = receiver as BaseSheetFragment<*>
            val type = target.javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val clazz = type.actualTypeArguments[0]
                val method = (clazz as Class<*>).getMethod("inflate", LayoutInflater::class.java)
                method.invoke(null, target.layoutInflater) as ViewBinding
            } else {
                throw RuntimeException("Can't inflate $type")
            }
        }
        1 -> {
            val looper = Looper.getMainLooper()
            val bar = receiver as SmoothProgressBar
            // Builds the progress handler for the bar, bound to the main looper.
            ProgressHandler(bar, looper)
        }
        // Fetches DownloadViewModel scoped to the sub-fragment's parent, which
        // requireParentFragment demands exist.
        2 -> ViewModelProviderHelper(
            (receiver as HistoryAudioSubFragment).requireParentFragment()
        ).get(DownloadViewModel::class.java)
        // Unchecked cast: the list is returned unchanged.
        3 -> receiver as List<X509Certificate>
        else -> {
            val conn = receiver as RealConnection
            // Throws NullPointerException when the connection has no handshake; each peer
            // certificate must be an X509Certificate or the cast throws.
            val peer = conn.handshake!!
            val certs = peer.peerCertificates()
            val result = mutableListOf<X509Certificate>()
            val iter = certs.iterator()
            while (iter.hasNext()) {
                val cert = iter.next()
                val x509 = cert as X509Certificate
                result.add(x509)
            }
            result
        }
    }
}
