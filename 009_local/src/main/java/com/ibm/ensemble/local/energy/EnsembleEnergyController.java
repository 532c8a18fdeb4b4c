package com.ibm.ensemble.local.energy;

import com.ibm.amp.AmpService;

/**
 * Contract for holding one AMP service reference. Callers register it, read it back, and check
 * that one is present before they use it.
 */
public interface EnsembleEnergyController
{
  /**
   * Interface fields are implicitly public static final, so every implementing class inherits this
   * constant unless it declares its own field of the same name.
   */
  public static final String COPYRIGHT = "\n\n(C) Copyright Acme Corp. 2009, 2013.\n\n";

//===========================================================================================================================
//  METHOD:
//    registerAMP
//  DESCRIPTION: 
//    This method is used to register AMP
//===========================================================================================================================

  public void registerAMP(AmpService ampService);
  
//===========================================================================================================================
//  METHOD:
//    deRegisterAMP
//  DESCRIPTION: 
//    This method is used to deRegister AMP
//===========================================================================================================================

  public void deRegisterAMP();

//===========================================================================================================================
//  METHOD:
//    getAMPService
//  DESCRIPTION: 
//    This method is used to get the AMP service
//===========================================================================================================================

  public AmpService getAMPService ();

//===========================================================================================================================
//  METHOD:
//    isAMPServiceRegistered
//  DESCRIPTION: 
//    This method is used to check if AMP is registered
//===========================================================================================================================

  public boolean isAMPServiceRegistered ();

}
