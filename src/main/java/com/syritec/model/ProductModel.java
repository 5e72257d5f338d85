package com.syritec.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.e_2;
import io.realm.w0;

import java.io.Serializable;

/**
 * Public getters and setters never touch fields directly. They go through the single-letter
 * overrides below, so any behavior added to those reaches every public accessor.
 */
public class ProductModel extends RealmObject implements Serializable, w0 {
    @SerializedName("iProductId")
    @e_2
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
     * Held as text, so a JSON number such as 5 arrives as the string "5". Callers must handle null
     * or non-numeric text before doing arithmetic.
     */
    @SerializedName("iQuantity")
    String quantity;
    /**
     * This is a primitive float, so a missing "fPrice" leaves 0.0. Values are held in 32 bits, so
     * 19.99 is stored as about 19.98999977.
     */
    @SerializedName("fPrice")
    float price;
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
    @SerializedName("user_quantity")
    String userQuantity;
    @SerializedName("points")
    private String points;
    /**
     * This is a boxed Double, so a missing "total_amount" stays null and unboxing it throws.
     */
    @SerializedName("total_amount")
    private Double totalAmount;
    @SerializedName("eIdProof")
    private String idProof;
    private String dbUserQuantity;
    private String currency;

    /**
     * RealmObject subclasses need a public no-argument constructor, so keep this one even if
     * others are added.
     */
    public ProductModel() {
    }

    public void setCategoryName(String categoryName) {
        this.k(categoryName);
    }

    public void setProductImage(String productImage) {
        this.r(productImage);
    }

    public void setProductName(String productName) {
        this.w(productName);
    }

    /**
     * Reads the same field as getAvailableQty; both names return quantity.
     */
    public String getQuantity() {
        return this.e();
    }

    public void setTypeName(String typeName) {
        this.D(typeName);
    }

    public String getAvailableQty() {
        return this.e();
    }

    public String getCurrency() {
        return this.F();
    }

    public String getDbUserQuantity() {
        return this.j();
    }

    public String getIdProof() {
        return this.Z();
    }

    public String getPoints() {
        return this.c();
    }

    public Double getTotalAmount() {
        return this.P();
    }

    public String getShortDesc() {
        return this.S();
    }

    public String getUserQuantity() {
        return this.I();
    }

    /**
     * Reads the same field as getDbUserQuantity. Both setDbQuantity and setDbUserQuantity write
     * that field too, so each overwrites the other.
     */
    public String getDbQuantity() {
        return this.j();
    }

    public String getDeleteFlag() {
        return this.O();
    }

    public String getStatus() {
        return this.a0();
    }

    public float getPrice() {
        return this.s();
    }

    public String getCategoryId() {
        return this.y();
    }

    public String getCreatedAt() {
        return this.E();
    }

    public String getProductId() {
        return this.m();
    }

    public String getTypeId() {
        return this.b0();
    }

    public String getUpdatedAt() {
        return this.A();
    }

    public String getAlias() {
        return this.V();
    }

    public String getCategoryImage() {
        return this.U();
    }

    public String getCategoryName() {
        return this.o();
    }

    public String getProductImage() {
        return this.W();
    }

    public String getProductName() {
        return this.n();
    }

    public String getTypeName() {
        return this.L();
    }

    public void setQuantity(String quantity) {
        this.g(quantity);
    }

    /**
     * Writes the same field as setQuantity, so the two overwrite each other.
     */
    public void setAvailableQty(String availableQty) {
        this.g(availableQty);
    }

    public void setCurrency(String currency) {
        this.M(currency);
    }

    public void setDbUserQuantity(String dbUserQuantity) {
        this.f(dbUserQuantity);
    }

    public void setIdProof(String idProof) {
        this.b(idProof);
    }

    public void setPoints(String points) {
        this.T(points);
    }

    public void setTotalAmount(Double totalAmount) {
        this.z(totalAmount);
    }

    public void setShortDesc(String shortDesc) {
        this.a(shortDesc);
    }

    public void setUserQuantity(String userQuantity) {
        this.N(userQuantity);
    }

    public void setDbQuantity(String dbQuantity) {
        this.f(dbQuantity);
    }

    public void setDeleteFlag(String deleteFlag) {
        this.i(deleteFlag);
    }

    public void setStatus(String status) {
        this.u(status);
    }

    public void setPrice(float price) {
        this.X(price);
    }

    public void setCategoryId(String categoryId) {
        this.Y(categoryId);
    }

    public void setCreatedAt(String createdAt) {
        this.G(createdAt);
    }

    public void setProductId(String productId) {
        this.R(productId);
    }

    public void setTypeId(String typeId) {
        this.p(typeId);
    }

    public void setUpdatedAt(String updatedAt) {
        this.H(updatedAt);
    }

    public void setAlias(String alias) {
        this.d(alias);
    }

    public void setCategoryImage(String categoryImage) {
        this.l(categoryImage);
    }

    @Override
    public String toString() {
        // Labels mix JSON keys with other names: quantity prints as availableQTY and
        // dbUserQuantity as dbuserQTY. A null string field prints as 'null' inside quotes, and a
        // price of 2.5 prints as fPrice=2.5.
        return "ProductModel{iProductId='" + this.m() + '\'' + ", iCategoryId='" + this.y() + '\'' + ", iTypeId='" + this.b0() + '\'' + ", vProductName='" + this.n() + '\'' + ", vAlias='" + this.V() + '\'' + ", txShortDesc='" + this.S() + '\'' + ", vProductImage='" + this.W() + '\'' + ", availableQTY='" + this.e() + '\'' + ", fPrice=" + this.s() + ", eStatus='" + this.a0() + '\'' + ", eDelete='" + this.O() + '\'' + ", iCreatedAt='" + this.E() + '\'' + ", iUpdatedAt='" + this.A() + '\'' + ", vCategoryName='" + this.o() + '\'' + ", vCategoryImage='" + this.U() + '\'' + ", vTypeName='" + this.L() + '\'' + ", user_quantity='" + this.I() + '\'' + ", points='" + this.c() + '\'' + ", totalAmount=" + this.P() + ", idProof='" + this.Z() + '\'' + ", dbuserQTY='" + this.j() + '\'' + ", currency='" + this.F() + '\'' + '}';
    }

    @Override
    public String A() {
        return this.updatedAt;
    }

    @Override
    public void D(String typeName) {
        this.typeName = typeName;
    }

    @Override
    public String E() {
        return this.createdAt;
    }

    @Override
    public String F() {
        return this.currency;
    }

    @Override
    public void G(String createdAt) {
        this.createdAt = createdAt;
    }

    @Override
    public void H(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    @Override
    public String I() {
        return this.userQuantity;
    }

    @Override
    public String L() {
        return this.typeName;
    }

    @Override
    public void M(String currency) {
        this.currency = currency;
    }

    @Override
    public void N(String userQuantity) {
        this.userQuantity = userQuantity;
    }

    @Override
    public String O() {
        return this.deleteFlag;
    }

    @Override
    public Double P() {
        return this.totalAmount;
    }

    @Override
    public void R(String productId) {
        this.productId = productId;
    }

    @Override
    public String S() {
        return this.shortDesc;
    }

    @Override
    public void T(String points) {
        this.points = points;
    }

    @Override
    public String U() {
        return this.categoryImage;
    }

    @Override
    public String V() {
        return this.alias;
    }

    @Override
    public String W() {
        return this.productImage;
    }

    @Override
    public void X(float price) {
        this.price = price;
    }

    @Override
    public void Y(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public String Z() {
        return this.idProof;
    }

    @Override
    public void a(String shortDesc) {
        this.shortDesc = shortDesc;
    }

    @Override
    public String a0() {
        return this.status;
    }

    @Override
    public void b(String idProof) {
        this.idProof = idProof;
    }

    @Override
    public String b0() {
        return this.typeId;
    }

    @Override
    public String c() {
        return this.points;
    }

    @Override
    public void d(String alias) {
        this.alias = alias;
    }

    @Override
    public String e() {
        return this.quantity;
    }

    @Override
    public void f(String dbUserQuantity) {
        this.dbUserQuantity = dbUserQuantity;
    }

    @Override
    public void g(String quantity) {
        this.quantity = quantity;
    }

    @Override
    public void i(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    @Override
    public String j() {
        return this.dbUserQuantity;
    }

    @Override
    public void k(String categoryName) {
        this.categoryName = categoryName;
    }

    @Override
    public void l(String categoryImage) {
        this.categoryImage = categoryImage;
    }

    @Override
    public String m() {
        return this.productId;
    }

    @Override
    public String n() {
        return this.productName;
    }

    @Override
    public String o() {
        return this.categoryName;
    }

    @Override
    public void p(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public void r(String productImage) {
        this.productImage = productImage;
    }

    @Override
    public float s() {
        return this.price;
    }

    @Override
    public void u(String status) {
        this.status = status;
    }

    @Override
    public void w(String productName) {
        this.productName = productName;
    }

    @Override
    public String y() {
        return this.categoryId;
    }

    @Override
    public void z(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
