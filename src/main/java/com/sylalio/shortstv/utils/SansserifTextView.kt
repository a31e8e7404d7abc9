/*
 * TextView subclass that declares only the four-argument constructor and passes it straight to
 * TextView, adding nothing else.
 */
package com.sylalio.shortstv.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class SansserifTextView : TextView {
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )
}
