/*
 * Binds the credit_debit_card layout to typed references for a card entry form. The form has card
 * number, expiry, holder name and CVV fields, scan and googlePayButton images, a title row, a list
 * of cards and a save label. inflate creates the tree and passes it to bind, and bind may also be
 * given an existing tree. bind resolves nine children by ID in a fixed sequence. It either throws
 * naming the first one absent or returns an instance whose final fields keep those views.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;
import com.syritec.custom.creditcard.CreditCardEditText;

public final class CreditDebitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView googlePayButton;

  @NonNull
  public final MyCustomEditText cardExpiryEdit;

  @NonNull
  public final MyCustomEditText cardHolderNameEdit;

  /**
   * Typed as CreditCardEditText, unlike the other inputs, so the element under edtCardNo must be
   * that class.
   */
  @NonNull
  public final CreditCardEditText cardNumberEdit;

  @NonNull
  public final MyCustomEditText cvvEdit;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final LinearLayout cardTitleLayout;

  /**
   * Only the RecyclerView view is bound; nothing in this class sets its adapter.
   */
  @NonNull
  public final RecyclerView cardsRecyclerView;

  @NonNull
  public final MyCustomTextview saveText;

  private CreditDebitCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView googlePayButton, @NonNull MyCustomEditText cardExpiryEdit,
      @NonNull MyCustomEditText cardHolderNameEdit, @NonNull CreditCardEditText cardNumberEdit,
      @NonNull MyCustomEditText cvvEdit, @NonNull ImageView scanImage,
      @NonNull LinearLayout cardTitleLayout, @NonNull RecyclerView cardsRecyclerView,
      @NonNull MyCustomTextview saveText) {
    this.rootView = rootView;
    this.googlePayButton = googlePayButton;
    this.cardExpiryEdit = cardExpiryEdit;
    this.cardHolderNameEdit = cardHolderNameEdit;
    this.cardNumberEdit = cardNumberEdit;
    this.cvvEdit = cvvEdit;
    this.scanImage = scanImage;
    this.cardTitleLayout = cardTitleLayout;
    this.cardsRecyclerView = cardsRecyclerView;
    this.saveText = saveText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the returned root is the layout's own
    // LinearLayout; a non-null parent still lets its layout attributes be resolved.
    View root = inflater.inflate(R.layout.credit_debit_card, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditDebitCardBinding bind(@NonNull View rootView) {
    // Any required view that is not found breaks out to report its ID.
    int id;
    // id tracks the ID being looked up; if imgScan and txtSave were both missing, the break after
    // imgScan would leave id at imgScan, so only it is reported.
    missingId: {
      id = R.id.btn_google_pay;
      ImageView googlePayButton = rootView.findViewById(id);
      if (googlePayButton == null) {
        break missingId;
      }

      id = R.id.edtCardExp;
      MyCustomEditText cardExpiryEdit = rootView.findViewById(id);
      if (cardExpiryEdit == null) {
        break missingId;
      }

      id = R.id.edtCardHolderName;
      MyCustomEditText cardHolderNameEdit = rootView.findViewById(id);
      if (cardHolderNameEdit == null) {
        break missingId;
      }

      id = R.id.edtCardNo;
      CreditCardEditText cardNumberEdit = rootView.findViewById(id);
      if (cardNumberEdit == null) {
        break missingId;
      }

      id = R.id.edtcvv;
      MyCustomEditText cvvEdit = rootView.findViewById(id);
      if (cvvEdit == null) {
        break missingId;
      }

      id = R.id.imgScan;
      ImageView scanImage = rootView.findViewById(id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.llCardTitle;
      LinearLayout cardTitleLayout = rootView.findViewById(id);
      if (cardTitleLayout == null) {
        break missingId;
      }

      id = R.id.rvCard;
      // A null result here means no view has ID rvCard; a view of a different class under that ID
      // throws ClassCastException at this assignment instead.
      RecyclerView cardsRecyclerView = rootView.findViewById(id);
      if (cardsRecyclerView == null) {
        break missingId;
      }

      id = R.id.txtSave;
      MyCustomTextview saveText = rootView.findViewById(id);
      if (saveText == null) {
        break missingId;
      }

      // All nine children were found; this cast to LinearLayout is the only check on the top
      // element.
      return new CreditDebitCardBinding((LinearLayout) rootView, googlePayButton, cardExpiryEdit,
          cardHolderNameEdit, cardNumberEdit, cvvEdit, scanImage, cardTitleLayout, cardsRecyclerView,
          saveText);
    }
    // Runs only after a break; the resource name of the failed ID forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
