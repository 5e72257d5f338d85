/*
 * Lets a user type an address or postcode, lists place predictions from an autocomplete web
 * service, and on a pick asks the app's server whether that postcode is served. On older Android,
 * or once fine location is granted, a GoogleApiClient connects and onConnected stores the last
 * known coordinates, which bias every autocomplete URL. Typing is debounced through delayed
 * runnables that call searchPlaces, which replaces any earlier Retrofit call and refills one
 * shared adapter, while the predictions field keeps the list a tap indexes into. A server status
 * of 1 geocodes the postcode off the main thread, stores it and opens the main screen.
 */
package com.syritec;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.syritec.model.BaseModel;
import com.syritec.model.PlacePredictions;
import com.syritec.network.ApiClient;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import com.google.android.gms.common.ConnectionResult;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_start) public class StartActivity extends LocationBaseActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	private static final int REQUEST_LOCATION_PERMISSION = 30;
	@Extra("code") String extraCode;
	@ViewById(R.id.imgLogo) ImageView logoView;
	@ViewById(R.id.edtAddress) EditText addressField;
	@ViewById(R.id.searchResultLV) ListView resultList;
	private Location location;
	private Location lastLocation2;
	private GoogleApiClient apiClient2;
	/**
	 * Both stay 0.0 until onConnected finds a cached location, and buildPlacesUrl appends them
	 * whatever their value.
	 */
	private double latitude, longitude;
	private Handler handler;
	private com.syritec.adapter.PlaceAutoCompleteAdapter adapter;
	/**
	 * Time in milliseconds of the latest text change, read by the delayed search runnables to tell
	 * whether typing has continued.
	 */
	private long lastInputTime = 0;
	private Call<PlacePredictions> predictionCall;
	/**
	 * Overwritten by every autocomplete response, and indexed by list position in the item click
	 * handler, so it must describe the rows currently shown.
	 */
	private PlacePredictions predictions;

	@Click(R.id.imgLogo) void hideLogo() {
		logoView.setVisibility(View.GONE);
	}

	/**
	 * A new client is built on every call, and the connection result arrives later through
	 * onConnected.
	 */
	public void connectLocation() {
		connectApiClient();
		if (apiClient2 != null) {
			apiClient2.connect();
		}
	}

	/**
	 * Both callbacks are empty, so a failed or suspended connection leaves latitude and longitude
	 * at their previous values.
	 */
	@Override public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
	}

	@Override public void onConnectionSuspended(int i) {

	}
	//====================Google autoplaces url==================================

	public String buildPlacesUrl(String search) {
		StringBuilder sbGoogle = new StringBuilder();
		// The base URL can be overridden with the system property "places.api.url", otherwise the
		// public autocomplete endpoint is used.
		sbGoogle.append(System.getProperty("places.api.url", "https://maps.googleapis.com/maps/api/place/autocomplete/json"));
		sbGoogle.append("?input=");
		try {
			// URLEncoder turns spaces into "+", so "SW1A 1AA" is sent as "SW1A+1AA". If the
			// encoding throws, nothing is appended after "?input=".
			sbGoogle.append(URLEncoder.encode(search, "utf8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		sbGoogle.append("&location=");
		// For a fix at 51.5, -0.12 this appends "51.5,-0.12"; with the results limited to a 500 m
		// radius in English.
		sbGoogle.append(latitude + "," + longitude);
		sbGoogle.append("&radius=500&language=en");
		sbGoogle.append("&key=YOUR_GOOGLE_PLACES_API_KEY");

		return sbGoogle.toString();
	}

	@android.annotation.SuppressLint(value = "ClickableViewAccessibility") @AfterViews void initViews() {
		Tracker mTracker = app.getDefaultTracker();

		mTracker.setScreenName(StartActivity.class.getSimpleName());
		mTracker.send(new HitBuilders.ScreenViewBuilder().build());
		// A "code" extra, when present, prefills the address field so the user can search again
		// from it.
		if (extraCode != null) {
			addressField.setText(extraCode);
		}
		ZohoSalesIQ.showLauncher(false);
		resultList.setVisibility(View.GONE);

		// Below Android 6.0 permissions are granted at install time, so the client connects at
		// once; from 6.0 on, a missing grant is requested and onRequestPermissionsResult connects
		// later.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			connectLocation();
		} else {
			if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_LOCATION_PERMISSION);
			} else {
				connectLocation();
			}
		}

		addressField.addTextChangedListener(new TextWatcher() {
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override public void afterTextChanged(final Editable s) {
				// search only once the input has been idle for 100 ms
				new Handler().postDelayed(new Runnable() {
					public void run() {
						if (s.toString().length() > 0) {
							long lastUpdateDuaration = System.currentTimeMillis() - lastInputTime;
							if (lastUpdateDuaration >= 100) {
								// This reads the field's current text rather than s, so the search
								// uses whatever is typed when the delay ends.
								searchPlaces(buildPlacesUrl(addressField.getText().toString()));
							}
						} else {
							// An emptied field clears the shown predictions instead of searching.
							if (adapter != null) {
								adapter.clear();
								adapter.notifyDataSetChanged();
								resultList.invalidate();
							}
						}
					}
				}, 100);
				// The stamp is taken right after posting, so each runnable measures idle time from
				// the most recent keystroke.
				lastInputTime = System.currentTimeMillis();
			}
		});
		// Puts the cursor after any prefilled text, so typing continues at the end.
		addressField.setSelection(addressField.getText().length());
		addressField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					hideLogo();
				}
			}
		});

		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				TextView mSelectedPlace;
				mSelectedPlace = (TextView) view.findViewById(R.id.place_detail);
				LocationBaseActivity mActivity = StartActivity.this;
				locationUtils.hideKeyboard(mActivity);
				// The tapped row's position indexes the predictions field, and its description,
				// not the typed text, is sent as the postcode.
				loginWithPostcode(predictions.getPredictions().get(position).getDescription());
				logoView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * The new client replaces the field's previous reference, and this activity receives both its
	 * connection and its failure callbacks.
	 */
	protected synchronized void connectApiClient() {
		apiClient2 = new GoogleApiClient.Builder(this).addConnectionCallbacks(this).addOnConnectionFailedListener(this).addApi(LocationServices.API).build();
	}

	@Override public void onBackPressed() {
		// Restores the logo hidden when the field gained focus before finishing with the exit
		// transition.
		if (logoView.getVisibility() == View.GONE) {
			logoView.setVisibility(View.VISIBLE);
		}
        ActivityCompat.finishAfterTransition(this);
		super.onBackPressed();
	}

	@Override public void onConnected(@Nullable Bundle bundle) {
		try {
			// getLastLocation returns null when no location is cached, and then the stored
			// coordinates are left unchanged; a SecurityException from a missing permission is
			// only printed.
			location = LocationServices.FusedLocationApi.getLastLocation(apiClient2);
			if (location != null) {
				lastLocation2 = location;
				latitude = lastLocation2.getLatitude();
				longitude = lastLocation2.getLongitude();
			}
		} catch (SecurityException ex) {
			ex.printStackTrace();
		}
	}

	@Override public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
			case REQUEST_LOCATION_PERMISSION: {
				// Only one permission is requested, so checking only the first result is enough;
				// an empty result array counts as a refusal.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					connectLocation();
				} else {
					Toast.makeText(this, "Please grant permission for using this app!", Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	//============Searching address here based on the users input===================
	private void searchPlaces(String request) {
		resultList.setVisibility(View.VISIBLE);
		// Cancelling the earlier call keeps its response from overwriting newer results; a
		// cancelled call reports to onFailure, which only prints the error.
		if (null != predictionCall && predictionCall.isExecuted()) {
			predictionCall.cancel();
		}
		predictionCall = ApiClient.getService().getPlacePredictions(request);
		predictionCall.enqueue(new Callback<PlacePredictions>() {
			@Override public void onFailure(Call<PlacePredictions> call, Throwable t) {
				t.printStackTrace();
			}

			@Override public void onResponse(Call<PlacePredictions> call, Response<PlacePredictions> response) {
				predictions = response.body();
				if (response.isSuccessful()) {
					// The adapter is created on the first successful response and reused
					// afterwards through clear and addAll.
					if (adapter == null) {
						adapter = new com.syritec.adapter.PlaceAutoCompleteAdapter(StartActivity.this, predictions.getPredictions());
						resultList.setAdapter(adapter);
					} else {
						adapter.clear();
						adapter.addAll(predictions.getPredictions());
						adapter.notifyDataSetChanged();
						resultList.invalidate();
					}
				} else {
					// An unsuccessful response empties the list rather than leaving results from
					// an earlier search.
					if (adapter != null) {
						adapter.clear();
						adapter.notifyDataSetChanged();
						resultList.invalidate();
					}
				}
			}
		});
	}

	//========================Making a server request to open main activity with postal code entered by user======================
	private void loginWithPostcode(final String postcode) {
		if (AppUtils.isInternetAvailable(StartActivity.this)) {
			// The request carries the shared auth parameters, the stored "auth" token or null, and
			// the chosen postcode.
			final HashMap params = AppUtils.createAuthParams();
			resultList.setVisibility(View.GONE);
			if (app.getPreferences().getString("auth") != null) {
				params.put("txAuthToken", app.getPreferences().getString("auth"));
			} else {
				params.put("txAuthToken", null);
			}
			if (addressField.getText().toString() == null) {
				params.put("postcode", "");
				addressField.setText("Enter postalcode");
				return;
			} else {

				params.put("postcode", postcode);
				// The loader is shown before the call, and both callbacks dismiss it first,
				// whatever the outcome.
				locationUtils.showLoader();
				locationUtils.logMessage("<<callLogin>>" + params);

				Call<BaseModel> call = ApiClient.getService().login(params);
				call.enqueue(new Callback<BaseModel>() {
					@Override public void onFailure(Call<BaseModel> call, Throwable t) {
						t.printStackTrace();
						locationUtils.dismissLoaderDialog();
						locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
					}

					@Override public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
						locationUtils.dismissLoaderDialog();
						if (response != null) {
							if (response.isSuccessful()) {
                                // Status 1 means the postcode is served, status 0 means it is not
                                // and leads to the invalid-area screen, and any other status only
                                // shows the server's message.
                                if(response.body().getResponseStatus() == 1) {
                                    final Geocoder geocoder = new Geocoder(StartActivity.this, Locale.getDefault());
                                    // The geocoder may ask the network, so the lookup runs off the
                                    // main thread; the main screen opens once it has answered.
                                    new Thread() {
                                        @Override
                                        public void run() {
                                            List<Address> addresses = null;
                                            try {
                                                // At most one match is requested, because only its
                                                // locality is stored.
                                                addresses = geocoder.getFromLocationName(postcode, 1);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                            // delivery_address is written first, so the splash
                                            // skips this screen next time; if geocoding finds
                                            // nothing, only delivery_city stays unset.
                                            try {
                                                app.getPreferences().putString("delivery_address", postcode);
                                                app.getPreferences().putString("delivery_city", addresses.get(0).getLocality());
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            // startActivity and finish must run on the main
                                            // thread, so the background geocoding thread hands
                                            // them back here.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    toggleKeyboard(true);
                                                    // The task is cleared as on the splash route, and
                                                    // "code" carries the chosen postcode to the main
                                                    // screen.
                                                    startActivity(new Intent(StartActivity.this, MainActivity_.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("code", postcode));

                                                    finish();
                                                }
                                            });
                                        }
                                    }.start();
                                } else  if(response.body().getResponseStatus() == 0){
                                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(StartActivity.this);
                                    // The dialog cannot be dismissed without pressing Ok, which
                                    // opens the invalid-area screen with the postcode and empties
                                    // the field; this activity stays on the back stack.
                                    alertDialogBuilder.setTitle(getString(R.string.app_name)).setMessage(response.body().getMessage()).setCancelable(false).setNegativeButton("Ok", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            dialog.cancel();
                                            startActivity(new Intent(StartActivity.this, InvalidAreaActivity_.class).putExtra("code", postcode));
                                            addressField.setText("");
                                        }
                                    });

                                    AlertDialog alertDialog = alertDialogBuilder.create();
                                    alertDialog.show();
                                }else {
                                    locationUtils.showSimpleAlert(response.body().getMessage());
                                }
							} else {
								Gson gson = new GsonBuilder().create();
								BaseModel baseModel = new BaseModel();
								try {
									// A failed HTTP response is read as a BaseModel JSON error
									// body to show its message, and any parse or read error is
									// only printed.
									BaseModel myErrorMessage2 = gson.fromJson(response.errorBody().string(), BaseModel.class);
									locationUtils.showSimpleAlert(myErrorMessage2.getMessage());
								} catch (Exception e1) {
									e1.printStackTrace();
								}
							}
						}
					}
				});
			}
		} else {
			// With no connection, nothing is sent and only the network alert is shown.
			locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
		}

	}

}
