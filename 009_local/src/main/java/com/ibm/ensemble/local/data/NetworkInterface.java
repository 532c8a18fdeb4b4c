package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.data.impl.NetworkInterfaceImpl;

import javax.persistence.EntityManager;

/**
 * Class to represent the Member NetworkInterface data object.
 */
public abstract class NetworkInterface extends EntityBase
{

   private static final String COPYRIGHT =
         "\n\nLicensed Materials - Property of IBM\n"+
         "Program License Number: L-LHIH-7RRKU8\n"+
         "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"+
         "US Government Users Restricted Rights - Use, duplication or\n"+
         "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";


   /**
    * Create an instance of the Network Interface class.
    * @return an instance of the Network Interface object
    */
   public static NetworkInterface create() {
      // The new object has no EntityManager bound to it, unlike one returned by get.
      return new NetworkInterfaceImpl();
   }

   /**
    * Get an instance of the Network Interface
    * implementation class with the specified internal id.
    *
    * @param networkInterfaceId the internal Network Interface object identifier
    * @return NetworkInterface instance if found or null
    * if no matching Network Interface object exists
    */
   public static NetworkInterface get(Long networkInterfaceId) {
      // On a hit this manager stays open and belongs to the returned NetworkInterface. On a miss
      // it is closed here. networkInterfaceId must not be null, because the JPA find rejects a
      // null key.
      EntityManager em = entityMgrFactory.createEntityManager();
      if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
         EntityBaseUtils.saveEntityMgrFactoryObject(em);

      // return an instance of the implementation class
      NetworkInterface networkInterface;
      try {
         networkInterface = em.find(NetworkInterfaceImpl.class, networkInterfaceId);
      } catch (RuntimeException e) {
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
         throw e;
      }
      if (networkInterface != null)
         ((NetworkInterfaceImpl) networkInterface).setEM(em);
      else {
         // The monitoring property must hold a Boolean. The remove here matches the save made when
         // the manager was opened.
         em.close();
         if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring"))
            EntityBaseUtils.removeEntityMgrFactoryObject(em);
      }
      return networkInterface;
   }

   /**
    * @return the NetworkInterface ID
    */
   public abstract Long getId();

   /**
    * @return the IP address
    */
   public abstract String getIPAddress();

   /**
    * Sets the IP address.
    *
    * @param ipAddress The IP address
    */
   public abstract void setIPAddress(String ipAddress);
}
