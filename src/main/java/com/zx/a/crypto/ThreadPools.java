/*
 * Holds the SDK's four executors in one lazily created singleton: a two-thread scheduled pool and
 * three single-thread executors for tasks, cache work and network work. Each single-thread
 * executor has an unbounded LinkedBlockingQueue, so submissions are not turned away for lack of
 * room and run strictly in order on one thread. Every thread factory names its threads and
 * installs an uncaught-exception handler that logs the thread name and the error.
 */
package com.zx.a.crypto;

import com.quavafen.scan.ScanStrings;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPools {

    /**
     * Shared counter appended to scheduled-pool thread names, so they run 1, 2 and so on for the
     * life of the process; the other pools each use one fixed name.
     */
    public static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static class SingletonHolder {
        /**
         * Built on first access to SingletonHolder, and JVM class initialisation runs the
         * constructor once even when threads race.
         */
        public static final ThreadPools instance = new ThreadPools();
    }

    public ScheduledThreadPoolExecutor scheduledExecutor;

    public ThreadPoolExecutor taskExecutor, cacheExecutor, netExecutor;

    public ThreadPools() {
        // Two core threads: at most two scheduled tasks run at once, and the rest wait in the
        // pool's delay queue.
        scheduledExecutor = new ScheduledThreadPoolExecutor(2,
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        StringBuilder n = MessageBuilder.create(ScanStrings.decodeText(""));

                        t.setName(n.append(threadCounter.getAndIncrement()).toString());
                        // Tasks in a scheduled pool run inside futures, so exceptions they throw
                        // are kept in the future and normally do not reach this handler.
                        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable e) {
                                Logger.error(MessageBuilder.create(ScanStrings.decodeText(""))
                                        .append(t.getName()).toString(), e);
                            }
                        });
                        return t;
                    }

                });

        // One core and one maximum thread with zero keep-alive. Tasks submitted through
        // SaidSdk.execute therefore run one after another in submission order.
        taskExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        // A thread the executor creates to replace a worker killed by an exception
                        // gets the same fixed name.
                        t.setName(ScanStrings.decodeText(""));
                        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable e) {
                                Logger.error(MessageBuilder.create(ScanStrings.decodeText(""))
                                        .append(t.getName()).toString(), e);
                            }
                        });
                        return t;
                    }

                });

        // Same single-thread setup as taskExecutor but with its own queue, so cache work never
        // waits behind SDK tasks.
        cacheExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        t.setName(ScanStrings.decodeText(""));
                        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable e) {
                                Logger.error(MessageBuilder.create(ScanStrings.decodeText(""))
                                        .append(t.getName()).toString(), e);
                            }
                        });
                        return t;
                    }
                });

        // Network work also gets its own thread, so a slow request delays only other network jobs.
        netExecutor = new ThreadPoolExecutor(1, 1, 0L,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread t = new Thread(r);
                        t.setName(ScanStrings.decodeText(""));
                        t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                            @Override
                            public void uncaughtException(Thread t, Throwable e) {
                                Logger.error(MessageBuilder.create(ScanStrings.decodeText(""))
                                        .append(t.getName()).toString(), e);
                            }
                        });
                        return t;
                    }
                });
    }

}
