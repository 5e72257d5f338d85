/*
 * Binds the activity_shipping_payment layout (address, contact, tip, card and total views) to
 * typed fields, so screen code can read and fill them without its own lookups. inflate builds the
 * layout and hands the root to bind. bind finds every view, wraps the included header in its own
 * Header1Binding, and only then calls the private constructor, so each field of a built instance
 * is set. The first absent id ends binding with a NullPointerException that names it, and because
 * the fields are final a binding stays tied to the view tree it was built from.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hbb20.CountryCodePicker;
import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

import androidx.viewbinding.ViewBinding;

public final class ShippingPaymentBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the return type to RelativeLayout; it
   * is the same object bind received, cast only after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout addCardLayout;

  @NonNull
  public final MyCustomTextview addCardText;

  @NonNull
  public final MyCustomTextview addTipText;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final CheckBox deliveryCheckBox;

  @NonNull
  public final MyCustomTextview deliveryDoorText;

  @NonNull
  public final MyCustomEditText deliveryNoteInput;

  @NonNull
  public final LinearLayout deliveryAddressLayout;

  @NonNull
  public final MyCustomTextview deliveryAddressText;

  @NonNull
  public final FrameLayout footer;

  @NonNull
  public final LinearLayout giftLayout;

  /**
   * Holds a nested binding, not a view: bind finds the included root by hed and passes it to
   * Header1Binding.bind, so the header's children are reached through that object's fields.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final MyCustomTextview viewReceiptText;

  @NonNull
  public final FrameLayout checkoutContainer;

  @NonNull
  public final CheckBox outsideCheckBox;

  @NonNull
  public final MyCustomTextview changeCardText;

  @NonNull
  public final MyCustomTextview changeDeliveryText;

  @NonNull
  public final MyCustomTextview pickOutText;

  @NonNull
  public final MyCustomEditText phoneInput;

  @NonNull
  public final MyCustomTextview phoneTitle;

  @NonNull
  public final RelativeLayout cardLayout;

  @NonNull
  public final MyCustomTextview cardText;

  @NonNull
  public final MyCustomTextview cardDateText;

  @NonNull
  public final RelativeLayout cardHolderLayout;

  @NonNull
  public final MyCustomTextview subTotalText;

  @NonNull
  public final MyCustomTextview orderTotalText;

  @NonNull
  public final MyCustomTextview deliveryFeeText;

  @NonNull
  public final MyCustomTextview totalText;

  @NonNull
  public final MyCustomEditText tipInput;

  @NonNull
  public final MyCustomEditText nameInput;

  @NonNull
  public final MyCustomTextview nameTitle;

  @NonNull
  public final MyCustomEditText specialNoteInput;

  @NonNull
  public final MyCustomTextview placeOrderText;

  @NonNull
  public final FrameLayout walletButtonHolder;

  @NonNull
  public final MyCustomTextview myAddressText;

  /**
   * Arguments are taken by position, and many share the MyCustomTextview or MyCustomEditText type,
   * so swapping two of them in the call from bind still compiles but points fields at the wrong
   * views; keep this parameter list and that call in the same order.
   */
  private ShippingPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout addCardLayout, @NonNull MyCustomTextview addCardText,
      @NonNull MyCustomTextview addTipText, @NonNull CountryCodePicker countryCodePicker,
      @NonNull CheckBox deliveryCheckBox,
      @NonNull MyCustomTextview deliveryDoorText, @NonNull MyCustomEditText deliveryNoteInput,
      @NonNull LinearLayout deliveryAddressLayout, @NonNull MyCustomTextview deliveryAddressText,
      @NonNull FrameLayout footer, @NonNull LinearLayout giftLayout,
      @NonNull Header1Binding header, @NonNull MyCustomTextview viewReceiptText,
      @NonNull FrameLayout checkoutContainer, @NonNull CheckBox outsideCheckBox,
      @NonNull MyCustomTextview changeCardText, @NonNull MyCustomTextview changeDeliveryText,
      @NonNull MyCustomTextview pickOutText,
      @NonNull MyCustomEditText phoneInput, @NonNull MyCustomTextview phoneTitle,
      @NonNull RelativeLayout cardLayout, @NonNull MyCustomTextview cardText,
      @NonNull MyCustomTextview cardDateText, @NonNull RelativeLayout cardHolderLayout,
      @NonNull MyCustomTextview subTotalText,
      @NonNull MyCustomTextview orderTotalText,
      @NonNull MyCustomTextview deliveryFeeText, @NonNull MyCustomTextview totalText,
      @NonNull MyCustomEditText tipInput, @NonNull MyCustomEditText nameInput,
      @NonNull MyCustomTextview nameTitle, @NonNull MyCustomEditText specialNoteInput,
      @NonNull MyCustomTextview placeOrderText, @NonNull FrameLayout walletButtonHolder,
      @NonNull MyCustomTextview myAddressText) {
    this.rootView = rootView;
    this.addCardLayout = addCardLayout;
    this.addCardText = addCardText;
    this.addTipText = addTipText;
    this.countryCodePicker = countryCodePicker;
    this.deliveryCheckBox = deliveryCheckBox;
    this.deliveryDoorText = deliveryDoorText;
    this.deliveryNoteInput = deliveryNoteInput;
    this.deliveryAddressLayout = deliveryAddressLayout;
    this.deliveryAddressText = deliveryAddressText;
    this.footer = footer;
    this.giftLayout = giftLayout;
    this.header = header;
    this.viewReceiptText = viewReceiptText;
    this.checkoutContainer = checkoutContainer;
    this.outsideCheckBox = outsideCheckBox;
    this.changeCardText = changeCardText;
    this.changeDeliveryText = changeDeliveryText;
    this.pickOutText = pickOutText;
    this.phoneInput = phoneInput;
    this.phoneTitle = phoneTitle;
    this.cardLayout = cardLayout;
    this.cardText = cardText;
    this.cardDateText = cardDateText;
    this.cardHolderLayout = cardHolderLayout;
    this.subTotalText = subTotalText;
    this.orderTotalText = orderTotalText;
    this.deliveryFeeText = deliveryFeeText;
    this.totalText = totalText;
    this.tipInput = tipInput;
    this.nameInput = nameInput;
    this.nameTitle = nameTitle;
    this.specialNoteInput = specialNoteInput;
    this.placeOrderText = placeOrderText;
    this.walletButtonHolder = walletButtonHolder;
    this.myAddressText = myAddressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShippingPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's own
    // layout_ attributes are dropped until a container gives it params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShippingPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params;
    // attaching is done separately below, and attachToParent true needs a non-null parent because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_shipping_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so both kinds of call yield bindings
    // of the same shape.
    return bind(root);
  }

  @NonNull
  public static ShippingPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call with a single break; id
    // is set before the first possible break, so it is definitely assigned when read after the
    // block.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match, so an id
      // reused elsewhere in the tree can bind here to a view that was not meant.
      id = R.id.ccp;
      CountryCodePicker countryCodePicker = rootView.findViewById(id);
      if (countryCodePicker == null) {
        break missingId;
      }

      // findViewById is generic, so the cast to the declared type happens at this assignment; a
      // view with this id but of another class throws ClassCastException here, not the missing-id
      // exception.
      id = R.id.chDelivery;
      CheckBox deliveryCheckBox = rootView.findViewById(id);
      if (deliveryCheckBox == null) {
        break missingId;
      }

      id = R.id.chkOutside;
      CheckBox outsideCheckBox = rootView.findViewById(id);
      if (outsideCheckBox == null) {
        break missingId;
      }

      id = R.id.edtDeliveryNote;
      MyCustomEditText deliveryNoteInput = rootView.findViewById(id);
      if (deliveryNoteInput == null) {
        break missingId;
      }

      id = R.id.edtNameTitle;
      MyCustomTextview nameTitle = rootView.findViewById(id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.edtPhone;
      MyCustomEditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.edtPhoneTitle;
      MyCustomTextview phoneTitle = rootView.findViewById(id);
      if (phoneTitle == null) {
        break missingId;
      }

      // Lookups run sorted by id name, uppercase before lowercase, and that order decides which id
      // is reported when several are absent: with edtTip and edtname both gone, edtTip is named
      // because 'T' sorts before 'n'.
      id = R.id.edtTip;
      MyCustomEditText tipInput = rootView.findViewById(id);
      if (tipInput == null) {
        break missingId;
      }

      id = R.id.edtname;
      MyCustomEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.edtspecialNote;
      MyCustomEditText specialNoteInput = rootView.findViewById(id);
      if (specialNoteInput == null) {
        break missingId;
      }

      id = R.id.flCheckout;
      FrameLayout checkoutContainer = rootView.findViewById(id);
      if (checkoutContainer == null) {
        break missingId;
      }

      id = R.id.hed;
      // Kept as a plain View because it is only passed to Header1Binding.bind below and is not
      // stored itself.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Binding the header here, partway through the sequence, means its own checks run before
      // llAddCard and the later ids are looked up.
      Header1Binding headerBinding = Header1Binding.bind(header);

      id = R.id.llAddCard;
      LinearLayout addCardLayout = rootView.findViewById(id);
      if (addCardLayout == null) {
        break missingId;
      }

      id = R.id.llDelAdd;
      LinearLayout deliveryAddressLayout = rootView.findViewById(id);
      if (deliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.llGift;
      LinearLayout giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.llfooter;
      FrameLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.rlCard;
      RelativeLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.rlCardHolder;
      RelativeLayout cardHolderLayout = rootView.findViewById(id);
      if (cardHolderLayout == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      MyCustomTextview addCardText = rootView.findViewById(id);
      if (addCardText == null) {
        break missingId;
      }

      id = R.id.tvAddTip;
      MyCustomTextview addTipText = rootView.findViewById(id);
      if (addTipText == null) {
        break missingId;
      }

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

      id = R.id.txtChangeDelivery;
      MyCustomTextview changeDeliveryText = rootView.findViewById(id);
      if (changeDeliveryText == null) {
        break missingId;
      }

      id = R.id.txtChnageCard;
      MyCustomTextview changeCardText = rootView.findViewById(id);
      if (changeCardText == null) {
        break missingId;
      }

      id = R.id.txtDelAdd;
      MyCustomTextview deliveryAddressText = rootView.findViewById(id);
      if (deliveryAddressText == null) {
        break missingId;
      }

      id = R.id.txtDeliveryDoor;
      MyCustomTextview deliveryDoorText = rootView.findViewById(id);
      if (deliveryDoorText == null) {
        break missingId;
      }

      id = R.id.txtDeliveryfee;
      MyCustomTextview deliveryFeeText = rootView.findViewById(id);
      if (deliveryFeeText == null) {
        break missingId;
      }

      id = R.id.txtOrderTotal;
      MyCustomTextview orderTotalText = rootView.findViewById(id);
      if (orderTotalText == null) {
        break missingId;
      }

      id = R.id.txtPickOut;
      MyCustomTextview pickOutText = rootView.findViewById(id);
      if (pickOutText == null) {
        break missingId;
      }

      id = R.id.txtPlaceOrder;
      MyCustomTextview placeOrderText = rootView.findViewById(id);
      if (placeOrderText == null) {
        break missingId;
      }

      id = R.id.txtSubTotal;
      MyCustomTextview subTotalText = rootView.findViewById(id);
      if (subTotalText == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      MyCustomTextview totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.txtViewRecipt;
      MyCustomTextview viewReceiptText = rootView.findViewById(id);
      if (viewReceiptText == null) {
        break missingId;
      }

      id = R.id.txtmyAdd;
      MyCustomTextview myAddressText = rootView.findViewById(id);
      if (myAddressText == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every view was found, so the
      // constructor never receives null.
      id = R.id.wallet_button_holder;
      FrameLayout walletButtonHolder = rootView.findViewById(id);
      if (walletButtonHolder == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after every lookup, so a root of another
      // type passes all the checks and then fails with ClassCastException.
      return new ShippingPaymentBinding((RelativeLayout) rootView, addCardLayout, addCardText,
          addTipText, countryCodePicker, deliveryCheckBox, deliveryDoorText,
          deliveryNoteInput, deliveryAddressLayout, deliveryAddressText, footer,
          giftLayout, headerBinding, viewReceiptText, checkoutContainer, outsideCheckBox,
          changeCardText, changeDeliveryText, pickOutText, phoneInput, phoneTitle,
          cardLayout, cardText, cardDateText, cardHolderLayout, subTotalText,
          orderTotalText, deliveryFeeText, totalText, tipInput, nameInput, nameTitle,
          specialNoteInput, placeOrderText, walletButtonHolder, myAddressText);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName gives
    // the package:type/entry form, so the message reads like Missing required view with ID:
    // <package>:id/ccp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
