/*
 * Pairs a GenericMessageListener with an arbitrary payload object so that GenericElementProcessor
 * can later deliver the payload to that listener. Unlike Element, it carries no JMS types and no
 * timestamp, and toString prints both references on separate lines.
 */
package com.ibm.ensemble.local.base.dispatching;

/* generic dynamic message dispatching element */
public class GenericElement
{
    //----------
    private static final String COPYRIGHT =
            "\n\nLicensed Materials - Property of Example Corp"
          + "\nProgram License Number: L-LHIH-7RRKU8"
          + "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\nUS Government Users Restricted Rights - Use, duplication or"
          + "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
            
    //---------- local info --------------------------------------
    private GenericMessageListener messageListener = null;
    /**
     * May be any object or null; it is handed unchanged to the listener's onMessage.
     */
    private Object objectMessage = null;
   
    //---------- public --------------------------------------
    public GenericElement(GenericMessageListener inputMessageListener,
                          Object inputObjectMessage)
    {
        messageListener = inputMessageListener;
        objectMessage = inputObjectMessage;
    }
    
    public GenericMessageListener getMessageListener()
    {
        return messageListener;
    }
    
    public Object getObjectMessage()
    {
        return objectMessage;
    }

    //---------- reporting --------------------------------------
    public String toString()
    {
        StringBuffer buff = new StringBuffer(200);
        buff.append("\n>>> start GenericElement");
        buff.append("\n messageListener:    " + messageListener);
        buff.append("\n objectMessage:      " + objectMessage);
        buff.append("\n<<< end GenericElement");

        return buff.toString();
    }
}
