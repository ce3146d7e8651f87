// Stands in for javabuilder's MWCtfExtractLocation: the folder into which a component's M-files are extracted.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfExtractLocation {
    /** A folder under java.io.tmpdir named after the component id. */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE = new MWCtfExtractLocation(null);

    private final String path;

    public MWCtfExtractLocation(String path) {
        this.path = path;
    }

    File getFolder(String componentId) {
        return path != null ? new File(path) : new File(System.getProperty("java.io.tmpdir"), componentId);
    }
}
