/*
 * Fills the two-match hot-game row from an FBMatchItemModel. Construction maps eleven view slots,
 * clears their tags and marks everything dirty. setItem stores the model, sets the item bit, fires
 * property change 1 and requests a rebind. executeBindings takes and clears the flags under the
 * lock, then reads the background, the default image and the left and right match beans, with a
 * null check at each level. It loads one image into two image views and writes the left bean's
 * home, visiting and time strings to views 2 to 4 and the right bean's to views 6 to 8.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemCsFb2GameHotBindingImpl extends ItemCsFb2GameHotBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only llLeft and llRight have ids, at slots 9 and 10. mapBindings fills slots 0 to 8
        // without this table, giving the count of 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLeft, 9);
        sViewsWithIds.put(R.id.llRight, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemCsFb2GameHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemCsFb2GameHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 is the hot-game image exposed as ivCsHotgame. It is passed up with the two
        // containers, and the other views stay private here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Each bound view's tag is cleared after mapping, the same step as for the private views
        // below.
        this.ivCsHotgame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // Leaves the 0x2 bit set so the first executeBindings pass binds every view, even before
        // an item arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2. That is enough, because executeBindings
                // tests the 0x3 mask and reads all values again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Also true right after construction, because the field starts at all ones.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the item variable, the same id setItem passes to notifyPropertyChanged.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.FBMatchItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.FBMatchItemModel Item) {
        // The reference is written outside the lock and only the flag update is synchronized, so
        // executeBindings may see the new model before the bit.
        this.mItem = Item;
        synchronized(this) {
            // ORing keeps any invalidate bit that is still pending instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 1 first, then schedules a rebind so the views follow the new
        // model.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means a setItem that runs during binding
            // sets fresh bits and triggers another pass, rather than being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLeftDataHomeName = null;
        java.lang.String itemLeftDataVisitingName = null;
        java.lang.String itemLeftDataMatchTime = null;
        java.lang.String itemRightDataHomeName = null;
        java.lang.String itemRightDataVisitingName = null;
        java.lang.String itemRightDataMatchTime = null;
        // mItem is read once so the whole pass uses one model even if setItem replaces it
        // meanwhile.
        live.kotlin.code.viewmodel.uimodel.FBMatchItemModel item = mItem;
        // Stays 0 when the item is null and is passed to loadImage in the default-image position.
        int itemImgDefault = 0;
        java.lang.String itemItemBg = null;
        com.live.fox.data.entity.xusdt.HotSonbean itemLeftData = null;
        com.live.fox.data.entity.xusdt.HotSonbean itemRightData = null;

        // 0x3 covers the item bit (0x1) and the invalidate bit (0x2). After setItem the flags are
        // 0x1 and 0x1 & 0x3 = 1, so the pass runs. After invalidateAll they are 0x2, and at
        // construction all ones, so it runs too.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the beans stay null, so every text view gets null and the image
                // gets a null source with default 0.
                if (item != null) {
                    // read item.rightData
                    itemRightData = item.getRightData();
                    // read item.itemBg
                    itemItemBg = item.getItemBg();
                    // read item.leftData
                    itemLeftData = item.getLeftData();
                    // read item.imgDefault
                    itemImgDefault = item.getImgDefault();
                }


                // The right bean can be null on its own, in which case only views 6 to 8 get null
                // text.
                if (itemRightData != null) {
                    // read item.rightData.homeName
                    itemRightDataHomeName = itemRightData.getHomeName();
                    // read item.rightData.visitingName
                    itemRightDataVisitingName = itemRightData.getVisitingName();
                    // read item.rightData.matchTime
                    itemRightDataMatchTime = itemRightData.getMatchTime();
                }
                // Handled apart from the right bean, so one missing side does not blank the other.
                if (itemLeftData != null) {
                    // read item.leftData.matchTime
                    itemLeftDataMatchTime = itemLeftData.getMatchTime();
                    // read item.leftData.homeName
                    itemLeftDataHomeName = itemLeftData.getHomeName();
                    // read item.leftData.visitingName
                    itemLeftDataVisitingName = itemLeftData.getVisitingName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views get the same background and default. The remaining loadImage
            // arguments are passed as null.
            WidgetBindingsKt.loadImage(this.ivCsHotgame, itemItemBg, null, itemImgDefault, null, null);
            WidgetBindingsKt.loadImage(this.mboundView1, itemItemBg, null, itemImgDefault, null, null);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, so passes that change nothing leave the views as they are.
            TextViewBindingAdapter.setText(this.mboundView2, itemLeftDataHomeName);
            TextViewBindingAdapter.setText(this.mboundView3, itemLeftDataVisitingName);
            TextViewBindingAdapter.setText(this.mboundView4, itemLeftDataMatchTime);
            // Views 6 to 8 mirror views 2 to 4 for the right-hand match.
            TextViewBindingAdapter.setText(this.mboundView6, itemRightDataHomeName);
            TextViewBindingAdapter.setText(this.mboundView7, itemRightDataVisitingName);
            TextViewBindingAdapter.setText(this.mboundView8, itemRightDataMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
