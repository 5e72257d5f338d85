/*
 * Binds the settings layout, a LinearLayout root, to thirteen required children: one Switch and
 * twelve text views. Instances are built only by bind, either directly or after one of the inflate
 * overloads has inflated the layout. bind checks the children one at a time in declaration order,
 * and on the first that is absent it throws a NullPointerException naming that view's resource, so
 * a returned binding has every field set. The fields are final and refer to views inside the tree
 * returned by getRoot.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class SettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch notificationSwitch;

  @NonNull
  public final MyCustomTextview aboutText;

  @NonNull
  public final MyCustomTextview contactText;

  @NonNull
  public final MyCustomTextview faqText;

  @NonNull
  public final MyCustomTextview helpText;

  @NonNull
  public final MyCustomTextview inviteText;

  @NonNull
  public final MyCustomTextview logoutText;

  @NonNull
  public final MyCustomTextview notiText;

  @NonNull
  public final MyCustomTextview privacyText;

  @NonNull
  public final MyCustomTextview rateText;

  @NonNull
  public final MyCustomTextview returnText;

  @NonNull
  public final MyCustomTextview termsText;

  @NonNull
  public final MyCustomTextview versionText;

  /**
   * Private and called only from bind once all thirteen lookups have succeeded, so no other code
   * can build a binding that holds null views.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull Switch notificationSwitch,
      @NonNull MyCustomTextview aboutText, @NonNull MyCustomTextview contactText,
      @NonNull MyCustomTextview faqText, @NonNull MyCustomTextview helpText,
      @NonNull MyCustomTextview inviteText, @NonNull MyCustomTextview logoutText,
      @NonNull MyCustomTextview notiText, @NonNull MyCustomTextview privacyText,
      @NonNull MyCustomTextview rateText, @NonNull MyCustomTextview returnText,
      @NonNull MyCustomTextview termsText, @NonNull MyCustomTextview versionText) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.aboutText = aboutText;
    this.contactText = contactText;
    this.faqText = faqText;
    this.helpText = helpText;
    this.inviteText = inviteText;
    this.logoutText = logoutText;
    this.notiText = notiText;
    this.privacyText = privacyText;
    this.rateText = rateText;
    this.returnText = returnText;
    this.termsText = termsText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout given to bind, which the caller can set as content or add to a
    // container.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching the root; the parent is used only to
    // build the root's layout params.
    View root = inflater.inflate(R.layout.layout_settings, parent, false);
    // parent must be non-null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // A return from inside the block leaves the method, so the code after the block runs only
    // after a break, with id holding the ID that failed.
    missingId: {
      // Only the first missing view is reported: with, for example, txtFaq and txtTerms both
      // absent, the checks stop at txtFaq because it comes first, and the message names only that
      // one.
      Switch notificationSwitch = rootView.findViewById(R.id.swNotification);
      if (notificationSwitch == null) {
        id = R.id.swNotification;
        break missingId;
      }

      MyCustomTextview aboutText = rootView.findViewById(R.id.txtAbout);
      if (aboutText == null) {
        id = R.id.txtAbout;
        break missingId;
      }

      MyCustomTextview contactText = rootView.findViewById(R.id.txtContact);
      if (contactText == null) {
        id = R.id.txtContact;
        break missingId;
      }

      MyCustomTextview faqText = rootView.findViewById(R.id.txtFaq);
      if (faqText == null) {
        id = R.id.txtFaq;
        break missingId;
      }

      MyCustomTextview helpText = rootView.findViewById(R.id.txtHelp);
      if (helpText == null) {
        id = R.id.txtHelp;
        break missingId;
      }

      MyCustomTextview inviteText = rootView.findViewById(R.id.txtInvite);
      if (inviteText == null) {
        id = R.id.txtInvite;
        break missingId;
      }

      MyCustomTextview logoutText = rootView.findViewById(R.id.txtLogout);
      if (logoutText == null) {
        id = R.id.txtLogout;
        break missingId;
      }

      MyCustomTextview notiText = rootView.findViewById(R.id.txtNoti);
      if (notiText == null) {
        id = R.id.txtNoti;
        break missingId;
      }

      MyCustomTextview privacyText = rootView.findViewById(R.id.txtPrivacy);
      if (privacyText == null) {
        id = R.id.txtPrivacy;
        break missingId;
      }

      MyCustomTextview rateText = rootView.findViewById(R.id.txtRate);
      if (rateText == null) {
        id = R.id.txtRate;
        break missingId;
      }

      MyCustomTextview returnText = rootView.findViewById(R.id.txtReturn);
      if (returnText == null) {
        id = R.id.txtReturn;
        break missingId;
      }

      MyCustomTextview termsText = rootView.findViewById(R.id.txtTerms);
      if (termsText == null) {
        id = R.id.txtTerms;
        break missingId;
      }

      MyCustomTextview versionText = rootView.findViewById(R.id.txtVersion);
      if (versionText == null) {
        id = R.id.txtVersion;
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new SettingsBinding((LinearLayout) rootView, notificationSwitch, aboutText,
          contactText, faqText, helpText, inviteText, logoutText, notiText, privacyText, rateText,
          returnText, termsText, versionText);
    }
    // getResourceName gives the full package:type/entry name, which identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
