/*
 * Pairs one ITransaction.Property key with its associated object, the element type handed out by
 * ITransaction.getProperties(); there are no setters, so both values stay as the constructor set
 * them.
 */
package com.ibm.avsm.planning.iface;

public class TransactionProperty
{
    public static final String COPYRIGHT = 
        "Licensed Materials - Property of IBM, " +
        "(C) COPYRIGHT 2009 All Rights Reserved. US Government Users " +
        "restricted Rights - Use, Duplication or Disclosure restricted " +
        "by GSA ADP Schedule Contract with IBM Corporation.";

    private transient ITransaction.Property key;
    
    /**
     * The null initializer is always overwritten by the constructor, so this is null only when
     * null is passed in.
     */
    private transient Object object = null;
    
    public TransactionProperty(ITransaction.Property key, Object object)
    {
        this.key = key;
        this.object = object;
    }
    
    public ITransaction.Property getKey()
    {
        return this.key;
    }
    
    public Object getObject()
    {
        return this.object;
    }
}
