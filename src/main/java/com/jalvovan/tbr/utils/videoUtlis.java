/*
 * Downloads a video over HTTP into a folder on external storage while a horizontal ProgressDialog
 * tracks the bytes read. downMp4 shows the dialog, then a worker thread calls getFileFromServer,
 * which sets the dialog's maximum from the content length and updates its progress after every
 * chunk. On success the worker asks the media scanner to index the file and posts a toast to the
 * main looper; any exception instead dismisses the dialog and shows a failure toast.
 * getVideoContentValues separately builds a map of media columns for a given file.
 */
package com.jalvovan.tbr.utils;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class videoUtlis {



    /**
     * 下载视频,保存到手机本地
     */

    public static void downMp4(final Context context, final String paht) {

        final ProgressDialog progressDialog=new ProgressDialog(context);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

        progressDialog.setMessage("下载中...");

        progressDialog.setCanceledOnTouchOutside(false);

        progressDialog.show();

        new Thread() {
            @Override
            public void run() {

                try {
                    File file = getFileFromServer(paht, progressDialog);
                    // A null file means external storage was not mounted; throwing sends that case
                    // to the same failure toast as a network error.
                    if (file == null) {
                        throw new Exception("sdcard unavailable");
                    }
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));
                    sleep(1000);
                    progressDialog.dismiss();
                    // Toast 需在主线程显示
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // Posted to the main looper because the catch block runs on the worker thread.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }

        }.start();


    }

    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/3gp");
        // time goes unchanged into all three date columns, so its unit is the caller's choice.
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }


    /**
     * Returns null without any network access when external storage is not mounted; otherwise it
     * returns the written file or throws on connection or I/O errors.
     */
    public static File getFileFromServer(String paht, ProgressDialog pd) throws Exception {
        //如果相等的话表示当前的sdcard挂载在手机上并且是可用的
        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED)) {
            URL url = new URL(paht);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(5000);
            //获取到文件的大小
            pd.setMax(conn.getContentLength());
            InputStream is = conn.getInputStream();
            // Files go into a wanjia folder under the external storage root, each named by the
            // current millisecond time plus .mp4; mkdir creates only that last folder level.
            String path = Environment.getExternalStorageDirectory().getPath() + "/wanjia";
            File files = new File(path);
            if (!files.exists()) {
                files.mkdir();
            }
            File file = new File(files, System.currentTimeMillis() + ".mp4");
            BufferedInputStream bis = new BufferedInputStream(is);
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                int total = 0;
                // Reads up to 1024 bytes per pass; total is the running byte count passed to the
                // dialog.
                while ((len = bis.read(buffer)) != -1) {

                    fos.write(buffer, 0, len);
                    total += len;
                    //获取当前下载量
                    pd.setProgress(total);
                }
            } finally {
                // Nested finally blocks close the output stream, then the input stream, then
                // disconnect, and each step still runs if an earlier close throws.
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } finally {
                    try {
                        bis.close();
                    } finally {
                        conn.disconnect();
                    }
                }
            }
            return file;
        } else {
            return null;
        }
    }
}
