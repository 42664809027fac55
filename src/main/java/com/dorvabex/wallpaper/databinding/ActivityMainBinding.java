/*
 * Binds the activity_main layout: a ConstraintLayout root with a RelativeLayout rl, a TabLayout
 * tlMain and a ViewPager2 vp2Main. bind resolves them in that order and constructs the binding
 * only when all three exist, so callers can use the fields without null checks.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;
import com.google.android.material.tabs.TabLayout;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final ViewPager2 vp2Main;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rl,
      @NonNull TabLayout tlMain, @NonNull ViewPager2 vp2Main) {
    this.rootView = rootView;
    this.rl = rl;
    this.tlMain = tlMain;
    this.vp2Main = vp2Main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root that has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Runs only after inflation with attachToRoot false, so root is a new view that parent does
      // not hold yet.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.tl_main;
      TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.vp2_main;
      ViewPager2 vp2Main = ViewBindings.findChildViewById(rootView, id);
      if (vp2Main == null) {
        break missingId;
      }

      // All three lookups passed; the cast fails for a root that is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, rl, tlMain, vp2Main);
    }
    // If rl is found but tl_main is not, id still holds R.id.tl_main here, and its resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
