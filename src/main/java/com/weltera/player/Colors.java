/*
 * Declares an empty public class in the player package, with no members.
 */
package com.weltera.player;

public class Colors {
}
