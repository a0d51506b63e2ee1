/*
 * A FrameLayout that inflates a layout holding a view pager, a dots row, a card and a top image,
 * and keeps a list of Braze image-only cards with a selected position that starts at zero.
 */
package ca.renlerix.retail.braze.contentcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.viewpager.widget.ViewPager

import com.braze.models.cards.ImageOnlyCard
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class BrazeCcWidget(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs, 0) {

    var cards = emptyList<ImageOnlyCard>()

    var selectedPosition = 0

    init {
        // Passing this as the root attaches the inflated views to the widget, so the findViewById
        // calls below search them.
        inflate(context, R.layout.view_severence_dot_widget, this)

        val pager: ViewPager = findViewById(R.id.badgeImages_slideStatusViewPager)
        val dotsLayout: LinearLayout = findViewById(R.id.badgeImages_slideStatusDotsLayout)
        val card: CardView = findViewById(R.id.badgeImages_card)
        val topImage: ImageView = findViewById(R.id.topImageViewContent)

        val displayMetrics = context.resources.displayMetrics
        displayMetrics.widthPixels
    }
}
