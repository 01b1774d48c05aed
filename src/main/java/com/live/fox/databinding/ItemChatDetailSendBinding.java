/*
 * Abstract binding for the item_chat_detail_send layout, holding the current UserLetterItemModel
 * and final references to a time text, a shapeable head image and a message text. Overloads
 * without a component forward null to the deprecated overloads. Those either inflate the layout
 * through ViewDataBinding.inflateInternal or cast the binding of an already inflated view, and the
 * subclass implements setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.UserLetterItemModel;

public abstract class ItemChatDetailSendBinding extends ViewDataBinding {
  /**
   * The subclass's setItem is the only writer, and the value may be null before the first call.
   */
  protected UserLetterItemModel mItem;

  public final TextView chatTime;

  public final ShapeableImageView headView;

  public final TextView tvText;

  /**
   * The view arguments are found by the subclass before this runs, so the three final fields never
   * change afterwards.
   */
  public ItemChatDetailSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chatTime, ShapeableImageView headView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatTime = chatTime;
    this.headView = headView;
    this.tvText = tvText;
  }

  public abstract void setItem(UserLetterItemModel item);

  public UserLetterItemModel getItem() {
    return mItem;
  }

  public static ItemChatDetailSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Uses a null component and no parent and does not attach, so the returned root must be added by
   * the caller.
   */
  public static ItemChatDetailSendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  public static ItemChatDetailSendBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatDetailSendBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemChatDetailSendBinding>inflateInternal(inflater,
        R.layout.item_chat_detail_send, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemChatDetailSendBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemChatDetailSendBinding>inflateInternal(inflater, R.layout.item_chat_detail_send, null, false, component);
  }

  @Deprecated
  public static ItemChatDetailSendBinding bind(View view, Object component) {
    return (ItemChatDetailSendBinding)bind(component, view, R.layout.item_chat_detail_send);
  }
}
