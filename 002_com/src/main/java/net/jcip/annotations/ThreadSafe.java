package net.jcip.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The class to which this annotation is applied is thread safe. This means that
 * no sequences of accesses (reads and writes to public fields, calls to public
 * methods) may put the object into an invalid state, regardless of the
 * interleaving of those actions by the runtime, and without requiring any
 * additional synchronization or coordination on the part of the caller.
 * <p>
 * Thread safety can come at a cost: if more than one thread ever accesses a
 * mutable object, all threads must use synchronization whenever accessing the
 * object.
 * <p>
 * Note that thread safety does not imply atomicity:
 * 
 * <pre>
 * &#064;NotThreadSafe
 * public class Counter {
 *      &#064;GuardedBy(&quot;this&quot;)
 *      private int counter;
 * 
 *      public synchronized void increment() {
 *           counter++;
 *      }
 * 
 *      public synchronized int getCounter() {
 *           return counter;
 *      }
 * }
 * final counter = new Counter();
 * 
 * // in Thread A
 * counter.increment();
 * // in Thread B
 * counter.increment();
 * // in Thread C
 * int copy = counter.getCounter();
 * </pre>
 * 
 * Since increment must be synchronized to be thread safe, getCounter also must
 * be synchronized, to ensure, that counter will be in a consistent state. But
 * if synchronization was omitted in getCounter, the copy of counter read in
 * thread C, could be either 0, 1 or 2, depending on the reordering of events
 * between thread A, B and C.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface ThreadSafe {

}
