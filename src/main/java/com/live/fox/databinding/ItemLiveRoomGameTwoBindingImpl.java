/*
 * Fills the item_live_room_game_two views from a GameFourItemModel: the game detail's icon goes to
 * ivImg and its name to liveRoomGame. The constructor takes the root LinearLayout, the image and
 * the text from the mapBindings array and calls invalidateAll, so a first pass runs even before an
 * item is set. Later updates come from setItem, which flags 0x1, and are applied when
 * executeBindings runs.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemLiveRoomGameTwoBindingImpl extends ItemLiveRoomGameTwoBinding {

    /**
     * Both tables are null, so there are no included layouts and no views located by id. Each of
     * the three views comes from its slot in bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    public ItemLiveRoomGameTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the size of the bindings array; the private constructor reads slots 1, 2 and 0
        // as image, text and root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemLiveRoomGameTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.ivImg.setTag(null);
        this.liveRoomGame.setTag(null);
        this.llCp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 1 is accepted. Any other id returns false and leaves the binding unchanged,
        // while a value for id 1 that is not a GameFourItemModel throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.GameFourItemModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.GameFourItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset share the lock with setItem, so a flag set during this pass
            // survives for the next one instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.GameFourItemModel item = mItem;
        java.lang.String itemGameDetailName = null;
        java.lang.String itemGameDetailIcon = null;
        live.kotlin.code.entity.LiveRoomGameDetail itemGameDetail = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    boolean itemJavaLangObjectNull = false;
                    // read item != null
                    itemJavaLangObjectNull = (item) != (null);
                    if (itemJavaLangObjectNull) {


                        // read item.gameDetail
                        itemGameDetail = item.getGameDetail();
                    }
                    if (itemGameDetail != null) {


                        // read item.gameDetail.name
                        itemGameDetailName = itemGameDetail.getName();
                        // read item.gameDetail.icon
                        itemGameDetailIcon = itemGameDetail.getIcon();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            WidgetBindingsKt.loadImage(this.ivImg, itemGameDetailIcon, null, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.liveRoomGame, itemGameDetailName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
