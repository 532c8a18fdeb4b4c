package com.ibm.apc.placemap;

import com.ibm.apc.placemap.names.creators.NameCreators;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.util.Map;

/**
 * Mutatable configuration settings for the placement engine.  Access by name with the ability to tell what type it is.
 *
 */
public interface PlaceConfig 
    extends Serializable {


    /**
     * (internal)
     * A setting for the number of rounds the algorithm may use to do its work.
     */ 
    PlaceConfigSetting<Integer>
        ROUNDS();


    /**
     * (internal)
     * A setting that decides whether the algorithm should try to spread
     * out load (slew).
     */
    PlaceConfigSetting<Boolean>
        SLEW();


    /**
     * (internal)
     * A setting that decides whether the minimal preferment diff algorithm should
     * be used.
     */
    PlaceConfigSetting<Boolean>
        MIN_PREFER_DIFF();

    
    /**
     * (internal)
     * A setting for pruning new idle instances.
     */
    PlaceConfigSetting<Boolean>
        PRUNE_NEW_IDLE();

    
    /**
     * (internal)
     * A setting for backfilling.
     */
    PlaceConfigSetting<Boolean>
        BACKFILL();

    
    /**
     * (internal)
     * A setting that decides whether the "demand also" flag is used.
     */
    PlaceConfigSetting<Boolean>
        DEMANDALSO();

    /**
     * (internal) 
     * A setting for pinning all instances.
     */
    PlaceConfigSetting<Boolean>
        PINALL();

    /**
     * (internal)
     * A setting for coalescing jobs.
     */
    PlaceConfigSetting<Boolean>
        COALESCE_JOBS();

    /**
     * (internal)
     * A setting for job completion priority.
     */
    PlaceConfigSetting<Boolean>
        JOB_COMPLETION_PRIORITY();

    /**
     * (internal)
     * A setting for pruning instances that don't help.
     */
    PlaceConfigSetting<Boolean>
        PRUNE_NO_HELP();

    /**
     * (internal)
     * A setting for scanning down the container stack.
     */
    PlaceConfigSetting<Boolean>
        SCAN_DOWN_CONTAINER_STACK();

    
    /**
     * (internal)
     * A setting for load shifting.
     */
    PlaceConfigSetting<Boolean>
        LOAD_SHIFT();

    /**
     * (internal)
     * A setting that decides whether the flow is used.
     */
    PlaceConfigSetting<Boolean>
        USE_FLOW();

    /**
     * (internal)
     * Whether or not to treat all VMs as black boxes.
     */
    PlaceConfigSetting<Boolean>
        BLACK_BOX_VMS();

    /**
     * (internal)
     * Whether or not to try to "fix up" placements of local root jobs.
     */
    PlaceConfigSetting<Boolean>
        XD_LRJ_FIXUP();

    /**
     * (internal)
     * Whether or not applications should be sprayed around.
     */
    PlaceConfigSetting<Boolean>
        SPRAY_APPLICATIONS();

    
    /**
     * Whether we want to include a violation score calculation or not.
     */
    PlaceConfigSetting<Boolean>
        WANT_VIOLATION_SCORE();

    /**
     * Utility distance per change.
     */
    PlaceConfigSetting<Float>
        UTILITY_DISTANCE_PER_CHANGE();
    
    /**
     * Utility distance per application.
     */
    PlaceConfigSetting<Float>
        UTILITY_DISTANCE_PER_APPL();
    
    /**
     * Overall demand distance.
     */
    PlaceConfigSetting<Float>
        DEMAND_DISTANCE_OVERALL();
    
    /**
     * Demand distance per change.
     */
    PlaceConfigSetting<Float>
        DEMAND_DISTANCE_PER_CHANGE();

    /**
     * Utility improvement per instance.
     */
    PlaceConfigSetting<Float>
        UTILITY_IMPROVEMENT_PER_INST();

    /**
     * Whether the algorithm should stop if there are no changes.
     */
    PlaceConfigSetting<Boolean>
        STOP_IF_NO_CHANGES();
    
    /**
     * Utility distance for entitlements.
     */
    PlaceConfigSetting<Float>
        UTILITY_DISTANCE_FOR_ENTITLEMENTS();

    /**
     * A number to control the number of rounds of Towers of Hanoi.
     */
    PlaceConfigSetting<Integer> 
        TOWERS_OF_HANOI();

    /**
     * The IBT implementation to employ.
     */
    PlaceConfigSetting<String> 
        IBT_IMPL();

    
    /**
     * The name creators used to create new names internally.
     */
    NameCreators getNameFactories();
    /**
     * Replaces the creators used for new internal names. PlaceConfig extends Serializable, so an
     * implementation that keeps the given NameCreators in a field must keep it serializable or
     * transient, or serializing the config fails.
     */
    void setNameFactories(NameCreators nameFactories);

    
    /**
     * Returns a map of all the setting names to settings (useful for enumerating them).
     */
    Map<String, PlaceConfigSetting<?>> getSettings();

    /**
     * Writes this configuration's text to the writer.
     */
    void toStringWriter(Writer writer) throws IOException;

    /**
     * A particular setting known by name---with the ability to know what type of data is used
     * underneath.
     * 
     * @param <T>
     */
    public interface PlaceConfigSetting<T> extends Comparable<PlaceConfigSetting<T>>, Serializable {

        /**
         * The main way we have of recognizing a setting is by its name in a property.  This returns
         * the postfix of that name which we always look for.
         * @return postfix of name
         */
        String getPropertyNameEnd();
        /**
         * The actual value for the setting.
         * @return the value
         */
        T getValue();
        /**
         * Sets the value of the attribute.
         * @param value passed in value to set
         */
        void setValue(T value);
        /**
         * Sets the value from a string.
         * @param value passed in values of the string to set
         */
        void setValueFromString(String value);
    }

}
