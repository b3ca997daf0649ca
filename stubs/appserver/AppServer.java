/*
 * A small replacement of the app's server, which can't be had here. It answers what the app asks:
 * api/DocumentApi/CheckApk gives {"Success":true,"Data":<newest version>,"Msg":<its notes>} and
 * api/DocumentApi/GetApk gives that release's file. All three come from the release folder it is
 * started with: version.txt, notes.txt and app.apk.
 * Start: java appserver.AppServer <port> <release folder> (the app's URLs name port 8002).
 */
package appserver;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AppServer {
    private final HttpServer server;

    public AppServer(int port, final File release) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/DocumentApi/CheckApk", exchange -> {
            JSONObject body = new JSONObject();
            body.put("Success", true);
            body.put("Data", read(release, "version.txt").trim());
            body.put("Msg", read(release, "notes.txt"));
            send(exchange, "application/json; charset=utf-8", body.toJSONString().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/api/DocumentApi/GetApk", exchange -> send(exchange,
                "application/vnd.android.package-archive", Files.readAllBytes(new File(release, "app.apk").toPath())));
        server.start();
    }

    private static String read(File release, String name) throws IOException {
        return new String(Files.readAllBytes(new File(release, name).toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        new AppServer(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("app server on port " + args[0] + ", release " + args[1]);
    }
}
