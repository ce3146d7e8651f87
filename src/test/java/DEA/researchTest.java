/*
 * Checks the research component against five DMUs with one input X and one output Y, whose
 * efficiencies can be worked by hand. One instance, made before the tests, is shared by all of
 * them, and every instance is disposed after the last test. Other tests read a workbook, check
 * that Octave errors arrive as MWException, capture what main prints, build instances from a
 * folder or from options, and call the component through an RMI proxy.
 */
package DEA;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.MWNumericArray;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class researchTest {
    private static final double[] X = {2, 3, 6, 9, 5};
    private static final double[] Y = {1, 3, 5, 6, 2};
    /**
     * With one input and one output, the CCR efficiency is Y/X divided by the best ratio: 1/2 =
     * 0.5, 3/3 = 1, 5/6, 6/9 = 2/3 and 2/5 = 0.4, against a best ratio of 1.
     */
    private static final double[] CCR = {0.5, 1, 5.0 / 6, 2.0 / 3, 0.4};
    private static research dea;

    @BeforeClass
    public static void create() throws MWException {
        dea = new research();
    }

    @AfterClass
    public static void dispose() {
        research.disposeAllInstances();
    }

    private static double[] data(Object output) {
        return ((MWNumericArray) output).getDoubleData();
    }

    @Test
    public void ccrEfficiencyOfEveryDmu() throws MWException {
        assertArrayEquals(CCR, data(dea.GetCCREfficiency(1, X, Y)[0]), 1e-6);
    }

    @Test
    public void singleCcrEfficiencyWithWeights() throws MWException {
        // Here {X} and, in the IO-BCC test, a bare X both become the same one-row Octave matrix.
        Object[] out = dea.GetSingleCCREfficiency(2, new double[][] {X}, new double[][] {Y}, 1);
        assertEquals(0.5, data(out[0])[0], 1e-6);
        // These are the weights [u; v] for DMU 1 (X 2, Y 1): v·2 = 1, and u·1 = 0.5 is the
        // efficiency.
        assertArrayEquals(new double[] {0.5, 0.5}, data(out[1]), 1e-6);
    }

    @Test
    public void ioBccEfficiencyOfEveryDmu() throws MWException {
        // Only DMU 5 (X 5, Y 2) is off the variable-returns frontier. Y = 2 lies halfway between
        // DMUs 1 and 2, which reach it with X = 2.5, and 2.5 / 5 = 0.5.
        assertArrayEquals(new double[] {1, 1, 1, 1, 0.5}, data(dea.GetIOBCCEfficiency(1, X, Y)[0]), 1e-6);
    }

    @Test
    public void singleIoBccEfficiencyWithWeights() throws MWException {
        Object[] out = dea.GetSingleIOBCCEfficiency(2, X, Y, 5);
        assertEquals(0.5, data(out[0])[0], 1e-6);
        // These are the weights [u; v; u0] for DMU 5, where v·5 = 1.
        assertArrayEquals(new double[] {0.1, 0.2, -0.3}, data(out[1]), 1e-6);
    }

    @Test
    public void importFileReadsTheRowsOfASheet() throws MWException {
        Object[] out = dea.importFile(3, "src/test/resources/dmus.xlsx", "DMUs", 3, 5);
        assertArrayEquals(new double[] {7, 8, 4}, data(out[0]), 0);
        assertArrayEquals(new double[] {3, 1, 2}, data(out[1]), 0);
        assertArrayEquals(new double[] {1, 1, 1}, data(out[2]), 0);
    }

    @Test
    public void octaveErrorsArriveAsMWException() {
        // Asking for DMU 6 of five makes Octave fail with an index error, and the first error line
        // becomes the message.
        MWException index = assertThrows(MWException.class, () -> dea.GetSingleCCREfficiency(2, X, Y, 6));
        assertTrue(index.getMessage(), index.getMessage().contains("out of bound"));
        MWException file = assertThrows(MWException.class, () -> dea.importFile(3, "missing.xlsx", 1, 2, 6));
        assertTrue(file.getMessage(), file.getMessage().contains("missing.xlsx"));
    }

    @Test
    public void mainPrintsEfficienciesOfCommandLineText() {
        PrintStream stdout = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            research.main(new String[] {"[2 3 6 9 5]", "[1 3 5 6 2]"});
        } finally {
            System.setOut(stdout);
        }
        // Whitespace is collapsed, so only the four-decimal values are compared, not their layout.
        assertEquals("0.5000 1.0000 0.8333 0.6667 0.4000", printed.toString().trim().replaceAll("\\s+", " "));
    }

    @Test
    public void instancesFromAPackageFolderOrOptionsRunUntilDisposed() throws MWException {
        research fromFolder = new research("src/main/resources/DEA");
        assertArrayEquals(CCR, data(fromFolder.GetCCREfficiency(1, X, Y)[0]), 1e-6);
        research fromOptions = new research(new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE));
        assertArrayEquals(CCR, data(fromOptions.GetCCREfficiency(1, X, Y)[0]), 1e-6);
        fromFolder.dispose();
        // After dispose this instance refuses calls, while fromOptions is left for
        // disposeAllInstances.
        assertThrows(MWException.class, () -> fromFolder.GetCCREfficiency(1, X, Y));
    }

    @Test
    public void remoteInstanceGivesTheLocalResults() throws Exception {
        System.setProperty("java.rmi.server.hostname", "localhost");
        int port;
        // Port 0 lets the system pick a free port, which is closed again so that the registry can
        // take it.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // With true, the proxy turns each MWNumericArray output into double[][], so the remote
        // result is compared with the local toArray.
        LocateRegistry.createRegistry(port).bind("research", RemoteProxy.newProxyFor(dea, researchRemote.class, true));
        researchRemote remote = (researchRemote) LocateRegistry.getRegistry("localhost", port).lookup("research");
        double[][] local = ((MWNumericArray) dea.GetIOBCCEfficiency(1, X, Y)[0]).toArray();
        assertArrayEquals(local, (double[][]) remote.GetIOBCCEfficiency(1, X, Y)[0]);
    }
}
