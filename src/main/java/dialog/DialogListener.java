/*
 * Callbacks for the dialog's button tap, phone dial and other clickable-text tap.
 */
package dialog;

public abstract class DialogListener {
    public abstract void onPrimaryAction();

    public abstract void onPhoneDialed();

    public abstract void onOtherAction();
}
