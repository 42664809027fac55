/*
 * Binds the fragment_genres layout, whose root is a LinearLayout holding one RecyclerView. The
 * inflate overloads create the tree from R.layout.fragment_genres and pass it to bind, which finds
 * the recycler or throws NullPointerException naming its id.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;

public final class FragmentGenresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  private FragmentGenresBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind gets the layout root; parent only provides
    // layout params and must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_genres, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenresBinding bind(@NonNull View rootView) {
    // Look up the child view; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast with ClassCastException, after the
      // recycler lookup has succeeded.
      return new FragmentGenresBinding((LinearLayout) rootView, recycler);
    }
    // Reached only when the recycler is absent; its id becomes the package:type/entry name used in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
