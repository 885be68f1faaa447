/*
 * Stand-in for the backend platform (a host of hundreds of api codes in other services), so that
 * the BFF's calls can run here. A small HTTP server keeping records in memory per entity, the
 * api code's middle part (cms.doclist.saveDoclist -> doclist), or its info table where the verb
 * names it (um.user.saveUserinfo -> userinfo), and reading the code's verb:
 *   save/add          store each domain object sent (a new number for its ...Id, a new code,
 *                     entity and number, for its empty ...Code twin, state 0 for an absent
 *                     dataState); answers the new code (or id)
 *   create            a new number (createMaxBillNumber: the next bill number)
 *   update            with an object: merge it into the record found by its id or code;
 *                     with scalars only (update...State and the like): set the named fields on
 *                     the records found by the ...Id parameters (else the ...Code/...code ones), only where
 *                     each old... parameter matches (oldDataState -> dataState)
 *   delete            remove the records found by the parameters
 *   get/query/find/check/count/list
 *                     the records whose fields equal the scalar parameters and the non-empty
 *                     properties of the objects sent, for the keys that records hold (paging keys
 *                     and flags ignored); a key xxxStr holding a comma list (items may be quoted
 *                     'a','b', or sent as a JSON array) matches field xxx
 *                     when xxx is one of the listed values; a get with no key of the records
 *                     but tenantCode finds nothing; an entity with no records of its own
 *                     reads the lines saved inside other records (fields [system]EntityDomainList,
 *                     e.g. eqAuctionGoodsDomainList for eq.auctionGoods), each with its parent's
 *                     code and tenantCode when it lacks them
 *   getSysDate        the platform's clock, yyyy-MM-dd HH:mm:ss
 *   anything else     success, nothing stored
 * Each parameter is read as JSON where it is JSON: "1009" is the text 1009.
 * The caller says which shape it reads (reType): bean (HtmlJsonReBean), object, page
 * ({list,total}), list, or json (the page or bean as text). No canned data: every answer comes
 * from what was sent before. Start: main(port), default 9090; POST the form to any path.
 */
package stub;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class GatewayStub {

	private static final List<String> IGNORED = Arrays.asList("page", "rows", "startRow", "order", "fuzzy",
			"orderStr", "childFlag", "apiCode", "reType");

	private final ObjectMapper mapper = new ObjectMapper();

	private final Map<String, List<ObjectNode>> store = new HashMap<>();

	private final AtomicLong seq = new AtomicLong(1000);

	private final HttpServer server;

	public GatewayStub(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 9090;
		new GatewayStub(port);
		System.out.println("GatewayStub listening on 127.0.0.1:" + port);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		int status = 200;
		try (InputStream in = exchange.getRequestBody()) {
			String form = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			String query = exchange.getRequestURI().getRawQuery();
			Map<String, String> params = parseForm(null == query ? form : query + "&" + form);
			body = answer(params.get("apiCode"), params, params.get("reType")).getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			status = 500;
			body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> params = new LinkedHashMap<>();
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	synchronized String answer(String apiCode, Map<String, String> params, String reType) throws IOException {
		String[] parts = apiCode.split("\\.");
		String entity = parts.length > 2 ? entity(parts[1], parts[parts.length - 1]) : apiCode;
		String verb = parts[parts.length - 1];
		List<ObjectNode> records = store.computeIfAbsent(entity, k -> new ArrayList<>());
		Map<String, String> scalars = new LinkedHashMap<>();
		List<ObjectNode> objects = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (IGNORED.contains(entry.getKey())) {
				continue;
			}
			String value = entry.getValue().trim();
			boolean quoted = value.length() > 1 && value.startsWith("\"") && value.endsWith("\"");
			JsonNode node = quoted || value.startsWith("{") || value.startsWith("[") ? mapper.readTree(value) : null;
			String list = null == node ? null : listOf(node);
			if (null == node) {
				scalars.put(entry.getKey(), entry.getValue());
			} else if (node.isTextual()) {
				scalars.put(entry.getKey(), node.asText());
			} else if (node.isObject()) {
				objects.add((ObjectNode) node);
			} else if (null != list) {
				scalars.put(entry.getKey(), list);
			} else {
				node.forEach(n -> {
					if (n.isObject()) {
						objects.add((ObjectNode) n);
					}
				});
			}
		}
		if ("getSysDate".equals(verb)) {
			return bean(true, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()), null);
		}
		if (verb.startsWith("save") || verb.startsWith("add")) {
			Object first = null;
			for (ObjectNode object : objects) {
				if (!object.hasNonNull("dataState")) {
					object.put("dataState", 0);
				}
				Object key = stamp(entity, object);
				records.add(object);
				first = null == first ? key : first;
			}
			return bean(true, first, null);
		}
		if (verb.startsWith("create")) {
			return bean(true, String.valueOf(seq.incrementAndGet()), null);
		}
		if (verb.startsWith("update")) {
			int n = verb.contains("State") || objects.isEmpty() ? setFields(records, scalars) : merge(entity, records, objects);
			return n > 0 ? bean(true, n, null) : bean(false, null, "no record for " + apiCode);
		}
		Map<String, String> criteria = criteria(scalars, objects);
		if (verb.startsWith("delete")) {
			List<ObjectNode> found = filter(records, criteria);
			records.removeAll(found);
			return bean(true, found.size(), null);
		}
		boolean read = verb.startsWith("get") || verb.startsWith("query") || verb.startsWith("find")
				|| verb.startsWith("check") || verb.startsWith("count") || verb.startsWith("list");
		List<ObjectNode> pool = !read ? new ArrayList<>() : records.isEmpty() ? nested(parts[0], entity) : records;
		List<ObjectNode> found = verb.startsWith("get") && held(pool, criteria).keySet().stream().allMatch("tenantCode"::equals)
				? new ArrayList<>() : filter(pool, criteria);
		switch (null == reType ? "bean" : reType) {
		case "object":
			return found.isEmpty() ? "null" : found.get(0).toString();
		case "list":
			return mapper.writeValueAsString(found);
		case "page":
			return page(found);
		case "json":
			return read ? page(found) : bean(true, null, null);
		default:
			if (verb.startsWith("count") || verb.startsWith("check")) {
				return bean(true, found.size(), null);
			}
			return bean(true, !read ? null : verb.startsWith("get") ? (found.isEmpty() ? null : found.get(0)) : found, null);
		}
	}

	/** the api code's middle part, or its info table where the verb names it (um.user.saveUserinfo -> userinfo) */
	private static String entity(String middle, String verb) {
		String info = Character.toUpperCase(middle.charAt(0)) + middle.substring(1) + "info";
		return verb.replaceFirst("^[a-z]+", "").startsWith(info) ? middle + "info" : middle;
	}

	/** the lines held in other entities' records under [system]EntityDomainList, with the parent's code and tenant */
	private List<ObjectNode> nested(String system, String entity) {
		List<ObjectNode> lines = new ArrayList<>();
		store.forEach((parentEntity, parents) -> parents.forEach(parent -> parent.fields().forEachRemaining(f -> {
			String name = f.getKey();
			if (!f.getValue().isArray() || !name.endsWith("DomainList")) {
				return;
			}
			name = name.substring(0, name.length() - "DomainList".length());
			if (!name.equalsIgnoreCase(entity) && !name.equalsIgnoreCase(system + entity)) {
				return;
			}
			String idKey = idKey(parentEntity, parent);
			String codeKey = null == idKey ? "tenantCode" : idKey.substring(0, idKey.length() - 2) + "Code";
			for (JsonNode n : f.getValue()) {
				if (n.isObject()) {
					ObjectNode line = ((ObjectNode) n).deepCopy();
					for (String key : Arrays.asList(codeKey, "tenantCode")) {
						if (parent.hasNonNull(key) && (!line.hasNonNull(key) || line.get(key).asText().isEmpty())) {
							line.set(key, parent.get(key));
						}
					}
					lines.add(line);
				}
			}
		})));
		return lines;
	}

	/** gives a new object its id and empty code; returns the code, or the id */
	private Object stamp(String entity, ObjectNode object) {
		String idKey = idKey(entity, object);
		if (null == idKey) {
			return null;
		}
		JsonNode id = object.get(idKey);
		if (null == id || id.isNull() || id.asLong() == 0) {
			object.put(idKey, seq.incrementAndGet());
		}
		String codeKey = idKey.substring(0, idKey.length() - 2) + "Code";
		if (object.has(codeKey)) {
			if (object.get(codeKey).isNull() || object.get(codeKey).asText().isEmpty()) {
				object.put(codeKey, entity + seq.incrementAndGet());
			}
			return object.get(codeKey).asText();
		}
		return object.get(idKey).asLong();
	}

	/** the entity's own ...Id key (atAuctiondt -> auctiondtId), else the first key ending in Id */
	private static String idKey(String entity, ObjectNode object) {
		String first = null;
		for (Iterator<String> it = object.fieldNames(); it.hasNext();) {
			String key = it.next();
			if (key.endsWith("Id") && entity.toLowerCase().endsWith(key.substring(0, key.length() - 2).toLowerCase())) {
				return key;
			}
			if (null == first && key.endsWith("Id")) {
				first = key;
			}
		}
		return first;
	}

	private int merge(String entity, List<ObjectNode> records, List<ObjectNode> objects) {
		int n = 0;
		for (ObjectNode object : objects) {
			String idKey = idKey(entity, object);
			ObjectNode record = null;
			if (null != idKey) {
				record = findBy(records, idKey, object.get(idKey));
				if (null == record) {
					String codeKey = idKey.substring(0, idKey.length() - 2) + "Code";
					record = findBy(records, codeKey, object.get(codeKey));
				}
			}
			if (null != record) {
				ObjectNode target = record;
				object.fields().forEachRemaining(f -> {
					if (!f.getValue().isNull()) {
						target.set(f.getKey(), f.getValue());
					}
				});
				n++;
			}
		}
		return n;
	}

	private static ObjectNode findBy(List<ObjectNode> records, String key, JsonNode value) {
		if (null == value || value.isNull() || value.asText().isEmpty()) {
			return null;
		}
		for (ObjectNode record : records) {
			if (record.has(key) && record.get(key).asText().equals(value.asText())) {
				return record;
			}
		}
		return null;
	}

	/** scalar update: selectors are the ...Id parameters (else the ...Code/...code ones), old... ones are conditions */
	private int setFields(List<ObjectNode> records, Map<String, String> scalars) {
		Map<String, String> selectors = new LinkedHashMap<>();
		Map<String, String> conditions = new LinkedHashMap<>();
		Map<String, String> values = new LinkedHashMap<>();
		boolean byId = scalars.keySet().stream().anyMatch(k -> k.endsWith("Id") && !scalars.get(k).isEmpty());
		for (Map.Entry<String, String> entry : scalars.entrySet()) {
			String key = entry.getKey();
			if (key.length() > 3 && key.startsWith("old") && Character.isUpperCase(key.charAt(3))) {
				conditions.put(Character.toLowerCase(key.charAt(3)) + key.substring(4), entry.getValue());
			} else if (byId ? key.endsWith("Id") || key.equals("tenantCode") : key.endsWith("Code") || key.endsWith("code")) {
				selectors.put(key, entry.getValue());
			} else {
				values.put(key, entry.getValue());
			}
		}
		Map<String, String> applied = held(records, selectors);
		if (applied.isEmpty() || applied.keySet().equals(java.util.Collections.singleton("tenantCode"))) {
			return 0;
		}
		int n = 0;
		for (ObjectNode record : filter(records, applied)) {
			if (matches(record, conditions)) {
				values.forEach(record::put);
				n++;
			}
		}
		return n;
	}

	private static Map<String, String> criteria(Map<String, String> scalars, List<ObjectNode> objects) {
		Map<String, String> criteria = new LinkedHashMap<>(scalars);
		for (ObjectNode object : objects) {
			object.fields().forEachRemaining(f -> {
				JsonNode v = f.getValue();
				String text = v.isValueNode() && !v.isNull() ? v.asText() : listOf(v);
				if (!IGNORED.contains(f.getKey()) && null != text && !text.isEmpty()) {
					criteria.put(f.getKey(), text);
				}
			});
		}
		return criteria;
	}

	/** an array of plain values as the comma list it stands for, else null */
	private static String listOf(JsonNode node) {
		List<String> values = new ArrayList<>();
		node.forEach(n -> values.add(n.isValueNode() ? n.asText() : null));
		return node.isArray() && node.size() > 0 && !values.contains(null) ? String.join(",", values) : null;
	}

	/** the criteria whose keys some record holds */
	private static Map<String, String> held(List<ObjectNode> records, Map<String, String> criteria) {
		Map<String, String> held = new LinkedHashMap<>();
		criteria.forEach((k, v) -> {
			String listed = listed(k, v);
			if (records.stream().anyMatch(r -> r.hasNonNull(k) || null != listed && r.hasNonNull(listed))) {
				held.put(k, v);
			}
		});
		return held;
	}

	private static List<ObjectNode> filter(List<ObjectNode> records, Map<String, String> criteria) {
		Map<String, String> held = held(records, criteria);
		List<ObjectNode> found = new ArrayList<>();
		for (ObjectNode record : records) {
			if (matches(record, held)) {
				found.add(record);
			}
		}
		return found;
	}

	private static boolean matches(ObjectNode record, Map<String, String> criteria) {
		for (Map.Entry<String, String> c : criteria.entrySet()) {
			String listed = listed(c.getKey(), c.getValue());
			if (null != listed && !record.has(c.getKey())) {
				if (!record.hasNonNull(listed) || !Arrays.asList(c.getValue().replace("'", "").split(",")).contains(record.get(listed).asText())) {
					return false;
				}
			} else if (!record.hasNonNull(c.getKey()) || !record.get(c.getKey()).asText().equals(c.getValue())) {
				return false;
			}
		}
		return true;
	}

	/** a comma list criterion (appmanageIcodeStr=a,b -> appmanageIcode in a,b): the listed field, else null */
	private static String listed(String key, String value) {
		return key.endsWith("Str") && key.length() > 3 && !value.isEmpty() ? key.substring(0, key.length() - 3) : null;
	}

	private String page(List<ObjectNode> found) throws IOException {
		Map<String, Object> page = new LinkedHashMap<>();
		page.put("list", found);
		page.put("total", found.size());
		return mapper.writeValueAsString(page);
	}

	private String bean(boolean success, Object dataObj, String msg) throws IOException {
		Map<String, Object> bean = new LinkedHashMap<>();
		bean.put("success", success);
		bean.put("dataObj", dataObj);
		if (!success) {
			bean.put("errorCode", "error");
			bean.put("msg", msg);
		}
		return mapper.writeValueAsString(bean);
	}
}
