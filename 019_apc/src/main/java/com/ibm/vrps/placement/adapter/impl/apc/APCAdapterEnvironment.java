/*
 * Sets up an APC placement engine for the adapter layer and serves as the environment APC queries
 * for its collaborators. The constructor stores the origin id, Environment, AdviceRepository and
 * energy flag. It then loads the APC configuration, creates the VV map manager and hands this
 * instance to APCEnvironmentHolder. Next it builds the constraint providers and place-map
 * sub-builders, chooses a real or fake AMPC client factory, and finally builds the VV map. Most
 * other accessors return these stored objects, fake per-origin managers, empty collections or
 * null.
 */
package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.amp.statesensor.factory.AMPCFactory;
import com.ibm.amp.statesensor.factory.fake.AMPCFactoryFakeImpl;
import com.ibm.apc.amp.mapbuild.APCAMPPlaceMapSubBuilder;
import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.configuration.APCConfigurationWrite;
import com.ibm.apc.controller.constraintprovider.APCConstraintProvider;
import com.ibm.apc.controller.mapbuild.APCPlaceMapSubBuilder;
import com.ibm.apc.controller.specifics.APCRunnableSpecifics;
import com.ibm.apc.controller.specifics.APCRunnableSpecificsFakeImpl;
import com.ibm.apc.dp.mapper.APCDPMapManager;
import com.ibm.apc.dp.mapper.fakeimpls.APCDPMapManagerFakeImpl;
import com.ibm.apc.environment.APCEnvironment;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.executor.APCExecutor;
import com.ibm.apc.executor.fakeimpl.APCExecutorChangesFakeImpl;
import com.ibm.apc.helpers.modifier.APCModifier;
import com.ibm.apc.licence.mapper.APCLMManager;
import com.ibm.apc.licence.mapper.fakeimpl.APCLMManagerFakeImpl;
import com.ibm.apc.mapper.APCMap;
import com.ibm.apc.mapper.APCMapManager;
import com.ibm.apc.msgformatter.APCMsgFormatter;
import com.ibm.apc.msgformatter.impl.APCFakeMsgFormatterImpl;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.predictor.APCPredictor;
import com.ibm.apc.predictor.factory.fake.APCPredictorFactoryFakeImpl;
import com.ibm.apc.solver.APCSolvePlacementProblemEnvironment;
import com.ibm.apc.vv.mapbuild.APCVVPlaceMapSubBuilder;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.vv.vmconstraint.APCVVVMConstraintProviderImpl;
import com.ibm.apc.xd.mapper.APCXDMapManager;
import com.ibm.apc.xd.mapper.fakeimpls.APCXDMapManagerFakeImpl;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.hcup.util.Reference;
import com.ibm.hcup.util.io.IOUtil;
import com.ibm.hcup.util.io.URLFileCache;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.thingfactory.VSPThingFactory;
import com.ibm.vespa.util.time.VSPTimeBridge;
import com.ibm.vespa.util.time.real.VSPTimeBridgeRealImpl;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.placement.adapter.impl.apc.constraints.APCAdapterAllocationConstraintProvider;
import com.ibm.vrps.placement.adapter.impl.apc.constraints.APCAdapterCollocationConstraintProvider;
import com.ibm.vrps.placement.adapter.impl.apc.constraints.APCAdapterVVDemandProvider;
import com.ibm.vrps.placement.adapter.impl.apc.energy.APCAdapterAMPCSensorEffector;
import com.ibm.vrps.placement.adapter.impl.apc.energy.APCAdapterAMPCSensorEffectorFactory;
import com.ibm.ws.vm.runtime.VVStateSensor;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * This class is used to configure and initialize APC for use by the VSI adapter layer
 * 
 */
public class APCAdapterEnvironment implements APCEnvironment,
                                              APCSolvePlacementProblemEnvironment {

  /**
   * Shared by all instances; in the code shown it only logs the resolved URL of the properties
   * file in setAPCConfiguration.
   */
  static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

  /**
   * One real time bridge shared by every instance; accessTimeBridge returns it, and it is passed
   * to the fake AMPC factory when energy is off.
   */
  protected static final VSPTimeBridge TIME_BRIDGE = new VSPTimeBridgeRealImpl();

  /**
   * The fields below are used to track certain important facts about the environment being accessed
   */
  protected final Map<String, APCMsgFormatter> _msgFormatters = VSPGenericsHelpers.newHashMap();
  /**
   * Default messages location used as the cache key by the no-argument createAPCMsgFormatter.
   */
  protected static final String FAKE_MSG_LOC = "FAKEMSG";

  /**
   * Origin id passed to the adapter constraint providers, the adapter builder, the energy sensor
   * effector and the per-origin fake map managers.
   */
  protected int _originID;
  protected APCVVMapManager _vvMapManager = null;
  protected Collection<APCPlaceMapSubBuilder> _subBuilders = null;
  protected Collection<APCConstraintProvider> _constraintProviders = null;
  protected Environment _env;
  protected AdviceRepository _ar;
  protected int _priority;

  /**
   * Drives three choices: the considerPower configuration value, whether the AMP sub-builder is
   * included, and which AMPC factory is created.
   */
  protected boolean _useEnergy;

  protected APCAdapterAPCConfiguration _apcConfig;
  protected AMPCFactory _ampClientFactory;

  protected static final String APC_PROP_FILENAME = "apc.properties";

  public APCAdapterEnvironment(IJobContext jobContext,
                               int apcOriginId,
                               Reference<IDMapper> idMapRef,
                               Environment env,
                               AdviceRepository ar,
                               boolean useEnergy) {

    // These fields are assigned before anything else because setAPCConfiguration reads _useEnergy
    // and the later builders read _originID through accessOriginID.
    _originID = apcOriginId;
    _env = env;
    _ar = ar;
    _useEnergy = useEnergy;

    setAPCConfiguration();

    _vvMapManager = new APCAdapterVVMapManager(jobContext, apcOriginId, env, ar);
    // This instance is handed to the holder before the constraint providers and sub-builders below
    // are created.
    APCEnvironmentHolder.setEnvironment(this);
    _constraintProviders = constructAPCConstraintProviders(env, ar);
    _subBuilders = constructAPCSubBuilders(jobContext, idMapRef, env, ar);
    //APC is a Energy Client
    if (_useEnergy) {
      // With energy on, the factory wraps an effector bound to this environment's Environment,
      // AdviceRepository and origin id.
      _ampClientFactory = new APCAdapterAMPCSensorEffectorFactory(new APCAdapterAMPCSensorEffector(_env, _ar, _originID));
    }
    else {
      // With energy off, a fake factory driven by the shared real time bridge is used instead.
      _ampClientFactory = AMPCFactoryFakeImpl.getInstance(accessTimeBridge());
    }

    //We should exercise this interface to build the VV Map only in case of APC
    ((APCAdapterVVMapManager)_vvMapManager).buildVVMap();
  }

  /**
   * Resolves apc.properties through Configuration, obtains the adapter configuration for that URL,
   * and sets considerPower to "true" or "false" to match the energy flag.
   */
  protected void setAPCConfiguration() {
    URL apcPropFileURL = Configuration.getPropertyFileURL(null, APC_PROP_FILENAME);
    sLOGGER.info(APC_PROP_FILENAME + " URL is:" + apcPropFileURL);

    _apcConfig = APCAdapterAPCConfiguration.getInstance(apcPropFileURL);
    _apcConfig.setAPCConfigOption("considerPower", Boolean.toString(_useEnergy));
  }

  /**
   * Returns four providers in a fixed order: allocation, collocation, a VV VM provider, then VV
   * demand. Three of them are bound to this environment's Environment, AdviceRepository and origin
   * id.
   */
  protected Collection<APCConstraintProvider> constructAPCConstraintProviders(Environment env,
                                                                              AdviceRepository ar) {
    APCConstraintProvider allocProvider = new APCAdapterAllocationConstraintProvider(env, ar, accessOriginID());
    APCConstraintProvider collocProvider = new APCAdapterCollocationConstraintProvider(env, ar, accessOriginID());

    APCConstraintProvider vmProvider = new APCVVVMConstraintProviderImpl("Vespa Adapter VM Provider", 1, 1, true);
    APCConstraintProvider demandProvider = new APCAdapterVVDemandProvider(env, ar, accessOriginID());

    List<APCConstraintProvider> cpList = new ArrayList<APCConstraintProvider>();
    // The list order here is the order callers see from getAPCConstraintProviders.
    Collections.addAll(cpList, new APCConstraintProvider[] { allocProvider,
                                                             collocProvider,
                                                             vmProvider,
                                                             demandProvider });
    return cpList;
  }

  /**
   * Returns three sub-builders, or four when energy is used. The order is demand, VV, the optional
   * AMP builder, then the adapter builder. The adapter builder is appended at the end in both
   * branches.
   */
  protected Collection<APCPlaceMapSubBuilder> constructAPCSubBuilders(IJobContext jobContext,
                                                                      Reference<IDMapper> idMapRef,
                                                                      Environment env,
                                                                      AdviceRepository ar) {

    APCPlaceMapSubBuilder demandSubBuilder = new APCAdapterDemandBuilder();
    APCPlaceMapSubBuilder vvSubBuilder = new APCVVPlaceMapSubBuilder.APCVVPlaceMapSubBuilderFactory().create();
    APCPlaceMapSubBuilder adapterBuilder = new APCAdapterBuilder(jobContext,
                                                                 idMapRef,
                                                                 env,
                                                                 ar,
                                                                 this.accessOriginID()); // must be last
    List<APCPlaceMapSubBuilder> sbList = new ArrayList<APCPlaceMapSubBuilder>();

    // Worked example: with _useEnergy true, sbList ends as [demand, vv, amp, adapter], size 4.
    // With false it is [demand, vv, adapter], size 3.
    if (_useEnergy) {
      APCPlaceMapSubBuilder ampBuilder = new APCAMPPlaceMapSubBuilder.APCAMPPlaceMapSubBuilderFactory().create();
      Collections.addAll(sbList, new APCPlaceMapSubBuilder[] { demandSubBuilder,
                                                               vvSubBuilder,
                                                               ampBuilder,
                                                               adapterBuilder });
    }
    else {
      Collections.addAll(sbList, new APCPlaceMapSubBuilder[] { demandSubBuilder,
                                                               vvSubBuilder,
                                                               adapterBuilder });
    }
    return sbList;
  }

  public int accessOriginID() {
    return _originID;
  }

  @Override
  public AMPCFactory accessAMPCFactory() {
    return _ampClientFactory;
  }

  /**
   * Creates a new fake predictor factory on each call; the raw cast adapts it to the generic
   * return type.
   */
  public VSPThingFactory<APCPredictor> accessAPCPredictorFactory() {
    return (VSPThingFactory) new APCPredictorFactoryFakeImpl();
  }

  public VSPTimeBridge accessTimeBridge() {
    return TIME_BRIDGE;
  }

  /**
   * Always reports that this is not a legacy XD runtime.
   */
  public boolean amRunningInLegacyXD() {
    return false;
  }

  public APCMsgFormatter createAPCMsgFormatter() {
    return createAPCMsgFormatter(FAKE_MSG_LOC);
  }

  /**
   * Caches formatters by messages location. For example, two calls with FAKEMSG return the same
   * instance, while a different location gets its own formatter.
   */
  public APCMsgFormatter createAPCMsgFormatter(String messagesLocation) {
    /* Create at most one APCFakeMsgFormatterImpl instance per messages location. */
    APCMsgFormatter formatter = _msgFormatters.get(messagesLocation);
    if (null == formatter) {
      formatter = new APCFakeMsgFormatterImpl(messagesLocation);
      _msgFormatters.put(messagesLocation, formatter);
    }
    return formatter;
  }

  public APCRunnableSpecifics createAPCRunnableSpecifics() {
    return new APCRunnableSpecificsFakeImpl();
  }

  /**
   * Returns the same object as getAPCConfigurationWrite, exposed through the read-only type.
   */
  public APCConfiguration getAPCConfiguration() {
    return getAPCConfigurationWrite();
  }

  public APCConfigurationWrite getAPCConfigurationWrite() {
    return _apcConfig;
  }

  /**
   * Resolves apc.properties to a URL and caches it as a local file under the directory named by
   * the vsi.properties.file.path.global system property. It returns that file's absolute path. An
   * IOException from caching is rethrown unchecked, and an unreadable result file also raises a
   * RuntimeException naming the path.
   */
  private String cacheAPCProperties() {
    String apcPropFileName = null;
    try {
      URL apcPropFileURL = Configuration.getPropertyFileURL(null, APC_PROP_FILENAME);
      File apcPropFile = URLFileCache.cacheURL(apcPropFileURL,
                                               System.getProperty("vsi.properties.file.path.global"),
                                               false,
                                               true,
                                               true,
                                               false,
                                               false);

      apcPropFileName = apcPropFile.getAbsolutePath();
    }
    catch (IOException ioe) {
      throw new RuntimeException(ioe);
    }

    if (!IOUtil.isFileReadable(apcPropFileName)) {
      throw new RuntimeException("APC configuration cannot be read from file: " + apcPropFileName);
    }

    return apcPropFileName;
  }

  /**
   * The fake DP map manager is obtained per origin id, so instances with the same origin id ask
   * getInstance for the same key.
   */
  public APCDPMapManager getAPCDPExistingMapManager() {
    return APCDPMapManagerFakeImpl.getInstance(accessOriginID());
  }

  /**
   * The licence manager is obtained from its fake implementation in the same per-origin way.
   */
  public APCLMManager getAPCLMManager() {
    return APCLMManagerFakeImpl.getInstance(accessOriginID());
  }

  public APCVVMapManager getAPCVVMapManager() {
    return _vvMapManager;
  }

  /**
   * The XD map manager is also a fake obtained per origin id.
   */
  public APCXDMapManager getAPCXDMapManager() {
    return APCXDMapManagerFakeImpl.getInstance(accessOriginID());
  }

  /**
   * No map visitors are supplied for any map manager; the empty list comes from
   * Collections.emptyList.
   */
  public <M extends APCMap> Collection<APCModifier<M>> getMapVisitors(APCMapManager<M> mapMgr) {
    return Collections.emptyList();
  }

  /**
   * No VV state sensor is provided; callers receive null, and ungetVVSensor below does nothing.
   */
  public VVStateSensor getVVSensor() {
    return null;
  }

  public Collection<APCModifier<InAndOutPlaceMaps>> getXDOutboundMapVisitors(APCXDMapManager xdMapMgr) {
    return Collections.emptyList();
  }

  /**
   * Each call builds a new fake executor through its factory.
   */
  public APCExecutor createAPCExecutor() {
    return new APCExecutorChangesFakeImpl.APCExecutorChangesFakeImplFactory().create();
  }

  public Collection<APCConstraintProvider> getAPCConstraintProviders() {
    return _constraintProviders;
  }

  public Collection<APCPlaceMapSubBuilder> getSubBuilders() {
    return _subBuilders;
  }

  /**
   * Returns the same collection object as getSubBuilders.
   */
  public Collection<APCPlaceMapSubBuilder> getAPCSubBuilders() {
    return _subBuilders;
  }

  /**
   * No trailing sub-builders; all sub-builders are returned by getAPCSubBuilders.
   */
  public Collection<APCPlaceMapSubBuilder> getTrailingAPCSubBuilders() {
    return Collections.emptySet();
  }

  public void ungetVVSensor() {
  }
}
