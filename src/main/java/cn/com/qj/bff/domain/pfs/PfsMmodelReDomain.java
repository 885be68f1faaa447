/*
 * Adds nothing to the template bean; it inherits every field and accessor unchanged.
 */
package cn.com.qj.bff.domain.pfs;

import java.io.Serializable;

/**
 * 模板
 */
public class PfsMmodelReDomain extends PfsMmodelDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
