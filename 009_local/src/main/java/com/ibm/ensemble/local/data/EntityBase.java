/*
 * Provides the common base for persistent entities: an optimistic-lock version, a persisted hidden
 * flag, name-based property access through reflection, and transactional save and remove. Each
 * instance holds its own EntityManager, which getEM creates lazily from the shared static factory,
 * so that factory must be assigned before any entity touches the store. Modifying setters call
 * _begin to open a transaction, and a later save() persists and commits whatever is pending.
 * During the JPA calls, save and remove switch the thread context class loader to the data layer's
 * loader and restore it afterwards. When the "lrtm.database.monitoring" property is true, getEM,
 * setEM, _begin and save add entries to the DatabaseMonitor table through createDataObject, each
 * tagged with a caller chain read from the stack. Setting autoPersist to false turns save, remove
 * and _begin into no-ops and makes getEM return null.
 */
package com.ibm.ensemble.local.data;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitor;
import com.ibm.ensemble.local.base.databasemonitor.DatabaseMonitorObject;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobProperty;
import com.ibm.ensemble.local.data.impl.MemberImpl;
import com.ibm.ensemble.local.data.impl.VirtualServerImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Version;

import org.apache.openjpa.persistence.RollbackException;

/**
 * EntityBase is the abstract class from which all system object entities (Image, Member, etc)
 * inherit their properties.  It is itself not persistent since it is an abstract class, but the persistent classes
 * that it represents will be persistent and inherit its properties.  From this class these object inherit a version field
 * and the save() and other methods.
 *
 */
public abstract class EntityBase {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * CLASSNAME is the source-class name used in every trace and log record below.
     */
    private static final Class<EntityBase> CLASS = EntityBase.class;
    public static final String CLASSNAME = CLASS.getCanonicalName();

    /**
     * Not final: setLogger swaps it, and the swap then applies to every entity, because the field
     * is static.
     */
    protected static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.data");

    public static final String SEMA_JPA_STORE_NAME = "sema-jpa";

    /**
     * Shared by all entities and by Image.get; getEM and Image.get call createEntityManager on it
     * directly, so it must be set before either of them runs.
     */
    public static EntityManagerFactory entityMgrFactory;

    /**
     * Transient, so it is never persisted. setEM binds it only while it is null, and getEM
     * replaces it once it is closed.
     */
    protected transient EntityManager entityMgr;
    /**
     * Defaults to true; while false, no transaction work is done and getEM returns null.
     */
    protected transient boolean autoPersist = true;
    /**
     * Holds the loader captured by setCL until recoverCL restores it; a second setCL before
     * recoverCL on the same object would overwrite the saved value.
     */
    protected transient ClassLoader savedCL;

    /**
     * JPA raises this on every commit that changes the row, and a commit based on a stale version
     * fails, which save sees as a RollbackException.
     */
    @Version
    protected Long version;

    /**
     * Persisted in the IS_HIDDEN column and changed only through setIsHidden, so the change always
     * happens inside a transaction.
     */
    @Basic
    @Column(name = "IS_HIDDEN")
    protected boolean isHidden = false;      // hide this object from users and managers

    public EntityBase() {
        super();
    }

    /**
     * Gets the property.
     *
     * @param name the name
     *
     * @return the property
     *
     * @throws LocalEnsembleException the lrtm exception
     */
    public Object getProperty(String name)
            throws LocalEnsembleException {
        // The getter name is "get" plus BaseUtils.toMixedCase(name); only the exact result is
        // matched.
        String lookupName = "get" + BaseUtils.toMixedCase(name);

        // getDeclaredMethods lists only methods declared on the runtime class, so a getter
        // inherited from a superclass (getIsHidden here, for example) is not found. The first
        // method whose name matches is invoked, whatever its parameters.
        for (Method method : getClass().getDeclaredMethods()) {
            if (method.getName().equals(lookupName)) {
                try {
                    // Called with no arguments; a primitive result comes back boxed.
                    return method.invoke(this);
                } catch (IllegalArgumentException e) {
                    // A matching name whose method needs parameters ends up here.
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName +
                            "() takes arguments, yet its a getter method", e);
                } catch (IllegalAccessException e) {
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() is not public", e);
                } catch (InvocationTargetException e) {
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() threw exception", e);
                }
            }
        }

        // Reached only when no declared method has the name.
        throw new LocalEnsembleException(" Method " + getClass().getName() + "#" + lookupName + "() was not found. ");
    }

    /**
     * Sets the property.
     *
     * @param name the name
     * @param obj the object
     * @throws LocalEnsembleException 
     */
	public void setProperty(String name, Object obj) 
			throws LocalEnsembleException {
        // Uses the same naming scheme as getProperty, with a "set" prefix.
        String lookupName = "set" + BaseUtils.toMixedCase(name);

        // The guard avoids building the message when FINEST logging is off.
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("setProperty()").append("\n").append(" name:               ").append(name).append("\n").append(" value:              ").append(obj).append("\n").append(" lookupName:         ").append(lookupName).toString());
        }

        // find our specific class's set method to set this property tag
        for (Method method : getClass().getDeclaredMethods()) {
            // Only the first method with the name is tried, so with overloaded setters the wrong
            // one may be chosen; the next overload is never attempted.
            if (method.getName().equals(lookupName)) {
                try {
                    // obj is passed as the single argument; a null or wrongly typed value for a
                    // primitive parameter raises IllegalArgumentException.
                    method.invoke(this, obj);
                    return;
                } catch (IllegalArgumentException e) {
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName +
                            "() takes different arguments than expected", e);
                } catch (IllegalAccessException e) {
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() is not public", e);
                } catch (InvocationTargetException e) {
                    throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() threw exception", e);
                }
            }
        }

        // check for impl versions of objects
        if (this instanceof MemberImpl) {
            // Reached only when no method was found on the runtime class itself. A failure of the
            // setter call is passed on; any other exception in this block is swallowed by the empty
            // catch, and the caller then sees the "not found" exception at the end.
            try {
                // Searches MemberImpl's own declared methods, which covers a runtime class that
                // subclasses MemberImpl while the setter is declared on MemberImpl.
                Class<?> c = Class.forName("com.ibm.ensemble.local.data.impl.MemberImpl");
                for (Method method : c.getDeclaredMethods()) {
                    if (method.getName().equals(lookupName)) {
                        try {
                            method.invoke(this, obj);
                            return;
                        } catch (IllegalArgumentException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName +
                                    "() takes different arguments than expected", e);
                        } catch (IllegalAccessException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() is not public", e);
                        } catch (InvocationTargetException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() threw exception", e);
                        }
                    }
                }
            } catch (LocalEnsembleException e1) {
                throw e1;
            } catch (Exception e1) {
            }
        }
        // Runs the same fallback for VirtualServerImpl, with the same exception handling as the
        // block above.
        if (this instanceof VirtualServerImpl) {
            try {
                Class<?> c = Class.forName("com.ibm.ensemble.local.data.impl.VirtualServerImpl");
                for (Method method : c.getDeclaredMethods()) {
                    if (method.getName().equals(lookupName)) {
                        try {
                            method.invoke(this, obj);
                            return;
                        } catch (IllegalArgumentException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName +
                                    "() takes different arguments than expected", e);
                        } catch (IllegalAccessException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() is not public", e);
                        } catch (InvocationTargetException e) {
                            throw new LocalEnsembleException(getClass().getName() + "#" + lookupName + "() threw exception", e);
                        }
                    }
                }
            } catch (LocalEnsembleException e1) {
                throw e1;
            } catch (Exception e1) {
            }
        }

        throw new LocalEnsembleException("Method " + getClass().getName() + "#" + lookupName + "() was not found");
    }

    /**
     * Save.
     */
    public void save() {
        // Failures are logged at SEVERE, and the trace output includes the full object data.
        save(Level.SEVERE, true);
    }

    /**
     * Save.
     *
     * @param level the level
     * @param allData the all data
     */
    public void save(Level level, boolean allData) {
        // The trace shows the toString(allData) form for Member, Ensemble and
        // VirtualSystemCollection, and plain toString for all other entities.
        if (LOGGER.isLoggable(Level.FINER)) {
            String outputForLog = "";
            if (this instanceof Member) {
                outputForLog = ((Member) this).toString(allData);
            } else if (this instanceof Ensemble) {
                outputForLog = ((Ensemble) this).toString(allData);
            } else if (this instanceof VirtualSystemCollection) {
                outputForLog = ((VirtualSystemCollection) this).toString(allData);
            } else {
                outputForLog = toString();
            }

            // debug major levels
            LOGGER.entering(CLASSNAME, "save()", new Object[]{new StringBuilder().append("\n level:              ").append(level).append("\n").append(" allData:            ").append(allData).append("\n").append(outputForLog).toString()});
        }

        // Returns after the entry trace but before touching a transaction, so nothing is written.
        if (autoPersist == false) {
            return;
        }
        
        // getEM creates the manager when needed; the transaction belongs to that manager.
        EntityTransaction transaction = getEM().getTransaction();

        // An existing transaction, such as one opened by _begin in setIsHidden, is reused so the
        // pending setter changes commit together with this save.
        if (!(transaction.isActive())) {
            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(" Transaction begin. ").toString());
            }
            transaction.begin();
        }

        try {
            // Called inside the try so the finally block always restores the loader.
            setCL();

            try {
                // JPA ignores persist on an already managed entity but throws for a detached one;
                // any failure is swallowed so the commit still goes ahead.
                getEM().persist(this);
            } catch (Exception e) { // ignore "already exists" failures for redundant persist on objects already committed
            }

            // The commit flushes the changes and advances the version; failures are handled in the
            // catch blocks below.
            transaction.commit();

            if (LOGGER.isLoggable(Level.FINEST)) {
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(" Transaction committed. ").toString());
            }
            
            // log the save
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		String actionKey = "SAVE";
        		createDataObject(actionKey);
        	}
        	
        } catch (IllegalStateException e) {
            if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          "
                        .trim() + e, e, LOGGER);
            }
            
        	// An exception from the dump is only logged, so the exception that is rethrown stays
        	// the original one.
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
        		try {
        			String output = DatabaseMonitor.getInstance().dump();
        			if (LOGGER.isLoggable(level)) {
		                LOGGER.log(level, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(output).toString());
		            }
        		} catch (Exception exp) {
        			if (LOGGER.isLoggable(level)) {
		                LOGGER.log(level, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(" exception:          ").append(exp).toString(), exp);
		            }
        		}
        	}
        	
        	// log the save
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		String actionKey = "SAVE_F1";
        		createDataObject(actionKey);
        	}
        	
        	throw e;
        } catch (RollbackException e) {
            if (LOGGER.isLoggable(level)) {
                LOGGER.log(level, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(this).append("\n").append(" exception:          ").append(e).toString(), e);
            }
            
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
        		try {
        			String output = DatabaseMonitor.getInstance().dump();
        			if (LOGGER.isLoggable(level)) {
		                LOGGER.log(level, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(output).toString());
		            }
        		} catch (Exception exp) {
        			if (LOGGER.isLoggable(level)) {
		                LOGGER.log(level, new StringBuilder().append(CLASSNAME).append(".").append("save()").append("\n").append(" exception:          ").append(exp).toString(), exp);
		            }
        		}
        	}
        	        	
        	// log the save
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		String actionKey = "SAVE_F2";
        		createDataObject(actionKey);
        	}        	
        	
        	throw e;
        } finally {
            // Runs on every path. A transaction left open after a failure is rolled back so the
            // manager is not left mid-transaction; after a successful commit it is inactive and
            // nothing happens.
            if (transaction.isActive()) {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" Transaction is still active. "
                            .trim(), null, LOGGER);
                }
                transaction.rollback();
            }
            recoverCL();
        }
        
        // The exit trace is written only on a normal return.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "save()");
        }
    }

    /**
     * Removes this entity from the store.
     */
    protected void remove() {
    	
    	// Without auto-persistence the row is left in place.
    	if (autoPersist == false) {
    		return;
    	}
    	
        EntityTransaction transaction = getEM().getTransaction();

        try {
        	setCL();
        	
        	// Pending changes from a transaction that is already open are persisted and committed
        	// first, so the removal runs in a fresh transaction of its own. A failure here
        	// propagates, and the finally block rolls back.
        	if (transaction.isActive()) {
                getEM().persist(this);
                transaction.commit();
            }

            // make sure that the current thread is associated with a transaction
            transaction.begin();
            // entityMgr is set at this point because getEM ran above. remove needs a managed
            // entity, and the following commit deletes the row.
            entityMgr.remove(this);
            transaction.commit();
        } finally {
            // After a failed begin, remove or commit, the open transaction is discarded before the
            // loader is restored.
            if (transaction.isActive()) {
                transaction.rollback();
            }
            recoverCL();
        }
    }
    
    /**
     * Delete 
     * 
     * Any object that is deletable can be deleted with this method.
     * 
     * @throws LocalEnsembleException 
     */
    public abstract void delete() throws LocalEnsembleException;

    /**
     * Sets whether changes are persisted automatically.
     *
     * @param autoPersist True if changes are persisted automatically
     */
    public void setAutoPersist(boolean autoPersist) {
        // Turning this off leaves any existing manager in place, but getEM then returns null and
        // isTransactionControlled returns false.
        this.autoPersist = autoPersist;
    }

    /*
    * (non-Javadoc)
    *
    * @see java.lang.Object#toString()
    */
    @Override
    public abstract String toString();

    /**
     * Start transaction.
     */
    protected void _begin() {
        // Called by modifying setters before they change a field, so the change falls inside a
        // transaction that a later save() commits.
        if (autoPersist == false) {
            return;
        }

        EntityTransaction transaction = getEM().getTransaction();
        // A BEGIN entry is recorded only when a new transaction is actually begun, not when one is
        // already active.
        if (!(transaction.isActive())) {        
            transaction.begin();

            // log the begin
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		String actionKey = "BEGIN";
        		createDataObject(actionKey);
        	}            
        }
    }

    /**
     * Checks if is transaction controlled.
     *
     * @return true, if is transaction controlled
     */
    public boolean isTransactionControlled() {
        // Calling getEM may create a manager as a side effect; with autoPersist off the result is
        // always false.
        EntityTransaction transaction = autoPersist ? getEM().getTransaction() : null;
        if (transaction != null && transaction.isActive()) {
            return true;
        }
        return false;
    }

    /**
     * Roll back.
     */
    public void rollBack() {
        // Discards uncommitted changes in the current transaction; with no active transaction, or
        // with autoPersist off, it does nothing.
        EntityTransaction transaction = autoPersist ? getEM().getTransaction() : null;

        if (transaction != null && transaction.isActive()) {
            transaction.rollback();
        }
    }

    /**
     * Sets the cl.
     */
    protected void setCL() {
        // save the context classLoader and fix it to our own prior to processing OpenJPA calls.
        savedCL = Thread.currentThread().getContextClassLoader();
        // OpenJPA then resolves classes and resources through the data layer's loader. setCL and
        // recoverCL must be called as a pair.
        Thread.currentThread().setContextClassLoader(EnsembleDataLayerActivator.class.getClassLoader());
    }

    /**
     * Recover cl.
     */
    protected void recoverCL() {
        // restore the context classLoader to what it was at entry.
        Thread.currentThread().setContextClassLoader(savedCL);
    }

    /**
     * Checks if is open.
     *
     * @return true, if is open
     */
    public boolean isOpen() {
        // Unlike getEM, this never creates a manager; on false it logs the caller at FINEST.
        if (entityMgr != null && entityMgr.isOpen()) {
            return true;
        } else {
            if (LOGGER.isLoggable(Level.FINEST)) {
            	String callerInformation = BaseUtils.getCallerInformantion();
                LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("isOpen()").append("\n").append("Entity is not open. ").append("\n").append(" caller:             ").append(callerInformation).toString());
            }
            return false;
        }
    }

    /**
     * Gets the entity manager (EM) for this entity. If it is not already open, create it.
     *
     * @return EntityManager, or null if autoPersist is off
     */
    public EntityManager getEM() {
        // Callers must allow for null here; save, remove and _begin check autoPersist before
        // calling.
        if (autoPersist == false) {
            return null;
        }
        
        // A missing or closed manager, for example one closed after loading, is replaced by a
        // fresh one from the shared factory.
        if (entityMgr == null || !(entityMgr.isOpen())) {
            entityMgr = entityMgrFactory.createEntityManager();
            
        	// The manager is registered with EntityBaseUtils and a GET entry is recorded only when
        	// a new manager is created.
        	if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
        		// log the get
        		String actionKey = "GET";
        		createDataObject(actionKey);
        	} 
        }

        return entityMgr;
    }

    /**
     * Sets the entity manager for this entity if none is set yet.
     */
    public void setEM(EntityManager entityMgr) {
        // The first manager wins, and later calls are ignored; Image.get uses this to keep the
        // manager that loaded the entity.
        if (this.entityMgr == null) {
            this.entityMgr = entityMgr;

            // log the set
    		if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")){
        		String actionKey = "SET";
        		createDataObject(actionKey);
        	}
        }
    }

    /**
     * Sets whether this object is hidden.
     */
    public void setIsHidden(boolean isHidden) {
        // Opening the transaction before the assignment ensures the change belongs to the
        // transaction that a later save() commits.
        _begin();   // invoking  modification method, so jpa must be managed
        this.isHidden = isHidden;
        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.log(Level.FINEST, new StringBuilder().append(CLASSNAME).append(".").append("setIsHidden()").append("\n").append(" object:             ").append(this).toString());
        }
    }

    /**
     * Returns whether this object is hidden.
     *
     * @return True if this object is hidden
     */
    public boolean getIsHidden() {
        return this.isHidden;
    }
    
    /**
     * Create a Data object and update the Database Monitor hashtable.
     */
    public void createDataObject(String actionKey){
    	
    	// Any failure while building or storing the entry is logged at SEVERE and never reaches
    	// save, getEM, setEM or _begin.
    	try {
	    	Class currentClass = this.getClass();
	    	String simpleClass = currentClass.getSimpleName();
	    	String className = BaseUtils.getClassName(simpleClass);
	    	String threadName = Thread.currentThread().getName();
	
	    	// Frame 0 is normally getStackTrace itself, so frame 3 is two calls above
	    	// createDataObject.
	    	StackTraceElement[] steElements = Thread.currentThread().getStackTrace();
	    	StackTraceElement ste = steElements[3];
	    	String sourceClass = ste.getClassName();
	    	String sourceMethod = ste.getMethodName();
	
	    	int index = sourceClass.lastIndexOf(".");
	    	// The class is cut to the text after the last dot, so class a.b.Foo with method bar
	    	// gives "Foo.bar".
	    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
	    	String outputValue = sourceClass + "." + sourceMethod;
	
	    	boolean buildEntry = true;
	
	    	//  Set the callers values
	    	//  for setEM			EntityBase.setEM, Impl(EntityBase).get
	    	//  for getEM			EntityBase.getEM, EDLI.getXX
	    	//  for _begin			EntityBase._begin, EDLI.getXX
	    	if ((sourceMethod.contains("setEM") || sourceMethod.contains("getEM") || sourceMethod.contains("_begin")) &&
	    		(steElements.length > 7)) {
	    		// Set caller object name
	    		ste = steElements[4];
	    		sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	    		index = sourceClass.lastIndexOf(".");
		    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
		    	outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
	
		    	ste = steElements[5];
		    	sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	
		    	// Entries are dropped when the chain passes through a class whose name contains
		    	// LRTMDMManager or a method named initDiagnosticObject.
		    	if (sourceClass.contains("LRTMDMManager") || sourceMethod.contains("initDiagnosticObject"))
		    		buildEntry = false;
	
		    	index = sourceClass.lastIndexOf(".");
		    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
		    	outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
	
		    	ste = steElements[6];
		    	sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	
	    		if (sourceClass.contains("LRTMDMManager"))
	    			buildEntry = false;
	
	    		// The seventh frame is prepended with " | " only when the chain mentions
	    		// EnsembleDataLayerImpl.
	    		if (outputValue.contains("EnsembleDataLayerImpl")){
	    			index = sourceClass.lastIndexOf(".");
	    	    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
	    	    	outputValue = sourceClass + "." + sourceMethod + " | " + outputValue;	    			
	    		}
	    	
	    	}
	    	
	    	if (buildEntry) {
	    		
	    		// The time is stored as epoch milliseconds in decimal text.
	    		long currentTime = System.currentTimeMillis();
	    		String time = Long.valueOf(currentTime).toString();
	    	    // The manager is identified by its hashCode; if entityMgr is null, the call
	    	    // throws, and the catch below logs it instead of recording an entry.
	    	    DatabaseMonitorObject dObject = new DatabaseMonitorObject(new JobProperty("OBJECT_KEY",className), 
	    	    														new JobProperty("OBJECT_ID_KEY",BaseUtils.getId(this)), 
	    	    														new JobProperty("ACTION_KEY", actionKey), 
	    	    														new JobProperty("ENTITY_MGR_KEY",Integer.valueOf(entityMgr.hashCode()).toString()),
	    	    														new JobProperty("CALLER_KEY",outputValue), 
	    	    														new JobProperty("THREAD_KEY",threadName), 
	    	    														new JobProperty("TIME_STAMP_KEY",time));
	    	    
	    	    DatabaseMonitor.getInstance().putInTable(dObject);
	    	}
    	} catch (Exception e) {
    		if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          "
                        .trim() + e, e, LOGGER);
            }
    	}
    }

    /** 
     * Create a Data object and update the Database Monitor hashtable.
     */
    public static void createBeginDataObject(Class callerClass, String actionKey, EntityManager mgr){
    	
    	// This is the static form, for callers that have no entity yet: the class comes from
    	// callerClass, the id is always "initial state", and the manager is passed in.
    	try {
	    	String simpleClass = callerClass.getSimpleName();
	    	String className = BaseUtils.getClassName(simpleClass);
	    	String threadName = Thread.currentThread().getName();
	
	    	StackTraceElement[] steElements = Thread.currentThread().getStackTrace();
	    	StackTraceElement ste = steElements[3];
	    	String sourceClass = ste.getClassName();
	    	String sourceMethod = ste.getMethodName();
	
	    	int index = sourceClass.lastIndexOf(".");
	    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
	    	String outputValue = sourceClass + "." + sourceMethod;
	
	    	boolean buildEntry = true;
	
	    	// The chain is extended whenever the stack has more than seven frames, with no check
	    	// on the method name and no EnsembleDataLayerImpl step.
	    	if (steElements.length > 7) {
	    		// Set caller object name
	    		ste = steElements[4];
	    		sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	    		index = sourceClass.lastIndexOf(".");
		    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
		    	outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
	
		    	ste = steElements[5];
		    	sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	
		    	if (sourceClass.contains("LRTMDMManager") || sourceMethod.contains("initDiagnosticObject"))
		    		buildEntry = false;
	
		    	index = sourceClass.lastIndexOf(".");
		    	sourceClass = sourceClass.substring(index + 1, sourceClass.length());
		    	outputValue = sourceClass + "." + sourceMethod + " - " + outputValue;
	
		    	ste = steElements[6];
		    	sourceClass = ste.getClassName();
	    		sourceMethod = ste.getMethodName();
	
	    		if (sourceClass.contains("LRTMDMManager"))
	    			buildEntry = false;
	    	}
	    	
	    	if (buildEntry) {
	    		
	    		long currentTime = System.currentTimeMillis();
	    		String time = Long.valueOf(currentTime).toString();
	    	    DatabaseMonitorObject dObject = new DatabaseMonitorObject(new JobProperty("OBJECT_KEY",className), 
	    	    														new JobProperty("OBJECT_ID_KEY","initial state"), 
	    	    														new JobProperty("ACTION_KEY", actionKey), 
	    	    														new JobProperty("ENTITY_MGR_KEY",Integer.valueOf(mgr.hashCode()).toString()),
	    	    														new JobProperty("CALLER_KEY",outputValue), 
	    	    														new JobProperty("THREAD_KEY",threadName), 
	    	    														new JobProperty("TIME_STAMP_KEY",time));
	    	    
	    	    // Entries are added to the same DatabaseMonitor table that save dumps after a
	    	    // failure.
	    	    DatabaseMonitor.getInstance().putInTable(dObject);
	    	}
    	} catch (Exception e) {
    		if (LOGGER.isLoggable(Level.SEVERE)) {
                ErrorLog.logSevereMessage(" exception:          "
                        .trim() + e, e, LOGGER);
            }        		
    	}
    }
    
    /**
     * Allow setting of the logger after the beans are up and running
     * @param xLogger
     */
    public static void setLogger(Logger xLogger) {
      // Replaces the logger for all entities; log calls made afterwards go to the new logger.
      LOGGER = xLogger;
    }
}
