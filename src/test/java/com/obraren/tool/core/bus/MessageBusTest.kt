/*
 * Checks MessageBus delivery to a string observer bound to a lifecycle. A value posted before
 * registration is not replayed, and values arrive only while the owner is started. A restarted
 * owner gets only the latest value, and nothing arrives after destruction.
 */
package com.obraren.tool.core.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageBusTest {

    /**
     * A minimal LifecycleOwner whose state the test sets directly.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun deliversToStartedOwnerOnlyWhatCameAfterItRegisteredAndNothingAfterDestroy() {
        // Posted before anyone observes, so it must not be replayed later.
        MessageBus.post("key_bus_test", "before")
        val owner = Owner().apply { registry.currentState = Lifecycle.State.STARTED }
        val got = mutableListOf<String?>()
        MessageBus.observeString("key_bus_test", owner, Observer { got.add(it) })
        assertEquals(emptyList<String?>(), got)

        MessageBus.post("key_bus_test", "a")
        // A post to another key never reaches this observer.
        MessageBus.post("other_key", "x")
        assertEquals(listOf<String?>("a"), got)

        owner.registry.currentState = Lifecycle.State.CREATED
        MessageBus.post("key_bus_test", "b")
        // While the owner is only CREATED, both posts are held back. The restart below delivers
        // just "c", the latest value.
        MessageBus.post("key_bus_test", "c")
        assertEquals(listOf<String?>("a"), got)
        owner.registry.currentState = Lifecycle.State.STARTED
        assertEquals(listOf<String?>("a", "c"), got)

        owner.registry.currentState = Lifecycle.State.DESTROYED
        // After DESTROYED the observer has been removed, so "d" is not delivered.
        MessageBus.post("key_bus_test", "d")
        assertEquals(listOf<String?>("a", "c"), got)
    }
}
