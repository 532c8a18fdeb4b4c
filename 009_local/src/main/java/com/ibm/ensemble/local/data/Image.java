/*
 * Defines the image entity with an id, metadata, a path, a repository id and an instance flag. It
 * adds two static factories: create builds an unsaved ImageImpl, and get loads one by id with a
 * new manager, which stays attached to the result so that later save() calls use it.
 */
package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.data.impl.ImageImpl;

import javax.persistence.EntityManager;

public abstract class Image extends EntityBase
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    public static Image create(String id) {

        // The new object is written only when save() is called on it.
        return new ImageImpl(id);
    }


    public static Image get(String id) {
        // Each lookup uses a new manager; with monitoring on, it is registered so it can be
        // tracked.
        EntityManager em = entityMgrFactory.createEntityManager();
        
		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
			EntityBaseUtils.saveEntityMgrFactoryObject(em);
		}
        Image got;
        try {
            // find returns null when no row has this id; if it throws, the manager is closed and
            // unregistered before the exception is rethrown.
            got = (Image) em.find(ImageImpl.class, id);
        } catch (RuntimeException e) {
            em.close();
            if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
                EntityBaseUtils.removeEntityMgrFactoryObject(em);
            }
            throw e;
        }

        if (got != null) {
            // The manager stays open and bound to the entity, because setEM keeps the first
            // manager it receives.
            got.setEM(em);
        } else {
        	// When nothing is found, the manager is closed and unregistered, and null is returned.
        	em.close();
            
    		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
    			EntityBaseUtils.removeEntityMgrFactoryObject(em);
    		} 
        }
        return got;
    }

    public abstract boolean isInstance();
    
    public abstract void setIsInstance(boolean isInstance);    

    public abstract String getId();
    
    public abstract String getImageMetaData();
    
    public abstract String getPathName();
    
    public abstract String getRepositoryId();

    public abstract void setId(String id);
    
    public abstract void setImageMetaData(String metaData);
    
    public abstract void setPathName(String pathName);
    
    public abstract void setRepositoryId(String repositoryId);

}
