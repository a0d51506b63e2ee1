/*
 * A titled chip group that, when limited, is cut to a collapsed height about two chip rows tall,
 * with a toggle text for showing more or less. The constructor inflates the layout and reads the
 * limit flag from the first attribute of ThemeAttrs.secondaryAttrs. onMeasure fixes the collapsed
 * height from the first measured chip, chooses a view mode by comparing the group's height with
 * it, and trims the measured height in the view-all modes. The viewMode setter only changes the
 * toggle's visibility and text; the click listener switches between VIEW_LESS and the view-all
 * modes, and onMeasure applies the height.
 */
package ca.renlerix.retail.ecom.presentation.sku_selector

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.renlerix.retail.ecom.R
import com.google.android.material.chip.ChipGroup
import java.lang.ref.WeakReference
import selector.ViewMode
import theme.attrs.ThemeAttrs

class CtcProductOptionSelectorLayout(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val titleView: TextView
    val chipGroup: ChipGroup
    private val toggleView: TextView

    /**
     * When false, onMeasure always forces NORMAL, hiding the toggle.
     */
    private var limitItems = false

    /**
     * -1 means not yet computed. It is computed on the first measure that has a measured chip, so
     * chips added after that do not change it.
     */
    var collapsedHeight = -1

    /**
     * True while no chip had a height at the last calculation, so each measure recomputes until
     * one does.
     */
    private var collapsedHeightPending = false

    var title: CharSequence
        get() = titleView.text.toString()
        set(value) {
            titleView.text = value
        }

    /**
     * NORMAL hides the toggle, VIEW_LESS shows the less text, and every other mode shows the more
     * text.
     */
    var viewMode: ViewMode = ViewMode.NONE
        set(value) {
            field = value

            when (value) {
                ViewMode.NONE -> {
                    toggleView.visibility = View.VISIBLE
                    toggleView.setText(R.string.sku_selector_view_more)
                }
                ViewMode.NORMAL -> {
                    toggleView.visibility = View.GONE
                }
                ViewMode.VIEW_ALL -> {
                    toggleView.visibility = View.VISIBLE
                    toggleView.setText(R.string.sku_selector_view_more)
                }
                ViewMode.VIEW_ALL_SHOW_FIRST -> {
                    toggleView.visibility = View.VISIBLE
                    toggleView.setText(R.string.sku_selector_view_more)
                }
                ViewMode.VIEW_ALL_HIDE_FIRST -> {
                    toggleView.visibility = View.VISIBLE
                    toggleView.setText(R.string.sku_selector_view_more)
                }
                ViewMode.VIEW_LESS -> {
                    toggleView.visibility = View.VISIBLE
                    toggleView.setText(R.string.sku_selector_view_less)
                }
            }
        }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_product_option_selector, this, true)

        titleView = view.findViewById(R.id.option_title)
        chipGroup = view.findViewById(R.id.option_chip_group)
        toggleView = view.findViewById(R.id.option_toggle)

        toggleView.setOnClickListener(ViewModeClickListener(this))

        val attributes = context.theme.obtainStyledAttributes(attrs, ThemeAttrs.secondaryAttrs, 0, 0)

        limitItems = try {
            attributes.getBoolean(0, false)
        } finally {
            attributes.recycle()
        }

        // With a limit, the mode stays NONE, with the toggle visible, until the first measure
        // decides.
        if (!limitItems) {
            this.viewMode = ViewMode.NORMAL
        }
    }

    /**
     * Does not change viewMode or request a layout; the new flag takes effect at the next measure.
     */
    fun setLimitItems(limit: Boolean) {
        limitItems = limit
    }

    fun setOnCheckedChangeListener(listener: ChipGroup.OnCheckedStateChangeListener?) {
        chipGroup.setOnCheckedStateChangeListener(listener)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        if (collapsedHeight == -1 || collapsedHeightPending) {
            calculateCollapsedHeight()
        }

        val measuredHeight = chipGroup.measuredHeight

        // Example: with a collapsed height of 96, a chip group measuring 90 fits and stays NORMAL,
        // while one measuring 150 leaves NORMAL.
        if (!limitItems || measuredHeight <= collapsedHeight) {
            viewMode = ViewMode.NORMAL
        } else if (viewMode == ViewMode.NONE || viewMode == ViewMode.NORMAL) {
            viewMode = ViewMode.VIEW_ALL
        }

        when (viewMode) {
            ViewMode.VIEW_ALL, ViewMode.VIEW_ALL_HIDE_FIRST, ViewMode.VIEW_ALL_SHOW_FIRST -> {
                // The layout loses exactly what the group exceeds: 150 against 96 trims 54 pixels,
                // and a negative difference trims nothing.
                val heightDiff = measuredHeight - collapsedHeight

                setMeasuredDimension(
                    measuredWidth, this.measuredHeight
                            - (if (heightDiff < 0) 0 else heightDiff)
                )
            }
            ViewMode.VIEW_LESS -> {
                this.measuredHeight
            }
            else -> Unit
        }
    }

    // Collapsed height fits two rows of chips; a missing measured chip counts as zero height
    private fun calculateCollapsedHeight() {
        var chipHeight = 0
        for (index in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(index)

            // Takes the height of the first chip with a positive measured height, treating it as
            // the height of every row.
            if (chip.measuredHeight > 0) {
                chipHeight = chip.measuredHeight
                break
            }
        }

        // Example: chips 40 high with spacing 8 and padding 4 and 4 give 40 * 2 + 8 + 4 + 4 = 96.
        collapsedHeight = ((chipHeight * 2)
                + chipGroup.chipSpacingVertical
                + chipGroup.paddingTop) + chipGroup.paddingBottom
        collapsedHeightPending = chipHeight == 0
    }

    fun setViewModeChangeListener(changeListener: ViewModeChangeListener) {
    }

    private class ViewModeClickListener(layout: CtcProductOptionSelectorLayout) : View.OnClickListener {
        /**
         * Holds the layout weakly, and a click does nothing once it has been collected.
         */
        private val layoutRef = WeakReference<CtcProductOptionSelectorLayout>(layout)

        override fun onClick(v: View?) {
            val layout = layoutRef.get()

            if (layout != null) {
                // VIEW_LESS returns to VIEW_ALL, any view-all mode goes to VIEW_LESS, and NONE and
                // NORMAL are left unchanged.
                if (layout.viewMode == ViewMode.VIEW_LESS) {
                    layout.viewMode = ViewMode.VIEW_ALL
                } else if (layout.viewMode == ViewMode.VIEW_ALL
                    || layout.viewMode == ViewMode.VIEW_ALL_HIDE_FIRST
                    || layout.viewMode == ViewMode.VIEW_ALL_SHOW_FIRST
                ) {
                    layout.viewMode = ViewMode.VIEW_LESS
                }
            }
        }

    }

    interface ViewModeChangeListener
}
