/*
 * Handles the server's reply to an address delete request started by
 * DeliveryAddressActivity.deleteAddress. It holds the activity, the list position and the deleted
 * AddressModel. On a status of 1 it shows the server message in a non-cancelable dialog whose Ok
 * button, a DeleteDismissListener, removes the row at that position from the adapter, and it
 * forgets the remembered last address if that was the deleted one. Any other status, HTTP error or
 * transport failure only shows an alert and leaves the list as it was. Both callbacks first
 * dismiss the loader that deleteAddress showed.
 */
package com.syritec.mycart;

import android.app.AlertDialog;

import com.syritec.R;
import com.syritec.model.AddressModel;
import com.syritec.model.BaseModel;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteAddressCallback implements Callback<BaseModel>  {
        final DeliveryAddressActivity activity;
        /**
         * Adapter index captured when the delete was requested; the row is removed by this index
         * only after the user closes the success dialog, so the list must not shift in between.
         */
        final int position;
        final AddressModel model;
        DeleteAddressCallback(DeliveryAddressActivity activity, int position, AddressModel model) {
            this.activity = activity;
            this.position = position;
            this.model = model;
        }

            @Override
            public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                activity.locationUtils.dismissLoaderDialog();

                if (response != null) {
                    if (response.isSuccessful()) {

                        // A status of 1 is the only success; the row is not removed here but in
                        // DeleteDismissListener, which reaches position and the adapter through
                        // this callback.
                        if (response.body().getResponseStatus() == 1) {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(activity.getString(R.string.app_name))
                                    .setMessage(response.body().getMessage())
                                    .setCancelable(false)
                                    .setNegativeButton("Ok", new DeleteDismissListener(this));

                            // forget the remembered last address if it was the one deleted
                            if (model.getAddressId().equals(activity.app.getPreferences().getString("last_address_id"))) {
                                // Both keys are blanked together so the remembered id and its
                                // address text stay in step.
                                activity.app.getPreferences().putString("last_address_id", "");
                                activity.app.getPreferences().putString("last_address", "");
                            }
                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {
                            activity.locationUtils.showSimpleAlert(response.body().getMessage());
                        }
                    } else {
                        Gson gson = new GsonBuilder().create();
                        BaseModel errorResponse = new BaseModel();
                        try {
                            // An error body is parsed as a BaseModel for its message; any
                            // exception while reading or parsing it, including a null parse
                            // result, falls to the generic retry alert.
                            errorResponse = gson.fromJson(response.errorBody().string(),
                                    BaseModel.class);
                            activity.locationUtils.showSimpleAlert(errorResponse.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                            activity.locationUtils.showSimpleAlert("Unable to delete the address. Please try again.");
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseModel> call, Throwable t) {
                t.printStackTrace();
                activity.locationUtils.dismissLoaderDialog();
                // Any transport failure, whatever its cause, is reported as the network message.
                activity.locationUtils.showSimpleAlert(activity.getString(R.string.msg_network_not_available));
            }
        }
