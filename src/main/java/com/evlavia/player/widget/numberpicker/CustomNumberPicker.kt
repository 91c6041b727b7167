package com.evlavia.player.widget.numberpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * The number wheels of the sleep-timer dialog.
 */
class CustomNumberPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    NumberPicker(context, attrs)
