// Stands in for TUIKit tuicore's TUICore: starts activities by their simple names (as the kit's
// router does, from the activities the manifest declares), calls services by name, hands on events
// and extension info.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kb.common.BaseApplication;
import com.kb.common.manager.ActManager;
import com.tencent.qcloud.tuicore.interfaces.ITUIExtension;
import com.tencent.qcloud.tuicore.interfaces.ITUINotification;
import com.tencent.qcloud.tuicore.interfaces.ITUIService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUICore {
    private static final Map<String, ITUIService> services = new HashMap<>();
    private static final Map<String, List<ITUINotification>> notifications = new HashMap<>();
    private static final Map<String, List<ITUIExtension>> extensions = new HashMap<>();

    static {
        // the kit's modules register their services as the app starts
        registerService(com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService.NAME,
                new com.tencent.qcloud.tuikit.tuiconversation.TUIConversationService());
    }

    public static void registerService(String name, ITUIService service) {
        services.put(name, service);
    }

    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        ITUIService service = services.get(serviceName);
        return service == null ? null : service.onCall(method, param);
    }

    public static void registerEvent(String key, String subKey, ITUINotification notification) {
        notifications.computeIfAbsent(key + "/" + subKey, k -> new CopyOnWriteArrayList<>()).add(notification);
    }

    public static void unRegisterEvent(ITUINotification notification) {
        for (List<ITUINotification> list : notifications.values()) {
            list.remove(notification);
        }
    }

    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {
        List<ITUINotification> list = notifications.get(key + "/" + subKey);
        if (list != null) {
            for (ITUINotification n : list) {
                n.onNotifyEvent(key, subKey, param);
            }
        }
    }

    public static void registerExtension(String key, ITUIExtension extension) {
        extensions.computeIfAbsent(key, k -> new CopyOnWriteArrayList<>()).add(extension);
    }

    public static Map<String, Object> getExtensionInfo(String key, Map<String, Object> param) {
        List<ITUIExtension> list = extensions.get(key);
        if (list != null) {
            for (ITUIExtension e : list) {
                Map<String, Object> info = e.onGetExtensionInfo(key, param);
                if (info != null) {
                    return info;
                }
            }
        }
        return null;
    }

    public static void startActivity(String activityName, Bundle param) {
        startActivity(null, activityName, param);
    }

    /**
     * Finds the manifest's activity whose class is named activityName and starts it from the
     * given context, else from the top activity, else from the application.
     */
    public static void startActivity(Object starter, String activityName, Bundle param) {
        Context context = starter instanceof Context ? (Context) starter : null;
        if (context == null) {
            Activity top = ActManager.getTop();
            context = top != null ? top : BaseApplication.instance;
        }
        String className = findActivity(context, activityName);
        if (className == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, className);
        if (param != null) {
            intent.putExtras(param);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String findActivity(Context context, String simpleName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo a : info.activities) {
                    if (a.name.equals(simpleName) || a.name.endsWith("." + simpleName)) {
                        return a.name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }
}
