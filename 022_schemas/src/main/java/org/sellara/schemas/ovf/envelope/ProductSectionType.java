/*
 * Declares a product section: product and vendor messages, version and URL strings, icons, and an
 * ordered group that interleaves categories and properties. Helpers add properties, optionally
 * under a category, and look them up by category or by key.
 */
package org.sellara.schemas.ovf.envelope;

import org.sellara.schemas.wscim.cim.common.CimString;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface ProductSectionType extends org.sellara.schemas.ovf.envelope.SectionType {
    MsgType getProduct();
    void setProduct(MsgType newProduct);
    MsgType getVendor();
    void setVendor(MsgType newVendor);
    CimString getVersion();
    void setVersion(CimString newVersion);
    CimString getFullVersion();
    void setFullVersion(CimString newFullVersion);
    CimString getProductUrl();
    void setProductUrl(CimString newProductUrl);
    CimString getVendorUrl();
    void setVendorUrl(CimString newVendorUrl);
    CimString getAppUrl();
    void setAppUrl(CimString newAppUrl);
    EList<IconType> getIcon();
    /**
     * Feature map that keeps categories and properties in their document order. getCategory and
     * getProperty are the typed lists drawn from it.
     */
    FeatureMap getGroup();
    EList<MsgType> getCategory();
    EList<PropertyType> getProperty();
    FeatureMap getAny();
    /**
     * The trailing underscore is needed because Object.getClass is final and can't be redeclared
     * with a String return type.
     */
    String getClass_();
    void setClass(String newClass);
    void unsetClass();
    boolean isSetClass();
    String getInstance();
    void setInstance(String newInstance);
    void unsetInstance();
    boolean isSetInstance();
    void addCategory(MsgType category);
    void addProperty(PropertyType property, MsgType category);
    void addProperty(PropertyType property);
    /**
     * Returns the properties filed under the given category. getPropertyForKey finds a single
     * property by its key.
     */
    EList<PropertyType> getProperty(MsgType category);
    PropertyType getPropertyForKey(String key);
}
