/*
 * Binds the checkout screen to its superclass CheckoutActivity by copying launch extras into
 * inherited fields, finding each view in the layout and routing clicks and checkbox changes to
 * superclass handlers. onCreate makes this activity's own notifier current and registers the
 * activity with it. It then reads the extras, runs the superclass onCreate and installs the
 * layout. Installing the layout fires onViewChanged, which fills the view fields, attaches
 * listeners and finally calls initialize(). The nested builder writes the same extra keys that
 * readIntentExtras reads and starts the activity from a context or a fragment.
 */
package com.syritec.mycart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Acts as its own view finder and view-change listener, so the notifier it owns calls back into
 * this same instance once a layout is set.
 */
public final class CheckoutActivity_ extends com.syritec.mycart.CheckoutActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * These keys must equal the literals used in readIntentExtras and in the builder setters. The
   * code repeats the strings instead of using these constants, so a renamed key has to be changed
   * in all three places.
   */
  public static final String OPENING_TIME_SCHEDULE_EXTRA = "shop_opening_time_schedule";

  public static final String CLOSING_TIME_SCHEDULE_EXTRA = "shop_closing_time_schedule";

  public static final String CURRENCY_CODE_EXTRA = "shop_currency_code";

  /**
   * Owned by this instance. Every listener registered on it is called after each setContentView
   * overload.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injector=new org.androidannotations.api.view.OnViewChangedNotifier();

  /**
   * Holds at most one object per class key.
   */
  private final Map<Class<?>, Object> componentMap=new HashMap<Class<?>, Object>();

  @Override
  public <T> void putBean(Class<T> componentClass, T component) {
    // A second put for the same class replaces the earlier object.
    componentMap.put(componentClass, component);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null when the id is not in the current layout. Because of erasure, a wrong view type
    // shows up as a ClassCastException at the caller's explicit cast, not here.
    return (T) findViewById(id);
  }

  @Override
  public <T> T getBean(Class<T> componentClass) {
    // Returns null when nothing was stored for this class.
    return (T) componentMap.get(componentClass);
  }

  private void initializeActivity(Bundle savedInstanceState) {
    // Registration goes to whichever notifier is current, so this must run after
    // replaceNotifier(injector) in onCreate. Otherwise onViewChanged would never be called by this
    // activity's injector.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Extras are read before super.onCreate, so the superclass creation code already sees the shop
    // schedule and currency fields filled.
    readIntentExtras();
  }

  private void readIntentExtras() {
    // getExtras() is null for an intent launched without extras, and then every field keeps its
    // current value.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Each field is only overwritten when its key is present. For example, an intent carrying
      // only "shop_currency_code"="CAD" sets currencyCode to "CAD" and leaves both schedule fields
      // unchanged. A key present with a null value sets the field to null.
      if (extras_.containsKey("shop_opening_time_schedule")) {
        this.shopOpeningTimeSchedule = extras_.getString("shop_opening_time_schedule");
      }
      if (extras_.containsKey("shop_closing_time_schedule")) {
        this.shopClosingTimeSchedule = extras_.getString("shop_closing_time_schedule");
      }
      if (extras_.containsKey("shop_currency_code")) {
        this.currencyCode = extras_.getString("shop_currency_code");
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This activity's notifier is the current one while the superclass is created, then the previous one is restored.
    org.androidannotations.api.view.OnViewChangedNotifier previousInjector_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector);
    initializeActivity(savedInstanceState);
    // Runs while this activity's injector is current and this activity is already registered with
    // it.
    super.onCreate(savedInstanceState);
    // Restoring the previous notifier right after super.onCreate limits the swap to the superclass
    // creation. Later layout changes still reach onViewChanged through this instance's own
    // injector field.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector_);
    // This call triggers notifyViewChanged, so the view fields, listeners and initialize() all run
    // only after super.onCreate has returned.
    setContentView(R.layout.activity_checkout);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Notifies only after the layout is installed, so the lookups in onViewChanged find the new
    // views. Calling setContentView again rebinds every field, attaches fresh listeners and runs
    // initialize() a second time.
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
    // Only the extra-backed fields are refreshed here. Views are not rebound and initialize() is
    // not called again, so screen state built from the old values stays until the superclass
    // redraws it.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    // Any id missing from the layout leaves its field null. Each listener below is therefore
    // guarded by a null check.
    this.imgShare = (ImageView) viewFinder.internalFindViewById(R.id.imgShare);
    this.txtTitle = (TextView) viewFinder.internalFindViewById(R.id.txtTitle);
    this.txtScNote = (TextView) viewFinder.internalFindViewById(R.id.txtScNote);
    this.txtItemCount = (TextView) viewFinder.internalFindViewById(R.id.txtItemCount);
    this.rvCart = (RecyclerView) viewFinder.internalFindViewById(R.id.rvCart);
    this.llSchedule = (LinearLayout) viewFinder.internalFindViewById(R.id.llSchedule);
    this.txtAsSoon = (TextView) viewFinder.internalFindViewById(R.id.txtAsSoon);
    this.txtSch = (TextView) viewFinder.internalFindViewById(R.id.txtSch);
    this.txtSendGift = (TextView) viewFinder.internalFindViewById(R.id.txtSendGift);
    this.chkSch = (CheckBox) viewFinder.internalFindViewById(R.id.chkSch);
    // Field and id names differ in several places (chkAsSoon reads chkas, chkGift reads chkDel,
    // llGiftMessage reads llGiftMsg, chkRedeem reads chkredeem), so trace a layout element by its
    // id.
    this.chkAsSoon = (CheckBox) viewFinder.internalFindViewById(R.id.chkas);
    this.llRedeem = (LinearLayout) viewFinder.internalFindViewById(R.id.llRedeem);
    this.txtScDate = (TextView) viewFinder.internalFindViewById(R.id.txtScDate);
    this.txtScTime = (TextView) viewFinder.internalFindViewById(R.id.txtScTime);
    this.llWishesCard = (LinearLayout) viewFinder.internalFindViewById(R.id.llWishesCard);
    this.llGiftMessage = (LinearLayout) viewFinder.internalFindViewById(R.id.llGiftMsg);
    this.chkCard = (CheckBox) viewFinder.internalFindViewById(R.id.chkCard);
    this.chkGift = (CheckBox) viewFinder.internalFindViewById(R.id.chkDel);
    this.chkCardWrapping = (CheckBox) viewFinder.internalFindViewById(R.id.chkCardWrapping);
    this.llWishCardPricing = (LinearLayout) viewFinder.internalFindViewById(R.id.llWishCardPricing);
    this.llCardWrapping = (LinearLayout) viewFinder.internalFindViewById(R.id.llCardWrapping);
    this.txtSubtotal = (TextView) viewFinder.internalFindViewById(R.id.txtSubtotal);
    this.txtTax = (TextView) viewFinder.internalFindViewById(R.id.txtTax);
    this.tvHst = (TextView) viewFinder.internalFindViewById(R.id.tvHst);
    this.txtDeliveryfee = (TextView) viewFinder.internalFindViewById(R.id.txtDeliveryfee);
    this.txtCardPrice = (TextView) viewFinder.internalFindViewById(R.id.txtCardPrice);
    this.txtTotal = (TextView) viewFinder.internalFindViewById(R.id.txtTotal);
    this.tvPoints = (TextView) viewFinder.internalFindViewById(R.id.tvPoints);
    this.txtRedeem = (TextView) viewFinder.internalFindViewById(R.id.txtRedeem);
    this.txtRedeemTitle = (TextView) viewFinder.internalFindViewById(R.id.txtRedeemTitle);
    this.llPromo = (LinearLayout) viewFinder.internalFindViewById(R.id.llPromo);
    this.txtpromoCode = (TextView) viewFinder.internalFindViewById(R.id.txtpromoCode);
    this.edtPromoCode = (EditText) viewFinder.internalFindViewById(R.id.edtPromoCode);
    this.txtwishCardTitle = (TextView) viewFinder.internalFindViewById(R.id.txtwishCardTitle);
    this.txtCardWrappingTitle = (TextView) viewFinder.internalFindViewById(R.id.txtCardWrappingTitle);
    this.chkRedeem = (CheckBox) viewFinder.internalFindViewById(R.id.chkredeem);
    this.edtwishMsg = (EditText) viewFinder.internalFindViewById(R.id.edtwishMsg);
    this.txtWrappingPrice = (TextView) viewFinder.internalFindViewById(R.id.txtWrappingPrice);
    this.llWrappingPricing = (LinearLayout) viewFinder.internalFindViewById(R.id.llWrappingPricing);
    this.edtTip = (EditText) viewFinder.internalFindViewById(R.id.edtTip);
    // These five views are only used to attach click handlers, so they stay locals rather than
    // fields.
    View view_backButton = viewFinder.internalFindViewById(R.id.imgBack);
    View view_keepShoppingButton = viewFinder.internalFindViewById(R.id.txtKeepShopping);
    View view_addTipButton = viewFinder.internalFindViewById(R.id.tvAddTip);
    View view_continueButton = viewFinder.internalFindViewById(R.id.txtCountinue);
    View view_applyPromoButton = viewFinder.internalFindViewById(R.id.txtApplyPromo);
    if (txtSch != null) {
      txtSch.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.toggleSchedule();
        }
      });
    }
    if (txtSendGift != null) {
      txtSendGift.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.toggleGiftCard();
        }
      });
    }
    if (txtAsSoon != null) {
      txtAsSoon.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.toggleAsSoon();
        }
      });
    }
    if (view_backButton != null) {
      view_backButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.onBackClicked();
        }
      });
    }
    if (view_keepShoppingButton != null) {
      view_keepShoppingButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.onContinueShoppingClicked();
        }
      });
    }
    // Tapping the tip field runs onAddTipClicked, while the separate tvAddTip view opens
    // showTipDialog.
    if (edtTip != null) {
      edtTip.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.onAddTipClicked();
        }
      });
    }
    if (view_addTipButton != null) {
      view_addTipButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.showTipDialog();
        }
      });
    }
    if (view_continueButton != null) {
      view_continueButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.onPlaceOrderClicked();
        }
      });
    }
    if (txtScDate != null) {
      txtScDate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.showDatePicker();
        }
      });
    }
    if (txtScTime != null) {
      txtScTime.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.showTimePicker();
        }
      });
    }
    if (view_applyPromoButton != null) {
      view_applyPromoButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CheckoutActivity_.this.onApplyPromoClicked();
        }
      });
    }
    // Checkbox handlers receive the new checked state, so a programmatic setChecked from
    // superclass code also reaches these methods.
    if (chkSch != null) {
      chkSch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          // The cast to CheckBox holds because each of these listeners is only attached to a field
          // typed as CheckBox.
          CheckoutActivity_.this.onScheduleCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    if (chkGift != null) {
      chkGift.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          CheckoutActivity_.this.onGiftCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    if (chkCardWrapping != null) {
      chkCardWrapping.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          CheckoutActivity_.this.onCardWrappingCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    if (chkCard != null) {
      chkCard.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          CheckoutActivity_.this.onCardCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    if (chkAsSoon != null) {
      chkAsSoon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          CheckoutActivity_.this.onAsSoonCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    if (chkRedeem != null) {
      chkRedeem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
          CheckoutActivity_.this.onRedeemCheckedChanged(((android.widget.CheckBox) compoundButton), checked);
        }
      });
    }
    // Runs after every field and listener above is set, so initialize() can use them, though views
    // absent from the layout are still null.
    initialize();
  }

  /**
   * Entry point for callers with a context; the returned builder is chained through the extra
   * setters before starting.
   */
  public static CheckoutActivity_.CheckoutIntentBuilder createBuilder(Context context) {
    return new CheckoutActivity_.CheckoutIntentBuilder(context);
  }

  /**
   * Use when the result should be delivered to a fragment rather than its activity.
   */
  public static CheckoutActivity_.CheckoutIntentBuilder createBuilderFromFragment(Fragment fragment) {
    return new CheckoutActivity_.CheckoutIntentBuilder(fragment);
  }

  /**
   * Tracks the fragment, if any, so startForResult can pick who receives the result.
   */
  public static class CheckoutIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CheckoutIntentBuilder> {
    private Fragment fragment;

    public CheckoutIntentBuilder(Context context) {
      super(context, CheckoutActivity_.class);
    }

    public CheckoutIntentBuilder setCurrencyCode(String currencyCode) {
      // For example, setCurrencyCode("CAD") stores "CAD" under "shop_currency_code", which
      // readIntentExtras later copies into currencyCode. Each setter returns the builder for
      // chaining.
      return super.extra("shop_currency_code", currencyCode);
    }

    public CheckoutIntentBuilder setClosingTimeSchedule(String closingTimeSchedule) {
      return super.extra("shop_closing_time_schedule", closingTimeSchedule);
    }

    public CheckoutIntentBuilder setOpeningTimeSchedule(String openingTimeSchedule) {
      return super.extra("shop_opening_time_schedule", openingTimeSchedule);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // The fragment path wins when a fragment was given. It does not pass lastOptions, so options
      // set on the builder only apply to the two context paths.
      if (fragment!=null) {
        this.fragment.startActivityForResult(this.intent, requestCode);
      } else {
        if ((this.context instanceof Activity )) {
          // Only an Activity context can start for a result, so the request code and options go
          // through ActivityCompat.
          androidx.core.app.ActivityCompat.startActivityForResult(((Activity) this.context), this.intent, requestCode, this.lastOptions);
        } else {
          // A non-Activity context has no result channel, so requestCode is dropped and nothing
          // comes back to the caller.
          this.context.startActivity(intent, this.lastOptions);
        };
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }

    public CheckoutIntentBuilder(Fragment fragment) {
      // The context is taken from the fragment's activity at construction time, so the builder
      // should be created while the fragment is attached.
      super(fragment.getActivity(), CheckoutActivity_.class);
      this.fragment = fragment;
    }
  }
}
