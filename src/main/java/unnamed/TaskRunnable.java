/*
 * Runs one deferred job chosen by an integer kind that is fixed at construction. run switches on
 * kind and casts target and payload to the types that branch expects. It then performs one step,
 * such as showing a popup, delivering tracker state, polling a tracking service, finishing a
 * worker result or completing a task continuation. Some branches re-post this same instance to a
 * Handler, so one object can repeat until a flag or identity check stops it. Kinds 22 and 24 share
 * a ServiceBinding whose pendingTasks list holds work until the service connection arrives.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.android.gms.ads.internal.zzf;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.ads.nonagon.signalgeneration.zzap;
import com.google.android.gms.internal.ads.zzdvv;
import com.google.android.gms.internal.ads.zzeaj;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.appset.zzq;

import eu.ralnenex.airtraffic.MapsActivity;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Runs one of many unrelated jobs, chosen by kind. What target and payload hold depends on kind,
 * and each branch casts them to what it needs. kind never changes after construction.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run. Values with no case, namely 3, 6, 16, 17, 18, 21, 23, 26,
     * negatives and anything above 28, make run return without doing anything.
     */
    public final int kind;
    public final Object target;
    /**
     * Unlike target this field is not final, but the shown code assigns it only in constructors.
     */
    public Object payload;

    /**
     * Builds a kind-4 task. run removes entry from list if it is still there and then applies the
     * entry's final view state to its owner's view.
     */
    public TaskRunnable(SubscriptionController controller, ArrayList list, SubscriptionEntry entry) {
        this.kind = 4;
        this.payload = list;
        this.target = entry;
    }

    /**
     * General form for any kind. task and o must be the types that run casts target and payload to
     * for kind i, otherwise run fails with ClassCastException.
     */
    public TaskRunnable(int i, Object task, Object o) {
        this.kind = i;
        this.target = task;
        this.payload = o;
    }

    /**
     * Same as the general form, but payload comes first and kind third. Both objects are typed
     * Object, so swapping them compiles but fails at the cast in run.
     */
    public TaskRunnable(Object payload, Object target, int kind, boolean marker) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Kind-11 polling loop. handler is where run re-posts itself every 2000 ms until loop.stopped
     * is set.
     */
    public TaskRunnable(PollLoop loop, Handler handler) {
        this.kind = 11;
        this.target = loop;
        this.payload = handler;
    }

    /**
     * Kind 12. run waits on future.get(), keeps a non-null result in the task and calls finish on
     * every path.
     */
    public TaskRunnable(RequestTask task, ResultFuture future, String message) {
        this.kind = 12;
        this.target = task;
        this.payload = future;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: { // show the pending popup once its anchor is attached
                final PopupTask task = (PopupTask) this.payload;
                final PopupHolder holder = (PopupHolder) this.target;
                // Any popup state already held is told onDetach before the new task is considered.
                PopupState current = holder.popupState;
                if (current != null) {
                    PopupListener listener = current.listener;
                    if (listener != null) {
                        listener.onDetach(current);
                    }
                }
                View anchor = (View) holder.anchorView;
                // The anchor counts as attached only when it has a window token. Otherwise the
                // task is not shown and openTask keeps its old value.
                if (anchor != null && anchor.getWindowToken() != null) {
                    if (!task.isShowing()) {
                        // A task that is not showing is shown only if it has its own anchor. A
                        // task that is already showing is just recorded as the open one.
                        if (task.anchor != null) {
                            task.show(0, 0, false, false);
                            holder.openTask = task;
                        }
                    } else {
                        holder.openTask = task;
                    }
                }
                // Cleared on every path, including the unattached one, so the holder stops
                // referring to this request whatever the outcome.
                holder.pendingOpen = null;
                break;
            }
            case 1: { // apply Typeface
                final FontHolder holder = (FontHolder) this.payload;
                final Typeface typeface = (Typeface) this.target;
                TypefaceTarget view = (TypefaceTarget) holder.typefaceTarget;
                // With no typeface target the typeface is dropped and nothing is retried.
                if (view != null) {
                    view.setTypeface(typeface);
                }
                break;
            }
            case 2: { // Tracker listener update
                final ArrayList data = (ArrayList) this.payload;
                int size = data.size();
                for (int i = 0; i < size; i++) {
                    ConstraintListener controller = (ConstraintListener) data.get(i);
                    // The tracker state is read again for each listener and stored before deliver,
                    // so a state change during the loop reaches only the later listeners. An empty
                    // list does nothing.
                    controller.currentState = ((Tracker) this.target).state;
                    controller.deliver(controller.consumer, controller.currentState);
                }
                break;
            }
            case 4: { // Remove subscription entry
                final ArrayList list = (ArrayList) this.payload;
                final SubscriptionEntry key = (SubscriptionEntry) this.target;
                // The entry is removed and ViewStates.apply is called only if the entry is still in the list.
                // A second run for the same entry does nothing.
                if (list.contains(key)) {
                    list.remove(key);
                    ViewStates.apply(key.owner.view, key.finalState);
                }
                break;
            }
            case 5: { // Scheduler.schedule single
                WorkLogger log = WorkLogger.get();
                // The single spec is wrapped in a one-element array because the launcher's start
                // takes an array.
                WorkSpec[] array = {(WorkSpec) this.payload};
                log.debug();
                ((WorkScheduler) this.target).launcher.start(array);
                break;
            }
            case 7: { // send the tracking request
                // An IllegalStateException from any step, from reading the client to enqueueing,
                // is swallowed, so that tracking request is skipped.
                try {
                    FlightClient loader = ((MapsActivity) this.target).flightClient;
                    // With no flight client nothing is sent.
                    if (loader != null) {
                        final String planeId = (String) this.payload;
                        Call poll = loader.service.track(planeId);
                        Objects.toString(poll.request());
                        // Retrofit's enqueue sends the request asynchronously. The response goes
                        // to an ActionWrapper of kind 27 holding the client and the plane id.
                        poll.enqueue(new ActionWrapper(27, loader, planeId));
                    }
                } catch (IllegalStateException ignored) {}
                break;
            }
            case 8: { // hand the target to the consumer
                final ResultConsumer consumer = (ResultConsumer) this.payload;
                // The consumer receives target as is, which may be null.
                consumer.accept(this.target);
                break;
            }
            case 9: {
                final LockHandle lockHolder = (LockHandle) this.payload;
                try {
                    ((Runnable) this.target).run();
                } finally {
                    // The release is in finally, so the lock handle is freed even when the wrapped
                    // runnable throws. The exception still propagates after the release.
                    lockHolder.release();
                }
                break;
            }
            case 10: { // TrackPlayback timeout handling
                // elapsedRealtime is monotonic and not affected by wall-clock changes, so the
                // timeout holds across clock adjustments.
                long now = SystemClock.elapsedRealtime();
                final TrackPlayback animation = (TrackPlayback) this.payload;
                final Handler startup = (Handler) this.target;
                // Example: startTime 100000 and now 121000 give a delta of 21000. That is past
                // 18000, so the warned flag is set, and past 20000, so the back handler is
                // refreshed.
                long delta = now - animation.startTime;
                if (!animation.timeoutWarned && delta > 18_000L) {
                    animation.timeoutWarned = true;
                }
                // Nothing here resets startTime, so once past 20 s the refresh repeats on every
                // one-second tick.
                if (delta > 20_000L) {
                    animation.activity.getBackHandler().refresh();
                }
                // The instance re-posts itself only while the playback still points at it.
                // Replacing or clearing pendingCheck ends the loop after the current tick.
                if (animation.pendingCheck == this) {
                    startup.postDelayed(this, 1_000L);
                }
                break;
            }
            case 11: {
                final Handler handler = (Handler) this.payload;
                final PollLoop loop = (PollLoop) this.target;
                TrackingState holder = loop.fixHolder;
                // A stopped loop returns without re-posting, which ends polling.
                if (loop.stopped) {
                    break;
                }
                if (loop.requestInFlight) {
                    long now = SystemClock.elapsedRealtime();
                    // A request in flight for less than 5000 ms skips this tick and retries in
                    // 2000 ms. Example: started at 10000, a tick at 13000 sees 3000 and waits,
                    // while a tick at 16000 sees 6000, cancels the stale call and sends a new one.
                    if (now - loop.requestStartTime < 5000L) {
                        handler.postDelayed(this, 2000L);
                        break;
                    } else {
                        Call call = holder.currentCall;
                        if (call != null) {
                            call.cancel();
                        }
                        loop.requestInFlight = false;
                    }
                }
                // The in-flight mark and start time are set before sending, so the age check above
                // measures from this send.
                loop.requestInFlight = true;
                loop.requestStartTime = SystemClock.elapsedRealtime();
                AircraftSighting args = loop.sighting;
                FixRequestCallback fire = new FixRequestCallback(loop, 6);
                // Any call still held is cancelled again before sending. This covers a leftover
                // call when requestInFlight was already false.
                Call call = holder.currentCall;
                if (call != null) {
                    call.cancel();
                }
                String callsign = args.callsign;
                // With no callsign, the callback is invoked with null and nothing is sent, but
                // polling still reposts.
                if (callsign == null) {
                    fire.invoke(null);
                } else {
                    // The snapshot is built from the sighting only when none is cached. While one
                    // is cached, later polls send its values rather than the sighting's current
                    // fields.
                    AircraftSnapshot snapshot = holder.snapshot;
                    if (snapshot == null) {
                        snapshot = new AircraftSnapshot(args.timestamp, args.latitude, args.longitude, args.heading, args.altitude, args.speed);
                        holder.snapshot = snapshot;
                    }
                    // The request carries the sighting name, the callsign and the snapshot's
                    // timestamp, position, heading, altitude and speed.
                    Call<ResponseBody> postCall = holder.service.fix(args.name, callsign, snapshot.timestamp, snapshot.latitude, snapshot.longitude, snapshot.heading, snapshot.altitude, snapshot.speed);
                    holder.currentCall = postCall;
                    if (postCall == null) {
                        ParcelReader.throwUninitialized("call");
                        throw null;
                    }
                    String.valueOf(postCall.request().url());
                    Call call2 = holder.currentCall;
                    if (call2 == null) {
                        ParcelReader.throwUninitialized("call");
                        throw null;
                    }
                    // The response is handled asynchronously by an ActionWrapper holding the
                    // sighting, the fix callback and the tracking state.
                    call2.enqueue(new ActionWrapper(args, fire, holder));
                }
                // The next poll is scheduled 2000 ms after sending, without waiting for the
                // response.
                handler.postDelayed(this, 2000L);
            } break;
            case 12: {
                final RequestTask svc = (RequestTask) this.target;
                try {
                    // A null result is only logged as a warning, and svc.result keeps its previous
                    // value.
                    ResultData data = (ResultData) ((ResultFuture) this.payload).get();
                    if (data == null) {
                        WorkLogger log = WorkLogger.get();
                        String name = svc.spec.workerClassName;
                        log.warn();
                    } else {
                        WorkLogger log = WorkLogger.get();
                        String.format("%s returned a %s result.", svc.spec.workerClassName, data);
                        log.debug();
                        svc.result = data;
                    }
                } catch (CancellationException ce) {
                    WorkLogger log = WorkLogger.get();
                    log.warnCancelled(ce);
                } catch (InterruptedException | ExecutionException ex) {
                    WorkLogger log = WorkLogger.get();
                    log.warn(ex);
                } finally {
                    // finish runs on every path: success, null result and each caught exception.
                    svc.finish();
                }
                break;
            }
            case 13: {
                ConnectionResult result = (ConnectionResult) this.payload;
                ConnectionOwner owner = (ConnectionOwner) this.target;
                ApiManager manager = owner.manager;
                ClientConnection connection = owner.client;
                ApiState state = (ApiState) manager.apiStates.get(owner.apiKey);
                // With no ApiState for the key the owner is no longer tracked, and the result is
                // ignored.
                if (state == null) {
                    break;
                }
                // Status code 0 is success. Any other code is passed to handleFailure unchanged.
                if (result.statusCode == 0) {
                    owner.connected = true;
                    // A client that needs sign-in fetches its service here only if an account
                    // accessor is already stored. Otherwise kind 15 stores one and fetches the
                    // service itself, because connected is now true.
                    if (connection.requiresSignIn()) {
                        if (owner.connected) {
                            AccountAccessor account = owner.accountAccessor;
                            if (account != null) {
                                connection.getRemoteService(account, owner.scopes);
                            }
                        }
                    } else {
                        try {
                            connection.getRemoteService(null, connection.getScopesForConnectionlessNonSignIn());
                        } catch (SecurityException ignored1) {
                            connection.disconnect("Failed to get service from broker.");
                            state.handleFailure(new ConnectionResult(10, null, null), null);
                        }
                    }
                } else {
                    state.handleFailure(result, null);
                }
                break;
            }
            case 14: {
                final ListenerResult result = (ListenerResult) this.payload;
                final NotifyListener listener = (NotifyListener) this.target;
                ListenerValue value = result.value;
                // A null value is reported as a failure, and notifyListener is not called.
                if (value == null) {
                    listener.onNotifyListenerFailed();
                } else {
                    try {
                        listener.notifyListener(value.data);
                    } catch (RuntimeException runtimeException) {
                        listener.onNotifyListenerFailed();
                        throw runtimeException;
                    }
                }
                break;
            }
            case 15: {
                SignInCallbacks callbacks = (SignInCallbacks) this.target;
                SignInResult results = (SignInResult) this.payload;
                ConnectionResult result = results.connectionResult;
                // Sign-in success also requires a non-null account result whose own status is 0.
                if (result.statusCode == 0) {
                    ResolveAccountResult wrapper = results.accountResult;
                    ArgumentChecker.checkNotNull(wrapper);
                    ConnectionResult acct = wrapper.connectionResult;
                    if (acct.statusCode != 0) {
                        String resultText = String.valueOf(acct);
                        Exception xe = new Exception();
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), xe);
                        callbacks.owner.handleFailure(acct);
                        callbacks.client.disconnect();
                        // This path disconnects and breaks, so it skips the disconnect at the end
                        // of the branch and disconnects only once.
                        break;
                    } else {
                        ConnectionOwner reqArgs = callbacks.owner;
                        AccountAccessor helper = null;
                        IBinder rawSession = wrapper.accountAccessorBinder;
                        if (rawSession != null) {
                            // In the same process queryLocalInterface returns the local object.
                            // Across processes the raw binder is wrapped in a proxy for the same
                            // descriptor.
                            IInterface reqInterface = rawSession.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (reqInterface instanceof AccountAccessor) {
                                helper = (AccountAccessor) reqInterface;
                            } else {
                                AccountAccessorProxy bHelper = new AccountAccessorProxy(rawSession, "com.google.android.gms.common.internal.IAccountAccessor");
                                helper = bHelper;
                            }
                        }
                        Set features = callbacks.scopes;
                        // A missing accessor or missing scopes is reported as a failure with
                        // status 4.
                        if (helper == null || features == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            reqArgs.handleFailure(new ConnectionResult(4, null, null));
                        } else {
                            reqArgs.accountAccessor = helper;
                            reqArgs.scopes = features;
                            // The service is fetched now only if kind 13 already marked the owner
                            // connected. Otherwise kind 13 uses the stored accessor and scopes
                            // when the connection succeeds.
                            if (reqArgs.connected) {
                                reqArgs.client.getRemoteService(helper, features);
                            }
                        }
                    }
                } else {
                    callbacks.owner.handleFailure(result);
                }
                // Reached after a success or a plain sign-in failure. The client is disconnected
                // in both cases.
                callbacks.client.disconnect();
                break;
            }
            case 19: {
                final zzap request = (zzap) this.payload;
                final zzdvv[] deps = (zzdvv[]) this.target;
                zzdvv first = deps[0];
                // Only the first element of the array is used, and a null first element does
                // nothing.
                if (first != null) {
                    request.m.zzc(zzhcy.zza(first));
                }
                break;
            }
            case 20: {
                MapsHolder holder = (MapsHolder) this.payload;
                View view = (View) this.target;
                try {
                    // The view is removed only while it still has a parent. Any RuntimeException
                    // from the window manager is ignored.
                    if (view.getParent() != null) {
                        ((WindowManager) holder.windowManager).removeView(view);
                    }
                } catch (RuntimeException ignored) { }
                // The overlay reference is cleared whether or not removal succeeded.
                holder.overlayView = null;
                break;
            }
            case 22:
                // Runs target now, queues it, or starts binding, depending on the binding state;
                // see runOnServiceConnected.
                runOnServiceConnected();
                break;
            case 24: {
                BindingConnection binder = (BindingConnection) this.payload;
                ServiceBinding binding = (ServiceBinding) binder.owner;
                ServiceKind field = binding.kind;
                IBinder raw = (IBinder) this.target;
                Object piece;
                // Service code 3 selects one interface descriptor and every other code selects the
                // other. Both use the same local-object-or-proxy pattern.
                switch (field.code) {
                    case 3: {
                        if (raw == null) {
                            piece = null;
                        } else {
                            IInterface reqInterface = raw.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHpoaService");
                            if (reqInterface instanceof HpoaService) {
                                piece = (HpoaService) reqInterface;
                            } else {
                                piece = new HpoaProxy(raw, "com.google.android.play.core.hsdp.protocol.IHpoaService");
                            }
                        }
                        break;
                    }
                    default: {
                        if (raw == null) {
                            piece = null;
                        } else {
                            IInterface reqInterface = raw.queryLocalInterface("com.google.android.play.core.hsdp.protocol.IHsdpService");
                            if (reqInterface instanceof HsdpService) {
                                piece = (HsdpService) reqInterface;
                            } else {
                                piece = new HsdpProxy(raw, "com.google.android.play.core.hsdp.protocol.IHsdpService");
                            }
                        }
                        break;
                    }
                }
                // The service is stored before the pending tasks are drained, so tasks run below
                // see it set.
                binding.service = (IInterface) piece;
                for (DeathListener listener : (CopyOnWriteArrayList<DeathListener>) binding.listeners) {
                    listener.getClass();
                }
                try {
                    IInterface h = binding.service;
                    if (h == null) {
                        throw null;
                    }
                    // linkToDeath registers the binding's death recipient so the binder's death is
                    // reported. A RemoteException, raised if the binder is already dead, is
                    // ignored.
                    h.asBinder().linkToDeath(binding.deathRecipient, 0);
                } catch (RemoteException ignored) { }
                ServiceBinding bBinder = (ServiceBinding) binder.owner;
                // Cleared before draining, so later calls through runOnServiceConnected see a
                // bound service and run directly rather than queueing.
                bBinder.bindingInProgress = false;
                // Tasks run in insertion order while the list lock is held. A concurrent kind-22
                // add waits until the drain and clear finish, so no task is lost between the two
                // steps.
                synchronized (bBinder.pendingTasks) {
                    ArrayList pending = bBinder.pendingTasks;
                    int size = pending.size();
                    for (int index = 0; index < size; index++) {
                        ((Runnable) pending.get(index)).run();
                    }
                    bBinder.pendingTasks.clear();
                }
                break;
            }
            case 25: {
                ResultTask task = (ResultTask) this.payload;
                TaskContinuation continuation = (TaskContinuation) this.target;
                // A canceled source cancels the continuation's result without calling the
                // function.
                if (((TaskSource) task).canceled) {
                    ((TaskSource) continuation.resultSource).setCanceled();
                    break;
                }
                Object then;
                try {
                    then = ((TaskFunction) continuation.function).then(task);
                } catch (TaskExecutionException ce) {
                    Throwable cause = ce.getCause();
                    if (cause instanceof Exception) {
                        Exception cause2 = (Exception) ce.getCause();
                        ((TaskSource) continuation.resultSource).setException(cause2);
                        break;
                    } else {
                        ((TaskSource) continuation.resultSource).setException(ce);
                        break;
                    }
                } catch (Exception ex) {
                    ((TaskSource) continuation.resultSource).setException(ex);
                    break;
                }
                ((TaskSource) continuation.resultSource).setResult(then);
                break;
            }
            case 27: {
                final TaskContinuation sourceObj = (TaskContinuation) this.target;
                final TaskSource consumer = (TaskSource) sourceObj.resultSource;
                ResultTask chained;
                try {
                    final zzq continuation = (zzq) sourceObj.function;
                    final ResultTask incoming = (ResultTask) this.payload;
                    // The function returns another task, and this task's outcome is taken from
                    // that one.
                    chained = (ResultTask) continuation.then(incoming);
                } catch (TaskExecutionException ce) {
                    Throwable cause = ce.getCause();
                    if (cause instanceof Exception) {
                        Exception cause2 = (Exception) ce.getCause();
                        consumer.setException(cause2);
                        break;
                    } else {
                        consumer.setException(ce);
                        break;
                    }
                } catch (Exception ex) {
                    consumer.setException(ex);
                    break;
                }
                // A null continuation result is reported through onFailure as a
                // NullPointerException.
                if (chained == null) {
                    sourceObj.onFailure(new NullPointerException("Continuation returned null"));
                    break;
                } else {
                    DirectExecutor e = SharedExecutors.executor;
                    TaskSource handle = (TaskSource) chained;
                    // sourceObj is registered on the chained task three times, as success
                    // callback, as failure callback and as a plain continuation. Each registration
                    // uses the shared direct executor, and flushListeners is called after every
                    // add.
                    TaskContinuation listener = new TaskContinuation((Executor) e, (SuccessCallback) sourceObj);
                    final TaskListenerQueue facade = handle.listeners;
                    facade.add(listener);
                    handle.flushListeners();
                    handle = (TaskSource) chained;
                    final TaskListenerQueue reference = handle.listeners;
                    reference.add(new TaskContinuation((Executor) e, (FailureCallback) sourceObj));
                    handle.flushListeners();
                    reference.add(new TaskContinuation(e, sourceObj));
                    handle.flushListeners();
                }
                break;
            }
            case 28: {
                zzeaj request = (zzeaj) this.payload;
                // target is a boxed Long start time taken from elapsedRealtime. A null target
                // would throw a NullPointerException when unboxed.
                long start = (Long) this.target;
                ElapsedClock clock = (ElapsedClock) zzt.zzk();
                long now = SystemClock.elapsedRealtime();
                // Passes the milliseconds elapsed since the start with the label "cld_r". Example:
                // start 5000 and now 5750 pass 750.
                zzf.b(request, "cld_r", now - start);
                break;
            }
        }
    }

    /**
     * Runs target once the binding's service is available. It runs at once when bound, queues when
     * binding is under way, and otherwise queues and starts a bind whose kind-24 connection drains
     * the queue.
     */
    private void runOnServiceConnected() {
        ServiceBinding binding = (ServiceBinding) this.payload;
        Runnable task = (Runnable) this.target;
        // The task is queued before bindService is called, so a connection that arrives quickly
        // still finds it to drain.
        if (binding.service == null && !binding.bindingInProgress) {
            ArrayList pending = binding.pendingTasks;
            synchronized (pending) {
                pending.add(task);
            }
            // A new connection replaces any earlier one stored on the binding, and
            // bindingInProgress makes later calls queue instead of binding again.
            BindingConnection connection = binding.connection = new BindingConnection(binding, 0);
            binding.bindingInProgress = true;
            // If bindService returns false, every queued task is dropped, including this one.
            if (!binding.context.bindService(binding.bindIntent, connection, Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT)) {
                binding.bindingInProgress = false;
                ArrayList failed = binding.pendingTasks;
                synchronized (failed) {
                    failed.clear();
                    return;
                }
            }
            return;
        }
        // While binding is under way the task only joins the queue. Kind 24 runs it once the
        // service arrives.
        if (binding.bindingInProgress) {
            ArrayList pending = binding.pendingTasks;
            synchronized (pending) {
                pending.add(task);
                return;
            }
        }
        // The service is already set, so the task runs directly on the calling thread.
        task.run();
    }

}
