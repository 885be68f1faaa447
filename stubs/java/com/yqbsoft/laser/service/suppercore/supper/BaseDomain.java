/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * the base class of every domain.
 */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
