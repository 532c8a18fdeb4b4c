/*
 * Keeps one AmpService reference in a static field, so every instance of this class and the static
 * cleanUp method share the same value. registerAMP stores the given service, while deRegisterAMP
 * and cleanUp both set it back to null. getAMPService hands the stored reference back unchanged,
 * and isAMPServiceRegistered reports whether it is non-null. getInstance creates one cached
 * instance on its first call and returns that same instance on every later call.
 */
package com.ibm.ensemble.local.energy;

import com.ibm.amp.AmpService;

import java.util.logging.Level;
import java.util.logging.Logger;

public class EnsembleEnergyControllerImpl implements EnsembleEnergyController
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"
          + "Program License Number: L-LHIH-7RRKU8\n"
          + "(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"
          + "US Government Users Restricted Rights - Use, duplication or\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

  /**
   * Static and shared by all instances; null means no service is registered, and a second
   * registerAMP call replaces the earlier reference.
   */
  private static AmpService ampService= null;

  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  private static final String CLASS  = EnsembleEnergyControllerImpl.class.getName();
  
  /**
   * Cached instance for getInstance; stays null until the first call creates it, and cleanUp
   * leaves it untouched.
   */
  private static EnsembleEnergyController eec = null;
  
//===========================================================================================================================
//  METHOD:
//    registerAMP
//  DESCRIPTION: 
//    This method is used to register AMP
//===========================================================================================================================

  public void registerAMP(AmpService inputAmpService)  
  {    
    // The level check skips building the trace record when FINER logging is off.
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.entering(CLASS, "registerAMP()");    
    
    // Stores whatever is passed, including null; passing null has the same effect as
    // deRegisterAMP.
    ampService = inputAmpService;
    
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.exiting(CLASS, "registerAMP()");    
  }
    
//===========================================================================================================================
//  METHOD:
//    deRegisterAMP
//  DESCRIPTION: 
//    This method is used to deRegister AMP
//===========================================================================================================================

  public void deRegisterAMP()  
  {    
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.entering(CLASS, "deRegisterAMP()");    
    
    ampService = null;
    
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.exiting(CLASS, "deRegisterAMP()");
  }
      
//===========================================================================================================================
//  METHOD:
//    getInstance
//  DESCRIPTION: 
//    This method is used to get the reference to EnsembleEnergyController impl instance
//===========================================================================================================================

  public static EnsembleEnergyController getInstance()
  {
    // The first call creates the instance and stores it; every later call returns that same
    // object.
    if (eec == null)
      eec = new EnsembleEnergyControllerImpl();
    
    return eec;
  }

//===========================================================================================================================
//  METHOD:
//    getAMPService
//  DESCRIPTION: 
//    This method is used to get the reference to AMP service
//===========================================================================================================================

  public AmpService getAMPService()
  {
    // Returns null before registerAMP, or after deRegisterAMP or cleanUp.
    return ampService;
  }
      
//===========================================================================================================================
//  METHOD:
//    isAMPServiceRegistered
//  DESCRIPTION: 
//    This method is used to check if AMP Service is registered yet.
//===========================================================================================================================

  public boolean isAMPServiceRegistered()
  {
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.entering(CLASS, "isAMPServiceRegistered()");
    
    boolean ampRegistered = false;
    
    // The result is true only while a non-null service reference is held.
    if (ampService != null)
      ampRegistered = true;
    
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.exiting(CLASS, "isAMPServiceRegistered()", "\n ampRegistered:      " + ampRegistered);
    
    return ampRegistered;
  }
      
//===========================================================================================================================
//  METHOD: 
//    cleanUp   
//===========================================================================================================================
  
  public static void cleanUp()
  {
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.entering(CLASS, "cleanUp()");
    
    // Clears only the shared service reference, so an instance cached by getInstance stays usable
    // and then reports no service registered.
    ampService = null;
    
    if ( LOGGER.isLoggable(Level.FINER) )
      LOGGER.exiting(CLASS, "cleanUp()");
  }

}
