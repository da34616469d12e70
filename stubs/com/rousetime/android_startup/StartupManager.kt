// Stand-in for android-startup's StartupManager (com.rousetime.android_startup), which no registry
// serves: runs the added tasks in dependency order, each on the thread it asks for.
package com.rousetime.android_startup

import android.content.Context
import android.os.Looper
import android.util.Log
import com.rousetime.android_startup.manager.StartupCacheManager
import com.rousetime.android_startup.model.LoggerLevel
import com.rousetime.android_startup.model.StartupConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class StartupManager private constructor(
    private val context: Context,
    private val startups: List<AndroidStartup<*>>,
    private val config: StartupConfig
) {

    /**
     * Runs each task once the tasks it depends on are done: worker-thread tasks on threads of their
     * own, main-thread tasks here, in dependency order. Returns when the main-thread tasks are done
     * and the worker-thread tasks that asked the main thread to wait have finished, or the config's
     * await timeout has passed. A task whose result is cached already is not run again. Throws on a
     * dependency that was not added or a dependency cycle.
     */
    fun start(): StartupManager {
        check(Looper.myLooper() == Looper.getMainLooper()) { "start() must be called on the main thread" }
        val byName = startups.associateBy { it.javaClass.name }
        require(byName.size == startups.size) { "a task was added twice" }
        val deps = startups.associateWith { task ->
            (task.dependencies().orEmpty().map { it.name } + task.dependenciesByName().orEmpty()).map {
                byName[it] ?: throw IllegalStateException("${task.javaClass.name} depends on $it, which was not added")
            }
        }
        val done = startups.associateWith { CountDownLatch(1) }
        val awaited = CountDownLatch(startups.count { !it.callCreateOnMainThread() && it.waitOnMainThread() })
        val run = { task: AndroidStartup<*> ->
            deps.getValue(task).forEach { done.getValue(it).await() }
            val cache = StartupCacheManager.instance
            if (!cache.hadInitialized(task.javaClass)) {
                cache.save(task.javaClass, task.create(context))
                if (config.loggerLevel >= LoggerLevel.DEBUG) {
                    Log.d(TAG, "${task.javaClass.simpleName} created on ${Thread.currentThread().name}")
                }
            }
            done.getValue(task).countDown()
        }
        val order = inDependencyOrder(deps)
        for (task in order) {
            if (!task.callCreateOnMainThread()) {
                workers.execute {
                    run(task)
                    if (task.waitOnMainThread()) awaited.countDown()
                }
            }
        }
        order.filter { it.callCreateOnMainThread() }.forEach(run)
        awaited.await(config.awaitTimeout, TimeUnit.MILLISECONDS)
        return this
    }

    private fun inDependencyOrder(deps: Map<AndroidStartup<*>, List<AndroidStartup<*>>>): List<AndroidStartup<*>> {
        val order = LinkedHashSet<AndroidStartup<*>>()
        val visiting = HashSet<AndroidStartup<*>>()
        fun visit(task: AndroidStartup<*>) {
            if (task in order) return
            check(visiting.add(task)) { "dependency cycle through ${task.javaClass.name}" }
            deps.getValue(task).forEach(::visit)
            order.add(task)
        }
        deps.keys.forEach(::visit)
        return order.toList()
    }

    class Builder {
        private val startups = mutableListOf<AndroidStartup<*>>()
        private var config = StartupConfig.Builder().build()

        fun setConfig(config: StartupConfig) = apply { this.config = config }

        fun addStartup(startup: AndroidStartup<*>) = apply { startups.add(startup) }

        fun build(context: Context) = StartupManager(context, startups.toList(), config)
    }

    private companion object {
        const val TAG = "StartupManager"
        val workers = Executors.newCachedThreadPool { Thread(it, "startup").apply { isDaemon = true } }
    }
}
