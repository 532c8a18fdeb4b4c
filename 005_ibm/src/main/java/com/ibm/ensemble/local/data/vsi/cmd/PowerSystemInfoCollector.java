/*
 * Fetches a system's processor clock speed by running prtconf through ioscli via the southbound
 * service once, in the constructor, then parsing its "key: value" lines into a private map that
 * getProcessorSpeed reads. Only the Processor Clock Speed entry is kept, with its unit removed.
 * Service and data-model exceptions are printed and leave the map empty, so the getter returns
 * null.
 */
package com.ibm.ensemble.local.data.vsi.cmd;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;

import java.util.HashMap;
import java.util.Scanner;

public class PowerSystemInfoCollector implements SystemInfoRetriever{
	
	public final static String PROCESSOR_SPEED_FAMILY_VIO_CMD = "echo prtconf | ioscli oem_setup_env";
	
	private final static String PROCESSOR_SPEED = "Processor Clock Speed";
	
	private HashMap<String,String> properties = new HashMap<String,String>();
	
	private void updateProperties(String out) {
		
		// Output with no newline or no colon throws an UnsupportedOperationException that the
		// constructor's catch blocks do not cover.
		if (out.indexOf("\n")==-1) {
			throw new UnsupportedOperationException();
		} else if (out.indexOf(":")==-1) {
			throw new UnsupportedOperationException();
		} else {
			Scanner scanner = new Scanner(out).useDelimiter("\n");
			while (scanner.hasNext()) {
				String line = scanner.next();
				Scanner lineScanner = new Scanner(line).useDelimiter(":");
				
				if (line.indexOf(":")!=-1) {
					String prop = lineScanner.next().trim();
					
					if (prop.equals(PowerSystemInfoCollector.PROCESSOR_SPEED)) {
						String value = lineScanner.next().trim();
						System.out.println(value);
						// keep only the number, drop the unit
						if (value.indexOf(" ")!=-1) {
							// Example: "3550 MHz" becomes "3550"; a value with no space is stored
							// unchanged.
							value = value.substring(0, value.indexOf(" "));
						}
						properties.put(prop,value);
					} else if (lineScanner.hasNext()) {
						lineScanner.next();
					}
				}																
			}
		}
	}
	
	public PowerSystemInfoCollector(String ensembleId, 
			   												String sysId, 
			   												IJobContext jobCtx) {
		
		try {
			CommandResult result = ServicesFactory.getSouthBoundService().execCommand(jobCtx,
																														   ensembleId,
																														   PROCESSOR_SPEED_FAMILY_VIO_CMD,
																														   sysId,
																														   EntityType.HS);
			String stdOut = result.getStandardOutput();
			
			// Only output that names Processor Clock Speed is parsed, so null or unrelated output
			// leaves the map empty.
			if (stdOut != null && stdOut.indexOf("Processor Clock Speed")!=-1) {
				updateProperties(stdOut);				
			}
			
		} catch (ServiceNotAvailableException e) {
			e.printStackTrace();
		} catch (SouthBoundException e) {
			e.printStackTrace();
		} catch (DataModelException e) {
			e.printStackTrace();
		}	
		
	}
	
	@Override
	public String getProcessorSpeed() {
		
		// Returns the number as text, such as "3550", not as a parsed value; returns null when no
		// speed was found.
		if (properties.containsKey(PROCESSOR_SPEED)) {
			return properties.get(PROCESSOR_SPEED);
		} else {
			return null;
		}
	}
	
}
