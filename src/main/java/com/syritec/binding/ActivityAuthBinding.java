/*
 * Holds typed references to the nine required views of the activity_auth layout, including the two
 * nested LinearLayouts loginLayout and signupLayout. inflate builds the layout and always finishes
 * in bind. bind resolves each id under the root in declaration order and throws at the first one
 * it cannot find. The result exposes final fields plus getRoot, so callers set listeners and text
 * through the fields without repeating lookups.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomButton;
import com.syritec.custom.MyCustomTextview;

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * The root passed to bind; getRoot hands back this exact view for setContentView or similar use.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomButton fbLoginButton;

  @NonNull
  public final MyCustomTextview headline1Text;

  @NonNull
  public final MyCustomTextview headline2Text;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout signupLayout;

  @NonNull
  public final MyCustomTextview loginText;

  @NonNull
  public final MyCustomTextview signupText;

  @NonNull
  public final MyCustomTextview termsText;

  @NonNull
  public final MyCustomTextview tncText;

  /**
   * Only bind calls this, and only once every argument is non-null.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull MyCustomButton fbLoginButton,
      @NonNull MyCustomTextview headline1Text, @NonNull MyCustomTextview headline2Text,
      @NonNull LinearLayout loginLayout, @NonNull LinearLayout signupLayout,
      @NonNull MyCustomTextview loginText, @NonNull MyCustomTextview signupText,
      @NonNull MyCustomTextview termsText, @NonNull MyCustomTextview tncText) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.headline1Text = headline1Text;
    this.headline2Text = headline2Text;
    this.loginLayout = loginLayout;
    this.signupLayout = signupLayout;
    this.loginText = loginText;
    this.signupText = signupText;
    this.termsText = termsText;
    this.tncText = tncText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the view that is missing.
    int id;
    // Leaving this block by break is the failure path; a normal exit never happens because the
    // block ends in a return.
    missingId: {
      id = R.id.btnFbLogin;
      MyCustomButton fbLoginButton = rootView.findViewById(id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.hed1;
      MyCustomTextview headline1Text = rootView.findViewById(id);
      if (headline1Text == null) {
        break missingId;
      }

      id = R.id.hed2;
      MyCustomTextview headline2Text = rootView.findViewById(id);
      if (headline2Text == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout signupLayout = rootView.findViewById(id);
      if (signupLayout == null) {
        break missingId;
      }

      id = R.id.txtLogin;
      MyCustomTextview loginText = rootView.findViewById(id);
      if (loginText == null) {
        break missingId;
      }

      id = R.id.txtSingup;
      MyCustomTextview signupText = rootView.findViewById(id);
      if (signupText == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      MyCustomTextview termsText = rootView.findViewById(id);
      if (termsText == null) {
        break missingId;
      }

      id = R.id.txtTnc;
      MyCustomTextview tncText = rootView.findViewById(id);
      if (tncText == null) {
        break missingId;
      }

      // All nine views were found; rootView must itself be a LinearLayout or this cast throws.
      return new ActivityAuthBinding((LinearLayout) rootView, fbLoginButton, headline1Text,
          headline2Text, loginLayout, signupLayout, loginText, signupText, termsText, tncText);
    }
    // For example, if the layout lacks hed2, id is still R.id.hed2 here and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
