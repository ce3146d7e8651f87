package DEA;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The researchRemote interface provides access to remote instances 
 * of the "DEA" MATLAB Component Runtime component. To facilitate 
 * developing client classes for pooled research objects, the interface 
 * includes only RMI accessible abstract methods. 
 */
public interface researchRemote extends Poolable
{
    /**
     * Provides the standard interface for calling the <code>GetCCREfficiency</code> M-function with 
     * up to 2 input arguments.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @exception java.rmi.RemoteException
     */
    Object[] GetCCREfficiency(int nargout, Object... rhs) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>GetIOBCCEfficiency</code> M-function with 
     * up to 2 input arguments.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @exception java.rmi.RemoteException
     */
    Object[] GetIOBCCEfficiency(int nargout, Object... rhs) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>GetSingleCCREfficiency</code> M-function with 
     * up to 3 input arguments.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @exception java.rmi.RemoteException
     */
    Object[] GetSingleCCREfficiency(int nargout, Object... rhs) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>GetSingleIOBCCEfficiency</code> M-function with 
     * up to 3 input arguments.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @exception java.rmi.RemoteException
     */
    Object[] GetSingleIOBCCEfficiency(int nargout, Object... rhs) throws RemoteException;

    /**
     * Provides the standard interface for calling the <code>importFile</code> M-function with 
     * up to 4 input arguments.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @exception java.rmi.RemoteException
     */
    Object[] importFile(int nargout, Object... rhs) throws RemoteException;

    /**
     * Calls dispose method on this instance. This method has the same effect as calling dispose directly
     * on a research instance.
     * @exception java.rmi.RemoteException
     */
    void dispose() throws RemoteException;
}
