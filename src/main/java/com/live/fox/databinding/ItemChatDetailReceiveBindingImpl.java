/*
 * Shows one received letter: its time and content as text and its avatar loaded into the head
 * image, all read from the info object of a UserLetterItemModel. setItem sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and each requests a rebind. executeBindings consumes both bits under
 * the object lock, then reads the three values and writes all three views.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.viewmodel.UserLetterItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemChatDetailReceiveBindingImpl extends ItemChatDetailReceiveBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final RelativeLayout mboundView0;

  public ItemChatDetailReceiveBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  /**
   * Index 0 is the root layout kept in this class. Indices 1, 2 and 3 go to the base class as
   * chatTime, headView and tvText.
   */
  private ItemChatDetailReceiveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1], (ShapeableImageView) bindings[2], (TextView) bindings[3]);
    this.chatTime.setTag(null);
    this.headView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvText.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only id 1 reaches setItem, and a value of another type fails the cast. Other ids return
    // false.
    if (1 == variableId) {
      setItem((UserLetterItemModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(UserLetterItemModel Item) {
    this.mItem = Item;
    synchronized (this) {
      // ORing keeps any 0x2 bit still pending from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With a local field count of 0 nothing is observed, so this never requests a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under one lock means a concurrent setItem schedules another
    // pass rather than being dropped.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    live.kotlin.code.viewmodel.UserLetterItemModel item = mItem;
    java.lang.String itemInfoTimeUi = null;
    java.lang.String itemInfoAvatar = null;
    live.kotlin.code.entity.UserLetterInfo itemInfo = null;
    java.lang.String itemInfoContent = null;

    // If either the item or its info is null, all three values stay null: both texts are cleared
    // and loadImage receives a null avatar.
    if ((dirtyFlags & 0x3L) != 0) {

      if (item != null) {
        // read item.info
        itemInfo = item.getInfo();
      }

      if (itemInfo != null) {
        // read item.info.timeUi
        itemInfoTimeUi = itemInfo.getTimeUi();
        // read item.info.avatar
        itemInfoAvatar = itemInfo.getAvatar();
        // read item.info.content
        itemInfoContent = itemInfo.getContent();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.chatTime, itemInfoTimeUi);
      // The avatar string is the only real input, and the four trailing nulls fill the remaining
      // loadImage parameters.
      WidgetBindingsKt.loadImage(this.headView, itemInfoAvatar, null, null, null, null);
      TextViewBindingAdapter.setText(this.tvText, itemInfoContent);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
  flag mapping end*/
}
