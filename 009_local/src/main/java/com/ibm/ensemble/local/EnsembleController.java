package com.ibm.ensemble.local;

import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.data.DataObject;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.sysmgmt.resource.collection.Property;

import java.util.Iterator;
import java.util.logging.Level;

/**
 * This is a controller type interface for Local Ensemble operations. This will be used by base controller.
 * 
 */
public interface EnsembleController
{
    /**
     * Creates an Ensemble.
     * 
     * @return the newly created Ensemble.
     * @throws LocalEnsembleException problems creating the Ensemble.
     */
    Ensemble createEnsemble(String ensembleName, String description, String ensembleType) throws LocalEnsembleException;

     /**
     * Deletes an Ensemble.
     * 
     * @param ensembleName the name of the Ensemble to delete
     * @throws LocalEnsembleException problems deleting the Ensemble.
     */    
    void deleteEnsemble(String ensembleName) throws LocalEnsembleException;

    /**
     * Returns a list of Ensemble names if any have been defined. 
     * @return The iterator of names of the defined Ensembles.
     * if there are no Ensembles defined an iterator containing no entries is returned.
     */
    Iterator < String > listEnsembles();

    /**
     * Returns the details of an Ensemble.
     * @param ensembleName the name of the ensemble to display.
     * @return null if the Ensemble doesn't exist otherwise we return the Ensemble.
     */
    Ensemble getEnsemble(String ensembleName);

    /**
     * Updates an Ensemble's Property.
     * @param ensembleName the name of the Ensemble to update
     * @param properties the properties to update
     * @throws LocalEnsembleException problems updating the properties of an Ensemble.
     */    
    void updateEnsemble(String ensembleName, Property[] properties) throws LocalEnsembleException;

    /**
     * The copyright statement for this source file.
     */
    static final String  COPYRIGHT = "\n\n(C) Copyright IBM Corp. 2009, 2013.\n\n";
    
    /**
     * createBeginPerformanceObject method declaration
     * @param pkg Java package name (less class name)
     * @param clazz class name (less package name)
     * @param method name of method component of performance object
     * @return Object to be passed into endPerformance;
     */ 
    public Integer createBeginPerformanceObject(String pkg, String clazz, String method);
    /**
     * Ends a measurement begun by the three-argument createBeginPerformanceObject. Pass the
     * Integer that call returned, with the same pkg, clazz and method.
     */
    public void createEndPerformanceObject(Integer id, String pkg, String clazz, String method);
    /**
     * Same as the three-argument form, with an added detail string. Pair it with the five-argument
     * createEndPerformanceObject.
     */
    public Integer createBeginPerformanceObject(String pkg, String clazz, String method, String detail);
    /**
     * Pair with createEndPerformanceObjectNoExe, passing the Integer returned here and the same
     * names and detail.
     */
    public Integer createBeginPerformanceObjectNoExe(String pkg, String clazz, String method, String detail);
    /**
     * Closes a measurement opened by the four-argument createBeginPerformanceObject. The id is the
     * Integer it returned.
     */
    public void createEndPerformanceObject(Integer id, String pkg, String clazz, String method, String detail);
    /**
     * Closes a measurement opened by createBeginPerformanceObjectNoExe.
     */
    public void createEndPerformanceObjectNoExe(Integer id, String pkg, String clazz, String method, String detail);
    /**
     * diagnose method declaration
     * @param exc Exception - if exception type processing
     * @param level Level -as defined by Java logging
     * @param pkg Java package name (without class)
     * @param clazz class name (without package)
     * @param method name of method implementing diagnostic
     * @param dObj DataObject containing all information about Asset or...
     *                        Look to Key/Value pair below.
     * @param key String key of mapped value eg. uid - attached to the value
     * @param value String value of the mapped data eg. Unique ID of Asset
     */
    public void diagnose (Exception exc, Level level, String pkg, String clazz, String method, DataObject dObj, String key, String value);
    
    /**
     * Returns the capabilities of the named Ensemble as properties. Problems are reported as
     * LocalEnsembleException.
     */
    Property[] getCapabilities(String ensembleName) throws LocalEnsembleException;
    
}
