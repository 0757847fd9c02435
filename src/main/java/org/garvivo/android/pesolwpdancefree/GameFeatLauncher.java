/*
 * Opens the GameFeat offer screen over an activity; each call creates a new controller, activates
 * it and then shows it.
 */
package org.garvivo.android.pesolwpdancefree;

import android.app.Activity;

import jp.basicinc.gamefeat.android.sdk.controller.GameFeatAppController;

/**
 * GameFeatを起動して表示するクラス。<br>
 */
public class GameFeatLauncher {

    public static void showGameFeat(Activity activity) {
        GameFeatAppController controller = new GameFeatAppController();
        controller.activateGF(activity, false, false, false);
        controller.show(activity);
    }
}
