/*
 * Drives VmcCli's setVmcProperty and setVmcDefault with argument arrays and checks what the shared
 * configuration holds afterwards. Each helper builds a fresh VmcCli per call, with the default
 * locale and writers that are thrown away, so the tests see only the returned status and the
 * static configuration. The settings are process-wide, so each test sets the options it changed
 * back before it ends.
 */
package com.ibm.ensemble.local.base.cli;

import static org.junit.Assert.assertEquals;

import java.io.StringWriter;
import java.util.Locale;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.local.base.common.ConfigurationProperties;

/** setVmcProperty and setVmcDefault, called as the host's command-line service calls them. */
public class VmcCliTest {

	@BeforeClass
	public static void configure() {
		// The instance is discarded; the constructor is called only for its side effect on the
		// configuration that the getProperty calls below read.
		new ConfigurationProperties();
	}

	private static int setVmcProperty(String... args) throws Exception {
		// The remaining arguments are null, and a return of 0 is what the tests treat as success.
		return new VmcCli().setVmcProperty(Locale.getDefault(), args, null, new StringWriter(), new StringWriter(), null);
	}

	private static int setVmcDefault(String... args) throws Exception {
		return new VmcCli().setVmcDefault(Locale.getDefault(), args, null, new StringWriter(), new StringWriter(), null);
	}

	@Test
	public void setVmcDefaultRestoresTheVmcDefaultsAndALaterSetKeepsThem() throws Exception {
		// -r gives the reserve-on-compute timeout 45 and -d is given 3; the next line confirms
		// that the first value reached the configuration.
		assertEquals(0, setVmcProperty("-r", "45", "-d", "3"));
		assertEquals(45, ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout"));
		// Option names with no values reset those options, so the timeout goes back to 30 and the
		// job delete time to 12 hours in milliseconds, 12 * 3600000 = 43200000.
		assertEquals(0, setVmcDefault("-r", "-d"));
		assertEquals(30, ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout"));
		assertEquals(12 * 3600000, ConfigurationProperties.getProperty("lrtm.job.delete.time"));
		// a later set of another property brings back no value from before the reset
		assertEquals(0, setVmcProperty("-R", "150"));
		assertEquals(30, ConfigurationProperties.getProperty("lrtm.reserve.resources.on.compute.timeout"));
		// The status of this reset is not checked.
		setVmcDefault("-R");
	}

	@Test
	public void aLoggingLevelAloneLeavesWriteToFileAsItWasSet() throws Exception {
		Properties config = Configuration.getInstance().getServiceConfigProperties();
		// -z is set on its own first, so the following call, which gives only -y, shows whether
		// writing to file is left as it was.
		assertEquals(0, setVmcProperty("-z", "true"));
		try {
			assertEquals(0, setVmcProperty("-y", "FINEST"));
			assertEquals("true", config.getProperty("vsi.config.cplex.writeCplexInputToFile"));
			assertEquals("FINEST", config.getProperty("vsi.config.cplex.writeCplexInputLogging.level"));
		} finally {
			// This runs in finally so the two options return to false and FINE even when an
			// assertion fails.
			setVmcProperty("-z", "false", "-y", "FINE");
		}
	}
}
