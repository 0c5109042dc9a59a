/*
 * Copies a RelativeLayout.LayoutParams into plain int fields so that it can be serialized, and
 * builds an equal params object from them again. setLayoutParams has to run first, because
 * getLayoutParams reads the rules array it fills.
 */
package com.velvoro.camera.collage.effect.utils;

import android.widget.RelativeLayout;

import java.io.Serializable;

/**
 * The serializable part of a RelativeLayout.LayoutParams: its size, margins and rules.
 */
public class RelativeLayoutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    private int width;
    private int height;
    private int leftMargin;
    private int topMargin;
    private int rightMargin;
    private int bottomMargin;
    private int[] rules;

    /**
     * Builds a new params object equal to the one that was kept.
     */
    public RelativeLayout.LayoutParams getLayoutParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        // The rules array is indexed by verb, so slot i holds verb i's anchor id, TRUE, or 0 for
        // no rule; adding each index back restores every rule at once.
        for (int verb = 0; verb < rules.length; verb++) {
            params.addRule(verb, rules[verb]);
        }
        return params;
    }

    public void setLayoutParams(RelativeLayout.LayoutParams params) {
        width = params.width;
        height = params.height;
        leftMargin = params.leftMargin;
        topMargin = params.topMargin;
        rightMargin = params.rightMargin;
        bottomMargin = params.bottomMargin;
        // Cloned, so the kept rules do not share an array with the params passed in.
        rules = params.getRules().clone();
    }
}
