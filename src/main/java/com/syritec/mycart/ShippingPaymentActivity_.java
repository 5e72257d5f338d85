/*
 * Adds intent-extra reading, view binding and listener wiring to ShippingPaymentActivity for the
 * shipping and payment screen. onCreate makes injector_ the current notifier, registers this
 * activity with it and reads the extras, runs the superclass onCreate, then restores the previous
 * notifier. Inflating the layout through any setContentView overload notifies injector_, which
 * calls onViewChanged. That method looks up the views, attaches click and check listeners that
 * forward to superclass handlers, and finally calls setupScreen. ShippingIntentBuilder writes
 * extras under the same keys that readIntentExtras2 reads, and setIntent reads them again for a
 * new intent.
 */
package com.syritec.mycart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.hbb20.CountryCodePicker;
import com.syritec.R;

import java.util.HashMap;
import java.util.Map;

public final class ShippingPaymentActivity_ extends ShippingPaymentActivity
    implements org.androidannotations.api.bean.BeanHolder, org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Holds the listeners registered while it was the current notifier. Each setContentView
     * overload fires it so that onViewChanged runs against the new layout.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier injector_ = new org.androidannotations.api.view.OnViewChangedNotifier();

    /**
     * Type-keyed store behind putBean and getBean: a second putBean for the same class replaces
     * the first, and getBean returns null for a class never put.
     */
    private final Map<Class<?>, Object> components_ = new HashMap();

    /**
     * These key constants tie ShippingIntentBuilder to readIntentExtras2, so changing a key's text
     * in one place changes it for both the writer and the reader.
     */
    public static final String KEY_IS_CARD_SHOWN = "isCardShown";

    public static final String KEY_DELIVERY_NOTE = "delivery_note";

    public static final String KEY_SPECIAL_INSTRUCTION = "special_instruction";

    public static final String KEY_DELIVERY_ADDRESS_ID = "delivery_address_id";

    public static final String KEY_DELIVERY_ADDRESS = "delivery_address";

    /**
     * Registration adds this activity to whichever notifier is current, so it must run while
     * onCreate has injector_ swapped in; otherwise onViewChanged would never be called for this
     * activity.
     */
    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras2();
    }

    /**
     * Each field is assigned only when its key is present, so an absent key or a null extras
     * bundle leaves the field at whatever value it already holds.
     */
    private void readIntentExtras2() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(KEY_IS_CARD_SHOWN)) {
                isCardShown = extras_.getBoolean(KEY_IS_CARD_SHOWN);
            }
            if (extras_.containsKey(KEY_DELIVERY_NOTE)) {
                deliveryNote = extras_.getString(KEY_DELIVERY_NOTE);
            }
            if (extras_.containsKey(KEY_SPECIAL_INSTRUCTION)) {
                specialInstruction = extras_.getString(KEY_SPECIAL_INSTRUCTION);
            }
            if (extras_.containsKey(KEY_DELIVERY_ADDRESS_ID)) {
                deliveryAddressId = extras_.getString(KEY_DELIVERY_ADDRESS_ID);
            }
            if (extras_.containsKey(KEY_DELIVERY_ADDRESS)) {
                deliveryAddress = extras_.getString(KEY_DELIVERY_ADDRESS);
            }
        }
    }

    /**
     * Starting from a Context makes startForResult go through that context; the Fragment overload
     * below routes the launch through the fragment instead.
     */
    public static ShippingIntentBuilder intentBuilder(Context context) {
        return new ShippingIntentBuilder(context);
    }

    public static ShippingIntentBuilder intentBuilder(Fragment fragment) {
        return new ShippingIntentBuilder(fragment);
    }

    @Override
    public <T> void putBean(Class<T> componentType, T component) {
        components_.put(componentType, component);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast is unchecked, so a wrong target type surfaces as a ClassCastException where the
        // result is assigned, as in onViewChanged's casts.
        return ((T) findViewById(id));
    }

    @Override
    public <T> T getBean(Class<T> componentType) {
        // Unchecked cast of the stored component; returns null when nothing was put for that
        // class.
        return ((T) components_.get(componentType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // swap in this activity's notifier while it registers, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector_ = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(injector_);
        // Runs before super.onCreate, so the extras fields are already set when the superclass
        // onCreate executes, and this activity is registered while injector_ is current.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the previous notifier keeps later registrations elsewhere off this activity's
        // injector_.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector_);
        // This call comes after the restore, but it notifies injector_ directly, so onViewChanged
        // and setupScreen run here, after super.onCreate has finished.
        setContentView(R.layout.activity_shipping_payment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Extras are reread for the new intent, but keys it lacks keep their old values: if the
        // first intent carried delivery_note "A" and the new one has no delivery_note,
        // deliveryNote stays "A".
        super.setIntent(newIntent);
        readIntentExtras2();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        injector_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        shareImage = ((ImageView) finder.internalFindViewById(R.id.imgShare));
        titleView = ((TextView) finder.internalFindViewById(R.id.txtTitle));
        addCardLayout = ((LinearLayout) finder.internalFindViewById(R.id.llAddCard));
        cardLayout = ((RelativeLayout) finder.internalFindViewById(R.id.rlCard));
        cardNameView = ((TextView) finder.internalFindViewById(R.id.txtCard));
        cardDateView = ((TextView) finder.internalFindViewById(R.id.txtCardDate));
        deliveryAddressLayout = ((LinearLayout) finder.internalFindViewById(R.id.llDelAdd));
        nameEdit = ((EditText) finder.internalFindViewById(R.id.edtname));
        phoneEdit = ((EditText) finder.internalFindViewById(R.id.edtPhone));
        deliveryNoteEdit = ((EditText) finder.internalFindViewById(R.id.edtDeliveryNote));
        specialNoteEdit = ((EditText) finder.internalFindViewById(R.id.edtspecialNote));
        deliveryCheckBox = ((CheckBox) finder.internalFindViewById(R.id.chDelivery));
        outsideCheckBox = ((CheckBox) finder.internalFindViewById(R.id.chkOutside));
        doorDeliveryView = ((TextView) finder.internalFindViewById(R.id.txtDeliveryDoor));
        pickOutView = ((TextView) finder.internalFindViewById(R.id.txtPickOut));
        tipEdit = ((EditText) finder.internalFindViewById(R.id.edtTip));
        totalView = ((TextView) finder.internalFindViewById(R.id.txtTotal));
        recipientTitleView = ((TextView) finder.internalFindViewById(R.id.edtNameTitle));
        orderTotalView = ((TextView) finder.internalFindViewById(R.id.txtOrderTotal));
        deliveryAddressView = ((TextView) finder.internalFindViewById(R.id.txtDelAdd));
        viewReceiptView = ((TextView) finder.internalFindViewById(R.id.txtViewRecipt));
        deliveryFeeView = ((TextView) finder.internalFindViewById(R.id.txtDeliveryfee));
        giftLayout = ((LinearLayout) finder.internalFindViewById(R.id.llGift));
        walletButtonHolder = ((FrameLayout) finder.internalFindViewById(R.id.wallet_button_holder));
        countryCodePicker = ((CountryCodePicker) finder.internalFindViewById(R.id.ccp));
        placeOrderButton = ((TextView) finder.internalFindViewById(R.id.txtPlaceOrder));
        subtotalView = ((TextView) finder.internalFindViewById(R.id.txtSubTotal));
        addCardLabel = ((TextView) finder.internalFindViewById(R.id.tvAddCard));
        checkoutFrame = ((FrameLayout) finder.internalFindViewById(R.id.flCheckout));
        // These views are needed only to attach listeners, so they stay local rather than becoming
        // fields.
        View view_change_delivery = finder.internalFindViewById(R.id.txtChangeDelivery);
        View view_back = finder.internalFindViewById(R.id.imgBack);
        View view_change_card = finder.internalFindViewById(R.id.txtChnageCard);
        View view_linkTv_addTip = finder.internalFindViewById(R.id.tvAddTip);
        if (addCardLabel!= null) {
            addCardLabel.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onAddCardClicked();
                }

            }));
        }
        // Three views open receipts through three different handlers: viewReceiptView calls
        // onReceiptButtonClicked, totalView calls onViewReceiptClicked, and orderTotalView calls
        // showReceiptDialog.
        if (viewReceiptView!= null) {
            viewReceiptView.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onReceiptButtonClicked();
                }

            }));
        }
        // Both txtChangeDelivery and txtDelAdd open the delivery address, but this one calls
        // openDeliveryAddress, while deliveryAddressView calls openDeliveryAddressForResult.
        if (view_change_delivery!= null) {
            view_change_delivery.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openDeliveryAddress();
                }

            }));
        }
        if (view_back!= null) {
            view_back.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onBackClicked();
                }

            }));
        }
        if (view_change_card!= null) {
            view_change_card.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openAddCard();
                }

            }));
        }
        // The order is placed by tapping checkoutFrame; placeOrderButton is bound above but gets
        // no listener in this method.
        if (checkoutFrame!= null) {
            checkoutFrame.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onPlaceOrderClicked();
                }

            }));
        }
        if (totalView!= null) {
            totalView.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onViewReceiptClicked();
                }

            }));
        }
        if (orderTotalView!= null) {
            orderTotalView.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showReceiptDialog();
                }

            }));
        }
        if (deliveryAddressView!= null) {
            deliveryAddressView.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    openDeliveryAddressForResult();
                }

            }));
        }
        // This is a click listener, so it fires when the tip field is tapped, not when its text
        // changes.
        if (tipEdit!= null) {
            tipEdit.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    onTipClicked();
                }

            }));
        }
        if (view_linkTv_addTip!= null) {
            view_linkTv_addTip.setOnClickListener((new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    showTipDialog();
                }

            }));
        }
        // The handler receives the CheckBox and its new state. Because setupScreen runs after
        // these listeners are attached, any checked-state change it makes programmatically also
        // reaches onDoorCheckedChanged or onOutsideCheckedChanged.
        if (deliveryCheckBox!= null) {
            deliveryCheckBox.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onDoorCheckedChanged(((CheckBox) compoundButton), b);
                }
            }));
        }
        if (outsideCheckBox!= null) {
            outsideCheckBox.setOnCheckedChangeListener((new CompoundButton.OnCheckedChangeListener() {


                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    onOutsideCheckedChanged(((CheckBox) compoundButton), b);
                }
            }));
        }
        setupScreen();
    }

    /**
     * Fluent builder for intents that target ShippingPaymentActivity_. Each setter stores one
     * extra under the key that readIntentExtras2 reads and returns the builder for chaining.
     */
    public static class ShippingIntentBuilder
        extends org.androidannotations.api.builder.ActivityIntentBuilder<ShippingPaymentActivity_.ShippingIntentBuilder>
    {

        private Fragment fragment;

        /**
         * The fragment's activity becomes the builder's context, and the fragment is kept so that
         * startForResult launches through it.
         */
        public ShippingIntentBuilder(Fragment fragment) {
            super(fragment.getActivity(), ShippingPaymentActivity_.class);
            this.fragment = fragment;
        }

        /**
         * Leaves fragment null, so startForResult uses the context path.
         */
        public ShippingIntentBuilder(Context context) {
            super(context, ShippingPaymentActivity_.class);
        }

        public ShippingPaymentActivity_.ShippingIntentBuilder isCardShown(boolean isCardShown) {
            return ((ShippingPaymentActivity_.ShippingIntentBuilder) extra(KEY_IS_CARD_SHOWN, isCardShown));
        }

        public ShippingPaymentActivity_.ShippingIntentBuilder deliveryNote(String deliveryNote) {
            return ((ShippingPaymentActivity_.ShippingIntentBuilder) extra(KEY_DELIVERY_NOTE, deliveryNote));
        }

        public ShippingPaymentActivity_.ShippingIntentBuilder specialInstruction(String specialInstruction) {
            return ((ShippingPaymentActivity_.ShippingIntentBuilder) extra(KEY_SPECIAL_INSTRUCTION, specialInstruction));
        }

        public ShippingPaymentActivity_.ShippingIntentBuilder deliveryAddressId(String deliveryAddressId) {
            return ((ShippingPaymentActivity_.ShippingIntentBuilder) extra(KEY_DELIVERY_ADDRESS_ID, deliveryAddressId));
        }

        public ShippingPaymentActivity_.ShippingIntentBuilder deliveryAddress(String deliveryAddress) {
            return ((ShippingPaymentActivity_.ShippingIntentBuilder) extra(KEY_DELIVERY_ADDRESS, deliveryAddress));
        }

        @Override
        public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    androidx.core.app.ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent, lastOptions);
                }
            }
            // The returned starter wraps the builder's context, including in the fragment case.
            return new org.androidannotations.api.builder.PostActivityStarter(context);
        }

    }

}
