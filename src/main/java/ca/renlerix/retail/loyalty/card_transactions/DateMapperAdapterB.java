/*
 * Bridges a OneArgFunction into a java.util.function.Function, forwarding the argument unchanged
 * and casting the result to Date; null passes, and a non-Date result throws ClassCastException.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Date;
import java.util.function.Function;

import functions.OneArgFunction;

public final class DateMapperAdapterB implements Function {

    public final OneArgFunction dateMapper;

    public DateMapperAdapterB(OneArgFunction dateMapper) {
        this.dateMapper = dateMapper;
    }

    @Override
    public final Object apply(Object param) {
        return (Date) this.dateMapper.invoke(param);
    }
}
