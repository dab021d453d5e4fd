package testsupport;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * A local server standing in for a platform's router in tests: it records each form it receives
 * and answers what the test's reply function gives for it. Query parameters are recorded with the form;
 * a body that is not a form (JSON, XML) is recorded under "body", and the request path under "_path".
 */
public class PlatformServer {
	private final HttpServer server;
	private final String path;
	public final List<Map<String, String>> received = new ArrayList<Map<String, String>>();

	public PlatformServer(String path, Function<Map<String, String>, String> reply) throws IOException {
		this(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0), path, reply);
	}

	/**
	 * A server at a platform host fixed in the code: address is the loopback address that
	 * src/test/resources/hosts gives the host, port 80 or 443 (https, with src/test/resources/platform-key.p12).
	 */
	public PlatformServer(String address, int port, String path, Function<Map<String, String>, String> reply)
			throws Exception {
		this(port == 443 ? https(address) : HttpServer.create(new InetSocketAddress(address, port), 0), path, reply);
	}

	private static HttpServer https(String address) throws Exception {
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = PlatformServer.class.getResourceAsStream("/platform-key.p12")) {
			keys.load(in, "changeit".toCharArray());
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, "changeit".toCharArray());
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(managers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(context));
		return server;
	}

	private PlatformServer(HttpServer server, String path, Function<Map<String, String>, String> reply) {
		this.path = path;
		this.server = server;
		server.createContext(path, exchange -> {
			ByteArrayOutputStream form = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody()) {
				byte[] buffer = new byte[4096];
				for (int n; (n = in.read(buffer)) != -1;) {
					form.write(buffer, 0, n);
				}
			}
			Map<String, String> params = new TreeMap<String, String>();
			String body = new String(form.toByteArray(), StandardCharsets.UTF_8);
			String query = exchange.getRequestURI().getRawQuery();
			boolean isForm = !body.startsWith("{") && !body.startsWith("<");
			for (String pair : ((query == null ? "" : query) + "&" + (isForm ? body : "")).split("&")) {
				if (pair.isEmpty()) {
					continue;
				}
				String[] kv = pair.split("=", 2);
				params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
			}
			if (!isForm) {
				params.put("body", body);
			}
			params.put("_path", exchange.getRequestURI().getPath());
			received.add(params);
			byte[] bytes = reply.apply(params).getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(bytes);
			}
		});
		server.start();
	}

	/** The address a shop row's url points at. */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public void stop() {
		server.stop(0);
	}

	/** Upper-hex MD5 of secret + sorted name+value pairs (all but sign and _path) + secret. */
	public static String signOf(Map<String, String> params, String secret) throws Exception {
		StringBuilder text = new StringBuilder(secret);
		for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
			if (!"sign".equals(e.getKey()) && !"_path".equals(e.getKey())) {
				text.append(e.getKey()).append(e.getValue());
			}
		}
		text.append(secret);
		StringBuilder hex = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
			hex.append(String.format("%02X", b));
		}
		return hex.toString();
	}
}
