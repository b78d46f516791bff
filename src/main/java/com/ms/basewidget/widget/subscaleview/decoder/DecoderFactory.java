/*
 * Creates decoder instances on demand; make may throw reflection exceptions.
 */
package com.ms.basewidget.widget.subscaleview.decoder;

import java.lang.reflect.InvocationTargetException;

public interface DecoderFactory<T> {

    T make() throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException;

}
