package com.ibm.ensemble.common.imagehandler.pubint;

import com.ibm.ensemble.common.ImageID;
import com.ibm.ensemble.common.control.services.RegisteredDomainService;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;

/**
 * Service for image definition retrieval and deployment.
 * 
 */
public interface IImageHandlerService extends RegisteredDomainService {

    /**
     * Lookup key for this service. It is the interface's fully qualified class name, so moving or
     * renaming the interface changes the key.
     */
    public static final String SERVICE_NAME = IImageHandlerService.class.getName();

    /**
     * Returns the ImageInfo pertaining to the specified image.
     * 
     * @param imageId
     * @return ImageInfo for specified image.
     */
    ImageInfo getImageInfo(ImageID imageId);

    /**
     * Instructs imagehandler to deploy the specified image to the hosted system
     * specified by HSInfo.
     * 
     * @param imageId
     * @param hsInfo
     */
    ImageInfo deployImage(ImageID imageId, HSInfo hsInfo);

}
