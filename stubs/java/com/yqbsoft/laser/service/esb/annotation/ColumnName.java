/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * the column-name annotation of its domains.
 */
package com.yqbsoft.laser.service.esb.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface ColumnName {

	String value() default "";
}
