/*
 * Result envelope for interface calls. success starts true, the one-argument constructor adds
 * data, and the two-argument one turns success off and records a code and message.
 */
package cn.com.qj.bff.core.bean;

import java.io.Serializable;

/**
 * 接口返回对象：成功时带数据，失败时带错误码与信息
 */
public class HtmlJsonReBean implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 通用错误码 */
	public static String ERRORCODE = "error";

	/** 是否成功 */
	private boolean success = true;
	/** 错误码 */
	private String errorCode;
	/** 信息 */
	private String msg;
	/** 返回数据 */
	private Object dataObj;

	/**
	 * Lets Jackson build an instance, as HtmlIBaseService.sendMesReBean does; success stays true
	 * unless the JSON sets it false.
	 */
	public HtmlJsonReBean() {
	}

	/** 成功并带数据 */
	public HtmlJsonReBean(Object dataObj) {
		// Leaves errorCode and msg null.
		this.dataObj = dataObj;
	}

	/** 失败 */
	public HtmlJsonReBean(String errorCode, String msg) {
		this.success = false;
		this.errorCode = errorCode;
		this.msg = msg;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
