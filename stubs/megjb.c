/* Stand-in for libmegjb.so, the billing library's native part: CmgameApplication loads it and
 * calls nothing in it. */
