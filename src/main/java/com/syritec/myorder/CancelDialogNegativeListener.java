/*
 * Closes the cancellation confirmation dialog without cancelling the order.
 */
package com.syritec.myorder;

import android.content.DialogInterface;

class CancelDialogNegativeListener implements DialogInterface.OnClickListener {

    final CancelDetailCallback callback;

    CancelDialogNegativeListener(CancelDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }

}
