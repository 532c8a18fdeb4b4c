/*
 * Drives QueryPredictor with SeriesRetriever as its metric source, which a system property selects
 * before any test runs. Each test resets the retriever's static series so that vs1 holds three CPU
 * samples, and then checks the CPU value predicted per virtual server in the returned
 * MetricRecord. The tests cover the fit a fresh predictor uses and exponential smoothing assigned
 * to its strategy field. They also cover series too short to fit, servers excluded through the
 * last argument, an empty history, and the per-job cache that the boolean argument opts into.
 */
package com.ibm.ensemble.metrics.predictor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.metrics.MetricDataRetriever;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.metrics.PredictionException;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.SmallEnsemble;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The predictor as the advisors reach it, on the CPU history of the small ensemble's virtual
 * servers: 10, 20, 30, a second apart, the last a second ago.
 */
public class QueryPredictorTest {

    private final EnsembleInfo env = new SmallEnsemble(EnsembleInfo.EnsembleType.TEST).build();
    private final IJobContext job = SmallEnsemble.jobContext();

    /**
     * The property maps the retriever interface's name to the test class's name, which is how
     * SeriesRetriever is swapped in; it is set once, before the first predictor is built.
     */
    @BeforeClass
    public static void useSeriesRetriever() {
        System.setProperty(MetricDataRetriever.class.getName(), SeriesRetriever.class.getName());
    }

    @Before
    public void series() {
        // SeriesRetriever's fields are static and shared by every test, so each test must start
        // from a cleared map with data on; otherwise a vs2 or a noData left by one test would
        // change the next.
        SeriesRetriever.series.clear();
        SeriesRetriever.noData = false;
        SeriesRetriever.set("vs1", 10, 20, 30);
    }

    /**
     * Values come back as strings; a server or metric missing from the record surfaces as
     * NoSuchFieldException, which the exclusion tests rely on.
     */
    private static double cpu(MetricRecord record, String vsId) throws NoSuchFieldException {
        return Double.parseDouble(record.getVSMetricValue(vsId, "CPU"));
    }

    @Test
    public void linearRegressionExtendsTheTrendToNow() throws Exception {
        Predictor predictor = ServicesFactory.getPredictor();
        // A null exclusion set leaves vs1 predicted, where the test at 157 shows a set containing
        // vs1 drops it.
        double predicted = cpu(predictor.predict(job, false, env, null), "vs1");
        // the line through the samples rises 10 a second and reaches 40 now
        assertTrue("predicted " + predicted, predicted >= 40 && predicted <= 41);
    }

    @Test
    public void aPredictionCarriesTheTimeItWasMadeFor() throws Exception {
        long before = System.currentTimeMillis();
        // The series ends a second before now, so a stamp falling between the times read before
        // and after the call shows it is the call time, not the last sample's time.
        long stamp = new QueryPredictor().predict(job, false, env, null).getTimeStamp();
        assertTrue("stamped " + stamp, stamp >= before && stamp <= System.currentTimeMillis());
    }

    @Test
    public void exponentialSmoothingFollowsTheSmoothedValues() throws Exception {
        QueryPredictor predictor = new QueryPredictor();
        // The strategy field is reachable from this package, so the test swaps the forecasting
        // method directly.
        predictor.strategy = new ExpSmoothingStrategy();
        // alpha 0.4: smoothed 10, 14, 20.4; the line from 14 to 20.4 over one interval reaches
        // 20.4 now
        double predicted = cpu(predictor.predict(job, false, env, null), "vs1");
        assertTrue("predicted " + predicted, predicted >= 20 && predicted <= 21);
    }

    @Test
    public void aSeriesTooShortToSmoothIsLeftOutAndTheOthersPredicted() throws Exception {
        QueryPredictor predictor = new QueryPredictor();
        predictor.strategy = new ExpSmoothingStrategy();
        // One sample for vs2; set also resets lastSample, which re-times vs1's series to the same
        // end.
        SeriesRetriever.set("vs2", 50);
        // With smoothing, the short series is dropped rather than failing the whole prediction.
        MetricRecord record = predictor.predict(job, false, env, null);
        assertTrue(cpu(record, "vs1") >= 20);
        try {
            record.getVSMetricValue("vs2", "CPU");
            fail("vs2 has one sample only");
        } catch (NoSuchFieldException expected) {
        }
    }

    @Test
    public void virtualServersBeingPlacedAreNotPredicted() throws Exception {
        // The last argument names servers being placed; vs1 in it is omitted from the record.
        MetricRecord record = new QueryPredictor().predict(job, false, env,
                java.util.Collections.singleton(new com.ibm.vrps.model.impl.standalone.SAVirtualEntityID("vs1")));
        try {
            record.getVSMetricValue("vs1", "CPU");
            fail("vs1 is being placed");
        } catch (NoSuchFieldException expected) {
        }
    }

    @Test
    public void noHistoryIsAPredictionFailure() {
        // With noData the retriever returns null, and predict is expected to report that as
        // PredictionException.
        SeriesRetriever.noData = true;
        try {
            new QueryPredictor().predict(job, false, env, null);
            fail("no history");
        } catch (PredictionException expected) {
        }
    }

    @Test
    public void aCachedPredictionServesTheJobUntilCleared() throws Exception {
        Predictor predictor = new QueryPredictor();
        MetricRecord first = predictor.predict(job, true, env, null);
        // Read after the first cached call, so only later retrievals are counted.
        int queries = SeriesRetriever.queries;
        assertSame(first, predictor.predict(job, true, env, null));
        assertEquals(queries, SeriesRetriever.queries);
        assertNotSame(first, predictor.predict(job, false, env, null));
        predictor.clearCachedMetrics(job);
        MetricRecord afterClear = predictor.predict(job, true, env, null);
        assertNotSame(first, afterClear);
        // The second cached call is answered without a query; the uncached call and the call after
        // clearCachedMetrics query once each, hence two more.
        assertEquals(queries + 2, SeriesRetriever.queries);
    }

    @Test
    public void aSingleSampleGivesNoLinearTrendAndIsLeftOut() throws Exception {
        // A single point gives no line, so vs2 is left out while vs1 still gets its fitted value
        // of at least 40.
        SeriesRetriever.set("vs2", 50);
        MetricRecord record = new QueryPredictor().predict(job, false, env, null);
        assertTrue(cpu(record, "vs1") >= 40);
        try {
            // If vs2 is left out, getVSMetricValue throws before fail runs; the value only reaches
            // the message when vs2 was predicted.
            fail("vs2 predicted " + record.getVSMetricValue("vs2", "CPU"));
        } catch (NoSuchFieldException expected) {
        }
    }
}
