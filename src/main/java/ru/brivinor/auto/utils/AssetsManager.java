package ru.brivinor.auto.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;

import ru.brivinor.auto.R;

public abstract class AssetsManager {

    public static Drawable getImage(Context context, String fileName) {
        try {
            // Path is plain concatenation, so the assets_folder string must end with its own
            // separator.
            return Drawable.createFromStream(context.getAssets().open(context.getString(R.string.assets_folder) + fileName), null);
        } catch (IOException e) {
            e.printStackTrace();

            // A missing or unreadable asset yields null rather than an exception; callers must
            // check.
            return null;
        }
    }

    public static Bitmap getImageBitmap(Context context, String fileName) {
        try {
            return BitmapFactory.decodeStream(context.getAssets().open(context.getString(R.string.assets_folder) + fileName));
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
    }
}
