/*
 * Declares the abstract binding for the fragment_home_aggregate layout, exposing its views as
 * final fields that the constructor fills. These cover an app bar, a coordinator layout, a refresh
 * layout and a banner. They also cover game, recommendation and live-room lists, a tab layout, a
 * marquee, and several titles, lines and groups. The static bind and inflate overloads pass a null
 * component unless one is given, and all end in ViewDataBinding.bind or inflateInternal with this
 * layout.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.live.fox.R;
import com.marquee.dingrui.marqueeviewlib.MarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentHomeAggregateBinding extends ViewDataBinding {
  public final AppBarLayout appbar;

  public final View bottomLine;

  /**
   * A ConstraintLayout Group, so setting its visibility applies to every view it references.
   */
  public final Group gameListBox;

  public final TextView gameListMoreGame;

  public final RecyclerView gameListRecyclerView;

  public final TextView gameListTitle;

  public final View gameListTitleLine;

  public final BGABanner homeConvenientBanner;

  public final CoordinatorLayout homeCoordinatorLayout;

  public final RecyclerView homeLiveRoomContainer;

  public final TabLayout homeLiveRoomTable;

  public final SmartRefreshLayout homeRefreshLayout;

  public final TextView liveAllTitle;

  public final Group liveRecommendBox;

  public final TextView liveRecommendDetail;

  public final RecyclerView liveRecommendList;

  public final TextView liveRecommendTitle;

  public final TextView liveTitleSearch;

  public final Group marqueeBox;

  public final TextView marqueeTitle;

  public final MarqueeView marqueeViewContent;

  /**
   * _localFieldCount is the number of observable slots the concrete subclass registers, forwarded
   * unchanged to ViewDataBinding.
   */
  public FragmentHomeAggregateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, View bottomLine, Group gameListBox, TextView gameListMoreGame,
      RecyclerView gameListRecyclerView, TextView gameListTitle, View gameListTitleLine,
      BGABanner homeConvenientBanner, CoordinatorLayout homeCoordinatorLayout,
      RecyclerView homeLiveRoomContainer, TabLayout homeLiveRoomTable,
      SmartRefreshLayout homeRefreshLayout, TextView liveAllTitle, Group liveRecommendBox,
      TextView liveRecommendDetail, RecyclerView liveRecommendList, TextView liveRecommendTitle,
      TextView liveTitleSearch, Group marqueeBox, TextView marqueeTitle,
      MarqueeView marqueeViewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.bottomLine = bottomLine;
    this.gameListBox = gameListBox;
    this.gameListMoreGame = gameListMoreGame;
    this.gameListRecyclerView = gameListRecyclerView;
    this.gameListTitle = gameListTitle;
    this.gameListTitleLine = gameListTitleLine;
    this.homeConvenientBanner = homeConvenientBanner;
    this.homeCoordinatorLayout = homeCoordinatorLayout;
    this.homeLiveRoomContainer = homeLiveRoomContainer;
    this.homeLiveRoomTable = homeLiveRoomTable;
    this.homeRefreshLayout = homeRefreshLayout;
    this.liveAllTitle = liveAllTitle;
    this.liveRecommendBox = liveRecommendBox;
    this.liveRecommendDetail = liveRecommendDetail;
    this.liveRecommendList = liveRecommendList;
    this.liveRecommendTitle = liveRecommendTitle;
    this.liveTitleSearch = liveTitleSearch;
    this.marqueeBox = marqueeBox;
    this.marqueeTitle = marqueeTitle;
    this.marqueeViewContent = marqueeViewContent;
  }

  public static FragmentHomeAggregateBinding bind(View view) {
    // Passes a null component rather than DataBindingUtil's default.
    return bind(view, null);
  }

  @Deprecated
  public static FragmentHomeAggregateBinding bind(View view, Object component) {
    return (FragmentHomeAggregateBinding)bind(component, view, R.layout.fragment_home_aggregate);
  }

  public static FragmentHomeAggregateBinding inflate(LayoutInflater inflater) {
    // With two arguments this resolves to the deprecated inflate(LayoutInflater, Object) overload,
    // which inflates with no parent and a null component.
    return inflate(inflater, null);
  }

  public static FragmentHomeAggregateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated root is added to root; the component stays null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentHomeAggregateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast, so if the layout's binding were not a FragmentHomeAggregateBinding the
    // cast would throw ClassCastException.
    return (FragmentHomeAggregateBinding)inflateInternal(inflater, R.layout.fragment_home_aggregate, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentHomeAggregateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentHomeAggregateBinding)inflateInternal(inflater, R.layout.fragment_home_aggregate, null, false, component);
  }
}
