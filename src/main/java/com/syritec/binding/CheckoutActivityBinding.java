/*
 * Binds the checkout layout to typed view references, so screen code reads fields instead of
 * looking up IDs. Either inflate overload builds the view tree from the layout resource and hands
 * its root to bind. Bind finds each required view by ID under that root, wraps the header subtree
 * in its own binding, and passes everything to the private constructor. Because bind is the only
 * path to the constructor, every instance holds non-null references for all fields. A layout
 * lacking any of them fails at bind time with an exception naming the missing ID, not later at
 * first use of a field.
 */
package com.syritec.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syritec.R;
import com.syritec.custom.MyCustomEditText;
import com.syritec.custom.MyCustomTextview;

/**
 * Holds one final reference per required view, set once in the constructor and never reassigned,
 * so a binding stays tied to the single view tree it was made from; each newly inflated tree needs
 * its own binding.
 */
public final class CheckoutActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind casts the view it receives to RelativeLayout, so the layout's top
   * element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox chkCard;

  @NonNull
  public final CheckBox chkCardWrapping;

  @NonNull
  public final CheckBox chkDel;

  @NonNull
  public final CheckBox chkSch;

  @NonNull
  public final CheckBox chkas;

  @NonNull
  public final CheckBox chkredeem;

  @NonNull
  public final MyCustomEditText edtPromoCode;

  @NonNull
  public final MyCustomEditText edtTip;

  @NonNull
  public final MyCustomEditText edtwishMsg;

  /**
   * Holds the binding that Header1Binding.bind built for the header subtree, not the header view
   * itself.
   */
  @NonNull
  public final Header1Binding header;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCardWrapping;

  @NonNull
  public final LinearLayout llGiftMsg;

  @NonNull
  public final LinearLayout llPromo;

  @NonNull
  public final LinearLayout llRedeem;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llWishCardPricing;

  @NonNull
  public final LinearLayout llWishesCard;

  @NonNull
  public final LinearLayout llWrappingPricing;

  @NonNull
  public final RecyclerView rvCart;

  @NonNull
  public final MyCustomTextview tvAddTip;

  @NonNull
  public final MyCustomTextview tvHst;

  @NonNull
  public final MyCustomTextview tvPoints;

  @NonNull
  public final MyCustomTextview txtApplyPromo;

  @NonNull
  public final MyCustomTextview txtAsSoon;

  @NonNull
  public final MyCustomTextview txtCardPrice;

  @NonNull
  public final MyCustomTextview txtCardWrappingTitle;

  @NonNull
  public final MyCustomTextview txtCountinue;

  @NonNull
  public final MyCustomTextview txtDeliveryfee;

  @NonNull
  public final MyCustomTextview txtItemCount;

  @NonNull
  public final MyCustomTextview txtKeepShopping;

  @NonNull
  public final MyCustomTextview txtRedeem;

  @NonNull
  public final MyCustomTextview txtRedeemTitle;

  @NonNull
  public final MyCustomTextview txtScDate;

  @NonNull
  public final MyCustomTextview txtScNote;

  @NonNull
  public final MyCustomTextview txtScTime;

  @NonNull
  public final MyCustomTextview txtSch;

  @NonNull
  public final MyCustomTextview txtSendGift;

  @NonNull
  public final MyCustomTextview txtSubtotal;

  @NonNull
  public final MyCustomTextview txtTax;

  @NonNull
  public final MyCustomTextview txtTotal;

  @NonNull
  public final MyCustomTextview txtWrappingPrice;

  @NonNull
  public final MyCustomTextview txtpromoCode;

  @NonNull
  public final MyCustomTextview txtwishCardTitle;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   * Parameters follow the same order as the lookups in bind and the argument list at its end, so
   * adding a view means extending the fields, this list, the assignments and bind in step.
   */
  private CheckoutActivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox chkCard,
      @NonNull CheckBox chkCardWrapping, @NonNull CheckBox chkDel, @NonNull CheckBox chkSch,
      @NonNull CheckBox chkas, @NonNull CheckBox chkredeem,
      @NonNull MyCustomEditText edtPromoCode, @NonNull MyCustomEditText edtTip,
      @NonNull MyCustomEditText edtwishMsg, @NonNull Header1Binding header,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llCardWrapping,
      @NonNull LinearLayout llGiftMsg, @NonNull LinearLayout llPromo,
      @NonNull LinearLayout llRedeem, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llWishCardPricing, @NonNull LinearLayout llWishesCard,
      @NonNull LinearLayout llWrappingPricing, @NonNull RecyclerView rvCart,
      @NonNull MyCustomTextview tvAddTip, @NonNull MyCustomTextview tvHst,
      @NonNull MyCustomTextview tvPoints, @NonNull MyCustomTextview txtApplyPromo,
      @NonNull MyCustomTextview txtAsSoon, @NonNull MyCustomTextview txtCardPrice,
      @NonNull MyCustomTextview txtCardWrappingTitle,
      @NonNull MyCustomTextview txtCountinue, @NonNull MyCustomTextview txtDeliveryfee,
      @NonNull MyCustomTextview txtItemCount, @NonNull MyCustomTextview txtKeepShopping,
      @NonNull MyCustomTextview txtRedeem, @NonNull MyCustomTextview txtRedeemTitle,
      @NonNull MyCustomTextview txtScDate, @NonNull MyCustomTextview txtScNote,
      @NonNull MyCustomTextview txtScTime, @NonNull MyCustomTextview txtSch,
      @NonNull MyCustomTextview txtSendGift, @NonNull MyCustomTextview txtSubtotal,
      @NonNull MyCustomTextview txtTax, @NonNull MyCustomTextview txtTotal,
      @NonNull MyCustomTextview txtWrappingPrice, @NonNull MyCustomTextview txtpromoCode,
      @NonNull MyCustomTextview txtwishCardTitle) {
    this.rootView = rootView;
    this.chkCard = chkCard;
    this.chkCardWrapping = chkCardWrapping;
    this.chkDel = chkDel;
    this.chkSch = chkSch;
    this.chkas = chkas;
    this.chkredeem = chkredeem;
    this.edtPromoCode = edtPromoCode;
    this.edtTip = edtTip;
    this.edtwishMsg = edtwishMsg;
    this.header = header;
    this.llBottom = llBottom;
    this.llCardWrapping = llCardWrapping;
    this.llGiftMsg = llGiftMsg;
    this.llPromo = llPromo;
    this.llRedeem = llRedeem;
    this.llSchedule = llSchedule;
    this.llWishCardPricing = llWishCardPricing;
    this.llWishesCard = llWishesCard;
    this.llWrappingPricing = llWrappingPricing;
    this.rvCart = rvCart;
    this.tvAddTip = tvAddTip;
    this.tvHst = tvHst;
    this.tvPoints = tvPoints;
    this.txtApplyPromo = txtApplyPromo;
    this.txtAsSoon = txtAsSoon;
    this.txtCardPrice = txtCardPrice;
    this.txtCardWrappingTitle = txtCardWrappingTitle;
    this.txtCountinue = txtCountinue;
    this.txtDeliveryfee = txtDeliveryfee;
    this.txtItemCount = txtItemCount;
    this.txtKeepShopping = txtKeepShopping;
    this.txtRedeem = txtRedeem;
    this.txtRedeemTitle = txtRedeemTitle;
    this.txtScDate = txtScDate;
    this.txtScNote = txtScNote;
    this.txtScTime = txtScTime;
    this.txtSch = txtSch;
    this.txtSendGift = txtSendGift;
    this.txtSubtotal = txtSubtotal;
    this.txtTax = txtTax;
    this.txtTotal = txtTotal;
    this.txtWrappingPrice = txtWrappingPrice;
    this.txtpromoCode = txtpromoCode;
    this.txtwishCardTitle = txtwishCardTitle;
  }

  /**
   * Returns exactly the view bind received, narrowed to RelativeLayout; this is the node that
   * inflate attaches to a parent when asked, and the one a caller places otherwise.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes get no container to produce layout
   * params from and the root is left unattached.
   */
  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static CheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params suited to
    // that parent from the root's layout attributes while still returning the inflated root
    // itself; with true, inflate would return the parent instead, and bind would receive the
    // parent rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // Attaching as a separate step keeps the returned binding on the layout's own root whatever
    // the flag says.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching first does not change what is found, since every lookup searches down from this
    // root, not from the parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, provided it contains every required ID and its root
   * is a RelativeLayout; a missing view ends in a NullPointerException carrying the resource name.
   */
  @NonNull
  public static CheckoutActivityBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The labeled block gives failures a single exit: each null check breaks past the final return
    // to the throw below, with id still holding the ID whose lookup failed. For example, if
    // chkCard is found but chkCardWrapping is not, id equals R.id.chkCardWrapping when control
    // reaches the throw, and no later lookups run.
    missingId: {
      // The ID is stored in id before each lookup so the failure path can name it; any new lookup
      // added here needs the same assignment ahead of its findViewById.
      id = R.id.chkCard;
      // findViewById searches rootView and its descendants; its generic result is assigned without
      // a type check, so a view that has this ID but another class would fail with a
      // ClassCastException rather than the missing-view message.
      CheckBox chkCard = rootView.findViewById(id);
      if (chkCard == null) {
        break missingId;
      }

      id = R.id.chkCardWrapping;
      CheckBox chkCardWrapping = rootView.findViewById(id);
      if (chkCardWrapping == null) {
        break missingId;
      }

      id = R.id.chkDel;
      CheckBox chkDel = rootView.findViewById(id);
      if (chkDel == null) {
        break missingId;
      }

      id = R.id.chkSch;
      CheckBox chkSch = rootView.findViewById(id);
      if (chkSch == null) {
        break missingId;
      }

      id = R.id.chkas;
      CheckBox chkas = rootView.findViewById(id);
      if (chkas == null) {
        break missingId;
      }

      id = R.id.chkredeem;
      CheckBox chkredeem = rootView.findViewById(id);
      if (chkredeem == null) {
        break missingId;
      }

      id = R.id.edtPromoCode;
      MyCustomEditText edtPromoCode = rootView.findViewById(id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.edtTip;
      MyCustomEditText edtTip = rootView.findViewById(id);
      if (edtTip == null) {
        break missingId;
      }

      id = R.id.edtwishMsg;
      MyCustomEditText edtwishMsg = rootView.findViewById(id);
      if (edtwishMsg == null) {
        break missingId;
      }

      // Looked up as a plain View because it is handed to Header1Binding.bind instead of being
      // stored directly.
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is created before the remaining lookups; if a later lookup fails, it is
      // dropped together with the views found so far.
      Header1Binding headerBinding = Header1Binding.bind(header);

      id = R.id.llBottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llCardWrapping;
      LinearLayout llCardWrapping = rootView.findViewById(id);
      if (llCardWrapping == null) {
        break missingId;
      }

      id = R.id.llGiftMsg;
      LinearLayout llGiftMsg = rootView.findViewById(id);
      if (llGiftMsg == null) {
        break missingId;
      }

      id = R.id.llPromo;
      LinearLayout llPromo = rootView.findViewById(id);
      if (llPromo == null) {
        break missingId;
      }

      id = R.id.llRedeem;
      LinearLayout llRedeem = rootView.findViewById(id);
      if (llRedeem == null) {
        break missingId;
      }

      id = R.id.llSchedule;
      LinearLayout llSchedule = rootView.findViewById(id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.llWishCardPricing;
      LinearLayout llWishCardPricing = rootView.findViewById(id);
      if (llWishCardPricing == null) {
        break missingId;
      }

      id = R.id.llWishesCard;
      LinearLayout llWishesCard = rootView.findViewById(id);
      if (llWishesCard == null) {
        break missingId;
      }

      id = R.id.llWrappingPricing;
      LinearLayout llWrappingPricing = rootView.findViewById(id);
      if (llWrappingPricing == null) {
        break missingId;
      }

      id = R.id.rvCart;
      RecyclerView rvCart = rootView.findViewById(id);
      if (rvCart == null) {
        break missingId;
      }

      id = R.id.tvAddTip;
      MyCustomTextview tvAddTip = rootView.findViewById(id);
      if (tvAddTip == null) {
        break missingId;
      }

      id = R.id.tvHst;
      MyCustomTextview tvHst = rootView.findViewById(id);
      if (tvHst == null) {
        break missingId;
      }

      id = R.id.tvPoints;
      MyCustomTextview tvPoints = rootView.findViewById(id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.txtApplyPromo;
      MyCustomTextview txtApplyPromo = rootView.findViewById(id);
      if (txtApplyPromo == null) {
        break missingId;
      }

      id = R.id.txtAsSoon;
      MyCustomTextview txtAsSoon = rootView.findViewById(id);
      if (txtAsSoon == null) {
        break missingId;
      }

      id = R.id.txtCardPrice;
      MyCustomTextview txtCardPrice = rootView.findViewById(id);
      if (txtCardPrice == null) {
        break missingId;
      }

      id = R.id.txtCardWrappingTitle;
      MyCustomTextview txtCardWrappingTitle = rootView.findViewById(id);
      if (txtCardWrappingTitle == null) {
        break missingId;
      }

      id = R.id.txtCountinue;
      MyCustomTextview txtCountinue = rootView.findViewById(id);
      if (txtCountinue == null) {
        break missingId;
      }

      id = R.id.txtDeliveryfee;
      MyCustomTextview txtDeliveryfee = rootView.findViewById(id);
      if (txtDeliveryfee == null) {
        break missingId;
      }

      id = R.id.txtItemCount;
      MyCustomTextview txtItemCount = rootView.findViewById(id);
      if (txtItemCount == null) {
        break missingId;
      }

      id = R.id.txtKeepShopping;
      MyCustomTextview txtKeepShopping = rootView.findViewById(id);
      if (txtKeepShopping == null) {
        break missingId;
      }

      id = R.id.txtRedeem;
      MyCustomTextview txtRedeem = rootView.findViewById(id);
      if (txtRedeem == null) {
        break missingId;
      }

      id = R.id.txtRedeemTitle;
      MyCustomTextview txtRedeemTitle = rootView.findViewById(id);
      if (txtRedeemTitle == null) {
        break missingId;
      }

      id = R.id.txtScDate;
      MyCustomTextview txtScDate = rootView.findViewById(id);
      if (txtScDate == null) {
        break missingId;
      }

      id = R.id.txtScNote;
      MyCustomTextview txtScNote = rootView.findViewById(id);
      if (txtScNote == null) {
        break missingId;
      }

      id = R.id.txtScTime;
      MyCustomTextview txtScTime = rootView.findViewById(id);
      if (txtScTime == null) {
        break missingId;
      }

      id = R.id.txtSch;
      MyCustomTextview txtSch = rootView.findViewById(id);
      if (txtSch == null) {
        break missingId;
      }

      id = R.id.txtSendGift;
      MyCustomTextview txtSendGift = rootView.findViewById(id);
      if (txtSendGift == null) {
        break missingId;
      }

      id = R.id.txtSubtotal;
      MyCustomTextview txtSubtotal = rootView.findViewById(id);
      if (txtSubtotal == null) {
        break missingId;
      }

      id = R.id.txtTax;
      MyCustomTextview txtTax = rootView.findViewById(id);
      if (txtTax == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      MyCustomTextview txtTotal = rootView.findViewById(id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtWrappingPrice;
      MyCustomTextview txtWrappingPrice = rootView.findViewById(id);
      if (txtWrappingPrice == null) {
        break missingId;
      }

      id = R.id.txtpromoCode;
      MyCustomTextview txtpromoCode = rootView.findViewById(id);
      if (txtpromoCode == null) {
        break missingId;
      }

      id = R.id.txtwishCardTitle;
      MyCustomTextview txtwishCardTitle = rootView.findViewById(id);
      if (txtwishCardTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a RelativeLayout. The argument order must match the constructor's parameter order:
      // many parameters share a type, so a swap would still compile and silently bind fields to
      // the wrong views.
      return new CheckoutActivityBinding((RelativeLayout) rootView, chkCard, chkCardWrapping,
          chkDel, chkSch, chkas, chkredeem, edtPromoCode, edtTip, edtwishMsg, headerBinding,
          llBottom, llCardWrapping, llGiftMsg, llPromo, llRedeem, llSchedule, llWishCardPricing,
          llWishesCard, llWrappingPricing, rvCart, tvAddTip, tvHst, tvPoints, txtApplyPromo,
          txtAsSoon, txtCardPrice, txtCardWrappingTitle, txtCountinue, txtDeliveryfee, txtItemCount,
          txtKeepShopping, txtRedeem, txtRedeemTitle, txtScDate, txtScNote, txtScTime, txtSch,
          txtSendGift, txtSubtotal, txtTax, txtTotal, txtWrappingPrice, txtpromoCode, txtwishCardTitle);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, with the resource name appended to the message,
    // so a mismatch between layout and binding shows up here at bind time instead of at first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
