/*
 * Fills a game tile from a GameFourItemModel: the icon from gameDetail is loaded into ivImg and
 * its name into liveRoomGame. setItem sets the item bit and requests a rebind. executeBindings
 * takes and clears the bits under a lock, reads item.gameDetail with null guards, and updates both
 * views together. The constructor calls invalidateAll so the first pass runs even with no item.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.LiveRoomGameDetail;
import live.kotlin.code.viewmodel.uimodel.GameFourItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemLiveRoomGameFourBindingImpl extends ItemLiveRoomGameFourBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Bit 0x1 means item changed and bit 0x2 means invalidate all. The starting value -1 is replaced
   * by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public ItemLiveRoomGameFourBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemLiveRoomGameFourBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow the layout's binding order: the container llCp is slot 0 (the root), ivImg is
    // slot 1 and liveRoomGame is slot 2.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (LinearLayout) bindings[0]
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
        // Both bits fall inside the 0x3 mask, so either a new item or a full invalidation rebinds
        // everything.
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
    // Id 1 is the item variable; other ids make the method return false.
    if (1 == variableId) {
        setItem((GameFourItemModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable GameFourItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are watched, so changes inside GameFourItemModel or gameDetail show only
    // after setItem is called again.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and clearing the flags under the lock makes a setItem that arrives mid-pass mark
        // the binding dirty again.
        mDirtyFlags = 0;
    }
    GameFourItemModel item = mItem;
    String itemGameDetailIcon = null;
    String itemGameDetailName = null;
    LiveRoomGameDetail itemGameDetail = null;

    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.gameDetail
                    itemGameDetail = item.getGameDetail();
                }


                // A null item or gameDetail leaves the icon and name null, which clears the tile
                // instead of keeping the previous content.
                if (itemGameDetail != null) {
                    // read item.gameDetail.icon
                    itemGameDetailIcon = itemGameDetail.getIcon();
                    // read item.gameDetail.name
                    itemGameDetailName = itemGameDetail.getName();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Only the icon URL is given to loadImage; every other option, including a placeholder, is
        // null.
        WidgetBindingsKt.loadImage(this.ivImg, itemGameDetailIcon, null, null, null, null);
        TextViewBindingAdapter.setText(this.liveRoomGame, itemGameDetailName);
    }
  }
}
