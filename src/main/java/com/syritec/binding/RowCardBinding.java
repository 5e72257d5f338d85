/*
 * Binds the row_card layout, a swipeable row whose root is a SwipeLayout, to typed references.
 * These are its card image, two inner containers, a main layout and three text labels. inflate
 * creates the row and passes it to bind, which looks up each child by ID in order and throws
 * naming the first one missing. The swipeLayout field is the root itself rather than a looked-up
 * child, so it and getRoot return the same object.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;
import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class RowCardBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final LinearLayout cancelRequestLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final RelativeLayout mainLayout;

  /**
   * Same object as rootView; it is set from a cast of the root in bind, not found by ID.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final MyCustomTextview cardText;

  @NonNull
  public final MyCustomTextview cardDateText;

  @NonNull
  public final MyCustomTextview deleteText;

  private RowCardBinding(@NonNull SwipeLayout rootView, @NonNull ImageView cardImage,
      @NonNull LinearLayout cancelRequestLayout, @NonNull LinearLayout cardLayout,
      @NonNull RelativeLayout mainLayout, @NonNull SwipeLayout swipeLayout,
      @NonNull MyCustomTextview cardText, @NonNull MyCustomTextview cardDateText,
      @NonNull MyCustomTextview deleteText) {
    this.rootView = rootView;
    this.cardImage = cardImage;
    this.cancelRequestLayout = cancelRequestLayout;
    this.cardLayout = cardLayout;
    this.mainLayout = mainLayout;
    this.swipeLayout = swipeLayout;
    this.cardText = cardText;
    this.cardDateText = cardDateText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When given, the parent only shapes the root's layout parameters here; adding to it is done
    // separately, so the method returns the row root.
    View root = inflater.inflate(R.layout.row_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCardBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // IDs are tried in the order ivCard, layCancelRequest, llCard, rlMain, txtCard, txtCardDate,
    // txtDelete, and id keeps the one that failed when the block is left.
    missingId: {
      id = R.id.ivCard;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.layCancelRequest;
      LinearLayout cancelRequestLayout = rootView.findViewById(id);
      if (cancelRequestLayout == null) {
        break missingId;
      }

      id = R.id.llCard;
      LinearLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.rlMain;
      RelativeLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups, so a root that is not a SwipeLayout throws
      // ClassCastException here even if txtCard, txtCardDate or txtDelete are also absent.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      id = R.id.txtCard;
      MyCustomTextview cardText = rootView.findViewById(id);
      if (cardText == null) {
        break missingId;
      }

      id = R.id.txtCardDate;
      MyCustomTextview cardDateText = rootView.findViewById(id);
      if (cardDateText == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      MyCustomTextview deleteText = rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // Casts the root a second time for the private field; this cannot fail, since the same cast
      // already succeeded above.
      return new RowCardBinding((SwipeLayout) rootView, cardImage, cancelRequestLayout, cardLayout,
          mainLayout, swipeLayout, cardText, cardDateText, deleteText);
    }
    // Only reached by break; the resource name of the failed ID is placed in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
