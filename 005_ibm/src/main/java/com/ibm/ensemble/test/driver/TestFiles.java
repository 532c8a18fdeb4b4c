/*
 * Manages one test directory under src/test/resources/test/env and reads and writes whole strings
 * to files in it or in its Output subdirectory. setTestPath must run first, since every other
 * method builds its path from the path it sets. Writes go through string2File and reads through
 * getFileAsString; failures are returned as false or null, not thrown.
 */
package com.ibm.ensemble.test.driver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/*
 * This class is used as part of the test driver to handle files including 
 * - input files as strings
 * - output files
 * - descriptive name of the implemented test
 */
public class TestFiles {
	private String testName;
	private String path;
	private String outputPath;
	private final String sep = File.separator;

	/**
	 * With a "/" separator, testName "abc" gives src/test/resources/test/env/abc. It returns false
	 * if a directory cannot be made. With output true, an existing Output directory is emptied,
	 * and a subdirectory inside it that fails to delete stops the cleaning with false.
	 */
	boolean setTestPath(String testName, boolean output){
		this.testName = testName;
		path = "src" + sep + "test" + sep + "resources" + sep + "test" + sep + "env" + sep 
		+ testName;
		File testDir = new File(path);

		if(!testDir.exists()){
			if(testDir.mkdirs() == false){
				System.err.println("Failed to create test directory");
				return false;
			}
		}

		if(output){
			outputPath = path + sep + "Output";
			File outDir = new File(outputPath);

			if (!outDir.exists()){
				if(outDir.mkdirs() == false){
					System.err.println("Failed to create output directory");
					return false;
				}
			}else{
				//clean any previous test results at creation
				File[] outputFiles = outDir.listFiles();
				for(File file : outputFiles){
					if(file.delete() == false){
						System.err.println("Failed to clean exisiting output directory");
						return false;
					}
				}
			}
		}

		return true;
	}

	String getTestName(){
		return testName;
	}

	/**
	 * createNewFile fails with an IOException when the parent directory is missing. An existing
	 * file is kept by it and then overwritten, because FileWriter truncates.
	 */
	private boolean string2File(String aString, File aFile){
		//write the string to file
		try {
			aFile.createNewFile();
		} catch (IOException e) {
			return false;
		}
		if(aFile == null){
			return false;
		}
		if(aFile.exists() != true){
			return false;
		}
		if(aFile.isFile() != true){
			return false;
		}
		if(aFile.canWrite() != true){
			return false;
		}

		Writer output = null;

		try {
			output = new BufferedWriter(new FileWriter(aFile));
			output.write(aString);
			output.close();
		} catch (IOException e) {
			if(output != null){
				try {
					output.close();
				} catch (IOException e2) {
				}
			}
			return false;
		}
		return true;
	}

	/**
	 * string2InputFile writes a string to a file in the test directory
	 */
	boolean string2InputFile(String aString, String fileName){
		File aFile = new File(path + File.separator + fileName);
		return string2File(aString, aFile);
	}

	/**
	 * Builds the Output path whether or not setTestPath created it, so the write returns false
	 * when that directory does not exist.
	 */
	boolean string2OutputFile(String aString, String fileName){
		File aFile = new File(path + File.separator + "Output" + File.separator + fileName);
		return string2File(aString, aFile);
	}

	/**
	 * Reads in 1024-character chunks. An empty file gives "", while any exception prints a stack
	 * trace and returns null.
	 */
	private String getFileAsString(String testPath){
		String result = null;
		BufferedReader reader = null;
		try {
			StringBuffer fileData = new StringBuffer(1000);
			reader = new BufferedReader(new FileReader(testPath));
			char[] buf = new char[1024];
			int numRead=0;
			while((numRead = reader.read(buf)) != -1){
				String readData = String.valueOf(buf, 0, numRead);
				fileData.append(readData);
				buf = new char[1024];
			}
			reader.close();
			result = fileData.toString();
		} catch(Exception e){
			e.printStackTrace();
		} finally {
			if(reader != null){
				try {
					reader.close();
				} catch (IOException e) {
				}
			}
		}
		return result;
	}

	/**
	 * getInputFileAsString reads a file in the test directory into a string
	 */
	String getInputFileAsString(String fileName){
		String testPath = path + sep + fileName;
		return getFileAsString(testPath);
	}

	String getOutputFileAsString(String fileName){
		String testPath = path + sep + "Output" + sep + fileName;
		return getFileAsString(testPath);
	}

	/**
	 * Removes entries directly under the test directory. An entry that cannot be deleted, such as
	 * a non-empty Output directory, stops the loop and returns false with the remaining files
	 * kept.
	 */
	boolean cleanInputDir(){
		File inDir = new File(path);

		//delete the existing input files
		File[] inputFiles = inDir.listFiles();
		for(File file : inputFiles){
			if(file.delete() == false){
				System.err.println("Failed to delete an input file");
				return false;
			}
		}

		return true;
	}
	/**
	 * Stays null unless setTestPath ran with output true.
	 */
	String getOutputDirPath(){
		return outputPath;
	}
	/**
	 * Only builds the File object; the file is neither created nor checked.
	 */
	File getInputFile(String fileName){
		return new File(path + sep + fileName);
	}
}
