/*
 * Binds a notification row layout, a LinearLayout holding three MyCustomTextview children, to
 * typed fields. Both inflate overloads go through bind, which looks up each child by ID and throws
 * on the first one missing, so a constructed binding always has all three references set.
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
import com.syritec.custom.MyCustomTextview;

public final class NotificationRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomTextview txtMsg;

  @NonNull
  public final MyCustomTextview txtOrderId;

  @NonNull
  public final MyCustomTextview txtTime;

  private NotificationRowBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomTextview txtMsg, @NonNull MyCustomTextview txtOrderId,
      @NonNull MyCustomTextview txtTime) {
    this.rootView = rootView;
    this.txtMsg = txtMsg;
    this.txtOrderId = txtOrderId;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only to get matching layout params; attaching is done below so
    // that the row's own root is what gets bound, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.row_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out here with id left at that child's ID; with txtMsg present and
    // txtOrderId absent, the exception names txtOrderId's resource and txtTime is never looked up.
    missingId: {
      id = R.id.txtMsg;
      MyCustomTextview txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      MyCustomTextview txtOrderId = rootView.findViewById(id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtTime;
      MyCustomTextview txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the row's root to be a
      // LinearLayout.
      return new NotificationRowBinding((LinearLayout) rootView, txtMsg, txtOrderId, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
