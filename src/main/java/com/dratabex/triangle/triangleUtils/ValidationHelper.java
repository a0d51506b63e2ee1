/*
 * Static checks for login form fields. Each field checker trims the EditText text. On failure it
 * focuses the field, puts a string resource into the error TextView, makes it visible and returns
 * false. On success it hides the error with GONE, clears the field's focus and returns true.
 * isValidPassword stands apart, testing a raw string against a regular expression without touching
 * any view.
 */
package com.dratabex.triangle.triangleUtils;

import android.content.Context;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dratabex.triangle.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidationHelper {

    /**
     * The only instance getInstance hands out; every other method is static and needs no instance.
     */
    private final static ValidationHelper ourInstance = new ValidationHelper();

    public static ValidationHelper getInstance() {
        return ourInstance;
    }

    /*
    * Validates the strength of the password:
    * - at least 4 characters containing at least one digit, one lowercase letter,
    * one uppercase letter and one of @#$%^&+= and has no white space
    * */
    public static boolean isValidPassword(String password)
    {
        // Each lookahead demands one character from its class anywhere in the text, and (?=\S+$)
        // rejects any whitespace. For example, "Ab1@" matches, "ab1@x" fails for lack of an
        // uppercase letter, and "Ab1@ x" fails on the space. A null password throws
        // NullPointerException from matcher.
        String PASSWORD_PATTERN = "^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=])(?=\\S+$).{4,}$";

        Pattern pattern = Pattern.compile(PASSWORD_PATTERN);
        Matcher matcher = pattern.matcher(password);

        return matcher.matches();
    }

    public static boolean checkEmailValidator(EditText email, TextView emailError,Context context){

        // Trimmed first, so surrounding spaces never make an address fail.
        String emailV = email.getText().toString().trim();

        if (emailV.isEmpty()) {

            email.requestFocus();
            emailError.setText(context.getResources().getString(R.string.enter_email));
            emailError.setVisibility(View.VISIBLE);
            return false;

        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailV).matches()) {

            // A malformed address shows the same message as an empty one.
            email.requestFocus();
            emailError.setText(context.getResources().getString(R.string.enter_email));
            emailError.setVisibility(View.VISIBLE);

            return false;
        } else {
            emailError.setVisibility(View.GONE);
            email.clearFocus();
            return true;
        }
    }

    /**
     * Only checks that something other than spaces was typed; the strength rules in
     * isValidPassword are not applied here.
     */
    public static boolean checkPassWordValidator(EditText password, TextView passwordError,Context context) {

        String passwordV = password.getText().toString().trim();
        if(passwordV.isEmpty()) {
            password.requestFocus();
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(context.getResources().getString(R.string.please_enter_password));
            return false;
        } else {
            passwordError.setVisibility(View.GONE);
            password.clearFocus();
        }
        return true;
    }

    /*Common validations for Bank Email */
    public static boolean checkBankEmailValidator(EditText bankEmail, TextView bankemailError, Context context){

        // Only emptiness is checked; unlike checkEmailValidator, any non-blank text passes.
        String emailV = bankEmail.getText().toString().trim();

        if (emailV.isEmpty()) {

            bankEmail.requestFocus();
            bankemailError.setText(context.getResources().getString(R.string.email_id_error_text));
            bankemailError.setVisibility(View.VISIBLE);
            return false;

        } else {
            bankemailError.setVisibility(View.GONE);
            bankEmail.clearFocus();
            return true;
        }
    }

    /**
     * Same checks and message as checkPassWordValidator, applied to the bank password field.
     */
    public static boolean checkBankPassWordValidator(EditText password, TextView passwordError, Context context) {

        String passwordV = password.getText().toString().trim();
        if(passwordV.isEmpty()) {
            password.requestFocus();
            passwordError.setVisibility(View.VISIBLE);
            passwordError.setText(context.getResources().getString(R.string.please_enter_password));
            return false;
        } else {
            passwordError.setVisibility(View.GONE);
            password.clearFocus();
        }
        return true;
    }

}
