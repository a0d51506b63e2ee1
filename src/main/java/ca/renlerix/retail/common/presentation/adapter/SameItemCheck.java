package ca.renlerix.retail.common.presentation.adapter;

import androidx.paging.CombinedLoadStates;
import androidx.paging.LoadStates;

import functions.TwoArgFunction;

@SuppressWarnings("rawtypes")
public final class SameItemCheck implements TwoArgFunction {

    public final CtcPagedListAdapter adapter;

    public SameItemCheck(CtcPagedListAdapter adapter) {
        this.adapter = adapter;
    }

    // Compares the prepend end-of-pagination flag of the mediator states when both have them, otherwise of the prepend states.
    @Override
    public Object invoke(Object o, Object n) {
        // Both casts throw unless the arguments are CombinedLoadStates.
        CombinedLoadStates oldItem = (CombinedLoadStates) o;
        CombinedLoadStates newItem = (CombinedLoadStates) n;
        LoadStates oldStates = oldItem.getMediator();
        boolean same = false;
        Boolean statesSame;
        if (oldStates != null) {
            boolean oldFlag = oldStates.getPrepend().getEndOfPaginationReached();
            LoadStates newStates = newItem.getMediator();
            if (newStates != null) {
                statesSame = oldFlag == newStates.getPrepend().getEndOfPaginationReached();
            } else {
                statesSame = null;
            }
        } else {
            statesSame = null;
        }
        // A null result means at least one side lacks mediator states, so prepend decides. When both have them, prepend is
        // never compared.
        if (statesSame != null) {
            same = statesSame;
        } else if (oldItem.getPrepend().getEndOfPaginationReached() == newItem.getPrepend().getEndOfPaginationReached()) {
            same = true;
        }
        return same;
    }
}
