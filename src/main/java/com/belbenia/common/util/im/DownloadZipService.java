/*
 * Fetches a zip over HTTP on a background thread started by binding, unpacks it into the gift
 * directory, and reports progress and a result to one CallBackListener. download streams the file
 * into the cache, reports percentages, then calls unzip and finish; any IOException also ends in
 * finish, with FAIL. finish and setUpdateProgressListner share the instance lock and the finished,
 * resultCode and resultObject fields, so a listener set late still gets the result. Callbacks run
 * on the download thread, not the main thread.
 */
package com.belbenia.common.util.im;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.belbenia.common.util.CallBackListener;

import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the effects package: binding it with the extra "zipurl" fetches that zip and unpacks
 * it into the gift files directory (IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH), reporting the
 * download's progress and then the result (code 0 and the directory, or 1 and the error) to the
 * listener. Made with new, it only lists the files of a directory.
 */
public class DownloadZipService extends Service {

    private static final int SUCCESS = 0;
    private static final int FAIL = 1;

    /**
     * volatile because progress reads it on the download thread without taking the lock.
     */
    private volatile CallBackListener listener;
    /**
     * Set by finish; it lets setUpdateProgressListner replay the stored result.
     */
    private boolean finished;
    private int resultCode;
    private Object resultObject;

    public class Binder extends android.os.Binder {
        public DownloadZipService getService() {
            return DownloadZipService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // A malformed URL throws MalformedURLException, an IOException, inside download, so it
        // ends in FAIL.
        final String zipUrl = intent.getStringExtra("zipurl");
        // on RxJava's io scheduler, as the app's requests
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                download(zipUrl);
            }
        });
        // Returned at once while the download runs; the caller reaches the service through
        // getService.
        return new Binder();
    }

    /** The listener also hears the result when the job ended before it was set. */
    public synchronized void setUpdateProgressListner(CallBackListener listener) {
        this.listener = listener;
        // Both methods hold the lock, so either finish sees this listener or this method sees
        // finished; the result is not lost.
        if (finished) {
            listener.CallBack(resultCode, resultObject);
        }
    }

    /** The names of the files directly in the directory at path (empty when there is none). */
    public List<String> getFilesAllName(String path) {
        List<String> names = new ArrayList<>();
        // listFiles gives null when the path is missing or is not a directory, which yields an
        // empty list; subdirectories are skipped.
        File[] files = new File(path).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    private void download(String zipUrl) {
        // The same cache file each time, overwritten by every download.
        File zip = new File(getCacheDir(), "download.zip");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(zipUrl).openConnection();
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(10 * 1000);
            connection.setRequestMethod("GET");
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                finish(FAIL, "下载失败：" + responseCode);
                return;
            }
            // -1 when the server sends no length; only the final 100 is then reported.
            long total = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(zip)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int last = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0) {
                        // For example, 500 bytes of 2000 gives 25.
                        int progress = (int) (done * 100 / total);
                        // Only changed values are sent, and 100 is held back until the whole body
                        // has been written.
                        if (progress != last && progress < 100) {
                            last = progress;
                            progress(progress);
                        }
                    }
                }
            }
            // Sent before unpacking, so 100 means downloaded, not yet unpacked.
            progress(100);
            unzip(zip, IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH);
            zip.delete();
            finish(SUCCESS, IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH);
        } catch (IOException e) {
            e.printStackTrace();
            finish(FAIL, e.getMessage());
        }
    }

    private void unzip(File zip, String dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            // Canonical paths resolve ".." and symbolic links, so the check below can tell whether
            // an entry lands inside dir.
            String root = new File(dir).getCanonicalPath();
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                String path = file.getCanonicalPath();
                // For example, an entry "../x" resolves beside root and aborts the unzip with an
                // IOException, which download reports as FAIL.
                if (!path.equals(root) && !path.startsWith(root + File.separator)) {
                    throw new IOException("Invalid zip entry: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file's folder may have no entry of its own in the zip, so its parents are made
                // here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // read returns -1 at the end of the current entry, not of the whole archive.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private void progress(int progress) {
        // Copied to a local so the null check and the call see the same listener.
        CallBackListener current = listener;
        if (current != null) {
            current.progress(progress);
        }
    }

    private synchronized void finish(int code, Object object) {
        // Stored before the callback so a listener set afterwards receives the same result.
        finished = true;
        resultCode = code;
        resultObject = object;
        if (listener != null) {
            listener.CallBack(code, object);
        }
    }
}
