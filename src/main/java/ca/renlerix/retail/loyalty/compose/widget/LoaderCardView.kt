/*
 * A CardView subclass used as the container that LottieViewFactory fills with the loading
 * animation.
 */
package ca.renlerix.retail.loyalty.compose.widget

import android.content.Context
import android.util.AttributeSet

import androidx.cardview.widget.CardView

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class LoaderCardView(context: Context, attributeSet: AttributeSet? = null) : CardView(context, attributeSet)
