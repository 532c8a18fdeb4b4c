package org.sellara.schemas.ovf.envelope.impl;

import java.util.Collection;

import org.sellara.schemas.ovf.envelope.EnvelopePackage;
import org.sellara.schemas.ovf.envelope.IconType;
import org.sellara.schemas.ovf.envelope.MsgType;
import org.sellara.schemas.ovf.envelope.ProductSectionType;
import org.sellara.schemas.ovf.envelope.PropertyType;
import org.sellara.schemas.wscim.cim.common.CimString;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Product Section Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link ProductSectionTypeImpl#getProduct <em>Product</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getFullVersion <em>Full Version</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getProductUrl <em>Product Url</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getVendorUrl <em>Vendor Url</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getAppUrl <em>App Url</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getIcon <em>Icon</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getProperty <em>Property</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getAny <em>Any</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getClass_ <em>Class</em>}</li>
 *   <li>{@link ProductSectionTypeImpl#getInstance <em>Instance</em>}</li>
 * </ul>
 *
 * @generated
 */
public class ProductSectionTypeImpl extends SectionTypeImpl implements ProductSectionType
{
	static String copyright()
	{
		return "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	}

	/**
	 * The cached value of the '{@link #getProduct() <em>Product</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProduct()
	 * @generated
	 * @ordered
	 */
	protected MsgType product;

	/**
	 * The cached value of the '{@link #getVendor() <em>Vendor</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendor()
	 * @generated
	 * @ordered
	 */
	protected MsgType vendor;

	/**
	 * The cached value of the '{@link #getVersion() <em>Version</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVersion()
	 * @generated
	 * @ordered
	 */
	protected CimString version;

	/**
	 * The cached value of the '{@link #getFullVersion() <em>Full Version</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getFullVersion()
	 * @generated
	 * @ordered
	 */
	protected CimString fullVersion;

	/**
	 * The cached value of the '{@link #getProductUrl() <em>Product Url</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getProductUrl()
	 * @generated
	 * @ordered
	 */
	protected CimString productUrl;

	/**
	 * The cached value of the '{@link #getVendorUrl() <em>Vendor Url</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getVendorUrl()
	 * @generated
	 * @ordered
	 */
	protected CimString vendorUrl;

	/**
	 * The cached value of the '{@link #getAppUrl() <em>App Url</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAppUrl()
	 * @generated
	 * @ordered
	 */
	protected CimString appUrl;

	/**
	 * The cached value of the '{@link #getIcon() <em>Icon</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getIcon()
	 * @generated
	 * @ordered
	 */
	protected EList<IconType> icon;

	/**
	 * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGroup()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap group;

	/**
	 * The cached value of the '{@link #getAny() <em>Any</em>}' attribute list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAny()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap any;

	/**
	 * The default value of the '{@link #getClass_() <em>Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClass_()
	 * @generated
	 * @ordered
	 */
	protected static final String CLASS_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getClass_() <em>Class</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getClass_()
	 * @generated
	 * @ordered
	 */
	protected String class_ = CLASS_EDEFAULT;

	/**
	 * This is true if the Class attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean classESet;

	/**
	 * The default value of the '{@link #getInstance() <em>Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstance()
	 * @generated
	 * @ordered
	 */
	protected static final String INSTANCE_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getInstance() <em>Instance</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getInstance()
	 * @generated
	 * @ordered
	 */
	protected String instance = INSTANCE_EDEFAULT;

	/**
	 * This is true if the Instance attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean instanceESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ProductSectionTypeImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return EnvelopePackage.Literals.PRODUCT_SECTION_TYPE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MsgType getProduct()
	{
		return product;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProduct(MsgType newProduct, NotificationChain msgs)
	{
		MsgType oldProduct = product;
		product = newProduct;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT, oldProduct, newProduct);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProduct(MsgType newProduct)
	{
		if (newProduct != product)
		{
			NotificationChain msgs = null;
			if (product != null)
				msgs = ((InternalEObject)product).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT, null, msgs);
			if (newProduct != null)
				msgs = ((InternalEObject)newProduct).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT, null, msgs);
			msgs = basicSetProduct(newProduct, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT, newProduct, newProduct));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MsgType getVendor()
	{
		return vendor;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVendor(MsgType newVendor, NotificationChain msgs)
	{
		MsgType oldVendor = vendor;
		vendor = newVendor;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR, oldVendor, newVendor);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVendor(MsgType newVendor)
	{
		if (newVendor != vendor)
		{
			NotificationChain msgs = null;
			if (vendor != null)
				msgs = ((InternalEObject)vendor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR, null, msgs);
			if (newVendor != null)
				msgs = ((InternalEObject)newVendor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR, null, msgs);
			msgs = basicSetVendor(newVendor, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR, newVendor, newVendor));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CimString getVersion()
	{
		return version;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVersion(CimString newVersion, NotificationChain msgs)
	{
		CimString oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION, oldVersion, newVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVersion(CimString newVersion)
	{
		if (newVersion != version)
		{
			NotificationChain msgs = null;
			if (version != null)
				msgs = ((InternalEObject)version).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION, null, msgs);
			if (newVersion != null)
				msgs = ((InternalEObject)newVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION, null, msgs);
			msgs = basicSetVersion(newVersion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION, newVersion, newVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CimString getFullVersion()
	{
		return fullVersion;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetFullVersion(CimString newFullVersion, NotificationChain msgs)
	{
		CimString oldFullVersion = fullVersion;
		fullVersion = newFullVersion;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION, oldFullVersion, newFullVersion);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setFullVersion(CimString newFullVersion)
	{
		if (newFullVersion != fullVersion)
		{
			NotificationChain msgs = null;
			if (fullVersion != null)
				msgs = ((InternalEObject)fullVersion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION, null, msgs);
			if (newFullVersion != null)
				msgs = ((InternalEObject)newFullVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION, null, msgs);
			msgs = basicSetFullVersion(newFullVersion, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION, newFullVersion, newFullVersion));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CimString getProductUrl()
	{
		return productUrl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetProductUrl(CimString newProductUrl, NotificationChain msgs)
	{
		CimString oldProductUrl = productUrl;
		productUrl = newProductUrl;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL, oldProductUrl, newProductUrl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setProductUrl(CimString newProductUrl)
	{
		if (newProductUrl != productUrl)
		{
			NotificationChain msgs = null;
			if (productUrl != null)
				msgs = ((InternalEObject)productUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL, null, msgs);
			if (newProductUrl != null)
				msgs = ((InternalEObject)newProductUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL, null, msgs);
			msgs = basicSetProductUrl(newProductUrl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL, newProductUrl, newProductUrl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CimString getVendorUrl()
	{
		return vendorUrl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetVendorUrl(CimString newVendorUrl, NotificationChain msgs)
	{
		CimString oldVendorUrl = vendorUrl;
		vendorUrl = newVendorUrl;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL, oldVendorUrl, newVendorUrl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setVendorUrl(CimString newVendorUrl)
	{
		if (newVendorUrl != vendorUrl)
		{
			NotificationChain msgs = null;
			if (vendorUrl != null)
				msgs = ((InternalEObject)vendorUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL, null, msgs);
			if (newVendorUrl != null)
				msgs = ((InternalEObject)newVendorUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL, null, msgs);
			msgs = basicSetVendorUrl(newVendorUrl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL, newVendorUrl, newVendorUrl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public CimString getAppUrl()
	{
		return appUrl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAppUrl(CimString newAppUrl, NotificationChain msgs)
	{
		CimString oldAppUrl = appUrl;
		appUrl = newAppUrl;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL, oldAppUrl, newAppUrl);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAppUrl(CimString newAppUrl)
	{
		if (newAppUrl != appUrl)
		{
			NotificationChain msgs = null;
			if (appUrl != null)
				msgs = ((InternalEObject)appUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL, null, msgs);
			if (newAppUrl != null)
				msgs = ((InternalEObject)newAppUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL, null, msgs);
			msgs = basicSetAppUrl(newAppUrl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL, newAppUrl, newAppUrl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<IconType> getIcon()
	{
		if (icon == null)
		{
			// 5 is the feature id of the icon's inverse (container) reference
			icon = new EObjectContainmentWithInverseEList<IconType>(IconType.class, this, EnvelopePackage.PRODUCT_SECTION_TYPE__ICON, 5);
		}
		return icon;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeatureMap getGroup()
	{
		if (group == null)
		{
			group = new BasicFeatureMap(this, EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP);
		}
		return group;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<MsgType> getCategory()
	{
		return getGroup().list(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__CATEGORY);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PropertyType> getProperty()
	{
		return getGroup().list(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__PROPERTY);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public FeatureMap getAny()
	{
		if (any == null)
		{
			any = new BasicFeatureMap(this, EnvelopePackage.PRODUCT_SECTION_TYPE__ANY);
		}
		return any;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getClass_()
	{
		return class_;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setClass(String newClass)
	{
		String oldClass = class_;
		class_ = newClass;
		boolean oldClassESet = classESet;
		classESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS, oldClass, class_, !oldClassESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetClass()
	{
		String oldClass = class_;
		boolean oldClassESet = classESet;
		class_ = CLASS_EDEFAULT;
		classESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS, oldClass, CLASS_EDEFAULT, oldClassESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetClass()
	{
		return classESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getInstance()
	{
		return instance;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstance(String newInstance)
	{
		String oldInstance = instance;
		instance = newInstance;
		boolean oldInstanceESet = instanceESet;
		instanceESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE, oldInstance, instance, !oldInstanceESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void unsetInstance()
	{
		String oldInstance = instance;
		boolean oldInstanceESet = instanceESet;
		instance = INSTANCE_EDEFAULT;
		instanceESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE, oldInstance, INSTANCE_EDEFAULT, oldInstanceESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSetInstance()
	{
		return instanceESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void addCategory(MsgType category)
	{
		getGroup().add(FeatureMapUtil.createEntry(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__CATEGORY, category));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void addProperty(PropertyType property, MsgType category)
	{
		for (int i = 0; i < getGroup().size(); i++)
		{
			if (getGroup().getValue(i).equals(category))
			{
				getGroup().add(i + 1, FeatureMapUtil.createEntry(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__PROPERTY, property));
				return;
			}
		}
		if (category != null)
		{
			addCategory(category);
		}
		addProperty(property);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void addProperty(PropertyType property)
	{
		getGroup().add(FeatureMapUtil.createEntry(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__PROPERTY, property));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<PropertyType> getProperty(MsgType category)
	{

		EList<PropertyType> list = new BasicEList<PropertyType>();

		for (int i = 0; i < getGroup().size(); i++)
		{
			if (getGroup().getValue(i).equals(category))
			{
				for (int j = i + 1; j < getGroup().size(); j++)
				{
					if (getGroup().getValue(j) instanceof PropertyType)
					{
						list.add((PropertyType)(getGroup().getValue(j)));
					}
					else
					{
						break;
					}
				}
			}
		}

		return list;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getIcon()).basicAdd(otherEnd, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getProperty()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT:
				return basicSetProduct(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR:
				return basicSetVendor(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION:
				return basicSetVersion(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION:
				return basicSetFullVersion(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL:
				return basicSetProductUrl(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL:
				return basicSetVendorUrl(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL:
				return basicSetAppUrl(null, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				return ((InternalEList<?>)getIcon()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP:
				return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CATEGORY:
				return ((InternalEList<?>)getCategory()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ANY:
				return ((InternalEList<?>)getAny()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT:
				return getProduct();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR:
				return getVendor();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION:
				return getVersion();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION:
				return getFullVersion();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL:
				return getProductUrl();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL:
				return getVendorUrl();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL:
				return getAppUrl();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				return getIcon();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP:
				if (coreType) return getGroup();
				return ((FeatureMap.Internal)getGroup()).getWrapper();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CATEGORY:
				return getCategory();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				return getProperty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ANY:
				if (coreType) return getAny();
				return ((FeatureMap.Internal)getAny()).getWrapper();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS:
				return getClass_();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE:
				return getInstance();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT:
				setProduct((MsgType)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR:
				setVendor((MsgType)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION:
				setVersion((CimString)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION:
				setFullVersion((CimString)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL:
				setProductUrl((CimString)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL:
				setVendorUrl((CimString)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL:
				setAppUrl((CimString)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				getIcon().clear();
				getIcon().addAll((Collection<? extends IconType>)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP:
				((FeatureMap.Internal)getGroup()).set(newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CATEGORY:
				getCategory().clear();
				getCategory().addAll((Collection<? extends MsgType>)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				getProperty().clear();
				getProperty().addAll((Collection<? extends PropertyType>)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ANY:
				((FeatureMap.Internal)getAny()).set(newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS:
				setClass((String)newValue);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE:
				setInstance((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT:
				setProduct((MsgType)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR:
				setVendor((MsgType)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION:
				setVersion((CimString)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION:
				setFullVersion((CimString)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL:
				setProductUrl((CimString)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL:
				setVendorUrl((CimString)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL:
				setAppUrl((CimString)null);
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				getIcon().clear();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP:
				getGroup().clear();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CATEGORY:
				getCategory().clear();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				getProperty().clear();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ANY:
				getAny().clear();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS:
				unsetClass();
				return;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE:
				unsetInstance();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT:
				return product != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR:
				return vendor != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VERSION:
				return version != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__FULL_VERSION:
				return fullVersion != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PRODUCT_URL:
				return productUrl != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__VENDOR_URL:
				return vendorUrl != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__APP_URL:
				return appUrl != null;
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ICON:
				return icon != null && !icon.isEmpty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__GROUP:
				return group != null && !group.isEmpty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CATEGORY:
				return !getCategory().isEmpty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__PROPERTY:
				return !getProperty().isEmpty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__ANY:
				return any != null && !any.isEmpty();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__CLASS:
				return isSetClass();
			case EnvelopePackage.PRODUCT_SECTION_TYPE__INSTANCE:
				return isSetInstance();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (group: ");
		result.append(group);
		result.append(", any: ");
		result.append(any);
		result.append(", class: ");
		if (classESet) result.append(class_); else result.append("<unset>");
		result.append(", instance: ");
		if (instanceESet) result.append(instance); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	/**
	 * 
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public PropertyType getPropertyForKey(String key)
	{
		PropertyType result = null;

		for (PropertyType property : getProperty())
		{
			if (property.getKey() != null && property.getKey().equals(key))
			{
				result = property;
				break;
			}
		}

		return result;
	}

} //ProductSectionTypeImpl
