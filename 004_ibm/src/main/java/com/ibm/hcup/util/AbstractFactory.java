/*
 * Builds an object from a class name through reflection. It loads the class, then uses the first
 * public constructor whose parameter count matches the arguments and whose parameter types each
 * accept the matching argument.
 */
package com.ibm.hcup.util;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public class AbstractFactory
{

    public static Object createObject(String className, Object... args) throws InstantiationException,
            ClassNotFoundException, IllegalAccessException, IllegalArgumentException, InvocationTargetException
    {
        Class clazz = loadClass(className);

        Class[] parameterTypes = new Class[args.length];
        // Each argument's runtime class is read here, so a null argument throws
        // NullPointerException before any constructor is tried.
        for (int i = 0; i < args.length; i++)
        {
            parameterTypes[i] = args[i].getClass();
        }

        // Only public constructors are returned, in no set order. If several fit, whichever comes
        // first is used.
        Constructor[] matchingCons = clazz.getConstructors();
        Constructor cons = null;
        for (Constructor ctor : matchingCons)
        {
            // check for match
            Class[] ecArray = ctor.getParameterTypes();
            if (ecArray.length != args.length) continue;
            int i = 0;
            for (; i < ecArray.length; i++)
            {
                // a primitive parameter takes its boxed argument
                if (!MethodType.methodType(ecArray[i]).wrap().returnType().isInstance(args[i])) break;
            }
            if (i == ecArray.length)
            {
                cons = ctor;
                break;
            }
        }
        if (cons == null)
        {
            throw new InstantiationException("Couldn't find constructor matching parameters");
        }

        // An exception thrown by the constructor itself reaches the caller wrapped in
        // InvocationTargetException.
        return cons.newInstance(args);
    }

    /**
     * Load the given class
     *
     * @param className
     */
    public static Class<?> loadClass(String className) throws ClassNotFoundException
    {
        // A null name fails as ClassNotFoundException, the same way an unknown class does.
        if (className == null) throw new ClassNotFoundException("Cannot load <null> className");

        Class clazz = null;
        try
        {
            clazz = Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // The new exception adds the class path to its message but does not carry the original
            // exception as its cause.
            throw new ClassNotFoundException("Cannot find class name: " + className + "\n" + "java.class.path = "
                    + System.getProperty("java.class.path") + "\n");
        }

        return clazz;
    }

}
