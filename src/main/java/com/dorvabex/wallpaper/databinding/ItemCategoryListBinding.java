/*
 * Binds the item_category_list layout: a ConstraintLayout root holding a CardView and two
 * ImageViews. The three-argument inflate takes the parent so the inflated item gets layout
 * parameters suited to that container. bind then resolves card, imageview and vipImageview in that
 * order and either returns a binding with all three or throws.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCategoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    @NonNull
    public final ImageView imageview;

    @NonNull
    public final ImageView vipImageview;

    private ItemCategoryListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card,
            @NonNull ImageView imageview, @NonNull ImageView vipImageview) {
        this.rootView = rootView;
        this.card = card;
        this.imageview = imageview;
        this.vipImageview = vipImageview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself. If it were true,
        // the return value would be the parent, and bind would cast and search the parent instead
        // of the item.
        View root = inflater.inflate(R.layout.item_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            id = R.id.imageview;
            ImageView imageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageview == null) {
                break missingId;
            }

            id = R.id.vip_imageview;
            ImageView vipImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (vipImageview == null) {
                break missingId;
            }

            // All three views are non-null here, matching the @NonNull fields. Because
            // vipImageview is checked last, a layout lacking both card and vipImageview reports
            // card.
            return new ItemCategoryListBinding((ConstraintLayout) rootView, card, imageview,
                    vipImageview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
    }
}
