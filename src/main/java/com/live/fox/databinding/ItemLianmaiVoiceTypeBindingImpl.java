/*
 * Shows a voice-type option: a localized title taken from the model's enum, and a marker view that
 * appears or hides with the model's bindSelect LiveData. setItem marks the item bit and requests a
 * rebind. executeBindings then moves the LiveData observation to the current item's bindSelect and
 * refreshes only what the dirty bits demand. When that LiveData emits, onFieldChange sets its own
 * bit, so a selection change refreshes the marker without re-reading the title.
 */
package com.live.fox.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.live.fox.utils.AppContextHolder;

import livedata.ObservableValue;

import androidx.databinding.adapters.TextViewBindingAdapter;

import live.kotlin.code.constant.LianMaiVoiceEnum;
import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;
import live.kotlin.code.widget.WidgetBindingsKt;

public class ItemLianmaiVoiceTypeBindingImpl extends ItemLianmaiVoiceTypeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because every view in this layout is reached through its binding tag, and none is mapped
   * only by id.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The three bound views have no ids, so they are kept privately here instead of as public fields
   * on the base class.
   */
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  private final AppCompatTextView mboundView1;
  @NonNull
  private final AppCompatImageView mboundView2;
  /**
   * Bit 0x1 means the bindSelect value changed, 0x2 means item changed, and 0x4 means invalidate
   * all.
   */
  private long mDirtyFlags = -1;

  public ItemLianmaiVoiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemLianmaiVoiceTypeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot (slot 0) is reserved for observing the item's bindSelect LiveData.
    super(bindingComponent, root, 1
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AppCompatImageView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 falls inside both masks used in executeBindings, 0x7 and 0x6, so both the text and
        // the marker are rebound.
        mDirtyFlags = 0x4L;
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
    // Id 1 is the item variable; this matches notifyPropertyChanged(1) in setItem.
    if (1 == variableId) {
        setItem((LianMaiVoiceEnumUiItemModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable LianMaiVoiceEnumUiItemModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the bindSelect registration made in executeBindings; no other slot exists.
        return onChangeItemBindSelect((ObservableValue<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItemBindSelect(ObservableValue<Boolean> ItemBindSelect, int fieldId) {
    // fieldId 0 reports a change of the whole value, which is how a LiveData emission arrives.
    // Only then is the selection bit set, and returning true makes the runtime schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LianMaiVoiceEnumUiItemModel item = mItem;
    Boolean itemBindSelectGetValue = null;
    LiveData<Boolean> itemBindSelect = null;
    LianMaiVoiceEnum itemInfo = null;
    String myAppMyInfoTitle = null;
    int itemInfoTitle = 0;

    if ((dirtyFlags & 0x7L) != 0) {

                if (item != null) {
                    // read item.bindSelect
                    itemBindSelect = item.getBindSelect();
                }
                // Re-pointing slot 0 at each pass stops the previous item's LiveData from
                // triggering this row. A null item or a null LiveData leaves nothing observed.
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    // read item.bindSelect.getValue()
                    itemBindSelectGetValue = itemBindSelect.getValue();
                }
        // The title depends only on the item, so it is skipped when only 0x1 is set. For example,
        // dirty 0x1 gives 0x1 & 0x6 = 0, so only the marker updates.
        if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.title
                    itemInfoTitle = itemInfo.getTitle();
                }

                Context context = AppContextHolder.getContext();
                // The string is resolved through the app-wide context holder, not the view's
                // context. If that context is null the title stays null and becomes an empty
                // string below.
                if (context != null) {
                    myAppMyInfoTitle = context.getString(itemInfoTitle);
                }
                if (myAppMyInfoTitle == null) {
                    myAppMyInfoTitle = "";
                }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView1, myAppMyInfoTitle);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // The nullable Boolean from the LiveData is passed directly to the visibility adapter on
        // each pass that touches the marker.
        WidgetBindingsKt.setVisibleOrGone(this.mboundView2, itemBindSelectGetValue);
    }
  }
}
