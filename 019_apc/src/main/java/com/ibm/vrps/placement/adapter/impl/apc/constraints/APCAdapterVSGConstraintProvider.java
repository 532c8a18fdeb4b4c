package com.ibm.vrps.placement.adapter.impl.apc.constraints;

import com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider;
import com.ibm.apc.vv.mapper.other.impl.APCVVVSGImpl;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vespa.util.token.VSPToken;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/* APCAdapterVSGConstraintProvider      */

public class APCAdapterVSGConstraintProvider extends
		APCAdapterConstraintProviderBase implements APCVSGConstraintProvider
{
	// Our name within the repertoire of providers (needed in super
	// constructor).
	public static final String PROVIDER_NAME = APCAdapterVSGConstraintProvider.class.getSimpleName();

	/**
	 * Keyed by VSG name, which is the VE ID string.
	 */
	protected Map<String, APCVVVSG> _vsgMap;
	
	public APCAdapterVSGConstraintProvider(Environment env, AdviceRepository ar, int originID)
	{
		super(PROVIDER_NAME, env, ar, originID);
		// Built once here; VEs added to the environment later get no VSG.
		buildVSGMap();
	}
	
	protected void buildVSGMap()
	{
		_vsgMap = new HashMap<String, APCVVVSG>();
		Set<VirtualEntityID> veIDs = EnvUtil.allVEIDs (_env.getVirtualConfiguration());
		/*
		 * Each VE gets its own VSG, named after the VE and having the VE as
		 * its only member.
		 */
		
		for (VirtualEntityID veID : veIDs)
		{
			// Each VE gets a VSG with the same name and itself as the sole member, e.g. VE "v1"
			// yields VSG "v1" with members {"v1"}.
			String vsgName = veID.toString();
			APCVVVSGImpl apcVSG = new APCVVVSGImpl(_originID, vsgName, vsgName);
			apcVSG.replaceAllMembers(SetUtil.setOf(String.class, vsgName));
			_vsgMap.put(vsgName, apcVSG);
		}
		
	}

	/*
	 * Get the VSG with the given name, or null if there is none.
	 */
	@Override
	public APCVVVSG getVSG(VSPToken token, String VSGname)
	{
		return _vsgMap.get(VSGname);
	}

	/*
	 * Get the names of all VSGs.
	 */
	@Override
	public Collection<String> getVSGNames(VSPToken token)
	{
		// Read-only live view of the map's keys, not a snapshot.
		return Collections.unmodifiableCollection(_vsgMap.keySet());
	}
}
