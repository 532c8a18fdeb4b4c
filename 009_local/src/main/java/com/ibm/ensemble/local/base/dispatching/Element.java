/*
 * Holds one pairing of a JMS message listener with the ObjectMessage it should receive, plus a
 * dispatch timestamp. ElementProcessor.run sets that timestamp, records the element through
 * Dispatcher.putInTable and then passes the message to the listener.
 */
package com.ibm.ensemble.local.base.dispatching;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/* dynamic message dispatching element */
public class Element
{
    //----------
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp"
          + "\nProgram License Number: L-LHIH-7RRKU8"
          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\nUS Government Users Restricted Rights - Use, duplication or"
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
    
    //---------- local info --------------------------------------
    private transient MessageListener messageListener = null;
    private transient ObjectMessage objectMessage = null;
    /**
     * Public so that ElementProcessor.run can write System.currentTimeMillis into it directly. It
     * stays 0 until then, and Dispatcher.putInTable copies it into the history entry.
     */
    public transient long time = 0;
   
    //---------- public --------------------------------------
    public Element(MessageListener inputMessageListener,
                   ObjectMessage inputObjectMessage)
    {
        messageListener = inputMessageListener;
        objectMessage = inputObjectMessage;
    }
    
    public MessageListener getMessageListener()
    {
        return messageListener;
    }
    
    /**
     * Returned as the wider Message type even though an ObjectMessage is stored;
     * Dispatcher.putInTable casts it back to ObjectMessage.
     */
    public Message getObjectMessage()
    {
        return objectMessage;
    }

    //---------- reporting --------------------------------------
    public String toString()
    {
        StringBuffer buff = new StringBuffer(200);
        buff.append("\n>>> start Element");
        buff.append("\n messageListener:    " + messageListener);
        buff.append("\n objectMessage:      " + objectMessage);
        buff.append("\n<<< end Element");
        buff.append("\n");

        return buff.toString();
    }
}
