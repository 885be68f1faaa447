/*
 * Describes an uploaded file by its original name, stored path, category, size and tenant code. It
 * is a plain serializable bean over BaseDomain with paired accessors.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 上传文件
 */
public class FmFileReDomainBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 原文件名 */
	@ColumnName("原文件名")
	private String fileName;

	/** 存放路径 */
	@ColumnName("存放路径")
	private String fileUrl;

	/** 文件分类 */
	@ColumnName("文件分类")
	private String fileSort;

	/** 文件大小 */
	@ColumnName("文件大小")
	private Long fileSize;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileUrl() {
		return fileUrl;
	}

	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}

	/**
	 * The category is a free string, and this class fixes no set of values for it.
	 */
	public String getFileSort() {
		return fileSort;
	}

	public void setFileSort(String fileSort) {
		this.fileSort = fileSort;
	}

	/**
	 * The size is a Long and is null when unset, so unboxing it straight into a long throws
	 * NullPointerException in that case.
	 */
	public Long getFileSize() {
		return fileSize;
	}

	public void setFileSize(Long fileSize) {
		this.fileSize = fileSize;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
