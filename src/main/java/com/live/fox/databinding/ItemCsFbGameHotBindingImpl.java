/*
 * Fills a single hot-game row from an FBMatchItemModel. Construction maps six slots: the
 * ConstraintLayout root, one image view, three text views and llSingle. It clears their tags and
 * marks the binding dirty. setItem stores the model, flags it, notifies property 1 and requests a
 * rebind. executeBindings takes and clears the flags under the lock, reads the item's background,
 * default image and info bean with null checks, then loads the image and sets the home, visiting
 * and time texts.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemCsFbGameHotBindingImpl extends ItemCsFbGameHotBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // llSingle is the only view with an id, at slot 5. Slots 0 to 4 are filled by mapBindings
        // without this table, giving the count of 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSingle, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemCsFbGameHotBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCsFbGameHotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No tracked fields, and only llSingle goes to the superclass.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The 0x3 mask in executeBindings treats it as a
                // full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1 (item) is accepted, and any other id returns false.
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
        // Written outside the lock, while the dirty bit is set inside it.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 1 are told before the rebind is scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing in one locked step keeps bits set by a concurrent setItem for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoVisitingName = null;
        java.lang.String itemInfoHomeName = null;
        // Read once so one pass never mixes two models.
        live.kotlin.code.viewmodel.uimodel.FBMatchItemModel item = mItem;
        java.lang.String itemInfoMatchTime = null;
        int itemImgDefault = 0;
        com.live.fox.data.entity.xusdt.HotSonbean itemInfo = null;
        java.lang.String itemItemBg = null;

        // Runs for the item bit 0x1 or the invalidate bit 0x2. For example, flags of 0x1 give 0x1
        // & 0x3 = 1, which is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves info null, so the three texts are set to null and the image
                // gets a null source with default 0.
                if (item != null) {
                    // read item.imgDefault
                    itemImgDefault = item.getImgDefault();
                    // read item.info
                    itemInfo = item.getInfo();
                    // read item.itemBg
                    itemItemBg = item.getItemBg();
                }


                // A null info bean blanks only the three texts. The image still uses itemBg.
                if (itemInfo != null) {
                    // read item.info.visitingName
                    itemInfoVisitingName = itemInfo.getVisitingName();
                    // read item.info.homeName
                    itemInfoHomeName = itemInfo.getHomeName();
                    // read item.info.matchTime
                    itemInfoMatchTime = itemInfo.getMatchTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads itemBg into the single image view, with itemImgDefault in the default position
            // and the remaining arguments null.
            WidgetBindingsKt.loadImage(this.mboundView1, itemItemBg, null, itemImgDefault, null, null);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged.
            TextViewBindingAdapter.setText(this.mboundView2, itemInfoHomeName);
            TextViewBindingAdapter.setText(this.mboundView3, itemInfoVisitingName);
            TextViewBindingAdapter.setText(this.mboundView4, itemInfoMatchTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
