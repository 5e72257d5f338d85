/*
 * Builds a home screen with a paged category grid, a horizontal row of suggested products, a
 * debounced search box with a suggestion dropdown, fixed shortcut cards and two native ads.
 * setupViews wires every view once the annotated views are bound, then starts the ad load and the
 * first category and product requests. Each paged list keeps a server total and a zero-based page
 * counter: scroll listeners ask for the next page only while the list holds fewer items than that
 * total, and results replace the list on page 0 and are appended otherwise. The ad cards appear
 * only after both the first category load and ad population have finished, in either order. Adding
 * a product to the cart goes to the server for logged-in users and to the local product store
 * otherwise, followed by cart broadcasts.
 */
package com.syritec.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.card.MaterialCardView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.syritec.CartFragment;
import com.syritec.R;
import com.syritec.adapter.CategoryAdapter;
import com.syritec.adapter.HomeSearchAdapter;
import com.syritec.adapter.ProductAdapter2;
import com.syritec.constants.ApiClient;
import com.syritec.custom.GridSpacingDecoration;
import com.syritec.custom.MyCustomAutoTextview;
import com.syritec.model.BaseModel;
import com.syritec.model.CategoryModel;
import com.syritec.model.CategoryResponse;
import com.syritec.model.HomeSearchModel;
import com.syritec.model.HomeSearchResponse;
import com.syritec.model.ProductModel;
import com.syritec.model.ProductResponse;
import com.syritec.model.SimilarProductResponse;
import com.syritec.utils.AppUtils;
import com.syritec.utils.EndlessRecyclerScrollListener;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

@EFragment(R.layout.fragment_home_category)
public class HomeCategoryFragment extends CartFragment {
    @ViewById(R.id.rvCategory)
    RecyclerView categoryRecycler;
    @ViewById(R.id.edtSearch)
    MyCustomAutoTextview searchView;
    @ViewById(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @ViewById(R.id.label_1)
    TextView categoryLabel;
    @ViewById(R.id.bottom_list)
    ConstraintLayout bottomList;

    @ViewById(R.id.ice_cream_card)
    MaterialCardView iceCreamCard;
    @ViewById(R.id.dry_goods_card)
    MaterialCardView dryGoodsCard;
    @ViewById(R.id.sweet_stuff_card)
    MaterialCardView sweetStuffCard;
    @ViewById(R.id.drinks_card)
    MaterialCardView drinksCard;
    @ViewById(R.id.household_card)
    MaterialCardView householdCard;
    @ViewById(R.id.toiletries_card)
    MaterialCardView toiletriesCard;

    @ViewById(R.id.google_ad_card_1)
    MaterialCardView googleAdCard1;
    @ViewById(R.id.google_ad_card_2)
    MaterialCardView googleAdCard2;

    @ViewById(R.id.ad_view_1)
    UnifiedNativeAdView adView1;
    @ViewById(R.id.ad_view_2)
    UnifiedNativeAdView adView2;

    @ViewById(R.id.rvProduct)
    RecyclerView productRecycler;

    private CategoryAdapter categoryAdapter;
    private ProductAdapter2 productAdapter;

    /**
     * Totals hold the record count last reported by the server and never shrink when it reports
     * zero. Pages are zero-based: page 0 means a fresh load that replaces the list, and higher
     * pages append to it.
     */
    private int categoryTotal = 0, categoryPage = 0, productTotal = 0, productPage = 0;
    /**
     * Backs categoryAdapter directly. Loads clear and refill this same list instead of swapping in
     * a new one, so the adapter keeps seeing its contents.
     */
    private ArrayList<CategoryModel> categories = new ArrayList<>();
    /**
     * Shared with searchAdapter. It is replaced as a whole on each successful suggestion response,
     * and item clicks index into it by dropdown position.
     */
    private ArrayList<HomeSearchResponse> searchResults = new ArrayList<>();
    HomeSearchAdapter searchAdapter;
    /**
     * Backs productAdapter and the cart click handlers, which read and remove entries by adapter
     * position. Any change here must be followed by an adapter notify call.
     */
    private ArrayList<ProductModel> products = new ArrayList<>();
    private GridLayoutManager gridLayoutManager;
    private boolean isLoading, isRefreshing;
    protected Handler handler;

    private int adRetryCount = 0;
    private com.google.android.gms.ads.AdLoader adLoader;
    /**
     * Ads are kept in arrival order. Index 0 fills adView1 and index 1 fills adView2.
     */
    private List<UnifiedNativeAd> nativeAds = new ArrayList<>();

    /**
     * These two flags together decide when the ad cards are shown. Each side sets its own flag and
     * then checks the other, so the cards appear after whichever of the category load and ad
     * population finishes second.
     */
    private boolean categoriesLoaded = false;
    private boolean adsPopulated = false;

    /**
     * The declared return type allows any subclass. What is actually built is a CategoryFragment.
     */
    public static HomeCategoryFragment newInstance() {
        return new CategoryFragment();
    }

    /**
     * Returns false when an open suggestion dropdown was closed here, and true when nothing was
     * showing. A caller can use this to tell whether the event was already handled.
     */
    public Boolean dismissSearchDropdown() {
        if (searchView.isPopupShowing()) {
            searchView.dismissDropDown();
            return false;
        }
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @org.androidannotations.annotations.AfterViews
    void setupViews() {
        // Set screen name.
        com.google.android.gms.analytics.Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName("HomeCategoryFragment");
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        handler = new Handler();

        // Two columns are used, and the span lookup below decides which rows take both of them.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Every third position takes the full width. For example, positions 0, 3 and 6
                // fill a whole row, and pairs such as 1 and 2 or 4 and 5 sit side by side.
                return position % 3 == 0 ? 2 : 1;
            }
        });

        categoryRecycler.setLayoutManager(gridLayoutManager);
        categoryRecycler.addItemDecoration(new GridSpacingDecoration(0));
        categoryRecycler.requestFocus();
        categoryAdapter = new CategoryAdapter(getActivity(), categories, new CategoryAdapter.CategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryModel item, int position) {
                // The category id comes back from the server as a string. It is trimmed before
                // parsing, and a non-numeric id would throw here.
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", Integer.parseInt(item.getCategoryId().trim())));

            }
        });
        categoryRecycler.setAdapter(categoryAdapter);
        // With 25 categories in total and 20 loaded, this moves categoryPage from 0 to 1 and
        // appends. Once the size reaches 25, further scroll events do nothing.
        categoryRecycler.addOnScrollListener(new EndlessRecyclerScrollListener(gridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                networkHelper.log("load more");
                if (categoryTotal > categories.size()) {
                    categoryPage = categoryPage + 1;
                    loadCategories(true, categoryPage, false);
                }
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts both lists at page 0 so their results replace the current
                // contents instead of being appended to them. Only the category call passes
                // isRefresh.
                categoryPage = 0;
                productPage = 0;
                loadCategories(false, categoryPage, true);
                loadSimilarProducts(false, productPage, false);
            }
        });

        searchAdapter = new HomeSearchAdapter(getActivity(), R.layout.row_product_search, searchResults);
        searchView.setAdapter(searchAdapter);

        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touch only enables focus and returns false, so the touch event still reaches the
                // view and opens the keyboard as usual.
                searchView.setFocusableInTouchMode(true);
                return false;
            }
        });

        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus fetches suggestions for the current text and forces the
                    // dropdown open, even if the box is empty.
                    loadSearchSuggestions(true);
                }
            }
        });

        searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                // Uses the clicked row in searchResults, so the dropdown position must match that
                // list's order. Category and type ids are parsed from strings. The box is cleared
                // after launching.
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", Integer.parseInt(searchResults.get(position).getCategoryId())).putExtra("query", searchResults.get(position).getProductName()).putExtra("type_id", Integer.parseInt(searchResults.get(position).getTypeId())));
                searchView.setText("");
            }
        });

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent key) {
                // The search key only resets categoryPage and hides the keyboard. No request is
                // sent here, and returning true keeps the default editor action from running.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    categoryPage = 0;
                    networkHelper.hideKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

        final TextWatcher textWatcher = new TextWatcher() {
            // Timer threads cannot be rescheduled after cancel, so each edit replaces the Timer
            // instead of reusing it.
            private Timer timer = new Timer();
            private final long DELAY = 500;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // This is a debounce: each keystroke cancels the pending task and starts a new 500
                // ms wait. Typing four letters quickly therefore triggers one lookup, 500 ms after
                // the last key.
                timer.cancel();
                timer = new Timer();
                timer.schedule(
                        new TimerTask() {
                            @Override
                            public void run() {
                                // The TimerTask runs on a background thread. Blank or
                                // whitespace-only text schedules nothing, so clearing the box
                                // leaves the old suggestions in place.
                                if (s != null && s.toString().trim().length() > 0) {
                                    networkHelper.log("Searching for " + s);
                                    // Typing passes false, which refreshes the suggestions without
                                    // forcing the dropdown open. Gaining focus passes true
                                    // instead. The request runs on the main thread, which may show a toast.
                                    searchView.post(new Runnable() {
                                        public void run() {
                                            loadSearchSuggestions(false);
                                        }
                                    });
                                }
                            }
                        },
                        DELAY
                );
            }
        };
        searchView.addTextChangedListener(textWatcher);

        // Ads, categories and products are requested in parallel. Their callbacks may finish in
        // any order, and the visibility flags account for that.
        loadNativeAd();
        loadCategories(false, 0, false);
        loadSimilarProducts(false, productPage, false);

        // Delays the open event by three seconds on a new main-thread Handler. It is not cancelled
        // if the fragment goes away first.
        new android.os.Handler().postDelayed(
                this::logHomeOpen, 3000);

        iceCreamCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut card opens the product list with a fixed category position and
                // type id. These extras match the ones built from server data in the search and
                // category clicks.
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 15).putExtra("type_id", 34));
            }
        });

        dryGoodsCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 15).putExtra("type_id", 35));
            }
        });

        sweetStuffCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 15).putExtra("type_id", 18));
            }
        });

        drinksCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 15).putExtra("type_id", 17));
            }
        });

        householdCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 15).putExtra("type_id", 37));
            }
        });

        toiletriesCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ProductsActivity_.class).putExtra("position", 16).putExtra("type_id", 31));
            }
        });

        // A horizontal row with fixed item size. Nested scrolling is turned off so the row does
        // not take over vertical scroll gestures from its parent.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        productRecycler.setLayoutManager(layoutManager);
        productRecycler.setNestedScrollingEnabled(false);
        productRecycler.setHasFixedSize(true);

        productAdapter = new ProductAdapter2(getActivity(), products, new ProductAdapter2.ProductClickListener() {
            @Override
            public void onProductClick(ProductModel product, View view, int position) {
                startActivity(new Intent(getActivity(), ProductDetailActivity_.class).putExtra("product_alias", product.getAlias()));
            }
        }, new ProductAdapter2.CartClickListener() {
            @Override
            public void onCartClick(int position, ImageView check, ImageView btnCart) {
                // if user is logged in add to cart, otherwise add to DB
                if (app.getPreferences().getBoolean("isLogin")) {
                    addToCart(position);
                } else {
                    ProductModel cartProduct = products.get(position);
                    boolean insertToCart = true;

                    // compare stock quantity to cart quantity if greater than zero
                    if (cartProduct.getQuantity() != null && cartProduct.getQuantity().length() > 0) {
                        int stockQuantity = Integer.parseInt(cartProduct.getQuantity());
                        if (cartProduct.getDbQuantity() != null && cartProduct.getDbQuantity().length() > 0) {
                            int cartQuantity = Integer.parseInt(cartProduct.getDbQuantity()) + 1;
                            if (stockQuantity >= cartQuantity) {
                                cartProduct.setDbQuantity(String.valueOf(cartQuantity));
                            } else {
                                insertToCart = false;
                                networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                            }
                        } else if (stockQuantity >= 1) {
                            cartProduct.setDbQuantity("1");
                        } else {
                            insertToCart = false;
                            networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                        }
                    } else {
                        insertToCart = false;
                        networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                    }

                    // insert product
                    if (insertToCart) {
                        // save the cart item in the database
                        app.getProductRepository().updateQuantity(true, cartProduct);
                        // remove product from the product list
                        products.remove(position);
                        productAdapter.notifyItemRemoved(position);
                        // After the removal, the item that slid into this position is redrawn.
                        productAdapter.notifyItemChanged(position);
                    }

                    // send broadcasts to update the cart and the cart dialog
                    Intent navCart = new Intent("updateCart");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(navCart);
                    Intent broadcast = new Intent("CartDialog");
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(broadcast);
                }
            }
        });
        productRecycler.setAdapter(productAdapter);
        productRecycler.addOnScrollListener(new EndlessRecyclerScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                networkHelper.log("load more");
                if (productTotal > products.size()) {
                    productPage = productPage + 1;
                    networkHelper.log("Similar1");
                    loadSimilarProducts(true, productPage, false);
                }
            }
        });
    }

    /**
     * Fetches one page of categories filtered by the current search text. Page 0 replaces the grid
     * and reveals the sections below it, while later pages append. The isRefresh argument is not
     * read inside this method.
     */
    private void loadCategories(boolean loadMore, int page, boolean isRefresh) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();

            networkHelper.log("<<callGetCategoryList>>");
            // Page 0 uses the pull-to-refresh spinner and later pages use the progress indicator.
            // The callbacks hide both, because they do not know which one was shown.
            if (page == 0) {
                swipeRefreshLayout.setRefreshing(true);
            } else {
                networkHelper.showProgress();
            }

            // Auth params supply timestamp, nonce and token. The page number is sent as a string,
            // and the search box text goes out untrimmed.
            ApiClient.getService().getCategoryList(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page), searchView.getText().toString(), app.getPreferences().getString("userId")).enqueue(new retrofit2.Callback<CategoryResponse>() {
                @Override
                public void onFailure(retrofit2.Call<CategoryResponse> call, Throwable t) {
                    swipeRefreshLayout.setRefreshing(false);
                    networkHelper.hideProgress();
                    networkHelper.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(retrofit2.Call<CategoryResponse> call, Response<CategoryResponse> response) {
                    networkHelper.hideProgress();
                    swipeRefreshLayout.setRefreshing(false);
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // On every successful status-1 response the cart count is replaced
                                // with the server's value and broadcast, even on load-more pages.
                                app.cartCount = response.body().getCartCount();

                                Intent i = new Intent("updateCart");
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);

                                // A zero total keeps the previous value, so endless scrolling
                                // still compares against the last non-zero count.
                                if (response.body().getTotalRecord() != 0) {
                                    categoryTotal = response.body().getTotalRecord();
                                }

                                // The first page makes the hidden sections visible. If ads were
                                // populated earlier, their cards are revealed now; otherwise
                                // populateNativeAds will reveal them later.
                                if (!loadMore) {
                                    categories.clear();
                                    categories.addAll(response.body().getCategories());

                                    bottomList.setVisibility(View.VISIBLE);
                                    categoryLabel.setVisibility(View.VISIBLE);
                                    categoriesLoaded = true;

                                    if (adsPopulated) {
                                        googleAdCard1.setVisibility(View.VISIBLE);
                                        googleAdCard2.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    categories.addAll(response.body().getCategories());
                                }

                                categoryAdapter.notifyDataSetChanged();

                                // Clears every scroll listener on the grid, including the one from
                                // setupViews, and attaches one new listener with the same
                                // load-more rule. This leaves a single such listener after each
                                // successful load.
                                categoryRecycler.clearOnScrollListeners();
                                categoryRecycler.addOnScrollListener(new EndlessRecyclerScrollListener(gridLayoutManager) {
                                    @Override
                                    public void onLoadMore(int page, int totalItemsCount) {
                                        networkHelper.log("load more");
                                        if (categoryTotal > categories.size()) {
                                            categoryPage = categoryPage + 1;
                                            loadCategories(true, categoryPage, false);
                                        }
                                    }
                                });
                            }
                        } else {
                            // A non-2xx reply is read as a BaseModel and its message is shown in a
                            // long toast. Parse or read failures are only logged.
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                errorResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Loads suggestions for the trimmed search text, always as page "0". The dropdown is forced
     * open only when showDropdown is true. No progress indicator is shown for this request.
     */
    private void loadSearchSuggestions(boolean showDropdown) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            networkHelper.log("<<callGetAllCategoryList>>");

            // Captured once, so the adapter is told the query that produced these results even if
            // the text changes before the response arrives.
            final String query = searchView.getText().toString().trim();

            ApiClient.getService().getAllCategoryList(params.get("timestamp"), params.get("nonce"), params.get("token"), query, "0")
                    .enqueue(new retrofit2.Callback<HomeSearchModel>() {
                        @Override
                        public void onFailure(retrofit2.Call<HomeSearchModel> call, Throwable t) {
                            networkHelper.hideProgress();
                            networkHelper.showToast(getString(R.string.try_again));
                            t.printStackTrace();
                        }

                        @Override
                        public void onResponse(retrofit2.Call<HomeSearchModel> call, Response<HomeSearchModel> response) {
                            if (response != null) {
                                if (response.isSuccessful()) {
                                    if (response.body().getResponseStatus() == 1) {
                                        searchResults.clear();
                                        // The old suggestions are replaced in full, never merged
                                        // with the new ones.
                                        searchResults.addAll(response.body().getItems());
                                        searchAdapter.updateItems(searchResults, query);

                                        if (showDropdown) {
                                            searchView.showDropDown();
                                        }
                                    }
                                } else {
                                    // Error bodies are parsed, but nothing is shown to the user
                                    // for suggestion failures.
                                    com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                                    BaseModel errorResponse = new BaseModel();
                                    try {
                                        errorResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Fetches one page of suggested products for the current user. Page 0 replaces the row and
     * later pages append. Both paths store the currency code returned by the server and pass it to
     * the adapter.
     */
    private void loadSimilarProducts(boolean loadMore, int page, boolean isRefresh) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            networkHelper.log("<<My Cart callSimilarProductList>>");
            // Page 0 shows no indicator here, because on first load and on refresh the category
            // call already drives the swipe spinner.
            if (page != 0)
                networkHelper.showProgress();

            ApiClient.getService().getSimilarProducts(params.get("timestamp"), params.get("nonce"), params.get("token"), String.valueOf(page), app.getPreferences().getString("userId")).enqueue(new retrofit2.Callback<SimilarProductResponse>() {
                @Override
                public void onFailure(retrofit2.Call<SimilarProductResponse> call, Throwable t) {
                    networkHelper.hideProgress();
                    networkHelper.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(retrofit2.Call<SimilarProductResponse> call, Response<SimilarProductResponse> response) {
                    networkHelper.hideProgress();
                    if (response != null) {
                        if (response.isSuccessful()) {
                            if (response.body().getResponseStatus() == 1) {
                                // As with categories, a zero total keeps the previous count so
                                // paging decisions stay valid.
                                if (response.body().getTotalRecord() != 0)
                                    productTotal = response.body().getTotalRecord();
                                if (!loadMore) {
                                    products.clear();
                                    products.addAll(response.body().getProducts());
                                    productAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                } else {
                                    products.addAll(response.body().getProducts());
                                    productAdapter.setCurrency(response.body().getCurrencyCode());
                                    app.getPreferences().putString("currency_code", response.body().getCurrencyCode());
                                }
                                // The adapter receives the whole list plus the image base path on
                                // every success, whether the page replaced or extended it.
                                productAdapter.setProducts(products, response.body().getProductImagePath());
                            }
                        } else {
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                // clear the list and update the adapter
                                products.clear();
                                productAdapter.notifyDataSetChanged();

                                errorResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Sends a one-item cart update for the product at this position. It prefers a copy already
     * held by the app component over the list item. On success it records the server's quantity
     * locally and removes the product from the row.
     */
    private void addToCart(int position) {
        if (AppUtils.isInternetAvailable(getActivity())) {
            HashMap<String, String> params = AppUtils.createAuthParams();
            // These are added on top of the signed auth params, so the request carries both the
            // timestamp, nonce and token and the user's id and stored auth string.
            params.put("iUserId", app.getPreferences().getString("userId"));
            params.put("txAuthToken", app.getPreferences().getString("auth"));
            ProductModel item = products.get(position);

            // create cart item from product
            ProductModel product = findCachedProduct(item);
            // The cached copy carries the quantity already in the cart. With no cached copy, the
            // list item is used, with its own userQuantity.
            if (product == null) {
                product = item;
            }
            if (product != null) {
                try {
                    JSONObject obj = new JSONObject();
                    obj.put("iProductId", product.getProductId());
                    // A missing user quantity is treated as "0". An empty stock value is treated
                    // as 0, which always stops the add.
                    if (product.getUserQuantity() == null)
                        product.setUserQuantity("0");
                    int userQuantity = Integer.parseInt(product.getUserQuantity());
                    int productQuantity = (product.getQuantity() == null || product.getQuantity().trim().length() == 0) ? 0 : Integer.parseInt(product.getQuantity());
                    // Example: stock 3 and in-cart 3 stops with the out-of-stock toast and sends
                    // nothing. Stock 3 and in-cart 2 sends iQuantity "3".
                    if (productQuantity <= userQuantity) {
                        networkHelper.showToast(getString(R.string.lbl_out_of_stock));
                        return;
                    }
                    obj.put("iQuantity", String.valueOf(Integer.parseInt(product.getUserQuantity()) + 1));
                    obj.put("price", product.getPrice());
                    obj.put("vAlias", product.getAlias());
                    // The server expects cart_items as a JSON array string, even for a single
                    // product.
                    JSONArray jsonArray = new JSONArray();
                    jsonArray.put(obj);
                    networkHelper.log("ADD TO CART item is" + jsonArray.toString());
                    params.put("cart_items", jsonArray.toString());
                } catch (JSONException e) {
                    // If building the JSON throws, the exception is logged and the request below
                    // is still sent, without cart_items.
                    e.printStackTrace();
                }
            }
            networkHelper.log("<<callAddToCart>>");

            // Stored in a final local so the callback can update the exact object that was sent,
            // which may be the cached copy and not the list item.
            final ProductModel cartItem = product;

            ApiClient.getService().addToCart(params).enqueue(new retrofit2.Callback<ProductResponse>() {
                @Override
                public void onFailure(retrofit2.Call<ProductResponse> call, Throwable t) {
                    networkHelper.showToast(getString(R.string.try_again));
                    t.printStackTrace();
                }

                @Override
                public void onResponse(retrofit2.Call<ProductResponse> call, Response<ProductResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            // Cart totals are taken from any successful HTTP reply, before the
                            // response status is checked.
                            app.cartCount = response.body().getCartCount();
                            app.totalAmount = response.body().getTotalAmount();
                            app.cartSubtotal = response.body().getTotalAmount();
                            if (response.body().getResponseStatus() == 1) {
                                // store the cart item with the quantity the server answered
                                cartItem.setUserQuantity(response.body().getProducts().get(0).getUserQuantity());
                                getAppComponent().insertCartItem(cartItem);

                                Intent navCart = new Intent("CartDialog");
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(navCart);
                                Intent i = new Intent("updateCart");
                                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);
                                // remove product from the list
                                int index = products.indexOf(item);
                                if (index >= 0) {
                                    products.remove(index);
                                    productAdapter.notifyItemRemoved(index);
                                }
                                productAdapter.notifyDataSetChanged();
                            }
                        } else {
                            com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
                            BaseModel errorResponse = new BaseModel();
                            try {
                                errorResponse = gson.fromJson(response.errorBody().string(), BaseModel.class);
                                Toast.makeText(getActivity(), errorResponse.getMessage(), Toast.LENGTH_LONG).show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            networkHelper.showToast(getString(R.string.msg_network_not_available));
        }
    }

    /**
     * Delegates the lookup to the app component. A null result means there is no local copy, and
     * addToCart then falls back to the list item.
     */
    private ProductModel findCachedProduct(ProductModel product) {
        return getAppComponent().find(product);
    }

    /**
     * Requests two native ads through a newly built loader. Each call counts as one attempt, so a
     * run of failures gives the first load plus up to three retries, four attempts in all, before
     * the failure is logged.
     */
    private void loadNativeAd() {
        adRetryCount++;

        String adUnitID = getResources().getString(R.string.ad_unit_id);

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(getActivity(), adUnitID).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Ads arrive one at a time. Population waits until the loader reports it has
                // finished the whole batch, so both slots are filled together.
                nativeAds.add(nativeAd);
                if (!adLoader.isLoading()) {
                    populateNativeAds();
                }
            }
        }).withAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError errorCode) {
                if (adRetryCount <= 3) {
                    // Retrying replaces adLoader with a new loader, so the isLoading check above
                    // always looks at the latest batch.
                    loadNativeAd();
                } else {
                    com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log("Admob load failed in product_details after 3 tries, message: " + errorCode.getMessage());
                }
            }
        }).withNativeAdOptions(new com.google.android.gms.ads.formats.NativeAdOptions.Builder()
                .build());

        adLoader = builder.build();

        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();

        // Asks for two ads, one per ad card. Fewer may arrive, and populateNativeAds handles a
        // missing second ad.
        adLoader.loadAds(adRequest, 2);
    }

    /**
     * Binds up to two loaded ads into the two ad views, then marks ads as populated. The ad cards
     * are revealed only if categories have already loaded.
     */
    private void populateNativeAds() {
        // Reads index 0 directly, so this must only run after at least one ad has been added to
        // nativeAds.
        if (nativeAds.get(0) != null) {
            // Each asset view is registered with the ad view before its content is set. The ad
            // view can then track those views when setNativeAd is called.
            adView1.setMediaView((MediaView) adView1.findViewById(R.id.ad_media_1));

            // Set other ad assets.
            adView1.setHeadlineView(adView1.findViewById(R.id.ad_headline_1));
            adView1.setBodyView(adView1.findViewById(R.id.ad_body_1));
            adView1.setCallToActionView(adView1.findViewById(R.id.ad_call_to_action_1));
            adView1.setIconView(adView1.findViewById(R.id.ad_icon_1));
            adView1.setPriceView(adView1.findViewById(R.id.ad_price_1));
            adView1.setStarRatingView(adView1.findViewById(R.id.ad_stars_1));
            adView1.setStoreView(adView1.findViewById(R.id.ad_store_1));
            adView1.setAdvertiserView(adView1.findViewById(R.id.ad_advertiser_1));

            ((TextView) adView1.getHeadlineView()).setText(nativeAds.get(0).getHeadline());
            ((TextView) adView1.getBodyView()).setText(nativeAds.get(0).getBody());
            ((Button) adView1.getCallToActionView()).setText(nativeAds.get(0).getCallToAction());

            // Some assets are optional: only show them if they're available.

            com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAds.get(0).getIcon();
            if (icon == null) {
                // INVISIBLE is used instead of GONE, so missing optional assets keep their space
                // and the card layout does not shift.
                adView1.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView1.getIconView()).setImageDrawable(icon.getDrawable());
                adView1.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAds.get(0).getPrice() == null) {
                adView1.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView1.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView1.getPriceView()).setText(nativeAds.get(0).getPrice());
            }

            if (nativeAds.get(0).getStore() == null) {
                adView1.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView1.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView1.getStoreView()).setText(nativeAds.get(0).getStore());
            }

            if (nativeAds.get(0).getStarRating() == null) {
                adView1.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView1.getStarRatingView())
                        .setRating(nativeAds.get(0).getStarRating().floatValue());
                adView1.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAds.get(0).getAdvertiser() == null) {
                adView1.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView1.getAdvertiserView()).setText(nativeAds.get(0).getAdvertiser());
                adView1.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView1.setNativeAd(nativeAds.get(0));
        }

        // The second slot is filled only when a second ad arrived. Otherwise adView2 stays
        // unbound, but its card is still revealed below.
        if (nativeAds.size() > 1 && nativeAds.get(1) != null) {
            adView2.setMediaView((MediaView) adView2.findViewById(R.id.ad_media_2));

            // Set other ad assets.
            adView2.setHeadlineView(adView2.findViewById(R.id.ad_headline_2));
            adView2.setBodyView(adView2.findViewById(R.id.ad_body_2));
            adView2.setCallToActionView(adView2.findViewById(R.id.ad_call_to_action_2));
            adView2.setIconView(adView2.findViewById(R.id.ad_icon_2));
            adView2.setPriceView(adView2.findViewById(R.id.ad_price_2));
            adView2.setStarRatingView(adView2.findViewById(R.id.ad_stars_2));
            adView2.setStoreView(adView2.findViewById(R.id.ad_store_2));
            adView2.setAdvertiserView(adView2.findViewById(R.id.ad_advertiser_2));

            ((TextView) adView2.getHeadlineView()).setText(nativeAds.get(1).getHeadline());
            ((TextView) adView2.getBodyView()).setText(nativeAds.get(1).getBody());
            ((Button) adView2.getCallToActionView()).setText(nativeAds.get(1).getCallToAction());

            // Some assets are optional: only show them if they're available.

            com.google.android.gms.ads.formats.NativeAd.Image icon = nativeAds.get(1).getIcon();
            if (icon == null) {
                adView2.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView2.getIconView()).setImageDrawable(icon.getDrawable());
                adView2.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAds.get(1).getPrice() == null) {
                adView2.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                adView2.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) adView2.getPriceView()).setText(nativeAds.get(1).getPrice());
            }

            if (nativeAds.get(1).getStore() == null) {
                adView2.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                adView2.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) adView2.getStoreView()).setText(nativeAds.get(1).getStore());
            }

            if (nativeAds.get(1).getStarRating() == null) {
                adView2.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) adView2.getStarRatingView())
                        .setRating(nativeAds.get(1).getStarRating().floatValue());
                adView2.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAds.get(1).getAdvertiser() == null) {
                adView2.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) adView2.getAdvertiserView()).setText(nativeAds.get(1).getAdvertiser());
                adView2.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // Assign native ad object to the native view.
            adView2.setNativeAd(nativeAds.get(1));
        }

        // Set even when only one ad was bound. From here on, a first-page category load will also
        // reveal the ad cards.
        adsPopulated = true;

        if (categoriesLoaded) {
            googleAdCard1.setVisibility(View.VISIBLE);
            googleAdCard2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs three seconds after setup and logs a Home_open analytics event with a fixed integer
     * parameter.
     */
    private void logHomeOpen() {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        int itemName = 919;
        Bundle bundle = new Bundle();
        bundle.putInt("Home_open", itemName);
        mFirebaseAnalytics.logEvent("Home_open", bundle);
    }
}
