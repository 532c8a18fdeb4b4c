package com.ibm.ensemble.common.magma;

import com.ibm.ensemble.common.control.services.Configuration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * load configuration from properties file
 */
public class MobilityConfig {

    ///////////////////////////////////////////////////////////////////////
    // Default values to be used if not overridden by configuration
    ///////////////////////////////////////////////////////////////////////
    // the length of the period we are making deployment decisions (sec)
    public static Integer DEPLOYMENT_LENGTH = 600;

    // time to update the meta data on non-source side in seconds
    public static Integer IVM_POST_TRANSFER_TIME = 40;

    // time to update the meta data on hmc side in seconds
    public static Integer HMC_POST_TRANSFER_TIME = 20;

    // expected time taken for building mover service partition
    public static Integer SETUP_CONST_TIME_2_1_0 = 30;
    public static Integer SETUP_CONST_TIME_2_1_2 = 15;

    // expected time taken for testing the partition
    public static Integer SETUP_TEST_TIME_2_1_0 = 6;
    public static Integer SETUP_TEST_TIME_2_1_2 = 10;

    // target hosts we should include to be considered for post te
    public static ArrayList<Integer> TARGET_HOSTS = new ArrayList<Integer>();

    // bandwidth of the system
    public static Integer BANDWITH = 68;

    public static Integer CONST_DIRTY = 40;
    public static Integer DIRTY_RATE = 30;
    public static Integer CONST_R2E = 10;

    // Time taken for setting up VSI
    public static Integer VSI_SETUP_TIME = 2 * 60;

    public static Float IMPACT = 10f;
    public static Integer CF_IMPACT = 30;
    public static Integer CF_TIME = 1;

    public static Float URGENT_TIME_FACTOR = 0.8f;
    public static Float PLANNED_TIME_FACTOR = 0.1f;

    static {
        init();
    }

    public static enum CostFunction {
        CONST, BASIC, ADVANCED
    };
    /**
     * Keys starting with this prefix are mapped onto the static fields of this class by init.
     */
    private static final String MOBILITY_PREFIX = "mobility.";
    public static final String PROPS_PREFIX = "vsi.config.mobilityadvisor";
    public static final String COST_FUNC_PROP_NAME = "cost_function";
    public static final long BASIC_CONST_SETUP_TIME = 50;

    /**
     * Configuration is read on every call. Matching ignores case, and a missing or unknown name
     * falls back to CONST.
     */
    public static CostFunction getCostFunction() {
        Properties props = Configuration.getInstance().getServiceConfigProperties();
        String prop = props.getProperty(PROPS_PREFIX + "." + COST_FUNC_PROP_NAME);
        if (prop == null) {
            return CostFunction.CONST;
        }
        try {
            return CostFunction.valueOf(prop.toUpperCase());
        } catch (Exception e) {
            return CostFunction.CONST;
        }
    }

    /**
     * Runs at class load. Defaults are reset first, so calling init again drops earlier overrides
     * that are no longer configured. A key with no field is skipped; any other exception, such as an
     * unparsable number, ends the loop, and entries not yet visited keep their defaults.
     */
    public static void init() {
        try {
            initDefaults();

            // load properties..
            Properties sProps = Configuration.getInstance().getServiceConfigProperties();

            Set<Map.Entry<Object, Object>> entries = sProps.entrySet();

            for (Map.Entry<Object, Object> entry : entries) {
                // only concerned with mobility advisor properties
                String key = (String) entry.getKey();

                // The prefix match ignores case. For example, "mobility.setup.const.time.2.1.0"
                // sets SETUP_CONST_TIME_2_1_0.
                if (key.toUpperCase().startsWith(MOBILITY_PREFIX.toUpperCase())) {
                    // "mobility.a.b" maps to the static field A_B
                    Field f;
                    try {
                        f = MobilityConfig.class.getDeclaredField(key.substring(MOBILITY_PREFIX.length())
                                .replaceAll("\\.", "_").toUpperCase());
                    } catch (NoSuchFieldException e) {
                        continue;
                    }

                    f.setAccessible(true);

                    Object value = entry.getValue();
                    // The text value is converted to the field's declared type. For example, " 45
                    // " becomes Integer 45 for an Integer field.
                    if (Integer.class.isAssignableFrom(f.getType())) {
                        value = Integer.valueOf(((String) entry.getValue()).trim());
                    } else if (Double.class.isAssignableFrom(f.getType())) {
                        value = Double.valueOf(((String) entry.getValue()).trim());
                    } else if (Float.class.isAssignableFrom(f.getType())) {
                        value = Float.valueOf(((String) entry.getValue()).trim());
                    } else if (String.class.isAssignableFrom(f.getType())) {
                        value = ((String) entry.getValue());
                    } else if (ArrayList.class.isAssignableFrom(f.getType())) {
                    	// A value like "3, 5,7" becomes [3, 5, 7]. An empty or non-numeric item
                    	// throws NumberFormatException.
                    	String [] vals = ((String) entry.getValue()).trim().split(",");
                    	if(vals == null) {
                    	    continue;
                    	}
                    	ArrayList<Integer> ints = new ArrayList<Integer>();
                    	for(int i = 0; i < vals.length; i++) {
                    	    ints.add(new Integer(vals[i].trim()));
                    	}

                    	value = ints;
                    }

                    // The fields are static, so the instance passed here is ignored.
                    f.set(new MobilityConfig(), value);
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * These values must match the field initializers above. Because init runs this first, these
     * are the defaults that take effect.
     */
    private static void initDefaults() {
        // the length of the period we are making deployment decisions (sec)
        DEPLOYMENT_LENGTH = 600;

        // time to update the meta data on non-source side in seconds
        IVM_POST_TRANSFER_TIME = 40;

        // time to update the meta data on hmc side in seconds
        HMC_POST_TRANSFER_TIME = 20;

        // expected time taken for building mover service partition
        SETUP_CONST_TIME_2_1_0 = 30;
        SETUP_CONST_TIME_2_1_2 = 15;

        // expected time taken for testing the partition
        SETUP_TEST_TIME_2_1_0 = 6;
        SETUP_TEST_TIME_2_1_2 = 10;

        // target hosts we should include to be considered for post te
        TARGET_HOSTS = new ArrayList<Integer>();

        // bandwidth of the system
        BANDWITH = 68;

        CONST_DIRTY = 40;
        DIRTY_RATE = 30;
        CONST_R2E = 10;

        // Time taken for setting up VSI
        VSI_SETUP_TIME = 2 * 60;

        IMPACT = 10f;
        CF_IMPACT = 30;
        CF_TIME = 1;

        URGENT_TIME_FACTOR = 0.8f;
        PLANNED_TIME_FACTOR = 0.1f;

    }
}
