/*
 * Stand-in for the maker's u1city businessframe library (not served): downloads a file (the update
 * APK) over HTTP into the app's cache folder, showing the progress in percent on the given
 * ProgressDialog. Runs on the calling (background) thread; throws on any failure.
 */
package com.u1city.businessframe.framework.model.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {

    private FileDownloader() {
    }

    public static File download(String url, ProgressDialog dialog) throws IOException {
        if (url == null || url.trim().isEmpty()) throw new IOException("no download url");
        Context context = dialog.getContext();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        String name = Uri.parse(url).getLastPathSegment();
        if (name == null || name.isEmpty()) name = "update.apk";
        File target = new File(dir, name);

        HttpURLConnection connection = (HttpURLConnection) new URL(url.trim()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        try {
            int status = connection.getResponseCode();
            if (status / 100 != 2) throw new IOException("HTTP " + status + " for " + url);
            long total = connection.getContentLength();
            dialog.setMax(100);
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) dialog.setProgress((int) (done * 100 / total));
                }
            }
            return target;
        } finally {
            connection.disconnect();
        }
    }
}
