package com.ibm.vrps.standalone.util;

import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Answers whether VEs may share a host by their contexts: each VE's contexts come from VE-context
 * advice; a context may be limited to sharing with some contexts (may-collocate, its own always
 * allowed), kept from others (may-not-collocate), or limited in how many of its VEs share a host
 * (max-collocate, only the limits up to the one admitted when loading).
 */
public class ContextCollocationProcessor {

	private final Map<VirtualEntityID, Set<String>> contextsOfVE = new HashMap<VirtualEntityID, Set<String>>();
	private final Map<String, Set<String>> allowedWith = new HashMap<String, Set<String>>();
	private final Map<String, Set<String>> disallowedWith = new HashMap<String, Set<String>>();
	private final Map<String, Integer> maxInstances = new HashMap<String, Integer>();

	public void loadFromAdviceRepository(AdviceRepository ar, int maximumAdmittedMaxCollocate) {
		for (AdviceElement ae : ar.getAdviceElements(SetUtil.createSetContaining(AdviceElementType.VE_CONTEXT_AE,
				AdviceElementType.MAY_COLLOCATE_CTX_AE, AdviceElementType.MAY_NOT_COLLOCATE_CTX_AE,
				AdviceElementType.MAX_COLLOCATE_CTX_AE), null, null, null)) {
			if (ae instanceof VEContextAdviceElement) {
				for (VirtualEntityID ve : ae.getVirtualEntityIDs())
					contextsOfVE.computeIfAbsent(ve, k -> new HashSet<String>()).add(((VEContextAdviceElement) ae).getContext());
			} else if (ae instanceof MayCollocateContextAdviceElement) {
				MayCollocateContextAdviceElement may = (MayCollocateContextAdviceElement) ae;
				for (String ctx : may.getContexts())
					allowedWith.computeIfAbsent(ctx, k -> new HashSet<String>(Collections.singleton(k))).addAll(may.getAllowedContexts());
			} else if (ae instanceof MayNotCollocateContextAdviceElement) {
				MayNotCollocateContextAdviceElement mayNot = (MayNotCollocateContextAdviceElement) ae;
				for (String ctx : mayNot.getContexts())
					disallowedWith.computeIfAbsent(ctx, k -> new HashSet<String>()).addAll(mayNot.getDisallowedContexts());
			} else if (ae instanceof MaxCollocateContextAdviceElement) {
				MaxCollocateContextAdviceElement max = (MaxCollocateContextAdviceElement) ae;
				if (max.getMaxAllowedInstances() <= maximumAdmittedMaxCollocate)
					for (String ctx : max.getContexts())
						maxInstances.merge(ctx, max.getMaxAllowedInstances(), Math::min);
			}
		}
	}

	private Set<String> contexts(VirtualEntityID ve) {
		Set<String> ctxs = contextsOfVE.get(ve);
		return ctxs == null ? Collections.<String>emptySet() : ctxs;
	}

	/** False when a context of ve1 may share only with contexts ve2 lacks, or may not share with one it has. */
	public boolean collocatableByContext(VirtualEntityID ve1, VirtualEntityID ve2) {
		Set<String> others = contexts(ve2);
		for (String ctx : contexts(ve1)) {
			Set<String> allowed = allowedWith.get(ctx);
			if (allowed != null && Collections.disjoint(allowed, others))
				return false;
			Set<String> disallowed = disallowedWith.get(ctx);
			if (disallowed != null && !Collections.disjoint(disallowed, others))
				return false;
		}
		return true;
	}

	/** The context whose limit the VEs together on one host would pass, or null. */
	public String canMaxCollocateSet(Set<VirtualEntityID> ves) {
		Map<String, Integer> counts = new HashMap<String, Integer>();
		for (VirtualEntityID ve : ves)
			for (String ctx : contexts(ve))
				if (maxInstances.containsKey(ctx) && counts.merge(ctx, 1, Integer::sum) > maxInstances.get(ctx))
					return ctx;
		return null;
	}
}
