/*
 * Option letters in order, so ordinal() equals the option index; for example, C has index 2.
 */
package com.tellenix.enumerate;

/**
 * The letters of the answer options; an option's index (0 for A) picks its letter, whose name is
 * drawn on the option's icon.
 */
public enum Alphabet {
	A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z
}
