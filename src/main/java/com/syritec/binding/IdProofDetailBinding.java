/*
 * Gives typed access to the views of the activity_idproof_detail layout: a MaterialButton, an edit
 * text, two image views, a FrameLayout and four text views. Both inflate overloads create the
 * layout and pass its root to bind. bind finds each of the nine child views by id in a fixed order
 * and builds the instance through the private constructor. If any view is missing, bind throws a
 * NullPointerException that names the first missing id, so callers never get a partly filled
 * binding.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

public final class IdProofDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton editImage;

  @NonNull
  public final MyCustomTextview hed1;

  @NonNull
  public final MyCustomTextview hed2;

  @NonNull
  public final ImageView idImage;

  @NonNull
  public final MyCustomEditText idName;

  @NonNull
  public final ImageView imgPlace;

  @NonNull
  public final FrameLayout llCaptureImage;

  @NonNull
  public final MyCustomTextview txtTerms;

  @NonNull
  public final MyCustomTextview txtUpload;

  /**
   * Private, so bind is the only path to an instance and every argument has already passed its
   * null check.
   */
  private IdProofDetailBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton editImage,
      @NonNull MyCustomTextview hed1, @NonNull MyCustomTextview hed2, @NonNull ImageView idImage,
      @NonNull MyCustomEditText idName, @NonNull ImageView imgPlace,
      @NonNull FrameLayout llCaptureImage, @NonNull MyCustomTextview txtTerms,
      @NonNull MyCustomTextview txtUpload) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.hed1 = hed1;
    this.hed2 = hed2;
    this.idImage = idImage;
    this.idName = idName;
    this.imgPlace = imgPlace;
    this.llCaptureImage = llCaptureImage;
    this.txtTerms = txtTerms;
    this.txtUpload = txtUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static IdProofDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, so this
    // overload suits a root that will not be added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdProofDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it can supply layout params while inflate
    // still returns the layout root and not the parent. addView below attaches it only on request.
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_idproof_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdProofDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any failed lookup breaks straight to the error report below. Reaching the return means all
    // nine lookups found a view.
    missingId: {
      id = R.id.editImage;
      MaterialButton editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.hed1;
      MyCustomTextview hed1 = rootView.findViewById(id);
      if (hed1 == null) {
        break missingId;
      }

      id = R.id.hed2;
      MyCustomTextview hed2 = rootView.findViewById(id);
      if (hed2 == null) {
        break missingId;
      }

      id = R.id.idImage;
      ImageView idImage = rootView.findViewById(id);
      if (idImage == null) {
        break missingId;
      }

      id = R.id.idName;
      MyCustomEditText idName = rootView.findViewById(id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.imgPlace;
      ImageView imgPlace = rootView.findViewById(id);
      if (imgPlace == null) {
        break missingId;
      }

      id = R.id.llCaptureImage;
      FrameLayout llCaptureImage = rootView.findViewById(id);
      if (llCaptureImage == null) {
        break missingId;
      }

      id = R.id.txtTerms;
      MyCustomTextview txtTerms = rootView.findViewById(id);
      if (txtTerms == null) {
        break missingId;
      }

      id = R.id.txtUpload;
      MyCustomTextview txtUpload = rootView.findViewById(id);
      if (txtUpload == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Any other root type throws ClassCastException
      // here, and only after every lookup has succeeded.
      return new IdProofDetailBinding((LinearLayout) rootView, editImage, hed1, hed2, idImage,
          idName, imgPlace, llCaptureImage, txtTerms, txtUpload);
    }
    // id still holds the value assigned last, which is the first missing view in lookup order. For
    // example, if hed1 and hed2 are both found but idImage is absent, the message ends with the
    // resource name of R.id.idImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
