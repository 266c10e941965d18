package pinning

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

/**
 * Indexes a set of trusted CA certificates by their subject name.
 */
class TrustAnchorIndex(vararg caCerts: X509Certificate) : TrustAnchorFinder {

    /**
     * Keyed by CA subject, which is what a user certificate names as its issuer. Several CAs can
     * share one subject, so each key holds a set.
     */
    private val certsByIssuer = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        caCerts.forEach { cert ->
            val subject = cert.subjectX500Principal
            certsByIssuer.getOrPut(subject) { mutableSetOf() } += cert
        }
    }

    /**
     * Find a trust anchor that issued a user certificate.
     *
     * @return A CA certificate whose Subject matches the Issuer of
     * [cert] and whose public key can be used to verify the
     * signature on [cert], or null if no such certificate exists in
     * the index.
     */
    override fun findTrustAnchor(cert: X509Certificate): X509Certificate? {
        val issuer = cert.issuerX500Principal
        val candidates = certsByIssuer[issuer] ?: return null

        // Candidates with a matching name are tried until one's public key verifies the signature.
        // Any exception rejects only that candidate.
        for (candidate in candidates) {
            try {
                cert.verify(candidate.publicKey)
                return candidate
            } catch (e: Exception) {
                continue
            }
        }

        return null
    }

    /**
     * Two indexes are equal when they hold the same certificates under the same names, whatever
     * order they were given in.
     */
    override fun equals(other: Any?): Boolean {
        return other === this || other is TrustAnchorIndex && other.certsByIssuer == this.certsByIssuer
    }

    override fun hashCode(): Int {
        return certsByIssuer.hashCode()
    }

}
