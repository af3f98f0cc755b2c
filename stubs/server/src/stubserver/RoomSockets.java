// Part of the backend stand-in: its socket.io server, where the rooms' live events go.
package stubserver;

import io.socket.engineio.server.EngineIoServer;
import io.socket.engineio.server.JettyWebSocketHandler;
import io.socket.socketio.server.SocketIoNamespace;
import io.socket.socketio.server.SocketIoServer;
import io.socket.socketio.server.SocketIoSocket;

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

/**
 * The socket.io server: a client connects with its login token (the query's "token"); its socket
 * is kept by token while it is connected.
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

    /** Whether a client with this token is connected. */
    public boolean connected(String token) {
        synchronized (byToken) {
            return byToken.containsKey(token);
        }
    }
}
