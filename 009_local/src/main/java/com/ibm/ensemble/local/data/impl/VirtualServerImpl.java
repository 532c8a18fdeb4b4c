package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.directorutils.DirectorUtils;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.Image;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.NetworkInterface;
import com.ibm.ensemble.local.data.PowerState;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.VirtualSystemCollection;
import com.ibm.icu.text.DateFormat;

import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Level;

import javax.persistence.Basic;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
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
 *         The virtual server implementation.
 * @see com.ibm.ensemble.local.data.VirtualServer
 */
@Entity
@Table( name = "LRTM_VS" )
public class VirtualServerImpl
extends VirtualServer
implements PersistenceCapable
{
    /**
     * CLASS is resolved once at class load; CLASSNAME is its fully qualified name and prefixes the
     * FINEST and INFO log lines written by setVCpus, setPowerState, delete and initialize.
     */
    protected static final Class<VirtualServerImpl> CLASS = VirtualServerImpl.class;
    protected static final String CLASSNAME = CLASS.getName();

    /////////////////////////////////////////////////////////////////////////////////////////////////////////////////
    // Initialized static variables

    public static String SEMA_JPA_FETCH_VS_ALL    = null;
    /**
     * These JPQL prefixes are null until initialize() assigns them. The id and oid variants end
     * with "= ", so a value has to be appended to make a complete query, for example
     * SEMA_JPA_FETCH_VS + 42 gives "Select x from VirtualServerImpl x WHERE x.id = 42".
     */
    public static String SEMA_JPA_FETCH_MAX_VS_ID = null;
    public static String SEMA_JPA_FETCH_VS        = null;
    public static String SEMA_JPA_FETCH_VS_BY_OID = null;

    // End initialized static variables

    /**
     * Negative virtual server id, used for create.
     */
    static private Long lastNextId = -1000000L;      // Start really small to avoid duplicates (hopefully)

    // Maximum number of virtual adapters for a VIOS.  0 indicates this VS is NOT a vios.
    public static String MAX_VALUE = Integer.valueOf(Integer.MAX_VALUE).toString();

    /**
     * MAX_VALUE and DEFAULT_MAX_USED_VA are int values kept as text because they are spliced into
     * the '##' flag string: MAX_VALUE is "2147483647" and fills slot 4 by default and when
     * setMaxVirtualAdapters gets null, while DEFAULT_MAX_USED_VA is "-1" and fills slot 5 by
     * default; setMaxUsedVirtualAdapters(null) writes the same "-1".
     */
    public static String DEFAULT_MAX_USED_VA = Integer.valueOf(-1).toString();    // -1 indicates value was not previously set.

    /**
     * Hands out temporary negative ids by stepping the shared counter down by one, so the first
     * call returns -1000001 and the next -1000002. The method is synchronized on the class, so
     * concurrent callers never receive the same value within one JVM, but the counter is static
     * and unpersisted, so the same sequence starts again after every restart.
     */
    public static synchronized Long getNextId()
    {
        lastNextId = lastNextId - 1L;

        if (LOGGER.isLoggable(Level.FINEST))
            LOGGER.finest("\n Next virtual server ID being provided is: " + lastNextId);

        return (lastNextId);
    }

    
    // Indexes for stringValue2 - combining many attributes into one string. 
    // Added fieldIndexes to minimize ALTER scripts.  Do not remove fieldIndexes for backward comparibility.
    // SV2_MSP - MSP
    // SV2_NPIV_TYPE - NPIV Capable
    // SV2_FC_PORT - Fiber Channel Ports
    // SV2_VSCSI_TYPE - VSCSI
    // SV2_VIOS_MAX_VA - Maximum allowed Virtual Adapters for  VIOS
    // SV2_MAX_USED_VA - Maximum used Virtual Adapters 
    // SV2_PINNED - Pinned state
    // SV2_AME - AME state
    // SV2_PINNED_LOCKED - Pinned Locked state
    // SV2_OS400_RELOCATABLE - OS400 Relocatable
    // SV2_ZONED - Zoned state

    public static final  int SV2_MSP                  = 0;
    /**
     * Each constant is a position in the array produced by stringValue2.split("##"). The order
     * must agree with SV2_INITIAL_VALUE, with padSV2 and with the eleven-slot rejoin that every
     * stringValue2 setter writes back, so a new flag can only be added at the end, as slot 11 or
     * later, and every rejoin would then need to write that slot too.
     */
    public static final  int SV2_NPIV_TYPE            = 1;
    public static final  int SV2_FC_PORT              = 2;
    public static final  int SV2_VSCSI_TYPE           = 3;
    public static final  int SV2_VIOS_MAX_VA          = 4;
    public static final  int SV2_MAX_USED_VA          = 5;
    public static final  int SV2_PINNED               = 6;
    public static final  int SV2_AME                  = 7;
    public static final  int SV2_PINNED_LOCKED        = 8;
    public static final  int SV2_OS400_RELOCATABLE    = 9;
    public static final  int SV2_ZONED                = 10;

    /**
     * Concatenates to "false##false##0##false##2147483647##-1##false##false##false##false##TRUE",
     * eleven parts once split. It seeds the stringValue2 field, replaces a null or too-short
     * column in every flag setter and supplies the defaults padSV2 fills in. Slot 10 is uppercase
     * "TRUE" while setViosZoned only ever writes lowercase "true" or "false", and
     * isViosZonedInitialValue relies on that difference to tell an untouched default from an
     * explicit setting.
     */
    public static final String SV2_INITIAL_VALUE = "false"      // MSP
    +"##"
    +"false"                                                    // NPIV_TYPE
    +"##"
    +"0"                                                        // FC_PORT
    +"##"
    +"false"                                                    // VSCSI_TYPE
    +"##"
    + MAX_VALUE                                                 // VIOS_MAX_VA
    +"##"
    +DEFAULT_MAX_USED_VA                                        // MAX_USED_VA
    +"##"
    +"false"                                                    // PINNED
    +"##"
    +"false"                                                    // AME
    +"##"
    +"false"                                                    // PINNED_LOCKED
    +"##"
    +"false"                                                    // OS400_RELOCATABLE
    +"##"
    +"TRUE";                                                    // ZONED (assume true until we know otherwise)

    // Indexes for timeSlice - combining many attributes into one string. 
    // Added fieldIndexes to minimize ALTER scripts.  Do not remove fieldIndexes for backward comparibility.
    // TC_HIDDEN          - VSI hidden

    public static final  int TC_HIDDEN            = 0;
    /**
     * Positions in timeSlice.split("##"). Only TC_HIDDEN is read or written in this class; slots 1
     * to 10 are carried through unchanged by the rewrite in setVSIsHidden.
     */
    public static final  int TC_RESERVED_1            = 1;
    public static final  int TC_RESERVED_2            = 2;
    public static final  int TC_RESERVED_3            = 3;
    public static final  int TC_RESERVED_4            = 4;
    public static final  int TC_RESERVED_5            = 5;
    public static final  int TC_RESERVED_6            = 6;
    public static final  int TC_RESERVED_7            = 7;
    public static final  int TC_RESERVED_8            = 8;
    public static final  int TC_RESERVED_9            = 9;
    public static final  int TC_RESERVED_10            = 10;

    /**
     * Concatenates to "false##0##0##0##0##0##0##0##0##0##0", eleven parts. It is the same text as
     * the initializer of the timeSlice field and replaces that column in setVSIsHidden when the
     * column is null or splits into fewer than nine parts.
     */
    public static final String TC_INITIAL_VALUE = "false"      // VSI Hidden
    +"##"
    +"0"                                                    //Reserved 1
    +"##"
    +"0"                                                    //Reserved 2
    +"##"
    +"0"                                                    //Reserved 3
    +"##"
    +"0"                                                    //Reserved 4
    +"##"
    +"0"                                                    //Reserved 5
    +"##"
    +"0"                                                    //Reserved 6
    +"##"
    +"0"                                                    //Reserved 7
    +"##"
    +"0"                                                    //Reserved 8
    +"##"
    +"0"                                                    //Reserved 9
    +"##"
    +"0";                                                   //Reserved 10


    // Indexes for REMOTE_RESTART_VS (schemaVersion) - this attribute originally started as a value called schema version.
    // Remote restart used this same string field to build a mask of values.
    // This array allows users to index into the array instead of using actual values.
    public static final  int SV_STATE       = 0;
    /**
     * Positions in schemaVersion.split("##") when that column holds remote-restart data.
     * setPowerState writes the four values in this order (power state, virtual CPUs, CPU
     * reservation, memory reservation) and getRemoteRestartVSDataForToString reads them back with
     * these indexes.
     */
    public static final  int SV_CPUS        = 1;
    public static final  int SV_CPU_RES     = 2;
    public static final  int SV_MEM_RES     = 3;

    // Primary key
    @Id
    @Column( name = "ID" )
    protected Long id; // The id of the VS

    /**
     * Host member this server belongs to; optional, so it may be null. getMember, getEnsembleId
     * and toString all check for null before following it.
     */
    @ManyToOne( optional = true )
    private MemberImpl member;

    // Unique identity of the VS
    @Basic
    @Column( name = "OID" )
    protected Long oid;

    /**
     * Starts at 0 rather than null, so the equality check in setTotalMemory compares against 0 on
     * a new object.
     */
    @Basic
    @Column( name = "TOTAL_MEMORY" )
    protected Long totalMemory = 0L; // total memory

    /**
     * The JPA cascade ALL setting means persist, merge, remove, refresh and detach applied to this
     * server are also applied to the ImageImpl it references.
     */
    @ManyToOne( cascade = CascadeType.ALL )
    private ImageImpl image;

    // The name of the VS
    @Basic
    @Column( name = "VS_NAME", length = 255 )
    protected String name;

    // Also holds the remote restart VS data
    @Basic
    @Column( name = "SCHEMA_VERSION", length = 255 )
    protected String schemaVersion;

    // Create time, optionally followed by "##" and the used time
    @Basic
    @Column( name = "SECTIONS", length = 255 )
    protected String sections;

    /**
     * No default, so it is null until setOsType stores a value; toString prints it as "null" in
     * that case.
     */
    @Basic
    @Column( name = "OS_TYPE" )
    protected Integer osType;

    /**
     * Internal and private.<br>
     * Contains the guest bit address.  Values may be 32 or 64
     */
    @Basic
    @Column( name = "ADDRESS_WIDTH" )
    protected Integer addressWidth;

    /**
     * No default; setOsVersion writes whenever the stored value is null, even when the new value
     * is also null.
     */
    @Basic
    @Column( name = "OS_VERSION", length = 255 )
    protected String osVersion;


    // List of network interface for this VS
    @OneToMany( cascade = CascadeType.ALL )
    protected Set<NetworkInterfaceImpl> networkInterfaces = new HashSet<NetworkInterfaceImpl>();

    /**
     * Free-form text printed by toString; setSecurityLabel applies the usual equality
     * short-circuit.
     */
    @Basic
    @Column( name = "SECURITY_LABEL", length = 255 )
    protected String securityLabel;

    /**
     * Free-form text printed by toString next to securityLabel.
     */
    @Basic
    @Column( name = "ISOLATION_POLICY", length = 255 )
    protected String isolationPolicy;

    /**
     * Memory reservation.
     */
    @Basic
    @Column( name = "MEMORY_RESERVATION" )
    protected Long memoryReservation = 0L;

    /**
     * Starts at 0; setMemoryLimit refuses to replace a positive stored limit with 0.
     */
    @Basic
    @Column( name = "MEMORY_LIMIT" )
    protected Long memoryLimit = 0L;

    /**
     * Memory shares, starting at 0; written through setSharesMem without range checks.
     */
    @Basic
    @Column( name = "MEMORY_SHARES" )
    protected Integer sharesMem = 0;

    /**
     * Number of virtual processors
     */
    @Basic
    @Column( name = "VCPUS" )
    protected Integer vCpus = 0;

    /**
     * CPU reservation
     */
    @Basic
    @Column( name = "CPU_RESERVATION" )
    protected Long cpuReservation = 0L;

    /**
     * CPU limit
     */
    @Basic
    @Column( name = "CPU_LIMIT" )
    protected Long cpuLimit = 0L;

    /**
     * CPU shares, starting at 0; written through setSharesCpu without range checks.
     */
    @Basic
    @Column( name = "CPU_SHARES" )
    protected Integer sharesCpu = 0;

    /**
     * Power state of the VS
     */
    @Basic
    @Column( name = "POWER_STATE" )
    protected PowerState powerState = PowerState.UNKNOWN;

    /**
     * No default, so getNumOfDisks returns null until a value is stored.
     */
    @Basic
    @Column( name = "NUM_OF_DISKS" )
    protected Integer numOfDisks;

    /**
     * No default; note that the getter is getNumEthernetAdapters while the setter is
     * setNumOfEthernetAdapters.
     */
    @Basic
    @Column( name = "NUM_OF_ETH_ADAPTERS" )
    protected Integer numOfEthernetAdapters;

    /**
     * Defaults to true and both id constructors set it to true again. toString prints a managed or
     * not-managed note chosen by this value.
     */
    @Basic
    @Column( name = "IS_ENCAPSULATED" )
    protected Boolean isEncapsulated = true;

    /**
     * Text name of the previous host; null until setPreviousHost stores one.
     */
    @Basic
    @Column( name = "PREVIOUSHOST", length = 255 )
    protected String previousHost = null;

    /**
     * The Virtual System Collection this VS belongs to.
     */
    @ManyToOne( optional = true )
    protected VirtualSystemCollectionImpl vsc = null;


    /**
     * Nice level of the VS, stored as a string.
     */
    @Basic
    @Column( name = "PID", length = 255 )
    protected String pid = "0";

    
    /**
     * Starts with the same eleven-part text as TC_INITIAL_VALUE, with slot 0 the hidden flag read
     * by getVSIsHidden and written by setVSIsHidden.
     */
    @Basic
    @Column( name = "TIME_SLICE", length = 255 )
    protected String timeSlice = "false" // Hidden
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0"
        +"##"
        + "0";

    /**
     * OVF memory reservation, stored as a string.
     */
    @Basic
    @Column( name = "STRING_VALUE1", length = 255 )
    protected String stringValue1 = "0";


    /**
     * Limited to 50 characters in the database. It is printed first after the id in toString, and
     * setJUnitString always writes it without an equality check.
     */
    @Basic
    @Column( name = "JUNIT_STRING", length = 50 )
    protected String junitString = null;


    /**
     * Uses: <UL>
     * <LI>Index 0 is MSP Capable. Values TRUE, FALSE
     * <LI>Index 1 is NPIV type Values - TRUE, FALSE
     * <LI>Index 2 is FiberChannel Port count.  
     * <LI>Index 3 is VSCSI type Values - TRUE, FALSE.
     * <LI>Index 4 is VIOS Max VA Count
     * <LI>Index 5 is VIOS Max used VA Count
     * <LI>Index 6 is VS PINNED - TRUE, FALSE
     * <LI>Index 7 is VS AMECapable - TRUE, FALSE     
     * <LI>Index 8 is Locked state of PINNED - TRUE, FALSE
     * <LI>Index 9 is OS400 relocatable Values - TRUE, FALSE
     * <LI>Index 10 is ZONED Values - TRUE, FALSE
     * </UL>
     */
    @Basic
    @Column( name = "STRING_VALUE2", length = 255 )
    protected String stringValue2 = SV2_INITIAL_VALUE;

    /**
     * MPIO Demand for VSCSI.
     */
    @Basic
    @Column( name = "STRING_VALUE3", length = 10 )
    protected String stringValue3 = "0";

    /**
     * MPIO Demand for NPIV.
     */
    @Basic
    @Column( name = "STRING_VALUE4", length = 10 )
    protected String stringValue4 = "0";


    /**
     * The stringValue5 field is currently unused.
     */
    @Basic
    @Column( name = "STRING_VALUE5", length = 10 )
    protected String stringValue5 = "0";

    /**
     * True or False VS is VIOS
     */
    @Basic
    @Column( name = "STRING_VALUE6", length = 10 )
    protected String stringValue6 = "false";

    
    /**
     * Capable, not capable
     */
    @Basic
    @Column( name = "REMOTE_RESTART_CAPABLE", length = 10 )
    protected String remoteRestartCapable = VirtualServer.REMOTE_RESTART_CAPABLE_OFF;

    
    /**
     * Is the previous Auto REstart True or false.  
     */
    @Basic
    @Column( name = "PREVIOUS_AUTO_START", length = 10 )
    protected String previousAutoStart = "0";


    /**
     * Reference Capacity
     */
    @Basic
    @Column( name = "STRING_VALUE7", length = 20 )
    protected String stringValue7 = "0";

    /**
     * Core percent
     */
    @Basic
    @Column( name = "STRING_VALUE8", length = 20 )
    protected String stringValue8 = "0";


    /**
     * Capable, not capable
     */
    @Basic
    @Column( name = "STRING_VALUE9", length = 10 )
    protected String stringValue9 = VirtualServer.SUSPEND_RESUME_CAPABLE_OFF;
    
    /**
     * Auto suspend On, OFF
     */
    @Basic
    @Column( name = "STRING_VALUE10", length = 10 )
    protected String stringValue10 = VirtualServer.SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_OFF;
    
    /**
     * Auto resume On, OFF
     */
    @Basic
    @Column( name = "STRING_VALUE11", length = 10 )
    protected String stringValue11 = VirtualServer.SUSPEND_RESUME_CAPABLE_AUTO_RESUME_OFF;
    
    /**
     * Originating VS id
     */
    @Basic
    @Column( name = "STRING_VALUE12", length = 10 )
    protected String stringValue12 = "0";

    /**
     * Reserved
     */
    @Basic
    @Column( name = "STRING_VALUE13", length = 10 )
    protected String stringValue13 = "0";

    /**
     * Reserved
     */
    @Basic
    @Column( name = "STRING_VALUE14", length = 10 )
    protected String stringValue14 = "0";

    /**
     * Replaces the whole interface set. Each interface currently held is saved and then deleted,
     * with a failed delete logged as a warning while the loop goes on to the next one; the set is
     * then cleared. A null argument leaves the set empty. Otherwise each supplied interface is
     * looked up by id and only the managed instance found is added, so interfaces the entity
     * manager cannot find are left out without a warning.
     */
    @Override
    public void setNetworkInterfaces( Set<NetworkInterface> networkInterfaces )
    {
        // This is the live persistent collection, not a copy, so the later clear() and add() calls
        // change what will be stored for this server.
        Set<NetworkInterfaceImpl> nics = pcGetnetworkInterfaces( this );

        for (NetworkInterfaceImpl n : nics)
        {
            try
            {
                // Must save first so it knows about the change.
                // Then it can find it is no longer used, and remove it.
                n.save();
                n.delete();
            }
            catch (LocalEnsembleException e)
            {
                if (LOGGER.isLoggable( Level.WARNING ))
                    ErrorLog.logWarningMessage( "Could not delete NetworkInterface. ".trim() + "  "
                                + " exception:          " + e.toString(), e, LOGGER );
            }
        }

        // Cleared after the delete loop, so the loop above has already walked every previously
        // held interface.
        pcGetnetworkInterfaces( this ).clear();

        // The networkInterfaces argument may be null. Check for null here.
        if (networkInterfaces != null)
        {
            // _begin() is called only when a new set is supplied; passing null clears the
            // interfaces without this call.
            _begin();

            for (NetworkInterface nic : networkInterfaces)
            {
                // JPA find looks the row up by primary key and returns null when none exists,
                // which is why the result is checked before it is added.
                NetworkInterfaceImpl nii = getEM().find( NetworkInterfaceImpl.class, nic.getId() );
                if (nii != null)
                {
                    // The found instance gets this entity's manager before it joins the set, so it
                    // shares the manager with this server.
                    nii.setEM( getEM() );
                    pcGetnetworkInterfaces( this ).add( nii );
                }
            }
        }
    }

    /**
     * Creates a server with a caller-chosen id, for example one from getNextId(); isEncapsulated
     * is set to true and every other field keeps its declared default.
     */
    public VirtualServerImpl( Long id )
    {
        _begin();

        this.id = id;
        this.isEncapsulated = true;
    }

    /**
     * Same as the id-only constructor but attaches the given entity manager first, so the later
     * _begin() call and any relationship setter that uses getEM() have it available.
     */
    public VirtualServerImpl( Long id, EntityManager entityManager )
    {
        setEM( entityManager );

        _begin();

        this.id = id;
        this.isEncapsulated = true;
    }

    /**
     * Passes this entity's getEM() to the referenced collection before returning it, so both
     * objects carry the same entity manager; returns null when no collection is set.
     */
    @Override
    public VirtualSystemCollection getVsc()
    {
        if (pcGetvsc( this ) != null)
        {
            pcGetvsc( this ).setEM( getEM() );
        }

        return (pcGetvsc( this ));
    }

    /**
     * A null argument clears the collection reference. Otherwise the caller's object is swapped
     * for the managed VirtualSystemCollectionImpl with the same id before it is stored, so what
     * gets persisted is always a managed instance.
     */
    @Override
    public void setVsc( VirtualSystemCollection vsc )
    {
        if (vsc == null)
        {
            _begin();

            pcSetvsc( this, null );

            return;
        }

        VirtualSystemCollectionImpl v;
        v = getEM().find( VirtualSystemCollectionImpl.class, vsc.getId() );

        v.setEM( getEM() );

        _begin();

        pcSetvsc( this, v );
    }

    @Override
    public Integer getOsType()
    {
        return (pcGetosType( this ));
    }

    /**
     * The short-circuit applies only when a value is already stored; with a null stored value
     * every call writes, including a call with null.
     */
    @Override
    public void setOsType( Integer osType )
    {
        if ((pcGetosType( this ) != null) && (pcGetosType( this ).equals( osType )))
            return;

        _begin();

        pcSetosType( this, osType );
    }

    @Override
    public String getOsVersion()
    {
        return (pcGetosVersion( this ));
    }

    @Override
    public void setOsVersion( String osVersion )
    {
        if ((pcGetosVersion( this ) != null) && (pcGetosVersion( this ).equals( osVersion )))
            return;

        _begin();

        pcSetosVersion( this, osVersion );
    }

    /** {@inheritDoc}. */
    @Override
    public Integer getAddressWidth()
    {
        return (pcGetaddressWidth( this ));
    }

    @Override
    public void setAddressWidth( Integer addressWidth )
    {
        if ((pcGetaddressWidth( this ) != null) && (pcGetaddressWidth( this ).equals( addressWidth )))
            return;

        _begin();

        pcSetaddressWidth( this, addressWidth );
    }

    @Override
    public Integer getVCpus()
    {
        return (pcGetvCpus( this ));
    }

    /**
     * Rules in order: null is ignored; 0 never replaces a positive count and is only logged with
     * the caller; 0 over 0 writes 0; an equal value is skipped; anything else is written. Example:
     * stored 4, setVCpus(0) leaves 4 and logs a warning, while setVCpus(8) stores 8.
     */
    @Override
    public void setVCpus( Integer vCpus )
    {
        if (LOGGER.isLoggable( Level.FINEST ))
            LOGGER.log( Level.FINEST,
                        CLASSNAME + "." + "setVCpus()" + "\n"
                                    + " vcpus:              " + vCpus + " (Input)" + "\n"
                                    + " vcpus:              " + pcGetvCpus( this ) + " (Current)" + "\n"
                                    + " id:                 " + pcGetid( this ) );

        if (vCpus == null)
        {
            return;
        }

        // If someone is trying to set the VCPU to 0, do NOT allow this from happening.
        if ((vCpus == 0) && (pcGetvCpus( this ) > 0))
        {
            // Logging is wrapped so that a failure while gathering caller information or writing
            // the warning can never stop the setter from returning normally.
            try
            {
                String callerInfo = BaseUtils.getCallerInformantion();

                if (LOGGER.isLoggable( Level.WARNING ))
                    ErrorLog.logWarningMessage( " vcpus:              ".trim() + pcGetvCpus( this ) + "  "
                                + " id:                 ".trim() + pcGetid( this ) + "  "
                                + " caller:             ".trim() + callerInfo + "  "
                                + " Trying to reset VCPUs to 0. ".trim(), null, LOGGER );
            }
            catch (Exception e)
            {

            }

            return;
        }

        // Both the requested and the current VCPUs are 0.
        if ((vCpus == 0) && (pcGetvCpus( this ) == 0))
        {
            if (LOGGER.isLoggable( Level.WARNING ))
                ErrorLog.logWarningMessage( " Trying to set VCPUs to 0 and current VCPU 0. ".trim() + "  "
                            + " Using default of 1. ".trim(), null, LOGGER );

            _begin();
            pcSetvCpus( this, Integer.valueOf( "0" ) );
            return;
        }

        // Reached only for non-null, non-zero input, because every zero case has already returned
        // above.
        if ((pcGetvCpus( this ) != null) && (pcGetvCpus( this ).equals( vCpus )))
            return;

        _begin();

        pcSetvCpus( this, vCpus );
    }

    @Override
    public Long getMemoryReservation()
    {
        return (pcGetmemoryReservation( this ));
    }

    /**
     * Checks run in this order: an equal value returns first, then null is ignored, then 0 is
     * refused when a positive reservation exists. Example: stored 2048, setMemoryReservation(0)
     * leaves 2048 and logs the caller, while setMemoryReservation(1024) stores 1024.
     */
    @Override
    public void setMemoryReservation( Long memReservation )
    {
        if ((pcGetmemoryReservation( this ) != null) && (pcGetmemoryReservation( this ).equals( memReservation )))
            return;

        if (memReservation == null)
            return;

        // If we try to set the memory reservation to 0 when one exists, do not do it.
        if ((memReservation == 0) && (pcGetmemoryReservation( this ) > 0))
        {
            try
            {
                String callerInfo = BaseUtils.getCallerInformantion();

                if (LOGGER.isLoggable( Level.WARNING ))
                    ErrorLog.logWarningMessage( " OID:                ".trim() + pcGetid( this ) + "  "
                                + " memoryReservation:  ".trim() + pcGetmemoryReservation( this ) + "  "
                                + " caller:             ".trim() + callerInfo + "  "
                                + " Trying to reset memory reservation to 0. ".trim(), null, LOGGER );
            }
            catch (Exception e)
            {

            }

            return;
        }

        _begin();

        pcSetmemoryReservation( this, memReservation );
    }

    @Override
    public Long getMemoryLimit()
    {
        return (pcGetmemoryLimit( this ));
    }

    /**
     * Null is ignored, an equal value is skipped and 0 never replaces a positive limit, this time
     * without any log. Example: stored 4096, setMemoryLimit(0) leaves 4096, while
     * setMemoryLimit(8192) stores 8192.
     */
    @Override
    public void setMemoryLimit( Long memLimit )
    {
        if (memLimit == null)
            return;

        if ((pcGetmemoryLimit( this ) != null) && (pcGetmemoryLimit( this ).equals( memLimit )))
            return;

        // If we try to set the memory limit to 0 when one exists, do not do it.
        if ((pcGetmemoryLimit( this ) != null) && (pcGetmemoryLimit( this ) > 0)
                    && (memLimit == 0))
        {
            return;
        }

        _begin();

        pcSetmemoryLimit( this, memLimit );
    }

    @Override
    public Long getCpuReservation()
    {
        return (pcGetcpuReservation( this ));
    }

    /**
     * Any value different from the stored one is written, including null and 0; both checks before
     * the write only produce info messages.
     */
    @Override
    public void setCpuReservation( Long cpuReservation )
    {
        if ((pcGetcpuReservation( this ) != null) && (pcGetcpuReservation( this ).equals( cpuReservation )))
            return;

        // Log when an existing CPU reservation is being set to 0.
        // Log more cautionsly using info to limit the about of logging cause of this.
        if ((cpuReservation != null) && (cpuReservation == 0) && (pcGetcpuReservation( this ) != null) && (pcGetcpuReservation( this ) > 0))
        {
            ErrorLog.logInfoMessage( " OID:                ".trim() + getId() + "  "
                        + "CPU reservation currently exists.  Not changing it to 0." + "  "
                        + " cpuReservationOld:  " + pcGetcpuReservation( this ) + "  "
                        + " cpuReservationNew:  " + cpuReservation, null, LOGGER );
        }

        // Logs every change away from a positive reservation, so raising 100 to 200 and lowering
        // 100 to 0 both produce an info line with old and new values.
        if ((pcGetcpuReservation( this ) != null) && (pcGetcpuReservation( this ) > 0))
        {
            ErrorLog.logInfoMessage( " OID:                ".trim() + getId() + "  "
                        + " CPU reservation changed. ".trim() + "  "
                        + " cpuReservationOld:  " + pcGetcpuReservation( this ) + "  "
                        + " cpuReservationNew:  " + cpuReservation, null, LOGGER );

        }


        _begin();

        pcSetcpuReservation( this, cpuReservation );
    }

    @Override
    public Long getCpuLimit()
    {
        return (pcGetcpuLimit( this ));
    }

    /**
     * An equal value is skipped and 0 never replaces a positive limit. Example: stored 500,
     * setCpuLimit(0) leaves 500, while setCpuLimit(250) stores 250.
     */
    @Override
    public void setCpuLimit( Long cpuLimit )
    {
        if ((pcGetcpuLimit( this ) != null) && (pcGetcpuLimit( this ).equals( cpuLimit )))
            return;

        // If we try to set the CPU limit to 0 when one exists, do not do it.
        if ((pcGetcpuLimit( this ) != null) && (pcGetcpuLimit( this ) > 0)
                    && (cpuLimit == 0))
        {
            return;
        }


        _begin();

        pcSetcpuLimit( this, cpuLimit );
    }

    @Override
    public Long getTotalMemory()
    {
        return (pcGettotalMemory( this ));
    }

    /**
     * Plain equality-guarded setter; because the field starts at 0, setTotalMemory(0L) on a new
     * object writes nothing.
     */
    @Override
    public void setTotalMemory( Long totalMemory )
    {
        if ((pcGettotalMemory( this ) != null) && (pcGettotalMemory( this ).equals( totalMemory )))
            return;

        _begin();

        pcSettotalMemory( this, totalMemory );
    }

    @Override
    public Long getId()
    {
        return (pcGetid( this ));
    }

    @Override
    public Long getOid()
    {
        return (pcGetoid( this ));
    }

    /**
     * Like getVsc, gives the referenced member this entity's manager before returning it; returns
     * null when no member is set.
     */
    @Override
    public Member getMember()
    {
        if (pcGetmember( this ) != null)
        {
            pcGetmember( this ).setEM( getEM() );
        }

        return (pcGetmember( this ));
    }

    /**
     * Unlike setVsc, a null argument is ignored here, so the member reference cannot be cleared
     * through this method. A non-null member is replaced by the managed MemberImpl with the same
     * id before being stored.
     */
    @Override
    public void setMember( Member member )
    {
        if (member == null)
            return;

        MemberImpl m;
        m = getEM().find( MemberImpl.class, member.getId() );

        m.setEM( getEM() );

        _begin();

        pcSetmember( this, m );
    }

    /**
     * Attaches this entity's manager to the image before returning it; null when no image is
     * referenced.
     */
    @Override
    public Image getImage()
    {
        if (pcGetimage( this ) != null)
        {
            pcGetimage( this ).setEM( getEM() );
        }

        return (pcGetimage( this ));
    }

    /**
     * A null argument is ignored. A non-null image is looked up by id; when it is found it
     * receives this entity's manager, and when it is not found null is stored, so an unknown image
     * id clears the reference.
     */
    @Override
    public void setImage( Image image )
    {
        if (image == null)
            return;

        ImageImpl ii;
        ii = getEM().find( ImageImpl.class, image.getId() );

        if (ii != null)
        {
            ii.setEM( getEM() );
        }

        _begin();

        pcSetimage( this, ii );
    }

    @Override
    public Integer getSharesMem()
    {
        return (pcGetsharesMem( this ));
    }

    @Override
    public void setSharesMem( Integer sharesMem )
    {
        if ((pcGetsharesMem( this ) != null) && (pcGetsharesMem( this ).equals( sharesMem )))
            return;

        _begin();

        pcSetsharesMem( this, sharesMem );
    }

    @Override
    public Integer getSharesCpu()
    {
        return (pcGetsharesCpu( this ));
    }

    @Override
    public void setSharesCpu( Integer sharesCpu )
    {
        if ((pcGetsharesCpu( this ) != null) && (pcGetsharesCpu( this ).equals( sharesCpu )))
            return;

        _begin();

        pcSetsharesCpu( this, sharesCpu );
    }

    /**
     * Returns the same column that getRemoteRestartVSData returns; both views share the
     * schemaVersion field.
     */
    @Override
    public String getSchemaVersion()
    {
        return (pcGetschemaVersion( this ));
    }

    /**
     * Writes the shared schemaVersion column, so calling it also replaces any remote-restart
     * snapshot stored there.
     */
    @Override
    public void setSchemaVersion( String schemaVersion )
    {
        if ((pcGetschemaVersion( this ) != null) && (pcGetschemaVersion( this ).equals( schemaVersion )))
            return;

        _begin();

        pcSetschemaVersion( this, schemaVersion );
    }


    /**
     * Returns the Remote Restart VS data.   This is stored in the schemeVersion string field.
     * <UL>
     * <LI> Remote Restart state data now uses XX##YY##YY##YY.
     * <LI>  XX is the power state
     * <LI>  YY is the virtual CPUs.
     * <LI>  YY is the CPU reservation
     * <LI>  YY is the memory reservation
     * </UL>
     */
    @Override
    public String getRemoteRestartVSData()
    {
        // Raw column text, for example "<state>##2##100##2048" after a snapshot, or null once
        // setPowerState has cleared it.
        return (pcGetschemaVersion( this ));
    }


    /**
     * Prints out a predefined list of values.
     * Does not print out values if fewer than four exist.
     */
    @Override
    public String getRemoteRestartVSDataForToString()
    {
        // A null column is returned as null rather than the "unknown" text.
        if (pcGetschemaVersion( this ) == null)
            return (pcGetschemaVersion( this ));

        // Stays "unknown" unless at least four parts are present, for example "<state>##2" yields
        // "unknown".
        String output = "unknown"; 

        try
        {
            String[] remoteRestartVSDataValues = pcGetschemaVersion( this ).split( "##" );
            // With four or more parts the text becomes, for example, "State:<state> VCPUS:2
            // CPURes:100 MemRes:2048"; parts beyond the fourth are ignored.
            if ( remoteRestartVSDataValues.length > 3 )
            {
                String state = remoteRestartVSDataValues[SV_STATE];
                String svCpus = remoteRestartVSDataValues[SV_CPUS];
                String svCpuR = remoteRestartVSDataValues[SV_CPU_RES];
                String svMemR = remoteRestartVSDataValues[SV_MEM_RES];
                output = "State:" + state + " VCPUS:" +  svCpus + " CPURes:" + svCpuR +  " MemRes:" +svMemR;
            }

            return output;
        }
        catch (Exception e)
        {
            // Any exception is appended to the text instead of being thrown, because this method
            // feeds toString.
            return output +" " + e.toString();
        }
    }

    /**
     * Sets the Remote Restart VS data.   This is stored in the schemeVersion string field.
     * <UL>
     * <LI> Remote Restart state data now uses XX##YY##YY##YY.
     * <LI>  XX is the power state
     * <LI>  YY is the virtual CPUs.
     * <LI>  YY is the CPU reservation
     * <LI>  YY is the memory reservation
     * </UL>
     */
    @Override
    public void setRemoteRestartVSData( String schemaVersion )
    {
        // Writes the same column and with the same guard as setSchemaVersion; setPowerState passes
        // null here to clear the snapshot.
        if ((pcGetschemaVersion( this ) != null) && (pcGetschemaVersion( this ).equals( schemaVersion )))
            return;

        _begin();

        pcSetschemaVersion( this, schemaVersion );
    }


    @Override
    public String getSections()
    {
        // Raw column, for example "12345##678" holding create time 12345 and used time 678.
        return (pcGetsections( this ));
    }

    @Override
    public void setSections( String sections )
    {
        // Replaces the whole column, create time and used time together.
        if ((pcGetsections( this ) != null) && (pcGetsections( this ).equals( sections )))
            return;

        _begin();

        pcSetsections( this, sections );
    }

    /**
     * Returns the part before the first "##": "12345##678" gives "12345", a column without "##"
     * such as "12345" is returned whole, and null stays null.
     */
    @Override
    public String getCreateTime()
    {
        if ( pcGetsections( this ) == null )
        {
            return null;
        }
        else if (pcGetsections( this ).contains( "##" ))
        {
            String[] splitValues = pcGetsections( this ).split( "##" );
            return splitValues[0];
        }
        else
        {
            return pcGetsections( this );
        }
    }

    /**
     * Overwrites the whole column, so an existing used time is dropped: sections "12345##678"
     * followed by setCreateTime("999") leaves "999". Call setUsedTime afterwards to attach a used
     * time again.
     */
    @Override
    public void setCreateTime( String createTime )
    {
        if ((pcGetsections( this ) != null) && (pcGetsections( this ).equals( createTime )))
            return;

        _begin();
        pcSetsections( this, createTime );
    }

    /**
     * Returns the part after the first "##": "12345##678" gives "678". A column without "##" has
     * no used time and gives null.
     */
    @Override
    public String getUsedTime()
    {
        if ( pcGetsections( this ) == null )
        {
            return null;
        }
        else if (pcGetsections( this ).contains( "##" ))
        {
            String[] splitValues = pcGetsections( this ).split( "##" );
            return splitValues[1];
        }
        else
        {
            return null;  // No used time found...
        }
    }

    /**
     * Keeps the create time and replaces only the used time. Example: sections "12345##678" with
     * setUsedTime("900") becomes "12345##900", and with setUsedTime(null) becomes "12345". When
     * sections is null and a used time is given, nothing is written because there is no create
     * time to attach it to.
     */
    @Override
    public void setUsedTime( String usedTime )
    {
        String value = pcGetsections( this );

        if ( pcGetsections( this ) != null )
        {
            if (pcGetsections( this ).contains( "##" ))
            {
                String[] splitValues = pcGetsections( this ).split( "##" );
                value = splitValues[0];
            }
        }

        if ( usedTime == null )
        {
            _begin();
            pcSetsections( this, value );
        }
        else if ( value != null )
        {
            _begin();
            pcSetsections( this, value + "##" + usedTime );
        }
    }

    /**
     * Returns a new HashSet filled with freshly found managed instances, so adding to or removing
     * from the result does not change this server; use addNetworkInterface or setNetworkInterfaces
     * instead. Held interfaces that can no longer be found by id are left out of the result.
     */
    @Override
    public Set<NetworkInterface> getNetworkInterfaces()
    {
        Set<NetworkInterface> nics = new HashSet<NetworkInterface>();

        for (NetworkInterfaceImpl nic : (Set<NetworkInterfaceImpl>) pcGetnetworkInterfaces( this ))
        {
            NetworkInterfaceImpl nii = getEM().find( NetworkInterfaceImpl.class, nic.getId() );
            if (nii != null)
            {
                nii.setEM( getEM() );
                nics.add( nii );
            }
        }

        return (nics);
    }

    /**
     * A null argument does nothing. For a non-null one, _begin() runs before the lookup, so it
     * runs even when no managed interface with that id exists and nothing is added.
     */
    @Override
    public void addNetworkInterface( NetworkInterface networkInterface )
    {
        if (networkInterface != null)
        {
            _begin();

            NetworkInterfaceImpl nii;
            nii = getEM().find( NetworkInterfaceImpl.class, networkInterface.getId() );

            if (nii != null)
            {
                nii.setEM( getEM() );
                pcGetnetworkInterfaces( this ).add( nii );
            }
        }
    }

    @Override
    public String getSecurityLabel()
    {
        return (pcGetsecurityLabel( this ));
    }

    @Override
    public void setSecurityLabel( String securityLabel )
    {
        if ((pcGetsecurityLabel( this ) != null) && (pcGetsecurityLabel( this ).equals( securityLabel )))
            return;

        _begin();

        pcSetsecurityLabel( this, securityLabel );
    }

    @Override
    public PowerState getPowerState()
    {
        return (pcGetpowerState( this ));
    }

    /**
     * Steps in order: clear the remote-restart snapshot when the server moves toward running;
     * return if the state is unchanged; take a new snapshot when a remote-restart capable server
     * becomes UNKNOWN and the configuration allows it; then store the new state. Because the
     * clearing step comes before the equality check, it can run even when the power state itself
     * does not change.
     */
    @Override
    public void setPowerState( PowerState powerState )
    {
        if (LOGGER.isLoggable( Level.FINEST ))
            LOGGER.log( Level.FINEST,
                        CLASSNAME + "." + "setPowerState()" + "\n"
                                    + " powerState:         " + powerState + " (Input)" + "\n"
                                    + " powerState:         " + pcGetpowerState( this ) + " (Current)" + "\n"
                                    + " id:                 " + pcGetid( this ) );

                                    // Clear out schema version if we are transitioning the VS to a RUNNING or to the host being UP.
                                    if ((pcGetpowerState( this ) != null) && (getRemoteRestartVSData() != null))
                                    {
                                        // Runs only when both a power state and snapshot data are
                                        // stored. A move to RUNNING always clears the snapshot; a
                                        // move to any state other than UNKNOWN clears it only when
                                        // DirectorUtils.isMemberActive reports the member state as
                                        // active; a move to UNKNOWN keeps it.
                                        if (powerState.equals( PowerState.RUNNING ))
                                        {
                                            setRemoteRestartVSData( null );
                                        }
                                        else if (!powerState.equals( PowerState.UNKNOWN ))
                                        {
                                            // getMember() may return null for a server without a
                                            // host, in which case the snapshot is kept.
                                            Member member = getMember();
                                            if (member != null)
                                            {
                                                Integer state = member.getState();
    
                                                // If the host is active, then clear out the schemaVersion VS data.
                                                if (DirectorUtils.isMemberActive( state ))
                                                {
                                                    setRemoteRestartVSData( null );
                                                }
                                            }
                                        }
                                    }
    

        if ((pcGetpowerState( this ) != null) && (pcGetpowerState( this ).equals( powerState )))
            return;


        // Save the remote restart VS data so it can be used.
        if (getRemoteRestartCapable())
        {
            // The property value is cast to Boolean and unboxed in the test below, so the
            // configuration entry must hold a Boolean.
            Boolean saveVSData = (Boolean)ConfigurationProperties.getProperty( "lrtm.save.vs.state.data" );

            if (powerState.equals( PowerState.UNKNOWN) && saveVSData)
            {
                // These getters read the values still stored, before pcSetpowerState below runs,
                // so the snapshot records the state being left, not UNKNOWN.
                PowerState ps = getPowerState();
                Integer cpus = getVCpus();
                Long cr = getCpuReservation();
                Long mr = getMemoryReservation();

                // Example: a server with 2 virtual CPUs, CPU reservation 100 and memory
                // reservation 2048 is stored as "<state>##2##100##2048########". The four trailing
                // separators add no parts when split, because String.split drops trailing empty
                // strings, so SV_STATE to SV_MEM_RES pick out the four values.
                setRemoteRestartVSData( ps.toString() + "##" + cpus.toString() + "##" + cr.toString() + "##" + mr.toString() + "##"+ "##"+ "##" + "##");
            }
        }

        _begin();

        pcSetpowerState( this, powerState );
    }

    @Override
    public String getName()
    {
        return (pcGetname( this ));
    }

    @Override
    public void setName( String name )
    {
        // Plain equality-guarded setter; a stored null name is always overwritten.
        if ((pcGetname( this ) != null) && (pcGetname( this ).equals( name )))
            return;

        _begin();

        pcSetname( this, name );
    }

    @Override
    public String getPreviousHost()
    {
        return (pcGetpreviousHost( this ));
    }

    @Override
    public void setPreviousHost( String previousHost )
    {
        // Plain equality-guarded setter for the previous host name.
        if ((pcGetpreviousHost( this ) != null) && (pcGetpreviousHost( this ).equals( previousHost )))
            return;

        _begin();
        pcSetpreviousHost( this, previousHost );
    }

    /**
     * Builds a multi-line dump framed by ">>> start" and "<<< end". Most lines hold two columns:
     * the first label and value are padded to 33 characters by BaseUtils.padRight so the second
     * column lines up. Several values come from the flag getters, so the output reflects their
     * defaults and legacy handling rather than raw column text.
     */
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer( 2000 );

        sb.append( "\n" );

        sb.append( ">>> start " );
        sb.append( "VirtualServerImpl" );
        sb.append( "\n" );

        sb.append( " id:                 " );
        sb.append( String.valueOf( pcGetid( this ) ) );
        sb.append( "\n" );

        sb.append( " junitString:        " );
        sb.append( pcGetjunitString( this ) );
        sb.append( "\n" );

        sb.append( " OID:                " );
        sb.append( pcGetoid( this ) );
        sb.append( "\n" );

        sb.append( " name:               " );
        sb.append( pcGetname( this ) );
        sb.append( "\n" );

        sb.append( " encapsulated:       " );
        // Value padded to 7 characters so the explanation text after it starts in the same column
        // on the encapsulated, pinned and hidden lines.
        sb.append( BaseUtils.padRight( String.valueOf( pcGetisEncapsulated( this ) ), 7 ) );

        if ( pcGetisEncapsulated( this ) )
        {
            sb.append( " (Managed by LRTM. Functions such as relocation and availability mangement allowed.) " );
        }
        else
        {
            sb.append( " (NOT managed by LRTM. Cannot perform relocation, availability management.) " );
        }

        sb.append( "\n" );

        sb.append( " pinned:             " );

        // Shows "Locked" instead of true or false whenever the pinned-locked flag is set, whatever
        // the pinned flag holds.
        String pinned = String.valueOf( isPinned() );

        // Print out special value if locked property is set.
        if ( isPinnedLocked() == true )
        {
            pinned = "Locked";
        }

        sb.append( BaseUtils.padRight( pinned, 7 ) );

        // The locked case is checked first, so a locked server always gets the locked note even if
        // it is also pinned.
        if ( isPinnedLocked() )
        {
            sb.append( " (Pinned is locked by LRTM. Can't be modified) " );
        }
        else if ( isPinned() )
        {
            sb.append( " (Pinned by LRTM. VS is not resilient.) " );
        }
        else
        {
            sb.append( " (NOT pinned by LRTM VS is resilient.) " );
        }

        sb.append( "\n" );


        sb.append( " hidden:             " );
        // Read from timeSlice slot 0 through getVSIsHidden, so a null timeSlice prints false.
        sb.append( BaseUtils.padRight( String.valueOf( getVSIsHidden() ), 7 ) );

        if ( getVSIsHidden() )
        {
            sb.append( " (Hidden. Object is hidden from VSI.) " );
        }
        else
        {
            sb.append( " (NOT hidden.  All allowed processing can be performed by PIVOT.) " );
        }

        sb.append( "\n" );

        sb.append( " osType:             " );
        sb.append( pcGetosType( this ) );

        sb.append( "\n" );


        // The padded text includes the label, so for example " cpuReservation:     100" is widened
        // to 33 characters before the cpuLimit column starts.
        sb.append( BaseUtils.padRight( " cpuReservation:     " + pcGetcpuReservation( this ), 33 ) );
        sb.append( " cpuLimit:           " );
        sb.append( pcGetcpuLimit( this ) );
        sb.append( "\n" );

        // Prints the raw stringValue6 text rather than isVIOS(), so a null column shows "null"
        // here.
        sb.append( BaseUtils.padRight( " vios:               " + pcGetstringValue6( this ), 33 ) );

        sb.append( BaseUtils.padRight( " viosNPIV:           " + String.valueOf( isNPIV() ), 33 ) );

        sb.append( BaseUtils.padRight( " viosVSCSI:          " + String.valueOf( isVSCSI() ), 33 ) );

        sb.append( BaseUtils.padRight( " viosZoned:          " + String.valueOf( isViosZoned() ), 33 ) );

        sb.append( "\n" );

        sb.append( BaseUtils.padRight( " totalMemory:        " + String.valueOf( pcGettotalMemory( this ) ), 33 ) );

        // getFiberChannelPorts prints 0 for any server that is not NPIV capable.
        sb.append( BaseUtils.padRight( " fcPorts:            " + getFiberChannelPorts().toString(), 33 ) );


        sb.append( " viosMaxVA:          " );
        // Prints 0 for servers that are not VIOS and Integer.MAX_VALUE for a VIOS with the default
        // slot value.
        sb.append( String.valueOf( getMaxVirtualAdapters() ) );
        sb.append( "\n" );

        sb.append( BaseUtils.padRight( " vcpus:              " + pcGetvCpus( this ), 33 ) );
        sb.append( BaseUtils.padRight( " osVersion:          " + pcGetosVersion( this ), 33 ) );

        sb.append( " maxUsedVA:          " );
        // Prints 0 for a VIOS; for other servers it shows slot 5, which is -1 until a real value
        // is stored.
        sb.append( getMaxUsedVirtualAdapters() );
        sb.append( "\n" );


        sb.append( BaseUtils.padRight( " vscsiMpioDemand:    " + pcGetstringValue3( this ), 33 ) );
        sb.append( BaseUtils.padRight( " npivMpioDemand:     " + pcGetstringValue4( this ), 33 ) );
        sb.append( " ameCapable:         " );
        sb.append( isAMEDesired() );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " refCapacity:        " + pcGetstringValue7( this ), 33 ) );
        sb.append( " corePercent:        " );
        sb.append( pcGetstringValue8( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " suspendResumeCap:   " + pcGetstringValue9( this ), 33 ) );
        sb.append( " remoteStartVSData:  " );
        sb.append( getRemoteRestartVSDataForToString() );


        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " numEthernetAdapter: " + pcGetnumOfEthernetAdapters( this ), 33 ) );

        sb.append( " createTime:         " );

        // Show the epoch create time, followed by the formatted date.
        if (pcGetsections( this ) != null)
        {
            // Treats the create time as epoch milliseconds: "12345##678" gives createTime "12345",
            // which is printed followed by the formatted date and time in parentheses. If parsing
            // or formatting throws, for example for non-numeric text, the raw sections column is
            // printed instead.
            try
            {
                String createTime = getCreateTime();

                Long startLongTime = Long.valueOf( createTime );
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis( startLongTime );
                Date date = calendar.getTime();
                // Uses the ICU DateFormat default date-time instance, so the text follows the
                // default locale and time zone.
                String time = DateFormat.getDateTimeInstance().format( date );

                sb.append( createTime );
                sb.append( "  " );
                sb.append( "(" );
                sb.append( time );
                sb.append( ")" );

            }
            catch (Exception e)
            {
                sb.append( pcGetsections( this ) );
            }

        }
        else
        {
            sb.append( pcGetsections( this ) );
        }


        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " securityLabel:      " + pcGetsecurityLabel( this ), 33 ) );
        sb.append( " isolationPolicy:    " );
        sb.append( pcGetisolationPolicy( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " powerState:         " + pcGetpowerState( this ), 33 ) );
        sb.append( " memoryReservation:  " );
        sb.append( pcGetmemoryReservation( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " ovfMemReservation:  " + pcGetstringValue1( this ), 33 ) );
        sb.append( " memoryLimit:        " );
        sb.append( pcGetmemoryLimit( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " memoryShares:       " + pcGetsharesMem( this ), 33 ) );
        sb.append( " cpuShares:          " );
        sb.append( pcGetsharesCpu( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " niceLevel:          " + pcGetpid( this ), 33 ) );
        sb.append( " previousHost:       " );
        sb.append( pcGetpreviousHost( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " remoteRestartCap:   " + pcGetremoteRestartCapable( this ), 33 ) );
        sb.append( " previousAutoStart:  " );
        sb.append( pcGetpreviousAutoStart( this ) );

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " autoSuspend:        " + pcGetstringValue10( this ), 33 ) );
        sb.append( " autoResume:         " );
        sb.append( pcGetstringValue11( this ) );


        // Only the member id is printed, not the member itself, keeping the dump to one line.
        if (pcGetmember( this ) == null)
        {
            sb.append( "\n" );
            sb.append( BaseUtils.padRight( " memberId:           null", 33 ) );
        }
        else
        {
            sb.append( "\n" );
            sb.append( BaseUtils.padRight( " memberId:           " + pcGetmember( this ).getId(), 33 ) );
        }

        sb.append( " vscID:              " );

        if (pcGetvsc( this ) == null)
        {
            sb.append( "null" );
        }
        else
        {
            // Only the collection id is printed; String.valueOf turns a null id into "null".
            sb.append( String.valueOf( pcGetvsc( this ).getId() ) );
        }

        sb.append( "\n" );
        sb.append( BaseUtils.padRight( " originatingVSId:    " + pcGetstringValue12( this ), 33 ) );
        sb.append( " msp:                " );
        sb.append( isMSP() );



        sb.append( "\n" );
        sb.append( "<<< end " );
        sb.append( "VirtualServerImpl" );

        return sb.toString();
    }

    /**
     * Logs the ids and the caller at INFO level before delegating to the inherited remove();
     * caller information is gathered only when INFO is enabled.
     */
    @Override
    public void delete()
    {
        if (LOGGER.isLoggable( Level.INFO ))
        {
            String callerInformation = BaseUtils.getCallerInformantion();
            LOGGER.log( Level.INFO, CLASSNAME + "." + "delete()" + "\n"
                        + " Virtual server removed call." + "\n"
                        + " virtualServerID:    " + getId() + "\n"
                        + " OID:                " + getOid() + "\n"
                        + " caller:             " + callerInformation );
        }
        remove();
    }

    /**
     * Returns null when no member is set; otherwise follows member, then ensemble, to the ensemble
     * id, going through getMember() so the member gets this entity's manager first.
     */
    @Override
    public String getEnsembleId()
    {
        if (pcGetmember( this ) == null)
        {
            return (null);
        }

        return (getMember().getEnsemble().getId());
    }

    /**
     * Always calls _begin() and writes, even when the oid is unchanged.
     */
    @Override
    public void setOid( Long oid )
    {
        _begin();

        pcSetoid( this, oid );
    }

    @Override
    public Integer getNumOfDisks()
    {
        return (pcGetnumOfDisks( this ));
    }

    @Override
    public void setNumOfDisks( Integer numOfDisks )
    {
        if ((pcGetnumOfDisks( this ) != null) && (pcGetnumOfDisks( this ).equals( numOfDisks )))
            return;

        _begin();

        pcSetnumOfDisks( this, numOfDisks );
    }

    @Override
    public String getIsolationPolicy()
    {
        return (pcGetisolationPolicy( this ));
    }

    @Override
    public void setIsolationPolicy( String isolationPolicy )
    {
        if ((pcGetisolationPolicy( this ) != null) && (pcGetisolationPolicy( this ).equals( isolationPolicy )))
            return;

        _begin();

        pcSetisolationPolicy( this, isolationPolicy );
    }

    @Override
    public Integer getNumEthernetAdapters()
    {
        return (pcGetnumOfEthernetAdapters( this ));
    }

    @Override
    public void setNumOfEthernetAdapters( Integer numOfEthernetAdapters )
    {
        if ((pcGetnumOfEthernetAdapters( this ) != null) && (pcGetnumOfEthernetAdapters( this ).equals( numOfEthernetAdapters )))
            return;

        _begin();

        pcSetnumOfEthernetAdapters( this, numOfEthernetAdapters );
    }

    @Override
    public Boolean getIsEncapsulated()
    {
        return (pcGetisEncapsulated( this ));
    }

    @Override
    public void setIsEncapsulated( Boolean isEncapsulated )
    {
        if ((pcGetisEncapsulated( this ) != null) && (pcGetisEncapsulated( this ).equals( isEncapsulated )))
            return;

        _begin();

        pcSetisEncapsulated( this, isEncapsulated );
    }

    @Override
    public String getJUnitString()
    {
        return pcGetjunitString( this );
    }

    /**
     * Always calls _begin() and writes, with no equality check.
     */
    @Override
    public void setJUnitString( String jUnitString )
    {
        _begin();

        pcSetjunitString( this, jUnitString );
    }

    /**
     * The nice level is stored as text in the pid column. Null reads as 0 and "5" as 5; text that
     * is not a whole number makes Long.valueOf throw NumberFormatException.
     */
    @Override
    public Long getNiceLevel()
    {
        Long longNiceLevel = null;
        if (pcGetpid( this ) ==  null)
        {
            longNiceLevel = 0L;
        }
        else
        {
            longNiceLevel = Long.valueOf( pcGetpid( this ) );
        }

        return longNiceLevel;
    }

    
    /**
     * Null is ignored. Values outside -20 to 19 are logged and stored as 0: setNiceLevel(25)
     * stores "0", setNiceLevel(-20) stores "-20". The equality check runs on the text after that
     * adjustment, so 25 over a stored "0" writes nothing.
     */
    @Override
    public void setNiceLevel( Long niceLevel )
    {
        if ( niceLevel == null )
        {
            return;
        }

        Long lNiceLevel = niceLevel;

        if ((niceLevel > 19L) || (niceLevel < -20L))
        {
            if (LOGGER.isLoggable( Level.WARNING ))
                ErrorLog.logWarningMessage( " niceLevel:          ".trim() + niceLevel + " (Input) " + "  "
                            + " convertingTo:       ".trim() + 0 + "  "
                            + "Nice level outside of range (-20 to 19)", null, LOGGER );

            lNiceLevel = 0L;
        }

        String stringNiceLevel = lNiceLevel.toString();

        if ((pcGetpid( this ) != null) && (pcGetpid( this ).equals( stringNiceLevel )))
            return;

        _begin();

        pcSetpid( this, stringNiceLevel );
    }
    
    /**
     * Stored as text in stringValue1; null reads as 0 and non-numeric text makes Long.valueOf
     * throw NumberFormatException.
     */
    @Override
    public Long getOVFMemoryReservation()
    {
        Long longOvfMemoryReservation = null;
        if (pcGetstringValue1( this ) ==  null)
        {
            longOvfMemoryReservation = 0L;
        }
        else
        {

            longOvfMemoryReservation = Long.valueOf( pcGetstringValue1( this ) );
        }

        return longOvfMemoryReservation;

    }

    /**
     * Null is ignored; the value is compared and stored as its decimal text, so 512 is kept as
     * "512".
     */
    @Override
    public void setOVFMemoryReservation( Long ovfMemoryReservation )
    {
        if ( ovfMemoryReservation == null )
        {
            return;
        }

        String stringOvfMemoryReservation = ovfMemoryReservation.toString();

        if ((pcGetstringValue1( this ) != null) && (pcGetstringValue1( this ).equals( stringOvfMemoryReservation )))
            return;

        _begin();

        pcSetstringValue1( this, stringOvfMemoryReservation );
        
    }
    
    /**
     * Fills positions missing from a shorter stored layout with the values of SV2_INITIAL_VALUE.
     */
    private static String[] padSV2( String[] splitValues )
    {
        // Makes a short split result as long as the defaults. Example: a stored string with nine
        // parts keeps its nine values and gains "false" for slot 9 and "TRUE" for slot 10. A
        // result with eleven or more parts is returned unchanged, and the setters' rejoin writes
        // back only slots 0 to 10.
        String[] padded = SV2_INITIAL_VALUE.split( "##" );
        if (splitValues.length >= padded.length)
            return splitValues;
        System.arraycopy( splitValues, 0, padded, 0, splitValues.length );
        return padded;
    }

    /**
     * All stringValue2 setters share this sequence: use SV2_INITIAL_VALUE when the column is null;
     * replace the whole column with the defaults when it splits into fewer than nine parts, losing
     * any values it held; pad nine or ten parts through padSV2; return if the slot already holds
     * the new text; otherwise write the slot and rejoin all eleven slots.
     */
    @Override
    public void setMSP( Boolean msp )
    {
        String value = null;
        if ( msp )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        // Compares text, so a stored "TRUE" in slot 0 does not equal "true" and gets rewritten in
        // lowercase.
        if ( ( splitValues[SV2_MSP] != null ) && ( splitValues[SV2_MSP].equals( value ) ) )
        {
            return;
        }

        if ( msp )
        {
            splitValues[SV2_MSP] = "true";
        }
        else
        {
            splitValues[SV2_MSP] = "false";
        }

        _begin();
        // Rejoins eleven slots with "##" after each one, ending in a trailing "##". Example from
        // the defaults with MSP set:
        // "true##false##0##false##2147483647##-1##false##false##false##false##TRUE##". The
        // trailing separator is harmless because String.split drops trailing empty strings when
        // the column is read again.
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }

    /**
     * A VS is a Management Server Partition if
     * <UL>
     * <LI>The strValue2 field is not null AND
     * <LI>The strValue2 field contains '##' AND
     * <LI>The strValue2 first value is true.
     * </UL>
     */
    @Override
    public boolean isMSP()
    {
        // A null column reads as false. A column without "##" is the single-value form and counts
        // as true only when it is exactly "true"; otherwise slot 0 must be exactly "true", so
        // "TRUE" reads as false.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGetstringValue2(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals(splitValues[SV2_MSP]) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    /**
     * Returns 0 for any server that is not NPIV capable. Otherwise slot 2 is parsed, for example
     * "4" gives 4; text that does not parse as an Integer gives 1.
     */
    @Override
    public Integer getFiberChannelPorts()
    {
        // Like a VIOS....  return 0 if VS is not NPIV Capable
        if (isNPIV() == false)
        {
            return (0);
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            return ( Integer.valueOf( "1" ) );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            return ( Integer.valueOf( "1" ) );
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        String value = splitValues[SV2_FC_PORT];

        try
        {
            return ( Integer.valueOf( value ) );
        }
        catch (Exception e)
        {
            return ( Integer.valueOf( "1" ) );
        }
    }

    /**
     * Null is stored as "1" rather than the "0" default of SV2_INITIAL_VALUE; other values are
     * stored as their decimal text.
     */
    @Override
    public void setFiberChannelPorts( Integer fcPorts )
    {
        String value = null;

        if ( fcPorts == null )
        {
            value = "1";
        }
        else
        {
            value = fcPorts.toString();
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_FC_PORT] != null ) && ( splitValues[SV2_FC_PORT].equals( value )) )
        {
            return;
        }

        splitValues[SV2_FC_PORT] =  value;

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );

    }


    // Only VIOS VS objects can have MAX VA values.
    @Override
    public Integer getMaxVirtualAdapters()
    {
        // Max has no value if it is not a VIOS.
        if (isVIOS() == false)
        {
            return (0);
        }

        // For a VIOS, a null column or one without "##" reads as Integer.MAX_VALUE, and slot 4 is
        // parsed otherwise, falling back to Integer.MAX_VALUE when it does not parse. A server
        // that is not a VIOS always reads 0, whatever slot 4 holds.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( Integer.MAX_VALUE );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( Integer.MAX_VALUE );
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        String value = splitValues[SV2_VIOS_MAX_VA];

        try
        {
            return ( Integer.valueOf( value ) );
        }
        catch (Exception e)
        {
            return ( Integer.MAX_VALUE );
        }
    }

    @Override
    public void setMaxVirtualAdapters( Integer maxVA )
    {
        // Null maps to MAX_VALUE, the same "2147483647" the defaults hold, so
        // setMaxVirtualAdapters(null) on a default column writes nothing.
        String value = null;

        if ( maxVA == null )
        {
            value = MAX_VALUE;
        }
        else
        {
            value = maxVA.toString();
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }


        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_VIOS_MAX_VA] != null ) && ( splitValues[SV2_VIOS_MAX_VA].equals( value ) ) )
        {
            return;
        }

        splitValues[SV2_VIOS_MAX_VA] = value;

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    // Only non VIOS VS objects can have MAX USED VA values.
    @Override
    public Integer getMaxUsedVirtualAdapters()
    {
        // Max Used has no value if it is a VIOS.
        if (isVIOS() == true)
        {
            return (0);
        }

        // Reached only for servers that are not VIOS. A null column, one without "##" or a slot
        // that does not parse all read as 0, while the stored default "-1" reads as -1.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( 0 );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( 0 );
        }


        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        String value = splitValues[SV2_MAX_USED_VA];

        try
        {
            return ( Integer.valueOf( value ) );
        }
        catch (Exception e)
        {
            return ( 0 );
        }
    }

    @Override
    public void setMaxUsedVirtualAdapters( Integer maxUsedVA )
    {
        // Null maps to "-1", the same text as DEFAULT_MAX_USED_VA, so on a default column it
        // writes nothing.
        String value = null;

        if ( maxUsedVA == null )
        {
            value = Integer.toString(-1);
        }
        else
        {
            value = maxUsedVA.toString();
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_MAX_USED_VA] != null ) && ( splitValues[SV2_MAX_USED_VA].equals( value ) ) )
        {
            return;
        }
        splitValues[SV2_MAX_USED_VA] = value;

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    /**
     * NPIV capable VSs contain the following:
     * <UL>
     * <LI>The strValue2 field is not null AND
     * <LI>The strValue2 field contains '##' AND
     * <LI>The strValue2 second value is true.
     * </UL>
     */
    @Override
    public boolean isNPIV()
    {
        // True only when the column is in the '##' form and slot 1 is exactly "true"; the
        // single-value form always reads false here, unlike isMSP.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( false );
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals( splitValues[SV2_NPIV_TYPE] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    @Override
    public void setNPIV( Boolean npiv )
    {
        // Null is treated as false, so setNPIV(null) on a default column writes nothing.
        String value = null;

        if ( npiv == null )
        {
            value = "false";
        }
        else if ( npiv )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }


        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_NPIV_TYPE] != null ) && ( splitValues[SV2_NPIV_TYPE].equals( value ) ) )
        {
            return;
        }

        // If setting it to null, then set to false.
        // If set to true, update to true.
        if ( npiv != null && npiv )
        {
            splitValues[SV2_NPIV_TYPE] = "true";
        }
        else
        {
            splitValues[SV2_NPIV_TYPE] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    /**
     * VSCSI capable VSs contain the following:
     * <UL>
     * <LI>The strValue2 field is not null AND
     * <LI>The strValue2 field contains '##' AND
     * <LI>The strValue2 fourth value is true.
     * </UL>
     */
    @Override
    public boolean isVSCSI()
    {
        // True only when the column is in the '##' form and slot 3 is exactly "true"; the
        // single-value form always reads false.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( false );
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals(splitValues[SV2_VSCSI_TYPE]) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    @Override
    public void setVSCSI( Boolean vscsi )
    {
        // Null is treated as false, the same mapping as setNPIV.
        String value = null;

        if ( vscsi == null )
        {
            value = "false";
        }
        else if ( vscsi )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }


        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }


        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_VSCSI_TYPE] != null ) && ( splitValues[SV2_VSCSI_TYPE].equals( value ) ) )
        {
            return;
        }

        // If setting it to null, then set to false.
        // If set to true, update to true.
        if ( vscsi != null && vscsi )
        {
            splitValues[SV2_VSCSI_TYPE] = "true";
        }
        else
        {
            splitValues[SV2_VSCSI_TYPE] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }




    /**
     * Gets the MPIO Demand for VSCSI.<br>
     * Default value is 0.
     */
    @Override
    public int getVscsiMPIODemand()
    {
        // Null reads as 0; otherwise the text is parsed, and non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        int mpio = 0;

        if ( pcGetstringValue3(  this ) == null )
        {
            mpio = Integer.valueOf( 0 );
        }
        else
        {
            mpio = Integer.valueOf( pcGetstringValue3(  this ) );
        }

        return mpio;
    }


    /**
     * Sets the MPIO Demand for VSCSI. A null value is ignored.
     */
    @Override
    public void setVscsiMpioDemand( String mpioVscsiDemand )
    {
        // Stores the text exactly as given and ignores null; the getter parses it, so only
        // whole-number text can be read back.
        if (mpioVscsiDemand == null)
            return;

        if ((pcGetstringValue3( this ) != null) && (pcGetstringValue3( this ).equals( mpioVscsiDemand )))
            return;

        _begin();

        pcSetstringValue3( this, mpioVscsiDemand );
    }

    
    /**
     * Returns true if the VS can be remotely restarted (it is capable).
     */
    @Override
    public boolean getRemoteRestartCapable()
    {
        // True only when the column equals REMOTE_RESTART_CAPABLE_ON; null and any other text read
        // as false. setPowerState consults this before taking a snapshot.
        boolean rrCap = false;
        if ( pcGetremoteRestartCapable(  this ) == null )
        {
            rrCap = false;
        }
        else
        {
            if (pcGetremoteRestartCapable(  this ).equals( REMOTE_RESTART_CAPABLE_ON ))
            {
                rrCap = true;
            }
            else
            {
                rrCap = false;
            }
        }

        return rrCap;
    }

    
    /**
     * Sets whether the VS can be remotely restarted (it is capable).
     */
    @Override
    public void setRemoteRestartCapable( boolean rrCap )
    {
        // Returns early only when the stored text already matches the constant for the requested
        // state; a null or other stored value is always overwritten with REMOTE_RESTART_CAPABLE_ON
        // or REMOTE_RESTART_CAPABLE_OFF.
        if (
                   ( rrCap && REMOTE_RESTART_CAPABLE_ON.equals(pcGetremoteRestartCapable(  this ))) ||
                   (!rrCap && REMOTE_RESTART_CAPABLE_OFF.equals(pcGetremoteRestartCapable(  this ))) )
         {
                   return;
         }

        _begin();

        if (rrCap)
        {
            pcSetremoteRestartCapable(  this, REMOTE_RESTART_CAPABLE_ON );
        }
        else
        {
            pcSetremoteRestartCapable(  this, REMOTE_RESTART_CAPABLE_OFF );
        }
    }


    /**
     * If true  ("1") previously shutdown before maintenance. VS, AutoStart State - UP and running.
     * <UL>
     * <LI>False ("0" or not set)
     * <LI>Used in combination with the schemeVersion data (saved state of member)
     * </UL>
     */
    @Override
    public boolean getPreviousAutoStart()
    {
        // Stored as "1" for true and "0" for false; null and any other text read as false.
        boolean rrCap = false;
        if ( pcGetpreviousAutoStart(  this ) == null )
        {
            rrCap = false;
        }
        else
        {
            if (pcGetpreviousAutoStart(  this ).equals( "1" ))
            {
                rrCap = true;
            }
            else
            {
                rrCap = false;
            }
        }

        return rrCap;
    }

    /**
     * If true  (1) Previously shutdown before maintenance. VS, AutoStart State - UP and running.
     * <UL>
     * <LI>False (0)
     * <LI>Used in combination with the schemeVersion data (saved state of member)
     * </UL>
     */
    @Override
    public void setPreviousAutoStart( boolean rrCap )
    {
        // Always calls _begin() and writes "1" or "0", with no equality check.
        _begin();

        if (rrCap)
        {
            pcSetpreviousAutoStart(  this, "1" );
        }
        else
        {
            pcSetpreviousAutoStart(  this, "0" );
        }
    }

    
    /**
     * Gets the NPIV MPIO demand.<br>
     * Default is 0.
     */
    @Override
    public Integer getNpivMpioDemand()
    {
        // Null reads as 0; otherwise the stored text is parsed, and non-numeric text makes
        // Integer.valueOf throw NumberFormatException.
        Integer npiv = 0;

        if ( pcGetstringValue4(  this ) == null )
        {
            npiv = 0;
        }
        else
        {
            npiv = Integer.valueOf( pcGetstringValue4(  this ) );
        }

        return npiv;
    }

    /**
     * Sets NPIV MPIO demand. A null value is ignored.
     */
    @Override
    public void setNpivMpioDemand( String npivMpioDemand )
    {
        // Ignores null and stores the text as given; the getter parses it.
        if (npivMpioDemand == null)
            return;

        if ((pcGetstringValue4( this ) != null) && (pcGetstringValue4( this ).equals( npivMpioDemand )))
            return;

        _begin();

        pcSetstringValue4( this, npivMpioDemand );
    }

    
    // Stores "true" or "false" in stringValue6.
    @Override
    public void setVIOS( Boolean vios )
    {
        // Stores "true" or "false" as text in stringValue6 and skips the write when that text is
        // already stored.
        String value = null;
        if ( vios )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue6(  this ) != null )
        {
            if ( pcGetstringValue6(  this ).equals( value ))
            {
                return;
            }
        }

        _begin();
        pcSetstringValue6(  this, value );
    }

    
    /**
     * True only for the exact text "true"; null and every other value read as false.
     * getMaxVirtualAdapters and getMaxUsedVirtualAdapters branch on this result.
     */
    @Override
    public boolean isVIOS()
    {
        // Default for the value is false - VIOS
        if ( pcGetstringValue6(  this ) != null )
        {
            if ( pcGetstringValue6(  this ).equals( "true" ) )
            {
                return ( true );
            }
        }

        return ( false );
    }


        
    @Override
    public Long getCorePercent()
    {
        // Stored as text in stringValue8; null reads as 0 and non-numeric text makes Long.valueOf
        // throw NumberFormatException.
        if (pcGetstringValue8(  this ) == null) 
        {
            return 0L;
        }
        else
        {
            return Long.valueOf(pcGetstringValue8(  this ));
        }
    }

    /**
     * Null is ignored and an equal value is skipped. A 0 never replaces a positive stored percent:
     * stored "40" with setCorePercent(0) stays "40". If the stored text does not parse, the parse
     * error is swallowed and 0 is written.
     */
    @Override
    public void setCorePercent( Long corePercent )
    {
        if ( corePercent == null )
        {
            return;
        }

        String value = corePercent.toString();

        if ( pcGetstringValue8(  this ) != null )
        {
            if ( pcGetstringValue8(  this ).equals( value ))
            {
                return;
            }
        }
        
        
        // Do not reset an existing core percent to 0.
        if ( pcGetstringValue8(  this ) != null )
        {
            if (corePercent == 0)
            {
                try
                {
                    Long lValue = Long.valueOf( pcGetstringValue8(  this ));
                    if ( lValue > 0 )
                    {
                        return;
                    }
                }
                catch (Exception e)
                {
                    // Do Nothing.
                }
            }
        }
        
        _begin();
        pcSetstringValue8(  this, value );
    }
    

    @Override
    public Long getReferenceCapacity()
    {
        // Stored as text in stringValue7; null reads as 0 and non-numeric text makes Long.valueOf
        // throw NumberFormatException.
        if (pcGetstringValue7(  this ) == null) 
        {
            return 0L;
        }
        else
        {
            return Long.valueOf(pcGetstringValue7(  this ));
        }
    }

    @Override
    public void setReferenceCapacity( Long referenceCapacity )
    {
        
        // Null is ignored; unlike setCorePercent, 0 may replace any stored value.
        if ( referenceCapacity == null )
        {
            return;
        }

        String value = referenceCapacity.toString();

        if ( pcGetstringValue7(  this ) != null )
        {
            if ( pcGetstringValue7(  this ).equals( value ))
            {
                return;
            }
        }

        _begin();
        pcSetstringValue7(  this, value );
    }
    
    
    /**
     * If true, the VS can be suspended and resumed;  It is capable.
     * <UL>
     * <LI>false. Unknown.
     * <LI>Only S/R if true
     * </UL>
     */
     @Override
    public boolean getSuspendResumeCapable()
    {
        // True only when stringValue9 equals SUSPEND_RESUME_CAPABLE_ON; null and other text read
        // as false.
        boolean srCap = false;

        if ( pcGetstringValue9(  this ) == null)
        {
            srCap = false;
        }
        else
        {
            if (pcGetstringValue9(  this ).equals( SUSPEND_RESUME_CAPABLE_ON ))
            {
                srCap = true;
            }
            else
            {
                srCap = false;
            }
        }

        return srCap;
    }

    /**
     * If true, the VS can be suspended and resumed;  It is capable.
     * <UL>
     * <LI>false. Unknown.
     * <LI>Only S/R if true
     * </UL>
     */
    @Override
    public void setSuspendResumeCapable( boolean srCap )
    {
        // Same pattern as setRemoteRestartCapable: skip when the stored text already matches the
        // ON or OFF constant for the request, otherwise write that constant.
        if (
                   ( srCap && SUSPEND_RESUME_CAPABLE_ON.equals(pcGetstringValue9(  this ))) ||
                   (!srCap && SUSPEND_RESUME_CAPABLE_OFF.equals(pcGetstringValue9(  this ))) )
         {
                   return;
         }

        _begin();

        if (srCap)
        {
            pcSetstringValue9(  this, SUSPEND_RESUME_CAPABLE_ON );
        }
        else
        {
            pcSetstringValue9(  this, SUSPEND_RESUME_CAPABLE_OFF );
        }
    }
    
    /**
     * If true, auto suspend is On.
     * <UL>
     * <LI>false. Auto suspend is off.
     * </UL>
     */
     @Override
    public boolean getSuspendResumeAutoSuspend()
    {
        // True only when stringValue10 equals SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_ON.
        boolean srCap = false;

        if ( pcGetstringValue10(  this ) == null)
        {
            srCap = false;
        }
        else
        {
            if (pcGetstringValue10(  this ).equals( SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_ON ))
            {
                srCap = true;
            }
            else
            {
                srCap = false;
            }
        }

        return srCap;
    }

    
    /**
     * If true, auto suspend is On.
     * <UL>
     * <LI>false. Auto suspend is off.
     * </UL>
     */
    @Override
    public void setSuspendResumeAutoSuspend(  boolean asCap )
    {
        // The early return compares the stored text with "true" or "false", the text of the
        // boolean argument, and otherwise the ON or OFF constant for auto suspend is written.
        Boolean valueToCheck = asCap;

        if (pcGetstringValue10( this ) != null)
        {            
            if (pcGetstringValue10( this ).equals( valueToCheck.toString() ))
            return;
        }

        _begin();

        if (asCap)
        {
            pcSetstringValue10(  this, SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_ON );
        }
        else
        {
            pcSetstringValue10(  this, SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_OFF );
        }
    }

    /**
     * If true, auto resume is On.
     * <UL>
     * <LI>false. Auto resume is off.
     * </UL>
     */
    @Override
    public boolean getSuspendResumeAutoResume()
    {
        // True only when stringValue11 equals SUSPEND_RESUME_CAPABLE_AUTO_RESUME_ON.
        boolean srCap = false;

        if ( pcGetstringValue11(  this ) == null)
        {
            srCap = false;
        }
        else
        {
            if (pcGetstringValue11(  this ).equals( SUSPEND_RESUME_CAPABLE_AUTO_RESUME_ON ))
            {
                srCap = true;
            }
            else
            {
                srCap = false;
            }
        }

        return srCap;
    }

    /**
     * If true, auto resume is On.
     * <UL>
     * <LI>false. Auto resume is off.
     * </UL>
     */
    @Override
    public void setSuspendResumeAutoResume(  boolean arCap )
    {
        // Always calls _begin() and writes, with no equality check.
        _begin();

        if (arCap)
        {
            pcSetstringValue11(  this, SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_ON );
        }
        else
        {
            pcSetstringValue11(  this, SUSPEND_RESUME_CAPABLE_AUTO_SUSPEND_OFF );
        }
    }

    
    
    @Override
    public String getOriginatedId()
    {
        // A null column reads as "0", the same text as the field default.
        if (pcGetstringValue12(  this ) == null) 
        {
            return "0";
        }
        else
        {
            return pcGetstringValue12(  this );
        }
    }

    @Override
    public void setOriginatingId( String id  )
    {
        // Null is ignored and an equal value is skipped; the id is stored as text limited to 10
        // characters in the database.
        if ( id == null )
        {
            return;
        }

        if ( pcGetstringValue12(  this ) != null )
        {
            if ( pcGetstringValue12(  this ).equals( id ))
            {
                return;
            }
        }

        _begin();
        pcSetstringValue12(  this, id );
    }
    
    /**
     * Writes the primary key without calling _begin() and without an equality check.
     */
    public void setId(Long value) {
        pcSetid(this, value);
    }


    /**
     * PINNED:<br>
     * <UL>
     * <LI>Once a VS has been intentionally pinned, their isPinned = true.
     * <LI>Otherwise, it defaults to false.
     * </UL>
     */
    @Override
    public Boolean isPinned()
    {
        // Same reading rules as isMSP but on slot 6; the single-value form "true" also reads as
        // pinned.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGetstringValue2(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals( splitValues[SV2_PINNED] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    @Override
    public void setPinned( Boolean pinned )
    {
        // The lock is checked before anything else, so while isPinnedLocked() is true every call
        // only logs at SEVERE and returns; setPinnedLocked(false) must come first to change the
        // pinned flag.
        if ( isPinnedLocked() )
        {
            if (BaseUtils.LOGGER.isLoggable( Level.SEVERE ))
                ErrorLog.logSevereMessage( " Locked bit is on. Could not set pinned to : " + pinned, null, BaseUtils.LOGGER );
            return;
        }

        String value = null;

        // Null is treated as false, so setPinned(null) unpins an unlocked server.
        if ( pinned != null && pinned )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }


        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_PINNED] != null ) && ( splitValues[SV2_PINNED].equals( value )) )
        {
            return;
        }

        // If setting it to null, then set to false.
        // If set to true, update to true.
        if ( pinned != null && pinned )
        {
            splitValues[SV2_PINNED] = "true";
        }
        else
        {
            splitValues[SV2_PINNED] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    @Override
    public Boolean isAMEDesired()
    {
        // Same reading rules as isMSP but on slot 7, which setAMEEnabled writes.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGetstringValue2(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals(splitValues[SV2_AME] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    
    /**
     * Sets whether AME is enabled for the VS.
     * <UL>
     * <LI>Otherwise, it defaults to false.
     * </UL>
     */
    @Override
    public  void setAMEEnabled( Boolean ame )
    {
        String value = null;

        // Null is treated as false, the same mapping the other flag setters use.
        if ( ame != null && ame )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_AME] != null ) && ( splitValues[SV2_AME].equals( value ) ) )
        {
            return;
        }

        // If setting it to null, then set to false.
        // If set to true, update to true.
        if ( ame != null && ame )
        {
            splitValues[SV2_AME] = "true";
        }
        else
        {
            splitValues[SV2_AME] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }

    /**
     * PINNED LOCKED:<br>
     * <UL>
     * <LI>Once a VS has been intentionally pinned and locked, their value = true.
     * <LI>Otherwise, it defaults to false.
     * </UL>
     */
    @Override
    public Boolean isPinnedLocked()
    {
        // Same reading rules as isMSP but on slot 8. The single-value form "true" also reads as
        // locked, and that blocks setPinned.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGetstringValue2(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        String[] splitValues;

        splitValues = pcGetstringValue2(  this ).split( "##" );

        if ( "true".equals( splitValues[SV2_PINNED_LOCKED] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    /**
     * Pinned Locked.   Used internally to prevent a VS from being detected as a VHS.   Example is LPARs that used to be VHS that
     * then became VS objects.
     * <UL>
     * <LI>If set to true, then LCA will not override Pinned setting.
     * <LI>If set to FALSE, then LCA can update pinned state.
     * </UL>
     */
    @Override
    public void setPinnedLocked( Boolean pinnedLocked )
    {
        String value = null;

        // Writes slot 8 without looking at the pinned flag in slot 6, so locking keeps whatever
        // pinned value is stored.
        if ( pinnedLocked != null && pinnedLocked )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }


        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_PINNED_LOCKED] != null ) && ( splitValues[SV2_PINNED_LOCKED].equals( value ) ) )
        {
            return;
        }

        // If setting it to null, then set to false.
        // If set to true, update to true.
        if ( pinnedLocked != null && pinnedLocked )
        {
            splitValues[SV2_PINNED_LOCKED] = "true";
        }
        else
        {
            splitValues[SV2_PINNED_LOCKED] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    /**
     * OS/400 Relocatable:<br>
     * <UL>
     * <LI>Once a VS has been identified as OS/400 supporting relocate, a value of TRUE will be set.
     * <LI>Otherwise, it defaults to false.
     * </UL>
     */
    @Override
    public Boolean isOS400Reloctable()
    {
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGetstringValue2(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        // Unlike isMSP, the split result is padded first, so a nine-part column reads the default
        // "false" for slot 9.
        String[] splitValues = padSV2( pcGetstringValue2(  this ).split( "##" ) );

        if ( "true".equals( splitValues[SV2_OS400_RELOCATABLE] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    @Override
    public void setOS400Relocatable( Boolean relocatable )
    {
        String value = null;

        // Null is treated as false before the value is compared with slot 9.
        if ( relocatable != null && relocatable )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }


        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }


        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_OS400_RELOCATABLE] != null ) && ( splitValues[SV2_OS400_RELOCATABLE].equals( value ) ) )
        {
            return;
        }

        // If setting relocatable to null, then set to false.
        // If set to true, update to true.
        if ( relocatable != null && relocatable )
        {
            splitValues[SV2_OS400_RELOCATABLE] = "true";
        }
        else
        {
            splitValues[SV2_OS400_RELOCATABLE] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    
    @Override
    public Boolean isViosZonedInitialValue() 
    {
        // True for a null column, a column without "##", or a slot 10 that is exactly "TRUE", the
        // uppercase default. Any explicit setViosZoned call stores lowercase text, so afterwards
        // this reads false even when the stored value is "true".
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( true );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( true );
        }

        String[] splitValues;

        splitValues = padSV2( pcGetstringValue2(  this ).split( "##" ) );

        if ( "TRUE".equals(splitValues[SV2_ZONED]) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }

    
    // Assume true until we know otherwise from an update.
    // Would like to be able to tell whenever it is the default.  
    @Override
    public Boolean isViosZoned() 
    {
        // Only the exact text "false" reads as not zoned; null, the single-value form, "TRUE",
        // "true" and padded defaults all read as zoned.
        if ( pcGetstringValue2(  this ) == null )
        {
            return ( true );
        }
        else if ( !pcGetstringValue2(  this ).contains( "##" ) )
        {
            return ( true );
        }

        String[] splitValues;

        splitValues = padSV2( pcGetstringValue2(  this ).split( "##" ) );

        if ( "false".equals(splitValues[SV2_ZONED]) )
        {
            return ( false );
        }
        else
        {
            return ( true );
        }
    }

    @Override
    public void setViosZoned( Boolean zoned )
    {
        String value = null;

        // Writes lowercase text; that change of case is what isViosZonedInitialValue uses to see
        // that the slot was set explicitly.
        if ( zoned != null && zoned )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGetstringValue2(  this ) == null )
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
        }

        String[] splitValues = pcGetstringValue2(  this ).split( "##" );

        // If stringValue2 was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSetstringValue2(  this, SV2_INITIAL_VALUE);
            splitValues = pcGetstringValue2(  this ).split( "##" );
        }

        splitValues = padSV2( splitValues );
        if ( ( splitValues[SV2_ZONED] != null ) && ( splitValues[SV2_ZONED].equals( value ) ) )
        {
            return;
        }

        // If setting it to null, then set to false.
        if ( zoned != null && zoned )
        {
            splitValues[SV2_ZONED] = "true";
        }
        else
        {
            splitValues[SV2_ZONED] = "false";
        }

        _begin();
        pcSetstringValue2(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }

    /**
     * VSI HIDDEN:<br>
     * <UL>
     * <LI>Once a VS is hidden from VSI, the value = true.
     * <LI>Otherwise, it defaults to false.
     * </UL>
     * 
     */
    @Override
    public void setVSIsHidden( Boolean hidden )
    {
        // Same sequence as the stringValue2 setters but on timeSlice with TC_INITIAL_VALUE and
        // without padding: a null column or one with fewer than nine parts is reset to the
        // defaults, slot 0 is compared and, if different, replaced, and all eleven slots are
        // rejoined. Example: the default text with hidden set gives
        // "true##0##0##0##0##0##0##0##0##0##0##".
        String value = null;

        if ( hidden )
        {
            value = "true";
        }
        else
        {
            value = "false";
        }

        if ( pcGettimeSlice(  this ) == null )
        {
            pcSettimeSlice(  this, TC_INITIAL_VALUE);
        }


        String[] splitValues = pcGettimeSlice(  this ).split( "##" );

        // If timeSlice was not initialized, it will be too short.
        if (splitValues.length < 9)
        {
            pcSettimeSlice(  this, TC_INITIAL_VALUE);
            splitValues = pcGettimeSlice(  this ).split( "##" );
        }

        if ( ( splitValues[TC_HIDDEN] != null ) && ( splitValues[TC_HIDDEN].equals( value ) ) )
        {
            return;
        }

        if ( hidden )
        {
            splitValues[TC_HIDDEN] = "true";
        }
        else
        {
            splitValues[TC_HIDDEN] = "false";
        }

        _begin();
        pcSettimeSlice(  this, splitValues[0] + "##" + splitValues[1] + "##" + splitValues[2] + "##"  + splitValues[3] + "##"
                    + splitValues[4] + "##" + splitValues[5] + "##" + splitValues[6] + "##" + splitValues[7] + "##" + splitValues[8] + "##" +
                splitValues[9] + "##" + splitValues[10] + "##" );
    }


    /**
     * Used by VSI. States if VSI should ignore the VS.
     * <UL>
     * <LI>Default false
     * <LI>If true, LCA should hide the VS from VSI.
     * </UL>
     */
    @Override
    public boolean getVSIsHidden()
    {
        // A null column reads false; the single-value form is true only for exactly "true";
        // otherwise slot 0 must be exactly "true".
        if ( pcGettimeSlice(  this ) == null )
        {
            return ( false );
        }
        else if ( !pcGettimeSlice(  this ).contains( "##" ) )
        {
            // Example where value is set to false, true.
            if ( pcGettimeSlice(  this ).equals( "true" ) )
            {
                return ( true );
            }
            else
            {
                return ( false );
            }
        }

        String[] splitValues;

        splitValues = pcGettimeSlice(  this ).split( "##" );


        if ( "true".equals(splitValues[TC_HIDDEN] ) )
        {
            return ( true );
        }
        else
        {
            return ( false );
        }
    }



    /**
     * Routine to initialize the statement.
     */
    public static void initialize()
    {
        // Assigns the four JPQL prefixes and must run before any of them is used, since they start
        // as null.
        if (LOGGER.isLoggable( Level.FINEST ))
            LOGGER.entering( CLASSNAME, "initialize()" );

        String dbUser = EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName();

        // When the configured database user is null or is not the literal checked here, plain
        // entity names are used; when it matches, each entity name is prefixed with that literal
        // as a qualifier.
        if ( (dbUser == null ) || ( !dbUser.equals( "dirinst1" )) )
        {
            SEMA_JPA_FETCH_VS_ALL       = "Select x from VirtualServerImpl x";
            SEMA_JPA_FETCH_MAX_VS_ID    = "Select MAX(x.id) from VirtualServerImpl x";
            SEMA_JPA_FETCH_VS           = "Select x from VirtualServerImpl x WHERE x.id = ";
            SEMA_JPA_FETCH_VS_BY_OID    = "Select x from VirtualServerImpl x WHERE x.oid = ";
        }
        else
        {
            SEMA_JPA_FETCH_VS_ALL       = "Select x from dirinst1.VirtualServerImpl x";
            SEMA_JPA_FETCH_MAX_VS_ID    = "Select MAX(x.id) from dirinst1.VirtualServerImpl x";
            SEMA_JPA_FETCH_VS           = "Select x from dirinst1.VirtualServerImpl x WHERE x.id = ";
            SEMA_JPA_FETCH_VS_BY_OID    = "Select x from dirinst1.VirtualServerImpl x WHERE x.oid = ";
        }

        if (LOGGER.isLoggable( Level.FINEST ))
            LOGGER.exiting( CLASSNAME, "initialize()" );
    }



    /**
     * Reports to OpenJPA which version of the PersistenceCapable contract this class implements.
     */
    public int pcGetEnhancementContractVersion()
    {
        return 2;
    }
    /**
     * Class objects cached on first use through classForName; each "x != null ? x : (x =
     * classForName(...))" expression fills a cache the first time and reuses it afterwards.
     */
    static Class virtualServerImplClass;
    static Class integerClass;
    static Class booleanClass;
    static Class longClass;

    static Class imageImplClass;
    static Class memberImplClass;
    static Class virtualSystemCollectionImplClass;
    static Class powerStateClass;
    static Class stringClass;
    static Class setClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an Error
     * that can be thrown from the static initializer.
     */
    static Class classForName(String forName)
    {
        try
        {
            return Class.forName(forName);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    /**
     * Persistent field names in sorted order; a field's position here is the index used by
     * pcReplaceField, pcProvideField, pcCopyField and every pcGet and pcSet helper. Example:
     * position 34 is stringValue2 and 44 is vCpus, because "stringValue10" sorts before
     * "stringValue2".
     */
    static private String[] pcFieldNames = {"addressWidth", "cpuLimit", "cpuReservation", "id", "image", "isEncapsulated", "isolationPolicy", "junitString", "member", "memoryLimit", "memoryReservation", "name", "networkInterfaces", "numOfDisks", "numOfEthernetAdapters", "oid", "osType", "osVersion", "pid", "powerState", "previousAutoStart", "previousHost", "remoteRestartCapable", "schemaVersion", "sections", "securityLabel", "sharesCpu", "sharesMem", "stringValue1", "stringValue10", "stringValue11", "stringValue12", "stringValue13", "stringValue14", "stringValue2", "stringValue3", "stringValue4", "stringValue5", "stringValue6", "stringValue7", "stringValue8", "stringValue9", "timeSlice", "totalMemory", "vCpus", "vsc"};
    /**
     * Filled in the static block in the same order as pcFieldNames, then handed to
     * PCRegistry.register.
     */
    private static Class[] pcFieldTypes;

    
    /**
     * Holds one entry per persistent field, matched to pcFieldNames by position, and is passed
     * unchanged to PCRegistry.register.
     */
    private static byte[] pcFieldFlags = {26, 26, 26, 26, 10, 26, 26, 26, 10, 26, 26, 26, 5, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 26, 10};
    /**
     * Stays null because the class has no persistent superclass, and it is passed as such to
     * PCRegistry.register.
     */
    private static Class pcPCSuperclass;
    /**
     * Null while the object is not managed. Every pcGet and pcSet helper and every pcIs query
     * checks it first and falls back to plain field access or a default answer.
     */
    protected transient StateManager pcStateManager;

    /**
     * No-argument constructor used by pcNewInstance and by the registry prototype; unlike the id
     * constructors it does not call _begin().
     */
    public VirtualServerImpl() {super();}
    /**
     * Zero because nothing is inherited, so a relative index equals the absolute index in
     * pcFieldNames; for example, index 3 is id.
     */
    private static int pcInheritedFieldCount = 0;

    /**
     * Runs at class load: pcFieldTypes must be built before the register call, because register
     * receives it together with the names and flags.
     */
    static
    {
        // Types listed in pcFieldNames order, for example Integer for addressWidth at 0, ImageImpl
        // at 4, Set for networkInterfaces at 12 and VirtualSystemCollectionImpl for vsc at 45.
        pcFieldTypes = new Class[] {integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), imageImplClass != null ? imageImplClass : (imageImplClass = classForName("com.ibm.ensemble.local.data.impl.ImageImpl")), booleanClass != null ? booleanClass : (booleanClass = classForName("java.lang.Boolean")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), memberImplClass != null ? memberImplClass : (memberImplClass = classForName("com.ibm.ensemble.local.data.impl.MemberImpl")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), setClass != null ? setClass : (setClass = classForName("java.util.Set")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), powerStateClass != null ? powerStateClass : (powerStateClass = classForName("com.ibm.ensemble.local.data.PowerState")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), stringClass != null ? stringClass : (stringClass = classForName("java.lang.String")), longClass != null ? longClass : (longClass = classForName("java.lang.Long")), integerClass != null ? integerClass : (integerClass = classForName("java.lang.Integer")), virtualSystemCollectionImplClass != null ? virtualSystemCollectionImplClass : (virtualSystemCollectionImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualSystemCollectionImpl"))};
        // Registers this class with OpenJPA under the alias "VirtualServerImpl" and passes a
        // prototype built with the no-argument constructor, so the field initializers run once
        // during class loading.
        PCRegistry.register(virtualServerImplClass != null ? virtualServerImplClass : (virtualServerImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualServerImpl")), pcFieldNames, pcFieldTypes, pcFieldFlags, pcPCSuperclass, "VirtualServerImpl", (new VirtualServerImpl()));
    }

    /**
     * Sets every persistent field to null, including those whose declarations give defaults such
     * as totalMemory = 0, timeSlice and stringValue2; pcNewInstance calls it when its clear flag
     * is true.
     */
    protected void pcClearFields() {
        addressWidth = null;
        cpuLimit = null;
        cpuReservation = null;
        id = null;
        image = null;
        isEncapsulated = null;
        isolationPolicy = null;
        junitString = null;
        member = null;
        memoryLimit = null;
        memoryReservation = null;
        name = null;
        networkInterfaces = null;
        numOfDisks = null;
        numOfEthernetAdapters = null;
        oid = null;
        osType = null;
        osVersion = null;
        pid = null;
        powerState = null;
        previousAutoStart = null;
        previousHost = null;
        remoteRestartCapable = null;
        schemaVersion = null;
        sections = null;
        securityLabel = null;
        sharesCpu = null;
        sharesMem = null;
        stringValue1 = null;
        stringValue10 = null;
        stringValue11 = null;
        stringValue12 = null;
        stringValue13 = null;
        stringValue14 = null;
        stringValue2 = null;
        stringValue3 = null;
        stringValue4 = null;
        stringValue5 = null;
        stringValue6 = null;
        stringValue7 = null;
        stringValue8 = null;
        stringValue9 = null;
        timeSlice = null;
        totalMemory = null;
        vCpus = null;
        vsc = null;

    }

    /**
     * Creates an instance bound to the given state manager, optionally cleared, and copies the id
     * out of the LongId object id through pcCopyKeyFieldsFromObjectId.
     */
    public PersistenceCapable pcNewInstance( StateManager sm, Object oid, boolean clear )
    {
        VirtualServerImpl result = new VirtualServerImpl();
        if( clear )
            result.pcClearFields();
        result.pcStateManager = sm;
        result.pcCopyKeyFieldsFromObjectId( oid );
        return result;
    }

    /**
     * Same as the overload above but sets no key fields; the id keeps whatever the constructor or
     * pcClearFields left.
     */
    public PersistenceCapable pcNewInstance( StateManager sm, boolean clear )
    {
        VirtualServerImpl result = new VirtualServerImpl();
        if( clear )
            result.pcClearFields();
        result.pcStateManager = sm;
        return result;
    }

    /**
     * Matches the number of names in pcFieldNames and the last case, 45, of the index switches.
     */
    protected static int pcGetManagedFieldCount() {
        return 46;
    }

    /**
     * Pulls one field's value from the state manager and assigns it. Text columns use
     * replaceStringField, the rest replaceObjectField with a cast to the field type; a negative or
     * out-of-range index throws IllegalArgumentException.
     */
    public void pcReplaceField( int index ) {
        index -= pcInheritedFieldCount;
        if( index < 0 )
            throw new IllegalArgumentException();
        switch( index ) {
        case 0:
            this.addressWidth = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 0 );
            return;
        case 1:
            this.cpuLimit = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 1 );
            return;
        case 2:
            this.cpuReservation = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 2 );
            return;
        case 3:
            this.id = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 3 );
            return;
        case 4:
            this.image = (ImageImpl) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 4 );
            return;
        case 5:
            this.isEncapsulated = (Boolean) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 5 );
            return;
        case 6:
            this.isolationPolicy = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 6 );
            return;
        case 7:
            this.junitString = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 7 );
            return;
        case 8:
            this.member = (MemberImpl) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 8 );
            return;
        case 9:
            this.memoryLimit = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 9 );
            return;
        case 10:
            this.memoryReservation = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 10 );
            return;
        case 11:
            this.name = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 11 );
            return;
        case 12:
            this.networkInterfaces = (Set) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 12 );
            return;
        case 13:
            this.numOfDisks = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 13 );
            return;
        case 14:
            this.numOfEthernetAdapters = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 14 );
            return;
        case 15:
            this.oid = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 15 );
            return;
        case 16:
            this.osType = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 16 );
            return;
        case 17:
            this.osVersion = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 17 );
            return;
        case 18:
            this.pid = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 18 );
            return;
        case 19:
            this.powerState = (PowerState) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 19 );
            return;
        case 20:
            this.previousAutoStart = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 20 );
            return;
        case 21:
            this.previousHost = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 21 );
            return;
        case 22:
            this.remoteRestartCapable = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 22 );
            return;
        case 23:
            this.schemaVersion = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 23 );
            return;
        case 24:
            this.sections = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 24 );
            return;
        case 25:
            this.securityLabel = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 25 );
            return;
        case 26:
            this.sharesCpu = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 26 );
            return;
        case 27:
            this.sharesMem = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 27 );
            return;
        case 28:
            this.stringValue1 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 28 );
            return;
        case 29:
            this.stringValue10 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 29 );
            return;
        case 30:
            this.stringValue11 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 30 );
            return;
        case 31:
            this.stringValue12 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 31 );
            return;
        case 32:
            this.stringValue13 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 32 );
            return;
        case 33:
            this.stringValue14 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 33 );
            return;
        case 34:
            this.stringValue2 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 34 );
            return;
        case 35:
            this.stringValue3 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 35 );
            return;
        case 36:
            this.stringValue4 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 36 );
            return;
        case 37:
            this.stringValue5 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 37 );
            return;
        case 38:
            this.stringValue6 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 38 );
            return;
        case 39:
            this.stringValue7 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 39 );
            return;
        case 40:
            this.stringValue8 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 40 );
            return;
        case 41:
            this.stringValue9 = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 41 );
            return;
        case 42:
            this.timeSlice = pcStateManager.replaceStringField( this, pcInheritedFieldCount + 42 );
            return;
        case 43:
            this.totalMemory = (Long) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 43 );
            return;
        case 44:
            this.vCpus = (Integer) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 44 );
            return;
        case 45:
            this.vsc = (VirtualSystemCollectionImpl) pcStateManager.replaceObjectField( this, pcInheritedFieldCount + 45 );
            return;
        default: {throw new IllegalArgumentException();
        }}
    }

    /**
     * Applies pcReplaceField to each index in array order.
     */
    public void pcReplaceFields( int[] indices ) {
        for( int i = 0; i < indices.length; i++ )
            pcReplaceField( indices[i] );
    }

    /**
     * Hands the current value of one field to the state manager, the reverse of pcReplaceField; an
     * index outside 0 to 45 throws IllegalArgumentException through the default case.
     */
    public void pcProvideField( int index ) {
        switch( index - pcInheritedFieldCount ) {
        case 0:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 0, this.addressWidth );
            return;
        case 1:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 1, this.cpuLimit );
            return;
        case 2:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 2, this.cpuReservation );
            return;
        case 3:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 3, this.id );
            return;
        case 4:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 4, this.image );
            return;
        case 5:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 5, this.isEncapsulated );
            return;
        case 6:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 6, this.isolationPolicy );
            return;
        case 7:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 7, this.junitString );
            return;
        case 8:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 8, this.member );
            return;
        case 9:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 9, this.memoryLimit );
            return;
        case 10:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 10, this.memoryReservation );
            return;
        case 11:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 11, this.name );
            return;
        case 12:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 12, this.networkInterfaces );
            return;
        case 13:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 13, this.numOfDisks );
            return;
        case 14:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 14, this.numOfEthernetAdapters );
            return;
        case 15:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 15, this.oid );
            return;
        case 16:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 16, this.osType );
            return;
        case 17:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 17, this.osVersion );
            return;
        case 18:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 18, this.pid );
            return;
        case 19:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 19, this.powerState );
            return;
        case 20:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 20, this.previousAutoStart );
            return;
        case 21:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 21, this.previousHost );
            return;
        case 22:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 22, this.remoteRestartCapable );
            return;
        case 23:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 23, this.schemaVersion );
            return;
        case 24:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 24, this.sections );
            return;
        case 25:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 25, this.securityLabel );
            return;
        case 26:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 26, this.sharesCpu );
            return;
        case 27:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 27, this.sharesMem );
            return;
        case 28:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 28, this.stringValue1 );
            return;
        case 29:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 29, this.stringValue10 );
            return;
        case 30:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 30, this.stringValue11 );
            return;
        case 31:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 31, this.stringValue12 );
            return;
        case 32:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 32, this.stringValue13 );
            return;
        case 33:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 33, this.stringValue14 );
            return;
        case 34:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 34, this.stringValue2 );
            return;
        case 35:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 35, this.stringValue3 );
            return;
        case 36:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 36, this.stringValue4 );
            return;
        case 37:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 37, this.stringValue5 );
            return;
        case 38:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 38, this.stringValue6 );
            return;
        case 39:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 39, this.stringValue7 );
            return;
        case 40:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 40, this.stringValue8 );
            return;
        case 41:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 41, this.stringValue9 );
            return;
        case 42:
            pcStateManager.providedStringField( this, pcInheritedFieldCount + 42, this.timeSlice );
            return;
        case 43:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 43, this.totalMemory );
            return;
        case 44:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 44, this.vCpus );
            return;
        case 45:
            pcStateManager.providedObjectField( this, pcInheritedFieldCount + 45, this.vsc );
            return;
        default: {throw new IllegalArgumentException();
        }}
    }

    /**
     * Applies pcProvideField to each index in array order.
     */
    public void pcProvideFields( int[] indices ) {
        for( int i = 0; i < indices.length; i++ )
            pcProvideField( indices[i] );
    }

    /**
     * Copies field references, not contents, so after copying index 12 both instances share the
     * same networkInterfaces Set object.
     */
    protected void pcCopyField( VirtualServerImpl fromObject, int index ) {
        switch( index - pcInheritedFieldCount ) {
        case 0:
            this.addressWidth = fromObject.addressWidth;
            return;
        case 1:
            this.cpuLimit = fromObject.cpuLimit;
            return;
        case 2:
            this.cpuReservation = fromObject.cpuReservation;
            return;
        case 3:
            this.id = fromObject.id;
            return;
        case 4:
            this.image = fromObject.image;
            return;
        case 5:
            this.isEncapsulated = fromObject.isEncapsulated;
            return;
        case 6:
            this.isolationPolicy = fromObject.isolationPolicy;
            return;
        case 7:
            this.junitString = fromObject.junitString;
            return;
        case 8:
            this.member = fromObject.member;
            return;
        case 9:
            this.memoryLimit = fromObject.memoryLimit;
            return;
        case 10:
            this.memoryReservation = fromObject.memoryReservation;
            return;
        case 11:
            this.name = fromObject.name;
            return;
        case 12:
            this.networkInterfaces = fromObject.networkInterfaces;
            return;
        case 13:
            this.numOfDisks = fromObject.numOfDisks;
            return;
        case 14:
            this.numOfEthernetAdapters = fromObject.numOfEthernetAdapters;
            return;
        case 15:
            this.oid = fromObject.oid;
            return;
        case 16:
            this.osType = fromObject.osType;
            return;
        case 17:
            this.osVersion = fromObject.osVersion;
            return;
        case 18:
            this.pid = fromObject.pid;
            return;
        case 19:
            this.powerState = fromObject.powerState;
            return;
        case 20:
            this.previousAutoStart = fromObject.previousAutoStart;
            return;
        case 21:
            this.previousHost = fromObject.previousHost;
            return;
        case 22:
            this.remoteRestartCapable = fromObject.remoteRestartCapable;
            return;
        case 23:
            this.schemaVersion = fromObject.schemaVersion;
            return;
        case 24:
            this.sections = fromObject.sections;
            return;
        case 25:
            this.securityLabel = fromObject.securityLabel;
            return;
        case 26:
            this.sharesCpu = fromObject.sharesCpu;
            return;
        case 27:
            this.sharesMem = fromObject.sharesMem;
            return;
        case 28:
            this.stringValue1 = fromObject.stringValue1;
            return;
        case 29:
            this.stringValue10 = fromObject.stringValue10;
            return;
        case 30:
            this.stringValue11 = fromObject.stringValue11;
            return;
        case 31:
            this.stringValue12 = fromObject.stringValue12;
            return;
        case 32:
            this.stringValue13 = fromObject.stringValue13;
            return;
        case 33:
            this.stringValue14 = fromObject.stringValue14;
            return;
        case 34:
            this.stringValue2 = fromObject.stringValue2;
            return;
        case 35:
            this.stringValue3 = fromObject.stringValue3;
            return;
        case 36:
            this.stringValue4 = fromObject.stringValue4;
            return;
        case 37:
            this.stringValue5 = fromObject.stringValue5;
            return;
        case 38:
            this.stringValue6 = fromObject.stringValue6;
            return;
        case 39:
            this.stringValue7 = fromObject.stringValue7;
            return;
        case 40:
            this.stringValue8 = fromObject.stringValue8;
            return;
        case 41:
            this.stringValue9 = fromObject.stringValue9;
            return;
        case 42:
            this.timeSlice = fromObject.timeSlice;
            return;
        case 43:
            this.totalMemory = fromObject.totalMemory;
            return;
        case 44:
            this.vCpus = fromObject.vCpus;
            return;
        case 45:
            this.vsc = fromObject.vsc;
            return;
        default: {throw new IllegalArgumentException();
        }}
    }

    /**
     * Both instances must be bound to the same non-null state manager: a different manager throws
     * IllegalArgumentException, and a shared null one throws IllegalStateException.
     */
    public void pcCopyFields( Object obj, int[] fieldIndices ) {
        VirtualServerImpl other = (VirtualServerImpl) obj;
        if( other.pcStateManager != pcStateManager )
            throw new IllegalArgumentException();
        if( pcStateManager == null )
            throw new IllegalStateException();
        for( int i = 0; i < fieldIndices.length; i++ )
            pcCopyField( other, fieldIndices[i] );
    }

    /**
     * Returns the state manager's generic context, or null for an unmanaged instance.
     */
    public Object pcGetGenericContext() {
        return pcStateManager == null ? null : pcStateManager.getGenericContext();
    }

    public Object pcFetchObjectId() {
        return pcStateManager == null ? null : pcStateManager.fetchObjectId();
    }

    /**
     * This and the following status queries answer false, or null for the version, when no state
     * manager is attached, and otherwise delegate to it.
     */
    public boolean pcIsDeleted() {
        return pcStateManager == null ? false : pcStateManager.isDeleted();
    }

    /**
     * Calls RedefinitionHelper.dirtyCheck on the state manager before asking isDirty.
     */
    public boolean pcIsDirty() {
        if( pcStateManager == null )
            return false;
        StateManager sm = pcStateManager;
        RedefinitionHelper.dirtyCheck(sm);
        return sm.isDirty();
    }

    public boolean pcIsNew() {
        return pcStateManager == null ? false : pcStateManager.isNew();
    }

    public boolean pcIsPersistent() {
        return pcStateManager == null ? false : pcStateManager.isPersistent();
    }

    public boolean pcIsTransactional() {
        return pcStateManager == null ? false : pcStateManager.isTransactional();
    }

    public boolean pcSerializing() {
        return pcStateManager == null ? false : pcStateManager.serializing();
    }

    /**
     * Marks a field dirty by name only when managed; otherwise does nothing.
     */
    public void pcDirty( String fieldName ) {
        if( pcStateManager != null )
            pcStateManager.dirty( fieldName );
    }

    public StateManager pcGetStateManager() {
        return pcStateManager;
    }

    public Object pcGetVersion() {
        return pcStateManager == null ? null : pcStateManager.getVersion();
    }

    /**
     * Synchronized so two threads cannot swap managers at once. An existing manager decides the
     * replacement through replaceStateManager; without one the given manager is simply stored.
     */
    public synchronized void pcReplaceStateManager( StateManager sm )
        throws SecurityException
    {
        if( pcStateManager != null )
            pcStateManager = pcStateManager.replaceStateManager( sm );
        else
            pcStateManager = sm;
    }

    /**
     * Both overloads throw InternalException unconditionally; object ids for this class come from
     * pcNewObjectIdInstance instead.
     */
    public void pcCopyKeyFieldsToObjectId( FieldSupplier fs, Object oid ) {

        throw new InternalException( );
    }

    public void pcCopyKeyFieldsToObjectId( Object oid ) {

        throw new InternalException( );
    }

    /**
     * Unwraps the LongId and stores its value as field 3, the id, through the field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc, Object oid ) {
        LongId o = (LongId) oid;
        fc.storeObjectField( 3 + pcInheritedFieldCount, (new Long( o.getId())));
    }

    /**
     * Assigns the id from the LongId directly, bypassing the state manager; pcNewInstance relies
     * on this overload.
     */
    public void pcCopyKeyFieldsFromObjectId( Object oid ) {
        LongId o = (LongId) oid;
        this.id = (new Long( o.getId()));

    }

    /**
     * Builds a LongId from its String form; the argument is cast to String.
     */
    public Object pcNewObjectIdInstance( Object o ) {return (new LongId( virtualServerImplClass != null ? virtualServerImplClass : (virtualServerImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualServerImpl")), (String) o));}

    /**
     * Builds a LongId from the id field read directly, without the accessingField notification the
     * pcGetid helper performs.
     */
    public Object pcNewObjectIdInstance(){ return (new LongId( virtualServerImplClass != null ? virtualServerImplClass : (virtualServerImplClass = classForName("com.ibm.ensemble.local.data.impl.VirtualServerImpl")), id));}


    /** @see com.ibm.ensemble.local.data.VirtualServer#getAddressWidth() */
    protected static final Integer pcGetaddressWidth(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.addressWidth; instance.pcStateManager.accessingField(pcInheritedFieldCount + 0); return instance.addressWidth;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setAddressWidth(Integer) */
    protected static final void pcSetaddressWidth(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.addressWidth = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 0, instance.addressWidth, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getCpuLimit() */
    protected static final Long pcGetcpuLimit(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.cpuLimit; instance.pcStateManager.accessingField(pcInheritedFieldCount + 1); return instance.cpuLimit;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setCpuLimit(Long) */
    protected static final void pcSetcpuLimit(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.cpuLimit = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 1, instance.cpuLimit, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getCpuReservation() */
    protected static final Long pcGetcpuReservation(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.cpuReservation; instance.pcStateManager.accessingField(pcInheritedFieldCount + 2); return instance.cpuReservation;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setCpuReservation(Long) */
    protected static final void pcSetcpuReservation(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.cpuReservation = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 2, instance.cpuReservation, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getId() */
    protected static final Long pcGetid(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.id; instance.pcStateManager.accessingField(pcInheritedFieldCount + 3); return instance.id;}

    /** @see com.ibm.ensemble.local.data.impl.VirtualServerImpl#setId(Long) */
    protected static final void pcSetid(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.id = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 3, instance.id, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getImage() */
    private static final ImageImpl pcGetimage(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.image; instance.pcStateManager.accessingField(pcInheritedFieldCount + 4); return instance.image;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setImage(Image) */
    private static final void pcSetimage(VirtualServerImpl instance,ImageImpl val) {if (instance.pcStateManager == null) {instance.image = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 4, instance.image, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getIsEncapsulated() */
    protected static final Boolean pcGetisEncapsulated(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.isEncapsulated; instance.pcStateManager.accessingField(pcInheritedFieldCount + 5); return instance.isEncapsulated;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setIsEncapsulated(Boolean) */
    protected static final void pcSetisEncapsulated(VirtualServerImpl instance,Boolean val) {if (instance.pcStateManager == null) {instance.isEncapsulated = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 5, instance.isEncapsulated, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getIsolationPolicy() */
    protected static final String pcGetisolationPolicy(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.isolationPolicy; instance.pcStateManager.accessingField(pcInheritedFieldCount + 6); return instance.isolationPolicy;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setIsolationPolicy(String) */
    protected static final void pcSetisolationPolicy(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.isolationPolicy = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 6, instance.isolationPolicy, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getJUnitString() */
    protected static final String pcGetjunitString(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.junitString; instance.pcStateManager.accessingField(pcInheritedFieldCount + 7); return instance.junitString;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setJUnitString(String) */
    protected static final void pcSetjunitString(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.junitString = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 7, instance.junitString, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getMember() */
    private static final MemberImpl pcGetmember(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.member; instance.pcStateManager.accessingField(pcInheritedFieldCount + 8); return instance.member;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setMember(Member) */
    private static final void pcSetmember(VirtualServerImpl instance,MemberImpl val) {if (instance.pcStateManager == null) {instance.member = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 8, instance.member, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getMemoryLimit() */
    protected static final Long pcGetmemoryLimit(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.memoryLimit; instance.pcStateManager.accessingField(pcInheritedFieldCount + 9); return instance.memoryLimit;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setMemoryLimit(Long) */
    protected static final void pcSetmemoryLimit(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.memoryLimit = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 9, instance.memoryLimit, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getMemoryReservation() */
    protected static final Long pcGetmemoryReservation(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.memoryReservation; instance.pcStateManager.accessingField(pcInheritedFieldCount + 10); return instance.memoryReservation;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setMemoryReservation(Long) */
    protected static final void pcSetmemoryReservation(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.memoryReservation = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 10, instance.memoryReservation, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getName() */
    protected static final String pcGetname(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.name; instance.pcStateManager.accessingField(pcInheritedFieldCount + 11); return instance.name;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setName(String) */
    protected static final void pcSetname(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.name = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 11, instance.name, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getNetworkInterfaces() */
    protected static final Set pcGetnetworkInterfaces(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.networkInterfaces; instance.pcStateManager.accessingField(pcInheritedFieldCount + 12); return instance.networkInterfaces;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setNetworkInterfaces(Set) */
    protected static final void pcSetnetworkInterfaces(VirtualServerImpl instance,Set val) {if (instance.pcStateManager == null) {instance.networkInterfaces = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 12, instance.networkInterfaces, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getNumOfDisks() */
    protected static final Integer pcGetnumOfDisks(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.numOfDisks; instance.pcStateManager.accessingField(pcInheritedFieldCount + 13); return instance.numOfDisks;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setNumOfDisks(Integer) */
    protected static final void pcSetnumOfDisks(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.numOfDisks = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 13, instance.numOfDisks, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getNumEthernetAdapters() */
    protected static final Integer pcGetnumOfEthernetAdapters(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.numOfEthernetAdapters; instance.pcStateManager.accessingField(pcInheritedFieldCount + 14); return instance.numOfEthernetAdapters;}

    /** @see com.ibm.ensemble.local.data.impl.VirtualServerImpl#setNumOfEthernetAdapters(Integer) */
    protected static final void pcSetnumOfEthernetAdapters(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.numOfEthernetAdapters = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 14, instance.numOfEthernetAdapters, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getOid() */
    protected static final Long pcGetoid(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.oid; instance.pcStateManager.accessingField(pcInheritedFieldCount + 15); return instance.oid;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setOid(Long) */
    protected static final void pcSetoid(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.oid = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 15, instance.oid, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getOsType() */
    protected static final Integer pcGetosType(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.osType; instance.pcStateManager.accessingField(pcInheritedFieldCount + 16); return instance.osType;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setOsType(Integer) */
    protected static final void pcSetosType(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.osType = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 16, instance.osType, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getOsVersion() */
    protected static final String pcGetosVersion(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.osVersion; instance.pcStateManager.accessingField(pcInheritedFieldCount + 17); return instance.osVersion;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setOsVersion(String) */
    protected static final void pcSetosVersion(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.osVersion = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 17, instance.osVersion, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getNiceLevel() */
    protected static final String pcGetpid(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.pid; instance.pcStateManager.accessingField(pcInheritedFieldCount + 18); return instance.pid;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setNiceLevel(Long) */
    protected static final void pcSetpid(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.pid = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 18, instance.pid, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getPowerState() */
    protected static final PowerState pcGetpowerState(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.powerState; instance.pcStateManager.accessingField(pcInheritedFieldCount + 19); return instance.powerState;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setPowerState(PowerState) */
    protected static final void pcSetpowerState(VirtualServerImpl instance,PowerState val) {if (instance.pcStateManager == null) {instance.powerState = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 19, instance.powerState, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getPreviousAutoStart() */
    protected static final String pcGetpreviousAutoStart(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.previousAutoStart; instance.pcStateManager.accessingField(pcInheritedFieldCount + 20); return instance.previousAutoStart;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setPreviousAutoStart(boolean) */
    protected static final void pcSetpreviousAutoStart(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.previousAutoStart = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 20, instance.previousAutoStart, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getPreviousHost() */
    protected static final String pcGetpreviousHost(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.previousHost; instance.pcStateManager.accessingField(pcInheritedFieldCount + 21); return instance.previousHost;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setPreviousHost(String) */
    protected static final void pcSetpreviousHost(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.previousHost = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 21, instance.previousHost, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getRemoteRestartCapable() */
    protected static final String pcGetremoteRestartCapable(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.remoteRestartCapable; instance.pcStateManager.accessingField(pcInheritedFieldCount + 22); return instance.remoteRestartCapable;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setRemoteRestartCapable(boolean) */
    protected static final void pcSetremoteRestartCapable(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.remoteRestartCapable = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 22, instance.remoteRestartCapable, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSchemaVersion() */
    protected static final String pcGetschemaVersion(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.schemaVersion; instance.pcStateManager.accessingField(pcInheritedFieldCount + 23); return instance.schemaVersion;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSchemaVersion(String) */
    protected static final void pcSetschemaVersion(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.schemaVersion = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 23, instance.schemaVersion, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSections() */
    protected static final String pcGetsections(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.sections; instance.pcStateManager.accessingField(pcInheritedFieldCount + 24); return instance.sections;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSections(String) */
    protected static final void pcSetsections(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.sections = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 24, instance.sections, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSecurityLabel() */
    protected static final String pcGetsecurityLabel(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.securityLabel; instance.pcStateManager.accessingField(pcInheritedFieldCount + 25); return instance.securityLabel;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSecurityLabel(String) */
    protected static final void pcSetsecurityLabel(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.securityLabel = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 25, instance.securityLabel, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSharesCpu() */
    protected static final Integer pcGetsharesCpu(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.sharesCpu; instance.pcStateManager.accessingField(pcInheritedFieldCount + 26); return instance.sharesCpu;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSharesCpu(Integer) */
    protected static final void pcSetsharesCpu(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.sharesCpu = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 26, instance.sharesCpu, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSharesMem() */
    protected static final Integer pcGetsharesMem(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.sharesMem; instance.pcStateManager.accessingField(pcInheritedFieldCount + 27); return instance.sharesMem;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSharesMem(Integer) */
    protected static final void pcSetsharesMem(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.sharesMem = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 27, instance.sharesMem, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getOVFMemoryReservation() */
    protected static final String pcGetstringValue1(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue1; instance.pcStateManager.accessingField(pcInheritedFieldCount + 28); return instance.stringValue1;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setOVFMemoryReservation(Long) */
    protected static final void pcSetstringValue1(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue1 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 28, instance.stringValue1, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSuspendResumeAutoSuspend() */
    protected static final String pcGetstringValue10(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue10; instance.pcStateManager.accessingField(pcInheritedFieldCount + 29); return instance.stringValue10;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSuspendResumeAutoSuspend(boolean) */
    protected static final void pcSetstringValue10(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue10 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 29, instance.stringValue10, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSuspendResumeAutoResume() */
    protected static final String pcGetstringValue11(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue11; instance.pcStateManager.accessingField(pcInheritedFieldCount + 30); return instance.stringValue11;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSuspendResumeAutoResume(boolean) */
    protected static final void pcSetstringValue11(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue11 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 30, instance.stringValue11, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getOriginatedId() */
    protected static final String pcGetstringValue12(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue12; instance.pcStateManager.accessingField(pcInheritedFieldCount + 31); return instance.stringValue12;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setOriginatingId(String) */
    protected static final void pcSetstringValue12(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue12 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 31, instance.stringValue12, val, 0);}

    /**
     * Every pcGet helper follows this shape: with no state manager the field is read directly;
     * with one, accessingField is called with the field index (32 here) first, so the manager can
     * load the field before its value is returned.
     */
    protected static final String pcGetstringValue13(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue13; instance.pcStateManager.accessingField(pcInheritedFieldCount + 32); return instance.stringValue13;}

    /**
     * Every pcSet helper follows this shape: with no state manager the field is assigned directly;
     * with one, the old and new values go to settingStringField or settingObjectField and the
     * helper never assigns the field itself, leaving that to the state manager.
     */
    protected static final void pcSetstringValue13(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue13 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 32, instance.stringValue13, val, 0);}

    /**
     * Reads stringValue14 at index 33 under the same rules as the other getters.
     */
    protected static final String pcGetstringValue14(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue14; instance.pcStateManager.accessingField(pcInheritedFieldCount + 33); return instance.stringValue14;}

    /**
     * Writes stringValue14 at index 33 under the same rules as the other setters.
     */
    protected static final void pcSetstringValue14(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue14 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 33, instance.stringValue14, val, 0);}

    /**
     * Reads the packed flag column at index 34. The flag getters call it several times per check,
     * each call passing through accessingField when managed.
     */
    protected static final String pcGetstringValue2(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue2; instance.pcStateManager.accessingField(pcInheritedFieldCount + 34); return instance.stringValue2;}

    /**
     * Writes the packed flag column at index 34; the flag setters also call it directly to reset a
     * null or short column before _begin() runs.
     */
    protected static final void pcSetstringValue2(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue2 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 34, instance.stringValue2, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getVscsiMPIODemand() */
    protected static final String pcGetstringValue3(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue3; instance.pcStateManager.accessingField(pcInheritedFieldCount + 35); return instance.stringValue3;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setVscsiMpioDemand(String) */
    protected static final void pcSetstringValue3(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue3 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 35, instance.stringValue3, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getNpivMpioDemand() */
    protected static final String pcGetstringValue4(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue4; instance.pcStateManager.accessingField(pcInheritedFieldCount + 36); return instance.stringValue4;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setNpivMpioDemand(String) */
    protected static final void pcSetstringValue4(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue4 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 36, instance.stringValue4, val, 0);}

    /**
     * Reads stringValue5 at index 37 under the same rules as the other getters.
     */
    protected static final String pcGetstringValue5(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue5; instance.pcStateManager.accessingField(pcInheritedFieldCount + 37); return instance.stringValue5;}

    /**
     * Writes stringValue5 at index 37 under the same rules as the other setters.
     */
    protected static final void pcSetstringValue5(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue5 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 37, instance.stringValue5, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#isVIOS() */
    protected static final String pcGetstringValue6(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue6; instance.pcStateManager.accessingField(pcInheritedFieldCount + 38); return instance.stringValue6;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setVIOS(Boolean) */
    protected static final void pcSetstringValue6(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue6 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 38, instance.stringValue6, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getReferenceCapacity() */
    protected static final String pcGetstringValue7(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue7; instance.pcStateManager.accessingField(pcInheritedFieldCount + 39); return instance.stringValue7;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setReferenceCapacity(Long) */
    protected static final void pcSetstringValue7(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue7 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 39, instance.stringValue7, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getCorePercent() */
    protected static final String pcGetstringValue8(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue8; instance.pcStateManager.accessingField(pcInheritedFieldCount + 40); return instance.stringValue8;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setCorePercent(Long) */
    protected static final void pcSetstringValue8(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue8 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 40, instance.stringValue8, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getSuspendResumeCapable() */
    protected static final String pcGetstringValue9(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.stringValue9; instance.pcStateManager.accessingField(pcInheritedFieldCount + 41); return instance.stringValue9;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setSuspendResumeCapable(boolean) */
    protected static final void pcSetstringValue9(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.stringValue9 = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 41, instance.stringValue9, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getVSIsHidden() */
    protected static final String pcGettimeSlice(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.timeSlice; instance.pcStateManager.accessingField(pcInheritedFieldCount + 42); return instance.timeSlice;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setVSIsHidden(Boolean) */
    protected static final void pcSettimeSlice(VirtualServerImpl instance,String val) {if (instance.pcStateManager == null) {instance.timeSlice = val; return;} instance.pcStateManager.settingStringField(instance, pcInheritedFieldCount + 42, instance.timeSlice, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getTotalMemory() */
    protected static final Long pcGettotalMemory(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.totalMemory; instance.pcStateManager.accessingField(pcInheritedFieldCount + 43); return instance.totalMemory;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setTotalMemory(Long) */
    protected static final void pcSettotalMemory(VirtualServerImpl instance,Long val) {if (instance.pcStateManager == null) {instance.totalMemory = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 43, instance.totalMemory, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getVCpus() */
    protected static final Integer pcGetvCpus(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.vCpus; instance.pcStateManager.accessingField(pcInheritedFieldCount + 44); return instance.vCpus;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setVCpus(Integer) */
    protected static final void pcSetvCpus(VirtualServerImpl instance,Integer val) {if (instance.pcStateManager == null) {instance.vCpus = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 44, instance.vCpus, val, 0);}

    /** @see com.ibm.ensemble.local.data.VirtualServer#getVsc() */
    protected static final VirtualSystemCollectionImpl pcGetvsc(VirtualServerImpl instance) {if (instance.pcStateManager == null) return instance.vsc; instance.pcStateManager.accessingField(pcInheritedFieldCount + 45); return instance.vsc;}

    /** @see com.ibm.ensemble.local.data.VirtualServer#setVsc(VirtualSystemCollection) */
    protected static final void pcSetvsc(VirtualServerImpl instance,VirtualSystemCollectionImpl val) {if (instance.pcStateManager == null) {instance.vsc = val; return;} instance.pcStateManager.settingObjectField(instance, pcInheritedFieldCount + 45, instance.vsc, val, 0);}

    /**
     * With a state manager its isDetached answer is used. Without one, a null or DESERIALIZED
     * detached state gives null, meaning unknown, because pcisDetachedStateDefinitive returns
     * false; any other detached state gives TRUE.
     */
    public Boolean pcIsDetached() {
        if (pcStateManager != null) return pcStateManager.isDetached() ? Boolean.TRUE : Boolean.FALSE;
        else return (pcGetDetachedState() == null || pcGetDetachedState() == PersistenceCapable.DESERIALIZED) ? (pcisDetachedStateDefinitive() ? Boolean.FALSE : null) : Boolean.TRUE;
    }

    /**
     * Always false, so pcIsDetached never answers FALSE for an unmanaged object without detached
     * state.
     */
    private boolean pcisDetachedStateDefinitive() {
        return false;
    }

    /**
     * Returns whatever pcSetDetachedState last stored, or null.
     */
    public Object pcGetDetachedState() {
        return pcDetachedState;
    }

    /**
     * Stores the detached-state object that pcIsDetached inspects.
     */
    public void pcSetDetachedState(Object state) {
        pcDetachedState = state;
    }


    /**
     * Transient, so it is not written to the database; it starts as null on every new instance.
     */
    private transient Object pcDetachedState;




}
