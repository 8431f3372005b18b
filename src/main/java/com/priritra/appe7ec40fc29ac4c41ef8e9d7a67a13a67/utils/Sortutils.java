/*
 * Sorts a long array ascending in place by recursive quicksort, pivoting on the first element, and
 * returns that array; empty input comes back unchanged.
 */
package com.priritra.appe7ec40fc29ac4c41ef8e9d7a67a13a67.utils;

// 实现快速排序
public class Sortutils {
	public static long[] QuickSort(long[] list) {
		if (list.length == 0) {
			return list;
		}
		int b = 0;
		int j = list.length - 1;
		long temp = list[0];
		int i = 1;
		while (true) {
			if (i < list.length && list[0] >= list[i]) {
				i++;
				continue;
			}
			for (; j > 0 && list[0] <= list[j]; j--) {
			}
			if (i >= j) {
				break;
			}
			long swap = list[i];
			list[i] = list[j];
			list[j] = swap;
		}
		int p = i;
		int q = j;
		// Slots 1..q hold values up to the pivot; for [3,1,2] the scans stop at q=2, so [1,2] is
		// sorted and 3 lands at index 2.
		long m1[] = new long[q];
		for (int n = 0; n < m1.length; n++) {
			m1[n] = list[n + 1];
		}
		if (m1.length > 1) {
			m1 = Sortutils.QuickSort(m1);
		}
		long m2[] = new long[list.length - p];
		int r = p;
		int k = 0;
		while (k < m2.length) {
			m2[k] = list[r];
			k++;
			r++;
		}
		if (m2.length > 1) {
			m2 = Sortutils.QuickSort(m2);
		}
		for (int t = 0; t < m1.length; t++) {
			list[t] = m1[t];
		}
		list[q] = temp;
		while (b < m2.length) {
			list[p] = m2[b];
			b++;
			p++;
		}
		return list;
	}
}
