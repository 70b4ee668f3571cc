/*
 * Stand-in for the gdx-facebook library (de.tomgrill.gdxfacebook), which no reachable registry serves.
 * Only the members MyGame calls; sign-in, the "me" graph request and game requests are answered locally
 * for the player of this machine, with no network.
 */
package de.tomgrill.gdxfacebook.core;

public enum SignInMode {
    READ
}
