/*
 * Describes one product that serves both as a record Gson parses from JSON and as a row Realm
 * stores, keyed by productId. Gson writes straight into the fields named by each @SerializedName
 * key, while app code goes through the public getters and setters. Each public accessor only calls
 * a realmGet$ or realmSet$ method, and only those methods touch the fields in Java code, so an
 * overriding Realm proxy changes what every accessor sees. Some public names are aliases: quantity
 * is reachable both as quantity and as available quantity, and dbUserQuantity has two getter and
 * two setter names.
 */
package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_syritec_model_ProductModelRealmProxyInterface;

import java.io.Serializable;

/**
 * Serializable lets the object pass through Java serialization with all its fields. The proxy
 * interface declares the realmGet$ and realmSet$ methods that are overridden below.
 */
public class ProductModel extends RealmObject implements Serializable, com_syritec_model_ProductModelRealmProxyInterface {
    /**
     * Realm primary key: at most one stored row may exist per productId value.
     */
    @SerializedName("iProductId")
    @PrimaryKey
    String productId;
    @SerializedName("iCategoryId")
    String categoryId;
    @SerializedName("iTypeId")
    String typeId;
    @SerializedName("vProductName")
    String productName;
    @SerializedName("vAlias")
    String alias;
    @SerializedName("txShortDesc")
    String shortDesc;
    @SerializedName("vProductImage")
    String productImage;
    /**
     * Stays text even when the JSON value is a number, because Gson's String adapter turns 12 into
     * "12". Callers must parse it before doing arithmetic.
     */
    @SerializedName("iQuantity")
    String quantity;
    /**
     * Primitive, so a reply without fPrice leaves 0.0 rather than null. A JSON string such as
     * "9.5" is parsed, while a non-numeric string fails the whole parse.
     */
    @SerializedName("fPrice")
    float price;
    /**
     * Kept as raw strings; this class attaches no meaning to eStatus or eDelete values.
     */
    @SerializedName("eStatus")
    String status;
    @SerializedName("eDelete")
    String deleteFlag;
    @SerializedName("iCreatedAt")
    String createdAt;
    @SerializedName("iUpdatedAt")
    String updatedAt;
    @SerializedName("vCategoryName")
    String categoryName;
    @SerializedName("vCategoryImage")
    String categoryImage;
    @SerializedName("vTypeName")
    String typeName;
    /**
     * The value sent under user_quantity, held separately from dbUserQuantity below.
     */
    @SerializedName("user_quantity")
    String userQuantity;
    /**
     * Text, like quantity, even when the reply sends a number.
     */
    @SerializedName("points")
    private String points;
    /**
     * Boxed Double, so an absent total_amount stays null, and unboxing it to double would then
     * throw NullPointerException.
     */
    @SerializedName("total_amount")
    private Double totalAmount;
    @SerializedName("eIdProof")
    private String idProof;
    @SerializedName("vSearchText")
    private String searchText;
    private String dbUserQuantity;
    private String currency;

    /**
     * Realm requires a public no-argument constructor, and Gson also uses it when present. It
     * leaves every field at its default: null for objects and 0.0 for price.
     */
    public ProductModel() {
    }

    public void setCategoryName(String categoryName) {
        this.realmSet$categoryName(categoryName);
    }

    public void setProductImage(String productImage) {
        this.realmSet$productImage(productImage);
    }

    public void setProductName(String productName) {
        this.realmSet$productName(productName);
    }

    public String getQuantity() {
        return this.realmGet$quantity();
    }

    public void setTypeName(String typeName) {
        this.realmSet$typeName(typeName);
    }

    /**
     * Reads the same quantity field as getQuantity; the two names are interchangeable.
     */
    public String getAvailableQty() {
        return this.realmGet$quantity();
    }

    public String getCurrency() {
        return this.realmGet$currency();
    }

    public String getDbUserQuantity() {
        return this.realmGet$dbUserQuantity();
    }

    public String getIdProof() {
        return this.realmGet$idProof();
    }

    public String getSearchText() {
        return this.realmGet$searchText();
    }

    public String getPoints() {
        return this.realmGet$points();
    }

    public Double getTotalAmount() {
        return this.realmGet$totalAmount();
    }

    public String getShortDesc() {
        return this.realmGet$shortDesc();
    }

    public String getUserQuantity() {
        return this.realmGet$userQuantity();
    }

    /**
     * Alias of getDbUserQuantity; both read dbUserQuantity.
     */
    public String getDbQuantity() {
        return this.realmGet$dbUserQuantity();
    }

    public String getDeleteFlag() {
        return this.realmGet$deleteFlag();
    }

    public String getStatus() {
        return this.realmGet$status();
    }

    /**
     * Returns 0.0f when no price was ever set or parsed.
     */
    public float getPrice() {
        return this.realmGet$price();
    }

    public String getCategoryId() {
        return this.realmGet$categoryId();
    }

    public String getCreatedAt() {
        return this.realmGet$createdAt();
    }

    public String getProductId() {
        return this.realmGet$productId();
    }

    public String getTypeId() {
        return this.realmGet$typeId();
    }

    public String getUpdatedAt() {
        return this.realmGet$updatedAt();
    }

    public String getAlias() {
        return this.realmGet$alias();
    }

    public String getCategoryImage() {
        return this.realmGet$categoryImage();
    }

    public String getCategoryName() {
        return this.realmGet$categoryName();
    }

    public String getProductImage() {
        return this.realmGet$productImage();
    }

    public String getProductName() {
        return this.realmGet$productName();
    }

    public String getTypeName() {
        return this.realmGet$typeName();
    }

    public void setQuantity(String quantity) {
        this.realmSet$quantity(quantity);
    }

    /**
     * Also writes quantity, so this and setQuantity overwrite each other. For example,
     * setQuantity("5") followed by setAvailableQty("3") makes getQuantity() return "3".
     */
    public void setAvailableQty(String availableQty) {
        this.realmSet$quantity(availableQty);
    }

    public void setCurrency(String currency) {
        this.realmSet$currency(currency);
    }

    public void setDbUserQuantity(String dbUserQuantity) {
        this.realmSet$dbUserQuantity(dbUserQuantity);
    }

    public void setIdProof(String idProof) {
        this.realmSet$idProof(idProof);
    }

    public void setPoints(String points) {
        this.realmSet$points(points);
    }

    public void setTotalAmount(Double totalAmount) {
        this.realmSet$totalAmount(totalAmount);
    }

    public void setShortDesc(String shortDesc) {
        this.realmSet$shortDesc(shortDesc);
    }

    public void setUserQuantity(String userQuantity) {
        this.realmSet$userQuantity(userQuantity);
    }

    /**
     * Alias of setDbUserQuantity; both write dbUserQuantity.
     */
    public void setDbQuantity(String dbQuantity) {
        this.realmSet$dbUserQuantity(dbQuantity);
    }

    public void setDeleteFlag(String deleteFlag) {
        this.realmSet$deleteFlag(deleteFlag);
    }

    public void setStatus(String status) {
        this.realmSet$status(status);
    }

    public void setPrice(float price) {
        this.realmSet$price(price);
    }

    public void setCategoryId(String categoryId) {
        this.realmSet$categoryId(categoryId);
    }

    public void setCreatedAt(String createdAt) {
        this.realmSet$createdAt(createdAt);
    }

    public void setProductId(String productId) {
        this.realmSet$productId(productId);
    }

    public void setTypeId(String typeId) {
        this.realmSet$typeId(typeId);
    }

    public void setUpdatedAt(String updatedAt) {
        this.realmSet$updatedAt(updatedAt);
    }

    public void setAlias(String alias) {
        this.realmSet$alias(alias);
    }

    public void setCategoryImage(String categoryImage) {
        this.realmSet$categoryImage(categoryImage);
    }

    /**
     * Builds a debug string through the realmGet$ accessors. Labels mix JSON keys such as
     * iProductId and fPrice with other names such as availableQTY for quantity, dbuserQTY,
     * totalAmount and idProof. Text values are wrapped in single quotes while price and
     * totalAmount are not, so a product with price 2.5 and no total shows fPrice=2.5 and
     * totalAmount=null, and an unset text field shows as 'null'.
     */
    @Override
    public String toString() {
        return "ProductModel{iProductId='" + this.realmGet$productId() + '\'' + ", iCategoryId='" + this.realmGet$categoryId() + '\'' + ", iTypeId='" + this.realmGet$typeId() + '\'' + ", vProductName='" + this.realmGet$productName() + '\'' + ", vAlias='" + this.realmGet$alias() + '\'' + ", txShortDesc='" + this.realmGet$shortDesc() + '\'' + ", vProductImage='" + this.realmGet$productImage() + '\'' + ", availableQTY='" + this.realmGet$quantity() + '\'' + ", fPrice=" + this.realmGet$price() + ", eStatus='" + this.realmGet$status() + '\'' + ", eDelete='" + this.realmGet$deleteFlag() + '\'' + ", iCreatedAt='" + this.realmGet$createdAt() + '\'' + ", iUpdatedAt='" + this.realmGet$updatedAt() + '\'' + ", vCategoryName='" + this.realmGet$categoryName() + '\'' + ", vCategoryImage='" + this.realmGet$categoryImage() + '\'' + ", vTypeName='" + this.realmGet$typeName() + '\'' + ", user_quantity='" + this.realmGet$userQuantity() + '\'' + ", points='" + this.realmGet$points() + '\'' + ", totalAmount=" + this.realmGet$totalAmount() + ", idProof='" + this.realmGet$idProof() + '\'' + ", dbuserQTY='" + this.realmGet$dbUserQuantity() + '\'' + ", currency='" + this.realmGet$currency() + '\'' + '}';
    }

    /**
     * Each realmGet$ and realmSet$ method from here on is a plain field access. A Realm proxy
     * subclass can override it to read from and write to stored data instead.
     */
    @Override
    public String realmGet$updatedAt() {
        return this.updatedAt;
    }

    @Override
    public void realmSet$typeName(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String realmGet$createdAt() {
        return this.createdAt;
    }

    @Override
    public String realmGet$currency() {
        return this.currency;
    }

    @Override
    public void realmSet$createdAt(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void realmSet$updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String realmGet$userQuantity() {
        return this.userQuantity;
    }

    @Override
    public String realmGet$typeName() {
        return this.typeName;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$userQuantity(String userQuantity) {
        this.userQuantity = userQuantity;
    }

    @Override
    public String realmGet$deleteFlag() {
        return this.deleteFlag;
    }

    /**
     * May return null, since the field is a boxed Double.
     */
    @Override
    public Double realmGet$totalAmount() {
        return this.totalAmount;
    }

    @Override
    public void realmSet$productId(String productId) {
        this.productId = productId;
    }

    @Override
    public String realmGet$shortDesc() {
        return this.shortDesc;
    }

    @Override
    public void realmSet$points(String points) {
        this.points = points;
    }

    @Override
    public String realmGet$categoryImage() {
        return this.categoryImage;
    }

    @Override
    public String realmGet$alias() {
        return this.alias;
    }

    @Override
    public String realmGet$productImage() {
        return this.productImage;
    }

    @Override
    public void realmSet$price(float price) {
        this.price = price;
    }

    @Override
    public void realmSet$categoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String realmGet$idProof() {
        return this.idProof;
    }

    @Override
    public String realmGet$searchText() {
        return this.searchText;
    }

    @Override
    public void realmSet$searchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public void realmSet$shortDesc(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$idProof(String idProof) {
        this.idProof = idProof;
    }

    @Override
    public String realmGet$typeId() {
        return this.typeId;
    }

    @Override
    public String realmGet$points() {
        return this.points;
    }

    @Override
    public void realmSet$alias(String alias) {
        this.alias = alias;
    }

    /**
     * Backs both getQuantity and getAvailableQty, and supplies the availableQTY value in toString.
     */
    @Override
    public String realmGet$quantity() {
        return this.quantity;
    }

    /**
     * Backs both setDbUserQuantity and setDbQuantity.
     */
    @Override
    public void realmSet$dbUserQuantity(String dbUserQuantity) {
        this.dbUserQuantity = dbUserQuantity;
    }

    /**
     * Backs both setQuantity and setAvailableQty.
     */
    @Override
    public void realmSet$quantity(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public void realmSet$deleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Backs both getDbUserQuantity and getDbQuantity.
     */
    @Override
    public String realmGet$dbUserQuantity() {
        return this.dbUserQuantity;
    }

    @Override
    public void realmSet$categoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void realmSet$categoryImage(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    @Override
    public String realmGet$productId() {
        return this.productId;
    }

    @Override
    public String realmGet$productName() {
        return this.productName;
    }

    @Override
    public String realmGet$categoryName() {
        return this.categoryName;
    }

    @Override
    public void realmSet$typeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void realmSet$productImage(String productImage) {
        this.productImage = productImage;
    }

    @Override
    public float realmGet$price() {
        return this.price;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$categoryId() {
        return this.categoryId;
    }

    /**
     * Accepts null, which clears the total.
     */
    @Override
    public void realmSet$totalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
