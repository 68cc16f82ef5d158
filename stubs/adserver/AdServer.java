/*
 * Stand-in for the game's ad web service (the game's server is not rebuilt here), on the JDK's HTTP server.
 * At the path of the address it is given it answers "status|message|json", json being a list of two ads
 * whose image and impression addresses point back at it; /image/ serves stubs/ad.png, /impression/
 * takes an impression. It keeps the path of every request it gets.
 */
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdServer implements HttpHandler {
	public final String base;
	private final String listPath;
	private final HttpServer server;
	private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
	private volatile String status = "1";

	public AdServer(String address) throws IOException {
		URI uri = URI.create(address);
		base = "http://" + uri.getHost() + ":" + uri.getPort();
		listPath = uri.getPath();
		server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		server.createContext("/", this);
		server.start();
	}

	/** The status that the ad list answers with: "1" lists the ads. */
	public void setStatus(String status) {
		this.status = status;
	}

	/** The paths of the requests that start with the prefix, in the order they came. */
	public List<String> paths(String prefix) {
		List<String> found = new ArrayList<String>();
		synchronized (paths) {
			for (String path : paths) {
				if (path.startsWith(prefix)) {
					found.add(path);
				}
			}
		}
		return found;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		paths.add(path);
		byte[] body;
		int code = 200;
		if (path.equals(listPath)) {
			StringBuilder ads = new StringBuilder();
			for (int id = 1; status.equals("1") && id <= 2; id++) {
				ads.append(ads.length() == 0 ? "" : ",").append("{\"id\":\"").append(id)
						.append("\",\"image_url\":\"").append(base).append("/image/").append(id)
						.append(".png\",\"click_url\":\"").append(base).append("/click/").append(id)
						.append("\",\"impression_url\":\"").append(base).append("/impression/").append(id)
						.append("\",\"pre_click\":\"0\"}");
			}
			body = (status + "|ads|[" + ads + "]").getBytes(StandardCharsets.UTF_8);
		} else if (path.startsWith("/image/")) {
			body = Files.readAllBytes(Paths.get("stubs", "ad.png"));
		} else if (path.startsWith("/impression/")) {
			body = "1|impression counted".getBytes(StandardCharsets.UTF_8);
		} else {
			code = 404;
			body = new byte[0];
		}
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
