/*
 * Base for end-to-end tests: it boots the whole application on a random port and points its
 * bff.gateway.url at a GatewayStub started once when the class loads, then drives endpoints over
 * real HTTP. signIn caches a session JSON under a fresh token, and callText then sends that token
 * as a header. gateway posts straight to the stub, so tests can seed records that the application
 * later fetches through the same URL. All form bodies go through form, which URL-encodes pairs and
 * drops nulls.
 */
package cn.com.qj.bff;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.server.LocalServerPort;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import stub.GatewayStub;

/**
 * 测试基类：启动应用与网关替身，经HTTP调用接口
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class BffTestBase {

	/**
	 * Static and created at class load, so it is running before the Spring context starts, and it
	 * is shared by every test that extends this base.
	 */
	protected static final GatewayStub GATEWAY = startGateway();

	protected static final ObjectMapper MAPPER = new ObjectMapper();

	private final HttpClient client = HttpClient.newHttpClient();

	@LocalServerPort
	protected int port;

	/** 当前请求带的会话token */
	protected String token;

	/**
	 * Port 0 is passed and the real port is read later through getPort; a static field initializer
	 * cannot throw the checked IOException, so it is rethrown unchecked.
	 */
	private static GatewayStub startGateway() {
		try {
			return new GatewayStub(0);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Runs before the application context is built, so the app's gateway URL already names the
	 * stub's actual port.
	 */
	@DynamicPropertySource
	static void gateway(DynamicPropertyRegistry registry) {
		registry.add("bff.gateway.url", () -> "http://127.0.0.1:" + GATEWAY.getPort() + "/gateway");
	}

	/** 登录：会话JSON写入缓存，之后的请求带其token */
	protected void signIn(String sessionJson) {
		token = UUID.randomUUID().toString();
		SupDisUtil.set(token, sessionJson);
	}

	/** 以表单调用接口，返回JSON（空体为null） */
	protected JsonNode call(String path, Object... keyValues) throws Exception {
		return MAPPER.readTree(callText(path, keyValues));
	}

	protected String callText(String path, Object... keyValues) throws Exception {
		Map<String, Object> params = new LinkedHashMap<>();
		// Arguments are read as key, value pairs: an odd count throws
		// ArrayIndexOutOfBoundsException at the missing value, and a repeated key keeps its first
		// position but takes the last value.
		for (int i = 0; i < keyValues.length; i += 2) {
			params.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
		}
		HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + port + path))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form(params)));
		// Tests set token to null to exercise the no-session paths, so the header is added only
		// while signed in.
		if (null != token) {
			builder.header("token", token);
		}
		return client.send(builder.build(), HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body();
	}

	/** 直接向网关替身发一个接口编码（放入其他系统的数据） */
	protected JsonNode gateway(String apiCode, String reType, Object... keyValues) throws Exception {
		Map<String, Object> params = new LinkedHashMap<>();
		params.put("apiCode", apiCode);
		params.put("reType", reType);
		for (int i = 0; i < keyValues.length; i += 2) {
			Object v = keyValues[i + 1];
			// Strings and numbers go as plain form values; anything else, such as the map built by
			// save, is sent as its JSON text.
			params.put(String.valueOf(keyValues[i]), v instanceof String || v instanceof Number ? v : MAPPER.writeValueAsString(v));
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + GATEWAY.getPort() + "/gateway"))
				.header("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8")
				.POST(HttpRequest.BodyPublishers.ofString(form(params))).build();
		return MAPPER.readTree(client.send(request, HttpResponse.BodyHandlers.ofString(StandardCharsets.UTF_8)).body());
	}

	private static String form(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		params.forEach((k, v) -> {
			// Null values are dropped rather than sent as text, and an empty map yields an empty
			// body.
			if (null != v) {
				sb.append(sb.length() > 0 ? "&" : "").append(URLEncoder.encode(k, StandardCharsets.UTF_8)).append('=')
						.append(URLEncoder.encode(String.valueOf(v), StandardCharsets.UTF_8));
			}
		});
		return sb.toString();
	}
}
