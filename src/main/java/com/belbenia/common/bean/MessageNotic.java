/*
 * Serializable holder of one package-private int count, without accessors.
 */
package com.belbenia.common.bean;

import java.io.Serializable;

public class MessageNotic  implements Serializable {
    int systemMessageNum;
}
