package com.syritec.custom.creditcard;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.syritec.custom.MyCustomEditText;

import java.util.List;

/**
 * Card number field. After each edit its digits (spaces and dashes dropped) are matched against
 * the card types of a CreditCardTypeProvider, and the first type that matches shows its icon at
 * the end of the field; no match shows none.
 */
public class CreditCardEditText extends MyCustomEditText {

    private final CardTypeSource cardTypeSource;

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        cardTypeSource = new CreditCardTypeProvider(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                CardType type = getCardType();
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, type == null ? null : type.icon, null);
            }
        });
    }

    /**
     * The first card type that the field's digits match, or null.
     */
    public CardType getCardType() {
        String digits = getText().toString().replaceAll("[^0-9]", "");
        for (CardType type : cardTypeSource.getCardTypes(this)) {
            if (digits.matches(type.regex)) {
                return type;
            }
        }
        return null;
    }

    /**
     * A card type: the pattern its bare card number matches, its icon and its name.
     */
    public static class CardType {
        public final String regex;
        public final Drawable icon;
        public final String label;

        public CardType(String regex, Drawable icon, String label) {
            this.regex = regex;
            this.icon = icon;
            this.label = label;
        }
    }

    public interface CardTypeSource {
        List<CardType> getCardTypes(CreditCardEditText editText);
    }
}
