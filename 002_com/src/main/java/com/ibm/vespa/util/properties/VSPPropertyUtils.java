/*
 * Static helpers for dotted property names of the form namespace.localPart: validating name parts,
 * building and stripping names, and copying groups of Properties into or out of a namespace.
 * splitCSV turns a comma- or whitespace-separated value into a word list, which
 * extractSubgroupsByReference uses to pull several namespaces out at once.
 */
package com.ibm.vespa.util.properties;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Pattern;

public class VSPPropertyUtils
{
	public static final char NAME_PART_SEPARATOR = '.';

	public static final String CSV_REGEX = "[,\\s]";
	
	public static boolean isValidNamePart(String name)
	{
		int len = name.length();
		// Only the ends are checked: "a.b" is valid, while "", ".a", "a." and "a " are not.
		if (len < 1) return false;
		char firstChar = name.charAt(0);
		if (Character.isWhitespace(firstChar) || firstChar == NAME_PART_SEPARATOR) return false;
		char lastChar = name.charAt(len-1);
		if (Character.isWhitespace(lastChar) || lastChar == NAME_PART_SEPARATOR) return false;
		
		return true;
	}
	
	/**
	 * Makes a property name that looks like:  namespace.localpart
	 * 
	 * @param namespace null is allowed and is treated as an "unscoped" property
	 * @param localPart
	 */
	public static String makePropertyName(String namespace, String localPart)
	{
		if (localPart == null) throw new IllegalArgumentException("Argument \"localPart\" cannot be null");
		if (!isValidNamePart(localPart)) throw new IllegalArgumentException("Argument \"localPart\" has illegal value: \"" +localPart+"\"");
		if (namespace != null && !isValidNamePart(namespace)) throw new IllegalArgumentException("Argument \"namespace\" has illegal value: \"" +namespace+"\"");
		// A null namespace yields the bare local part: (null, "url") gives "url", while ("db",
		// "url") gives "db.url".
		if (namespace == null) return localPart;
		return namespace+NAME_PART_SEPARATOR+localPart;
	}
	
	public static String makePropertyName(String namespace, int index)
	{
		if (namespace == null) throw new IllegalArgumentException("Argument \"namespace\" cannot be null");
		if (!isValidNamePart(namespace)) throw new IllegalArgumentException("Argument \"namespace\" has illegal value: \"" +namespace+"\"");
		if (index < 0) throw new IllegalArgumentException("Argument \"index\" must be >= 0");
		return namespace+NAME_PART_SEPARATOR+String.valueOf(index);
	}
	
	public static String stripNamespace(String propertyName, String namespace)
	{
		int nsLen = namespace.length();
		// With namespace "db", "db.pool.size" gives "pool.size". "db.", "db" and "dbx.url" all
		// give null, because the separator must follow the namespace directly and at least one
		// character must follow it.
		if (propertyName.startsWith(namespace) &&
			propertyName.length() > nsLen+1 && 
			propertyName.charAt(nsLen) == NAME_PART_SEPARATOR)
		{
			return propertyName.substring(nsLen+1);
		}
		return null;
	}
	
	public static Properties extractPropertiesInNamespace(Properties properties, String namespace)
	{
		Properties extracted = new Properties();

		// Only one level is stripped, so nested names keep their remaining dots in the result.
		for (Object key : properties.keySet())
		{
			String pName = String.valueOf(key);
			String localPart = stripNamespace(pName, namespace);
			if (localPart != null)
			{
				String pValue = properties.getProperty(pName);
				extracted.setProperty(localPart, pValue);
			}
		}
		
		return extracted;
	}
	
	public static void addPropertiesWithNamespace(Properties propertiesInNamespace, String namespace, Properties properties)
	{
		for (Object key : propertiesInNamespace.keySet())
		{
			String localPart = String.valueOf(key);
			// Throws IllegalArgumentException at the first key that is not a valid name part,
			// leaving earlier keys already copied; existing entries with the same name are
			// overwritten.
			String pName = makePropertyName(namespace,localPart);
			String pValue = propertiesInNamespace.getProperty(localPart);
			properties.setProperty(pName, pValue);
		}
	}
	
	public static Map<String,Properties> extractSubgroupsByReference(String pName, Properties props)
	{
		String csv = props.getProperty(pName);
		// With pools="a, b" and a.size=1, the result is {a={size=1}, b={}}; a missing pName gives
		// an empty map.
		List<String> keys = splitCSV(csv);
		Map<String,Properties> map = new HashMap<String, Properties>();
		
		for (String key : keys)
		{
			Properties subProps = extractPropertiesInNamespace(props, key);
			map.put(key, subProps);
		}

		return map;
	}

	/**
	 * Splits on commas and whitespace, dropping empty words.
	 */
	public static List<String> splitCSV(String csv)
	{
		if (csv == null) return Collections.emptyList();
		// Pattern.split drops trailing empty strings, so "," gives a zero-length array and ""
		// gives one empty word. Leading or doubled separators still leave empty words, which are
		// filtered below.
		String[] words = getCsvSplitter().split(csv);
		if (words.length == 0)
		{
			return Collections.emptyList();
		}
		if (words.length == 1)
		{
			String word = words[0].trim();
			if (word.length() == 0)
			{
				return Collections.emptyList();
			}
			// The empty and single-word results are immutable, while the multi-word path returns a
			// modifiable ArrayList.
			return Collections.singletonList(word);
		}
		
		List<String> list = new ArrayList<String>();
		for (String s : words)
		{
			String word = s.trim();
			if (word.length() > 0) list.add(word);
		}
		return list;
	}

	private static Pattern getCsvSplitter()
	{
		// Compiles a new Pattern on every call.
		return Pattern.compile(CSV_REGEX);
	}
}
