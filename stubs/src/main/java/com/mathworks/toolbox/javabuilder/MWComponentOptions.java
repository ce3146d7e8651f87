// Stands in for javabuilder's MWComponentOptions: the extract location and CTF source of a component instance.
package com.mathworks.toolbox.javabuilder;

public class MWComponentOptions {
    private MWCtfExtractLocation extractLocation = MWCtfExtractLocation.EXTRACT_TO_CACHE;
    private MWCtfSource ctfSource;

    public MWComponentOptions(Object... options) {
        for (Object option : options) {
            if (option instanceof MWCtfExtractLocation) {
                extractLocation = (MWCtfExtractLocation) option;
            } else {
                // Any option other than an MWCtfExtractLocation is cast to MWCtfSource, so another
                // type throws ClassCastException.
                ctfSource = (MWCtfSource) option;
            }
        }
    }

    public MWComponentOptions(MWComponentOptions other) {
        this(other.extractLocation, other.ctfSource);
    }

    public MWCtfExtractLocation getExtractLocation() {
        return extractLocation;
    }

    public MWCtfSource getCtfSource() {
        return ctfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource) {
        this.ctfSource = ctfSource;
    }
}
