/*
 * Reads processor details from a host by running a /proc/cpuinfo dump through the southbound
 * service once, in the constructor, and parses the text into a private map that the getters later
 * read. Parsing keeps only the cpu MHz, flags and vendor_id entries. When the host lists several
 * processors, each later block overwrites the earlier values, so the map ends up holding the last
 * processor's. Service and data-model exceptions are printed and leave the map empty, so the
 * getters return null. The static getSwapSize runs its own command and shares no state with
 * instances.
 */
package com.ibm.ensemble.local.data.vsi.cmd;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.cmd.CommandResult;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.datamodel.util.pubint.EntityType;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

public class KVMSystemInfoCollector implements SystemInfoRetriever{
	
	public final static String PROCESSOR_SPEED_FAMILY_LINUX_CMD = "cat /proc/cpuinfo";
	
	private final static String PROCESSOR_SPEED = "cpu MHz";
	private final static String PROCESSOR_FLAGS = "flags";
	private final static String PROCESSOR_VENDOR_ID = "vendor_id";
	
	private HashMap<String,String> properties = new HashMap<String,String>();
	
	private void updateProperties(String out) {
		
	
		// Output with no newline or no colon is rejected with an UnsupportedOperationException,
		// which the constructor does not catch, so it escapes to whoever constructed the
		// collector.
		if (out.indexOf("\n")==-1) {
			throw new UnsupportedOperationException();
		} else if (out.indexOf(":")==-1) {
			throw new UnsupportedOperationException();
		} else {
			String procDelim = "processor";
			int procNum = 0;
			
			Scanner scanner = new Scanner(out).useDelimiter("\n");
			while (scanner.hasNext()) {
				String line = scanner.next();
				// Splitting on the colon makes the first next() the key and the second the text
				// after it, e.g. "cpu MHz : 2400.000" gives key "cpu MHz" and, after trim, value
				// "2400.000".
				Scanner lineScanner = new Scanner(line).useDelimiter(":");
				
				if (line.indexOf(":")!=-1) {
					String prop = lineScanner.next().trim();
					
					if (prop.equals(KVMSystemInfoCollector.PROCESSOR_SPEED)) {
						String value = lineScanner.next().trim();
						properties.put(prop,value);
					} else if (prop.equals(KVMSystemInfoCollector.PROCESSOR_FLAGS)) {
						String value = lineScanner.next().trim();
						properties.put(prop,value);						
					} else if (prop.equals(KVMSystemInfoCollector.PROCESSOR_VENDOR_ID)) {
						String value = lineScanner.next().trim();
						properties.put(KVMSystemInfoCollector.PROCESSOR_VENDOR_ID, value);
					} else if (lineScanner.hasNext()) {
						lineScanner.next();
					}
				}																
			}
		}
	}
	
	public KVMSystemInfoCollector(String ensembleId, 
			   								      String sysId, 
			   								  IJobContext jobCtx) {
		
		try {
			CommandResult result = ServicesFactory.getSouthBoundService().execCommand(jobCtx,
																				      ensembleId,
																				      PROCESSOR_SPEED_FAMILY_LINUX_CMD,
																					  sysId,
																					  EntityType.HS);
			String stdOut = result.getStandardOutput();
			
			// Parsing is skipped unless the output mentions cpu MHz, so null or unrelated output
			// leaves the map empty instead of reaching updateProperties.
			if (stdOut != null && stdOut.indexOf("cpu MHz")!=-1) {
		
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
		
		if (properties.containsKey(PROCESSOR_SPEED)) {
			return properties.get(PROCESSOR_SPEED);
		} else {
			return null;
		}
	}
	

	/**
	 * Matches "nx" as a whole whitespace-separated token, not as a substring. Returns null if no
	 * flags line was parsed.
	 */
	public Boolean isNXSet() {
		if (!properties.containsKey(PROCESSOR_FLAGS)) {
			return null;
		}
		return Arrays.asList(properties.get(PROCESSOR_FLAGS).split("\\s+")).contains("nx");
	}

	/**
	 * Returns the stored vendor_id value, or null when none was parsed, since HashMap.get returns
	 * null for a missing key.
	 */
	public String getCpuFamily() {
		return properties.get(PROCESSOR_VENDOR_ID);
	}
	
	/**
	 * Runs swapon -s on the host and reads the size of the first listed swap area; service and
	 * data-model exceptions propagate to the caller.
	 */
	public static Long getSwapSize(IJobContext jobCtx,
	         String ensembleId, String hostId) throws Exception{
		String swapSizeCommand = "swapon -s";
		ISouthBoundService sbs = ServicesFactory
				.getSouthBoundService();
		
		CommandResult result = null;
		
		result = 
				sbs.execCommand(jobCtx,
						ensembleId, swapSizeCommand, hostId, EntityType.HS);
                
        
                // Example: a header line followed by "/dev/sda2 partition 2097148 0 -1" yields
                // 2097148 from index 2 of the whitespace split; output with fewer than two lines
                // throws ArrayIndexOutOfBoundsException, and a non-numeric column throws
                // NumberFormatException.
                String stdOut = result.getStandardOutput();
                
        		
        		Long swapSize;
                
     
				// third column of the first entry line of "swapon -s"
				swapSize = Long.valueOf(stdOut.split("\n")[1].split("\\s+")[2]);
			
        
        	return swapSize;
			
		}
	
}
