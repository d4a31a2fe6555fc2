/*
 * Two window kinds, each giving its numeric code as a string, such as "1" for PopWindow.
 */
package com.tencent.ysdk.shell;

public enum WindowType {
    PopWindow(1),
    FloatWindow(2);

    WindowType(int type)
    {
        this.value = type;
    }

    private int value;

    public String getValue()
    {
        return String.valueOf(value);
    }
}
