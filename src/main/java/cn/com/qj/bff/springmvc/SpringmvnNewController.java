/*
 * Adds app-side request helpers to SpringmvcController: the app's channel, with the cached app
 * environment as a fallback; the auth environment code; and the client IP, which is read from
 * proxy headers before the socket address.
 */
package cn.com.qj.bff.springmvc;

import javax.servlet.http.HttpServletRequest;

import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/**
 * 控制器基类（应用端）：在 SpringmvcController 之上取应用渠道、授权环境与客户端IP
 */
public abstract class SpringmvnNewController extends SpringmvcController {

	/** 应用渠道：请求的渠道代码，未带时取应用环境（缓存 TmProappEnv-tenant-ProappCode）的渠道 */
	public String getProappChannel(HttpServletRequest request) {
		String channelCode = getChannelCode(request);
		// A channel on the request wins, and with no channel and no proappCode the request's blank
		// or null channel is returned without a cache read.
		if (StringUtils.isNotBlank(channelCode) || StringUtils.isBlank(getProappCode(request))) {
			return channelCode;
		}
		TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode",
				getTenantCode(request) + "-" + getProappCode(request), TmProappEnv.class);
		return null == tmProappEnv ? null : tmProappEnv.getChannelCode();
	}

	/** 授权环境代码（pc、app、wechat等）：请求参数 oauthEnvCode */
	public String getOauthEnvCode(HttpServletRequest request) {
		return request.getParameter("oauthEnvCode");
	}

	/** 客户端IP：代理转发的首个地址，否则连接地址 */
	public String getClientIp(HttpServletRequest request) {
		String ip = request.getHeader("X-Forwarded-For");
		if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
			// X-Forwarded-For may list several hops, so "a, b" yields "a".
			return ip.split(",")[0].trim();
		}
		ip = request.getHeader("X-Real-IP");
		if (StringUtils.isNotBlank(ip) && !"unknown".equalsIgnoreCase(ip)) {
			return ip;
		}
		return request.getRemoteAddr();
	}
}
