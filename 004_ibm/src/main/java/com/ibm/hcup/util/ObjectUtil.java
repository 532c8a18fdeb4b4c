/*
 * Replaces null with a default value. Each null2Zero overload passes a zero of its own wrapper
 * type to null2Default.
 */
package com.ibm.hcup.util;

/**
 * Provides some helpful utility methods over Objects
 */
public class ObjectUtil
{

    /**
     * Null to default
     */
    public static <T> T null2Default(T arg, T defVal)
    {
        if (arg == null)
        {
            return defVal;
        }
        else
        {
            return arg;
        }
    }

    /**
     * Null to Zero
     */
    public static Integer null2Zero(Integer arg)
    {
        // The zero literal is boxed to Integer, so a null Integer yields 0. The other overloads
        // use typed literals such as 0.0f so that T infers the same wrapper.
        return null2Default(arg, 0);
    }

    public static Float null2Zero(Float arg)
    {
        return null2Default(arg, 0.0f);
    }

    public static Double null2Zero(Double arg)
    {
        return null2Default(arg, 0.0);
    }

    public static Byte null2Zero(Byte arg)
    {
        return null2Default(arg, (byte) 0);
    }

    public static Short null2Zero(Short arg)
    {
        return null2Default(arg, (short) 0);
    }

    public static Long null2Zero(Long arg)
    {
        return null2Default(arg, 0L);
    }

}
