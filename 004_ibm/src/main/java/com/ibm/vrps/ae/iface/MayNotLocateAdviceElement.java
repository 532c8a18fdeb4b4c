package com.ibm.vrps.ae.iface;

/**
 * Interface to get advice to let the VS run their VMs or not.
 * 
 * 
 */
public interface MayNotLocateAdviceElement extends AdviceElement {

	/**
	 * The phase indicator is used to make a distinction for this advice
	 * element either have to evacuate the VS or deploy VMs on them. If the
	 * advice element has to be ignored in the computation phase (because the VS
	 * is probably shut down) and always applied in the execution phase (where
	 * the VS just knows what it has to do).
	 * 
	 * @return True in case of an evacuation advice, and false in case of
	 *         execution advice.
	 */
	public boolean isEvac();

}
