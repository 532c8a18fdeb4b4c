package com.ibm.ensemble.local.base.messaging;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;

/**
 * In-process JMS object message. The object is handed on as it is, not copied, since publisher and
 * subscribers run in the same server.
 */
public class ObjectMessageImpl extends MessageImpl implements ObjectMessage
{
    private static final long serialVersionUID = 1L;

    private Serializable object = null;

    public ObjectMessageImpl()
    {
        super();
    }

    public ObjectMessageImpl( Serializable object )
    {
        super();
        this.object = object;
    }

    public Serializable getObject() throws JMSException
    {
        return object;
    }

    public void setObject( Serializable object ) throws JMSException
    {
        this.object = object;
    }

    @Override
    public void clearBody() throws JMSException
    {
        object = null;
    }
}
