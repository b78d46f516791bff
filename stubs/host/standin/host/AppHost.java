package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.lanmeto.router_center.net.configs.CUSTOMER;
import com.lanmeto.router_center.net.configs.NetConfigs;
import com.weldabex.login.bean.LoginBean;
import com.weldabex.login.bean.SmsBody;
import com.weldabex.login.helper.LoginCacheConfig;
import com.weldabex.login.helper.LoginPhoneEncryptionHelper;
import com.weldabex.login.network.LoginApi;
import com.weldabex.login.network.LoginNetWork;
import com.weldabex.login.viewmodel.BaseLoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
    /** The application whose process start has run (each test gets a new one). */
    private static Application started;
    public final StandInServer server;
    public final Application app;
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /**
     * The activities started for a result: the starter and the intent, to hand the result back
     * when the started one finishes, as Android does.
     */
    private final Map<Activity, Object[]> resultTo = new HashMap<>();
    /**
     * The intents for screens outside the app (camera, system picker, settings) with their starter,
     * which a test answers with {@link #answer}.
     */
    private final List<Object[]> systemIntents = new ArrayList<>();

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
        // The public folders (Pictures, Download, ...) lie inside the external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Animations end at once, as with the device's animator scale off: the host idles the
        // looper until nothing is left, which an endless animation would never allow.
        android.provider.Settings.Global.putFloat(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        android.animation.ValueAnimator.setDurationScale(0f);
        // Videos play as on a device: each is a minute long and ready 0.2 s after prepare (a test
        // may set other media after prepare()).
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 200));
        AppHost host = new AppHost(shared);
        host.createProviders();
        freshLogin();
        CUSTOMER.INSTANCE.setBASE_URL(host.server.baseUrl());
        NetConfigs.setEnvironment(CUSTOMER.BUILD_TYPE);
        return host;
    }

    /**
     * As the device's process start does: the app runs in its package's process (WorkManager runs
     * work only there), and that start creates each provider the manifest declares (androidx.startup's
     * InitializationProvider sets up WorkManager).
     */
    @SuppressWarnings("unchecked")
    private void createProviders() throws Exception {
        if (started == app) {
            return; // this process has started already
        }
        started = app;
        // FileProvider keeps each authority's folders in a static map, made from an earlier test's files.
        java.lang.reflect.Field folders = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        folders.setAccessible(true);
        ((Map<?, ?>) folders.get(null)).clear();
        app.getApplicationInfo().processName = app.getPackageName();
        android.content.pm.PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PROVIDERS | android.content.pm.PackageManager.GET_META_DATA);
        for (android.content.pm.ProviderInfo provider : info.providers) {
            Robolectric.buildContentProvider((Class<android.content.ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /**
     * The app keeps the signed-in user in a process-wide cache (LoginCacheConfig) that outlives a
     * test; each start is a fresh install, so the cache is made anew from the app's fresh files.
     */
    private static void freshLogin() throws ReflectiveOperationException {
        java.lang.reflect.Field instance = LoginCacheConfig.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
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

    /**
     * Signs the app in as the seeded learner (user 10001, phone 13800000001) as a phone login does:
     * the app encrypts the phone with the stand-in's key, the stand-in sends an SMS code (read from
     * its log) and answers the login with a token; the answer goes through the app's own success
     * path (BaseLoginViewModel.phoneLoginSuccess).
     */
    public void signIn() {
        String phone = "13800000001";
        try {
            String[] encrypted = new String[1];
            LoginPhoneEncryptionHelper.getInstance().getPhoneEncryption(phone, (value, error) -> {
                encrypted[0] = value;
                return kotlin.Unit.INSTANCE;
            });
            long keyDeadline = System.currentTimeMillis() + 10000;
            do {
                settle();
            } while (encrypted[0] == null && System.currentTimeMillis() < keyDeadline);
            LoginApi api = LoginNetWork.Companion.getInstance();
            SmsBody sms = new SmsBody();
            sms.phone = encrypted[0];
            sms.country = "86";
            sms.validate = "host-sign-in";
            api.verificationCode(sms).execute();
            String line = server.log().stream().filter(l -> l.startsWith("SMS to " + phone)).reduce((a, b) -> b).orElseThrow();
            String code = line.substring(line.length() - 6);
            HashMap<String, String> body = new HashMap<>();
            body.put("phone", encrypted[0]);
            body.put("country", "86");
            body.put("code", code);
            LoginBean answer = api.login(body).execute().body().getData();
            new BaseLoginViewModel<>(app).phoneLoginSuccess(null, answer, 0, phone, null, "", code);
            // The main screen follows a login up 2 s later (the welcome dialog queue): let it run
            // until its first box is on top, as it is for a learner not yet welcomed.
            ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
            settle();
            for (int i = 0; i < 40 && !(top() instanceof com.ms.dialog.ui.DialogActivity); i++) {
                ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
                settle();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs FileDownloader's service as the device does when the app binds it (in its
     * ":filedownloader" process there). Here both sides share one JVM and the library's one message
     * flow, which the service takes over when it is made: it is handed back to the app side, which
     * then gets the service's messages directly instead of through the process boundary.
     */
    public void runDownloadService() {
        Class<? extends android.app.Service> type = com.liulishuo.filedownloader.util.FileDownloadProperties.getImpl().processNonSeparate
                ? com.liulishuo.filedownloader.services.FileDownloadService.SharedMainProcessService.class
                : com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService.class;
        Intent intent = new Intent(app, type);
        android.os.IBinder binder = Robolectric.buildService(type, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type), binder);
        com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().setReceiver(new com.liulishuo.filedownloader.MessageSnapshotGate());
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
            // A request the server is still answering, or one the app has made that has not come
            // back to it yet (still on the app's threads, or not yet at the server), is work to come.
            boolean busy = server.answering() || callsUnderway() > 0;
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            if (!looper.isIdle()) {
                looper.idle();
                busy = true;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            Activity requester = next == null ? null : top();
            ShadowActivity.IntentForResult forResult = requester == null ? null : shadowOf(requester).getNextStartedActivityForResult();
            boolean wantsResult = forResult != null && forResult.intent == next && forResult.requestCode >= 0;
            if (next != null && next.getComponent() == null) {
                systemIntents.add(new Object[]{requester, next});
            }
            if (next != null && next.getComponent() != null) {
                try {
                    pause(top());
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(activityClass(next.getComponent()));
                    ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, next);
                    controllers.add(controller);
                    controller.setup();
                    if (wantsResult) {
                        resultTo.put(controller.get(), new Object[]{requester, next});
                    }
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                busy = true;
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(controllers)) {
                if (c.get().isFinishing() && !c.get().isDestroyed()) {
                    deliverResult(c.get());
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

    /**
     * The app's calls made and not yet handed back to it: all go through BaseNetWork's one client.
     */
    private static int callsUnderway() {
        try {
            java.lang.reflect.Field field = com.ff.net_work.retrofit.BaseNetWork.class.getDeclaredField("okHttpClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(com.ff.net_work.retrofit.BaseNetWork.get());
            return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The class that runs a component, as Android resolves it: an activity-alias runs its target.
     */
    private String activityClass(android.content.ComponentName component) {
        try {
            String target = app.getPackageManager().getActivityInfo(component, 0).targetActivity;
            return target == null ? component.getClassName() : target;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return component.getClassName();
        }
    }

    private void deliverResult(Activity finished) {
        Object[] to = resultTo.remove(finished);
        if (to != null && !((Activity) to[0]).isDestroyed()) {
            shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(finished).getResultCode(),
                    shadowOf(finished).getResultIntent());
        }
    }

    /**
     * The last intent with this action that the app sent to a screen outside it (camera, system
     * picker, settings), or null.
     */
    public Intent systemIntent(String action) {
        for (int i = systemIntents.size() - 1; i >= 0; i--) {
            Intent intent = (Intent) systemIntents.get(i)[1];
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }

    /**
     * Leaves a screen outside the app as its user would: the app gets resultCode and data back.
     */
    public void answer(Intent request, int resultCode, Intent data) {
        for (Object[] sent : systemIntents) {
            if (sent[1] == request && sent[0] != null) {
                systemIntents.remove(sent);
                shadowOf((Activity) sent[0]).receiveResult(request, resultCode, data);
                settle();
                return;
            }
        }
        throw new IllegalStateException("the app sent no such intent: " + request);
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
