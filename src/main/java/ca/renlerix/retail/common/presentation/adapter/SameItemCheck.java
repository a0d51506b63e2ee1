package ca.renlerix.retail.common.presentation.adapter;

import androidx.paging.l_2;
import androidx.paging.p_2;

import functions.TwoArgFunction;

@SuppressWarnings("rawtypes")
public final class SameItemCheck implements TwoArgFunction {

    public final CtcPagedListAdapter adapter;

    public SameItemCheck(CtcPagedListAdapter adapter) {
        this.adapter = adapter;
    }

    // Compares the flag of the optional "e" states when both are present, otherwise the "b" states.
    @Override
    public Object invoke(Object o, Object n) {
        // Both casts throw unless the arguments are l_2.
        l_2 oldItem = (l_2) o;
        l_2 newItem = (l_2) n;
        p_2 oldStates = oldItem.e;
        boolean same = false;
        Boolean statesSame;
        if (oldStates != null) {
            boolean oldFlag = oldStates.b.a;
            p_2 newStates = newItem.e;
            if (newStates != null) {
                statesSame = oldFlag == newStates.b.a;
            } else {
                statesSame = null;
            }
        } else {
            statesSame = null;
        }
        // A null result means at least one side lacks e, so b decides. When both have e, b is
        // never compared.
        if (statesSame != null) {
            same = statesSame;
        } else if (oldItem.b.a == newItem.b.a) {
            same = true;
        }
        return same;
    }
}
