/*
 * Wraps an image identifier string as a value type; equality, hash and printed form all come
 * straight from that string.
 */
package com.ibm.ensemble.common;

/**
 * Identifies an image known to the image handler.
 */
public class ImageID {
    private final String id;

    public ImageID(String id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageID && id.equals(((ImageID) o).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    @Override
    public String toString() {
        return id;
    }
}
