/*
 * Connects the activity_accountdetail layout to typed references for its account form: five text
 * inputs, a user photo and licence image, two clickable rows and six text labels. Callers can use
 * either inflate overload, and both end in bind. Callers can also pass an existing view tree
 * straight to bind. bind looks up every required child by ID, stops at the first one that is
 * absent and throws with that ID's resource name. Otherwise it builds a holder whose final fields
 * keep those views for its lifetime.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.syritec.R;
import com.syritec.custom.CircleImageView;
import com.syritec.custom.MyCustomTextview;

public final class AccountDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText birthdateEdit;

  @NonNull
  public final TextInputEditText emailEdit;

  @NonNull
  public final TextInputEditText firstNameEdit;

  @NonNull
  public final TextInputEditText lastNameEdit;

  @NonNull
  public final TextInputEditText mobileEdit;

  @NonNull
  public final ImageView driverLicenseImage;

  @NonNull
  public final CircleImageView userImage;

  @NonNull
  public final LinearLayout changePassLayout;

  @NonNull
  public final LinearLayout editIdProofLayout;

  @NonNull
  public final MyCustomTextview licenseNameText;

  @NonNull
  public final MyCustomTextview addIdProofText;

  @NonNull
  public final MyCustomTextview addPhotoText;

  @NonNull
  public final MyCustomTextview changePassText;

  @NonNull
  public final MyCustomTextview editText;

  @NonNull
  public final MyCustomTextview editNumberText;

  /**
   * Private so instances come only from bind, after every view has been found; several parameters
   * share a type, so the argument order in bind must match this list or views would be swapped
   * without a compile error.
   */
  private AccountDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText birthdateEdit, @NonNull TextInputEditText emailEdit,
      @NonNull TextInputEditText firstNameEdit, @NonNull TextInputEditText lastNameEdit,
      @NonNull TextInputEditText mobileEdit, @NonNull ImageView driverLicenseImage,
      @NonNull CircleImageView userImage, @NonNull LinearLayout changePassLayout,
      @NonNull LinearLayout editIdProofLayout, @NonNull MyCustomTextview licenseNameText,
      @NonNull MyCustomTextview addIdProofText, @NonNull MyCustomTextview addPhotoText,
      @NonNull MyCustomTextview changePassText, @NonNull MyCustomTextview editText,
      @NonNull MyCustomTextview editNumberText) {
    this.rootView = rootView;
    this.birthdateEdit = birthdateEdit;
    this.emailEdit = emailEdit;
    this.firstNameEdit = firstNameEdit;
    this.lastNameEdit = lastNameEdit;
    this.mobileEdit = mobileEdit;
    this.driverLicenseImage = driverLicenseImage;
    this.userImage = userImage;
    this.changePassLayout = changePassLayout;
    this.editIdProofLayout = editIdProofLayout;
    this.licenseNameText = licenseNameText;
    this.addIdProofText = addIdProofText;
    this.addPhotoText = addPhotoText;
    this.changePassText = changePassText;
    this.editText = editText;
    this.editNumberText = editNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the returned view is the layout root
    // rather than the parent; a non-null parent still supplies the root's layout parameters, and
    // attachment is done separately below.
    View root = inflater.inflate(R.layout.activity_accountdetail, parent, false);
    // parent is dereferenced only here, so attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountDetailBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed; views are checked in this fixed order, so if edtBirthdate and edtEmail were
    // both absent only edtBirthdate would be reported.
    missingId: {
      id = R.id.edtBirthdate;
      // findViewById searches rootView and all its descendants; the declared type is inferred from
      // its generic return, so a view of another class under this ID fails with ClassCastException
      // here rather than returning null.
      TextInputEditText birthdateEdit = rootView.findViewById(id);
      if (birthdateEdit == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      TextInputEditText emailEdit = rootView.findViewById(id);
      if (emailEdit == null) {
        break missingId;
      }

      id = R.id.edtfname;
      TextInputEditText firstNameEdit = rootView.findViewById(id);
      if (firstNameEdit == null) {
        break missingId;
      }

      id = R.id.edtlname;
      TextInputEditText lastNameEdit = rootView.findViewById(id);
      if (lastNameEdit == null) {
        break missingId;
      }

      id = R.id.edtmobile;
      TextInputEditText mobileEdit = rootView.findViewById(id);
      if (mobileEdit == null) {
        break missingId;
      }

      id = R.id.imgDriverLic;
      ImageView driverLicenseImage = rootView.findViewById(id);
      if (driverLicenseImage == null) {
        break missingId;
      }

      id = R.id.imgUser;
      CircleImageView userImage = rootView.findViewById(id);
      if (userImage == null) {
        break missingId;
      }

      id = R.id.llChangePass;
      LinearLayout changePassLayout = rootView.findViewById(id);
      if (changePassLayout == null) {
        break missingId;
      }

      id = R.id.llEditIdProof;
      LinearLayout editIdProofLayout = rootView.findViewById(id);
      if (editIdProofLayout == null) {
        break missingId;
      }

      id = R.id.tvlicName;
      MyCustomTextview licenseNameText = rootView.findViewById(id);
      if (licenseNameText == null) {
        break missingId;
      }

      id = R.id.txtAddIdProof;
      MyCustomTextview addIdProofText = rootView.findViewById(id);
      if (addIdProofText == null) {
        break missingId;
      }

      id = R.id.txtAddphoto;
      MyCustomTextview addPhotoText = rootView.findViewById(id);
      if (addPhotoText == null) {
        break missingId;
      }

      id = R.id.txtChangePass;
      MyCustomTextview changePassText = rootView.findViewById(id);
      if (changePassText == null) {
        break missingId;
      }

      id = R.id.txtEdit;
      MyCustomTextview editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.txtEditNumber;
      MyCustomTextview editNumberText = rootView.findViewById(id);
      if (editNumberText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root itself is never looked up by ID,
      // and this cast throws ClassCastException if it is not a LinearLayout.
      return new AccountDetailBinding((LinearLayout) rootView, birthdateEdit, emailEdit,
          firstNameEdit, lastNameEdit, mobileEdit, driverLicenseImage, userImage, changePassLayout,
          editIdProofLayout, licenseNameText, addIdProofText, addPhotoText, changePassText, editText,
          editNumberText);
    }
    // Reachable only through a break; getResourceName turns the int ID into its full resource
    // name, so the message points at the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
