/*
 * Shows a rating prompt as a transparent, undimmed dialog sized from the display. Cancel dismisses
 * it. Submit opens this package's store page, first with one URI form and then with a fallback,
 * and leaves the dialog open.
 */
package com.dorvabex.wallpaper.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorvabex.wallpaper.R;
import com.dorvabex.wallpaper.databinding.DialogScoreBinding;
import com.dorvabex.wallpaper.StringLookup;

public class ScoreDialog extends Dialog {

    public ScoreDialog(@NonNull Context context) {
        super(context);
    }

    public ScoreDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }



    public ScoreDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

   private DialogScoreBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Width is 80% of the display and the y offset is 40% of its height under top gravity; a
        // 1080x2340 display gives width 864 and y 936. Any failure is swallowed, so the default
        // window layout stays.
        try {
            Window window = getWindow();
            Display display = window.getWindowManager().getDefaultDisplay();
            final WindowManager.LayoutParams attributes = getWindow().getAttributes();
            getWindow().setGravity(Gravity.TOP);
            getWindow().setBackgroundDrawableResource(R.color.color_transparent);
            Point size = new Point();
            display.getSize(size);
            attributes.width = (int) (size.x * 0.8);
            attributes.y = (int) (size.y * 0.4);
            attributes.dimAmount = 0f;
            getWindow().setAttributes(attributes);
        } catch (Throwable throwable) {

        }


        // The binding is kept in a field; the click listeners below read its views.
        setContentView((binding = DialogScoreBinding.inflate(getLayoutInflater())).getRoot());
        binding.canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(ScoreDialog.this);
            }
        });
    }

    public static void rateApp(ScoreDialog scoreDialog) {
        scoreDialog.openAppStore();
    }

    private void openAppStore() {
        // Both URIs are a looked-up prefix followed by this app's package name.
        Intent intent = new Intent(StringLookup.decrypt(""));
        intent.setData(Uri.parse(StringLookup.decrypt("") + getContext().getPackageName()));
        // resolveActivity checks that some activity can handle the intent before starting it; if
        // neither URI resolves, nothing happens.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getContext().startActivity(intent);
        } else {
            intent.setData(Uri.parse(StringLookup.decrypt("")
                    + getContext().getPackageName()));
            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                getContext().startActivity(intent);
            }
        }
    }


}
