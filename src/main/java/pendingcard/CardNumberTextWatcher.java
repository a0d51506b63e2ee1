/*
 * Keeps the view model's input flags in step with two text fields, which it tells apart by view
 * id. onTextChanged updates the per-field completion flags and submitEnabled on every change.
 * afterTextChanged, which Android calls after it, inserts a separator into the first field and
 * runs the validity check.
 */
package pendingcard;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.util.date.DateFormatUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardNumberTextWatcher implements TextWatcher {
    public final EditText editText;
    public final PendingCardViewModel viewModel;

    public CardNumberTextWatcher(PendingCardViewModel pendingCardViewModel, EditText editText) {
        this.viewModel = pendingCardViewModel;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (this.editText.getId() == 2131364764) {
            // obj is taken before the insert below, so the length check sees the text as typed;
            // the insert re-enters this watcher, and that second pass finds the space and skips
            // inserting.
            String obj = editable.toString();
            // Insert the separator after the third character
            if (!obj.contains(" ") && obj.length() > 3) {
                editable.insert(3, " ");
            }
            // Seven characters means three, the space and three more; the result overwrites the
            // TRUE that onTextChanged has just written.
            if (obj.length() == 7) {
                this.viewModel.numberState.setValue(DateFormatUtils.isValidPostalCode(obj));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (this.editText.getId() == 2131364764) {
            // Any change resets numberState to TRUE, which clears an earlier invalid state until
            // afterTextChanged checks the text again.
            this.viewModel.numberState.setValue(Boolean.TRUE);
            this.viewModel.numberComplete = charSequence.length() == 7;
        } else if (this.editText.getId() == 2131364024) {
            this.viewModel.codeComplete = charSequence.length() >= 4;
        }
        // Submit is enabled only when both flags hold; a field that has not changed yet keeps its
        // flag at the default false.
        this.viewModel.submitEnabled.setValue(Boolean.valueOf(this.viewModel.numberComplete && this.viewModel.codeComplete));
    }
}
