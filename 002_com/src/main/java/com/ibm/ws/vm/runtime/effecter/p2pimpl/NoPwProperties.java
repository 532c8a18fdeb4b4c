package com.ibm.ws.vm.runtime.effecter.p2pimpl;

import java.util.Map;
import java.util.Properties;

/**
 * Properties that never print a password: keys containing "password" (any case) show as ****.
 */
public class NoPwProperties extends Properties {

	private static final long serialVersionUID = 1L;

	@Override
	public synchronized String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<Object, Object> e : entrySet()) {
			if (b.length() > 1) b.append(", ");
			String key = String.valueOf(e.getKey());
			b.append(key).append('=').append(key.toLowerCase().contains("password") ? "****" : e.getValue());
		}
		return b.append('}').toString();
	}
}
