/*
 * Reads the login token from the request header, falling back to a cookie of the same name, and
 * loads the matching UserSession from a cache as JSON. getMemberCode builds on getUserSession and
 * returns the session's userPcode, or null when no token is present.
 */
package cn.com.qj.bff.interceptor.service;

import cn.com.qj.bff.core.auth.UserSession;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

/**
 * 拦截器工具：按请求的token（请求头或cookie）从缓存取登录会话
 */
public class BaseInterUtil {

	/** 会话token的请求头与cookie名 */
	public static final String TOKEN = "token";

	/** 登录会话，未登录为null */
	public static UserSession getUserSession(HttpServletRequest request) {
		String token = request.getHeader(TOKEN);
		// A non-blank header wins; cookies are scanned only when it is blank, and the loop keeps
		// the last cookie named token if there are several.
		if (StringUtils.isBlank(token) && null != request.getCookies()) {
			for (Cookie cookie : request.getCookies()) {
				if (TOKEN.equals(cookie.getName())) {
					token = cookie.getValue();
				}
			}
		}
		if (StringUtils.isBlank(token)) {
			return null;
		}
		// The token is used directly as the SupDisUtil cache key, and the stored JSON is bound to
		// UserSession.
		return JsonUtil.buildNormalBinder().getJsonToObject(SupDisUtil.get(token), UserSession.class);
	}

	/** 登录用户所属会员代码，未登录为null */
	public static String getMemberCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		return null == userSession ? null : userSession.getUserPcode();
	}
}
