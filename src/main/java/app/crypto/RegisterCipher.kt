package app.crypto

import util.CryptoUtil

/**
 * The encoding of a registration (data, data_key, data_sign). The app's keys are hidden and not in the tree; the
 * back-end stand-in takes the JSON itself with an empty key and sign, as MembershipModule's register sends it.
 */
object RegisterCipher {
    fun encrypt(payload: String, publicKey: String): RegisterEncryptedBody =
        RegisterEncryptedBody(CryptoUtil.encrypt(payload), "", "")
}
