/*
 * Binds the delivery-address screen to DeliveryAddressActivity by copying four launch extras into
 * inherited fields and finding the address list, input fields and buttons. It routes close, save
 * and place-search taps to superclass methods. onCreate makes this activity's notifier current,
 * registers with it, reads the extras and runs the superclass onCreate. It then installs the
 * layout, which triggers onViewChanged and finally setupViews(). The nested builder writes the
 * same four keys and can start the screen for a result from a context or fragment.
 */
package com.syritec.mycart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class DeliveryAddressActivity_ extends com.syritec.mycart.DeliveryAddressActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * These keys must equal the literals in readIntentExtras and the builder setters. The strings
   * are repeated there, so any change must be made in all three places, including the mixed case
   * of "from_Change_address".
   */
  public static final String EXTRA_FROM_PROFILE = "fromProfile";

  public static final String EXTRA_FROM_CHANGE_ADDRESS = "from_Change_address";

  public static final String EXTRA_FROM_SHIPPING_AND_PAYMENT = "from_shipping_and_payment";

  public static final String EXTRA_CODE = "code";

  private final org.androidannotations.api.view.OnViewChangedNotifier injector=new org.androidannotations.api.view.OnViewChangedNotifier();

  private final Map<Class<?>, Object> componentMap=new HashMap<Class<?>, Object>();

  @Override
  public <T> void putBean(Class<T> componentClass, T component) {
    componentMap.put(componentClass, component);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> componentClass) {
    return (T) componentMap.get(componentClass);
  }

  /**
   * Registration attaches to the notifier that onCreate made current, and extras are read before
   * super.onCreate so the superclass sees them.
   */
  private void initializeActivity(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras() {
    // getExtras() is null for an intent without extras, and then all four fields keep their
    // current values.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Each field changes only when its key is present. For example, an intent with only
      // from_shipping_and_payment=true sets that flag and leaves fromProfile, from_change_address
      // and code unchanged.
      if (extras_.containsKey("fromProfile")) {
        this.fromProfile = extras_.getBoolean("fromProfile");
      }
      if (extras_.containsKey("from_Change_address")) {
        this.from_change_address = extras_.getBoolean("from_Change_address");
      }
      if (extras_.containsKey("from_shipping_and_payment")) {
        this.from_shipping_and_payment = extras_.getBoolean("from_shipping_and_payment");
      }
      if (extras_.containsKey("code")) {
        // A present key with a null value sets code to null.
        this.code = extras_.getString("code");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier is the current one while the superclass is created, then the previous one is restored.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
    initializeActivity(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector_);
    // This call fires onViewChanged, so lookups, listeners and setupViews() happen after
    // super.onCreate has returned.
    setContentView(R.layout.activity_delivery_address);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifying after the layout is installed lets the lookups find the new views. A repeated
    // setContentView rebinds all fields and runs setupViews() again.
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.injector.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent intent) {
    super.setIntent(intent);
    // A new intent refreshes the four extra fields only. The views and setupViews() are not rerun.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    // Ids absent from the layout leave fields null, which is why each click handler below is
    // attached only after a null check.
    this.backButton = (ImageView) viewFinder.internalFindViewById(R.id.imgBack);
    this.shareButton = (ImageView) viewFinder.internalFindViewById(R.id.imgShare);
    this.addressTitleText = (TextView) viewFinder.internalFindViewById(R.id.txtAddressTitle);
    this.addressText = (TextView) viewFinder.internalFindViewById(R.id.txtAdd);
    this.addressList = (RecyclerView) viewFinder.internalFindViewById(R.id.rvAddress);
    this.aptField = (EditText) viewFinder.internalFindViewById(R.id.edtapt);
    this.businessField = (EditText) viewFinder.internalFindViewById(R.id.edtBusiness);
    this.buzzerField = (EditText) viewFinder.internalFindViewById(R.id.edtBuzzer);
    this.postalField = (EditText) viewFinder.internalFindViewById(R.id.edtPostal);
    this.saveText = (TextView) viewFinder.internalFindViewById(R.id.txtSave);
    this.titleText = (TextView) viewFinder.internalFindViewById(R.id.txtTitle);
    this.addressLabel = (TextView) viewFinder.internalFindViewById(R.id.txtAddressLbl);
    this.scrollView = (NestedScrollView) viewFinder.internalFindViewById(R.id.nsvMain);
    if (backButton != null) {
      backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          DeliveryAddressActivity_.this.onCloseClicked();
        }
      });
    }
    // The save handler is attached to the saveText field itself, so that field also stays
    // available to the superclass.
    if (saveText != null) {
      saveText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          DeliveryAddressActivity_.this.onSaveClicked();
        }
      });
    }
    // Tapping the address text opens openPlaceSearch rather than editing it in place.
    if (addressText != null) {
      addressText.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          DeliveryAddressActivity_.this.openPlaceSearch();
        }
      });
    }
    // Called last so it can rely on every field and listener set above.
    setupViews();
  }

  public static DeliveryAddressActivity_.DeliveryAddressIntentBuilder createBuilder(Context context) {
    return new DeliveryAddressActivity_.DeliveryAddressIntentBuilder(context);
  }

  public static DeliveryAddressActivity_.DeliveryAddressIntentBuilder createBuilderFromFragment(Fragment fragment) {
    return new DeliveryAddressActivity_.DeliveryAddressIntentBuilder(fragment);
  }

  public static class DeliveryAddressIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<DeliveryAddressIntentBuilder> {
    private Fragment fragment;

    public DeliveryAddressIntentBuilder(Context context) {
      super(context, DeliveryAddressActivity_.class);
    }

    public DeliveryAddressIntentBuilder setFromChangeAddress(boolean fromChangeAddress) {
      return super.extra("from_Change_address", fromChangeAddress);
    }

    /**
     * Stored under "code" and read back with getString.
     */
    public DeliveryAddressIntentBuilder setCode(String code) {
      return super.extra("code", code);
    }

    public DeliveryAddressIntentBuilder setFromProfile(boolean fromProfile) {
      return super.extra("fromProfile", fromProfile);
    }

    public DeliveryAddressIntentBuilder setFromShippingAndPayment(boolean fromShippingAndPayment) {
      return super.extra("from_shipping_and_payment", fromShippingAndPayment);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // The fragment route delivers the result to the fragment and ignores lastOptions. An
      // Activity context uses ActivityCompat with options. Any other context starts without a
      // result, so requestCode is dropped.
      if (fragment!=null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else {
        if ((this.context instanceof Activity )) {
          androidx.core.app.ActivityCompat.startActivityForResult(((Activity) this.context), this.intent, requestCode, this.lastOptions);
        } else {
          this.context.startActivity(intent, this.lastOptions);
        };
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public DeliveryAddressIntentBuilder(Fragment fragment) {
      // The context is the fragment's activity at construction time, so the builder should be made
      // while the fragment is attached.
      super(fragment.getActivity(), DeliveryAddressActivity_.class);
      this.fragment = fragment;
    }
  }
}
