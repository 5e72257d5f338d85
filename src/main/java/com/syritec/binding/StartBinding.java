/*
 * Binds the start layout, whose root is a ScrollView, to five required children: an address field,
 * a postal field, a logo image, a result list and a header text. Instances come from bind, called
 * directly or after an inflate overload has inflated the layout. bind resolves the views in
 * declaration order and throws a NullPointerException naming the first missing ID, so every field
 * of a returned instance is set.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class StartBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText addressField;

  @NonNull
  public final MyCustomEditText postalField;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final MyCustomTextview headerText;

  private StartBinding(@NonNull ScrollView rootView, @NonNull EditText addressField,
      @NonNull MyCustomEditText postalField, @NonNull ImageView logoImage,
      @NonNull ListView searchResultList, @NonNull MyCustomTextview headerText) {
    this.rootView = rootView;
    this.addressField = addressField;
    this.postalField = postalField;
    this.logoImage = logoImage;
    this.searchResultList = searchResultList;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is returned detached without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the parent, if any, only sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_start, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // addressField is typed as a plain EditText, so any EditText subclass found under this ID is
      // accepted.
      EditText addressField = rootView.findViewById(R.id.edtAddress);
      if (addressField == null) {
        id = R.id.edtAddress;
        break missingId;
      }

      // If the view with this ID is not a MyCustomEditText, the assignment from the generic
      // findViewById fails with ClassCastException, not with the missing-view error.
      MyCustomEditText postalField = rootView.findViewById(R.id.edtPostal);
      if (postalField == null) {
        id = R.id.edtPostal;
        break missingId;
      }

      ImageView logoImage = rootView.findViewById(R.id.imgLogo);
      if (logoImage == null) {
        id = R.id.imgLogo;
        break missingId;
      }

      ListView searchResultList = rootView.findViewById(R.id.searchResultLV);
      if (searchResultList == null) {
        id = R.id.searchResultLV;
        break missingId;
      }

      MyCustomTextview headerText = rootView.findViewById(R.id.txtHed);
      if (headerText == null) {
        id = R.id.txtHed;
        break missingId;
      }

      // The root of the layout must be a ScrollView for this cast to succeed.
      return new StartBinding((ScrollView) rootView, addressField, postalField, logoImage,
          searchResultList, headerText);
    }
    // Reached only after a break, so id always holds the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
