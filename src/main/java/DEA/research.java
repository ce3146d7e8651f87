package DEA;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The research class provides a Java interface to the M-functions
 * of the "DEA" component.
 * The {@link #dispose} method <b>must</b> be called on a research instance 
 * when it is no longer needed to ensure that native resources allocated by this class
 * are properly freed.
 */
public class research extends MWComponentInstance<research>
{

    /**
     * keep track of all instances for which dispose has not been called
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();
    /**
     * Component's function signature information
     */
    private static final MWFunctionSignature sGetCCREfficiencySignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "GetCCREfficiency",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    /**
     * These counts describe each M-function to the runtime. The input counts are the ones
     * researchRemote documents: 2, 2, 3, 3 and 4. If an M-function's arguments change, its
     * signature here and its researchRemote documentation must change with it.
     */
    private static final MWFunctionSignature sGetIOBCCEfficiencySignature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "GetIOBCCEfficiency",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sGetSingleCCREfficiencySignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "GetSingleCCREfficiency",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sGetSingleIOBCCEfficiencySignature =
        new MWFunctionSignature(/* max outputs = */ 2,
                                /* has varargout = */ false,
                                /* function name = */ "GetSingleIOBCCEfficiency",
                                /* max inputs = */ 3,
                                /* has varargin = */ false);
    private static final MWFunctionSignature sImportFileSignature =
        new MWFunctionSignature(/* max outputs = */ 3,
                                /* has varargout = */ false,
                                /* function name = */ "importFile",
                                /* max inputs = */ 4,
                                /* has varargin = */ false);

    /**
     * Internal constructor to assign the MCR instance and track this instance
     * @param mcr the MCR instance
     */
    private research(MWMCR mcr) throws MWException
    {
        // The instance is registered only after the superclass constructor returns, so an instance
        // whose runtime setup throws never enters sInstances. The set is a plain HashSet, and it
        // is only touched while holding the research.class lock.
        super(mcr);
        // add this to sInstances
        synchronized(research.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the research component using the default 
     * component options.
     * @throws MWException An error has occurred during the function call.
     */
    public research() throws MWException
    {
        // Uses the factory defaults: extract to the cache and read the CTF through the class
        // loader.
        this(DEAMCRFactory.newInstance());
    }

    /**
     * The same path serves as both the CTF extraction location and the directory the CTF is read
     * from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        MWComponentOptions componentOptions = new MWComponentOptions(
            new MWCtfExtractLocation(path), 
            new MWCtfDirectorySource(path));
        return componentOptions;
    }
    /**
     * Constructs a new instance of the research component, 
     * specifying the path to the deployed package.
     * @param pathToPackage path to the package to deploy
     * @throws MWException An error has occurred during the function call.
     */
    public research(String pathToPackage) throws MWException
    {
        this(DEAMCRFactory.newInstance(getPathToComponentOptions(pathToPackage)));
    }

    /**
     * Constructs a new instance of the research component, 
     * specifying MWComponentOptions.
     * @throws MWException An error has occurred during the function call.
     */
    public research(MWComponentOptions componentOptions) throws MWException
    {
        this(DEAMCRFactory.newInstance(componentOptions));
    }

    @Override
    public void dispose()
    {
        // Removal runs in finally, so the instance leaves sInstances even if the runtime dispose
        // throws. Otherwise disposeAllInstances would call dispose on it a second time.
        try {
            super.dispose();
        } finally {
            synchronized(research.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the first function specified on the command line with the supplied arguments. 
     */
    public static void main (String[] args)
    {
        // The arguments go to runMain with the GetCCREfficiency signature. Any Throwable, errors
        // included, is only printed, and main then returns normally.
        try {
            MWMCR mcr = DEAMCRFactory.newInstance();
            mcr.runMain( sGetCCREfficiencySignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Calls dispose method on every instance created without a subsequent call to dispose().
     */
    public static void disposeAllInstances()
    {
        synchronized(research.class) {
            // The loop walks an array copy because each dispose() removes its own entry from
            // sInstances. Looping over the set itself would throw ConcurrentModificationException.
            // Calling dispose while holding the lock works because Java monitors are reentrant. If
            // one dispose throws, the loop stops and the later instances stay registered.
            for (Disposable instance : sInstances.toArray(new Disposable[0]))
                instance.dispose();
            sInstances.clear();
        }
    }

    /**
     * Calls the <code>GetCCREfficiency</code> M-function.
     * @param plhs List in which to place the outputs.
     * @param prhs List of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetCCREfficiency(List plhs, List prhs)
        throws MWException
    {
        // Unlike the nargout overload, the inputs reach the runtime without going through
        // getRhsCompat.
        fMCR.invoke(plhs, prhs, sGetCCREfficiencySignature);
    }

    /**
     * Calls the <code>GetCCREfficiency</code> M-function.
     * @param plhs Array in which to place the outputs.
     * @param prhs Array of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetCCREfficiency(Object[] plhs, Object[] prhs)
        throws MWException
    {
        // Arrays.asList gives fixed-size views backed by the caller's arrays. Outputs therefore
        // land directly in plhs, and plhs must already have one slot for each wanted output.
        fMCR.invoke(Arrays.asList(plhs),
                    Arrays.asList(prhs),
                    sGetCCREfficiencySignature);
    }

    /**
     * Calls the <code>GetCCREfficiency</code> M-function.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] GetCCREfficiency(int nargout, Object... rhs)
        throws MWException
    {
        // nargout sets the result length. A value of 0 gives an empty array, and a negative value
        // throws NegativeArraySizeException before any call. The asList view writes the outputs
        // back into lhs, so the returned array holds them.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sGetCCREfficiencySignature),
                    sGetCCREfficiencySignature);
        return lhs;
    }

    /**
     * Calls the <code>GetIOBCCEfficiency</code> M-function.
     * @param plhs List in which to place the outputs.
     * @param prhs List of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetIOBCCEfficiency(List plhs, List prhs)
        throws MWException
    {
        fMCR.invoke(plhs, prhs, sGetIOBCCEfficiencySignature);
    }

    /**
     * Calls the <code>GetIOBCCEfficiency</code> M-function.
     * @param plhs Array in which to place the outputs.
     * @param prhs Array of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetIOBCCEfficiency(Object[] plhs, Object[] prhs)
        throws MWException
    {
        fMCR.invoke(Arrays.asList(plhs),
                    Arrays.asList(prhs),
                    sGetIOBCCEfficiencySignature);
    }

    /**
     * Calls the <code>GetIOBCCEfficiency</code> M-function.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] GetIOBCCEfficiency(int nargout, Object... rhs)
        throws MWException
    {
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sGetIOBCCEfficiencySignature),
                    sGetIOBCCEfficiencySignature);
        return lhs;
    }

    /**
     * Calls the <code>GetSingleCCREfficiency</code> M-function.
     * @param plhs List in which to place the outputs.
     * @param prhs List of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetSingleCCREfficiency(List plhs, List prhs)
        throws MWException
    {
        fMCR.invoke(plhs, prhs, sGetSingleCCREfficiencySignature);
    }

    /**
     * Calls the <code>GetSingleCCREfficiency</code> M-function.
     * @param plhs Array in which to place the outputs.
     * @param prhs Array of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetSingleCCREfficiency(Object[] plhs, Object[] prhs)
        throws MWException
    {
        fMCR.invoke(Arrays.asList(plhs),
                    Arrays.asList(prhs),
                    sGetSingleCCREfficiencySignature);
    }

    /**
     * Calls the <code>GetSingleCCREfficiency</code> M-function.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] GetSingleCCREfficiency(int nargout, Object... rhs)
        throws MWException
    {
        // GetSingleCCREfficiency declares up to 2 outputs, so nargout 2 returns both in signature
        // order.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sGetSingleCCREfficiencySignature),
                    sGetSingleCCREfficiencySignature);
        return lhs;
    }

    /**
     * Calls the <code>GetSingleIOBCCEfficiency</code> M-function.
     * @param plhs List in which to place the outputs.
     * @param prhs List of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetSingleIOBCCEfficiency(List plhs, List prhs)
        throws MWException
    {
        fMCR.invoke(plhs, prhs, sGetSingleIOBCCEfficiencySignature);
    }

    /**
     * Calls the <code>GetSingleIOBCCEfficiency</code> M-function.
     * @param plhs Array in which to place the outputs.
     * @param prhs Array of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void GetSingleIOBCCEfficiency(Object[] plhs, Object[] prhs)
        throws MWException
    {
        fMCR.invoke(Arrays.asList(plhs),
                    Arrays.asList(prhs),
                    sGetSingleIOBCCEfficiencySignature);
    }

    /**
     * Calls the <code>GetSingleIOBCCEfficiency</code> M-function.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] GetSingleIOBCCEfficiency(int nargout, Object... rhs)
        throws MWException
    {
        // This is the same pattern as GetSingleCCREfficiency, with up to 2 outputs from up to 3
        // inputs.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sGetSingleIOBCCEfficiencySignature),
                    sGetSingleIOBCCEfficiencySignature);
        return lhs;
    }

    /**
     * Calls the <code>importFile</code> M-function.
     * @param plhs List in which to place the outputs.
     * @param prhs List of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void importFile(List plhs, List prhs)
        throws MWException
    {
        fMCR.invoke(plhs, prhs, sImportFileSignature);
    }

    /**
     * Calls the <code>importFile</code> M-function.
     * @param plhs Array in which to place the outputs.
     * @param prhs Array of inputs to the M function.
     * @throws MWException An error has occurred during the function call.
     */
    public void importFile(Object[] plhs, Object[] prhs)
        throws MWException
    {
        fMCR.invoke(Arrays.asList(plhs),
                    Arrays.asList(prhs),
                    sImportFileSignature);
    }

    /**
     * Calls the <code>importFile</code> M-function.
     * @param nargout Number of outputs to return.
     * @param rhs The inputs to the M function.
     * @return Array of length nargout containing the function outputs. Outputs are 
     * returned in the order in which they appear in the function's signature.
     * @throws MWException An error has occurred during the function call.
     */
    public Object[] importFile(int nargout, Object... rhs)
        throws MWException
    {
        // importFile declares up to 3 outputs from up to 4 inputs, so nargout 3 returns all of
        // them in signature order.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sImportFileSignature),
                    sImportFileSignature);
        return lhs;
    }
}
