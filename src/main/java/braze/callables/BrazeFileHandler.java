/*
 * Casts its single argument to File and returns a_2.a of it. Any other argument type fails with
 * ClassCastException.
 */
package braze.callables;

import com.braze.triggers.managers.a_2;

import java.io.File;

import functions.OneArgFunction;

public final class BrazeFileHandler implements OneArgFunction {
    @Override
    public final Object invoke(Object file) {
        return a_2.a((File) file);
    }
}
