/*
 * Joins two arrays into one new array: the first's elements, then the second's.
 */
package com.welraria.g2u.utils;

import java.util.Arrays;

public class ArrayUtil {

	/**
	 * 数组合并
	 */
	public static <T> T[] concat(T[] first, T[] second) {
		T[] result = Arrays.copyOf(first, first.length + second.length);
		System.arraycopy(second, 0, result, first.length, second.length);
		return result;
	}

}
