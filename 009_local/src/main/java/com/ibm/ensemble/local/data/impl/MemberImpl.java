/*
 * Persists one virtualization system member as a JPA entity in the LRTM_HOST table and implements
 * OpenJPA's PersistenceCapable contract, so that reads and writes of its 40 managed fields pass
 * through static pcGet/pcSet helpers that consult the attached StateManager. Most public setters
 * ignore null or unchanged input and call _begin() just before the pc setter stores the new value.
 * Several settings share the stringValue1 column, which holds eleven "##"-separated slots
 * addressed by the SV1_* indexes; each setter for a slot splits the string and rebuilds all of it.
 * Ids come from getNextId(), which relies on initialize() having set the query strings first. The
 * id-taking constructors link the new member to its system pool and save both through
 * memberImpl().
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.local.am.recovery.InErrorOnMessage;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestart;
import com.ibm.ensemble.local.am.remoterestart.RemoteRestartData;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.EntityBaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.EntityBase;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.NetworkInterface;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Query;
import javax.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.LongId;

/**
 * This class represents a virtualization system member. The generated PC contract version for this type is 2.
 */
@Entity(name = "MemberImpl")
@Table(name = "LRTM_HOST")
public class MemberImpl extends Member implements PersistenceCapable {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Systems\n" +
                                    "Program License Number: L-LHIH-7RRKU8\n" +
                                    "(C) Copyright Example Systems 2009, 2013. All Rights Reserved.\n" +
                                    "US Government Users Restricted Rights - Use, duplication or\n" +
                                    "disclosure restricted by GSA ADP Schedule Contract with Example Systems.\n\n";

    /**
     * Class associated with this class.
     */
    protected final static Class<MemberImpl> CLASS
                        = com.ibm.ensemble.local.data.impl.MemberImpl.class;

    /** Fully qualified name of the class. */
    protected final static String CLASSNAME =  CLASS.getName();

    /** Logger associated with this class. */
    public final static Logger LOGGER
                    = Logger.getLogger("com.ibm.ensemble.local.data");

    /** Query string, set by initialize(). */
    public static String SEMA_JPA_FETCH_ALL_MEMBERS = null;
    /** Query string, set by initialize(). */
    public static String SEMA_JPA_FETCH_MAX_MEMBER_ID = null;
    /** Query string, set by initialize(). */
    public static String SEMA_JPA_FETCH_MEMBER = null;

    /*
     * Last id handed out by getNextId().
     */
    private static Long lastNextId = 0L;

    /**
     * constant definitions.
     */
    public static final String OTHER = "Other";
    /**
     * Plain label strings published as constants so callers can set and compare type and
     * architecture values without retyping them; all comparisons against them are exact and
     * case-sensitive.
     */
    public static final String UNKNOWN = "Unknown";
    public static final String CELL = "Cell BE";
    /**
     * isPower() compares the architecture column against this value, PPC64 and the bare literal
     * "ppc"; any other spelling, such as "PPC64" in capitals, counts as non-Power.
     */
    public static final String PPC32 = "ppc32";
    public static final String PPC64 = "ppc64";
    public static final String X86 = "x86";
    public static final String X8664 = "x86_64";
    public static final String S390 = "s390";
    public static final String IA64 = "IA64";
    public static final String SPARC32 = "sparc32";
    public static final String SPARC64 = "sparc64";
    public static final String RISC = "risc";

    /** constant definition */
    public static final int SV1_POWER_CONTROL = 0;
     /** constant definition */
    public static final int SV1_OS400_CAPABLE = 1;
    /** constant definition */
    public static final int SV1_AME_CAPABLE = 2;
    /** constant definition */
    public static final int SV1_OS400_RELOCATABLE = 3;
    /** constant definition */
    public static final int SV1_MIN_ALLOCATION = 4;
    /** constant definition */
    public static final int SV1_MAX_REC_SYS_VCPU = 5;
    /** constant definition */
    public static final int SV1_NUM_TOTAL_MIG = 6;
    /** constant definition */
    public static final int SV1_NUM_ACTIVE_MIG = 7;
    /** constant definition */
    public static final int SV1_NUM_INACTIVE_MIG = 8;
    /** constant definition */
    public static final int SV1_HIDDEN = 9;
    /** constant definition */
    public static final int SV1_RESERVED_10 = 10;
    /** constant definition */
    public static final String SV1_INITIAL_VALUE = "false##false##false##false##10##9999##0##0##0##false##0";

    /** constant definition */
    public static final int JS_RESERVED_0 = 0;
    /** constant definition */
    public static final int JS_RESERVED_1 = 1;
    /** constant definition */
    public static final int JS_RESERVED_2 = 2;
    /** constant definition */
    public static final int JS_RESERVED_3 = 3;
    /** constant definition */
    public static final int JS_RESERVED_4 = 4;
    /** constant definition */
    public static final String JS_INITIAL_VALUE = "0##0##0##0##0";

    /**
     * Primary key. memberImpl() fills it from getNextId() when the caller passes null, and the
     * LongId object ids built in pcNewObjectIdInstance() and read back in
     * pcCopyKeyFieldsFromObjectId() wrap this value.
     */
    @Id
    @Column(name = "ID")
    protected Long id;

    /**
     * Host name. It is written through setName(), which unlike most setters in this class has no
     * null or equality guard, so null and repeated names are both stored.
     */
    @Basic
    @Column(name = "HOST_NAME", length = 255)
    protected String name;

    /**
     * Free-text system type. setType() ignores null and unchanged values, so once a type is set it
     * can be replaced but not cleared through the public API.
     */
    @Basic
    @Column(name = "TYPE", length = 255)
    protected String type;

    /**
     * Owning system pool, optional so a row can exist without one. In that case getEnsembleId()
     * returns null, getEnsemble() returns null and delete() reports a SEVERE error instead of
     * removing the row.
     */
    @ManyToOne(optional = true)
    protected EnsembleImpl ensemble;

    /**
     * Integer state code. Writes should go through setState(), because that method raises the
     * in-error signal for state 22 on remote-restart-capable Power systems before it stores the
     * value.
     */
    @Basic
    @Column(name = "STATE")
    protected Integer state;

    /**
     * Architecture string compared by isPower(). Changing it can therefore switch the in-error
     * handling in setState() on or off for this member.
     */
    @Basic
    @Column(name = "ARCHITECTURE", length = 255)
    protected String architecture;

    /**
     * Inverse side of the relation: mappedBy "member" means the virtual server rows hold the
     * foreign key, and CascadeType.ALL carries every entity operation on this member, removal
     * included, on to the listed servers.
     */
    @OneToMany(cascade = { javax.persistence.CascadeType.ALL }, mappedBy = "member")
    protected List<VirtualServerImpl> virtualServers = new ArrayList<VirtualServerImpl>();

    /**
     * Unidirectional one-to-many with no mappedBy, so JPA maps it through a join table by default.
     * Cascade ALL makes persisting or removing the member cascade to these interfaces.
     */
    @OneToMany(cascade = { javax.persistence.CascadeType.ALL })
    protected Set<NetworkInterfaceImpl> networkInterfaces = new HashSet<NetworkInterfaceImpl>();


    /**
     * Starts at 0 on a new object, but pcClearFields() nulls it when OpenJPA asks for a cleared
     * instance, so getCoreNumber() can still return null for a row whose column is null.
     */
    @Basic
    @Column(name = "CORE_NUMBER")
    protected Integer coreNumber = 0;

    /**
     * CPU strength has no initializer, so it stays null until setCpuStrength() receives a non-null
     * value.
     */
    @Basic
    @Column(name = "CPU_STRENGTH")
    protected Integer cpuStrength;

    /**
     * Defaults to 0, yet setTotalMemorySize() refuses 0. After construction the stored value
     * therefore only moves between non-zero sizes, and getTotalMemorySize() reports a null column
     * as 0.
     */
    @Basic
    @Column(name = "TOT_MEM_SIZE")
    protected Integer totalMemorySize = 0;

    /**
     * Numeric OS type with an explicit null default; toString() prints it beside the textual
     * osTypeString.
     */
    @Basic
    @Column(name = "OS_TYPE")
    protected Integer osType = null;

    @Basic
    @Column(name = "OS_VERSION", length = 255)
    protected String osVersion;

    /**
     * Address width in bits, null until set. setAddressWidth() compares with Integer.equals, so an
     * equal value from another boxed Integer still counts as unchanged.
     */
    @Basic
    @Column(name = "ADDRESS_WIDTH")
    protected Integer addressWidth;

    @Basic
    @Column(name = "HYPERVISOR_VERSION", length = 255)
    protected String hypervisorVersion;

    @Basic
    @Column(name = "CPU_FAMILY", length = 255)
    protected String cpuFamily;

    /**
     * Mobility counts default to 0. Their setters ignore null, so a count can be changed but not
     * cleared through them.
     */
    @Basic
    @Column(name = "INACTIVE_LPAR_MOBILITY")
    protected Integer inactiveLparMobility = 0;

    @Basic
    @Column(name = "ACTIVE_LPAR_MOBILITY")
    protected Integer activeLparMobility = 0;

    /**
     * No initializer, so a new member reports null until setPageSize() runs. That setter is the
     * only one here for a plain column that also accepts null.
     */
    @Basic
    @Column(name = "PAGE_SIZE")
    protected Long pageSize;

    @Basic
    @Column(name = "OSTYPESTRING", length = 255)
    protected String osTypeString;

    /**
     * Kernel version as text, default "0"; setKernelVersion() ignores null so the default is kept
     * until a real value arrives.
     */
    @Basic
    @Column(name = "KERNEL_VERSION", length = 255)
    protected String kernelVersion = ("0");

    /**
     * Swap space size kept as a decimal string. getTotalMemorySwapspaceSize() parses it with
     * Long.valueOf, so non-numeric text stored here surfaces to the reader as
     * NumberFormatException.
     */
    @Basic
    @Column(name = "TOTAL_MEMORY_SWAPSPACE_SIZE", length = 255)
    protected String totalMemorySwapspaceSize = ("0");

    /**
     * Packed settings: eleven "##"-joined slots in SV1_* index order, starting from
     * SV1_INITIAL_VALUE. Slots 0 to 3 are power control, OS400 capable, AME capable and OS400
     * relocatable ("false"), then minimum allocation 10, max recommended VCPU 9999, the total,
     * active and inactive migration counts 0, hidden "false" and a reserved 0.
     */
    @Basic
    @Column(name = "STRING_VALUE1", length = 255)
    protected String stringValue1 = SV1_INITIAL_VALUE;

    /**
     * Test marker string with a 50-character column; toString() prints it right after the id.
     */
    @Basic
    @Column(name = "JUNIT_STRING", length = 50)
    protected String junitString = null;

    @Basic
    @Column(name = "MACHINE_TYPE", length = 255)
    protected String machinetype;

    @Basic
    @Column(name = "MODEL", length = 255)
    protected String model;

    @Basic
    @Column(name = "PROC_FEAT", length = 255)
    protected String processorFeat;

    /**
     * Member version as a decimal string. getVersionAsInt() parses it, and values below 8 turn on
     * the legacy single-boolean reading of stringValue1 when that string holds no "##".
     */
    @Basic
    @Column(name = "VERSION", length = 10)
    protected String version = ("0");

    /**
     * Holds the vSCSI MPIO count as text. getVscsiMpioCount() parses it to int, and toString()
     * prints it under the label vscsiMpioCount.
     */
    @Basic
    @Column(name = "STRING_VALUE2", length = 10)
    protected String stringValue2 = ("0");

    /**
     * Holds the NPIV MPIO count as text, parsed by getNpivMpioCount() and printed by toString() as
     * npivMpioCount.
     */
    @Basic
    @Column(name = "STRING_VALUE3", length = 10)
    protected String stringValue3 = ("0");

    /**
     * Holds the VIOS next-generation count as text, parsed by getVIOSNgCNT() and printed as
     * viosNgCnt.
     */
    @Basic
    @Column(name = "STRING_VALUE4", length = 10)
    protected String stringValue4 = ("0");

    /**
     * Stored as one of Member's REMOTE_RESTART_CAPABLE_ON/OFF strings. Only the ON value reads
     * back as true, and the default is OFF.
     */
    @Basic
    @Column(name = "REMOTE_RESTART_CAPABLE", length = 10)
    protected String remoteRestartCapable = Member.REMOTE_RESTART_CAPABLE_OFF;

    @Basic
    @Column(name = "HMC_VERSION", length = 50)
    protected String hmcVersion;

    /**
     * Limit held as a decimal string. setMaxRemoteRestartAllowed() parses both the old and the new
     * value to decide whether the system pool must be registered with RemoteRestartData again.
     */
    @Basic
    @Column(name = "MAX_REMOTE_RESTART_ALLOWED", length = 10)
    protected String maxRemoteRestartAllowed = ("0");

    @Basic
    @Column(name = "MAX_SUSPEND_RESUME_ALLOWED", length = 10)
    protected String maxSuspendResumeAllowed = ("0");

    /**
     * Suspend-resume capability flag, holding Member's SUSPEND_RESUME_CAPABLE_ON or OFF string and
     * defaulting to OFF. It is read by getSuspendResumeCapable() and written by
     * setSuspendResumeCapable().
     */
    @Basic
    @Column(name = "STRING_VALUE5", length = 10)
    protected String stringValue5 = Member.SUSPEND_RESUME_CAPABLE_OFF;

    /**
     * Firmware memory reserved, as a decimal string parsed with Long.valueOf by
     * getFirmWareMemoryReserved().
     */
    @Basic
    @Column(name = "STRING_VALUE6", length = 10)
    protected String stringValue6 = "0";

    /**
     * Adjusted firmware memory as a decimal string. isAdjFwExists() tests only for non-null, so
     * the default "0" already counts as existing.
     */
    @Basic
    @Column(name = "STRING_VALUE7", length = 10)
    protected String stringValue7 = "0";

    @Basic
    @Column(name = "STRING_VALUE8", length = 10)
    protected String stringValue8 = "0";

    @Basic
    @Column(name = "STRING_VALUE9", length = 10)
    protected String stringValue9 = "0";
/** PersistenceCapable fields */
private static int pcInheritedFieldCount;
/**
 * Field names for OpenJPA's registry in alphabetical order. A name's position is the field number
 * used by pcReplaceField, pcProvideField, pcCopyField and the pcGet/pcSet helpers; for example id
 * is 9, stringValue1 is 26 and virtualServers is 39.
 */
private static String[] pcFieldNames = { "activeLparMobility",
        "addressWidth", "architecture", "coreNumber", "cpuFamily",
        "cpuStrength", "ensemble", "hmcVersion", "hypervisorVersion", "id",
        "inactiveLparMobility", "junitString", "kernelVersion",
        "machinetype", "maxRemoteRestartAllowed",
        "maxSuspendResumeAllowed", "model", "name", "networkInterfaces",
        "osType", "osTypeString", "osVersion", "pageSize",
        "processorFeat", "remoteRestartCapable", "state",
        "stringValue1", "stringValue2", "stringValue3",
        "stringValue4", "stringValue5", "stringValue6",
        "stringValue7", "stringValue8", "stringValue9",
        "totalMemorySize", "totalMemorySwapspaceSize", "type",
        "version", "virtualServers" };
/**
 * Declared type of each field, positioned to match pcFieldNames. Each entry reuses a cached static
 * Class field and loads it through loadClass() only the first time that field is still null.
 */
private static Class[] pcFieldTypes = {
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.ensembleImplClass != null ? MemberImpl.ensembleImplClass
                : (MemberImpl.ensembleImplClass = MemberImpl
                        .loadClass("com.ibm.ensemble.local.data.impl.EnsembleImpl")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.longClass != null ? MemberImpl.longClass
                : (MemberImpl.longClass = MemberImpl
                        .loadClass("java.lang.Long")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.setClass != null ? MemberImpl.setClass
                : (MemberImpl.setClass = MemberImpl
                        .loadClass("java.util.Set")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.longClass != null ? MemberImpl.longClass
                : (MemberImpl.longClass = MemberImpl
                        .loadClass("java.lang.Long")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.integerClass != null ? MemberImpl.integerClass
                : (MemberImpl.integerClass = MemberImpl
                        .loadClass("java.lang.Integer")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.stringClass != null ? MemberImpl.stringClass
                : (MemberImpl.stringClass = MemberImpl
                        .loadClass("java.lang.String")),
        MemberImpl.listClass != null ? MemberImpl.listClass
                : (MemberImpl.listClass = MemberImpl
                        .loadClass("java.util.List")) };
/**
 * One flag byte per managed field, positioned to match pcFieldNames, passed unchanged to
 * PCRegistry.register in the static block.
 */
private static byte[] pcFieldFlags = { 26, 26, 26, 26, 26, 26, 10, 26, 26,
        26, 26, 26, 26, 26, 26, 26, 26, 26, 5, 26, 26, 26, 26, 26, 26, 26,
        26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 5 };
/**
 * Persistent superclass handed to the registry. No statement in this class assigns it, so
 * register() receives null.
 */
private static Class pcPCSuperclass;
/**
 * generated by OpenJPA. Do not remove.
 */
protected transient StateManager pcStateManager;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class integerClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class stringClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class ensembleImplClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class longClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class setClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class listClass;
/**
 * generated by OpenJPA. Do not remove.
 */
static Class memberImplClass;
static {
    // Runs when the class loads. It registers names, types, flags, the alias "MemberImpl" and a
    // prototype built by the no-arg constructor; pcNewInstance() on such a prototype is how
    // managed copies get created.
    PCRegistry.register(memberImplClass != null ? memberImplClass
            : (memberImplClass = MemberImpl
                    .loadClass("com.ibm.ensemble.local.data.impl.MemberImpl")),
            MemberImpl.pcFieldNames, MemberImpl.pcFieldTypes,
            MemberImpl.pcFieldFlags, MemberImpl.pcPCSuperclass, "MemberImpl",
            new MemberImpl());
}
/**
 * Detached-state marker read by pcIsDetached() when no StateManager is attached; being transient,
 * Java serialization does not write it.
 */
private transient Object pcDetachedState;


   /**
       * This is to get the next id to assign to the Member. The id is one more than
       * the highest of the largest id in the database and the last id handed out.
       * @return the next id
       */
       public static synchronized Long  getNextId() {
           // A fresh EntityManager is opened on each call and closed in the finally block, so the
           // max-id query runs outside any persistence context the caller holds.
           EntityManager entityMgr = EntityBase.entityMgrFactory.createEntityManager();
           //JPA Performance monitoring ....
           if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
           // With database monitoring configured on, the manager is registered before the query
           // and unregistered after close. The unregistration sits in the finally block, so it
           // also happens when the query throws.
           EntityBaseUtils.saveEntityMgrFactoryObject(entityMgr);
           }
           List<Long> eids = null;
           try {
           // SEMA_JPA_FETCH_MAX_MEMBER_ID is only set by initialize(), which must therefore have
           // run before the first id is requested.
           Query q = entityMgr.createQuery(SEMA_JPA_FETCH_MAX_MEMBER_ID);
           // A null query leaves eids null, and the code below then simply increments lastNextId
           // without consulting the table.
           eids = (q != null ? q.getResultList() : null);
           } finally {
           entityMgr.close();
           if ((Boolean) ConfigurationProperties.getProperty("lrtm.database.monitoring")) {
           EntityBaseUtils.removeEntityMgrFactoryObject(entityMgr);
           }
           }
           // Uses the larger of the table maximum and the last id handed out, so ids given out in
           // this JVM but not yet visible in the table are not reused. For example, a table
           // maximum of 41 with lastNextId 45 yields 46, while a maximum of 50 yields 51.
           if (eids != null && eids.size() > 0) {
               Long maxId = eids.get(0);
               // MAX over an empty table returns a single null element; it is skipped, so the
               // first id in an empty table is lastNextId + 1, which is 1 on a fresh start.
               if (maxId != null && maxId > lastNextId) {
               	lastNextId = maxId;
               }
           }
           // The logged value adds 1 to lastNextId before the increment below, so it matches the
           // value that is about to be returned.
           if (LOGGER.isLoggable(Level.FINEST)) {
               LOGGER.finest(String.format(" Next Member ID being provided is %d", (lastNextId + 1)));
           }
           // Pre-increment stores the new id in the static counter before returning it. The method
           // is synchronized on the class, so two threads cannot receive the same value from this
           // counter.
           return (++lastNextId);
       }

    /**
     * Constructor.
     */
    public MemberImpl() {
        // No-arg form used by OpenJPA and by the static registration. It persists nothing and
        // leaves the field initializers' defaults in place.
        super();
    }

    /**
     * Constructor.
     *
     * @param id
     *            Virtualization system identifier and primary key.
     * @param name
     *            Virtualization system name.
     * @param ensembleId
     *            System pool identifier.
     * @param entityManager  EntityManager responsible for the managed class instances.
     *
     * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
     */
    public MemberImpl(Long id, String name, String ensembleId, EntityManager entityManager)
            throws LocalEnsembleException {

        // All setup is delegated to memberImpl(), so creating a member this way also saves it and
        // adds it to its pool through the supplied EntityManager.
        memberImpl(id, name, ensembleId, entityManager);

    }

    /**
     * Constructor.
     *
     * @param id
     *            Virtualization system identifier and primary key.
     * @param name
     *            Virtualization system name.
     * @param ensembleId
     *            System pool identifier.
     *
     * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
     */
    public MemberImpl(Long id, String name, String ensembleId) throws LocalEnsembleException {

        // Passing null makes memberImpl() look the pool up through getEM() rather than through a
        // caller-supplied manager.
        memberImpl(id, name, ensembleId, null);
    }

    /**
     * Initializes a new member, saves it and adds it to its system pool.
     *
     * @param id
     *            Virtualization system identifier and primary key.
     * @param name
     *            Virtualization system name.
     * @param ensembleId
     *            System pool identifier.
     * @param entityManager  EntityManager responsible for the managed class instances. If it is
     * null then the default EntityManager is used.
     *
     * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
     */
    public void  memberImpl(Long id, String name, String ensembleId, EntityManager entityManager)
            throws LocalEnsembleException {


        // Entry trace at FINER only; the traced method label stays "MemberImpl()" even though
        // memberImpl() is an ordinary method.
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "MemberImpl()", new Object[] { "\n systemPoolId:       " + ensembleId });
        }


        // Declared through the Ensemble interface; the lookups below return EnsembleImpl, and it
        // is cast back to that type when the link is stored.
        Ensemble ensemble = null;


        // try to get the system pool
        try {

            // Without a caller-supplied manager the pool is read through getEM() and then given
            // that same manager. With one, this member adopts it through setEM() before the pool
            // is looked up with it.
            if (entityManager == null) {
                ensemble = getEM().find(EnsembleImpl.class, ensembleId);
                if (ensemble == null) {
                    // A pool id that finds nothing is reported through BaseUtils.errorOccured at
                    // SEVERE level with a LocalEnsembleException.
                    BaseUtils.errorOccured(LOGGER, CLASS + "." + "MemberImpl()", Level.SEVERE,
                            new LocalEnsembleException(" System Pool implementation could not be found. "));
                }
                ensemble.setEM(getEM());
            }
            else {
                // In this branch the caller's manager is stored on this member before the lookup,
                // and a pool id that finds nothing leaves ensemble null without a report of its
                // own.
                setEM(entityManager);
                ensemble = entityManager.find(EnsembleImpl.class, ensembleId);
            }
        } catch (Exception e) {

            // Any exception from either lookup is wrapped in a LocalEnsembleException that keeps
            // the original as its cause, then reported at SEVERE level.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "MemberImpl()", Level.SEVERE,
                    new LocalEnsembleException(" exception:          " + e, e));

        }


        // this code could cause an exception
        try {

            // Fresh, empty collections are installed through the pc setters, so an attached
            // StateManager sees the assignment; they replace the lists the field initializers
            // created.
            pcSetvirtualServers(this, new ArrayList<VirtualServerImpl>());
            pcSetnetworkInterfaces(this, new HashSet<NetworkInterfaceImpl>());

            // A null id draws the next value from getNextId(); a supplied id is stored as given.
            if (id == null) {
                setId(getNextId());
            } else {
                setId(id);
            }


            // create an association between the Virtualization system and system pool
            pcSetensemble(this, (EnsembleImpl) ensemble);

            // The name is set after the id and the pool link, through setName(), which stores it
            // without a null check.
            setName(name);

        } catch (Exception e) {

            BaseUtils.errorOccured(LOGGER, CLASS + "." + "MemberImpl()", Level.SEVERE,
                    new LocalEnsembleException(" exception:          " + e, e));

        }


        try {
            // The member is saved before the pool adds it, so by the time ensemble.save() runs the
            // member already carries its id and name.
            save();

            // The pool's member list is updated and the pool saved only after the member itself
            // was saved successfully.
            ensemble.addMember(this);
            ensemble.save();


        } catch (Exception e) {
            // on any error, remove this member again
            try {
                // Rollback step: remove() undoes the partial save. If that fails too, the second
                // error is logged at SEVERE and the first one is still reported below.
                remove();
            } catch (Exception e2) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
                }
            }
            // The original save or link failure is reported with its cause, whether or not the
            // rollback succeeded.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "MemberImpl()", Level.SEVERE,
                    new LocalEnsembleException(" exception:          " + e, e));
        }


        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "MemberImpl()");
        }
    }

    /**
     * @see com.ibm.ensemble.local.data.Member#setName(java.lang.String)
     */
    @Override
    public void setName(String name) {
    	// No null or equality guard here: every call reaches _begin() and pcSetname, even with
    	// null or the current name.
    	_begin();
        pcSetname(this, name);


    }

    /**
     * Sets the Virtualization system ID.
     *
     * @param id
     *            Virtualization system ID.
     */
    public void setId(Long id) {
    	// Used by memberImpl() to assign the key; it has no guard, so null or an unchanged id
    	// still reaches pcSetid.
    	_begin();
        pcSetid(this, id);


    }

    /**
     * Compare systems on their id.
     *
     * @param member
     *            Member to compare.
     * @return True (they are the same system)
     */
    @Override
    public boolean equals(Member member) {

        boolean rc = false;
        // Compares ids only, through Objects.equals, so two members with null ids are equal; the
        // argument must be non-null because getId() is called on it. This signature does not
        // override Object.equals, so hash-based collections do not use it.
        if (Objects.equals(member.getId(), pcGetid(this)))

        {
            rc = true;
        }

        return rc;

    }

    /**
     * Sets the system pool.
     *
     * @param ensemble
     *          System Pool.
     */
    @Override
    public void setEnsemble(Ensemble ensemble) {

        // A null pool is ignored rather than clearing the link, so this setter cannot detach a
        // member from its pool.
        if (ensemble == null) {
            return;
        }

        // The argument is re-read by id through this member's manager, so the stored reference is
        // a managed EnsembleImpl whatever Ensemble implementation the caller passed.
        EnsembleImpl ensembleImpl = getEM().find(EnsembleImpl.class, ensemble.getId());
        if (ensembleImpl == null) {
            // Unknown pool id: a warning naming the id is logged and the current link is kept
            // unchanged.
            if (LOGGER.isLoggable(Level.WARNING)) {
                ErrorLog.logWarningMessage(" No System Pool found. ".trim() + "  " + " systemPoolId:       ".trim()
                        + ensemble.getId(), null, LOGGER);
            }
            return;
        }
    	_begin();
        pcSetensemble(this, ensembleImpl);

    }

    /**
     * @see com.ibm.ensemble.local.data.Member#toString()
     */
    @Override
    public String toString() {

        // Includes the virtual server list; toString(false) prints the member fields only.
        return toString(true);
    }

    /**
     * This method returns this object as a String.
     *
     * @param allData
     *            If true then relationship information will be added.
     * @return This object as a String.
     */
    @Override
    public String toString(boolean allData) {

        // Compute the initial size of the stringbuffer - 2000 chars plus 1700
        // for each virtual server.
        // This prevents resizing the stringbuffer later.
        StringBuffer sb = null;

        // Capacity estimate: 2000 characters plus 1700 per virtual server, so three servers start
        // the buffer at 7100 characters.
        if (allData) {
            if (pcGetvirtualServers(this) != null && !pcGetvirtualServers(this).isEmpty()) {
                int size = pcGetvirtualServers(this).size();
                sb = new StringBuffer(2000 + (size * 1700));
            } else {
                sb = new StringBuffer(2000);
            }

        } else {
            // Without relationship data the size of the virtual server list is not read at all.
            sb = new StringBuffer(2000);
        }

        sb.append("\n");
        sb.append(">>> start ");
        sb.append("MemberImpl");
        sb.append("\n");

        sb.append(" id:                 ");
        // String.valueOf prints a null id as "null".
        sb.append(String.valueOf(pcGetid(this)));
        sb.append("\n");

        sb.append(" junitString:        ");
        sb.append(pcGetjunitString(this));
        sb.append("\n");

        sb.append(" name:               ");
        sb.append(pcGetname(this));
        sb.append("\n");

        sb.append(" systemPoolId:       ");
        // Only the pool id is printed, not the pool's own text; a member without a pool shows
        // "None".
        if (pcGetensemble(this) != null) {
            sb.append(pcGetensemble(this).getId());
        } else {
            sb.append("None");
        }
        sb.append("\n");

        sb.append(" state:              ");
        sb.append(pcGetstate(this));
        sb.append("\n");

        sb.append(" type:               ");
        sb.append(pcGettype(this));

        // Two labelled values per line: the left one, label plus value, is passed through
        // BaseUtils.padRight with width 33 so the right-hand label starts at the same column on
        // every line.
        sb.append("\n" + BaseUtils.padRight(" osType:             " + pcGetosType(this), 33));
        sb.append(" osTypeString:       ");
        sb.append(pcGetosTypeString(this));

        sb.append("\n" + BaseUtils.padRight(" osVersion:          " + pcGetosVersion(this), 33));
        sb.append(" cpuFamily:          ");
        sb.append(pcGetcpuFamily(this));

        sb.append("\n" + BaseUtils.padRight(" kernelVersion:      " + pcGetkernelVersion(this), 33));
        sb.append(" hypervisorVersion:  ");
        sb.append(pcGethypervisorVersion(this));

        // The hidden value is decoded from slot SV1_HIDDEN of stringValue1 through
        // getMemberIsHidden(), not read from a column of its own.
        sb.append("\n" + BaseUtils.padRight(" hidden:             " + getMemberIsHidden(), 33));
        sb.append(" architecture:       ");
        sb.append(pcGetarchitecture(this));

        sb.append("\n" + BaseUtils.padRight(" model:              " + pcGetmodel(this), 33));
        // The generic columns appear under their meanings: stringValue4 as viosNgCnt here, then
        // stringValue3 as npivMpioCount and stringValue2 as vscsiMpioCount on the next line.
        sb.append(" viosNgCnt:          ");
        sb.append(pcGetstringValue4(this));

        sb.append("\n" + BaseUtils.padRight(" npivMpioCount:      " + pcGetstringValue3(this), 33));
        sb.append(" vscsiMpioCount:     ");
        sb.append(pcGetstringValue2(this));

        sb.append("\n" + BaseUtils.padRight(" machineType:        " + pcGetmachinetype(this), 33));
        sb.append(" processorFeature:   ");
        sb.append(pcGetprocessorFeat(this));

        sb.append("\n" + BaseUtils.padRight(" addressWidth:       " + pcGetaddressWidth(this), 33));
        sb.append(" inActiveMobility:   ");
        sb.append(pcGetinactiveLparMobility(this));

        sb.append("\n" + BaseUtils.padRight(" activeMobility:     " + pcGetactiveLparMobility(this), 33));
        sb.append(" remoteRestartCap:   ");
        sb.append(pcGetremoteRestartCapable(this));

        // stringValue5 is printed raw as suspendResumeCap, so the ON/OFF text appears rather than
        // a boolean.
        sb.append("\n" + BaseUtils.padRight(" suspendResumeCap:   " + pcGetstringValue5(this), 33));
        sb.append(" coreNumber:         ");
        sb.append(String.valueOf(pcGetcoreNumber(this)));

        sb.append("\n" + BaseUtils.padRight(" cpuStrength:        " + String.valueOf(pcGetcpuStrength(this)), 33));
        sb.append(" powerControl:       ");
        // Power control, AME capability and minimum allocation all come from stringValue1 through
        // their getters, so legacy or short strings print the getters' defaults.
        sb.append(getPowerControl());

        sb.append("\n" + BaseUtils.padRight(" ameCapable:         " + getAMECapable(), 33));
        sb.append(" minAllocation:      ");
        sb.append(String.valueOf(getMinimumAllocation()));

        sb.append("\n" + BaseUtils.padRight(" totalMemSwapSize:   " + pcGettotalMemorySwapspaceSize(this), 33));
        sb.append(" totalMemorySize:    ");
        sb.append(String.valueOf(pcGettotalMemorySize(this)));

        sb.append("\n" + BaseUtils.padRight(" pageSize:           " + String.valueOf(pcGetpageSize(this)), 33));
        sb.append(" hmcVersion:         ");
        sb.append(String.valueOf(pcGethmcVersion(this)));

        sb.append("\n" + BaseUtils.padRight(" maxRemRestartAllow: " + pcGetmaxRemoteRestartAllowed(this), 33));
        sb.append(" maxSusResumeAllow:  ");
        sb.append(pcGetmaxSuspendResumeAllowed(this));

        // stringValue6 and stringValue7 are printed raw as the firmware memory reserved and its
        // adjusted value.
        sb.append("\n" + BaseUtils.padRight(" fwMemoryReserved:   " + pcGetstringValue6(this), 33));
        sb.append(" adjFwMemReserved:   ");
        sb.append(pcGetstringValue7(this));

        // This line holds three columns: the total and active migration counts are each padded to
        // 33 characters, then the inactive count follows.
        sb.append("\n" + BaseUtils.padRight(" numTotalMig:        " + getNumberTotalMigrations(), 33));
        sb.append(BaseUtils.padRight(" numActiveMig:       " + getNumberActiveMigrations(), 33));
        sb.append(" numInActiveMig:     ");
        sb.append(getNumberInActiveMigrations());

        if (allData) {
            // An exception while rendering the servers is appended to the text as " exception:"
            // plus its description instead of propagating out of toString().
            try {
                sb.append("\n");
                sb.append(" VirtualServerImpls:  ");
                sb.append("\n");
                sb.append(" ------------------- ");

                if (pcGetvirtualServers(this) != null && !pcGetvirtualServers(this).isEmpty()) {
                    Iterator<VirtualServerImpl> iter = pcGetvirtualServers(this).iterator();
                    while (iter.hasNext()) {
                        VirtualServerImpl s = iter.next();
                        // Each server contributes its own toString() output through
                        // String.valueOf, which accounts for the 1700-character estimate per
                        // server above.
                        sb.append(String.valueOf(s));
                    }
                } else {
                    // An empty or null list prints the word "null" under the heading.
                    sb.append("\n");
                    sb.append(" ");
                    sb.append("null");
                }
            } catch (Exception e) {
                sb.append(" exception:          ");
                sb.append(e.toString());
            }
        }

        sb.append("\n");
        sb.append("<<< end ");
        sb.append("MemberImpl");

        return sb.toString();

    }

    /**
     * Gets the virtual servers of this member.
     *
     * @return A list of virtual server implementations.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Collection<VirtualServer> getVirtualServers() {

        // Returns a new list, so adding or removing elements in the result leaves the mapped
        // relation unchanged; each element is first given this member's manager.
        Collection<VirtualServer> vss = new ArrayList<VirtualServer>();

        for (Iterator<VirtualServerImpl> it = pcGetvirtualServers(this).iterator(); it.hasNext();) {
            VirtualServerImpl vs = it.next();
            vs.setEM(getEM());
            vss.add(vs);
        }

        return vss;
    }

    /**
     * Gets the ids of the virtual servers of this member.
     *
     * @return a list of virtual server IDs
     */
    @Override
    public List<String> getVirtualServerIds() {
        // Ids are converted with String.valueOf, so a server without an id contributes the text
        // "null".
        ArrayList<String> IDs = new ArrayList<String>();
        for (Iterator<VirtualServerImpl> it = pcGetvirtualServers(this).iterator(); it.hasNext();) {
            VirtualServerImpl vs = it.next();
            IDs.add(String.valueOf(vs.getId()));
        }
        return IDs;
    }

    /**
     * Collects the ids of the visible virtual servers and sums the memory reservation
     * of the running ones.
     *
     * @param vsIDs the Virtual Server Ids
     * @return memory required by running host
     */
    public long getTotalMemoryAndVirtualServerIds(ArrayList<String> vsIDs) {

        // Fills the caller's list as a side effect and returns the memory sum. Hidden servers are
        // skipped for both, and only running ones add memory: visible A (running, 4096) and B
        // (stopped, 2048) plus hidden C add A and B to vsIDs and return 4096.
        long totalMemoryRes = 0;
        for (Iterator<VirtualServerImpl> it = pcGetvirtualServers(this).iterator(); it.hasNext();) {
            VirtualServerImpl vs = it.next();
            if (!vs.getIsHidden()) {
                vsIDs.add(String.valueOf(vs.getId()));
                // States are compared by enum ordinal; vs.getPowerState() must be non-null for a
                // visible server.
                if (PowerState.RUNNING.ordinal() == vs.getPowerState().ordinal()) {
                    // only running virtual servers count
                    totalMemoryRes += vs.getMemoryReservation();
                }
            }
        }

        return totalMemoryRes;

    }

    /**
     * Gets the ids of the VIOS virtual servers of this member.
     *
     * @return a list of VIOS virtual server IDs
     */
    @Override
    public List<String> getVirtualServerIdsVIOS() {
        // Only servers whose isVIOS() is true are included, in the order of the mapped list.
        ArrayList<String> IDs = new ArrayList<String>();
        for (Iterator<VirtualServerImpl> it = pcGetvirtualServers(this).iterator(); it.hasNext();) {
            VirtualServerImpl vs = it.next();
            if (vs.isVIOS()) {
                IDs.add(String.valueOf(vs.getId()));
            }
        }
        return IDs;
    }

    /**
     * Sets the list of virtual servers of this member.
     *
     * @param virtualServers A collection of virtual servers.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setVirtualServers(Collection<VirtualServer> virtualServers) {

        // The existing list is emptied in place when present, so a null argument leaves the member
        // with no virtual servers at all.
        if (pcGetvirtualServers(this) != null) {
            pcGetvirtualServers(this).clear();
        } else {
            pcSetvirtualServers(this, new ArrayList<VirtualServerImpl>());
        }

        if (virtualServers == null) {
            return;
        }
    	// _begin() is reached only for a non-null argument, after the clear above.
    	_begin();
        for (Iterator<VirtualServer> it = virtualServers.iterator(); it.hasNext();) {
            VirtualServer virtualServer = it.next();
            // Each element is replaced by the instance found by its id through this member's
            // manager, so the list holds managed VirtualServerImpl objects even when callers pass
            // other VirtualServer implementations.
            VirtualServerImpl vs = getEM().find(VirtualServerImpl.class, virtualServer.getId());
            vs.setEM(getEM());
            pcGetvirtualServers(this).add(vs);
        }

    }

    /**
     * Add a virtual server to the list of virtual servers of this member.
     *
     * @param virtualServer A virtual server.
     */
    @Override
    public void addVirtualServer(VirtualServer virtualServer) {

        if (virtualServer != null) {
            // As in setVirtualServers, the stored object is the managed instance fetched by id,
            // not the argument itself; a null argument is ignored.
            VirtualServerImpl vs = getEM().find(VirtualServerImpl.class, virtualServer.getId());
            vs.setEM(getEM());
        	_begin();
            pcGetvirtualServers(this).add(vs);
        }

    }

    /**
     * Remove a virtual server from the list of virtual servers of this member.
     *
     * @param virtualServer A virtual server.
     */
    @Override
    public void removeVirtualServer(VirtualServer virtualServer) {

        // The cast happens before the null check; casting null is allowed, but a non-null argument
        // must be a VirtualServerImpl.
        VirtualServerImpl vs = (VirtualServerImpl) virtualServer;

        if (virtualServer != null) {
        	_begin();
            // List.remove drops the first element equal to the argument according to
            // VirtualServerImpl's equals(Object).
            pcGetvirtualServers(this).remove(vs);
        }

    }

    /**
     * Get the systems network interfaces.
     *
     * @return Network interfaces.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Set<NetworkInterface> getNetworkInterfaces() {

        // Builds a new set from managed copies re-read by id. Interfaces whose row can no longer
        // be found are left out of the result but stay in the mapped set.
        Set<NetworkInterface> nics = new HashSet<NetworkInterface>();

        for (Iterator<NetworkInterfaceImpl> it = pcGetnetworkInterfaces(this).iterator(); it.hasNext();) {
            NetworkInterfaceImpl nic = it.next();
            NetworkInterfaceImpl nii = getEM().find(NetworkInterfaceImpl.class, nic.getId());
            if (nii != null) {
                nii.setEM(getEM());
                nics.add(nii);
            }
        }
        return nics;
    }

    /**
     * Set the systems network interfaces.
     *
     * @param networkInterfaces
     *            List of network interfaces.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void setNetworkInterfaces(Set<NetworkInterface> networkInterfaces) {

        // Every current interface is saved and then deleted before the set is cleared. A
        // LocalEnsembleException on one interface is logged at WARNING and the loop moves on to
        // the next.
        for (Iterator<NetworkInterfaceImpl> it = pcGetnetworkInterfaces(this).iterator(); it.hasNext();) {
            NetworkInterfaceImpl n = it.next();
            try {
                n.save();
                n.delete();
            } catch (LocalEnsembleException e) {
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage("Could not delete NetworkInterface. ".trim() + "  "
                            + " value:              ".trim() + n.toString() + "  " + " exception:          ".trim()
                            + e.toString(), e, LOGGER);
                }
            }
        }
        // Clearing happens after the loop, so the iterator over this set stays valid while
        // interfaces are being deleted.
        pcGetnetworkInterfaces(this).clear();

        // A null argument leaves the member with no interfaces; otherwise each one is re-read by
        // id and added only if its row is found.
        if (networkInterfaces != null) {
        	_begin();
            for (Iterator<NetworkInterface> it = networkInterfaces.iterator(); it.hasNext();) {
                NetworkInterface nic = it.next();
                NetworkInterfaceImpl nii =  getEM().find(NetworkInterfaceImpl.class, nic.getId());
                if (nii != null) {
                    nii.setEM(getEM());
                    pcGetnetworkInterfaces(this).add(nii);
                }
            }

        }

    }

    /**
     * Adds a network interface to the entity.
     *
     * @param networkInterface
     *            Network interface.
     */
    @Override
    public void addNetworkInterface(NetworkInterface networkInterface) {

        if (networkInterface != null) {
        	// Here _begin() runs before the lookup, so it is called even when the id finds nothing
        	// and no interface is added.
        	_begin();
            NetworkInterfaceImpl nii = getEM().find(NetworkInterfaceImpl.class, networkInterface.getId());

            if (nii != null) {
                nii.setEM(getEM());
                pcGetnetworkInterfaces(this).add(nii);
            }
        }


    }

    /**
     * Deletes this member and removes it from its system pool.
     *
     * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException
     */
    @Override
    public void delete() throws LocalEnsembleException {

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASSNAME, "delete()");
        }

        // getEnsemble() hands the pool this member's manager before the pool is asked to remove
        // the member.
        Ensemble e = getEnsemble();
        if (e != null) {
            // Order: detach from the pool, remove this row, then save the pool so its member list
            // is persisted without this member.
            e.removeMember(this);
            remove();
            e.save();
        } else {
            // Without a pool nothing is removed; the condition is reported at SEVERE level
            // instead.
            BaseUtils.errorOccured(LOGGER, CLASS + "." + "delete()", Level.SEVERE,
                    new LocalEnsembleException(" System Pool implementation could not be found. "));
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASSNAME, "delete()");
        }

    }

    /**
     * @see com.ibm.ensemble.local.data.Member#getEnsemble()
     */
    @Override
    public Ensemble getEnsemble() {

        // Each read gives the pool this member's current manager before returning it.
        if (pcGetensemble(this) != null) {
            pcGetensemble(this).setEM(getEM());
        }

        return pcGetensemble(this);
    }

    /**
     * @see com.ibm.ensemble.local.data.Member#getEnsembleId()
     */
    @Override
    public String getEnsembleId() {

        // A member without a pool has no pool id; otherwise the id comes from the linked
        // EnsembleImpl.
        if (pcGetensemble(this) == null) {
            return null;
        }

        return pcGetensemble(this).getId();
    }

    /**
     * Gets the ID.
     *
     * @return ID
     */
    @Override
    public Long getId() {

        return pcGetid(this);
    }

    /**
     * Sets the system state.
     *
     * @param state
     *            State as defined in DataModelObjectBase.
     */
    @Override
    public void setState(Integer state) {

        if (LOGGER.isLoggable(Level.INFO)) {
            // Logged at INFO on every call, including null and unchanged states.
            LOGGER.log(Level.INFO, CLASS + "." + "setState()" + "\n" + " state:              " + state);
        }

        // Null is ignored, so a state cannot be cleared through this method.
        if (state == null) {
            return;
        }

        // An unchanged state returns before the special case below, so the signal fires only on a
        // transition into 22, not when 22 is reported again.
        if (state.equals(pcGetstate(this))) {
            return;
        }

        // a remote restart capable Power system going into state 22 (in error)
        if (state.intValue() == 22 && isPower() && getRemoteRestartCapable()) {
            // The configuration flag decides whether the signal is sent. For example, a ppc64
            // system with remote restart ON moving from 5 to 22 dispatches its id once when
            // lrtm.handle.in.error is true.
            Boolean handleInError = (Boolean) ConfigurationProperties.getProperty("lrtm.handle.in.error");

            if (handleInError) {

                // signal that this system has just gone in error
                InErrorOnMessage.dispatch(getId().toString());
            }

        }
    	// The new state is stored only after the dispatch call has returned.
    	_begin();
        pcSetstate(this, state);

    }

    /**
     * Gets the active LPAR mobility of this system.
     *
     * @return the active LPAR mobility of this system
     */
    @Override
    public Integer getActiveLparMobility() {

        return pcGetactiveLparMobility(this);
    }

    @Override
    public Integer getAddressWidth() {

        return pcGetaddressWidth(this);
    }

    @Override
    public String getArchitecture() {

        return pcGetarchitecture(this);
    }

    @Override
    public Integer getCoreNumber() {

        return pcGetcoreNumber(this);
    }

    @Override
    public String getCpuFamily() {

        return pcGetcpuFamily(this);
    }

    @Override
    public Integer getCpuStrength() {

        return pcGetcpuStrength(this);
    }

    @Override
    public String getHypervisorVersion() {

        return pcGethypervisorVersion(this);
    }

    @Override
    public Integer getInactiveLparMobility() {

        return pcGetinactiveLparMobility(this);
    }

    @Override
    public String getName() {

        return pcGetname(this);
    }

    @Override
    public Integer getOsType() {

        return pcGetosType(this);
    }

    @Override
    public String getOsVersion() {

        return pcGetosVersion(this);
    }

    @Override
    public Integer getState() {

        // Every read is logged at INFO before the stored state is returned.
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, CLASS + "." + "getState()" + "\n" + " state:              " + pcGetstate(this));
        }

        return pcGetstate(this);
    }

    /**
     * Gets the total memory size of this system.
     *
     * @return 0 if the total memory size is null, otherwise returns the total memory size of this system
     */
    @Override
    public Integer getTotalMemorySize() {

        // A null column is reported as 0, matching the field's initial value.
        if (pcGettotalMemorySize(this) == null) {
            return 0;
        }

        return pcGettotalMemorySize(this);
    }

    @Override
    public void setActiveLparMobility(Integer activeLparMobility) {

        // Null is ignored and an equal value returns early, so _begin() and the StateManager are
        // reached only on a real change; the setters below follow the same pattern.
        if (activeLparMobility == null) {
            return;
        }

        if (activeLparMobility.equals(pcGetactiveLparMobility(this))) {
            return;
        }
    	_begin();
        pcSetactiveLparMobility(this, activeLparMobility);

    }

    @Override
    public void setAddressWidth(Integer addressWidth) {

        if (addressWidth == null) {
            return;
        }

        // Integer.equals compares values, so passing a different Integer object holding the stored
        // width returns early.
        if (addressWidth.equals(pcGetaddressWidth(this))) {
            return;
        }
    	_begin();
        pcSetaddressWidth(this, addressWidth);

    }

    @Override
    public void setArchitecture(String architecture) {

        if (architecture == null) {
            return;
        }

        // String equality; a change can flip isPower() and with it the in-error handling in
        // setState().
        if (architecture.equals(pcGetarchitecture(this))) {
            return;
        }

    	_begin();
        pcSetarchitecture(this, architecture);

    }

    @Override
    public void setCoreNumber(Integer coreNumber) {

        // Null is ignored, so the core count can be changed but never reset to null here.
        if (coreNumber == null) {
            return;
        }

        if (coreNumber.equals(pcGetcoreNumber(this))) {
            return;
        }
    	_begin();
        pcSetcoreNumber(this, coreNumber);

    }

    @Override
    public void setCpuFamily(String cpuFamily) {

        if (cpuFamily == null) {
            return;
        }

        // Exact, case-sensitive comparison: "Power" and "POWER" count as different families and
        // the second would be written.
        if (cpuFamily.equals(pcGetcpuFamily(this))) {
            return;
        }
    	_begin();
        pcSetcpuFamily(this, cpuFamily);

    }

    @Override
    public void setCpuStrength(Integer cpuStrength) {

        if (cpuStrength == null) {
            return;
        }

        // Same guard pattern; the strength is stored as given, without range checks.
        if (cpuStrength.equals(pcGetcpuStrength(this))) {
            return;
        }
    	_begin();
        pcSetcpuStrength(this, cpuStrength);

    }

    @Override
    public void setHypervisorVersion(String hypervisorVersion) {

        if (hypervisorVersion == null) {
            return;
        }

        // Hypervisor version text is compared exactly before _begin() is called.
        if (hypervisorVersion.equals(pcGethypervisorVersion(this))) {
            return;
        }
    	_begin();
        pcSethypervisorVersion(this, hypervisorVersion);

    }

    @Override
    public void setInactiveLparMobility(Integer inactiveLparMobility) {

        if (inactiveLparMobility == null) {
            return;
        }

        // Inactive mobility follows the same null and equality guards as the active count above.
        if (inactiveLparMobility.equals(pcGetinactiveLparMobility(this))) {
            return;
        }
    	_begin();
        pcSetinactiveLparMobility(this, inactiveLparMobility);

    }

    @Override
    public void setOsType(Integer osType) {

        if (osType == null) {
            return;
        }

        // Numeric OS type; the textual osTypeString is kept separately by setOsTypeString().
        if (osType.equals(pcGetosType(this))) {
            return;
        }
    	_begin();
        pcSetosType(this, osType);

    }

    @Override
    public void setOsVersion(String osVersion) {

        if (osVersion == null) {
            return;
        }

        // OS version text is replaced only when it differs from the stored value.
        if (osVersion.equals(pcGetosVersion(this))) {
            return;
        }
    	_begin();
        pcSetosVersion(this, osVersion);

    }

    @Override
    public void setTotalMemorySize(Integer totalMemorySize) {

        // Null is ignored and the stored size is kept.
        if (totalMemorySize == null) {
            return;
        }
        // Zero is refused: the stored size keeps its previous value and a warning names a caller,
        // so setTotalMemorySize(0) on a member holding 16384 leaves 16384.
        if (totalMemorySize == 0) {
            // Frame 3 of the current thread's stack lies above getStackTrace, this method and the
            // direct caller on common JVMs, so the logged frame is one level above the direct
            // caller. A shorter stack throws, and the catch swallows it.
            try {
                // log who tried to set the total memory to 0
                StackTraceElement ste = Thread.currentThread().getStackTrace()[3];
                String sourceClass = ste.getClassName();
                String sourceMethod = ste.getMethodName();
                if (LOGGER.isLoggable(Level.WARNING)) {
                    ErrorLog.logWarningMessage(" id:                 ".trim() + pcGetid(this) + "  "
                        + " caller:             ".trim() + sourceClass + "." + sourceMethod + "()" + "  " + " Trying to set total memory to 0. ".trim(), null, LOGGER);
                }
            } catch (Exception e) {
                // ignored, the warning is only diagnostic
            }
            return;
        }

        // A non-zero value equal to the stored one returns early.
        if (totalMemorySize.equals(pcGettotalMemorySize(this))) {
            return;
        }
    	_begin();
        pcSettotalMemorySize(this, totalMemorySize);

    }

    @Override
    public String getType() {

        return pcGettype(this);
    }

    @Override
    public void setType(String type) {

        // Null is ignored, so a type can be replaced but not cleared.
        if (type == null) {
            return;
        }

        if (type.equals(pcGettype(this))) {
            return;
        }
    	_begin();
        pcSettype(this, type);

    }

    @Override
    public Long getPageSize() {

        return pcGetpageSize(this);
    }

    @Override
    public void setPageSize(Long pageSize) {

        // Returns early only when the stored reference is the same Long object or both are null;
        // null is accepted and stored, so the page size can be cleared.
        if (pageSize == pcGetpageSize(this)) {
            return;
        }
    	_begin();
        pcSetpageSize(this, pageSize);

    }

    @Override
    public String getOsTypeString() {

        return pcGetosTypeString(this);
    }

    @Override
    public void setOsTypeString(String osTypeString) {

        // The textual OS type follows the usual null and equality guards.
        if (osTypeString == null) {
            return;
        }

        if (osTypeString.equals(pcGetosTypeString(this))) {
            return;
        }
    	_begin();
        pcSetosTypeString(this, osTypeString);

    }

    @Override
    public String getKernelVersion() {

        return pcGetkernelVersion(this);
    }

    @Override
    public void setKernelVersion(String kernelVersion) {

        // The kernel version default "0" stays until a non-null, different value arrives.
        if (kernelVersion == null) {
            return;
        }

        if (kernelVersion.equals(pcGetkernelVersion(this))) {
            return;
        }
    	_begin();
        pcSetkernelVersion(this, kernelVersion);

    }

    /**
     * Tells if the member is power control capable
     *
     * @return true if power control capable
     */
    @Override
    public Boolean getPowerControl() {
        // A null packed string reads as false.
        if (pcGetstringValue1(this) == null) {
            return false;
        }

        // Legacy form: when the version is below 8 and stringValue1 holds no "##", the whole
        // string is one boolean. A legacy "true" therefore reports power control, OS400, AME,
        // relocatable and hidden all as true.
        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            if (pcGetstringValue1(this).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
        // Otherwise slot SV1_POWER_CONTROL is compared with "true"; any other text, including
        // "TRUE", reads as false.
        String[] splitValues = pcGetstringValue1(this).split("##");
        if ("true".equals(splitValues[SV1_POWER_CONTROL])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the member power control capability
     *
     * @param powerControl Power control capability
     */
    @Override
    public void setPowerControl(Boolean powerControl) {
        // Normalise first: a null string, or the legacy single-boolean form on a version below 8,
        // is replaced by SV1_INITIAL_VALUE, which discards the legacy flag.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        } else if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        // Fewer than 9 slots are reset to the initial value; strings with 9 or 10 slots are kept
        // and padded below.
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        String value = null;
        // The Boolean argument is unboxed here, so a null argument throws NullPointerException.
        if (powerControl) {
            value = "true";
        } else {
            value = "false";
        }

        // After padding, indexes 0 to 10 exist, which the rebuild below needs.
        splitValues = padStringValue1(splitValues);

        // Nothing is written when the slot already holds the requested text, so the StateManager
        // is not notified.
        if (splitValues[SV1_POWER_CONTROL] != null && splitValues[SV1_POWER_CONTROL].equals(value)) {
            return;
        }

        if (powerControl) {
            splitValues[SV1_POWER_CONTROL] = "true";
        } else {
            splitValues[SV1_POWER_CONTROL] = "false";
        }

    	_begin();
        // Rebuilds slots 0 to 10 with a trailing "##", e.g.
        // "true##false##false##false##10##9999##0##0##0##false##0##". String.split drops the
        // trailing empty element, so reading it back yields exactly 11 slots; any slots beyond
        // index 10 are dropped.
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Tells if the member is OS400 capable
     *
     * @return true if OS400 capable
     */
    @Override
    public Boolean getOS400Capable() {
        // A null packed string reads as not OS400 capable.
        if (pcGetstringValue1(this) == null) {
            return false;
        }

        // Legacy single-boolean form, read the same way as in getPowerControl().
        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            if (pcGetstringValue1(this).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_OS400_CAPABLE (1) must hold exactly "true".
        if ("true".equals(splitValues[SV1_OS400_CAPABLE])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the member OS400 capability
     *
     *@param os400Capable OS400 capability
     */
    @Override
    public void setOS400Capable(Boolean os400Capable) {
        // Same normalise, split, pad, compare and rebuild sequence as setPowerControl(), acting on
        // slot 1.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        } else if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        String value = null;
        // Null throws NullPointerException on unboxing, as in the other boolean setters.
        if (os400Capable) {
            value = "true";
        } else {
            value = "false";
        }

        splitValues = padStringValue1(splitValues);
        // An equal slot value returns before _begin(), leaving the column untouched.
        if (splitValues[SV1_OS400_CAPABLE] != null && splitValues[SV1_OS400_CAPABLE].equals(value)) {
            return;
        }

        if (os400Capable) {
            splitValues[SV1_OS400_CAPABLE] = "true";
        } else {
            splitValues[SV1_OS400_CAPABLE] = "false";
        }

    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Tells if the member is AME capable
     *
     * @return true if member is AME capable
     */
    @Override
    public Boolean getAMECapable() {
        // Null packed string reads as not AME capable.
        if (pcGetstringValue1(this) == null) {
            return false;
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            if (pcGetstringValue1(this).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_AME_CAPABLE (2) decides the answer once the string is in packed form.
        if ("true".equals(splitValues[SV1_AME_CAPABLE])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets the member AME capability
     *
     * @param ameCapable member AME capability
     */
    @Override
    public void setAMECapable(Boolean ameCapable) {
        // Resets null or legacy strings to SV1_INITIAL_VALUE before changing slot 2, so every
        // other packed setting returns to its default in that case.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        } else if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        String value = null;
        if (ameCapable) {
            value = "true";
        } else {
            value = "false";
        }

        splitValues = padStringValue1(splitValues);
        // Only a differing value reaches _begin() and the rebuild.
        if (splitValues[SV1_AME_CAPABLE] != null && splitValues[SV1_AME_CAPABLE].equals(value)) {
            return;
        }

        if (ameCapable) {
            splitValues[SV1_AME_CAPABLE] = "true";
        } else {
            splitValues[SV1_AME_CAPABLE] = "false";
        }

    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Sets the member to OS400 relocatable
     *
     * @param os400Relocatable OS400 relocatable
     */
    @Override
    public void setOS400Relocatable(Boolean os400Relocatable) {
        // Same sequence as the other boolean setters, acting on slot 3.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        } else if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        String value = null;
        if (os400Relocatable) {
            value = "true";
        } else {
            value = "false";
        }

        splitValues = padStringValue1(splitValues);
        // An unchanged relocatable flag leaves stringValue1 untouched.
        if (splitValues[SV1_OS400_RELOCATABLE] != null && splitValues[SV1_OS400_RELOCATABLE].equals(value)) {
            return;
        }

        if (os400Relocatable) {
            splitValues[SV1_OS400_RELOCATABLE] = "true";
        } else {
            splitValues[SV1_OS400_RELOCATABLE] = "false";
        }

    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Gets the member OS400 relocatable flag
     *
     * @return true if member is OS400 relocatable
     */
    @Override
    public Boolean getOS400Relocatable() {
        // Null packed string reads as not relocatable.
        if (pcGetstringValue1(this) == null) {
            return false;
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            if (pcGetstringValue1(this).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_OS400_RELOCATABLE (3) is compared with "true".
        if ("true".equals(splitValues[SV1_OS400_RELOCATABLE])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the total memory swap space size
     *
     * @return the total memory swap space size
     */
    @Override
    public Long getTotalMemorySwapspaceSize() {
        Long longTotalMemorySwapspaceSize = Long.valueOf("0");

        if (pcGettotalMemorySwapspaceSize(this) != null) {
            // A null column gives 0; non-numeric text throws NumberFormatException to the caller.
            longTotalMemorySwapspaceSize = Long.valueOf(pcGettotalMemorySwapspaceSize(this));
        }

        return longTotalMemorySwapspaceSize;
    }

    /**
     * Sets the total memory swap space size
     *
     * @param totalMemorySwapspaceSize the total memory swap space size
     */
    @Override
    public void setTotalMemorySwapspaceSize(Long totalMemorySwapspaceSize) {
        // The argument is converted before any check, so null throws NullPointerException.
        // Equality is tested on the decimal text: 2048L against a stored "2048" returns early.
        String stringTotalMemorySwapspaceSize = totalMemorySwapspaceSize.toString();

        if (stringTotalMemorySwapspaceSize.equals(pcGettotalMemorySwapspaceSize(this))) {
            return;
        }
    	_begin();
        pcSettotalMemorySwapspaceSize(this, stringTotalMemorySwapspaceSize);

    }

    /**
     * Gets the member model
     *
     * @return the member model
     */
    @Override
    public String getModel() {

        return pcGetmodel(this);
    }

    /**
     * sets the member model
     *
     * @param model the member model
     */
    @Override
    public void setModel(String model) {

        // Null is ignored; an unchanged model returns before _begin().
        if (model == null) {
            return;
        }

        if (model.equals(pcGetmodel(this))) {
            return;
        }
    	_begin();
        pcSetmodel(this, model);

    }

    /**
     * Gets the member machine type
     *
     * @return the machine type
     */
    @Override
    public String getMachineType() {

        return pcGetmachinetype(this);
    }

    /**
     * Sets the member machine type
     *
     * @param machinetype the machine type
     */
    @Override
    public void setMachineType(String machinetype) {

        // The machine type is stored as given after the null and equality guards.
        if (machinetype == null) {
            return;
        }

        if (machinetype.equals(pcGetmachinetype(this))) {
            return;
        }
    	_begin();
        pcSetmachinetype(this, machinetype);

    }

    /**
     * Gets the member processor feature
     *
     * @return the processor feature
     */
    @Override
    public String getProcessorFeat() {

        return pcGetprocessorFeat(this);
    }

    /**
     * Sets the member processor feature
     *
     * @param processorFeat the processor feature
     */
    @Override
    public void setProcessorFeat(String processorFeat) {

        // The processor feature text follows the same guard pattern.
        if (processorFeat == null) {
            return;
        }

        if (processorFeat.equals(pcGetprocessorFeat(this))) {
            return;
        }
    	_begin();
        pcSetprocessorFeat(this, processorFeat);

    }

    /**
     * Gets the member version
     *
     * @return member version, "0" if none is set
     */
    @Override
    public String getVersion() {

        // Null reads as "0", the same as the field's initial value.
        if (pcGetversion(this) == null) {
            return "0";
        }

        return pcGetversion(this);
    }

    /**
     * Gets the member version as an int
     *
     * @return the member version
     */
    @Override
    public int getVersionAsInt() {
        // Null maps to 0, which is below 8 and so enables the legacy reading of stringValue1. A
        // non-numeric version throws NumberFormatException from Integer.valueOf, and so from every
        // accessor that consults it.
        if (pcGetversion(this) == null) {
            return 0;
        }
        return Integer.valueOf(pcGetversion(this));
    }

    /**
     * sets the member version
     *
     * @param version member version
     */
    @Override
    public void setVersion(String version) {

        // Null is ignored; the text is stored without checking that it parses as an integer.
        if (version == null) {
            return;
        }

        if (version.equals(pcGetversion(this))) {
            return;
        }
    	_begin();
        pcSetversion(this, version);

    }

    /**
     * Gets the vios vscsi multi pathing I/O
     *
     * @return vios vSCSI MPIO
     */
    @Override
    public int getVscsiMpioCount() {

        int mpio = 0;
        if (pcGetstringValue2(this) == null) {
            mpio = Integer.valueOf(0);
        } else {
            // Parsed on each read; non-numeric stored text throws NumberFormatException.
            mpio = Integer.valueOf(pcGetstringValue2(this));
        }
        return mpio;
    }

    /**
     * Sets the vios vscsi multi pathing I/O
     *
     * @param vscsiMpioCount vios vSCSI MPIO
     */
    @Override
    public void setVscsiMpioCount(String vscsiMpioCount) {

        // Takes the count as text and stores it unvalidated, so a non-numeric value only fails
        // later, when it is read.
        if (vscsiMpioCount == null) {
            return;
        }

        if (vscsiMpioCount.equals(pcGetstringValue2(this))) {
            return;
        }
    	_begin();
        pcSetstringValue2(this, vscsiMpioCount);

    }

    /**
     * Gets the vios NPIV multi pathing I/O
     *
     * @return vios NPIV MPIO
     */
    @Override
    public Integer getNpivMpioCount() {
        Integer npiv = 0;
        if (pcGetstringValue3(this) == null) {
            npiv = 0;
        } else {
            // Parsed with Integer.valueOf; null reads as 0.
            npiv = Integer.valueOf(pcGetstringValue3(this));
        }

        return npiv;
    }

    /**
     * Sets the vios NPIV multi pathing I/O
     *
     * @param npivMpioCount vios NPIV MPIO
     */
    @Override
    public void setNpivMpioCount(String npivMpioCount) {

        // Stored as text after the null and equality guards; parsing happens only on read.
        if (npivMpioCount == null) {
            return;
        }

        if (npivMpioCount.equals(pcGetstringValue3(this))) {
            return;
        }
    	_begin();
        pcSetstringValue3(this, npivMpioCount);

    }

    /**
     * Gets the vios next generation count
     *
     * @return vios next generation count
     */
    @Override
    public Integer getVIOSNgCNT() {

        Integer viosCnt = 0;
        if (pcGetstringValue4(this) == null) {
            viosCnt = 0;
        } else {
            // Parsed with Integer.valueOf; null reads as 0.
            viosCnt = Integer.valueOf(pcGetstringValue4(this));
        }

        return viosCnt;
    }

    /**
     * Sets the vios next generation count
     *
     * @param viosNgCnt vios next generation count
     */
    @Override
    public void setVIOSNgCNT(String viosNgCnt) {

        // Stores the VIOS count as text without validation.
        if (viosNgCnt == null) {
            return;
        }

        if (viosNgCnt.equals(pcGetstringValue4(this))) {
            return;
        }

    	_begin();
        pcSetstringValue4(this, viosNgCnt);
    }

    /**
     * return Hmc Version
     *
     * @return Hmc Version
     */
    @Override
    public String getHmcVersion() {

        return pcGethmcVersion(this);
    }

    /**
     * sets the hmc version
     *
     * @param version HMC version
     */
    @Override
    public void setHmcVersion(String version) {

        // Null is ignored; the HMC version text is compared exactly.
        if (version == null) {
            return;
        }

        if (version.equals(pcGethmcVersion(this))) {
            return;
        }
    	_begin();
        pcSethmcVersion(this, version);

    }

    /**
     * Get remote restart capable
     *
     * @return RR cap status
     */
    @Override
    public boolean getRemoteRestartCapable() {

        boolean rrCap = false;

        if (pcGetremoteRestartCapable(this) == null) {
            rrCap = false;
        } else if (pcGetremoteRestartCapable(this).equals(Member.REMOTE_RESTART_CAPABLE_ON)) {
            rrCap = true;
        } else {
            rrCap = false;
        }
        return rrCap;
    }

    /**
     * set the remote restart capable flag
     *
     * @param rrCap remote restart capable
     */
    @Override
    public void setRemoteRestartCapable(boolean rrCap) {

        boolean value = getRemoteRestartCapable();
        // Compares against the decoded flag, not the raw text: with an unrecognised stored value
        // and rrCap false nothing is written, because both read as false.
        if (value == rrCap) {
            return;
        }
    	_begin();
        // Only the two Member constants are ever written here, which normalises any unrecognised
        // stored text on a change to true.
        if (rrCap) {
            pcSetremoteRestartCapable(this, Member.REMOTE_RESTART_CAPABLE_ON);
        } else {
            pcSetremoteRestartCapable(this, Member.REMOTE_RESTART_CAPABLE_OFF);
        }
    }

    /**
     * get the maximum remote restart allowed
     *
     * @return max remote restart
     */
    @Override
    public String getMaxRemoteRestartAllowed() {
        // Null reads as "0".
        if (pcGetmaxRemoteRestartAllowed(this) == null) {
            return "0";
        }
        return pcGetmaxRemoteRestartAllowed(this);
    }

    /**
     * set the max remote allowed
     *
     * @param maxAllowed max remote restart allowed
     */
    @Override
    public void setMaxRemoteRestartAllowed(String maxAllowed) {

        // Null is ignored before any timer work.
        if (maxAllowed == null) {
            return;
        }

        // An unchanged value skips both the timer logic and the write.
        if (pcGetmaxRemoteRestartAllowed(this) != null && pcGetmaxRemoteRestartAllowed(this).equals(maxAllowed)) {
            return;
        }

        // start the remote restart timer, or register the system pool again when the limit grows
        try {
            // With the timer active, old "2" and new "5" re-register the pool id, while new "1"
            // does nothing. With the timer inactive the values are not compared at all.
            if (!RemoteRestart.isTimerActive()) {
                RemoteRestart.setRemoteRestartTimer();
            } else {
                if (pcGetensemble(this) != null) {

                    // Both values are parsed with Integer.parseInt, so a null or non-numeric old
                    // or new value throws, and the catch below logs it.
                    int oldValue = Integer.parseInt(pcGetmaxRemoteRestartAllowed(this));
                    int newValue = Integer.parseInt(maxAllowed);
                    if (newValue > oldValue) {
                        RemoteRestartData.addEnsemble(null, pcGetensemble(this).getId());
                    }
                }
            }
        } catch (Exception e) {
            // Failures in this block are logged at SEVERE with a stack trace and do not stop the
            // store below, so the new limit is saved even if registration failed.
            String stackTrace = BaseUtils.getStackTrace(e, 0);
            ErrorLog.logSevereMessage("MemberImpl.setMaxRemoteRestartAllowed() encounters exception.   " + " exception:          ".trim()
                + e + "  " + " stackTrace:         ".trim() + stackTrace, null, LOGGER);
        }
    	_begin();
        pcSetmaxRemoteRestartAllowed(this, maxAllowed);

    }

    /**
     * get the maximum suspend resume allowed
     *
     * @return max suspend resume
     */
    @Override
    public String getMaxSuspendResumeAllowed() {
        if (pcGetmaxSuspendResumeAllowed(this) == null) {
            return "0";
        }
        return pcGetmaxSuspendResumeAllowed(this);
    }

    /**
     * set the max suspend resume allowed
     *
     * @param maxAllowed max suspend resume allowed
     */
    @Override
    public void setMaxSuspendResumeAllowed(String maxAllowed) {

        // Same guards as the remote restart limit, but with no timer or registration side effect.
        if (maxAllowed == null) {
            return;
        }

        if (pcGetmaxSuspendResumeAllowed(this) != null && pcGetmaxSuspendResumeAllowed(this).equals(maxAllowed)) {
            return;
        }

    	_begin();
        pcSetmaxSuspendResumeAllowed(this, maxAllowed);
    }

    /**
     * Gets the suspend resume capable of this member
     *
     * @return suspendResumeCapable
     */
    @Override
    public boolean getSuspendResumeCapable() {
        boolean srCap = false;

        if (pcGetstringValue5(this) == null) {
            srCap = false;
        } else if (pcGetstringValue5(this).equals(Member.SUSPEND_RESUME_CAPABLE_ON)) {
            srCap = true;
        } else {
            srCap = false;
        }

        return srCap;
    }

    /**
     * set the suspend resume capable on this member
     *
     * @param srCap suspendResumeCapable
     */
    @Override
    public void setSuspendResumeCapable(boolean srCap) {

        // Compared on the decoded flag, so an unrecognised stored value with srCap false is left
        // as it is.
        boolean value = getSuspendResumeCapable();
        if (value == srCap) {
            return;
        }
    	_begin();
        if (srCap) {
            pcSetstringValue5(this, Member.SUSPEND_RESUME_CAPABLE_ON);
        } else {
            pcSetstringValue5(this, Member.SUSPEND_RESUME_CAPABLE_OFF);
        }
    }

    /**
     * Get the firmware memory reserved
     *
     * @return fwMemoryReserved
     */
    @Override
    public Long getFirmWareMemoryReserved() {
        Long value = 0l;
        if (pcGetstringValue6(this) == null) {
            value = 0l;
        } else {
            // Parsed with Long.valueOf; non-numeric text throws NumberFormatException.
            value = Long.valueOf(pcGetstringValue6(this));
        }
        return value;
    }

    /**
     * Set the firmware memory reserved
     *
     * @param fwMemoryReserved firmware memory reserved
     */
    @Override
    public void setFirmWareMemoryReserved(Long fwMemoryReserved) {

        if (fwMemoryReserved == null) {
            return;
        }

        // Compares the decimal text of the argument with the stored string; 512L against "512"
        // returns early.
        if (pcGetstringValue6(this) != null && pcGetstringValue6(this).equals(fwMemoryReserved.toString())) {
            return;
        }
    	_begin();
        pcSetstringValue6(this, fwMemoryReserved.toString());
    }

    /**
     * Get the adjusted firmware memory
     *
     * @return adjustedFWMemory
     */
    @Override
    public Long getAdjustedFirmWareMemory() {
        Long value = 0l;
        if (pcGetstringValue7(this) == null) {
            value = 0l;
        } else {
            // Parsed with Long.valueOf on each read; null reads as 0.
            value = Long.valueOf(pcGetstringValue7(this));
        }
        return value;
    }

    /**
     * Set the adjusted firmware memory
     *
     * @param adjustedFWMemory adjusted firmware memory
     */
    @Override
    public void setAdjustedFirmWareMemory(Long adjustedFWMemory) {

        if (adjustedFWMemory == null) {
            return;
        }

        // The value is stored as its decimal text after the equality check.
        if (pcGetstringValue7(this) != null && pcGetstringValue7(this).equals(adjustedFWMemory.toString())) {
            return;
        }
    	_begin();
        pcSetstringValue7(this, adjustedFWMemory.toString());
    }

    /**
     * Tells if the adjusted firmware exists
     *
     * @return true if adjusted firmware exists
     */
    @Override
    public boolean isAdjFwExists() {
        boolean isExists = false;

        // Presence test only: any non-null stringValue7, the default "0" included, counts as
        // existing.
        if (pcGetstringValue7(this) != null) {
            isExists = true;
        }

        return isExists;
    }

    /**
     * Tells if the members is power architecture
     *
     * @return true if power architecture
     */
    @Override
    public boolean isPower() {

        // Exact, case-sensitive match against "ppc", ppc32 and ppc64; a null architecture is not
        // Power.
        if (!"ppc".equals(pcGetarchitecture(this)) && !MemberImpl.PPC32.equals(pcGetarchitecture(this)) &&
            !MemberImpl.PPC64.equals(pcGetarchitecture(this))) {
            return false;
        }

        return true;
    }

    /**
     * This method checks to see if a member is valid to use
     *
     * @param logFinest if true log the hidden status of the member
     * @return true if the member is good
     * @throws com.ibm.ensemble.common.exceptions.DataModelException
     */
    @Override
    public boolean validToLookAtMember(boolean logFinest) throws DataModelException {

        // Validity depends on the hidden flag alone: a hidden member is invalid, and every other
        // member is valid.
        boolean valid = true;

        // 1 - is the Member hidden
        boolean isHidden = getMemberIsHidden();

        if (isHidden) {
            valid = false;
        }

        // log the hidden status of the host if logFinest
        if (logFinest) {
            // Logged at FINEST through LOGGER.log, so the logger's level still decides whether the
            // record is output when logFinest is true.
            LOGGER.log(Level.FINEST, CLASS + "." + "validToLookAtMember()" + "\n" +
            " id:                 " + getId() + "\n" + " value:              " + valid + "\n" + " hidden:             " + isHidden);
        }

        return valid;
    }

    /**
     * get the number of suspend resume capable lpars on this system
     *
     * @return SR capable lpar count
     */
    @Override
    public int getNumSRCapableLPARs() {

        // Goes through getVirtualServers(), so each server is first given this member's manager
        // and then counted when its suspend-resume flag is set.
        Collection<VirtualServer> vsList = getVirtualServers();
        int numSRCapable = 0;

        for (VirtualServer vs : vsList) {

            if (vs.getSuspendResumeCapable()) {
                numSRCapable ++;
            }
        }
        return numSRCapable;
    }

    /**
     * get the number of remote restart capable lpars on this system
     *
     * @return RR capable lpar count
     */
    @Override
    public int getNumRRCapableLPARs() {

        // Same traversal as the suspend-resume count, testing each server's remote restart flag
        // instead.
        Collection<VirtualServer> vsList = getVirtualServers();
        int numRRCapable = 0;

        for (VirtualServer vs : vsList) {

            if (vs.getRemoteRestartCapable()) {
                numRRCapable ++;
            }
        }
        return numRRCapable;
    }

    /**
     * Gets the member minimum allocation
     *
     * @return member minimum allocation
     */
    @Override
    public Integer getMinimumAllocation() {
        // Null packed string reads as the default 10.
        if (pcGetstringValue1(this) == null) {
            return Integer.valueOf("10");
        }

        // The legacy single-boolean form carries no allocation and reads as 10.
        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            return Integer.valueOf("10");
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_MIN_ALLOCATION (4); text that does not parse, such as "abc", falls back to 10
        // in the catch below.
        String value = splitValues[SV1_MIN_ALLOCATION];

        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return Integer.valueOf("10");
        }
    }

    /**
     * Sets the member minimum allocation
     *
     * @param minAllocation member minimum allocation
     */
    @Override
    public void setMinimumAllocation(Integer minAllocation) {
        String value = null;

        // Null stands for the default and is stored as "10" rather than being ignored.
        if (minAllocation == null) {
            value = "10";
        } else {
            value = minAllocation.toString();
        }

        // This setter does not test the legacy form by version; a legacy single value such as
        // "true" splits into one slot and is reset by the length check below.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        // Padding guarantees slots up to 10 for the rebuild after the new value is placed in slot
        // 4.
        splitValues = padStringValue1(splitValues);
        if (splitValues[SV1_MIN_ALLOCATION] != null && splitValues[SV1_MIN_ALLOCATION].equals(value)) {
            return;
        }

        splitValues[SV1_MIN_ALLOCATION] = value;
    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Gets the maximum recommended VCPU
     *
     * @return maximum recommended VCPU
     */
    @Override
    public Integer getMaxRecommendedSysVCPU() {
        // Null packed string reads as 9999.
        if (pcGetstringValue1(this) == null) {
            return Integer.valueOf("9999");
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            return Integer.valueOf("9999");
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        String value = splitValues[SV1_MAX_REC_SYS_VCPU];
        // A stored 0 is read as 9999, so after setMaxRecommendedSysVCPU(0) this getter returns
        // 9999.
        if ("0".equals(value)) {
            value = "9999";
        }

        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return Integer.valueOf("9999");
        }
    }

    /**
     * Sets the max recommended VCPU
     *
     * @param maxRecSysVCPU max recommended VCPU
     */
    @Override
    public void setMaxRecommendedSysVCPU(Integer maxRecSysVCPU) {
        String value = null;

        // Null stands for 9999 and is written as that text.
        if (maxRecSysVCPU == null) {
            value = "9999";
        } else {
            value = maxRecSysVCPU.toString();
        }

        // Only a null string is replaced up front; short strings are reset by the length check
        // that follows.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        splitValues = padStringValue1(splitValues);
        if (splitValues[SV1_MAX_REC_SYS_VCPU] != null && splitValues[SV1_MAX_REC_SYS_VCPU].equals(value)) {
            return;
        }

        splitValues[SV1_MAX_REC_SYS_VCPU] = value;
    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Gets the number of total migrations
     *
     * @return the number of total migrations
     */
    @Override
    public Integer getNumberTotalMigrations() {
        // Null or legacy packed strings read as 0 migrations.
        if (pcGetstringValue1(this) == null) {
            return Integer.valueOf("0");
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            return Integer.valueOf("0");
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_NUM_TOTAL_MIG (6); unparseable text reads as 0.
        String value = splitValues[SV1_NUM_TOTAL_MIG];
        if ("0".equals(value)) {
            value = "0";
        }

        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return Integer.valueOf("0");
        }
    }

    /**
     * Sets the number of total migrations
     *
     * @param numTotalMigrations the number of total migrations
     */
    @Override
    public void setNumberTotalMigrations(Integer numTotalMigrations) {
        String value = null;

        // Null is stored as "0", so passing null resets the counter.
        if (numTotalMigrations == null) {
            value = "0";
        } else {
            value = numTotalMigrations.toString();
        }

        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        // Padding then comparison: an equal count leaves the column untouched.
        splitValues = padStringValue1(splitValues);
        if (splitValues[SV1_NUM_TOTAL_MIG] != null && splitValues[SV1_NUM_TOTAL_MIG].equals(value)) {
            return;
        }

        splitValues[SV1_NUM_TOTAL_MIG] = value;
    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Get the number of active migrations
     *
     * @return the number of active migrations
     */
    @Override
    public Integer getNumberActiveMigrations() {
        // Null or legacy strings read as 0 active migrations.
        if (pcGetstringValue1(this) == null) {
            return Integer.valueOf("0");
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            return Integer.valueOf("0");
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_NUM_ACTIVE_MIG (7); unparseable text reads as 0.
        String value = splitValues[SV1_NUM_ACTIVE_MIG];
        if ("0".equals(value)) {
            value = "0";
        }

        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return Integer.valueOf("0");
        }
    }

    /**
     * Sets the number of active migrations
     *
     * @param numActiveMigrations number of active migrations
     */
    @Override
    public void setNumberActiveMigrations(Integer numActiveMigrations) {
        String value = null;

        // Null resets the active count to "0".
        if (numActiveMigrations == null) {
            value = "0";
        } else {
            value = numActiveMigrations.toString();
        }

        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        splitValues = padStringValue1(splitValues);
        if (splitValues[SV1_NUM_ACTIVE_MIG] != null && splitValues[SV1_NUM_ACTIVE_MIG].equals(value)) {
            return;
        }

        splitValues[SV1_NUM_ACTIVE_MIG] = value;
    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Get the number of inactive migrations
     *
     * @return number of inactive migrations
     */
    @Override
    public Integer getNumberInActiveMigrations() {
        // Null or legacy strings read as 0 inactive migrations.
        if (pcGetstringValue1(this) == null) {
            return Integer.valueOf("0");
        }

        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            return Integer.valueOf("0");
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        // Slot SV1_NUM_INACTIVE_MIG (8); unparseable text reads as 0.
        String value = splitValues[SV1_NUM_INACTIVE_MIG];
        if ("0".equals(value)) {
            value = "0";
        }

        try {
            return Integer.valueOf(value);
        } catch (Exception e) {
            return Integer.valueOf("0");
        }
    }

    /**
     * Sets the number of inactive migrations
     *
     * @param numInActiveMigrations number of inactive migrations
     */
    @Override
    public void setNumberInActiveMigrations(Integer numInActiveMigrations) {
        String value = null;

        // Null resets the inactive count to "0".
        if (numInActiveMigrations == null) {
            value = "0";
        } else {
            value = numInActiveMigrations.toString();
        }

        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        splitValues = padStringValue1(splitValues);
        if (splitValues[SV1_NUM_INACTIVE_MIG] != null && splitValues[SV1_NUM_INACTIVE_MIG].equals(value)) {
            return;
        }

        splitValues[SV1_NUM_INACTIVE_MIG] = value;
    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Sets the member to be hidden
     *
     * @param hidden true if member is to be hidden
     */
    @Override
    public void setMemberIsHidden(Boolean hidden) {
        // Null or legacy strings are reset to SV1_INITIAL_VALUE before slot 9 is changed.
        if (pcGetstringValue1(this) == null) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        } else if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue1(this).split("##");
        if (splitValues.length < 9) {
            pcSetstringValue1(this, SV1_INITIAL_VALUE);
            splitValues = pcGetstringValue1(this).split("##");
        }

        String value = null;
        // A null argument throws NullPointerException on unboxing.
        if (hidden) {
            value = "true";
        } else {
            value = "false";
        }

        splitValues = padStringValue1(splitValues);
        // An equal hidden flag returns before _begin().
        if (splitValues[SV1_HIDDEN] != null && splitValues[SV1_HIDDEN].equals(value)) {
            return;
        }

        if (hidden) {
            splitValues[SV1_HIDDEN] = "true";
        } else {
            splitValues[SV1_HIDDEN] = "false";
        }

    	_begin();
        pcSetstringValue1(this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##" + splitValues[3] + "##" +
                splitValues[4] + "##"  + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" +
                splitValues[8] + "##"  + splitValues[9] + "##" + splitValues[10] + "##");
    }

    /**
     * Gets the member hidden flag
     *
     * @return true if the member is hidden
     */
    @Override
    public boolean getMemberIsHidden() {
        // Null packed string reads as not hidden.
        if (pcGetstringValue1(this) == null) {
            return false;
        }

        // In the legacy form the single boolean also stands for the hidden flag.
        if (getVersionAsInt() < 8 && !pcGetstringValue1(this).contains("##")) {
            if (pcGetstringValue1(this).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
        String[] splitValues = pcGetstringValue1(this).split("##");
        // The length check makes a string with nine or fewer slots read as not hidden instead of
        // failing on index 9.
        if (splitValues.length > SV1_HIDDEN && "true".equals(splitValues[SV1_HIDDEN])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills slots missing from a shorter stringValue1 with their initial values.
     */
    private static String[] padStringValue1(String[] splitValues) {
        // The split initial value has 11 slots, which is the target length.
        String[] initial = SV1_INITIAL_VALUE.split("##");
        // Arrays of 11 or more slots are returned unchanged; extra slots survive only until a
        // setter's rebuild drops them.
        if (splitValues.length >= initial.length) {
            return splitValues;
        }
        String[] padded = Arrays.copyOf(splitValues, initial.length);
        // A 9-slot array gains slot 9 "false" and slot 10 "0" from SV1_INITIAL_VALUE, while its
        // existing slots keep their values.
        System.arraycopy(initial, splitValues.length, padded, splitValues.length, initial.length - splitValues.length);
        return padded;
    }

        /**
     * Initializes the query strings.
     */
    public static void initialize() {

        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.entering(CLASSNAME, "initialize()");
        }

        // The query strings depend on the configured DB2 user name read from the activator.
        String dbUser = EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName();

        // One specific user name selects entity names qualified with that name as a prefix; any
        // other name, or null, selects the plain entity name.
        if (dbUser != null && dbUser.equals("dirinst1")) {
            SEMA_JPA_FETCH_ALL_MEMBERS = "Select x from dirinst1.MemberImpl x";
            SEMA_JPA_FETCH_MAX_MEMBER_ID = "Select MAX(x.id) from dirinst1.MemberImpl x";
            SEMA_JPA_FETCH_MEMBER = "Select x from dirinst1.MemberImpl x WHERE x.id = ";
        } else {
            SEMA_JPA_FETCH_ALL_MEMBERS = "Select x from MemberImpl x";
            SEMA_JPA_FETCH_MAX_MEMBER_ID = "Select MAX(x.id) from MemberImpl x";
            // SEMA_JPA_FETCH_MEMBER ends with "x.id = " so callers append the id value to complete
            // the query.
            SEMA_JPA_FETCH_MEMBER = "Select x from MemberImpl x WHERE x.id = ";
        }

        if (LOGGER.isLoggable(Level.FINEST)) {
            LOGGER.exiting(CLASSNAME, "initialize()");
        }
    }

/**
 * Tells OpenJPA which version of the PersistenceCapable contract these methods follow.
 */
public int pcGetEnhancementContractVersion() {
	return 2;
}
static Class loadClass(String className) {
	try {
		// A ClassNotFoundException becomes NoClassDefFoundError, an unchecked Error, so the static
		// initialisers that call this need no checked-exception handling.
		return Class.forName(className);
	} catch (ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage());
	}
}
/**
 * Nulls every managed field, overriding initializer defaults such as coreNumber 0 and
 * SV1_INITIAL_VALUE, so a cleared instance holds only what OpenJPA loads into it.
 */
protected void pcClearFields() {
	activeLparMobility = null;
	addressWidth = null;
	architecture = null;
	coreNumber = null;
	cpuFamily = null;
	cpuStrength = null;
	ensemble = null;
	hmcVersion = null;
	hypervisorVersion = null;
	id = null;
	inactiveLparMobility = null;
	junitString = null;
	kernelVersion = null;
	machinetype = null;
	maxRemoteRestartAllowed = null;
	maxSuspendResumeAllowed = null;
	model = null;
	name = null;
	networkInterfaces = null;
	osType = null;
	osTypeString = null;
	osVersion = null;
	pageSize = null;
	processorFeat = null;
	remoteRestartCapable = null;
	state = null;
	stringValue1 = null;
	stringValue2 = null;
	stringValue3 = null;
	stringValue4 = null;
	stringValue5 = null;
	stringValue6 = null;
	stringValue7 = null;
	stringValue8 = null;
	stringValue9 = null;
	totalMemorySize = null;
	totalMemorySwapspaceSize = null;
	type = null;
	version = null;
	virtualServers = null;
}
public PersistenceCapable pcNewInstance(StateManager pcStateManager, Object oid, boolean clearFields) {
    MemberImpl instance = new MemberImpl();
    // Fields are cleared before the key is copied from the object id, so the id survives the
    // clearing.
    if (clearFields) instance.pcClearFields();
    instance.pcStateManager = pcStateManager;
    instance.pcCopyKeyFieldsFromObjectId(oid);
    return instance;
}
public PersistenceCapable pcNewInstance(StateManager pcStateManager, boolean clearFields) {
    // Same as above without an object id; the key stays as the constructor left it.
    MemberImpl instance = new MemberImpl();
    if (clearFields) instance.pcClearFields();
    instance.pcStateManager = pcStateManager;
    return instance;
}
protected static int pcGetManagedFieldCount() {
	// Matches the 40 entries of pcFieldNames and the case range 0 to 39 in the switch methods
	// below.
	return 40;
}
public void pcReplaceField(int fieldNumber) {
    // pcInheritedFieldCount is private and no statement in this class assigns it, so it holds 0
    // and absolute field numbers equal these indexes; negative or out-of-range numbers throw
    // IllegalArgumentException.
    int index = fieldNumber - pcInheritedFieldCount;
    if (index < 0)
        throw new IllegalArgumentException();
    // Each case pulls the value from the StateManager straight into the raw field, bypassing the
    // pcSet helpers, so no change notification is raised.
    switch (index) {
        case 0:
            this.activeLparMobility = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 1:
            this.addressWidth = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 2:
            this.architecture = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 3:
            this.coreNumber = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 4:
            this.cpuFamily = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 5:
            this.cpuStrength = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 6:
            // The pool arrives as Object and is cast to the concrete EnsembleImpl type the field
            // declares.
            this.ensemble = (EnsembleImpl) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 7:
            this.hmcVersion = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 8:
            this.hypervisorVersion = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 9:
            this.id = (Long) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 10:
            this.inactiveLparMobility = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 11:
            this.junitString = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 12:
            this.kernelVersion = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 13:
            this.machinetype = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 14:
            this.maxRemoteRestartAllowed = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 15:
            this.maxSuspendResumeAllowed = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 16:
            this.model = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 17:
            this.name = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 18:
            // Collections come back as raw Set and List, so element types are not checked here.
            this.networkInterfaces = (Set) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 19:
            this.osType = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 20:
            this.osTypeString = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 21:
            this.osVersion = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 22:
            this.pageSize = (Long) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 23:
            this.processorFeat = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 24:
            this.remoteRestartCapable = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 25:
            this.state = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 26:
            this.stringValue1 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 27:
            this.stringValue2 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 28:
            this.stringValue3 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 29:
            this.stringValue4 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 30:
            this.stringValue5 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 31:
            this.stringValue6 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 32:
            this.stringValue7 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 33:
            this.stringValue8 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 34:
            this.stringValue9 = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 35:
            this.totalMemorySize = (Integer) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        case 36:
            this.totalMemorySwapspaceSize = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 37:
            this.type = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 38:
            this.version = pcStateManager.replaceStringField(this, fieldNumber);
            return;
        case 39:
            this.virtualServers = (List) pcStateManager.replaceObjectField(this, fieldNumber);
            return;
        default:
            throw new IllegalArgumentException();
    }
}
public void pcReplaceFields(int[] fieldNumbers) {
    // Replaces the fields one by one in array order, with the same index rules as pcReplaceField.
    for (int i = 0; i < fieldNumbers.length; i++) {
        pcReplaceField(fieldNumbers[i]);
    }
}
public void pcProvideField(int fieldNumber) {
    int index = fieldNumber - pcInheritedFieldCount;
    if (index < 0) throw new IllegalArgumentException();
    // Hands the current raw value of one field to the StateManager, using the String variant for
    // text columns and the Object variant for all other fields.
    switch (index) {
        case 0:
            pcStateManager.providedObjectField(this, fieldNumber, this.activeLparMobility);
            return;
        case 1:
            pcStateManager.providedObjectField(this, fieldNumber, this.addressWidth);
            return;
        case 2:
            pcStateManager.providedStringField(this, fieldNumber, this.architecture);
            return;
        case 3:
            pcStateManager.providedObjectField(this, fieldNumber, this.coreNumber);
            return;
        case 4:
            pcStateManager.providedStringField(this, fieldNumber, this.cpuFamily);
            return;
        case 5:
            pcStateManager.providedObjectField(this, fieldNumber, this.cpuStrength);
            return;
        case 6:
            pcStateManager.providedObjectField(this, fieldNumber, this.ensemble);
            return;
        case 7:
            pcStateManager.providedStringField(this, fieldNumber, this.hmcVersion);
            return;
        case 8:
            pcStateManager.providedStringField(this, fieldNumber, this.hypervisorVersion);
            return;
        case 9:
            pcStateManager.providedObjectField(this, fieldNumber, this.id);
            return;
        case 10:
            pcStateManager.providedObjectField(this, fieldNumber, this.inactiveLparMobility);
            return;
        case 11:
            pcStateManager.providedStringField(this, fieldNumber, this.junitString);
            return;
        case 12:
            pcStateManager.providedStringField(this, fieldNumber, this.kernelVersion);
            return;
        case 13:
            pcStateManager.providedStringField(this, fieldNumber, this.machinetype);
            return;
        case 14:
            pcStateManager.providedStringField(this, fieldNumber, this.maxRemoteRestartAllowed);
            return;
        case 15:
            pcStateManager.providedStringField(this, fieldNumber, this.maxSuspendResumeAllowed);
            return;
        case 16:
            pcStateManager.providedStringField(this, fieldNumber, this.model);
            return;
        case 17:
            pcStateManager.providedStringField(this, fieldNumber, this.name);
            return;
        case 18:
            pcStateManager.providedObjectField(this, fieldNumber, this.networkInterfaces);
            return;
        case 19:
            pcStateManager.providedObjectField(this, fieldNumber, this.osType);
            return;
        case 20:
            pcStateManager.providedStringField(this, fieldNumber, this.osTypeString);
            return;
        case 21:
            pcStateManager.providedStringField(this, fieldNumber, this.osVersion);
            return;
        case 22:
            pcStateManager.providedObjectField(this, fieldNumber, this.pageSize);
            return;
        case 23:
            pcStateManager.providedStringField(this, fieldNumber, this.processorFeat);
            return;
        case 24:
            pcStateManager.providedStringField(this, fieldNumber, this.remoteRestartCapable);
            return;
        case 25:
            pcStateManager.providedObjectField(this, fieldNumber, this.state);
            return;
        case 26:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue1);
            return;
        case 27:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue2);
            return;
        case 28:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue3);
            return;
        case 29:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue4);
            return;
        case 30:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue5);
            return;
        case 31:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue6);
            return;
        case 32:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue7);
            return;
        case 33:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue8);
            return;
        case 34:
            pcStateManager.providedStringField(this, fieldNumber, this.stringValue9);
            return;
        case 35:
            pcStateManager.providedObjectField(this, fieldNumber, this.totalMemorySize);
            return;
        case 36:
            pcStateManager.providedStringField(this, fieldNumber, this.totalMemorySwapspaceSize);
            return;
        case 37:
            pcStateManager.providedStringField(this, fieldNumber, this.type);
            return;
        case 38:
            pcStateManager.providedStringField(this, fieldNumber, this.version);
            return;
        case 39:
            pcStateManager.providedObjectField(this, fieldNumber, this.virtualServers);
            return;
        default:
            throw new IllegalArgumentException();
    }
}
public void pcProvideFields(int[] fieldNumbers) {
    // Provides each listed field in array order.
    for (int i = 0; i < fieldNumbers.length; i++) {
        pcProvideField(fieldNumbers[i]);
    }
}
protected void pcCopyField(MemberImpl instance, int fieldNumber) {
    int index = fieldNumber - pcInheritedFieldCount;
    if (index < 0) throw new IllegalArgumentException();
    // Copies references, not contents: after copying field 39 both instances share the same
    // virtualServers list.
    switch (index) {
        case 0:
            this.activeLparMobility = instance.activeLparMobility;
            return;
        case 1:
            this.addressWidth = instance.addressWidth;
            return;
        case 2:
            this.architecture = instance.architecture;
            return;
        case 3:
            this.coreNumber = instance.coreNumber;
            return;
        case 4:
            this.cpuFamily = instance.cpuFamily;
            return;
        case 5:
            this.cpuStrength = instance.cpuStrength;
            return;
        case 6:
            this.ensemble = instance.ensemble;
            return;
        case 7:
            this.hmcVersion = instance.hmcVersion;
            return;
        case 8:
            this.hypervisorVersion = instance.hypervisorVersion;
            return;
        case 9:
            this.id = instance.id;
            return;
        case 10:
            this.inactiveLparMobility = instance.inactiveLparMobility;
            return;
        case 11:
            this.junitString = instance.junitString;
            return;
        case 12:
            this.kernelVersion = instance.kernelVersion;
            return;
        case 13:
            this.machinetype = instance.machinetype;
            return;
        case 14:
            this.maxRemoteRestartAllowed = instance.maxRemoteRestartAllowed;
            return;
        case 15:
            this.maxSuspendResumeAllowed = instance.maxSuspendResumeAllowed;
            return;
        case 16:
            this.model = instance.model;
            return;
        case 17:
            this.name = instance.name;
            return;
        case 18:
            this.networkInterfaces = instance.networkInterfaces;
            return;
        case 19:
            this.osType = instance.osType;
            return;
        case 20:
            this.osTypeString = instance.osTypeString;
            return;
        case 21:
            this.osVersion = instance.osVersion;
            return;
        case 22:
            this.pageSize = instance.pageSize;
            return;
        case 23:
            this.processorFeat = instance.processorFeat;
            return;
        case 24:
            this.remoteRestartCapable = instance.remoteRestartCapable;
            return;
        case 25:
            this.state = instance.state;
            return;
        case 26:
            this.stringValue1 = instance.stringValue1;
            return;
        case 27:
            this.stringValue2 = instance.stringValue2;
            return;
        case 28:
            this.stringValue3 = instance.stringValue3;
            return;
        case 29:
            this.stringValue4 = instance.stringValue4;
            return;
        case 30:
            this.stringValue5 = instance.stringValue5;
            return;
        case 31:
            this.stringValue6 = instance.stringValue6;
            return;
        case 32:
            this.stringValue7 = instance.stringValue7;
            return;
        case 33:
            this.stringValue8 = instance.stringValue8;
            return;
        case 34:
            this.stringValue9 = instance.stringValue9;
            return;
        case 35:
            this.totalMemorySize = instance.totalMemorySize;
            return;
        case 36:
            this.totalMemorySwapspaceSize = instance.totalMemorySwapspaceSize;
            return;
        case 37:
            this.type = instance.type;
            return;
        case 38:
            this.version = instance.version;
            return;
        case 39:
            this.virtualServers = instance.virtualServers;
            return;
        default:
            throw new IllegalArgumentException();
    }
}
public void pcCopyFields(Object other, int[] fieldNumbers) {
    MemberImpl instance = (MemberImpl) other;
    // Copying is allowed only between instances held by the same non-null StateManager; a mismatch
    // throws IllegalArgumentException and an unmanaged pair IllegalStateException.
    if (instance.pcStateManager != pcStateManager)
        throw new IllegalArgumentException();
    if (pcStateManager == null)
        throw new IllegalStateException();
    for (int i = 0; i < fieldNumbers.length; i++) {
        pcCopyField(instance, fieldNumbers[i]);
    }
}
public Object pcGetGenericContext() {
    // This and the status queries below return null or false for an unmanaged instance and
    // otherwise delegate to the StateManager.
    if (pcStateManager == null)
        return null;
    return pcStateManager.getGenericContext();
}
public Object pcFetchObjectId() {
    if (pcStateManager == null)
        return null;
    return pcStateManager.fetchObjectId();
}
public boolean pcIsDeleted() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.isDeleted();
}
public boolean pcIsDirty() {
    if (this.pcStateManager == null)
        return false;
    StateManager pcStateManager = this.pcStateManager;
    // RedefinitionHelper.dirtyCheck runs on the manager before isDirty() is asked.
    RedefinitionHelper.dirtyCheck(pcStateManager);
    return pcStateManager.isDirty();
}
public boolean pcIsNew() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.isNew();
}
public boolean pcIsPersistent() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.isPersistent();
}
public boolean pcIsTransactional() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.isTransactional();
}
public boolean pcSerializing() {
    if (pcStateManager == null)
        return false;
    return pcStateManager.serializing();
}
public void pcDirty(String s) {
    if (pcStateManager == null)
        return;
    pcStateManager.dirty(s);
}
public StateManager pcGetStateManager() {
    return pcStateManager;
}
public Object pcGetVersion() {
    if (pcStateManager == null)
        return null;
    return pcStateManager.getVersion();
}
public synchronized void pcReplaceStateManager(StateManager pcStateManager)
        throws SecurityException {
    // An existing StateManager decides its own successor through replaceStateManager(); only an
    // unmanaged instance takes the argument directly. The method is synchronized on this instance.
    if (this.pcStateManager != null) {
        this.pcStateManager = this.pcStateManager.replaceStateManager(pcStateManager);
    } else {
        this.pcStateManager = pcStateManager;
    }
}
public void pcCopyKeyFieldsToObjectId(FieldSupplier supplier, Object oid) {
    // Both overloads throw InternalException, so key fields cannot be copied into an existing
    // object id through this class.
    throw new InternalException();
}
public void pcCopyKeyFieldsToObjectId(Object oid) {
    throw new InternalException();
}
public void pcCopyKeyFieldsFromObjectId(FieldConsumer consumer, Object oid) {
    LongId id = (LongId) oid;
    // Field number 9 is id in pcFieldNames order; the consumer receives the LongId value boxed as
    // a Long.
    consumer.storeObjectField(9 + pcInheritedFieldCount, new Long(id
            .getId()));
}
public void pcCopyKeyFieldsFromObjectId(Object oid) {
    LongId id = (LongId) oid;
    // Writes the key straight into the raw field, with no StateManager notification.
    this.id = new Long(id.getId());
}
public Object pcNewObjectIdInstance(Object oid) {
    // Builds a LongId from the string form of a key; the argument must be a String, or the cast
    // throws ClassCastException.
    return new LongId(memberImplClass != null ? memberImplClass
            : (memberImplClass = MemberImpl
                    .loadClass("com.ibm.ensemble.local.data.impl.MemberImpl")),
            (String) oid);

}
public Object pcNewObjectIdInstance() {
    // Reads the raw id field directly, without accessingField, to build the object id.
    return new LongId(memberImplClass != null ? memberImplClass
            : (memberImplClass = MemberImpl
                    .loadClass("com.ibm.ensemble.local.data.impl.MemberImpl")),
            id);
}
protected static final Integer pcGetactiveLparMobility(
        MemberImpl instance) {
    // Every pcGet helper follows this shape: an unmanaged instance reads the raw field, while a
    // managed one first reports the absolute field number (index plus pcInheritedFieldCount)
    // through accessingField so OpenJPA can load the value before it is read.
    if (instance.pcStateManager == null)
        return instance.activeLparMobility;
    int fieldNumber = pcInheritedFieldCount + 0;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.activeLparMobility;
}
protected static final void pcSetactiveLparMobility(MemberImpl instance,
        Integer activeLparMobility) {
    // Every pcSet helper assigns the raw field only when unmanaged; otherwise it passes the old
    // and new values with the field number to the StateManager and leaves the assignment to it.
    if (instance.pcStateManager == null)
        instance.activeLparMobility = activeLparMobility;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 0, instance.activeLparMobility,
                activeLparMobility, 0);
}
protected static final Integer pcGetaddressWidth(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.addressWidth;
    int fieldNumber = pcInheritedFieldCount + 1;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.addressWidth;
}
protected static final void pcSetaddressWidth(MemberImpl instance,
        Integer addressWidth) {
    if (instance.pcStateManager == null)
        instance.addressWidth = addressWidth;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 1, instance.addressWidth,
                addressWidth, 0);
}
/**
 * Index 2; isPower() and setArchitecture() read the architecture through this helper.
 */
protected static final String pcGetarchitecture(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.architecture;
    int fieldNumber = pcInheritedFieldCount + 2;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.architecture;
}
protected static final void pcSetarchitecture(MemberImpl instance,
        String architecture) {
    if (instance.pcStateManager == null)
        instance.architecture = architecture;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 2, instance.architecture,
                architecture, 0);
}
protected static final Integer pcGetcoreNumber(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.coreNumber;
    int fieldNumber = pcInheritedFieldCount + 3;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.coreNumber;
}
protected static final void pcSetcoreNumber(MemberImpl instance,
        Integer coreNumber) {
    if (instance.pcStateManager == null)
        instance.coreNumber = coreNumber;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 3, instance.coreNumber, coreNumber,
                0);
}
protected static final String pcGetcpuFamily(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.cpuFamily;
    int fieldNumber = pcInheritedFieldCount + 4;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.cpuFamily;
}
protected static final void pcSetcpuFamily(MemberImpl instance,
        String cpuFamily) {
    if (instance.pcStateManager == null)
        instance.cpuFamily = cpuFamily;
    else
        instance.pcStateManager
                .settingStringField(instance, pcInheritedFieldCount + 4,
                        instance.cpuFamily, cpuFamily, 0);
}
protected static final Integer pcGetcpuStrength(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.cpuStrength;
    int fieldNumber = pcInheritedFieldCount + 5;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.cpuStrength;
}
protected static final void pcSetcpuStrength(MemberImpl instance,
        Integer cpuStrength) {
    if (instance.pcStateManager == null)
        instance.cpuStrength = cpuStrength;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 5, instance.cpuStrength, cpuStrength,
                0);
}
/**
 * Index 6; getEnsemble(), getEnsembleId(), toString() and the remote restart code all read the
 * pool through here.
 */
protected static final EnsembleImpl pcGetensemble(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.ensemble;
    int fieldNumber = pcInheritedFieldCount + 6;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.ensemble;
}
protected static final void pcSetensemble(MemberImpl instance,
        EnsembleImpl ensemble) {
    if (instance.pcStateManager == null)
        instance.ensemble = ensemble;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 6, instance.ensemble, ensemble, 0);
}
protected static final String pcGethmcVersion(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.hmcVersion;
    int fieldNumber = pcInheritedFieldCount + 7;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.hmcVersion;
}
protected static final void pcSethmcVersion(MemberImpl instance,
        String hmcVersion) {
    if (instance.pcStateManager == null)
        instance.hmcVersion = hmcVersion;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 7, instance.hmcVersion, hmcVersion,
                0);
}
protected static final String pcGethypervisorVersion(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.hypervisorVersion;
    int fieldNumber = pcInheritedFieldCount + 8;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.hypervisorVersion;
}
protected static final void pcSethypervisorVersion(MemberImpl instance,
        String hypervisorVersion) {
    if (instance.pcStateManager == null)
        instance.hypervisorVersion = hypervisorVersion;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 8, instance.hypervisorVersion,
                hypervisorVersion, 0);
}
/**
 * Index 9, the primary key, which equals(), getId() and toString() all reach through this helper.
 */
protected static final Long pcGetid(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.id;
    int fieldNumber = pcInheritedFieldCount + 9;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.id;
}
protected static final void pcSetid(MemberImpl instance, Long id) {
    if (instance.pcStateManager == null)
        instance.id = id;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 9, instance.id, id, 0);
}
protected static final Integer pcGetinactiveLparMobility(
        MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.inactiveLparMobility;
    int fieldNumber = pcInheritedFieldCount + 10;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.inactiveLparMobility;
}
protected static final void pcSetinactiveLparMobility(MemberImpl instance,
        Integer inactiveLparMobility) {
    if (instance.pcStateManager == null)
        instance.inactiveLparMobility = inactiveLparMobility;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 10, instance.inactiveLparMobility,
                inactiveLparMobility, 0);
}
protected static final String pcGetjunitString(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.junitString;
    int fieldNumber = pcInheritedFieldCount + 11;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.junitString;
}
protected static final void pcSetjunitString(MemberImpl instance,
        String junitString) {
    if (instance.pcStateManager == null)
        instance.junitString = junitString;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 11, instance.junitString,
                junitString, 0);
}
protected static final String pcGetkernelVersion(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.kernelVersion;
    int fieldNumber = pcInheritedFieldCount + 12;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.kernelVersion;
}
protected static final void pcSetkernelVersion(MemberImpl instance,
        String kernelVersion) {
    if (instance.pcStateManager == null)
        instance.kernelVersion = kernelVersion;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 12, instance.kernelVersion,
                kernelVersion, 0);
}
protected static final String pcGetmachinetype(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.machinetype;
    int fieldNumber = pcInheritedFieldCount + 13;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.machinetype;
}
protected static final void pcSetmachinetype(MemberImpl instance,
        String machinetype) {
    if (instance.pcStateManager == null)
        instance.machinetype = machinetype;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 13, instance.machinetype,
                machinetype, 0);
}
protected static final String pcGetmaxRemoteRestartAllowed(
        MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.maxRemoteRestartAllowed;
    int fieldNumber = pcInheritedFieldCount + 14;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.maxRemoteRestartAllowed;
}
protected static final void pcSetmaxRemoteRestartAllowed(
        MemberImpl instance, String maxRemoteRestartAllowed) {
    if (instance.pcStateManager == null)
        instance.maxRemoteRestartAllowed = maxRemoteRestartAllowed;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 14,
                instance.maxRemoteRestartAllowed, maxRemoteRestartAllowed,
                0);
}
protected static final String pcGetmaxSuspendResumeAllowed(
        MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.maxSuspendResumeAllowed;
    int fieldNumber = pcInheritedFieldCount + 15;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.maxSuspendResumeAllowed;
}
protected static final void pcSetmaxSuspendResumeAllowed(
        MemberImpl instance, String maxSuspendResumeAllowed) {
    if (instance.pcStateManager == null)
        instance.maxSuspendResumeAllowed = maxSuspendResumeAllowed;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 15,
                instance.maxSuspendResumeAllowed, maxSuspendResumeAllowed,
                0);
}
protected static final String pcGetmodel(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.model;
    int fieldNumber = pcInheritedFieldCount + 16;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.model;
}
protected static final void pcSetmodel(MemberImpl instance, String model) {
    if (instance.pcStateManager == null)
        instance.model = model;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 16, instance.model, model, 0);
}
protected static final String pcGetname(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.name;
    int fieldNumber = pcInheritedFieldCount + 17;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.name;
}
protected static final void pcSetname(MemberImpl instance, String name) {
    if (instance.pcStateManager == null)
        instance.name = name;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 17, instance.name, name, 0);
}
/**
 * Index 18; the raw Set type explains the unchecked iteration in the network interface methods.
 */
protected static final Set pcGetnetworkInterfaces(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.networkInterfaces;
    int fieldNumber = pcInheritedFieldCount + 18;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.networkInterfaces;
}
protected static final void pcSetnetworkInterfaces(MemberImpl instance,
        Set networkInterfaces) {
    if (instance.pcStateManager == null)
        instance.networkInterfaces = networkInterfaces;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 18, instance.networkInterfaces,
                networkInterfaces, 0);
}
protected static final Integer pcGetosType(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.osType;
    int fieldNumber = pcInheritedFieldCount + 19;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.osType;
}
protected static final void pcSetosType(MemberImpl instance, Integer osType) {
    if (instance.pcStateManager == null)
        instance.osType = osType;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 19, instance.osType, osType, 0);
}
protected static final String pcGetosTypeString(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.osTypeString;
    int fieldNumber = pcInheritedFieldCount + 20;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.osTypeString;
}
protected static final void pcSetosTypeString(MemberImpl instance,
        String osTypeString) {
    if (instance.pcStateManager == null)
        instance.osTypeString = osTypeString;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 20, instance.osTypeString,
                osTypeString, 0);
}
protected static final String pcGetosVersion(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.osVersion;
    int fieldNumber = pcInheritedFieldCount + 21;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.osVersion;
}
protected static final void pcSetosVersion(MemberImpl instance,
        String osVersion) {
    if (instance.pcStateManager == null)
        instance.osVersion = osVersion;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 21, instance.osVersion, osVersion,
                0);
}
protected static final Long pcGetpageSize(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.pageSize;
    int fieldNumber = pcInheritedFieldCount + 22;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.pageSize;
}
protected static final void pcSetpageSize(MemberImpl instance, Long pageSize) {
    if (instance.pcStateManager == null)
        instance.pageSize = pageSize;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 22, instance.pageSize, pageSize, 0);
}
protected static final String pcGetprocessorFeat(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.processorFeat;
    int fieldNumber = pcInheritedFieldCount + 23;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.processorFeat;
}
protected static final void pcSetprocessorFeat(MemberImpl instance,
        String processorFeat) {
    if (instance.pcStateManager == null)
        instance.processorFeat = processorFeat;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 23, instance.processorFeat,
                processorFeat, 0);
}
protected static final String pcGetremoteRestartCapable(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.remoteRestartCapable;
    int fieldNumber = pcInheritedFieldCount + 24;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.remoteRestartCapable;
}
protected static final void pcSetremoteRestartCapable(MemberImpl instance,
        String remoteRestartCapable) {
    if (instance.pcStateManager == null)
        instance.remoteRestartCapable = remoteRestartCapable;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 24, instance.remoteRestartCapable,
                remoteRestartCapable, 0);
}
protected static final Integer pcGetstate(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.state;
    int fieldNumber = pcInheritedFieldCount + 25;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.state;
}
protected static final void pcSetstate(MemberImpl instance, Integer state) {
    if (instance.pcStateManager == null)
        instance.state = state;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 25, instance.state, state, 0);
}
/**
 * Index 26; every packed-settings accessor reads stringValue1 through here, often several times
 * per call, and each call reports the access again.
 */
protected static final String pcGetstringValue1(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue1;
    int fieldNumber = pcInheritedFieldCount + 26;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue1;
}
protected static final void pcSetstringValue1(MemberImpl instance,
        String stringValue1) {
    if (instance.pcStateManager == null)
        instance.stringValue1 = stringValue1;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 26, instance.stringValue1,
                stringValue1, 0);
}
protected static final String pcGetstringValue2(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue2;
    int fieldNumber = pcInheritedFieldCount + 27;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue2;
}
protected static final void pcSetstringValue2(MemberImpl instance,
        String stringValue2) {
    if (instance.pcStateManager == null)
        instance.stringValue2 = stringValue2;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 27, instance.stringValue2,
                stringValue2, 0);
}
protected static final String pcGetstringValue3(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue3;
    int fieldNumber = pcInheritedFieldCount + 28;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue3;
}
protected static final void pcSetstringValue3(MemberImpl instance,
        String stringValue3) {
    if (instance.pcStateManager == null)
        instance.stringValue3 = stringValue3;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 28, instance.stringValue3,
                stringValue3, 0);
}
protected static final String pcGetstringValue4(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue4;
    int fieldNumber = pcInheritedFieldCount + 29;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue4;
}
protected static final void pcSetstringValue4(MemberImpl instance,
        String stringValue4) {
    if (instance.pcStateManager == null)
        instance.stringValue4 = stringValue4;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 29, instance.stringValue4,
                stringValue4, 0);
}
protected static final String pcGetstringValue5(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue5;
    int fieldNumber = pcInheritedFieldCount + 30;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue5;
}
protected static final void pcSetstringValue5(MemberImpl instance,
        String stringValue5) {
    if (instance.pcStateManager == null)
        instance.stringValue5 = stringValue5;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 30, instance.stringValue5,
                stringValue5, 0);
}
protected static final String pcGetstringValue6(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue6;
    int fieldNumber = pcInheritedFieldCount + 31;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue6;
}
protected static final void pcSetstringValue6(MemberImpl instance,
        String stringValue6) {
    if (instance.pcStateManager == null)
        instance.stringValue6 = stringValue6;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 31, instance.stringValue6,
                stringValue6, 0);
}
protected static final String pcGetstringValue7(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue7;
    int fieldNumber = pcInheritedFieldCount + 32;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue7;
}
protected static final void pcSetstringValue7(MemberImpl instance,
        String stringValue7) {
    if (instance.pcStateManager == null)
        instance.stringValue7 = stringValue7;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 32, instance.stringValue7,
                stringValue7, 0);
}
protected static final String pcGetstringValue8(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue8;
    int fieldNumber = pcInheritedFieldCount + 33;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue8;
}
protected static final void pcSetstringValue8(MemberImpl instance,
        String stringValue8) {
    if (instance.pcStateManager == null)
        instance.stringValue8 = stringValue8;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 33, instance.stringValue8,
                stringValue8, 0);
}
protected static final String pcGetstringValue9(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.stringValue9;
    int fieldNumber = pcInheritedFieldCount + 34;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.stringValue9;
}
protected static final void pcSetstringValue9(MemberImpl instance,
        String stringValue9) {
    if (instance.pcStateManager == null)
        instance.stringValue9 = stringValue9;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 34, instance.stringValue9,
                stringValue9, 0);
}
/**
 * Index 35; getTotalMemorySize() maps the null this can return to 0.
 */
protected static final Integer pcGettotalMemorySize(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.totalMemorySize;
    int fieldNumber = pcInheritedFieldCount + 35;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.totalMemorySize;
}
protected static final void pcSettotalMemorySize(MemberImpl instance,
        Integer totalMemorySize) {
    if (instance.pcStateManager == null)
        instance.totalMemorySize = totalMemorySize;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 35, instance.totalMemorySize,
                totalMemorySize, 0);
}
protected static final String pcGettotalMemorySwapspaceSize(
        MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.totalMemorySwapspaceSize;
    int fieldNumber = pcInheritedFieldCount + 36;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.totalMemorySwapspaceSize;
}
protected static final void pcSettotalMemorySwapspaceSize(
        MemberImpl instance, String totalMemorySwapspaceSize) {
    if (instance.pcStateManager == null)
        instance.totalMemorySwapspaceSize = totalMemorySwapspaceSize;
    else
        instance.pcStateManager
                .settingStringField(instance, pcInheritedFieldCount + 36,
                        instance.totalMemorySwapspaceSize,
                        totalMemorySwapspaceSize, 0);
}
protected static final String pcGettype(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.type;
    int fieldNumber = pcInheritedFieldCount + 37;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.type;
}
protected static final void pcSettype(MemberImpl instance, String type) {
    if (instance.pcStateManager == null)
        instance.type = type;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 37, instance.type, type, 0);
}
protected static final String pcGetversion(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.version;
    int fieldNumber = pcInheritedFieldCount + 38;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.version;
}
protected static final void pcSetversion(MemberImpl instance, String version) {
    if (instance.pcStateManager == null)
        instance.version = version;
    else
        instance.pcStateManager.settingStringField(instance,
                pcInheritedFieldCount + 38, instance.version, version, 0);
}
/**
 * Index 39; a null result is handled by setVirtualServers() and toString(), while the other list
 * methods expect a list.
 */
protected static final List pcGetvirtualServers(MemberImpl instance) {
    if (instance.pcStateManager == null)
        return instance.virtualServers;
    int fieldNumber = pcInheritedFieldCount + 39;
    instance.pcStateManager.accessingField(fieldNumber);
    return instance.virtualServers;
}
protected static final void pcSetvirtualServers(MemberImpl instance,
        List virtualServers) {
    if (instance.pcStateManager == null)
        instance.virtualServers = virtualServers;
    else
        instance.pcStateManager.settingObjectField(instance,
                pcInheritedFieldCount + 39, instance.virtualServers,
                virtualServers, 0);
}
public Boolean pcIsDetached() {
    // With a StateManager attached, its own detached flag is the answer.
    if (pcStateManager != null) {
        if (pcStateManager.isDetached())
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    } else if (pcGetDetachedState() == null
            || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) {
        // Because pcisDetachedStateDefinitive() returns false, an unmanaged instance with no
        // detached state, or with DESERIALIZED, yields null, meaning OpenJPA cannot tell, rather
        // than FALSE.
        if (!pcisDetachedStateDefinitive())
            return null;
        else
            return Boolean.FALSE;
    } else {
        // Any other detached-state object marks the instance as detached.
        return Boolean.TRUE;
    }
}
private boolean pcisDetachedStateDefinitive() {
    // Fixed false, which makes the null case in pcIsDetached() apply to every unmanaged instance
    // without a real detached state.
    return false;
}
public Object pcGetDetachedState() {
    // Plain accessor for the transient detached-state marker; pcSetDetachedState() below replaces
    // it without checks.
    return this.pcDetachedState;
}
public void pcSetDetachedState(Object pcDetachedState) {
    this.pcDetachedState = pcDetachedState;
}
}
