package com.ibm.ensemble.local.base.common;

import com.ibm.amp.AmpService;
import com.ibm.ensemble.local.energy.EnsembleEnergyController;

/**
 * This class implements the methods exported from the base plugin
 */
public class BaseExternalServices {
	
    private final static String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +           
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
      
	/**
	 * Gets the AmpService from the Energy Components
	 * @return the AmpService, or null if no energy controller is available
	 */
	public AmpService getAmpService(){
		// Null when no energy controller service is available; otherwise whatever getAMPService()
		// returns is passed through unchanged.
		EnsembleEnergyController eec = BaseOSGiServices.getEnsembleEnergyController();
		if (eec != null) {
			return eec.getAMPService();
		}
		return null;
	}
}
