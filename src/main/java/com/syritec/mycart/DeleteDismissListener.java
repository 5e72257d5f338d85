/*
 * Ok-button handler for the delete-success dialog: it closes the dialog, then removes the row at
 * the callback's captured position from the activity's adapter.
 */
package com.syritec.mycart;

import android.content.DialogInterface;

class DeleteDismissListener implements DialogInterface.OnClickListener {
        final DeleteAddressCallback callback;
        DeleteDismissListener(DeleteAddressCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.cancel();
            callback.activity.adapter.removeAddress(callback.position);
        }
    }
