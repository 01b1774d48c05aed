/*
 * Concrete item_vip_grade binding that shows a VipGradeItemModel's level text, experience text and
 * level image. The model's info entity supplies levelShow and expShow for two TextViews and
 * levelRes for an ImageView, which is loaded through WidgetBindingsKt.loadImage. setItem and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings takes and clears
 * those bits under the object lock and rewrites all three views whenever either bit is set.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.entity.UserLevelConfigEntity;
import live.kotlin.code.viewmodel.VipGradeItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemVipGradeBindingImpl extends ItemVipGradeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @NonNull
  private final ImageView mboundView3;

  // update flag
  private long mDirtyFlags = -1L;

  public ItemVipGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four tagged views are mapped: the root, two text views and the image view, in that index
    // order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemVipGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // No local observable fields are registered, so changes inside the item or its info reach the
    // views only through another setItem or invalidateAll.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (ImageView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // Starts with every bit set, so the first pass binds even without an item.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 replaces all bits, and it is enough on its own to pass the 0x3 check in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true until executeBindings has cleared the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 1 is handled; other ids report false so a caller can tell the variable was not set
    // here.
    if (1 == variableId) {
      setItem((VipGradeItemModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable VipGradeItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR merges with any invalidation bit that is still pending.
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
      dirtyFlags = mDirtyFlags;
      // Taking a snapshot and zeroing under the lock lets a concurrent setItem schedule a fresh
      // pass rather than be swallowed by this one.
      mDirtyFlags = 0;
    }
    VipGradeItemModel Item = mItem;
    String itemInfoLevelShow = null;
    String itemInfoExpShow = null;
    live.kotlin.code.entity.UserLevelConfigEntity itemInfo = null;
    int infoLevelRes = 0;

    if ((dirtyFlags & 0x3L) != 0) {

        // The item is read once into a local, so every view in this pass comes from the same info
        // object.
        if (Item != null) {
          // read item.info
          itemInfo = Item.getInfo();
        }


        // If the item or its info is null, both strings stay null and infoLevelRes stays 0, and
        // those defaults are still written to the views below.
        if (itemInfo != null) {
          // read item.info.levelShow
          itemInfoLevelShow = itemInfo.getLevelShow();
          // read item.info.expShow
          itemInfoExpShow = itemInfo.getExpShow();
          // read item.info.levelRes
          infoLevelRes = itemInfo.getLevelRes();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView1, itemInfoLevelShow);
      TextViewBindingAdapter.setText(this.mboundView2, itemInfoExpShow);
      // Only the image resource is passed, in the fifth argument; the other non-view arguments are
      // null, and any handling of a 0 resource is decided inside loadImage.
      WidgetBindingsKt.loadImage(this.mboundView3, null, null, null, infoLevelRes, null);
    }
  }
}
