/*
 * Lets Picasso load an installed app's icon. getUri puts a package name into the authority of an
 * app-icon URI, and canHandleRequest accepts only URIs with that scheme. load then reads the
 * package back, asks the PackageManager taken from the constructor's Context for its icon, and
 * draws that icon into a bitmap. An unknown package is rethrown as an IOException, so Picasso
 * treats it as a failed load.
 */
package com.zalbevio.apkshare;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

/**
 * Loads an installed app's icon from the PackageManager for URIs made by getUri.
 */
public class AppIconRequestHandler extends RequestHandler {
    private static final String SCHEME = "app-icon";

    private final PackageManager mPackageManager;

    public AppIconRequestHandler(Context context) {
        mPackageManager = context.getPackageManager();
    }

    public static Uri getUri(String packageName) {
        return new Uri.Builder().scheme(SCHEME).authority(packageName).build();
    }

    @Override
    public boolean canHandleRequest(Request data) {
        return SCHEME.equals(data.uri.getScheme());
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        Drawable icon;
        try {
            icon = mPackageManager.getApplicationIcon(request.uri.getAuthority());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IOException("No icon for " + request.uri.getAuthority(), e);
        }

        // Icons need not be bitmaps (adaptive or colour icons), so every kind is drawn into one.
        int width = Math.max(icon.getIntrinsicWidth(), 1);
        int height = Math.max(icon.getIntrinsicHeight(), 1);
        // Both sizes are floored at 1 above because a drawable without an intrinsic size reports
        // -1, and createBitmap rejects any size below 1.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, width, height);
        icon.draw(new Canvas(bitmap));
        // The icon is reported as loaded from DISK because it comes from the local package store,
        // not the network.
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
