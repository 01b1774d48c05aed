/*
 * Abstract binding for the item_cs_banner layout, holding a CsBannerItemModel and final references
 * to a banner, a marquee container, a marquee view and a marquee title text. The plain inflate and
 * bind overloads forward to deprecated overloads with a null component. Those either inflate the
 * layout through ViewDataBinding.inflateInternal or cast the binding found for an existing view.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.live.fox.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;

import live.kotlin.code.viewmodel.uimodel.CsBannerItemModel;

public abstract class ItemCsBannerBinding extends ViewDataBinding {
  /**
   * Only the subclass's setItem writes this, and getItem returns null until that has happened.
   */
  protected CsBannerItemModel mItem;

  public final BGABanner bannerCs;

  public final ConstraintLayout marqueeBox;

  public final MarqueeView marqueeContent;

  public final TextView marqueeTitle;

  /**
   * The four views arrive already located by the subclass, so these final fields are fixed for the
   * lifetime of the binding.
   */
  public ItemCsBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner bannerCs, ConstraintLayout marqueeBox, MarqueeView marqueeContent,
      TextView marqueeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerCs = bannerCs;
    this.marqueeBox = marqueeBox;
    this.marqueeContent = marqueeContent;
    this.marqueeTitle = marqueeTitle;
  }

  public abstract void setItem(CsBannerItemModel item);

  public CsBannerItemModel getItem() {
    return mItem;
  }

  public static ItemCsBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Forwards with a null binding component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemCsBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * Binds an existing view instead of inflating one, and the result is cast to this type.
   */
  public static ItemCsBannerBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemCsBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemCsBannerBinding>inflateInternal(inflater, R.layout.item_cs_banner, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemCsBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemCsBannerBinding>inflateInternal(inflater, R.layout.item_cs_banner, null, false, component);
  }

  @Deprecated
  public static ItemCsBannerBinding bind(View view, Object component) {
    return (ItemCsBannerBinding)bind(component, view, R.layout.item_cs_banner);
  }
}
