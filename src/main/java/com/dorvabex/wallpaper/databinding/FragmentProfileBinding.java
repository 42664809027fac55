/*
 * Wraps the fragment_profile layout in an object with one public, non-null field per named child:
 * eight RelativeLayouts, one TextView, two ImageViews and two WallText views, all captured once at
 * bind time. inflate builds the view tree and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. The fields are final, so a binding keeps pointing at the views it found even
 * if they are later removed or replaced in the tree. A rebuilt tree needs a new bind call.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;
import com.dorvabex.wallpaper.widget.WallText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RelativeLayout appStore;

    @NonNull
    public final RelativeLayout cache;

    @NonNull
    public final TextView cacheText;

    @NonNull
    public final WallText enjoyText;

    @NonNull
    public final ImageView imageviewTop;

    @NonNull
    public final ImageView imageviewVip;

    @NonNull
    public final RelativeLayout myCollect;

    @NonNull
    public final RelativeLayout policy;

    @NonNull
    public final RelativeLayout relativeToVip;

    @NonNull
    public final RelativeLayout relativeToVip1;

    @NonNull
    public final RelativeLayout relativeVip;

    @NonNull
    public final RelativeLayout teams;

    @NonNull
    public final WallText vipComAdvertisementWallpaperWidgetWallText;

    /**
     * The constructor is private, so bind is the only way to get an instance. bind passes a view
     * for every field only after all thirteen lookups succeed.
     */
    private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull RelativeLayout appStore, @NonNull RelativeLayout cache, @NonNull TextView cacheText,
            @NonNull WallText enjoyText, @NonNull ImageView imageviewTop, @NonNull ImageView imageviewVip,
            @NonNull RelativeLayout myCollect, @NonNull RelativeLayout policy,
            @NonNull RelativeLayout relativeToVip, @NonNull RelativeLayout relativeToVip1,
            @NonNull RelativeLayout relativeVip, @NonNull RelativeLayout teams,
            @NonNull WallText vipComAdvertisementWallpaperWidgetWallText) {
        this.rootView = rootView;
        this.appStore = appStore;
        this.cache = cache;
        this.cacheText = cacheText;
        this.enjoyText = enjoyText;
        this.imageviewTop = imageviewTop;
        this.imageviewVip = imageviewVip;
        this.myCollect = myCollect;
        this.policy = policy;
        this.relativeToVip = relativeToVip;
        this.relativeToVip1 = relativeToVip1;
        this.relativeVip = relativeVip;
        this.teams = teams;
        this.vipComAdvertisementWallpaperWidgetWallText = vipComAdvertisementWallpaperWidgetWallText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater creates no layout parameters for the root, so the root's
        // own layout_width and layout_height attributes are not applied until it is added with
        // parameters of its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent's type while leaving the add to the next step. With attachToParent true and a
        // null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        // Each step stores the id before looking it up, so when a lookup returns null and control
        // breaks out, id still holds the one that failed. If cache and teams are both absent, only
        // cache is reported, because the checks run in the order written and stop at the first
        // gap.
        missingId: {
            id = R.id.app_store;
            // A found view of a different class than the cast expects throws ClassCastException
            // here, not the NullPointerException below.
            RelativeLayout appStore = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (appStore == null) {
                break missingId;
            }

            id = R.id.cache;
            RelativeLayout cache = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (cache == null) {
                break missingId;
            }

            id = R.id.cache_text;
            TextView cacheText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cacheText == null) {
                break missingId;
            }

            id = R.id.enjoy_text;
            WallText enjoyText = (WallText) ViewBindings.findChildViewById(rootView, id);
            if (enjoyText == null) {
                break missingId;
            }

            id = R.id.imageview_top;
            ImageView imageviewTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewTop == null) {
                break missingId;
            }

            id = R.id.imageview_vip;
            ImageView imageviewVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewVip == null) {
                break missingId;
            }

            id = R.id.my_collect;
            RelativeLayout myCollect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (myCollect == null) {
                break missingId;
            }

            id = R.id.policy;
            RelativeLayout policy = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (policy == null) {
                break missingId;
            }

            id = R.id.relative_to_vip;
            RelativeLayout relativeToVip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeToVip == null) {
                break missingId;
            }

            id = R.id.relative_to_vip1;
            RelativeLayout relativeToVip1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeToVip1 == null) {
                break missingId;
            }

            id = R.id.relative_vip;
            RelativeLayout relativeVip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeVip == null) {
                break missingId;
            }

            id = R.id.teams;
            RelativeLayout teams = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (teams == null) {
                break missingId;
            }

            id = R.id.vip_com_dorvabex_wallpaper_widget_WallText;
            WallText vipComAdvertisementWallpaperWidgetWallText = (WallText) ViewBindings.findChildViewById(rootView, id);
            if (vipComAdvertisementWallpaperWidgetWallText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the root cast requires the
            // layout's top element to be a ConstraintLayout.
            return new FragmentProfileBinding((ConstraintLayout) rootView, appStore, cache,
                    cacheText, enjoyText, imageviewTop, imageviewVip, myCollect, policy,
                    relativeToVip, relativeToVip1, relativeVip, teams,
                    vipComAdvertisementWallpaperWidgetWallText);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry
        // (for example one ending in id/teams). That name is appended to the message so a log
        // shows which view was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
    }
}
