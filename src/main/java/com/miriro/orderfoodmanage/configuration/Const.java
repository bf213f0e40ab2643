/*
 * Shared integer constant marking a successful logout.
 */
package com.miriro.orderfoodmanage.configuration;

public interface Const {

    int LOGOUT_SUCCESS = 6666;
}
