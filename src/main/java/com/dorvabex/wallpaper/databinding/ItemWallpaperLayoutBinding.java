/*
 * Binds the item_wallpaper_layout layout: a ConstraintLayout root holding a RecyclerView and two
 * TextViews, text and textMore. inflate creates the tree and passes it to bind, which finds
 * recycler, text and textMore in that order. It returns a binding with all three, or throws a
 * NullPointerException naming the first one missing. The RecyclerView is handed over as found;
 * nothing here sets its adapter or layout manager.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWallpaperLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView text;

    @NonNull
    public final TextView textMore;

    private ItemWallpaperLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recycler, @NonNull TextView text, @NonNull TextView textMore) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.text = text;
        this.textMore = textMore;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached item; use the three-argument form with the container as parent when
        // the root's layout_width and layout_height must take effect.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWallpaperLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            id = R.id.recycler;
            // If the layout's recycler element is some other view type, this cast throws
            // ClassCastException before the null check runs.
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.text;
            TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            id = R.id.text_more;
            TextView textMore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textMore == null) {
                break missingId;
            }

            return new ItemWallpaperLayoutBinding((ConstraintLayout) rootView, recycler, text,
                    textMore);
        }
        // With recycler and text present but text_more absent, id is R.id.text_more at this point,
        // and its full resource name ends the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
    }
}
