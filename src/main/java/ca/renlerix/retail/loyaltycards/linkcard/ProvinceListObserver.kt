/*
 * Receives the province list, stores it on the fragment, fills the spinner through a
 * LabelArrayAdapter, and then restores selectedProvinceIndex.
 */
package ca.renlerix.retail.loyaltycards.linkcard

import androidx.lifecycle.Observer
import app.province.ProvinceDto
import java.util.Locale

class ProvinceListObserver(val fragment: LinkCardFormFragment) :
    Observer<ArrayList<ProvinceDto>> {
    override fun onChanged(provinces: ArrayList<ProvinceDto>) {
        fragment.provinces = provinces
        val adapter = LabelArrayAdapter<ProvinceDto>(
            fragment.requireContext(),
             if (Locale.getDefault().language.equals("en", ignoreCase = true)) {
                 CardNumberLabelProvider()
             } else {
                 ScreenNameLabelProvider()
            })
        adapter.addAll(fragment.provinces!!)
        fragment.binding.spinner.adapter = adapter
        fragment.binding.spinner.setSelection(fragment.selectedProvinceIndex)
    }
}
