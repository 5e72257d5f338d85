// Stand-in for the accessor interface that Realm's annotation processor generates for
// com.syritec.model.ProductModel: a realmGet$/realmSet$ pair for every persisted field.
// Realm is native and cannot run on the JVM.
package io.realm;

public interface com_syritec_model_ProductModelRealmProxyInterface {
    String realmGet$alias();
    String realmGet$categoryId();
    String realmGet$categoryImage();
    String realmGet$categoryName();
    String realmGet$createdAt();
    String realmGet$currency();
    String realmGet$dbUserQuantity();
    String realmGet$deleteFlag();
    String realmGet$idProof();
    String realmGet$points();
    float realmGet$price();
    String realmGet$productId();
    String realmGet$productImage();
    String realmGet$productName();
    String realmGet$quantity();
    String realmGet$searchText();
    String realmGet$shortDesc();
    String realmGet$status();
    Double realmGet$totalAmount();
    String realmGet$typeId();
    String realmGet$typeName();
    String realmGet$updatedAt();
    String realmGet$userQuantity();

    void realmSet$alias(String alias);
    void realmSet$categoryId(String categoryId);
    void realmSet$categoryImage(String categoryImage);
    void realmSet$categoryName(String categoryName);
    void realmSet$createdAt(String createdAt);
    void realmSet$currency(String currency);
    void realmSet$dbUserQuantity(String dbUserQuantity);
    void realmSet$deleteFlag(String deleteFlag);
    void realmSet$idProof(String idProof);
    void realmSet$points(String points);
    void realmSet$price(float price);
    void realmSet$productId(String productId);
    void realmSet$productImage(String productImage);
    void realmSet$productName(String productName);
    void realmSet$quantity(String quantity);
    void realmSet$searchText(String searchText);
    void realmSet$shortDesc(String shortDesc);
    void realmSet$status(String status);
    void realmSet$totalAmount(Double totalAmount);
    void realmSet$typeId(String typeId);
    void realmSet$typeName(String typeName);
    void realmSet$updatedAt(String updatedAt);
    void realmSet$userQuantity(String userQuantity);
}
