/*
 * Return-side subclass of AtAuctiondtDomain that declares only a serialVersionUID.
 */
package cn.com.qj.bff.domain.at;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

/**
 * 竞价保证金（返回）
 */
public class AtAuctiondtReDomain extends AtAuctiondtDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
