/*
 * Chooses and builds the southbound adapter for an ensemble. The ensemble's type name selects a
 * class name from the service configuration, and AbstractFactory.createObject builds that class
 * with an empty argument array. The lookup is repeated on every call. Each failure caught here is
 * printed and turns into a null result.
 */
package com.ibm.ensemble.southbound.platformadapters;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundAdapterFactoryService;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.southbound.SouthBoundCommonAdapter;
import com.ibm.hcup.util.AbstractFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.logging.Logger;

public class SBAdaptersFactory implements ISouthBoundAdapterFactoryService {

	static final Class<SBAdaptersFactory> CLASS = com.ibm.ensemble.southbound.platformadapters.SBAdaptersFactory.class;
	static final String CLASSNAME = CLASS.getName();
	static Logger LOGGER = Logger.getLogger("vsilogger");

	private static String PROP_PREFIX = "vsi.config.platformadapters";

	/**
	 * For an enum constant named T the key is "vsi.config.platformadapters.type.T"; a missing key
	 * makes getProperty return null.
	 */
	private String getPlatformMapping(String type) {
		// looked up per type, since each ensemble type maps to its own adapter class
		return Configuration.getInstance().getServiceConfigProperties().getProperty(PROP_PREFIX + ".type." + type);
	}


	@Override
	public SouthBoundCommonAdapter getAdapter (IJobContext jobContext, String ensembleId) {

		SouthBoundCommonAdapter newSbs=null;

		try {
			EnsembleInfo ensembleInfo = ServicesFactory.getDataModelService().getEnsembleInfo(jobContext, ensembleId, false);
			EnsembleInfo.EnsembleType type = ensembleInfo.getType();

			// The configured class must extend SouthBoundCommonAdapter. Otherwise the cast throws
			// ClassCastException, which none of the catches below handle, so it reaches the
			// caller.
			newSbs = (SouthBoundCommonAdapter)AbstractFactory.createObject(getPlatformMapping(type.name()), new Object[0]);
		} catch (IllegalAccessException e) {
			// Each catch prints the stack trace and falls through, leaving newSbs null.
			e.printStackTrace();
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} catch (ServiceNotAvailableException e) {
			e.printStackTrace();
		} catch (DataModelException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} 

		// Null whenever lookup or creation failed, so callers must check it before use.
		return newSbs;
	}

}
