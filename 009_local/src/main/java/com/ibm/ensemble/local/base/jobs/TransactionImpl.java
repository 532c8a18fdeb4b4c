/*
 * Holds one transaction's numeric id and a table of named properties. setProperty and getProperty
 * store and look up values under the toString form of an ITransaction.Property. getProperties
 * turns each stored string back into a Property through ITransaction.Property.convert and wraps it
 * with its value in a TransactionProperty. toString lists the id and each key with the class name
 * of its value, for logging.
 */
package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.ITransaction;
import com.ibm.avsm.planning.iface.TransactionProperty;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

public class TransactionImpl
    implements ITransaction {
  private static final String COPYRIGHT =
      "\n"
          + "\n"
          + "Licensed Materials - Property of Example Corp."
          + "\n"
          + "Program License Number: L-LHIH-7RRKU8"
          + "\n"
          + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\n"
          + "US Government Users Restricted Rights - Use, duplication or"
          + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
          + "\n" + "\n";

  /**
   * Set only by the constructor and there is no setter, so the id is fixed for the life of the
   * object.
   */
  private transient long transactionId = 0L;

  /**
   * Maps the string form of each ITransaction.Property to its value; being a Hashtable, it rejects
   * null keys and values, so setProperty with a null value throws NullPointerException.
   */
  @SuppressWarnings("rawtypes")
  private transient Hashtable propertyHashtable = null;

  /**
   * The constructor receives the transactionId and creates the empty property table. <br/>
   *
   * @param id long - the transaction id <br/>
   */
  @SuppressWarnings({
    "rawtypes", "unused", "unchecked"})
  public TransactionImpl(long id) {
    // Create transaction properties hash table
    propertyHashtable = new Hashtable(3);

    transactionId = id;

  } // end TransactionImpl()

  /**
   * This method returns the transactionID.
   *
   * @return the transactionId <br/>
   */
  public long getTransactionId() {
    return transactionId;
  } // end getTransactionId()

  /* (non-Javadoc)
   * @see com.ibm.avsm.planning.iface.ITransaction#getProperties()
   */
  @SuppressWarnings({
    "rawtypes", "unchecked"})
  public Iterator<TransactionProperty> getProperties() {
    // A fresh set is filled on each call, so the returned iterator reflects the table at call time
    // and removing through it does not touch the stored properties.
    Set<TransactionProperty> propertySet = new HashSet<TransactionProperty>();

    Enumeration enumeration = propertyHashtable.keys();
    while (enumeration.hasMoreElements()) {
      // Keys are Strings here because setProperty is the only method that puts into the table, and
      // it stores key.toString().
      String key = (String) enumeration.nextElement();
      Object object = propertyHashtable.get(key);
      TransactionProperty transactionProperty =
          new TransactionProperty(ITransaction.Property.convert(key), object);
      propertySet.add(transactionProperty);
    }
    return propertySet.iterator();
  }

  /* (non-Javadoc)
   * @see com.ibm.avsm.planning.iface.ITransaction#getProperty(com.ibm.avsm.planning.iface.ITransaction.Property)
   */
  @SuppressWarnings({
    "rawtypes", "unchecked"})
  public Object getProperty(ITransaction.Property key) {
    // Lookup uses the same toString form that setProperty stored under, so a property that was
    // never set returns null.
    String keyValue = key.toString();
    return propertyHashtable.get(keyValue);
  }

  /* (non-Javadoc)
   * @see com.ibm.avsm.planning.iface.ITransaction#setProperty(com.ibm.avsm.planning.iface.ITransaction.Property, java.lang.Object)
   */
  @SuppressWarnings({
    "unchecked", "rawtypes"})
  public void setProperty(ITransaction.Property key, Object value) {
    String keyValue = key.toString();
    propertyHashtable.put(keyValue, value);
  }

  /**
   * Converts the contents of this object to a string.
   */
  @SuppressWarnings("rawtypes")
  public String toString() {
    StringBuffer buff = new StringBuffer(500);
    buff.append("\n>>> start TransactionImpl");
    buff.append("\n transactionID:      " + getTransactionId());

    boolean found = false;
    try {
      Enumeration e = propertyHashtable.keys();

      while (e.hasMoreElements()) {
        String key = (String) e.nextElement();
        Object value = propertyHashtable.get(key);
        // Only the class name of each value is printed, not the value itself.
        buff.append("\n " + key + ": " + value.getClass().getName());
        found = true;
      } // end while

    }
    catch (Exception e) { // end try
      // Any exception while walking the table is written into the text rather than thrown, so
      // toString still returns a string; an empty table leaves found false and adds the
      // no-properties line below.
      buff.append("\n Exception encountered getting properties. \n exception:          " + e);
    } // end catch

    if (!found) {
      buff.append("\n No properties found. ");
    } // end if

    buff.append("\n<<< end TransactionImpl");
    buff.append("\n");
    return buff.toString();
  } // end toString()

} // end class TransactionImpl
