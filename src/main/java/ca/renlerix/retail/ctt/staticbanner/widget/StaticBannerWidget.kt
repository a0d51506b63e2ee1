/*
 * Inflates the static banner layout into this frame and looks up its pager and page layout, while
 * holding banner data that callers assign.
 */
package ca.renlerix.retail.ctt.staticbanner.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

class StaticBannerWidget(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    var staticBanners: List<Any> = emptyList()
    var selectedPosition: Int = 0

    init {
        // Inflation must come first, because both views are found only inside this inflated
        // layout.
        inflate(context, R.layout.static_banner_layout, this)
        val viewPager: ViewPager = findViewById(R.id.vpBanner)
        val pagerLayout: LinearLayout = findViewById(R.id.llBannerPage)
    }
}
