/*
 * Relays each text edit to a listener. It passes the owning edit text and its whole current text
 * rather than the changed range; the before and after callbacks do nothing.
 */
package com.syritec.custom.creditcard;

import android.text.Editable;
import android.text.TextWatcher;

import com.syritec.custom.MyCustomEditText;

public class CardNumberWatcher implements TextWatcher {

    private final MyCustomEditText editText;
    private final CardChangeListener listener;


    public CardNumberWatcher(MyCustomEditText editText, CardChangeListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is called once the new text is in place, so s already holds the edited content.
        listener.onCardTextChanged(editText, s.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public interface CardChangeListener {
        void onCardTextChanged(MyCustomEditText editText, String cardNumber);
    }
}
