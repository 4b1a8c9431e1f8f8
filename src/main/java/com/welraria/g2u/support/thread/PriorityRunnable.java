package com.welraria.g2u.support.thread;

/**
 * A task for the priority pool: a larger priority runs first.
 */
public abstract class PriorityRunnable implements Runnable, Comparable<PriorityRunnable> {

    private final int priority;

    public PriorityRunnable(int priority) {
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(PriorityRunnable other) {
        return Integer.compare(other.priority, priority);
    }
}
