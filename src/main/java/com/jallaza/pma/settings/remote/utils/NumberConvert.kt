/*
 * Converts numbers, booleans and their arrays to and from byte arrays. Writers use ByteBuffer's
 * default big-endian order and allocate exactly SIZE_BYTES per value. Each matching reader expects
 * the same layout, so a value written by one side reads back with the matching function on the
 * other. A boolean is sent as a 4-byte int of 1 or 0.
 */
package com.jallaza.pma.settings.remote.utils

import com.jallaza.pma.settings.remote.annotion.NonProguard
import java.nio.ByteBuffer

@NonProguard
internal object NumberConvert {
    fun Int.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Int.SIZE_BYTES)
        return buffer.putInt(this)
            .array()
    }

    fun Float.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Float.SIZE_BYTES)
        return buffer.putFloat(this)
            .array()
    }

    fun Double.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Double.SIZE_BYTES)
        return buffer.putDouble(this)
            .array()
    }

    fun Boolean.toByteArray(): ByteArray {
        // true becomes 00 00 00 01, and false becomes 00 00 00 00.
        return (if (this) 1 else 0).toByteArray()
    }

    fun IntArray.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Int.SIZE_BYTES * size)
        forEach { buffer.putInt(it) }
        return buffer.array()
    }

    fun FloatArray.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Float.SIZE_BYTES * size)
        forEach { buffer.putFloat(it) }
        return buffer.array()
    }

    fun DoubleArray.toByteArray(): ByteArray {
        val buffer = ByteBuffer.allocate(Double.SIZE_BYTES * size)
        forEach { buffer.putDouble(it) }
        return buffer.array()
    }

    // A boolean is stored as a 4-byte int, so the value sits in the last byte
    fun ByteArray.toBoolean(): Boolean {
        // An array shorter than four bytes, including an empty one, reads as false. For longer
        // arrays only the last byte counts, so 00 00 00 01 gives true and 00 00 00 02 gives false.
        return if (0 == size) {
            false
        } else if (size < 4) {
            false
        } else {
            this[size - 1].toInt() == 1
        }
    }

    fun ByteArray.toInt(): Int {
        // Rebuilds a big-endian int by hand, where masking with 0xff stops sign extension: bytes
        // 00 00 01 FF give 511. Any length other than 4 yields 0 instead of throwing.
        return if (size == 4) {
            (0xff and this[0].toInt() shl 24
                    or (0xff and this[1].toInt() shl 16)
                    or (0xff and this[2].toInt() shl 8)
                    or (0xff and this[3].toInt()))
        } else {
            0
        }
    }

    fun ByteArray.toFloat(): Float {
        // Reads the first four bytes as a big-endian float. ByteBuffer throws
        // BufferUnderflowException if fewer are present.
        return ByteBuffer.wrap(this).float
    }

    fun ByteArray.toDouble(): Double {
        // Reads the first eight bytes as a big-endian double and throws BufferUnderflowException
        // if fewer are present.
        return ByteBuffer.wrap(this).double
    }

    fun ByteArray.toIntArray(): IntArray {
        // size must be a multiple of four. With 8 bytes, i steps through 0 and then 4, filling
        // slots 0 and 1.
        val values = IntArray(size / Int.SIZE_BYTES)
        var i = 0
        while (i < size) {
            values[i / Int.SIZE_BYTES] = 0xff and this[i].toInt() shl 24 or
                    (0xff and this[i + 1].toInt() shl 16) or
                    (0xff and this[i + 2].toInt() shl 8) or
                    (0xff and this[i + 3].toInt())
            i += Int.SIZE_BYTES
        }
        return values
    }

    fun ByteArray.toFloatArray(): FloatArray {
        // The count rounds down, so trailing bytes that do not fill a whole float are ignored. The
        // same holds for doubles below.
        val floats = FloatArray(size / Float.SIZE_BYTES)
        val buffer = ByteBuffer.wrap(this)
        for (i in floats.indices) {
            floats[i] = buffer.float
        }
        return floats
    }

    fun ByteArray.toDoubleArray(): DoubleArray {
        val doubles = DoubleArray(size / Double.SIZE_BYTES)
        val buffer = ByteBuffer.wrap(this)
        for (i in doubles.indices) {
            doubles[i] = buffer.double
        }
        return doubles
    }
}
