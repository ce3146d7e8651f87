// Stands in for javabuilder's Disposable: an object holding runtime resources until disposed.
package com.mathworks.toolbox.javabuilder;

public interface Disposable {
    void dispose();
}
