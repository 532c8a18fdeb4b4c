/*
 * Holds one prediction result: string metric values for host servers and virtual servers, plus the
 * timestamp the predictions were made for. Each value is keyed by an entity ID and a metric ID
 * joined with a colon. Values are written by the add methods and read back by the get methods with
 * the same ID pair.
 */
package com.ibm.ensemble.metrics.predictor;

import com.ibm.ensemble.common.metrics.MetricRecord;

import java.util.Hashtable;

public class MetricRecordImpl implements MetricRecord {

    /**
     * Hashtable accepts no null keys or values, so adding a null value throws
     * NullPointerException.
     */
    private Hashtable<String, String> hsMetrics = new Hashtable<String, String>();
    private Hashtable<String, String> vsMetrics = new Hashtable<String, String>();
    private long timeStamp;
    
    public void addVSMetric(String vsId, String metricId, String value) {
        
        vsMetrics.put(vsId + ":" + metricId, value);
    }
    
    public void addHSMetric(String hsId, String metricId, String value) {
        
        hsMetrics.put(hsId + ":" + metricId, value);
    }


    public void setTimeStamp(long timeStamp) {
        
        this.timeStamp = timeStamp;
    }

    
    /**
     * A pair that was never added throws NoSuchFieldException rather than returning null; one
     * example is a pair whose prediction failed.
     */
    public String getHSMetricValue(String hsID, String metricID) throws NoSuchFieldException {
        
        String value = hsMetrics.get(hsID + ":" + metricID);
        if (value == null) {
            throw new NoSuchFieldException("no HS metric value for " + hsID + ":" + metricID);
        }
        return value;
    }

    public long getTimeStamp() {
       
        return timeStamp;
    }

    public String getVSMetricValue(String vsID, String metricID) throws NoSuchFieldException {
        
        String value = vsMetrics.get(vsID + ":" + metricID);
        if (value == null) {
            throw new NoSuchFieldException("no VS metric value for " + vsID + ":" + metricID);
        }
        return value;
    }

    @Override
    public String toString() {
        
        StringBuffer sb = new StringBuffer();
        sb.append("Metric record for timestamp: " + timeStamp + "\n");
        sb.append("HS metrics: " + "\n");
        sb.append(hsMetrics + "\n");
        sb.append("VS metrics: " + "\n");
        sb.append(vsMetrics + "\n");

        return sb.toString();
    }
}
