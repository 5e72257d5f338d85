/*
 * Subclass of SettingsActivity that does its view and extra injection. In onCreate, tiNotification
 * is read into notificationStatus, then the layout is set, and the notifier calls onViewChanged.
 * onViewChanged binds the view fields, attaches click listeners that forward to the parent's
 * handlers and finally calls setupViews. The nested IntentBuilder makes intents for this class
 * from a Context or a Fragment and can add the notification extra.
 */
package com.syritec.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class SettingsActivity_
  extends SettingsActivity
  implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * The same literal is repeated in readIntentExtras and withNotificationExtra, so a change to the
   * key must be made in all three places.
   */
  public static final String notificationExtraKey = "tiNotification";
  /**
   * Collects listeners registered during onCreate and notifies them each time any setContentView
   * overload runs.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier injectionHelper = new org.androidannotations.api.view.OnViewChangedNotifier();
  private final Map<Class<?>, Object> components = new HashMap();
  
  /**
   * Runs before super.onCreate while injectionHelper is the current notifier, so the registration
   * lands on this activity's own helper.
   */
  private void initialize(Bundle savedInstanceState)
  {
    // registers this activity to be notified once the content view is set
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
    readIntentExtras();
  }
  
  private void readIntentExtras()
  {
    Bundle extras = getIntent().getExtras();
    // notificationStatus is left unchanged when the extra is absent, so a later setIntent without
    // it keeps the earlier value.
    if ((extras != null) && (extras.containsKey("tiNotification"))) {
      this.notificationStatus = extras.getString("tiNotification");
    }
  }
  
  public static IntentBuilder intentFor(Context context)
  {
    return new IntentBuilder(context);
  }
  
  public static IntentBuilder intentForFragment(Fragment fragment)
  {
    return new IntentBuilder(fragment);
  }
  
  @Override
  public <T> void putBean(Class<T> componentType, T component)
  {
    // A second put for the same type replaces the first.
    this.components.put(componentType, component);
  }
  
  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    // The cast is unchecked, so a view whose real type differs from the expected one fails with
    // ClassCastException at the caller's assignment.
    return (T) findViewById(id);
  }
  
  @Override
  public <T> T getBean(Class<T> componentType)
  {
    // The cast holds because putBean stores each value under its own type key. Returns null for a type
    // never registered.
    return (T)this.components.get(componentType);
  }
  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews finder)
  {
    this.shareImage = ((ImageView)finder.internalFindViewById(R.id.imgShare));
    this.titleText = ((TextView)finder.internalFindViewById(R.id.txtTitle));
    this.notificationSwitch = ((Switch)finder.internalFindViewById(R.id.swNotification));
    this.versionText = ((TextView)finder.internalFindViewById(R.id.txtVersion));
    this.inviteText = ((TextView)finder.internalFindViewById(R.id.txtInvite));
    View imgBack = finder.internalFindViewById(R.id.imgBack);
    View txtAbout = finder.internalFindViewById(R.id.txtAbout);
    View txtPrivacy = finder.internalFindViewById(R.id.txtPrivacy);
    View txtTerms = finder.internalFindViewById(R.id.txtTerms);
    View txtContact = finder.internalFindViewById(R.id.txtContact);
    View txtReturn = finder.internalFindViewById(R.id.txtReturn);
    View txtFaq = finder.internalFindViewById(R.id.txtFaq);
    View txtRate = finder.internalFindViewById(R.id.txtRate);
    View txtLogout = finder.internalFindViewById(R.id.txtLogout);
    if (imgBack != null) {
      imgBack.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.onBackClick();
        }
      });
    }
    if (txtAbout != null) {
      txtAbout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPageOne();
        }
      });
    }
    if (txtPrivacy != null) {
      txtPrivacy.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPageThree();
        }
      });
    }
    if (txtTerms != null) {
      txtTerms.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPageFour();
        }
      });
    }
    if (txtContact != null) {
      txtContact.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openContactUs();
        }
      });
    }
    if (txtReturn != null) {
      txtReturn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPageFive();
        }
      });
    }
    if (txtFaq != null) {
      txtFaq.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPageSix();
        }
      });
    }
    if (txtRate != null) {
      txtRate.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.openPlayStore();
        }
      });
    }
    // A click listener, not a checked-change listener, so only taps reach onNotificationToggle;
    // programmatic setChecked calls do not.
    if (this.notificationSwitch != null) {
      this.notificationSwitch.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.onNotificationToggle();
        }
      });
    }
    if (this.inviteText != null) {
      this.inviteText.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.shareApp();
        }
      });
    }
    if (txtLogout != null) {
      txtLogout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          SettingsActivity_.this.showLogoutDialog();
        }
      });
    }
    setupViews();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    org.androidannotations.api.view.OnViewChangedNotifier previous = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.injectionHelper);
    initialize(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previous);
    setContentView(R.layout.layout_settings);
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setIntent(Intent intent)
  {
    super.setIntent(intent);
    readIntentExtras();
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.injectionHelper.notifyViewChanged(this);
  }
  
  /**
   * startForResult chooses how to start: through the fragment when built from one, through
   * ActivityCompat for an Activity context, or otherwise through plain startActivity.
   */
  public static class IntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<IntentBuilder>
  {
    private Fragment fragment;
    
    public IntentBuilder(Context context)
    {
      super(context, SettingsActivity_.class);
    }
    
    public IntentBuilder withNotificationExtra(String notificationExtra)
    {
      return super.extra("tiNotification", notificationExtra);
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      if (this.fragment != null)
      {
        this.fragment.startActivityForResult(this.intent, requestCode);
      }
      else if ((this.context instanceof Activity))
      {
        Activity activity = (Activity)this.context;
        androidx.core.app.ActivityCompat.startActivityForResult(activity, this.intent, requestCode, this.lastOptions);
      }
      else
      {
        // A context that is not an Activity cannot receive a result, so requestCode is dropped on
        // this path.
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(this.context);
    }
    
    /**
     * The context comes from fragment.getActivity(), so the fragment must be attached when the
     * builder is made.
     */
    public IntentBuilder(Fragment fragment)
    {
      super(fragment.getActivity(), SettingsActivity_.class);
      this.fragment = fragment;
    }
  }
}
