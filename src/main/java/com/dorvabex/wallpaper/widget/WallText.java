/*
 * A TextView that always shows the app's regular typeface instead of the one it is given, keeping
 * only the bold style.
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
public class WallText extends TextView {


    public WallText(Context context) {
        super(context);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // A bold request is served by Typeface.create with BOLD on the regular face. A non-bold
        // face or null gives the plain regular face, so italic and family choices are dropped.
        if (tf != null) {
            if (tf.isBold()) {
                super.setTypeface(Typeface.create(WallpaperApp.typefaceRegular, Typeface.BOLD));
            } else {
                super.setTypeface(WallpaperApp.typefaceRegular);
            }
        } else {
            super.setTypeface(WallpaperApp.typefaceRegular);
        }
    }

    public WallText(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }

    public WallText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    public WallText(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


}
