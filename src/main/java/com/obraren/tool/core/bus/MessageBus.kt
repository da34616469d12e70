/*
 * Keeps one LiveData per key, created on first use by either posting or observing, and wraps every
 * value with a global increasing id. An observer records the id current when it registers and
 * ignores anything not newer, which stops LiveData from replaying its last value to a new
 * observer.
 */
package com.obraren.tool.core.bus

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicLong

/**
 * App-wide event bus keyed by name. An observer is bound to its owner's lifecycle: it gets the
 * events posted after it registered, while the owner is at least STARTED (the latest one that
 * came while it was stopped arrives when it starts again), and none after the owner is destroyed.
 */
object MessageBus {

    private class Event(val id: Long, val value: Any?)

    /**
     * Reached only through channel, which synchronizes on it because post may run on any thread;
     * entries are never removed.
     */
    private val channels = HashMap<String, MutableLiveData<Event>>()
    private val ids = AtomicLong()
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun channel(key: String): MutableLiveData<Event> =
        synchronized(channels) { channels.getOrPut(key) { MutableLiveData() } }

    /** Must be called on the main thread, as LiveData.observe is. */
    fun <T> observe(key: String, owner: LifecycleOwner, observer: Observer<T>) {
        val live = channel(key)
        // If the last event on this key had id 7, only events with id 8 or higher reach the
        // observer; an untouched key starts at 0, so every event passes.
        val since = live.value?.id ?: 0L
        live.observe(owner) { event ->
            @Suppress("UNCHECKED_CAST")
            if (event.id > since) observer.onChanged(event.value as T)
        }
    }

    fun observeBundle(key: String, owner: LifecycleOwner, observer: Observer<Bundle?>) = observe(key, owner, observer)

    fun observeString(key: String, owner: LifecycleOwner, observer: Observer<String?>) = observe(key, owner, observer)

    /** Delivers on the main thread; posts from other threads keep their order and none is dropped. */
    fun post(key: String, value: Any?) {
        val event = Event(ids.incrementAndGet(), value)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).value = event
        } else {
            mainHandler.post { channel(key).value = event }
        }
    }
}
