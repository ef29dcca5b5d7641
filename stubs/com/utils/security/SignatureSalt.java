/*
 * Stand-in for the maker's com.utils utility library (old generation of the app): the salt the
 * old API's request signatures are made with.
 */
package com.utils.security;

/**
 * The maker's salt is a secret of theirs and is not known here, so none is added: the signature
 * is made from the query alone (with the part the caller passes in). A server that checks the
 * maker's salt will refuse such requests.
 */
public class SignatureSalt {

    private SignatureSalt() {
    }

    public static String getSalt(String extra) {
        return extra == null ? "" : extra;
    }
}
