package com.ibm.avsm.planning.iface;

import java.util.Iterator;

public interface ITransaction
{
    public enum Property 
    {
        WORKLOAD_DATA_ID,
        MEMBER_DATA_ID,
        VIRTUAL_SERVER_ID,
        UNKNOWN;
        
        /**
         * Matches a name against name() exactly and case-sensitively. Any other string yields
         * UNKNOWN rather than throwing as valueOf would. "UNKNOWN" itself also maps to UNKNOWN
         * through the final branch. A null argument throws NullPointerException at
         * property.equals.
         */
        public static Property convert (String property)
        {
            if(property.equals(WORKLOAD_DATA_ID.name()))
            {
                return WORKLOAD_DATA_ID;
            }
            else if(property.equals(MEMBER_DATA_ID.name()))
            {
                return MEMBER_DATA_ID;
            }
            else if(property.equals(VIRTUAL_SERVER_ID.name()))
            {
                return VIRTUAL_SERVER_ID;
            }
            else
            {
                return UNKNOWN;
            }
        }
    }
    
    /**
     * Get the id of the transaction. (Length of a "transaction" is defined
     * by each Action itself.)
     * @return The id of the transaction.
     *
     */
    public long getTransactionId();
    
    /**
     * Get a set of properties that previously were added to the
     * transaction. Set properties may be retrieved with a call to
     * getProperty(...).
     * @return The properties.
     */
    public Iterator<TransactionProperty> getProperties();
    
    /**
     * Get the property of the given type.
     * @param property Indicate which property to get.
     * @return The object associated with the property.
     */
    public Object getProperty(Property property);
    
    /**
     * Add a property to the transaction. Existing object for that property
     * will be overwritten without notice.
     * @param property The property to set.
     * @param object The element associated with the property.
     */
    public void setProperty(Property property, Object object);
    
    /**
     * Returns a meaningful string for debugging.
     */
    @Override
    public String toString();
}
