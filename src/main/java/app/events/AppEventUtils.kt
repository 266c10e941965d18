/*
 * Collects standalone helpers: argument checks, Parcel-based deserialization, hybrid AES/RSA
 * payload encryption with PEM key parsing, Firebase Analytics purchase and checkout events,
 * mapping a Status onto a task, a canonical CBOR decoder, and filter and reduce routines over a
 * d_2 array. The analytics methods need the shared analytics property assigned first. decodeCbor
 * calls itself for nested items and uses checkCborIntegerEncoding to reject lengths and integers
 * that are not in shortest form.
 */
package app.events

import android.content.ContentResolver
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import app.cbor.CborLists
import app.cbor.CborMaps
import app.cbor.CborReader
import app.cbor.ChatSession
import app.cbor.CloneItem2
import app.cbor.ConfigResponse
import app.cbor.DownloadSuccess
import app.cbor.ErrorEvent
import app.cbor.HomeViewModel
import app.cbor.ImportWorker
import app.cbor.ProgressSignal
import app.cbor.RecordStatus
import app.cbor.UserException
import app.checks.DebugLog
import app.crypto.RegisterEncryptedBody
import app.encoding.CborException
import app.sharing.ParamBundle
import app.status.ResolvableStatusException
import app.status.StatusException
import app.tasks.ResultHolder
import app.voice2.AuditionRepository
import app.voice2.EventQueue
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f_2
import com.google.android.gms.internal.measurement.g_2
import com.google.android.gms.internal.measurement.h_2
import com.google.android.gms.internal.measurement.m_2
import com.google.android.gms.internal.measurement.n_2
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object AppEventUtils {
    /**
     * Must be assigned before logPurchase or logBeginCheckout run, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics

    fun checkArgument(errorMessage: String?, expression: Boolean) {
        if (!expression) throw IllegalArgumentException(errorMessage)
    }

    fun checkNotNull(obj: Any?) {
        if (obj == null) throw NullPointerException("Argument must not be null")
    }

    fun createParcelable(byteArray: ByteArray, creator: android.os.Parcelable.Creator<*>): SafeParcelable {
        DebugLog.checkNotNull(creator)
        val obtain = Parcel.obtain()
        obtain.unmarshall(byteArray, 0, byteArray.size)
        // unmarshall leaves the read position at the end of the data, so it is moved back to 0
        // before the creator reads.
        obtain.setDataPosition(0)
        val createFromParcel = try {
            // Throws ClassCastException if the creator builds something that is not a
            // SafeParcelable; the parcel is recycled in either case.
            creator.createFromParcel(obtain) as SafeParcelable
        } finally {
            obtain.recycle()
        }
        return createFromParcel
    }

    /**
     * A fresh random 256-bit AES key and 128-bit IV encrypt the UTF-8 JSON with AES-CBC, and only
     * the AES key goes through RSA. Any failure, a bad PEM included, surfaces as
     * IllegalStateException wrapping the cause.
     */
    fun encryptPayload(plainJson: String, publicKeyPem: String): RegisterEncryptedBody {
        return try {
            val aesKeyBytes = ByteArray(32).also { SecureRandom().nextBytes(it) }
            val ivBytes = ByteArray(16).also { SecureRandom().nextBytes(it) }

            val aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val keySpec = SecretKeySpec(aesKeyBytes, "AES")
            val ivSpec = IvParameterSpec(ivBytes)
            aesCipher.init(Cipher.ENCRYPT_MODE, keySpec, ivSpec)
            val ciphertext = aesCipher.doFinal(plainJson.toByteArray(Charsets.UTF_8))

            // RSA encrypts the UTF-8 bytes of the key's Base64 text rather than the raw 32 bytes,
            // so the receiver must Base64-decode after RSA decryption; 32 bytes become 44
            // characters.
            val base64KeyForRsa = Base64.encodeToString(aesKeyBytes, Base64.NO_WRAP)
            val honoParsedKey = base64KeyForRsa.toByteArray(Charsets.UTF_8)

            val pemBytes = parsePublicKey(publicKeyPem).let { pub ->
                val rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                rsa.init(Cipher.ENCRYPT_MODE, pub)
                rsa.doFinal(honoParsedKey)
            }

            RegisterEncryptedBody(
                ciphertext = Base64.encodeToString(ciphertext, Base64.NO_WRAP),
                aesKeyEncrypted = Base64.encodeToString(pemBytes, Base64.NO_WRAP),
                iv = Base64.encodeToString(ivBytes, Base64.NO_WRAP)
            )
        } catch (e: Exception) {
            throw IllegalStateException("register-encrypted encrypt failed: ${e.message}", e)
        }
    }

    fun objectsEqual(obj1: Any?, obj2: Any?): Boolean = obj1 == obj2

    fun isMediaUri(uri: Uri?): Boolean {
        return uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority
    }

    fun parsePublicKey(pem: String): PublicKey {
        // PEM header/footer lines, line breaks and "<br>" are removed, then every char outside
        // the Base64 alphabet is dropped. What remains is decoded as DER X.509 SubjectPublicKeyInfo.
        val b64 = pem
            .replace(Regex("-----[^-]*-----"), "")
            .replace("<br>", "\n")
            .replace("\r", "")
            .replace("\n", "")
            .trim()
            .replace(Regex("[^A-Za-z0-9+/=]"), "")
        // require throws IllegalArgumentException when nothing survives the cleanup; invalid
        // Base64 or DER that is not an RSA key makes the following calls throw instead.
        require(b64.isNotEmpty()) { "publicKeyPem is empty" }
        val der = Base64.decode(b64, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(der)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(spec)
    }

    fun logPurchase(orderNo: String, currency: String, price: Double, quantity: Double, itemName: String, itemVariant: String) {
        // value and price go straight into the underlying Bundle as doubles, the other parameters
        // go through put, and quantity is always the string "1".
        val params = ParamBundle(1)
        params.put("transactionId", orderNo)
        params.put(FirebaseAnalytics.Param.AFFILIATION, "Google Store")
        params.put(FirebaseAnalytics.Param.CURRENCY, currency)
        params.bundle.putDouble("value", price)
        params.bundle.putDouble("price", quantity)
        params.put("quantity", "1")
        params.put("itemName", itemName)
        params.put("itemVariant", itemVariant)
        params.put("itemBrand", "common")
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params.bundle)
    }

    fun deliverResult(status: Status, parcelable: Parcelable?, resultHolder: ResultHolder) {
        // When status.c is zero or below, the parcelable, possibly null, becomes the task result;
        // otherwise the task fails with ResolvableStatusException if status.r is set, else
        // StatusException.
        if (status.c <= 0) {
            resultHolder.task.setResult(parcelable)
        } else {
            val exception = if (status.r != null) ResolvableStatusException(status) else StatusException(status)
            resultHolder.task.setException(exception)
        }
    }

    // Rejects integers that were not encoded in the shortest possible form.
    fun checkCborIntegerEncoding(additionalInfo: Byte, value: Long) {
        // In CBOR, additionalInfo 24 to 27 announce 1, 2, 4 or 8 following bytes; for example 25
        // with value 200 throws because 200 fits in one byte. Values below 24 and any other
        // additionalInfo pass unchecked.
        when (additionalInfo.toInt()) {
            24 -> if (value < 24) throw CborException("Integer value $value after add info could have been represented in 0 additional bytes, but used 1")
            25 -> if (value < 256) throw CborException("Integer value $value after add info could have been represented in 0-1 additional bytes, but used 2")
            26 -> if (value < 0x10000) throw CborException("Integer value $value after add info could have been represented in 0-2 additional bytes, but used 4")
            27 -> if (value < 0x100000000) throw CborException("Integer value $value after add info could have been represented in 0-4 additional bytes, but used 8")
        }
    }

    fun logBeginCheckout(currency: String, price: Double, name: String, googleSkuId: String) {
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.CURRENCY, currency)
        params.putDouble(FirebaseAnalytics.Param.VALUE, price)
        // Currency and value sit in the outer bundle, while the item is a nested Bundle passed as
        // a one-element Parcelable array under ITEMS.
        val bundle = android.os.Bundle()
        bundle.putString("item_name", name)
        bundle.putString("item_id", googleSkuId)
        params.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf<android.os.Parcelable?>(bundle))
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, params)
    }

    fun objectsEqualSafe(obj1: Any?, obj2: Any?): Boolean = obj1 == obj2

    /**
     * Walks the indices from array.p(), skipping those where array.t(index) is false, and calls
     * callback.b with the element, the index as a g_2 of double, and the array. Results land in a
     * new d_2 under their original index when keepOnly is null or equals k().
     */
    fun filterValues(
        array: d_2,
        scope: AuditionRepository,
        callback: m_2,
        stopOn: Boolean?,
        keepOnly: Boolean?
    ): d_2 {
        val tempArray = d_2()

        val iterator = array.p()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            if (array.t(index)) {
                val temp: n_2 = callback.b(
                    scope,
                    listOf<n_2>(array.n(index), g_2(index.toDouble()), array)
                )

                // The loop ends as soon as k() equals stopOn, and that result is not kept.
                if (temp.k() == stopOn) break
                if (keepOnly == null || temp.k() == keepOnly) {
                    tempArray.s(index, temp)
                }
            }
        }

        return tempArray
    }

    /**
     * Reads exactly one data item, recursing for array elements and map keys and values, and
     * returns a UserException subtype chosen by major type. IOException and RuntimeException from
     * any step are rethrown wrapped in CloneItem2.
     */
    fun decodeCbor(reader: CborReader): UserException {

        var nextItemMap: HomeViewModel? = null
        var majorType: Byte = 0
        var additionalInfo: Byte = 0

        try {
            nextItemMap = reader.peekHeader()

            if (nextItemMap == null) {
                throw CloneItem2("Parser being asked to parse an empty input stream")
            }

            majorType = nextItemMap.majorType
            additionalInfo = nextItemMap.additionalInfo

            // Major types are compared in their encoded form (type shifted left by 5 bits)
            return when (majorType.toInt()) {
                // 0 and 32 are CBOR major types 0 and 1; for a negative item the value is inverted
                // before the check, e.g. -500 becomes 499, so the shortest-form rule applies to
                // the encoded magnitude.
                0, 32 -> {
                    val numItems = reader.readLong()
                    checkCborIntegerEncoding(additionalInfo, if (numItems > 0) numItems else numItems.inv())
                    DownloadSuccess(numItems)
                }

                -128 -> {
                    // -128 is 0x80 as a signed byte, major type 4 (array); arrays longer than 1000
                    // are refused before allocation, and elements are decoded recursively in
                    // order.
                    val value = reader.readArrayLength()
                    if (value > 1000L) {
                        throw CloneItem2("Parser being asked to read a large CBOR array")
                    }

                    checkCborIntegerEncoding(additionalInfo, value)

                    val items = arrayOfNulls<UserException>(value.toInt())

                    for (i in 0 until value) {
                        items[i.toInt()] = decodeCbor(reader)
                    }

                    ConfigResponse(CborLists.wrap(items))
                }

                -96 -> {
                    // -96 is 0xA0, major type 5 (map). Keys must arrive in strictly ascending
                    // compareTo order, so keys 2 then 1, or 1 then 1, are rejected; each key is
                    // checked before its value is read.
                    val numPairs = reader.readMapLength()

                    if (numPairs > 1000L){
                        throw CloneItem2("Parser being asked to read a large CBOR map")
                    }
                    checkCborIntegerEncoding(additionalInfo, numPairs)

                    val keyValuePairs = arrayOfNulls<EventQueue<UserException, UserException>>(numPairs.toInt())
                    var maxKey: UserException? = null

                    for (i in 0 until numPairs) {
                        val key = decodeCbor(reader)

                        if (maxKey != null && key.compareTo(maxKey) <= 0) {
                            throw CborException(String.format(
                                "Keys in CBOR Map not in strictly ascending natural order:\nPrevious key: %s\nCurrent key: %s",
                                maxKey.toString(),
                                key.toString()
                            ))
                        }

                        val value = decodeCbor(reader)

                        keyValuePairs[i.toInt()] = EventQueue(22, key, value)
                        maxKey = key
                    }

                    val treeMap = java.util.TreeMap<UserException, UserException>()

                    for (i in keyValuePairs.indices) {
                        val currentKey = keyValuePairs[i]!!.key
                        if (treeMap.containsKey(currentKey)) {
                            throw CborException("Attempted to add duplicate key to canonical CBOR Map.")

                        }

                        treeMap[currentKey] = keyValuePairs[i]!!.value
                    }


                    ErrorEvent(CborMaps.wrap(treeMap))
                }

                -64 -> {
                    // -64 is 0xC0, major type 6; every tagged item fails.
                    throw CloneItem2("Tags are currently unsupported")
                }

                // 64 and 96 are byte strings and text strings (major types 2 and 3); after
                // expectMajorType, the payload's length is what gets checked for shortest
                // encoding.
                64 -> {
                    reader.expectMajorType(64.toByte())
                    val bytes = reader.readPayload()
                    val length = bytes.size
                    checkCborIntegerEncoding(additionalInfo, length.toLong())
                    ImportWorker(RecordStatus.fromBytes(bytes, length))

                }

                96 -> {
                    reader.expectMajorType(96.toByte())
                    val textBytes = reader.readPayload()
                    val value = String(textBytes, StandardCharsets.UTF_8)

                    checkCborIntegerEncoding(additionalInfo, textBytes.size.toLong())

                    ProgressSignal(value)

                }

                -32 -> {
                    // -32 is 0xE0, major type 7; this branch only reads a boolean through
                    // readBoolean.
                    val value = reader.readBoolean()
                    ChatSession(value)
                }

                else -> {
                    throw CloneItem2("Unidentifiable major type: ${(majorType.toInt() shr 5) and 0x07}")
                }
            }
        } catch (e: IOException) {
            throw CloneItem2(e)
        } catch (e: RuntimeException) {
            throw CloneItem2(e)
        }
    }

    /**
     * Folds the array left or right. ms holds the callback and an optional initial value, both
     * evaluated through scope, and the callback must evaluate to an h_2. Without an initial value,
     * the first visited element seeds the accumulator, and an empty array fails. A callback result
     * that is an f_2 stops the loop and then throws.
     */
    fun reduceArray(
        array: d_2,
        scope: AuditionRepository,
        ms: ArrayList<n_2>,
        isLeft: Boolean
    ): n_2? {
        DebugLog.checkMinArgs("reduce", 1, ms)
        DebugLog.checkMaxArgs("reduce", 2, ms)

        val reduceMethod = scope.evaluate(ms[0])

        if (reduceMethod !is h_2) {
            throw IllegalArgumentException("Callback should be a method")
        }


        var temp = if (ms.size == 2) {
            scope.evaluate(ms[1])
        } else if (array.m() == 0) {
            throw IllegalStateException("Empty array with no initial value error")
        } else {
            null
        }

        if (temp is f_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }

        val numItems = array.m()
        // With 3 items, left runs index 0 to 2 with step 1 and right runs 2 down to 0 with step
        // -1; without an initial value the seed is element 0 or 2 and the loop starts at index 1.
        var index = if (isLeft) 0 else numItems - 1
        val end = if (isLeft) numItems - 1 else 0
        val step = if (isLeft) 1 else -1

        temp = temp ?: array.n(index).also { index += step }

        // The product stays non-negative until index passes end in the walking direction; for a
        // right fold, index 0 gives 0 and continues, while index -1 gives -1 and stops.
        while ((end - index) * step >= 0) {
            if (array.t(index)) {
                temp = reduceMethod.b(
                    scope,
                    listOf(temp, array.n(index), g_2(index.toDouble()), array)
                )
                if (temp is f_2) {
                    break
                }
            }
            index += step
        }

        if (temp is f_2) {
            throw IllegalStateException("Reduce operation failed")
        }

        return temp
    }
}
