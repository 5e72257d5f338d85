/*
 * Tests the saved-card screen that the account tab's payments row opens for a signed-in shopper.
 * openCards signs in, checks the request code and waits for the one card already stored, so it
 * runs first in each test. save fills every field and taps save, leaving each test to vary only
 * the number and expiry. Format errors are answered by the app at once; a failed check digit or a
 * past month comes back from the server.
 */
package com.syritec.mycart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.syritec.AppTest;
import com.syritec.MainActivity_;
import com.syritec.R;

import org.junit.Test;

public class CardsTest extends AppTest {

    /** The card screen as the account tab opens it (payments, request 105), once the cards are listed. */
    private CreditDebitCardActivity_ openCards() throws Exception {
        signIn();
        MainActivity_ main = start(MainActivity_.class, new Intent(app, MainActivity_.class).putExtra("isProfile", true));
        main.findViewById(R.id.llPayment).performClick();
        // Only the low 16 bits are compared, since a request started from a fragment carries extra
        // bits above the code it was given.
        assertEquals(105, shadowOf(main).peekNextStartedActivityForResult().requestCode & 0xffff);
        CreditDebitCardActivity_ cards = follow(main);
        waitFor("the saved card", () -> cards.cardRecycler.getAdapter().getItemCount() == 1);
        return cards;
    }

    private static void save(CreditDebitCardActivity_ cards, String number, String expiry) {
        cards.cardNumberInput.setText(number);
        cards.cardHolderInput.setText("Sam Tester");
        cards.expiryInput.setText(expiry);
        cards.cvvInput.setText("123");
        cards.findViewById(R.id.txtSave).performClick();
    }

    @Test
    public void listsAndAddsCardsFromTheAccountTab() throws Exception {
        CreditDebitCardActivity_ cards = openCards();
        cards.cardNumberInput.setText("4012 8888 8888 1881");
        // Typing a Visa number alone already sets the card icon; index 2 of the relative compound
        // drawables is the end drawable.
        assertEquals(R.drawable.icon_card_visa, shadowOf(cards.cardNumberInput.getCompoundDrawablesRelative()[2]).getCreatedFromResId());
        save(cards, "4012 8888 8888 1881", "08/31");
        waitFor("the new card in the list", () -> cards.cardRecycler.getAdapter().getItemCount() == 2
                && cards.cardRecycler.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Your card has been saved.", alert());
        // A saved card is listed as its brand and the last four digits, 1881 here, with the rest
        // masked.
        assertEquals("Visa - xxxxxxx1881", ((TextView) cards.cardRecycler.findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.txtCard)).getText().toString());
        assertEquals("", cards.cardNumberInput.getText().toString());
    }

    @Test
    public void refusesAMalformedNumberOrDate() throws Exception {
        CreditDebitCardActivity_ cards = openCards();
        // the app's own checks answer at once, before any request
        save(cards, "4111 1111", "08/31");
        assertEquals("Please enter a valid card number.", alert());
        save(cards, "4012888888881881", "13/31");
        assertEquals("Please enter the expiry date as MM/YY.", alert());
        // a well-formed number that fails the check digit, and a past month, are refused by the server
        save(cards, "4012888888881882", "08/31");
        waitFor("the server's answer", () -> "Please enter a valid card number.".equals(alert()));
        save(cards, "4012888888881881", "01/20");
        waitFor("the server's answer", () -> "Please enter a valid expiry date.".equals(alert()));
        // After two local and two server refusals, the list still holds only the one stored card.
        assertEquals(1, cards.cardRecycler.getAdapter().getItemCount());
    }
}
