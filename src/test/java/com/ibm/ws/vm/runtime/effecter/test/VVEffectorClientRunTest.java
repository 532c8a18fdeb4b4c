/*
 * Exercises the effector client and the in-process effector through VVEffector2Base. The first
 * test runs the client's main and collects the "received" records logged by VVEffector2Base's
 * logger. The second overrides send to record outgoing method names instead of sending them. The
 * third overrides send to drop every message, so the returned future is never completed.
 */
package com.ibm.ws.vm.runtime.effecter.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.ws.vm.runtime.effecter.inprocess.VVEffectorInProcess;
import com.ibm.ws.vm.runtime.effector.message.VVEffectorMethod;
import com.ibm.ws.vm.runtime.effector2.impl.VVEffector2Base;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

/**
 * J21: the effector client's main starts VM 1728 through the in-process effector server, on the
 * hypervisor endpoint that its settings name.
 */
@SuppressWarnings("deprecation")
public class VVEffectorClientRunTest {

	@Test
	public void mainStartsTheVirtualMachine() throws Exception {
		// A CopyOnWriteArrayList is used because the handler may publish from threads other than
		// the test's.
		List<String> answers = new CopyOnWriteArrayList<String>();
		Handler handler = new Handler() {
			@Override public void publish(LogRecord r) { if (r.getMessage().contains(" received ")) answers.add(r.getMessage()); }
			@Override public void flush() {}
			@Override public void close() {}
		};
		Logger log = Logger.getLogger(VVEffector2Base.class.getName());
		Level level = log.getLevel();
		// FINE lets records down to that level pass the logger's filter and reach the handler. The
		// saved level is put back in finally, so the change does not leak into other tests.
		log.setLevel(Level.FINE);
		log.addHandler(handler);
		try {
			// With empty arguments the client runs on its own settings.
			VVEffectorClientTest.main(new String[0]);
		} finally {
			log.removeHandler(handler);
			log.setLevel(level);
		}
		// The effector's answer to startVM: done, with no error.
		assertTrue(answers.toString(), !answers.isEmpty() && answers.stream().allMatch(a -> a.endsWith(",startVM,[null],null)")));
	}

	@Test
	public void restoreVmStartsTheVirtualMachine() throws Exception {
		List<String> sent = new CopyOnWriteArrayList<String>();
		// send is overridden to record each method name, so no message leaves the process.
		VVEffector2Base base = new VVEffector2Base() {
			@Override protected void send(VVEffectorMethod m) { sent.add(m.getMethodName()); }
		};
		// Restoring V1 must send exactly one call, startVM.
		new VVEffectorInProcess(base).restoreVm("V1");
		assertEquals(Arrays.asList("startVM"), sent);
	}

	@Test(timeout = 10000, expected = TimeoutException.class)
	public void anUnansweredCallTimesOutAfterAFewMicroseconds() throws Exception {
		VVEffector2Base base = new VVEffector2Base() {
			// Dropping every message means no answer can ever complete the call.
			@Override protected void send(VVEffectorMethod m) {}
		};
		// Waiting 5 microseconds raises the expected TimeoutException. The 10 s test timeout keeps
		// a hang from blocking the suite.
		base.getVmRuntimeControl().startVm("V1", null).get(5, TimeUnit.MICROSECONDS);
	}
}
