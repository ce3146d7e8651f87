// Stands in for javabuilder's MWNumericArray: a MATLAB numeric array, its dimensions and its data in column-major order.
package com.mathworks.toolbox.javabuilder;

import java.io.Serializable;

public class MWNumericArray implements Serializable {
    private final int[] dims;
    private final double[] data;

    public MWNumericArray(int[] dims, double[] data) {
        this.dims = dims;
        this.data = data;
    }

    public int[] getDimensions() {
        return dims.clone();
    }

    public double[] getDoubleData() {
        return data.clone();
    }

    /** The array as rows of a matrix; dimensions past the second are laid along its columns. */
    public double[][] toArray() {
        int rows = dims[0];
        int cols = rows == 0 ? 0 : data.length / rows;
        double[][] a = new double[rows][cols];
        for (int i = 0; i < data.length; i++) {
            a[i % rows][i / rows] = data[i];
        }
        return a;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        for (double[] row : toArray()) {
            for (double v : row) {
                s.append(String.format(" %12.6g", v));
            }
            s.append('\n');
        }
        return s.toString();
    }
}
