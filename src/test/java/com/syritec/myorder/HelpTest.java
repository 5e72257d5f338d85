/*
 * Follows order 4 from its detail screen into help: the receipt is mailed, then an issue is
 * reported, first with a blank reason and then with text. The test uses OrdersTest's static
 * helpers and reads the server's outbox, where entry index 2 holds the mail text that is checked.
 */
package com.syritec.myorder;

import static com.syritec.myorder.OrdersTest.count;
import static com.syritec.myorder.OrdersTest.order;
import static com.syritec.myorder.OrdersTest.press;
import static com.syritec.myorder.OrdersTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;

import com.syritec.AppTest;
import com.syritec.R;
import com.syritec.model.Order;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Help on an order, from its detail screen. */
public class HelpTest extends AppTest {
    @Test
    public void helpListsIssuesMailsTheReceiptRefusesABlankReasonAndSendsOne() throws Exception {
        signIn();
        Order live = order("4");
        OrderDetailActivity_ detail = start(OrderDetailActivity_.class, new Intent().putExtra("order_details", live));
        detail.findViewById(R.id.txtApply).performClick();
        GetHelpActivity_ help = follow(detail);
        waitFor("the issue list", () -> count(help.rvIssue) > 0);

        help.findViewById(R.id.txtReceipt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvEmail).performClick();
        assertEquals("Your receipt has been sent to " + EMAIL + ".", alert());
        assertTrue(server.getOutbox().get(server.getOutbox().size() - 1)[2].startsWith("Receipt for order ORD1004"));
        // Mailing the receipt leaves the order status at Preparing.
        assertEquals("Preparing", order("4").getOrderDetails().getOrderStatus());
        press(DialogInterface.BUTTON_POSITIVE);

        // The first issue's title is kept so the submit screen and the mail can be checked against
        // it.
        String issue = text(row(help.rvIssue, 0), R.id.txttitle);
        row(help.rvIssue, 0).performClick();
        SubmitIssueActivity_ submit = follow(help);
        assertEquals(issue, submit.issueText.getText().toString());
        // The outbox size is saved so the test can prove that exactly one mail follows, at index
        // mails.
        int mails = server.getOutbox().size();
        // A reason of only spaces counts as blank: the field error is set and nothing is sent.
        submit.messageEdit.setText("  ");
        submit.findViewById(R.id.txtSubmit).performClick();
        assertEquals(submit.getString(R.string.error_enter_about_issue), submit.messageEdit.getError().toString());
        submit.messageEdit.setText("Two eggs were broken");
        submit.findViewById(R.id.txtSubmit).performClick();
        assertTrue(alert().contains("received your report about order ORD1004"));
        List<String[]> outbox = server.getOutbox();
        assertEquals(mails + 1, outbox.size());
        assertTrue(outbox.get(mails)[2].endsWith(issue + " - Two eggs were broken"));
        press(DialogInterface.BUTTON_POSITIVE);
        // Confirming the success alert finishes the submit screen.
        assertTrue(submit.isFinishing());
    }
}
