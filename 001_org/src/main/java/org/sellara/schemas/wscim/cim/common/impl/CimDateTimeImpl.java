/*
 * Carries a CIM date-time string, an XML duration interval, and an XML date, time and date-time as
 * javax.xml.datatype values, along with an attribute wildcard. Every accessor goes through
 * reflective eGet or eSet with a CIM_DATE_TIME feature literal, so the values live in EMF's
 * dynamic storage and setters notify through eSet. Setting one of these values does not clear the
 * others here.
 */
package org.sellara.schemas.wscim.cim.common.impl;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 * Its features are kept by EMF from the model metadata.
 */
public class CimDateTimeImpl extends org.eclipse.emf.ecore.impl.EObjectImpl implements org.sellara.schemas.wscim.cim.common.CimDateTime {
    /**
     * The EClass must be set before any accessor runs, because the reflective calls resolve their
     * features against it.
     */
    protected CimDateTimeImpl() {
        super();
        eSetClass(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME);
    }

    public String getCIMDateTime() {
        return (String) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__CIM_DATE_TIME, true);
    }

    public void setCIMDateTime(String value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__CIM_DATE_TIME, value);
    }

    /**
     * The interval is a Duration; for example, P1DT2H means one day and two hours.
     */
    public javax.xml.datatype.Duration getInterval() {
        return (javax.xml.datatype.Duration) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__INTERVAL, true);
    }

    public void setInterval(javax.xml.datatype.Duration value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__INTERVAL, value);
    }

    /**
     * Date, time and date-time all share the XMLGregorianCalendar type, so the fields that are
     * filled in tell them apart, not the Java type; a time, for example, has hour, minute and
     * second but no year.
     */
    public javax.xml.datatype.XMLGregorianCalendar getDate() {
        return (javax.xml.datatype.XMLGregorianCalendar) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__DATE, true);
    }

    public void setDate(javax.xml.datatype.XMLGregorianCalendar value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__DATE, value);
    }

    public javax.xml.datatype.XMLGregorianCalendar getTime() {
        return (javax.xml.datatype.XMLGregorianCalendar) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__TIME, true);
    }

    public void setTime(javax.xml.datatype.XMLGregorianCalendar value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__TIME, value);
    }

    public javax.xml.datatype.XMLGregorianCalendar getDateTime() {
        return (javax.xml.datatype.XMLGregorianCalendar) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__DATE_TIME, true);
    }

    public void setDateTime(javax.xml.datatype.XMLGregorianCalendar value) {
        eSet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__DATE_TIME, value);
    }

    /**
     * Attributes the model does not name are kept here as feature map entries.
     */
    public org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute() {
        return (org.eclipse.emf.ecore.util.FeatureMap) eGet(org.sellara.schemas.wscim.cim.common.CommonPackage.Literals.CIM_DATE_TIME__ANY_ATTRIBUTE, true);
    }
}
