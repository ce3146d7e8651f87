// Stands in for the MATLAB Runtime (javabuilder's MWMCR): each call runs the component's M-function
// in GNU Octave (octave-cli, with the optim and io packages as the runtime's toolboxes).
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.MWNumericArray;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Each call runs as a script in a fresh temporary folder. The script adds the M-folder to Octave's
 * path, calls the function and writes each output as one line of ndims, sizes and column-major
 * data, and those lines are parsed back into outputs. A non-zero exit becomes an MWException
 * holding the first "error: " line of stderr, without that prefix.
 */
public class MWMCR {
    private final File mFolder;
    private volatile boolean disposed;

    private MWMCR(File mFolder) {
        this.mFolder = mFolder;
    }

    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id, int[] version)
            throws MWException {
        // Only the M-folder of the CTF source is kept; cls, name and version are ignored.
        return new MWMCR(options.getCtfSource().getMFolder(options.getExtractLocation(), id));
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        // The signature is ignored, so inputs pass through unchanged with no check of their count.
        return Arrays.asList(rhs);
    }

    /** Calls the M-function with each argument as a char array and no outputs, as a deployed main does. */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        invoke(new ArrayList<Object>(), Arrays.asList((Object[]) args), signature);
    }

    /** Calls the M-function with nargout = lhs.size(), and sets each output into lhs as an MWNumericArray. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        if (disposed) {
            throw new MWException("The MATLAB Runtime instance has been disposed");
        }
        Path dir = null;
        try {
            dir = Files.createTempDirectory("mcr");
            File out = dir.resolve("outputs.txt").toFile();
            File err = dir.resolve("stderr.txt").toFile();
            String call = signature.name + "(" + String.join(", ", literals(rhs)) + ");\n";
            StringBuilder script = new StringBuilder()
                .append("mcr_warnings = warning('off', 'all'); pkg load optim io; warning(mcr_warnings);\n")
                .append("addpath(").append(literal(mFolder.getAbsolutePath())).append(");\n");
            if (lhs.isEmpty()) {
                script.append(call);
            } else {
                script.append("mcr_out = cell(1, ").append(lhs.size()).append(");\n")
                    .append("[mcr_out{:}] = ").append(call)
                    .append("mcr_fid = fopen(").append(literal(out.getAbsolutePath())).append(", 'w');\n")
                    .append("for mcr_o = mcr_out\n")
                    .append("  fprintf(mcr_fid, '%d ', ndims(mcr_o{1}), size(mcr_o{1}));\n")
                    .append("  fprintf(mcr_fid, '%.17g ', double(mcr_o{1}(:)));\n")
                    .append("  fprintf(mcr_fid, '\\n');\n")
                    .append("end\n")
                    .append("fclose(mcr_fid);\n");
            }
            Path scriptFile = Files.writeString(dir.resolve("call.m"), script);
            Process octave = new ProcessBuilder("octave-cli", "--quiet", "--norc", scriptFile.toString())
                .redirectError(err).start();
            octave.getInputStream().transferTo(System.out);
            if (octave.waitFor() != 0) {
                List<String> lines = Files.readAllLines(err.toPath());
                throw new MWException(lines.stream().filter(l -> l.startsWith("error: ")).findFirst()
                    .map(l -> l.substring(7)).orElse(String.join("\n", lines)));
            }
            List<String> outputs = lhs.isEmpty() ? List.of() : Files.readAllLines(out.toPath());
            for (int i = 0; i < outputs.size(); i++) {
                lhs.set(i, parse(outputs.get(i)));
            }
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run " + signature.name + " in Octave: " + e);
        } finally {
            delete(dir);
        }
    }

    public void dispose() {
        // This only marks the instance as disposed; each later invoke throws MWException.
        disposed = true;
    }

    private static List<String> literals(List<?> rhs) throws MWException {
        List<String> args = new ArrayList<>();
        for (Object arg : rhs) {
            args.add(literal(arg));
        }
        return args;
    }

    /** An Octave expression for a Java input. */
    private static String literal(Object arg) throws MWException {
        if (arg instanceof String) {
            return "'" + ((String) arg).replace("'", "''") + "'";
        } else if (arg instanceof Number) {
            return number(((Number) arg).doubleValue());
        } else if (arg instanceof double[]) {
            return "[" + row((double[]) arg) + "]";
        } else if (arg instanceof double[][]) {
            List<String> rows = new ArrayList<>();
            for (double[] r : (double[][]) arg) {
                rows.add(row(r));
            }
            return "[" + String.join("; ", rows) + "]";
        } else if (arg instanceof MWNumericArray) {
            MWNumericArray a = (MWNumericArray) arg;
            return "reshape([" + row(a.getDoubleData()) + "], [" + row(Arrays.stream(a.getDimensions()).asDoubleStream().toArray()) + "])";
        }
        throw new MWException("Unsupported input type: " + (arg == null ? "null" : arg.getClass().getName()));
    }

    private static String row(double[] values) {
        List<String> items = new ArrayList<>();
        for (double v : values) {
            items.add(number(v));
        }
        return String.join(" ", items);
    }

    private static String number(double v) {
        return Double.toString(v).replace("Infinity", "Inf");
    }

    /** An output line: ndims, the dimensions, then the data in column-major order. */
    private static MWNumericArray parse(String line) {
        String[] tokens = line.trim().split("\\s+");
        int[] dims = new int[Integer.parseInt(tokens[0])];
        for (int d = 0; d < dims.length; d++) {
            dims[d] = Integer.parseInt(tokens[1 + d]);
        }
        double[] data = new double[tokens.length - 1 - dims.length];
        for (int i = 0; i < data.length; i++) {
            data[i] = Double.parseDouble(tokens[1 + dims.length + i].replace("Inf", "Infinity"));
        }
        return new MWNumericArray(dims, data);
    }

    private static void delete(Path dir) {
        if (dir != null) {
            for (File f : dir.toFile().listFiles()) {
                f.delete();
            }
            dir.toFile().delete();
        }
    }
}
