/*
 * Holds the order that Gson reads from a response's "result" object, one field per @SerializedName
 * key. Most fields are Strings, but orderId, createdAt and updatedAt are Integer, so those values
 * must fit a 32-bit int. Many fields have two accessor pairs, plain and Alt, that read and write
 * the same field, so a value set through one shows through the other and the last write wins.
 * Unlike OrderDetails and OrderModel, it does not implement Serializable.
 */
package com.syritec.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No constructor is declared; Gson builds instances through the implicit no-arg constructor and
 * fills fields by reflection, skipping all accessors.
 */
public class OrderPlacedResult {
    @SerializedName("vEstimatedTime")
    @Expose
    private String estimatedTime;
    /**
     * Integer, unlike the String order ids in OrderDetails and OrderModel: JSON 105 or "105" both
     * give 105, but 105.5 or a value beyond 2147483647 makes Gson throw JsonSyntaxException,
     * failing the whole parse.
     */
    @SerializedName("iOrderId")
    @Expose
    private Integer orderId;
    @SerializedName("tScheduleDate")
    @Expose
    private String scheduleDate;
    @SerializedName("iUserId")
    @Expose
    private String userId;
    /**
     * Money values are Strings holding the JSON text as is, e.g. 3 becomes "3" and "3.00" stays
     * "3.00"; parse them before arithmetic.
     */
    @SerializedName("dTip")
    @Expose
    private String tip;
    @SerializedName("dTax")
    @Expose
    private String tax;
    @SerializedName("dDeliveryFee")
    @Expose
    private String deliveryFee;
    @SerializedName("dTotal")
    @Expose
    private String total;
    /**
     * Flag values are stored as sent with no checking; the class defines no constants for them.
     */
    @SerializedName("eDelivery")
    @Expose
    private String delivery;
    @SerializedName("eDropOff")
    @Expose
    private String dropOff;
    @SerializedName("iAddressId")
    @Expose
    private String addressId;
    @SerializedName("eIsGift")
    @Expose
    private String gift;
    @SerializedName("eIsWishesCard")
    @Expose
    private String wishesCard;
    @SerializedName("dSubTotal")
    @Expose
    private String subTotal;
    @SerializedName("tSpecialInstruction")
    @Expose
    private String specialInstruction;
    @SerializedName("ePaymentType")
    @Expose
    private String paymentType;
    @SerializedName("tWishMessage")
    @Expose
    private String wishMessage;
    @SerializedName("dWishCardAmount")
    @Expose
    private String wishCardAmount;
    @SerializedName("tDeliveryNote")
    @Expose
    private String deliveryNote;
    /**
     * Kept as raw text as in the other order classes; a JSON array or object under this key makes
     * Gson throw instead of filling it.
     */
    @SerializedName("tOrderItems")
    @Expose
    private String orderItems;
    @SerializedName("dRedeemedPoints")
    @Expose
    private String redeemedPoints;
    @SerializedName("dRedeemPointAmount")
    @Expose
    private String redeemPointAmount;
    @SerializedName("vOrderNumber")
    @Expose
    private String orderNumber;
    /**
     * cardId and shippingId are Strings here, so JSON 12 is stored as "12", while OrderModel maps
     * the same keys to Object and gets Double 12.0.
     */
    @SerializedName("iCardId")
    @Expose
    private String cardId;
    @SerializedName("iShippingId")
    @Expose
    private String shippingId;
    @SerializedName("iEarnedPoints")
    @Expose
    private String earnedPoints;
    @SerializedName("eOrderStatus")
    @Expose
    private String orderStatus;
    /**
     * Integer times share the int range limit: any value above 2147483647 fails parsing, while
     * OrderDetails and OrderModel keep the same keys as text with no such limit.
     */
    @SerializedName("iCreatedAt")
    @Expose
    private Integer createdAt;
    @SerializedName("iUpdatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("vUserName")
    @Expose
    private String userName;
    /**
     * vContactNumber is mapped only in this class among the order models; it is kept as text, so a
     * string value keeps any leading zeros or plus sign.
     */
    @SerializedName("vContactNumber")
    @Expose
    private String contactNumber;
    
    /**
     * Every getter returns its field directly and none computes a value, so null comes back for
     * any key the JSON omitted.
     */
    public String getContactNumber() {
        return contactNumber;
    }
    
    public void setEarnedPoints(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }
    
    public String getEstimatedTime() {
        return estimatedTime;
    }
    
    /**
     * setOrderId and setOrderIdAlt both assign orderId, so whichever runs last determines what
     * every order-id getter returns.
     */
    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }
    
    public String getOrderNumber() {
        return orderNumber;
    }
    
    public void setShippingId(String shippingId) {
        this.shippingId = shippingId;
    }
    
    public String getUserName() {
        return userName;
    }
    
    public void setUpdatedAt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public String getDeliveryFee() {
        return deliveryFee;
    }
    
    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    public String getRedeemPointAmount() {
        return redeemPointAmount;
    }
    
    public void setDeliveryNote(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }
    
    public String getRedeemedPoints() {
        return redeemedPoints;
    }
    
    public void setOrderItems(String orderItems) {
        this.orderItems = orderItems;
    }
    
    public String getSubTotal() {
        return subTotal;
    }
    
    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }
    
    public String getTax() {
        return tax;
    }
    
    public void setWishMessage(String wishMessage) {
        this.wishMessage = wishMessage;
    }
    
    public String getTip() {
        return tip;
    }
    
    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
    
    public String getTotal() {
        return total;
    }
    
    /**
     * Estimated time is text; this class neither parses nor compares it.
     */
    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
    
    public String getWishCardAmount() {
        return wishCardAmount;
    }
    
    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    
    public String getDelivery() {
        return delivery;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }
    
    public String getDropOff() {
        return dropOff;
    }
    
    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
    
    public String getGift() {
        return gift;
    }
    
    public void setRedeemPointAmount(String redeemPointAmount) {
        this.redeemPointAmount = redeemPointAmount;
    }
    
    public String getWishesCard() {
        return wishesCard;
    }
    
    public void setRedeemedPoints(String redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
    }
    
    public String getOrderStatus() {
        return orderStatus;
    }
    
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }
    
    public String getPaymentType() {
        return paymentType;
    }
    
    public void setTax(String tax) {
        this.tax = tax;
    }
    
    public String getAddressId() {
        return addressId;
    }
    
    /**
     * setTip and setTipAlt share tip: setTip("2") followed by setTipAlt("3") leaves getTip()
     * returning "3".
     */
    public void setTip(String tip) {
        this.tip = tip;
    }
    
    public String getCardId() {
        return cardId;
    }
    
    public void setTotal(String total) {
        this.total = total;
    }
    
    /**
     * Returns null when iCreatedAt was missing from the JSON, since Gson leaves unmatched fields
     * untouched.
     */
    public Integer getCreatedAt() {
        return createdAt;
    }
    
    public void setWishCardAmount(String wishCardAmount) {
        this.wishCardAmount = wishCardAmount;
    }
    
    public String getEarnedPoints() {
        return earnedPoints;
    }
    
    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }
    
    public Integer getOrderId() {
        return orderId;
    }
    
    public void setDropOff(String dropOff) {
        this.dropOff = dropOff;
    }
    
    public String getShippingId() {
        return shippingId;
    }
    
    public void setGift(String gift) {
        this.gift = gift;
    }
    
    public Integer getUpdatedAt() {
        return updatedAt;
    }
    
    public void setWishesCard(String wishesCard) {
        this.wishesCard = wishesCard;
    }
    
    public String getUserId() {
        return userId;
    }
    
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    
    /**
     * Alt getters return the very same field as their plain counterparts, so getDeliveryFeeAlt()
     * and getDeliveryFee() always return the same reference.
     */
    public String getDeliveryFeeAlt() {
        return deliveryFee;
    }
    
    public String getDeliveryNoteAlt() {
        return deliveryNote;
    }
    
    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
    
    public String getRedeemPointAmountAlt() {
        return redeemPointAmount;
    }
    
    public String getOrderItemsAlt() {
        return orderItems;
    }
    
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
    
    public String getRedeemedPointsAlt() {
        return redeemedPoints;
    }
    
    public String getScheduleDate() {
        return scheduleDate;
    }
    
    public void setCardId(String cardId) {
        this.cardId = cardId;
    }
    
    public String getSubTotalAlt() {
        return subTotal;
    }
    
    public String getSpecialInstructionAlt() {
        return specialInstruction;
    }
    
    public void setCreatedAt(Integer createdAt) {
        this.createdAt = createdAt;
    }
    
    public String getTaxAlt() {
        return tax;
    }
    
    public String getWishMessageAlt() {
        return wishMessage;
    }
    
    /**
     * Writes earnedPoints just as setEarnedPoints does; after setEarnedPoints("5") then
     * setEarnedPointsAlt("8"), both getters return "8".
     */
    public void setEarnedPointsAlt(String earnedPoints) {
        this.earnedPoints = earnedPoints;
    }
    
    public String getTipAlt() {
        return tip;
    }
    
    public String getContactNumberAlt() {
        return contactNumber;
    }
    
    /**
     * Same field as setOrderId; passing null clears the id for both getOrderId and getOrderIdAlt.
     */
    public void setOrderIdAlt(Integer orderId) {
        this.orderId = orderId;
    }
    
    public String getTotalAlt() {
        return total;
    }
    
    public String getEstimatedTimeAlt() {
        return estimatedTime;
    }
    
    public void setShippingIdAlt(String shippingId) {
        this.shippingId = shippingId;
    }
    
    public String getWishCardAmountAlt() {
        return wishCardAmount;
    }
    
    public String getOrderNumberAlt() {
        return orderNumber;
    }
    
    /**
     * Shares updatedAt with setUpdatedAt; because it takes an Integer, a caller holding a long
     * value must check that it fits the int range before narrowing.
     */
    public void setUpdatedAtAlt(Integer updatedAt) {
        this.updatedAt = updatedAt;
    }
    
    public String getDeliveryAlt() {
        return delivery;
    }
    
    public String getUserNameAlt() {
        return userName;
    }
    
    /**
     * setUserIdAlt and setUserId write the same userId; neither validates the value.
     */
    public void setUserIdAlt(String userId) {
        this.userId = userId;
    }
    
    public String getDropOffAlt() {
        return dropOff;
    }
    
    public void setDeliveryFeeAlt(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }
    
    public void setDeliveryNoteAlt(String deliveryNote) {
        this.deliveryNote = deliveryNote;
    }
    
    public String getGiftAlt() {
        return gift;
    }
    
    public void setRedeemPointAmountAlt(String redeemPointAmount) {
        this.redeemPointAmount = redeemPointAmount;
    }
    
    public void setOrderItemsAlt(String orderItems) {
        this.orderItems = orderItems;
    }
    
    public String getWishesCardAlt() {
        return wishesCard;
    }
    
    public void setRedeemedPointsAlt(String redeemedPoints) {
        this.redeemedPoints = redeemedPoints;
    }
    
    /**
     * scheduleDate has only the plain accessor pair, with no Alt counterparts, unlike most fields.
     */
    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
    
    public String getOrderStatusAlt() {
        return orderStatus;
    }
    
    public void setSubTotalAlt(String subTotal) {
        this.subTotal = subTotal;
    }
    
    public void setSpecialInstructionAlt(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }
    
    public String getPaymentTypeAlt() {
        return paymentType;
    }
    
    public void setTaxAlt(String tax) {
        this.tax = tax;
    }
    
    public void setWishMessageAlt(String wishMessage) {
        this.wishMessage = wishMessage;
    }
    
    public String getAddressIdAlt() {
        return addressId;
    }
    
    public void setTipAlt(String tip) {
        this.tip = tip;
    }
    
    public void setContactNumberAlt(String contactNumber) {
        this.contactNumber = contactNumber;
    }
    
    public String getCardIdAlt() {
        return cardId;
    }
    
    public void setTotalAlt(String total) {
        this.total = total;
    }
    
    public void setEstimatedTimeAlt(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }
    
    /**
     * Returns the boxed createdAt; unboxing a null result into an int throws NullPointerException.
     */
    public Integer getCreatedAtAlt() {
        return createdAt;
    }
    
    public void setWishCardAmountAlt(String wishCardAmount) {
        this.wishCardAmount = wishCardAmount;
    }
    
    public void setOrderNumberAlt(String orderNumber) {
        this.orderNumber = orderNumber;
    }
    
    public String getEarnedPointsAlt() {
        return earnedPoints;
    }
    
    public void setDeliveryAlt(String delivery) {
        this.delivery = delivery;
    }
    
    public void setUserNameAlt(String userName) {
        this.userName = userName;
    }
    
    /**
     * Boxed id: compare with equals rather than ==, since Integer identity holds only for cached
     * small values (-128 to 127 by default).
     */
    public Integer getOrderIdAlt() {
        return orderId;
    }
    
    public void setDropOffAlt(String dropOff) {
        this.dropOff = dropOff;
    }
    
    public String getShippingIdAlt() {
        return shippingId;
    }
    
    /**
     * Alt and plain setters are interchangeable for each field they cover; none of them checks or
     * converts its argument.
     */
    public void setGiftAlt(String gift) {
        this.gift = gift;
    }
    
    public Integer getUpdatedAtAlt() {
        return updatedAt;
    }
    
    public void setWishesCardAlt(String wishesCard) {
        this.wishesCard = wishesCard;
    }
    
    public String getUserIdAlt() {
        return userId;
    }
    
    public void setOrderStatusAlt(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    
    /**
     * Reads the same deliveryNote as getDeliveryNoteAlt; behaviour added to one of the pair isn't
     * seen by callers of the other.
     */
    public String getDeliveryNote() {
        return deliveryNote;
    }
    
    public void setPaymentTypeAlt(String paymentType) {
        this.paymentType = paymentType;
    }
    
    public String getOrderItems() {
        return orderItems;
    }
    
    public void setAddressIdAlt(String addressId) {
        this.addressId = addressId;
    }
    
    public String getSpecialInstruction() {
        return specialInstruction;
    }
    
    public void setCardIdAlt(String cardId) {
        this.cardId = cardId;
    }
    
    public String getWishMessage() {
        return wishMessage;
    }
    
    /**
     * It writes createdAt exactly as setCreatedAt does.
     */
    public void setCreatedAtAlt(Integer createdAt) {
        this.createdAt = createdAt;
    }
}
