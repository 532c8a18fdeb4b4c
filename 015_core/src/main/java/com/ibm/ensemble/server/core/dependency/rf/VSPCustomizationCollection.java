/*
 * Wraps a CustomizationCollection so that capabilities and the customization list are read from
 * and written to the wrapped object, while a host OID and a plan result live only on this wrapper
 * and stay null until set.
 */
package com.ibm.ensemble.server.core.dependency.rf;

import com.ibm.director.im.common.customization.CustomizationCollection;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.ensemble.local.data.PlanResult;

import java.util.List;

public class VSPCustomizationCollection extends CustomizationCollection {
						
	// instance field for customization collection
	private CustomizationCollection m_wrapped;
	// pvm host oid
	private Long m_hostOID; 	
	// plan result when deploy a plan
	private PlanResult m_plan;
	
	// constructor	
	public VSPCustomizationCollection(CustomizationCollection cust){
		// Must be non-null, because each delegating accessor dereferences it.
		this.m_wrapped = cust;
	}
	
	public Capability getCapabilities(){
		return m_wrapped.getCapabilities();
	}
	
	public List<Object> getCustomizationList(){
		return this.m_wrapped.getCustomizationList();
	}
	
	public void setCapabilities(Capability cap){
		m_wrapped.setCapabilities(cap);
	}
	
	public void setCustomizationList(List<Object> list){
		m_wrapped.setCustomizationList(list);
	}	
	
	/**
	 * Held only here and never passed to the wrapped collection.
	 */
	public void setHostOID(Long hostOID){
		m_hostOID = hostOID;
	}
	
	public Long getHostOID(){
		return m_hostOID;
	}
	
	public void setPlan(PlanResult plan){
		m_plan = plan;
	}
	
	public PlanResult getPlan(){
		return m_plan;
	}
	
}
