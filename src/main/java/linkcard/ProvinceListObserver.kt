/*
 * Fills the province drop-down each time a new list is observed, storing the list on the fragment
 * and building an adapter whose label mapper depends on the device language.
 */
package linkcard

import androidx.lifecycle.Observer
import app.province.ProvinceDto
import ca.renlerix.retail.common.presentation.adapter.DropDownAdapter
import ca.renlerix.retail.loyaltycards.core.linkcard.CoreLinkCardFormFragment
import java.util.Locale

class ProvinceListObserver(
    val fragment: CoreLinkCardFormFragment<LinkCardViewModel>
) : Observer<ArrayList<ProvinceDto>> {
    override fun onChanged(provinceDtos: ArrayList<ProvinceDto>) {
        fragment.provinces = provinceDtos
        val dialogAdapter =
            DropDownAdapter<ProvinceDto>(
                fragment.requireContext(),
                (if (Locale.getDefault().language.equals("en", true))
                    PrimaryTextMapper()
                else
                    SecondaryTextMapper()) as DropDownAdapter.LabelProvider<ProvinceDto>
            )
        // Reads back the list just stored; let skips addAll when provinces is null.
        fragment.provinces?.let { dialogAdapter.addAll(it) }
        fragment.binding.countrySpinner.adapter = dialogAdapter
    }
}
