package com.ibm.hcup.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.junit.Test;

/** Creating an object by its class name and constructor arguments. */
public class AbstractFactoryTest {

    @Test
    public void aConstructorOfAPrimitiveParameterTakesABoxedNumber() throws Exception {
        assertEquals(new ArrayList<Object>(), AbstractFactory.createObject("java.util.ArrayList", 10));
    }
}
