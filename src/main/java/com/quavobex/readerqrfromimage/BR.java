/*
 * Maps each bindable variable name to a fixed int id, numbered from 0 upward in alphabetical order
 * after _all. Binding classes refer to variables by these ids, so changing a number sends updates
 * to a different variable.
 */
package com.quavobex.readerqrfromimage;

/**
 * Binding variable ids, as the data-binding build writes them; the binding classes use the same
 * numbers.
 */
public class BR {
    /**
     * By data binding's convention, id 0 stands for every variable at once rather than for one
     * named variable.
     */
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int aniRes = 2;
    public static final int btnOnClick = 3;
    public static final int btnRes = 4;
    public static final int clickListener = 5;
    public static final int createDate = 6;
    public static final int delegate = 7;
    public static final int dialog = 8;
    public static final int format = 9;
    public static final int fragment = 10;
    public static final int imgRes = 11;
    public static final int onClick = 12;
    public static final int src = 13;
    public static final int text = 14;
    public static final int textContent = 15;
    public static final int title = 16;
    public static final int viewModel = 17;
}
