package cn.com.qj.bff.domain.mns;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 消息明细
 */
public class MnsMnsblistDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer mnsblistId;

	/** 消息代码 */
	@ColumnName("消息代码")
	private String mnsblistCode;

	/** 消息标题 */
	@ColumnName("消息标题")
	private String mnsblistTitle;

	/** 消息内容 */
	@ColumnName("消息内容")
	private String mnsblistContent;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public Integer getMnsblistId() {
		return mnsblistId;
	}

	public void setMnsblistId(Integer mnsblistId) {
		this.mnsblistId = mnsblistId;
	}

	public String getMnsblistCode() {
		return mnsblistCode;
	}

	public void setMnsblistCode(String mnsblistCode) {
		this.mnsblistCode = mnsblistCode;
	}

	public String getMnsblistTitle() {
		return mnsblistTitle;
	}

	public void setMnsblistTitle(String mnsblistTitle) {
		this.mnsblistTitle = mnsblistTitle;
	}

	public String getMnsblistContent() {
		return mnsblistContent;
	}

	public void setMnsblistContent(String mnsblistContent) {
		this.mnsblistContent = mnsblistContent;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
