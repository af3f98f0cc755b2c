// Stand-in for the app's backend (which can't be had): its REST API on :8088, an upload store and
// its socket.io server on :8089, with state in memory seeded from the data files stubserver/seed/*.json;
// its chat room messages and broadcasts go out, and private messages come in, through links to NIM.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * The backend: every REST call is a POST to /{method} with a JSON body (read whatever its
 * Content-Type) answered by the envelope {"status","message","result"}; status "0000" is success.
 * Objects PUT to /upload/{bucket}/{key} are kept and served back by GET; other GETs serve the
 * seeded files under stubserver/files (placeholder pictures, pages).
 */
public class StubServer {

    public static final int REST_PORT = 8088;
    public static final int SOCKET_PORT = 8089;
    /** The OSS endpoint and bucket upImage gives the app: this server, whose upload store is that bucket. */
    static final String OSS_ENDPOINT = "http://127.0.0.1:" + REST_PORT;
    static final String OSS_BUCKET = "upload";

    public static final String OK = "0000";
    public static final String FAILED = "1001";
    public static final String NO_SUCH_CALL = "404";

    private static StubServer running;

    /** Where the backend's chat room messages go (NIM's server API in the real system). */
    public interface ChatRooms {
        /** A message to everyone in the NIM chat room: its text ("" for none) and remote extension. */
        void send(String roomcode, String content, JsonObject remoteExtension);
    }

    /** Nowhere until a NIM chat room is joined to the backend (the test harness does). */
    public volatile ChatRooms chatRooms = (roomcode, content, remoteExtension) -> { };

    /** Where the backend's server-wide broadcasts go (NIM's broadcast API in the real system). */
    public interface Broadcasts {
        /** A broadcast to every client: its text. */
        void send(String content);
    }

    /** Nowhere until NIM is joined to the backend (the test harness does). */
    public volatile Broadcasts broadcasts = content -> { };

    final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Db db = new Db();
    private final Map<String, Api.Handler> routes = new HashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();
    private Server rest;
    private RoomSockets sockets;

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("stub server: REST on :" + REST_PORT + ", socket.io on :" + SOCKET_PORT);
        running.rest.join();
    }

    /** The running server, started on first call (once per process). */
    public static synchronized StubServer start() throws Exception {
        if (running == null) {
            System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
            StubServer s = new StubServer();
            s.seed();
            Api.registerAll(s);
            s.startHttp();
            running = s;
        }
        return running;
    }

    public static StubServer get() {
        return running;
    }

    /** Back to the seeded state: every table as its data files give it, no uploads. */
    public synchronized void reset() {
        synchronized (db) {
            db.clear();
            seed();
        }
        synchronized (uploads) {
            uploads.clear();
        }
    }

    private void seed() {
        for (String area : Api.AREAS) {
            InputStream seed = StubServer.class.getResourceAsStream("/stubserver/seed/" + area + ".json");
            if (seed != null) {
                db.seed(seed);
            }
        }
    }

    void route(String method, Api.Handler handler) {
        routes.put(method, handler);
    }

    private void startHttp() throws Exception {
        rest = new Server(REST_PORT);
        ServletContextHandler context = new ServletContextHandler();
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void doPost(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                String method = req.getPathInfo() == null ? "" : req.getPathInfo().substring(1);
                String body = new String(readAll(req.getInputStream()), StandardCharsets.UTF_8);
                write(resp, "application/json;charset=utf-8", call(method, body).getBytes(StandardCharsets.UTF_8));
            }

            @Override
            protected void doPut(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                synchronized (uploads) {
                    uploads.put(req.getPathInfo(), readAll(req.getInputStream()));
                }
                resp.setHeader("ETag", "\"" + Integer.toHexString(req.getPathInfo().hashCode()) + "\"");
                resp.setHeader("x-oss-request-id", Long.toHexString(System.nanoTime()));
                resp.setStatus(200);
            }

            @Override
            protected void doGet(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                byte[] data;
                synchronized (uploads) {
                    data = uploads.get(req.getPathInfo());
                }
                InputStream file = StubServer.class.getResourceAsStream("/stubserver/files" + req.getPathInfo());
                if (data == null && file != null) {
                    data = readAll(file);
                }
                if (data == null) {
                    resp.setStatus(404);
                } else {
                    write(resp, "application/octet-stream", data);
                }
            }
        }), "/*");
        rest.setHandler(context);
        rest.start();
        sockets = new RoomSockets(this);
        sockets.start(SOCKET_PORT);
    }

    /** Runs one call: its handler's result in the envelope, or the failure's message. */
    public String call(String method, String body) {
        JsonObject envelope = new JsonObject();
        Api.Handler handler = routes.get(method);
        try {
            if (handler == null) {
                throw new Api.Fail(NO_SUCH_CALL, "接口不存在: " + method);
            }
            JsonObject req = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            // playing OSS: an uploaded picture's address as the app composes it from upImage's answer,
            // "https://" + bucket + "." + endpoint + "/" + key, is kept as the upload store's address
            for (Map.Entry<String, JsonElement> field : req.entrySet()) {
                if (field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isString()) {
                    field.setValue(new JsonPrimitive(field.getValue().getAsString().replace(
                            "https://" + OSS_BUCKET + "." + OSS_ENDPOINT + "/", OSS_ENDPOINT + "/" + OSS_BUCKET + "/")));
                }
            }
            Object result;
            synchronized (db) {
                result = handler.handle(new Api.Req(req));
            }
            envelope.addProperty("status", OK);
            envelope.addProperty("message", "成功");
            envelope.add("result", result instanceof JsonElement ? (JsonElement) result : gson.toJsonTree(result));
        } catch (Api.Fail f) {
            envelope.addProperty("status", f.status);
            envelope.addProperty("message", f.getMessage());
        } catch (RuntimeException e) {
            envelope.addProperty("status", FAILED);
            envelope.addProperty("message", "请求有误: " + e.getMessage());
        }
        return gson.toJson(envelope);
    }

    /**
     * A private message as NIM's cloud copies it here: the sender's and the receiver's chat
     * accounts (their codes), its text and when it was sent.
     */
    public void privateMessage(String from, String to, String text, long time) {
        synchronized (db) {
            SocialApi.privateMessage(db, from, to, text, time);
        }
    }

    /** The bytes an upload stored under /upload/{bucket}/{key}, or null. */
    public byte[] upload(String path) {
        synchronized (uploads) {
            return uploads.get(path);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void write(HttpServletResponse resp, String type, byte[] data) throws IOException {
        resp.setStatus(200);
        resp.setContentType(type);
        resp.setContentLength(data.length);
        resp.getOutputStream().write(data);
    }

    static JsonObject readJson(InputStream in) {
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
