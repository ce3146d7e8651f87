import DEA.research;
import DEA.researchRemote;
import com.mathworks.toolbox.javabuilder.MWNumericArray;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

/**
 * Reads a DEA data sheet (a header row, then a row per DMU: two inputs and one output) and prints
 * the DMUs' efficiencies, locally and through a researchRemote proxy in an RMI registry on localhost.
 * Run: java -cp target/DEA-1.0.jar:stubs/target/javabuilder-1.0.jar example/Example.java workbook.xlsx
 */
public class Example {
    public static void main(String[] args) throws Exception {
        research dea = new research();
        // The leading 3 is the number of outputs, one column each. The sheet is 1 and the rows run
        // 2 to 1000, so header row 1 is skipped.
        Object[] columns = dea.importFile(3, args[0], 1, 2, 1000);
        // Each row of x holds one input across all DMUs, so x is 2 by n and y is 1 by n.
        double[][] x = {data(columns[0]), data(columns[1])};
        double[][] y = {data(columns[2])};
        System.out.println("CCR efficiencies:\n" + dea.GetCCREfficiency(1, x, y)[0]);
        System.out.println("IO-BCC efficiencies:\n" + dea.GetIOBCCEfficiency(1, x, y)[0]);
        // The last argument picks DMU 1 by 1-based index. The leading 2 asks for the efficiency
        // and the weights.
        Object[] ccr = dea.GetSingleCCREfficiency(2, x, y, 1);
        System.out.println("DMU 1, CCR efficiency and weights [u; v]:\n" + ccr[0] + ccr[1]);
        Object[] bcc = dea.GetSingleIOBCCEfficiency(2, x, y, 1);
        System.out.println("DMU 1, IO-BCC efficiency and weights [u; v; u0]:\n" + bcc[0] + bcc[1]);

        // This must be set before the proxy is exported inside bind's argument, because the
        // exported stub records this host.
        System.setProperty("java.rmi.server.hostname", "localhost");
        Registry server = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        // With false, the outputs stay MWNumericArray and print through its toString on the client
        // side.
        server.bind("research", RemoteProxy.newProxyFor(dea, researchRemote.class, false));
        researchRemote remote = (researchRemote) LocateRegistry.getRegistry("localhost").lookup("research");
        System.out.println("IO-BCC efficiencies, remote:\n" + remote.GetIOBCCEfficiency(1, x, y)[0]);
        remote.dispose();
        // The registry and the exported proxy keep RMI threads alive, so main would not return on
        // its own.
        System.exit(0);
    }

    private static double[] data(Object column) {
        return ((MWNumericArray) column).getDoubleData();
    }
}
