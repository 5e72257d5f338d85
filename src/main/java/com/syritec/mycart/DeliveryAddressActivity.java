/*
 * Screen for choosing, adding, editing and deleting the user's delivery addresses through the
 * backend, with Retrofit calls whose replies update the form and list. setupViews builds the
 * RecyclerView and adapter over the addresses list, loads page 0 and fetches further pages on
 * scroll while totalAddressCount exceeds the rows held. The form is filled either from a Places
 * autocomplete result, validated by postcode and then geocoded for postal code and city, or from a
 * tapped row, which sets selectedAddress and is_address_Changed. Save calls updateAddress while
 * is_address_Changed is true and addAddress otherwise; both reload page 0 or, in
 * shipping-and-payment mode, leave through onBackPressed. Back and close return selectedAddress's
 * id and text as the activity result unless code is set or the screen came from profile or
 * change-address.
 */
package com.syritec.mycart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.AddressAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.custom.ItemDecorator;
import com.syritec.model.AddAddressResponse;
import com.syritec.model.AddressModel;
import com.syritec.model.AddressResponse;
import com.syritec.model.BaseModel;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;
import com.zoho.salesiqembed.ZohoSalesIQ;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_delivery_address)
public class DeliveryAddressActivity extends LocationBaseActivity {

    @ViewById(R.id.txtAddressTitle)
    TextView addressTitleText;

    @ViewById(R.id.txtAdd)
    TextView addressText;

    @ViewById(R.id.edtapt)
    EditText aptField;

    @ViewById(R.id.edtBuzzer)
    EditText buzzerField;

    @ViewById(R.id.edtBusiness)
    EditText businessField;

    @ViewById(R.id.edtPostal)
    EditText postalField;

    @ViewById(R.id.txtSave)
    TextView saveText;

    @ViewById(R.id.txtTitle)
    TextView titleText;

    @ViewById(R.id.rvAddress)
    RecyclerView addressList;

    @ViewById(R.id.txtAddressLbl)
    TextView addressLabel;

    @ViewById(R.id.imgShare)
    ImageView shareButton;

    @ViewById(R.id.nsvMain)
    NestedScrollView scrollView;

    @ViewById(R.id.imgBack)
    ImageView backButton;

    /**
     * When set, its text prefills addressText, and both back and close just finish without setting
     * any result.
     */
    @Extra("code")
    String code;

    /**
     * Together with from_change_address this switches the title and list label to the
     * address-management wording, and makes back use the default behaviour with no result.
     */
    @Extra("fromProfile")
    boolean fromProfile;

    /**
     * Also reached by DeleteDismissListener to remove a deleted row.
     */
    AddressAdapter adapter;

    @Extra("from_Change_address")
    boolean from_change_address = false;

    /**
     * When true, a successful save writes the result into selectedAddress and leaves the screen at
     * once instead of reloading the list, and the Save label reads save_and.
     */
    @Extra("from_shipping_and_payment")
    boolean from_shipping_and_payment = false;

    /**
     * Ties the autocomplete launch in openPlaceSearch to its result in onActivityResult.
     */
    int PLACE_AUTOCOMPLETE_REQUEST_CODE = 1;

    /**
     * Passed to the adapter in setupViews; fetchAddresses clears or extends this same object and
     * then calls notifyDataSetChanged, and it is never reassigned.
     */
    private ArrayList<AddressModel> addresses = new ArrayList<>();
    /**
     * Server-reported total, overwritten only by a nonzero value and compared with
     * addresses.size() to decide whether scrolling loads another page.
     */
    private int totalAddressCount = 0;
    /**
     * Zero-based page last requested; onLoadMore increments it and a successful add or update sets
     * it back to 0 for a full reload.
     */
    private int pageNumber = 0;
    /**
     * Set when a row is tapped or chosen for edit, so Save sends an update for selectedAddress
     * instead of creating an address; since both listeners set selectedAddress first, it is never
     * true while selectedAddress is null.
     */
    private boolean is_address_Changed = false;
    /**
     * Row last tapped or edited, or the address returned by the server for a new one in
     * shipping-and-payment mode; its id and text become the activity result.
     */
    private AddressModel selectedAddress = null;
    /**
     * Locality found by the geocoder after a place is picked; addAddress sends it as vCity and
     * sends the address text instead while it is still null.
     */
    private String city = null;

    /**
     * Checks the picked place's address text with the server's postcode validation and, once
     * accepted, shows it and geocodes the place's coordinates in the background to fill the postal
     * field and city.
     */
    private void onPlaceSelected(Place place) {
        if (AppUtils.isInternetAvailable(DeliveryAddressActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            // A missing auth token is still sent, as an explicit null entry under txAuthToken.
            if (app.getPreferences().getString("auth") != null) {
                params.put("txAuthToken", app.getPreferences().getString("auth"));
            } else {
                params.put("txAuthToken", null);
            }
            // With no address text no request is made and addressText only shows the prompt to
            // enter a postal code.
            if (place.getAddress() == null){

                params.put("postcode", "");
                addressText.setText("Enter postalcode");

            }else {

                // The whole address text is sent under postcode; the verdict comes back as
                // responseStatus.
                params.put("postcode", place.getAddress().toString());
                locationUtils.showLoader();

                // Only the parameter names are logged, not their values.
                locationUtils.logMessage("<<callLogin>>" + params.keySet());

                Call<BaseModel> getSignUpOutPut = ApiClient.getService().validatePostcode(params);

                getSignUpOutPut.enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                        locationUtils.dismissLoaderDialog();

                        if (response != null) {
                            if (response.isSuccessful()) {

                                // Status 1 accepts the place, 0 shows the server message in a
                                // dialog that only closes, and any other status shows a simple
                                // alert.
                                if (response.body().getResponseStatus() == 1) {

                                    // The field takes the place's address only after acceptance,
                                    // so a rejected place leaves the earlier text in the form.
                                    addressText.setText(place.getAddress());

                                        final Geocoder geocoder;

                                        // The lookup runs off the main thread, since the geocoder
                                        // may ask the network, and asks for up to 10 candidates.
                                        // No result (null or empty) or an IOException leaves the
                                        // postal field and city as they were.
                                        geocoder = new Geocoder(DeliveryAddressActivity.this);
                                        // A new thread starts for each accepted place; if several
                                        // lookups overlap, whichever posts back last sets the
                                        // postal field and city.
                                        new Thread() {
                                            @Override
                                            public void run() {
                                                try {
                                                    // The coordinates are present because LAT_LNG is
                                                    // among the fields requested in openPlaceSearch.
                                                    final List<Address> addresses = geocoder.getFromLocation(place.getLatLng().latitude, place.getLatLng().longitude, 10);
                                                    if (addresses == null)
                                                        return;
                                                    // Views may only be changed on the main thread, so
                                                    // the results are handed back through runOnUiThread.
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // take the first result that has both a locality and a postal code
                                                            for (Address address : addresses) {

                                                                if (address.getLocality() != null) {

                                                                    if (address.getPostalCode() != null) {

                                                                        postalField.setText(address.getPostalCode());

                                                                        if (address.getLocality() != null) {
                                                                            city = address.getLocality();
                                                                        } else if (address.getCountryName() != null) {
                                                                            city = address.getCountryName();
                                                                        } else {
                                                                            city = "Not Found";
                                                                        }

                                                                        // The break keeps the first result that has both
                                                                        // values; e.g. for results [locality without postal
                                                                        // code, A, B] the fields come from A.
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    });
                                                } catch (IOException e) {
                                                    // A failed lookup is only logged; the address text
                                                    // stays set and the postal field is left for the
                                                    // user to fill.
                                                    e.printStackTrace();
                                                }
                                            }
                                        }.start();

                                } else if (response.body().getResponseStatus() == 0) {

                                    AlertDialog.Builder builder = new AlertDialog.Builder(DeliveryAddressActivity.this);
                                    builder.setTitle(getString(R.string.app_name))
                                            .setMessage(response.body().getMessage())
                                            .setCancelable(false)
                                            .setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.cancel();
                                                }
                                            });
                                    AlertDialog alert = builder.create();
                                    alert.show();
                                } else {
                                    locationUtils.showSimpleAlert(response.body().getMessage());
                                }
                            } else {
                                Gson gson = new GsonBuilder().create();
                                BaseModel errorResponse = new BaseModel();
                                try {
                                    // On an HTTP error the body is parsed as a BaseModel for its
                                    // message; a read or parse failure is only logged, so no alert
                                    // appears.
                                    errorResponse = gson.fromJson(response.errorBody().string(),
                                            BaseModel.class);
                                    locationUtils.showSimpleAlert(errorResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        t.printStackTrace();
                        locationUtils.dismissLoaderDialog();
                        // With no reply at all the loader is closed and the network message shown.
                        locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                    }
                });

            }



        }
        else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }


    }

    /**
     * Loads one page of saved addresses: isAppend false replaces the list (page 0 at start and
     * after saves) and true appends a scroll page. pageNumber here is the parameter, which callers
     * pass from the field.
     */
    private void fetchAddresses(boolean isAppend, int pageNumber, boolean showDialog) {
        if (AppUtils.isInternetAvailable(DeliveryAddressActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            locationUtils.logMessage("<<callGetAddressList>>" + params.keySet());

            // The loader appears only for nonzero pages, so the first load and the reload after a
            // save run without it.
            if (pageNumber != 0) {
                locationUtils.showLoader();
            }

            // Auth values travel as separate arguments and the page as text, e.g. the third page
            // is sent as "2".
            Call<AddressResponse> getSignUpOutPut = ApiClient.getService().getAddressList(
                    params.get("timestamp"),
                    params.get("nonce"),
                    params.get("token"),
                    String.valueOf(pageNumber),
                    app.getPreferences().getString("auth")
            );

            getSignUpOutPut.enqueue(new Callback<AddressResponse>() {
                @Override
                public void onResponse(Call<AddressResponse> call, Response<AddressResponse> response) {

                    locationUtils.dismissLoaderDialog();

                    if (response != null) {
                        if (response.isSuccessful()) {

                            if (response.body().getResponseStatus() == 1) {

                                // A reported total of 0 leaves the earlier count in place, e.g. 5
                                // followed by 0 keeps 5.
                                if (response.body().getTotalRecord() != 0) {
                                    totalAddressCount = response.body().getTotalRecord();
                                }
                                // The list object is never replaced, only cleared and refilled or
                                // extended.
                                if (!isAppend) {
                                    addresses.clear();
                                    addresses.addAll(response.body().getAddresses());
                                } else {
                                    addresses.addAll(response.body().getAddresses());
                                }

                                adapter.notifyDataSetChanged();

                                // The label is shown only here and hidden only on a 404; an
                                // accepted reply with a zero total leaves it as it was.
                                if (totalAddressCount > 0) {
                                    addressLabel.setVisibility(View.VISIBLE);
                                }

                            } else {

                                locationUtils.showSimpleAlert(response.body().getMessage());

                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                errorResponse = gson.fromJson(response.errorBody().string(),
                                        BaseModel.class);

                                // A 404 is treated as having no saved addresses: no alert, and the
                                // label is hidden; other codes show the parsed message.
                                if (response.code() != 404) {
                                    locationUtils.showSimpleAlert(errorResponse.getMessage());
                                } else {
                                    addressLabel.setVisibility(View.GONE);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddressResponse> call, Throwable t) {
                    locationUtils.dismissLoaderDialog();
                    // Unlike the other calls, a transport failure here shows the try-again message
                    // rather than the network message.
                    locationUtils.showSimpleAlert(getString(R.string.try_again));
                    t.printStackTrace();
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Sends the form as an edit of selectedAddress; onSaveClicked calls it only while
     * is_address_Changed is true, and selectedAddress is always set by then. Unlike addAddress, no
     * vCity is sent.
     */
    private void updateAddress() {
        if (AppUtils.isInternetAvailable(DeliveryAddressActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("vAddress", addressText.getText().toString());
            params.put("vZipcode", postalField.getText().toString());
            params.put("txAptSuite", aptField.getText().toString());
            params.put("iAddressId", selectedAddress.getAddressId());
            params.put("iCreatorId", app.getPreferences().getString("userId"));
            params.put("vBuzzerCode", buzzerField.getText().toString());
            params.put("vBussinessName", businessField.getText().toString());

            locationUtils.showLoader();

            locationUtils.logMessage("<<calladdAddress>>" + params.keySet());

            Call<BaseModel> getSignUpOutPut = ApiClient.getService().updateAddress(params);

            getSignUpOutPut.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {

                    locationUtils.dismissLoaderDialog();

                    if (response != null) {
                        if (response.isSuccessful()) {

                            // Only an accepted update resets this, so the next Save after a
                            // rejected update sends the update again.
                            if (response.body().getResponseStatus() == 1) {
                                is_address_Changed = false;
                                // In shipping-and-payment mode the edited values are copied into
                                // selectedAddress before leaving, so onBackPressed returns the new
                                // address text under add.
                                if (from_shipping_and_payment) {
                                    selectedAddress.setBuzzerCode(buzzerField.getText().toString());
                                    selectedAddress.setAptSuite(aptField.getText().toString());
                                    selectedAddress.setZipcode(postalField.getText().toString());
                                    selectedAddress.setAddress(addressText.getText().toString());
                                    selectedAddress.setBusinessName(businessField.getText().toString());

                                    onBackPressed();
                                } else {
                                    // Otherwise the list reloads from page 0 without the loader
                                    // and the form is emptied for the next entry.
                                    pageNumber = 0;
                                    fetchAddresses(false, pageNumber, true);
                                    clearFields();
                                }
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                errorResponse = gson.fromJson(response.errorBody().string(),
                                        BaseModel.class);
                                locationUtils.showSimpleAlert(errorResponse.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Creates an address from the form, sending city as vCity once the geocoder has found one.
     */
    private void addAddress() {
        if (AppUtils.isInternetAvailable(DeliveryAddressActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("vZipcode", postalField.getText().toString());
            params.put("vAddress", addressText.getText().toString());
            params.put("txAptSuite", aptField.getText().toString());
            params.put("iCreatorId", app.getPreferences().getString("userId"));
            params.put("vBuzzerCode", buzzerField.getText().toString());
            params.put("vBussinessName", businessField.getText().toString());
            if(city == null){
                // city is not reset by clearFields or after a save, so a later add sends the last
                // looked-up locality until another place is geocoded.
                params.put("vCity", addressText.getText().toString());
            } else {
                params.put("vCity", city);
            }

            locationUtils.showLoader();

            locationUtils.logMessage("<<calladdAddress>>" + params.keySet());

            Call<AddAddressResponse> getSignUpOutPut = ApiClient.getService().createAddress(params);

            getSignUpOutPut.enqueue(new Callback<AddAddressResponse>() {
                @Override
                public void onResponse(Call<AddAddressResponse> call, Response<AddAddressResponse> response) {

                    locationUtils.dismissLoaderDialog();

                    if (response != null) {
                        if (response.isSuccessful()) {

                            // The flag is cleared on any HTTP-successful reply, even one whose
                            // status rejects the address, so the next Save adds again.
                            is_address_Changed = false;
                            if (response.body().getResponseStatus() == 1) {
                                if (from_shipping_and_payment) {
                                    // The created address from the reply becomes selectedAddress,
                                    // so onBackPressed can return its id and text.
                                    selectedAddress = response.body().getAddress();
                                    onBackPressed();
                                } else {
                                    pageNumber = 0;
                                    fetchAddresses(false, pageNumber, true);
                                    clearFields();
                                }
                            } else {
                                locationUtils.showSimpleAlert(response.body().getMessage());
                            }
                            // The form is emptied after every HTTP-successful reply, whether or
                            // not the server accepted the address.
                            clearFields();
                        } else {
                            Gson gson = new GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                errorResponse = gson.fromJson(response.errorBody().string(),
                                        BaseModel.class);
                                locationUtils.showSimpleAlert(errorResponse.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<AddAddressResponse> call, Throwable t) {
                    t.printStackTrace();
                    locationUtils.dismissLoaderDialog();
                    locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
                }
            });
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Empties the five form fields only; selectedAddress, is_address_Changed and city keep their
     * values.
     */
    private void clearFields() {

        aptField.setText("");
        businessField.setText("");
        buzzerField.setText("");
        postalField.setText("");
        addressText.setText("");

    }

    /**
     * Asks the server to delete an address; DeleteAddressCallback handles the reply and removes
     * the row at position only after the user closes its success dialog.
     */
    private void deleteAddress(final AddressModel address, final int position) {
        if (AppUtils.isInternetAvailable(DeliveryAddressActivity.this)) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            params.put("iAddressId", address.getAddressId());

            locationUtils.showLoader();

            locationUtils.logMessage("<<sendFeedback>>" + params.keySet());

            Call<BaseModel> getSignUpOutPut = ApiClient.getService().deleteAddress(params);

            // The callback carries this activity, the position and the model, since the reply
            // arrives after this method returns.
            getSignUpOutPut.enqueue(new DeleteAddressCallback(this, position, address));
        } else {
            locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Both checks always run, so both empty shows the select-address alert and then the
     * postal-code alert; the result is false if either field is empty, e.g. address filled and
     * postal empty gives one alert and false.
     */
    private boolean validateFields() {
        Boolean areFieldValid = true;

        if (addressText.getText().toString().isEmpty()) {
            locationUtils.showSimpleAlert(getString(R.string.msg_select_address));
            areFieldValid = false;
        }
        if (postalField.getText().toString().isEmpty()) {
            locationUtils.showSimpleAlert(getString(R.string.enter_postal_code));
            areFieldValid = false;
        } else {
            return areFieldValid;
        }
        return areFieldValid;
    }

    /**
     * Follows the same exit rules as onBackPressed, so close and back return the same result; in
     * the profile and change-address modes it delegates to onBackPressed.
     */
    @Click
    void onCloseClicked() {
        if (code == null) {
            if (fromProfile || from_change_address) {
                onBackPressed();
            } else {
                if (selectedAddress != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("add_id", selectedAddress.getAddressId());
                    returnIntent.putExtra("add", selectedAddress.getAddress());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }

            }
        } else {
            finish();
        }
    }

    /**
     * Runs once the injected views exist: it initialises Places if needed, sends a screen hit,
     * applies the mode-dependent texts, wires the adapter's three listeners, loads page 0 and adds
     * scroll paging.
     */
    @AfterViews
    void setupViews() {
        // Places must be initialised before openPlaceSearch builds the autocomplete intent; the
        // check skips a second initialisation when the screen is opened again.
        if (!Places.isInitialized()) {
            Places.initialize(DeliveryAddressActivity.this, getString(R.string.google_maps_key));
        }
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("DeliveryAddressActivity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        ZohoSalesIQ.showLauncher(false);

        if (code != null) {
            addressText.setText(code);
        }

        shareButton.setVisibility(View.INVISIBLE);

        if (fromProfile || from_change_address) {
            titleText.setText(R.string.addresses);
        } else {
            titleText.setText(R.string.delivery_address);
        }

        if (fromProfile || from_change_address) {
            addressLabel.setText(getString(R.string.lbl_existing_address));
        }


        if (from_shipping_and_payment) {
            saveText.setText(R.string.save_and);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        addressList.setLayoutManager(layoutManager);
        addressList.setNestedScrollingEnabled(false);
        ItemDecorator itemDecorator = new ItemDecorator(addressList.getContext(), R.drawable.item_decorator);
        addressList.addItemDecoration(itemDecorator);

        // Tapping a row fills the form, makes the row selectedAddress, stores it as the last
        // address in preferences and marks Save as an update.
        adapter = new AddressAdapter(this, addresses, new AddressAdapter.OnAddressClickListener() {
            @Override
            public void onAddressClick(AddressModel model) {
                addressText.setText(model.getAddress());
                aptField.setText(model.getAptSuite());
                businessField.setText(model.getBusinessName());
                buzzerField.setText(model.getBuzzerCode());
                postalField.setText(model.getZipcode());

                selectedAddress = model;

                // These are the keys DeleteAddressCallback blanks when this address is later
                // deleted.
                app.getPreferences().putString("last_address_id", selectedAddress.getAddressId());
                app.getPreferences().putString("last_address", selectedAddress.getAddress());
                is_address_Changed = true;
                addressTitleText.setText(R.string.address_for_this_order);
                if (from_shipping_and_payment) {
                    scrollView.scrollTo(0, 0);
                }
            }
        }, new AddressAdapter.OnAddressEditListener() {
            @Override
            public void onAddressEdit(AddressModel model) {

                addressText.setText(model.getAddress());
                aptField.setText(model.getAptSuite());
                businessField.setText(model.getBusinessName());
                buzzerField.setText(model.getBuzzerCode());
                postalField.setText(model.getZipcode());
                selectedAddress = model;
                is_address_Changed = true;
            }
        }, new AddressAdapter.OnAddressCancelListener() {
            @Override
            public void onAddressCancel(final AddressModel address, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeliveryAddressActivity.this, R.style.AlertDialogCustom);
                builder.setTitle(getString(R.string.app_name))
                        .setMessage(getString(R.string.msg_delete_address))
                        .setCancelable(false)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                                deleteAddress(address, position);
                                clearFields();
                            }
                        })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        addressList.setAdapter(adapter);

        // The first load uses pageNumber at its initial 0 and replaces the list.
        fetchAddresses(false, pageNumber, false);

        // Paging follows pageNumber rather than the listener's page argument and continues only
        // while the server total exceeds the rows held, e.g. a total of 25 with 20 loaded requests
        // page 1.
        addressList.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                locationUtils.logMessage("load more");

                if (totalAddressCount > addresses.size()) {
                    pageNumber = pageNumber + 1;
                    fetchAddresses(true, pageNumber, false);
                }
            }
        });
    }

    @Click
    void openPlaceSearch() {
        try {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);
            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.OVERLAY, fields)
                    .setTypeFilter(TypeFilter.ADDRESS)
                    .build(DeliveryAddressActivity.this);
            // The chosen place comes back to onActivityResult under this request code.
            startActivityForResult(intent, PLACE_AUTOCOMPLETE_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Failed validation stops the save after its alerts; otherwise the update flag picks between
     * editing selectedAddress and creating a new address.
     */
    @Click
    void onSaveClicked() {
        if (validateFields()) {
            if (!is_address_Changed) {
                addAddress();
            } else {
                updateAddress();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK autocomplete result is handled, so a cancelled search leaves the form as it
        // was.
        if (requestCode == PLACE_AUTOCOMPLETE_REQUEST_CODE && resultCode == RESULT_OK) {
            // Get the user's selected place from the Intent.
            Place place = Autocomplete.getPlaceFromIntent(data);


            onPlaceSelected(place);
        }
    }

    /**
     * With no code and outside the profile and change-address modes, leaving returns
     * selectedAddress's id under add_id and its text under add, or RESULT_CANCELED if none was
     * chosen; e.g. after tapping a row, back returns that row.
     */
    @Override
    public void onBackPressed() {
        if (code == null) {
            if (fromProfile || from_change_address) {
                super.onBackPressed();
            } else {
                if (selectedAddress != null) {
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("add_id", selectedAddress.getAddressId());
                    returnIntent.putExtra("add", selectedAddress.getAddress());
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else {
                    setResult(RESULT_CANCELED);
                    finish();
                }

            }
        } else {
            finish();
        }
    }
}
