/*
 * Reuses TmProappEnvDomain unchanged and declares only its own serialization identifier.
 */
package cn.com.qj.bff.domain.tm;

import java.io.Serializable;

/**
 * 应用环境
 */
public class TmProappEnvReDomain extends TmProappEnvDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
