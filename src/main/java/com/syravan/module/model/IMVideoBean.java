/*
 * Pairs a picture file with a video file and reports when both are set.
 */
package com.syravan.module.model;

import java.io.File;

public class IMVideoBean {

    public File picFile;
    public File videoFile;

    public boolean isComplete() {
        return picFile != null && videoFile != null;
    }

}
