package com.ibm.hcup.util;

public class ExternalSingletonFactory<T>
{

    protected T _instance;

    /** receiving the initialized instance from external code */
    public ExternalSingletonFactory(T instance)
    {
        _instance = instance;
    }

    public T getInstance()
    {
        return _instance;
    }

}
