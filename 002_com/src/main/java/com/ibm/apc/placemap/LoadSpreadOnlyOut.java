package com.ibm.apc.placemap;

import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.supermap.PerfPlacement;

/**
 * A holder of results for changes made to balance applications. 
 * 
 *
 */
public class LoadSpreadOnlyOut {


    /*  Internal Constants */

    /* Class, Logging */
    static private final String fullClassName=LoadSpreadOnlyOut.class.getName();
    /**
     * Used only by toString().
     */
    static private final String shortClassName=fullClassName.substring(
                                         fullClassName.lastIndexOf('.')+1);


    /* Internal Attributes */

    /** The performance brain */
    private final PerfPlacement performanceBrain; 
    

    /**
     * The out placement map.
     */
    private PlaceMap map=null;


    /**
     * What modifications happened.
     * <p>
     * Note: Internal modification routines don't need to set this, since they do their
     *       work directly in the place map.  It is up to external routines that
     *       use the internal ones to keep track of modifications.
     */
    private Pretexts pretexts=null;



    /**
     * Constructor.
     * 
     * @param performanceBrain  The performance brain
     */
    public LoadSpreadOnlyOut(PerfPlacement performanceBrain) {
        // The brain can be set only here, and it may be null.
        this.performanceBrain=performanceBrain;
    }


    /**
     * Atts getters.
     */

    public PerfPlacement getPerformanceBrain() {
        return performanceBrain;
    }

    /**
     * The map stays null until this is called.
     */
    public void setMap(PlaceMap newMap) {
        this.map=newMap;
    }

    /* Inherent quality */
    public void setPretexts(Pretexts newPretexts) {
        this.pretexts=newPretexts;
    }


    /* Inherent quality */
    public PlaceMap getMap() {
        return map;
    }

    /* Inherent quality */
    public Pretexts getPretexts() {
        return pretexts;
    }


    /**
     * Override object for a short value.  
     * 
     * Note: This assumes that its nested objects' string values are safe to 
     *       print.
     */
    @Override
    public String toString() {
        StringBuilder sgb=new StringBuilder();

        // Prints only the pretexts, not the map or the brain. Before setPretexts is called it
        // reads "{LoadSpreadOnlyOut pretexts=null}".
        sgb.append("{")
           .append(shortClassName)
           .append(" pretexts=").append(getPretexts())
           .append("}");

        return sgb.toString();
    }


}
