/*
 * Serializable holder for a single public msg string, with no accessors.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

public class LoginOut implements Serializable {

    public String msg;
}
