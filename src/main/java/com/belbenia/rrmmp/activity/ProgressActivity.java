/*
 * Blocking screen that downloads a zip of effect resources through DownloadZipService and shows
 * its progress. Once storage permission is held, startDownload binds the service and registers a
 * listener. Progress reports update the bar and text on the UI thread, and the completion callback
 * posts to a main-thread handler that saves the user's edition and closes the screen. Every
 * finish(), including after refused permission, posts a DownloadFinishEvent on the default
 * EventBus, and the service is unbound in onDestroy.
 */
package com.belbenia.rrmmp.activity;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belbenia.common.bean.DownloadFinishEvent;
import com.belbenia.common.core.WDActivity;
import com.belbenia.common.core.http.NetworkManager;
import com.belbenia.common.util.CallBackListener;
import com.belbenia.common.util.im.DownloadZipService;
import com.belbenia.common.util.im.IMManager;
import com.belbenia.rrmmp.main.R;
import com.luck.picture.lib.permissions.PermissionChecker;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/main/ProgressActivity")
public class ProgressActivity extends WDActivity {
    @BindView(R.id.pro)
    ProgressBar mProgressBar;
    @BindView(R.id.t)
    TextView mTextView;
    /**
     * Set only by startDownload, so a screen closed before the download starts never calls
     * unbindService in onDestroy.
     */
    ServiceConnection sc;
    /**
     * Tied to the main looper, so handleMessage runs on the UI thread whichever thread the service
     * reports from, and any message triggers it. The edition is saved before finish(), so it is
     * stored before the finish event is posted.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            IMManager.getInstance().saveDownEdition( LOGIN_USER.getEdition());
            finish();
        }
    };

    /**
     * Left empty so the back key cannot close the screen; it ends only through finish().
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_progress;
    }

    @Override
    protected void initView() {
        mTextView.setText("初次打开正在加载特效包.....0%");
        mProgressBar.setProgress(0);
        // The download starts only if both storage permissions are already granted. Otherwise
        // permissions are requested with request code 1, and onRequestPermissionsResult calls
        // startDownload() once they are.
        if (!storageGranted()) {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SYSTEM_ALERT_WINDOW
            }, 1);
        } else {
            startDownload();
        }
    }

    /**
     * Storage granted: the download starts. Refused: the screen closes without saving the edition,
     * so the next start asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (storageGranted()) {
                startDownload();
            } else {
                finish();
            }
        }
    }

    /** Both storage permissions, which the download needs, are granted. */
    private boolean storageGranted() {
        return PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Override
    protected void destoryData() {

    }

    private void startDownload() {
        sc = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                DownloadZipService.Binder binder = (DownloadZipService.Binder) service;
                binder.getService().setUpdateProgressListner(new CallBackListener() {
                    @Override
                    public void progress(int progress) {
                        // The view update is posted through runOnUiThread so the views are changed
                        // on the UI thread. At 100 the percentage text gives way to a wait message
                        // until CallBack closes the screen; a report of 42 shows the loading text
                        // ending in 42%.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mProgressBar.setProgress(progress);
                                if (progress == 100) {
                                    mTextView.setText("正在处理，请稍候");
                                } else {
                                    mTextView.setText("初次打开正在加载特效包....." + progress + "%");
                                }
                            }
                        });
                    }

                    @Override
                    public void CallBack(int code, Object object) {
                        Message msg = new Message();
                        msg.what=1;
                        handler.sendMessage(msg);
                    }
                });
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };
        Intent intent = new Intent(this, DownloadZipService.class);
        // The port and path are appended directly to baseUrl, so baseUrl has to end at the host.
        intent.putExtra("zipurl", NetworkManager.baseUrl + ":8088/server/donghua.zip");
        // BIND_AUTO_CREATE creates the service if needed; the progress listener is attached only
        // once onServiceConnected runs.
        if (sc != null)
            bindService(intent, sc, BIND_AUTO_CREATE);
    }
    /**
     * Overridden so every way of closing, whether completion or refused permission, posts
     * DownloadFinishEvent first.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new DownloadFinishEvent());
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (sc != null)
            unbindService(sc);
        super.onDestroy();
    }
}
