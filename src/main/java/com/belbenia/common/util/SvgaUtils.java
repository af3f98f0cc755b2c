/*
 * Plays queued SVGA animations one at a time in a single SVGAImageView. Each queued string is
 * reduced to its last path segment, which is loaded from the gift directory if a file of that name
 * was listed there at construction; otherwise it is parsed from a remote server while a background
 * thread saves a copy into that directory. startAnimator appends to the queue and starts loading
 * only when the queue was empty, and each finish, error or three-second load timeout removes the
 * head and moves on. A token counter makes callbacks from a superseded load do nothing.
 * initAnimator must run before startAnimator or clear, since it creates the queue and the parser.
 */
package com.belbenia.common.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.belbenia.common.util.im.DownloadZipService;
import com.belbenia.common.util.im.IMManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SvgaUtils {

    /**
     * Names of the files found in filePath when the constructor ran. Nothing else reassigns it, so
     * files saved later by downLoad count as local only for instances built afterwards.
     */
    private List<String> filesAllName = new ArrayList<String>();
    private Context context;
    private SVGAParser parser;
    /**
     * Pending animation strings; index 0 is the item being loaded or played. It stays null until
     * initAnimator runs.
     */
    private ArrayList<String> stringList;
    private SVGAImageView svgaImage;
    /**
     * Called from stop each time it runs, whether or not the view was actually stopped.
     */
    AnimCb cb;
    //礼物文件存放路径
    public static String filePath = IMManager.BLACKTECH_HOT_UPDATE_FILE_PATH;

    public SvgaUtils(Context mContext, SVGAImageView mSVGAImageView, AnimCb mAnimCb) {
        this.context = mContext;
        this.svgaImage = mSVGAImageView;
        cb = mAnimCb;
        // downloadZipService has no initializer and is declared after this constructor, so it is
        // still null here and this branch runs on every construction.
        if (filesAllName == null || downloadZipService == null) {
            filesAllName = new ArrayList<>();
            downloadZipService = new DownloadZipService();
        }
        filesAllName.clear();
        // The directory listing runs on the constructing thread.
        filesAllName = downloadZipService.getFilesAllName(filePath);
    }

    public interface AnimCb {
        void finish();
    }

    private DownloadZipService downloadZipService;

    /**
     * 初始化动画参数，之后通过startAnimator()添加动画
     */
    public void initAnimator() {
        // Shared parser instance used by both the local and the URL loading paths.
        parser = SVGAParser.Companion.shareParser();
        // A fresh list, so calling initAnimator again drops anything still queued.
        stringList = new ArrayList<>();
        //礼物动画只播放1次 关闭循环
        svgaImage.setLoops(1);
        //结束后自动清除
        svgaImage.setClearsAfterStop(true);
        //暂停播放，结束播放，循环播放，逐帧回调
        svgaImage.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
                //暂停播放
                Log.e("setCallback", "onPause");
            }

            // With loops set to 1, this fires after a single pass; the finished head is removed
            // and the next item, if any, is loaded.
            @Override
            public void onFinished() {
                //结束播放
                if (stringList != null && stringList.size() > 0) {
                    stringList.remove(0);
                    if (stringList != null && stringList.size() > 0) {
                        parseSVGA();
                    } else {
                        stopSVGA();
                    }
                } else {
                    stopSVGA();
                }
            }

            @Override
            public void onRepeat() {//循环播放
                Log.e("setCallback", "onRepeat=" + stringList.size());
                stopSVGA();
            }

            /**
             * @param i 当前播放的帧数
             * @param v 播放的百分比=0-1
             *
             */
            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * add(size, s) appends at the tail. A size of 1 afterwards means the queue was empty and
     * nothing is loading. For example, with [a] playing, adding b gives size 2, and b is started
     * later by a's onFinished.
     */
    public void startAnimator(String s) {
        Log.e("startAnimator", s);
        stringList.add(stringList.size(), s);
        // 如果队列有下标0，那么动画正在进行中，不用重启
        if (stringList.size() == 1) {
            parseSVGA();
        }
    }

    /**
     * The first item of an empty queue goes through parseSVGA1. Its errors fall back to parseSVGA,
     * and onFinished always calls parseSVGA, so items after the first use the normal path.
     */
    public void startAnimator1(String s) {
        Log.e("startAnimator1", s);
        stringList.add(stringList.size(), s);
        // 如果队列有下标0，那么动画正在进行中，不用重启
        if (stringList.size() == 1) {
            parseSVGA1();
        }
    }

    /**
     * 停止动画并回调
     */
    private void stopSVGA() {
        stop();
    }

    /**
     * The view is stopped and hidden only when it is animating and the queue is empty. When
     * onRepeat calls this with items still queued, the view keeps running but cb.finish is still
     * called.
     */
    private void stop() {
        if (svgaImage.isAnimating() && stringList.size() == 0) {
            svgaImage.stopAnimation();
            svgaImage.setVisibility(View.GONE);
        }

        if (cb != null) {
            cb.finish();
        }
    }

    /**
     * Empties the queue so the next startAnimator begins a new run. It does not touch mHandler,
     * isLoading or loadToken.
     */
    public void clear() {
        stringList.clear();
        svgaImage.clearAnimation();
    }

    /**
     * 解析并播放svga文件，本地存在时加载本地文件，否则加载网络文件
     */
    private void parseSVGA() {
        if (stringList.size() > 0) {
            // Every call cancels the previous 3 s check and posts its own. It skips whatever
            // item is at the head if isLoading is still true when it fires.
            mHandler.removeCallbacksAndMessages(null);
            // Each load captures its own token. For example, a load holding 5 that times out bumps
            // loadToken to 6 and the next parse makes it 7, so a late completion for 5 returns
            // early.
            final int token = ++loadToken;
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The runnable only sends what=0 to the same handler, which checks isLoading
                    // at that moment.
                    mHandler.sendEmptyMessage(0);
                }
            }, 3000);
            // Every completion, error or catch below sets this back to false. If it is still true
            // when the timeout message arrives, the handler skips the item.
            isLoading = true;
            final String pathname = stringList.get(0);
            String[] split = pathname.split("/");
            // The file name is the last segment: "x/y/z.svga" becomes "z.svga", and a string
            // without "/" is used whole.
            final String s = split[split.length - 1];
            Log.e("parseSVGA", s);
            if (!filesAllName.isEmpty()) {
                Log.e("parseSVGA", filesAllName.get(0));
            }
            boolean isHasRes = false;
            // Exact, case-sensitive match against the names listed at construction.
            for (int i = 0; i < filesAllName.size(); i++) {
                if (s.equals(filesAllName.get(i))) {
                    isHasRes = true;
                    break;
                }
            }

            if (isHasRes) {
                Log.e("parseSVGA", "加载本地动画");
                FileSaveUtil.writeFile("解析本地动画：->礼物文件：->" + pathname);
                try {
                    // The name is appended to filePath with no separator added, so filePath has to
                    // end with one.
                    File file = new File(filePath + s);
                    FileInputStream inputStream = new FileInputStream(file);
                    parser.parse(inputStream, file.getName(), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            // A superseded load returns here, so it cannot replace the drawable of
                            // a newer item.
                            if (token != loadToken) return;
                            isLoading = false;
                            FileSaveUtil.writeFile("解析本地动画完成  开始显示      礼物文件：->" + pathname);
                            // Shows the view again, because stop sets it to GONE.
                            svgaImage.setVisibility(View.VISIBLE);
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            svgaImage.setImageDrawable(svgaDrawable);
                            svgaImage.startAnimation();
                        }

                        @Override
                        public void onError() {
                            if (token != loadToken) return;
                            isLoading = false;
                            FileSaveUtil.writeFile("解析本地动画失败   礼物文件：->" + pathname);
                            // On a parse failure the head is dropped and the next item is tried,
                            // which re-arms the timeout.
                            if (stringList.size() > 0) {
                                stringList.remove(0);
                                parseSVGA();
                            } else {
                                stopSVGA();
                            }
                        }
                    }, true);
                } catch (Exception e) {
                    isLoading = false;
                    FileSaveUtil.writeFile("解析本地动画异常   礼物文件：->" + pathname);
                    if (stringList.size() > 0) {
                        stringList.remove(0);
                        parseSVGA();
                    } else {
                        stopSVGA();
                    }
                }
            } else {
                FileSaveUtil.writeFile("解析网络动画：->礼物地址：->  http://gifts.example/server/" + s);
                // The download runs alongside the URL parse and does not feed it; its saved file
                // is used only through a later instance's listing.
                downLoad(s);
                Log.e("parseSVGA", "加载线上动画");
                try {
                    parser.parse(new URL("http://gifts.example/server/" + s), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                            if (token != loadToken) return;
                            isLoading = false;
                            FileSaveUtil.writeFile("解析网络动画完成  开始显示   礼物地址：->  http://gifts.example/server/" + s);
                            svgaImage.setVisibility(View.VISIBLE);
                            SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                            svgaImage.setImageDrawable(svgaDrawable);
                            svgaImage.startAnimation();
                        }

                        @Override
                        public void onError() {
                            if (token != loadToken) return;
                            isLoading = false;
                            FileSaveUtil.writeFile("解析网络动画失败   礼物地址：->  http://gifts.example/server/" + s);
                            if (stringList.size() > 0) {
                                stringList.remove(0);
                                // A failed URL load moves on to the next item through parseSVGA.
                                parseSVGA();
                            } else {
                                stopSVGA();
                            }
                        }
                    });
                } catch (Exception e) {
                    isLoading = false;
                    FileSaveUtil.writeFile("解析网络动画异常   礼物地址：->  http://gifts.example/server/" + s);
                    if (stringList.size() > 0) {
                        stringList.remove(0);
                        parseSVGA();
                    } else {
                        stopSVGA();
                    }
                }
            }
        } else {
            stopSVGA();
        }
    }


    /**
     * 解析并播放svga文件
     */
    private void parseSVGA1() {
        // Unlike parseSVGA, it posts no timeout, captures no token and leaves isLoading unchanged.
        // The raw string goes to the parser's name-based overload.
        if (stringList.size() > 0) {
            try {
                parser.parse(stringList.get(0), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        svgaImage.setVisibility(View.VISIBLE);
                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                        svgaImage.setImageDrawable(svgaDrawable);
                        svgaImage.startAnimation();
                    }

                    @Override
                    public void onError() {
                        // Errors continue through parseSVGA, so the next item gets the timeout and
                        // the local-file lookup.
                        if (stringList.size() > 0) {
                            stringList.remove(0);
                            parseSVGA();
                        } else {
                            stopSVGA();
                        }
                    }
                });
            } catch (Exception e1) {
            }
        } else {
            stopSVGA();
        }
    }

    /**
     * Set by parseSVGA and cleared when its load ends; read by the timeout handler.
     */
    private boolean isLoading = false;
    /**
     * Incremented for each parseSVGA call and for each timeout; callbacks whose captured copy
     * differs are ignored.
     */
    private int loadToken;

    /**
     * Creates the directory together with any missing parents; the result of mkdirs is not
     * checked.
     */
    public static void isExist(String filePath1) {
        File file = new File(filePath1);
        //判断文件夹是否存在,如果不存在就创建
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Runs on a new thread and writes into a ".tmp" file first, so a partly written file never
     * carries the name that parseSVGA looks up.
     */
    private void downLoad(final String pathname) {
        final String svgaaddress = "http://gifts.example/server/" + pathname;//动画下载路径
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //创建目录
                    isExist(filePath);
                    Log.e("SVGAUtils正在后台下载", "-> " + svgaaddress);
                    URL url = new URL(svgaaddress);
                    //得到连接
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    //设置读取超时时间
                    connection.setReadTimeout(5 * 1000);
                    //设置连接超时时间
                    connection.setConnectTimeout(5 * 1000);
                    connection.setRequestProperty("Charset", "UTF-8");
                    //设置请求方式
                    connection.setRequestMethod("GET");
                    //获取返回码
                    int responseCode = connection.getResponseCode();
                    // Any status other than 200 writes nothing.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        //得到输入流
                        InputStream inputStream = connection.getInputStream();
                        FileOutputStream os = null;
                        File tmp = new File(filePath + pathname + ".tmp");
                        try {
                            if (inputStream != null) {
                                //保存文件
                                FileUtils fileUtils = new FileUtils();
                                os = new FileOutputStream(tmp);

                                //定义一个数组
                                byte[] bytes = new byte[1024];
                                //定义一个每次获取的字节数
                                int ch;
                                // Copies the body in chunks of 1024 bytes.
                                while ((ch = inputStream.read(bytes)) != -1) {
                                    //写入本地文件
                                    os.write(bytes, 0, ch);
                                }
                            }
                            // os is non-null only if the copy finished. Closing it and setting it
                            // to null tells the finally block not to delete the temp file.
                            if (os != null) {
                                os.flush();
                                os.close();
                                os = null;
                                // If the rename fails, the temp file is removed, so no partial
                                // file is left under either name.
                                if (!tmp.renameTo(new File(filePath + pathname))) {
                                    tmp.delete();
                                }
                            }
                        } finally {
                            // os still being set here means the copy threw, so the partial temp
                            // file is deleted.
                            if (os != null) {
                                try {
                                    os.close();
                                } catch (Exception ignored) {
                                }
                                tmp.delete();
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (Exception ignored) {
                                }
                            }
                            connection.disconnect();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created with the no-argument constructor, so it runs on the constructing thread's looper;
     * code 0 is the load timeout. On a timeout it bumps loadToken so the late callbacks of the
     * skipped load are ignored, then drops the head and loads the next item or stops.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0: {
                    if (isLoading) {
                        loadToken++;
                        //加载超时，跳过当前动画
                        if (stringList != null && stringList.size() > 0) {
                            stringList.remove(0);
                            if (stringList != null && stringList.size() > 0) {
                                parseSVGA();
                            } else {
                                stopSVGA();
                            }
                        } else {
                            stopSVGA();
                        }
                    }
                    break;
                }
            }
        }
    };
}
