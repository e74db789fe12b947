/*
 * Watches a card-number FormEditText and acts only while that field has focus. Only
 * afterTextChanged does work. When the text is exactly six characters long, it calls the handler's
 * onBankcardNumberFilled. It also swaps the hint: blank while there is text, and a fixed
 * placeholder when the field is cleared.
 */
package com.daltetra.ui.components.legacy.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.andreabaccega.widget.FormEditText;

public class BankcardTextWatcher implements TextWatcher
{
    /**
     * Exact length that fires the callback. It fires on every edit that lands on six, so typing a
     * seventh character and deleting it fires it again.
     */
    private final int NUM_BANKCARD_LENGTH = 6;

    private FormEditText mFormEditTextBankCardNumber;
    private IBankcardTextWatcherActionsHandler mIBankcardTextWatcherActionsHandler;

    public BankcardTextWatcher(FormEditText formEditTextBankCardNumber,
                               IBankcardTextWatcherActionsHandler iBankcardTextWatcherActionsHandler)
    {
        this.mFormEditTextBankCardNumber = formEditTextBankCardNumber;
        this.mIBankcardTextWatcherActionsHandler = iBankcardTextWatcherActionsHandler;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(final Editable s)
    {
        // The length is compared with ==, so pasting a longer string goes straight past six and
        // never fires the callback.
        if (mFormEditTextBankCardNumber.isFocused() &&
            (s.toString().length() == NUM_BANKCARD_LENGTH))
        {
            // Execute (into IBankcardTextWatcherActionsHandler implementation) when number of characters of required symbol input is reached
            mIBankcardTextWatcherActionsHandler.onBankcardNumberFilled();
        }

        // Dynamic hint for Bank Card ID
        if (mFormEditTextBankCardNumber.isFocused() && (s.toString().length() > 0))
        {
            // The hint is cleared whenever focused text exists.
            mFormEditTextBankCardNumber.setHint("");
        }

        else if (mFormEditTextBankCardNumber.isFocused() && (s.toString().length() == 0))
        {
            // The hint is restored only when the field is focused and empty. An unfocused field
            // keeps whatever hint it last had.
            mFormEditTextBankCardNumber.setHint("412345                                                                                      required   blank");
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    /**
     * Implemented by the screen that must react once the six characters are entered.
     */
    public interface IBankcardTextWatcherActionsHandler
    {
        void onBankcardNumberFilled();
    }
}
