/*
 * Process-wide bus that synchronously hands each posted object to those registered observers whose
 * first generic interface's type argument names exactly its class.
 */
package com.kb.common.livedata;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class DataBus {

    private static volatile DataBus instance;
    private List<DataObserver> observers = new ArrayList<>();

    private static final String TAG = "databus";

    /**
     * Double-checked locking on the volatile field creates one shared instance.
     */
    public static DataBus getDefault() {
        if (instance == null) {
            synchronized (DataBus.class) {
                if (instance == null) {
                    instance = new DataBus();
                }
            }
        }
        return instance;
    }

    public <T> void addObserver(DataObserver<T> observer) {
        observers.add(observer);
    }

    public <T> void removeObserver(DataObserver<T> observer) {
        observers.remove(observer);
    }

    public <T> void postData(T data) {

        String name = data.getClass().getName();
        // Iterating a copy lets observers add or remove themselves inside onChanged.
        for (DataObserver observer : new ArrayList<>(observers)) {
            // type argument of the observer's first generic interface, Object if none
            Class cls = Object.class;
            Type[] types = observer.getClass().getGenericInterfaces();
            if (types.length > 0) {
                Type t = types[0];
                if (t instanceof ParameterizedType) {
                    Type[] actualTypeArguments = ((ParameterizedType) t).getActualTypeArguments();
                    if (actualTypeArguments.length > 0 && actualTypeArguments[0] instanceof Class) {
                        cls = (Class) actualTypeArguments[0];
                    }
                }
            }

            // Matching is by exact class name, so subclasses don't match; e.g. an observer
            // implementing DataObserver<String> gets postData("hi") but not postData(1), and one
            // with no type argument only gets a bare Object.
            if (cls.getName().equals(name)) {
                observer.onChanged(data);
            }

        }
    }
}
