/*
 * Reads a whole file from the app's assets as one UTF-8 string.
 */
package com.calnoria.chating.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

public class AssetFileUtils {


	public AssetFileUtils() {
	}

    /**
     * Any failure, such as a missing asset, is printed and turned into a null return.
     */
    public static String getOriginalFundData(Context context,String fileName)  {
        try {
        	AssetManager am = context.getAssets();
            InputStream is =am.open(fileName);
            return convertStreamToString(is);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String convertStreamToString(InputStream is) {
        String ret = null;
        try {
            // The \A delimiter matches only at the start of input, so the first token is the whole
            // stream; an empty file has no token and yields null.
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
            if (scanner.hasNext()) {
                ret = scanner.next();
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
