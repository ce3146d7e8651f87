// Stands in for javabuilder's Poolable: the base of a component's interface for remote (RMI) calls.
package com.mathworks.toolbox.javabuilder.pooling;

import java.rmi.Remote;

public interface Poolable extends Remote {
}
