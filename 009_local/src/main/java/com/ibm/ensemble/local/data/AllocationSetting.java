package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.data.impl.AllocationSettingImpl;

import javax.persistence.EntityManager;

/**
 * Abstract persistent entity. create() and get() hand out AllocationSettingImpl instances.
 */
public abstract class AllocationSetting extends EntityBase {

  private static final String COPYRIGHT =
  "\n\n"
      + "Licensed Materials - Property of Example Corp" + "\n"
      + "Program License Number: L-LHIH-7RRKU8" + "\n"
      + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved." + "\n"
      + "US Government Users Restricted Rights - Use, duplication or" + "\n"
      + "disclosure restricted by GSA ADP Schedule Contract with Example Corp." + "\n\n";
    
    
    /**
     * 
     * Creates a new instance of the AllocationSetting class.
     * 
     */
    public static AllocationSetting create() {
    	// Returns a new, unsaved instance.
    	return new AllocationSettingImpl();
    }
    
	/**
	 * Get a persisted AllocationSetting given its id.
	 * 
	 * @param id -
	 *            id of AllocationSetting to get
	 * @return AllocationSetting or null
	 */
	public static AllocationSetting get( Long id ) {
		// Each call opens its own EntityManager.
		EntityManager em = entityMgrFactory.createEntityManager();
		// The property must hold a Boolean. A missing value fails on unboxing with
		// NullPointerException.
		if( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
		   EntityBaseUtils.saveEntityMgrFactoryObject(em);
		}
	  
		AllocationSetting got;
		try {
			got = em.find(AllocationSettingImpl.class, id ); 
		} catch (RuntimeException e) {
			em.close();
			if( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
				EntityBaseUtils.removeEntityMgrFactoryObject(em);
			}
			throw e;
		}
		// When found, the EntityManager stays open on the returned object, and closing it becomes
		// the caller's job.
		if ( got != null ) {
		  // Save the EntityMgr reference into the base class for use in 
		  // methods requiring database access
		  got.setEM( em ) ;
		} else {
		  // If the object wasn't found the caller will not close
		  em.close();
		  // Undoes the registration made above, so the monitor does not keep a closed manager.
		  if( (Boolean)ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
		     EntityBaseUtils.removeEntityMgrFactoryObject(em);
		  }
		}

		return got;
	}

	abstract public Long getId();
   abstract public String getResourceType();
	abstract public void setResourceType(String resourceType);
	abstract public String getAllocationUnit();
	abstract public void setAllocationUnit(String allocationUnit);
	abstract public Integer getMinVal();
	abstract public void setMinVal(Integer minVal);
	abstract public Integer getNormal();
	abstract public void setNormal(Integer normal);
	abstract public Integer getMaxVal();
	abstract public void setMaxVal(Integer maxVal);
	abstract public Integer getReservation();
	abstract public void setReservation(Integer reservation);
}
