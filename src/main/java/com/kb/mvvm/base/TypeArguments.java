/*
 * Walks the superclass chain from the subclass up to the base and records the type each generic
 * superclass was given for each of its parameters, replacing any type variable already bound. It
 * then reads the base's parameter at the given index. A parameterized type becomes its raw class
 * and a type variable its first bound; anything else gives null.
 */
package com.kb.mvvm.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the class a subclass gives for a type parameter of a generic base (e.g. the view model of
 * an MVVMActivity), following type variables through intermediate generic classes.
 */
final class TypeArguments {
    private TypeArguments() {
    }

    static Class<?> resolve(Class<?> subclass, Class<?> base, int index) {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> current = subclass;
        // If base is not an ancestor, the walk runs past Object to null, and the result is null.
        while (current != null && current != base) {
            Type superType = current.getGenericSuperclass();
            Class<?> superClass = current.getSuperclass();
            if (superType instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) superType).getActualTypeArguments();
                TypeVariable<?>[] params = superClass.getTypeParameters();
                for (int i = 0; i < params.length; i++) {
                    Type arg = args[i];
                    // Example: for Home extends Mid<HomeVM> and Mid<T> extends
                    // MVVMActivity<HomeBinding, T>, T is first bound to HomeVM, so MVVMActivity's
                    // VM maps to HomeVM rather than to T.
                    while (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(params[i], arg);
                }
            }
            current = superClass;
        }
        if (current == null) {
            return null;
        }
        Type type = bound.get(base.getTypeParameters()[index]);
        if (type instanceof ParameterizedType) {
            type = ((ParameterizedType) type).getRawType();
        }
        if (type instanceof TypeVariable) {
            Type[] bounds = ((TypeVariable<?>) type).getBounds();
            type = bounds.length > 0 ? bounds[0] : null;
            if (type instanceof ParameterizedType) {
                type = ((ParameterizedType) type).getRawType();
            }
        }
        return type instanceof Class ? (Class<?>) type : null;
    }
}
