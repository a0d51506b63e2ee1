package linkcard;

import app.province.ProvinceDto;

import ca.renlerix.retail.common.presentation.adapter.DropDownAdapter;

public final class SecondaryTextMapper implements DropDownAdapter.LabelProvider {
    public SecondaryTextMapper() {
    }

    @Override // ca.renlerix.retail.common.presentation.adapter.DropDownAdapter.LabelProvider
    public final String getLabel(Object obj) {
        // This mapper labels with the French province name rather than the English one. Items must be
        // ProvinceDto.
        return ((ProvinceDto) obj).getProvinceFr();
    }
}
