/*
 * Supplies tests with a new DummyAMPServiceImpl on each call.
 */
package com.ibm.ensemble.test.external;

import com.ibm.amp.AmpService;
import com.ibm.ensemble.common.external.IExternalServicesFactory;

public class ExternalServicesFactoryImpl implements IExternalServicesFactory {

	@Override
	public AmpService getAmpService() {
		return new DummyAMPServiceImpl();
	}

}
