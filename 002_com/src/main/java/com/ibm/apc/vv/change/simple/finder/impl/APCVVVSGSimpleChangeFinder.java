/*
 * Turns container-instance START and STOP changes recorded in pretexts into simple VV changes for
 * VSG containers that carry this finder's origin ID. compute stores the in map, out map and
 * pretexts in fields, then getChanges collects stopped instances from the initial map and started
 * ones from the final map, each with a stack built by computeStack. Stop/start pairs on identical
 * stacks cancel out, pairs with the same container name become migrations, and the remaining
 * starts are served by stopped VSG members. Results are appended to changesColl, which the query
 * methods read. Repeated compute calls add to that collection and never replace it.
 */
package com.ibm.apc.vv.change.simple.finder.impl;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.change.simple.finder.APCSimpleChangeFinder;
import com.ibm.apc.helpers.originid.APCOriginIDHelpers;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Cntr;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.change.Change;
import com.ibm.apc.placemap.changes.change.CntrInstChange;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.vv.change.simple.APCVVChangeType;
import com.ibm.apc.vv.change.simple.APCVVSimpleChange;
import com.ibm.apc.vv.change.simple.impl.APCVVSimpleChangeImpl;
import com.ibm.apc.vv.mapbuild.APCVVVSGPlaceMapSubBuilder;
import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.monitor.constants.APCVVMapConstants;
import com.ibm.apc.vv.mapper.others.APCVVVSG;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.collections.VSPMultipleValueMap;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVVSGSimpleChangeFinder implements APCSimpleChangeFinder {

	private static final String fullClassName = APCVVVSGSimpleChangeFinder.class.getName();
	/**
	 * Keeps the text after the last dot; with no dot, lastIndexOf gives -1, so the whole name is
	 * kept.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	/**
	 * Log messages go through the resource bundle named in APCVVMapConstants.
	 */
	private static final Logger logger = Logger.getLogger(fullClassName, APCVVMapConstants.RESOURCE_BUNDLE_NAME);

	/**
	 * getChanges handles only changes whose names carry this ID. If isOriginIDValid rejects it,
	 * every change is skipped and nothing is ever found.
	 */
	private final int originID;
	
	/**
	 * Both maps and the pretexts are set by compute and read by getChanges and its helpers, so
	 * they are null until compute has run.
	 */
	private PlaceMap initialMap;
	private PlaceMap finalMap;
	
	private Pretexts pretexts;
	
	/**
	 * Grows with every compute call and is never cleared; getAllChanges, howManyChangesTotal and
	 * toString all read it.
	 */
	private final Collection<APCSimpleChange> changesColl = VSPGenericsHelpers.newArrayList();

	public APCVVVSGSimpleChangeFinder(int originID) {
		this.originID = originID;
	}

	public String getName() {
		return shortClassName;
	}

	/**
	 * Returns true only when this call added at least one change. Changes from earlier calls stay
	 * in changesColl regardless.
	 */
	public boolean compute(final InAndOutPlaceMaps iaopms) {

		final String mtdName = "compute";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}
		
		initialMap = iaopms.getInMap();
		finalMap = iaopms.getOutMap();
		
		pretexts = iaopms.getPretexts();
		
		int vsgChanges = computeVSGChanges();
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, "Got " + vsgChanges + " VSG change(s)." );
		}
		
		return vsgChanges > 0 ? true : false;
		
	}
	
	/**
	 * The whole change list is turned into a string only when FINER logging is enabled.
	 */
	public void traceChanges() {
		
		final String mtdName = "traceChanges";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, getAllChanges().toString());
		}
		
	}
	
	public int howManyChangesTotal() {
		
		return changesColl.size();
		
	}

	/**
	 * Counts every accumulated change, not just those from the last compute call.
	 */
	public boolean anythingToDo() {
		
		return (howManyChangesTotal() > 0 ? true : false);
		
	}
	
	public Collection<APCSimpleChange> getAllChanges() {
		// The returned view is read-only but backed by changesColl, so changes added by later
		// compute calls show through it.
		return Collections.unmodifiableCollection(changesColl);
	}

	@SuppressWarnings("unchecked")
	private int computeVSGChanges() {
		
		final String mtdName = "computeVSGChanges";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}
		
		Collection<APCVVSimpleChange> changes = getChanges();
		
		changesColl.addAll(changes);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, changes );
		}
		
		return changes.size();
		
	}
	
	/**
	 * Works in phases: collect stops and starts from the pretexts, cancel identical pairs, pair
	 * the rest into migrations, then emit MIGRATE, STOP and start-type changes. Each phase works
	 * on what the earlier phases left in goneList and appearedList.
	 */
	private Collection<APCVVSimpleChange> getChanges() {
		
		final String mtdName = "getChanges";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}
		
		// Keys are the stopped (gone) or started (appeared) instances; values are their stacks
		// from computeStack. A later pretext touching the same instance overwrites the earlier
		// entry.
		Map<CntrInstance, List<CntrInstance>> goneList = VSPGenericsHelpers.newHashMap();
		Map<CntrInstance, List<CntrInstance>> appearedList = VSPGenericsHelpers.newHashMap();
		
		// Records the pretext that carried each instance's change; its getPretext value becomes
		// part of the emitted change.
		Map<CntrInstance, Pretext> gonePretextList = VSPGenericsHelpers.newHashMap();
		Map<CntrInstance, Pretext> appearedPretextList = VSPGenericsHelpers.newHashMap();
		
		Collection<PrimName<PrimCntr>> cntrsInGone = VSPGenericsHelpers.newHashSet();
		// Holds the container names seen in starts, so the pairing loops can skip gone entries
		// that have no start of the same container.
		Collection<PrimName<PrimCntr>> cntrsInAppeared = VSPGenericsHelpers.newHashSet();
		
		for (Pretext pretext : pretexts.getOrderedPretexts()) {
			
			for (Change<?, ?, ?, ?> change : pretext.getOrderedChanges()) {
				
				if (change instanceof CntrInstChange<?, ?>) {
					
					CntrInstChange<?, ?> cChange = (CntrInstChange<?, ?>) change;
					
					// The owning container's name must carry exactly this finder's origin ID.
					if (!APCOriginIDHelpers.isOriginIDValid(originID) || cChange.getOwningName().getOriginID() != originID) {
						continue;
					}
	
					// For both START and STOP the container is looked up in the initial map. Only
					// containers whose blind object is an APCVVVSG are handled further.
					Cntr inCntr = initialMap.getCntr(cChange.getOwningName());
					VSPBlindObjectWrapper blindWrapper = inCntr.getBlindObject();
					
					if (blindWrapper == null) {
						continue;
					}
					
					Object blindO = blindWrapper.getBlindObject();
					
					if (blindO == null || !(blindO instanceof APCVVVSG)) {
						continue;
					}
					
					PrimInstName<PrimCntr> cntrInstName = cChange.getInstanceName(); 
					
					// Change types other than START and STOP are ignored.
					switch (cChange.getChangeType()) {
					
					case START: {
						
						//The added instance is looked up in the final map.
						CntrInstance afterA = finalMap.getCntrInst(cntrInstName);
						
						//Recomputing the stack from final map.
						appearedList.put(afterA, computeStack(finalMap, cntrInstName));
						
						PrimName<PrimCntr> afterACntrName = afterA.getPrimName();
						cntrsInAppeared.add(afterACntrName);
						
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, fullClassName, mtdName, "Cntr instance added: " + afterACntrName);
						}
						
						appearedPretextList.put(afterA, pretext);
						
						break;
					}
					
					case STOP: {
						
						//The removed instance is looked up in the source map.
						CntrInstance beforeA = initialMap.getCntrInst(cntrInstName);
						
						// The stopped instance and its stack come from the initial map, since the
						// instance no longer exists in the final map.
						goneList.put(beforeA, computeStack(initialMap, cntrInstName));
						
						PrimName<PrimCntr> beforeACntrName = beforeA.getPrimName();
						cntrsInGone.add(beforeACntrName);
						
						if (logger.isLoggable(Level.FINEST)) {
							logger.logp(Level.FINEST, fullClassName, mtdName, "Cntr instance removed: " + beforeACntrName);
						}
						
						gonePretextList.put(beforeA, pretext);
						
						break;
					}
					
					default:
						//Nothing to do.
					}
				}
				
			}
			
		}
		
		//Drop instances that were removed and recreated on an identical stack.
		if (goneList.size() > 0 && appearedList.size() > 0) {
			
			Collection<CntrInstance> toRemoveFromGone = VSPGenericsHelpers.newArrayList();
			
			// For each gone instance, looks for an appeared instance of the same container whose
			// stack matches element by element. Example: gone stack [A, B] and appeared stack [A,
			// B] cancel each other; an appeared stack of [A, C] does not, and is left for the
			// migration pass.
			for (Map.Entry<CntrInstance, List<CntrInstance>> goneEntry : goneList.entrySet()) {
				
				PrimName<PrimCntr> goneCntrName = goneEntry.getKey().getPrimName();
				
				// Holds the matching appeared entry, so it can be removed once the scan is done.
				Map.Entry<CntrInstance, List<CntrInstance>> rAppearedEntry = null;
				
				if (cntrsInAppeared.contains(goneCntrName)) {
					
					boolean actuallyThere = false;
					boolean match = false;
					
					for (Map.Entry<CntrInstance, List<CntrInstance>> appearedEntry : appearedList.entrySet()) {
						PrimName<PrimCntr> appearedCntrName = appearedEntry.getKey().getPrimName();
						if (appearedCntrName.equals(goneCntrName)) {
							
							//Yes, the contained entity is actually there.
							//
							//Now we need to compare the stack: if identical, it is the one we are looking for (same entity, different instance name).
							actuallyThere = true;
							
							List<CntrInstance> goneStack = goneEntry.getValue();
							List<CntrInstance> appearedStack = appearedEntry.getValue();
							
							//If stacks are not the same length, this cannot be what we are looking for.
							if (goneStack.size() != appearedStack.size()) {
								// Moves on to the next appeared entry; stacks of different length
								// cannot match.
								continue;
							}
							
							//Same size, compare one by one.
							boolean matchHere = true;
							
							for (int i = 0; i < goneStack.size(); i++) {
								if (!goneStack.get(i).equals(appearedStack.get(i))) {
									
									//They do not match anymore, but maybe we have another one down the road.
									matchHere = false;
									break;
								}
							}
							
							//If we ever find a match, break immediately.
							if (matchHere) {
								match = true;
								rAppearedEntry = appearedEntry;
								break;
		
							}
							
						}

					}
				
					// Only the first appeared entry with an equal stack is consumed, so each gone
					// instance cancels at most one start.
					if (match && rAppearedEntry != null) {
						
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Found instance of '" + goneCntrName + "' above '" +
									goneEntry.getValue().get(0) + "' that was removed and recreated, squishing out pointless change.");
						}
	
						// Removing from appearedList is allowed here because its iteration has
						// already ended. Removals from goneList are deferred to toRemoveFromGone,
						// because goneList is still being iterated and a HashMap would throw
						// ConcurrentModificationException.
						appearedList.remove(rAppearedEntry.getKey());
						appearedPretextList.remove(rAppearedEntry.getKey());
						
						toRemoveFromGone.add(goneEntry.getKey());
						
					}
					
					// Means the name was recorded but no appeared entry with it remains, for
					// example because an earlier match removed that entry. Dropping the name lets
					// later gone entries skip the scan.
					if (!actuallyThere) {
						cntrsInAppeared.remove(goneCntrName);
					}
					
				}
				
			}
			
			for (CntrInstance removeFromGone : toRemoveFromGone) {
				goneList.remove(removeFromGone);
				gonePretextList.remove(removeFromGone);
			}
			
		}
		
		// Maps each gone instance to the appeared instance it becomes. The pretext stored for the
		// migration is the one that carried the STOP.
		Map<CntrInstance, CntrInstance> migrateList = VSPGenericsHelpers.newHashMap(); 
		Map<CntrInstance, Pretext> migratePretextList = VSPGenericsHelpers.newHashMap();	

		if (goneList.size() > 0 && appearedList.size() > 0) {
			
			Collection<CntrInstance> removeFromGone = VSPGenericsHelpers.newHashSet();
			
			// Pairs each remaining gone instance with the first appeared instance of the same
			// container, in HashMap iteration order, whatever its stack. Example: container X
			// stopped above host P1 and started above P2 becomes one migration of X. Both sides
			// are removed afterwards, outside their loops.
			for (Map.Entry<CntrInstance, List<CntrInstance>> goneEntry : goneList.entrySet()) {
				PrimName<PrimCntr> goneCntrName = goneEntry.getKey().getPrimName();
				if (cntrsInAppeared.contains(goneCntrName)) {
					Collection<CntrInstance> removeFromAppeared = VSPGenericsHelpers.newHashSet();
					boolean actuallyThere = false;
					for (Map.Entry<CntrInstance, List<CntrInstance>> appearedEntry : appearedList.entrySet()) {
						PrimName<PrimCntr> appearedCntrName = appearedEntry.getKey().getPrimName();
						if (appearedCntrName.equals(goneCntrName)) {
							actuallyThere = true;
							removeFromAppeared.add(appearedEntry.getKey());
							removeFromGone.add(goneEntry.getKey());
							migrateList.put(goneEntry.getKey(), appearedEntry.getKey());
							migratePretextList.put(goneEntry.getKey(), gonePretextList.get(goneEntry.getKey()));
							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, fullClassName, mtdName, "Found a migration! " + goneEntry.getKey() +
										" -> " + appearedEntry.getKey());
							}
							break;
						}
					}
					for (CntrInstance ci : removeFromAppeared) {
						appearedList.remove(ci);
					}
					if (!actuallyThere) {
						cntrsInAppeared.remove(goneCntrName);
					}
				}
			}
			
			for (CntrInstance ci : removeFromGone) {
				goneList.remove(ci);
			}
			
		}
		
		Collection<APCVVSimpleChange> stops = VSPGenericsHelpers.newArrayList();
		Collection<APCVVSimpleChange> starts = VSPGenericsHelpers.newArrayList();
		Collection<APCVVSimpleChange> migrates = VSPGenericsHelpers.newArrayList();
		
		// Unlike the VSG check during collection, this reads the blind object of the old instance
		// itself. Only an APCVVVirtualMachine whose instance name carries this origin ID produces
		// a MIGRATE.
		for (Map.Entry<CntrInstance, CntrInstance> migratedE : migrateList.entrySet()) {
			CntrInstance cntrInstOld = migratedE.getKey();
			VSPBlindObjectWrapper blindWrapper = cntrInstOld.getBlindObject();			
			Object o = blindWrapper != null ? blindWrapper.getBlindObject() : null;
			if (o != null && o instanceof APCVVVirtualMachine) {
				APCVVVirtualMachine vvVM = (APCVVVirtualMachine) o;
				int VoriginID = cntrInstOld.getInstName().getOriginID();
				if (APCOriginIDHelpers.isOriginIDValid(originID) && VoriginID == originID) {
					// The new host is the instance below the appeared instance in the final map.
					// Without a physical machine there, no change is emitted and the migration is
					// dropped.
					APCVVMachine newHostMachine = getMachineFromHost(migratedE.getValue(), finalMap);
					if (newHostMachine != null) {
						APCVVSimpleChange c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.MIGRATE, vvVM.getFullName(), migratePretextList.get(migratedE.getKey()).getPretext(), newHostMachine.getFullName(), newHostMachine.getType());
						migrates.add(c);
					} else {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "ERROR: Unable to create migration change object, could not determine new host.");
						}
					}
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Ignoring migrate of '" + vvVM.getFullName() + "', not my origin.");
					}
				}
			}
			
		}
		
		// Gone instances left after both pairing passes become STOP changes, under the same
		// VM-and-origin test as migrations.
		for (CntrInstance cntrInstGone : goneList.keySet()) {	
			VSPBlindObjectWrapper blindWrapper = cntrInstGone.getBlindObject();			
			Object o = blindWrapper != null ? blindWrapper.getBlindObject() : null;
			if (o != null && o instanceof APCVVVirtualMachine) {
				APCVVVirtualMachine vvVM = (APCVVVirtualMachine) o;
				int VoriginID = cntrInstGone.getInstName().getOriginID();
				if (APCOriginIDHelpers.isOriginIDValid(originID) && VoriginID == originID) {
					APCVVSimpleChange c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.STOP, vvVM.getFullName(), gonePretextList.get(cntrInstGone).getPretext());
					stops.add(c);
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Ignoring stop of '" + vvVM.getFullName() + "', not my origin.");
					}
				}
			}
		}
		
		// First start pass: reuses a stopped member of the VSG that sits on the new host machine.
		// A start served here is removed from appearedList, so the second pass only sees starts
		// still unserved. A stopped member serves at most one start in either pass.
		Collection<APCVVVirtualMachine> chosenVMs = VSPGenericsHelpers.newHashSet();
		Iterator<CntrInstance> vsgStartIt = appearedList.keySet().iterator();
		while (vsgStartIt.hasNext()) {
			CntrInstance cntrInstAppeared = vsgStartIt.next();
			// Starts read the container's blind object from the final map and expect an APCVVVSG,
			// not a VM on the instance.
			Cntr cntr = finalMap.getCntr(cntrInstAppeared.getPrimName());
			VSPBlindObjectWrapper blindWrapper = cntr.getBlindObject();
			Object o = blindWrapper != null ? blindWrapper.getBlindObject() : null;
			if (o != null && o instanceof APCVVVSG) {
				APCVVVSG vsg = (APCVVVSG) o;
				int VoriginID = cntr.getName().getOriginID();
				if (APCOriginIDHelpers.isOriginIDValid(originID) && VoriginID == originID) {
					// The stopped members are asked for by the new host machine's full name, so
					// this pass only reuses VMs already on the target machine.
					APCVVMachine newHostMachine = getMachineFromHost(cntrInstAppeared, finalMap);
					// With no physical host found there is no stopped member on it, so the start is
					// deferred to the second pass.
					Collection<APCVVVirtualMachine> allStopped = newHostMachine == null ? Collections.<APCVVVirtualMachine>emptyList() : APCVVVSGPlaceMapSubBuilder.getStoppedInstances(blindWrapper, newHostMachine.getFullName());
					// Excludes VMs already picked for an earlier start. This removes from the
					// collection returned by getStoppedInstances.
					allStopped.removeAll(chosenVMs);
					if (!allStopped.isEmpty()) {
						Iterator<APCVVVirtualMachine> it = allStopped.iterator();
						// Takes whichever stopped member the collection's iterator yields first.
						APCVVVirtualMachine vmToUse = it.next();
						// The chosen member is taken out of the returned collection and noted in
						// chosenVMs, so no later start picks the same VM.
						it.remove();
						chosenVMs.add(vmToUse);
						APCVVSimpleChange c;
						// Maps the VM's state to the change type: PAUSED gives UNSLEEP, SUSPENDED
						// gives UNHIBERNATE, and any other state gives START.
						if (APCThingState.PAUSED == vmToUse.getState()) {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.UNSLEEP, vmToUse.getFullName(), appearedPretextList.get(cntrInstAppeared).getPretext());
						} else if (APCThingState.SUSPENDED == vmToUse.getState()) {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.UNHIBERNATE, vmToUse.getFullName(), appearedPretextList.get(cntrInstAppeared).getPretext());
						} else {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.START, vmToUse.getFullName(), appearedPretextList.get(cntrInstAppeared).getPretext());
						}
						starts.add(c);
						// Removes the start from appearedList through its key-set iterator, the
						// only way to drop a key while iterating without
						// ConcurrentModificationException.
						vsgStartIt.remove();
					} else {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Could not find stopped member of VSG '" + vsg.getFullName() + " on correct PM, deferring to VSG member migrate+start phase..'");
						}
					}
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Ignoring start of VSG '" + vsg.getFullName() + "', not my origin.");
					}
				}
			}
		}
		
		// Second pass: starts still unserved may use a stopped member on any host. The member is
		// first moved with a MIGRATE to the new host, then started.
		Iterator<CntrInstance> vmStartIt = appearedList.keySet().iterator();
		while (vmStartIt.hasNext()) {
			CntrInstance appeared = vmStartIt.next();
			Cntr cntr = finalMap.getCntr(appeared.getPrimName());
			VSPBlindObjectWrapper blindWrapper = cntr.getBlindObject();
			Object o = blindWrapper != null ? blindWrapper.getBlindObject() : null;
			if (o != null && o instanceof APCVVVSG) {
				APCVVVSG vsg = (APCVVVSG) o;
				int VoriginID = cntr.getName().getOriginID();
				if (APCOriginIDHelpers.isOriginIDValid(originID) && VoriginID == originID) {
					// Checking if the VSG has any stopped VM instance.
					APCVVVirtualMachine vmToUse = null;
					VSPMultipleValueMap<String, APCVVVirtualMachine> allStopped = APCVVVSGPlaceMapSubBuilder.getAllStoppedInstances(blindWrapper);
					for (Map.Entry<String, APCVVVirtualMachine> entry : allStopped.entrySet()) {
						// Null members and members already chosen are skipped; the first usable
						// entry in the map's iteration order wins.
						if (entry.getValue() != null && !chosenVMs.contains(entry.getValue())) {
							vmToUse = entry.getValue();
							break;
						}
					}
					
					if (vmToUse != null) {
						APCVVMachine newHostMachine = getMachineFromHost(appeared, finalMap);
						if (newHostMachine == null) {
							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, fullClassName, mtdName, "ERROR: Unable to create migration change object, could not determine new host.");
							}
							// With no host found, the start stays in appearedList without a
							// change, and vmToUse is not marked chosen.
							continue;
						}
						APCVVChangeType migrateChangeType = APCVVChangeType.MIGRATE;
						APCVVSimpleChange migrateChange = new APCVVSimpleChangeImpl(VoriginID, migrateChangeType, vmToUse.getFullName(), appearedPretextList.get(appeared).getPretext(), newHostMachine.getFullName(), newHostMachine.getType());
						// The MIGRATE goes into starts ahead of its start-type change, so the
						// output lists the move before the start of the same VM.
						starts.add(migrateChange);
						
					    if (logger.isLoggable(Level.FINER)) {
					    	logger.logp(Level.FINER, fullClassName, mtdName, "VM that we want to start (" + vmToUse.getPrintableName() + ") is also moved to " + newHostMachine.getFullName() + ".");
					    }
					    
						APCVVSimpleChange c;
						if (APCThingState.PAUSED == vmToUse.getState()) {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.UNSLEEP, vmToUse.getFullName(), appearedPretextList.get(appeared).getPretext());
						} else if (APCThingState.SUSPENDED == vmToUse.getState()) {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.UNHIBERNATE, vmToUse.getFullName(), appearedPretextList.get(appeared).getPretext());
						} else {
							c = new APCVVSimpleChangeImpl(VoriginID, APCVVChangeType.START, vmToUse.getFullName(), appearedPretextList.get(appeared).getPretext());
						}
						starts.add(c);
						chosenVMs.add(vmToUse);
						vmStartIt.remove();
					} else {
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Could not find stopped member of VSG '" + vsg.getFullName() + " on correct PM, deferring to VSG member migrate+start phase..'");
						}
					}
				} else {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "Ignoring start of VSG '" + vsg.getFullName() + "', not my origin.");
					}
				}
			}
		}
		
		// Output order is all starts (including second-pass migrations), then stops, then the
		// migrations found by pairing.
		Collection<APCVVSimpleChange> retVal = VSPGenericsHelpers.newArrayList();
		
		retVal.addAll(starts);
		retVal.addAll(stops);
		retVal.addAll(migrates);
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, retVal);
		}
		
		return retVal;
		
	}
	
	/**
	 * Maps every name from getStackOfCntrInsts except the last to its instance in the given map.
	 * Example: names [a, b, c] give the instances of a and b. A stack of zero or one name gives an
	 * empty list.
	 */
	private static List<CntrInstance> computeStack(final PlaceMap map, final PrimInstName<PrimCntr> cntrInstName) {
		
		final Collection<PrimInstName<PrimCntr>> helper = map.getStackOfCntrInsts(cntrInstName);
		final List<CntrInstance> retVal = VSPGenericsHelpers.newArrayList();
		
		Iterator<PrimInstName<PrimCntr>> cIt = helper.iterator();
		
		//The last element of the stack is left out.
		while (cIt.hasNext()) {
			final PrimInstName<PrimCntr> cName = cIt.next();
			// Adding only when another name follows is what leaves out the last element.
			if (cIt.hasNext()) {
				retVal.add(map.getCntrInst(cName));
			}
		}
		
		return retVal;
		
	}
	
	/**
	 * Looks up the containing instance of targetCntrInst in the given map. Returns that instance's
	 * blind object only if it is an APCVVPhysicalMachine, and null when the name, the instance or
	 * the blind object is missing or of another type. Each null case is logged at FINER.
	 */
	private APCVVMachine getMachineFromHost(CntrInstance targetCntrInst, PlaceMap map) {

		final String mtdName = "getMachineFromHost";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}
		
		APCVVMachine newHostMachine = null;
		
		PrimInstName<PrimCntr> belowTargetCntrInstName = targetCntrInst.getContainingInstName();
		
		if (belowTargetCntrInstName != null) {

			CntrInstance belowTargetCntrInst = map.getCntrInst(belowTargetCntrInstName);
			
			if (belowTargetCntrInst != null) {

				VSPBlindObjectWrapper belowTargetCntrInstBlindWrapper = belowTargetCntrInst.getBlindObject();
				Object belowTargetCntrInstO = belowTargetCntrInstBlindWrapper != null ? belowTargetCntrInstBlindWrapper.getBlindObject() : null;
				
				if (belowTargetCntrInstO != null) {
					
					if (belowTargetCntrInstO instanceof APCVVPhysicalMachine) {

						newHostMachine = (APCVVMachine) belowTargetCntrInstO;
						
					} else {
						
						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "Blind object inside host container is not a physical machine: " + belowTargetCntrInst.getInstName());
						}

					}
					
				} else {
				
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "No blind object inside host container: " + belowTargetCntrInst);
					}
					
				}
				
			} else {
			
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "Could not find host container in outputMap: " + belowTargetCntrInstName);
				}
				
			}
			
		} else {
		
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, fullClassName, mtdName, "Could not find host container name: " + targetCntrInst.getInstName());
			}
			
		}
		
		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName, newHostMachine);
		}
		
		return newHostMachine;
		
	}
	
	@Override
	public String toString() {
		
		StringBuilder sb = new StringBuilder();
		
		sb.append("{");
		sb.append(shortClassName);
		sb.append(" changes=");
		sb.append(changesColl.toString());
		sb.append("}");
		
		return sb.toString();
		
	}
	
}
