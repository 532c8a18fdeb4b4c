package com.ibm.ensemble.common.imagehandler.pubint;

import com.ibm.ensemble.common.ImageID;

/**
 * What the image handler reports about one image.
 */
public class ImageInfo {
    private final ImageID imageId;

    public ImageInfo(ImageID imageId) {
        this.imageId = imageId;
    }

    @Override
    public String toString() {
        return "ImageInfo[" + imageId + "]";
    }
}
