/*
 * Stand-in for the news backend (the PHP app under app0505dyxw), which can't be had here. The app
 * reaches it as its HTTP proxy, so any host is answered: index.php?s=/java/javaNewsViewForActivity/aid/<aid>
 * from <data>/<aid>.json, public/images/<name> from <data>/images/<name>, anything else 404.
 * Run: java stubs/backend/NewsBackend.java <port> <data>
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class NewsBackend {
	private static final String ITEM = "s=/java/javaNewsViewForActivity/aid/";
	private static final String IMAGE = "/public/images/";

	public static HttpServer start(int port, Path data) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> answer(exchange, data));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, Path data) throws IOException {
		URI uri = exchange.getRequestURI();
		String path = uri.getPath(), query = uri.getQuery();
		Path file = null;
		String type = "application/json; charset=utf-8";
		if (path.endsWith("/index.php") && query != null && query.startsWith(ITEM)) {
			file = data.resolve(query.substring(ITEM.length()) + ".json");
		} else if (path.contains(IMAGE)) {
			String name = path.substring(path.indexOf(IMAGE) + IMAGE.length());
			file = data.resolve("images").resolve(name);
			type = URLConnection.guessContentTypeFromName(name);
		}
		if (file == null || !Files.isRegularFile(file)) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		byte[] body = Files.readAllBytes(file);
		exchange.getResponseHeaders().set("Content-Type", type != null ? type : "application/octet-stream");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]));
	}
}
