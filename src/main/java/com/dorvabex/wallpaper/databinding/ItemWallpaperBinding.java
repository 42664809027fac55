/*
 * Binds the item_wallpaper layout, a ConstraintLayout root with twelve required children: six
 * ImageViews, a LottieAnimationView, a VideoView, two RelativeLayouts and two TextViews. inflate
 * builds the tree and bind resolves each child once, in field order, so later code reads the
 * fields instead of searching the tree. A single absent child makes the whole bind fail, so every
 * id looked up here must stay in the layout for the item to be bound.
 */
package com.dorvabex.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.StringLookup;
import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemWallpaperBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is final and set only in the constructor, so it refers to the view found
     * at bind time for the lifetime of this binding.
     */
    @NonNull
    public final ImageView imageviewDianzan;

    @NonNull
    public final ImageView imageviewSet;

    @NonNull
    public final ImageView imageviewVip;

    @NonNull
    public final ImageView imageviewVip1;

    @NonNull
    public final ImageView imageviewXiazai;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final RelativeLayout relativeSvip;

    @NonNull
    public final RelativeLayout relativeVip;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final TextView vipTextview;

    @NonNull
    public final TextView vipTextview1;

    /**
     * Arguments must follow this exact order. Several share a type, so swapping two ImageView or
     * TextView arguments would still compile but bind the wrong views to the fields.
     */
    private ItemWallpaperBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imageviewDianzan, @NonNull ImageView imageviewSet,
            @NonNull ImageView imageviewVip, @NonNull ImageView imageviewVip1,
            @NonNull ImageView imageviewXiazai, @NonNull ImageView iv,
            @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout relativeSvip,
            @NonNull RelativeLayout relativeVip, @NonNull VideoView videoView,
            @NonNull TextView vipTextview, @NonNull TextView vipTextview1) {
        this.rootView = rootView;
        this.imageviewDianzan = imageviewDianzan;
        this.imageviewSet = imageviewSet;
        this.imageviewVip = imageviewVip;
        this.imageviewVip1 = imageviewVip1;
        this.imageviewXiazai = imageviewXiazai;
        this.iv = iv;
        this.lottieView = lottieView;
        this.relativeSvip = relativeSvip;
        this.relativeVip = relativeVip;
        this.videoView = videoView;
        this.vipTextview = vipTextview;
        this.vipTextview1 = vipTextview1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to the inflater for layout parameters only. Adding to it happens
     * afterwards, so the view handed to bind is the item root, not the parent.
     */
    @NonNull
    public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_wallpaper, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWallpaperBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its resource name.
        int id;
        missingId: {
            // First check in the chain; each later check runs only if every earlier view was
            // found, so the reported id is the earliest absent one in this order.
            id = R.id.imageview_dianzan;
            ImageView imageviewDianzan = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewDianzan == null) {
                break missingId;
            }

            id = R.id.imageview_set;
            ImageView imageviewSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewSet == null) {
                break missingId;
            }

            id = R.id.imageview_vip;
            ImageView imageviewVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewVip == null) {
                break missingId;
            }

            id = R.id.imageview_vip1;
            ImageView imageviewVip1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewVip1 == null) {
                break missingId;
            }

            id = R.id.imageview_xiazai;
            ImageView imageviewXiazai = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageviewXiazai == null) {
                break missingId;
            }

            id = R.id.iv;
            ImageView iv = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iv == null) {
                break missingId;
            }

            id = R.id.lottie_view;
            // The cast requires the view under lottie_view to be a LottieAnimationView or a
            // subclass; a plain ImageView with that id throws ClassCastException instead of
            // reaching the null check.
            LottieAnimationView lottieView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null) {
                break missingId;
            }

            id = R.id.relative_svip;
            RelativeLayout relativeSvip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeSvip == null) {
                break missingId;
            }

            id = R.id.relative_vip;
            RelativeLayout relativeVip = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeVip == null) {
                break missingId;
            }

            id = R.id.videoView;
            // The VideoView is required like every other child, so a layout without it cannot be
            // bound at all.
            VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.vip_textview;
            TextView vipTextview = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipTextview == null) {
                break missingId;
            }

            id = R.id.vip_textview1;
            TextView vipTextview1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (vipTextview1 == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; a layout whose top element is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new ItemWallpaperBinding((ConstraintLayout) rootView, imageviewDianzan,
                    imageviewSet, imageviewVip, imageviewVip1, imageviewXiazai, iv, lottieView,
                    relativeSvip, relativeVip, videoView, vipTextview, vipTextview1);
        }
        // The resource name for the failing id, for example one ending in id/lottie_view, is
        // appended to the message so the log names the absent child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringLookup.decrypt("").concat(missingId));
    }
}
