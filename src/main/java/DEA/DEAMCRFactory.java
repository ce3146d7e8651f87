package DEA;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The DEAMCRFactory class provides methods for creating instances of the 
 * "DEA" MATLAB Component Runtime component.
 */
public class DEAMCRFactory  {

    private static final String sComponentId = "DEA_EAE469F686B3737B4A2CBEF92D73A3B4";
    private static final String sComponentName = "DEA";
    /**
     * Shared by every default instance and passed as is by newInstance(), so it is only ever read,
     * never changed.
     */
    private static final MWComponentOptions sDefaultComponentOptions = new MWComponentOptions(
            new Object[] { MWCtfExtractLocation.EXTRACT_TO_CACHE,
                           new MWCtfClassLoaderSource(DEAMCRFactory.class)});

    /** Private constructor to prevent instantiation. */
    private DEAMCRFactory() {
    }

    /**
     * Returns a new instance of the "DEA" MATLAB Component Runtime component.
     * @param componentOptions the options used to create the new instance of the MATLAB Component Runtime component.
     * @return new MATLAB Component Runtime component.
     * @throws MWException if an error occurs during initialization of this class.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A null options argument throws NullPointerException here. When no CTF source is set, a
        // new options object is built from the caller's and given the default class-loader source,
        // so the caller's object is not changed.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(
            componentOptions, DEAMCRFactory.class, sComponentName, sComponentId,
            new int[]{9,2,0}
        );
    }

    /**
     * Returns a new instance of the "DEA" MATLAB Component Runtime component.
     * @return new MATLAB Component Runtime component.
     * @throws MWException if an error occurs during initialization of this class.
     */
    public static MWMCR newInstance() throws MWException {
        // The default options extract to the cache and read the CTF through this class's class
        // loader.
        return newInstance(sDefaultComponentOptions);
    }
}
