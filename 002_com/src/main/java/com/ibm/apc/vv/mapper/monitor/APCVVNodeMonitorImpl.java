package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.impl.APCVVNodeImpl;
import com.ibm.vespa.util.subscriber.VSPSubscriber;
import com.ibm.ws.vm.runtime.Node;

/**
 * The APC view of the application-server nodes the VV state sensor reports.
 */
public class APCVVNodeMonitorImpl extends APCVVMonitorAbstract<APCVVNode, APCVVNodeImpl> {

	private APCVVNodeMonitorImpl() {
		super(APCVVNodeMonitorImpl.class.getSimpleName());
	}

	/** The monitor, with one more user who subscribes. */
	public static APCVVNodeMonitorImpl getInstance(VSPSubscriber<APCVVNode> subscriber) {
		return instance(APCVVNodeMonitorImpl.class, APCVVNodeMonitorImpl::new, subscriber);
	}

	@Override
	public void add(Node n) {
		change(n);
	}

	@Override
	public void change(Node n) {
		seen(APCVVNodeImpl.createFromNode(originID, n).getFullName(), () -> APCVVNodeImpl.createFromNode(originID, n), t -> t.changeFromNode(n));
	}

	@Override
	public void remove(Node n) {
		drop(APCVVNodeImpl.createFromNode(originID, n).getFullName());
	}
}
