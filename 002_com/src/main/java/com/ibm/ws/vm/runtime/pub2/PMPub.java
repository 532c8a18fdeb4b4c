/*
 * Represents a physical machine built in one of two ways. It is either derived from a Node, taking
 * capacity from the node's CPU speed and memory size and being marked real and powered on, or
 * built from PmData through update and marked not real. Links are attached lazily and listed by
 * MAC in toString.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.ProductData;
import com.ibm.venture.vm.impl.PmDataImpl;
import com.ibm.ws.vm.runtime.Node;

import java.util.ArrayList;
import java.util.Collection;

public class PMPub extends PMWithEntitlement {

	/**
	 * Stays null until the first addLink, so getLinks can return null.
	 */
	private Collection<Link> fLinks = null;

	/**
	 * This version is used to create a PM derived from a node
	 * 
	 * @param node
	 *            the source node used to create this PM
	 */
	public PMPub(Node node) {
		super(createPMId(node), createPMId(node));
		setTimeStamp();
		fPMState = new PmDataImpl(fPMId.getId(), fPMId.getDisplayName());
		fPMState.setCpuCapacity(node.getCPUSpeed());
		// The long memory size is converted to float, which can lose precision for very large
		// values.
		fPMState.setMemoryCapacity((float) node.getMemSize());
		fPMState.setPowerState(Constants.PowerState.POWERED_ON);
		fIsReal = true;
	}

	public PMPub(PmData pm) {
		super(pm.getId(), pm.getDisplayName());
		update(pm);
		fIsReal = false;
	}

	@Override
	protected void toStringExtra(StringBuilder b) {
		b.append(", [");
		if (fLinks != null) {
			boolean first = true;
			for (Link l : fLinks) {
				if (!first)
					b.append(", ");
				first = false;
				b.append(l.getMac());
			}
		}
		// With no links the output is ", []"; two links give ", [mac1, mac2]".
		b.append("]");
	}

	synchronized public void addLink(Link link) {
		if (fLinks == null) {
			fLinks = new ArrayList<Link>();
		}
		fLinks.add(link);
	}

	synchronized public void removeLink(Link link) {
		if (fLinks != null)
			fLinks.remove(link);
	}

	public synchronized Collection<Link> getLinks() {
		return fLinks;
	}

	@Override
	public ProductData getHypervisorProductData() {
		// Returns null when no PM state has been set.
		if (fPMState != null)
			return fPMState.getHypervisorProductData();
		return null;
	}

}
