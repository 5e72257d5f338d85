/*
 * Shows a price-sort filter screen and returns the chosen order to the caller. afterViews reports
 * a screen view, reads an optional serialized "category" extra, turns the toolbar into a cancel
 * and apply header, sets the radio font and preselects a radio from the "price" extra. applyFilter
 * maps the checked radio to "low-to-high" or "high-to-low" and finishes with RESULT_OK and that
 * value under "price". The back image finishes without setting a result.
 */
package com.syritec.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.analytics.Tracker;
import com.syritec.LocationBaseActivity;
import com.syritec.R;
import com.syritec.adapter.CategoryAdapter2;
import com.syritec.model.CategoryModel;
import com.syritec.model.CategoryTypeModel;
import com.zoho.salesiqembed.ZohoSalesIQ;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.Extra;

@EActivity(R.layout.activity_filter)
public class FilterActivity extends LocationBaseActivity {


    @ViewById(R.id.imgBack)
    ImageView backImage;

    @ViewById(R.id.txtTitle)
    TextView titleText;

    @ViewById(R.id.imgShare)
    ImageView shareImage;

    @ViewById(R.id.txtApply)
    TextView applyText;

    @ViewById(R.id.radioGroup)
    RadioGroup sortRadioGroup;

    @ViewById(R.id.rvtype)
    RecyclerView typeList;

    @ViewById(R.id.rb1)
    RadioButton lowToHighRadio;

    @ViewById(R.id.rb2)
    RadioButton highToLowRadio;

    /**
     * Set from the "category" extra when present; otherwise keeps its previous value, null on a
     * fresh activity.
     */
    CategoryModel category;
    private CategoryAdapter2 adapter;
    private ArrayList<CategoryTypeModel> categoryTypes = new ArrayList<>();


    @Click(R.id.imgBack)
    void onBackClick() {
        finish();
    }


    /**
     * Incoming sort order, filled by AndroidAnnotations from the "price" extra; read only by
     * selectSortOption.
     */
    @Extra( "price" )
    String priceSort;

    @org.androidannotations.annotations.AfterViews
    void afterViews() {
        Tracker mTracker = app.getDefaultTracker();
        mTracker.setScreenName( "FilterActivity" );
        mTracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        Bundle dataBundle = getIntent().getExtras();
        if (dataBundle != null) {
            if (dataBundle.containsKey( "category" )) {
                category = (CategoryModel) dataBundle.getSerializable( "category" );
            }
        }

        ZohoSalesIQ.showLauncher( false );
        Bundle dataBundle1 = getIntent().getExtras();
        if (dataBundle1 != null) {
            if (dataBundle1.containsKey( "category" )) {
                category = (CategoryModel) dataBundle1.getSerializable( "category" );
            }
        }

        backImage.setImageDrawable( ContextCompat.getDrawable( this, R.drawable.ic_cancel ) );
        shareImage.setVisibility( View.INVISIBLE );
        applyText.setVisibility( View.VISIBLE );
        titleText.setText( R.string.filter );

        // createFromAsset throws if the font file is missing from assets.
        Typeface face = Typeface.createFromAsset( getAssets(), "mavenpro_medium.ttf" );
        lowToHighRadio.setTypeface( face );
        highToLowRadio.setTypeface( face );
        selectSortOption();
    }

    /**
     * Null or empty priceSort checks low-to-high; any other value not equal to "low-to-high" (case
     * ignored) checks high-to-low, so "HIGH" selects high-to-low.
     */
    void selectSortOption() {
        if (priceSort != null && priceSort.length() > 0) {
            if (priceSort.equalsIgnoreCase( "low-to-high" ))
                lowToHighRadio.setChecked( true );
            else
                highToLowRadio.setChecked( true );
        } else lowToHighRadio.setChecked( true );

    }

    /**
     * With no id given, AndroidAnnotations binds this handler by its method name.
     */
    @Click
    void applyFilter() {
        locationUtils.log( "selected " );

        int selectedId = sortRadioGroup.getCheckedRadioButtonId();
        // Local variable shadows the field; the low-to-high default also covers the case where no
        // radio is checked and the group reports -1.
        String priceSort = "low-to-high";
        if (selectedId == lowToHighRadio.getId()) {
            priceSort = "low-to-high";
            locationUtils.log( "price selected Low to high " );
        } else if (sortRadioGroup.getCheckedRadioButtonId() == highToLowRadio.getId()) {
            priceSort = "high-to-low";
            locationUtils.log( "price selected high to low" );
        }
        // The result intent carries only "price", using the same key this screen reads its initial
        // value from.
        Intent intent = new Intent();
        intent.putExtra( "price", priceSort );
        setResult( Activity.RESULT_OK, intent );
        finish();

    }
}
