/*
 * Base class for service classes: each subclass gets a logger named after its runtime class and an
 * injected HtmlIBaseService.
 */
package cn.com.qj.bff.common.send;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基类：经 htmlIBaseService 调用后台平台
 */
public abstract class SupperFacade {

	protected final Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	protected HtmlIBaseService htmlIBaseService;
}
