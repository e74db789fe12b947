/*
 * Formats a passport card number with dashes as the user types and reports when it is complete.
 * onTextChanged strips the dashes, picks a nine- or ten-character mask based on the fourth
 * character, and builds the dashed text into mFormattedText. afterTextChanged then writes that
 * text back into the Editable, with mEditing guarding against its own re-entry. It then calls the
 * handler when the length equals the mask length and swaps the hint while focused. Android calls
 * onTextChanged before afterTextChanged for each edit, which this handoff through mFormattedText
 * relies on.
 */
package com.daltetra.ui.components.legacy.signin;

import android.text.Editable;
import android.text.TextWatcher;

import com.andreabaccega.widget.FormEditText;

public class PassportCardTextWatcher implements TextWatcher
{
    private FormEditText mFormEditTextPassportCardNumber;
    private IPassportCardTextWatcherActionsHandler mIPassportCardTextWatcherActionsHandler;

    /**
     * In the masks, '#' marks a slot for an input character and any other character becomes a
     * separator. Dashes count toward length, so the full masks are 11 and 12 characters long.
     */
    private static final String MASK_CARD_NINE_DIGITS = "###-##-####";
    private static final String MASK_CARD_TEN_DIGITS = "####-##-####";

    private static final String MASK_CHAR = "#";
    private static final String SEPARATOR_CHAR = "-";

    private String mCardMaskFormat;
    private String mFormattedText = "";
    /**
     * True only while afterTextChanged is replacing the text.
     */
    private Boolean mEditing = false;

    public PassportCardTextWatcher(FormEditText formEditTextPassportCardNumber,
                                   IPassportCardTextWatcherActionsHandler passportCardTextWatcherActionsHandler)
    {
        this.mFormEditTextPassportCardNumber = formEditTextPassportCardNumber;
        this.mIPassportCardTextWatcherActionsHandler = passportCardTextWatcherActionsHandler;
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
    {
        final StringBuilder formattedTextBuilder = new StringBuilder();
        // Removing existing dashes means formatting is always rebuilt from the raw characters,
        // including during the write-back's own change.
        final String sPrepared = s.toString().replace(SEPARATOR_CHAR, "");

        setupMask(sPrepared);

        final char[] maskArray = mCardMaskFormat.toCharArray();
        final char[] preparedArray = sPrepared.toCharArray();
        int maskOffset = 0;

        for (int i = 0; i < preparedArray.length; i++)
        {
            // Example with mask ###-##-#### and input ABC12: indices 0 to 2 copy A, B and C. At
            // i=3, mask index 3 is '-', so a dash is appended and the offset becomes 1. Then '1'
            // and '2' follow, giving ABC-12. A dash only appears once the character after it is
            // typed.
            int newMaskPathIndex = i+maskOffset;
            // Input beyond the mask's slots is dropped. With the nine-character mask, a tenth
            // character would need index 9 + 2 = 11, which is the mask length, so the text stays
            // at 11.
            if(newMaskPathIndex>= mCardMaskFormat.length()) break;

            String maskChar = String.valueOf(maskArray[newMaskPathIndex]);

            if(!maskChar.equalsIgnoreCase(MASK_CHAR))
            {
                formattedTextBuilder.append(SEPARATOR_CHAR);
                maskOffset++;
            }

            formattedTextBuilder.append(String.valueOf(preparedArray[i]));
        }

        mFormattedText = formattedTextBuilder.toString();
    }

    @Override
    public void afterTextChanged(final Editable editable)
    {
        if (mEditing)
            return;

        mEditing = true;

        // The replace re-enters both callbacks. onTextChanged recomputes the same string from the
        // already formatted text, and afterTextChanged returns at the guard.
        editable.replace(0, editable.length(), mFormattedText);

        mEditing = false;

        // Compares against the full mask length including dashes: 11 for the nine-character mask
        // and 12 for the ten-character one.
        if (mFormEditTextPassportCardNumber.isFocused() && (editable.toString().length() == mCardMaskFormat.length()))
        {
            // Execute (into IPassportCardTextWatcherActionsHandler implementation) when number of characters of required symbol input is reached
            mIPassportCardTextWatcherActionsHandler.onPassportCardNumberFilled();
        }

        // Dynamic hint for Passport Card ID
        if (mFormEditTextPassportCardNumber.isFocused() && (editable.toString().length() > 0))
        {
            mFormEditTextPassportCardNumber.setHint("");
        }
        else if (mFormEditTextPassportCardNumber.isFocused() && (editable.toString().length() == 0))
        {
            // The placeholder is shown only when the field is focused and empty. Any focused text
            // clears it.
            mFormEditTextPassportCardNumber.setHint("ABC\u201312\u20131234                                                                                          required   blank");
        }
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {}

    private void setupMask(final String sPrepared)
    {
        // The ten-character mask applies only when there are at least four raw characters and the
        // fourth is a letter. For example, ABC1 keeps the nine-character mask and ABCD switches to
        // ten. Deleting back below four characters reverts to nine.
        if(sPrepared.length()<4 || !isAllLetters(String.valueOf(sPrepared.charAt(3))))
            mCardMaskFormat = MASK_CARD_NINE_DIGITS;
        else
            mCardMaskFormat = MASK_CARD_TEN_DIGITS;
    }

    /**
     * Returns true for an empty string. Here it only ever receives one character.
     */
    private boolean isAllLetters(String text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (!Character.isLetter(text.charAt(i)))
            {
                return false;
            }
        }
        return true;
    }

    public interface IPassportCardTextWatcherActionsHandler
    {
        void onPassportCardNumberFilled();
    }
}
