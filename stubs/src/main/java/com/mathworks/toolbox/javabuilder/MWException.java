// Stands in for javabuilder's MWException: an error raised while running a component's M-function.
package com.mathworks.toolbox.javabuilder;

public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}
