package formatters

import ca.renlerix.retail.common.presentation.adapter.DropDownAdapter
import model.ProvinceDto

/** A province's spinner label: its name. */
class ProvinceItemFormatter : DropDownAdapter.LabelProvider<ProvinceDto> {
    override fun getLabel(item: ProvinceDto?): String = item?.name ?: ""
}
