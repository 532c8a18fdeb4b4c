package com.ibm.ensemble.local.data.vsi;

import java.util.LinkedList;

/**
 * A first-in first-out queue of at most a given number of items, between one thread that enqueues
 * (and blocks while the queue is full) and one that dequeues (and waits a given time for an
 * item). Once enqueuing is closed, the items left can still be dequeued, and then dequeue answers
 * null at once.
 */
public class BoundedLinkedQueue {

    private final int maxDepth;
    private final LinkedList<Object> items = new LinkedList<Object>();
    private boolean enqueueClosed = false;

    public BoundedLinkedQueue(int maxDepth) {
        this.maxDepth = Math.max(1, maxDepth);
    }

    public synchronized void enqueue(Object item) throws InterruptedException {
        while (items.size() >= maxDepth && !enqueueClosed) {
            wait();
        }
        if (enqueueClosed) {
            throw new IllegalStateException("The queue is closed for enqueue.");
        }
        items.addLast(item);
        notifyAll();
    }

    /** The oldest item, or null when none comes within maxWaitMillis or enqueuing is closed and none is left. */
    public synchronized Object dequeue(int maxWaitMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + maxWaitMillis;
        while (items.isEmpty() && !enqueueClosed) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return null;
            }
            wait(left);
        }
        if (items.isEmpty()) {
            return null;
        }
        Object item = items.removeFirst();
        notifyAll();
        return item;
    }

    public synchronized void closeEnqueue() {
        enqueueClosed = true;
        notifyAll();
    }
}
