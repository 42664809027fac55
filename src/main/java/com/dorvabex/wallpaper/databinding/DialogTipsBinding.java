/*
 * Binds the dialog_tips layout: the inflate overloads build it from R.layout.dialog_tips and bind
 * wraps its ConstraintLayout root and the tips image, throwing NullPointerException with the id's
 * name if that image is absent.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView tips;

  private DialogTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout params and is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; parent, if any, only supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Look up the child view; if it is missing, report its id.
    int id;
    missingId: {
      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // Reached only if tips was found; a root that is not a ConstraintLayout fails at this cast
      // with ClassCastException.
      return new DialogTipsBinding((ConstraintLayout) rootView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string from StringLookup.decrypt followed by the full resource name of
    // R.id.tips.
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
