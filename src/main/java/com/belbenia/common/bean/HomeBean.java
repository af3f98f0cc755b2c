/*
 * Groups modularname, modularimage, style, styleTouXiang, styleDiZuo and passstate strings with a
 * list of DifferenBean rooms. ListBean keeps a list of these, giving two levels of nesting from
 * ListBean down to each room.
 */
package com.belbenia.common.bean;

import java.util.List;

public class HomeBean {
    private String modularname;
    private String modularimage;
    private String style;
    private String styleTouXiang;
    private String styleDiZuo;
    private String passstate;
    private List<DifferenBean> list;

    public String getModularname() {
        return modularname;
    }

    public String getModularimage() {
        return modularimage;
    }

    public String getStyle() {
        return style;
    }

    public String getStyleTouXiang() {
        return styleTouXiang;
    }

    public String getStyleDiZuo() {
        return styleDiZuo;
    }

    public String getPassstate() {
        return passstate;
    }

    public List<DifferenBean> getList() {
        return list;
    }
}
