/*
 * Binds the coming-soon layout: inflate builds the root, adds it to the parent only when asked and
 * a parent exists, and finds the toolbar by id.
 */
package ca.renlerix.retail.common.core.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import ca.renlerix.app.R

/** Binding of coming_soon: a toolbar over the "coming soon" text. */
class ComingSoonBinding(private val rootView: View, val toolbar: Toolbar) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComingSoonBinding {
            // With false, the inflated root comes back as the result, not the parent; addView
            // below attaches it.
            val root = inflater.inflate(R.layout.coming_soon, parent, false)
            if (attachToParent && parent != null) {
                parent.addView(root)
            }
            return ComingSoonBinding(root, root.findViewById(R.id.toolbar))
        }
    }
}
