/*
 * Holds typed references to the views of the activity_vip layout: text views, a close image, a
 * video view, two linear layouts, and a radio group with month and year buttons. The inflate
 * overloads create the tree from R.layout.activity_vip and call bind on its root. bind looks up
 * twelve children in a fixed order and constructs the holder only when all are found; otherwise it
 * throws NullPointerException naming the first missing id. The root must be a ConstraintLayout.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final ImageView imageviewClose;

  @NonNull
  public final VideoView imageviewTop;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final LinearLayout linearRestore;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView restore;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView textSelect;

  @NonNull
  public final RadioButton year;

  private ActivityVipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView accept,
      @NonNull ImageView imageviewClose, @NonNull VideoView imageviewTop,
      @NonNull LinearLayout linearLayoutText, @NonNull LinearLayout linearRestore,
      @NonNull RadioButton month, @NonNull TextView privacy, @NonNull RadioGroup radioGroup,
      @NonNull TextView restore, @NonNull TextView terms, @NonNull TextView textSelect,
      @NonNull RadioButton year) {
    this.rootView = rootView;
    this.accept = accept;
    this.imageviewClose = imageviewClose;
    this.imageviewTop = imageviewTop;
    this.linearLayoutText = linearLayoutText;
    this.linearRestore = linearRestore;
    this.month = month;
    this.privacy = privacy;
    this.radioGroup = radioGroup;
    this.restore = restore;
    this.terms = terms;
    this.textSelect = textSelect;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the view passed to bind is the layout root; when parent
    // is given it only supplies layout params, and attaching is done by the addView below.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Look up each child view in turn; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id at the lookup that failed; if accept is missing, id is R.id.accept
    // and nothing after it is checked.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.imageview_close;
      ImageView imageviewClose = ViewBindings.findChildViewById(rootView, id);
      if (imageviewClose == null) {
        break missingId;
      }

      id = R.id.imageview_top;
      VideoView imageviewTop = ViewBindings.findChildViewById(rootView, id);
      if (imageviewTop == null) {
        break missingId;
      }

      id = R.id.linear_layout_text;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.linear_restore;
      LinearLayout linearRestore = ViewBindings.findChildViewById(rootView, id);
      if (linearRestore == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.restore;
      TextView restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      id = R.id.terms;
      TextView terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text_select;
      TextView textSelect = ViewBindings.findChildViewById(rootView, id);
      if (textSelect == null) {
        break missingId;
      }

      id = R.id.year;
      RadioButton year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve views were found, so a root of
      // another type fails here with ClassCastException.
      return new ActivityVipBinding((ConstraintLayout) rootView, accept, imageviewClose,
          imageviewTop, linearLayoutText, linearRestore, month, privacy, radioGroup, restore, terms,
          textSelect, year);
    }
    // getResourceName turns the id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
