/*
 * Subclass of ForkThreadPoolExecutor that adds nothing but a constructor;
 * LimitPriorityThreadPoolManager builds it with a priority queue.
 */
package com.welraria.g2u.support.thread;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ForkThreadPoolExecutor {

    public PriorityThreadPoolExecutor(
            int corePoolSize,
            int maximumPoolSize,
            long keepAliveTime,
            TimeUnit unit,
            BlockingQueue<Runnable> workQueue) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue);
    }
}
