/*
 * Formats each ProvinceDto for a label list by returning its getProvince() value; an item of any
 * other type fails the cast with ClassCastException.
 */
package ca.renlerix.retail.loyaltycards.linkcard;

import app.province.ProvinceDto;

public final class CardNumberLabelProvider implements LabelArrayAdapter.LabelFormatter<ProvinceDto> {
    @Override
    public final String format(Object field) {
        return ((ProvinceDto) field).getProvince();
    }
}
