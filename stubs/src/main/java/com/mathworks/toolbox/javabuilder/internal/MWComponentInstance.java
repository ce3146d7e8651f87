// Stands in for javabuilder's MWComponentInstance: the base of a component class, holding its MATLAB Runtime instance.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

public class MWComponentInstance<T> implements Disposable {
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr) {
        fMCR = mcr;
    }

    public void dispose() {
        fMCR.dispose();
    }
}
