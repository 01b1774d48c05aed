/*
 * Concrete item_test binding that copies a TestItemModel1's txt and txt2 strings into two
 * TextViews under a LinearLayout root. setItem and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later reads and clears those bits under the object lock, then
 * writes the values into the views. Bit 0x1 marks a changed item and 0x2 marks a full
 * invalidation, and either bit triggers both writes.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.viewmodel.uimodel.TestItemModel1;

public class ItemTestBindingImpl extends ItemTestBinding {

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

  // update flag
  private long mDirtyFlags = -1L;

  public ItemTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings gathers the three tagged views (the root and two text views) into an array by
    // index; no included layouts or id-only views are involved.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable is tracked, which is why onFieldChange can always
    // return false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The view's binding tag is cleared once the view has been captured into its field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The first executeBindings therefore writes both text views, even if no item has been set
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment is enough because 0x2 alone passes the 0x3 mask checked in
        // executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts as pending, including the initial -1L.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 1 is the only id accepted. Any other id returns false and leaves state untouched, while a
    // non-TestItemModel1 value for id 1 fails at the cast.
    if (1 == variableId) {
      setItem((TestItemModel1) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable TestItemModel1 Item) {
    this.mItem = Item;
    synchronized(this) {
      // OR keeps a pending invalidation bit if one is already set.
      mDirtyFlags |= 0x1L;
    }
    // Registered property listeners are told that variable id 1 changed before the rebind is
    // scheduled.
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
      // Reading and clearing under the lock means a setItem that arrives mid-bind sets fresh bits
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    TestItemModel1 Item = mItem;
    String itemTxt = null;
    String itemTxt2 = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // With a null item both strings stay null, so the views receive null instead of keeping
        // values from an earlier item.
        if (Item != null) {
          // read item.txt
          itemTxt = Item.getTxt();
          // read item.txt2
          itemTxt2 = Item.getTxt2();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // For example, an item with txt "A" and txt2 "B" puts "A" in the first TextView and "B" in
      // the second.
      TextViewBindingAdapter.setText(this.mboundView1, itemTxt);
      TextViewBindingAdapter.setText(this.mboundView2, itemTxt2);
    }
  }
}
