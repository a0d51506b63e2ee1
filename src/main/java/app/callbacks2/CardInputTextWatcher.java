/*
 * Checks two text inputs as the user types and publishes whether the form as a whole is complete.
 * One watcher is built per EditText, and they share one view model. Each watcher writes only the
 * flag for its own field, then reads both flags and posts the combined result to formValidData.
 */
package app.callbacks2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class CardInputTextWatcher implements TextWatcher {
    public final EditText editText;
    public final ViewStatementViewModel viewModel;

    public CardInputTextWatcher(ViewStatementViewModel viewStatementViewModel, EditText editText) {
        this.viewModel = viewStatementViewModel;
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean isFormValid;
        View view = this.editText;
        ViewStatementViewModel viewStatementViewModel = this.viewModel;
        // Minimum lengths are 4 characters for the first field and 3 for the second, so typing
        // "123" into the first field leaves isFieldOneValid false. An EditText with any other id
        // changes no flag, but the combined result is still posted again.
        if (view.getId() == R.id.edittext_first) {
            viewStatementViewModel.isFieldOneValid = charSequence.length() >= 4;
        } else if (view.getId() == R.id.edittext_second) {
            viewStatementViewModel.isFieldTwoValid = charSequence.length() >= 3;
        }
        // The form is valid once both fields reach their minimum length
        MutableLiveData<Boolean> formValidData = viewStatementViewModel.formValidData;
        if (!viewStatementViewModel.isFieldOneValid || !viewStatementViewModel.isFieldTwoValid) {
            isFormValid = false;
        } else {
            isFormValid = true;
        }
        // postValue hands the value to the main thread, so observers see it after this callback
        // returns, and if several posts happen quickly they receive only the latest.
        formValidData.postValue(Boolean.valueOf(isFormValid));
    }
}
