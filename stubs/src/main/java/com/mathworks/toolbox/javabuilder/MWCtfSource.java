// Stands in for javabuilder's MWCtfSource: where a component's M-files (its CTF archive) come from.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public interface MWCtfSource {
    /** The folder that holds the component's M-files, extracted into location where they must be. */
    File getMFolder(MWCtfExtractLocation location, String componentId) throws MWException;
}
