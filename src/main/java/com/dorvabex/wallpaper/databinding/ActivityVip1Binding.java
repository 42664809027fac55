/*
 * Binds the activity_vip1 layout: a ConstraintLayout root with fifteen named children, namely a
 * close ImageView, a VideoView, four LinearLayouts, a CardView and eight WallText2 views. bind
 * looks them up one by one in declaration order and builds the binding only when all fifteen are
 * found. A single missing child aborts with that child's resource name. Both inflate overloads
 * lead into bind, so every binding instance holds non-null references to all fifteen children.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;
import com.dorvabex.wallpaper.widget.WallText2;

public final class ActivityVip1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewClose;

  /**
   * Declared as VideoView, so the imageview_top element in the layout must be a VideoView or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final VideoView imageviewTop;

  @NonNull
  public final LinearLayout linearLayoutText;

  @NonNull
  public final LinearLayout linearLayoutText1;

  @NonNull
  public final LinearLayout linearLayoutText2;

  @NonNull
  public final LinearLayout linearRestore;

  @NonNull
  public final WallText2 privacy;

  @NonNull
  public final WallText2 restore;

  /**
   * start is a CardView and start1 is a WallText2; they are separate views with separate ids.
   */
  @NonNull
  public final CardView start;

  @NonNull
  public final WallText2 start1;

  @NonNull
  public final WallText2 terms;

  @NonNull
  public final WallText2 text;

  @NonNull
  public final WallText2 text1;

  @NonNull
  public final WallText2 text2;

  @NonNull
  public final WallText2 textDetial;

  /**
   * Private; only bind constructs it, after every lookup has returned non-null.
   */
  private ActivityVip1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewClose, @NonNull VideoView imageviewTop,
      @NonNull LinearLayout linearLayoutText, @NonNull LinearLayout linearLayoutText1,
      @NonNull LinearLayout linearLayoutText2, @NonNull LinearLayout linearRestore,
      @NonNull WallText2 privacy, @NonNull WallText2 restore, @NonNull CardView start,
      @NonNull WallText2 start1, @NonNull WallText2 terms, @NonNull WallText2 text,
      @NonNull WallText2 text1, @NonNull WallText2 text2, @NonNull WallText2 textDetial) {
    this.rootView = rootView;
    this.imageviewClose = imageviewClose;
    this.imageviewTop = imageviewTop;
    this.linearLayoutText = linearLayoutText;
    this.linearLayoutText1 = linearLayoutText1;
    this.linearLayoutText2 = linearLayoutText2;
    this.linearRestore = linearRestore;
    this.privacy = privacy;
    this.restore = restore;
    this.start = start;
    this.start1 = start1;
    this.terms = terms;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.textDetial = textDetial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVip1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes have no container from which to produce layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVip1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflate returns the ConstraintLayout root that bind expects;
    // attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_vip1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVip1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The fifteen lookups run in the same order as the fields, and the first null stops the scan,
    // so later children are not searched.
    missingId: {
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

      // linear_layout_text, linear_layout_text1 and linear_layout_text2 are three distinct ids,
      // checked in that order.
      id = R.id.linear_layout_text;
      LinearLayout linearLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText == null) {
        break missingId;
      }

      id = R.id.linear_layout_text1;
      LinearLayout linearLayoutText1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText1 == null) {
        break missingId;
      }

      id = R.id.linear_layout_text2;
      LinearLayout linearLayoutText2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutText2 == null) {
        break missingId;
      }

      id = R.id.linear_restore;
      LinearLayout linearRestore = ViewBindings.findChildViewById(rootView, id);
      if (linearRestore == null) {
        break missingId;
      }

      // privacy and restore are typed WallText2, so a view of another type under these ids throws
      // ClassCastException at the assignment.
      id = R.id.privacy;
      WallText2 privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.restore;
      WallText2 restore = ViewBindings.findChildViewById(rootView, id);
      if (restore == null) {
        break missingId;
      }

      // Example: if only start is absent, the eight lookups above succeed, id becomes R.id.start,
      // and the break skips the remaining six.
      id = R.id.start;
      CardView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.start1;
      WallText2 start1 = ViewBindings.findChildViewById(rootView, id);
      if (start1 == null) {
        break missingId;
      }

      id = R.id.terms;
      WallText2 terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }

      id = R.id.text;
      WallText2 text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text1;
      WallText2 text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      WallText2 text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The last lookup; once it passes, every field can be filled.
      id = R.id.text_detial;
      WallText2 textDetial = ViewBindings.findChildViewById(rootView, id);
      if (textDetial == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Swapping two of the same type,
      // such as text1 and text2, would still compile but would bind the wrong views.
      return new ActivityVip1Binding((ConstraintLayout) rootView, imageviewClose, imageviewTop,
          linearLayoutText, linearLayoutText1, linearLayoutText2, linearRestore, privacy, restore,
          start, start1, terms, text, text1, text2, textDetial);
    }
    // id holds whichever lookup failed; its resource name is appended to the StringLookup.decrypt
    // text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
  }
}
