/*
 * Builds an expected model of an ensemble's members, virtual servers and virtual system
 * collections through the create methods, then checks the stored data against itself and against
 * that model in validate. Members must be registered with createMember before their servers are
 * added with createVirtualServer, because that method finds the member by name; the server it
 * returns is then passed to createVirtualSystemCollection. validate walks the ensemble's members
 * and their servers checking back pointers, then checks every listed collection. Only when
 * checkLRTMDMManager is set does it compare counts with the expected tables and resolve each
 * expected id through the ensemble's EM. Each failed check is reported through
 * BaseUtils.errorOccured with a SEVERE LocalEnsembleException.
 */
package com.ibm.ensemble.local.data;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.Collection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ValidateServerSystemPool {
	
	protected final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

	/**
	 * Standard Java name for package name and class name used for logging and
	 * error messages.
	 */
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.ensemble.local.data");
	/**
	 * Joined with a method name, as in CLASS + ".validate()", to label where each errorOccured
	 * report came from.
	 */
	private static final String CLASS = ValidateServerSystemPool.class
			.getName();
	
	/**
	 * Expected members keyed by member name; a second createMember with the same name replaces the
	 * earlier entry, so the size is the number of distinct names, which validate compares with the
	 * ensemble's member count.
	 */
	public Hashtable<String, ValidateMember> validateMember = new Hashtable<String, ValidateMember>(3);
	/**
	 * Expected collections keyed by the string form of number, so each
	 * createVirtualSystemCollection call adds a new entry even when the vscId repeats; validate
	 * compares the size with the ensemble's collection count.
	 */
	public Hashtable<String, ValidateVirtualSystemCollection> validateVirtualSystemCollection = new Hashtable<String, ValidateVirtualSystemCollection>(3);
	/**
	 * Ensemble id given at construction; each member and each listed collection must report this
	 * id back during validate.
	 */
	public String validateServerSystemPoolEnsembleId = null;
	/**
	 * Last key handed out to validateVirtualSystemCollection; starting at 0 makes the first key
	 * "1".
	 */
	public int number = 0;
	
	/**
	 * @param ensembleId
	 */
	public  ValidateServerSystemPool(String ensembleId) {
		this.validateServerSystemPoolEnsembleId = ensembleId;
	}
	
	/**
	 * The pool's ensemble id is handed to the new ValidateMember along with the name and id.
	 */
	public void createMember(String name, Long id) {
		ValidateMember member = new ValidateMember(name, id, this.validateServerSystemPoolEnsembleId);
		this.validateMember.put(name, member);
	}
	
	/**
	 * Precondition: memberName must already be registered through createMember, since the
	 * looked-up member is used without a null check. The new server is returned so the caller can
	 * hand it to createVirtualSystemCollection.
	 */
	public ValidateVirtualServer createVirtualServer(String memberName, String vsName, Long vsId) {
		ValidateVirtualServer validateVirtualServer = new ValidateVirtualServer(vsName, vsId);
		ValidateMember member = this.validateMember.get(memberName);
		member.createVirtualServer(validateVirtualServer);
		return validateVirtualServer;
	}
	
	public void createVirtualSystemCollection(String ensembleId, Long vscId, ValidateVirtualServer validateVirtualServer) {
		ValidateVirtualSystemCollection validateVirtualSystemCollection = new ValidateVirtualSystemCollection(ensembleId, vscId, validateVirtualServer);
		// Incrementing before use makes three calls produce the keys "1", "2" and "3".
		this.number++;
		this.validateVirtualSystemCollection.put(new Integer(this.number).toString(), validateVirtualSystemCollection);
	}
	
	/**
	 * The per-server check against a collection's ensemble compares with the ensembleId argument,
	 * while the member check and the global collection check compare with
	 * validateServerSystemPoolEnsembleId, so both are expected to name the same ensemble. With
	 * checkLRTMDMManager false, only the consistency checks between stored objects and that stored
	 * id run; the expected tables are not read.
	 */
	public void validate(String ensembleId, boolean checkLRTMDMManager) throws LocalEnsembleException {
	
		/*
		 * Create a job for the validation and mark it active.
		 */
		IJobContext jc = JobServiceImpl.getInstance().createJob(null,
				"validate()", "createJob()");
		// Marks the new job ACTIVE as an InternalGenericJob tied to ensembleId; the job context is
		// not used again in this method.
		JobUtils.setJobProperties(jc.getJob(),
				IJob.JobStateProperty.ACTIVE.toString(),
				"InternalGenericJob", ensembleId);
		
		// The ensemble supplies the member ids, the collection list and the EM that the later
		// lookups go through.
		Ensemble ensemble = Ensemble.get(ensembleId);
		if (ensemble == null) { 
			BaseUtils
			.errorOccured(LOGGER, CLASS + "." + "associateVS()",
					Level.SEVERE, new LocalEnsembleException(" No System Pool found.  " +			"Ensemble.get(ensembleId)"));
		}
		
		try {
		Iterator<Long> memberIds = ensemble.getMembers();
		// memberCount is compared with the size of validateMember after the loop.
		int memberCount = 0;
		// Counts servers whose collection id is negative; the id > 0 branch below treats positive
		// ids as non-default collections.
		int numberDefaultVSC = 0;
		while (memberIds.hasNext()) {
			memberCount++;
			Long memberId = memberIds.next();	
			Member member = Member.get(memberId, false, ensemble.getEM());
			if (member == null) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "validate()",
						Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" Member.get(memberId)"));
			}
			
			Collection<VirtualServer> vsSet = member.getVirtualServers();
			// The member is read a second time, and the two server collections must have the same
			// size; for example 3 servers on the first read and 2 on the second is reported.
			member = Member.get(memberId, false, ensemble.getEM());
			if (member == null) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "validate()",
						Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" Member.get(memberId)"));
			}
			Collection<VirtualServer> vsColl = member.getVirtualServers();
			
			if (vsSet.size() != vsColl.size()) {
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" EMC.getMember " +
								"and Member.get do not have same VS count. \n" +
								" vsSet.size() != vsColl.size()"));
			}
	
			// The member's own back pointer to its ensemble must lead to the pool id held by this
			// object.
			Ensemble ensembleToCheck = member.getEnsemble();
			if (ensembleToCheck == null) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" No System Pool found. \n" +			" member.getEnsemble()"));
			}
	
			
			/*
			 * checkServerSystemPoolForMember
			 */
			String ensembleIdFromMember = ensembleToCheck.getId();
			if (!this.validateServerSystemPoolEnsembleId.equals(ensembleIdFromMember)) {
				BaseUtils
						.errorOccured(LOGGER, CLASS + "." + "associateVS()",
								Level.SEVERE, new LocalEnsembleException(" Server system pool ID not right for member. \n"
										+
												" ensembleToCheck.getId()"));
			}
			
			// Each server listed under the member is checked for a collection, a member back
			// pointer, presence in its collection, a matching member and its collection's
			// ensemble.
			for (VirtualServer vs : vsColl) {
				VirtualSystemCollection vsc = vs.getVsc();
				if (vsc == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "associateVS()",
							Level.SEVERE, new LocalEnsembleException(" No virtual system collection exists. \n" +
									" vsc == null"));
				}
				
				
				// An id of 0 is neither counted here nor checked by the > 0 branch below.
				if (vsc.getId() < 0) {
					numberDefaultVSC++;
				}
				/*
				 * check the member returned from member.VirtualServers
				 */
				Member memberForVs = vs.getMember();
				if (memberForVs == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" memberForVs == null"));
				}
				
				
				/**
				 * check the vsc getVirtualServers
				 */
				if (vsc.getId() > 0) {
					// if not default vsc
					// get the vs collection off the vsc and make sure
					// the vs there is the same as the vs off member
					boolean vsFound = false;
					// The scan continues after a match, so vsFound only says whether vs appears at
					// least once, judged by VirtualServer.equals.
					Iterator<VirtualServer> vsCollOffVSC = vsc.getVirtualServers(true);
					while (vsCollOffVSC.hasNext()) {
						VirtualServer vsToCheck = vsCollOffVSC.next();
						if (vsToCheck.equals(vs)) {
							vsFound = true;
						}
					}
					if (!vsFound) {
						BaseUtils
						.errorOccured(LOGGER, CLASS + "." + "validate()",
								Level.SEVERE, new LocalEnsembleException(" Virtual System Collection VS not same as Virtual Server. \n" +
										" !vsToCheck.equals(vs)"));
					}
				} 
											
				/*
				 * Check the member returned from
				 * VirtualServer.getMember is the same as member
				 */
				
				if (!member.equals(memberForVs)) {
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" Member not one specified by the virtual server. " +
									" !member.equals(memberForVs)"));
				}
				
		
				/* check the ensembleId back pointer off the virtual system collection */
				Ensemble ensembleOffVSC = vsc.getEnsemble();
				if (ensembleOffVSC == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "associateVS()",
							Level.SEVERE, new LocalEnsembleException(" No System Pool found. \n" +
									" ensembleOffVSC == null"));
				}
				String ensembleIdOffVSC = ensembleOffVSC.getId();
				// Compared with the ensembleId argument rather than the stored pool id.
				if (!ensembleId.equals(ensembleIdOffVSC)) {
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "associateVS()",
							Level.SEVERE, new LocalEnsembleException(" Server system pool ID not correct in Virtual System Collection. \n" +
									" ensembleId.equals(ensembleIdOffVSC)"));
				}
			}
		}
		
		// Only with checkLRTMDMManager are counts from the data compared with the expected tables;
		// for example 2 members found but 3 names registered is reported with both numbers in the
		// message.
		if (checkLRTMDMManager) {
			int sizeFromValidateMemberHashTable = this.validateMember.size();
			if (memberCount != sizeFromValidateMemberHashTable) {
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" Member count from server system pool not correct.  " +
								"memberCount != sizeFromValidateMemberHashTable\n" +						
								" memberCount: " + memberCount + "\n" + " sizeFromValidateMemberHashTable: " + sizeFromValidateMemberHashTable));
			}
		}
		
		if (checkLRTMDMManager) {
			int sizeFromValidateVirtualSystemCollectionHashTable = this.validateVirtualSystemCollection.size();
			// The expected size counts createVirtualSystemCollection calls, so registering the
			// same collection twice makes it exceed the ensemble's count.
			Collection<VirtualSystemCollection> vsColl = ensemble.getVirtualSystemCollections();
			int virtualSystemCollectionSizeFromSP = vsColl.size();
			if (virtualSystemCollectionSizeFromSP != sizeFromValidateVirtualSystemCollectionHashTable) {			
				BaseUtils.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" Virtual system collection count from server system pool not correct.  " +
									"virtualSystemCollectionSizeFromSP != sizeFromValidateVirtualSystemCollectionHashTable"));
			}
		}
		
			
		// Second pass over the ids from the static listVirtualSystemCollections, each loaded
		// through this ensemble's EM; each must point back to the stored pool id.
		Iterator<Long> vscIterator = VirtualSystemCollection.listVirtualSystemCollections();
		
		while (vscIterator.hasNext()) {
			Long id = vscIterator.next();
			VirtualSystemCollection vsc = VirtualSystemCollection.get(id, ensemble.getEM());
			if (vsc == null) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" No virtual system collection exists.  " +
								"vsc == null\n" + vsc));
			}
			
			/* check the ensembleId back pointer off the virtual system collection */
			Ensemble ensembleOffVSC = vsc.getEnsemble();
			if (ensembleOffVSC == null) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" No System Pool found. " +
								" ensembleOffVSC == null\n" + vsc));
			}
			String ensembleIdOffVSC = ensembleOffVSC.getId();
			if (!this.validateServerSystemPoolEnsembleId.equals(ensembleIdOffVSC)) { 
				BaseUtils
				.errorOccured(LOGGER, CLASS + "." + "associateVS()",
						Level.SEVERE, new LocalEnsembleException(" Server system pool incorrect off the Virtual System Collection " +
								" !ensembleId.equals(ensembleIdOffVSC)\n" + vsc));
			}
			
			// The same true argument is passed as in the per-member check above.
			Iterator<VirtualServer> vsCollOffVSC = vsc.getVirtualServers(true);
			boolean vsFound = false;
			while (vsCollOffVSC.hasNext()) {
				VirtualServer vsToCheck = vsCollOffVSC.next();
				// Set on the first server, so after the loop it only records that the collection
				// is not empty.
				vsFound = true;
				
				/*
				 * Virtual Server EnsembleId back pointer off the virtual
				 * server itself.
				 */
				String ensembleIdOfVS = vsToCheck.getEnsembleId(); 
				String ensembleIdFromEnsemblex = ensembleOffVSC.getId();

				// A null ensemble id on the server is reported rather than compared.
				if (ensembleIdOfVS == null
						|| !ensembleIdOfVS.equals(ensembleIdFromEnsemblex)) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" Server system pool Id not same in VSC and corresponding VS. \n" +
									" !ensembleIdOfVS == null || " +
									"ensembleIdOfVS.equals(ensembleIdFromEnsemblex))"));
				}
			}
			
			// An empty collection passes only if the expected table holds an entry with the same
			// id; Long.equals compares the values, not the references.
			if ((!vsFound) && (checkLRTMDMManager)) {
				vsFound = false;
				Long vscId = vsc.getId();
				Enumeration<String> keys = this.validateVirtualSystemCollection.keys();
				while (keys.hasMoreElements()) {
					String keyVsc = keys.nextElement();
					ValidateVirtualSystemCollection validateVirtualSystemCollection = this.validateVirtualSystemCollection.get(keyVsc);
					Long vvscId = validateVirtualSystemCollection.getId();
					if (vscId.equals(vvscId)) {
						vsFound = true;
					}
				}
				if (!vsFound) {
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No virtual server found. \n" +			" !vsFound"));
				}
			}
		}
		
		// Reverse direction: each expected member and each of its expected servers must load by
		// id, proving the expected model exists in the store.
		if (checkLRTMDMManager) {
			Enumeration<String> keys = this.validateMember.keys();
			while (keys.hasMoreElements()) {
				String keyMember = keys.nextElement();
				ValidateMember validateMember = this.validateMember.get(keyMember);
				if (validateMember == null) {
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" validateMember == null"));
				}
				Long memberId = validateMember.getId();
				if (memberId == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" memberId == null using ValidateMember id. "));
				}
				// Unlike the loop above, this uses the two-argument Member.get.
				Member member = Member.get(memberId, ensemble.getEM());
				if (member == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" Member.get(memberId) using ValidateMember id."));
				}
				Enumeration<String> keysVS = validateMember.validateVirtualServer.keys();
				while (keysVS.hasMoreElements()) {
					String keyVs = keysVS.nextElement();
					ValidateVirtualServer validateVirtualServer = validateMember.validateVirtualServer.get(keyVs);
					if (validateVirtualServer == null) {
						BaseUtils
						.errorOccured(LOGGER, CLASS + "." + "validate()",
								Level.SEVERE, new LocalEnsembleException(" No virtual server found. \n" +			" validateVirtualServer == null"));
					}
					Long vsId = validateVirtualServer.getId();
					if (vsId == null) { 
						BaseUtils
						.errorOccured(LOGGER, CLASS + "." + "validate()",
								Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" vsId == null using ValidateMember id."));
					}
					// Servers are loaded through the member's EM rather than the ensemble's.
					VirtualServer vs = VirtualServer.get(vsId, member.getEM());
					if (vs == null) { 
						BaseUtils
						.errorOccured(LOGGER, CLASS + "." + "validate()",
								Level.SEVERE, new LocalEnsembleException(" No member found. \n" +			" vs.get(memberId) using ValidateMember id."));
					}
				}
			}

			// Each expected collection id must also load through the ensemble's EM; entries
			// repeated by duplicate create calls are simply looked up again.
			keys = this.validateVirtualSystemCollection.keys();
			while (keys.hasMoreElements()) {
				String keyVsc = keys.nextElement();
				ValidateVirtualSystemCollection validateVirtualSystemCollection = this.validateVirtualSystemCollection.get(keyVsc);
				if (validateVirtualSystemCollection == null) {
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No virtual system collection exists. \n" +			" validateVirtualSystemCollection == null"));
				}
				Long vscId = validateVirtualSystemCollection.getId();

				if (vscId == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No virtual system collection exists. \n" +			" vscId == null using ValidateVirtualSystemCollection id."));
				}
				VirtualSystemCollection vsc = VirtualSystemCollection.get(vscId, ensemble.getEM());
				
				if (vsc == null) { 
					BaseUtils
					.errorOccured(LOGGER, CLASS + "." + "validate()",
							Level.SEVERE, new LocalEnsembleException(" No virtual system collection exists. \n" +			" vsc.get(vscId) using ValidateVirtualSystemCollection id."));
				}
			}
		}
		
		} finally {
		// Closed after the checks, whether they pass or fail, since the loops above read through
		// the ensemble's EM.
		EnsembleDataLayerImpl.close(ensemble);
		}
		
	}
}
