package com.ibm.apc.executor.fakeimpl;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.controller.constants.APCControllerConstants;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;

import java.util.Collection;
import java.util.Collections;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A fake implementation of the executor interface which never does anything other than to pitch
 * back default return values.
 */
public class APCExecutorChangesFakeImpl implements APCExecutor {
	/**
	 * Every create() call builds a new fake executor. Instances share no primed changes.
	 */
	public static class APCExecutorChangesFakeImplFactory implements VSPThingFactory<APCExecutor> {
		@Override
		public APCExecutorChangesFakeImpl create() {
			return APCExecutorChangesFakeImpl.create();
		}
	}

	private final static String fullClassName = APCExecutorChangesFakeImpl.class.getName();
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private final static Logger logger = Logger.getLogger(fullClassName, APCControllerConstants.RESOURCE_BUNDLE_NAME);

	private static APCExecutorChangesFakeImpl create() {
		return new APCExecutorChangesFakeImpl();
	}

	private APCExecutorChangesFakeImpl() {
	}

	/**
	 * prime() only appends to this list and nothing clears it. Only toString() reads it, so it
	 * never affects showMeTheChanges, anythingToDo or enactChanges.
	 */
	private final Collection<APCSimpleChange> changes = VSPGenericsHelpers.newArrayList();

	@Override
	public void prime(Collection<APCSimpleChange> nChanges) {
		this.changes.addAll(nChanges);
	}

	/**
	 * Tell me, everyone who cares, what changes do you think am I planning on trying to enact?
	 */
	@Override
	public Collection<APCSimpleChange> showMeTheChanges() {
		// Always empty, whatever prime() has received.
		return Collections.<APCSimpleChange> emptySet();
	}

	@Override
	public boolean anythingToDo() {
		return false;
	}

	@Override
	public APCExecutorReturn enactChanges() {
		// Each call builds a new return that reports no attempts, a null status for any change and
		// no recorded changes.
		return new APCExecutorReturn() {

			// do we have any records of changes having been attempted?
			@Override
			public boolean anyChangesAttempted() {
				return false;
			}

			// did any of the changes that were attempted COME BACK with the given value?
			@Override
			public boolean any(APCSimpleChangeRet ret) {
				return false;
			}

			// did this given change result in a given status?
			@Override
			public APCSimpleChangeRet getChangeRet(APCSimpleChange change) {
				return null;
			}

			// return an announcement of what changes are intended based on the
			// program calls,
			// or the changes that are actually being attempted
			@Override
			public Collection<APCSimpleChange> getChangesRecorded() {
				return Collections.<APCSimpleChange> emptySet();
			}
		};
	}

	/**
	 * This is just for logging.
	 */
	@Override
	public void logChanges() {
		final String mtdName = "logChanges";
		// toString() prints every primed change, so it is built only when FINER is enabled.
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, toString());
		}
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("{").append(shortClassName);
		VSPPrintUtils.print(sb, changes, "changes", "  ", "", 2);
		sb.append("}");
		return sb.toString();
	}

	@Override
	public void flushTracker() {
	}

}
