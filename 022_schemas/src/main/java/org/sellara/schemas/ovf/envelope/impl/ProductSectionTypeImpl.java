/*
 * Holds the product-description part of an envelope section as an EMF model object. It has
 * single-valued containment references for product, vendor, versions and URLs, a contained icon
 * list, and a feature map that keeps category and property entries in one ordered sequence. It
 * also has two string attributes with explicit set flags and a feature map of open attributes.
 * Typed setters keep containment consistent: they detach the old child, attach the new one, write
 * the field, and then dispatch the collected notifications as one chain. The reflective methods
 * route on the numeric feature ID to the same typed members and pass any other ID up to
 * SectionTypeImpl, so each ID must agree with the metaclass from eStaticClass.
 */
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
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Product Section Type</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getProduct <em>Product</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getVendor <em>Vendor</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getFullVersion <em>Full Version</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getProductUrl <em>Product Url</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getVendorUrl <em>Vendor Url</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getAppUrl <em>App Url</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getIcon <em>Icon</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getGroup <em>Group</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getCategory <em>Category</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getProperty <em>Property</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getClass_ <em>Class</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getInstance <em>Instance</em>}</li>
 *   <li>{@link org.sellara.schemas.ovf.envelope.impl.ProductSectionTypeImpl#getAnyAttribute1 <em>Any Attribute1</em>}</li>
 * </ul>
 * <p>
 * Feature IDs, in the order listed above, run from 4 (product) to 17 (anyAttribute1).
 * </p>
 */
public class ProductSectionTypeImpl extends SectionTypeImpl implements ProductSectionType {
    /**
     * The cached value of the '{@link #getProduct() <em>Product</em>}' containment reference.
     * @see #getProduct()
     */
    protected MsgType product;

    /**
     * The cached value of the '{@link #getVendor() <em>Vendor</em>}' containment reference.
     * @see #getVendor()
     */
    protected MsgType vendor;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' containment reference.
     * @see #getVersion()
     */
    protected CimString version;

    /**
     * The cached value of the '{@link #getFullVersion() <em>Full Version</em>}' containment reference.
     * @see #getFullVersion()
     */
    protected CimString fullVersion;

    /**
     * The cached value of the '{@link #getProductUrl() <em>Product Url</em>}' containment reference.
     * @see #getProductUrl()
     */
    protected CimString productUrl;

    /**
     * The cached value of the '{@link #getVendorUrl() <em>Vendor Url</em>}' containment reference.
     * @see #getVendorUrl()
     */
    protected CimString vendorUrl;

    /**
     * The cached value of the '{@link #getAppUrl() <em>App Url</em>}' containment reference.
     * @see #getAppUrl()
     */
    protected CimString appUrl;

    /**
     * The cached value of the '{@link #getIcon() <em>Icon</em>}' containment reference list.
     * @see #getIcon()
     */
    protected EList<IconType> icon;

    /**
     * The cached value of the '{@link #getGroup() <em>Group</em>}' attribute list.
     * @see #getGroup()
     */
    protected FeatureMap group;

    /**
     * The default value of the '{@link #getClass_() <em>Class</em>}' attribute.
     * @see #getClass_()
     */
    protected static final String CLASS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getClass_() <em>Class</em>}' attribute.
     * @see #getClass_()
     */
    protected String class_ = CLASS_EDEFAULT;

    /**
     * This is true if the Class attribute has been set.
     */
    protected boolean classESet;

    /**
     * The default value of the '{@link #getInstance() <em>Instance</em>}' attribute.
     * @see #getInstance()
     */
    protected static final String INSTANCE_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getInstance() <em>Instance</em>}' attribute.
     * @see #getInstance()
     */
    protected String instance = INSTANCE_EDEFAULT;

    /**
     * This is true if the Instance attribute has been set.
     */
    protected boolean instanceESet;

    /**
     * The cached value of the '{@link #getAnyAttribute1() <em>Any Attribute1</em>}' attribute list.
     * @see #getAnyAttribute1()
     */
    protected FeatureMap anyAttribute1;

    /**
     * Protected, so only subclasses and code in this package can create instances; every
     * reference, list and map starts out null and is filled by a setter or built on first use.
     */
    protected ProductSectionTypeImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Every numeric feature ID in the switches below is a position in this metaclass. If its
        // features are reordered, each switch, each notification and each lazy list or map
        // constructor here must be renumbered to match.
        return EnvelopePackage.Literals.PRODUCT_SECTION_TYPE;
    }

    /**
     * Returns the cached field directly, which stays null until a setter or eSet fills it; the
     * other single-valued getters behave the same way.
     */
    public MsgType getProduct() {
        return product;
    }

    /**
     * Changes only the field and records a SET notification for feature 4 on the given chain,
     * without touching the child's container link. It is used by setProduct after the inverse
     * steps, and by eInverseRemove when the child is being taken away through another path. The
     * caller must dispatch the returned chain; if msgs is null and no listener needs notice, null
     * comes back.
     */
    public NotificationChain basicSetProduct(MsgType newProduct, NotificationChain msgs) {
        MsgType oldProduct = product;
        product = newProduct;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldProduct, newProduct);
            // Starting a chain from this notification lets later notifications be merged behind
            // it, so listeners see them only after the whole change is done.
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Replacing the product is a three-step change: the old child is released from this container,
     * then the new child is attached, and only then is the field written. Attaching first pulls
     * the child out of any container it had. Example: if m currently sits in vendor and
     * setProduct(m) is called, the add step calls back eInverseRemove with feature 5. Vendor
     * becomes null, product becomes m, and both notifications dispatch together.
     */
    public void setProduct(MsgType newProduct) {
        // Passing the object already held, including null when the field is null, skips all
        // inverse work. It still sends a SET notification whose old and new values are equal, so
        // listeners can see the call as a touch.
        if (newProduct != product) {
            NotificationChain msgs = null;
            // The offset below EOPPOSITE_FEATURE_BASE names feature 4 of this container rather
            // than a real opposite feature on the child; that is how the child learns which slot
            // it leaves or enters.
            if (product != null)
                msgs = ((InternalEObject)product).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            if (newProduct != null)
                msgs = ((InternalEObject)newProduct).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            msgs = basicSetProduct(newProduct, msgs);
            // Dispatch happens once, after the field is updated, so no listener observes the
            // half-changed state.
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newProduct, newProduct));
    }

    public MsgType getVendor() {
        return vendor;
    }

    public NotificationChain basicSetVendor(MsgType newVendor, NotificationChain msgs) {
        MsgType oldVendor = vendor;
        vendor = newVendor;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldVendor, newVendor);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Same containment steps as setProduct, using feature 5. The version, full version and URL
     * setters below repeat the pattern with IDs 6 to 10, each using its own basicSet method.
     */
    public void setVendor(MsgType newVendor) {
        if (newVendor != vendor) {
            NotificationChain msgs = null;
            if (vendor != null)
                msgs = ((InternalEObject)vendor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            if (newVendor != null)
                msgs = ((InternalEObject)newVendor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
            msgs = basicSetVendor(newVendor, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, newVendor, newVendor));
    }

    public CimString getVersion() {
        return version;
    }

    public NotificationChain basicSetVersion(CimString newVersion, NotificationChain msgs) {
        CimString oldVersion = version;
        version = newVersion;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldVersion, newVersion);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * Version and fullVersion hold CimString children, so setting one moves that child under this
     * object and releases whatever child was there before.
     */
    public void setVersion(CimString newVersion) {
        if (newVersion != version) {
            NotificationChain msgs = null;
            if (version != null)
                msgs = ((InternalEObject)version).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            if (newVersion != null)
                msgs = ((InternalEObject)newVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
            msgs = basicSetVersion(newVersion, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, newVersion, newVersion));
    }

    public CimString getFullVersion() {
        return fullVersion;
    }

    public NotificationChain basicSetFullVersion(CimString newFullVersion, NotificationChain msgs) {
        CimString oldFullVersion = fullVersion;
        fullVersion = newFullVersion;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldFullVersion, newFullVersion);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setFullVersion(CimString newFullVersion) {
        if (newFullVersion != fullVersion) {
            NotificationChain msgs = null;
            if (fullVersion != null)
                msgs = ((InternalEObject)fullVersion).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            if (newFullVersion != null)
                msgs = ((InternalEObject)newFullVersion).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
            msgs = basicSetFullVersion(newFullVersion, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, newFullVersion, newFullVersion));
    }

    public CimString getProductUrl() {
        return productUrl;
    }

    public NotificationChain basicSetProductUrl(CimString newProductUrl, NotificationChain msgs) {
        CimString oldProductUrl = productUrl;
        productUrl = newProductUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8, oldProductUrl, newProductUrl);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setProductUrl(CimString newProductUrl) {
        if (newProductUrl != productUrl) {
            NotificationChain msgs = null;
            if (productUrl != null)
                msgs = ((InternalEObject)productUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            if (newProductUrl != null)
                msgs = ((InternalEObject)newProductUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 8, null, msgs);
            msgs = basicSetProductUrl(newProductUrl, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, newProductUrl, newProductUrl));
    }

    public CimString getVendorUrl() {
        return vendorUrl;
    }

    public NotificationChain basicSetVendorUrl(CimString newVendorUrl, NotificationChain msgs) {
        CimString oldVendorUrl = vendorUrl;
        vendorUrl = newVendorUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 9, oldVendorUrl, newVendorUrl);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    public void setVendorUrl(CimString newVendorUrl) {
        if (newVendorUrl != vendorUrl) {
            NotificationChain msgs = null;
            if (vendorUrl != null)
                msgs = ((InternalEObject)vendorUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            if (newVendorUrl != null)
                msgs = ((InternalEObject)newVendorUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 9, null, msgs);
            msgs = basicSetVendorUrl(newVendorUrl, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 9, newVendorUrl, newVendorUrl));
    }

    public CimString getAppUrl() {
        return appUrl;
    }

    public NotificationChain basicSetAppUrl(CimString newAppUrl, NotificationChain msgs) {
        CimString oldAppUrl = appUrl;
        appUrl = newAppUrl;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldAppUrl, newAppUrl);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * AppUrl is the last single-valued reference, ID 10. eIsSet counts it as present only while
     * the field is non-null.
     */
    public void setAppUrl(CimString newAppUrl) {
        if (newAppUrl != appUrl) {
            NotificationChain msgs = null;
            if (appUrl != null)
                msgs = ((InternalEObject)appUrl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            if (newAppUrl != null)
                msgs = ((InternalEObject)newAppUrl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 10, null, msgs);
            msgs = basicSetAppUrl(newAppUrl, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 10, newAppUrl, newAppUrl));
    }

    /**
     * Built lazily, so an object that never uses icons keeps a null field, which eIsSet checks
     * before calling isEmpty. Adding an icon makes this object its container and sets its
     * back-reference; removing clears both. eInverseAdd and eInverseRemove with ID 11 route to
     * this list.
     */
    public EList<IconType> getIcon() {
        if (icon == null) {
            // 5 is the icon's inverse feature back to this product section
            icon = new EObjectContainmentWithInverseEList<IconType>(IconType.class, this, 11, 5);
        }
        return icon;
    }

    /**
     * Category and property entries live together in this one feature map under feature 12, so
     * their relative order is kept. Example: a group holding category A, property P and category B
     * gives getCategory() [A, B] and getProperty() [P], while the map itself still reads A, P, B.
     */
    public FeatureMap getGroup() {
        if (group == null) {
            group = new BasicFeatureMap(this, 12);
        }
        return group;
    }

    public EList<MsgType> getCategory() {
        // Returns a live view filtered from the group map, not a copy. Adding to it inserts into
        // group, and calling it creates the group map if it was still null.
        return getGroup().list(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__CATEGORY);
    }

    public EList<PropertyType> getProperty() {
        return getGroup().list(EnvelopePackage.Literals.PRODUCT_SECTION_TYPE__PROPERTY);
    }

    /**
     * The getter carries a trailing underscore while the setter is named setClass; reflective
     * callers reach both through feature 15.
     */
    public String getClass_() {
        return class_;
    }

    /**
     * Always marks the attribute as set, even when the new value equals the default, so eIsSet(15)
     * and toString then treat it as present. The last notification argument is true only when the
     * attribute moves from unset to set. A first setClass on a fresh object sends true; a second
     * sends false.
     */
    public void setClass(String newClass) {
        String oldClass = class_;
        class_ = newClass;
        boolean oldClassESet = classESet;
        classESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 15, oldClass, class_, !oldClassESet));
    }

    /**
     * Restores the default and clears the flag. The UNSET notification carries a flag that is true
     * only if the attribute had been set before, so unsetting twice sends false the second time.
     */
    public void unsetClass() {
        String oldClass = class_;
        boolean oldClassESet = classESet;
        class_ = CLASS_EDEFAULT;
        classESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 15, oldClass, CLASS_EDEFAULT, oldClassESet));
    }

    public boolean isSetClass() {
        return classESet;
    }

    public String getInstance() {
        return instance;
    }

    /**
     * Same set-flag handling as setClass, under feature 16: any call, whatever the value, leaves
     * isSetInstance true.
     */
    public void setInstance(String newInstance) {
        String oldInstance = instance;
        instance = newInstance;
        boolean oldInstanceESet = instanceESet;
        instanceESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 16, oldInstance, instance, !oldInstanceESet));
    }

    /**
     * Resets to the default and clears the flag, so toString shows the attribute as unset
     * afterwards.
     */
    public void unsetInstance() {
        String oldInstance = instance;
        boolean oldInstanceESet = instanceESet;
        instance = INSTANCE_EDEFAULT;
        instanceESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 16, oldInstance, INSTANCE_EDEFAULT, oldInstanceESet));
    }

    public boolean isSetInstance() {
        return instanceESet;
    }

    /**
     * Feature 17 holds attributes outside the declared ones; it is built on demand like group, so
     * an untouched object keeps it null.
     */
    public FeatureMap getAnyAttribute1() {
        if (anyAttribute1 == null) {
            anyAttribute1 = new BasicFeatureMap(this, 17);
        }
        return anyAttribute1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Only icon (11) and property (14) accept an object attaching itself from the other side.
        // basicAdd inserts without sending the inverse call back, which would otherwise loop. Any
        // other ID, category included, falls through to SectionTypeImpl.
        switch (featureID) {
            case 11:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getIcon()).basicAdd(otherEnd, msgs);
            case 14:
                return ((InternalEList<InternalEObject>)(InternalEList<?>)getProperty()).basicAdd(otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when a child is leaving this object by another route. The single-valued cases
        // therefore only null the field with basicSet; calling the setter would start a second
        // inverse removal. List and feature-map cases drop the element with basicRemove for the
        // same reason.
        switch (featureID) {
            case 4:
                return basicSetProduct(null, msgs);
            case 5:
                return basicSetVendor(null, msgs);
            case 6:
                return basicSetVersion(null, msgs);
            case 7:
                return basicSetFullVersion(null, msgs);
            case 8:
                return basicSetProductUrl(null, msgs);
            case 9:
                return basicSetVendorUrl(null, msgs);
            case 10:
                return basicSetAppUrl(null, msgs);
            case 11:
                return ((InternalEList<?>)getIcon()).basicRemove(otherEnd, msgs);
            case 12:
                return ((InternalEList<?>)getGroup()).basicRemove(otherEnd, msgs);
            case 13:
                return ((InternalEList<?>)getCategory()).basicRemove(otherEnd, msgs);
            case 14:
                return ((InternalEList<?>)getProperty()).basicRemove(otherEnd, msgs);
            case 17:
                return ((InternalEList<?>)getAnyAttribute1()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature maps 12 and 17 are returned raw only when coreType is true; otherwise the map's
        // wrapper is returned, which is the form reflective clients get. resolve is not consulted
        // by any case here and is only passed on to the superclass.
        switch (featureID) {
            case 4:
                return getProduct();
            case 5:
                return getVendor();
            case 6:
                return getVersion();
            case 7:
                return getFullVersion();
            case 8:
                return getProductUrl();
            case 9:
                return getVendorUrl();
            case 10:
                return getAppUrl();
            case 11:
                return getIcon();
            case 12:
                if (coreType) return getGroup();
                return ((FeatureMap.Internal)getGroup()).getWrapper();
            case 13:
                return getCategory();
            case 14:
                return getProperty();
            case 15:
                return getClass_();
            case 16:
                return getInstance();
            case 17:
                if (coreType) return getAnyAttribute1();
                return ((FeatureMap.Internal)getAnyAttribute1()).getWrapper();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // The unchecked casts assume the caller passes the feature's own type. A mismatched value
        // fails with ClassCastException at the cast, before any state changes.
        switch (featureID) {
            case 4:
                setProduct((MsgType)newValue);
                return;
            case 5:
                setVendor((MsgType)newValue);
                return;
            case 6:
                setVersion((CimString)newValue);
                return;
            case 7:
                setFullVersion((CimString)newValue);
                return;
            case 8:
                setProductUrl((CimString)newValue);
                return;
            case 9:
                setVendorUrl((CimString)newValue);
                return;
            case 10:
                setAppUrl((CimString)newValue);
                return;
            case 11:
                // List features are replaced wholesale: the list is cleared, detaching every
                // current child, then refilled from the given collection in its order.
                getIcon().clear();
                getIcon().addAll((Collection<? extends IconType>)newValue);
                return;
            // Feature-map features are replaced through FeatureMap.Internal.set, which takes the
            // new entries in a single call.
            case 12:
                ((FeatureMap.Internal)getGroup()).set(newValue);
                return;
            case 13:
                getCategory().clear();
                getCategory().addAll((Collection<? extends MsgType>)newValue);
                return;
            case 14:
                getProperty().clear();
                getProperty().addAll((Collection<? extends PropertyType>)newValue);
                return;
            case 15:
                setClass((String)newValue);
                return;
            case 16:
                setInstance((String)newValue);
                return;
            case 17:
                ((FeatureMap.Internal)getAnyAttribute1()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            // Unsetting a single containment passes null through the normal setter, so the old
            // child is still detached and a notification is still sent.
            case 4:
                setProduct((MsgType)null);
                return;
            case 5:
                setVendor((MsgType)null);
                return;
            case 6:
                setVersion((CimString)null);
                return;
            case 7:
                setFullVersion((CimString)null);
                return;
            case 8:
                setProductUrl((CimString)null);
                return;
            case 9:
                setVendorUrl((CimString)null);
                return;
            case 10:
                setAppUrl((CimString)null);
                return;
            case 11:
                getIcon().clear();
                return;
            // Clearing the group map removes every category and property entry at once, since both
            // lists are views of it.
            case 12:
                getGroup().clear();
                return;
            case 13:
                getCategory().clear();
                return;
            case 14:
                getProperty().clear();
                return;
            // Unlike the references, class and instance use their unset methods, so the set flag
            // is cleared as well as the value restored.
            case 15:
                unsetClass();
                return;
            case 16:
                unsetInstance();
                return;
            case 17:
                getAnyAttribute1().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // References count as set when non-null, and lists and maps when non-empty.
        switch (featureID) {
            case 4:
                return product != null;
            case 5:
                return vendor != null;
            case 6:
                return version != null;
            case 7:
                return fullVersion != null;
            case 8:
                return productUrl != null;
            case 9:
                return vendorUrl != null;
            case 10:
                return appUrl != null;
            // Icon, group and anyAttribute1 test the field first, so the check never creates an
            // empty list. Category and property go through their getters, which may create the
            // group map as a side effect.
            case 11:
                return icon != null && !icon.isEmpty();
            case 12:
                return group != null && !group.isEmpty();
            case 13:
                return !getCategory().isEmpty();
            case 14:
                return !getProperty().isEmpty();
            // Class and instance report their explicit flag rather than comparing with the
            // default, so a value set equal to the default still counts as set.
            case 15:
                return isSetClass();
            case 16:
                return isSetInstance();
            case 17:
                return anyAttribute1 != null && !anyAttribute1.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the superclass form, since its own fields have not been loaded.
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (group: ");
        // Group and anyAttribute1 print as null if they were never accessed; containment children
        // are not part of this text.
        result.append(group);
        result.append(", class: ");
        // The flag, not the value, decides whether "<unset>" is printed, so setClass with the
        // default value still prints that value.
        if (classESet) result.append(class_); else result.append("<unset>");
        result.append(", instance: ");
        if (instanceESet) result.append(instance); else result.append("<unset>");
        result.append(", anyAttribute1: ");
        result.append(anyAttribute1);
        result.append(')');
        return result.toString();
    }

} //ProductSectionTypeImpl
