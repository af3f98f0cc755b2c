// Part of the backend stand-in: its socket.io server, where the rooms' live events go.
package stubserver;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.websocket.server.NativeWebSocketServletContainerInitializer;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeFilter;
import org.json.JSONObject;

/**
 * The socket.io server: a client connects with its login token (the query's "token"); its socket
 * is kept by token while it is connected. The room events (maixu, xiamai, createRommCloce,
 * overRoom, close) change the rooms' seats and presence (RoomApi) and are answered through their
 * acknowledgements.
 */
public class RoomSockets {

    private final StubServer server;
    private final EngineIoServer engineIo = new EngineIoServer();
    private final Map<String, SocketIoSocket> byToken = new HashMap<>();
    /** The token of the handshake being handled (socket.io connects within that request). */
    private final ThreadLocal<String> handshakeToken = new ThreadLocal<>();

    RoomSockets(StubServer server) {
        this.server = server;
    }

    void start(int port) throws Exception {
        SocketIoNamespace ns = new SocketIoServer(engineIo).namespace("/");
        ns.on("connection", args -> {
            SocketIoSocket socket = (SocketIoSocket) args[0];
            String token = handshakeToken.get();
            synchronized (byToken) {
                byToken.put(token, socket);
            }
            socket.on("disconnect", a -> {
                synchronized (byToken) {
                    byToken.remove(token, socket);
                }
            });
            on(socket, token, "maixu", (user, data) -> maixu(data));
            on(socket, token, "xiamai", (user, data) -> xiamai(data.get(0).getAsJsonObject()));
            // the client holds no seat in the room: it must not stay on one here either
            on(socket, token, "createRommCloce", (user, data) -> {
                JsonObject m = data.get(0).getAsJsonObject();
                JsonObject room = RoomApi.require(server.db, m.get("roomid").getAsString());
                if (RoomApi.down(room, m.get("userid").getAsLong())) {
                    RoomApi.tell(server, room, "1", "");
                }
                return ok();
            });
            on(socket, token, "overRoom", (user, data) -> {
                JsonObject m = data.get(0).getAsJsonObject();
                RoomApi.leave(server, RoomApi.require(server.db, m.get("roomid").getAsString()), m.get("userid").getAsLong());
                return ok();
            });
            // the socket's user closes their mic: off every seat they hold
            on(socket, token, "close", (user, data) -> {
                if (user == null) {
                    throw new Api.Fail("请先登录");
                }
                for (JsonObject room : server.db.table(RoomApi.TABLE)) {
                    if (RoomApi.down(room, RoomApi.id(user))) {
                        RoomApi.tell(server, room, "1", "");
                    }
                }
                return ok();
            });
        });

        Server jetty = new Server(port);
        ServletContextHandler context = new ServletContextHandler(ServletContextHandler.SESSIONS);
        context.addServlet(new ServletHolder(new HttpServlet() {
            @Override
            protected void service(HttpServletRequest req, HttpServletResponse resp) throws IOException {
                handshakeToken.set(req.getParameter("token"));
                try {
                    engineIo.handleRequest(req, resp);
                } finally {
                    handshakeToken.remove();
                }
            }
        }), "/socket.io/*");
        NativeWebSocketServletContainerInitializer.configure(context, (servletContext, conf) ->
                conf.addMapping("/socket.io/*", (request, response) -> new JettyWebSocketHandler(engineIo)));
        WebSocketUpgradeFilter.configure(context);
        jetty.setHandler(context);
        jetty.start();
    }

    interface Event {
        JSONObject handle(JsonObject user, JsonArray data) throws Exception;
    }

    /**
     * Answers an event: its payload is {"code":0,"data":[...]} as text, the answer goes to the
     * acknowledgement: the handler's, or {"code":1,"msg":...} when it refuses.
     */
    private void on(SocketIoSocket socket, String token, String event, Event handler) {
        socket.on(event, args -> {
            JSONObject answer;
            synchronized (server.db) {
                try {
                    JsonArray data = JsonParser.parseString(String.valueOf(args[0])).getAsJsonObject().getAsJsonArray("data");
                    answer = handler.handle(token == null ? null : server.db.find(Users.TABLE, "token", token), data);
                } catch (Exception e) {
                    Map<String, Object> fail = new HashMap<>();
                    fail.put("code", 1);
                    fail.put("msg", String.valueOf(e.getMessage()));
                    answer = new JSONObject(fail);
                }
            }
            if (args[args.length - 1] instanceof SocketIoSocket.ReceivedByLocalAcknowledgementCallback) {
                ((SocketIoSocket.ReceivedByLocalAcknowledgementCallback) args[args.length - 1]).sendAcknowledgement(answer);
            }
        });
    }

    /**
     * A user asks for a seat (data[0]: userid, roomid, maiId; data[1]: the same seat for userid,
     * asked by optuserid). bingfa 1: seated; bingfa 0, iii 1: the seat went to someone else
     * meanwhile, the client closes its mic; bingfa 0, iii 0: already there.
     */
    private JSONObject maixu(JsonArray data) throws Exception {
        JsonObject m = data.get(data.size() - 1).getAsJsonObject();
        JsonObject room = RoomApi.require(server.db, m.get("roomid").getAsString());
        long user = m.get("userid").getAsLong();
        if (!room.get("open").getAsBoolean()) {
            throw new Api.Fail("房间已关闭");
        }
        JsonObject seat = RoomApi.seat(room, m.get("maiId").getAsString());
        long holder = seat.get("userid").getAsLong();
        JSONObject answer = ok().put("bingfa", 0).put("iii", 0);
        if (holder == user) {
            return answer;
        }
        if (holder != 0) {
            return answer.put("iii", 1);
        }
        RoomApi.take(room, seat, user);
        RoomApi.tell(server, room, "1", "");
        return answer.put("bingfa", 1);
    }

    /** Takes userid off the seat; someone else (optuserid) must be the owner or an admin. */
    private JSONObject xiamai(JsonObject m) throws Exception {
        JsonObject room = RoomApi.require(server.db, m.get("roomid").getAsString());
        long user = m.get("userid").getAsLong();
        if (user != m.get("optuserid").getAsLong() && RoomApi.role(room, m.get("optuserid").getAsLong()).isEmpty()) {
            throw new Api.Fail("没有权限");
        }
        if (RoomApi.down(room, user)) {
            RoomApi.tell(server, room, "1", "");
        }
        return ok();
    }

    private static JSONObject ok() throws Exception {
        return new JSONObject().put("code", 0);
    }

    /** Whether a client with this token is connected. */
    public boolean connected(String token) {
        synchronized (byToken) {
            return byToken.containsKey(token);
        }
    }
}
