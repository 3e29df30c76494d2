/*
 * Only null and the empty string are rejected; tokens made only of whitespace pass.
 */
package com.prinelio.casino4.main.utils;

/**
 * Says whether a token from the game server can be used.
 */
public class AuthChecker {

    public boolean isUsable(String token) {
        return token != null && !token.isEmpty();
    }
}
