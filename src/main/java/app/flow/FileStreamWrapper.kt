/*
 * Forwards each write and flush to the wrapped FileOutputStream, but close() does nothing, so
 * closing this wrapper leaves the file stream open for its owner.
 */
package app.flow

import java.io.FileOutputStream
import java.io.OutputStream

// 自定义流包装类：继承OutputStream，传入 FileOutputStream
class FileStreamWrapper(private val stream: FileOutputStream) : OutputStream() {
    // 不关闭底层流
    override fun close() {
    }

    override fun flush() {
        stream.flush()
    }

    override fun write(b: Int) {
        stream.write(b)
    }

    override fun write(b: ByteArray) {
        stream.write(b)
    }

    override fun write(bytes: ByteArray, off: Int, len: Int) {
        stream.write(bytes, off, len)
    }
}
