/*
 * Keeps one marked button in a toggle group: on a check event it checks the matching button,
 * giving it the icon with padding 40, and unchecks the rest, removing their icons; uncheck events
 * are ignored.
 */
package app.privacy.navigation

import android.graphics.drawable.Drawable
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup

class ToggleGroupCheckListener(
    private val buttons: ArrayList<MaterialButton>,
    private val icon: Drawable?
) : MaterialButtonToggleGroup.OnButtonCheckedListener {
    override fun onButtonChecked(group: MaterialButtonToggleGroup, checkedId: Int, isChecked: Boolean) {
        if (isChecked) {
            // If no button has checkedId, button is null and every button ends up unchecked with
            // no icon.
            val button = buttons.find { it.id == checkedId }
            buttons.forEach {
                if (it == button) {
                    it.isChecked = true
                    it.icon = icon
                    it.iconPadding = 40
                } else {
                    it.isChecked = false
                    it.icon = null
                }
            }
        }
    }
}
