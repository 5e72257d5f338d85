/*
 * Wraps the inflated cart prompt layout, whose root is a LinearLayout, and keeps direct references
 * to its six required child views so callers need no further lookups. Callers get an instance from
 * one of the inflate overloads, which inflate the layout and then hand the root to bind, or they
 * call bind themselves on a view that is already inflated. bind finds each child by ID in a fixed
 * order and throws on the first one that is absent, so a returned instance never has a null field.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomTextview;

public final class CartPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final MyCustomTextview similarHeading;

  @NonNull
  public final MyCustomTextview okText;

  @NonNull
  public final MyCustomTextview titleText;

  @NonNull
  public final MyCustomTextview messageText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CartPromptBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView productList, @NonNull MyCustomTextview similarHeading,
      @NonNull MyCustomTextview okText, @NonNull MyCustomTextview titleText,
      @NonNull MyCustomTextview messageText) {
    this.rootView = rootView;
    this.line = line;
    this.productList = productList;
    this.similarHeading = similarHeading;
    this.okText = okText;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root comes back detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag passed to the inflater is always false; the parent, when given, only supplies
    // layout params for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_cart_prompt, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPromptBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    // Each lookup searches rootView and its descendants; the return at the end runs only when all
    // six views are found, so the code after the block runs only through a break, with id already
    // set.
    missingId: {
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        id = R.id.line;
        break missingId;
      }

      RecyclerView productList = rootView.findViewById(R.id.rvProduct);
      if (productList == null) {
        id = R.id.rvProduct;
        break missingId;
      }

      MyCustomTextview similarHeading = rootView.findViewById(R.id.txtHedSimilar);
      if (similarHeading == null) {
        id = R.id.txtHedSimilar;
        break missingId;
      }

      MyCustomTextview okText = rootView.findViewById(R.id.txtOk);
      if (okText == null) {
        id = R.id.txtOk;
        break missingId;
      }

      MyCustomTextview titleText = rootView.findViewById(R.id.txtTitle);
      if (titleText == null) {
        id = R.id.txtTitle;
        break missingId;
      }

      MyCustomTextview messageText = rootView.findViewById(R.id.txtmsg);
      if (messageText == null) {
        id = R.id.txtmsg;
        break missingId;
      }

      // rootView must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException instead of the missing-view error.
      return new CartPromptBinding((LinearLayout) rootView, line, productList, similarHeading,
          okText, titleText, messageText);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // points at the exact view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
