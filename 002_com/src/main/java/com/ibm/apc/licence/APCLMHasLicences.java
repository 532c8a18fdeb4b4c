package com.ibm.apc.licence;

import java.util.Collection;

/**
 * Something that uses software licences (a virtual machine, say).
 */
public interface APCLMHasLicences {

	Collection<APCLMLicenceUser> getAllLicences();

	void setAllLicences(Collection<APCLMLicenceUser> allLicences);

	void removeLicence(APCLMLicenceUser licence);

	void addLicence(APCLMLicenceUser licence);
}
