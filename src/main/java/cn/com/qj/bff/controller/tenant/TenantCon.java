/*
 * Binds the /web/tenant/tenant paths to a SpringmvcController subclass whose only behavior of its
 * own is naming its context tenant.
 */
package cn.com.qj.bff.controller.tenant;

import cn.com.qj.bff.springmvc.SpringmvcController;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 租户
 */
@Controller
@RequestMapping(value = "/web/tenant/tenant", name = "租户")
public class TenantCon extends SpringmvcController {

	@Override
	protected String getContext() {
		return "tenant";
	}
}
