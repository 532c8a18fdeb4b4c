/*
 * Serializable bag of named values arranged in three map levels: entity type, then entity id, then
 * property name. set creates each missing level on demand, and a later value for the same name
 * replaces the earlier one. For example, set("VM", "vm1", EstimatedDemand, 0.5) creates all three
 * levels. getObjects returns null when nothing has been set, or when the type has no entries.
 */
package com.ibm.ws.vm.runtime.transfer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ExtraRuntimeProperties implements Serializable{
	private static final long serialVersionUID = 1L;
	public static final String EstimatedDemand = "EstimatedDemand";
	public static final String EntityTypeVM = "VM";
	private Map<String,Map<String,Map<String,Object>>> fProperties = null;
	public void set(String entitytype, String id, String name, Object value) {
		if (fProperties == null){
			fProperties = new HashMap<String,Map<String,Map<String,Object>>>();
		}
		Map<String,Map<String,Object>> objects = fProperties.get(entitytype);
		if (objects == null){
			objects = new HashMap<String,Map<String,Object>>();			
			fProperties.put(entitytype, objects);
		}
		Map<String,Object> properties = objects.get(id);
		if (properties == null){
			properties = new HashMap<String,Object>();
			objects.put(id, properties);
		}
		properties.put(name, value);
	}
	
	public Map<String,Map<String,Object>> getObjects(String entityType){
		if (fProperties == null){
			return null;
		}
		return fProperties.get(entityType);
	}
	
	@Override
	public String toString(){
		StringBuilder b = new StringBuilder();
		b.append("{").append(ExtraRuntimeProperties.class.getSimpleName()).append(" ").append(fProperties).append("}");
		return b.toString();
	}
}
