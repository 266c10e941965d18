// Stand-in for the ad-attribution service (PLink) the app reports the signed-in account type to: the real service
// cannot be reached here, so the reports are kept and nothing is sent.
package app.account2

object PLinkHelper {
    val advertiserTypes = mutableListOf<Int>()

    fun updateAdvertiser(type: Int) {
        advertiserTypes += type
    }
}
