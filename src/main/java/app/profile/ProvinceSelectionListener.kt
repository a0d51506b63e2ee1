package app.profile

import android.view.View
import android.widget.AdapterView
import ca.renlerix.retail.simplifiedregistration.profile.ui.CreateProfileFragment
import model.ProvinceDto

/** A chosen province goes into the form state; the placeholder at index 0 is no choice yet. */
class ProvinceSelectionListener(private val fragment: CreateProfileFragment) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) return
        val province = parent?.getItemAtPosition(position) as? ProvinceDto ?: return
        val state = fragment.viewModel.profileState
        state.value = state.value?.copy(province = province.name, isProvinceValid = true)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
