/*
 * Holds the name, environment, advice repository and origin ID shared by the location and
 * collocation providers. It turns a polyonymous name into an entity ID by parsing its primary nym
 * with IDMapperUtil. The lifecycle and replay-dump hooks do nothing here.
 */
package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.standalone.util.IDMapperUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class APCAdapterConstraintProviderBase  implements APCConstraintProvider {

	protected String _name;

	protected Environment _env;

	protected AdviceRepository _ar;

	protected int _priority;

	protected int _originID;

	/**
	 * One static logger shared by every provider subclass.
	 */
	protected static final Logger __logger = Logger.getLogger("vsilogger.debug");

	protected APCAdapterConstraintProviderBase(String name, Environment env,
			AdviceRepository ar, int originID) {
		_name = name;
		_env = env;
		_ar = ar;
		_originID = originID;
		
	}


	public void addReference() {
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public void refresh() {
	}

	@Override
	public void unhook() {
	}

	@Override
	public void reallyUnhook() {
	}

	/**
	 * Only the primary nym is parsed; any other nyms of the name are ignored.
	 */
	protected VirtualEntityID nameToVEID (VSPPolyonymous<String> name) {
		return IDMapperUtil.stringIDtoVEID(name.getPrimaryNym());
	}

	protected PhysicalEntityID nameToPEID (VSPPolyonymous<String> name) {
		return IDMapperUtil.stringIDtoPEID(name.getPrimaryNym());
	}

	@Override
	public void dropReplayDump(Logger overrideLogger, Level logLevel,
			String overrideClassName, String mtdName, String insetMsg) {
	}

}
