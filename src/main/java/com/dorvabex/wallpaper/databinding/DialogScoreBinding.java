/*
 * Holds typed references to the three views of the dialog_score layout: two WallText2 views named
 * canel and submit, and a WallText named textScore. The inflate overloads create the tree from
 * R.layout.dialog_score and pass its root to bind, which finds all three children or throws
 * NullPointerException naming the first absent id. The root must be a ConstraintLayout.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;
import com.dorvabex.wallpaper.widget.WallText;
import com.dorvabex.wallpaper.widget.WallText2;

public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WallText2 canel;

  @NonNull
  public final WallText2 submit;

  @NonNull
  public final WallText textScore;

  private DialogScoreBinding(@NonNull ConstraintLayout rootView, @NonNull WallText2 canel,
      @NonNull WallText2 submit, @NonNull WallText textScore) {
    this.rootView = rootView;
    this.canel = canel;
    this.submit = submit;
    this.textScore = textScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent and leaves it detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that bind receives the layout root; when parent is given it is used only
    // for layout params, and a non-null parent is needed if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out with id holding that view's id; with canel and submit present but
    // text_score absent, id is R.id.text_score.
    missingId: {
      id = R.id.canel;
      WallText2 canel = ViewBindings.findChildViewById(rootView, id);
      if (canel == null) {
        break missingId;
      }

      id = R.id.submit;
      WallText2 submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.text_score;
      WallText textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      // Built only when all three views exist; a non-ConstraintLayout root throws
      // ClassCastException at this cast.
      return new DialogScoreBinding((ConstraintLayout) rootView, canel, submit, textScore);
    }
    // The failed id becomes its package:type/entry name, which is added to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
