/*
 * Thread pool executor whose lifecycle hooks before and after each task, and on termination, only
 * pass through to ThreadPoolExecutor; it serves as the base class for PriorityThreadPoolExecutor.
 */
package com.welraria.g2u.support.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ForkThreadPoolExecutor extends ThreadPoolExecutor {

    public static final String TAG = ForkThreadPoolExecutor.class.getSimpleName();

    /**
     * All five arguments go straight to ThreadPoolExecutor, so its usual checks apply, such as a
     * core size above the maximum or a null queue.
     */
    public ForkThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }

    @Override
    protected void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
    }

    @Override
    protected void terminated() {
        super.terminated();
    }
}
