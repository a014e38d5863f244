package ru.brivinor.auto.phone_managers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import ru.brivinor.auto.R;

public abstract class FontManager {
    private static Typeface sTypeface;

    /**
     * Sets the app font from assets on a TextView (buttons included); other views are left as
     * they are.
     */
    public static void initializeFont(View view) {
        if (view instanceof TextView) {
            if (sTypeface == null) {
                sTypeface = Typeface.createFromAsset(view.getContext().getAssets(),
                        view.getContext().getString(R.string.font_file_name));
            }
            ((TextView) view).setTypeface(sTypeface);
        }
    }
}
