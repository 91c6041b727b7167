/*
 * Collects independent top-level helpers: log wrappers that all build their tag through tag(), an
 * argument check, a Binder call retry, a JSONArray iterator, little-endian byte readers, an MPEG
 * transport stream PCR reader, a script-call dispatcher and a Koin definition marker. Apart from
 * the shared tag, they keep no state and need no call order.
 */
@file:JvmName("TransportUtilsKt")

package app.util2

import android.os.Binder
import android.util.Log
import org.json.JSONArray
import measurement.ScriptArgs as d_2
import com.google.android.exoplayer2.util.ParsableByteArray as r_2
import measurement.ScriptInterpreter as d2_2
import measurement.ScriptFunction as f_2
import measurement.ScriptScope as h_2
import measurement.ScriptValue as l_2
import measurement.ScriptString as o_2
import measurement.IdentityCallable as u2_2

/**
 * Logs at debug level with consistent "TransportRuntime." prefix.
 */
fun logDebug(klass: String, s: String, t: Any?) {
    // String.format gets exactly one argument, so the format string may hold at most one
    // specifier.
    Log.d(tag(klass), String.format(s, t))
}

fun logDebugFormatted(klass: String, s: String, vararg args: Any?) {
    Log.d(tag(klass), String.format(s, *args))
}

/**
 * Logs at info level with consistent "TransportRuntime." prefix.
 */
fun logInfo(klass: String, s: String) {
    Log.i(tag(klass), s)
}

/**
 * Returns the tag to be used with [Log].
 */
fun tag(klass: String): String {
    val simpleClassName: String = klass
    return "TransportRuntime.$simpleClassName"
}

/**
 * The exception carries no message, so callers learn only that some precondition failed.
 */
fun checkArgument(expression: Boolean) {
    if (!expression) {
        throw IllegalArgumentException()
    }
}

/**
 * Retries the call with the caller's identity cleared when the first attempt is denied.
 */
fun <V> callWithClearedCallingIdentity(callable: u2_2<V>): V {
    return try {
        callable.zza()
    } catch (e: SecurityException) {
        // The token from clearCallingIdentity is restored in the finally block, so the caller's
        // identity comes back even when the retry throws. A second SecurityException is not caught
        // and reaches the caller.
        val clearCallingIdentity = Binder.clearCallingIdentity()
        val result = try {
            callable.zza()
        } finally {
            Binder.restoreCallingIdentity(clearCallingIdentity)
        }
        result
    }
}

fun logError(klass: String, s: String, throwable: Throwable?) {
    Log.e(tag(klass), s, throwable)
}


@JvmName("forEachJsonArray")
fun JSONArray.foreach(next: (Any) -> Unit) {
    // The length is read once, so elements added inside the callback are not visited.
    val length = length()
    for (i in 0 until length) {
        val element = get(i)
        next(element)
    }
}

/**
 * Reads the PCR of a transport stream packet, or returns -9223372036854775807L when there is none.
 */
fun readPcrTimestamp(input: r_2, packetStartPosition: Int, trackPid: Int): Long {
    input.setPosition(packetStartPosition)
    if (input.bytesLeft() < 5) {
        return -9223372036854775807L
    }
    // The first four bytes form the packet header. Masks pick out the error indicator, the 13-bit
    // PID and the adaptation-field bit.
    val tsPacketHeader = input.readInt()

    // Transport_error_indicator must be 0
    if (tsPacketHeader and 0x800000 != 0) {
        return -9223372036854775807L
    }
    val pid = tsPacketHeader shr 8 and 0x1FFF
    // PID matches input one
    if (pid != trackPid) {
        return -9223372036854775807L
    }
    val adaptationFieldExists = tsPacketHeader and 0x20 != 0

    // The PCR is carried in the adaptation field
    if (adaptationFieldExists) {
        // The first byte is the adaptation field length and the second holds its flags. Seven
        // bytes cover the flags byte plus the six PCR bytes.
        if (input.readUnsignedByte() >= 7 && input.bytesLeft() >= 7) {
            if (input.readUnsignedByte() and 0x10 == 16) { // PCR flag is set to 1
                val pcrBuffer = ByteArray(6)
                input.readBytes(pcrBuffer, 0, pcrBuffer.size)
                // Only the 33-bit base is assembled, from four full bytes plus the top bit of the
                // fifth. The extension bits are dropped. Example: a first byte of 0x01 with all
                // others zero gives 1 shl 25 = 33554432.
                var pcrValue = pcrBuffer[0].toLong() and 0xFF shl 25
                pcrValue = pcrValue or (pcrBuffer[1].toLong() and 0xFF shl 17)
                pcrValue = pcrValue or (pcrBuffer[2].toLong() and 0xFF shl 9)
                pcrValue = pcrValue or (pcrBuffer[3].toLong() and 0xFF shl 1)
                pcrValue = pcrValue or (pcrBuffer[4].toLong() and 0xFF shr 7)
                return pcrValue
            }
        }
    }
    return -9223372036854775807L
}

/**
 * Masking undoes sign extension. For bytes 01 00 00 80 the Int is negative, and the result is
 * 2147483649.
 */
fun readUnsignedIntLE(bytes: ByteArray, offset: Int): Long =
    (readUnsignedShortLE(bytes, offset) or (readUnsignedShortLE(bytes, offset + 2) shl 16)).toLong() and 0xffFFffFFL


/**
 * Bytes 0x34, 0x12 give 0x1234 = 4660.
 */
fun readUnsignedShortLE(bytes: ByteArray, offset: Int): Int =
bytes[offset].toInt() and 0xff or (bytes[offset + 1].toInt() and 0xff shl 8)

fun evaluateHasOwnProperty(scope_this_name_from_global: h_2, `object`: l_2, remoteObj: d2_2, parameters: List<l_2>): l_2 {
    // Casts to o_2, so any other object type throws ClassCastException.
    val objId = (`object` as o_2).a

    return if (scope_this_name_from_global.e(objId)) {
        val f = scope_this_name_from_global.a(objId)

        if (f is f_2) {
            f.b(remoteObj, parameters)
        } else {
            throw IllegalArgumentException(String.format("%s is not a function", objId))
        }
    } else if ("hasOwnProperty" == objId) {
        d_2.r("hasOwnProperty", 1, parameters)
        if (scope_this_name_from_global.e(remoteObj.b(parameters[0]).zzi())) {
            l_2.v
        } else {
            l_2.w
        }
    } else {
        throw IllegalArgumentException(String.format("Object has no function %s", objId))
    }
}

fun markAsViewModel(definition: org.koin.core.definition.BeanDefinition<*>) {
    definition.properties.set("isViewModel", true)
}
