/*
 * Asks the registered constraint providers a question and merges their answers into one placement
 * decision. Each query method fetches the providers from the environment and keeps those of the
 * relevant subtype. It asks them in turn and then calls unhook on every fetched provider in a
 * finally block, whatever the outcome. Per-call failures in the VM, allocation and collocation
 * queries are reported through FFDCShim and count as no opinion, so one failing provider does not
 * stop the rest; the offering and VSG gathering lets such failures propagate. refreshAll refreshes
 * all providers on parallel threads and waits for them.
 */
package com.ibm.apc.controller.mapbuild;

import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCOfferingConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVMConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVSGConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVAllocationConstraintProvider;
import com.ibm.apc.controller.constraintprovider.APCVVCollocationConstraintProvider;
import com.ibm.apc.dp.mapper.APCDPOffering;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.ffdc.FFDCShim;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.nym.VSPPolyonymousSingleImpl;
import com.ibm.vespa.util.token.VSPToken;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCConstraintPruner {
	private static final String fullClassName = APCConstraintPruner.class.getName();
	/**
	 * Keeps the text after the last dot, e.g. com.ibm.apc.controller.mapbuild.APCConstraintPruner
	 * becomes APCConstraintPruner, and is used to name the refresh threads.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);
	private final APCSolvePlacementProblemEnvironment env;
	/**
	 * These defaults are returned when no provider gives an answer for a VM.
	 */
	private static final int DEFAULT_MINIMUM_NUMBER_OF_PMS = 1;
	private static final int DEFAULT_MINIMUM_NUMBER_OF_VMS = 1;
	private static final boolean DEFAULT_IS_BB_MANAGED_VM = false;

	/**
	 * Every query reads the providers through env.getAPCConstraintProviders() at call time rather
	 * than from a list kept here.
	 */
	public APCConstraintPruner(APCSolvePlacementProblemEnvironment env) {
		this.env = env;
	}

	/**
	 * Starts one thread per provider, named shortClassName_providerName, then joins each in start
	 * order, so it returns only after every refresh has finished. If the waiting thread is
	 * interrupted, the InterruptedException is rethrown at once and the threads not yet joined
	 * keep running.
	 */
	public void refreshAll() throws InterruptedException {
		final String mtdName = "refreshAll";
		Collection<Thread> threadsToWaitFor = VSPGenericsHelpers.newArrayList();
		for(APCConstraintProvider provider : env.getAPCConstraintProviders()) {
			Runnable r = new APCProviderRefreshInvoker(provider, mtdName);
			Thread t = new Thread(r);
			t.setName(shortClassName + "_" + provider.getName());
			t.start();
			threadsToWaitFor.add(t);
		}
		for(Thread t : threadsToWaitFor) {
			try {
				t.join();
			} catch(InterruptedException ie) {
				throw(ie);
			}
		}
	}
	/**
	 * Runs one provider's refresh on its own thread; any Throwable is reported instead of escaping
	 * the thread, and unhook runs afterwards whether refresh succeeded or not.
	 */
	private static class APCProviderRefreshInvoker implements Runnable {
		final APCConstraintProvider provider;
		final String mtdName;
		
		private APCProviderRefreshInvoker(APCConstraintProvider cp, final String mtdName) {
			this.provider = cp;
			this.mtdName = mtdName;
		}
		public void run() {
			try {
				provider.refresh();
			} catch(Throwable t) {
				FFDCShim.processException(t, mtdName, "Caught exception refreshing constraint provider: " + provider);
			} finally {
				provider.unhook();
			}
		}
	}
	
	
	/**
	 * The first non-null answer is kept and any false overrides it and ends the search. E.g.
	 * answers null, true, false give true, then false, and the loop stops at the third provider.
	 * With no answers the result is DEFAULT_IS_BB_MANAGED_VM, which is false.
	 */
	public boolean isBBVM(String vvVMName) {
		final String mtdName = "isBBVM";
		Collection<APCConstraintProvider> cps = null;
		Boolean bbVM = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCVMConstraintProvider> acps = VSPGenericsHelpers.newArrayList();
				for(APCConstraintProvider cp : cps) {
					if(cp instanceof APCVMConstraintProvider) {
						acps.add((APCVMConstraintProvider)cp);
					}
				}
				if(0 < acps.size()) {
					boolean ok = true;
					APCConstraintProvider cpThatSaidNo = null;
					for(APCVMConstraintProvider cp : acps) {
						try {
							Boolean cpBBVM = cp.isBBVM(vvVMName);
							//a null answer means the provider has no opinion
							if((null != cpBBVM)) {
								//take the first answer, or any answer that says no
								if((null == bbVM) || !cpBBVM) {
									bbVM = cpBBVM;
								}
							}
						} catch(Throwable t) {	//a failing provider must not stop us from asking the others
							FFDCShim.processException(t, mtdName, "Caught exception calling constraint provider: " + cp);
						}
						// Once false is recorded no later answer can change it, so the remaining
						// providers are skipped.
						if((null != bbVM) && !bbVM) {
							ok = false;
							cpThatSaidNo = cp;
							break;
						}
					}
					if(!ok) {
						if(logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, vvVMName + " is not a BB managed VM (according to " + cpThatSaidNo.getName() + ").");
						}
					}
				}
			}
		} finally {
			// Every fetched provider is unhooked, not only the VM ones, and this also runs when an
			// exception escapes.
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
		if(null == bbVM) {	//no one told us anything, so return the default
			bbVM = Boolean.valueOf(DEFAULT_IS_BB_MANAGED_VM);
		}
		return(bbVM);
	}
		
	/**
	 * Takes the largest non-null minimum reported by any VM provider; e.g. answers 2, null, 5 give
	 * 5. If none answers, DEFAULT_MINIMUM_NUMBER_OF_PMS, which is 1, is returned.
	 */
	public int getMinimumNumberOfPMs(String vvVMName) {
		final String mtdName = "getMinimumNumberOfPMs";
		Collection<APCConstraintProvider> cps = null;
		Integer min = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCVMConstraintProvider> acps = VSPGenericsHelpers.newArrayList();
				for(APCConstraintProvider cp : cps) {
					if(cp instanceof APCVMConstraintProvider) {
						acps.add((APCVMConstraintProvider)cp);
					}
				}
				if(0 < acps.size()) {
					boolean underMax = true;
					APCConstraintProvider cpThatSaidMax = null;
					for(APCVMConstraintProvider cp : acps) {
						try {
							Integer cpMin = cp.getMinimumNumberOfPMs(vvVMName);
							//a null answer means the provider has no opinion
							if((null != cpMin)) {
								//keep the largest minimum seen so far
								if((null == min) || (cpMin.intValue() > min.intValue())) {
									min = cpMin;
									if(logger.isLoggable(Level.FINER)) {
										logger.logp(Level.FINER, fullClassName, mtdName, vvVMName + " minimum is set to "
													+ min + ") by: " + cp);
									}
								}
							}
						} catch(Throwable t) {	//a failing provider must not stop us from asking the others
							FFDCShim.processException(t, mtdName, "Caught exception calling constraint provider: " + cp);
						}
						// No answer can exceed Integer.MAX_VALUE, so once it is reached the
						// remaining providers are not asked.
						if((null != min) && (Integer.MAX_VALUE == min.intValue())) {
							underMax = false;
							cpThatSaidMax = cp;
							break;
						}
					}
					if(!underMax) {
						if(logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Minimum number of PMs for VM" + vvVMName 
									+ " set to largest number possible (according to " + cpThatSaidMax.getName()  + "): " + min + ").");
						}
					}
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
		if(null != min) {
			return(min.intValue());
		}
        return(DEFAULT_MINIMUM_NUMBER_OF_PMS);
	}
	
	/**
	 * Merges each provider's getMinimumNumberOfVMs the same way as getMinimumNumberOfPMs: the
	 * largest reported minimum wins, and DEFAULT_MINIMUM_NUMBER_OF_VMS, which is 1, applies when
	 * nobody answers.
	 */
	public int getMinimumNumberOfVMs(String vvVMName) {
		final String mtdName = "getMinimumNumberOfVMs";
		Collection<APCConstraintProvider> cps = null;
		Integer min = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCVMConstraintProvider> acps = VSPGenericsHelpers.newArrayList();
				for(APCConstraintProvider cp : cps) {
					if(cp instanceof APCVMConstraintProvider) {
						acps.add((APCVMConstraintProvider)cp);
					}
				}
				if(0 < acps.size()) {
					boolean underMax = true;
					APCConstraintProvider cpThatSaidMax = null;
					for(APCVMConstraintProvider cp : acps) {
						try {
							Integer cpMin = cp.getMinimumNumberOfVMs(vvVMName);
							//a null answer means the provider has no opinion
							if((null != cpMin)) {
								//keep the largest minimum seen so far
								if((null == min) || (cpMin.intValue() > min.intValue())) {
									min = cpMin;
									if(logger.isLoggable(Level.FINER)) {
										logger.logp(Level.FINER, fullClassName, mtdName, vvVMName + " minimum is set to "
													+ min + ") by: " + cp);
									}
								}
							}
						} catch(Throwable t) {	//a failing provider must not stop us from asking the others
							FFDCShim.processException(t, mtdName, "Caught exception calling constraint provider: " + cp);
						}
						if((null != min) && (Integer.MAX_VALUE == min.intValue())) {
							underMax = false;
							cpThatSaidMax = cp;
							break;
						}
					}
					if(!underMax) {
						if(logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Minimum number of VMs for " 
									+ vvVMName + " set to largest number possible (according to " + 
									cpThatSaidMax.getName()  + "): " + min + ").");
						}
					}
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
		if(null != min) {
			return(min.intValue());
		}
        return(DEFAULT_MINIMUM_NUMBER_OF_VMS);
	}
	
	//sets to 0 every positive entry whose container an allocation provider rejects
	public Map<PrimInstName<PrimCntr>, Integer> reduceCanRunAbove(
			final VSPToken token,
			final String vvName, 
			Map<PrimInstName<PrimCntr>, Integer> maxAbove, 
			final APCThingState vmState) {
		// The map passed in is changed in place and the same instance is returned, so callers
		// holding it see the zeroed entries.
		final String mtdName = "reduceCanRunAbove";
		// The VV name is wrapped once and reused for every container and provider, while each
		// container name is wrapped from its key's toString.
		final VSPPolyonymous<String> vvNameP = new VSPPolyonymousSingleImpl<String>(vvName);
		Collection<APCConstraintProvider> cps = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCConstraintProvider> acps = VSPGenericsHelpers.newCollectionFilter(cps, new VSPFilter<APCConstraintProvider>() {
					public boolean test(APCConstraintProvider cp) {
						boolean retVal = (cp instanceof APCVVAllocationConstraintProvider);
						return(retVal);
					}
				});
				if(0 < acps.size()) {
					for(Map.Entry<PrimInstName<PrimCntr>, Integer> e : maxAbove.entrySet()) {
						// Entries at 0 or below are left untouched and no provider is asked about
						// them.
						if(e.getValue().intValue() > 0) {
							boolean ok = true;
							APCConstraintProvider cpThatSaidNo = null;
							for(APCConstraintProvider acp : acps) {
								APCVVAllocationConstraintProvider cp = (APCVVAllocationConstraintProvider)acp;
								// Starts at 1.0 so that a provider that throws counts as allowing
								// the container; only an exact 0.0f rejects, so e.g. 0.25f still
								// allows it.
								float canRunHere = 1.0f;
								try {
									canRunHere = cp.canVMxRunAboveY(
											token, vvNameP, 
											new VSPPolyonymousSingleImpl<String>(e.getKey().toString()), vmState);
								} catch(Throwable t) {	//a failing provider must not stop us from asking the others
									FFDCShim.processException(t, mtdName, "Caught exception calling constraint provider: " + cp);
								}
								if(0.0f == canRunHere) {
									ok = false;
									cpThatSaidNo = cp;
									break;
								}
							}
							if(!ok) {
								if(logger.isLoggable(Level.FINER)) {
									logger.logp(Level.FINER, fullClassName, mtdName, vvName + " cannot run above " + e.getKey() + " (according to " + cpThatSaidNo.getName() + ").");
								}
								// Setting the value through the entry is allowed while iterating
								// over entrySet, unlike a put on the map.
								e.setValue(0);
							}
						}
					}
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
		return(maxAbove);
	}

	//returns 1 unless a collocation provider says the two entities cannot share a PM,
	//in which case returns 0.
	public Integer reduceCanRunBeside(final VSPToken token, 
			String vvVMName, String applName, APCThingState vmState) {
		// Wraps each plain name in a single-name polyonymous value and delegates to the overload
		// below.
		final VSPPolyonymous<String> vvVMNameP = new VSPPolyonymousSingleImpl<String>(vvVMName);
		final VSPPolyonymous<String> applNameP = new VSPPolyonymousSingleImpl<String>(applName);
		return(reduceCanRunBeside(token, vvVMNameP, applNameP, vmState));
	}
	//returns 1 unless a collocation provider says the two entities cannot share a PM,
	//in which case returns 0.
	public Integer reduceCanRunBeside(final VSPToken token, 
			final VSPPolyonymous<String> vvVMNameP, final VSPPolyonymous<String> applNameP, 
			APCThingState vmState) {
		final String mtdName = "reduceCanRunBeside";
		// Stays 1 unless some collocation provider returns exactly 0.0f; a thrown exception counts
		// as no objection, and any nonzero float such as 0.5f moves on to the next provider.
		Integer canRunHereReturnCode = Integer.valueOf(1);
		Collection<APCConstraintProvider> cps = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCConstraintProvider> ccps = VSPGenericsHelpers.newCollectionFilter(cps, new VSPFilter<APCConstraintProvider>() {
					public boolean test(APCConstraintProvider cp) {
						boolean retVal = (cp instanceof APCVVCollocationConstraintProvider);
						return(retVal);
					}
				});
				// No size check on the filtered providers is needed here: an empty collection
				// skips the loop and leaves ok true.
				boolean ok = true;
				APCConstraintProvider cpThatSaidNo = null;
				for(APCConstraintProvider ccp : ccps) {
					APCVVCollocationConstraintProvider cp = (APCVVCollocationConstraintProvider)ccp;
					float canRunHere = 1.0f;
					try {
						canRunHere = cp.canVMxCollocateOnPMWithVMy(
								token, vvVMNameP, applNameP, vmState);
						if(0.0f != canRunHere) {
							continue;
						}
						ok = false;
						cpThatSaidNo = cp;
						break;
					} catch(Throwable t) {	//a failing provider must not stop us from asking the others
						FFDCShim.processException(t, mtdName, "Caught exception calling constraint provider: " + cp);
					}
				}
				if(!ok) {
					if(logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, vvVMNameP.getPrimaryNym() + " cannot run beside " 
								+ applNameP.getPrimaryNym() + " (according to " + cpThatSaidNo.getName()  + ").");
					}
					canRunHereReturnCode = Integer.valueOf(0);
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
		if(logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, vvVMNameP.getPrimaryNym() + " with " + 
					applNameP.getPrimaryNym() + ": " + canRunHereReturnCode);
		}
		// The int is autoboxed back to the declared Integer, so the result is 0 or 1 and never
		// null.
		return(canRunHereReturnCode.intValue());
	}

	/**
	 * Collects every offering from each offering provider into a map keyed by full name. The
	 * LinkedHashMap keeps provider order, then name order; if two offerings share a full name, the
	 * later value replaces the earlier one but keeps its position. The result is an unmodifiable
	 * view.
	 */
	public Map<String, APCDPOffering> getOfferings(VSPToken token) {
		Map<String, APCDPOffering> retVal = VSPGenericsHelpers.newLinkedHashMap();
		Collection<APCConstraintProvider> cps = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCOfferingConstraintProvider> acps = VSPGenericsHelpers.newArrayList();
				for(APCConstraintProvider cp : cps) {
					if(cp instanceof APCOfferingConstraintProvider) {
						acps.add((APCOfferingConstraintProvider)cp);
					}
				}
				for(APCOfferingConstraintProvider offeringp : acps) {
					// A null name list is skipped; an exception here is not caught and leaves the
					// method once the providers are unhooked.
					Collection<String> names = offeringp.getOfferingNames(token);
					if(null != names) {
						for(String offeringName : names) {
							APCDPOffering offering = offeringp.getOffering(token, offeringName);
							// Stores what deepCopy returns rather than the provider's own object.
							retVal.put(offering.getFullName(), offering.deepCopy());
						}
					}
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider p : cps) {
					p.unhook();
				}
			}
		}
		retVal = Collections.unmodifiableMap(retVal);
		return(retVal);
	}

	/**
	 * Gathers VSGs the same way getOfferings gathers offerings: keyed by full name, insertion
	 * order kept, later duplicates overwrite, returned unmodifiable.
	 */
	public Map<String, APCVVVSG> getVSGs(VSPToken token) {
		Map<String, APCVVVSG> retVal = VSPGenericsHelpers.newLinkedHashMap();
		Collection<APCConstraintProvider> cps = null;
		try {
			cps = env.getAPCConstraintProviders();
			if(0 < cps.size()) {
				Collection<APCVSGConstraintProvider> acps = VSPGenericsHelpers.newArrayList();
				for(APCConstraintProvider cp : cps) {
					if(cp instanceof APCVSGConstraintProvider) {
						acps.add((APCVSGConstraintProvider)cp);
					}
				}
				for(APCVSGConstraintProvider vsgp : acps) {
					Collection<String> names = vsgp.getVSGNames(token);
					if(null != names) {
						for(String vsgName : names) {
							APCVVVSG vsg = vsgp.getVSG(token, vsgName);
							retVal.put(vsg.getFullName(), vsg.deepCopy());
						}
					}
				}
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider p : cps) {
					p.unhook();
				}
			}
		}
		retVal = Collections.unmodifiableMap(retVal);
		return(retVal);
	}

	/**
	 * Asks every provider, of any subtype, to log its replay dump with the given logger, level and
	 * names, in provider order. No failure is caught, so a provider that throws skips the rest,
	 * though all are still unhooked.
	 */
	public void dropAllDumps(Logger overrideLogger, Level logLevel, 
			 String overrideClassName, String mtdName, String insetStr) {
		Collection<APCConstraintProvider> cps = null;
		try {
			cps = env.getAPCConstraintProviders();
			for(APCConstraintProvider provider : cps) {
				provider.dropReplayDump(overrideLogger, logLevel, overrideClassName, mtdName, insetStr);
			}
		} finally {
			if(null != cps) {
				for(APCConstraintProvider cp : cps) {
					cp.unhook();
				}
			}
		}
	}
}
