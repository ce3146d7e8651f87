// Stands in for javabuilder's RemoteProxy: exports over RMI a proxy that passes each call of a remote interface
// to the component instance's public method of the same name and parameters.
package com.mathworks.toolbox.javabuilder.remoting;

import com.mathworks.toolbox.javabuilder.MWNumericArray;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

public class RemoteProxy {
    private RemoteProxy() {
    }

    /** With marshalOutputs, each MWNumericArray in a returned Object[] comes back as a double[][]. */
    public static Remote newProxyFor(Object impl, Class<?> remoteInterface, boolean marshalOutputs)
            throws RemoteException {
        InvocationHandler handler = (proxy, method, args) -> {
            Object result;
            try {
                result = impl.getClass().getMethod(method.getName(), method.getParameterTypes()).invoke(impl, args);
            } catch (InvocationTargetException e) {
                throw new RemoteException(e.getCause().getMessage(), e.getCause());
            }
            if (marshalOutputs && result instanceof Object[]) {
                Object[] outputs = (Object[]) result;
                for (int i = 0; i < outputs.length; i++) {
                    if (outputs[i] instanceof MWNumericArray) {
                        outputs[i] = ((MWNumericArray) outputs[i]).toArray();
                    }
                }
            }
            return result;
        };
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
                new Class<?>[] {remoteInterface}, handler);
        return UnicastRemoteObject.exportObject(proxy, 0);
    }
}
