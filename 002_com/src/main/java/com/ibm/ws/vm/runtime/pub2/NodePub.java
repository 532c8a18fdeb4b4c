/*
 * Represents a node that can hold several links and answers its VM, physical machine and host id
 * questions through the first link it holds. Links are added and removed under the object's lock.
 * With no link, getVM, getPM and getHostId return null and getContainerId returns a placeholder
 * string.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.Node;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.VM;

import java.util.ArrayList;
import java.util.Collection;

public class NodePub extends Node {

	/**
	 * Kept in insertion order, so the first link added stays first until it is removed; add does
	 * not check for duplicates.
	 */
	private Collection<Link> fLinks = new ArrayList<Link>();

	public NodePub(String cell, String node, String machineName, Collection<String> macs,
			float cpuspeed, long memsize) {
		super(cell, node, machineName, macs, cpuspeed, memsize);
	}

	public NodePub(int originid, String cell, String node, String machineName, Collection<String> macs,
			float cpuspeed, long memsize) {
		super(originid, cell, node, machineName, macs, cpuspeed, memsize);
	}

	public NodePub(String cell, String node, String machineName, Collection<String> macs,
			float cpuspeed, long memsize, boolean isForeign) {
		super(cell, node, machineName, macs, cpuspeed, memsize);
	}

	synchronized public void addLink(Link link) {
		fLinks.add(link);
	}

	synchronized public void removeLink(Link link) {
		fLinks.remove(link);
	}

	public synchronized Collection<Link> getLinks() {
		// Returns the internal list itself, not a copy, so changes made through it affect this
		// node.
		return fLinks;
	}

	/**
	 * Nodes may have multiple links; this is a convenience method returning the first one.
	 * 
	 * @return the first link, or null if there are none
	 */
	public synchronized Link getLink() {
		Link link = null;
		if (!fLinks.isEmpty()) {
			// ArrayList iteration starts with the earliest added link still present.
			link = fLinks.iterator().next();
		}
		return link;
	}

	@Override
	public synchronized VM getVM() {
		VM vm = null;
		Link link = getLink();
		if (link != null) {
			// Only the first link is consulted; links added later are not looked at.
			vm = link.getMostRecentVM();
		}
		return vm;
	}

	@Override
	public synchronized PM getPM() {
		PM pm = null;
		Link link = getLink();
		if (link != null) {
			pm = link.getMostRecentRealMachine();
		}
		return pm;
	}

	@Override
	protected void toStringExtra(StringBuilder b) {
		// Appends the MAC list held by Node to the base string.
		b.append(", macs=").append(fMACs.toString());
	}

	@Override
	public String getContainerId() {
		ContainerId id  = getHostId();
		
		// Falls back to a fixed marker when there is no link or the link has no host id.
		if(id!=null) return id.getId();
		else return "**Unknown**";
	}

	@Override
	public ContainerId getHostId() {
		Link link = getLink();
		if (link != null)
			return link.getNodeHostId();
		return null;
	}
}
