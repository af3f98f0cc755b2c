/*
 * Uploads image files to an Alibaba Cloud OSS bucket and reports their public URLs through a
 * picResultCallback. The constructor starts an UpImagePresenter request; its success stores the
 * bucket, the endpoint and temporary STS credentials and builds the OSS client, and until then oss
 * stays null. upload either uploads at once or first repeats that request and uploads from its
 * success callback. For each call, up collects the URLs in input order. It passes the whole list
 * to the callback once every file succeeds, or passes null once on the first failure.
 */
package com.belbenia.rrmmp.fragment.room;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belbenia.common.bean.CanshuBean;
import com.belbenia.common.core.DataCall;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.exception.ApiException;
import com.belbenia.common.util.UIUtils;
import com.belbenia.common.util.UpImage;
import com.belbenia.rrmmp.presenter.UpImagePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OssServiceUtil {

    /**
     * Filled from the presenter's reply: bucketname and endpoint are read by up and by the URL
     * builder, and the other three feed the credential provider.
     */
    String bucketname;
    String endpoint;
    String accessKeyId;
    String securityToken;
    String accessKeySecret;

    /**
     * Read when results arrive rather than when upload is called, so a callback set after upload
     * still receives them.
     */
    private picResultCallback callback;

    /**
     * Null until an init request succeeds; upload checks it to decide whether to fetch the
     * settings first.
     */
    private OSS oss;

    public OssServiceUtil() {
        init();
    }

    private void init() {
        // No follow-up action: the constructor's request only prepares the client.
        init(null);
    }

    private void init(final UploadCallback cb) {
        new UpImagePresenter(new DataCall<UpImage>() {
            @Override
            public void success(UpImage data, Object... args) {
                bucketname = data.getBucketname();
                endpoint = data.getEndpoint();
                CanshuBean cansh = data.getCanshu();
                accessKeyId = cansh.getAccessKeyId();
                securityToken = cansh.getSecurityToken();
                accessKeySecret = cansh.getAccessKeySecret();
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(accessKeyId, accessKeySecret, securityToken);
                //初始化OOS
                ClientConfiguration conf = new ClientConfiguration();
                // Connection and socket timeouts are in milliseconds, so 15000 waits up to 15
                // seconds.
                conf.setConnectionTimeout(15000);
                conf.setSocketTimeout(15000);
                conf.setMaxConcurrentRequest(8); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数
                // A new client replaces any earlier one, so the latest reply's credentials are the
                // ones used.
                oss = new OSSClient(WDApplication.getContext(), endpoint, credentialProvider, conf);
                if (cb != null) {
                    cb.success();
                }


            }

            @Override
            public void fail(ApiException data, Object... args) {
                // On failure oss keeps its old value, so a later upload that still sees null
                // requests the settings again.
                UIUtils.showToastSafe(data.getDisplayMessage());
                if (cb != null) {
                    cb.error();
                }
            }
        }).reqeust();
    }

    public void setResultCallBack(picResultCallback callback) {
        this.callback = callback;

    }

    public interface picResultCallback {
        void getPicData(List<String> result);
    }


    public void upload(final List<File> file) {
        // If the constructor's request has not answered yet, or failed, oss is null, so a second
        // request is made and the files are uploaded only when it succeeds.
        if (oss == null) {
            init(new UploadCallback() {
                @Override
                public void success() {
                    up(file);
                }

                @Override
                public void error() {
                    // A failed settings request reports null to the callback, the same value a
                    // failed upload reports.
                    UIUtils.showToastSafe("上传失败");
                    if (callback != null) {
                        callback.getPicData(null);
                    }
                }
            });
        } else {
            up(file);
        }
    }

    private void up(List<File> files) {
        // An empty list starts no upload, so the callback is never called for it.
        final int count = files.size();
        // Pre-filled with empty strings so each success sets its URL at its own index, which keeps
        // the results in input order whatever order the uploads finish in.
        final List<String> results = new ArrayList<>(count);
        // r is the lock for results and failed, and its size counts successful uploads. Because it
        // grows only on success, complete never becomes true after any failure, and the URL list
        // is not delivered.
        final List<String> r = new ArrayList<>();
        // A one-element array so the anonymous callbacks can change the flag.
        final boolean[] failed = {false};
        for (final File file : files) {
            results.add("");
            // Each entry, including a duplicate, writes to its own slot.
            final int index = results.size() - 1;
            ObjectMetadata objectMeta = new ObjectMetadata();
            // Every file is labelled image/jpeg, whatever its real type.
            objectMeta.setContentType("image/jpeg");
            // Each upload gets its own folder, so files with the same name keep their own objects.
            final PutObjectRequest put = new PutObjectRequest(bucketname, UUID.randomUUID() + "/" + file.getName(), file.getPath());
            put.setMetadata(objectMeta);
            try {
                // putObject blocks until it finishes. A client or service error is only logged;
                // the asynchronous upload below reports the result.
                oss.putObject(put);
            } catch (ClientException e) {
                e.printStackTrace();
            } catch (ServiceException e) {
                e.printStackTrace();
                Log.e("RequestId", e.getRequestId());
                Log.e("ErrorCode", e.getErrorCode());
                Log.e("HostId", e.getHostId());
                Log.e("RawMessage", e.getRawMessage());
            }

            // Set after the blocking putObject, so only the asynchronous upload logs progress.
            put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
                @Override
                public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                    Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                }
            });

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    String prefix = "https://" + bucketname + "." + endpoint + "/";
                    String fileUrl = prefix + request.getObjectKey();
                    final boolean complete;
                    synchronized (r) {
                        results.set(index, fileUrl);
                        r.add("");
                        // complete is decided inside the lock, so only the success that brings the
                        // count to count sees it true and delivers the list.
                        complete = r.size() == count;
                    }
                    if (complete) {
                        if (callback != null) {
                            callback.getPicData(results);
                        }
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Only the first failed file of one upload() call sends null.
                    final boolean first;
                    synchronized (r) {
                        first = !failed[0];
                        failed[0] = true;
                    }
                    if (!first) {
                        return;
                    }
                    UIUtils.showToastSafe("图片上传失败，请重新上传");
                    if (callback != null) {
                        callback.getPicData(null);
                    }

                }
            });
        }


    }


    private interface UploadCallback {
        void success();

        void error();
    }
}
