/*
 * Sorts ranking records by their second element, highest score first.
 */
package com.tellenix.ui.activity;

import java.util.Comparator;

/**
 * Orders ranking records ({type, credit, …}) by score, best first.
 */
class RankingCreditComparator implements Comparator<int[]> {
    @Override
    public int compare(int[] a, int[] b) {
        return b[1] < a[1] ? -1 : (b[1] == a[1] ? 0 : 1);
    }
}
