/*
 * Groups small View helpers: visibility toggles, debounced clicks, focus reset, text clearing,
 * keyboard hiding and a Flow of EditText text changes. Each helper lives in ViewUtils as a
 * Java-static member and carries many forwarding aliases, and the top-level extension functions
 * forward to the same members. setVisibleAnimated is the only helper with its own logic outside
 * the object. It fades a view in or out before settling it as VISIBLE or GONE.
 */
package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CheckResult
import image.DebouncedClickListener
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart

object ViewUtils {
    /**
     * Bridges TextWatcher callbacks into the callbackFlow channel that textChanges creates,
     * forwarding only onTextChanged.
     */
    private class TextChangedListener(private val scope: ProducerScope<CharSequence>): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // offer does not suspend, so the UI-thread callback never waits on the collector.
            scope.offer(s)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

    @JvmStatic
    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun setOnClickNoDoubleClick(view: View, onClickListener: (View) -> Unit) {
        // Whether a quick second tap reaches onClickListener is decided by DebouncedClickListener,
        // which calls onDebouncedClick.
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onClickListener.invoke(v)
            }
        })
    }

    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean, visibilityGone: Int) {
        // visibilityGone is the hidden state: View.INVISIBLE keeps the layout space, View.GONE
        // drops it.
        view.visibility = if (isVisible) View.VISIBLE else visibilityGone
    }

    @JvmStatic
    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun setVisibleWithDefault(view: View, isVisible: Boolean, visibilityGone: Int = View.GONE) {
        setVisible(view, isVisible, visibilityGone)
    }

    @JvmStatic
    fun resetFocus(view: View) {
        // Turning both flags off first drops any focus the view holds, and turning them back on
        // leaves it focusable for the next touch.
        view.isFocusableInTouchMode = false
        view.isFocusable = false
        view.isFocusableInTouchMode = true
        view.isFocusable = true
    }

    @JvmStatic
    fun clearText(view: TextView) {
        view.text = ""
    }

    @JvmStatic
    @CheckResult
    @ExperimentalCoroutinesApi
    fun EditText.textChanges(): Flow<CharSequence> {
        // Each collector registers its own listener, and awaitClose removes it when collection is
        // cancelled.
        return callbackFlow<CharSequence> {
            val listener: TextWatcher = TextChangedListener(this)
            addTextChangedListener(listener)
            awaitClose { removeTextChangedListener(listener) }
        }.onStart { emit(text) }
    }

    // The names and forms the callers use for the helpers above. A set bit 1 in mask leaves
    // visibilityGone at its default, View.GONE.
    @JvmStatic fun setOnClick(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun setClickListener(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun setOnClickAction(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun setOnSafeClickListener(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun setOnItemClick(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun bindClickListener(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun onClick(view: View, onClick: (View) -> Unit) = setOnClickNoDoubleClick(view, onClick)
    @JvmStatic fun hide(view: View) = makeGone(view)
    @JvmStatic fun hideText(view: View) = makeGone(view)
    @JvmStatic fun show(view: View) = makeVisible(view)
    @JvmStatic fun showText(view: View) = makeVisible(view)
    @JvmStatic fun setShown(view: View, isVisible: Boolean, visibilityGone: Int) = setVisible(view, isVisible, visibilityGone)
    @JvmStatic fun setVisibility(view: View, isVisible: Boolean, visibilityGone: Int) = setVisible(view, isVisible, visibilityGone)
    @JvmStatic fun setVisibleOrGone(view: View, isVisible: Boolean) = setVisibleWithDefault(view, isVisible)
    @JvmStatic fun setVisible(view: View, isVisible: Boolean, visibilityGone: Int, mask: Int) =
        setVisible(view, isVisible, if (mask and 2 != 0) View.GONE else visibilityGone)
    @JvmStatic fun setVisibleWithDefault(view: View, isVisible: Boolean, visibilityGone: Int, mask: Int) =
        setVisible(view, isVisible, visibilityGone, mask)

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

// The helpers above as extension functions, in the forms Kotlin callers use.

fun View.show() = ViewUtils.makeVisible(this)

fun View.hide() = ViewUtils.makeGone(this)

fun View.setVisible(isVisible: Boolean) = ViewUtils.setVisibleWithDefault(this, isVisible)

/** Fades the view in or out, then leaves it VISIBLE or GONE. */
fun View.setVisibleAnimated(isVisible: Boolean) {
    // Returns early when already shown and fully opaque, or when already not VISIBLE and asked to
    // hide. An INVISIBLE view is therefore not switched to GONE.
    if (isVisible == (visibility == View.VISIBLE) && (!isVisible || alpha == 1f)) return
    // Stops a running fade so the new one starts from the current alpha.
    animate().cancel()
    if (isVisible) {
        // A view already VISIBLE mid-fade keeps its alpha, e.g. 0.5 animates on to 1 over 200 ms.
        if (visibility != View.VISIBLE) alpha = 0f
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    } else {
        animate().alpha(0f).setDuration(200).withEndAction {
            visibility = View.GONE
            // Restores full alpha once GONE, so a later plain show() appears opaque.
            alpha = 1f
        }.start()
    }
}

fun View.setOnClick(onClick: (View) -> Unit) = ViewUtils.setOnClickNoDoubleClick(this, onClick)

fun TextView.clear() = ViewUtils.clearText(this)

fun View.hideKeyboardFrom() = ViewUtils.hideKeyboard(this)

@ExperimentalCoroutinesApi
fun EditText.textChanges(): Flow<CharSequence> = with(ViewUtils) { this@textChanges.textChanges() }
