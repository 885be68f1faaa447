/*
 * Stand-in for the platform's utility library (com.yqbsoft.laser), which no registry serves:
 * copies the readable properties of the source into the same-named writable ones of the
 * destination (destination first), handed on to Spring's bean wrapper.
 */
package com.yqbsoft.laser.service.tool.util;

import java.beans.PropertyDescriptor;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

public class BeanUtils {

	public static void copyAllPropertys(Object dest, Object src) throws Exception {
		copy(dest, src, true);
	}

	public static void copyAllPropertysNotNull(Object dest, Object src) throws Exception {
		copy(dest, src, false);
	}

	private static void copy(Object dest, Object src, boolean withNull) {
		if (null == dest || null == src) {
			return;
		}
		BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(src);
		BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(dest);
		for (PropertyDescriptor pd : from.getPropertyDescriptors()) {
			String name = pd.getName();
			if (!from.isReadableProperty(name) || !to.isWritableProperty(name)) {
				continue;
			}
			Object value = from.getPropertyValue(name);
			if (null == value && !withNull) {
				continue;
			}
			Class<?> type = to.getPropertyType(name);
			if (null == value || (null != type && org.springframework.util.ClassUtils.isAssignableValue(type, value))) {
				to.setPropertyValue(name, value);
			}
		}
	}
}
