package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanmeto.router_center.net.configs.CUSTOMER;
import com.lanmeto.router_center.net.configs.NetConfigs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric as Android would: the manifest's Application (already created by
 * Robolectric), pointed at the stand-in server through the app's own setting (NetConfigs' CUSTOMER
 * environment), then the launcher activity; every activity the app starts is started in turn, and
 * the main looper runs while the server answers.
 */
public class AppHost {
    /**
     * One server for the JVM: the app's network client, like any process-wide state, outlives a
     * single test, so its address stays the same; each start gets fresh data.
     */
    private static StandInServer shared;
    public final StandInServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();

    private AppHost(StandInServer server) {
        this.server = server;
        this.app = RuntimeEnvironment.getApplication();
    }

    /**
     * Starts the stand-in server and points the app at it, without starting any screen.
     */
    public static AppHost prepare() throws Exception {
        useMainThreadCallbacks();
        if (shared == null) {
            shared = new StandInServer().start();
        } else {
            shared.reset();
        }
        AppHost host = new AppHost(shared);
        CUSTOMER.INSTANCE.setBASE_URL(host.server.baseUrl());
        NetConfigs.setEnvironment(CUSTOMER.BUILD_TYPE);
        return host;
    }

    /**
     * Starts the server, then the launcher activity, and runs until the app settles.
     */
    public static AppHost launch() throws Exception {
        AppHost host = prepare();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(host.app.getPackageName());
        List<ResolveInfo> launchers = host.app.getPackageManager().queryIntentActivities(main, 0);
        if (launchers.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        main.setClassName(host.app, launchers.get(0).activityInfo.name);
        host.start(main);
        return host;
    }

    /**
     * Retrofit posts its callbacks to the main thread only where it sees Android's VM; under the
     * JVM it would call them on OkHttp's threads. Its platform is chosen once, so it is chosen here
     * as the device would.
     */
    private static void useMainThreadCallbacks() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        controllers.add(controller);
        controller.setup();
        settle();
        return top();
    }

    /**
     * Runs the main looper, starting each activity the app starts, until nothing changes for a
     * while (network answers come back on the main looper).
     */
    public void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = false;
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (!looper.isIdle()) {
                looper.idle();
                busy = true;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                try {
                    pause(top());
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
                    controllers.add(controller);
                    controller.setup();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                busy = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    c.pause().stop().destroy();
                    busy = true;
                }
            }
            resumeTop();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 600) {
                return;
            }
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private void pause(Activity activity) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == activity && !activity.isFinishing()) {
                c.pause().stop();
            }
        }
    }

    private void resumeTop() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (!c.get().isFinishing() && !c.get().isDestroyed()) {
                Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
                if (state == Lifecycle.State.CREATED) {
                    c.restart().resume();
                } else if (state == Lifecycle.State.STARTED) {
                    c.resume();
                }
                return;
            }
        }
    }

    /**
     * The activity on top: the newest one that is not finishing.
     */
    public Activity top() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity activity = controllers.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /**
     * The texts a person sees on the top activity, in layout order.
     */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        Activity top = top();
        if (top != null) {
            collect(top.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Lays the top activity's window out at the screen's size and draws it into a PNG.
     */
    public File screenshot(File file) throws IOException {
        View decor = top().getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Destroys the activities still open; the server stays up for the next start in this JVM.
     */
    public void close() {
        for (ActivityController<? extends Activity> c : controllers) {
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }
}
