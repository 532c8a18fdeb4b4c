package org.sellara.schemas.wscim.cim.common;

/**
 * Part of the OVF envelope model (EMF). Written from the package metadata and the
 * implementation classes that use it.
 */
public interface CimDateTime extends org.eclipse.emf.ecore.EObject {
    String getCIMDateTime();
    void setCIMDateTime(String value);
    javax.xml.datatype.Duration getInterval();
    void setInterval(javax.xml.datatype.Duration value);
    javax.xml.datatype.XMLGregorianCalendar getDate();
    void setDate(javax.xml.datatype.XMLGregorianCalendar value);
    javax.xml.datatype.XMLGregorianCalendar getTime();
    void setTime(javax.xml.datatype.XMLGregorianCalendar value);
    javax.xml.datatype.XMLGregorianCalendar getDateTime();
    void setDateTime(javax.xml.datatype.XMLGregorianCalendar value);
    org.eclipse.emf.ecore.util.FeatureMap getAnyAttribute();
}
