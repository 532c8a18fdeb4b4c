/*
 * Holds a JMS message's header fields in plain fields and its properties in an insertion-ordered
 * map, so getPropertyNames and propertiesToString list properties in the order they were first
 * set. The typed property setters box their value and all go through setObjectProperty, which
 * accepts only strings, numbers, booleans or null. The typed getters read the stored object back
 * as text and parse it, so a property set as one type can be read as another when that text
 * parses. Property access is synchronized on the message; header accessors are not.
 */
package com.ibm.ensemble.local.base.messaging;

import java.io.Serializable;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageFormatException;

/**
 * In-process JMS message: the header fields and typed properties. Messages are handed from
 * publisher to subscribers within this server, so nothing is acknowledged or redelivered.
 */
public class MessageImpl implements Message, Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * LinkedHashMap keeps first-insertion order, so setting an existing name again replaces its
     * value without moving it.
     */
    private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
    private String messageID;
    private long timestamp;
    private String correlationID;
    private Destination replyTo;
    private Destination destination;
    /**
     * These defaults stand until a publisher or caller sets them; priority starts at
     * DEFAULT_PRIORITY, inherited from the Message interface.
     */
    private int deliveryMode = javax.jms.DeliveryMode.NON_PERSISTENT;
    private boolean redelivered;
    private String type;
    private long expiration;
    private int priority = DEFAULT_PRIORITY;

    public MessageImpl()
    {
        // The creation time is the timestamp by default; setJMSTimestamp can overwrite it.
        timestamp = System.currentTimeMillis();
    }

    /** The message's properties, one "name=value" a line, for trace and error logs. */
    public synchronized String propertiesToString()
    {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> property : properties.entrySet())
        {
            // Each entry starts with a newline and a space, so the result is empty when there are
            // no properties and otherwise begins with a line break.
            text.append("\n ").append(property.getKey()).append("=").append(property.getValue());
        }
        return text.toString();
    }

    public String getJMSMessageID() { return messageID; }
    public void setJMSMessageID( String id ) { messageID = id; }
    public long getJMSTimestamp() { return timestamp; }
    public void setJMSTimestamp( long time ) { timestamp = time; }
    /**
     * Correlation id bytes convert with the platform default charset both ways, so only text in
     * that charset round-trips.
     */
    public byte[] getJMSCorrelationIDAsBytes() { return correlationID == null ? null : correlationID.getBytes(); }
    public void setJMSCorrelationIDAsBytes( byte[] id ) { correlationID = id == null ? null : new String(id); }
    public void setJMSCorrelationID( String id ) { correlationID = id; }
    public String getJMSCorrelationID() { return correlationID; }
    public Destination getJMSReplyTo() { return replyTo; }
    public void setJMSReplyTo( Destination to ) { replyTo = to; }
    public Destination getJMSDestination() { return destination; }
    public void setJMSDestination( Destination to ) { destination = to; }
    public int getJMSDeliveryMode() { return deliveryMode; }
    public void setJMSDeliveryMode( int mode ) { deliveryMode = mode; }
    public boolean getJMSRedelivered() { return redelivered; }
    public void setJMSRedelivered( boolean again ) { redelivered = again; }
    public String getJMSType() { return type; }
    public void setJMSType( String newType ) { type = newType; }
    public long getJMSExpiration() { return expiration; }
    public void setJMSExpiration( long time ) { expiration = time; }
    public int getJMSPriority() { return priority; }
    public void setJMSPriority( int newPriority ) { priority = newPriority; }

    public synchronized void clearProperties() { properties.clear(); }
    public synchronized boolean propertyExists( String name ) { return properties.containsKey(name); }
    public synchronized Object getObjectProperty( String name ) { return properties.get(name); }
    public synchronized Enumeration<String> getPropertyNames() { return Collections.enumeration(properties.keySet()); }

    public synchronized void setObjectProperty( String name, Object value ) throws JMSException
    {
        // A null or empty name fails with an unchecked IllegalArgumentException, not a
        // JMSException.
        if (name == null || name.length() == 0)
        {
            throw new IllegalArgumentException("A property needs a name.");
        }
        // Any Number subclass passes, and a null value is stored: the property then exists but
        // reads back as null. A Character or a Date fails with MessageFormatException and leaves
        // the map unchanged.
        if (value != null && !(value instanceof String || value instanceof Number || value instanceof Boolean))
        {
            throw new MessageFormatException("Not a property value: " + value.getClass().getName());
        }
        properties.put(name, value);
    }

    public void setBooleanProperty( String name, boolean value ) throws JMSException { setObjectProperty(name, Boolean.valueOf(value)); }
    public void setByteProperty( String name, byte value ) throws JMSException { setObjectProperty(name, Byte.valueOf(value)); }
    public void setShortProperty( String name, short value ) throws JMSException { setObjectProperty(name, Short.valueOf(value)); }
    public void setIntProperty( String name, int value ) throws JMSException { setObjectProperty(name, Integer.valueOf(value)); }
    public void setLongProperty( String name, long value ) throws JMSException { setObjectProperty(name, Long.valueOf(value)); }
    public void setFloatProperty( String name, float value ) throws JMSException { setObjectProperty(name, Float.valueOf(value)); }
    public void setDoubleProperty( String name, double value ) throws JMSException { setObjectProperty(name, Double.valueOf(value)); }
    public void setStringProperty( String name, String value ) throws JMSException { setObjectProperty(name, value); }

    /** A property as text: numbers and booleans convert to text, as JMS allows. */
    public String getStringProperty( String name ) throws JMSException
    {
        Object value = getObjectProperty(name);
        // A missing property and a null-valued one both give null.
        return value == null ? null : value.toString();
    }

    /**
     * Boolean.valueOf is true only for the text "true", ignoring case, so a missing property, an
     * integer 1 or the string "yes" all give false.
     */
    public boolean getBooleanProperty( String name ) throws JMSException { return Boolean.valueOf(getStringProperty(name)).booleanValue(); }
    public byte getByteProperty( String name ) throws JMSException { return Byte.parseByte(number(name)); }
    public short getShortProperty( String name ) throws JMSException { return Short.parseShort(number(name)); }
    public int getIntProperty( String name ) throws JMSException { return Integer.parseInt(number(name)); }
    public long getLongProperty( String name ) throws JMSException { return Long.parseLong(number(name)); }
    public float getFloatProperty( String name ) throws JMSException { return Float.parseFloat(number(name)); }
    public double getDoubleProperty( String name ) throws JMSException { return Double.parseDouble(number(name)); }

    /**
     * Returns the stored value's text for the numeric getters to parse. A boolean fails with
     * MessageFormatException, and a missing or null property fails with NumberFormatException.
     * Parsing then decides range and form: Integer 7 read as double gives 7.0 and String "12" read
     * as int gives 12, but Double 2.5 read as int, or Long 300 read as byte, throws
     * NumberFormatException.
     */
    private String number( String name ) throws JMSException
    {
        Object value = getObjectProperty(name);
        if (value instanceof Boolean)
        {
            throw new MessageFormatException("Property " + name + " is a boolean, not a number.");
        }
        if (value == null)
        {
            throw new NumberFormatException("Property " + name + " is not set.");
        }
        return value.toString();
    }

    /** Nothing to acknowledge: delivery is in-process. */
    public void acknowledge() { }

    /**
     * There is no body to clear here; ObjectMessageImpl overrides this to drop its object.
     */
    public void clearBody() throws JMSException { }

    @Override
    public String toString()
    {
        // Gives the simple class name, then the destination, then each property on its own line,
        // e.g. "ObjectMessageImpl[TopicImpl[Object_Topic]\n a=1]".
        return getClass().getSimpleName() + "[" + destination + propertiesToString() + "]";
    }
}
