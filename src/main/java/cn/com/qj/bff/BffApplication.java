/*
 * Boots the Spring application. Building this bean copies the redis.host and redis.port settings
 * into system properties that apply to the whole JVM.
 */
package cn.com.qj.bff;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * BFF服务启动类
 */
@SpringBootApplication
public class BffApplication {

	/** 把设置中的Redis地址交给缓存工具 SupDisUtil */
	public BffApplication(@Value("${redis.host}") String redisHost, @Value("${redis.port}") String redisPort) {
		// Code that reads these properties sees them only after the context has constructed this
		// bean.
		System.setProperty("redis.host", redisHost);
		System.setProperty("redis.port", redisPort);
	}

	public static void main(String[] args) {
		SpringApplication.run(BffApplication.class, args);
	}
}
