/*
 * Builds an OSS client from the STS key, secret and token given to the constructor, then sends one
 * PutObjectRequest for each beginupload() call. Both the progress callback and the completion
 * callback run outside the caller's flow. Success is only logged, and a failure becomes a toast
 * posted to the main thread, so the ProgressCallback is the only signal a caller receives.
 */
package com.belbenia.common.util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one file to the object-storage bucket with the temporary (STS) credentials the server
 * handed out. Call initOSSClient() before beginupload(); the upload runs in the background and
 * reports its progress (0 to 1) to the ProgressCallback.
 */
public class OssService {

    private final Context context;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String bucketname;
    private final String securityToken;
    private OSS oss;
    /**
     * This field is read on each progress event rather than captured when the upload starts.
     */
    private ProgressCallback progressCallback;

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucketname, String securityToken) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucketname = bucketname;
        this.securityToken = securityToken;
    }

    public void initOSSClient() {
        // The three values are fixed at construction, so new credentials need a new OssService.
        OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15000); // 连接超时，默认15秒
        conf.setSocketTimeout(15000); // socket超时，默认15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        // The context passed to the constructor serves only this client; beginupload takes its own
        // context for the toast.
        oss = new OSSClient(context, endpoint, credentialProvider, conf);
    }

    /**
     * Puts the file at path into the bucket under the key filename. A failure is told to the user
     * with a toast on the screen of the given context.
     */
    public void beginupload(final Context context, String filename, String path) {
        // The object key is filename as given, so putting a second file under the same key
        // replaces the first one in the bucket.
        PutObjectRequest put = new PutObjectRequest(bucketname, filename, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                if (progressCallback != null) {
                    // Multiplying by 1.0 makes the division floating point: 512 of 2048 bytes
                    // gives 0.25, where integer division would give 0 until the end.
                    progressCallback.onProgressCallback(currentSize * 1.0 / totalSize);
                }
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess " + request.getObjectKey());
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                // Posting through a Handler on the context's main looper shows the toast on the UI
                // thread, since the completion callbacks arrive on another thread.
                new Handler(context.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}
