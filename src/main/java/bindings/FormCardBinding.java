/*
 * View binding for a form card that nests two other bindings, a header and a list row, beside its
 * own views: label and value texts, a region spinner, an input field, and two plain views named
 * divider and separator. The header and row contents are reached through headerBinding and
 * rowBinding, each of which exposes its own child views. getRoot() returns the card.
 */
package bindings;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import app.verification.binding.LinearLayoutTextBinding;

import ca.renlerix.retail.common.widget.CttTextInputEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class FormCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final CardView rootCard;

    @NonNull
    public final LinearLayoutTextBinding headerBinding;
    @NonNull
    public final View divider;
    @NonNull
    public final ListRowBinding rowBinding;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final Spinner regionSpinner;
    @NonNull
    public final View separator;
    @NonNull
    public final CttTextInputEditText inputField;

    /**
     * The constructor only stores references; nothing checks that the nested bindings or the views
     * are children of rootCard.
     */
    public FormCardBinding(@NonNull CardView rootCard,
                           @NonNull LinearLayoutTextBinding headerBinding,
                           @NonNull View divider,
                           @NonNull ListRowBinding rowBinding,
                           @NonNull TextView labelText,
                           @NonNull TextView valueText,
                           @NonNull Spinner regionSpinner,
                           @NonNull View separator,
                           @NonNull CttTextInputEditText inputField) {
        this.rootCard = rootCard;
        this.headerBinding = headerBinding;
        this.divider = divider;
        this.rowBinding = rowBinding;
        this.labelText = labelText;
        this.valueText = valueText;
        this.regionSpinner = regionSpinner;
        this.separator = separator;
        this.inputField = inputField;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootCard;
    }
}
