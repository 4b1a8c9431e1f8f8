/*
 * Lazily created singleton that owns one executor backed by a PriorityBlockingQueue and exposes
 * static helpers to submit PriorityRunnable tasks. It also keeps a shared static list of priority
 * values. getPriority maps a slot index to one of those values. The executor is sized from the
 * processor count when the singleton is first built. execute and getPriority both go through
 * getInstance, so calling either one also creates the singleton and the priority list.
 */
package com.welraria.g2u.support.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LimitPriorityThreadPoolManager {


    public static final String TAG = LimitPriorityThreadPoolManager.class.getSimpleName();

    /**
     * Number of priority slots; PriorityList holds the values PriorityNum down to 1.
     */
    public static final int PriorityNum = 22;

    private static LimitPriorityThreadPoolManager sPriorityThreadPoolManager;

    /**
     * Filled in descending order, so index 0 holds 22 and index 21 holds 1.
     */
    public static List<Integer> PriorityList;

    private int CPUCount;

    private int corePoolSize;

    private int maximumPoolSize;

    private PriorityThreadPoolExecutor mPriorityThreadPoolExecutor;

    private LimitPriorityThreadPoolManager() {
        // Example: 4 processors give a core size of 2 and a maximum of 9; a single processor gives
        // a core size of 1 and a maximum of 3.
        CPUCount = Runtime.getRuntime().availableProcessors();
        // 核心线程数
        corePoolSize = CPUCount - 1 > 0 ? 2 : 1;

        // 最大线程数
        maximumPoolSize = CPUCount * 2 + 1;

        //优先级阻塞队列
        final PriorityBlockingQueue<Runnable> priorityBlockingQueue = new PriorityBlockingQueue<>();

        // A keep-alive of 0 seconds makes threads above the core size exit as soon as they are
        // idle. With an unbounded priority queue, ThreadPoolExecutor adds threads beyond the core
        // size only when the queue refuses an offer.
        mPriorityThreadPoolExecutor = new PriorityThreadPoolExecutor(corePoolSize, maximumPoolSize, 0, TimeUnit.SECONDS,
                priorityBlockingQueue);
    }


    public static LimitPriorityThreadPoolManager getInstance() {
        if (null == sPriorityThreadPoolManager) {
            sPriorityThreadPoolManager = new LimitPriorityThreadPoolManager();
        }

        // Builds the list on every call where it is still null, independently of whether the
        // singleton was just created.
        if (PriorityList == null) {
            PriorityList = new ArrayList<>();
            for (int i = PriorityNum; i > 0; i--) {
                PriorityList.add(i);
            }
        }

        return sPriorityThreadPoolManager;
    }

    private PriorityThreadPoolExecutor getPriorityThreadPoolExecutor() {
        // Rebuilds the executor with the same sizes and a fresh queue if the field was cleared;
        // the constructor normally sets it.
        if (mPriorityThreadPoolExecutor == null) {
            mPriorityThreadPoolExecutor = new PriorityThreadPoolExecutor(corePoolSize, maximumPoolSize, 0, TimeUnit.SECONDS,
                    new PriorityBlockingQueue<Runnable>());
        }
        return mPriorityThreadPoolExecutor;
    }

    /**
     * Example: index 0 returns 22 and index 21 returns 1; any index of 22 or more returns the
     * default of 1, while a negative index throws IndexOutOfBoundsException from the list.
     */
    public static int getPriority(int index) {
        int p = 1;
        if (index < PriorityNum)
            p = getInstance().getPriorityList().get(index);
        return p;
    }

    private List<Integer> getPriorityList() {
        if (PriorityList == null) {
            PriorityList = new ArrayList<>();
            for (int i = PriorityNum; i > 0; i--) {
                PriorityList.add(i);
            }
        }
        return PriorityList;
    }

    /**
     * Creates the singleton on first use, then hands the task to the shared executor, which orders
     * queued tasks through the PriorityBlockingQueue.
     */
    public static void execute(PriorityRunnable runnable) {
        getInstance().getPriorityThreadPoolExecutor().execute(runnable);
    }


}
