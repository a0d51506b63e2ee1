/*
 * Predicate used by buildMenuItems to keep a settings row only when the stored product code's
 * isAtLeast accepts that row's status.
 */
package account.settings.ui;

import app.settings.items.SettingsRow;

import product.ProductCode;

import java.util.function.Predicate;

public final class StatusFilter implements Predicate {

    public final ProductCode status;

    public StatusFilter(ProductCode productCode) {
        this.status = productCode;
    }

    @Override
    public final boolean test(Object obj) {
        return this.status.isAtLeast(((SettingsRow) obj).getStatus());
    }
}
