/*
 * Loads a properties file and builds a VSPPropTreeImpl tree from its keys. Each key is split at
 * dots, and each part becomes one level below a root node. read opens the file, loads it and
 * closes it, and slice builds the tree.
 */
package com.ibm.vespa.util.proptree;

import com.ibm.vespa.util.VSPPatternPurify;
import com.ibm.vespa.util.ffdc.FFDCShim;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Properties;

public class VSPPropTreeRead {

	private static final String fullClassName = VSPPropTreeRead.class.getName();
	private static final String SEP_STR = ".";

	public static VSPPropTree read(File file) {

		VSPPropTreeImpl retVal;
		InputStream is = null;
		Properties p = new Properties();
		try {
			is = new FileInputStream(file);
			p.load(is);
			retVal = slice(p);
		} catch (FileNotFoundException fe) {
			// A missing file, a read failure or a close failure is passed to FFDCShim. The first
			// two make read return null.
			FFDCShim.processException(fe, fullClassName, "43");
			retVal = null;
		} catch (IOException ioe) {
			FFDCShim.processException(ioe, fullClassName, "45");
			retVal = null;
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException ioe) {
					FFDCShim.processException(ioe, fullClassName, "47");
				}
			}
		}

		return retVal;
	}

	private static VSPPropTreeImpl slice(Properties p) {
		// The root holds no value of its own, and each top-level key part becomes one of its
		// children.
		VSPPropTreeImpl retVal = new VSPPropTreeImpl("__NO_NAME__"); // placeholder name for the root
		Enumeration<?> names = p.propertyNames();
		while (names.hasMoreElements()) {
			Object n = names.nextElement();
			if (n instanceof String) {
				String key = (String) n;
				if (key.contains(SEP_STR)) {
					// split takes a regular expression, in which a bare dot matches any character,
					// so the separator goes through escapeThings first. For example, db.host=x
					// gives root, then db, then host with value x.
					String[] keyParts = key.split(VSPPatternPurify.escapeThings(SEP_STR));
					VSPPropTreeImpl curr = retVal;
					for (int i = 0; i < keyParts.length; i++) {
						// Existing nodes are reused, so db.host and db.port end up under the same
						// db child, whatever order the names are enumerated in.
						VSPPropTreeImpl newCurr = curr.getSubTree(keyParts[i]);
						if (newCurr == null) {
							newCurr = new VSPPropTreeImpl(keyParts[i]);
							curr.addSubTree(newCurr);
						}
						curr = newCurr;
					}
					curr.setVal(p.getProperty(key));
				} else { // no sep in key
					// Setting the value on an existing node, and not adding a new one, keeps the
					// children that dotted keys such as db.host gave it before plain db came
					// along.
					VSPPropTreeImpl existing = retVal.getSubTree(key);
					if (existing != null) {
						existing.setVal(p.getProperty(key));
					} else {
						retVal.addSubTree(new VSPPropTreeImpl(key, p.getProperty(key)));
					}
				}
			}
		}
		return retVal;
	}

}
