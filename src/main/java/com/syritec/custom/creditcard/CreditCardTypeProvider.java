/*
 * Supplies CreditCardEditText with six card types, each pairing an anchored regular expression
 * with a brand icon and label loaded from the stored context. A new list with fresh drawables is
 * built on every getCardTypes call, in the order Visa, MasterCard, American Express, Discover,
 * Diners Club, JCB.
 */
package com.syritec.custom.creditcard;

import android.content.Context;

import com.syritec.R;

import java.util.ArrayList;
import java.util.List;

public class CreditCardTypeProvider implements CreditCardEditText.CardTypeSource {

    private Context context;

    public CreditCardTypeProvider(Context context) {
        this.context = context;
    }

    @Override
    public List<CreditCardEditText.CardType> getCardTypes(CreditCardEditText creditCardEditText) {
        List<CreditCardEditText.CardType> list = new ArrayList<>();
        // Patterns match the whole string and digits only, so spaces fail. Visa is 4 followed by
        // 12 or 15 digits, making 13 or 16 in all.
        CreditCardEditText.CardType visa =  new CreditCardEditText.CardType("^4[0-9]{12}(?:[0-9]{3})?$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_visa), context.getString(R.string.lbl_card_visa));
        // 51 to 55, then 14 digits: 16 in all.
        CreditCardEditText.CardType  MasterCard = new CreditCardEditText.CardType("^5[1-5][0-9]{14}$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_mastercard), context.getString(R.string.lbl_card_master));
        // 34 or 37, then 13 digits: 15 in all.
        CreditCardEditText.CardType  americanExpress = new CreditCardEditText.CardType("^3[47][0-9]{13}$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_american_express), context.getString(R.string.lbl_card_americanExpress));
        // 6011, or 65 plus two digits, then 12 more: 16 digits.
        CreditCardEditText.CardType   discover = new CreditCardEditText.CardType("^6(?:011|5[0-9]{2})[0-9]{12}$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_discover), context.getString(R.string.lbl_card_discover));
        // 300 to 305, 36 or 38, then 11 more: 14 digits.
        CreditCardEditText.CardType  dinnersClub = new CreditCardEditText.CardType("^3(?:0[0-5]|[68][0-9])[0-9]{11}$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_dinner_club), context.getString(R.string.lbl_card_diners_club));
        // 2131 or 1800 then 11 gives 15 digits; 35 plus three digits then 11 gives 16.
        CreditCardEditText.CardType  jcb = new CreditCardEditText.CardType("^(?:2131|1800|35\\d{3})\\d{11}$", androidx.core.content.ContextCompat.getDrawable(context, R.drawable.icon_card_jcb), context.getString(R.string.lbl_card_jcb));
        list.add(visa);
        list.add(MasterCard);
        list.add(americanExpress);
        list.add(discover);
        list.add(dinnersClub);
        list.add(jcb);
        return list;
    }
}
