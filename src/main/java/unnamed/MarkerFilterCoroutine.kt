package unnamed

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * One coroutine class whose body is chosen by kind. label is the resume state: 0 on first run, 1
 * after the first suspension, and for kind 5 also 2 after the action suspends.
 */
class MarkerFilterCoroutine : xo0, vu {
    @JvmField
    var label: Int = 0

    @JvmField
    val kind: Int

    @JvmField
    val argument: Any?

    @JvmField
    var holder: Any?

    constructor(holder: Any?, argument: Any?, completion: fh?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.holder = holder
        this.argument = argument
    }

    constructor(argument: Any?, completion: fh?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.argument = argument
        this.holder = null
    }

    /**
     * Builds a fresh instance of the same kind, casting holder and argument to the type that kind
     * expects. Kind 1 takes the receiver as its holder, and any unknown kind becomes kind 7.
     */
    override fun create(value: Any?, completion: fh?): fh {
        val argument = this.argument
        return when (kind) {
            0 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 0)
            1 -> {
                val coroutine = MarkerFilterCoroutine(argument as List<*>?, completion, 1)
                coroutine.holder = value
                coroutine
            }

            2 -> MarkerFilterCoroutine(holder as UriProcessor?, argument as Uri?, completion, 2)
            3 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 3)
            4 -> MarkerFilterCoroutine(holder as MarkerController?, argument as LatLngBounds?, completion, 4)
            5 -> MarkerFilterCoroutine(argument as tr0?, completion, 5)
            6 -> MarkerFilterCoroutine(holder as vu?, argument, completion, 6)
            else -> MarkerFilterCoroutine(holder as pr0?, argument as ov?, completion, 7)
        }
    }

    /**
     * Every call starts a new copy at state 0, so one instance can be invoked more than once.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val unit = eu0.a
        return when (kind) {
            0 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            1 -> (create(receiver as ListProcessor?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            2 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            3 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            4 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            5 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            6 -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
            else -> (create(receiver as ei?, completion as fh?) as MarkerFilterCoroutine).invokeSuspend(unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = eu0.a
        val argument = this.argument
        val suspended = fi.COROUTINE_SUSPENDED
        return when (kind) {
            // Airport markers inside the bounds, handed to the main dispatcher.
            0 -> {
                val controller = holder as MarkerController
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ny.t(result)
                } else {
                    ny.t(result)
                    // The casts throw if the controller source is not an h6 holding an ap0 list.
                    val airports = ((controller.source as h6).k as ap0).value as List<*>
                    val bounds = argument as LatLngBounds
                    val visible = ArrayList<Any?>()
                    for (item in airports) {
                        val airport = item as AirportEntry
                        if (bounds.a(LatLng(airport.latitude, airport.longitude))) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = a40.a
                    val block = MarkerDrawCoroutine(visible, controller, null, 0)
                    // label is set before the call, so a resumption lands in the state 1 branch
                    // and only finishes.
                    label = 1
                    if (ma.U(this, dispatcher, block) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            1 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ny.t(result)
                } else {
                    ny.t(result)
                    val processor = holder as ListProcessor
                    // Kind 1 runs the tasks gathered by the processor through the shared v41.c
                    // instance.
                    val runner: VariantHolder = v41.c
                    val list = argument as List<*>?
                    label = 1
                    if (runner.filterAsync(list, processor, this) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            2 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ny.t(result)
                } else {
                    ny.t(result)
                    val handler = (holder as UriProcessor).handler
                    val uri = argument as Uri?
                    label = 1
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
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ny.t(result)
                } else {
                    ny.t(result)
                    // Items missing any of the three coordinates are dropped first, because
                    // position() is only called on complete items.
                    val placeholders = ce.Z((controller.source as PlaceholderStore).items.values)
                    val complete = ArrayList<Any?>()
                    for (item in placeholders) {
                        val placeholder = item as PlaceholderItem
                        if (placeholder.latitude != null && placeholder.longitude != null && placeholder.altitude != null) {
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
                        if (bounds.a((item as PlaceholderItem).position())) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = a40.a
                    val block = MarkerDrawCoroutine(visible, controller, null, 1)
                    label = 1
                    if (ma.U(this, dispatcher, block) === suspended) {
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
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ny.t(result)
                } else {
                    ny.t(result)
                    val flights = controller.flights.values
                    val bounds = argument as LatLngBounds
                    val visible = ArrayList<Any?>()
                    for (item in flights) {
                        val flight: NamedLocation = item as FlightItem
                        // Flights whose id already has a marker are skipped, so only new markers
                        // are drawn.
                        if (bounds.a(LatLng(flight.latitude, flight.longitude)) &&
                            !controller.existingMarkers.keys.contains(flight.id)
                        ) {
                            visible.add(item)
                        }
                    }
                    val dispatcher = a40.a
                    val block = MarkerDrawCoroutine(visible, controller, null, 2)
                    label = 1
                    if (ma.U(this, dispatcher, block) === suspended) {
                        return suspended
                    }
                }
                unit
            }

            // Receives elements from the channel and hands each one to the action
            // until the shared counter drops to zero.
            5 -> {
                // remaining is shared and counts how many elements are still wanted. The loop ends
                // when it reaches zero.
                val flowState = argument as tr0
                val remaining = flowState.m as AtomicInteger
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        if (state != 2) {
                            ep.A("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ny.t(result)
                    } else {
                        val action: vu = holder as ml0
                        ny.t(result)
                        // holder is cleared before the action runs, so a resumption in state 2
                        // only decrements the counter.
                        holder = null
                        label = 2
                        if (action.invoke(result, this) === suspended) {
                            return suspended
                        }
                    }
                    // A count still above zero returns to the receive loop for the next element.
                    if (remaining.decrementAndGet() == 0) {
                        return unit
                    }
                } else {
                    ny.t(result)
                    // On first run the counter must already be positive, otherwise the check
                    // fails.
                    if (remaining.get() <= 0) {
                        ep.A("Check failed.")
                        return null
                    }
                }
                while (true) {
                    wj.k((flowState.j as ei).h())
                    val action: vu = flowState.k as ml0
                    val channel = flowState.l as oa
                    holder = action
                    label = 1
                    val receiversUpdater = oa.c
                    val unsafe = i8.a
                    val segmentOffset = oa.k
                    var segment = unsafe.getObjectVolatile(channel, segmentOffset) as qc
                    while (true) {
                        val currentUnsafe = i8.a
                        // A closed channel is checked before a slot is claimed. Its close cause is
                        // thrown, or wd when no cause is set.
                        if (channel.k(currentUnsafe.getLongVolatile(channel, oa.n), true)) {
                            val closeCause = currentUnsafe.getObjectVolatile(channel, oa.f) as Throwable?
                            throw closeCause ?: wd("Channel was closed")
                        }
                        // Each attempt claims a new receive index atomically. For example, if qa.b
                        // were 32, index 70 gives segment 2, position 6.
                        val index = receiversUpdater.getAndIncrement(channel)
                        val segmentSize = qa.b
                        val segmentId = index / segmentSize
                        val position = (index % segmentSize).toInt()
                        if (segment.d != segmentId) {
                            // A null from channel.d gives no usable segment, so the loop claims a
                            // fresh index.
                            val found = channel.d(segmentId, segment) ?: continue
                            segment = found
                        }
                        var element = channel.r(segment, position, index, null)
                        val suspendMarker = qa.m
                        if (element !== suspendMarker) {
                            val failedMarker = qa.o
                            // A failed slot is skipped. The segment is only notified via a() when
                            // the index is still below channel.h().
                            if (element === failedMarker) {
                                if (index < channel.h()) {
                                    segment.a()
                                }
                                continue
                            }
                            // qa.n means no element is ready yet. The same receive is retried with
                            // a waiter built from this continuation, so a later send can resume
                            // it.
                            if (element === qa.n) {
                                val waiter = vy.t(ma.t(this))
                                run receive@{
                                    try {
                                        var received = channel.r(segment, position, index, waiter)
                                        if (received === suspendMarker) {
                                            // The waiter is parked at this segment position until
                                            // an element arrives.
                                            waiter.a(segment, position)
                                        } else {
                                            if (received === failedMarker) {
                                                if (index < channel.h()) {
                                                    segment.a()
                                                }
                                                var retrySegment =
                                                    currentUnsafe.getObjectVolatile(channel, segmentOffset) as qc
                                                while (true) {
                                                    val retryUnsafe = i8.a
                                                    if (channel.k(retryUnsafe.getLongVolatile(channel, oa.n), true)) {
                                                        var closeCause =
                                                            retryUnsafe.getObjectVolatile(channel, oa.f) as Throwable?
                                                        if (closeCause == null) {
                                                            closeCause = wd("Channel was closed")
                                                        }
                                                        // When the channel closes during the retry, the
                                                        // failure goes to the waiter instead of being thrown
                                                        // here.
                                                        waiter.resumeWith(hh0(closeCause))
                                                        return@receive
                                                    }
                                                    val retryIndex = receiversUpdater.getAndIncrement(channel)
                                                    val retrySize = qa.b
                                                    val retryId = retryIndex / retrySize
                                                    val retryPosition = (retryIndex % retrySize).toInt()
                                                    val candidate: qc
                                                    if (retrySegment.d != retryId) {
                                                        candidate = channel.d(retryId, retrySegment) ?: continue
                                                    } else {
                                                        candidate = retrySegment
                                                    }
                                                    received = channel.r(candidate, retryPosition, retryIndex, waiter)
                                                    if (received === qa.m) {
                                                        waiter.a(candidate, retryPosition)
                                                        return@receive
                                                    }
                                                    if (received === qa.o) {
                                                        if (retryIndex < channel.h()) {
                                                            candidate.a()
                                                        }
                                                        retrySegment = candidate
                                                        continue
                                                    }
                                                    if (received === qa.n) {
                                                        // With a waiter supplied, the channel must not ask
                                                        // for another suspension.
                                                        throw IllegalStateException("unexpected")
                                                    }
                                                    candidate.a()
                                                    break
                                                }
                                            } else {
                                                segment.a()
                                            }
                                            waiter.y(received, null)
                                        }
                                    } catch (e: Throwable) {
                                        // Any exception releases the waiter before it propagates.
                                        waiter.x()
                                        throw e
                                    }
                                }
                                // This is either the received element or the suspension marker.
                                element = waiter.q()
                            } else {
                                segment.a()
                            }
                            if (element === suspended) {
                                return suspended
                            }
                            holder = null
                            label = 2
                            if (action.invoke(element, this) === suspended) {
                                return suspended
                            }
                            if (remaining.decrementAndGet() == 0) {
                                return unit
                            }
                            // Leaves the inner loop so the next round re-reads action and channel
                            // from flowState.
                            break
                        }
                        // Without a waiter, the channel may not answer with the suspend marker.
                        ep.A("unexpected")
                        return null
                    }
                }
            }

            // Kind 6 runs the block with argument and returns its result. After a suspension, the
            // resumed result is the value.
            6 -> {
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ny.t(result)
                        value = result
                    } else {
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ny.t(result)
                    val block = holder as vu
                    label = 1
                    value = block.invoke(argument, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }

            else -> {
                // Any other kind returns the outcome of target.T on the source, resumed or direct.
                val state = label
                var value: Any?
                if (state != 0) {
                    if (state == 1) {
                        ny.t(result)
                        value = result
                    } else {
                        ep.A("call to 'resume' before 'invoke' with coroutine")
                        value = null
                    }
                } else {
                    ny.t(result)
                    val target = (holder as pr0).a
                    val source = argument as ov?
                    label = 1
                    value = target.T(source, this)
                    if (value === suspended) {
                        value = suspended
                    }
                }
                value
            }
        }
    }
}
