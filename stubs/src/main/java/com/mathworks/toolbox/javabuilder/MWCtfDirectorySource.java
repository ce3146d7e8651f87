// Stands in for javabuilder's MWCtfDirectorySource: the component's M-files stand in a folder.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

public class MWCtfDirectorySource implements MWCtfSource {
    private final String path;

    public MWCtfDirectorySource(String path) {
        this.path = path;
    }

    public File getMFolder(MWCtfExtractLocation location, String componentId) {
        return new File(path);
    }
}
