/*
 * Formats each ProvinceDto by returning getProvinceFr(), where CardNumberLabelProvider returns
 * getProvince(); an item of any other type throws ClassCastException.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import app.province.ProvinceDto;

public final class ScreenNameLabelProvider implements LabelArrayAdapter.LabelFormatter<ProvinceDto> {
    @Override
    public final String format(Object field) {
        return ((ProvinceDto) field).getProvinceFr();
    }
}
