package com.google.ads;

/**
 * Stand-in for the ad SDK's own state words, which its block rounds (SboxRound, C, E, F) mix in
 * place. It only holds them; nothing in the game runs the rounds.
 */
final class CipherState {
    int A, a, aA, aa, aB, ab, aC, ac, aD, ad, aE, ae, aF, af, aG, ag;
    int aH, ah, aI, ai, aJ, aj, aK, ak, aL, al, aM, am, aN, an, aO, ao;
    int aP, ap, aQ, aq, aR, ar, aS, as, aT, at, aU, au, aV, av, aW, aw;
    int aX, ax, aY, ay, aZ, az, B, b, bA, ba, bB, bb, bC, bc, bD, bd;
    int bE, be, bF, bf, bG, bg, bH, bh, bI, bi, bJ, bj, bK, bk, bL, bl;
    int bM, bm, bN, bn, bO, bo, bP, bp, bQ, bq, bR, br, bS, bs, bT, bt;
    int bU, bu, bV, bv, bW, bw, bX, bx, bY, by, bZ, bz, C, c, cA, ca;
    int cB, cb, cC, cc, cD, cd, cE, ce, cF, cf, cG, cg, cH, ch, cI, ci;
    int cJ, cj, cK, ck, cL, cl, cM, cm, cn, co, cp, cq, cr, cs, ct, cu;
    int cv, cw, cx, cy, cz, D, d, E, e, F, f, G, g, H, h, I;
    int i, J, j, K, k, L, l, M, m, N, n, O, o, P, p, Q;
    int q, R, r, S, s, T, t, U, u, V, v, W, w, X, x, Y;
    int y, Z, z;
}
