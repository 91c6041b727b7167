/*
 * Four image views whose height follows their width, because each one passes the width measure
 * spec in place of the height spec. Two extend AppCompatImageView and two extend the rounded image
 * view from the RoundedImageView library. The Horizontal subclasses add nothing to their parents.
 */
package com.evlavia.player.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.makeramen.roundedimageview.RoundedImageView

// Image views kept square: as high as they are wide.

open class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    /**
     * The incoming height spec is ignored: a width of exactly 120px gives a view that is 120 by
     * 120.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}

class SquareHorizontalImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SquareImageView(context, attrs)

open class SquareRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RoundedImageView(context, attrs) {
    /**
     * Same square rule for the rounded view, which keeps its corner rounding from the library
     * class.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = super.onMeasure(widthMeasureSpec, widthMeasureSpec)
}

class SquareHorizontalRoundImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SquareRoundImageView(context, attrs)
