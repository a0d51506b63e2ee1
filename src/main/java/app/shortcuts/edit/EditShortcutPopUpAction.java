/*
 * When run, looks up the "edit short cut pop up" entry in the callbacks map and calls it with a
 * single empty Object array.
 */
package app.shortcuts.edit;

import kotlin.jvm.functions.Function1;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class EditShortcutPopUpAction implements Function0 {
    public final Map callbacks;

    public EditShortcutPopUpAction(Map $callbacks) {
        this.callbacks = $callbacks;
    }

    @Override
    public final Object invoke() {
        Function1 navigation = (Function1) this.callbacks.get("edit short cut pop up");
        // A missing or null entry makes the call do nothing; a value that is not a Function1 fails
        // at the cast.
        if (navigation != null) {
            navigation.invoke(new Object[0]);
        }
        return kotlin.Unit.INSTANCE;
    }
}
