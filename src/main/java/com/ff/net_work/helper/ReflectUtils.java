/*
 * Reflection helpers for a list held inside another object: one appends a value through the list's
 * add method, and the other copies items out through size and get. Both catch every exception,
 * print its stack trace and carry on, so callers get no error signal.
 */
package com.ff.net_work.helper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

//反射获取Api内的List 未成功

public class ReflectUtils {

    // 反射调用指定属性对象的add方法
    public static void addToList(String fieldName, Object data, Object obj) {
        try {
            if (data != null) {

                // 获取类的指定属性
                Field dataField = data.getClass().getDeclaredField(fieldName);
                dataField.setAccessible(true);
                Object fieldData = dataField.get(data);// 获取ArrayList对象

                // getDeclaredMethod sees only methods declared on the field value's exact runtime
                // class, so add must be declared there and not inherited.
                Method method = fieldData.getClass().getDeclaredMethod("add", Object.class);
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                method.invoke(fieldData, obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取一个api地址下的List列表
    public static List getList(Object api) {
        List list = new ArrayList();
        if (api != null) {
            try {
                // 获取类的公开属性
                Field dataField = api.getClass().getField("");

                Class aClass = dataField.get(api).getClass();
                //获取List长度
                Method method = aClass.getDeclaredMethod("size");
                if (!method.isAccessible()) {
                    method.setAccessible(true);
                }
                // The size is read once, and the loop then copies each index into a fresh
                // ArrayList; a failure partway through returns the items copied so far.
                int size = (int) method.invoke(dataField.get(api));

                //通过get下标获取List数据
                for (int i = 0; i < size; i++) {
                    method = aClass.getDeclaredMethod("get", int.class);
                    if (!method.isAccessible()) {
                        method.setAccessible(true);
                    }
                    Object item = method.invoke(dataField.get(api), i);
                    list.add(item);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }


}
