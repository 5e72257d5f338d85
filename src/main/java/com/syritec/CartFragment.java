package com.syritec;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syritec.data.ProductRepository;
import com.syritec.model.ProductModel;
import com.syritec.utils.AppUtils;

public class CartFragment extends Fragment {

    public App app;
    public AppUtils networkHelper;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        app = App.getInstance();
        networkHelper = new AppUtils(getActivity());
    }

    public ProductRepository getAppComponent() {
        return App.getInstance().getProductRepository();
    }

    /**
     * Adds one unit. A null or empty stock quantity means out of stock. With no stored cart
     * quantity the first add sets "1" when stock allows; otherwise the count rises only while it stays within stock,
     * e.g. stock 3 and cart 3 gives 4 > 3 and shows the alert. Non-numeric strings throw
     * NumberFormatException, and networkHelper is set only in onViewCreated.
     */
    public void addToCart(ProductModel productModel) {
        if (productModel.getQuantity() == null || productModel.getQuantity().length() <= 0) {
            networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
            return;
        }
        int stockQuantity = Integer.parseInt(productModel.getQuantity());
        if (productModel.getDbQuantity() == null || productModel.getDbQuantity().length() <= 0) {
            if (stockQuantity < 1) {
                networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
                return;
            }
            productModel.setDbQuantity("1");
            app.getProductRepository().updateQuantity(true, productModel);
        } else {
            int selectedQuantity = Integer.parseInt(productModel.getDbQuantity())
                    + 1;
            if (stockQuantity >= selectedQuantity) {
                productModel.setDbQuantity(String.valueOf(selectedQuantity));
                app.getProductRepository().updateQuantity(true, productModel);
            } else {
                networkHelper.showSimpleAlert(getString(R.string.lbl_out_of_stock));
            }
        }
    }
}
