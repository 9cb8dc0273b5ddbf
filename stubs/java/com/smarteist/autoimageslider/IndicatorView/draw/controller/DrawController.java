/*
 * Stand-in for the auto image slider library (not served by any registry): only the members this
 * app calls. See README, "Stand-ins".
 */
package com.smarteist.autoimageslider.IndicatorView.draw.controller;

public class DrawController {

    public interface ClickListener {
        void onIndicatorClicked(int position);
    }
}
