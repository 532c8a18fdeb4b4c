/*
 * Carries one effector method call as a serializable message in one of three kinds: a request with
 * a method name and parameters, a progress report with a progress value, scale and text, or a
 * response with result values or a Throwable. Progress and response messages are built from their
 * request and copy its method name and id, which is how a reply is matched to the call it answers.
 * The kind is fixed when the object is built and decides isResponse, isProgress and the toString
 * layout.
 */
package com.ibm.ws.vm.runtime.effector.message;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

/**
 * Individual method call passed into and from the effector.
 * Can be a request, a progress report or a response.
 *
 */
public class VVEffectorMethod implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * A request is neither a response nor a progress report, so both isResponse and isProgress
	 * return false for it.
	 */
	private enum Type {
		request,
		progress,
		response
	}

	private String methodName;
	private Serializable[] params = null;
	private String fID;
	private String fClientID;
	
	private Type fType;
	private Throwable fException = null;
	private int fProgressScale = 0;
	private int fProgress = 0;
	private String fMessage = null;
	private boolean fSuppressStackTrace = false;
	
	public VVEffectorMethod(String newMethodName, Serializable[] newParams){
		this (newMethodName, newParams, null);
	}

	/**
	 * constructor for a request.
	 * @param newMethodName Name of the method this VVEffectorMethod is to execute on the effectee.
	 * @param newParams Parameters of said method.
	 * @param id id of this message, may be null.
	 */
	public VVEffectorMethod(String newMethodName, Serializable[] newParams, String id){
		methodName = newMethodName;
		params = newParams;
		fID = id;
		fType = Type.request;
		// id may be replaced later via setID; clientId is set via setClientId.
	}
	
	
	public void setID(String id) {
		fID = id;		
	}


	/**
	 * Response carrying result values: the request's name and id are copied but not its
	 * parameters, so getParams returns the response values, which may be null.
	 */
	public VVEffectorMethod(VVEffectorMethod request, Serializable[] response){
		methodName = request.methodName;
		params = response;	// can be null
		fID = request.fID;
		fType = Type.response;
	}
	
	public VVEffectorMethod(VVEffectorMethod request, Throwable response){
		methodName = request.methodName;
		fException = response;
		fID = request.fID;
		fType = Type.response;
	}
	
	/**
	 * Same as the two-argument error response, except that when suppressStackTrace is true
	 * toString prints only the exception's own toString instead of its full stack trace.
	 */
	public VVEffectorMethod(VVEffectorMethod request, Throwable response, boolean suppressStackTrace){
		methodName = request.methodName;
		fException = response;
		fID = request.fID;
		fType = Type.response;
		fSuppressStackTrace = suppressStackTrace;
	}
	
	/**
	 * Progress report: params is null, so its toString lists no parameters.
	 */
	public VVEffectorMethod(VVEffectorMethod request, int progressScale, int progress, String message){
		methodName = request.methodName;
		params = null;
		fID = request.fID;
		fType = Type.progress;
		fProgress = progress;
		fProgressScale = progressScale;
		fMessage = message;
	}

	/**
	 * returns the name of the method this VVEffectorMethod instance is invoking
	 * @return
	 */
	public String getMethodName(){
		return methodName;
	}

	/**
	 * returns the list of parameters for the method call.
	 * @return
	 */
	public Serializable[] getParams() {
		return params;
	}


	/**
	 * return the nth parameter for the method call.
	 * @param i
	 * @return
	 */
	public <T> T getParam(int i) {
		// The cast is unchecked, so because of erasure a wrong type shows up as a
		// ClassCastException where the caller assigns the result, not here; a bad index or null
		// params fails at this line.
		return (T)params[i];
	}

	
	public String getID() {
		return fID;
	}
	
	public boolean isResponse() {
		if (fType == Type.response) {
			return true;
		}
		return false;
	}
	
	public boolean isProgress() {
		if (fType == Type.progress) {
			return true;
		}
		return false;
	}
	
	public int getProgressScale() {
		return fProgressScale;
	}
	
	public int getProgress() {
		return fProgress;
	}
	
	public String getMessage() {
		return fMessage;
	}

	public Throwable getException() {
		return fException;		
	}

	@Override
	public String toString() {
		return toString(false);
	}
	
	public String toString(boolean shortStrings) {
		switch(fType) {
		case request:
			return toStringRequest(shortStrings);
		case progress:
			return toStringProgress(shortStrings); 
		case response:
			return toStringResponse(shortStrings);
		default:
			return "Effector?";
		}
	}

	
	private String toStringRequest(boolean shortStrings) {
		return new StringBuilder()
		.append("EffectorReq")
		.append("(")
		.append(fID) 
		.append(",")
		.append(methodName)
		.append(",")
		.append(toString(shortStrings, params))
		.append(")")
		.toString();
	}
	
	/**
	 * Joins elements with a comma and space; a null array gives "null" and an empty one "[]". With
	 * shortStrings set, a String longer than 80 chars is cut to its first 80, so a 100-char
	 * parameter prints 80 chars; other elements, null included, use their own string form.
	 */
	private static<T> String toString(boolean shortStrings, T[] array) {
	  final int maxLen = 80;
	  if (array == null)
	    return "null";
	  if (array.length == 0)
	    return "[]";
	  StringBuilder sb = new StringBuilder( 2 + array.length*5);
	  sb.append('[');
	  boolean notfirst = false;
	  for (T t : array) {
		  if( notfirst )
			  sb.append(", ");
		  notfirst = true;
		  if (t instanceof String) {
			  String s = (String)t;
			  if (shortStrings && s.length() > maxLen) {
				  sb.append(s.substring(0, maxLen)); 
			  } else {
				  sb.append(s);
			  }
		  } else {
			  sb.append(t);
		  }
	  }
	  sb.append(']');
	  return sb.toString();
	}
	
	private String toStringProgress(boolean shortStrings) {
		return new StringBuilder()
		.append("EffectorProg")
		.append("(")
		.append(fID) 
		.append(",")
		.append(methodName)
		.append(",")
		.append(fProgress)
		.append(",")
		.append(fProgressScale)
		.append(",")
		.append(fMessage)
		.append(")")
		.toString();
	}
	
	private String toStringResponse(boolean shortStrings) {
		// Without an exception, ex stays null and the output ends with ",null)". With one, the
		// full stack trace is written unless suppression was requested, which can span many lines.
		String ex = null;
		if (fException != null) {
			if(fSuppressStackTrace) {
				ex = fException.toString();
			} else {
				StringWriter sw = new StringWriter();
				PrintWriter pw = new PrintWriter(sw);
				fException.printStackTrace(pw);
				pw.flush();
				ex = sw.toString();
			}
		}
			
		return new StringBuilder()
			.append("EffectorResp")
			.append("(")
			.append(fID) 
			.append(",")
			.append(methodName)
			.append(",")
			.append(toString(shortStrings, params))
			.append(",")
			.append(ex)
			.append(")")
			.toString();
	}


	public void setClientId(String id) {
		fClientID = id;
		
	}


	public String getClientId() {
		return fClientID;
	}
}
