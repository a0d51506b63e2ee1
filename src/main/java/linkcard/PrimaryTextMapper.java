/*
 * Supplies the drop-down label for each item by casting it to ProvinceDto and returning
 * getProvince(); an item of any other type throws ClassCastException.
 */
package linkcard;

import app.province.ProvinceDto;

import ca.renlerix.retail.common.presentation.adapter.DropDownAdapter;

public final class PrimaryTextMapper implements DropDownAdapter.LabelProvider {
    public PrimaryTextMapper() {
    }

    @Override // ca.renlerix.retail.common.presentation.adapter.DropDownAdapter.LabelProvider
    public final String getLabel(Object obj) {
        return ((ProvinceDto) obj).getProvince();
    }
}
