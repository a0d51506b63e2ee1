package app.dialog9;

import androidx.fragment.app.DialogFragment;

import app.bank.signin.DismissPromptDialogCallback;

/**
 * A dialog whose action button and dialable title are handled by ActionClickListener and
 * DialPhoneClickListener; callback gets the action, when one is set.
 */
public class ModifierActionComposable extends DialogFragment {
    public DismissPromptDialogCallback callback;
}
