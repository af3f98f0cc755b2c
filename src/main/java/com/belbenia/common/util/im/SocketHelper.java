/*
 * Keeps one process-wide socket.io connection, opened lazily by send() with the stored token, and
 * queues messages sent while no connection is up. init() must run before the first send, because
 * connect() builds the URL from the token. When the connect event arrives, queued messages are
 * flushed in arrival order through send(); on error, connect error, connect timeout or reconnect
 * failure the queue is dropped. A "closeuser" event from the server shows its message through
 * WDApplication.dialog. send() and disConnect() lock the instance, and the connect handler takes
 * the same lock while flushing.
 */
package com.belbenia.common.util.im;

import android.content.Context;
import android.util.Log;

import com.belbenia.common.bean.SocketMsg;
import com.belbenia.common.core.WDApplication;
import com.belbenia.common.core.http.NetworkManager;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.Queue;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

public class SocketHelper {

    private static final String TAG = "SocketHelper";

    private Context context;

    /**
     * True from connect() until a connect, disconnect or error event, or disConnect(). It stops
     * send() from opening a second connection while one is pending.
     */
    private volatile boolean isConnecting = false;

    /**
     * A concurrent queue, because the error handlers clear it without taking the lock that send()
     * holds while adding.
     */
    private Queue<SocketMsg> messages = new ConcurrentLinkedQueue<>();

    /**
     * Null until the first connect(); each later connect() replaces it with a new socket.
     */
    private Socket mSocket;

    /**
     * Created eagerly when the class loads, so getInstance() never returns null.
     */
    private static final SocketHelper instance = new SocketHelper();

    public static SocketHelper getInstance(){
        return instance;
    }

    private String token;

    /**
     * Must be called before send(); otherwise connect() puts the string "null" into the URL as the
     * token.
     */
    public void init(Context context, String token){
       this.context = context;
       this.token = token;
    }

    /**
     * Any exception here is only printed; if it happens before isConnecting is set, the flag stays
     * false and the next send() tries to connect again.
     */
    private void connect(){

        try {
            // 使用系统默认的证书校验
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            // Takes the first trust manager and assumes it is an X509TrustManager; another type
            // throws ClassCastException, which the catch below swallows.
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
            SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager) //设置ssl上下文对象
                    .build();

            IO.Options opts = new IO.Options();
            //关闭自动重连
            opts.reconnection = false;

            mSocket = IO.socket(NetworkManager.baseUrl + ":8089?token=" + token,opts);

            mSocket
                    .on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                        @Override
                        public void call(Object... args) {
                            Log.v(TAG, "EVENT_CONNECT");
                            // Holding the lock keeps other threads' send() calls from running
                            // during the flush; since the socket is now connected, each polled
                            // message is emitted directly rather than queued again.
                            synchronized (SocketHelper.this) {
                                isConnecting = false;
                                while (!messages.isEmpty()){
                                    send(messages.poll());
                                }
                            }
                        }
                    }).on(Socket.EVENT_CONNECTING, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_CONNECTING");
                }
            }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    // The queue is kept on disconnect, so its messages go out once a later send()
                    // reconnects.
                    isConnecting = false;
                    Log.v(TAG, "EVENT_DISCONNECT");
                }
            }).on(Socket.EVENT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    isConnecting = false;
                    // Queued messages are discarded and never retried; the next send() starts with
                    // an empty queue.
                    messages.clear();
                    Log.v(TAG, "EVENT_ERROR");
                }
            }).on(Socket.EVENT_MESSAGE, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_MESSAGE");
                }
            }).on(Socket.EVENT_CONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    isConnecting = false;
                    messages.clear();
                    Log.v(TAG, "EVENT_CONNECT_ERROR");
                }
            }).on(Socket.EVENT_CONNECT_TIMEOUT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    isConnecting = false;
                    messages.clear();
                    Log.v(TAG, "EVENT_CONNECT_TIMEOUT");
                }
            }).on(Socket.EVENT_RECONNECT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_RECONNECT");
                }
            }).on(Socket.EVENT_RECONNECT_ERROR, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    isConnecting = false;
                    Log.v(TAG, "EVENT_RECONNECT_ERROR");
                }
            }).on(Socket.EVENT_RECONNECT_FAILED, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    isConnecting = false;
                    messages.clear();
                    Log.v(TAG, "EVENT_RECONNECT_FAILED");
                }
            }).on(Socket.EVENT_RECONNECT_ATTEMPT, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_RECONNECT_ATTEMPT");
                }
            }).on(Socket.EVENT_RECONNECTING, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_RECONNECTING");
                }
            }).on(Socket.EVENT_PING, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_PING");
                }
            }).on(Socket.EVENT_PONG, new Emitter.Listener() {
                @Override
                public void call(Object... args) {
                    Log.v(TAG, "EVENT_PONG");
                }
            }).on("closeuser", new Emitter.Listener() {
                @Override
                public void call(Object... args) {

                    // Expects the first argument to be a JSON object; if it has no "message" key,
                    // message stays null and the dialog gets null.
                    JSONObject map = (JSONObject) args[0];
                    Object  message = null;
                    try {
                        message = map.get("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.v(TAG, "EVENT_PONG");

                    // A message value that is not a String throws ClassCastException here.
                    WDApplication.dialog((String) message);
                }
            });
            // Set before connecting, so send() calls made during the handshake only queue their
            // messages.
            isConnecting = true;
            mSocket.connect();

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public synchronized void send(final SocketMsg msg){
        // msg must not be null, since its name is read before any check.
        Log.e(TAG, msg.getName());

        if(mSocket != null && mSocket.connected()){
            // Emits under the message's name with its params and acknowledgement callback.
            mSocket.emit(msg.getName(), msg.getParam(), msg.getCb());
        }else {
            // Queued messages wait for the connect handler; connect() is started only when no
            // attempt is pending.
            messages.add(msg);
            if(!isConnecting){
                connect();
            }
        }
    }

    public boolean isConnect(){

        if(mSocket == null){
            return false;
        }

        // False both before the first connect and after disConnect().
        return mSocket.connected();
    }

    public synchronized void disConnect(){
        // mSocket stays set after this, so a later send() sees it disconnected, queues the message
        // and builds a new socket.
        if(mSocket != null){
            // Listeners are removed before disconnecting, so no disconnect or error handler runs;
            // the flag is reset here and the queue stays as it is.
            mSocket.off();
            mSocket.disconnect();
            isConnecting = false;
        }

    }

}
