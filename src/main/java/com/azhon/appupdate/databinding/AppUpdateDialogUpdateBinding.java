/*
 * Binds the views of the update dialog layout. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required child by ID and returns one holder with all ten,
 * or throws naming the first ID that was not found.
 */
package com.azhon.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.azhon.appupdate.R;

import androidx.viewbinding.ViewBindings;

public final class AppUpdateDialogUpdateBinding implements ViewBinding {
  /**
   * Top-level view of the layout; getRoot returns it so callers can set it as the dialog content.
   */
  private final ConstraintLayout rootView;

  public final NestedScrollView downloadApkScrollView;

  public final TextView downloadApkTitle;

  public final ImageView updates;

  public final ImageView updatesBackground;

  public final TextView updatesDescription;

  public final ImageView updatesIgnore;

  public final ProgressBar updatesProgress;

  public final TextView updatesProgressText;

  public final TextView updatesVersion;

  public final ConstraintLayout updatesVersionProgress;

  private AppUpdateDialogUpdateBinding(ConstraintLayout rootView,
      NestedScrollView downloadApkScrollView, TextView downloadApkTitle,
      ImageView updates, ImageView updatesBackground,
      TextView updatesDescription, ImageView updatesIgnore,
      ProgressBar updatesProgress, TextView updatesProgressText,
      TextView updatesVersion, ConstraintLayout updatesVersionProgress) {
    this.rootView = rootView;
    this.downloadApkScrollView = downloadApkScrollView;
    this.downloadApkTitle = downloadApkTitle;
    this.updates = updates;
    this.updatesBackground = updatesBackground;
    this.updatesDescription = updatesDescription;
    this.updatesIgnore = updatesIgnore;
    this.updatesProgress = updatesProgress;
    this.updatesProgressText = updatesProgressText;
    this.updatesVersion = updatesVersion;
    this.updatesVersionProgress = updatesVersionProgress;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppUpdateDialogUpdateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // is done by hand below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.app_update_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go in a fixed order, so the error names the first missing view in that order. rootView
   * must be a ConstraintLayout, or the cast when building the holder throws ClassCastException.
   */
  public static AppUpdateDialogUpdateBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the one that failed.
    int id;
    // Labeled block: any failed lookup breaks out past the return and falls through to the error
    // below; only when all ten views are found is the holder returned.
    missingId: {
      id = R.id.download_apk_scroll_view;
      // The lookup searches below rootView, so rootView's own ID is not matched here.
      NestedScrollView downloadApkScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (downloadApkScrollView == null) {
        break missingId;
      }

      id = R.id.download_apk_title;
      TextView downloadApkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadApkTitle == null) {
        break missingId;
      }

      id = R.id.updates;
      ImageView updates = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updates == null) {
        break missingId;
      }

      id = R.id.updates_background;
      ImageView updatesBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updatesBackground == null) {
        break missingId;
      }

      id = R.id.updates_description;
      TextView updatesDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatesDescription == null) {
        break missingId;
      }

      id = R.id.updates_ignore;
      ImageView updatesIgnore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (updatesIgnore == null) {
        break missingId;
      }

      id = R.id.updates_progress;
      ProgressBar updatesProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (updatesProgress == null) {
        break missingId;
      }

      id = R.id.updates_progress_text;
      TextView updatesProgressText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatesProgressText == null) {
        break missingId;
      }

      id = R.id.updates_version;
      TextView updatesVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updatesVersion == null) {
        break missingId;
      }

      id = R.id.updates_version_progress;
      ConstraintLayout updatesVersionProgress = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (updatesVersionProgress == null) {
        break missingId;
      }

      return new AppUpdateDialogUpdateBinding((ConstraintLayout) rootView, downloadApkScrollView,
          downloadApkTitle, updates, updatesBackground, updatesDescription, updatesIgnore,
          updatesProgress, updatesProgressText, updatesVersion, updatesVersionProgress);
    }
    // getResourceName gives the full name in the form package:id/entry, for example ending in
    // id/updates_ignore when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException rather than returning null, so a layout that lacks a required
    // view fails at bind time and not at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
