/*
 * Reformats typed text into a slash-separated date. onTextChanged computes the new text into
 * updatedText, afterTextChanged writes it back, and the editing flag stops that write from
 * re-running the reformatting. Text that already holds two slashes is left as typed.
 */
package com.dratabex.triangle.triangleUtils;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Locale;

public class DateInputMask implements TextWatcher {

    private String updatedText;
    private boolean editing;
    private static final int MAX_FORMAT_LENGTH = 8;
    private static final int MIN_FORMAT_LENGTH = 2;

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (s.toString().equals(updatedText) || editing) { // DO NOTHING
            return;
        }

        if(findNumberOfDividerChars(s) != 2) {
            // Create a string with just the numbers, clear other characters
            String digitsOnly = s.toString().replaceAll("\\D", "");
            int digitLen = digitsOnly.length();

            // Fewer than 2 or more than 8 digits are kept as bare digits, so afterTextChanged
            // strips any slashes or letters; for example "a1" becomes "1".
            if ((digitLen < MIN_FORMAT_LENGTH) || (digitLen > MAX_FORMAT_LENGTH)) { // do nothing to the data
                updatedText = digitsOnly;
                return;
            }

            // If we don't have MM+DD, we'll just have MM/DD format.
            if (digitLen < 4) {
                // Two or three digits give "MM/" plus the rest, so "123" becomes "12/3" and "12"
                // becomes "12/".
                String digitsFirst = digitsOnly.substring(0, 2);
                String digitsLast = digitsOnly.substring(2);
                updatedText = String.format(Locale.US,"%s/%s", digitsFirst, digitsLast);
                // Otherwise we'll have MM + DD + YYYY format
            } else {
                // Four to eight digits give "MM/DD/" plus the rest, so "12345678" becomes
                // "12/34/5678".
                String digitsFirst = digitsOnly.substring(0, 2);
                String digitsMid = digitsOnly.substring(2, 4);
                String digitsLast = digitsOnly.substring(4);
                updatedText = String.format(Locale.US, "%s/%s/%s", digitsFirst, digitsMid, digitsLast);
            }
            // When a trailing slash was just deleted, do not add it back.
            if (before > count && updatedText.endsWith("/") && !s.toString().endsWith("/")) {
                // Characters were removed, as when backspacing "12/" to "12": the rebuild gives
                // "12/" again, and dropping its last character lets the deletion stand.
                updatedText = updatedText.substring(0, updatedText.length() - 1);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if(findNumberOfDividerChars(s.toString()) == 2) {
            return; // do nothing while deleting
        }

        if (editing) {
            return;
        }

        // clear and insert fire this watcher again; with editing set to true, those nested calls
        // return at once, so the write does not loop.
        editing = true;
        s.clear();
        s.insert(0, updatedText);
        editing = false;
    }

    private int findNumberOfDividerChars(CharSequence s) {
        int count = 0;
        if (s == null || s.length() <= 0) {
            return count;
        }

        for (int i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '/') {
                count++;
            }
        }
        return count;
    }
}
