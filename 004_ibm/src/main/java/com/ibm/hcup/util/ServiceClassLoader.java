package com.ibm.hcup.util;

import com.ibm.ensemble.common.control.services.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ServiceClassLoader extends ClassLoader {

	public ServiceClassLoader() {
		super(ServiceClassLoader.class.getClassLoader());
	}

	@Override
	public Class loadClass(String className) throws ClassNotFoundException {
		Class result = null;

		// it's already been loaded
		result = (Class) classes.get(className);
		if (result != null) {
			return result;
		}

		// see if it's not one of ours
		try {
			if((className.indexOf("com.ibm.vrps") != -1 ||//<--a traditional planner running in AMP.
					className.indexOf("java") != -1 ||//<-- java, swing, javax, etc..
					className.indexOf("com.ibm.ensemble.common") != -1 ||//<-- Ensemble common part (vsisim, or the AMP module for 
																		// that matter, which runs seperately from the services, aren't
																		// a part of it. These ube found outside of the services' area.)
					className.indexOf("sun") != -1 ||//<-- sun basics
					className.indexOf("com.ibm.avsm") != -1 ||//<-- AVSM Transformation packages
					className.indexOf("org") != -1 ||//<-- org API
					className.indexOf("com.ibm.ensemble.datamodel") != -1 ||//<-- Datamodel-related inner classes
					className.indexOf("com.ibm.ensemble.northboundbroker") != -1 ||//<-- North Bound shared by AMP and service
					className.indexOf("com.ibm.hcup") != -1 || //<--Utilities
					className.indexOf("com.ibm.vsi") != -1 || //<--Regular VSC
					className.indexOf("com.ibm.CloudSimulator") != -1 || //<--Old VSC,?
					className.indexOf("com.ibm.ensemble.test.env") != -1 || //<--Regular VSC
					className.indexOf("com.ibm.ensemble.test.gererator") != -1 || //<--Old VSC,?
					className.indexOf("com.ibm.ensemble.test.utils") != -1 || //<--Old VSC,?
					className.indexOf("com.ibm.ensemble.test.UsageReporter") != -1 || //<--Old VSC,?
					className.indexOf("com.ibm.amp.AmpMachineData") != -1 || //<--exception of special class of AMP
					className.indexOf("com.ibm.amp.AmpMutableMachineData") != -1 || //<--exception of special class of AMP
					className.indexOf("com.ibm.vespa.util.math") != -1) && //<-- exception of special class of Tromboli/Bartek
					(className.indexOf("External") == -1) && //<--exception of synchrnonizing.ServiceClassLoader
					(className.indexOf("Energy") == -1) //<--exception of filters (custom filter may be used too!).
			  )
					return findSystemClass(className);

		} catch (Exception e) {
			// it wasn't one of ours, continue...
		}

		// if the class is vespa or amp related, and it's not to the vsi service, load it differently...
		// if it's amp or vespa related, and it's to the vsi service, load it normally...
		if ((className.indexOf(".vespa.") == -1 && className.indexOf(".amp.") == -1) ||
				className.indexOf("com.ibm.amp.impl.vsisim") != -1) {

			try {
				// translate
				String path = className.replace('.', '/') + ".class";

				// get input stream
				InputStream input = this.getResourceAsStream(path);

				// get the bytes
				byte[] classByte = loadClassData(input);

				// construct class
				result = defineClass(className, classByte, 0, classByte.length,
						null);

				// store
				classes.put(className, result);
				// done
				return result;

			} catch (Exception e) {
				throw new ClassNotFoundException(className, e);
			}

		} else {
			JarFile jar = null;
			// it's either tromboli or amp, so load it regurarly (separately
			// from the rest of the service), load it directly with a jar
			try {
				// get the vrps, or other planner, jar location path.
				Properties props = Configuration.getInstance()
						.getServiceConfigProperties();
				String ampJarPath = props.getProperty("vsi.amp.path");

				// translate
				String path = className.replace('.', '/') + ".class";

				JarEntry entry = null;
				if (className.indexOf("vespa") != -1
						|| className.indexOf("amp") != -1) {// get tromboli or
					// other planner
					jar = new JarFile(ampJarPath);
				}

				// find class in jar
				entry = jar.getJarEntry(path);

				// get input stream
				InputStream input = jar.getInputStream(entry);

				// get the bytes
				byte[] classByte = loadClassData(input);

				// construct class
				result = defineClass(className, classByte, 0, classByte.length,
						null);

				// store
				classes.put(className, result);

				// done
				return result;
			} catch (Exception e) {
				throw new ClassNotFoundException(className, e);
			} finally {
				if (jar != null) {
					try {
						jar.close();
					} catch (IOException e) {
						// nothing more to release
					}
				}
			}
		}
	}

	private byte[] loadClassData(InputStream input) throws IOException {
		// read the whole stream into a byte array
		ByteArrayOutputStream output = new ByteArrayOutputStream(1024);
		byte[] buffer = new byte[512];
		int bytes;
		while ((bytes = input.read(buffer)) > 0) {
			output.write(buffer, 0, bytes);
		}
		input.close();
		return output.toByteArray();
	}

	// store loaded classes
	private Hashtable classes = new Hashtable();
}
