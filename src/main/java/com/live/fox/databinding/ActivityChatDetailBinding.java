/*
 * Declares the typed binding for the chat-detail layout: it holds the refresh layout, message
 * input, chat list and send button, plus a MessageViewModel slot whose setter is left to the
 * concrete binding. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_chat_detail. The overloads
 * without a component pass null for it.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.MessageViewModel;

public abstract class ActivityChatDetailBinding extends ViewDataBinding {
  public final SmartRefreshLayout chatRefreshLayout;

  public final EditText etMsgContent;

  public final RecyclerView rvChat;

  public final TextView tvSendMsg;

  /**
   * Holds the view model that the subclass's setViewModel is expected to store. getViewModel only
   * reads it.
   */
  protected MessageViewModel mViewModel;

  public ActivityChatDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout chatRefreshLayout, EditText etMsgContent, RecyclerView rvChat,
      TextView tvSendMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatRefreshLayout = chatRefreshLayout;
    this.etMsgContent = etMsgContent;
    this.rvChat = rvChat;
    this.tvSendMsg = tvSendMsg;
  }

  public abstract void setViewModel(MessageViewModel viewModel);

  public MessageViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivityChatDetailBinding inflate(LayoutInflater inflater) {
    // This delegates to the deprecated overload with a null component, which inflates without a
    // parent and without attaching.
    return inflate(inflater, null);
  }

  public static ActivityChatDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivityChatDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passing R.layout.activity_chat_detail lets the data-binding runtime build the concrete
    // subclass for this layout.
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityChatDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityChatDetailBinding>inflateInternal(inflater, R.layout.activity_chat_detail, null, false, component);
  }

  public static ActivityChatDetailBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityChatDetailBinding bind(View view, Object component) {
    // The cast assumes the view's layout is activity_chat_detail.
    return (ActivityChatDetailBinding)bind(component, view, R.layout.activity_chat_detail);
  }
}
