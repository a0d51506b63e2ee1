/*
 * Writes a checkbox toggle into one card's selected flag, then gives the adapter's whole list to
 * the fragment as its preference items and turns on the fragment's isEnabled flag.
 */
package app.multicard

import android.widget.CompoundButton
import ca.renlerix.bank.employment_info.repository.model.MultiCardManagePreferenceDTO

class MultiCardCheckedListener(
    val preference: MultiCardManagePreferenceDTO,
    val adapter: MultiCardAdapter
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            preference.setSelectedCard(true)
        } else {
            preference.setSelectedCard(false)
        }

        // The fragment gets the very same list object, so it sees every earlier toggle as well.
        adapter.fragment.preferenceItems = adapter.items
        val iterator = adapter.items.iterator()
        // The items are walked but not inspected
        while (true) {
            if (!iterator.hasNext()) {
                break
            }
            iterator.next()
        }

        // Set to true on every toggle, unchecking included.
        adapter.fragment.isEnabled = true
    }
}
