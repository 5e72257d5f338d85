/*
 * Connects the views of a home screen layout to a data-binding object whose view fields are
 * declared in FragmentHomeCategoryBinding. A static table assigns 63 view ids to fixed slots in a
 * 64-element array. The public constructor has mapBindings fill that array from the view tree, and
 * the private one casts each slot and passes it to the superclass. No variables or observable
 * fields are bound, so the only state is a dirty flag. invalidateAll sets that flag, requestRebind
 * schedules the rebind, and executeBindings clears the flag.
 */
package com.syritec.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.card.MaterialCardView;
import com.syritec.R;
import com.syritec.custom.MyCustomAutoTextview;

public class FragmentHomeBinding2 extends FragmentHomeCategoryBinding {
  /**
   * No included layouts are declared, so mapBindings receives null for them.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  // View id -> index in the bindings array
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Fills indices 1 to 63. Slot 0 is absent from this table and is the slot the private
    // constructor casts to SwipeRefreshLayout. Each index must match the slot the private
    // constructor reads. For example, ad_advertiser_1 maps to 10, and bindings[10] is the first
    // view passed to super.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llHomeContainer, 1);
    sViewsWithIds.put(R.id.top_list, 2);
    sViewsWithIds.put(R.id.label_1, 3);
    sViewsWithIds.put(R.id.rvCategory, 4);
    sViewsWithIds.put(R.id.google_ad_card_1, 5);
    sViewsWithIds.put(R.id.ad_view_1, 6);
    sViewsWithIds.put(R.id.ad_attribution_1, 7);
    sViewsWithIds.put(R.id.ad_icon_1, 8);
    sViewsWithIds.put(R.id.ad_headline_1, 9);
    sViewsWithIds.put(R.id.ad_advertiser_1, 10);
    sViewsWithIds.put(R.id.ad_stars_1, 11);
    sViewsWithIds.put(R.id.ad_body_1, 12);
    sViewsWithIds.put(R.id.ad_media_1, 13);
    sViewsWithIds.put(R.id.ad_price_1, 14);
    sViewsWithIds.put(R.id.ad_store_1, 15);
    sViewsWithIds.put(R.id.ad_call_to_action_1, 16);
    sViewsWithIds.put(R.id.similar_products_layout, 17);
    sViewsWithIds.put(R.id.rvProduct, 18);
    sViewsWithIds.put(R.id.bottom_list, 19);
    sViewsWithIds.put(R.id.busy_1_layout, 20);
    sViewsWithIds.put(R.id.ice_cream_card, 21);
    sViewsWithIds.put(R.id.img1, 22);
    sViewsWithIds.put(R.id.text_blur_layout1, 23);
    sViewsWithIds.put(R.id.txtHed_1, 24);
    sViewsWithIds.put(R.id.dry_goods_card, 25);
    sViewsWithIds.put(R.id.img2, 26);
    sViewsWithIds.put(R.id.text_blur_layout, 27);
    sViewsWithIds.put(R.id.txtHed_2, 28);
    sViewsWithIds.put(R.id.busy_2_layout, 29);
    sViewsWithIds.put(R.id.sweet_stuff_card, 30);
    sViewsWithIds.put(R.id.img3, 31);
    sViewsWithIds.put(R.id.text_blur_layout3, 32);
    sViewsWithIds.put(R.id.txtHed_3, 33);
    sViewsWithIds.put(R.id.drinks_card, 34);
    sViewsWithIds.put(R.id.img4, 35);
    sViewsWithIds.put(R.id.text_blur_layout4, 36);
    sViewsWithIds.put(R.id.txtHed_4, 37);
    sViewsWithIds.put(R.id.everyday_layout, 38);
    sViewsWithIds.put(R.id.household_card, 39);
    sViewsWithIds.put(R.id.img5, 40);
    sViewsWithIds.put(R.id.text_blur_layout5, 41);
    sViewsWithIds.put(R.id.txtHed_5, 42);
    sViewsWithIds.put(R.id.toiletries_card, 43);
    sViewsWithIds.put(R.id.img6, 44);
    sViewsWithIds.put(R.id.text_blur_layout6, 45);
    sViewsWithIds.put(R.id.txtHed_6, 46);
    sViewsWithIds.put(R.id.label_3, 47);
    sViewsWithIds.put(R.id.label_2, 48);
    sViewsWithIds.put(R.id.extra, 49);
    sViewsWithIds.put(R.id.google_ad_card_2, 50);
    sViewsWithIds.put(R.id.ad_view_2, 51);
    sViewsWithIds.put(R.id.ad_attribution_2, 52);
    sViewsWithIds.put(R.id.ad_icon_2, 53);
    sViewsWithIds.put(R.id.ad_headline_2, 54);
    sViewsWithIds.put(R.id.ad_advertiser_2, 55);
    sViewsWithIds.put(R.id.ad_stars_2, 56);
    sViewsWithIds.put(R.id.ad_body_2, 57);
    sViewsWithIds.put(R.id.ad_media_2, 58);
    sViewsWithIds.put(R.id.ad_price_2, 59);
    sViewsWithIds.put(R.id.ad_store_2, 60);
    sViewsWithIds.put(R.id.ad_call_to_action_2, 61);
    sViewsWithIds.put(R.id.search_card, 62);
    sViewsWithIds.put(R.id.edtSearch, 63);
  }

  /**
   * Starts with every bit set, so bindings count as pending even before invalidateAll first runs.
   * Only zero means nothing is pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeBinding2(@Nullable final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    // mapBindings walks root and stores each view whose id appears in sViewsWithIds at its mapped
    // index. The array size of 64 must exceed the largest index, which is 63.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
  }

  private FragmentHomeBinding2(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 0 declares that no local fields are observed. The casts follow the superclass
    // constructor's parameter order, not slot order. Reordering either side puts views into the
    // wrong fields or throws ClassCastException.
    super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (TextView) bindings[55]
            , (TextView) bindings[7]
            , (TextView) bindings[52]
            , (TextView) bindings[12]
            , (TextView) bindings[57]
            , (Button) bindings[16]
            , (Button) bindings[61]
            , (TextView) bindings[9]
            , (TextView) bindings[54]
            , (ImageView) bindings[8]
            , (ImageView) bindings[53]
            , (MediaView) bindings[13]
            , (MediaView) bindings[58]
            , (TextView) bindings[14]
            , (TextView) bindings[59]
            , (RatingBar) bindings[11]
            , (RatingBar) bindings[56]
            , (TextView) bindings[15]
            , (TextView) bindings[60]
            , (UnifiedNativeAdView) bindings[6]
            , (UnifiedNativeAdView) bindings[51]
            , (ConstraintLayout) bindings[19]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[29]
            , (MaterialCardView) bindings[34]
            , (MaterialCardView) bindings[25]
            , (MyCustomAutoTextview) bindings[63]
            , (LinearLayout) bindings[38]
            , (View) bindings[49]
            , (MaterialCardView) bindings[5]
            , (MaterialCardView) bindings[50]
            , (MaterialCardView) bindings[39]
            , (MaterialCardView) bindings[21]
            , (ImageView) bindings[22]
            , (ImageView) bindings[26]
            , (ImageView) bindings[31]
            , (ImageView) bindings[35]
            , (ImageView) bindings[40]
            , (ImageView) bindings[44]
            , (TextView) bindings[3]
            , (TextView) bindings[48]
            , (TextView) bindings[47]
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (RecyclerView) bindings[18]
            , (MaterialCardView) bindings[62]
            , (LinearLayout) bindings[17]
            , (MaterialCardView) bindings[30]
            , (SwipeRefreshLayout) bindings[0]
            , (View) bindings[27]
            , (View) bindings[23]
            , (View) bindings[32]
            , (View) bindings[36]
            , (View) bindings[41]
            , (View) bindings[45]
            , (MaterialCardView) bindings[43]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[24]
            , (TextView) bindings[28]
            , (TextView) bindings[33]
            , (TextView) bindings[37]
            , (TextView) bindings[42]
            , (TextView) bindings[46]
    );
    // Clears this view's tag now that the views are mapped. setRootTag then records this binding
    // on the root view so it can later be retrieved from that view.
    this.refreshLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use for writing. Without
    // the lock, the language does not guarantee that a long write from another thread is seen
    // whole.
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 1, the single flag this class uses. Any nonzero value counts as pending.
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(final int variableId, @Nullable final Object variable)  {
    // Reports every variable id as handled and stores nothing, so no variable ever reaches
    // executeBindings.
    return true;
  }

  @Override
  protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No fields are observed, matching the 0 passed to super, so no field change marks the binding
    // dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, because there are no expressions to evaluate.
        // Afterwards hasPendingBindings returns false until invalidateAll runs again.
        mDirtyFlags = 0;
    }
  }
}
