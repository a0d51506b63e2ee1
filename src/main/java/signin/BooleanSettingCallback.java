/*
 * One-argument callback that posts a Boolean result into the view model's biometricAuthResult and
 * returns Unit.
 */
package signin;

import functions.OneArgFunction;

import kotlin.Unit;

public final class BooleanSettingCallback implements OneArgFunction {
    public final SignInViewModel owner;

    public BooleanSettingCallback(SignInViewModel signInViewModel) {
        this.owner = signInViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing here makes a null argument throw NullPointerException before anything is
        // posted.
        value.booleanValue();
        this.owner.biometricAuthResult.postValue(value);
        return Unit.INSTANCE;
    }
}
