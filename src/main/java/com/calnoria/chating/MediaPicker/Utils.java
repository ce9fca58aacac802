/*
 * Static helpers that read the theme's action bar height in pixels and create uniquely named temp
 * files, preferring app-specific external storage when mounted.
 */
package com.calnoria.chating.MediaPicker;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Environment;

import com.mobile.auth.R;

import java.io.File;
import java.io.IOException;

public class Utils
{

    /**
     * ActionBar的高度
     */
    public static int getActionbarHeight(Activity cxt)
    {

        // Before Honeycomb, the actionBarSize attribute from the imported R class is used instead
        // of the platform one.
        int attr = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? android.R.attr.actionBarSize : R.attr.actionBarSize;
        TypedArray tya = cxt.getTheme().obtainStyledAttributes(new int[]{attr});
        // Yields 0 when the theme does not define the attribute, truncated to whole pixels.
        int actionbarHeight = (int) tya.getDimension(0, 0);
        tya.recycle();
        return actionbarHeight;
    }

    public static File createTempFile(Context cxt) throws IOException
    {

        if (!hasExternalStorage())
        {
            return createTempFile(cxt, cxt.getCacheDir());
        } else
        {
            return createTempFile(cxt, cxt.getExternalFilesDir("caches"));
        }
    }

    public static boolean hasExternalStorage()
    {

        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static File createTempFile(Context cxt, File dir) throws IOException
    {

        // With a null suffix, File.createTempFile appends ".tmp", and it adds extra characters to
        // the timestamp prefix to keep names unique.
        return File.createTempFile(String.valueOf(System.currentTimeMillis()), null, dir);
    }

}
