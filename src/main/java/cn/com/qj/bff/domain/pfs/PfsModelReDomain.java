/*
 * Adds nothing to the template detail bean; every field and accessor is inherited unchanged.
 */
package cn.com.qj.bff.domain.pfs;

import java.io.Serializable;

/**
 * 模板明细（栏目）
 */
public class PfsModelReDomain extends PfsModelDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
