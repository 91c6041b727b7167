package app.extensions

import android.content.Context
import android.widget.Toast

enum class ToastDuration(val length: Int) {
    SHORT(Toast.LENGTH_SHORT),
    LONG(Toast.LENGTH_LONG)
}

/**
 * Short messages on screen. Callers reach the one object as INSTANCE, instance, Companion or helper.
 * A null context shows nothing.
 */
object ToastUtils {
    @JvmField val instance = this
    @JvmField val Companion = this
    @JvmField val helper = ToastHelper

    @JvmStatic
    fun show(context: Context?, text: String, duration: ToastDuration) {
        if (context != null) Toast.makeText(context, text, duration.length).show()
    }

    @JvmStatic
    fun show(context: Context?, textRes: Int, duration: ToastDuration) {
        if (context != null) show(context, context.getString(textRes), duration)
    }

    @JvmStatic fun showToast(context: Context?, text: String, duration: ToastDuration) = show(context, text, duration)
    @JvmStatic fun showToast(context: Context?, textRes: Int, duration: ToastDuration) = show(context, textRes, duration)

    object ToastHelper {
        fun show(context: Context?, text: String, duration: ToastDuration) = ToastUtils.show(context, text, duration)
    }
}

/**
 * The same messages under the names DisplayUtils uses.
 */
object ToastHelper {
    fun showText(context: Context?, text: String, duration: ToastDuration) = ToastUtils.show(context, text, duration)
    fun showTextRes(context: Context?, textRes: Int, duration: ToastDuration) = ToastUtils.show(context, textRes, duration)
}
