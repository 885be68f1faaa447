/*
 * Carries one member record: id and code, company name, legal person and phone, classification and
 * type, outside and channel codes, parent member, sync and audit flags, qualification type, and
 * company, department, salesman and tenant codes. It extends BaseDomain and adds only plain
 * properties, each set and returned unchanged. UmUserinfoQuaDomain, UmUserinfoapplyDomain and
 * VdFaccountOuterSubsetDomain also carry a userinfoCode field of the same form as the one here.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 会员信息
 */
public class UmUserinfoDomain extends BaseDomain implements Serializable {

	/**
	 * Kept at 1L; altering it breaks deserialization of data written with the old id.
	 */
	private static final long serialVersionUID = 1L;

	/** 主键 */
	@ColumnName("主键")
	private Integer userinfoId;

	/** 会员代码 */
	@ColumnName("会员代码")
	private String userinfoCode;

	/** 公司名称 */
	@ColumnName("公司名称")
	private String userinfoCompname;

	/** 法人 */
	@ColumnName("法人")
	private String userinfoCorp;

	/** 联系电话 */
	@ColumnName("联系电话")
	private String userinfoConPhone;

	/** 会员资质（多个以逗号分隔） */
	@ColumnName("会员资质（多个以逗号分隔）")
	private String userinfoQuality;

	/** 会员分类 */
	@ColumnName("会员分类")
	private String userinfoSort;

	/** 会员类型 */
	@ColumnName("会员类型")
	private Integer userinfoType;

	/** 会员外部代码 */
	@ColumnName("会员外部代码")
	private String userinfoUcode;

	/** 分销渠道代码 */
	@ColumnName("分销渠道代码")
	private String userinfoDischannelcode;

	/** 上级会员代码 */
	@ColumnName("上级会员代码")
	private String userinfoParentCode;

	/** 上级会员名称 */
	@ColumnName("上级会员名称")
	private String userinfoParentName;

	/** 是否同步 */
	@ColumnName("是否同步")
	private Integer userinfoTestsync;

	/** 审核状态 */
	@ColumnName("审核状态")
	private Integer userinfoBtate;

	/** 资质类型代码 */
	@ColumnName("资质类型代码")
	private String qualityQtypeCode;

	/** 公司代码 */
	@ColumnName("公司代码")
	private String companyCode;

	/** 部门代码 */
	@ColumnName("部门代码")
	private String departCode;

	/** 部门名称 */
	@ColumnName("部门名称")
	private String departName;

	/** 业务员代码 */
	@ColumnName("业务员代码")
	private String employeeCode;

	/** 业务员名称 */
	@ColumnName("业务员名称")
	private String employeeName;

	/** 租户代码 */
	@ColumnName("租户代码")
	private String tenantCode;

	/**
	 * Integer, so the id is null until assigned; unboxing an unset value throws
	 * NullPointerException.
	 */
	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoCorp() {
		return userinfoCorp;
	}

	public void setUserinfoCorp(String userinfoCorp) {
		this.userinfoCorp = userinfoCorp;
	}

	public String getUserinfoConPhone() {
		return userinfoConPhone;
	}

	public void setUserinfoConPhone(String userinfoConPhone) {
		this.userinfoConPhone = userinfoConPhone;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	/**
	 * Holds all qualifications as one string, comma-separated per its label; it is neither split
	 * nor validated here, so "A,B" is stored and returned exactly as "A,B" and any splitting falls
	 * to the reader.
	 */
	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoSort() {
		return userinfoSort;
	}

	public void setUserinfoSort(String userinfoSort) {
		this.userinfoSort = userinfoSort;
	}

	public Integer getUserinfoType() {
		return userinfoType;
	}

	/**
	 * No range is enforced on the type; any Integer, including null or a negative value, is
	 * accepted.
	 */
	public void setUserinfoType(Integer userinfoType) {
		this.userinfoType = userinfoType;
	}

	public String getUserinfoUcode() {
		return userinfoUcode;
	}

	public void setUserinfoUcode(String userinfoUcode) {
		this.userinfoUcode = userinfoUcode;
	}

	public String getUserinfoDischannelcode() {
		return userinfoDischannelcode;
	}

	public void setUserinfoDischannelcode(String userinfoDischannelcode) {
		this.userinfoDischannelcode = userinfoDischannelcode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	/**
	 * Parent code and parent name are separate fields with no link kept between them; setting one
	 * leaves the other unchanged.
	 */
	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	/**
	 * Labelled as the audit state; the setter accepts any Integer and no transition between states
	 * is checked here.
	 */
	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	/**
	 * The qualification type code is a single value, unlike the comma-separated userinfoQuality
	 * string.
	 */
	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getEmployeeName() {
		return employeeName;
	}

	public void setEmployeeName(String employeeName) {
		this.employeeName = employeeName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	/**
	 * The tenant code is a plain string like the other codes; nothing here ties it to the company
	 * or department code.
	 */
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}
}
