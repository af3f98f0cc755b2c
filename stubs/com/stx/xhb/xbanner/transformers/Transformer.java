// Stand-in for XBanner (not served): page transition styles.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    /** The pager's plain slide. */
    Default
}
