package com.hjq.image;

/**
 * How an {@link ImageLoader} request is carried out.
 */
public interface ImageStrategy {

    void load(ImageLoader loader);
}
