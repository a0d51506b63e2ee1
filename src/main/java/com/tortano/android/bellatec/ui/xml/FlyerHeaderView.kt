/*
 * Declares a ConstraintLayout subclass with no behavior of its own; @JvmOverloads generates the
 * one-, two- and three-argument constructors.
 */
package com.tortano.android.bellatec.ui.xml

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FlyerHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr)
