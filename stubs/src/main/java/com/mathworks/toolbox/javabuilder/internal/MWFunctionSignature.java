// Stands in for javabuilder's MWFunctionSignature: the name and arity of a component's M-function.
package com.mathworks.toolbox.javabuilder.internal;

public class MWFunctionSignature {
    public final String name;

    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin) {
        this.name = name;
    }
}
