/*
 * Shows product categories as ViewPager tabs, with a search box, a filter button and a cart total.
 * setupViews wires the pager and adapters and requests the categories; typing in the search box is
 * debounced by 500 ms and then fetches suggestions into the autocomplete list. Picking a
 * suggestion either switches to the matching category page and broadcasts SEARCH_DATA to the
 * pages, or opens ProductsActivity_. A filter result broadcasts FILTER_DATA with the chosen sort
 * order, and clearing the search broadcasts SEARCH_DATA_HOME. currentTab, typeId, sortOrder,
 * filterTab and searchVisible are shared across these listeners, and a timer refreshes the cart
 * text until onDestroy.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syritec.LocationBaseActivity;
import com.syritec.MainActivity_;
import com.syritec.R;
import com.syritec.adapter.CategoryPagerAdapter;
import com.syritec.adapter.ProductSearchAdapter;
import com.syritec.constants.ApiClient;
import com.syritec.custom.DepthPageTransformer;
import com.syritec.model.BaseModel;
import com.syritec.model.CategoryTypeModel;
import com.syritec.model.CategoryTypeResponse;
import com.syritec.model.ProductModel;
import com.syritec.model.ProductResponse;
import com.syritec.utils.AppConstants;
import com.syritec.utils.AppUtils;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Receiver;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_products)
public class SearchProductsActivity extends LocationBaseActivity {

  @ViewById(R.id.viewpager)
  ViewPager viewPager;

  @ViewById(R.id.pager_header)
  TabLayout tabLayout;

  @ViewById(R.id.tool_bar)
  Toolbar toolbar;

  @ViewById(R.id.llDialog)
  LinearLayout dialogLayout;

  @ViewById(R.id.txtCart)
  TextView cartText;

  @ViewById(R.id.rlSearchView)
  RelativeLayout searchLayout;

  @ViewById(R.id.searchView)
  AutoCompleteTextView searchView;

  /**
   * Passed to CategoryPagerAdapter at setup and set to "" by broadcastHomeSearch.
   */
  @Extra("query")
  String query;

  /**
   * Updated only in onTabSelected and sent as "Index" in the home-search and filter broadcasts.
   */
  int currentTab = 0;

  /**
   * Sent as the last argument of getCategoryTypes as a string, so the default -1 becomes "-1".
   */
  @Extra("position")
  int position = -1;

  /**
   * Used to pick the initial page among the loaded categories and sent with search requests and
   * broadcasts; -1 when the extra is absent.
   */
  @Extra("type_id")
  int typeId = -1;

  private ImageView notificationIcon;
  private ImageView backIcon;
  private ImageView filterIcon;
  private ImageView searchIcon;
  private TextView zipText;
  private ImageView logoIcon;

  /**
   * True while the search bar replaces the toolbar; toggleSearch, clearSearch and onTabSelected
   * change it.
   */
  private boolean searchVisible = false;

  private CategoryPagerAdapter categoryAdapter;
  private ArrayList<CategoryTypeResponse> categories = new ArrayList<>();
  /**
   * Backing list of the autocomplete adapter; replaced on each successful search, and item clicks
   * index into it by position.
   */
  private ArrayList<ProductModel> products = new ArrayList<>();

  private ProductSearchAdapter productSearchAdapter;
  private ProductModel selectedProduct;
  private Timer cartTimer;


  //FILTER stuff starts
  private String sortOrder = "low-to-high";
  private int filterTab = -1;

  //FILTER stuff ends

  @AfterViews
  void setupViews() {
    // Toolbar views are bound first because later listeners use searchIcon and logoIcon.
    // loadCategories starts an asynchronous request whose callback calls
    // categoryAdapter.notifyDataSetChanged, so it relies on that callback running after the
    // adapter is assigned below.
    bindToolbarViews();
    loadCategories();
    // The adapter shares the categories list, so the clear and addAll in loadCategories show up
    // once it is notified.
    categoryAdapter = new CategoryPagerAdapter(this, categories, query, typeId);
    viewPager.setAdapter(categoryAdapter);
    tabLayout.setupWithViewPager(viewPager);
    viewPager.setPageTransformer(true, new DepthPageTransformer());
    startCartRefresh();
    ZohoSalesIQ.showLauncher(false);

    // Pager swipes update the tabs here, and the tab listener below moves the pager, keeping both
    // in step.
    viewPager.addOnPageChangeListener(
        new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        Log.e("item ::  3", "" + tab.getPosition());
        viewPager.setCurrentItem(tab.getPosition());
        currentTab = tab.getPosition();

        //Resetting filter
        filterTab = -1;
        // A tab change drops the filter, so the filter icon then opens FilterActivity_ without a
        // price extra.
        sortOrder = "low-to-high";
        if (searchVisible) {

          searchLayout.setVisibility(View.GONE);
          toolbar.setVisibility(View.VISIBLE);
          searchVisible = false;
          searchIcon.setVisibility(View.VISIBLE);
          searchView.setVisibility(View.GONE);
          logoIcon.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {

      }
    });

    productSearchAdapter = new ProductSearchAdapter(this, R.layout.row_product_search, products);
    searchView.setAdapter(productSearchAdapter);

    // setText below also fires the TextWatcher, which schedules one more search for the chosen
    // text; selectedProduct must be set before searchOrOpenProduct, which reads it.
    searchView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      public void onItemClick(AdapterView<?> parent, View arg1, int position,
                              long arg3) {
        TextView textView = (TextView) arg1.findViewById(R.id.textViewItem);
        searchView.setText(textView.getText().toString());
        searchView.setSelection(textView.getText().toString().length());
        locationUtils.hideKeyboard(SearchProductsActivity.this);
        locationUtils.logMessage("searchView item is" + products.get(position).getCategoryId() + " : " + products.get(position).getCategoryName());
        selectedProduct = products.get(position);
        searchOrOpenProduct(searchView.getText().toString());

      }
    });

    searchView.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
          // Index 2 is the right compound drawable; with the view's right edge at 1000 and a
          // 48-wide drawable, any release at raw x 952 or more clears the search.
          if (event.getRawX() >= (searchView.getRight() - searchView.getCompoundDrawables()[2].getBounds().width())) {
            // Touch on the right-hand drawable clears the search
            clearSearch();
            return true;
          }
        }
        return false;
      }
    });

    searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action only hides the keyboard; requests come from the TextWatcher below.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          locationUtils.hideKeyboard(SearchProductsActivity.this);
          return true;
        }
        return false;
      }
    });

    searchView.addTextChangedListener(new TextWatcher() {
      private final long delayMillis = 500; // Delay in milliseconds
      private Timer debounceTimer = new Timer();

      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      // Each edit cancels the pending timer and schedules a new one, so only text left unchanged
      // for 500 ms is searched; a cancelled Timer cannot take new tasks, hence a fresh one each
      // time.
      public void afterTextChanged(final Editable s) {
        debounceTimer.cancel();

        // Create a new debounce timer
        debounceTimer = new Timer();
        debounceTimer.schedule(new TimerTask() {
          @Override
          public void run() {
            // Invoke the API call with the current text
            if(s!= null && s.toString().trim().length() > 0) {
              locationUtils.logMessage("Searching for " + s);
              final String text = s.toString();
              // The task runs on the timer's thread, so the request and the adapter update are
              // posted to the UI thread.
              runOnUiThread(new Runnable() {
                public void run() {
                  searchProducts(false, text);
                }
              });
            }
          }
        }, delayMillis);
      }
    });
  }

  private void bindToolbarViews() {
    notificationIcon = (ImageView) toolbar.findViewById(R.id.imgNotification);
    backIcon = (ImageView) toolbar.findViewById(R.id.imgBack);
    filterIcon = (ImageView) toolbar.findViewById(R.id.imgFilter);
    searchIcon = (ImageView) toolbar.findViewById(R.id.imgSearch);
    zipText = (TextView) toolbar.findViewById(R.id.txtZip);
    logoIcon = (ImageView) toolbar.findViewById(R.id.imgLogo);
    logoIcon.setVisibility(View.VISIBLE);
    notificationIcon.setVisibility(View.INVISIBLE);
    backIcon.setVisibility(View.VISIBLE);
    searchIcon.setVisibility(View.VISIBLE);
    filterIcon.setVisibility(View.VISIBLE);
    zipText.setVisibility(View.INVISIBLE);

    backIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressed();
      }
    });

    filterIcon.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        locationUtils.hideKeyboard(SearchProductsActivity.this);
        // The previous sort order is passed back only when a filter was applied on the current
        // tab.
        if (filterTab != -1) {//If filter was applied in any product page
          Intent intent = new Intent(SearchProductsActivity.this, FilterActivity_.class)
              .putExtra("price", sortOrder);
          startActivityForResult(intent, AppConstants.requestCodeFour);
        } else {
          Intent intent = new Intent(SearchProductsActivity.this, FilterActivity_.class);
          startActivityForResult(intent, AppConstants.requestCodeFour);
        }
      }
    });
  }

  /**
   * First update after 1 s, then every 12 s; updates are posted to the UI thread because cartText
   * belongs to it. Logged-in users see app.totalAmount, others getAppComponent().totalPrice(),
   * formatted to two decimals.
   */
  void startCartRefresh() {
    cartTimer = new Timer();
    cartTimer.scheduleAtFixedRate(new TimerTask() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          public void run() {
            if (app.getPreferences().getBoolean("isLogin")) {
              cartText.setText("Checkout" + ": " + AppUtils.getCurrencySymbol("USD") + String.format("%.2f", app.totalAmount));
            } else {
              cartText.setText("Checkout" + ": " + AppUtils.getCurrencySymbol("USD") + String.format("%.2f", getAppComponent().totalPrice()));
            }
          }
        });
      }
    }, 1000, 12000);
  }


  /**
   * Local "CartDialog" broadcast; for a logged-in user a total of 0 leaves the text unchanged,
   * whereas the timer would show 0.00.
   */
  @Receiver(actions = "CartDialog", local = true)
  void updateCartText(Context context) {
    if (app.getPreferences().getBoolean("isLogin")) {
      if (app.totalAmount != 0) {
        cartText.setText("Checkout" + ": " + AppUtils.getCurrencySymbol("USD") + String.format("%.2f", app.totalAmount));
      }
    } else {
      cartText.setText("Checkout" + ": " + AppUtils.getCurrencySymbol("USD") + String.format("%.2f", getAppComponent().totalPrice()));
    }
  }

  /**
   * Pages receive the text with isHighlite true, while suggestion picks send SEARCH_DATA with
   * false; query is then emptied.
   */
  public void broadcastHomeSearch(String new_filter_string,
                                  boolean searchCleared,
                                  boolean clearSearch
  ) {

    Intent intent = new Intent("SEARCH_DATA_HOME");
    intent.putExtra("Index", currentTab);
    intent.putExtra("FILTER_STRING", new_filter_string);
    intent.putExtra("type_id", typeId);
    intent.putExtra("isHighlite", true);
    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    query = "";
  }

  /**
   * With text present, one tap only empties the box and keeps the bar open; a tap on an already
   * empty box hides the bar. Both cases broadcast an empty filter string first.
   */
  void clearSearch() {
    locationUtils.hideKeyboard(SearchProductsActivity.this);
    broadcastHomeSearch("", true, true);
    if (!TextUtils.isEmpty(searchView.getText().toString())) {
      searchView.setText("");
    } else {
      searchLayout.setVisibility(View.GONE);
      toolbar.setVisibility(View.VISIBLE);
      searchVisible = false;
      searchIcon.setVisibility(View.VISIBLE);
      searchView.setVisibility(View.GONE);
      logoIcon.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Bound by AndroidAnnotations to the view whose id matches the method name. Opening requests
   * focus, shows the keyboard and clicks the field.
   */
  @Click
  void toggleSearch() {
    if (searchVisible) {
      searchVisible = false;
      searchIcon.setVisibility(View.VISIBLE);
      logoIcon.setVisibility(View.VISIBLE);

    } else {
      searchLayout.setVisibility(View.VISIBLE);
      toolbar.setVisibility(View.GONE);
      searchVisible = true;
      searchView.setVisibility(View.VISIBLE);
      searchView.setFocusable(true);
      searchView.requestFocus();
      showKeyboard();
      searchView.performClick();
      logoIcon.setVisibility(View.GONE);
      searchIcon.setVisibility(View.INVISIBLE);

    }
  }

  @Click
  void openMainActivity() {
    // Clearing the task leaves MainActivity_ as the only screen, opened with isCart set.
    Intent intent = new Intent(this, MainActivity_.class)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        .putExtra("isCart", true);
    startActivity(intent);
  }


  /*Keyboard*/
  public void showKeyboard() {
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, as hideKeyboard calls
    // elsewhere do.
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }


  private void loadCategories() {
    if (AppUtils.isInternetAvailable(this)) {
      HashMap<String, String> param = AppUtils.createAuthParams();
      locationUtils.logMessage("<<callGetCategoryList>>");
      // Auth values come from createAuthParams; "0" and position are sent as strings.
      ApiClient.getApiService().getCategoryTypes(app.getPreferences().getString("auth"), param.get("timestamp"), param.get("nonce"), param.get("token"), "0", position + "").enqueue(new retrofit2.Callback<CategoryTypeModel>() {
        @Override
        public void onFailure(retrofit2.Call<CategoryTypeModel> call, Throwable t) {
          locationUtils.dismissLoaderDialog();
          locationUtils.showSimpleAlert(getString(R.string.try_again));
          t.printStackTrace();
        }

        @Override
        public void onResponse(retrofit2.Call<CategoryTypeModel> call, retrofit2.Response<CategoryTypeModel> response) {
          if (response != null) {
            if (response.isSuccessful()) {

              // On status 1 the list is replaced and the page whose type id equals typeId is
              // selected; if several match, the last one wins.
              if (response.body().getResponseStatus() == 1) {
                categories.clear();
                categories.addAll(response.body().getResults());
                categoryAdapter.notifyDataSetChanged();

                for (int i = 0; i < categories.size(); i++) {
                  if (Integer.parseInt(categories.get(i).getTypeId()) == typeId) {
                    viewPager.setCurrentItem(i);
                  }
                }

              } else {
                Toast.makeText(SearchProductsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
              }
            } else {
              //error
              com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
              BaseModel error = new BaseModel();
              try {
                error = gson.fromJson(response.errorBody().string(), BaseModel.class);
                Toast.makeText(SearchProductsActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
              } catch (Exception e) {
                e.printStackTrace();
              }

            }

          }
        }
      });
    } else {
      locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
    }
  }

  /**
   * Results replace the whole suggestion list, and the keyword goes with them to the adapter.
   */
  private void searchProducts(boolean showLoader, String keyword) {
    if (AppUtils.isInternetAvailable(this)) {
      HashMap<String, String> param = AppUtils.createAuthParams();
      locationUtils.logMessage("<<callGetSearchList>>");
      ApiClient.getApiService().getSearchList(param.get("timestamp"), param.get("nonce"), param.get("token"), keyword, typeId + "", "0", sortOrder).enqueue(new retrofit2.Callback<ProductResponse>() {
        @Override
        public void onFailure(retrofit2.Call<ProductResponse> call, Throwable t) {
          locationUtils.dismissLoaderDialog();
          locationUtils.showSimpleAlert(getString(R.string.try_again));
          t.printStackTrace();
        }

        @Override
        public void onResponse(retrofit2.Call<ProductResponse> call, retrofit2.Response<ProductResponse> response) {
          if (response != null) {
            if (response.isSuccessful()) {

              if (response.body().getResponseStatus() == 1) {
                products.clear();
                products.addAll(response.body().getProducts());
                productSearchAdapter.updateItems(products, keyword);

              } else {
                Toast.makeText(SearchProductsActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
              }
            } else {
              //error
              com.google.gson.Gson gson = new com.google.gson.GsonBuilder().create();
              BaseModel error = new BaseModel();
              try {
                error = gson.fromJson(response.errorBody().string(), BaseModel.class);
              } catch (Exception e) {
                e.printStackTrace();
              }

            }

          }
        }
      });
    } else {
      locationUtils.showSimpleAlert(getString(R.string.msg_network_not_available));
    }
  }

  /**
   * Finds the first category whose type id equals the selected product's, ignoring case.
   */
  private void searchOrOpenProduct(String query) {
    int selectedIndex = -1;
    for (int i = 0; i < categories.size(); i++) {
      if (categories.get(i).getTypeId().equalsIgnoreCase(selectedProduct.getTypeId())) {
        selectedIndex = i;
        break;
      }
    }
    if (selectedIndex != -1) {
      // Switches page first and broadcasts SEARCH_DATA 500 ms later, carrying that page index and
      // the chosen text.
      viewPager.setCurrentItem(selectedIndex);
      // Copied into an effectively final local so the Runnable can capture it.
      int finalSelectedIndex = selectedIndex;
      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          Intent intent = new Intent("SEARCH_DATA");
          intent.putExtra("Index", finalSelectedIndex);
          intent.putExtra("FILTER_STRING", query);
          intent.putExtra("type_id", typeId);
          intent.putExtra("isHighlite", false);
          androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(SearchProductsActivity.this).sendBroadcast(intent);
        }
      }, 500);

    } else {
      // No loaded category matches, so the product's category id, name and type id are handed to
      // ProductsActivity_ and this screen closes.
      Intent intent = new Intent(SearchProductsActivity.this, ProductsActivity_.class);
      intent.putExtra("position", Integer.parseInt(selectedProduct.getCategoryId()));
      intent.putExtra("query", selectedProduct.getProductName());
      intent.putExtra("type_id", Integer.parseInt(selectedProduct.getTypeId()));
      startActivity(intent);
      finish();
    }
  }


  /*FILTER STUFF*/
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reacts only to the filter request returning OK with data; sortOrder becomes null if the
    // result has no "price" extra.
    if (resultCode == Activity.RESULT_OK && requestCode == AppConstants.requestCodeFour && data != null) {
      sortOrder = data.getStringExtra("price");
      // Marks the current tab as filtered so the next filter click passes sortOrder back.
      filterTab = currentTab;

      locationUtils.logMessage("OnActivity Result price is " + sortOrder);

      locationUtils.logMessage("Sending  broadcast filter");

      Intent intent = new Intent("FILTER_DATA");
      intent.putExtra("Index", currentTab);
      intent.putExtra("isFilter", true);
      intent.putExtra("price", sortOrder);
      androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
  }

  /*FILTER STUFF ENDS*/

  @Override
  protected void onDestroy() {
    // Stops the cart timer so it no longer posts updates for this activity.
    if (cartTimer != null) {
      cartTimer.cancel();
    }
    super.onDestroy();
  }

  @Override
  public void onBackPressed() {
    // A back press first closes an open suggestion list; only the next one leaves the screen.
    if (searchView.isPopupShowing()) {
      searchView.dismissDropDown();
    } else {
      super.onBackPressed();
    }
    locationUtils.hideKeyboard(SearchProductsActivity.this);
  }


}
