package com.adobe.external.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * The app's text view, used by its layouts.
 */
class GameBoxTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs)
