package com.ibm.ensemble.northboundbroker.result;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.xml.util.XmlUtils;
import com.ibm.hcup.util.AbstractFactory;

import java.io.StringReader;
import java.util.logging.Logger;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerException;

import org.w3c.dom.CharacterData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

/**
 * Result of a task.
 * We use Xml as the underlying technology.
 * The root element is named after the concrete Result class:
 * <blockquote>
 * &lt;JobResult&gt;<br>
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;TASKID&gt; task-id &lt;/TASKID&gt;<br> 
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;ENSEMBLEID&gt; ensemble-id &lt;/ENSEMBLEID&gt;<br> 
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;STATUS&gt; status &lt;/STATUS&gt;<br> 
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;BODY&gt;<br>
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;/BODY&gt;<br>
   &nbsp;&nbsp;&nbsp;&nbsp;&lt;FLOW_DETAILS&gt; details &lt;/FLOW_DETAILS&gt;<br> 
 * &lt;/JobResult&gt;<br>
 * </blockquote>
 */

public class Result {

	private static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	private static final Class<Result> sCLASS = Result.class;
	
	protected static final String XML_VSCID = "VSCID";
	private static final String XML_TASKID = "TASKID";
	private static final String XML_ENSEMBLEID = "ENSEMBLEID";
	private static final String XML_FLOW_DETAILS = "FLOW_DETAILS";
	private static final String XML_BODY = "BODY";
	private static final String XML_STATUS = "STATUS";
	
	protected Document doc; 
	protected Element body;
	private String className;	
	private Element root;
	private Element flowDetails;
	private Element status;
	private Element taskId;
	private Element ensembleId;
	private IJobContext jobContext;
	private long latestGetAccessTime;

	/**
	 * Take the string and convert all fields from it.<br>
	 * Makes it possible to get access using the printed form of the Result.
	 * @param xmlStr - the Result in its XML form.<br>
	 */
	private synchronized void fromXmlString(String xmlStr) {
		try {		
			Document doc = null;
			doc = XmlUtils.DOMDocumentFromSourceHelper(new InputSource(new StringReader(xmlStr)));
			this.doc = doc;
			root = doc.getDocumentElement();
			body = (Element) doc.getElementsByTagName(XML_BODY).item(0);
			status = (Element) doc.getElementsByTagName(XML_STATUS).item(0);
			taskId = (Element) doc.getElementsByTagName(XML_TASKID).item(0);
			ensembleId = (Element) doc.getElementsByTagName(XML_ENSEMBLEID).item(0);
			flowDetails = (Element) doc.getElementsByTagName(XML_FLOW_DETAILS).item(0);
			className = root.getLocalName();
		} catch (Exception e) {
			className = null;
			sLOGGER.throwing(sCLASS.getSimpleName(), "fromXmlString", e);
		}
	}
	
	/**
	 * 
	 * @return the name of the class that this Result is based on
	 */
	public String getClassName() {
		return className;
	}


	/**
	 * Builds an empty Result document whose root is named after the concrete class,
	 * holding the task id, ensemble id, status, body and flow details elements.
	 */
	public Result() {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		try {
			builder = factory.newDocumentBuilder();
		} catch (ParserConfigurationException e1) {
			sLOGGER.throwing(sCLASS.getSimpleName(), "<init>", e1);
			return;
		}
		doc = builder.newDocument();
		className = this.getClass().getName().split(this.getClass().getPackage().getName() + ".")[1];
		root = doc.createElement(className);
		doc.appendChild(root);

		//Add Task id element:
		taskId = doc.createElement(XML_TASKID);
		root.appendChild(taskId);
		
		ensembleId = doc.createElement(XML_ENSEMBLEID);
		root.appendChild(ensembleId);

		//Add status element:
		status = doc.createElement(XML_STATUS);
		root.appendChild(status);
		
		//Now body...
		body = doc.createElement(XML_BODY);
		root.appendChild(body);

		flowDetails = doc.createElement(XML_FLOW_DETAILS);
		root.appendChild(flowDetails);
		latestGetAccessTime = System.currentTimeMillis();
	}
	
	public void setFlowDetails(String details) {
		
		flowDetails.setTextContent(details);
	}
	
	protected void addElementToBody(Element elem) {
		
		body.appendChild(elem);
	}

	@Override
	public String toString() {

		final String METHOD = "toString";
		String resultString = null;
		try {
			resultString = XmlUtils.DOMDocumentToString(doc, 3);
		} catch (TransformerException e) {
			sLOGGER.throwing(sCLASS.getSimpleName(), METHOD , e);
		}
		return resultString;
	}


	/**
	 * Upon receiving a serialized AbstractResult object, you'll need to deserialize it.<br>
	 * Use this method to convert from XML representation of {@link Result}, back to a
	 * {@link Result} object
	 * @param xml serialized Result. In order to this to work, it should be in its toString() format
	 * @return A deserialized Result of its concrete type, or <code>null</code> if there was a problem...
	 */
	public static Result constructFromXMLString(String xml) {
		// extract out the class name from the XML string
		String className = getClassName(xml);
		if (className == null) {
			return null;
		}
		Result res = null;
		try {
			// instantiate a new object of the appropriate class using reflection
			res = (Result)AbstractFactory.createObject(
					Result.class.getCanonicalName().substring(0, Result.class.getCanonicalName().lastIndexOf(".")) + "." + className
					);
		} catch (Exception e) {
			sLOGGER.throwing(sCLASS.getSimpleName(), "constructFromXMLString", e);
		}

		if (res != null) {
			res.fromXmlString(xml);
		}
		return res;
	}


	private static String getClassName(String xml) {

		Result res = new Result();
		res.fromXmlString(xml);
		return res.getClassName();
	}


	public String getFlowDetails() {
		
		Node details = flowDetails.getFirstChild();
		if (details instanceof CharacterData) {
			return ((CharacterData)details).getData();
		} else {
			throw new RuntimeException("Illegal Flow Details Format!");
		}
	}
	
	public synchronized TaskStatus getStatus() {
		
		String statusStr = status.getTextContent();
		return TaskStatus.valueOf(statusStr);
	}

	public synchronized void setStatus(TaskStatus st) {
		
		status.setTextContent(st.name());
	}
	
	public String getTaskId()
	{
		return taskId.getTextContent();
	}
	
	public String getEnsembleId()
	{
		return ensembleId.getTextContent();
	}

	protected void setTaskId(String theTaskId) {
		
		taskId.setTextContent(theTaskId);
	}

	protected void setEnsembleId(String theEnsembleId) {
		
		ensembleId.setTextContent(theEnsembleId);
	}

	public void setJobContext(IJobContext jobContext) {

		this.jobContext = jobContext;
	}
	
	public IJobContext getJobContext() {
		
		return jobContext;
	}

	public void setLatestGetAccessTime(long latestGetAccess)
	{
		this.latestGetAccessTime = latestGetAccess;
	}

	public long getLatestGetAccessTime()
	{
		return latestGetAccessTime;
	}
}
