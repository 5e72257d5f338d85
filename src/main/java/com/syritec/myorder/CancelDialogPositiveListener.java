/*
 * Closes the cancellation confirmation dialog, then asks the owning fragment to cancel the order
 * id carried by the callback.
 */
package com.syritec.myorder;

import android.content.DialogInterface;

class CancelDialogPositiveListener implements DialogInterface.OnClickListener {

    final CancelDetailCallback callback;

    CancelDialogPositiveListener(CancelDetailCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
        callback.fragment.cancelOrder(callback.orderId);

    }

}
