/*
 * Maps an image record to the LRTM_IMG table through JPA, exposing its id, metadata, path name,
 * repository id and instance flag through the Image accessors. Each public getter and setter goes
 * through a private static accessor pair. When no state manager is attached, that pair reads or
 * writes the field directly; otherwise it first reports the read or change to the OpenJPA
 * StateManager. The static initializer registers field names, types and flags with PCRegistry in
 * index order 0 to 4, and the replace, provide and copy switches use those same indices, so all of
 * them must stay aligned. initialize() must run before the two query strings are read, because
 * both start as null.
 */
package com.ibm.ensemble.local.data.impl;

import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.Image;

import java.util.logging.Level;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import org.apache.openjpa.enhance.FieldConsumer;
import org.apache.openjpa.enhance.FieldSupplier;
import org.apache.openjpa.enhance.PCRegistry;
import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.enhance.RedefinitionHelper;
import org.apache.openjpa.enhance.StateManager;
import org.apache.openjpa.util.InternalException;
import org.apache.openjpa.util.StringId;

/**
 * The entity name ImageImpl is the name the JPQL strings in initialize() select from, while the
 * table and column names fix the database layout.
 */
@Entity(name="ImageImpl")
@Table(name="LRTM_IMG")
public class ImageImpl extends Image implements PersistenceCapable {

	private static final String 		COPYRIGHT =
		"\n\nLicensed Materials - Property of Example Vendor\n"+ 
		"Program License Number: L-LHIH-7RRKU8\n" +
		"(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" + 
		"disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

	/**
	 * JPQL queries, set by initialize() according to the configured DB2 user.
	 */
	public static String SEMA_JPA_FETCH_ALL_IMAGES = null;
    /**
     * The text stops right after an opening quote on the imageId comparison, so a caller appends
     * the id and a closing quote; for example, the id img1 gives WHERE x.imageId = 'img1'.
     */
    public static String SEMA_JPA_FETCH_IMAGE = null;

	/**
	 * Primary key, managed field index 0. The runtime identity wraps it in a StringId (see
	 * pcNewObjectIdInstance and pcCopyKeyFieldsFromObjectId).
	 */
	@Id
	@Column(name="IMAGE_ID", length=255)
	private String imageId;
	
	/**
	 * Managed field index 1 in pcFieldNames and in every index switch below.
	 */
	@Basic
	@Column(name="META_DATA", length=255)
	private String imageMetaData;
	
	/**
	 * Managed field index 3, since the registry order is alphabetical rather than declaration
	 * order.
	 */
	@Basic
	@Column(name="PATHNAME", length=255)
    private String pathName = null;
	
	/**
	 * Managed field index 4, the last entry in the registry arrays.
	 */
	@Basic
	@Column(name="REPOSITORY", length=255)
    private String repositoryId = null;
	
	/**
	 * Managed field index 2, and the only boolean, so it uses the Boolean variants of the state
	 * manager calls.
	 */
	@Basic
	@Column(name="IS_INSTANCE")
	private boolean isInstance = false;
	
	/**
	 * Used by the registration block for the registry prototype and by both pcNewInstance
	 * overloads.
	 */
	public ImageImpl() {
	    super();
	}
	
	public ImageImpl(String id) {
	    super();
	    // Assigns the key directly rather than through pcSetimageId. No state manager can be
	    // attached during construction, so the result is the same as the accessor's unmanaged
	    // path.
	    imageId = id;
	}
	
	@Override
	public boolean isInstance() {
		// Reads through the accessor so that a managed instance notifies its state manager before
		// the flag is returned.
		return pcGetisInstance(this);
	}
	
	@Override
	public void setIsInstance(boolean val) {
		// Writes through the state manager and then calls save(). Unlike the string setters, it
		// does not call _begin() before the write.
		pcSetisInstance(this, val);
		save();
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The capacity of 500 covers the labels and typical values, and the buffer grows if values
		// are longer. Every value is read through its accessor, so on a managed instance toString
		// counts as accessing all five fields.
		StringBuffer buffer = new StringBuffer(500);
		buffer.append("\n>>> start ImageImpl");
		buffer.append("\nID:            ");buffer.append(pcGetimageId(this));
		buffer.append("\nMetaData:      ");buffer.append(pcGetimageMetaData(this));
		buffer.append("\nPathName:      ");buffer.append(pcGetpathName(this));
		buffer.append("\nRepository ID: ");buffer.append(pcGetrepositoryId(this));
		buffer.append("\nIsInstance:    ");buffer.append(pcGetisInstance(this));
		buffer.append("\n<<< end ImageImpl");
		return buffer.toString();
	}
	
	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.local.data.Image#delete()
	 */
	@Override
	public void delete() { remove(); }

	/* (non-Javadoc)
	 * @see com.ibm.ensemble.local.data.Image#getId()
	 */
	@Override
	public String getId() {
		// Returns the key field index 0 through the accessor, so the state manager sees the read.
		return pcGetimageId(this);
	}
	
    @Override
    public String getImageMetaData() { return pcGetimageMetaData(this); }
    
    @Override
    public String getPathName() {
        return pcGetpathName(this);
    }

    @Override
    public String getRepositoryId() {
        return pcGetrepositoryId(this);
    }
    
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.local.data.Image#setId(java.lang.String)
	 */
	@Override
	public void setId(String newId) {
		// Calls _begin() before the write, the same order every string setter in this class
		// follows.
		_begin();
		// On a managed instance, this is reported as a change to field index 0, the identity
		// field.
		pcSetimageId(this, newId);
	}
	
    @Override
    public void setImageMetaData(String newImageData) {
        _begin();
	    pcSetimageMetaData(this, newImageData);
	}
    @Override
    public void setPathName( String newPathName ) {
        _begin();
	    pcSetpathName(this, newPathName);
	}
    @Override
    public void setRepositoryId( String newRepositoryId ) {
        _begin();
	    pcSetrepositoryId(this, newRepositoryId);
	}
    
    public static void initialize(){
        // The FINEST check keeps entry and exit tracing to a single level test when that level is
        // disabled.
        if(LOGGER.isLoggable(Level.FINEST)){
            LOGGER.entering(CLASSNAME, "initialize()");
        }
    	// The query text depends on the configured DB2 user name, and a null name falls into the
    	// else branch.
    	String dataSource = EnsembleDataLayerActivator.getCurrentlyConfiguredDB2UserName();
    	// Only the exact, case-sensitive name dirinst1 selects the prefixed form.
    	if(dataSource != null && dataSource.equals("dirinst1")){
    	    // The entity name is qualified with dirinst1 in both strings.
    	    SEMA_JPA_FETCH_ALL_IMAGES = "Select x from dirinst1.ImageImpl x";
    	    SEMA_JPA_FETCH_IMAGE = "Select x from dirinst1.ImageImpl x WHERE x.imageId = '";
    	}else{
    	    // Unqualified form used for every other user name, including null.
    	    SEMA_JPA_FETCH_ALL_IMAGES = "Select x from ImageImpl x";
    	    SEMA_JPA_FETCH_IMAGE = "Select x from ImageImpl x WHERE x.imageId = '";
    	}
    	if(LOGGER.isLoggable(Level.FINEST)){
            LOGGER.exiting(CLASSNAME, "initialize()");
        }
    }

    /**
     * OpenJPA - Number of managed fields inherited from the superclass.
     */
    private static int pcInheritedFieldCount;


    /**
     * OpenJPA - Returns the enhancement contract version.
     */
    public int pcGetEnhancementContractVersion() {
        return 2;
    }

    /**
     * Loads the named class, reporting a missing class as NoClassDefFoundError.
     */
    static Class classForName( String s ) {
        try {
            // Turns the checked ClassNotFoundException into an Error so that the class-caching
            // expressions in static field initializers can call this without a throws clause.
            return Class.forName( s );
        }
        catch( ClassNotFoundException e ) {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

    /**
     * OpenJPA - Clears all managed fields of this instance.
     */
    protected void pcClearFields() {
        // Resets every managed field to its Java default. This matches what the no-argument
        // constructor leaves, apart from an id set by the other constructor.
        this.imageId = null;
        this.imageMetaData = null;
        this.isInstance = false;
        this.pathName = null;
        this.repositoryId = null;
    }

    /**
     * OpenJPA -Creates a new instance of this type and
     * returns it.
     */
    public PersistenceCapable pcNewInstance( StateManager pcStateManager,
                                             Object oid,
                                             boolean clear )
    {
        // Starts from the no-argument constructor, optionally clears the fields, and attaches the
        // given state manager by direct assignment rather than through pcReplaceStateManager.
        ImageImpl result = new ImageImpl();
        if( clear ) result.pcClearFields();
        result.pcStateManager = pcStateManager;
        // Fills imageId from the identity object, which must be a StringId or the cast throws
        // ClassCastException.
        result.pcCopyKeyFieldsFromObjectId( oid );
        return result;
    }

    /**
     * OpenJPA -Creates a new instance of this type and
     * returns it.
     */
    public PersistenceCapable pcNewInstance( StateManager pcStateManager,
                                             boolean clear )
    {
        // Same as the overload above, but the key stays unset because no identity object is given.
        ImageImpl result = new ImageImpl();
        if( clear ) result.pcClearFields();
        result.pcStateManager = pcStateManager;
        return result;
    }

    /**
     * OpenJPA - Names of the managed fields.
     */
    private static final String[] pcFieldNames = (
            new String[] {
                "imageId",
                "imageMetaData",
                "isInstance",
                "pathName",
                "repositoryId"
            }
    );

    /**
     * OpenJPA - Types of the managed fields.
     */
    private static final Class[] pcFieldTypes = (
            new Class[] {
                ( ImageImpl.stringClass !=  null ) ? ImageImpl.stringClass : ( ImageImpl.stringClass = ImageImpl.classForName( "java.lang.String" )),
                ( ImageImpl.stringClass !=  null ) ? ImageImpl.stringClass : ( ImageImpl.stringClass = ImageImpl.classForName( "java.lang.String" )),
                boolean.class,
                ( ImageImpl.stringClass !=  null ) ? ImageImpl.stringClass : ( ImageImpl.stringClass = ImageImpl.classForName( "java.lang.String" )),
                ( ImageImpl.stringClass !=  null ) ? ImageImpl.stringClass : ( ImageImpl.stringClass = ImageImpl.classForName( "java.lang.String" ))
            }
    );

    /**
     * OpenJPA - Flags of the managed fields.
     */
    private static final byte[] pcFieldFlags = (
            new byte[] {
                26,
                26,
                26,
                26,
                26
            }
    );

    /**
     * OpenJPA - Persistent superclass; this type has none.
     */
    private static Class pcPCSuperclass = null;

    /**
     * OpenJPA - Registers this type with the OpenJPA registry.
     */
    static {
        // Runs at class initialization after the array initializers above, so the names, types and
        // flags are already filled. The class literal is cached in imageImplClass, and a prototype
        // instance is built and handed over with them.
        PCRegistry.register(
              ( ImageImpl.imageImplClass !=  null ) ? ImageImpl.imageImplClass : ( ImageImpl.imageImplClass = ImageImpl.classForName( "com.ibm.ensemble.local.data.impl.ImageImpl" )),
              ImageImpl.pcFieldNames,
              ImageImpl.pcFieldTypes,
              ImageImpl.pcFieldFlags,
              ImageImpl.pcPCSuperclass,
              "ImageImpl",
              new ImageImpl()
        );

    }

    /**
     * OpenJPA - State manager of this instance, if it is managed.
     */
    protected transient StateManager pcStateManager;

    /**
     * OpenJPA - Returns the number of managed fields declared
     * by this type.
     */
    protected static int pcGetManagedFieldCount() {
        // Must equal the length of pcFieldNames and the number of cases, 0 to 4, in each index
        // switch.
        return 5;
    }

    /**
     * OpenJPA - Replaces a single field of this managed instance
     * using the provided value.
     */
    public void pcReplaceField( int index ) {
        // Indices arrive absolute, and subtracting the inherited count gives the local case.
        // pcInheritedFieldCount is never assigned in this class, so it stays 0, and for example
        // absolute index 3 selects pathName.
        index -= ImageImpl.pcInheritedFieldCount;
        // A negative local index would point at a superclass field, and this type has no
        // persistent superclass.
        if( index < 0 ) throw new IllegalArgumentException();
        switch( index ) {
            case 0:
                // Asks the state manager for the new value, passing the absolute index back so it
                // can tell which field is meant.
                this.imageId = this.pcStateManager.replaceStringField( this, index +
                                                                                      ImageImpl.pcInheritedFieldCount );

                break;
            case 1:
                this.imageMetaData = this.pcStateManager.replaceStringField( this, index +
                                                                                            ImageImpl.pcInheritedFieldCount );

                break;
            case 2:
                this.isInstance = this.pcStateManager.replaceBooleanField( this, index +
                                                                                 ImageImpl.pcInheritedFieldCount );

                break;
            case 3:
                this.pathName = this.pcStateManager.replaceStringField( this, index +
                                                                                       ImageImpl.pcInheritedFieldCount );

                break;
            case 4:
                this.repositoryId = this.pcStateManager.replaceStringField( this, index +
                                                                                           ImageImpl.pcInheritedFieldCount );

                break;
            // Any local index of 5 or more is rejected.
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * OpenJPA - Replaces all the of the fields of this instance
     * that are indicated in the array using the given values.
     */
    public void pcReplaceFields( int[] indexes ) {
        // Applies the indices in array order. An invalid index throws partway through, leaving the
        // earlier fields already replaced.
        for( int counter = 0; counter < indexes.length; ++counter ) {
            pcReplaceField( indexes[counter] );
        }
    }

    /**
     * OpenJPA - Provides the value of a single field of this
     * instance to the state manager.
     */
    public void pcProvideField( int index ) {
        // Same index conversion as pcReplaceField, but here values flow out to the state manager
        // instead of in.
        index -= ImageImpl.pcInheritedFieldCount;
        if( index < 0 ) throw new IllegalArgumentException();
        switch( index ) {
            case 0:
                // Hands over the raw field value directly, so no accessingField notification is
                // raised while providing.
                this.pcStateManager.providedStringField( this, index +
                                                               ImageImpl.pcInheritedFieldCount, this.imageId );

                break;
            case 1:
                this.pcStateManager.providedStringField( this, index +
                                                               ImageImpl.pcInheritedFieldCount, this.imageMetaData );

                break;
            case 2:
                this.pcStateManager.providedBooleanField( this, index +
                                                                ImageImpl.pcInheritedFieldCount, this.isInstance );

                break;
            case 3:
                this.pcStateManager.providedStringField( this, index +
                                                               ImageImpl.pcInheritedFieldCount, this.pathName );

                break;
            case 4:
                this.pcStateManager.providedStringField( this, index +
                                                               ImageImpl.pcInheritedFieldCount, this.repositoryId );

                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * OpenJPA - Provides the values of all the fields provided
     * in the array of the given instance.
     */
    public void pcProvideFields( int[] indexes ) {
        // Provides the indices in array order and stops at the first invalid one with
        // IllegalArgumentException.
        for( int counter = 0; counter < indexes.length; ++counter ) {
            pcProvideField( indexes[counter] );
        }
    }

    /**
     * OpenJPA- Copies the given field of the passed-in
     * instance into this instance.
     */
    protected void pcCopyField( ImageImpl sm, int index ) {
        // Copies raw field values between instances without involving any state manager; the cases
        // follow the same index mapping as the other switches.
        index -= ImageImpl.pcInheritedFieldCount;
        if( index < 0 ) throw new IllegalArgumentException();
        switch( index ) {
            case 0:
                this.imageId= sm.imageId;
                break;
            case 1:
                this.imageMetaData= sm.imageMetaData;
                break;
            case 2:
                this.isInstance= sm.isInstance;
                break;
            case 3:
                this.pathName= sm.pathName;
                break;
            case 4:
                this.repositoryId= sm.repositoryId;
                break;
            default:
                throw new IllegalArgumentException();
        }

    }

    /**
     * OpenJPA- Copies the given fields of the passed-in instance,
     * which must share this instance's state manager, into this
     * instance.
     */
    public void pcCopyFields( Object o,
                              int[] indexes )
    {
        // An argument that is not an ImageImpl fails this cast with ClassCastException before
        // either check runs.
        ImageImpl sm = (ImageImpl) o;
        // Both instances must share the same state manager, compared by identity.
        if( sm.pcStateManager != this.pcStateManager )
            throw new IllegalArgumentException();
        // Checked after the identity test, so two unmanaged instances pass the first check and
        // fail here with IllegalStateException.
        if( this.pcStateManager == null )
            throw new IllegalStateException();
        for( int counter = 0; counter < indexes.length; ++counter ) {
            pcCopyField( sm, indexes[counter] );
        }
    }

    /**
     * OpenJPA- Returns the generic context of the state manager.
     */
    public Object pcGetGenericContext() {
        // Like the status queries that follow, this answers null or false for an unmanaged
        // instance instead of delegating.
        if( this.pcStateManager == null ) return null;
        return this.pcStateManager.getGenericContext();
    }

    /**
     * OpenJPA- Fetches the object identity from an instance's
     * state-manager.
     */
    public Object pcFetchObjectId() {
        if( this.pcStateManager == null ) return null;
        return this.pcStateManager.fetchObjectId();
    }

    /**
     * OpenJPA- Whether this instance is deleted.
     */
    public boolean pcIsDeleted() {
        if( this.pcStateManager == null ) return false;
        return this.pcStateManager.isDeleted();
    }

    /**
     * OpenJPA- Whether this instance is dirty, after a dirty check.
     */
    public boolean pcIsDirty() {
        if( this.pcStateManager == null ) return false;
        StateManager sm = this.pcStateManager;
        // Has RedefinitionHelper run a dirty check on the state manager before isDirty() is read.
        RedefinitionHelper.dirtyCheck( sm );
        return sm.isDirty();
    }

    /**
     * OpenJPA- Whether this instance is new.
     */
    public boolean pcIsNew() {
        if( this.pcStateManager == null ) return false;
        return this.pcStateManager.isNew();
    }

    /**
     * OpenJPA- Whether this instance is persistent.
     */
    public boolean pcIsPersistent() {
        if( this.pcStateManager == null ) return false;
        return this.pcStateManager.isPersistent();
    }

    /**
     * OpenJPA- Whether this instance is transactional.
     */
    public boolean pcIsTransactional() {
        if( this.pcStateManager == null ) return false;
        return this.pcStateManager.isTransactional();
    }

    /**
     * OpenJPA- Whether this instance is being serialized.
     */
    public boolean pcSerializing() {
        if( this.pcStateManager == null ) return false;
        return this.pcStateManager.serializing();
    }

    /**
     * OpenJPA- Marks the named field as dirty.
     */
    public void pcDirty( String s ) {
        if( this.pcStateManager == null ) return;
        this.pcStateManager.dirty( s );
    }

    /**
     * OpenJPA- Returns the state manager of this instance.
     */
    public StateManager pcGetStateManager() {
        return this.pcStateManager;
    }

    /**
     * OpenJPA- Returns the version of this instance.
     */
    public Object pcGetVersion() {
        if( this.pcStateManager == null ) return null;
        return this.pcStateManager.getVersion();
    }

    /**
     * OpenJPA- Called to replace an already defined state man-
     * ager with the provided alternate one.
     */
    public synchronized void pcReplaceStateManager( StateManager sm )
        throws SecurityException
    {
        // An existing state manager decides its replacement, and its return value becomes the new
        // one; only an unmanaged instance takes sm directly. Being synchronized keeps concurrent
        // replacements on one instance from interleaving.
        if( this.pcStateManager != null )
            this.pcStateManager = this.pcStateManager.replaceStateManager( sm );
        else this.pcStateManager = sm;
    }


    /**
     * OpenJPA - Not supported for this type; always throws.
     */
    public void pcCopyKeyFieldsToObjectId( FieldSupplier fm, Object oid ) {
        throw new InternalException();
    }

    /**
     * OpenJPA - Not supported for this type; always throws.
     */
    public void pcCopyKeyFieldsToObjectId( Object oid ) {
        throw new InternalException();
    }

    /**
     * OpenJPA - Copies the key field values from the given identity
     * object instance into the given field consumer.
     */
    public void pcCopyKeyFieldsFromObjectId( FieldConsumer fc,
                                             Object oid )
    {
        // Any identity type other than StringId throws ClassCastException. The id goes to the
        // consumer as absolute field 0, which is imageId.
        StringId myOID = (StringId) oid;
        fc.storeStringField( ImageImpl.pcInheritedFieldCount +
                             0, myOID.getId() );
    }

    /**
     * OpenJPA - Copies the key field values from the given identity
     * object instance into the this instance.
     */
    public void pcCopyKeyFieldsFromObjectId( Object oid ) {
        StringId myOID = (StringId) oid;
        // Writes the key directly, bypassing the state manager; pcNewInstance relies on this right
        // after attaching one.
        this.imageId= myOID.getId();
    }

    /**
     * OpenJPA - Create a new identity instance for the given
     * class.
     */
    public Object pcNewObjectIdInstance( Object o ) {
        // o must be the String key. For example, "img1" gives a StringId for ImageImpl holding
        // img1, and a non-String argument throws ClassCastException.
        return new StringId( ( ImageImpl.imageImplClass !=  null )
                               ? ImageImpl.imageImplClass
                               : ( ImageImpl.imageImplClass =
                                      ImageImpl.classForName( "com.ibm.ensemble.local.data.impl.ImageImpl" )),
                             (String) o );
    }

    /**
     * OpenJPA - Create a new identity instance for this type.
     */
    public Object pcNewObjectIdInstance() {
        // Built from the raw imageId field, without an accessingField notification to the state
        // manager.
        return new StringId( ( ImageImpl.imageImplClass !=  null )
                               ? ImageImpl.imageImplClass
                               : ( ImageImpl.imageImplClass =
                                      ImageImpl.classForName( "com.ibm.ensemble.local.data.impl.ImageImpl" )),
                             this.imageId );
    }

    /**
     * OpenJPA - Field accessors that notify the state manager,
     * when there is one.
     */
    private static final String pcGetimageId( ImageImpl myclass ) {
        // When unmanaged, this is a plain read. When managed, accessingField is called with
        // absolute index 0 before the field is returned, so the state manager can act on the read
        // first.
        if( myclass.pcStateManager == null ) return myclass.imageId;
        int pcId = 0 + ImageImpl.pcInheritedFieldCount;
        myclass.pcStateManager.accessingField( pcId );
        return myclass.imageId;
    }

    private static final void pcSetimageId( ImageImpl myclass,
                                            String value )
    {
        if( myclass.pcStateManager == null ) {
            myclass.imageId = value;
            return;
        }
        // When managed, the field is not assigned here. The state manager receives the old and new
        // values and changes the field only if it writes it back, for example through
        // pcReplaceField.
        myclass.pcStateManager.settingStringField( myclass, 0 +
                                                            ImageImpl.pcInheritedFieldCount, myclass.imageId, value, 0 );

    }

    private static final String pcGetimageMetaData( ImageImpl myclass ) {
        // Same pattern as pcGetimageId, with absolute index 1.
        if( myclass.pcStateManager == null ) return myclass.imageMetaData;
        int pcId = 1 + ImageImpl.pcInheritedFieldCount;
        myclass.pcStateManager.accessingField( pcId );
        return myclass.imageMetaData;
    }

    private static final void pcSetimageMetaData( ImageImpl myclass,
                                                  String value )
    {
        if( myclass.pcStateManager == null ) {
            myclass.imageMetaData = value;
            return;
        }
        // Same pattern as pcSetimageId, reporting index 1 with old and new metadata values.
        myclass.pcStateManager.settingStringField( myclass, 1 +
                                                            ImageImpl.pcInheritedFieldCount, myclass.imageMetaData, value, 0 );

    }

    private static final boolean pcGetisInstance( ImageImpl myclass ) {
        // Same pattern, with absolute index 2 for the boolean flag.
        if( myclass.pcStateManager == null ) return myclass.isInstance;
        int pcId = 2 + ImageImpl.pcInheritedFieldCount;
        myclass.pcStateManager.accessingField( pcId );
        return myclass.isInstance;
    }

    private static final void pcSetisInstance( ImageImpl myclass,
                                               boolean value )
    {
        if( myclass.pcStateManager == null ) {
            myclass.isInstance = value;
            return;
        }
        // The boolean variant of the setting call, reporting index 2.
        myclass.pcStateManager.settingBooleanField( myclass, 2 +
                                                             ImageImpl.pcInheritedFieldCount, myclass.isInstance, value, 0 );

    }

    private static final String pcGetpathName( ImageImpl myclass ) {
        // Same pattern, with absolute index 3.
        if( myclass.pcStateManager == null ) return myclass.pathName;
        int pcId = 3 + ImageImpl.pcInheritedFieldCount;
        myclass.pcStateManager.accessingField( pcId );
        return myclass.pathName;
    }

    private static final void pcSetpathName( ImageImpl myclass,
                                             String value )
    {
        if( myclass.pcStateManager == null ) {
            myclass.pathName = value;
            return;
        }
        // Reports index 3 with the old and new path names.
        myclass.pcStateManager.settingStringField( myclass, 3 +
                                                            ImageImpl.pcInheritedFieldCount, myclass.pathName, value, 0 );

    }

    private static final String pcGetrepositoryId( ImageImpl myclass ) {
        // Same pattern, with absolute index 4.
        if( myclass.pcStateManager == null ) return myclass.repositoryId;
        int pcId = 4 + ImageImpl.pcInheritedFieldCount;
        myclass.pcStateManager.accessingField( pcId );
        return myclass.repositoryId;
    }

    private static final void pcSetrepositoryId( ImageImpl myclass,
                                                 String value )
    {
        if( myclass.pcStateManager == null ) {
            myclass.repositoryId = value;
            return;
        }
        // Reports index 4 with the old and new repository ids.
        myclass.pcStateManager.settingStringField( myclass, 4 +
                                                            ImageImpl.pcInheritedFieldCount, myclass.repositoryId, value, 0 );

    }

    /**
     * Declared without initializers, so the values the earlier static initializers store here are
     * not reset when class initialization reaches these declarations.
     */
    static Class stringClass;
    static Class imageImplClass;

    /**
     * A managed instance takes the state manager's answer. When unmanaged, having no detached
     * state or the DESERIALIZED marker leads to the definitive check, and any other detached state
     * gives TRUE.
     */
    public Boolean pcIsDetached() {
        if( this.pcStateManager != null ) {
            return this.pcStateManager.isDetached()
                   ? Boolean.TRUE : Boolean.FALSE;
        }
        if( this.pcGetDetachedState() == null ||
            this.pcGetDetachedState() ==
            org.apache.openjpa.enhance.PersistenceCapable.DESERIALIZED )
        {
            // Because pcisDetachedStateDefinitive always returns false, this path returns null,
            // meaning unknown, rather than FALSE.
            if( !this.pcisDetachedStateDefinitive() ) return null;
            return Boolean.FALSE;
        }
        return Boolean.TRUE;
    }

    private boolean pcisDetachedStateDefinitive() {
        // Fixed at false, which makes pcIsDetached answer null instead of FALSE for unmanaged
        // instances with no detached state.
        return false;
    }

    /**
     * Marked transient, so Java serialization does not carry this value with the object.
     */
    private transient Object pcDetachedState;

    public Object pcGetDetachedState() {
        return this.pcDetachedState;
    }

    public void pcSetDetachedState( Object o ) {
        this.pcDetachedState = o;
    }
}
