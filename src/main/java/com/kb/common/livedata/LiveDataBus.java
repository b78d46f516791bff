package com.kb.common.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class LiveDataBus {
    private Map<String,BusMutableLiveData<Object>> bus;
    private static LiveDataBus liveDataBus = new LiveDataBus();
    private LiveDataBus(){
        bus = new HashMap<>();
    }
    public static LiveDataBus get(){
        return liveDataBus;
    }
    /**
     * One instance per key, created on first use. The type only drives the cast, so one key
     * requested with two types shares one object.
     */
    public synchronized <T> BusMutableLiveData<T> with(String key,Class<T> type){
        if (!bus.containsKey(key)){
            bus.put(key,new BusMutableLiveData<>());
        }
        return (BusMutableLiveData<T>) bus.get(key);
    }


    /**
     * New observers get only values set after they subscribe, not the value already held.
     * observeForever is not overridden and still delivers the held value.
     */
    public static class BusMutableLiveData<T> extends MutableLiveData<T>{

        @Override
        public void observe(LifecycleOwner owner, Observer<? super T> observer) {
            // A started owner gets the held value inside super.observe, so the version is
            // hidden while registering and put back before hook runs.
            Object version = swapVersion(Integer.MIN_VALUE);
            try {
                super.observe(owner, observer);
            } finally {
                swapVersion(version);
            }
            // Must follow super.observe: the wrapper that hook looks up exists only after
            // registration.
            hook(observer);
        }

        /**
         * Sets LiveData's version to value (unless null) and returns the previous one, or null
         * if the field cannot be read.
         */
        private Object swapVersion(Object value) {
            try {
                Field versionField = LiveData.class.getDeclaredField("mVersion");
                versionField.setAccessible(true);
                Object old = versionField.get(this);
                if (value != null) {
                    versionField.set(this, value);
                }
                return old;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * Copies LiveData's current version into the observer's wrapper, so the held value counts
         * as already seen. Relies on private field names; any reflection failure is only printed,
         * and the observer then gets the held value as plain LiveData would.
         */
        private void hook(Observer<? super T> observer){
            try {
                //创建父类（LiveData）中的  mObservers 字段对象
                Field fieldObserver = LiveData.class.getDeclaredField("mObservers");
                //将 mObservers 字段设置为可访问，否则报错
                fieldObserver.setAccessible(true);
                //非静态字段获取都则需要传入实例，所以 this
                Object mObservers = fieldObserver.get(this);
                //获取mObservers对象class中的get方法对象
                Method get = mObservers.getClass().getDeclaredMethod("get", Object.class);
                // 需要设置方法可访问，否则同样报错
                get.setAccessible(true);
                // 最后执行方法。获取 mObservers 对象，填入的是 LiveData 的Observer接口作为key，返回Entry对象
                Object objectWrapperEntry = get.invoke(mObservers, observer);
                //创建包装类对象
                Object objectWrapper = null;
                if (objectWrapperEntry != null && objectWrapperEntry instanceof Map.Entry) {
                    //取出之前赋值的 ObserverWrapper 对象
                    objectWrapper = ((Map.Entry) objectWrapperEntry).getValue();
                }
                if (objectWrapper == null) {
                    throw new NullPointerException("observerWraper \u4e3a\u7a7a");
                }
                //由于这里无法强制类型转换（abstract class ObserverWrapper）为 LifecycleBoundObserver 类型
                //所以这里只能使用一个父类(抽象类实现接口，也是一个类来接即可)提供的一个共有属性：mLastVersion
                Class<?> wrapperClass = objectWrapper.getClass().getSuperclass();
                //获取 ObserverWrapper 对象中的 mLastVersion 字段
                Field mLastVersion = wrapperClass.getDeclaredField("mLastVersion");
                //设置 mLastVersion 字段可访问
                mLastVersion.setAccessible(true);
                // 获取 LiveData 对象中的 mVersion 字段
                Field versionField = LiveData.class.getDeclaredField("mVersion");
                // 设置 mVersion 可访问
                versionField.setAccessible(true);
                //获取 LiveData 的 mVersion 字段对象实例中（this）的值
                Object mVersion = versionField.get(this);

                //最后设置 mLastVersion 对象实例（objectWrapper）中的值为 mVersion的值
                mLastVersion.set(objectWrapper, mVersion);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
