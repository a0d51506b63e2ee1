/*
 * Adapts a OneArgFunction to java.util.function.Function by passing the argument straight through
 * and casting the result to Date; a null result passes the cast, and any non-Date value throws
 * ClassCastException.
 */
package ca.renlerix.retail.loyalty.card_transactions;

import java.util.Date;
import java.util.function.Function;

import functions.OneArgFunction;

public final class DateMapperAdapterA implements Function {

    public final OneArgFunction dateMapper;

    public DateMapperAdapterA(OneArgFunction dateMapper) {
        this.dateMapper = dateMapper;
    }

    @Override
    public final Object apply(Object param) {
        return (Date) this.dateMapper.invoke(param);
    }
}
