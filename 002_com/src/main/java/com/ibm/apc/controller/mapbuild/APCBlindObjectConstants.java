/*
 * Stores, under two fixed keys of a blind-object wrapper, maps from a full node name to the set of
 * short server names stopped or newly started on that node. The getters read a map back, and the
 * adders create the map on first use and then add one server to its node's set.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;

import java.util.Collection;
import java.util.Map;

public class APCBlindObjectConstants {
	/**
	 * The two keys keep stopped and started servers in separate maps inside the same wrapper.
	 */
	public static final String STOPPED_SERVERS_KEY = "StoppedServers";
	public static final String STARTED_SERVERS_KEY = "NewlyStartedServers";
	
	private APCBlindObjectConstants() {
	}
	
	@SuppressWarnings("unchecked")
	public static Map<String, Collection<String>> getStoppedInstances(VSPBlindObjectWrapper bow) {
		// Stays null for a null wrapper or when nothing was stored under the key yet, so callers
		// must check the result.
		Map<String, Collection<String>> retVal = null;
		if(null != bow) {
			retVal = (Map<String, Collection<String>>) bow.getKeyedBlind(STOPPED_SERVERS_KEY);
		}
		return(retVal);
	}

	@SuppressWarnings("unchecked")
	public static Map<String, Collection<String>> getStartedInstances(VSPBlindObjectWrapper bow) {
		Map<String, Collection<String>> retVal = null;
		if(null != bow) {
			retVal = (Map<String, Collection<String>>) bow.getKeyedBlind(STARTED_SERVERS_KEY);
		}
		return(retVal);
	}
	
	@SuppressWarnings("unchecked")
	public static void addToStoppedInstances(VSPBlindObjectWrapper bow, String fullNodeName, String shortServerName) {
		Map<String, Collection<String>> val = (Map<String, Collection<String>>) bow.getKeyedBlind(STOPPED_SERVERS_KEY);
		// Created lazily and stored in the wrapper before adding, so later adds and the getters
		// see this same map.
		if(null == val) {
			val = VSPGenericsHelpers.newHashMap();
			bow.setKeyedBlind(STOPPED_SERVERS_KEY, val);
		}
		addToInstances(val, fullNodeName, shortServerName);
	}
	
	@SuppressWarnings("unchecked")
	public static void addToStartedInstances(VSPBlindObjectWrapper bow, String fullNodeName, String shortServerName) {
		Map<String, Collection<String>> val = (Map<String, Collection<String>>) bow.getKeyedBlind(STARTED_SERVERS_KEY);
		if(null == val) {
			val = VSPGenericsHelpers.newHashMap();
			bow.setKeyedBlind(STARTED_SERVERS_KEY, val);
		}
		addToInstances(val, fullNodeName, shortServerName);
	}
	
	private static void addToInstances(Map<String, Collection<String>> val, String fullNodeName, String shortServerName) {
		// Each node gets a hash set, so adding the same server twice for one node keeps a single
		// entry.
		Collection<String> srvsOnNode = val.get(fullNodeName);
		if(null == srvsOnNode) {
			srvsOnNode = VSPGenericsHelpers.newHashSet();
			val.put(fullNodeName, srvsOnNode);
		}
		srvsOnNode.add(shortServerName);
	}
}
