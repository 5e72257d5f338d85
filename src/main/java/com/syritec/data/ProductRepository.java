package com.syritec.data;

import com.syritec.model.ProductModel;

import io.realm.d0;
import io.realm.q0;

import java.util.List;

/**
 * Every lookup matches the literal "iProductId" against getProductId(), so these strings must stay
 * identical across methods.
 */
public class ProductRepository {

    public interface ProductListCallback {
        void onResult(List<ProductModel> list);
    }

    public void remove(ProductModel data) {
        d0 realm = d0.u2();
        if (realm.a3(ProductModel.class).V() != null) {
            ProductModel realData = realm.a3(ProductModel.class).I("iProductId", data.getProductId()).X();
            if (realData != null) {
                // A transaction begins only when a matching row exists. Otherwise nothing is
                // written and the instance is just closed.
                realm.beginTransaction();
                realData.k0();
                realm.y();
            }
        }
        realm.close();
    }

    public void loadAll(ProductListCallback callback) {
        d0 realm = d0.u2();
        List<ProductModel> list = realm.a3(ProductModel.class).V();

        if (list != null) {
            list = realm.O0(list);
        }

        realm.close();

        // The callback runs synchronously on the calling thread after close(), and receives null
        // if the query gave null.
        callback.onResult(list);
    }

    public long count() {
        d0 realm = d0.u2();
        long count = realm.a3(ProductModel.class).p();

        realm.close();

        return count;
    }

    /**
     * Returns null when no row has the product's ID.
     */
    public ProductModel find(ProductModel data) {
        d0 realm = d0.u2();

        ProductModel row = realm.a3(ProductModel.class).I("iProductId", data.getProductId()).X();

        if (row != null) {
            row = realm.M0(row);
        }

        realm.close();

        return row;
    }

    /**
     * Sums price times quantity, with each quantity parsed as a float. For example, 2.5 × "3" plus
     * 1.25 × "2" gives 10.0. A null or non-numeric quantity makes parseFloat throw.
     */
    public float totalPrice() {
        float total = 0.0f;
        d0 realm = d0.u2();
        q0<ProductModel> productModels = realm.a3(ProductModel.class).V();
        if (productModels != null) {
            for (int i = 0; i < productModels.size(); i++) {
                total = total + (productModels.get(i).getPrice() * Float.parseFloat(productModels.get(i).getDbQuantity()));
            }
        }

        return total;
    }

    public void updateQuantity(final boolean add, final ProductModel product) {
        d0 realm = d0.u2();
        // When the query result is null, only an add does anything: the product is stored with
        // quantity "1". A removal is ignored.
        if (realm.a3(ProductModel.class).V() == null) {
            if (add) {
                realm.beginTransaction();
                product.setDbQuantity("1");
                realm.N2(product);
                realm.y();
            }
        } else {
            // Looked up before e2 and held in a final local so the anonymous callback can use it.
            final ProductModel existing = realm.a3(ProductModel.class).I("iProductId", product.getProductId()).X();
            realm.e2(new d0.g_2() {
                @Override
                public void a(d0 realm) {
                    if (existing == null) {
                        if (add) {
                            product.setDbQuantity("1");
                            realm.N2(product);
                        }
                    } else {
                        if (add) {
                            // This uses Integer.parseInt, so a stored quantity like "2.5", which
                            // totalPrice accepts, throws NumberFormatException here. "3" becomes
                            // "4".
                            existing.setDbQuantity(String.valueOf(Integer.parseInt(existing.getDbQuantity()) + 1));
                            realm.N2(existing);
                        } else {
                            // The branch tests the quantity on the passed product, not the stored
                            // row. A null there takes the k0 path; anything else decrements, e.g.
                            // "3" to "2".
                            if (product.getDbQuantity() == null) {
                                existing.k0();
                            } else {
                                existing.setDbQuantity(String.valueOf(Integer.parseInt(existing.getDbQuantity()) - 1));
                                realm.N2(existing);
                            }
                        }
                    }
                }
            });
        }
        realm.close();
    }
}
