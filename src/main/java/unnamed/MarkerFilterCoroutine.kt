/*
 * Runs one of several coroutine bodies chosen by kind. Kinds 0, 3 and 4 narrow a
 * MarkerController's Airport, Port or Ship entries to those inside a LatLngBounds, then pass the
 * list and the controller to a MarkerDrawCoroutine on the main dispatcher. Kind 2 hands a Uri to a
 * UriProcessor's handler, and any other kind calls a function held in holder. invoke starts a
 * fresh copy from create, so each run begins at label 0 and suspends at most once before
 * finishing.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.Airport as AirportEntry

/**
 * One coroutine class whose body is chosen by kind. label is the resume state: 0 on first run, 1
 * after the first suspension.
 */
class MarkerFilterCoroutine : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Set to 1 just before the single child call, so a resume takes the finishing branch instead
     * of redoing the work.
     */
    @JvmField
    var label: Int = 0

    /**
     * Drives both the casts in create and the branch in invokeSuspend: kinds 0, 3 and 4 expect a
     * MarkerController and a LatLngBounds, while kind 2 expects a UriProcessor and a Uri.
     */
    @JvmField
    val kind: Int

    /**
     * Passed unchanged to every copy made by create.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var holder: Any?

    constructor(holder: Any?, argument: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.holder = holder
        this.argument = argument
    }

    /**
     * holder starts null here and must be assigned before the body runs, since every branch of
     * invokeSuspend casts it to a non-null type.
     */
    constructor(argument: Any?, completion: Continuation<*>?, kind: Int) : super(2, completion as Continuation<Any?>?) {
        this.kind = kind
        this.argument = argument
        this.holder = null
    }

    /**
     * Builds a fresh instance of the same kind, casting holder and argument to the type that kind
     * expects. Any other kind becomes kind 6.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The value passed to create is not stored; the copy reuses this instance's holder and
        // argument, so the same inputs can be started repeatedly.
        val argument = this.argument
        return when (kind) {
            0 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 0)
            2 -> MarkerFilterCoroutine(holder as UriProcessor?, argument as Uri?, completion, 2)
            3 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 3)
            4 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 4)
            else -> MarkerFilterCoroutine(holder as Function2<*, *, *>?, argument, completion, 6)
        }
    }

    /**
     * Every branch does the same thing: it starts a fresh copy with a successful Unit, returning
     * COROUTINE_SUSPENDED if the copy suspended or its finished value otherwise.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> (create(receiver, completion as Continuation<*>) as MarkerFilterCoroutine).invokeSuspend(Result.success(unit))
            2 -> (create(receiver, completion as Continuation<*>) as MarkerFilterCoroutine).invokeSuspend(Result.success(unit))
            3 -> (create(receiver, completion as Continuation<*>) as MarkerFilterCoroutine).invokeSuspend(Result.success(unit))
            4 -> (create(receiver, completion as Continuation<*>) as MarkerFilterCoroutine).invokeSuspend(Result.success(unit))
            else -> (create(receiver, completion as Continuation<*>) as MarkerFilterCoroutine).invokeSuspend(Result.success(unit))
        }
    }

    /**
     * Each branch is a two-state machine. At label 0 it rethrows a failed input, does its work,
     * sets label to 1 and starts one suspending call with this as continuation. At label 1, on
     * resume, it only rethrows a failure and returns.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val unit = Unit
        val argument = this.argument
        val suspended = COROUTINE_SUSPENDED
        return when (kind) {
            // Airport markers inside the bounds, handed to the main dispatcher.
            0 -> {
                val controller = holder as MarkerController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // The casts throw if the controller data is not the airports table with its lazy list.
                    val airports = ((controller.data as ActionWrapper).extra as SafeLazy).value as List<*>
                    val bounds = argument as LatLngBounds
                    val visible = ArrayList<Any?>()
                    for (item in airports) {
                        val airport = item as AirportEntry
                        // Example: bounds from (40, -10) to (50, 10) keep an airport at (45, 0)
                        // and drop one at (55, 0).
                        if (bounds.contains(LatLng(airport.latitude, airport.longitude))) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = Dispatchers.Main
                    val block = MarkerDrawCoroutine(visible, controller, null, 0)
                    label = 1
                    // The main-dispatcher step runs inline when it can finish at once; only a real
                    // suspension sends the marker up, with this instance to be resumed.
                    if (suspend { withContext(dispatcher, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val handler = (holder as UriProcessor).handler
                    val uri = argument as Uri?
                    label = 1
                    // handleUri resumes this coroutine when done; its result is discarded and the
                    // branch returns Unit either way. A null uri is passed through.
                    if (handler.handleUri(uri, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            // Placeholders with a complete position inside the bounds.
            3 -> {
                val controller = holder as MarkerController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // toList copies the store's values, so both passes below work on that copy
                    // rather than on the live map.
                    val ports = (controller.data as PortStore).items.values.toList()
                    val complete = ArrayList<Any?>()
                    for (item in ports) {
                        val port = item as Port
                        // All three must be non-null, so a port inside the bounds but with a null
                        // altitude is dropped before the bounds test.
                        if (port.latitude != null && port.longitude != null && port.altitude != null) {
                            complete.add(item)
                        }
                    }
                    val bounds = argument as LatLngBounds
                    val visible = ArrayList<Any?>()
                    val size = complete.size
                    var index = 0
                    while (index < size) {
                        val item = complete[index]
                        index++
                        if (bounds.contains((item as Port).position())) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = Dispatchers.Main
                    val block = MarkerDrawCoroutine(visible, controller, null, 1)
                    label = 1
                    if (suspend { withContext(dispatcher, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            // Flights inside the bounds that have no marker yet.
            4 -> {
                val controller = holder as MarkerController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // Unlike kind 3, this iterates the live values view of controller.markers, not
                    // a copy.
                    val flights = controller.markers.values
                    val bounds = argument as LatLngBounds
                    val visible = ArrayList<Any?>()
                    for (item in flights) {
                        val flight = item as Ship
                        // Example: a ship at (45, 0) with bounds (40, -10) to (50, 10) is kept
                        // only if its id is not already a key of controller.overlays.
                        if (bounds.contains(LatLng(flight.latitude, flight.longitude)) &&
                            !controller.overlays.keys.contains(flight.id)
                        ) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = Dispatchers.Main
                    val block = MarkerDrawCoroutine(visible, controller, null, 2)
                    label = 1
                    if (suspend { withContext(dispatcher, block) }.startCoroutineUninterceptedOrReturn(this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            else -> {
                // Unlike the branches above, this returns the function's own result: directly when
                // it finishes without suspending, or the resumed value at label 1.
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        value = result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    result.getOrThrow()
                    val block = holder as Function2<Any?, Any?, Any?>
                    label = 1
                    // Passing this as continuation makes a suspension inside the function resume
                    // this coroutine.
                    value = block.invoke(argument, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
