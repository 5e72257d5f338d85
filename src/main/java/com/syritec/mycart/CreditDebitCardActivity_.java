/*
 * Binds the card-entry screen to AddCardActivity by copying a profile flag from the launch intent,
 * finding its input views and routing the back, save and scan buttons to superclass methods.
 * onCreate makes this activity's notifier current, registers with it, reads the extra and runs the
 * superclass onCreate. It then installs the layout, which fires onViewChanged to fill fields,
 * attach listeners and call setupScreen(). The nested builder writes the same extra and starts the
 * activity from a context or a fragment.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.syritec.R;
import com.syritec.custom.creditcard.CreditCardEditText;

import java.util.HashMap;
import java.util.Map;

public final class CreditDebitCardActivity_ extends com.syritec.mycart.AddCardActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {
  /**
   * Must equal the literal read in readIntentExtras and written by setFromProfile.
   */
  public static final String FROM_PROFILE_EXTRA = "fromProfile";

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

  private void initializeActivity(Bundle savedInstanceState) {
    // Registration attaches to the notifier made current in onCreate, so this activity's injector
    // later calls onViewChanged.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }

  private void readIntentExtras() {
    // Read before super.onCreate, so the superclass creation code already sees fromProfile.
    Bundle extras_ = getIntent().getExtras();
    if (extras_ != null) {
      // Without the key, fromProfile keeps its current value. For example, setFromProfile(true) on
      // the builder makes it true here.
      if (extras_.containsKey("fromProfile")) {
        this.fromProfile = extras_.getBoolean("fromProfile");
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
    // Installing the layout fires onViewChanged, so setupScreen() runs after super.onCreate has
    // returned.
    setContentView(R.layout.credit_debit_card);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Each overload notifies after the layout is in place. Another setContentView repeats every
    // lookup and calls setupScreen() again.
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
    // Only fromProfile is refreshed for a new intent. Views and setupScreen() are not rerun.
    readIntentExtras();
  }

  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews viewFinder) {
    // A missing id leaves its field null, so the click handlers below are guarded.
    this.backImage = (ImageView) viewFinder.internalFindViewById(R.id.imgBack);
    this.shareImage = (ImageView) viewFinder.internalFindViewById(R.id.imgShare);
    this.titleText = (TextView) viewFinder.internalFindViewById(R.id.txtTitle);
    this.cardTitleLayout = (LinearLayout) viewFinder.internalFindViewById(R.id.llCardTitle);
    this.cardRecycler = (RecyclerView) viewFinder.internalFindViewById(R.id.rvCard);
    this.cardHolderInput = (EditText) viewFinder.internalFindViewById(R.id.edtCardHolderName);
    this.expiryInput = (EditText) viewFinder.internalFindViewById(R.id.edtCardExp);
    this.cvvInput = (EditText) viewFinder.internalFindViewById(R.id.edtcvv);
    // The cast assumes edtCardNo is a CreditCardEditText in this layout. Any other view type there
    // throws at this cast.
    this.cardNumberInput = (CreditCardEditText) viewFinder.internalFindViewById(R.id.edtCardNo);
    this.googlePayButton = (ImageView) viewFinder.internalFindViewById(R.id.btn_google_pay);
    View view_saveButton = viewFinder.internalFindViewById(R.id.txtSave);
    View view_scanButton = viewFinder.internalFindViewById(R.id.imgScan);
    if (backImage != null) {
      backImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CreditDebitCardActivity_.this.onBackClicked();
        }
      });
    }
    if (view_saveButton != null) {
      view_saveButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The txtSave view runs onPayClicked, not a method named after saving.
          CreditDebitCardActivity_.this.onPayClicked();
        }
      });
    }
    if (view_scanButton != null) {
      view_scanButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CreditDebitCardActivity_.this.scanCard();
        }
      });
    }
    // Called last so it can use every bound field and listener.
    setupScreen();
  }

  public static CreditDebitCardActivity_.CreditDebitCardIntentBuilder createBuilder(Context context) {
    return new CreditDebitCardActivity_.CreditDebitCardIntentBuilder(context);
  }

  public static CreditDebitCardActivity_.CreditDebitCardIntentBuilder createBuilderFromFragment(Fragment fragment) {
    return new CreditDebitCardActivity_.CreditDebitCardIntentBuilder(fragment);
  }

  public static class CreditDebitCardIntentBuilder extends org.androidannotations.api.builder.ActivityIntentBuilder<CreditDebitCardIntentBuilder> {
    private Fragment fragment;

    public CreditDebitCardIntentBuilder(Context context) {
      super(context, CreditDebitCardActivity_.class);
    }

    public CreditDebitCardIntentBuilder setFromProfile(boolean fromProfile) {
      // Stored under "fromProfile" and read back with getBoolean in the started activity.
      return super.extra("fromProfile", fromProfile);
    }

    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
      // The fragment route receives the result in the fragment and ignores lastOptions. An
      // Activity context uses ActivityCompat with options. Any other context starts without a
      // result, dropping requestCode.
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

    public CreditDebitCardIntentBuilder(Fragment fragment) {
      // The context is the fragment's activity at construction time, so build while the fragment
      // is attached.
      super(fragment.getActivity(), CreditDebitCardActivity_.class);
      this.fragment = fragment;
    }
  }
}
