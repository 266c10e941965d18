/*
 * Immutable value grouping the encrypted data and key strings with their IV.
 */
package app.crypto

data class RegisterEncryptedBody(
    val encryptedData: String,
    val encryptedKey: String,
    val iv: String
)
