package ru.brivinor.auto.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import ru.brivinor.auto.R;

public abstract class AssetsManager {

    public static Drawable getImage(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(context.getString(R.string.assets_folder) + fileName)) {
            // Path is plain concatenation, so the assets_folder string must end with its own
            // separator.
            return Drawable.createFromStream(is, null);
        } catch (IOException e) {
            e.printStackTrace();

            // A missing or unreadable asset yields null rather than an exception; callers must
            // check.
            return null;
        }
    }

    public static Bitmap getImageBitmap(Context context, String fileName) {
        try (InputStream is = context.getAssets().open(context.getString(R.string.assets_folder) + fileName)) {
            return BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            e.printStackTrace();

            return null;
        }
    }
}
