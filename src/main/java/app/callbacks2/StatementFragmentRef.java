/*
 * Holds the statement fragment so it can be handed to the year picker dialog as a single argument.
 */
package app.callbacks2;

import ca.renlerix.retail.bank.estatement.view_statement.ViewStatementFragment;

public final class StatementFragmentRef {
    public final ViewStatementFragment fragment;

    public StatementFragmentRef(ViewStatementFragment viewStatementFragment) {
        this.fragment = viewStatementFragment;
    }
}
