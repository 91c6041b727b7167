package image

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets through one click and ignores the clicks that follow it within half a
 * second, so a double tap does not act twice.
 */
abstract class DebouncedClickListener : View.OnClickListener {
    private var lastClickAt = Long.MIN_VALUE / 2

    abstract fun onDebouncedClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickAt < 500) return
        lastClickAt = now
        onDebouncedClick(v)
    }
}
