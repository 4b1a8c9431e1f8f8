/*
 * Java methods that registerHandlers exposes to page JavaScript; each annotation lists the JSON
 * keys mapped to the parameters in order.
 */
package com.welraria.g2u.support.web;

public interface G2UJavaScript {

    @JavaScript("redirect")
    void clickJump(String data);

    @JavaScript({"username", "password"})
    void clickRenrenLogin(String username, String password);
}
