package reviews.adapter

import app.common.FeatureCheck
import reviews.model.ReviewChipItem
import ca.renlerix.retail.common.presentation.adapter.CtcListAdapter
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ChipDiffCallback: CtcListAdapter.DefaultItemCallback<FeatureCheck>() {
    override fun areItemsTheSame(oldItem: FeatureCheck, newItem: FeatureCheck): Boolean {
        // Both casts throw ClassCastException if an item is not a ReviewChipItem.
        oldItem as ReviewChipItem
        newItem as ReviewChipItem
        // Items match if they are the same reference, or share the same non-null chipData instance.
        return oldItem === newItem || (oldItem.chipData != null && oldItem.chipData === newItem.chipData)
    }

    override fun getChangePayload(oldItem: FeatureCheck, newItem: FeatureCheck): Any {
        oldItem as ReviewChipItem
        newItem as ReviewChipItem
        // The same payload is returned whatever changed.
        return ON_SELECTION_CHANGED
    }

    companion object {
        /** Payload of a chip whose checked state changed. */
        const val ON_SELECTION_CHANGED = "ON_SELECTION_CHANGED"
    }

}
