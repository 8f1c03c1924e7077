// Stand-in for RxBus (com.blankj.rxbus): an in-process event bus keyed by event type.
package com.blankj.rxbus

import android.util.Log
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Delivers each posted event, on the posting thread, to every callback whose type argument the
 * event is an instance of. [postSticky] also keeps the event as the latest sticky one of its class;
 * [subscribeSticky] hands that latest sticky event to the new callback at once, then behaves like
 * [subscribe]. Subscriptions live until [unregister] with the same subscriber object (or string key).
 */
class RxBus private constructor() {

    private class Subscription(val subscriber: Any, val type: Class<*>, val callback: Callback<Any>)

    private val subscriptions = ArrayList<Subscription>()
    private val stickyEvents = LinkedHashMap<Class<*>, Any>()

    /** Posts [event] to the current subscribers of its type. */
    fun post(event: Any) {
        deliver(event)
    }

    /** Keeps [event] as the sticky event of its class, then posts it. */
    fun postSticky(event: Any) {
        synchronized(this) { stickyEvents[event.javaClass] = event }
        deliver(event)
    }

    /** Registers [callback] for events of its type argument under [subscriber]. */
    fun <T> subscribe(subscriber: Any, callback: Callback<T>) {
        add(subscriber, callback)
    }

    /** Like [subscribe], and first replays the latest sticky event of a matching type, if any. */
    fun <T> subscribeSticky(subscriber: Any, callback: Callback<T>) {
        val type = add(subscriber, callback)
        val sticky = synchronized(this) { stickyEvents.values.lastOrNull { type.isInstance(it) } }
        if (sticky != null) invoke(callback.erased(), sticky)
    }

    /** Drops every subscription made with [subscriber]. */
    fun unregister(subscriber: Any) {
        synchronized(this) { subscriptions.removeAll { it.subscriber == subscriber } }
    }

    private fun <T> add(subscriber: Any, callback: Callback<T>): Class<*> {
        val type = typeOf(callback)
        synchronized(this) { subscriptions.add(Subscription(subscriber, type, callback.erased())) }
        return type
    }

    private fun deliver(event: Any) {
        val targets = synchronized(this) { subscriptions.filter { it.type.isInstance(event) } }
        for (subscription in targets) invoke(subscription.callback, event)
    }

    private fun invoke(callback: Callback<Any>, event: Any) {
        try {
            callback.onEvent(event)
        } catch (e: Exception) {
            // One failing subscriber must not keep the event from the others.
            Log.e(TAG, "subscriber failed on ${event.javaClass.name}", e)
        }
    }

    /** Receives the events of type [T] (the class's type argument decides which events arrive). */
    abstract class Callback<T> {
        abstract fun onEvent(t: T?)

        @Suppress("UNCHECKED_CAST")
        internal fun erased(): Callback<Any> = this as Callback<Any>
    }

    companion object {
        private const val TAG = "RxBus"
        private val DEFAULT by lazy { RxBus() }

        /** The process-wide bus. */
        @JvmStatic
        fun getDefault(): RxBus = DEFAULT

        /** The event class a callback subclass declares as its Callback type argument. */
        private fun typeOf(callback: Callback<*>): Class<*> {
            var cls: Class<*>? = callback.javaClass
            while (cls != null && cls != Any::class.java) {
                val superType = cls.genericSuperclass
                if (superType is ParameterizedType && superType.rawType == Callback::class.java) {
                    return rawClass(superType.actualTypeArguments[0])
                }
                cls = cls.superclass
            }
            return Any::class.java
        }

        private fun rawClass(type: Type): Class<*> = when (type) {
            is Class<*> -> type
            is ParameterizedType -> rawClass(type.rawType)
            else -> Any::class.java
        }
    }
}
