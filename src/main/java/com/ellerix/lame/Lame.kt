/*
 * Wraps a native LAME encoder through JNI. The companion loads the native library when the class
 * is first initialized, before any external method can run. The constructor passes the config's
 * rates and channel count, plus fixed encoder settings, to the native initialize and keeps the
 * returned handle. The encode, flush, readHeadTag and close methods pass that handle to their
 * native counterparts, synchronized on the instance. After close sets the handle to zero, the
 * other methods return -1 or null without calling native code.
 */
package com.ellerix.lame

import audio.LameConfig

/**
 * Convert PCM to MP3.
 */
class Lame(config: LameConfig) {

    companion object {
        init {
            System.loadLibrary("lame")
        }
    }

    /**
     * Zero means there is no native encoder, either because close ran or because initialize
     * returned zero. The field is volatile so every thread sees the reset; all writes after
     * construction happen inside synchronized methods.
     */
    @Volatile
    @JvmField
    var handle: Long = 0

    init {
        // The output bitrate and ABR mean are fixed at 128, the input scale at 1, and every ID3
        // text is empty; only the three config values vary.
        handle = initialize(
            inSamplerate = config.inSampleRate,
            outChannel = config.outChannels,
            outSamplerate = config.outSampleRate,
            outBitrate = 128,
            scaleInput = 1.toFloat(),
            mode = 4,
            vbrMode = 0,
            quality = 5,
            vbrQuality = 5,
            abrMeanBitrate = 128,
            lowpassFreq = 0,
            highpassFreq = 0,
            id3tagTitle = "",
            id3tagArtist = "",
            id3tagAlbum = "",
            id3tagYear = "",
            id3tagComment = ""
        )
    }

    @Synchronized
    fun encode(
        buffer_l: ShortArray, buffer_r: ShortArray,
        samples: Int, mp3buf: ByteArray
    ): Int {
        // Returns -1 once closed; otherwise the native result is returned unchanged.
        if (handle == 0L) return -1
        return lameEncode(handle, buffer_l, buffer_r, samples, mp3buf)
    }

    @Synchronized
    fun flush(mp3buf: ByteArray): Int {
        if (handle == 0L) return -1
        return lameFlush(handle, mp3buf)
    }

    @Synchronized
    fun close() {
        // A second close returns here, so the native close runs at most once per instance.
        if (handle == 0L) return
        lameClose(handle)
        handle = 0
    }

    @Synchronized
    fun readHeadTag(): ByteArray? {
        // Null means closed; a null can also come back from the native call itself.
        if (handle == 0L) {
            return null
        }

        return getHeadTag(handle)
    }

    private external fun initialize(
        inSamplerate: Int,
        outChannel: Int,
        outSamplerate: Int,
        outBitrate: Int,
        scaleInput: Float,
        mode: Int,
        vbrMode: Int,
        quality: Int,
        vbrQuality: Int,
        abrMeanBitrate: Int,
        lowpassFreq: Int,
        highpassFreq: Int,
        id3tagTitle: String,
        id3tagArtist: String,
        id3tagAlbum: String,
        id3tagYear: String,
        id3tagComment: String
    ): Long

    private external fun lameEncode(
        self: Long,
        buffer_l: ShortArray,
        buffer_r: ShortArray?,
        samples: Int,
        mp3buf: ByteArray
    ): Int

    private external fun lameFlush(self: Long, mp3buf: ByteArray): Int
    private external fun lameClose(self: Long)
    private external fun getHeadTag(self: Long): ByteArray?
}
