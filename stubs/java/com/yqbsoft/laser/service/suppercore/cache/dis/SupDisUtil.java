/*
 * Stand-in for the platform's distributed cache (com.yqbsoft.laser), which no registry serves,
 * handed on to Redis with Jedis. Host and port come from the system property or environment
 * variable redis.host / REDIS_HOST and redis.port / REDIS_PORT, by default this machine.
 * Hash fields hold JSON.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.List;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

public class SupDisUtil {

	private static JedisPool pool;

	private static synchronized JedisPool getPool() {
		if (null == pool) {
			String host = setting("redis.host", "REDIS_HOST", "127.0.0.1");
			int port = Integer.parseInt(setting("redis.port", "REDIS_PORT", "6379"));
			pool = new JedisPool(host, port);
		}
		return pool;
	}

	private static String setting(String property, String env, String def) {
		String value = System.getProperty(property);
		if (null == value || value.isEmpty()) {
			value = System.getenv(env);
		}
		return null == value || value.isEmpty() ? def : value;
	}

	public static String get(String key) {
		try (Jedis jedis = getPool().getResource()) {
			return jedis.get(key);
		}
	}

	public static void set(String key, String value) {
		try (Jedis jedis = getPool().getResource()) {
			jedis.set(key, value);
		}
	}

	public static Object getMapJson(String key, String field, Class<?> clazz) {
		try (Jedis jedis = getPool().getResource()) {
			return JsonUtil.buildNormalBinder().getJsonToObject(jedis.hget(key, field), clazz);
		}
	}

	public static <T> List<T> getMapListJson(String key, String field, Class<T> clazz) {
		try (Jedis jedis = getPool().getResource()) {
			return JsonUtil.buildNormalBinder().getJsonToList(jedis.hget(key, field), clazz);
		}
	}
}
