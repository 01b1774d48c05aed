/*
 * Turns a CommonUserItemModel into the row's views: the avatar image with a fallback drawable, a
 * live indicator, and the nickname. setItem records the model, sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the dirty bits under a lock, reads item,
 * item.info and their properties with null guards, and pushes the values into the views.
 * invalidateAll marks everything dirty, and the constructor calls it so the first frame is bound
 * even before any item is set.
 */
package com.live.fox.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemFollowNewBindingImpl extends ItemFollowNewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv_remove has an id but no bound expression, so it is mapped by id into slot 4 of the
    // bindings array. Its tag is therefore never cleared in the constructor.
    sViewsWithIds.put(R.id.tv_remove, 4);
  }

  /**
   * Bit 0x1 means item changed and bit 0x2 means invalidate all. The starting value of -1 is
   * overwritten by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public ItemFollowNewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Walks the inflated hierarchy and collects the 5 views into an array indexed as the layout's
    // binding slots.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ItemFollowNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ShapeableImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // Clears the tags that data binding places on bound views so they can be used for other
    // purposes after mapping.
    this.itemRoot.setTag(null);
    this.ivHead.setTag(null);
    this.ivZbz.setTag(null);
    this.tvName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR, because this bit alone already forces every expression in
        // executeBindings to run.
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
    // Variable id 1 is the item variable, the same id passed to notifyPropertyChanged in setItem.
    // Any other id is rejected, so the method returns false.
    if (1 == variableId) {
        setItem((CommonUserItemModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CommonUserItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies anyone observing this binding, then schedules executeBindings on the next frame
    // instead of updating the views immediately.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so a change inside the model
    // never triggers a rebind; only a new setItem call does.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and reset inside the lock so that a setItem arriving during binding
        // sets fresh bits and causes another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CommonUserItemModel item = mItem;
    if ((dirtyFlags & 0x3L) != 0) {

            Follow itemInfo = null;
            int itemImgDefaultResId = 0;
            Spanned itemNickName = null;
            boolean itemInfoLiveIdLong2 = false;
            long itemInfoLiveId = 0l;
            String itemInfoAvatar = null;
            long itemInfoLiveId2 = 0l;

            // With a null item the defaults stand: a null avatar, a placeholder id of 0 and a null
            // nickname, so the row is cleared rather than left showing stale data.
            if (item != null) {
                // read item.info
                itemInfo = item.getInfo();
                // read item.imgDefault
                itemImgDefaultResId = item.getImgDefault();
                // read item.nickName
                itemNickName = item.getNickName();
            }


            if (itemInfo != null) {
                // read item.info.liveId
                itemInfoLiveId2 = itemInfo.liveId;
                // read item.info.avatar
                itemInfoAvatar = itemInfo.getAvatar();
            }


            // read item.info.liveId > 0l
            itemInfoLiveIdLong2 = (itemInfoLiveId2) > (itemInfoLiveId);
        // The avatar URL and the model's default drawable id go to the shared loadImage adapter.
        // The remaining options are passed as null.
        WidgetBindingsKt.loadImage(this.ivHead, itemInfoAvatar, null, itemImgDefaultResId, null, null);
        // The live indicator on ivZbz is switched on only when the user currently has a positive
        // liveId.
        if (itemInfoLiveIdLong2) {
            WidgetBindingsKt.bindOnlineRank(this.ivZbz, true);
        } else {
            WidgetBindingsKt.bindOnlineRank(this.ivZbz, false);
        }
        TextViewBindingAdapter.setText(this.tvName, itemNickName);
    }
  }
}
