package com.kt.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CsvUtil {

	// row and col from 1 to n; fractional values are interpolated linearly
	@SuppressWarnings("deprecation")
	public static float getValue(String fileName, float x, float y) throws IOException {
		InputStream csvFile = getFile(fileName);
		BufferedReader reader = new BufferedReader(new InputStreamReader(csvFile));

		try {
			if (x < 1 || y < 1) {
				throw new IllegalArgumentException("The col and row value for looking up csv file cannot be positive number(>0)!");
			}
			int y_i = (int) y;
			int x_i = (int) x;
			int rowCount = y_i;
			String row1 = null, row2 = null;
			// advance to row y_i
			while (rowCount-- > 0 && (row1 = reader.readLine()) != null) {
			}
			// row1 now holds line y_i. The next line is read only for a fractional y.
			if (y_i != y && row1 != null) {
				row2 = reader.readLine();
			}
			String[] valueRow1 = row1.split(",");
			String[] valueRow2 = null;
			if (row2 != null) {
				valueRow2 = row2.split(",");
			}
			if (x_i == x && y_i == y) {
				return Float.parseFloat(valueRow1[x_i - 1]);
			} else if (x_i == x) {
				float v1 = Float.parseFloat(valueRow1[x_i - 1]), v2 = Float.parseFloat(valueRow2[x_i - 1]);
				return (v2 - v1) * (y - y_i) + v1;
			} else if (y_i == y) {
				float v1 = Float.parseFloat(valueRow1[x_i - 1]), v2 = Float.parseFloat(valueRow1[x_i]);
				return (v2 - v1) * (x - x_i) + v1;
			} else {
				float v11 = Float.parseFloat(valueRow1[x_i - 1]), v21 = Float.parseFloat(valueRow1[x_i]);
				float v12 = Float.parseFloat(valueRow2[x_i - 1]), v22 = Float.parseFloat(valueRow2[x_i]);
				float v1 = (v21 - v11) * (x - x_i) + v11, v2 = (v22 - v12) * (x - x_i) + v12;
				return (v2 - v1) * (y - y_i) + v1;
			}
		} finally {
			reader.close();
		}
	}

	public static InputStream getFile(String fileName) {
		String rootPath = InitProps.getInstance().getCsvPath();
		String fullName = null;
		// Avoids doubling the separator when the configured root already ends with one. The file
		// is then loaded from the classpath, whose names are separated by "/" on every system.
		if (rootPath.endsWith("/") || rootPath.endsWith("\\")) {
			fullName = rootPath + fileName;
		} else {
			fullName = rootPath + "/" + fileName;
		}
		return CsvUtil.class.getClassLoader().getResourceAsStream(fullName);
	}
}
