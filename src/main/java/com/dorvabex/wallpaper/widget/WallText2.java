/*
 * A TextView that always shows the app's bold typeface instead of the one it is given, adding
 * synthetic bold when bold is requested.
 */
package com.dorvabex.wallpaper.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.WallpaperApp;

@SuppressLint("AppCompatCustomView")
public class WallText2 extends TextView {


    public WallText2(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // A bold request applies Typeface.create with BOLD to the bold face. A non-bold face or
        // null gives the plain bold face, so a normal-weight request still renders bold.
        if (tf != null) {
            if (tf.isBold()) {
                super.setTypeface(Typeface.create(WallpaperApp.typefaceBold, Typeface.BOLD));
            } else {
                super.setTypeface(WallpaperApp.typefaceBold);
            }
        } else {
            super.setTypeface(WallpaperApp.typefaceBold);
        }
    }

    public WallText2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public WallText2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public WallText2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
