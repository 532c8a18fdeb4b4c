/*
 * A shared constraint provider that allows or blocks placing a virtual machine on a physical
 * machine, based on a record of earlier migration outcomes. migrationSucceeded and migrationFailed
 * resolve the target machine to the physical machine below it, using a read-locked snapshot of the
 * VV map. They then record the outcome in failedOperations, keyed by VM full name, PM full name,
 * VM state and change name. canVMxRunAboveY checks that same record under change name "MIGRATE",
 * so it only matches outcomes recorded under that name, and returns 1 or 0. getInstance and
 * addReference increase a reference count and unhook lowers it, all under the class lock.
 * reallyUnhook drops the shared instance.
 */
package com.ibm.apc.vv.migration.compatibility;

import com.ibm.apc.controller.constraintprovider.APCVVAllocationConstraintProvider;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.helpers.thingstate.APCThingState;
import com.ibm.apc.vv.mapper.APCVVMachine;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.monitor.helpers.APCVVMonitorHelpers;
import com.ibm.vespa.util.VSPPrintUtils;
import com.ibm.vespa.util.access.VSPLocker;
import com.ibm.vespa.util.nym.VSPPolyonymous;
import com.ibm.vespa.util.singleton.VSPSingletonHelper;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;
import com.ibm.vespa.util.token.VSPToken;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.concurrent.Callable;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCVVMigrationCompatibilityConstraintProviderImpl
  implements APCVVAllocationConstraintProvider
{
  /**
   * Returns the shared instance through getInstance, so each create also counts as one reference.
   */
  public static class APCVVMigrationCompatibilityConstraintProviderImplFactory implements VSPThingFactory<APCVVMigrationCompatibilityConstraintProviderImpl>
  {
    @Override
    public APCVVMigrationCompatibilityConstraintProviderImpl create()
    {
      return APCVVMigrationCompatibilityConstraintProviderImpl.getInstance();
    }
  }

  private static final String fullClassName =
    APCVVMigrationCompatibilityConstraintProviderImpl.class.getName();
  private static final String shortClassName =
    fullClassName.substring(fullClassName.lastIndexOf('.')+1);
  private static final Logger logger =
    Logger.getLogger(fullClassName, null);

  private static APCVVMigrationCompatibilityConstraintProviderImpl instance = null;
  private static VSPSingletonHelper singletonHelper;

  /**
   * Creates the instance lazily, once per lifetime of the shared instance. Every call, including
   * the first, increments the count. The class lock used here is the same one unhook, addReference
   * and reallyUnhook take.
   */
  public static synchronized APCVVMigrationCompatibilityConstraintProviderImpl getInstance()
  {
    if (instance == null)
    {
      instance = new APCVVMigrationCompatibilityConstraintProviderImpl();
      singletonHelper = new VSPSingletonHelper(instance);
    }
    singletonHelper.inc();
    return instance;
  }

  @Override
public void unhook()
  {
    synchronized(APCVVMigrationCompatibilityConstraintProviderImpl.class)
    {
      singletonHelper.dec();
    }
  }

  @Override
public void addReference()
  {
    synchronized(APCVVMigrationCompatibilityConstraintProviderImpl.class)
    {
      singletonHelper.inc();
    }
  }

  @Override
public void reallyUnhook()
  {
    String mtdName = "reallyUnhook";
    if (logger.isLoggable(Level.FINER))
    {
      logger.entering(fullClassName, mtdName);
    }
    // With the static reference cleared, the next getInstance builds a new provider with a new
    // counter and an empty failed-operations record.
    synchronized(APCVVMigrationCompatibilityConstraintProviderImpl.class) { instance = null; }
    if (logger.isLoggable(Level.FINER))
    {
      logger.exiting(fullClassName, mtdName);
    }
  }

  /**
   * The outcome record belongs to each instance, so it is lost when reallyUnhook lets a new
   * instance replace this one.
   */
  private final APCVVFailedOperationsImpl failedOperations =
    new APCVVFailedOperationsImpl();

public void migrationSucceeded(APCVVVirtualMachine vm,
                          APCVVMachine       machine,
                          String             migrateChangeName)
  {
    String mtdName = "migrationSucceeded";
    if (logger.isLoggable(Level.FINER))
    {
      logger.entering(fullClassName, mtdName,
        "vm="+vm+", machine="+machine);
    }

    APCThingState vmState = vm.getState();
    String vmID = vm.getFullName();
    // When no physical machine is found below the given machine, the outcome is not recorded at
    // all.
    APCVVPhysicalMachine pm = getPM(machine);
    if (pm != null)
    {
      failedOperations.operationSucceeded(
        vmID,
        pm.getFullName(),
        vmState,
        migrateChangeName);
    }
  }

public void migrationFailed(APCVVVirtualMachine vm,
                       APCVVMachine       machine,
                       String             migrateChangeName)
  {
    String mtdName = "migrationFailed";
    if (logger.isLoggable(Level.FINER))
    {
      logger.entering(fullClassName, mtdName,
        "vm="+vm+", machine="+machine);
    }

    APCThingState vmState = vm.getState();
    String vmID = vm.getFullName();
    APCVVPhysicalMachine pm = getPM(machine);
    if (pm != null)
    {
      failedOperations.operationFailed(
        vmID,
        pm.getFullName(),
        vmState,
        migrateChangeName);
    }
  }

  /**
   * Takes the environment's map manager and fetches a map with no visitors applied under a READ
   * lock. It then looks up the physical machine below vvMachine. The result is null if the map is
   * null or no physical machine is found.
   */
  private APCVVPhysicalMachine getPM(APCVVMachine vvMachine)
  {
    APCVVMap vvMap = null;
    final APCVVMapManager vvMapManager =
      APCEnvironmentHolder.getEnvironment().getAPCVVMapManager();
    try
    {
      VSPLocker.ExecuteReturn<APCVVMap> mapRet =
        vvMapManager.executeUnderLock(
          VSPLocker.VSPLockSubtype.READ,
          new Callable<APCVVMap>()
          {
            @Override
            public APCVVMap call() throws Exception
            {
              return vvMapManager.applyNoVisitors();
            }
          });
      vvMap = mapRet.returnVal;
    }
    finally
    {
      // unhook sits in finally so it runs even when the locked call throws.
      if (vvMapManager != null)
      {
        vvMapManager.unhook();
      }
    }
    APCVVPhysicalMachine pm = null;
    if (vvMap != null)
    {
      pm = APCVVMonitorHelpers.getPMbelowM(vvMachine, vvMap);
    }
    return pm;
  }

  
  @Override
public float canVMxRunAboveY(VSPToken token, 
                       VSPPolyonymous<String> xName,
                       VSPPolyonymous<String> yName,
                       APCThingState xState)
  {
    String vmID = xName.getPrimaryNym();
    String pmID = yName.getPrimaryNym();
    
    boolean canGoNow =
      failedOperations.canTryNow(vmID, pmID, xState, "MIGRATE");

    // Converts the boolean into a float score: 1.0 to allow, 0.0 to block.
    return canGoNow?1:0;
  }

  @Override
public String getName()
  {
    return shortClassName;
  }

  @Override
public void refresh()
  {
    //nothing to do
    return;
  }


  /**
   * Wraps each marker line, for example "++BEGIN APCVVMIGRATIONCOMPATCONSTRAINT DUMP: msg++".
   */
  private static final String DUMP_MARKER_PRE_SUFFIX = "++";
  private static final String MAP_DUMP_NEW_BEGIN =
    "BEGIN APCVVMIGRATIONCOMPATCONSTRAINT DUMP";
  private static final String MAP_DUMP_NEW_END =
    "END APCVVMIGRATIONCOMPATCONSTRAINT DUMP";

  /**
   * Null arguments fall back to the class logger, the full class name and "dropReplayDump". The
   * dump text is built only when logLevel is loggable, and it is logged starting on a new line.
   */
  public void dropReplayDump(Logger overrideLogger,
                             Level logLevel,
                             String overrideClassName,
                             String mtdName,
                             String insetMsg)
  {
    Logger useLogger = (overrideLogger==null)?logger:overrideLogger;
    String useClassName =
      (overrideClassName==null)?fullClassName:overrideClassName;
    String useMtdName =
      (mtdName==null)?"dropReplayDump":mtdName;

    if (useLogger.isLoggable(logLevel))
    {
      StringWriter writer = new StringWriter();
      dropReplayDump(writer, insetMsg);
      useLogger.logp(logLevel,
        useClassName, useMtdName,
        VSPPrintUtils.NEWLINE+writer.toString());
    }
  }

  /**
   * Writes the begin marker, the toString body, then the end marker. The optional insetMsg is
   * repeated on both markers.
   */
  private void dropReplayDump(Writer writer, String insetMsg)
  {
    try
    {
      writer.append(DUMP_MARKER_PRE_SUFFIX).append(MAP_DUMP_NEW_BEGIN);
      if (insetMsg != null)
      {
        writer.append(": ").append(insetMsg);
      }
      writer.append(DUMP_MARKER_PRE_SUFFIX).append(VSPPrintUtils.NEWLINE);
      this.toStringWriter(writer);
      writer.append(VSPPrintUtils.NEWLINE);
      writer.append(DUMP_MARKER_PRE_SUFFIX).append(MAP_DUMP_NEW_END);
      if (insetMsg != null)
      {
        writer.append(": ").append(insetMsg);
      }
      writer.append(DUMP_MARKER_PRE_SUFFIX);
    }
    catch (IOException ioe)
    {
      //the dump is skipped silently
      return;
    }
  }

  @Override
public String toString()
  {
    StringWriter strWriter = new StringWriter();
    try
    {
      this.toStringWriter(strWriter);
    }
    catch (java.io.IOException ioe)
    {
      // Any IOException from the writer is rethrown as an OutOfMemoryError carrying its message.
      throw new OutOfMemoryError(ioe.getMessage());
    }
    return strWriter.toString();
  }

  private void toStringWriter(Writer writer) throws IOException
  {
    writer.append("{");
    // The body is fixed text, so dumps and toString never show the contents of the
    // failed-operations record.
    writer.append(shortClassName).append(" AWOOGA not implemented");
    writer.append("}");
    writer.flush();
  }
}
