/*
 * Keeps cart products in the default Realm, with operations for removal, loading, counting,
 * lookup, a price total, stepping quantities up or down, and direct insertion. Every method opens
 * its own instance with getDefaultInstance and closes it at the end. Rows handed back to callers
 * are therefore detached copies made with copyFromRealm rather than live objects. Quantities are
 * stored as decimal strings: updateQuantity parses them with Integer.parseInt and totalPrice with
 * Float.parseFloat, so a stored value that is not a number makes those methods throw.
 */
package com.syritec.data;

import com.syritec.model.ProductModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Every lookup matches the literal "productId" against getProductId(), so these strings must stay
 * identical across methods.
 */
public class ProductRepository {

    /**
     * Receives loadAll's result synchronously, on the calling thread, before loadAll returns.
     */
    public interface ProductListCallback {
        void onResult(List<ProductModel> list);
    }

    /**
     * Deletes the stored row whose productId equals the argument's. If no row matches, nothing is
     * written.
     */
    public void remove(ProductModel data) {
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(ProductModel.class).findAll() != null) {
            ProductModel realData = realm.where(ProductModel.class).equalTo("productId", data.getProductId()).findFirst();
            if (realData != null) {
                realm.beginTransaction();
                realData.deleteFromRealm();
                realm.commitTransaction();
            }
        }
        realm.close();
    }

    /**
     * Copies all rows out of Realm before closing the instance, because live results become
     * unusable once it is closed. The callback therefore gets a plain list that stays valid.
     */
    public void loadAll(ProductListCallback callback) {
        Realm realm = Realm.getDefaultInstance();
        List<ProductModel> list = realm.where(ProductModel.class).findAll();

        if (list != null) {
            list = realm.copyFromRealm(list);
        }

        realm.close();

        callback.onResult(list);
    }

    /**
     * Counts stored rows rather than summing their quantities. For example, two rows with
     * quantities "2" and "3" give 2.
     */
    public long count() {
        Realm realm = Realm.getDefaultInstance();
        long count = realm.where(ProductModel.class).count();

        realm.close();

        return count;
    }

    /**
     * Returns a detached copy of the row matching the argument's product ID, or null when there is
     * none.
     */
    public ProductModel find(ProductModel data) {
        Realm realm = Realm.getDefaultInstance();

        ProductModel row = realm.where(ProductModel.class).equalTo("productId", data.getProductId()).findFirst();

        if (row != null) {
            row = realm.copyFromRealm(row);
        }

        realm.close();

        return row;
    }

    /**
     * Sums price times quantity over all stored rows. For example, rows priced 2.5 with quantity
     * "2" and 4.0 with quantity "1" give 2.5*2 + 4.0*1 = 9.0. The arithmetic is done in float, so
     * totals can carry rounding error.
     */
    public float totalPrice() {
        float total = 0.0f;
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ProductModel> productModels = realm.where(ProductModel.class).findAll();
        if (productModels != null) {
            for (int i = 0; i < productModels.size(); i++) {
                total = total + (productModels.get(i).getPrice() * Float.parseFloat(productModels.get(i).getDbQuantity()));
            }
        }

        realm.close();

        return total;
    }

    /**
     * Steps a product's stored quantity. With add true, it inserts the product at "1" if absent or
     * raises the stored count by one, for example "2" to "3". With add false, it lowers or deletes
     * an existing row and does nothing when the product is absent.
     */
    public void updateQuantity(final boolean add, final ProductModel product) {
        Realm realm = Realm.getDefaultInstance();
        if (realm.where(ProductModel.class).findAll() == null) {
            if (add) {
                realm.beginTransaction();
                // The quantity is set to "1" whatever the caller's product held.
                product.setDbQuantity("1");
                realm.insertOrUpdate(product);
                realm.commitTransaction();
            }
        } else {
            // Looked up before executeTransaction and held in a final local so the anonymous callback can use it.
            final ProductModel existing = realm.where(ProductModel.class).equalTo("productId", product.getProductId()).findFirst();
            // executeTransaction commits when execute returns, and cancels the transaction if
            // execute throws, for example when the stored quantity does not parse as an integer.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if (existing == null) {
                        if (add) {
                            product.setDbQuantity("1");
                            realm.insertOrUpdate(product);
                        }
                    } else {
                        if (add) {
                            existing.setDbQuantity(String.valueOf(Integer.parseInt(existing.getDbQuantity()) + 1));
                            realm.insertOrUpdate(existing);
                        } else {
                            // The branch tests the quantity on the passed product, not the stored
                            // row. A null there takes the deleteFromRealm path; anything else decrements, e.g.
                            // "3" to "2".
                            if (product.getDbQuantity() == null) {
                                existing.deleteFromRealm();
                            } else {
                                existing.setDbQuantity(String.valueOf(Integer.parseInt(existing.getDbQuantity()) - 1));
                                realm.insertOrUpdate(existing);
                            }
                        }
                    }
                }
            });
        }
        realm.close();
    }

    /**
     * Stores the product with its quantity as given, replacing a row with the same ID.
     */
    public void insertCartItem(ProductModel product) {
        Realm realm = Realm.getDefaultInstance();
        // Realm writes must happen inside a transaction, so the insert is wrapped in an explicit
        // begin and commit.
        realm.beginTransaction();
        realm.insertOrUpdate(product);
        realm.commitTransaction();
        realm.close();
    }
}
