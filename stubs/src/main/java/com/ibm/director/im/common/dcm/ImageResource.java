/*
 * Stand-in for the image manager's image helper: the repository that holds a software image.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public class ImageResource {

	public static ResourceInstance getRepository(ResourceInstance image) throws ResourceNotFoundException {
		return ResCachingWrapper.getOneRelated(image, "contains", "ImageRepository");
	}
}
