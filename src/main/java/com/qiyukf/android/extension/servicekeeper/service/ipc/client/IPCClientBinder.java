/*
 * Connects this process to a bound Android service over Binder IPC and routes the messages that
 * service pushes to the registered ServiceKeepers. start binds the service after wrapping the
 * local clientBinder in a BinderWrapper. On connection the raw binder becomes an IPCServer proxy,
 * and attach hands it the wrapper; the attach callback sets bound and calls onConnected on
 * listeners still alive. Pushed messages arrive at clientBinder.onReceive. On an unexpected
 * disconnect the client detaches, clears the proxy and wrapper, and binds again, while destroy
 * detaches, unbinds and drops all keepers.
 */
package com.qiyukf.android.extension.servicekeeper.service.ipc.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.qiyukf.android.extension.log.Logger;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.BinderWrapper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ClientBinder;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ConnectionCallback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IPCMessage;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.IPCServer;
import com.qiyukf.android.extension.servicekeeper.service.ipc.binder.ServiceInfo;
import com.qiyukf.android.extension.servicekeeper.service.ipc.keeper.KeeperService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.keeper.ServiceKeeper;
import com.qiyukf.android.extension.servicekeeper.service.ipc.keeper.receiver.MessageReceiver;
import com.qiyukf.android.extension.servicekeeper.service.ipc.listener.ConnectionListener;
import com.qiyukf.android.extension.servicekeeper.service.ipc.server.IPCCommunicationAndroidService;
import com.qiyukf.android.extension.util.CollectionUtils;
import com.qiyukf.android.extension.util.ObjectUtils;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;
import java.util.Set;

public class IPCClientBinder implements IPCClient {
    private static final String LOG_TAG = "b";
    private Context context;
    private ServiceInfo serviceInfo;
    private IPCServer ipcServer;
    private BinderWrapper binderWrapper;
    /**
     * A LinkedHashSet keeps keepers in insertion order for onReceive and ignores adding the same
     * keeper twice.
     */
    private Set<ServiceKeeper> serviceKeepers = new LinkedHashSet<>();
    /**
     * connected follows the system connection callbacks, while bound turns true only once the
     * server confirms attach; both reset to false on disconnect.
     */
    private boolean connected;
    private boolean bound;
    /**
     * Null until the first addListener; weak references keep registration from holding listeners
     * alive, and cleared entries are skipped wherever the set is walked.
     */
    private Set<WeakReference<ConnectionListener>> listeners;
    /**
     * Local binder sent to the server inside BinderWrapper; the server calls onReceive on it,
     * which runs on a binder thread rather than the main thread.
     */
    private final IBinder clientBinder = new ClientBinder.Stub() {
        @Override
        public final void onReceive(String uniqueId, IPCMessage p) throws RemoteException {
            Logger.info("[IPCClientBinder]clientBinder, onReceive, type: " + uniqueId + ", p: " + p + ", pid: " + android.os.Process.myPid());

            if (CollectionUtils.isEmpty(serviceKeepers)) {
                return;
            }

            // One uniqueId may match services in several keepers and each match gets the message;
            // the flag only decides whether the warning is logged.
            boolean hasService = false;
            for (ServiceKeeper serviceKeeper : serviceKeepers) {
                KeeperService service = serviceKeeper.findService(uniqueId);
                // A null result or a service that is not a MessageReceiver fails this check and is
                // skipped.
                if (service instanceof MessageReceiver) {
                    ((MessageReceiver) service).onMessage(p);
                    hasService = true;
                }
            }

            if (!hasService) {
                Logger.warn("[IPCClientBinder]binder.onReceive, the service uniqueId[" + uniqueId + "] not found !, bindServiceKeepers.size: " + serviceKeepers.size());
            }
        }
    };
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            connected = true;
            bound = false;
            // Converts the raw IBinder from the system into the IPCServer proxy that attach,
            // detach and getIpcServer use.
            ipcServer = IPCServer.Stub.fromBinder(service);
            Logger.info("[IPCClientBinder]serviceConnection.onServiceConnected, ipcServer: " + String.valueOf(ipcServer));

            // The wrapper is what the server calls back through, so attaching without it is
            // refused; it is null only before bindService or after detachService cleared it.
            if (binderWrapper == null) {
                throw new IllegalArgumentException("[" + LOG_TAG + "]serviceConnection.onServiceConnected, binderWrapper is null !");
            }

            notifyConnected();

            try {
                // If the proxy is null no attach happens, leaving connected true and bound false.
                if (ipcServer != null) {
                    // Listeners' onConnected runs only from this callback, after the server has
                    // registered the wrapper, not when the system connection arrives.
                    ipcServer.attach(serviceInfo, binderWrapper, new ConnectionCallback.Stub() {
                        @Override
                        public final void onAttached() throws RemoteException {
                            bound = true;
                            if (!CollectionUtils.isEmpty(listeners)) {
                                for (WeakReference<ConnectionListener> reference : listeners) {
                                    if (reference != null) {
                                        ConnectionListener listener = reference.get();
                                        if (listener != null) {
                                            listener.onConnected();
                                        }
                                    }
                                }
                            }
                        }
                    });
                }
            } catch (RemoteException e) {
                Logger.error("[" + LOG_TAG + "]serviceConnection.onServiceConnected error: ", e);
                // A failed attach is logged without retrying; connected stays true and bound stays
                // false.
                return;
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
            Logger.info("[IPCClientBinder]serviceConnection, onServiceDisconnected, name: " + String.valueOf(name));
            connected = false;
            bound = false;

            // With no wrapper there is nothing to detach, and this path also skips the rebind.
            if (binderWrapper == null) {
                Logger.warn("[" + LOG_TAG + "]serviceConnection.onServiceDisconnected, binderWrapper is null !");
                return;
            }

            // Detach failures are caught so the rebind below still runs.
            try {
                detachService();
            } catch (Throwable t) {
                Logger.error("[" + LOG_TAG + "]serviceConnection.onServiceDisconnected detach error: ", t);
            }

            // Rebinding goes through bindService, which creates a fresh wrapper in place of the
            // one detach cleared.
            reconnect2();
        }
    };

    public IPCClientBinder(Context context, ServiceInfo serviceInfo) {
        this.context = context;
        this.serviceInfo = serviceInfo;
    }

    @Override
    public final void start() {
        bindService();
    }

    private void bindService() {
        // A new wrapper on every bind, because detachService nulls the previous one.
        binderWrapper = new BinderWrapper(serviceInfo, clientBinder);
        IPCCommunicationAndroidService.bindService(context, serviceConnection);
    }

    @Override
    public final void addServiceKeeper(ServiceKeeper serviceKeeper) {
        serviceKeepers.add(serviceKeeper);
    }

    @Override
    public final void removeServiceKeeper(ServiceKeeper serviceKeeper) {
        serviceKeepers.remove(serviceKeeper);
    }

    private void detachService() throws RemoteException {
        // Runs only while both proxy and wrapper exist, so a second call after the finally block
        // is a no-op.
        if (ipcServer != null && binderWrapper != null) {
            Logger.info("[IPCClientBinder]detach...");
            connected = false;
            try {
                ipcServer.detach(serviceInfo, binderWrapper, new ConnectionCallback.Stub() {
                    @Override
                    public final void onAttached() throws RemoteException {
                        bound = true;
                        if (!CollectionUtils.isEmpty(listeners)) {
                            for (WeakReference<ConnectionListener> reference : listeners) {
                                if (reference != null) {
                                    reference.get();
                                }
                            }
                        }
                    }
                });
            } catch (Throwable t) {
                Logger.error("[IPCClientBinder]detach, ipcServer.detach error: ", t);
            } finally {
                ipcServer = null;
                binderWrapper = null;
            }
        }
    }

    protected final void notifyConnected() {
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<ConnectionListener> reference : listeners) {
                if (reference != null) {
                    reference.get();
                }
            }
        }
    }

    /**
     * Reports disconnection, then binds from scratch with a new wrapper; the reattach happens
     * later in onServiceConnected.
     */
    protected final void reconnect2() {
        Logger.debug("[IPCClientBinder]onServiceDisconnectedException, reconnect()...");
        notifyDisconnected();
        bindService();
    }

    private void notifyDisconnected() {
        if (Logger.isDebugEnabled()) {
            Logger.info("[IPCClientBinder]onServiceDisconnected...");
        }
        if (!CollectionUtils.isEmpty(listeners)) {
            for (WeakReference<ConnectionListener> reference : listeners) {
                if (reference != null) {
                    reference.get();
                }
            }
        }
    }

    @Override
    public final void destroy() {
        // Detach runs first, while the proxy is still usable, and unbinding follows.
        try {
            detachService();
            IPCCommunicationAndroidService.unbindService(context, this.serviceConnection);
            this.connected = false;
            notifyDisconnected();
        } catch (Throwable t) {
            Logger.error("[IIPCClientBinder]destroy, detach error, e: ", t);
        }

        // Keepers are dropped even if detach or unbind threw.
        serviceKeepers.clear();
    }

    @Override
    public final IPCServer getIpcServer() {
        // Null before the first connection and after any detach.
        return ipcServer;
    }

    @Override
    public final ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public final void addListener(ConnectionListener listener) {
        if (listeners == null) {
            listeners = new LinkedHashSet<>();
        }

        // WeakReference does not override equals, so the set cannot detect duplicates itself; this
        // loop compares referents to skip a listener already registered.
        for (WeakReference<ConnectionListener> reference : listeners) {
            if (ObjectUtils.equals(reference.get(), listener)) {
                return;
            }
        }

        listeners.add(new WeakReference<>(listener));
    }
}
