package com.daltetra.utils;

import com.andreabaccega.formedittextvalidator.EmailValidator;
import com.andreabaccega.widget.FormEditText;

public final class FormUtils {

    private FormUtils() {
        // This utility class is not publicly instantiable
    }

    /**
     * Runs the field's validators; an invalid field shows its error.
     */
    public static boolean checkFormEditTextValid(FormEditText formEditText) {
        return formEditText.testValidity();
    }

    /**
     * Validates every field, so each invalid one shows its error, and tells whether all passed.
     * Focus is not moved.
     */
    public static boolean checkArrayOfFormEditTextValid(FormEditText[] formEditTexts) {
        boolean allValid = true;
        for (FormEditText formEditText : formEditTexts) {
            allValid = formEditText.testValidity() && allValid;
        }
        return allValid;
    }

    /**
     * Adds an email validator, with the library's own error message, to the field's validators.
     */
    public static void addFormEditTextEmailValidator(FormEditText formEditText) {
        String errorMessage = formEditText.getContext().getString(
                com.andreabaccega.formedittext.R.string.error_email_address_not_valid);
        formEditText.addValidator(new EmailValidator(errorMessage));
    }
}
