package com.syritec.account;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.constants.ApiClient;
import com.syritec.model.BaseModel;
import com.syritec.model.CMSResponse;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.HashMap;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(R.layout.activity_cms)
public class CmsActivity extends LocationBaseActivity {

    @ViewById(R.id.txtTitle)
    TextView titleText;
    @ViewById(R.id.imgShare)
    ImageView shareImage;
    @ViewById(R.id.webview)
    WebView webView;
    /**
     * Filled from the "page" extra; it stays 0 when the extra is absent, and 0 matches no case in
     * setupViews.
     */
    @Extra("page")
    int pageType;

    /*
     * Call api to fetch CMS data
     * */
    private void loadCmsData(int pageType) {
        //checks internet avaialability
        if (!AppUtils.isInternetAvailable(this)) {
            // Offline, only a message is shown; the page stays blank.
            locationUtils.showMessage(getString(R.string.msg_network_not_available));
            return;
        }
        //create the param object
        HashMap<String, String> params = AppUtils.createAuthParams();
        locationUtils.showProgress();
        // Logs the auth params before the request.
        locationUtils.log("<<callCMSData>>" + params);
        //call the APi
        ApiClient.getService().getCmsPage(params.get("timestamp"),
                params.get("nonce"),
                params.get("token"),
                String.valueOf(pageType))
                .enqueue(new Callback<CMSResponse>() {
                    @Override
                    public void onFailure(Call<CMSResponse> call, Throwable t) {
                        locationUtils.hideProgress();
                        // A transport failure leaves the title set and the page blank.
                        locationUtils.showMessage(getString(R.string.try_again));
                        t.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call<CMSResponse> call, Response<CMSResponse> response) {
                        // Hidden before parsing; a URL description later shows its own indicator
                        // through the WebViewClient in showUrl.
                        locationUtils.hideProgress();
                        //parse the result
                        if (response != null) {
                            if (response.isSuccessful()) {
                                if (response.body().getResponseStatus() == 1) {
                                    //if successful, process data
                                    if (response.body().getCms() != null) {
                                        //check if result is url or html content
                                        if (response.body().getCms().getDescription().toString().startsWith("http://")
                                                || response.body().getCms().getDescription().toString().startsWith("https://")) {
                                            //if content is url, load it in the webview
                                            showUrl(response.body().getCms().getDescription().toString());
                                        } else {
                                            //else show the html content in webview
                                            webView.loadData(response.body().getCms().getDescription().toString(), "text/html; charset=utf-8", "UTF-8");
                                        }
                                    }
                                } else {
                                    //if something went wrong in the api, show error message
                                    locationUtils.showMessage(response.body().getMessage());
                                }
                            } else {
                                // Taken when isSuccessful() is false: errorBody() is parsed as a
                                // BaseModel to show its message. A parse failure is logged
                                // and a retry message is shown.
                                com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                BaseModel payResponse = new BaseModel();
                                try {
                                    payResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                    locationUtils.showMessage(payResponse.getMessage());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    locationUtils.showMessage(getString(R.string.try_again));
                                }
                            }
                        }
                    }
                });
    }

    /*
     * Show given url in webview
     * */
    private void showUrl(String url) {
        // JavaScript is enabled only for URL content; HTML passed to loadData keeps the WebView's
        // default, which has JavaScript off.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);
        webView.getSettings().setUseWideViewPort(true);
        // Wide viewport together with overview mode fits the remote page's width to the screen.
        webView.getSettings().setLoadWithOverviewMode(true);

        //Set a specific WebViewClient to WebView
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                handler.cancel();  // Do not load pages with certificate errors
            }
        });

        //Set a specific WebViewClient to WebView
        webView.setWebViewClient(new WebViewClient() {
            // The indicator appears when each page starts loading and disappears when it finishes,
            // so it also covers later navigation inside the WebView.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                locationUtils.hideProgress();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                locationUtils.showProgress();
            }
        });
    }

    @Click
    void onBackClicked() {
        onBackPressed(); //onClick of back button
    }

    @AfterViews
    void setupViews() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("CMSActivity");
        mTracker.send(new ScreenViewBuilder().build());

        // Hides the SalesIQ launcher while content is displayed.
        ZohoSalesIQ.showLauncher(false);

        //hide share button
        shareImage.setVisibility(View.INVISIBLE);
        //according to pagetype, show title and content based on extra data passed
        switch (pageType) {
            // The same pageType is passed to the API as text; for example 3 is sent as "3" under
            // the privacy policy title.
            case 1:
                titleText.setText(getString(R.string.about_us));
                loadCmsData(pageType);
                break;
            case 3:
                titleText.setText(getString(R.string.privacy_policy));
                loadCmsData(pageType);
                break;
            case 4:
                titleText.setText(getString(R.string.terms_amp_conditions));
                loadCmsData(pageType);
                break;
            case 5:
                titleText.setText(getString(R.string.return_policy));
                loadCmsData(pageType);
                break;
            case 6:
                titleText.setText(getString(R.string.faq));
                loadCmsData(pageType);
                break;
            case 101:
                titleText.setText(getString(R.string.delivery_zone_s));
                // Installing a plain WebViewClient keeps link navigation inside this WebView.
                // JavaScript stays at its default (off) for these two pages.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("https://store.example/site/get-delivery-zone-page");
                webView.requestFocus();
                break;
            case 102:
                titleText.setText(getString(R.string.gift_delivery));
                // Loaded directly with no API call, network check or progress indicator.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("https://store.example/site/gift-page");
                webView.requestFocus();
                break;
        }
    }
}
