package com.ibm.vespa.util.logging;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * This class creates a version string from a property file, or from the
 * containing jar's Manifest when getVersionFromManifest is called.
 * 
 * This class has the following structure:
 * <pre>
 * public class MyClass {
 *   public static void main(String args[]) {
 *     VSPBuildVersion version = new VSPBuildVersion();
 *     System.out.println(version);
 *   }
 * }
 * </pre>
 * The MANIFEST.MF to support this looks like:
 * <pre>
 * Main-Class: MyClass
 * Implementation-Version: ${release.name} [${build.level}]
 * Implementation-Timestamp: ${build.date}
 * </pre>
 * Replacement can be performed on the manifest file with the Ant buildfile
 * so that the build date doesn't need to be hard coded.
 * <pre>
 * <copy todir="${output.dir}/META-INF" file="META-INF/MANIFEST.MF"
 *       filtering="true">
 *   <filterset>
 *     <filter token='build.date' value='${TSTAMP}' />
 *     <filter token='build.level' value='${build.level}' />
 *     <filter token='release.name' value='${release.name}' />
 *   </filterset>
 * </copy>
 * </pre>
 * Alternatively, a properties file (com/ibm/vespa/util/logging/Version.properties)
 * can be setup that has structure of:
 * <pre>
 * build.date=${TSTAMP}
 * build.level=${build.level}
 * release.name=${release.name}
 * </pre>
 * And the copy can be performed with the Ant buildfile:
 * <pre>
 * <copy todir="${output.dir}/com/ibm/vespa/util/logging/"
 *       file="com/ibm/vespa/util/logging/Version.properties"
 *       filtering="true">
 *   <filterset>
 *     <filter token='build.date' value='${TSTAMP}' />
 *     <filter token='build.level' value='${build.level}' />
 *     <filter token='release.name' value='${release.name}' />
 *   </filterset>
 * </copy>
 * </pre>
 */
public class VSPBuildVersion
{
  /**
   * Logger
   */
  static private Logger fsLog = Logger.getLogger(VSPBuildVersion.class.getName());

  /**
   * Build level
   */
  private String fBuildLevel = "Unknown";

  /**
   * Release name
   */
  private String fReleaseName = "Unknown";

  /**
   * Build date
   */
  private String fBuildDate = null;
  
  /**
   * Version string
   */
  private String fVersion = null;

  /**
   * Constructor
   */
  public VSPBuildVersion()
  {
    this("com/ibm/vespa/util/logging/Version.properties");
  }

  /**
   * Constructor
   */
  public VSPBuildVersion(String propfile)
  {
    // fVersion always starts null, so the property file is always read; if it is absent or fails
    // to load, the fallback text below is used.
    if (fVersion == null)
      getVersionFromPropertyFile(propfile);

    // Log an appropriate value when version is unknown
    if (fVersion == null)
      fVersion = "Build version is unknown";
  }

  /**
   * Read version information from a property file
   * 
   * @param propfile property file to read
   */
  public void getVersionFromPropertyFile(String propfile)
  {
    // A resource that is not on the classpath gives null; the fields then keep their defaults and
    // fVersion stays null.
    InputStream in = getClass().getClassLoader().getResourceAsStream(propfile);
    if (in != null)
    {
      Properties props = new Properties();
      try
      {
        props.load(in);
        String value = props.getProperty("build.level");
        // Keys missing from the file keep their defaults, "Unknown" for level and name and null
        // for date, so the text can end in "built on null".
        if (value != null) fBuildLevel = value;
        
        value = props.getProperty("build.date");
        if (value != null) fBuildDate = value;
        
        value = props.getProperty("release.name");
        if (value != null) fReleaseName = value;
      
        // For example, release.name=R1, build.level=L5, build.date=D gives "Build version is [R1]
        // L5 built on D".
        fVersion = "Build version is ["+getReleaseName()+"] "+getBuildLevel()+ " built on "+getBuildDate();
      }
      catch (IOException e)
      {
        // On a load failure, the fields read before the failure are kept and fVersion is left as
        // it was.
        fsLog.log(Level.WARNING, "Unable to load property file "+propfile, e);
      }
      finally
      {
        try { in.close(); } catch (IOException e) { }
      }
    }
  }

  // get ! within jar location
  private static final Pattern fsJarSplit = Pattern.compile("\\!");

  /**
   * Look for manifest within containing jar
   */
  public void getVersionFromManifest()
  {
    //find jar url opening this file
    URL url = getClass().getClassLoader().getResource(
        getClass().getName().replace('.','/').concat(".class"));
    // Only a jar URL leads to a manifest; a class loaded from a directory leaves the version
    // unchanged.
    String protocol = url.getProtocol();
    if (protocol != null && protocol.equals("jar"))
    {
      String file = url.toString();
      // For example, "jar:file:/a/b.jar!/p/C.class" gives two parts; all parts but the last are
      // rejoined with "!" and the manifest path is appended, giving
      // "jar:file:/a/b.jar!/META-INF/MANIFEST.MF".
      String parts[] = fsJarSplit.split(file);
      if (parts.length > 1)
      {
        // parse manifest file
        StringBuilder buf = new StringBuilder();
        for (int i=0; i<parts.length-1; ++i)
        {
          buf.append(parts[i]);
          buf.append("!");
        }
        buf.append("/META-INF/MANIFEST.MF");
        try
        {
          // get URL to manifest file within jar
          URL manifestUrl = new URL(buf.toString());
          URLConnection connection = manifestUrl.openConnection();
          { //extract creation date
            // A value of 0 means the time is unknown; otherwise the jar entry time replaces any
            // date taken from the property file.
            long lastModified = connection.getLastModified();
            if (lastModified != 0)
              fBuildDate = new Date(lastModified).toString();
          }
          InputStream manifestStream = connection.getInputStream();
          if (manifestStream != null)
          {
            // read manifest from jar file
            Manifest manifest;
            try
            {
              manifest = new Manifest(manifestStream);
            }
            finally
            {
              try { manifestStream.close(); } catch (IOException e) { }
            }
            
            Attributes attrs = manifest.getMainAttributes();
            String version = attrs.getValue("Implementation-Version");  //java.util.jar.Attributes.Name.IMPLEMENTATION_VERSION

            // The date is filled in before the version check, so it is set even when the manifest
            // version is rejected.
            if (fBuildDate == null)
              fBuildDate = "unknown";

            // These are the unfiltered template and the placeholder value; on either one, the
            // version from the property file is kept.
            if (version != null && !version.equals("${release.name} [${build.level}]") &&
                !version.equals("UNKNOWN [UNKNOWN]"))
            {
              // use version found in manifest file to create version string
              fVersion = "Build version is "+version+ " built on "+fBuildDate;
            }
          }
        }
        catch(Exception e)
        {
          // Any failure, including a malformed URL or manifest, is only logged; the earlier
          // version text stays.
          fsLog.log(Level.WARNING, 
              "Unable to get version from manifest: "+buf.toString(), e);
        }
      }
    }
  }

  /**
   * Print manifest to log for debugging
   * 
   * @param manifest
   */
  public void print(Manifest manifest)
  {
    // print main attributes
    print("Main attributes", manifest.getMainAttributes());

    // print all other sections
    Map<String, Attributes> entries = manifest.getEntries();
    Iterator<Map.Entry<String, Attributes>> it = entries.entrySet().iterator();
    while (it.hasNext())
    {
      Map.Entry<String, Attributes> e = it.next();
      print(e.getKey(), e.getValue());
    }
  }

  /**
   * Print attributes to log for debugging
   * 
   * @param name
   * @param attributes
   */
  public void print(String name, Attributes attributes)
  {
    // write section header
    fsLog.fine(name + ":");

    // write each attribute
    Iterator<Object> it = attributes.keySet().iterator();
    while (it.hasNext())
    {
      Attributes.Name key = (Attributes.Name) it.next();
      String value = attributes.getValue(key);
      fsLog.fine("  " + key + " = " + value);
    }
  }

  /**
   * Prints the version line, as in the usage example above.
   */
  public static void main(String args[])
  {
    System.out.println(new VSPBuildVersion());
  }

  /**
   * Get string representation
   */
  public String toString()
  {
    return fVersion;
  }

  /**
   * get build date
   */
  public String getBuildDate()
  {
    return fBuildDate;
  }
  
  /**
   * get build level
   */
  public String getBuildLevel()
  {
    return fBuildLevel;
  }
  
  /**
   * get release name
   */
  public String getReleaseName()
  {
    return fReleaseName;
  }
}
