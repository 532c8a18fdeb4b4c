package com.ibm.apc.helpers.originid;

/**
 * 
 *
 * @desc	Helper class to handle originIDs and compare them to a value
 *          
 */
public class APCOriginIDHelpers {

	private APCOriginIDHelpers(){
		//This is a stateless class.  No need to instantiate.
	}
	
	/**
	 * Is the origin ID valid?
	 * 
	 * @param originIDtoTest
	 * @return true if the origin ID is valid (not Integer.MIN_VALUE)
	 */
	public static boolean isOriginIDValid(int originIDtoTest){
		// Integer.MIN_VALUE is the only invalid value; zero and negative IDs count as valid.
		if(Integer.MIN_VALUE != originIDtoTest){
			return true;
		} else{
			return false;
		}
	}
	
}
