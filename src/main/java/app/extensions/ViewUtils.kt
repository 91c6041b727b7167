package app.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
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
    private class TextChangedListener(private val scope: ProducerScope<CharSequence>): TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // offer does not suspend on the UI thread; it returns false and drops the text when
            // the channel cannot take it.
            scope.offer(s)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

    fun makeGone(view: View) {
        view.visibility = View.GONE
    }

    fun setOnClickNoDoubleClick(view: View, onClickListener: (View) -> Unit) {
        view.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                onClickListener.invoke(v)
            }
        })
    }

    /**
     * visibilityGone is the state used when hidden, e.g. View.INVISIBLE keeps the view's layout
     * space.
     */
    fun setVisible(view: View, isVisible: Boolean, visibilityGone: Int) {
        view.visibility = if (isVisible) View.VISIBLE else visibilityGone
    }

    fun makeVisible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun setVisibleWithDefault(view: View, isVisible: Boolean, visibilityGone: Int = View.GONE) {
        setVisible(view, isVisible, visibilityGone)
    }

    fun resetFocus(view: View) {
        // Turning focusability off clears any focus the view holds; turning it back on lets it
        // take focus later.
        view.isFocusableInTouchMode = false
        view.isFocusable = false
        view.isFocusableInTouchMode = true
        view.isFocusable = true
    }

    fun clearText(view: TextView) {
        view.text = ""
    }

    @CheckResult
    @ExperimentalCoroutinesApi
    fun EditText.textChanges(): Flow<CharSequence> {
        return callbackFlow<CharSequence> {
            val listener: TextWatcher = TextChangedListener(this)
            addTextChangedListener(listener)
            // The watcher is removed when the collector cancels, so it does not outlive
            // collection.
            awaitClose { removeTextChangedListener(listener) }
        }.onStart { emit(text) }
    }
}
