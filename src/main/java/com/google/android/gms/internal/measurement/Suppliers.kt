package com.google.android.gms.internal.measurement

/**
 * Guava's Supplier and memoizing suppliers as play-services-measurement shades them: s3 the
 * supplier, t3 the serializable memoizing one, v3 the plain memoizing one (delegate in c).
 */
fun interface s3_2 {
    fun a(): Any?
}

class t3_2(@JvmField val delegate: s3_2) : s3_2, java.io.Serializable {
    @Transient @Volatile private var initialized = false
    @Transient private var value: Any? = null

    override fun a(): Any? {
        if (!initialized) synchronized(this) {
            if (!initialized) { value = delegate.a(); initialized = true }
        }
        return value
    }
}

class v3_2 : s3_2 {
    @JvmField @Volatile var c: s3_2? = null
    private var value: Any? = null

    override fun a(): Any? {
        c?.let { synchronized(this) { c?.let { value = it.a(); c = null } } }
        return value
    }
}
