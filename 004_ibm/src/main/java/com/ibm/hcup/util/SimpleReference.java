package com.ibm.hcup.util;

/**
 * A utility class that holds a reference to an object of type T. Provides a
 * convenient wrapper in case of future changes. For now, a reference just
 * points to the target object directly. Later on, we can put in cleanup hooks
 * in one place, etc.
 *
 * @param <T> the type of objects being wrapped.
 */
public class SimpleReference<T> implements Reference<T> {

    /** This reference's target. */
    protected T _target;

    /**
     * Default constructor that simply calls {@link #clear}.
     */
    public SimpleReference() {
        clear();
    }

    /**
     * Constructor that takes a target to set.
     *
     * @param target the reference's target.
     */
    public SimpleReference(T target) {
        setTarget(target);
    }

    @Override
    public void clear() {
        _target = null;
    }

    @Override
    public T getTarget() {
        return _target;
    }

    @Override
    public void setTarget(T target) {
        _target = target;
    }
}
